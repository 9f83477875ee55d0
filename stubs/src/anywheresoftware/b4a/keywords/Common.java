// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): the language's keywords (logs, units,
// dialogs, bitmaps, Sleep / Wait For, CallSub).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

public class Common {
    public static final Object Null = null;
    public static final boolean True = true;
    public static final boolean False = false;
    public static final String CRLF = "\n";
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final Colors Colors = null;
    public static final File File = null;
    public static final DateTime DateTime = null;
    public static final TypefaceWrapper Typeface = null;
    public static final DialogResponse DialogResponse = null;
    public static final B4AApplication Application = null;
    public static final Bit Bit = null;
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    /**
     * The id and color arguments are ignored in this stub; B4A's own runtime uses the color when
     * it shows the line in the IDE log, and here the message only goes to the Android log and to
     * LogCat.echo.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
        anywheresoftware.b4a.phone.Phone.LogCat.echo(message);
    }

    public static void Log(String message) {
        Log.i("B4A", message);
        anywheresoftware.b4a.phone.Phone.LogCat.echo(message);
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * Density);
    }

    private static DisplayMetrics metrics(BA ba) {
        Context c = BA.activity != null ? BA.activity : BA.applicationContext;
        return c.getResources().getDisplayMetrics();
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (metrics(ba).widthPixels * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (metrics(ba).heightPixels * percent / 100);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics(ba);
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions,
                                       boolean groupingUsed) {
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        nf.setMinimumFractionDigits(minimumFractions);
        nf.setGroupingUsed(groupingUsed);
        return nf.format(number);
    }

    public static String SmartStringFormatter(String format, Object value) {
        if ("date".equalsIgnoreCase(format)) return anywheresoftware.b4a.keywords.DateTime.Date(BA.ObjectToLongNumber(value));
        if ("time".equalsIgnoreCase(format)) return anywheresoftware.b4a.keywords.DateTime.Time(BA.ObjectToLongNumber(value));
        if (value instanceof Number) return BA.NumberToString(((Number) value).doubleValue());
        return String.valueOf(value);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(new java.util.ArrayList<>(Arrays.asList(array)));
        return list;
    }

    public static Map createMap(Object[] keysAndValues) {
        Map map = new Map();
        map.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2) map.Put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    private static Context uiContext() {
        return BA.activity != null ? BA.activity : BA.applicationContext;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts an activity given as an Intent, as a class or as a module with getObject(). */
    public static void StartActivity(BA ba, Object activity) throws Exception {
        Context c = uiContext();
        Intent intent;
        if (activity instanceof Intent) {
            intent = (Intent) activity;
        } else {
            Class<?> cls = activity instanceof Class ? (Class<?>) activity : activity.getClass();
            intent = new Intent(c, cls);
        }
        if (!(c instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, false);
    }

    /** Shows a dialog; the pressed button (DialogResponse) is raised as msgbox_result on ba. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                      String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        AlertDialog.Builder b = new AlertDialog.Builder(uiContext()).setMessage(message).setTitle(title)
                .setCancelable(cancelable);
        if (icon != null && icon.IsInitialized()) b.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), icon.getObject()));
        // Every msgbox_result here is raised with a null sender. B4A's runtime uses the returned
        // dialog object as the sender, which is what Wait For (returned object) Msgbox_Result
        // relies on.
        if (positive.length() > 0) b.setPositiveButton(positive, (d, w) -> ba.raiseEvent(null, "msgbox_result", w));
        if (cancel.length() > 0) b.setNeutralButton(cancel, (d, w) -> ba.raiseEvent(null, "msgbox_result", w));
        if (negative.length() > 0) b.setNegativeButton(negative, (d, w) -> ba.raiseEvent(null, "msgbox_result", w));
        b.setOnCancelListener(d -> ba.raiseEvent(null, "msgbox_result", anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL));
        AlertDialog dialog = b.create();
        dialog.show();
        return dialog;
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(uiContext());
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
            throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeSample(dir, fileName, maxWidth, maxHeight);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
                                                               boolean keepAspectRatio) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeResize(dir, fileName, width, height, keepAspectRatio);
        return b;
    }

    /** The value a resumable sub returns to the sub that waits for it with Wait For (... Complete). */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        BA.waitFor(event, ba, sub, sender);
    }

    public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
        BA.resumeLater(ba, sub, null, Math.max(0, milliseconds));
    }

    /** Ends the sub: whoever waits for it gets "complete" with the value, after the current event. */
    public static void ReturnFromResumableSub(BA.ResumableSub sub, Object value) {
        BA.post(() -> BA.resumeWaiting(null, sub, "complete", new Object[]{value}), 0);
    }

    public static Object CallSubNew(BA ba, Object module, String sub) throws Exception {
        return BA.of(module).raiseEvent(null, sub);
    }

    public static void CallSubDelayed(BA ba, Object module, String sub) {
        CallSubDelayed3(ba, module, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg) {
        CallSubDelayed3(ba, module, sub, new Object[]{arg});
    }

    private static void CallSubDelayed3(BA ba, Object module, String sub, Object[] args) {
        BA.post(() -> {
            BA target = BA.of(module);
            if (target != null) target.raiseEvent(null, sub, args);
        }, 0);
    }
}
