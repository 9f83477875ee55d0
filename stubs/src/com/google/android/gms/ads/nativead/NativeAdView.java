// Stand-in for Google Mobile Ads (not rebuilt): the plain panel holding a native ad's views, knowing which is which.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View iconView;
    private View imageView;
    private MediaView mediaView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View v) {
        headlineView = v;
    }

    public void setBodyView(View v) {
        bodyView = v;
    }

    public void setIconView(View v) {
        iconView = v;
    }

    public void setImageView(View v) {
        imageView = v;
    }

    public void setMediaView(MediaView v) {
        mediaView = v;
    }

    public void setCallToActionView(View v) {
        callToActionView = v;
    }

    /** Ties the ad to this view (its views are set before). */
    public void setNativeAd(NativeAd ad) {
        // Only stores the ad; the real view also registers its asset views for click and
        // impression tracking.
        nativeAd = ad;
    }
}
