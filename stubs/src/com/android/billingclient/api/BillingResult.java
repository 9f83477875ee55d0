// Stand-in for Google Play Billing (not rebuilt): the response code of a billing call.
package com.android.billingclient.api;

public class BillingResult {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_NOT_OWNED = 8;

    private final int responseCode;

    /**
     * Play Billing builds this with newBuilder instead.
     */
    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
