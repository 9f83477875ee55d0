// Stand-in for Firebase Analytics (not rebuilt): each event is written to the log and sent nowhere.
package anywheresoftware.b4a.objects;

import android.util.Log;

import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseAnalyticsWrapper {
    private static final String TAG = "FirebaseAnalytics";

    public void Initialize() {
        Log.i(TAG, "analytics ready (events are logged only)");
    }

    /** Logs the event with its parameters; the map may be uninitialized (no parameters). */
    public void SendEvent(String event, Map parameters) {
        Object values = parameters == null ? null : parameters.getObjectOrNull();
        Log.i(TAG, "event " + event + (values == null ? "" : " " + values));
    }
}
