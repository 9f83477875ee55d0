// Stand-in for Google Mobile Ads (not rebuilt): why an ad did not load, as a numeric code (1 = invalid request).
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;

    public LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
