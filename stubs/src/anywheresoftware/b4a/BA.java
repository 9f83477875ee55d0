// Replacement of the BASIC-to-Android tool's runtime core (not the tool's own code): the per-module context that finds
// event subs by name, raises events, parks resumable subs (Wait For / Sleep) and hands on uncaught errors.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** The BA of the starter service: its Application_Error sub receives uncaught errors. */
    public static BA starterBA;
    /** The activity that hosts the pages, set by it while it lives. */
    public static Activity activity;
    private static final ArrayList<Waiting> waiting = new ArrayList<>();
    private static final HashMap<Integer, IOnActivityResult> resultHandlers = new HashMap<>();
    private static Exception lastException;

    public HashMap<String, Method> htSubs;
    public final Object eventsTarget;
    public final String className;
    public final Context context;
    public BA processBA;
    public Service service;

    /**
     * This stub ignores the three middle arguments. The tool's runtime keeps the layout and the
     * shared process BA passed there.
     */
    public BA(Context context, Object notUsed1, Object notUsed2, Object notUsed3, String className) {
        this.context = context;
        if (applicationContext == null) applicationContext = context.getApplicationContext();
        this.eventsTarget = null;
        this.className = className;
        if (className.endsWith(".starter")) starterBA = this;
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public static class SharedProcessBA {
        public enum ModuleType {ACTIVITY, CLASS, SERVICE, RECEIVER}
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    /** A sub that can wait: the generated code keeps its place in state and catchState. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    private static final class Waiting {
        final String event;
        final BA ba;
        final ResumableSub sub;
        final Object sender;

        Waiting(String event, BA ba, ResumableSub sub, Object sender) {
            this.event = event;
            this.ba = ba;
            this.sub = sub;
            this.sender = sender;
        }
    }

    private static Object unwrap(Object o) {
        return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    /** Parks a sub until this BA raises the event, from the given sender or from any sender when it is null. */
    public static void waitFor(String event, BA ba, ResumableSub sub, Object sender) {
        String name = event.toLowerCase(Locale.ROOT);
        synchronized (waiting) {
            for (Iterator<Waiting> it = waiting.iterator(); it.hasNext(); ) {
                if (it.next().sub == sub) it.remove();
            }
            waiting.add(new Waiting(name, ba, sub, unwrap(sender)));
        }
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getMethods()) {
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(Locale.ROOT));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Resumes the sub that waits for this event from this sender (or, when it waits for any sender, on this BA). */
    public static boolean resumeWaiting(BA ba, Object sender, String event, Object[] params) {
        String name = event.toLowerCase(Locale.ROOT);
        Object from = unwrap(sender);
        Waiting found = null;
        synchronized (waiting) {
            for (Waiting w : waiting) {
                if (w.event.equals(name) && (w.sender == null ? w.ba == ba : w.sender == from)) {
                    found = w;
                    break;
                }
            }
            if (found != null) waiting.remove(found);
        }
        if (found == null) return false;
        try {
            found.sub.resume(found.ba, params);
        } catch (Throwable t) {
            fail(t);
        }
        return true;
    }

    private static void fail(Throwable t) {
        if (t instanceof InvocationTargetException) t = t.getCause();
        if (!handleUncaught(t)) throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    /**
     * This stub ignores allowDuringPause and raises events even while an activity is paused. The
     * tool's runtime skips such an event unless allowDuringPause is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
                              Object... params) {
        if (resumeWaiting(this, sender, event, params)) return null;
        String name = event.toLowerCase(Locale.ROOT);
        try {
            senderHolder.set(sender);
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(name, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs == null ? null : htSubs.get(name);
            if (m == null) {
                if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + name + " was not found.");
                return null;
            }
            return m.invoke(eventsTarget, params);
        } catch (Throwable t) {
            fail(t);
            return null;
        }
    }

    /** Hands an error that left an event sub to the starter's Application_Error, as the tool does. */
    private static boolean handlingError;

    public static boolean handleUncaught(Throwable t) {
        if (handlingError || starterBA == null || !starterBA.subExists("application_error")) return false;
        Log.e("B4A", "uncaught error", t);
        Exception e = t instanceof Exception ? (Exception) t : new RuntimeException(t);
        lastException = e;
        anywheresoftware.b4a.objects.B4AException error = new anywheresoftware.b4a.objects.B4AException();
        error.setObject(e);
        handlingError = true;
        try {
            starterBA.raiseEvent(null, "application_error", error, Log.getStackTraceString(t));
        } finally {
            handlingError = false;
        }
        return true;
    }

    /** Raises the event later on the main thread. */
    public void raiseEventFromDifferentThread(Object sender, String event, Object... params) {
        post(() -> raiseEvent(sender, event, params), 0);
    }

    /** Runs a sub's next step later on the main thread; an error is handled as in an event sub. */
    public interface Step {
        void run() throws Exception;
    }

    public static void post(Step r, long delay) {
        handler.postDelayed(() -> {
            try {
                r.run();
            } catch (Throwable t) {
                fail(t);
            }
        }, delay);
    }

    public static void resumeLater(BA ba, ResumableSub sub, Object[] result, long delay) {
        post(() -> sub.resume(ba, result), delay);
    }

    /** The BA that receives events and calls for a module: a class instance's own, or the static processBA of an
     *  activity, service or receiver (a receiver that has not run yet receives an intent first). */
    public static BA of(Object module) throws Exception {
        if (module instanceof B4AClass) return ((B4AClass) module).getBA();
        Class<?> cls = (Class<?>) module;
        BA ba = (BA) cls.getField("processBA").get(null);
        if (ba == null && android.content.BroadcastReceiver.class.isAssignableFrom(cls)) {
            ((android.content.BroadcastReceiver) cls.getDeclaredConstructor().newInstance()).onReceive(applicationContext,
                    new Intent(applicationContext, cls));
            ba = (BA) cls.getField("processBA").get(null);
        }
        return ba;
    }

    public BA getActivityBA() {
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The pages hear of pauses through b4xpages (B4XPage_Background / Foreground). */
    public void setActivityPaused(boolean paused) {
    }

    public Object runHook(String name, Object target, Object[] args) {
        return null;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    public void startActivityForResult(IOnActivityResult handler, Intent intent) {
        int code;
        synchronized (resultHandlers) {
            code = resultHandlers.size() + 1;
            resultHandlers.put(code, handler);
        }
        activity.startActivityForResult(intent, code);
    }

    /** Called by the host activity with the result of an activity started by startActivityForResult. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult h;
        synchronized (resultHandlers) {
            h = resultHandlers.remove(requestCode);
        }
        if (h != null) h.ResultArrived(resultCode, data);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String NumberToString(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
    }

    public static String NumberToString(float f) {
        return NumberToString((double) f);
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    public static String NumberToString(long l) {
        return String.valueOf(l);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        return (long) Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    /** The position of the first value equal to o (numbers compare by value), or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number
                    ? ((Number) o).doubleValue() == ((Number) v).doubleValue() : String.valueOf(o).equals(String.valueOf(v))) {
                return i;
            }
        }
        return -1;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** "[field=value, ...]" of a Type's public fields, as the tool prints its types. */
    public static String TypeToString(Object o, boolean offset) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }
}
