/*
 * Base class for the app tests on Robolectric. Before each test it uses reflection to reset the
 * static fields of the app modules and of the runtime that would otherwise carry one test's state
 * into the next. It also fixes the date and time formats. Its helpers start the app as the system
 * does, mark a user as returning, and advance the looper. They also read started intents and
 * dialogs, and collect visible texts.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android does, each test in a new process: the process-wide state that one test leaves (static
 * fields of the modules and of the runtime) is cleared first. DateTime reads Robolectric's clock, which a test sets
 * with {@link #today}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"anywheresoftware.b4a.keywords"})
public abstract class AppTest {
    @Before
    public void newProcess() throws Exception {
        set(BA.class, "applicationContext", null);
        set(BA.class, "starterBA", null);
        set(BA.class, "activity", null);
        // Collections are emptied in place, keeping the same object that other code may hold.
        clear(BA.class, "waiting");
        clear(BA.class, "resultHandlers");
        set(starter.class, "processBA", null);
        set(starter.class, "mostCurrent", null);
        set(main.class, "processGlobalsRun", false);
        set(main.class, "processBA", null);
        set(main.class, "mostCurrent", null);
        set(firebasemessaging.class, "processBA", null);
        set(firebasemessaging.class, "firstTime", true);
        set(b4xpages.class, "manager", null);
        set(anywheresoftware.b4a.phone.Phone.LogCat.class, "echoBA", null);
        clear(anywheresoftware.b4a.objects.BillingClientWrapper.class, "products");
        clear(anywheresoftware.b4a.objects.BillingClientWrapper.class, "purchases");
        clear(anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper.class, "topics");
        // Fixed formats keep date and time strings the same in every test, whatever an earlier
        // test set.
        DateTime.setDateFormat("MM/dd/yyyy");
        DateTime.setTimeFormat("HH:mm:ss");
    }

    private static Field field(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        // setAccessible lets private and package-private fields be read and written.
        f.setAccessible(true);
        return f;
    }

    private static void set(Class<?> cls, String name, Object value) throws Exception {
        field(cls, name).set(null, value);
    }

    private static void clear(Class<?> cls, String name) throws Exception {
        // Anything that is not a Collection is cast to Map, so a null or other value throws.
        Object o = field(cls, name).get(null);
        if (o instanceof Collection) ((Collection<?>) o).clear();
        else ((Map<?, ?>) o).clear();
    }

    /** Sets the clock to 10:00 on that day; the clock only moves forward, so a test goes from date to later date. */
    protected static void today(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, hence month - 1. Seconds are set to 0, but the milliseconds
        // keep the current value.
        c.set(year, month - 1, day, 10, 0, 0);
        // A false return fails the test at once instead of letting it run on the wrong day.
        if (!SystemClock.setCurrentTimeMillis(c.getTimeInMillis())) throw new IllegalStateException("the clock only moves forward");
    }

    /** Creates and starts the starter service, then launches main, and lets the main looper run; the day is the one
     *  the test set, or else 15/12/2026. */
    protected static main startApp() {
        // A clock still under 30 years of ticks since the epoch means no test has set a day, so
        // the default one is used.
        if (DateTime.getNow() < DateTime.TicksPerDay * 365 * 30) today(2026, 12, 15);
        // The service is created and started before the activity is built.
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        main activity = Robolectric.buildActivity(main.class).setup().get();
        idle();
        return activity;
    }

    /** A user who went through the onboarding before: the app's store says so. The store is returned for more. */
    protected static keyvaluestore returningUser() throws Exception {
        keyvaluestore kv = new keyvaluestore();
        // The store is opened in the application's files folder and written before launch, so the
        // app finds the flag when it starts.
        kv._initialize(null, RuntimeEnvironment.getApplication().getFilesDir().getPath(), "");
        kv._put("show_onboard", true);
        return kv;
    }

    protected static main startReturningUser() throws Exception {
        // The store is not needed here, only the flag written into it.
        returningUser();
        return startApp();
    }

    protected static Intent started() {
        // Null when no started activity is left in the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    protected static void idle() {
        // Two seconds of virtual time run posts delayed up to that long; longer delays need their
        // own idleFor, as in AdsTest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The texts of the visible text views under v, in order. */
    protected static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        collect(v, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Unlike RunApp's printer, empty texts are kept, so an index counts every visible text
        // view.
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    /** The first visible view under v whose text is the given one. */
    protected static TextView withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // Depth-first with children in order, matching the whole text exactly, newlines included.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
