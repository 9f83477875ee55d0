/*
 * Static helpers for an Android app built on the B4A runtime, grouped in one code module with no
 * instances. They cover device identity and information, network state, ad sizing and error text,
 * currency formatting, bitmap and view styling, date and season checks, and small text and list
 * utilities. Most methods take the caller's BA and use its processBA when present, so they can
 * reach the application context through Reflection or JavaObject. _process_globals must run before
 * scaleFontsInPanel or getFontScale, because both read the static accessibility object it creates.
 * Several methods call each other, for example randomImagePath through getWeekNumber and
 * _check_device_developer through _get_device_id.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.graphics.drawable.ClipDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class funcoes {
    /**
     * Created in _process_globals and read by scaleFontsInPanel and getFontScale to get the user's
     * system font scale.
     */
    public static Accessibility.Accessibility2 accessibility;
    /**
     * Created in _process_globals together with accessibility.
     */
    public static B4XViewWrapper.XUI xui;

    /**
     * A code module has no instance, so asking for its object always throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Upper-cases only the first character and keeps the rest as given, so "gratidão" becomes
     * "Gratidão". An empty string makes substring(0, 1) throw, and a null name throws as well.
     */
    public static String capitalize(BA ba, String name) throws Exception {
        return name.substring(0, 1).toUpperCase() + name.substring(1, name.length());
    }

    /**
     * Returns true when this device's identifier exactly and case-sensitively matches one entry of
     * the fixed list below. The loop does not stop at a match, and _get_device_id is called again
     * on every iteration, so the device identifier is read once per entry.
     */
    public static boolean _check_device_developer(BA ba) throws Exception {
        List l = new List();
        boolean bDesenvolvedor = false;
        l.Initialize();
        l.Add("34b84c2dbdca2fd5");
        l.Add("2d39ba3c163bfe10");
        l.Add("b14200bb");
        l.Add("1faba858be0cecf2");
        l.Add("10d7840f493ded5f");
        l.Add("02063aefa848938d");
        l.Add("eb93bbd088688e82");
        l.Add("870172d1753d6d86");
        l.Add("a82cf28d5cd09a54");
        l.Add("e87e3a6f35ea325a");
        l.Add("528d161412d5ffab");
        l.Add("6045821326e93b82");
        l.Add("4b2c8aa6c52ec76d");
        l.Add("4204a6aae0848100");
        l.Add("0433147152");
        l.Add("0023619015");
        l.Add("4ea1e5168195085a");
        l.Add("BY900AHBTZ");
        l.Add("3204dcd029cd6119");
        l.Add("0023610146");
        l.Add("0031496828");
        l.Add("abd9c661");
        l.Add("eeb75d5f49b5a4a1");
        l.Add("39032e73");
        l.Add("33e6cc03");
        int limit1 = l.getSize() - 1;
        for (int i = 0; i <= limit1; i++) {
            if (_get_device_id(ba).equals(BA.ObjectToString(l.Get(i)))) {
                bDesenvolvedor = true;
            }
        }
        return bDesenvolvedor;
    }

    /**
     * Walks the context, then the "connectivity" system service, then getActiveNetworkInfo through
     * reflection. A null active network info means there is no network, so the method returns
     * false without calling isConnectedOrConnecting, which also counts a connection that is still
     * being set up.
     */
    public static boolean isConnected(BA ba) throws Exception {
        Reflection con = new Reflection();
        con.Target = con.GetContext(ba.processBA != null ? ba.processBA : ba);
        con.Target = con.RunMethod2("getSystemService", "connectivity", "java.lang.String");
        con.Target = con.RunMethod("getActiveNetworkInfo");
        if (con.Target != null) {
            return BA.ObjectToBoolean(con.RunMethod("isConnectedOrConnecting"));
        }
        return false;
    }

    /**
     * Formats with exactly two fraction digits, "." as the grouping character and the caller's
     * decimal point, so with "," a value like 1234.5 should read "1.234,50".
     */
    public static String formatCurrency(BA ba, double valor, String decimalPoint) throws Exception {
        b4xformatter nf = new b4xformatter();
        int numerodecimal = 2;
        nf._initialize(ba.processBA != null ? ba.processBA : ba);
        b4xformatter._b4xformatdata nfs = nf._getdefaultformat();
        boolean includeEdges = false;
        nfs.MaximumFractions = numerodecimal;
        nfs.GroupingCharacter = ".";
        nfs.DecimalPoint = decimalPoint;
        nfs.MinimumFractions = numerodecimal;
        // The negative-range style is built on a copy, so changing colour, prefix and postfix does
        // not alter the default format that positive values use.
        nfs = nf._copyformatdata(nfs);
        nfs.TextColor = Colors.Red;
        nfs.Prefix = "(";
        nfs.Postfix = ")";
        // Valores negativos: vermelho e entre parênteses
        nf._addformatdata(nfs, nf._min_value, 0.0d, includeEdges);
        return nf._format(valor);
    }

    /**
     * Draws the bitmap onto a panel-backed canvas of the same pixel size, clipped to a rounded
     * rectangle with the given radius, and returns the result as a new bitmap.
     */
    public static B4XViewWrapper.B4XBitmapWrapper roundBitmap(BA ba, B4XViewWrapper.B4XBitmapWrapper bmp, float CornerRadius) throws Exception {
        B4XCanvas cvs = new B4XCanvas();
        B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba.processBA != null ? ba.processBA : ba, "");
        p.SetLayoutAnimated(0, 0, 0, (int) bmp.getWidth(), (int) bmp.getHeight());
        cvs.Initialize(p);
        B4XCanvas.B4XPath clip = new B4XCanvas.B4XPath();
        clip.InitializeRoundedRect(cvs.getTargetRect(), CornerRadius);
        cvs.ClipPath(clip);
        // The rounded area is first filled with black, so any transparent pixels in the source
        // bitmap show black inside the rounded corners.
        cvs.DrawRect(cvs.getTargetRect(), Colors.Black, true, 0);
        cvs.RemoveClip();
        B4XCanvas.B4XRect targetRect = new B4XCanvas.B4XRect();
        targetRect.Initialize((float) 0, (float) 0, cvs.getTargetRect().getWidth(), cvs.getTargetRect().getHeight());
        clip.InitializeRoundedRect(targetRect, CornerRadius);
        cvs.ClipPath(clip);
        cvs.DrawBitmap(bmp.getObject(), targetRect);
        cvs.RemoveClip();
        cvs.Invalidate();
        // The bitmap must be created before Release, which frees the canvas resources that
        // CreateBitmap reads from.
        B4XViewWrapper.B4XBitmapWrapper result = cvs.CreateBitmap();
        cvs.Release();
        return result;
    }

    /**
     * Divides the tick difference by ticks per day and floors it. A 36-hour gap gives 1.5 and
     * returns 1, and an end 12 hours before the begin gives -0.5 and returns -1.
     */
    public static int daysBetween(BA ba, long _datebegin, long _dateend) throws Exception {
        double d = (double) (_dateend - _datebegin);
        return (int) Common.Floor(d / DateTime.TicksPerDay);
    }

    // Registra no log o erro que chegou ao Application_Error
    public static String _handleerror(BA ba) throws Exception {
        Common.LogImpl("", "Error: " + BA.ObjectToString(Common.LastException(ba)), 0);
        return "";
    }

    /**
     * Below SDK 35 it reads Build.SERIAL by reflection and falls back to the android_id setting
     * when the serial is "unknown" in any letter case. From SDK 35 it reads android_id directly.
     */
    public static String _get_device_id(BA ba) throws Exception {
        Reflection r = new Reflection();
        String resp = "";
        try {
            if (Phone.getSdkVersion() < 35) {
                resp = BA.ObjectToString(r.GetStaticField("android.os.Build", "SERIAL"));
                if (resp.toLowerCase().equals("unknown")) {
                    resp = Phone.GetSettings("android_id");
                }
            } else {
                resp = Phone.GetSettings("android_id");
            }
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("47602195", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // isNull tests only for null, so "0" is returned only when resp is null, never when it is
        // empty.
        if (!isNull(ba, resp)) {
            return resp;
        }
        return BA.NumberToString(0);
    }

    /**
     * Builds an anchored adaptive banner size for the full screen width and keeps both the native
     * AdSize object and its pixel dimensions.
     */
    public static starter._adsize getAdSize(BA ba) throws Exception {
        starter._adsize s = new starter._adsize();
        JavaObject adSizeClass = new JavaObject();
        JavaObject contextJO = new JavaObject();
        contextJO.InitializeContext(ba.processBA == null ? ba : ba.processBA);
        // The ad API expects the width in dp, so the pixel width is divided by the display scale.
        // For example, 1080 px at scale 2.625 gives 411.4, which is truncated to 411.
        double widthPx = (double) Common.PerXToCurrent(100.0f, ba);
        double scale = Common.GetDeviceLayoutValues(ba).Scale;
        s.Native = adSizeClass.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize", new Object[]{contextJO.getObject(), Integer.valueOf((int) (widthPx / scale))});
        JavaObject adSize = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), s.Native);
        // Width and height are read back in pixels from the native size, so they follow the ad
        // library's rounding rather than the width passed in.
        s.Width = (int) BA.ObjectToNumber(adSize.RunMethod("getWidthInPixels", new Object[]{contextJO.getObject()}));
        s.Height = (int) BA.ObjectToNumber(adSize.RunMethod("getHeightInPixels", new Object[]{contextJO.getObject()}));
        return s;
    }

    /**
     * Maps the ad error code string to a reason name by its position among "0", "1", "2", "3" and
     * "10", so "10" is index 4 and gives REQUEST_ID_MISMATCH. Any other code leaves the reason
     * empty, so "5" returns "5 - ".
     */
    public static String describeAdError(BA ba, String code) throws Exception {
        String reason = "";
        switch (BA.switchObjectToInt(code, BA.NumberToString(0), BA.NumberToString(1), BA.NumberToString(2), BA.NumberToString(3), BA.NumberToString(10))) {
            case 0:
                reason = "INTERNAL_ERROR";
                break;
            case 1:
                reason = "INVALID_REQUEST";
                break;
            case 2:
                reason = "NETWORK_ERROR";
                break;
            case 3:
                reason = "NO_FILL";
                break;
            case 4:
                reason = "REQUEST_ID_MISMATCH";
                break;
        }
        return code + " - " + reason;
    }


    /**
     * Gets the PackageInfo through PackageManager.getPackageInfo(packageName, 0) by reflection and
     * formats firstInstallTime with the current DateTime date and time formats. An unknown package
     * makes getPackageInfo throw, and the exception reaches the caller.
     */
    public static String getFirstInstallDate(BA ba, String packageName) throws Exception {
        Reflection reflection = new Reflection();
        reflection.Target = reflection.GetContext(ba.processBA != null ? ba.processBA : ba);
        reflection.Target = reflection.RunMethod("getPackageManager");
        reflection.Target = reflection.RunMethod3("getPackageInfo", packageName, "java.lang.String", BA.NumberToString(0), "java.lang.int");
        long installTime = BA.ObjectToLongNumber(reflection.GetField("firstInstallTime"));
        return Common.DateTime.Date(installTime) + " " + Common.DateTime.Time(installTime);
    }

    /**
     * Joins maker, model and product with the Android version on the first line, then the layout
     * values, the first install time and the last update time on separate lines. Both dates come
     * from this app's own package name.
     */
    public static String getDeviceInfo(BA ba) throws Exception {
        String fit;
        String lut;
        String manufacturer = Phone.getManufacturer();
        String model = Phone.getModel();
        String product = Phone.getProduct();
        Common.LogImpl("47798796", B4AApplication.getPackageName(), 0);
        fit = "FIT: " + getFirstInstallDate(ba, B4AApplication.getPackageName());
        lut = "LUT: " + getLastUpdateDate(ba, B4AApplication.getPackageName());
        String androidVersion = getAndroidVersionName(ba);
        return manufacturer + " - " + model + " - " + product + " (" + androidVersion + ")\n" + Common.GetDeviceLayoutValues(ba).toString() + "\n" + fit + "\n" + lut;
    }

    /**
     * Calls Locale.getDefault().getLanguage() by reflection with no arguments and lower-cases the
     * result, for example "pt".
     */
    public static String getLanguage(BA ba) throws Exception {
        Reflection reflection = new Reflection();
        Object[] objArr = (Object[]) Common.Null;
        String[] strArr = (String[]) Common.Null;
        reflection.Target = reflection.RunStaticMethod("java.util.Locale", "getDefault", objArr, strArr);
        return BA.ObjectToString(reflection.RunMethod("getLanguage")).toLowerCase();
    }

    /**
     * Works like getFirstInstallDate but reads lastUpdateTime, so it has the same exception
     * behaviour for an unknown package.
     */
    public static String getLastUpdateDate(BA ba, String packageName) throws Exception {
        Reflection reflection = new Reflection();
        reflection.Target = reflection.GetContext(ba.processBA != null ? ba.processBA : ba);
        reflection.Target = reflection.RunMethod("getPackageManager");
        reflection.Target = reflection.RunMethod3("getPackageInfo", packageName, "java.lang.String", BA.NumberToString(0), "java.lang.int");
        long updateTime = BA.ObjectToLongNumber(reflection.GetField("lastUpdateTime"));
        return Common.DateTime.Date(updateTime) + " " + Common.DateTime.Time(updateTime);
    }

    /**
     * switchObjectToInt returns the position of the SDK level in the list, not the level itself.
     * SDK 21 sits at index 18 and gives "5.0", and SDK 35 at index 32 gives "15". A level not in
     * the list, such as 20 or anything above 35, gives "?".
     */
    public static String getAndroidVersionName(BA ba) throws Exception {
        String lVersao = "";
        int i = Phone.getSdkVersion();
        switch (BA.switchObjectToInt(Integer.valueOf(i), 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35)) {
            case 0:
                lVersao = "1.1";
                break;
            case 1:
                lVersao = "1.5";
                break;
            case 2:
                lVersao = "1.6";
                break;
            case 3:
                lVersao = "2.0";
                break;
            case 4:
                lVersao = "2.0.1";
                break;
            case 5:
                lVersao = "2.1";
                break;
            case 6:
                lVersao = "2.2";
                break;
            case 7:
                lVersao = "2.3";
                break;
            case 8:
                lVersao = "2.3.x";
                break;
            case 9:
                lVersao = "3.0";
                break;
            case 10:
                lVersao = "3.1";
                break;
            case 11:
                lVersao = "3.2";
                break;
            case 12:
                lVersao = "4.0";
                break;
            case 13:
                lVersao = "4.0.3";
                break;
            case 14:
                lVersao = "4.1";
                break;
            case 15:
                lVersao = "4.2";
                break;
            case 16:
                lVersao = "4.3";
                break;
            case 17:
                lVersao = "4.4";
                break;
            case 18:
                lVersao = "5.0";
                break;
            case 19:
                lVersao = "5.1";
                break;
            case 20:
                lVersao = "6.0";
                break;
            case 21:
                lVersao = "7.0";
                break;
            case 22:
                lVersao = "7.1";
                break;
            case 23:
                lVersao = "8.0";
                break;
            case 24:
                lVersao = "8.1";
                break;
            case 25:
                lVersao = "9.0";
                break;
            case 26:
                lVersao = "10";
                break;
            case 27:
                lVersao = "11";
                break;
            case 28:
                lVersao = "12";
                break;
            case 29:
                lVersao = "12L";
                break;
            case 30:
                lVersao = "13";
                break;
            case 31:
                lVersao = "14";
                break;
            case 32:
                lVersao = "15";
                break;
            default:
                lVersao = "?";
                break;
        }
        return lVersao;
    }

    /**
     * Keys 1 to 31 are all present, so every day of the month finds a quote, and the same quote
     * comes back for the whole day.
     */
    public static String getDailyQuote(BA ba) throws Exception {
        b4xorderedmap lista = new b4xorderedmap();
        lista._initialize(ba.processBA != null ? ba.processBA : ba);
        lista._put(1, "Gratidão é o sentimento que nos une a Deus.");
        lista._put(2, "Que nunca nos falte motivos para agradecer.");
        lista._put(3, "Pelo que você irá agradecer no dia de hoje?");
        lista._put(4, "Quanto mais você agradece, mais a vida dá motivos para agradecer.");
        lista._put(5, "Agradeça por todas as vezes que Deus acalmou o seu coração.");
        lista._put(6, "Por mais um dia de vida, eu Vos agradeço, Senhor!");
        lista._put(7, "Sou feliz pelo que tenho e agradeço todos os dias.");
        lista._put(8, "A gratidão transforma pequenos gestos em grandes recordações.");
        lista._put(9, "Todos os dias eu agradeço pelas bênçãos que recebo.");
        lista._put(10, "Agradeça por tudo de bom que a vida lhe proporciona.");
        lista._put(11, "A felicidade vive num coração onde mora a gratidão.");
        lista._put(12, "Que hoje a gratidão preencha o seu coração.");
        lista._put(13, "Agradeça pelo que tem e acabará recebendo mais ainda.");
        lista._put(14, "Saiba reconhecer, valorizar e agradecer quem te ajuda.");
        lista._put(15, "Dedique um momento para simplesmente agradecer por tudo.");
        lista._put(16, "A gratidão ilumina os caminhos e alivia a alma.");
        lista._put(17, "Pare de reclamar pelo que não conseguiu e agradeça pelo que recebestes.");
        lista._put(18, "Antes de querer outras coisas, seja grato pelo que você já tem.");
        lista._put(19, "A gratidão alegra o coração de Deus.");
        lista._put(20, "Agradeça e atraia coisas boas.");
        lista._put(21, "Gratidão é quando a gente agradece a Deus por todas as suas bênçãos.");
        lista._put(22, "É muito fácil reclamar, mas é muito mais bonito agradecer.");
        lista._put(23, "Agradeça por todas as vezes que Deus cuidou de você.");
        lista._put(24, "A gratidão é o combustível que alimenta o coração.");
        lista._put(25, "Para cada reclamação pense em um motivo para agradecer.");
        lista._put(26, "Agradeça a Deus pela proteção no dia de hoje.");
        lista._put(27, "Foque no que você quer e lute para acontecer.");
        lista._put(28, "Um coração cheio de gratidão torna a pessoa mais feliz.");
        lista._put(29, "A gratidão é a chave que abre as portas para a felicidade.");
        lista._put(30, "Gratidão é reconhecer que Deus está ao seu lado em todos os momentos.");
        lista._put(31, "Agradeça sempre a Deus por estar vivendo o dia de hoje.");
        int dia = Common.DateTime.GetDayOfMonth(Common.DateTime.getNow());
        return BA.ObjectToString(lista._get(dia));
    }

    // Número da semana do ano para a data informada
    public static int getWeekNumber(BA ba, long FromDate) throws Exception {
        // The weekday of 1 January runs from 1 (Sunday) to 7 (Saturday). The offset makes Monday 0
        // and Sunday 6, and the correction is 0 only when the year starts on a Monday, so week 1
        // begins on the first Monday. For a year starting on Thursday, the offset is 3 and the
        // correction is -1: 1 January gives floor(3/7) = 0, so week 0, and 5 January, a Monday,
        // gives floor(7/7) = 1, so week 1.
        int weekday = DateTime.GetDayOfWeek(dateutils._setdate(ba, DateTime.GetYear(FromDate), 1, 1));
        int offset = (weekday + 5) % 7;
        double correction = weekday - 1 != 1 ? -1 : 0;
        double woy = Common.Floor((DateTime.GetDayOfYear(FromDate) - 1 + offset) / 7.0d);
        return (int) (correction + woy + 1.0d);
    }

    /**
     * True from 27 to 31 December and from 1 to 6 January. It is the complement of
     * isChristmasSeason within December.
     */
    public static boolean isYearTransition(BA ba) throws Exception {
        long now = Common.DateTime.getNow();
        if (Common.DateTime.GetMonth(now) == 12 && Common.DateTime.GetDayOfMonth(now) > 26) {
            return true;
        }
        if (Common.DateTime.GetMonth(now) == 1 && Common.DateTime.GetDayOfMonth(now) < 7) {
            return true;
        }
        return false;
    }

    /**
     * True from 1 to 26 December only, so the two December checks never both hold.
     */
    public static boolean isChristmasSeason(BA ba) throws Exception {
        long now = Common.DateTime.getNow();
        if (Common.DateTime.GetMonth(now) == 12 && Common.DateTime.GetDayOfMonth(now) < 27) {
            return true;
        }
        return false;
    }

    public static boolean isEasterPeriod(BA ba) throws Exception {
        long now = Common.DateTime.getNow();
        int ano = Common.DateTime.GetYear(now);
        long lEaster = cholidays._whenis_easterday2(ba, ano);
        //Janela de 10 dias antes até 1 dia depois do domingo de Páscoa.
        if (now > Common.DateTime.Add(lEaster, (int) 0.0d, (int) 0.0d, -10) && now <= Common.DateTime.Add(lEaster, (int) 0.0d, (int) 0.0d, 1)) {
            return true;
        }
        return false;
    }

    /**
     * Sets up the module's static objects. It has to run before any method that reads
     * accessibility.
     */
    public static String _process_globals() throws Exception {
        accessibility = new Accessibility.Accessibility2();
        xui = new B4XViewWrapper.XUI();
        return "";
    }

    /**
     * Shuffles in place by Fisher–Yates: for each i from the end down to 0, Rnd(0, i + 1) picks j
     * in 0..i and the two items swap. The same list object is returned.
     */
    public static List shuffle(BA ba, List list) throws Exception {
        int limit2 = list.getSize() - 1;
        for (int i = limit2; i >= 0; i--) {
            int j = Common.Rnd(0, i + 1);
            String a = BA.ObjectToString(list.Get(j));
            list.Set(j, list.Get(i));
            list.Set(i, a);
        }
        return list;
    }

    // Desfaz a escala de fonte do sistema nos textos do painel (recursivo)
    public static String scaleFontsInPanel(BA ba, PanelWrapper panel) throws Exception {
        try {
            // At a scale of 1 or less there is nothing to undo, so the panel is left untouched.
            if (accessibility.GetUserFontScale() <= 1.0f) {
                return "";
            }
            // One wrapper is reused and re-pointed at each child in turn, so it holds only the
            // child currently being checked.
            ConcreteViewWrapper v = new ConcreteViewWrapper();
            int limit1 = panel.getSize() - 1;
            for (int i = 0; i <= limit1; i++) {
                AbsObjectWrapper.ConvertToWrapper(v, panel.Get(i));
                if (v.getObjectOrNull() instanceof ViewGroup && !(v.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner)) {
                    // Nested groups are handled by recursion, so every text view at any depth is
                    // visited; a spinner, itself a group, takes its own branch below.
                    scaleFontsInPanel(ba, AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), v.getObject()));
                } else if (v.getObjectOrNull() instanceof TextView) {
                    LabelWrapper lbl = new LabelWrapper();
                    lbl = AbsObjectWrapper.ConvertToWrapper(lbl, v.getObject());
                    // Dividing by the scale cancels the system enlargement. For example, 18 at a
                    // scale of 1.3 becomes about 13.85.
                    lbl.setTextSize((float) ((double) lbl.getTextSize() / accessibility.GetUserFontScale()));
                } else if (v.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
                    SpinnerWrapper spn = new SpinnerWrapper();
                    spn = AbsObjectWrapper.ConvertToWrapper(spn, v.getObject());
                    spn.setTextSize((float) ((double) spn.getTextSize() / accessibility.GetUserFontScale()));
                }
            }
            return "";
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("49175059", BA.ObjectToString(Common.LastException(ba)), 0);
            return "";
        }
    }

    public static String setProgressBarDrawables(BA ba, ProgressBarWrapper progressBar, Object progressDrawable, Object backgroundDrawable) throws Exception {
        Reflection r = new Reflection();
        // Gravity.LEFT with ClipDrawable.HORIZONTAL makes the progress fill from the left as the
        // level grows.
        Object oClipBoundsDrawable = r.CreateObject2("android.graphics.drawable.ClipDrawable", new Object[]{progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL}, new String[]{"android.graphics.drawable.Drawable", "java.lang.int", "java.lang.int"});
        // The reflection target moves from the ProgressBar to its current progress drawable, and
        // the layer replacements below act on that drawable in place.
        r.Target = progressBar.getObject();
        r.Target = r.RunMethod("getProgressDrawable");
        // The progress drawable must be a LayerDrawable with background and progress layers, or
        // setDrawableByLayerId fails.
        r.RunMethod4("setDrawableByLayerId", new Object[]{android.R.id.background, backgroundDrawable}, new String[]{"java.lang.int", "android.graphics.drawable.Drawable"});
        r.RunMethod4("setDrawableByLayerId", new Object[]{android.R.id.progress, oClipBoundsDrawable}, new String[]{"java.lang.int", "android.graphics.drawable.Drawable"});
        return "";
    }

    /**
     * Calls setShadowLayer on the view by reflection with the blur radius, offsets and colour, so
     * the view must have that method, as TextView does, or the call throws.
     */
    public static String setShadow(BA ba, ConcreteViewWrapper view, float blurRadius, float shadowDeltaX, float shadowDeltaY, int shadowColor) throws Exception {
        Reflection r = new Reflection();
        r.Target = view.getObject();
        r.RunMethod4("setShadowLayer", new Object[]{Float.valueOf(blurRadius), Float.valueOf(shadowDeltaX), Float.valueOf(shadowDeltaY), Integer.valueOf(shadowColor)}, new String[]{"java.lang.float", "java.lang.float", "java.lang.float", "java.lang.int"});
        return "";
    }

    // Aplica XOR do texto com cada caractere da chave, em sequência
    public static String xorText(BA ba, String txt, String key) throws Exception {
        // Each key character in turn is XORed into every character of the text. Because XOR is
        // associative this equals XOR with all key characters combined: key "ab" gives 97 ^ 98 = 3
        // applied to each character. Running it again with the same key restores the text, and an
        // empty key returns the text unchanged.
        int limit1 = key.length() - 1;
        for (int i = 0; i <= limit1; i++) {
            int limit2 = txt.length() - 1;
            String result = "";
            for (int j = 0; j <= limit2; j++) {
                result = result + BA.ObjectToString(Common.Chr(Common.Bit.Xor(Common.Asc(key.charAt(i)), Common.Asc(txt.charAt(j)))));
            }
            txt = result;
        }
        return txt;
    }

    /**
     * Sets size 21, the given colour and the Material Icons typeface, then repeats the same glyph
     * once for each whole unit of Qtd, so 3.7 gives three glyphs and anything below 1 gives none.
     */
    public static CSBuilder buildIconRow(BA ba, float Qtd, int cor) throws Exception {
        CSBuilder csb = new CSBuilder();
        csb.Initialize().Size(21).Color(cor).Typeface(Common.Typeface.getMATERIALICONS());
        int limit3 = (int) Qtd;
        for (int i = 1; i <= limit3; i++) {
            csb.Append(BA.ObjectToCharSequence(Common.Chr(59448)));
        }
        // PopAll closes the size, colour and typeface spans opened in Initialize, so text appended
        // later is not styled.
        csb.PopAll();
        return csb;
    }

    public static String randomImagePath(BA ba) throws Exception {
        List lista = new List();
        lista.Initialize();
        boolean natal = false;
        // Weeks 49 to 53 from getWeekNumber count as the Christmas period and use only the two
        // paths under "50"; every other week uses the 32 regular paths.
        if (getWeekNumber(ba, Common.DateTime.getNow()) > 48 && getWeekNumber(ba, Common.DateTime.getNow()) < 54) {
            natal = true;
            lista.Add("50/1.webp");
            lista.Add("50/3.webp");
        }
        if (!natal) {
            lista.Add("1/1.webp");
            lista.Add("1/3.webp");
            lista.Add("2/3.webp");
            lista.Add("3/1.webp");
            lista.Add("3/2.webp");
            lista.Add("4/2.webp");
            lista.Add("5/3.webp");
            lista.Add("6/1.webp");
            lista.Add("6/2.webp");
            lista.Add("7/1.webp");
            lista.Add("9/2.webp");
            lista.Add("9/3.webp");
            lista.Add("10/1.webp");
            lista.Add("11/1.webp");
            lista.Add("11/3.webp");
            lista.Add("12/2.webp");
            lista.Add("13/1.webp");
            lista.Add("14/2.webp");
            lista.Add("16/2.webp");
            lista.Add("17/1.webp");
            lista.Add("17/2.webp");
            lista.Add("17/3.webp");
            lista.Add("18/1.webp");
            lista.Add("18/2.webp");
            lista.Add("19/2.webp");
            lista.Add("20/2.webp");
            lista.Add("41/1.webp");
            lista.Add("43/1.webp");
            lista.Add("44/2.webp");
            lista.Add("49/1.webp");
            lista.Add("49/2.webp");
            lista.Add("51/1.webp");
        }
        // Rnd's upper bound is exclusive, so the index stays within 0..size-1.
        int numeroaleatorio = Common.Rnd(0, lista.getSize());
        return BA.ObjectToString(lista.Get(numeroaleatorio));
    }

    public static float getFontScale(BA ba) throws Exception {
        return accessibility.GetUserFontScale();
    }

    /**
     * A package counts as installed only when the package manager returns a launch intent for it,
     * so an installed app without a launcher entry reads as missing.
     */
    public static boolean isWhatsAppBusinessInstalled(BA ba) throws Exception {
        return new PackageManagerWrapper().GetApplicationIntent("com.whatsapp.w4b").IsInitialized();
    }

    public static boolean isWhatsAppInstalled(BA ba) throws Exception {
        return new PackageManagerWrapper().GetApplicationIntent("com.whatsapp").IsInitialized();
    }

    public static boolean isValueOne(BA ba, int value) throws Exception {
        return value == 1;
    }

    /**
     * Only a null reference counts, so an empty string is not null here.
     */
    public static boolean isNull(BA ba, Object value) throws Exception {
        return value == null;
    }
}
