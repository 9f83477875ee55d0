/*
 * Robolectric tests that drive the starter service through the tool-runtime stubs. Each test seeds
 * the state first: a subscription file in internal storage, purchases or products in the stub
 * billing client, or a push message. It then starts the app and checks the starter's static
 * fields, the "B4A" log, the messaging topics, toasts and the activities started. Subs are called
 * by name through Common.CallSubNew or processBA.raiseEvent, and idle() follows each call so that
 * posted work runs before the asserts. In the crash test, a push whose image link serves bytes
 * that are not a picture makes the bitmap load throw. That error passes through BA.handleUncaught
 * to the starter's Application_Error and ends on the msgerro screen.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The starter service's duties: the subscription restored at start, the purchase path, the crash screen. */
public class StarterTest extends StarterAppTest {
    /**
     * Matches the exact message text among entries under the "B4A" tag. That is the tag used by
     * BA.LogInfo and by BA.handleUncaught, which logs "uncaught error".
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals(text));
    }

    private static String deviceId() throws Exception {
        // The class name "test" does not end in ".starter", so building this BA leaves
        // BA.starterBA unchanged.
        return funcoes._get_device_id(new BA(RuntimeEnvironment.getApplication(), null, null, "", "test"));
    }

    /**
     * These four starter fields together mean no active subscription, and every test that ends
     * unpaid checks all of them.
     */
    private static void assertNotSubscribed() {
        assertFalse(starter._fl_v);
        assertFalse(starter._sb_cp);
        assertEquals(0, starter._subscriptionactive);
        assertEquals(0, starter._purchasecount);
    }

    @Test
    public void subscriptionFileWithoutPurchasesIsDropped() throws Exception {
        // A subscription file named after the device id, with the content "1\nx", is written
        // before start while Play reports no purchase. The starter is expected to delete it and
        // subscribe the user to the "free" topic only.
        java.nio.file.Files.write(new java.io.File(internal(), deviceId()).toPath(), "1\nx".getBytes());
        startApp();
        assertFalse(File.Exists(File.getDirInternal(), starter._deviceid));
        assertNotSubscribed();
        assertTrue(FirebaseNotificationsService.FirebaseMessageWrapper.getSubscribedTopics().contains("free"));
        assertFalse(FirebaseNotificationsService.FirebaseMessageWrapper.getSubscribedTopics().contains("paid"));
    }

    @Test
    public void purchaseWhoseSignatureDoesNotVerifySetsNoFlag() throws Exception {
        // the plan ids are hidden strings (""), so the purchase carries that id
        BillingClientWrapper.addPurchase("{\"orderId\":\"GPA.1\",\"purchaseToken\":\"t1\"}", "c2lnbmF0dXJl", 1, "");
        startApp();
        // The purchase is rejected because its signature does not verify against the app's key.
        assertTrue(logged("Invalid purchase!"));
        assertNotSubscribed();
        // A rejected purchase leaves no subscription file behind.
        assertFalse(File.Exists(File.getDirInternal(), starter._deviceid));
    }

    @Test
    public void storePricesNeedBothPlans() throws Exception {
        returningUser();
        startApp();
        // Only the second plan id is named here, and the other plan keeps its hidden id, which the
        // product registered under "" matches.
        starter._sku_id4 = "semestral";
        BillingClientWrapper.registerProduct("", "Mensal", "1 mês", "R$ 9,90");
        Common.CallSubNew(starter.processBA, starter.getObject(), "RestorePurchases");
        idle();
        // With only one of the two products known, the price stays empty and the restore raises no
        // uncaught error.
        assertEquals("", starter._monthlyprice);
        assertFalse(logged("uncaught error"));
        BillingClientWrapper.registerProduct("semestral", "Semestral", "6 meses", "R$ 49,90");
        Common.CallSubNew(starter.processBA, starter.getObject(), "RestorePurchases");
        idle();
        // A second restore after both products are registered fills both prices.
        assertEquals("R$ 9,90", starter._monthlyprice);
        assertEquals("R$ 49,90", starter._semestralprice);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void errorInAnEventSubEndsOnTheErrorScreenWithItsTrace() throws Exception {
        returningUser();
        main app = startApp();
        // a push whose picture link serves no picture
        push("Bom dia", "Gratidão", serve("not a picture".getBytes(StandardCharsets.UTF_8), "image/png") + "p.png");
        // The failure happens in background work that takes real time, so the test polls until an
        // activity start has been recorded.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(msgerro.class.getName(), started.getComponent().getClassName());
        msgerro screen = Robolectric.buildActivity(msgerro.class, started).setup().get();
        // The first text on the screen is built from the stack trace string that BA.handleUncaught
        // passes to Application_Error. That is why the httpjob._getbitmap frame and the "Message
        // arrived" text appear in it.
        String shown = texts(screen.getWindow().getDecorView()).get(0);
        assertTrue(shown, shown.contains("Message arrived"));
        assertTrue(shown, shown.contains("java.lang.RuntimeException: Error loading bitmap"));
        assertTrue(shown, shown.contains("at br.com.as2.aplicativos.stickersgratidao.httpjob._getbitmap"));
    }

    @Test
    public void paidPurchaseUpdateRestartsOnTheMainPage() throws Exception {
        returningUser();
        main before = startApp();
        assertNotNull(withText(before.getWindow().getDecorView(), "Abrir"));
        List purchases = new List();
        purchases.Initialize();
        purchases.Add(new Purchase("{\"purchaseToken\":\"t2\"}", "c2ln", 1, "assinatura_mensal"));
        // Raises the purchases-updated event on the starter's BA the way the billing client does,
        // with an OK result and one purchase of "assinatura_mensal".
        starter.processBA.raiseEvent(starter._billingclient, "billing_purchasesupdated",
                wrap(new BillingResult(BillingResult.OK)), purchases);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Assinatura efetuada com sucesso!"));
        idle();
        // The main activity was recreated: main.mostCurrent is now a different instance, and it
        // shows "Abrir" again.
        assertNotSame(before, main.mostCurrent);
        assertNotNull(withText(main.mostCurrent.getWindow().getDecorView(), "Abrir"));
        // Although the success toast came first, the starter's subscription state ends unset in
        // this run.
        assertNotSubscribed();
    }

    /**
     * raiseEvent hands its parameters to Method.invoke unchanged, so the raw BillingResult must
     * already be inside the wrapper type the event sub takes.
     */
    private static BillingClientWrapper.BillingResultWrapper wrap(BillingResult r) {
        BillingClientWrapper.BillingResultWrapper w = new BillingClientWrapper.BillingResultWrapper();
        w.setObject(r);
        return w;
    }
}
