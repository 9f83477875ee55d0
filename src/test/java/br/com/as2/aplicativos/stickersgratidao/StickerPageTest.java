/*
 * Tests the sticker page reached from the main list. They tap a list item, read the page's views
 * by tag, query the app's sticker content provider, and follow the intent that the WhatsApp button
 * starts. openPack first writes the pack's info entry into starter._packinfo, because the page
 * builds its label and its grid from that entry: "Gratidão,9" gives "Gratidão  -  9 figurinhas"
 * and nine cells. For the week's premium pack, a user who is not subscribed gets a notice dialog
 * and no page. A subscriber, marked by a file named after the device id, gets the page and the
 * provider entries for that pack.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.streams.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Page_Sticker2: a pack opened from the main list is built, registered for WhatsApp and sent to it. */
public class StickerPageTest extends AppTest {
    static final String PACK61 = "Gratid\u00e3o a Deus";

    /** Taps the main list item that shows the title. */
    static void tapItem(main activity, String title) {
        TextView t = withText(activity.getWindow().getDecorView(), title);
        assertNotNull(title, t);
        // The label itself has no click listener, so the walk climbs to the first ancestor that
        // has one. If no ancestor has a listener, the walk reaches the window root, whose parent
        // is not a View, and the cast throws a ClassCastException.
        View v = t;
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Opens pack 61 with its info entry set (the code hides the real one); returns the sticker page's root. */
    static View openPack61(main activity) {
        return openPack(activity, PACK61, 61, "Gratid\u00e3o,9");
    }

    /** Sets pack n's info entry, taps the main list item with the title and returns the sticker page's root. */
    static View openPack(main activity, String title, int n, String info) {
        // The list is zero-based, so pack 61's entry is at index 60.
        starter._packinfo.Set(n - 1, info);
        tapItem(activity, title);
        idle();
        // The page's root is the parent of the view tagged pnlbacksticker. If that tag is missing,
        // findViewWithTag gives null and this call throws.
        return (View) activity.getWindow().getDecorView().findViewWithTag("pnlbacksticker").getParent();
    }

    /** The grid's cells on the sticker page. */
    static ViewGroup cells(View page) {
        // The cells sit two levels below pcontent: they are the children of its first child's
        // first child, one cell per sticker.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewWithTag("pcontent")).getChildAt(0)).getChildAt(0);
    }

    static Cursor query(String path) {
        return RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://br.com.as2.aplicativos.stickersgratidao.stickercontentprovider/" + path), null, null, null, null);
    }

    @Test
    public void packOpensIsBuiltAndSentToWhatsApp() throws Exception {
        main activity = startReturningUser();
        View page = openPack61(activity);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The label is the pack name and its count from the info entry, joined by a dash with two
        // spaces on each side.
        assertTrue(texts(page).containsAll(java.util.Arrays.asList(PACK61, "Gratid\u00e3o  -  9 figurinhas")));
        assertEquals(9, cells(page).getChildCount());
        Cursor packs = query("metadata");
        assertTrue(packs.moveToFirst());
        // In each metadata row, column 0 is the pack id and column 1 is its name.
        assertEquals("61", packs.getString(0));
        assertEquals(PACK61, packs.getString(1));
        assertEquals(9, query("stickers/61").getCount());
        // The ninth sticker's file, 9.webp, must be readable, which shows that all nine file names
        // were registered.
        assertNotNull(RuntimeEnvironment.getApplication().getContentResolver().openAssetFileDescriptor(Uri.parse(
                "content://br.com.as2.aplicativos.stickersgratidao.stickercontentprovider/stickers_asset/61/9.webp"), "r"));

        page.findViewWithTag("btnwhatsstk").performClick();
        idle();
        // The WhatsApp button starts an activity for a result. After RESULT_OK is handed back, the
        // sticker page is hidden.
        Intent in = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", in.getAction());
        assertEquals("61", in.getStringExtra("sticker_pack_id"));
        assertEquals("br.com.as2.aplicativos.stickersgratidao.stickercontentprovider", in.getStringExtra("sticker_pack_authority"));
        assertEquals(PACK61, in.getStringExtra("sticker_pack_name"));
        shadowOf(activity).receiveResult(in, Activity.RESULT_OK, null);
        idle();
        assertEquals(View.GONE, page.getVisibility());
    }

    @Test
    public void premiumPackShowsTheNoticeToAUserNotSubscribed() throws Exception {
        main activity = startReturningUser();
        tapItem(activity, premiumTitle());
        // The notice offers the update through its positive button.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(notice);
        assertEquals("Atualizar agora", notice.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // No page is built: the panel tagged pnlbacksticker does not exist.
        assertNull(activity.getWindow().getDecorView().findViewWithTag("pnlbacksticker"));
    }

    @Test
    public void subscriberOpensTheWeeksPremiumPack() throws Exception {
        returningUser();
        // The date fixes which pack is premium. Week 50 on this day means entry 49 of _packnames
        // and pack id 50.
        today(2026, 12, 15);
        // The service runs first so that starter._deviceid holds the name the subscription file
        // needs. The activity is built only after that file exists.
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        new java.io.File(File.getDirInternal(), starter._deviceid).createNewFile();
        main activity = Robolectric.buildActivity(main.class).setup().get();
        idle();
        // The info "Fé,12" should give the label "Fé  -  12 figurinhas" and twelve cells.
        View page = openPack(activity, premiumTitle(), 50, "F\u00e9,12");
        assertTrue(texts(page).containsAll(java.util.Arrays.asList(premiumTitle(), "F\u00e9  -  12 figurinhas")));
        assertEquals(12, cells(page).getChildCount());
        Cursor packs = query("metadata");
        assertTrue(packs.moveToFirst());
        assertEquals("50", packs.getString(0));
        assertEquals(12, query("stickers/50").getCount());
        page.findViewWithTag("btnwhatsstk").performClick();
        idle();
        Intent in = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", in.getAction());
        assertEquals("50", in.getStringExtra("sticker_pack_id"));
    }

    /** The week's premium pack: the title of the week's number (week 50 on the default day, 15/12/2026). */
    private static String premiumTitle() {
        // Index 49 is used because _packnames is zero-based and this day falls in week 50.
        return String.valueOf(starter._packnames.Get(49));
    }
}
