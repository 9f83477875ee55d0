/*
 * Runs as the app's Android starter service and holds process-wide state that other modules read
 * through the static fields and through mostCurrent. onCreate builds the shared BA context once
 * per process and raises service_create, which lands in _service_create. _service_create
 * initializes helpers, the billing client, log capture and the pack lists, and starts
 * RestorePurchases. RestorePurchases connects to billing, queries subscriptions, passes matching
 * purchases to HandleSubsPurchase and then runs GetInventoryInformation to load plan prices. A
 * purchase that verifies sets the subscription flags and writes a record file named after
 * _deviceid in the internal folder, which later runs check or delete.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.stickerbook.StickerContentProvider;

import java.lang.reflect.Method;

public class starter extends Service {
    /**
     * Key passed to VerifyPurchase in HandleSubsPurchase; its value is set in _process_globals.
     */
    public static String _billing_key = "";
    /**
     * One of four subscription flags (with _sb_cp, _purchasecount and _subscriptionactive) that
     * _confirmaassinatura sets together and _limpaassinatura clears together.
     */
    public static boolean _fl_v;
    public static CanvasWrapper.BitmapWrapper _img_bmp;
    public static boolean _recarrega_ad250;
    public static boolean _sb_cp;
    /**
     * Product ids queried by GetInventoryInformation and matched against each restored purchase in
     * RestorePurchases; _sku_id4 below plays the same role.
     */
    public static String _sku_id2 = "";
    public static String _sku_id4 = "";
    public static fileprovider _fileprovider;
    public static keyvaluestore _keyvaluestore;
    /**
     * Rolling text buffer: logcat output is appended by _logcat_logcatdata and trimmed there, and
     * _application_error appends the crash stack trace before opening the msgerro screen.
     */
    public static StringBuilderWrapper _logbuffer;
    public static String _protectedtext = "";
    public static List _packinfo;
    public static FirebaseAnalyticsWrapper _analytics;
    /**
     * Set to 1 by _confirmaassinatura and back to 0 by _limpaassinatura; other modules can read it
     * to decide whether the subscription is active.
     */
    public static int _subscriptionactive;
    /**
     * Written as the first line of the record file by _write_asn, so a confirmed subscription
     * stores 1 and a cleared one 0.
     */
    public static int _purchasecount;
    /**
     * File name of the subscription record in the internal folder; filled in by _service_create
     * from funcoes._get_device_id and used by every exists, write and delete check.
     */
    public static String _deviceid = "";
    /**
     * Used with funcoes.xorText to transform the timestamp written by _write_asn and to turn the
     * stored file back into readable text on developer devices.
     */
    public static String _secretkey = "";
    public static int _selectedpack;
    public static List _packnames;
    public static String _semestralprice = "";
    public static BillingClientWrapper _billingclient;
    public static int _ad250time;
    public static int _ad250age;
    public static String _temptext = "";
    public static String _temptexttwo = "";
    public static String _packzippassword = "";
    public static String _monthlyprice = "";
    public static String _monthlyplanname = "";
    public static String _semestralplanname = "";
    /**
     * Filled by GetInventoryInformation once both plans come back; the monthly map gets title,
     * description, price and sku, the six-month map also gets name and product_id.
     */
    public static Map _monthlyproductmap;
    public static Map _semestralproductmap;
    public static B4XViewWrapper.XUI _xui;
    public static adshelper _ads;
    public static Phone.LogCat _logcat;
    /**
     * Latest service instance; static methods reach the other modules (_funcoes, _main, _msgerro
     * and so on) through its fields, so they assume onCreate has already run.
     */
    static starter mostCurrent;
    /**
     * Shared runtime context for the process; created only on the first onCreate and kept across
     * later service instances, so the static state survives a service restart.
     */
    public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public funcoes _funcoes = null;
    public firebasemessaging _firebasemessaging = null;
    public cholidays _cholidays = null;
    public lg _lg = null;
    public msgerro _msgerro = null;
    public scalexy _scalexy = null;
    public b4xpages _b4xpages = null;

    /**
     * Returns the class object that other modules pass when they start this service or queue calls
     * to it.
     */
    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process setup runs once: a recreated service finds processBA already set and skips
        // straight to binding the new instance.
        if (starter.processBA == null) {
            if (BA.isShellModeRuntimeCheck(starter.processBA = new BA(this, null, null,
                    "br.com.as2.aplicativos.stickersgratidao", "br.com.as2.aplicativos.stickersgratidao.starter"))) {
                starter.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls main.initializeProcessGlobals through reflection so the static fields of
                // every module get their first values before any event runs; any failure is
                // rethrown unchecked and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                        .invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's methods by event name; raiseEvent and handleStart look them
            // up here, so it must run before the first event is raised.
            starter.processBA.loadHtSubs(getClass());
            ServiceHelper.init();
        }
        // Each service instance gets its own ServiceHelper, while processBA keeps pointing at the
        // newest instance through the service field.
        _service = new ServiceHelper(this);
        starter.processBA.service = this;
        if (BA.isShellModeRuntimeCheck(starter.processBA)) {
            BA processBA = starter.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "br.com.as2.aplicativos.stickersgratidao.starter",
                    processBA, _service, Common.Density);
        }
        starter.processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Dispatches to _service_create, which performs all the app-level setup.
        starter.processBA.raiseEvent(null, "service_create");
        starter.processBA.runHook("oncreate", this, null);
        // When the starter helper reports that this creation should not proceed, the service stops
        // itself right after setup; the static state it built stays in place.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Legacy start path; it forwards to onStartCommand with zero flags and start id so both
        // paths share one handler.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // The helper either runs handleStart now or returns false; in the false case the start is
        // queued below and replayed later.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                starter.this.handleStart(intent);
            }
        })) {
            // Queued start: it clears the paused flag, raises service_create again, then runs
            // handleStart with the same intent and removes itself from the queue.
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    starter.processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    starter.processBA.raiseEvent(null, "service_create");
                    starter.this.handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
        // Not sticky: after the system kills the process the service is not recreated until
        // something starts it again.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Forwards the task-removed callback to _service_taskremoved, which does nothing.
        processBA.raiseEvent(null, "service_taskremoved");
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        // Looks up service_start among the registered methods; with none registered the start
        // intent is ignored.
        Method method = processBA.htSubs.get("service_start");
        if (method != null) {
            // A handler that takes a parameter receives the start intent wrapped by the helper,
            // while a handler without parameters is called bare; _service_start takes one, so the
            // wrapped form is used here.
            if (method.getParameterTypes().length > 0) {
                IntentWrapper wrapper = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", wrapper);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

    @Override
    public void onTimeout(int startId) {
        BA.LogInfo("** Service (starter) Timeout **");
        // The start id is packed into a Map under the key StartId because the raised event carries
        // a single map argument.
        Map map = new Map();
        map.Initialize();
        map.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing is released here, so processBA, the billing client, the log capture and all
        // static fields outlive the service object.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    /**
     * Process-wide crash handler: it records the time, lets funcoes handle the error, waits, stops
     * log capture, appends the stack trace to _logbuffer and opens the msgerro screen, which can
     * then show the collected text.
     */
    public static boolean _application_error(B4AException error, String stackTrace) throws Exception {
        Common.LogImpl("", "Time error: " + Common.SmartStringFormatter("time", DateTime.getNow()), 0);
        mostCurrent._funcoes._handleerror(processBA);
        // Sleeps the current thread for 500 ms through reflection on Thread.sleep; log capture
        // keeps running during that pause and is stopped only afterwards.
        new JavaObject().InitializeStatic("java.lang.Thread").RunMethod("sleep", new Object[]{500L});
        Phone.LogCat.LogCatStop();
        _logbuffer.Append(stackTrace);
        Common.StartActivity(processBA, mostCurrent._msgerro.getObject());
        return true;
    }

    /**
     * Callback for purchases made while the app runs; on a failed result the list is ignored and
     * nothing changes.
     */
    public static String _billing_purchasesupdated(BillingClientWrapper.BillingResultWrapper result, List purchases)
            throws Exception {
        if (result.getIsSuccess()) {
            new BillingClientWrapper.PurchaseWrapper();
            int size = purchases.getSize();
            for (int i = 0; i < size; i++) {
                BillingClientWrapper.PurchaseWrapper purchase = AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(),
                        (Purchase) purchases.Get(i));
                if (mostCurrent._funcoes._check_device_developer(processBA)) {
                    Common.LogImpl("", "" + purchase.getSku(), Colors.Cyan);
                }
                // Only products whose id starts with assin count as subscriptions; any other
                // product is just logged.
                if (purchase.getSku().startsWith("assin")) {
                    // Starts HandleSubsPurchase, which returns at its first wait, so the toast and
                    // the queued restart below follow right away while verification and
                    // acknowledgement may still be running.
                    _handlesubspurchase(purchase);
                    Common.ToastMessageShow(BA.ObjectToCharSequence("Assinatura efetuada com sucesso!\nO aplicativo ser\u00e1 REINICIADO para aplicar as altera\u00e7\u00f5es."),
                            true);
                    // Restart_Activity in main is queued rather than called, so it runs after this
                    // callback returns.
                    Common.CallSubDelayed(processBA, mostCurrent._main.getObject(), "Restart_Activity");
                } else {
                    Common.LogImpl("", "#-x43, Unexpected product...", 0);
                }
            }
        }
        return "";
    }

    public static String _confirmaassinatura() throws Exception {
        if (mostCurrent._funcoes._check_device_developer(processBA)) {
            Common.LogImpl("", "(DEV) ConfirmaAssinatura", Colors.Cyan);
        }
        // Sets all four subscription flags to their active values before the record file is
        // written.
        _sb_cp = true;
        _purchasecount = 1;
        _fl_v = true;
        _subscriptionactive = 1;
        // Passing true writes the record file only when none exists yet, so an existing record
        // keeps its earlier timestamp.
        _purchased_subsc(true);
        return "";
    }

    public static void _getinventoryinformation() throws Exception {
        // Starts the price lookup; resume runs until the first WaitFor and returns, and the rest
        // continues when the billing event arrives.
        new ResumableSub_GetInventoryInformation(null).resume(processBA, null);
    }

    public static void _handlesubspurchase(BillingClientWrapper.PurchaseWrapper purchase) throws Exception {
        // Starts verification for one purchase with no parent instance; the purchase is held by
        // the resumable object until it finishes.
        new ResumableSub_HandleSubsPurchase(null, purchase).resume(processBA, null);
    }

    public static String _limpaassinatura() throws Exception {
        if (mostCurrent._funcoes._check_device_developer(processBA)) {
            Common.LogImpl("", "(DEV) LimpaAssinatura", Colors.Green);
        }
        // Resets the four flags only; the record file is left alone, and RestorePurchases deletes
        // it separately just before calling this.
        _sb_cp = false;
        _purchasecount = 0;
        _fl_v = false;
        _subscriptionactive = 0;
        return "";
    }

    public static String _logcat_logcatdata(byte[] buffer, int length) throws Exception {
        try {
            // Each chunk is decoded as UTF-8 using only the first length bytes of the buffer.
            _logbuffer.Append(Common.BytesToString(buffer, 0, length, "utf8"));
            // keep only the most recent part of the captured log
            if (_logbuffer.getLength() > 4000) {
                // Example: with 3,900 characters buffered, a 200-character chunk makes 4,100,
                // which exceeds 4,000, so the first 1,100 are removed and the last 3,000 remain.
                _logbuffer.Remove(0, _logbuffer.getLength() - 3000);
            }
        } catch (Exception e) {
            // A failure here is logged and shown as a toast instead of being thrown, so log
            // capture keeps delivering data.
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(processBA)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar logs de erros!"), false);
        }
        return "";
    }

    /**
     * Gives every process global its starting value; the wrapper objects created here stay
     * uninitialized until _service_create calls Initialize on them.
     */
    public static String _process_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _keyvaluestore = new keyvaluestore();
        _logbuffer = new StringBuilderWrapper();
        _logcat = new Phone.LogCat();
        // Several texts below come from main.decodeText with a numeric argument; their values are
        // not visible in this file.
        _protectedtext = main.decodeText(new byte[]{}, 380026);
        _fileprovider = new fileprovider();
        _analytics = new FirebaseAnalyticsWrapper();
        _fl_v = false;
        _subscriptionactive = 0;
        _sku_id2 = main.decodeText(new byte[]{}, 557630);
        _sku_id4 = main.decodeText(new byte[]{},
                760923);
        _sb_cp = false;
        _purchasecount = 0;
        _deviceid = "";
        _secretkey = main.decodeText(new byte[]{}, 16409);
        // The selected pack starts at 1 each time the process starts.
        _selectedpack = 1;
        _packnames = new List();
        _packinfo = new List();
        _billingclient = new BillingClientWrapper();
        _billing_key = main.decodeText(new byte[]{}, 400181);
        _recarrega_ad250 = false;
        _ad250time = 0;
        _ad250age = 0;
        _temptext = "";
        _temptexttwo = "";
        _img_bmp = new CanvasWrapper.BitmapWrapper();
        _packzippassword = main.decodeText(new byte[]{}, 710597);
        _ads = new adshelper();
        _monthlyprice = "";
        _semestralprice = "";
        _monthlyplanname = "";
        _semestralplanname = "";
        _monthlyproductmap = new Map();
        _semestralproductmap = new Map();
        return "";
    }

    /**
     * Keeps the record file in step with the subscription state: true creates the file when
     * absent, false deletes it when present; the existence checks are logged in both branches.
     */
    public static String _purchased_subsc(boolean purchased) throws Exception {
        if (mostCurrent._funcoes._check_device_developer(processBA)) {
            Common.LogImpl("", "(DEV) Purchased_Subs: " + BA.ObjectToString(purchased), -5374161);
        }
        if (purchased) {
            Common.LogImpl("", BA.ObjectToString(Common.File.Exists(Common.File.getDirInternal(), _deviceid)), 0);
            if (!Common.File.Exists(Common.File.getDirInternal(), _deviceid)) {
                _write_asn();
            }
        } else {
            String exists = BA.ObjectToString(Common.File.Exists(Common.File.getDirInternal(), _deviceid));
            Common.LogImpl("", exists, Colors.Gray);
            if (Common.File.Exists(Common.File.getDirInternal(), _deviceid)) {
                Common.File.Delete(Common.File.getDirInternal(), _deviceid);
            }
            Common.LogImpl("", "_dlass", 0);
        }
        return "";
    }

    public static void _restorepurchases() throws Exception {
        // Starts the restore flow with no parent instance; like the other resumables it returns to
        // the caller at its first wait.
        new ResumableSub_RestorePurchases(null).resume(processBA, null);
    }

    public static String _service_create() throws Exception {
        // Setup order matters: the key-value store uses the XUI default folder after
        // SetDataFolder, and the billing client must be initialized before RestorePurchases
        // connects with it.
        _fileprovider._initialize(processBA);
        _xui.SetDataFolder("");
        _keyvaluestore._initialize(processBA, _xui.getDefaultFolder(), "");
        _analytics.Initialize();
        _ads._initialize(processBA);
        // The billing prefix routes its events to the _billing_ methods of this class, which is
        // why the WaitFor calls below wait on billing_connected and the other billing_ names.
        _billingclient.Initialize(processBA, "billing");
        // RestorePurchases returns at its first WaitFor, so _deviceid is assigned on the next line
        // before the restore flow resumes and uses it, provided the connection result arrives on a
        // later pass of the message loop.
        _restorepurchases();
        _deviceid = mostCurrent._funcoes._get_device_id(processBA);
        if (mostCurrent._funcoes._check_device_developer(processBA)) {
            Common.LogImpl("", "" + _deviceid, 0);
            // Developer devices also log the raw stored record and its xorText transform with
            // _secretkey for inspection.
            if (Common.File.Exists(Common.File.getDirInternal(), _deviceid)) {
                String stored = Common.File.ReadString(Common.File.getDirInternal(), _deviceid);
                Common.LogImpl("", stored, 0);
                String transformed = mostCurrent._funcoes.xorText(processBA, stored, _secretkey);
                Common.LogImpl("", transformed, Colors.Magenta);
            }
        }
        // Clears old entries through lg, then resets the buffer before starting capture so only
        // lines from this run are kept.
        mostCurrent._lg._logclearall(processBA);
        _logbuffer.Initialize();
        // Capture data is delivered to _logcat_logcatdata because of the logcat event prefix.
        _logcat.LogCatStart(processBA, new String[]{"", "", "", ""}, "logcat");
        // The list is initialized and cleared before filling, so a second service_create (from a
        // queued start) rebuilds the same list instead of appending to it.
        _packnames.Initialize();
        _packnames.Clear();
        // Names are appended in display order and duplicates are kept; after the last Add the list
        // holds 66 entries.
        _packnames.Add("Gratidão Gera Gratidão");
        _packnames.Add("Só Gratidão");
        _packnames.Add("Gratidão no Coração");
        _packnames.Add("Vida de Gratidão");
        _packnames.Add("Gratidão e Fé");
        _packnames.Add("Amor e Gratidão");
        _packnames.Add("Gratidão Todo Dia");
        _packnames.Add("Agradeço a Deus");
        _packnames.Add("Gratidão meu Deus");
        _packnames.Add("Paz e Gratidão");
        _packnames.Add("Gratidão Muda Tudo");
        _packnames.Add("Louvor e Gratidão");
        _packnames.Add("Gratidão a Cada Dia");
        _packnames.Add("Bençãos e Gratidão");
        _packnames.Add("Gratidão Sempre");
        _packnames.Add("Alegria e Gratidão");
        _packnames.Add("Gratidão por Tudo");
        _packnames.Add("Vida Abençoada");
        _packnames.Add("Gratidão na Alma");
        _packnames.Add("Agradeço Senhor");
        _packnames.Add("Gratidão Transforma");
        _packnames.Add("Sinto Gratidão");
        _packnames.Add("");
        _packnames.Add("Fé e Gratidão");
        _packnames.Add("Gratidão Diária");
        _packnames.Add("Mensagens de Gratidão");
        _packnames.Add("Gratidão Gera Gratidão");
        _packnames.Add("Só Gratidão");
        _packnames.Add("Gratidão no Coração");
        _packnames.Add("Vida de Gratidão");
        _packnames.Add("Gratidão e Fé");
        _packnames.Add("Amor e Gratidão");
        _packnames.Add("Gratidão Todo Dia");
        _packnames.Add("Agradeço a Deus");
        _packnames.Add("Gratidão meu Deus");
        _packnames.Add("Paz e Gratidão");
        _packnames.Add("Gratidão Muda Tudo");
        _packnames.Add("Louvor e Gratidão");
        _packnames.Add("Gratidão a Cada Dia");
        _packnames.Add("Bençãos e Gratidão");
        _packnames.Add("Gratidão Sempre");
        _packnames.Add("Alegria e Gratidão");
        _packnames.Add("Gratidão por Tudo");
        _packnames.Add("Vida Abençoada");
        _packnames.Add("Gratidão na Alma");
        _packnames.Add("Agradeço Senhor");
        _packnames.Add("Gratidão que Transforma");
        _packnames.Add("Sinto Gratidão");
        _packnames.Add("");
        _packnames.Add("Fé e Gratidão");
        _packnames.Add("Gratidão Diária");
        _packnames.Add("Mensagens de Gratidão");
        _packnames.Add("Graça e Gratidão");
        _packnames.Add("Páscoa de Gratidão");
        _packnames.Add("");
        _packnames.Add("");
        _packnames.Add("");
        _packnames.Add("");
        _packnames.Add("");
        _packnames.Add("");
        _packnames.Add("Gratidão a Deus");
        _packnames.Add("Mais Gratidão");
        _packnames.Add("Gratidão Demais");
        _packnames.Add("Gratidão Meu Pastor");
        _packnames.Add("Coração Grato");
        _packnames.Add("Gratidão que Ilumina");
        // Logs the final name count, 66 with the entries below.
        Common.LogImpl("", "tipos: " + BA.NumberToString(_packnames.getSize()), Colors.Magenta);
        _packinfo.Initialize();
        _packinfo.Clear();
        // Filled with 66 entries, the same count as _packnames, which the log line after the last
        // Add reports.
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        _packinfo.Add("");
        Common.LogImpl("", "tamanho: " + BA.NumberToString(_packinfo.getSize()), Colors.Magenta);
        // Queued instead of called, so the topic subscription in firebasemessaging runs after this
        // setup has finished.
        Common.CallSubDelayed(processBA, mostCurrent._firebasemessaging.getObject(), "SubscribeToTopics");
        return "";
    }

    public static String _service_destroy() throws Exception {
        return "";
    }

    public static String _service_start(IntentWrapper startingIntent) throws Exception {
        // Leaves foreground mode once the start has been handled.
        mostCurrent._service.StopAutomaticForeground();
        return "";
    }

    public static String _service_taskremoved() throws Exception {
        return "";
    }

    // Writes the subscription status and a transformed timestamp to a file named after the device id
    public static String _write_asn() throws Exception {
        if (mostCurrent._funcoes._check_device_developer(processBA)) {
            Common.LogImpl("", "(DEV) Write_Asn: " + _deviceid + " - " + BA.NumberToString(_purchasecount), -5374161);
        }
        File.TextWriterWrapper writer = new File.TextWriterWrapper();
        // Append is false, so each write replaces the previous record completely.
        writer.Initialize(Common.File.OpenOutput(Common.File.getDirInternal(), _deviceid, false).getObject());
        // The first line holds the purchase count, 1 after _confirmaassinatura.
        writer.WriteLine(BA.NumberToString(_purchasecount));
        // The date format is a process-wide setting, so everything formatted after this point in
        // the process uses day/month/year.
        DateTime.setDateFormat("dd/MM/yyyy");
        DateTime.setTimeFormat("");
        // These log lines only show the current time in several formats; nothing they produce is
        // written to the file.
        Common.LogImpl("", DateTime.Date(DateTime.getNow()), 0);
        Common.LogImpl("", mostCurrent._dateutils._tickstostring(processBA, DateTime.getNow()), 0);
        String date = Common.SmartStringFormatter("date", DateTime.getNow());
        String dateTime = date + " " + Common.SmartStringFormatter("time", DateTime.getNow());
        Common.LogImpl("", dateTime, Colors.Magenta);
        String dateNow = Common.SmartStringFormatter("date", DateTime.getNow());
        // The second line is the current date and time joined by a space and transformed by
        // funcoes.xorText with _secretkey; _service_create applies the same call with the same key
        // on developer devices to read it back.
        String soa = mostCurrent._funcoes.xorText(processBA, dateNow + " " + Common.SmartStringFormatter("time", DateTime.getNow()),
                _secretkey);
        Common.LogImpl("", soa, Colors.Magenta);
        writer.WriteLine(soa);
        // Closing flushes the writer and releases the output stream; both lines reach the file
        // only after this.
        writer.Close();
        Common.LogImpl("", "_svass", 0);
        return "";
    }

    /**
     * Empty bodies: these billing events are taken up by the WaitFor calls in the resumable
     * classes below, which wait on the same event names.
     */
    public static void _billing_acknowledgecompleted(BillingClientWrapper.BillingResultWrapper result) throws Exception {}

    public static void _billing_connected(BillingClientWrapper.BillingResultWrapper result) throws Exception {}

    public static void _billing_purchasesquerycompleted(BillingClientWrapper.BillingResultWrapper result, List purchases)
            throws Exception {}

    public static void _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper result, List skuDetails)
            throws Exception {}

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through start
        // intents.
        return null;
    }

    /**
     * Loads both subscription plans and their prices as a state machine: each case sets the next
     * state, continue moves on, and return suspends until a waited billing event resumes it with
     * its results.
     */
    public static class ResumableSub_GetInventoryInformation extends BA.ResumableSub {
        BillingClientWrapper.BillingResultWrapper _result = null;
        Object _sf = null;
        List _skudetails = null;
        List _offers = null;
        JavaObject _offer = null;
        BillingClientWrapper.SkuDetailsWrapper _sku = null;
        BillingClientWrapper.SkuDetailsWrapper _sku2 = null;
        String _name = "";
        String _product_id = "";
        JavaObject _pricingphases = null;
        List _phaselist = null;
        JavaObject _pricingphase = null;
        String _name2 = "";
        String _product_id2 = "";
        List _offers2 = null;
        JavaObject _offer2 = null;
        JavaObject _pricingphases2 = null;
        List _phaselist2 = null;
        JavaObject _pricingphase2 = null;
        String _plano2 = "";
        starter parent;

        public ResumableSub_GetInventoryInformation(starter parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 6;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.LogImpl("", "(DEV) GetInventoryInformation", -5374161);
                        continue;
                    case 6:
                        state = 7;
                        // Waits for the connection result, then returns; on resume state 57 stores
                        // the result and continues at state 7.
                        Common.WaitFor("billing_connected", starter.processBA, this,
                                starter._billingclient.ConnectIfNeeded(starter.processBA));
                        state = 57;
                        return;
                    case 7:
                        state = 56;
                        // A failed connection jumps to state 56 and ends without touching any
                        // price field.
                        if (_result.getIsSuccess()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        // Queries subscription details for both product ids; state 58 later stores
                        // the result and the detail list.
                        _sf = starter._billingclient.QuerySkuDetails(starter.processBA, "subs",
                                Common.ArrayToList(new Object[]{starter._sku_id2, starter._sku_id4}));
                        Common.WaitFor("billing_skuquerycompleted", starter.processBA, this, _sf);
                        state = 58;
                        return;
                    case 10:
                        state = 13;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        Common.LogImpl("", "SkuQueryCompleted: " + BA.ObjectToString(_result.getIsSuccess()), 0);
                        Common.LogImpl("", BA.NumberToString(_skudetails.getSize()), 0);
                        continue;
                    case 13:
                        state = 55;
                        // Prices are read only when the query succeeded and returned at least two
                        // items; with fewer, the flow ends and the previous price values stay.
                        if (_result.getIsSuccess() && _skudetails.getSize() > 1) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = 19;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        Common.LogImpl("", BA.ObjectToString(_skudetails), 0);
                        Common.LogImpl("", BA.ObjectToString(_skudetails.Get(0)), 0);
                        continue;
                    case 19:
                        state = 22;
                        // Only logs the second item, and only when exactly two came back.
                        if (_skudetails.getSize() == 2) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        Common.LogImpl("", BA.ObjectToString(_skudetails.Get(1)), 0);
                        continue;
                    case 22:
                        state = 23;
                        // Reads the offer list of the first item for every device, not just
                        // developer devices, and takes its first offer, so at least one offer must
                        // exist.
                        _offers = AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _skudetails.Get(0))).RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
                        _offer = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                        continue;
                    case 23:
                        state = 26;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 25;
                        }
                        continue;
                    case 25:
                        state = 26;
                        Common.LogImpl("",
                                "getOfferToken: "
                                + BA.ObjectToString(_offer.RunMethod("getOfferToken", (Object[]) Common.Null)), 0);
                        Common.LogImpl("",
                                BA.ObjectToString(_offer.RunMethod("getOfferTags", (Object[]) Common.Null)), 0);
                        Common.LogImpl("",
                                BA.ObjectToString(_offer.RunMethod("getPricingPhases", (Object[]) Common.Null)), 0);
                        continue;
                    case 26:
                        state = 27;
                        // The first result is treated as the monthly plan and the second as the
                        // six-month plan, in the order the query returned them.
                        _sku = AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                (ProductDetails) _skudetails.Get(0));
                        _sku2 = AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                (ProductDetails) _skudetails.Get(1));
                        _name = "Plano Mensal";
                        continue;
                    case 27:
                        state = 30;
                        // The plan label switches to its English form depending on what
                        // funcoes.getLanguage returns.
                        if (!starter.mostCurrent._funcoes.getLanguage(starter.processBA).equals("")) {
                            state = 29;
                        }
                        continue;
                    case 29:
                        state = 30;
                        _name = "Monthly Plan";
                        continue;
                    case 30:
                        state = 31;
                        _product_id = BA.ObjectToString(AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _sku.getObject()).RunMethod("getProductId", (Object[]) Common.Null));
                        continue;
                    case 31:
                        state = 36;
                        // An empty direct price routes to state 33, which reads the price of the
                        // first pricing phase of the first offer; otherwise state 35 copies the
                        // direct price.
                        if (_sku.getPrice().equals("")) {
                            state = 33;
                            continue;
                        }
                        state = 35;
                        continue;
                    case 33:
                        // no direct price: read the formatted price of the first pricing phase
                        state = 36;
                        _offers = AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _sku.getObject())).RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
                        _offer = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                        _pricingphases = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _offer.RunMethod("getPricingPhases", (Object[]) Common.Null));
                        _phaselist = AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) _pricingphases.RunMethod("getPricingPhaseList", (Object[]) Common.Null));
                        starter._monthlyprice = BA.ObjectToString((_pricingphase = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _phaselist.Get(0))).RunMethod("getFormattedPrice", (Object[]) Common.Null));
                        continue;
                    case 35:
                        state = 36;
                        starter._monthlyprice = _sku.getPrice();
                        continue;
                    case 36:
                        state = 37;
                        starter._monthlyplanname = _name;
                        continue;
                    case 37:
                        state = 40;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 39;
                        }
                        continue;
                    case 39:
                        state = 40;
                        Common.LogImpl("", "name: " + _name, Colors.Yellow);
                        Common.LogImpl("", "product_id: " + _product_id, 0);
                        Common.LogImpl("", "sPrice1: " + starter._monthlyprice, Colors.Yellow);
                        Common.LogImpl("", "Title: " + _sku.getTitle(), 0);
                        Common.LogImpl("", "Description: " + _sku.getDescription(), 0);
                        Common.LogImpl("", "" + _sku.getSku(), 0);
                        Common.LogImpl("", "ASSINATURA mensal: " + _sku.getPrice(), 0);
                        continue;
                    case 40:
                        state = 41;
                        _name2 = "Plano Semestral";
                        continue;
                    case 41:
                        state = 44;
                        if (!starter.mostCurrent._funcoes.getLanguage(starter.processBA).equals("")) {
                            state = 43;
                        }
                        continue;
                    case 43:
                        state = 44;
                        _name2 = "Six-Month Plan";
                        continue;
                    case 44:
                        state = 45;
                        _product_id2 = BA.ObjectToString(AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _sku2.getObject()).RunMethod("getProductId", (Object[]) Common.Null));
                        continue;
                    case 45:
                        state = 50;
                        // Same price fallback for the six-month plan: state 47 reads the first
                        // pricing phase when the direct price is empty, state 49 copies it
                        // otherwise.
                        if (_sku2.getPrice().equals("")) {
                            state = 47;
                            continue;
                        }
                        state = 49;
                        continue;
                    case 47:
                        state = 50;
                        _offers2 = AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _sku2.getObject())).RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
                        _offer2 = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers2.Get(0));
                        _pricingphases2 = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _offer2.RunMethod("getPricingPhases", (Object[]) Common.Null));
                        _phaselist2 = AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) _pricingphases2.RunMethod("getPricingPhaseList",
                                (Object[]) Common.Null));
                        starter._semestralprice = BA.ObjectToString((_pricingphase2 = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _phaselist2.Get(0))).RunMethod("getFormattedPrice", (Object[]) Common.Null));
                        continue;
                    case 49:
                        state = 50;
                        starter._semestralprice = _sku2.getPrice();
                        continue;
                    case 50:
                        state = 51;
                        starter._semestralplanname = _name2;
                        _plano2 = "Semestral";
                        continue;
                    case 51:
                        state = 54;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 53;
                        }
                        continue;
                    case 53:
                        state = 54;
                        Common.LogImpl("", "sPrice2: " + starter._semestralprice, Colors.Yellow);
                        Common.LogImpl("", "Title: " + _sku2.getTitle(), 0);
                        Common.LogImpl("", "Description: " + _sku2.getDescription(), 0);
                        Common.LogImpl("", "" + _sku2.getSku(), 0);
                        Common.LogImpl("", "ASSINATURA " + _plano2 + ": " + _sku2.getPrice(), 0);
                        continue;
                    case 54:
                        state = 55;
                        // Maps are reinitialized before filling, so every successful lookup
                        // replaces earlier contents instead of merging into them.
                        starter._monthlyproductmap.Initialize();
                        starter._monthlyproductmap.Put("title", _sku.getTitle());
                        starter._monthlyproductmap.Put("description", _sku.getDescription());
                        starter._monthlyproductmap.Put("price", starter._monthlyprice);
                        starter._monthlyproductmap.Put("", _sku.getSku());
                        starter._semestralproductmap.Initialize();
                        starter._semestralproductmap.Put("title", _sku2.getTitle());
                        starter._semestralproductmap.Put("description", _sku2.getDescription());
                        starter._semestralproductmap.Put("price", starter._semestralprice);
                        starter._semestralproductmap.Put("", _sku2.getSku());
                        // Only the six-month map receives name and product_id; the monthly values
                        // of those two stay in _monthlyplanname and the local _product_id.
                        starter._semestralproductmap.Put("name", _name2);
                        starter._semestralproductmap.Put("product_id", _product_id2);
                        continue;
                    case 55:
                        state = 56;
                        continue;
                    case 56:
                        state = -1;
                        continue;
                    case 57:
                        state = 7;
                        // Resume after billing_connected: result[0] is the connection result
                        // checked at state 7.
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        Common.LogImpl("", "ConnectIfNeeded: " + BA.ObjectToString(_result.getIsSuccess()), 0);
                        continue;
                    case 58:
                        state = 10;
                        // Resume after billing_skuquerycompleted: result[0] is the query result
                        // and result[1] the list of product details.
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _skudetails = (List) result[1];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Checks one purchase: removes the record when it is not in the purchased state, stops when
     * verification fails, otherwise confirms the subscription and acknowledges the purchase if
     * needed.
     */
    public static class ResumableSub_HandleSubsPurchase extends BA.ResumableSub {
        BillingClientWrapper.BillingResultWrapper _result = null;
        starter parent;
        BillingClientWrapper.PurchaseWrapper _p;

        public ResumableSub_HandleSubsPurchase(starter parent, BillingClientWrapper.PurchaseWrapper purchase) {
            this.parent = parent;
            _p = purchase;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.LogImpl("", "HandleSubsPurchase: " + _p.getSku(), Colors.Green);
                        Common.LogImpl("", "PurchaseState: " + BA.NumberToString(_p.getPurchaseState()), 0);
                        Common.LogImpl("", "STATE_PURCHASED: " + BA.NumberToString(1), 0);
                        Common.LogImpl("", "STATE_PENDING: " + BA.NumberToString(2), 0);
                        Common.LogImpl("", "STATE_UNSPECIFIED: " + BA.NumberToString(0), 0);
                        Common.LogImpl("", "OrderId: " + _p.getOrderId(), 0);
                        continue;
                    case 4:
                        state = 9;
                        // These three checks only log the state; the values 1, 2 and 0 match the
                        // labels the developer log prints above.
                        if (_p.getPurchaseState() == 1) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 9;
                        Common.LogImpl("", "STATE_PURCHASED ", Colors.Yellow);
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = 15;
                        if (_p.getPurchaseState() == 2) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 15;
                        Common.LogImpl("", "STATE_PENDING", Colors.Yellow);
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = 21;
                        if (_p.getPurchaseState() == 0) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 21;
                        Common.LogImpl("", "STATE_UNSPECIFIED", Colors.Yellow);
                        continue;
                    case 21:
                        state = 22;
                        // Sets the global date format before the developer log formats the
                        // purchase time.
                        DateTime.setDateFormat("dd/MM/yyyy");
                        continue;
                    case 22:
                        state = 25;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 24;
                        }
                        continue;
                    case 24:
                        state = 25;
                        Common.LogImpl("",
                                "p.PurchaseTime = " + BA.NumberToString(_p.getPurchaseTime()) + " --> "
                                + Common.SmartStringFormatter("datetime", _p.getPurchaseTime()), 0);
                        Common.LogImpl("", "p.IsAutoRenewing = " + BA.ObjectToString(_p.getIsAutoRenewing()), 0);
                        continue;
                    case 25:
                        state = 26;
                        continue;
                    case 26:
                        state = 39;
                        // Any state other than 1 (pending or unspecified) goes to the branch that
                        // deletes the record file and ends the flow; the flags are not cleared
                        // there.
                        if (_p.getPurchaseState() != 1) {
                            state = 28;
                        }
                        continue;
                    case 28:
                        state = 29;
                        continue;
                    case 29:
                        state = 34;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 31;
                        }
                        continue;
                    case 31:
                        state = 34;
                        Common.LogImpl("", "(DEV) <> p.STATE_PURCHASED", Colors.Magenta);
                        continue;
                    case 34:
                        state = 35;
                        continue;
                    case 35:
                        state = 38;
                        if (Common.File.Exists(Common.File.getDirInternal(), starter._deviceid)) {
                            state = 37;
                        }
                        continue;
                    case 37:
                        state = 38;
                        Common.File.Delete(Common.File.getDirInternal(), starter._deviceid);
                        continue;
                    case 38:
                        state = 39;
                        // Ends the flow for a purchase that is not completed; nothing below runs
                        // for it.
                        return;
                    case 39:
                        state = 42;
                        // Verification uses _billing_key; a purchase that fails it is logged and
                        // the flow ends without changing any flag or file.
                        if (!starter._billingclient.VerifyPurchase(_p, starter._billing_key)) {
                            state = 41;
                        }
                        continue;
                    case 41:
                        state = 42;
                        Common.LogImpl("", "Invalid purchase!", Colors.Magenta);
                        return;
                    case 42:
                        state = 47;
                        // Confirms before acknowledging, so the flags and record file are set even
                        // if the acknowledgement later fails.
                        starter._confirmaassinatura();
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 44;
                        }
                        continue;
                    case 44:
                        state = 47;
                        Common.LogImpl("", "p.IsAcknowledged: " + BA.ObjectToString(_p.getIsAcknowledged()), 0);
                        continue;
                    case 47:
                        state = 48;
                        continue;
                    case 48:
                        state = 57;
                        // Purchases already acknowledged skip the wait and end at state 57.
                        if (!_p.getIsAcknowledged()) {
                            state = 50;
                        }
                        continue;
                    case 50:
                        state = 51;
                        // Acknowledges with the purchase token and waits; state 58 stores the
                        // result, which is only logged on developer devices.
                        Common.WaitFor("billing_acknowledgecompleted", starter.processBA, this,
                                starter._billingclient.AcknowledgePurchase(starter.processBA, _p.getPurchaseToken(), ""));
                        state = 58;
                        return;
                    case 51:
                        state = 56;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 53;
                        }
                        continue;
                    case 53:
                        state = 56;
                        Common.LogImpl("", "Acknowledged: " + BA.ObjectToString(_result.getIsSuccess()), 0);
                        continue;
                    case 56:
                        state = 57;
                        continue;
                    case 57:
                        state = -1;
                        continue;
                    case 58:
                        state = 51;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Restores subscriptions at startup: connects, queries owned subscriptions, clears the local
     * record when there are none, hands each matching purchase to HandleSubsPurchase and finally
     * loads prices.
     */
    public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
        /**
         * Loop state for walking the purchase list across continues: the list, its size and the
         * current index.
         */
        BA.IterableList group19;
        int groupLen19;
        int index19;
        BillingClientWrapper.BillingResultWrapper _result = null;
        List _purchases = null;
        BillingClientWrapper.PurchaseWrapper _p = null;
        starter parent;

        public ResumableSub_RestorePurchases(starter parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        Common.LogImpl("", "", 0);
                        // Waits for the connection; state 65 stores the result and continues at
                        // state 1.
                        Common.WaitFor("billing_connected", starter.processBA, this,
                                starter._billingclient.ConnectIfNeeded(starter.processBA));
                        state = 65;
                        break;
                    case 1:
                        state = 6;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.LogImpl("", "(DEV) RestorePurchases: " + BA.ObjectToString(_result.getIsSuccess()), Colors.Yellow);
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 64;
                        // A failed connection jumps to state 64 and ends without querying
                        // purchases or prices.
                        if (_result.getIsSuccess()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        // Queries owned subscriptions; state 66 later stores the result and the
                        // purchase list.
                        Common.WaitFor("billing_purchasesquerycompleted", starter.processBA, this,
                                starter._billingclient.QueryPurchases(starter.processBA, "subs"));
                        state = 66;
                        return;
                    case 10:
                        state = 15;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 15;
                        Common.LogImpl("",
                                "(DEV) billing.QueryPurchases (subs) completed: "
                                + BA.ObjectToString(_result.getIsSuccess()), -5374161);
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = 63;
                        // A failed query jumps to state 63, which still calls
                        // _getinventoryinformation, so prices are loaded even without purchase
                        // data.
                        if (_result.getIsSuccess()) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        continue;
                    case 19:
                        state = 24;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 24;
                        Common.LogImpl("", "(DEV) Purchases.Size: " + BA.NumberToString(_purchases.getSize()),
                                -5374161);
                        continue;
                    case 24:
                        state = 25;
                        continue;
                    case 25:
                        state = 38;
                        // An empty list means no active subscription, so an existing record file
                        // is deleted and the flags cleared; when the file is absent nothing is
                        // reset.
                        if (_purchases.getSize() == 0) {
                            state = 27;
                        }
                        continue;
                    case 27:
                        state = 28;
                        Common.LogImpl("",
                                "" + BA.ObjectToString(Common.File.Exists(Common.File.getDirInternal(), starter._deviceid)),
                                -8388864);
                        continue;
                    case 28:
                        state = 37;
                        if (Common.File.Exists(Common.File.getDirInternal(), starter._deviceid)) {
                            state = 30;
                        }
                        continue;
                    case 30:
                        state = 31;
                        continue;
                    case 31:
                        state = 36;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 33;
                        }
                        continue;
                    case 33:
                        state = 36;
                        Common.LogImpl("", "(DEV) del sbt", Colors.Red);
                        continue;
                    case 36:
                        // no active purchases: drop the stored subscription file and flags
                        state = 37;
                        Common.File.Delete(Common.File.getDirInternal(), starter._deviceid);
                        // The flags are reset only when a record file existed; without a file they
                        // keep their current values.
                        starter._limpaassinatura();
                        continue;
                    case 37:
                        state = 38;
                        Common.LogImpl("",
                                "" + BA.ObjectToString(Common.File.Exists(Common.File.getDirInternal(), starter._deviceid)),
                                -65281);
                        continue;
                    case 38:
                        state = 43;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 40;
                        }
                        continue;
                    case 40:
                        state = 43;
                        Common.LogImpl("", "Purchases: " + BA.ObjectToString(_purchases), 0);
                        continue;
                    case 43:
                        state = 44;
                        continue;
                    case 44:
                        {
                            state = 62;
                            _p = new BillingClientWrapper.PurchaseWrapper();
                            // The loop runs over the queried list; with zero purchases state 67
                            // exits at once to state 62.
                            BA.IterableList list = group19 = _purchases;
                            index19 = 0;
                            groupLen19 = list.getSize();
                            state = 67;
                            continue;
                        }
                    case 46:
                        state = 47;
                        continue;
                    case 47:
                        state = 50;
                        if (starter.mostCurrent._funcoes._check_device_developer(starter.processBA)) {
                            state = 49;
                        }
                        continue;
                    case 49:
                        state = 50;
                        Common.LogImpl("", "OriginalJson: " + _p.getOriginalJson(), 0);
                        Common.LogImpl("", "" + _p.getSku(), 0);
                        continue;
                    case 50:
                        state = 55;
                        // Two separate checks, one per product id; a purchase matching either id
                        // is passed on, and one matching neither is skipped.
                        if (_p.getSku().equals(starter._sku_id2)) {
                            state = 52;
                        }
                        continue;
                    case 52:
                        state = 55;
                        // Each call starts a separate resumable that runs until its own first
                        // wait, so the loop does not wait for verification to finish before moving
                        // on.
                        starter._handlesubspurchase(_p);
                        continue;
                    case 55:
                        state = 56;
                        continue;
                    case 56:
                        state = 61;
                        if (_p.getSku().equals(starter._sku_id4)) {
                            state = 58;
                        }
                        continue;
                    case 58:
                        state = 61;
                        starter._handlesubspurchase(_p);
                        continue;
                    case 61:
                        state = 68;
                        continue;
                    case 62:
                        state = 63;
                        continue;
                    case 63:
                        state = 64;
                        // Runs after the loop, or directly after a failed query, so price loading
                        // starts only once every purchase has been handed off.
                        starter._getinventoryinformation();
                        continue;
                    case 64:
                        state = -1;
                        continue;
                    case 65:
                        state = 1;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        continue;
                    case 66:
                        state = 10;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _purchases = (List) result[1];
                        continue;
                    case 67:
                        state = 62;
                        // Loop test: while the index is below the list size the next purchase is
                        // wrapped and state 46 runs the body; afterwards state 68 increments the
                        // index and returns here.
                        if (index19 < groupLen19) {
                            state = 46;
                            _p = AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(),
                                    (Purchase) group19.Get(index19));
                        }
                        continue;
                    case 68:
                        state = 67;
                        index19++;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Inherits all of its behavior from StickerContentProvider without changes.
     */
    public static class MyContentProvider extends StickerContentProvider {}

    /**
     * Plain record of an ad size: IsInitialized reports whether Initialize has run, and Native is
     * a placeholder object.
     */
    public static class _adsize {
        public int Height;
        public boolean IsInitialized;
        public Object Native;
        public int Width;

        public void Initialize() {
            // Resets all fields: marks the record initialized, gives it a fresh Native object and
            // zeroes both dimensions.
            IsInitialized = true;
            Native = new Object();
            Width = 0;
            Height = 0;
        }

        @Override
        public String toString() {
            // Text form produced by the runtime's TypeToString helper from the record's fields.
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Broadcast receiver that forwards each broadcast to the starter service.
     */
    public static class starter_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent serviceIntent = new Intent(context, starter.class);
            // The received intent travels as the b4a_internal_intent extra so the service can
            // recover it; a null intent starts the service without that extra.
            if (intent != null) {
                serviceIntent.putExtra("b4a_internal_intent", intent);
            }
            // Starting goes through the starter helper rather than a direct startService call,
            // which leaves the choice of how to start from a receiver to that helper.
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, true, BA.class);
        }
    }
}
