/*
 * Feeds push messages through push() and checks the notifications that result, read by id from the
 * shadow NotificationManager. A message without an image posts a big-text notification under id 1,
 * which a later message replaces. A message with an image URL downloads the image and posts a
 * big-picture notification under id 2, and a failed download posts nothing at all. Every
 * notification opens main with the tag fbPush. The last test checks the topics held after start.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages handed to the firebasemessaging receiver end in notifications; the topics held after start. */
public class PushTest extends StarterAppTest {
    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The app is opened with the tag "fbPush" when the notification is tapped. */
    private static void assertOpensMain(Notification n) {
        // The pending intent's saved intent is the one a tap on the notification would start.
        android.content.Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(main.class.getName(), open.getComponent().getClassName());
        assertEquals("fbPush", open.getStringExtra("Notification_Tag"));
    }

    @Test
    public void messageWithTitleAndBodyShowsATextNotification() throws Exception {
        returningUser();
        startApp();
        // An empty image URL and a null one both take the text path; the second push reuses id 1,
        // so it replaces the first notification.
        push("Bom dia", "Deus abençoe o seu dia", "");
        Notification n = notifications().getNotification(1);
        assertNotNull(n);
        assertEquals("Bom dia", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Deus abençoe o seu dia", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The template name in the extras tells which style was applied.
        assertEquals(Notification.BigTextStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertOpensMain(n);
        push("Boa noite", "Durma com Deus", null);
        assertEquals("Boa noite", notifications().getNotification(1).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void messageWithAServedImageShowsABigPictureNotification() throws Exception {
        returningUser();
        startApp();
        byte[] png;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("smiley.png")) {
            png = in.readAllBytes();
        }
        // serve() gives a base URL for the bytes and a file name is appended; the image arrives
        // asynchronously, so waitUntil polls until id 2 exists.
        push("Novo pacote", "Figurinhas novas", serve(png, "image/png") + "novo.png");
        waitUntil(() -> notifications().getNotification(2) != null);
        Notification n = notifications().getNotification(2);
        assertEquals("Novo pacote", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        // The decoded bitmap attached as the picture is checked by its width, showing the served
        // image itself became the picture.
        assertEquals(96, ((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        assertOpensMain(n);
    }

    @Test
    public void messageWhoseImageCannotBeDownloadedShowsNone() throws Exception {
        returningUser();
        startApp();
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening on it,
        // so the download cannot connect.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        push("Novo pacote", "Figurinhas novas", "http://127.0.0.1:" + closedPort + "/novo.png");
        // Waits for the httpjob log that follows the failed job, then idles so any follow-up runs
        // before checking that nothing was posted.
        waitUntil(() -> !ShadowLog.getLogsForTag("httpjob").isEmpty());
        idle();
        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    @Test
    public void afterStartTheAppHoldsTopicGeneral() {
        startApp();
        assertTrue(FirebaseNotificationsService.FirebaseMessageWrapper.getSubscribedTopics().contains("general"));
        assertFalse(FirebaseNotificationsService.FirebaseMessageWrapper.getSubscribedTopics().contains("testes"));
    }
}
