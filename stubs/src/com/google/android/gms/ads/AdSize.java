// Stand-in for Google Mobile Ads (not rebuilt): the size of an adaptive banner anchored to the screen's edge.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    private final int widthDp;
    private final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** A banner as wide as asked (in dp) with the height of a 320x50 banner scaled to it, kept within 50..90 dp and,
     *  above 50 dp, within 15% of the screen's height in the current orientation. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeightDp = Math.round(dm.heightPixels / dm.density);
        int height = Math.round(widthDp * 50f / 320f);
        height = Math.min(height, Math.min(90, screenHeightDp * 15 / 100));
        return new AdSize(widthDp, Math.max(50, height));
    }

    public int getWidthInPixels(Context context) {
        return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
