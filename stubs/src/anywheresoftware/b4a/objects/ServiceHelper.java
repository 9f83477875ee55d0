// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): the service side of a module that is
// an Android Service (the starter service): its start intent, its starts and its foreground state.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Called once per process before the first service module is created: no start is waiting yet. */
    public static void init() {
        StarterHelper.waiting.clear();
    }

    /** Takes the service out of the foreground (and removes its notification) if it is there. */
    @SuppressWarnings("deprecation")
    public void StopAutomaticForeground() {
        service.stopForeground(true);
    }

    public static class StarterHelper {
        static final ArrayList<Runnable> waiting = new ArrayList<>();

        /** Runs a start of the starter service: the service is created by then, so it always runs at once. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        /** Keeps a start that could not run yet and runs it on the main looper. */
        public static void addWaitForLayout(Runnable start) {
            waiting.add(start);
            BA.handler.post(StarterHelper::runWaitForLayouts);
        }

        /** Called by a waiting start once it has run. */
        public static void removeWaitForLayout() {
            if (!waiting.isEmpty()) waiting.remove(0);
        }

        /** Runs the starts that wait; true: the service keeps running. */
        public static boolean runWaitForLayouts() {
            for (Runnable r : new ArrayList<>(waiting)) r.run();
            return true;
        }

        /** The intent the service was started with: the receiver's own intent when starter_BR forwarded one. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA ba) {
            IntentWrapper w = new IntentWrapper();
            Parcelable inner = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(inner instanceof Intent ? (Intent) inner : intent);
            return w;
        }

        /** Starts the service from a receiver; a start the system refuses (app in the background) is logged. */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            // The foreground flag and baClass are ignored: this stub always makes a plain
            // startService call, unlike the real runtime, which can start a foreground service
            // when foreground is true.
            try {
                context.startService(intent);
            } catch (IllegalStateException e) {
                Log.w("B4A", "service not started: " + e.getMessage());
            }
        }
    }
}
