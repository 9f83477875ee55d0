// Stand-in for Google Mobile Ads (not rebuilt): a native ad's texts and parts; the placeholder ad has texts only.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final MediaContent mediaContent = new MediaContent(new VideoController(false));

    /**
     * Unlike the real NativeAd, which is abstract and made only by the SDK, this one is built
     * directly from its three texts, and every other part is fixed as empty.
     */
    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /** An image of the ad (icon or picture). */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** No icon: null. */
    public Image getIcon() {
        return null;
    }

    /** No pictures: an empty list. */
    public List<Image> getImages() {
        return Collections.emptyList();
    }

    /** Media without video. */
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** No price: null. */
    public String getPrice() {
        return null;
    }

    /** No rating: null. */
    public Double getStarRating() {
        return null;
    }
}
