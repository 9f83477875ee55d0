// Replacement of the notification-builder library class (not its maker's code): builds an Android notification on a
// channel with chained settings and hands it over as a NotificationWrapper.
package br.com.as2.aplicativos.stickersgratidao;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class nb6 extends B4AClass.ImplB4AClass {
    private Notification.Builder builder;

    /** Creates the channel (importance "MIN", "LOW", "DEFAULT" or "HIGH") and starts a notification on it. */
    public nb6 _initialize(BA ba, String channelId, String channelName, String importance) {
        this.ba = ba;
        int level = switch (importance) {
            case "MIN" -> NotificationManager.IMPORTANCE_MIN;
            case "LOW" -> NotificationManager.IMPORTANCE_LOW;
            case "HIGH" -> NotificationManager.IMPORTANCE_HIGH;
            default -> NotificationManager.IMPORTANCE_DEFAULT;
        };
        builder = NotificationWrapper.newBuilder(channelId, channelName, level);
        return this;
    }

    public nb6 _autocancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public nb6 _largeicon(CanvasWrapper.BitmapWrapper icon) {
        builder.setLargeIcon(icon.getObject());
        return this;
    }

    /** The notification's size; "SMALL" is the standard collapsed layout, which needs nothing more. */
    public nb6 setSize(String size) {
        if (!size.equals("SMALL")) throw new IllegalArgumentException("Unsupported notification size: " + size);
        return this;
    }

    /** The priority (-2 to 2) used before Android 8 channels. */
    @SuppressWarnings("deprecation")
    public nb6 setPriority(int priority) {
        builder.setPriority(priority);
        return this;
    }

    /** Expanded: the full picture with a title and summary; collapsed: the preview as the large icon. */
    public nb6 _bigpicturestyle(CanvasWrapper.BitmapWrapper preview, CanvasWrapper.BitmapWrapper picture, String title,
                             String summary) {
        builder.setLargeIcon(preview.getObject());
        builder.setStyle(new Notification.BigPictureStyle().bigPicture(picture.getObject()).bigLargeIcon((Bitmap) null)
                .setBigContentTitle(title).setSummaryText(summary));
        return this;
    }

    public nb6 _color(int color) {
        builder.setColor(color);
        return this;
    }

    /** Expanded: the whole text with a title, and the summary line when it is not empty. */
    public nb6 _bigtextstyle(String title, String summary, String text) {
        Notification.BigTextStyle style = new Notification.BigTextStyle().setBigContentTitle(title).bigText(text);
        if (!summary.isEmpty()) style.setSummaryText(summary);
        builder.setStyle(style);
        return this;
    }

    /** The notification with the small icon "icon", whose tap opens the activity (a Class) with the tag. */
    public NotificationWrapper _build(String title, String body, String tag, Object activity) {
        NotificationWrapper n = new NotificationWrapper();
        n.setObject(builder);
        n.setIcon("icon");
        n.SetInfo2New(ba, title, body, tag, activity);
        return n;
    }
}
