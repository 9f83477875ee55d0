// Stand-in for Firebase Cloud Messaging (not rebuilt): a received intent's extras are the message data, and topic
// subscriptions are only kept in a set.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class FirebaseNotificationsService {
    private static final String TAG = "FirebaseMessaging";

    public static class FirebaseMessageWrapper {
        private static final Set<String> topics = new LinkedHashSet<>();
        private BA ba;
        private String eventName;

        /** The topics subscribed to so far in this process. */
        public static Set<String> getSubscribedTopics() {
            return Collections.unmodifiableSet(topics);
        }

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(Locale.ROOT);
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        /** Raises <event>_MessageArrived when the intent carries message data (extras); otherwise does nothing. */
        public void HandleIntent(Intent intent) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || extras.isEmpty()) return;
            RemoteMessageWrapper message = new RemoteMessageWrapper();
            message.setObject(intent);
            ba.raiseEvent(this, eventName + "_messagearrived", message);
        }

        public void SubscribeToTopic(String topic) {
            topics.add(topic);
            Log.i(TAG, "subscribed to topic " + topic);
        }

        public void UnsubscribeFromTopic(String topic) {
            topics.remove(topic);
            Log.i(TAG, "unsubscribed from topic " + topic);
        }
    }

    /** A received message: the intent that brought it. */
    public static class RemoteMessageWrapper extends AbsObjectWrapper<Intent> {
        /** The message data: each extra of the intent, by its key. */
        @SuppressWarnings("deprecation")
        public Map GetData() {
            Map data = new Map();
            data.Initialize();
            Bundle extras = getObject().getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) data.Put(key, extras.get(key));
            }
            return data;
        }
    }
}
