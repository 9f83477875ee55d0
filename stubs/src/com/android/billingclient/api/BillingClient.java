// Stand-in for Google Play Billing (not rebuilt): the client whose purchase flow takes no payment and ends unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.function.BiConsumer;

public class BillingClient {
    private final BiConsumer<BillingResult, java.util.List<Purchase>> purchasesUpdated;

    /** purchasesUpdated receives the outcome of each purchase flow. */
    public BillingClient(BiConsumer<BillingResult, java.util.List<Purchase>> purchasesUpdated) {
        this.purchasesUpdated = purchasesUpdated;
    }

    /** No payment can be taken here: the flow fails at once and reports no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
            Log.i("Billing", "purchase flow not available: " + p.productDetails.getProductId() + " / " + p.offerToken);
        }
        BillingResult result = new BillingResult(BillingResult.BILLING_UNAVAILABLE);
        purchasesUpdated.accept(result, new ArrayList<>());
        return result;
    }
}
