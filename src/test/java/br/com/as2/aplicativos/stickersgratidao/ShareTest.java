/*
 * Checks the share card of the sticker page opened from pack 61, using StickerPageTest's helpers
 * to open the pack and read its grid. openCard() starts a returning user, opens the pack and
 * clicks a cell, which shows the pcompartilha overlay with that cell's sticker. tap() clicks views
 * by tag. The tests follow the card to a target app's send intent, the prompt when an app is
 * absent, the choice among several handlers, and back first closing the overlay and then the page.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Page_Sticker2's share card: open it from a grid cell, send it to an app, close it, leave the page. */
public class ShareTest extends AppTest {
    private main activity;
    private View page;

    /** Opens pack 61 and taps its cell of the given index; the card opens. */
    private void openCard(int index) throws Exception {
        activity = startReturningUser();
        page = StickerPageTest.openPack61(activity);
        // The cell at index n shows file n + 1 .webp from the shared folder, so index 4 gives
        // 5.webp.
        cells().getChildAt(index).performClick();
        idle();
    }

    private ViewGroup cells() {
        return StickerPageTest.cells(page);
    }

    private void tap(String tag) {
        page.findViewWithTag(tag).performClick();
        idle();
    }

    @Test
    public void aCellOpensTheCardWithItsSticker() throws Exception {
        openCard(4);
        assertEquals(View.VISIBLE, page.findViewWithTag("pcompartilha").getVisibility());
        Bitmap card = ((BitmapDrawable) ((ImageView) page.findViewWithTag("ivstorycartao")).getDrawable()).getBitmap();
        // sameAs compares pixels, so the card must be the sticker file exactly as decoded.
        assertTrue(card.sameAs(BitmapFactory.decodeFile(starter._fileprovider._sharedfolder + "/5.webp")));
        for (String b : new String[]{"btnwhats", "btninsta", "btntelegram", "btnface", "btntiktok", "btnshare2"}) {
            assertEquals(b, View.VISIBLE, page.findViewWithTag(b).getVisibility());
        }
    }

    @Test
    public void telegramGetsTheCardThroughTheAppsProvider() throws Exception {
        openCard(0);
        tap("btntelegram");
        Intent sent = started();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The intent names the target app by package and carries a content URI; the test opens it
        // through the resolver, so the app's provider must serve a decodable image.
        assertEquals("org.telegram.messenger", sent.getPackage());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void withoutWhatsAppNoSendsNothingAndYesOpensOneChooser() throws Exception {
        openCard(0);
        tap("btnwhats");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // With no handler present the button asks first: No starts nothing, while Yes sends one
        // ACTION_SEND with no component, and the final null started() shows only one intent went
        // out.
        assertEquals("N\u00e3o", ask.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(started());
        tap("btnwhats");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent sent = started();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertNull(sent.getComponent());
        assertNull(started());
    }

    /** Share handlers with short names (a.b/a.b.C) sit beside WhatsApp; an app that is absent ends in its toast. */
    @Test
    public void sharesPickTheirAppAmongShortHandlerNames() throws Exception {
        // The short-named handler and the whatsApp component both accept image sends, and only
        // whatsApp also has a launcher entry; btnwhats must start the whatsApp component itself.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName shortName = new ComponentName("a.b", "a.b.C");
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        for (ComponentName cn : new ComponentName[]{shortName, whatsApp}) {
            pm.addActivityIfNotPresent(cn);
            IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
            send.addDataType("image/*");
            send.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addIntentFilterForActivity(cn, send);
        }
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(whatsApp, launcher);
        openCard(0);
        // With activity checking on, starting an intent that nothing resolves fails, which drives
        // btnface into its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap("btnwhats");
        assertEquals(whatsApp, started().getComponent());
        tap("btninsta");
        // btninsta starts a send with no fixed component, while btnface starts nothing and only
        // shows its toast.
        assertNull(started().getComponent());
        tap("btnface");
        assertNull(started());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("N\u00e3o foi poss\u00edvel compartilhar diretamente via Facebook!"));
    }

    @Test
    public void backClosesTheOverlayThenThePage() throws Exception {
        openCard(0);
        // The first back hides only the overlay; the second hides the page and clears its type
        // label and grid, so the next opening starts empty.
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, page.findViewWithTag("pcompartilha").getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, page.getVisibility());
        assertEquals("", ((TextView) page.findViewWithTag("lbtipo2")).getText().toString());
        assertEquals(0, cells().getChildCount());
    }
}
