/*
 * The launcher activity, which sets up the B4A runtime and hands the screen to b4xpages. The order
 * in onCreate matters. First it registers itself as the current activity and builds processBA.
 * Then it runs the modules' process globals once per process, and last it starts the pages in a
 * FrameLayout that fills the window. Lifecycle callbacks, results and permission answers are
 * passed on to b4xpages or BA. The static mostCurrent and processBA are shared with the rest of
 * the app and with the ad listener.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

import java.nio.charset.StandardCharsets;

/**
 * The launcher activity. It hosts the B4XPages: b4xmainpage is its first page, and the back key, activity results,
 * permission results and the background/foreground changes are handed on to the pages.
 */
public class main extends Activity {
    /**
     * The live instance. onDestroy clears it only when no newer instance has replaced it.
     */
    public static main mostCurrent;
    public static BA processBA;
    /**
     * Process-wide, so a recreated activity does not run the globals again.
     */
    private static boolean processGlobalsRun;

    public static Class<?> getObject() {
        return main.class;
    }

    /** Hidden strings stay as the code holds them: the bytes are returned as they stand, nothing is decoded. */
    public static String decodeText(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decodeString(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** Runs each module's Process_Globals once per process. */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun) {
            return;
        }
        processGlobalsRun = true;
        try {
            // The modules run in this order. The flag is already set, so if one throws, the rest
            // are skipped and later calls do not retry.
            for (Class<?> module : new Class<?>[]{starter.class, funcoes.class, cholidays.class, firebasemessaging.class}) {
                module.getMethod("_process_globals").invoke(null);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        BA.activity = this;
        // Each onCreate builds a new BA, so after recreate processBA belongs to the new instance.
        processBA = new BA(this, null, null, getPackageName(), getPackageName() + ".main");
        processBA.loadHtSubs(main.class);
        initializeProcessGlobals();
        FrameLayout content = new FrameLayout(this);
        setContentView(content);
        try {
            b4xpages.start(this, content, new b4xmainpage());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the activity here; what happens is left to
        // b4xpages.
        b4xpages.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        BA.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // Each permission is reported on its own as granted or not, pairing the two arrays by
            // index.
            b4xpages.onPermissionResult(permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        processBA.setActivityPaused(true);
        b4xpages.onBackground(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // BA.activity is set again on resume so that it points at the activity in front after
        // another activity was shown.
        BA.activity = this;
        processBA.setActivityPaused(false);
        b4xpages.onBackground(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance registered if one has already replaced this one.
        if (mostCurrent == this) {
            mostCurrent = null;
            BA.activity = null;
        }
    }

    /** Restart_Activity: the activity is built again, and with it every page. */
    public static String _restart_activity() {
        if (mostCurrent != null) {
            // recreate runs onCreate again. processGlobalsRun stays true, so only the runtime
            // object and the pages are rebuilt.
            mostCurrent.recreate();
        }
        return "";
    }

    /** Hears a native-ad loader (pagemain's LoadNativeAd builds it by reflection with the ad's name) and raises
     *  <name>_ReceiveAd or <name>_FailedToReceiveAd(error code) on this activity's BA. */
    public static class MyAdListener extends com.google.android.gms.ads.AdListener {
        private final String eventName;

        public MyAdListener(String adName) {
            // Lower-casing uses the root locale, so the event name matches sub names whatever the
            // device language, for example on a Turkish device with its dotless i.
            eventName = adName.toLowerCase(java.util.Locale.ROOT);
        }

        @Override
        public void onAdLoaded() {
            processBA.raiseEvent(this, eventName + "_receivead");
        }

        @Override
        public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
            // The error code is passed on as a string.
            processBA.raiseEvent(this, eventName + "_failedtoreceivead", BA.NumberToString(error.getCode()));
        }
    }
}
