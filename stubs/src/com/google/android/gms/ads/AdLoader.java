// Stand-in for Google Mobile Ads (not rebuilt): a native-ad loader that delivers one placeholder ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Locale;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder b) {
        adUnitId = b.adUnitId;
        nativeAdListener = b.nativeAdListener;
        adListener = b.adListener;
    }

    /** Later on the main thread: the ad goes to the native-ad listener, then the ad listener hears onAdLoaded; a
     *  request without an ad unit id fails with code 1 (invalid request) instead. */
    public void loadAd(AdRequest request) {
        // The request is ignored and no network is used: a fixed text ad is built here, whereas
        // the real AdLoader fetches an ad from Google's servers and can fail, for example with no
        // fill.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST));
                return;
            }
            boolean pt = Locale.getDefault().getLanguage().equals("pt");
            NativeAd ad = pt ? new NativeAd("Anúncio", "Aqui aparece um anúncio.", "Abrir")
                    : new NativeAd("Ad", "An ad shows here.", "Open");
            if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(ad);
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(android.content.Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
