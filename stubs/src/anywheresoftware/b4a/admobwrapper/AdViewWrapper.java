// Stand-in for Google Mobile Ads through the tool's AdMob library (not rebuilt): placeholder banner and interstitial.
package anywheresoftware.b4a.admobwrapper;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.AdRequest;

import java.util.Locale;

public class AdViewWrapper extends AbsObjectWrapper<View> {
    /** Error code of a request without an ad unit id (invalid request). */
    private static final String INVALID_REQUEST = String.valueOf(AdRequest.ERROR_CODE_INVALID_REQUEST);
    private BA ba;
    private String eventName;
    private String adUnitId;

    private static boolean portuguese() {
        return Locale.getDefault().getLanguage().equals("pt");
    }

    /** Makes the view a light-grey box saying "Anúncio" (or "Ad"). */
    private static void showPlaceholder(TextView v) {
        v.setText(portuguese() ? "Anúncio" : "Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextSize(16);
        v.setTextColor(0xFF424242);
        v.setBackgroundColor(0xFFE0E0E0);
    }

    /** Creates the banner view, empty until an ad loads; events go to the module of ba as eventName_ReceiveAd and
     *  eventName_FailedToReceiveAd (error code). The caller sizes the view, so adSize is not needed. */
    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(Locale.ROOT);
        this.adUnitId = adUnitId;
        setObject(new TextView(ba.context));
    }

    /** Later on the main thread: shows the placeholder and raises ReceiveAd, or FailedToReceiveAd("1") without an ad
     *  unit id. */
    public void LoadAd() {
        BA.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                ba.raiseEvent(this, eventName + "_failedtoreceivead", INVALID_REQUEST);
                return;
            }
            showPlaceholder((TextView) getObject());
            ba.raiseEvent(this, eventName + "_receivead");
        }, 0);
    }

    /** Nothing refreshes the placeholder, so there is nothing to pause. */
    public void Pause() {
    }

    /** Nothing was paused. */
    public void Resume() {
    }

    /** Starts the ads service: there is none, so it is ready at once. */
    public static class MobileAdsWrapper {
        /** Raises mobileads_ready on ba right after; the returned value is the event's sender. */
        public Object Initialize(BA ba) {
            BA.post(() -> ba.raiseEvent(this, "mobileads_ready"), 0);
            return this;
        }
    }

    /** A full-screen ad: here a dialog with the placeholder box and a close button. */
    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;
        private String adUnitId;
        private boolean ready;

        /** Events go to the module of ba as eventName_AdLoaded, eventName_AdFailedToLoad (error code) and
         *  eventName_AdClosed. */
        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(Locale.ROOT);
            this.adUnitId = adUnitId;
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        /** Later on the main thread: the ad is ready and AdLoaded is raised, or AdFailedToLoad("1") without an ad
         *  unit id. */
        public void LoadAd(BA ba) {
            BA.post(() -> {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    this.ba.raiseEvent(this, eventName + "_adfailedtoload", INVALID_REQUEST);
                    return;
                }
                ready = true;
                this.ba.raiseEvent(this, eventName + "_adloaded");
            }, 0);
        }

        /** True from a load until the ad is shown. */
        public boolean getReady() {
            return ready;
        }

        /** Shows the loaded ad once: a dialog whose closing (button or back key) raises AdClosed. */
        public void Show(BA ba) {
            if (!ready) return;
            ready = false;
            Context c = BA.activity != null ? BA.activity : this.ba.context;
            TextView box = new TextView(c);
            showPlaceholder(box);
            box.setMinHeight(Math.round(250 * c.getResources().getDisplayMetrics().density));
            AlertDialog dialog = new AlertDialog.Builder(c).setView(box)
                    .setPositiveButton(portuguese() ? "Fechar" : "Close", null).create();
            dialog.setOnDismissListener(d -> this.ba.raiseEvent(this, eventName + "_adclosed"));
            dialog.show();
        }
    }
}
