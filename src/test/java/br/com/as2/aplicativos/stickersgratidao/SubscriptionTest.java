/*
 * Tests the subscription page on a pt-BR device. Each test starts the app, sets the two product
 * ids in starter, registers the products the stub billing client should know, and opens the page
 * the way the main page does. It then taps texts and checks labels, toasts, dialogs and the
 * intents started. The monthly equivalent and the daily cost are derived from the registered
 * prices and checked in their comma form. The semestral plan is selected when the page opens, and
 * tapping a plan card switches the buy button, the info label and the discount badge.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The subscription page (Page_Assina3), opened as the main page opens it, on a Brazilian device. */
@Config(qualifiers = "pt-rBR")
public class SubscriptionTest extends AppTest {
    /**
     * The activity is kept so that a test can check that main.mostCurrent changed after a restart.
     */
    private main activity;

    /** Starts the app and opens the page from the main page; the products named are the ones Play knows. */
    private View openPage(boolean monthly, boolean semester) throws Exception {
        activity = startApp();
        // the product ids are hidden strings (""): the test names them itself
        starter._sku_id2 = "assinatura_mensal";
        starter._sku_id4 = "assinatura_semestral";
        // A product is registered only when its flag is set, so a test can open the page with no
        // product, one product or both.
        if (monthly) BillingClientWrapper.registerProduct("assinatura_mensal", "Mensal", "Acesso por 1 mês", "R$ 12,90");
        if (semester) BillingClientWrapper.registerProduct("assinatura_semestral", "Semestral", "Acesso por 6 meses", "R$ 59,90");
        b4xpages._getmainpage(null).mainPage.openSubscription();
        idle();
        return activity.getWindow().getDecorView();
    }

    private static void tap(View screen, String text) {
        // The assert message names the text that was not found.
        View v = withText(screen, text);
        assertNotNull(text, v);
        v.performClick();
        idle();
    }

    private static String info() {
        // The page's info label, which shows the chosen plan's price and its cost per day.
        return b4xpages._getmainpage(null).assina3Page._lbinfo3a.getText();
    }

    @Test
    public void pricesFailWithoutBothProducts() throws Exception {
        View screen = openPage(false, false);
        assertTrue(texts(screen).contains("Versão PREMIUM"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Falha ao consultar valores!"));
        // Resetting the toasts ensures that the next check sees only a toast raised after this
        // point.
        ShadowToast.reset();
        // one product alone: the same failure, and no crash reading a second one
        BillingClientWrapper.registerProduct("assinatura_mensal", "Mensal", "Acesso por 1 mês", "R$ 12,90");
        // Calls the price query again directly instead of reopening the page, this time with only
        // the monthly product known.
        b4xpages._getmainpage(null).assina3Page._getinventoryinformation();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Falha ao consultar valores!"));
        // When the prices fail, the buy button keeps its plain text "Assinar".
        assertNotNull(withText(screen, "Assinar"));
    }

    @Test
    public void pricesAndPlanChoice() throws Exception {
        View screen = openPage(true, true);
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.containsAll(List.of("Plano Mensal", "Plano Semestral", "R$ 12,90", "R$ 59,90",
                "( 9,98 p/mês )", "- 20%", "Assinar SEMESTRAL")));
        assertTrue(info().contains("0,33/dia") && info().contains("R$ 59,90"));
        ((View) withText(screen, "Plano Mensal").getParent()).performClick();
        idle();
        assertNotNull(withText(screen, "Assinar MENSAL"));
        // The monthly plan costs 12.90 over 30 days, which is 0.43 a day and is shown as "0,43".
        assertTrue(info().contains("0,43/dia") && info().contains("R$ 12,90"));
        // The discount badge is not shown while the monthly plan is chosen.
        assertFalse(texts(screen).contains("- 20%"));
    }

    @Test
    public void buyingEndsUnpaid() throws Exception {
        View screen = openPage(true, true);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that it can be restored after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, tapping buy shows a toast, and the terms dialog does not open.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(screen, "Assinar SEMESTRAL");
        assertEquals("Conexão de dados/wi-fi não disponível!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(cm).setActiveNetworkInfo(online);
        tap(screen, "Assinar SEMESTRAL");
        assertEquals("TERMOS DE COMPRA", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Accepting the terms launches the purchase flow. The failure toast that follows carries
        // the billing response name.
        press(DialogInterface.BUTTON_POSITIVE);
        // the flow was launched and ended unpaid
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Falha na compra: BILLING_UNAVAILABLE"));
        assertEquals(0, starter._subscriptionactive);
        assertFalse(starter._sb_cp);
    }

    @Test
    public void reactivateRunsTheRestoreAndRestarts() throws Exception {
        View screen = openPage(true, true);
        // a subscription mark left on the device while Play reports no purchase
        new java.io.File(File.getDirInternal(), starter._deviceid).createNewFile();
        // Reactivating asks for confirmation first. The restore runs only after the positive
        // button is pressed.
        tap(screen, "Reativar Compra");
        press(DialogInterface.BUTTON_POSITIVE);
        // With Play reporting no purchase, the restore deletes the subscription mark. It then
        // offers to restart the app, and accepting the restart recreates main.
        assertFalse(File.Exists(File.getDirInternal(), starter._deviceid));
        assertEquals("Reiniciar o app", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertNotSame(activity, main.mostCurrent);
    }

    @Test
    public void infoManageAndClose() throws Exception {
        View screen = openPage(true, true);
        // The label must match in full, including the character 57542 and the space that come
        // before the words.
        tap(screen, (char) 57542 + " Mais informações sobre a assinatura");
        assertEquals("Informações sobre assinatura", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        tap(screen, "Gerenciar/Cancelar Assinatura");
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", browser.getDataString());
        ArrayList<View> found = new ArrayList<>();
        // The close control has no text, so it is found by its content description "Fechar".
        screen.findViewsWithText(found, "Fechar", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        idle();
        // After the page closes, its title is no longer among the texts on the screen.
        assertFalse(texts(screen).contains("Versão PREMIUM"));
    }
}
