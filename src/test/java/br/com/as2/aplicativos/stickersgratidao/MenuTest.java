/*
 * Drives the main page's side menu through its real views. start() launches a returning user's
 * activity and keeps its main page. choose() opens the drawer with the menu button and taps the
 * label that ends in a tab plus the entry name. Each test then checks the page, dialog or intent
 * that entry leads to. Entry labels carry a prefix before a tab, so entries() and choose() compare
 * only the part after it. The last test walks the back key from an open drawer, to the leaving
 * toast, to a finishing activity.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer, the menu entries a user who is not subscribed sees, and the back key on the main page. */
public class MenuTest extends AppTest {
    private main activity;
    private pagemain page;

    /**
     * Must run before menu(), choose() or entries(), which all read page; the main page is looked
     * up only after the activity has started.
     */
    private void start() throws Exception {
        activity = startReturningUser();
        page = b4xpages._getmainpage(null).mainPage;
    }

    /** Taps the view, or the nearest parent that takes taps. */
    private static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Walking up parents lets a tap on a label inside a row click the row that owns the
        // listener; idle() then lets posted work run before the test checks anything.
        v.performClick();
        idle();
    }

    private View menu() {
        // The drawer's state is read as the isShown() of the clvmenu list's outer view.
        return (View) page._clvmenu._asview().getObject();
    }

    private List<String> entries() {
        List<String> names = new ArrayList<>();
        // Keeps the text after the first tab; a label with no tab gives indexOf -1, so
        // substring(0) keeps it whole.
        for (String t : texts(menu())) names.add(t.substring(t.indexOf('\t') + 1));
        return names;
    }

    private void choose(String entry) {
        // Opens the drawer first so the entry's label is in the shown tree; if no label ends with
        // a tab plus the entry, the test fails with an AssertionError.
        tap((View) page._btnmenu.getObject());
        for (TextView t : labels(menu())) {
            if (t.getText().toString().endsWith("\t" + entry)) {
                tap(t);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    private static List<TextView> labels(View v) {
        List<TextView> found = new ArrayList<>();
        // Depth-first walk: a view counts when it is a TextView, and a ViewGroup's children are
        // searched in order, so labels come back in layout order.
        if (v instanceof TextView) found.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(labels(((ViewGroup) v).getChildAt(i)));
        }
        return found;
    }

    @Test
    public void menuButtonOpensTheDrawerWithTheEntries() throws Exception {
        start();
        // The drawer starts closed, and the same button toggles it open and shut again.
        assertFalse(menu().isShown());
        tap((View) page._btnmenu.getObject());
        assertTrue(menu().isShown());
        // entries() follows layout order, so a reordered menu fails here as well as a missing or
        // renamed entry.
        assertEquals(List.of("Versão PREMIUM", "Informativo", "Informações Técnicas", "Fale Conosco", "Sobre",
                "Política de Privacidade", "Gostando do App? Avalie...", "Compartilhe este App", "Reiniciar o App"), entries());
        tap((View) page._btnmenu.getObject());
        assertFalse(menu().isShown());
    }

    @Test
    public void pagesAndRestart() throws Exception {
        start();
        b4xmainpage host = b4xpages._getmainpage(null);
        choose("Versão PREMIUM");
        assertTrue(((View) host.assina3Page._root.getObject()).isShown());
        // Back returns to the main page before the next choice, because choose() taps the main
        // page's menu button.
        activity.onBackPressed();
        idle();
        choose("Informativo");
        assertTrue(((View) host.aberturaPage._root.getObject()).isShown());
        activity.onBackPressed();
        idle();
        choose("Reiniciar o App");
        // A restart is shown by identity: both the main page holder and main.mostCurrent must be
        // new objects.
        assertNotSame(host, b4xpages._getmainpage(null));
        assertNotSame(activity, main.mostCurrent);
    }

    @Test
    public void technicalInformationDialogSendsTheMailWithTheLogs() throws Exception {
        start();
        choose("Informações Técnicas");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Informações Técnicas", shadowOf(dialog).getTitle().toString());
        // The positive button sends the mail through a chooser, so the real ACTION_SENDTO intent
        // is read from its EXTRA_INTENT.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("LOGS DO APLICATIVO:"));
    }

    @Test
    public void contactShareAndReviewNotice() throws Exception {
        start();
        choose("Fale Conosco");
        Intent contact = started().getParcelableExtra(Intent.EXTRA_INTENT);
        // The contact mail has a bare mailto: URI and carries the recipient in EXTRA_EMAIL
        // instead.
        assertEquals("mailto:", contact.getDataString());
        assertEquals("contact@company.example", contact.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        choose("Compartilhe este App");
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=br.com.as2.aplicativos.stickersgratidao"));
        choose("Gostando do App? Avalie...");
        // The review entry opens a notice dialog first; only its positive button starts the store
        // page URL.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=br.com.as2.aplicativos.stickersgratidao", started().getDataString());
    }

    @Test
    public void aboutAndPrivacyPolicy() throws Exception {
        start();
        choose("Sobre");
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sobre", shadowOf(about).getTitle().toString());
        assertTrue(shadowOf(about).getMessage().toString().startsWith("Gratidão e Fé\nVersão 1.0 (1)"));
        press(DialogInterface.BUTTON_POSITIVE);
        choose("Política de Privacidade");
        assertEquals("https://company.example/politica-de-privacidade", started().getDataString());
    }

    @Test
    public void backClosesTheDrawerThenAsksForASecondPressToLeave() throws Exception {
        start();
        tap((View) page._btnmenu.getObject());
        // With the drawer open, the first back only closes it. The second shows the toast and the
        // third finishes, so leaving takes two presses once the drawer is shut.
        activity.onBackPressed();
        idle();
        assertFalse(menu().isShown());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle();
        assertEquals("Pressione Voltar novamente para sair", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }
}
