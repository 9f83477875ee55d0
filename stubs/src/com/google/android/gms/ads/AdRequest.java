// Stand-in for Google Mobile Ads (not rebuilt): a request for an ad; it carries no data, only the error code of an invalid request.
package com.google.android.gms.ads;

public final class AdRequest {
    /** Error code of a request that cannot be served, such as one without an ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
