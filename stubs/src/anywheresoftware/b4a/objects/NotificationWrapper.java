// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): a status-bar notification built with
// Android's Notification.Builder and posted or cancelled through the NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;

public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
    private static Context context() {
        return BA.applicationContext;
    }

    private static NotificationManager manager() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A builder on the channel with this id (created when missing), or with the matching priority before Android 8. */
    @SuppressWarnings("deprecation")
    public static Notification.Builder newBuilder(String channelId, String channelName, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager().createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
            return new Notification.Builder(context(), channelId);
        }
        return new Notification.Builder(context()).setPriority(importance - NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** A notification of the given importance (NotificationManager.IMPORTANCE_*), on the channel of that importance. */
    public void Initialize2(int importance) {
        setObject(newBuilder("importance_" + importance, B4AApplication.getLabelName(), importance));
    }

    /** The small icon: the drawable resource of that name. */
    public void setIcon(String drawableName) {
        int id = context().getResources().getIdentifier(drawableName, "drawable", context().getPackageName());
        if (id == 0) throw new RuntimeException("Drawable not found: " + drawableName);
        getObject().setSmallIcon(id);
    }

    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        SetInfo2New(ba, title, body, null, activity);
    }

    /** Title and text, and a tap opens the activity (a Class) with the tag as its "Notification_Tag" extra. */
    public void SetInfo2New(BA ba, CharSequence title, CharSequence body, String tag, Object activity) {
        Intent intent = new Intent(context(), (Class<?>) activity);
        if (tag != null) intent.putExtra("Notification_Tag", tag);
        PendingIntent open = PendingIntent.getActivity(context(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        getObject().setContentTitle(title).setContentText(body).setContentIntent(open);
    }

    public void Notify(int id) {
        manager().notify(id, getObject().build());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }
}
