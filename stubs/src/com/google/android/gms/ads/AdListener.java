// Stand-in for Google Mobile Ads (not rebuilt): what an ad loader tells about the load; a subclass picks what it hears.
package com.google.android.gms.ads;

/**
 * Lacks onAdClicked, onAdClosed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
