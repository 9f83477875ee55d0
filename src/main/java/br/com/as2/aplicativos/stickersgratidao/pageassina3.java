/*
 * Runs a subscription sales page. It shows promotional text, asks the billing client for two
 * subscription products, shows their prices with derived per-month and per-day values, and starts
 * the purchase flow for the plan the user picked. _b4xpage_created loads the layouts, builds the
 * styled texts and starts _getinventoryinformation, whose resumable state machine fills
 * _monthlyplan and _semesterplan and then calls _showplans. The chosen plan is kept in _id_compra
 * (0 monthly, 1 semester); the two panel click handlers set it, and the buy button's resumable sub
 * reads it once the user accepts the purchase terms. Billing, dialog and restore steps run as
 * BA.ResumableSub state machines that suspend at WaitFor and continue when the awaited event
 * resumes them. The billing client, product ids and subscription flags come from starter.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.graphics.Typeface;
import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import de.amberhome.locale.AHNumeric;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page object driven by its BA instance. _initialize must run before any other member, because it
 * creates ba and runs _class_globals, which gives every view and collection field a fresh wrapper.
 * Event handlers and resumable subs then share the fields below, above all the two plan maps, the
 * derived price values and _id_compra.
 */
public class pageassina3 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Sub lookup table shared by every instance of the page. The first _initialize call fills it
     * through loadHtSubs, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public LabelWrapper _lbinfo2 = null;
    /**
     * Initialized in _b4xpage_created along with the plan maps, but nothing shown here reads it or
     * adds to it.
     */
    public List _productlist = null;
    /**
     * Keys "title", "description", "price", "sku" and "name" are put here by
     * ResumableSub_GetInventoryInformation case 52. If that query fails, the map stays empty and
     * _showplans is never called.
     */
    public Map _monthlyplan = null;
    /**
     * Same keys as _monthlyplan, filled from the second product returned by the inventory query.
     */
    public Map _semesterplan = null;
    public LabelWrapper _lbinfoassinatura1 = null;
    public LabelWrapper _lbpreco1 = null;
    public LabelWrapper _lbdesconto1 = null;
    public LabelWrapper _lbtipoassinatura1 = null;
    public LabelWrapper _lbtipoassinatura2 = null;
    /**
     * 0 selects the monthly plan and 1 the semester plan. ResumableSub_btnAssinar_Click case 14
     * branches on these two values. Any other value accepts the terms but launches no purchase.
     */
    public int _id_compra = 0;
    public ButtonWrapper _btnassinar = null;
    public PanelWrapper _pnlab = null;
    public clsactionbar _actionbar = null;
    public ConcreteViewWrapper _btnfechar = null;
    public ScrollViewWrapper _scvtest = null;
    public PanelWrapper _pcontentpremium = null;
    public LabelWrapper _lbinfoassinatura2 = null;
    public LabelWrapper _lbpreco2 = null;
    public LabelWrapper _lbdesconto2 = null;
    public B4XViewWrapper _pnlassinatura2 = null;
    public B4XViewWrapper _pnlassinatura1 = null;
    public LabelWrapper _lbinfo3 = null;
    public LabelWrapper _lbinfo3a = null;
    public ImageViewWrapper _ivmark1 = null;
    public ImageViewWrapper _ivmark2 = null;
    public PanelWrapper _pcontent = null;
    /**
     * Semester price divided by 6. For a semester price of 60.0 it holds 10.0. _showplans shows it
     * in _lbinfopreco2 as the per-month figure.
     */
    public float _vlr_mes_sem = 0.0F;
    /**
     * Semester price divided by 180, so 60.0 gives about 0.333. It is formatted into _v_sem_dia.
     */
    public float _vlr_dia_sem = 0.0F;
    /**
     * Monthly price divided by 30, so 15.0 gives 0.5. It is formatted into _v_mes_dia.
     */
    public float _vlr_dia_mes = 0.0F;
    /**
     * Formatted per-day monthly value. _showmonthlyinfo puts it in the "/dia" text. It stays empty
     * until _showplans runs, so a monthly text built before the prices arrive shows no value.
     */
    public String _v_mes_dia = "";
    public String _v_sem_dia = "";
    /**
     * Created in _class_globals and initialized anew on each _showplans call. Only the
     * DecimalPoint of its default format is used, and that is passed to funcoes.formatCurrency.
     */
    public b4xformatter _formatter = null;
    /**
     * _class_globals sets it to "Semestral". It is upper-cased for the buy button text and used as
     * is in the semester success log.
     */
    public String _semesterlabel = "";
    public LabelWrapper _lbinfo2a = null;
    public b4ximageview _ivreview = null;
    public LabelWrapper _lbreview = null;
    public LabelWrapper _lbinfopreco2 = null;
    public b4ximageview _ivinfoassinatura = null;
    public LabelWrapper _lbinfoassinatura = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public funcoes _funcoes = null;
    public firebasemessaging _firebasemessaging = null;
    public cholidays _cholidays = null;
    public lg _lg = null;
    public msgerro _msgerro = null;
    public scalexy _scalexy = null;
    public b4xpages _b4xpages = null;

    /**
     * Creates the BA context only once per instance (when ba is still null) and fills the shared
     * htSubs table the first time any instance starts. Then it runs _class_globals. In shell mode
     * it calls the method by reflection; otherwise it raises the "class_globals" event through ba.
     * Either way every field gets its default wrapper before the page is created.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.aplicativos.stickersgratidao.pageassina3");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", pageassina3.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Paints the action bar background. Both gradient stops have the same RGB color, so the
     * top-to-bottom gradient fills the bar with one color, and a corner radius of 0 keeps it
     * square. The drawable is handed to clsactionbar._setbackgrounddrawable. It is called last in
     * _create_actionbar.
     */
    public String _actionbar_cor() throws Exception {
        GradientDrawable _gd = new GradientDrawable();
        _gd.Initialize(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {Colors.RGB(36, 166, 182), Colors.RGB(36, 166, 182)});
        _gd.setCornerRadius(Common.DipToCurrent(0));
        _actionbar._setbackgrounddrawable(_gd.getObject());
        return "";
    }

    /**
     * Starts the monthly purchase state machine. resume returns at the first WaitFor, so the
     * caller goes on before the connection or purchase finishes.
     */
    public void _assinmensal() throws Exception {
        new ResumableSub_AssinMensal(this).resume(ba, null);
    }

    /**
     * Same as _assinmensal but for the semester product. The caller does not wait for the result.
     */
    public void _assinsemestral() throws Exception {
        new ResumableSub_AssinSemestral(this).resume(ba, null);
    }

    // Fills the plan labels with the queried product data and computes the per-day / per-month values
    public String _showplans() throws Exception {
        // Needs _monthlyplan and _semesterplan to be filled, so only
        // ResumableSub_GetInventoryInformation calls it, after both Puts. Map.Get on a missing key
        // gives null, which would reach the labels as text.
        _lbtipoassinatura1.setText(BA.ObjectToCharSequence(_monthlyplan.Get("name")));
        _lbinfoassinatura1.setText(BA.ObjectToCharSequence(_monthlyplan.Get("description")));
        _lbpreco1.setText(BA.ObjectToCharSequence(_monthlyplan.Get("price")));
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("421889030", BA.ObjectToString(_monthlyplan.Get("title")), Colors.Cyan);
            Common.LogImpl("421889031", BA.ObjectToString(_monthlyplan.Get("name")), Colors.Green);
            Common.LogImpl("421889032", BA.ObjectToString(_monthlyplan.Get("description")), 0);
            Common.LogImpl("421889033", BA.ObjectToString(_monthlyplan.Get("price")), 0);
            Common.LogImpl("421889034", BA.ObjectToString(_monthlyplan.Get("sku")), 0);
        }
        // The discount badge belongs to the semester card only, so the monthly one is hidden and
        // the semester one is shown below.
        _lbdesconto1.setVisible(false);
        _lbtipoassinatura2.setText(BA.ObjectToCharSequence(_semesterplan.Get("name")));
        _lbinfoassinatura2.setText(BA.ObjectToCharSequence(_semesterplan.Get("description")));
        _lbpreco2.setText(BA.ObjectToCharSequence(_semesterplan.Get("price")));
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("421889044", BA.ObjectToString(_semesterplan.Get("title")), Colors.Green);
            Common.LogImpl("421889045", BA.ObjectToString(_semesterplan.Get("name")), Colors.Cyan);
            Common.LogImpl("421889046", BA.ObjectToString(_semesterplan.Get("description")), 0);
            Common.LogImpl("421889047", BA.ObjectToString(_semesterplan.Get("price")), 0);
            Common.LogImpl("421889048", BA.ObjectToString(_semesterplan.Get("sku")), 0);
        }
        _lbdesconto2.setVisible(true);
        // AHNumeric parses the price text with its own number rules. The regex below first removes
        // currency symbols and spaces so that only digits, dots and commas reach Parse.
        AHNumeric numeric = new AHNumeric();
        numeric.Initialize();
        // keep only digits and separators before parsing the formatted prices
        double monthlyPrice = BA.ObjectToNumber(numeric.Parse(Regex.Replace("[^0-9.,]",
                BA.ObjectToString(_monthlyplan.Get("price")), "")));
        // The cleaned text is kept in a variable because the decimal separator is chosen from it.
        // For example "R$ 59,90" becomes "59,90" before parsing.
        String semesterPriceText = Regex.Replace("[^0-9.,]", BA.ObjectToString(_semesterplan.Get("price")), "");
        double semesterPrice = BA.ObjectToNumber(numeric.Parse(semesterPriceText));
        // The formatter is initialized on each call, and only the DecimalPoint of its default
        // format is changed and used. The format data is never applied back to the formatter; it
        // only supplies the separator passed to formatCurrency.
        _formatter._initialize(ba);
        b4xformatter._b4xformatdata formatData = _formatter._getdefaultformat();
        // The separator follows the semester price text. "59,90" or "1.234,56" contain a comma and
        // give ",". "59.90" gives ".". The monthly text is not checked, so both plans are shown
        // with the separator found in the semester price.
        if (semesterPriceText.contains(",")) {
            formatData.DecimalPoint = ",";
        } else {
            formatData.DecimalPoint = ".";
        }
        // The price is narrowed to float and then widened back to double, so the divisions work on
        // float precision. Trace for a semester price of 60.0: _vlr_mes_sem = 60/6 = 10.0 and
        // _vlr_dia_sem = 60/180 ≈ 0.333. The 180 and 6 treat a semester as six 30-day months.
        double semesterValue = (float) semesterPrice;
        _vlr_mes_sem = (float) (semesterValue / 6.0);
        _vlr_dia_sem = (float) (semesterValue / 180.0);
        // _v_sem_dia holds the per-day value of the semester plan, which _showsemesterinfo
        // displays.
        _v_sem_dia = funcoes.formatCurrency(ba, _vlr_dia_sem, formatData.DecimalPoint);
        // Shows the per-month figure for the semester plan in brackets, for example "( 10,00 p/mês
        // )" when the separator is ",", depending on how formatCurrency formats.
        _lbinfopreco2.setText(BA.ObjectToCharSequence("( "
                + funcoes.formatCurrency(ba, _vlr_mes_sem, formatData.DecimalPoint) + " p/m\u00eas )"));
        // Monthly trace: a price of 15.0 gives _vlr_dia_mes = 15/30 = 0.5, formatted into
        // _v_mes_dia. The monthly plan gets no per-month label because its price already is
        // monthly.
        double monthlyValue = (float) monthlyPrice;
        _vlr_dia_mes = (float) (monthlyValue / 30.0);
        _v_mes_dia = funcoes.formatCurrency(ba, _vlr_dia_mes, formatData.DecimalPoint);
        // Developer-only logging compares the raw float, the formatCurrency output and
        // NumberFormat2 with exactly two decimals. It has no effect on what the page shows.
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("421889092", funcoes.formatCurrency(ba, semesterPrice, formatData.DecimalPoint), 0);
            Common.LogImpl("421889094", BA.NumberToString(_vlr_mes_sem), Colors.Cyan);
            Common.LogImpl("421889095", funcoes.formatCurrency(ba, _vlr_mes_sem, formatData.DecimalPoint), Colors.Cyan);
            Common.LogImpl("421889096", Common.NumberFormat2(_vlr_mes_sem, 0, 2, 2, false), 0);
            Common.LogImpl("421889098", funcoes.formatCurrency(ba, _vlr_dia_sem, formatData.DecimalPoint), Colors.Magenta);
            Common.LogImpl("421889100", Common.NumberFormat2(_vlr_dia_mes, 0, 2, 2, false), 0);
            Common.LogImpl("421889101", funcoes.formatCurrency(ba, _vlr_dia_mes, formatData.DecimalPoint), Colors.Cyan);
        }
        // Selecting the semester panel last preselects that plan and builds its info text. It must
        // follow the price labels and _v_sem_dia, which _showsemesterinfo reads.
        _pnlassinatura2_click();
        return "";
    }

    /**
     * Runs each time the page is shown. For an active subscriber it disables the buy button, greys
     * both plan cards and puts a premium greeting in _lbinfo3a in place of the plan text. In every
     * case it scrolls the content back to the top.
     */
    public String _b4xpage_appear() throws Exception {
        Common.LogImpl("420905987", BA.ObjectToString(funcoes.isValueOne(ba, starter._subscriptionactive)),
                Colors.Yellow);
        // Both reset calls run only here. They also hide the selection marks and the semester
        // discount badge, so neither card looks chosen.
        if (funcoes.isValueOne(ba, starter._subscriptionactive)) {
            _btnassinar.setEnabled(false);
            _resetmonthlyselection();
            _resetsemesterselection();
            CSBuilder _cs = new CSBuilder();
            _cs.Initialize();
            _cs.Bold().Append(BA.ObjectToCharSequence("Voc\u00ea \u00e9 um USU\u00c1RIO PREMIUM !")).Pop()
                    .Append(BA.ObjectToCharSequence("\n"));
            _cs.Append(BA.ObjectToCharSequence("Aproveite todos os benef\u00edcios da sua assinatura.")).PopAll();
            _lbinfo3a.setText(BA.ObjectToCharSequence(_cs.getObject()));
        }
        // Scrolls back to the top on every appearance, so a page reopened after scrolling starts
        // at its header.
        _scvtest.setScrollPosition(0);
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    /**
     * Close request handler. It returns a ResumableSubWrapper around a sub that completes at once
     * with true, so a close request on this page is never refused.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Builds the page once. It loads the main layout and then the scroll content layout, sizes the
     * scroll panel to the premium content panel, sets up the action bar and plan maps, starts the
     * price query, and fills every styled label. The query suspends at its first WaitFor, so all
     * text below is set before any price arrives; _showplans fills the price labels later.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _root = _root1;
        _root1.LoadLayout("layassina3", ba);
        _scvtest.getPanel().LoadLayout("layassina3a", ba);
        // The scroll panel has no height of its own, so it takes the height of the panel from the
        // second layout. Without this the content could not be scrolled through fully.
        _scvtest.getPanel().setHeight(_pcontentpremium.getHeight());
        // The action bar is built inside _pnlab and matches its height. The page instance is
        // passed in, and the buttons added in _create_actionbar use it for their click event.
        _actionbar._initialize(ba, _pnlab, true, true, _pnlab.getHeight(), true, this);
        _create_actionbar();
        // The list and both maps must be initialized before _getinventoryinformation, whose state
        // machine Puts the plan data into the maps.
        _productlist.Initialize();
        _monthlyplan.Initialize();
        _semesterplan.Initialize();
        _getinventoryinformation();
        _ivreview._setbitmap(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "5-1.webp"));
        CSBuilder _cs = new CSBuilder();
        // Sizes are taken from the label's current text size. With a text size of 16, titleSize is
        // 21 for the "Benefícios PREMIUM" heading. If _lbreview has size 14, reviewSize is 18.
        int textSize = (int) _lbinfo2.getTextSize();
        int titleSize = textSize + 5;
        int reviewSize = (int) (_lbreview.getTextSize() + 4.0F);
        _cs.Initialize();
        // The "unlock" headline is only added for users without an active subscription. Its three
        // Pops close Color, Size and Bold in that order before the line break.
        if (!funcoes.isValueOne(ba, starter._subscriptionactive)) {
            _cs.Bold().Size(reviewSize).Color(Colors.Blue)
                    .Append(BA.ObjectToCharSequence("Desbloqueie as melhores op\u00e7\u00f5es!")).Pop().Pop().Pop()
                    .Append(BA.ObjectToCharSequence("\n"));
        }
        // The italic typeface span stays open to the PopAll below, so both the plain sentence and
        // the bold coloured ending are italic.
        _cs.Typeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT, Typeface.ITALIC));
        _cs.Append(BA.ObjectToCharSequence("E confira figurinhas exclusivas para compartilhar todos os bons sentimentos de "))
                .Bold().Color(B4XViewWrapper.XUI.Color_RGB(0, 110, 220))
                .Append(BA.ObjectToCharSequence("Gratid\u00e3o e F\u00e9 a Deus"));
        _cs.PopAll();
        _lbreview.setText(BA.ObjectToCharSequence(_cs.getObject()));
        // The discount badge text is fixed. It is not computed from the two prices.
        _lbdesconto2.setText(BA.ObjectToCharSequence("- 20%"));
        _cs.Initialize();
        _cs.Bold().Size(titleSize).Append(BA.ObjectToCharSequence("Benef\u00edcios PREMIUM")).PopAll();
        _lbinfo2a.setText(BA.ObjectToCharSequence(_cs.getObject()));
        _cs.Initialize();
        _cs.Append(BA.ObjectToCharSequence("No plano de assinatura da vers\u00e3o PREMIUM voc\u00ea "));
        // The emoji pair gets size 19 and one Pop closes that size span. Bold and Color then wrap
        // only the no-ads phrase and are closed by the two following Pops, so " e terá acesso a:"
        // uses the base style.
        _cs.Size(19).Append(BA.ObjectToCharSequence("\ud83d\uded1\ud83d\udce2")).Pop().Bold()
                .Color(Colors.Blue).Append(BA.ObjectToCharSequence(" n\u00e3o ver\u00e1 mais an\u00fancios")).Pop().Pop()
                .Append(BA.ObjectToCharSequence(" e ter\u00e1 acesso a:")).Append(BA.ObjectToCharSequence("\n"));
        // This VerticalAlign span is not popped until PopAll, so it shifts every benefit line
        // below it, including the closing bold sentence.
        _cs.VerticalAlign(Common.DipToCurrent(4));
        _cs.Size(19).Append(BA.ObjectToCharSequence(" \ud83d\udc8e")).Pop()
                .Append(BA.ObjectToCharSequence(" pacote com figurinhas in\u00e9ditas ")).Bold()
                .Color(Colors.Blue).Append(BA.ObjectToCharSequence("toda semana")).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\n"));
        _cs.Size(19).Append(BA.ObjectToCharSequence(" \ufe0f\ud83d\udd1d")).Pop().Bold()
                .Color(Colors.Blue).Append(BA.ObjectToCharSequence(" figurinhas exclusivas")).Pop().Pop()
                .Append(BA.ObjectToCharSequence(" que voc\u00ea n\u00e3o encontra em nenhum outro lugar"))
                .Append(BA.ObjectToCharSequence("\n"));
        _cs.Size(19).Append(BA.ObjectToCharSequence(" \ud83d\udcaf")).Pop()
                .Append(BA.ObjectToCharSequence(" uso direto ")).Bold()
                .Color(Colors.Blue).Append(BA.ObjectToCharSequence("sem interrup\u00e7\u00f5es")).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\n"));
        _cs.Size(19).Append(BA.ObjectToCharSequence(" \ud83c\udf81\ufe0f")).Pop()
                .Append(BA.ObjectToCharSequence(" mais ")).Bold()
                .Color(Colors.Blue).Append(BA.ObjectToCharSequence("recursos")).Pop().Pop()
                .Append(BA.ObjectToCharSequence(" para compartilhar bons sentimentos de Gratid\u00e3o e F\u00e9"))
                .Append(BA.ObjectToCharSequence("\n"));
        // Bold is opened for the last sentence and closed only by PopAll on the next line.
        _cs.Append(BA.ObjectToCharSequence("\n")).Bold()
                .Append(BA.ObjectToCharSequence("Aproveite a experi\u00eancia completa com acesso exclusivo e op\u00e7\u00f5es extras."));
        _cs.PopAll();
        _lbinfo2.setText(BA.ObjectToCharSequence(_cs.getObject()));
        _cs.Initialize();
        // Four spans are opened (Color, Size, VerticalAlign, Typeface) and three are popped, which
        // closes Typeface, VerticalAlign and Size. The Color span stays open, so the space and the
        // underlined link text also use this blue until PopAll.
        _cs.Color(B4XViewWrapper.XUI.Color_RGB(0, 110, 255)).Size(20).VerticalAlign(Common.DipToCurrent(4))
                .Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(57542))).Pop()
                .Pop().Pop();
        _cs.Append(BA.ObjectToCharSequence(" ")).Underline()
                .Append(BA.ObjectToCharSequence("Mais informa\u00e7\u00f5es sobre a assinatura"));
        _cs.PopAll();
        _lbinfoassinatura.setText(BA.ObjectToCharSequence(_cs.getObject()));
        _ivinfoassinatura._setbitmap(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "logo_assinatura_1000.jpg"));
        // Gives the buy button and the yellow headline label a 1-pixel dark grey shadow through
        // funcoes.setShadow. The views are wrapped as ConcreteViewWrapper to match that helper's
        // parameter.
        funcoes.setShadow(ba, AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _btnassinar.getObject()), 1.0F, 1.0F, 1.0F, Colors.DarkGray);
        funcoes.setShadow(ba, AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _lbinfo3.getObject()), 1.0F, 1.0F, 1.0F, Colors.DarkGray);
        // Read after the shadow calls and before the new text is set, so it is the label's size
        // from the layout. The second line of the message keeps that size, and the headline gets
        // textSize + 4 from _lbinfo2.
        int info3Size = (int) _lbinfo3.getTextSize();
        _cs.Initialize();
        _cs.Bold().Size(textSize + 4).Color(Colors.Yellow)
                .Append(BA.ObjectToCharSequence("Espalhe agora mensagens de f\u00e9 e gratid\u00e3o!")).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\n"));
        _cs.Size(info3Size)
                .Append(BA.ObjectToCharSequence("Sem an\u00fancios e com acesso a lindas cole\u00e7\u00f5es especiais de figurinhas."));
        _cs.PopAll();
        _lbinfo3.setText(BA.ObjectToCharSequence(_cs.getObject()));
        // undo the user's enlarged system font
        if (funcoes.getFontScale(ba) > 1.0F) {
            // Applied last, so the font adjustment acts on views that already hold their final
            // text.
            funcoes.scaleFontsInPanel(ba, _pcontent);
        }
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    /**
     * Buy button handler. It only starts the resumable sub, which checks connectivity, shows the
     * terms and then starts the purchase chosen by _id_compra.
     */
    public void _btnassinar_click() throws Exception {
        new ResumableSub_btnAssinar_Click(this).resume(ba, null);
    }

    /**
     * Restore handler. It starts ResumableSub_ReativarCompra, which asks for confirmation, calls
     * starter's RestorePurchases and restarts the main activity.
     */
    public String _btnreativar_click() throws Exception {
        _reativarcompra();
        return "";
    }

    /**
     * Gives every field a new, uninitialized wrapper and resets the numbers and strings. The plan
     * maps and list are only created here; they are initialized in _b4xpage_created. It runs
     * during _initialize, before the layouts are loaded.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _lbinfo2 = new LabelWrapper();
        _productlist = new List();
        _monthlyplan = new Map();
        _semesterplan = new Map();
        _lbinfoassinatura1 = new LabelWrapper();
        _lbpreco1 = new LabelWrapper();
        _lbdesconto1 = new LabelWrapper();
        _lbtipoassinatura1 = new LabelWrapper();
        _lbtipoassinatura2 = new LabelWrapper();
        _id_compra = 0;
        _btnassinar = new ButtonWrapper();
        _pnlab = new PanelWrapper();
        _actionbar = new clsactionbar();
        _btnfechar = new ConcreteViewWrapper();
        _scvtest = new ScrollViewWrapper();
        _pcontentpremium = new PanelWrapper();
        _lbinfoassinatura2 = new LabelWrapper();
        _lbpreco2 = new LabelWrapper();
        _lbdesconto2 = new LabelWrapper();
        _pnlassinatura2 = new B4XViewWrapper();
        _pnlassinatura1 = new B4XViewWrapper();
        _lbinfo3 = new LabelWrapper();
        _lbinfo3a = new LabelWrapper();
        _ivmark1 = new ImageViewWrapper();
        _ivmark2 = new ImageViewWrapper();
        _pcontent = new PanelWrapper();
        _vlr_mes_sem = 0.0F;
        _vlr_dia_sem = 0.0F;
        _vlr_dia_mes = 0.0F;
        _v_mes_dia = "";
        _v_sem_dia = "";
        _formatter = new b4xformatter();
        _semesterlabel = "Semestral";
        _lbinfo2a = new LabelWrapper();
        _ivreview = new b4ximageview();
        _lbreview = new LabelWrapper();
        _lbinfopreco2 = new LabelWrapper();
        _ivinfoassinatura = new b4ximageview();
        _lbinfoassinatura = new LabelWrapper();
        return "";
    }

    /**
     * Click handler for the close button added in _create_actionbar with the event name
     * "Close_Click". It closes this page through b4xpages.
     */
    public String _close_click(clsactionbar _action, ConcreteViewWrapper _view) throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    /**
     * Styles the title and subtitle labels in white with shadows, adds the close button and moves
     * both labels to 8dip from the left. _actionbar must have been initialized first, as in
     * _b4xpage_created.
     */
    public String _create_actionbar() throws Exception {
        _actionbar._titlelabel.setText(BA.ObjectToCharSequence("Vers\u00e3o PREMIUM"));
        _actionbar._titlelabel.setTextColor(Colors.White);
        _actionbar._titlelabel.setTextSize(20.0F);
        _actionbar._titlelabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _actionbar._subtitlelabel.setTextSize(14.0F);
        _actionbar._subtitlelabel.setText(BA.ObjectToCharSequence("O melhor APP com recursos exclusivos !"));
        _actionbar._subtitlelabel.setTextColor(Colors.White);
        funcoes.setShadow(ba, AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _actionbar._titlelabel.getObject()), 1.0F, 1.0F, 1.0F, Colors.DarkGray);
        funcoes.setShadow(ba, AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _actionbar._subtitlelabel.getObject()), 1.0F, 1.0F, 1.0F, Colors.DarkGray);
        // The button's click is routed by the "Close_Click" event name to _close_click. The
        // returned view is kept in _btnfechar so it can be sized on the next line.
        _btnfechar = _actionbar._addbutton(Common.LoadBitmap(File.getDirAssets(), "close-circle-outline-custom.png").getObject(),
                "Fechar", (byte) 2, (short) -1, "Close_Click", "", 3);
        // Uses the button's own height as its size.
        _actionbar._setbuttonsize(_btnfechar, _btnfechar.getHeight());
        _actionbar._titlelabel.setLeft(Common.DipToCurrent(8));
        _actionbar._subtitlelabel.setLeft(Common.DipToCurrent(8));
        _actionbar_cor();
        return "";
    }

    /**
     * Puts the monthly card in its unselected look: white background, 3dip grey border with 5dip
     * corners, grey texts, and the check mark hidden. The selected look in _pnlassinatura1_click
     * uses the same border width and radius, so only colours change.
     */
    public String _resetmonthlyselection() throws Exception {
        _pnlassinatura1.SetColorAndBorder(Colors.White, Common.DipToCurrent(3), Colors.Gray, Common.DipToCurrent(5));
        _lbtipoassinatura1.setTextColor(Colors.Gray);
        _lbinfoassinatura1.setTextColor(Colors.Gray);
        _lbpreco1.setTextColor(Colors.Gray);
        _ivmark1.setVisible(false);
        return "";
    }

    /**
     * Unselected look for the semester card, matching _resetmonthlyselection. It also hides the
     * discount badge, which the selected look shows again.
     */
    public String _resetsemesterselection() throws Exception {
        _pnlassinatura2.SetColorAndBorder(Colors.White, Common.DipToCurrent(3), Colors.Gray, Common.DipToCurrent(5));
        _lbtipoassinatura2.setTextColor(Colors.Gray);
        _lbinfoassinatura2.setTextColor(Colors.Gray);
        _lbpreco2.setTextColor(Colors.Gray);
        _lbdesconto2.setVisible(false);
        _ivmark2.setVisible(false);
        return "";
    }

    /**
     * Starts the inventory query state machine. It returns at the first WaitFor, and the results
     * reach the page later through _showplans.
     */
    public void _getinventoryinformation() throws Exception {
        new ResumableSub_GetInventoryInformation(this).resume(ba, null);
    }

    /**
     * Same action as _close_click: closes this page through b4xpages.
     */
    public String _home_click(clsactionbar _action, ConcreteViewWrapper _view) throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    /**
     * Starts the resumable sub that shows the subscription information dialog.
     */
    public void _showsubscriptioninfo() throws Exception {
        new ResumableSub_InfoAssinatura(this).resume(ba, null);
    }

    /**
     * Sets up the instance through innerInitialize and returns the page itself.
     */
    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return this;
    }

    // Builds BillingFlowParams with the offer token and launches the purchase flow on the underlying client
    public BillingClientWrapper.BillingResultWrapper _launchbillingflow(BillingClientWrapper _client,
            BillingClientWrapper.SkuDetailsWrapper _skudetails, String _offertoken) throws Exception {
        // The context object is passed as the first argument of launchBillingFlow at the end of
        // this method.
        JavaObject _context = new JavaObject();
        _context.InitializeContext(ba);
        // Builds a ProductDetailsParams by reflection from the given product details and offer
        // token. That single built entry is wrapped in a one-element list, because
        // BillingFlowParams takes a list of product entries.
        JavaObject _builder = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                new JavaObject().InitializeStatic("com.android.billingclient.api.BillingFlowParams.ProductDetailsParams")
                .RunMethod("newBuilder", (Object[]) Common.Null));
        _builder.RunMethod("setProductDetails", new Object[] {_skudetails.getObject()});
        _builder.RunMethod("setOfferToken", new Object[] {_offertoken});
        List _list = Common.ArrayToList(new Object[] {_builder.RunMethod("build", (Object[]) Common.Null)});
        JavaObject _flowparams = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                new JavaObject().InitializeStatic("com.android.billingclient.api.BillingFlowParams")
                .RunMethod("newBuilder", (Object[]) Common.Null));
        _flowparams.RunMethod("setProductDetailsParamsList", new Object[] {_list.getObject()});
        // Reads the "client" field inside the BillingClientWrapper to reach the underlying billing
        // client and calls launchBillingFlow on it directly. The BillingResult returned only
        // reports whether the flow could start; the purchase outcome does not come back here.
        return AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.BillingResultWrapper(),
                (BillingResult) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _client)
                .GetFieldJO("client")
                .RunMethod("launchBillingFlow",
                new Object[] {_context.getObject(), _flowparams.RunMethod("build", (Object[]) Common.Null)}));
    }

    /**
     * Tapping the information label opens the subscription information dialog.
     */
    public String _lbinfoassinatura_click() throws Exception {
        _showsubscriptioninfo();
        return "";
    }

    public String _lbmanagesubscription_click() throws Exception {
        // Opens the store's subscription management page through a browser intent.
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/account/subscriptions"));
        return "";
    }

    /**
     * Selects the monthly plan, but only when no subscription is active. It sets _id_compra to 0,
     * gives the card a blue border, black texts, a dark blue price and a visible check mark, and
     * renames the buy button. It then writes the monthly text and resets the semester card.
     */
    public String _pnlassinatura1_click() throws Exception {
        if (!funcoes.isValueOne(ba, starter._subscriptionactive)) {
            _id_compra = 0;
            _pnlassinatura1.SetColorAndBorder(Colors.White, Common.DipToCurrent(3), Colors.RGB(0, 128, 255),
                    Common.DipToCurrent(5));
            _ivmark1.setVisible(true);
            _lbtipoassinatura1.setTextColor(Colors.Black);
            _lbinfoassinatura1.setTextColor(Colors.Black);
            _lbpreco1.setTextColor(Colors.RGB(0, 0, 139));
            _btnassinar.setText(BA.ObjectToCharSequence("Assinar MENSAL"));
            _showmonthlyinfo();
            _resetsemesterselection();
        }
        return "";
    }

    /**
     * Selects the semester plan unless starter._sb_cp is true. _showplans calls it at the end, so
     * the semester plan is selected by default once prices load. The order matters:
     * _showsemesterinfo reads _v_sem_dia and _lbpreco2, which _showplans must already have set.
     */
    public String _pnlassinatura2_click() throws Exception {
        if (!starter._sb_cp) {
            _id_compra = 1;
            _pnlassinatura2.SetColorAndBorder(Colors.White, Common.DipToCurrent(3), Colors.RGB(0, 128, 255),
                    Common.DipToCurrent(5));
            _ivmark2.setVisible(true);
            _lbtipoassinatura2.setTextColor(Colors.Black);
            _lbinfoassinatura2.setTextColor(Colors.Black);
            _lbpreco2.setTextColor(Colors.RGB(0, 0, 139));
            _lbdesconto2.setVisible(true);
            // With _semesterlabel "Semestral", the button reads "Assinar SEMESTRAL".
            _btnassinar.setText(BA.ObjectToCharSequence("Assinar " + _semesterlabel.toUpperCase()));
            _showsemesterinfo();
            _resetmonthlyselection();
        }
        return "";
    }

    /**
     * Starts the purchase-restore state machine. The caller does not wait for it.
     */
    public void _reativarcompra() throws Exception {
        new ResumableSub_ReativarCompra(this).resume(ba, null);
    }

    /**
     * Builds the terms shown before a purchase. Each Pop closes the most recently opened span. The
     * centre alignment opened on Initialize stays open until PopAll, so the whole message is
     * centred.
     */
    public CSBuilder _texto_licenca() throws Exception {
        CSBuilder _msg = new CSBuilder();
        CanvasWrapper.BitmapWrapper _bmp = Common.LoadBitmap(File.getDirAssets(), "success_300.png");
        _msg.Initialize().Alignment(Layout.Alignment.ALIGN_CENTER);
        // Puts the image at 150×150 dip at the top. The Pop right after Image closes the image
        // span before the two line breaks.
        _msg.Image(_bmp.getObject(), Common.DipToCurrent(150), Common.DipToCurrent(150), false).Pop()
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        // This Bold span is not closed here. It stays open across the red paragraph and is closed
        // by the second Pop below, so the welcome sentence and the red sentence are both bold.
        _msg.Bold()
                .Append(BA.ObjectToCharSequence("Agradecemos pela assinatura e lhe damos boas vindas como USU\u00c1RIO PREMIUM."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        _msg.Color(Colors.RGB(200, 0, 0))
                .Append(BA.ObjectToCharSequence("Entre no clima natalino e celebre a uni\u00e3o, a generosidade e o amor."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Pop().Pop();
        _msg.Append(BA.ObjectToCharSequence("Caso tenha alguma d\u00favida ou deseje enviar sugest\u00f5es de melhorias para a Vers\u00e3o Premium, fale conosco pelo e-mail: "));
        _msg.Bold().Append(BA.ObjectToCharSequence("contato@app.example")).Pop().Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("\n"));
        // Red and bold cover the two sentences about who manages the purchase. The two Pops at the
        // end close Bold and then Color.
        _msg.Color(Colors.Red).Bold()
                .Append(BA.ObjectToCharSequence("ATEN\u00c7\u00c3O: a compra e ativa\u00e7\u00e3o da assinatura \u00e9 feita e gerenciada diretamente pelo Google, atrav\u00e9s de sua loja de aplicativos."))
                .Append(BA.ObjectToCharSequence("\n"));
        _msg.Append(BA.ObjectToCharSequence("D\u00favidas relacionadas a este processo devem ser solucionadas junto ao Google."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Pop().Pop();
        _msg.Color(Colors.RGB(0, 0, 128)).Append(BA.ObjectToCharSequence("Confira a seguir os Termos de Compra:"))
                .Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        _msg.Append(BA.ObjectToCharSequence("Estes termos devem ser lidos com aten\u00e7\u00e3o antes de efetuar a compra dentro do aplicativo para ASSINATURA dos benef\u00edcios."))
                .Append(BA.ObjectToCharSequence("\n"));
        // Bold covers only the consent sentence and is popped at once. The long terms text after
        // it is regular, and the final PopAll closes the centre alignment.
        _msg.Bold()
                .Append(BA.ObjectToCharSequence("A confirma\u00e7\u00e3o da compra indica que o LICENCIADO est\u00e1 ciente destes termos, concordando com todos eles."))
                .Pop();
        _msg.Append(BA.ObjectToCharSequence(" Em caso de discord\u00e2ncia dos termos aqui apresentados, a compra interna para ASSINATURA deve ser imediatamente interrompida.\nEstes termos se encontram publicados dentro do pr\u00f3prio APLICATIVO.\n\n1. A compra interna no aplicativo \u00e9 espec\u00edfica para assinatura, vigente pelo per\u00edodo contratado, pelo valor informado no ato da efetiva\u00e7\u00e3o da compra no Google Play.\n\n2. O aplicativo deve estar CONECTADO \u00c0 INTERNET e, se necess\u00e1rio, deve ser REINICIADO AP\u00d3S A efetiva\u00e7\u00e3o da COMPRA para confirmar as altera\u00e7\u00f5es.\n\n3. Ap\u00f3s a efetiva\u00e7\u00e3o da compra do produto para ativa\u00e7\u00e3o da ASSINATURA, N\u00c3O ser\u00e3o exibidas propagandas em tela cheia e no conte\u00fado do aplicativo, podendo o espa\u00e7o destinado \u00e0s mesmas ficar inativo.\n\n4. Op\u00e7\u00f5es adicionais ser\u00e3o ativadas e oferecidas como B\u00d4NUS para os usu\u00e1rios que efetivarem a compra interna para ASSINATURA ou atrav\u00e9s de NOVAS COMPRAS. Estes opcionais podem ser cancelados ou alterados sem pr\u00e9vio an\u00fancio.\n\n5. Nenhuma op\u00e7\u00e3o que esteja funcionando incorretamente na vers\u00e3o gratuita ser\u00e1 solucionada com a compra interna para ASSINATURA no aplicativo.\n\n6. Ocorrendo MUDAN\u00c7AS NO APARELHO E/OU CONTA, utilizados no momento da compra, n\u00e3o h\u00e1 como garantir a compatibilidade do aplicativo com o processo de ASSINATURA.\n\n7. A ASSINATURA \u00e9 renovada e cobrada automaticamente ap\u00f3s o vencimento do per\u00edodo contratado.\n7.1. O CANCELAMENTO DA ASSINATURA pode ser feito atrav\u00e9s do aplicativo Google Play Store.\n7.2. Ao cancelar a ASSINATURA as op\u00e7\u00f5es liberadas estar\u00e3o dispon\u00edveis at\u00e9 o t\u00e9rmino do per\u00edodo contratado. Ap\u00f3s o t\u00e9rmino, o aplicativo retornar\u00e1 com as op\u00e7\u00f5es dispon\u00edveis na vers\u00e3o GRATUITA.\n\n8. A DESENVOLVEDORA EXEMPLO adota todos os esfor\u00e7os e investe constantemente, para que o aplicativo funcione da melhor forma poss\u00edvel.\nA DESENVOLVEDORA EXEMPLO n\u00e3o ser\u00e1, em hip\u00f3tese alguma, respons\u00e1vel por quaisquer danos decorrentes da interrup\u00e7\u00e3o de acesso ao Aplicativo, e/ou \u00e0s informa\u00e7\u00f5es, independentemente do motivo que cause essa suspens\u00e3o, quer ocorra por culpa de terceiros ou n\u00e3o.\n\n9. Oferecemos um e-mail destinado \u00e0 solu\u00e7\u00e3o de d\u00favidas: contato@app.example.\n\n10. Os demais termos da compra s\u00e3o regidos pelas regras da loja Google Play."))
                .PopAll();
        return _msg;
    }

    /**
     * _paymentsize is two below the info label's text size and is used only for the payment
     * line. The text reads _v_mes_dia and _lbpreco1, so it shows real values only after
     * _showplans.
     */
    public String _showmonthlyinfo() throws Exception {
        CSBuilder _cs = new CSBuilder();
        int _paymentsize = (int) _lbinfo3.getTextSize() - 2;
        _cs.Initialize();
        // Bold and Size(16) wrap only the per-day value and "/dia", and the two Pops close them
        // before the period. Example: with _v_mes_dia "0,50", the first line ends "por apenas
        // 0,50/dia." in bold.
        _cs.Append(BA.ObjectToCharSequence("Assine o plano MENSAL e tenha acesso PREMIUM por apenas ")).Bold()
                .Size(16).Append(BA.ObjectToCharSequence(_v_mes_dia)).Append(BA.ObjectToCharSequence("/dia")).Pop()
                .Pop().Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence("\n"));
        _cs.Size(_paymentsize)
                .Append(BA.ObjectToCharSequence("(Pagamento mensal de " + _lbpreco1.getText()
                + " com renova\u00e7\u00e3o autom\u00e1tica)"));
        _cs.PopAll();
        _lbinfo3a.setText(BA.ObjectToCharSequence(_cs.getObject()));
        return "";
    }

    /**
     * Same layout as the monthly text, but it reads _v_sem_dia and _lbpreco2.
     */
    public String _showsemesterinfo() throws Exception {
        CSBuilder _cs = new CSBuilder();
        int _paymentsize = (int) _lbinfo3.getTextSize() - 2;
        _cs.Initialize();
        // Same span structure as the monthly text. With a semester price of 60 it shows the
        // formatted _v_sem_dia of about 0.33 per day.
        _cs.Append(BA.ObjectToCharSequence("Assine o plano SEMESTRAL e tenha acesso PREMIUM por apenas ")).Bold()
                .Size(16).Append(BA.ObjectToCharSequence(_v_sem_dia)).Append(BA.ObjectToCharSequence("/dia")).Pop()
                .Pop().Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence("\n"));
        _cs.Size(_paymentsize)
                .Append(BA.ObjectToCharSequence("(Pagamento semestral de " + _lbpreco2.getText()
                + " com renova\u00e7\u00e3o autom\u00e1tica)"));
        _cs.PopAll();
        _lbinfo3a.setText(BA.ObjectToCharSequence(_cs.getObject()));
        return "";
    }

    /**
     * Dispatches subs by name for the framework. Only "B4XPAGE_CREATED" is handled here. Every
     * other name returns SubNotFound, so other page events are not delivered through this path.
     */
    @Override
    public Object callSub(String SubName, Object Sender, Object[] Args) throws Exception {
        // Stores the sender before dispatching, so the called sub can get the event sender.
        BA.senderHolder.set(Sender);
        if (BA.fastSubCompare(SubName, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) Args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Empty body. Results of the "billing_connected" event are taken by the resumable subs that
     * WaitFor it.
     */
    public void _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception {
    }

    /**
     * Empty body. The query results arrive through WaitFor in the resumable subs as result[0] and
     * result[1].
     */
    public void _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper _result, List _skudetails)
            throws Exception {
    }

    /**
     * Empty body. Dialog results are read by the resumable subs waiting on "msgbox_result".
     */
    public void _msgbox_result(int _result) throws Exception {
    }

    /**
     * Monthly purchase state machine. The flow is: connect (6→19→7), query the monthly product
     * (9→20→10), take the first offer's token and launch billing (12→13), and on success log and
     * stop (15). A failed connection, a failed query or a product count other than one, or a
     * failed launch all lead to case 18. That case shows a toast with the response code string of
     * the last _result.
     */
    public static class ResumableSub_AssinMensal extends BA.ResumableSub {
        BillingClientWrapper.BillingResultWrapper _result = null;
        Object _sf = null;
        List _skudetails = null;
        List _offers = null;
        JavaObject _offer = null;
        String _offertoken = "";
        CSBuilder _cs = null;
        pageassina3 parent;

        public ResumableSub_AssinMensal(pageassina3 parent) {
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
                        if (funcoes._check_device_developer(ba)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.LogImpl("421692417", "assin0", Colors.Cyan);
                        continue;
                    case 6:
                        state = 7;
                        // WaitFor registers this sub for the connection event, and state is then
                        // set to 19. The 7 written just before is overwritten, so the next resume
                        // enters case 19, which stores result[0] in _result and moves on to the
                        // check in case 7.
                        Common.WaitFor("billing_connected", ba, this, starter._billingclient.ConnectIfNeeded(ba));
                        state = 19;
                        return;
                    case 7:
                        state = 18;
                        if (_result.getIsSuccess()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        // Queries only starter._sku_id2 as type "subs". Case 10 therefore expects
                        // exactly one product back, and anything else ends in the failure toast.
                        _sf = starter._billingclient.QuerySkuDetails(ba, "subs",
                                Common.ArrayToList(new Object[] {starter._sku_id2}));
                        Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
                        state = 20;
                        return;
                    case 10:
                        state = 17;
                        if (_result.getIsSuccess() && _skudetails.getSize() == 1) {
                            state = 12;
                        }
                        continue;
                    case 12: {
                        state = 13;
                        // Uses the first product and its first subscription offer. If the product
                        // has no offers, _offers.Get(0) fails with an exception that this sub does
                        // not catch.
                        JavaObject details = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _skudetails.Get(0));
                        _offers = AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) details.RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
                        _offer = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                        _offertoken = BA.ObjectToString(_offer.RunMethod("getOfferToken", (Object[]) Common.Null));
                        // The launch result replaces the query result in _result. If it fails,
                        // case 18 shows the launch's response code.
                        _result = parent._launchbillingflow(starter._billingclient,
                                AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                (ProductDetails) _skudetails.Get(0)), _offertoken);
                        continue;
                    }
                    case 13:
                        state = 16;
                        if (_result.getIsSuccess()) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        // Returns without showing the toast. state is already 16, so a later
                        // resume would continue through 16→17→18 and show the failure toast.
                        Common.LogImpl("421692443", "Assinatura Mensal iniciada com sucesso!", Colors.Cyan);
                        return;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    // Sets state to -1 first, so the loop ends on the next turn after the toast.
                    // The toast line shows _result's response code string next to a fixed request
                    // to restart or contact support.
                    case 18:
                        state = -1;
                        _cs = new CSBuilder();
                        _cs.Initialize();
                        _cs.BackgroundColor(Colors.Yellow).Color(Colors.Red)
                                .Append(BA.ObjectToCharSequence("Falha na compra: " + _result.getResponseCodeString()))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("Reinicie o aparelho e/ou contate nosso suporte"));
                        _cs.PopAll();
                        Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()), true);
                        continue;
                    case 19:
                        state = 7;
                        // result[0] carries the event's billing result. The log shows whether the
                        // connection succeeded.
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        Common.LogImpl("421692420", "assin0 - mensal: " + BA.ObjectToString(_result.getIsSuccess()),
                                Colors.Yellow);
                        continue;
                    case 20:
                        state = 10;
                        // The query event supplies the billing result and the product list. Both
                        // are logged and then checked in case 10.
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _skudetails = (List) result[1];
                        Common.LogImpl("421692428", BA.ObjectToString(_result), 0);
                        Common.LogImpl("421692429", BA.ObjectToString(_result.getIsSuccess()), 0);
                        Common.LogImpl("421692430", BA.NumberToString(_result.getResponseCode()), 0);
                        Common.LogImpl("421692431", _result.getResponseCodeString(), 0);
                        Common.LogImpl("421692432", BA.ObjectToString(_skudetails), 0);
                        Common.LogImpl("421692433", BA.NumberToString(_skudetails.getSize()), 0);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Semester purchase state machine. It follows the same states as ResumableSub_AssinMensal, but
     * it queries starter._sku_id4 and puts _semesterlabel into the success log. Failures end in
     * the same toast with the last response code.
     */
    public static class ResumableSub_AssinSemestral extends BA.ResumableSub {
        BillingClientWrapper.BillingResultWrapper _result = null;
        Object _sf = null;
        List _skudetails = null;
        List _offers = null;
        JavaObject _offer = null;
        String _offertoken = "";
        CSBuilder _cs = null;
        pageassina3 parent;

        public ResumableSub_AssinSemestral(pageassina3 parent) {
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
                        if (funcoes._check_device_developer(ba)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.LogImpl("421757953", "assin1", Colors.Cyan);
                        continue;
                    case 6:
                        state = 7;
                        Common.WaitFor("billing_connected", ba, this, starter._billingclient.ConnectIfNeeded(ba));
                        state = 19;
                        return;
                    case 7:
                        state = 18;
                        if (_result.getIsSuccess()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        _sf = starter._billingclient.QuerySkuDetails(ba, "subs",
                                Common.ArrayToList(new Object[] {starter._sku_id4}));
                        Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
                        state = 20;
                        return;
                    case 10:
                        state = 17;
                        if (_result.getIsSuccess() && _skudetails.getSize() == 1) {
                            state = 12;
                        }
                        continue;
                    case 12: {
                        state = 13;
                        JavaObject details = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _skudetails.Get(0));
                        _offers = AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) details.RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
                        _offer = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                        _offertoken = BA.ObjectToString(_offer.RunMethod("getOfferToken", (Object[]) Common.Null));
                        _result = parent._launchbillingflow(starter._billingclient,
                                AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                (ProductDetails) _skudetails.Get(0)), _offertoken);
                        continue;
                    }
                    case 13:
                        state = 16;
                        if (_result.getIsSuccess()) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        Common.LogImpl("421757981", "Assinatura " + parent._semesterlabel + " iniciada com sucesso!",
                                Colors.Cyan);
                        return;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    case 18:
                        state = -1;
                        _cs = new CSBuilder();
                        _cs.Initialize();
                        _cs.BackgroundColor(Colors.Yellow).Color(Colors.Red)
                                .Append(BA.ObjectToCharSequence("Falha na compra: " + _result.getResponseCodeString()))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("Reinicie o aparelho e/ou contate nosso suporte"));
                        _cs.PopAll();
                        Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()), true);
                        continue;
                    case 19:
                        state = 7;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        Common.LogImpl("421757956", "assin1 - semestral: " + BA.ObjectToString(_result.getIsSuccess()),
                                Colors.Yellow);
                        continue;
                    case 20:
                        state = 10;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _skudetails = (List) result[1];
                        Common.LogImpl("421757964", BA.ObjectToString(_result), 0);
                        Common.LogImpl("421757965", BA.ObjectToString(_result.getIsSuccess()), 0);
                        Common.LogImpl("421757966", BA.NumberToString(_result.getResponseCode()), 0);
                        Common.LogImpl("421757967", _result.getResponseCodeString(), 0);
                        Common.LogImpl("421757968", BA.ObjectToString(_skudetails), 0);
                        Common.LogImpl("421757969", BA.NumberToString(_skudetails.getSize()), 0);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Completes the close request at once with true. state becomes -1, so any later resume returns
     * null.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        pageassina3 parent;

        public ResumableSub_B4XPage_CloseRequest(pageassina3 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Buy flow. An optional developer log comes first. With no connection, a toast is shown and
     * the sub returns (9). Otherwise the terms dialog is shown (10). When the dialog closes, case
     * 21 stores the response, and on a positive response _id_compra decides between the monthly
     * (16) and semester (18) purchase.
     */
    public static class ResumableSub_btnAssinar_Click extends BA.ResumableSub {
        int _res = 0;
        pageassina3 parent;

        public ResumableSub_btnAssinar_Click(pageassina3 parent) {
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
                        if (funcoes._check_device_developer(ba)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.LogImpl("421954561", "idcompra: " + BA.NumberToString(parent._id_compra), 0);
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 10;
                        // Checked before the terms dialog, so an offline user never sees the
                        // terms. The toast is short, and the sub returns with state 10 set.
                        if (!funcoes.isConnected(ba)) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Conex\u00e3o de dados/wi-fi n\u00e3o dispon\u00edvel!"),
                                false);
                        return;
                    case 10:
                        state = 11;
                        // "Aceito" is the positive button, "Cancelar" the cancel button, and the
                        // negative text is empty. No icon is shown, and the final true lets the
                        // dialog be cancelled. The styled terms from _texto_licenca are passed as
                        // the message.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(parent._texto_licenca().getObject()),
                                BA.ObjectToCharSequence("TERMOS DE COMPRA"), "Aceito", "Cancelar", "",
                                AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                Common.Null), ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 21;
                        return;
                    case 11:
                        state = 20;
                        // Any response other than positive (cancel or dismiss) skips to case 20
                        // and ends without a purchase.
                        if (_res == DialogResponse.POSITIVE) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 19;
                        if (parent._id_compra == 0) {
                            state = 16;
                        } else if (parent._id_compra == 1) {
                            state = 18;
                        }
                        continue;
                    case 16:
                        state = 19;
                        // Only starts the monthly state machine. This sub goes on to its end
                        // without waiting for the purchase.
                        parent._assinmensal();
                        continue;
                    case 18:
                        state = 19;
                        parent._assinsemestral();
                        continue;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = -1;
                        continue;
                    case 21:
                        state = 11;
                        // result[0] is the dialog's response code, which case 11 compares with
                        // DialogResponse.POSITIVE.
                        _res = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Connects and queries both subscription products in one call. It fills the two plan maps and
     * hands them to _showplans. A failed connection shows "Falha na conexão". A failed query or one
     * missing a product shows the query-failure toast. In both failure cases the maps stay empty and
     * _showplans is not called.
     */
    public static class ResumableSub_GetInventoryInformation extends BA.ResumableSub {
        /**
         * _result holds the connection result first and the query result later. _offers and _offer
         * are reused: they hold the first product's offer for the developer logs in case 25 and
         * are overwritten in case 29 when the monthly price has to come from the offer.
         */
        BillingClientWrapper.BillingResultWrapper _result = null;
        Object _sf = null;
        List _skudetails = null;
        List _offers = null;
        JavaObject _offer = null;
        BillingClientWrapper.SkuDetailsWrapper _sku = null;
        BillingClientWrapper.SkuDetailsWrapper _sku2 = null;
        String _sprice1 = "";
        JavaObject _pricingphases = null;
        List _phaselist = null;
        JavaObject _pricingphase = null;
        String _name = "";
        String _sprice2 = "";
        List _offers2 = null;
        JavaObject _offer2 = null;
        JavaObject _pricingphases2 = null;
        List _phaselist2 = null;
        JavaObject _pricingphase2 = null;
        String _name2 = "";
        CSBuilder _cs = null;
        pageassina3 parent;

        public ResumableSub_GetInventoryInformation(pageassina3 parent) {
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
                        if (funcoes._check_device_developer(ba)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.LogImpl("421823489", "(DEV) GetInventoryInformation", -5374161);
                        continue;
                    case 6:
                        state = 7;
                        // The connection result is taken in case 59. If it fails, case 7 goes to
                        // 57, which shows "Falha na conexão!".
                        Common.WaitFor("billing_connected", ba, this, starter._billingclient.ConnectIfNeeded(ba));
                        state = 59;
                        return;
                    case 7:
                        state = 58;
                        if (_result.getIsSuccess()) {
                            state = 9;
                        } else {
                            state = 57;
                        }
                        continue;
                    case 9:
                        state = 10;
                        // Queries both products in one call, in the order sku_id2, sku_id4. Case
                        // 13 requires success and more than one product before filling the plans.
                        _sf = starter._billingclient.QuerySkuDetails(ba, "subs",
                                Common.ArrayToList(new Object[] {starter._sku_id2, starter._sku_id4}));
                        Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
                        state = 60;
                        return;
                    case 10:
                        state = 13;
                        if (funcoes._check_device_developer(ba)) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        Common.LogImpl("421823505", "SkuQueryCompleted: " + BA.ObjectToString(_result.getIsSuccess()), 0);
                        Common.LogImpl("421823506", BA.NumberToString(_skudetails.getSize()), 0);
                        continue;
                    case 13:
                        state = 55;
                        // Success with both products is required to fill the plans;
                        // anything else ends in the toast of case 54.
                        if (_result.getIsSuccess() && _skudetails.getSize() > 1) {
                            state = 15;
                        } else {
                            state = 54;
                        }
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = 19;
                        if (funcoes._check_device_developer(ba)) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        Common.LogImpl("421823513", BA.ObjectToString(_skudetails), 0);
                        Common.LogImpl("421823514", BA.ObjectToString(_skudetails.Get(0)), 0);
                        continue;
                    case 19:
                        state = 22;
                        // This log for the second product only runs when exactly two products came
                        // back. Case 26 reads index 1 whenever case 13 passed, that is, whenever
                        // the size is more than one.
                        if (_skudetails.getSize() == 2) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        Common.LogImpl("421823518", BA.ObjectToString(_skudetails.Get(1)), 0);
                        continue;
                    case 22: {
                        state = 23;
                        // Takes the first offer of the first product. In this state machine it is
                        // used only by the developer logs in case 25.
                        JavaObject details = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _skudetails.Get(0));
                        _offers = AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) details.RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
                        _offer = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                        continue;
                    }
                    case 23:
                        state = 26;
                        if (funcoes._check_device_developer(ba)) {
                            state = 25;
                        }
                        continue;
                    case 25:
                        state = 26;
                        Common.LogImpl("421823525",
                                "getOfferToken: " + BA.ObjectToString(_offer.RunMethod("getOfferToken", (Object[]) Common.Null)), 0);
                        Common.LogImpl("421823526",
                                BA.ObjectToString(_offer.RunMethod("getOfferTags", (Object[]) Common.Null)), 0);
                        Common.LogImpl("421823527",
                                BA.ObjectToString(_offer.RunMethod("getPricingPhases", (Object[]) Common.Null)), 0);
                        continue;
                    case 26:
                        state = 27;
                        // Index 0 goes to the monthly map and index 1 to the semester map, so the
                        // order of the query results decides which product shows as which plan.
                        _sku = AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                (ProductDetails) _skudetails.Get(0));
                        _sku2 = AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                (ProductDetails) _skudetails.Get(1));
                        _sprice1 = "";
                        continue;
                    case 27:
                        state = 32;
                        // an empty price means the product details carry the price in the subscription offer
                        if (_sku.getPrice().equals("")) {
                            state = 29;
                        } else {
                            state = 31;
                        }
                        continue;
                    case 29: {
                        state = 32;
                        // Takes the price from the first pricing phase of the first offer, as its
                        // formatted string. Example: if getPrice() on the wrapper is "", _sprice1
                        // becomes the phase's formatted price such as "R$ 14,90". Empty offer or
                        // phase lists make Get(0) fail with an exception that is not caught.
                        JavaObject details = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _sku.getObject());
                        _offers = AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) details.RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
                        _offer = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                        _pricingphases = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _offer.RunMethod("getPricingPhases", (Object[]) Common.Null));
                        _phaselist = AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) _pricingphases.RunMethod("getPricingPhaseList", (Object[]) Common.Null));
                        _pricingphase = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _phaselist.Get(0));
                        _sprice1 = BA.ObjectToString(_pricingphase.RunMethod("getFormattedPrice", (Object[]) Common.Null));
                        continue;
                    }
                    case 31:
                        state = 32;
                        _sprice1 = _sku.getPrice();
                        continue;
                    case 32:
                        state = 33;
                        // The plan name defaults to Portuguese. Cases 33 and 35 switch it to
                        // English when funcoes.getLanguage does not return "pt".
                        _name = "Plano Mensal";
                        continue;
                    case 33:
                        state = 36;
                        if (!funcoes.getLanguage(ba).equals("pt")) {
                            state = 35;
                        }
                        continue;
                    case 35:
                        state = 36;
                        _name = "Monthly Plan";
                        continue;
                    case 36:
                        state = 39;
                        if (funcoes._check_device_developer(ba)) {
                            state = 38;
                        }
                        continue;
                    case 38:
                        state = 39;
                        Common.LogImpl("421823558", "name: " + _name, Colors.Yellow);
                        Common.LogImpl("421823561", "offers: " + BA.ObjectToString(_offers), 0);
                        Common.LogImpl("421823562", "offers.size: " + BA.NumberToString(_offers.getSize()), 0);
                        Common.LogImpl("421823563", "sPrice1: " + _sprice1, 0);
                        Common.LogImpl("421823564", "Title: " + _sku.getTitle(), 0);
                        Common.LogImpl("421823565", "Description: " + _sku.getDescription(), 0);
                        Common.LogImpl("421823566", "sku: " + _sku.getSku(), 0);
                        Common.LogImpl("421823567", "ASSINATURA mensal: " + _sku.getPrice(), 0);
                        continue;
                    case 39:
                        state = 40;
                        _sprice2 = "";
                        continue;
                    case 40:
                        state = 45;
                        // Same price choice as cases 27–31, for the second product: use the
                        // wrapper price unless it is empty, otherwise use the first pricing phase
                        // of the first offer.
                        if (_sku2.getPrice().equals("")) {
                            state = 42;
                        } else {
                            state = 44;
                        }
                        continue;
                    case 42: {
                        state = 45;
                        JavaObject details = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _sku2.getObject());
                        _offers2 = AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) details.RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
                        _offer2 = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers2.Get(0));
                        _pricingphases2 = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _offer2.RunMethod("getPricingPhases", (Object[]) Common.Null));
                        _phaselist2 = AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) _pricingphases2.RunMethod("getPricingPhaseList", (Object[]) Common.Null));
                        _pricingphase2 = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _phaselist2.Get(0));
                        _sprice2 = BA.ObjectToString(_pricingphase2.RunMethod("getFormattedPrice", (Object[]) Common.Null));
                        continue;
                    }
                    case 44:
                        state = 45;
                        _sprice2 = _sku2.getPrice();
                        continue;
                    case 45:
                        state = 46;
                        _name2 = "Plano Semestral";
                        continue;
                    case 46:
                        state = 49;
                        if (!funcoes.getLanguage(ba).equals("pt")) {
                            state = 48;
                        }
                        continue;
                    case 48:
                        state = 49;
                        _name2 = "Six-Month Plan";
                        continue;
                    case 49:
                        state = 52;
                        if (funcoes._check_device_developer(ba)) {
                            state = 51;
                        }
                        continue;
                    case 51:
                        state = 52;
                        Common.LogImpl("421823595", "name2: " + _name2, 0);
                        Common.LogImpl("421823597", "sPrice2: " + _sprice2, 0);
                        Common.LogImpl("421823598", "Title: " + _sku2.getTitle(), 0);
                        Common.LogImpl("421823599", "Description: " + _sku2.getDescription(), 0);
                        Common.LogImpl("421823600", "sku: " + _sku2.getSku(), 0);
                        Common.LogImpl("421823601", "ASSINATURA semestral: " + _sku2.getPrice(), 0);
                        continue;
                    case 52:
                        state = 55;
                        // _showplans reads "name", "description" and "price" into the labels and
                        // logs "title" and "sku". _showplans is called after the last Put, so both
                        // maps are complete when it reads them.
                        parent._monthlyplan.Put("title", _sku.getTitle());
                        parent._monthlyplan.Put("description", _sku.getDescription());
                        parent._monthlyplan.Put("price", _sprice1);
                        parent._monthlyplan.Put("sku", _sku.getSku());
                        parent._monthlyplan.Put("name", _name);
                        parent._semesterplan.Put("title", _sku2.getTitle());
                        parent._semesterplan.Put("description", _sku2.getDescription());
                        parent._semesterplan.Put("price", _sprice2);
                        parent._semesterplan.Put("sku", _sku2.getSku());
                        parent._semesterplan.Put("name", _name2);
                        parent._showplans();
                        continue;
                    case 54:
                        state = 55;
                        _cs = new CSBuilder();
                        // Shown when the query fails or returns fewer than two products. Both maps
                        // stay empty and _showplans is not called, so the price labels keep their
                        // layout text.
                        _cs.Initialize().Bold().Append(BA.ObjectToCharSequence("Falha ao consultar valores!"))
                                .Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("Contate nosso suporte.")).PopAll();
                        Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()), true);
                        continue;
                    case 55:
                        state = 58;
                        continue;
                    case 57:
                        state = 58;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Falha na conex\u00e3o!"), false);
                        continue;
                    case 58:
                        state = -1;
                        continue;
                    case 59:
                        state = 7;
                        // Stores the connection result and logs it whether or not it succeeded.
                        // The branch is taken in case 7.
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        Common.LogImpl("421823493", "ConnectIfNeeded: " + BA.ObjectToString(_result.getIsSuccess()), 0);
                        continue;
                    case 60:
                        state = 10;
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
     * Builds the subscription information text and shows it in one MsgboxAsync. The sub suspends
     * until the dialog closes, then case 1 stores the response and ends. Nothing on the page
     * changes as a result.
     */
    public static class ResumableSub_InfoAssinatura extends BA.ResumableSub {
        CSBuilder _cs = null;
        int _res = 0;
        pageassina3 parent;

        public ResumableSub_InfoAssinatura(pageassina3 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0: {
                        state = -1;
                        _cs = new CSBuilder();
                        _cs.Initialize();
                        _cs.Append(BA.ObjectToCharSequence("Tenha ")).Bold()
                                .Color(Colors.Blue).Append(BA.ObjectToCharSequence("todos os benef\u00edcios"))
                                .Pop().Pop().Append(BA.ObjectToCharSequence(" de uma vers\u00e3o com ")).Bold()
                                .Color(Colors.Blue)
                                .Append(BA.ObjectToCharSequence("mais op\u00e7\u00f5es e sem exibi\u00e7\u00e3o de an\u00fancios"))
                                .Pop().Pop();
                        _cs.Append(BA.ObjectToCharSequence(" pagando uma pequena assinatura."))
                                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
                        // five FontAwesome stars
                        String star = BA.ObjectToString(Common.Chr(61445));
                        _cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.RGB(255, 215, 0)).Size(28)
                                .Append(BA.ObjectToCharSequence(star + " " + star + " " + star + " " + star + " " + star))
                                .Pop().Pop().Append(BA.ObjectToCharSequence("\n"));
                        // Size(14) and the VerticalAlign span opened next are never popped before
                        // PopAll. All bullet lines and the contact line therefore use size 14 with
                        // the 5dip vertical shift.
                        _cs.Size(14);
                        _cs.VerticalAlign(Common.DipToCurrent(5))
                                .Append(BA.ObjectToCharSequence("\u25cf ")).Underline()
                                .Append(BA.ObjectToCharSequence("Leia os termos da licen\u00e7a/compra")).Pop()
                                .Append(BA.ObjectToCharSequence(", que ser\u00e3o exibidos ao clicar no bot\u00e3o para efetuar a assinatura."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf A ")).Bold()
                                .Append(BA.ObjectToCharSequence("assinatura mensal")).Pop()
                                .Append(BA.ObjectToCharSequence(" \u00e9 cobrada todos os meses, com renova\u00e7\u00e3o autom\u00e1tica."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf A ")).Bold()
                                .Append(BA.ObjectToCharSequence("assinatura anual")).Pop()
                                .Append(BA.ObjectToCharSequence(" (quando dispon\u00edvel) \u00e9 cobrada todo ano, com renova\u00e7\u00e3o autom\u00e1tica."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf Com o ")).Bold()
                                .Append(BA.ObjectToCharSequence("plano semestral")).Pop()
                                .Append(BA.ObjectToCharSequence(" voc\u00ea tem os mesmos benef\u00edcios da assinatura mensal pagando muito menos."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf O pagamento da assinatura \u00e9 espec\u00edfico para uso deste app, n\u00e3o tendo nenhuma rela\u00e7\u00e3o ou abatimento/desconto para uso de outros softwares."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf A ")).Bold()
                                .Append(BA.ObjectToCharSequence("pausa ou cancelamento da assinatura")).Pop()
                                .Append(BA.ObjectToCharSequence(" pode ser feito a qualquer momento clicando no bot\u00e3o "))
                                .Underline().Append(BA.ObjectToCharSequence("Gerenciar/Cancelar Assinatura")).Pop();
                        _cs.Append(BA.ObjectToCharSequence(", dispon\u00edvel no aplicativo, ou atrav\u00e9s da op\u00e7\u00e3o dispon\u00edvel nas configura\u00e7\u00f5es do app da Google Play Store."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf Ao cancelar, o app continuar\u00e1 oferecendo as op\u00e7\u00f5es dispon\u00edveis na assinatura at\u00e9 o t\u00e9rmino do per\u00edodo contratado e, ap\u00f3s o vencimento, ele retornar\u00e1 com as op\u00e7\u00f5es da "))
                                .Bold().Append(BA.ObjectToCharSequence("vers\u00e3o gratuita.")).Pop()
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf Caso possua mais de uma conta, recomendamos que baixe o app pela conta na qual far\u00e1 a assinatura."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf Ocorrendo falha na exibi\u00e7\u00e3o dos valores ou na efetiva\u00e7\u00e3o da assinatura, verifique se o aplicativo da Google Play Store est\u00e1 funcionando corretamente."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf Todo o processo de assinatura \u00e9 oferecido pelo Google, que gerencia e valida - ou n\u00e3o - as formas de pagamento e prazos de cobran\u00e7a."))
                                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
                        // Bold stays open until PopAll, so the contact address and the final line
                        // break are bold.
                        _cs.Append(BA.ObjectToCharSequence("D\u00favidas? Fale conosco pelo e-mail: ")).Bold()
                                .Append(BA.ObjectToCharSequence("contato@app.example"))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.PopAll();
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_cs.getObject()),
                                BA.ObjectToCharSequence("Informa\u00e7\u00f5es sobre assinatura"), ba);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 1;
                        return;
                    }
                    case 1:
                        state = -1;
                        _res = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Restore state machine inside a try/catch. catchState 15 makes any exception thrown while the
     * dialogs run or the restore call is made jump to case 15, which logs the exception and shows
     * "Falha ao reativar compra!". catchState 0 means an exception is thrown on to the caller.
     */
    public static class ResumableSub_ReativarCompra extends BA.ResumableSub {
        int _result = 0;
        int _res = 0;
        pageassina3 parent;

        public ResumableSub_ReativarCompra(pageassina3 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 6;
                                if (funcoes._check_device_developer(ba)) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 6;
                                Common.LogImpl("421561345", "ReativarCompra", 0);
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 16;
                                // state is first set to 16 and then overwritten with 9. What
                                // matters is that catchState is 15 before the dialog step.
                                catchState = 15;
                                state = 9;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 15;
                                // "Prosseguir" is the positive button and "Cancelar" is passed as
                                // the negative one, with no cancel text. The dialog warns that
                                // restoring is only for users who already bought on the same
                                // account.
                                Common.Msgbox2Async(BA.ObjectToCharSequence("Esta op\u00e7\u00e3o s\u00f3 deve ser utilizada se voc\u00ea J\u00c1 EFETIVOU A COMPRA interna no aplicativo."
                                        + "\n" + "\n"
                                        + "Verifique tamb\u00e9m se o app foi instalado utilizando a conta original da compra."),
                                        BA.ObjectToCharSequence("Reativar Compra"), "Prosseguir", "", "Cancelar",
                                        AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        Common.Null), ba, true);
                                Common.WaitFor("msgbox_result", ba, this, null);
                                state = 17;
                                return;
                            case 10:
                                state = 13;
                                // Any response other than positive goes to case 12, which returns.
                                // Nothing is restored and no restart happens.
                                if (_result != DialogResponse.POSITIVE) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                return;
                            case 13:
                                state = 16;
                                Common.LogImpl("421561353", "RTV", 0);
                                // Runs starter's RestorePurchases sub, then tells the user the app
                                // will restart and waits for that dialog to close.
                                Common.CallSubNew(ba, starter.getObject(), "RestorePurchases");
                                Common.MsgboxAsync(BA.ObjectToCharSequence("O aplicativo ser\u00e1 reiniciado para aplicar as altera\u00e7\u00f5es."),
                                        BA.ObjectToCharSequence("Reiniciar o app"), ba);
                                Common.WaitFor("msgbox_result", ba, this, null);
                                state = 18;
                                return;
                            case 15:
                                state = 16;
                                catchState = 0;
                                Common.LogImpl("421561359", BA.ObjectToString(Common.LastException(ba)), 0);
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao reativar compra!"), false);
                                continue;
                            case 16:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 17:
                                state = 10;
                                _result = (Integer) result[0];
                                continue;
                            case 18:
                                state = 16;
                                _res = (Integer) result[0];
                                // After the user closes the restart message, Restart_Activity is
                                // queued on main with CallSubDelayed, and the sub ends in case 16,
                                // which clears catchState.
                                Common.CallSubDelayed(ba, main.getObject(), "Restart_Activity");
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 there is no handler, so the exception is thrown on.
                    // Otherwise the machine continues at the handler state. The exception is
                    // stored in ba, so LastException in case 15 returns it.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
