// Stand-in for Google Play Billing (not rebuilt): connects, answers only the products and purchases a test registered,
// takes no payment, and really checks a purchase's signature against the given key.
package anywheresoftware.b4a.objects;

import android.util.Base64;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class BillingClientWrapper {
    /** The registered products and purchases are subscriptions. */
    private static final String SUBS = "subs";
    private static final java.util.Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final java.util.List<Purchase> purchases = new ArrayList<>();

    /** Read by the app through reflection to launch a purchase flow. */
    public BillingClient client;
    private BA ba;
    private String eventName;

    /** Test hook: makes a subscription product known to product queries. */
    public static void registerProduct(String productId, String title, String description, String formattedPrice) {
        synchronized (products) {
            products.put(productId, new ProductDetails(productId, SUBS, title, description, formattedPrice));
        }
    }

    /** Test hook: adds a subscription purchase that purchase queries report (state 0 unspecified, 1 purchased,
     *  2 pending). */
    public static void addPurchase(String originalJson, String signature, int purchaseState, String sku) {
        synchronized (purchases) {
            purchases.add(new Purchase(originalJson, signature, purchaseState, sku));
        }
    }

    /** Events are raised as eventName_connected, _skuquerycompleted, ...; flow outcomes go to ba. */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(Locale.ROOT);
        client = new BillingClient((result, list) -> {
            List l = new List();
            l.Initialize();
            l.getObject().addAll(list);
            this.ba.raiseEventFromDifferentThread(this, this.eventName + "_purchasesupdated", wrap(result), l);
        });
    }

    private static BillingResultWrapper wrap(BillingResult result) {
        return AbsObjectWrapper.ConvertToWrapper(new BillingResultWrapper(), result);
    }

    private static BillingResultWrapper ok() {
        return wrap(new BillingResult(BillingResult.OK));
    }

    /** Raises eventName_connected(result) later from the returned object. */
    public Object ConnectIfNeeded(BA ba) {
        Object sender = new Object();
        ba.raiseEventFromDifferentThread(sender, eventName + "_connected", ok());
        return sender;
    }

    /** Raises eventName_skuquerycompleted(result, List of ProductDetails) later: the registered products of that type
     *  among the ids, in the order of the ids. */
    public Object QuerySkuDetails(BA ba, String type, List ids) {
        List found = new List();
        found.Initialize();
        synchronized (products) {
            for (Object id : ids.getObject()) {
                ProductDetails p = products.get(String.valueOf(id));
                if (p != null && p.getProductType().equals(type)) found.Add(p);
            }
        }
        Object sender = new Object();
        ba.raiseEventFromDifferentThread(sender, eventName + "_skuquerycompleted", ok(), found);
        return sender;
    }

    /** Raises eventName_purchasesquerycompleted(result, List of Purchase) later: the registered purchases of that
     *  type. */
    public Object QueryPurchases(BA ba, String type) {
        List found = new List();
        found.Initialize();
        if (type.equals(SUBS)) {
            synchronized (purchases) {
                found.getObject().addAll(purchases);
            }
        }
        Object sender = new Object();
        ba.raiseEventFromDifferentThread(sender, eventName + "_purchasesquerycompleted", ok(), found);
        return sender;
    }

    /** Raises eventName_acknowledgecompleted(result) later: OK for the token of a registered purchase, else not
     *  owned. */
    public Object AcknowledgePurchase(BA ba, String purchaseToken, String developerPayload) {
        boolean owned = false;
        synchronized (purchases) {
            for (Purchase p : purchases) {
                if (p.getPurchaseToken().equals(purchaseToken)) owned = true;
            }
        }
        Object sender = new Object();
        ba.raiseEventFromDifferentThread(sender, eventName + "_acknowledgecompleted",
                wrap(new BillingResult(owned ? BillingResult.OK : BillingResult.ITEM_NOT_OWNED)));
        return sender;
    }

    /** True only when the purchase's signature (SHA1withRSA over its original JSON) verifies with the base64 X.509
     *  key. */
    public boolean VerifyPurchase(PurchaseWrapper purchase, String base64PublicKey) {
        Purchase p = purchase.getObject();
        if (base64PublicKey.isEmpty() || p.getSignature().isEmpty()) return false;
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initVerify(key);
            s.update(p.getOriginalJson().getBytes(StandardCharsets.UTF_8));
            return s.verify(Base64.decode(p.getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    public static class BillingResultWrapper extends AbsObjectWrapper<BillingResult> {
        public boolean getIsSuccess() {
            return getObject().getResponseCode() == BillingResult.OK;
        }

        public int getResponseCode() {
            return getObject().getResponseCode();
        }

        public String getResponseCodeString() {
            switch (getObject().getResponseCode()) {
                case BillingResult.OK:
                    return "OK";
                case BillingResult.BILLING_UNAVAILABLE:
                    return "BILLING_UNAVAILABLE";
                case BillingResult.ITEM_NOT_OWNED:
                    return "ITEM_NOT_OWNED";
                default:
                    return String.valueOf(getObject().getResponseCode());
            }
        }
    }

    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public String getSku() {
            return getObject().getProducts().get(0);
        }

        public int getPurchaseState() {
            return getObject().getPurchaseState();
        }

        public String getOrderId() {
            return getObject().getOrderId();
        }

        public long getPurchaseTime() {
            return getObject().getPurchaseTime();
        }

        public boolean getIsAutoRenewing() {
            return getObject().isAutoRenewing();
        }

        public boolean getIsAcknowledged() {
            return getObject().isAcknowledged();
        }

        public String getPurchaseToken() {
            return getObject().getPurchaseToken();
        }

        public String getOriginalJson() {
            return getObject().getOriginalJson();
        }
    }

    public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
        /** A subscription has no single price: it is in its offers' pricing phases, where the callers read it. */
        public String getPrice() {
            return "";
        }

        public String getTitle() {
            return getObject().getTitle();
        }

        public String getDescription() {
            return getObject().getDescription();
        }

        public String getSku() {
            return getObject().getProductId();
        }
    }
}
