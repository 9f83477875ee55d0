/*
 * Checks the four-step onboarding page that a first start opens. What is on screen is read as the
 * decor view's texts joined with bars, and views are tapped by their text. openAt() starts the app
 * and taps next a given number of times. reopen() builds a new activity in the same process, so
 * stored state carries over. The show_onboard value, read through onboardDone(), and the top of
 * the page manager's stack tell each test whether onboarding finished and which page is in front.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The onboarding page (Page_Abertura) that a new user's first start opens: its pages and its ways out. */
public class OnboardingTest extends AppTest {
    /**
     * The runtime permission that the notification button requests and that the test grants or
     * denies.
     */
    private static final String NOTIFY = Manifest.permission.POST_NOTIFICATIONS;
    private main activity;

    private String shown() {
        // Joining with a bar means a contains() check on "a|b" also proves the two texts sit next
        // to each other in layout order.
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    private void tap(String text) {
        withText(activity.getWindow().getDecorView(), text).performClick();
        idle();
    }

    /** Starts the app and taps "next" until the given page (0-3) shows. */
    private void openAt(int page) {
        activity = startApp();
        // Page 0 is the first page, so openAt(3) taps next three times to reach the last one.
        for (int i = 0; i < page; i++) tap("\u203A");
    }

    /** The user opens the app again (the process still runs). */
    private void reopen() {
        // Only the activity is new; static state such as the starter's store stays, which is what
        // lets this start skip onboarding.
        activity = Robolectric.buildActivity(main.class).setup().get();
        idle();
    }

    private static Object topPage() {
        java.util.ArrayList<Object> stack = b4xpages._getmanager(null).stack;
        // The page in front is the last element of the manager's stack, so at least one page must
        // be on it.
        return stack.get(stack.size() - 1);
    }

    private static boolean onboardDone() throws Exception {
        // Defaults to false when the key is absent, so a new user reads as not done; true here
        // means onboarding was finished.
        return (Boolean) starter._keyvaluestore._getdefault("show_onboard", false);
    }

    @Test
    public void firstStartShowsTheFourPages() {
        openAt(0);
        assertTrue(topPage() instanceof pageabertura);
        assertTrue(shown(), shown().contains("Deixe suas conversas mais aben\u00e7oadas|Espalhe amor, f\u00e9"));
        tap("\u203A");
        assertTrue(shown(), shown().contains("Status e Stories") && shown().contains("STATUS E STORIES"));
        tap("\u203A");
        assertTrue(shown(), shown().contains("O que eu perdi?") && shown().contains("  ATIVAR AGORA"));
        tap("\u203A");
        String s = shown();
        // Each plan shows a price and a plan name joined by a newline, and the bar between them
        // shows the two plans are adjacent.
        assertTrue(s, s.contains("DESBLOQUEIE TUDO") && s.contains("R$ 5,99\nMonthly Plan|R$ 26,99\nSix-Month Plan|"));
        assertTrue(s, s.contains("QUERO VER AS VANTAGENS") && s.contains("Renova\u00e7\u00e3o autom\u00e1tica.") && s.contains("Come\u00e7ar"));
        // The last page has no next button.
        assertFalse(s, s.contains("\u203A"));
    }

    @Test
    public void getStartedStoresTheFlagAndANewStartSkipsThePage() throws Exception {
        openAt(3);
        tap("Come\u00e7ar");
        assertTrue(onboardDone());
        assertTrue(topPage() instanceof pagemain);
        // A new start must land straight on the main page, with none of the first page's text
        // present.
        reopen();
        assertTrue(topPage() instanceof pagemain);
        assertFalse(shown(), shown().contains("Deixe suas conversas"));
    }

    @Test
    public void backStepsForwardAndClosesOnTheLastPage() throws Exception {
        openAt(1);
        // Back on page 1 moves forward to page 2 and leaves the flag unset; the next back still
        // stays on onboarding, and back on the last page closes it and stores the flag.
        activity.onBackPressed();
        idle();
        assertTrue(shown(), shown().contains("O que eu perdi?"));
        assertFalse(onboardDone());
        activity.onBackPressed();
        idle();
        assertTrue(topPage() instanceof pageabertura);
        activity.onBackPressed();
        idle();
        assertTrue(onboardDone());
        assertTrue(topPage() instanceof pagemain);
    }

    @Test
    public void closeButtonLeaves() throws Exception {
        openAt(3);
        tap("X");
        assertTrue(onboardDone());
        assertTrue(topPage() instanceof pagemain);
    }

    @Test
    public void notificationButtonAsksForThePermission() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Notifications start disabled, so the button asks for the permission instead of showing
        // its enabled state.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        openAt(2);
        tap("\uF0F3  ATIVAR AGORA");
        assertEquals(NOTIFY, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The result is delivered by hand with request code 1; a denial ends in a toast, and after
        // granting, a second request ends in the success toast.
        activity.onRequestPermissionsResult(1, new String[]{NOTIFY}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("no permission", ShadowToast.getTextOfLatestToast());
        tap("\uF0F3  ATIVAR AGORA");
        shadowOf(app).grantPermissions(NOTIFY);
        activity.onRequestPermissionsResult(1, new String[]{NOTIFY}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals("Permiss\u00e3o ativada!", ShadowToast.getTextOfLatestToast());
        // Once the permission is held, a fresh activity's page 2 shows the button with its enabled
        // label.
        reopen();
        tap("\u203A");
        tap("\u203A");
        assertTrue(shown(), shown().contains("  NOTIFICA\u00c7\u00d5ES ATIVADAS"));
    }

    @Test
    public void subscriptionButtonNeedsAConnection() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        openAt(3);
        // With no active network the button only toasts, stays on onboarding and leaves the flag
        // unset.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap("\uF005  QUERO VER AS VANTAGENS");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u00c9 necess\u00e1rio conex\u00e3o de internet"));
        assertTrue(topPage() instanceof pageabertura);
        assertFalse(onboardDone());
        shadowOf(cm).setDefaultNetworkActive(true);
        // A connected Wi-Fi NetworkInfo and an active default network make the connection check
        // pass.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        tap("\uF005  QUERO VER AS VANTAGENS");
        // Success opens the subscription page held by the main page, stores the flag and logs the
        // event under the FirebaseAnalytics tag.
        assertSame(b4xpages._getmainpage(null).assina3Page, topPage());
        assertTrue(onboardDone());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.equals("event Acesso_Assinatura_Abertura")));
    }
}
