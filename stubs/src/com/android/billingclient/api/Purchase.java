// Stand-in for Google Play Billing (not rebuilt): a purchase, its details read from its original JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/**
 * Unlike Play Billing's Purchase, which reads state and products from the JSON and throws
 * JSONException on unparsable JSON, this stub takes both as arguments and gives empty details
 * instead.
 */
public class Purchase {
    private final String originalJson;
    private final String signature;
    private final int purchaseState;
    private final String product;
    private final JSONObject info;

    public Purchase(String originalJson, String signature, int purchaseState, String product) {
        this.originalJson = originalJson;
        this.signature = signature;
        this.purchaseState = purchaseState;
        this.product = product;
        JSONObject o;
        try {
            o = new JSONObject(originalJson);
        } catch (JSONException e) {
            o = new JSONObject();
        }
        this.info = o;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public java.util.List<String> getProducts() {
        return Collections.singletonList(product);
    }

    public String getOrderId() {
        return info.optString("orderId");
    }

    public long getPurchaseTime() {
        return info.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return info.optString("purchaseToken");
    }

    public boolean isAutoRenewing() {
        return info.optBoolean("autoRenewing");
    }

    public boolean isAcknowledged() {
        return info.optBoolean("acknowledged");
    }
}
