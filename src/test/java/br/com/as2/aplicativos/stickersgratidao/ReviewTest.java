/*
 * Checks the rating dialog on the main page. start() fixes today's date, stores a lastrank some
 * days back in the store returned by returningUser() and starts the app. The dialog shows at start
 * only once enough time has passed since lastrank. rate() taps a star in the dialog's rating row,
 * which turns the action button into the store link or the feedback mail. The avisorank2 value in
 * the store records whether prompts go on.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The review dialog at start once a day has passed since "lastrank", and its buttons. */
public class ReviewTest extends AppTest {
    private pagemain page;

    /** Starts the app on 15/12/2026 for a user who saw the onboarding and whose last review prompt was daysAgo days ago. */
    private void start(int daysAgo) throws Exception {
        today(2026, 12, 15);
        // lastrank is in ticks, daysAgo times TicksPerDay before the fixed now; with 2, it lies
        // two days back.
        returningUser()._put("lastrank", DateTime.getNow() - daysAgo * DateTime.TicksPerDay);
        startApp();
        page = b4xpages._getmainpage(null).mainPage;
    }

    private void rate(int stars) {
        ViewGroup row = (ViewGroup) ((ViewGroup) page._dialogview.getObject()).findViewWithTag("ASRatingBar1");
        while (row.getChildCount() < 5) row = (ViewGroup) row.getChildAt(0);
        row.getChildAt(stars - 1).performClick();
        idle();
    }

    private static void tap(Object button) {
        ((View) button).performClick();
        idle();
    }

    @Test
    public void dialogShowsAtStartOnlyAfterADay() throws Exception {
        // Zero days back shows no dialog, and neither does a restart on the same day; a restart
        // three days later shows it.
        start(0);
        assertFalse(page._dialog._getvisible());
        main._restart_activity();
        idle();
        // mainPage is read again after each restart because the restart builds a new main page
        // holder.
        assertFalse(b4xpages._getmainpage(null).mainPage._dialog._getvisible());
        today(2026, 12, 18);
        main._restart_activity();
        idle();
        assertTrue(b4xpages._getmainpage(null).mainPage._dialog._getvisible());
    }

    @Test
    public void fiveStarsOpenTheStore() throws Exception {
        start(2);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=br.com.as2.aplicativos.stickersgratidao"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // Registers a store activity for the market URI so that intent resolves to an activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        // The action button stays disabled until a star is chosen.
        assertFalse(page._btnavaliar.getEnabled());
        rate(5);
        // Five stars label the button Avaliar; tapping it opens the market URI and sets avisorank2
        // to false, which ends the prompts.
        assertEquals("Avaliar", page._btnavaliar.getText());
        tap(page._btnavaliar.getObject());
        assertEquals(market.getData(), started().getData());
        assertEquals(false, starter._keyvaluestore._get("avisorank2"));
    }

    @Test
    public void twoStarsSendTheFeedbackMail() throws Exception {
        start(2);
        rate(2);
        // Two stars label the button Enviar, and tapping it sends a mail through a chooser.
        assertEquals("Enviar", page._btnavaliar.getText());
        tap(page._btnavaliar.getObject());
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    }

    @Test
    public void laterStoresANewLastRank() throws Exception {
        start(2);
        // before is two days back from the fixed now, so a lastrank stored at now passes the
        // check; avisorank2 true keeps the prompts on.
        long before = (Long) starter._keyvaluestore._get("lastrank");
        tap(((View) page._dialogview.getObject()).findViewWithTag("btnDepois"));
        assertFalse(page._dialog._getvisible());
        assertEquals(true, starter._keyvaluestore._get("avisorank2"));
        assertTrue((Long) starter._keyvaluestore._get("lastrank") > before);
    }

    @Test
    public void ratingCellCanStopThePrompts() throws Exception {
        start(0);
        // The sticker list holds a cell with this text; its dialog's neutral button stores
        // avisorank2 as false.
        tap(withText((View) page._clvsticker._asview().getObject(), "Não avaliar"));
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Avaliar o Figurinhas de Gratidão e Fé", shadowOf(dialog).getTitle().toString());
        dialog.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(false, starter._keyvaluestore._get("avisorank2"));
    }
}
