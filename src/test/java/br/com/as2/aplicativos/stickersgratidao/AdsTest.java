/*
 * Tests what a returning user who is not subscribed sees around ads on the main page. The banner
 * and the native ad placeholders show, and the native ad reloads only after enough time. Tapping
 * the promotion or an other-apps image opens a dialog whose positive button starts a store intent.
 * start sets the clock before launch because the content shown depends on the day.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ad placeholders a user who is not subscribed sees, the promotion block and the other-apps cell. */
public class AdsTest extends AppTest {
    private main activity;
    private pagemain page;

    private void start(int year, int month, int day) throws Exception {
        today(year, month, day);
        activity = startReturningUser();
        page = b4xpages._getmainpage(null).mainPage;
    }

    /**
     * The latest dialog after the click and an idle. If the tap opened none, this is an earlier
     * dialog or null.
     */
    private static AlertDialog tapAndGetDialog(View v) {
        v.performClick();
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String install(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // getNextStartedActivity takes the intent out of the queue, so each call returns the next
        // activity started.
        return started().getDataString();
    }

    @Test
    public void bannerAndNativeAdShow() throws Exception {
        start(2026, 12, 15);
        assertTrue(texts((View) page._pbanner.getObject()).contains("Ad"));
        ViewGroup nativeAd = (ViewGroup) page._admobcontainer.getObject();
        assertTrue(nativeAd.isShown());
        assertTrue(texts(nativeAd).contains("Anúncio"));
    }

    /** Back from a sticker page, the native ad is loaded anew only once a minute has passed since the list's. */
    @Test
    public void nativeAdReloadsOnReturnAfterAMinute() throws Exception {
        start(2026, 12, 15);
        ViewGroup nativeAd = (ViewGroup) page._admobcontainer.getObject();
        View first = nativeAd.getChildAt(0);
        StickerPageTest.openPack61(activity);
        activity.onBackPressed();
        idle();
        // The same child object means the ad was not loaded again after a quick return.
        assertSame(first, nativeAd.getChildAt(0));
        StickerPageTest.openPack61(activity);
        // 61 seconds of virtual time push the return past the one-minute limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        activity.onBackPressed();
        idle();
        assertNotSame(first, nativeAd.getChildAt(0));
    }

    @Test
    public void promotionBlockOffersTheSeasonalApp() throws Exception {
        start(2026, 12, 15);
        View promotion = (View) withText((View) page._clvsticker._asview().getObject(),
                "Quer mais lindas figurinhas para o Natal e Ano Novo?\nClique e confira").getParent();
        AlertDialog dialog = tapAndGetDialog(promotion);
        assertTrue(shadowOf(dialog).getMessage().toString().contains("para o Natal e Ano Novo..."));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.stickers.christmas", install(dialog));
    }

    @Test
    public void otherAppsImagesOfferTheirApps() throws Exception {
        // Starts on a different day from the other tests, one on which the other-apps images are
        // expected.
        start(2026, 6, 15);
        String[] stores = {"com.example.appmaker.stickersjesus", "com.example.appmaker.daystickers",
                "com.example.stickerstudio.stickersamor"};
        View[] images = {page._ivstickad1.getObject(), page._ivstickad2.getObject(), page._ivstickad3.getObject()};
        for (int i = 0; i < images.length; i++) {
            assertEquals("market://details?id=" + stores[i], install(tapAndGetDialog(images[i])));
        }
    }
}
