// Replacement of the Phone library (not its maker's code): device facts from android.os.Build and the system settings,
// a browser intent, and a reader of the app's own log.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The Phone library's Phone also has SetScreenOrientation, SetMute and more, which are absent
 * here.
 */
public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    /** A secure setting (e.g. "android_id") or else a system setting of that name; null when neither exists. */
    public static String GetSettings(String name) {
        ContentResolver cr = BA.applicationContext.getContentResolver();
        String value = Settings.Secure.getString(cr, name);
        return value != null ? value : Settings.System.getString(cr, name);
    }

    public static class PhoneIntents {
        /** An intent that opens the address in the browser. */
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }

    /** Reads the app's own log with the logcat command on a background thread and raises
     *  <event>_LogCatData(byte[] buffer, int length) on the main thread for each block read. Where the log can't be
     *  read (no logcat command, as on a test machine) a plain stand-in raises it instead with each line the app logs
     *  through Common.Log / LogImpl. One reader runs per process. */
    public static class LogCat {
        private static Process running;
        private static BA echoBA;
        private static LogCat echoTo;
        private static String echoEvent;

        public void LogCatStart(BA ba, String[] args, String eventName) {
            LogCatStop();
            ArrayList<String> command = new ArrayList<>();
            command.add("logcat");
            command.addAll(Arrays.asList(args));
            String event = eventName + "_LogCatData";
            Process p;
            try {
                p = new ProcessBuilder(command).redirectErrorStream(true).start();
            } catch (IOException e) {
                Log.w("B4A", "the log can't be read: " + e.getMessage() + "; the app's own log lines are handed on");
                echoBA = ba;
                echoTo = this;
                echoEvent = event;
                return;
            }
            running = p;
            Thread reader = new Thread(() -> {
                byte[] buffer = new byte[8192];
                try (InputStream in = p.getInputStream()) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        ba.raiseEventFromDifferentThread(this, event, Arrays.copyOf(buffer, n), n);
                    }
                } catch (IOException e) {
                    // the process was stopped
                }
            }, "LogCat");
            reader.setDaemon(true);
            reader.start();
        }

        /** Stops the running reader, if any. */
        public static void LogCatStop() {
            if (running != null) running.destroy();
            running = null;
            echoBA = null;
        }

        /** The stand-in's part: hands a line the app logs to the reader started where the log can't be read, later on
         *  the main thread; a line still on its way when that reader stops is dropped. */
        public static void echo(String line) {
            BA ba = echoBA;
            if (ba == null) return;
            LogCat reader = echoTo;
            String event = echoEvent;
            byte[] data = (line + "\n").getBytes(StandardCharsets.UTF_8);
            BA.post(() -> {
                if (echoBA == ba) ba.raiseEvent(reader, event, data, data.length);
            }, 0);
        }
    }
}
