/*
 * Drives a sticker-pack detail page built on B4XPages. When the page appears, it copies the
 * selected pack's encrypted zip from the assets into the file provider's shared folder, unzips it,
 * registers the pack through StickerCommander and fills a grid with the pack's images. Tapping a
 * grid item opens an overlay with a gradient card; the card is snapshotted to cartaomensagem.jpg
 * and sent through share intents. The add button sends an ENABLE_STICKER_PACK intent for a result.
 * Long steps run as ResumableSub state machines whose resume() is re-entered after Sleep or
 * WaitFor, so their locals live in fields. Shared state sits in starter statics and in this page's
 * fields.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.flm.archiverplus.ArchiverPlusZip;

import ferdari.stickerComm.StickerCommander;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator so the framework can dispatch events by name through callSub or the
 * static htSubs table. _initialize must run before any other member, because it creates ba and the
 * view wrappers.
 */
public class pagesticker2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance of this class. It is filled by the first
     * innerInitialize and reused by later instances.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _rootview = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Holds the activity-result proxy built in _startactivityforresult. Its events arrive as
     * "ion_event".
     */
    public Object _ion = null;
    public PanelWrapper _pnlbacksticker = null;
    /**
     * Sticker grid inside _pcontent. It is set up in PreencherStickers, and its item clicks reach
     * _grid_itemclick through callSub.
     */
    public grid _grid = null;
    public PanelWrapper _pcontent = null;
    public PanelWrapper _pnlab = null;
    public clsactionbar _abar = null;
    public ButtonWrapper _btnwhatsstk = null;
    public ImageViewWrapper _ivtray = null;
    /**
     * Pack registry used to delete, create and fill the pack whose id is _packid.
     */
    public StickerCommander _sc = null;
    /**
     * Pack display name read from starter._packnames in B4XPage_Appear. It is also passed to
     * CreatePack and to the ENABLE_STICKER_PACK intent.
     */
    public String _packname = "";
    /**
     * Selected pack number as a string, for example "7". B4XPage_Appear parses it again as a
     * double to choose the sticker count.
     */
    public String _packid = "";
    public String _url_app = "";
    public String _nome_app = "";
    public AdViewWrapper _adview1 = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
    public PanelWrapper _pbanner2 = null;
    public ProgressBarWrapper _pb1 = null;
    public LabelWrapper _lbanuncio = null;
    public LabelWrapper _lbinfo2 = null;
    public LabelWrapper _lbtipo2 = null;
    public LabelWrapper _lbclique = null;
    public PanelWrapper _pcompartilha = null;
    /**
     * Sticker number of the last tapped grid item, as a string. Every share method sends it as the
     * "fig" analytics value.
     */
    public String _id_stk = "";
    public ButtonWrapper _btnwhats = null;
    public ButtonWrapper _btninsta = null;
    public ButtonWrapper _btnface = null;
    public ButtonWrapper _btntiktok = null;
    public ButtonWrapper _btnshare2 = null;
    public ButtonWrapper _btntelegram = null;
    /**
     * Banner size from funcoes.getAdSize; its Height sets the banner panel height.
     */
    public starter._adsize _adsize1 = null;
    public PanelWrapper _pnlbtnwhats = null;
    public PanelWrapper _pinfo = null;
    public PanelWrapper _pnlbotoes2 = null;
    /**
     * Unzips the pack archive in the background. Its ZipResult events go to _arc_zipresult, and
     * B4XPage_Appear polls getZipResultCode.
     */
    public ArchiverPlusZip _arc = null;
    /**
     * Highest sticker index, one less than the sticker count. For example 11 for a 12-sticker
     * pack.
     */
    public int _totalfig = 0;
    public ImageViewWrapper _ivstkfundo = null;
    public PanelWrapper _pbackcartaostory = null;
    public ImageViewWrapper _ivstorycartao = null;
    public PanelWrapper _pstorycartao = null;
    /**
     * Gradient index for the share card. B4XPage_Created seeds it with 0..9 and
     * AbreCompartilhamento keeps it in 1..9.
     */
    public int _num_cor = 0;
    public Accessibility _acc = null;
    /**
     * Set by Home_Click and by an accepted close request. B4XPage_Disappear then clears the labels
     * and the grid, and resets the flag.
     */
    public boolean _limpar_tela = false;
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
     * Creates the BA once per instance and loads the shared sub table only on first use. It then
     * runs class_globals so every wrapper field holds a fresh object before the layout is loaded.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.aplicativos.stickersgratidao.pagesticker2");
            // Only the first instance pays for reflection; later ones get the cached table through
            // the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event.
        // Both paths reach _class_globals.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", pagesticker2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Fire-and-forget: the resumable sub runs until its first Sleep and then returns control to
     * the caller.
     */
    public void _abrecompartilhamento() throws Exception {
        new ResumableSub_AbreCompartilhamento(this).resume(ba, null);
    }

    /**
     * Paints the action bar with a vertical two-color gradient, from teal at the top to pale cyan
     * at the bottom, with square corners.
     */
    public String _actionbar_cor() throws Exception {
        GradientDrawable _gd = new GradientDrawable();
        int[] _cores = new int[2];
        _cores[0] = Colors.RGB(36, 166, 182);
        _cores[1] = Colors.RGB(166, 241, 255);
        _gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), _cores);
        _gd.setCornerRadius(Common.DipToCurrent(0));
        _abar._setbackgrounddrawable(_gd.getObject());
        return "";
    }

    public String _adv1_adscreendismissed() throws Exception {
        return "";
    }

    /**
     * Ad failures are logged only when a connection exists, so offline failures stay silent.
     */
    public String _adv1_failedtoreceivead(String _errorid) throws Exception {
        if (funcoes.isConnected(ba)) {
            Common.LogImpl("412124164", "Adv1 failed: " + funcoes.describeAdError(ba, _errorid), 0);
        }
        return "";
    }

    public String _adv1_receivead() throws Exception {
        if (funcoes.isConnected(ba)) {
            Common.LogImpl("412189698", "Adv1 received ", 0);
        }
        return "";
    }

    /**
     * Receives the unzip outcome started in B4XPage_Appear. A failure or a cancellation closes the
     * page, because no sticker files would be available.
     */
    public String _arc_zipresult(int _result, String _errormsg) throws Exception {
        Common.LogImpl("411337729", "Archiver_ZipResult: " + BA.NumberToString(_result), 0);
        // switchObjectToInt returns the position of the match: result 0 gives case 0, 2 gives case
        // 1 and 3 gives case 2. Any other value, including 1, falls to default.
        switch (BA.switchObjectToInt(_result, 0, 2, 3)) {
            case 0:
                Common.LogImpl("411337732", "OK", Colors.RGB(0, 140, 0));
                break;
            case 1:
                Common.LogImpl("411337736", "ERROR / ErrorMsg=" + _errormsg, Colors.Red);
                // Closing here ends the page while B4XPage_Appear may still be waiting on the
                // archiver's result code.
                b4xpages._closepage(ba, this);
                break;
            case 2:
                Common.LogImpl("411337739", "CANCELLED", Colors.Magenta);
                b4xpages._closepage(ba, this);
                break;
            default:
                Common.LogImpl("411337742", "???", Colors.Cyan);
                break;
        }
        return "";
    }

    /**
     * The appear logic runs as a resumable sub so it can wait for the unzip without blocking the
     * UI thread.
     */
    public void _b4xpage_appear() throws Exception {
        new ResumableSub_B4XPage_Appear(this).resume(ba, null);
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    /**
     * Returns a ResumableSubWrapper whose boolean result is set by the state machine: false keeps
     * the page open, true lets it close.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Runs once when the page is created. It loads the layout, builds the action bar, prepares the
     * label text, sets up ads unless a subscription is active, and lays out the panels around the
     * bottom banner.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _rootview = _root1;
        // LoadLayout fills the view fields from the layout, so every later line here depends on it
        // running first.
        _root1.LoadLayout("laysticker2", ba);
        // Reads _pnlab's height, so it must come after LoadLayout has sized the views.
        _abar._initialize(ba, _pnlab, true, false, _pnlab.getHeight(), false, this);
        _create_actionbar();
        // The share overlay starts hidden; _abrecompartilhamento reveals it.
        _pcompartilha.setVisible(false);
        CSBuilder _cs = new CSBuilder();
        _cs.Initialize();
        // Pop closes only the innermost style, so the bold "ou" and the bold "adicione" after the
        // newline share one bold span, closed by the Pop before " o pacote".
        _cs.Bold().Append(BA.ObjectToCharSequence("Clique na imagem")).Pop()
                .Append(BA.ObjectToCharSequence(" para compartilhar diretamente ")).Bold()
                .Append(BA.ObjectToCharSequence("ou"));
        _cs.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("adicione")).Pop()
                .Append(BA.ObjectToCharSequence(" o pacote ao WhatsApp como figurinhas"));
        _cs.PopAll();
        _lbclique.setText(BA.ObjectToCharSequence(_cs.getObject()));
        // Keeps the ad size in _adsize1 as well, because it is needed again below for the banner
        // view's native size and height.
        int _bannerheight = (_adsize1 = funcoes.getAdSize(ba)).Height;
        // When starter._fl_v is set, the banner takes no space, so the panels below extend to the
        // bottom of the screen.
        if (starter._fl_v) {
            _bannerheight = 0;
        }
        _pbanner2.setHeight(_bannerheight);
        // Ads are created only without an active subscription. Otherwise _adview1 and
        // _interstitialad stay uninitialized, and the IsInitialized checks elsewhere skip them.
        if (!funcoes.isValueOne(ba, starter._subscriptionactive)) {
            try {
                // Developer devices get one set of ad unit ids and all other devices get another.
                if (funcoes._check_device_developer(ba)) {
                    _interstitialad.Initialize(ba, "mwadi2", "ca-app-pub-3940256099942544/1033173712");
                    _adview1.Initialize2(ba, "Adv1", "ca-app-pub-3940256099942544/6300978111", _adsize1.Native);
                } else {
                    _interstitialad.Initialize(ba, "mwadi2", "ca-app-pub-0000000000000000/0000000001");
                    _adview1.Initialize2(ba, "Adv1", "ca-app-pub-0000000000000000/0000000002", _adsize1.Native);
                }
            } catch (Exception e29) {
                ba.setLastException(e29);
                Common.LogImpl("411272231", BA.ObjectToString(Common.LastException(ba)), 0);
            }
            // The banner view is added at full panel width and at the ad height, which is the
            // height given to _pbanner2 unless _fl_v zeroed it.
            _adview1.LoadAd();
            _pbanner2.AddView(_adview1.getObject(), 0, 0, _pbanner2.getWidth(), _adsize1.Height);
        }
        // Pins the banner to the bottom: for example, a screen height of 800 and a banner height
        // of 50 give a top of 750.
        _pbanner2.setTop(Common.PerYToCurrent(100.0F, ba) - _pbanner2.getHeight());
        // The remaining panels are placed relative to the banner top and to each other through the
        // scalexy helpers. The order matters, because each call reads sizes set by the one before.
        scalexy._setposition(ba,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _pnlbacksticker.getObject()), 0, _pbanner2.getTop());
        scalexy._setheight(ba,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _pnlbtnwhats.getObject()), _pnlbacksticker.getHeight());
        scalexy._setposition(ba,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _pcontent.getObject()),
                scalexy._getscaledheight(ba,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _pinfo.getObject())), _pnlbtnwhats.getTop());
        scalexy._setposition(ba,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _pcompartilha.getObject()), 0, Common.PerYToCurrent(100.0F, ba) - _bannerheight);
        scalexy._setposition(ba,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _pnlbotoes2.getObject()), Common.PerYToCurrent(1.0F, ba),
                _pcompartilha.getHeight() - Common.PerYToCurrent(1.0F, ba));
        scalexy._setposition(ba,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _pbackcartaostory.getObject()), Common.PerYToCurrent(1.0F, ba),
                _pnlbotoes2.getHeight() - Common.PerYToCurrent(1.0F, ba));
        scalexy._centeron(ba,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _pstorycartao.getObject()),
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _pbackcartaostory.getObject()),
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _pbackcartaostory.getObject()));
        // After centering, the story card is raised by 2% of the screen height.
        _pstorycartao.setTop(_pstorycartao.getTop() - Common.PerYToCurrent(2.0F, ba));
        _cs.Initialize();
        // Builds the add button label: a 22-size glyph, then the text at the normal size.
        _cs.Size(22).Append(BA.ObjectToCharSequence(Common.Chr(62002))).Pop()
                .Append(BA.ObjectToCharSequence(" ADICIONAR AO WHATSAPP"));
        _cs.PopAll();
        _btnwhatsstk.setText(BA.ObjectToCharSequence(_cs.getObject()));
        ColorDrawable _cd = new ColorDrawable();
        _cd.Initialize(Colors.RGB(34, 139, 34), 0);
        ColorDrawable _cd2 = new ColorDrawable();
        _cd2.Initialize(Colors.RGB(211, 211, 211), 0);
        // The progress bar fills green over a light gray track, and it fades in over one second
        // while PreencherStickers advances it.
        funcoes.setProgressBarDrawables(ba, _pb1, _cd.getObject(), _cd2.getObject());
        _pb1.SetVisibleAnimated(1000, true);
        // Rnd excludes the upper bound, so this yields 0..9. The first card opening then
        // increments it before choosing colors.
        _num_cor = Common.Rnd(0, 10);
        // Content descriptions give the icon-only share buttons spoken labels for accessibility
        // services.
        Accessibility.SetContentDescription(_btnwhats.getObject(), BA.ObjectToCharSequence("WhatsApp"));
        Accessibility.SetContentDescription(_btninsta.getObject(), BA.ObjectToCharSequence("Instagram"));
        Accessibility.SetContentDescription(_btntelegram.getObject(), BA.ObjectToCharSequence("Telegram"));
        Accessibility.SetContentDescription(_btnface.getObject(), BA.ObjectToCharSequence("Facebook"));
        Accessibility.SetContentDescription(_btntiktok.getObject(), BA.ObjectToCharSequence("Tiktok"));
        Accessibility.SetContentDescription(_btnshare2.getObject(), BA.ObjectToCharSequence("Compartilhar"));
        return "";
    }

    /**
     * Pauses the banner whenever the page leaves the screen. B4XPage_Appear resumes it.
     */
    public String _b4xpage_disappear() throws Exception {
        if (_adview1.IsInitialized()) {
            _adview1.Pause();
        }
        // Clearing happens only after Home_Click or an accepted close request. Other
        // disappearances keep the loaded pack on screen.
        if (_limpar_tela) {
            _lbtipo2.setText(BA.ObjectToCharSequence(""));
            _lbinfo2.setText(BA.ObjectToCharSequence(""));
            if (_grid.IsInitialized()) {
                _grid._clear();
            }
            _limpar_tela = false;
        }
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    /**
     * Every share button first writes the current card to cartaomensagem.jpg in the shared folder,
     * then shares that same file, so the saved image matches what is shown.
     */
    public String _btnface_click() throws Exception {
        _savecardimage(starter._fileprovider._sharedfolder, "cartaomensagem.jpg");
        _sharefacebook();
        return "";
    }

    /**
     * Hides the share overlay with a 200 ms fade; if it is already hidden, nothing happens.
     */
    public String _btnfechar2_click() throws Exception {
        if (_pcompartilha.getVisible()) {
            _pcompartilha.SetVisibleAnimated(200, false);
        }
        return "";
    }

    public String _btninsta_click() throws Exception {
        _savecardimage(starter._fileprovider._sharedfolder, "cartaomensagem.jpg");
        _shareinstagram();
        return "";
    }

    public String _btnshare2_click() throws Exception {
        _savecardimage(starter._fileprovider._sharedfolder, "cartaomensagem.jpg");
        _sharegeneric();
        return "";
    }

    /**
     * Sends the card image to the Telegram package. If no activity accepts the intent,
     * StartActivity throws and a toast is shown instead.
     */
    public String _btntelegram_click() throws Exception {
        _savecardimage(starter._fileprovider._sharedfolder, "cartaomensagem.jpg");
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize("android.intent.action.SEND", "");
        _in.SetType("image/*");
        // The stream Uri comes from the file provider, so it points to the file just written by
        // _savecardimage.
        _in.PutExtra("android.intent.extra.STREAM", starter._fileprovider._getfileuri("cartaomensagem.jpg"));
        // SetPackage limits the SEND intent to the Telegram package, so no chooser is shown.
        _in.SetPackage("org.telegram.messenger");
        try {
            Common.StartActivity(ba, _in.getObject());
        } catch (Exception e67) {
            ba.setLastException(e67);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Telegram n\u00e3o dispon\u00edvel!"), false);
        }
        // The analytics event is sent even when the start failed.
        starter._analytics.SendEvent("PostTelegram", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    public String _btntiktok_click() throws Exception {
        _savecardimage(starter._fileprovider._sharedfolder, "cartaomensagem.jpg");
        _sharetiktok();
        return "";
    }

    public String _btnwhats_click() throws Exception {
        _savecardimage(starter._fileprovider._sharedfolder, "cartaomensagem.jpg");
        _sharewhatsapp();
        return "";
    }

    /**
     * Entry point of the add-to-WhatsApp flow; see ResumableSub_btnWhatsStk_Click for the
     * branching.
     */
    public void _btnwhatsstk_click() throws Exception {
        new ResumableSub_btnWhatsStk_Click(this).resume(ba, null);
    }

    /**
     * Gives every field a fresh wrapper or a default value. Called from innerInitialize before the
     * layout fills in the views.
     */
    public String _class_globals() throws Exception {
        _rootview = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _ion = new Object();
        _pnlbacksticker = new PanelWrapper();
        _grid = new grid();
        _pcontent = new PanelWrapper();
        _pnlab = new PanelWrapper();
        _abar = new clsactionbar();
        _btnwhatsstk = new ButtonWrapper();
        _ivtray = new ImageViewWrapper();
        _sc = new StickerCommander();
        _packname = "";
        _packid = "";
        // Store address and app name sent to CreatePack as the pack's publisher details.
        _url_app = "https://play.google.com/store/apps/details?id=br.com.as2.aplicativos.stickersgratidao";
        _nome_app = "Figurinhas de Gratid\u00e3o e F\u00e9";
        _adview1 = new AdViewWrapper();
        _interstitialad = new AdViewWrapper.InterstitialAdWrapper();
        _pbanner2 = new PanelWrapper();
        _pb1 = new ProgressBarWrapper();
        _lbanuncio = new LabelWrapper();
        _lbinfo2 = new LabelWrapper();
        _lbtipo2 = new LabelWrapper();
        _lbclique = new LabelWrapper();
        _pcompartilha = new PanelWrapper();
        _id_stk = "";
        _btnwhats = new ButtonWrapper();
        _btninsta = new ButtonWrapper();
        _btnface = new ButtonWrapper();
        _btntiktok = new ButtonWrapper();
        _btnshare2 = new ButtonWrapper();
        _btntelegram = new ButtonWrapper();
        _adsize1 = new starter._adsize();
        _pnlbtnwhats = new PanelWrapper();
        _pinfo = new PanelWrapper();
        _pnlbotoes2 = new PanelWrapper();
        _arc = new ArchiverPlusZip();
        _totalfig = 0;
        _ivstkfundo = new ImageViewWrapper();
        _pbackcartaostory = new PanelWrapper();
        _ivstorycartao = new ImageViewWrapper();
        _pstorycartao = new PanelWrapper();
        _num_cor = 0;
        _acc = new Accessibility();
        _limpar_tela = false;
        return "";
    }

    // Gradient colors for the share card background; returns an empty array for unknown indexes.
    public int[] _gradientcolors(int _num) throws Exception {
        // Index 0 and any value above 9 fall to default and return the empty array.
        // AbreCompartilhamento keeps _num_cor in 1..9 before it calls this.
        int[] _cores = new int[0];
        switch (_num) {
            case 1:
                _cores = new int[]{Colors.RGB(65, 88, 208), Colors.RGB(200, 80, 192), Colors.RGB(255, 204, 112)};
                break;
            case 2:
                _cores = new int[]{Colors.RGB(255, 230, 255), Colors.RGB(225, 250, 255)};
                break;
            case 3:
                _cores = new int[]{Colors.RGB(200, 255, 255), Colors.RGB(255, 245, 255)};
                break;
            case 4:
                _cores = new int[]{Colors.RGB(195, 215, 255), Colors.RGB(255, 187, 236)};
                break;
            case 5:
                _cores = new int[]{Colors.RGB(250, 139, 255), Colors.RGB(43, 210, 255), Colors.RGB(80, 255, 160)};
                break;
            case 6:
                _cores = new int[]{Colors.RGB(255, 245, 225), Colors.RGB(255, 200, 215), Colors.RGB(190, 200, 255)};
                break;
            case 7:
                _cores = new int[]{Colors.RGB(142, 197, 252), Colors.RGB(224, 195, 252)};
                break;
            case 8:
                _cores = new int[]{Colors.RGB(0, 250, 255), Colors.RGB(250, 70, 255)};
                break;
            case 9:
                _cores = new int[]{Colors.RGB(230, 255, 250), Colors.RGB(255, 255, 240)};
                break;
            default:
                break;
        }
        return _cores;
    }

    /**
     * Adds a left arrow button whose click raises Home_Click, then styles the title. The title's
     * left edge is set to the button's height, so the title starts just past that square button.
     */
    public String _create_actionbar() throws Exception {
        _abar._addbutton(Common.LoadBitmap(File.getDirAssets(), "ic_arrow_left_black_24dp.png").getObject(),
                "", (byte) 5, (short) 1, "Home_Click", "", 0);
        // Uses the button's height as the left offset, so the title begins right after the button.
        _abar._titlelabel.setLeft(_abar._getleftbutton().getHeight());
        _abar._titlelabel.setText(BA.ObjectToCharSequence("Detalhes de Stickers"));
        _abar._titlelabel.setTextColor(Colors.Black);
        _abar._titlelabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _abar._titlelabel.setTextSize(19.0F);
        funcoes.setShadow(ba,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _abar._titlelabel.getObject()), 2.0F, 1.0F, 1.0F, Colors.White);
        _actionbar_cor();
        return "";
    }

    public void _enviarstickers() throws Exception {
        new ResumableSub_EnviarStickers(this).resume(ba, null);
    }

    /**
     * The interstitial is shown only when _fl_v is clear and the ad has finished loading.
     * Otherwise the call does nothing.
     */
    public String _showinterstitial() throws Exception {
        if (!starter._fl_v && _interstitialad.IsInitialized() && _interstitialad.getReady()) {
            _interstitialad.Show(ba);
        }
        return "";
    }

    /**
     * Gets this class's BA through JavaObject reflection, so _startactivityforresult can call
     * startActivityForResult on it.
     */
    public Object _getba() throws Exception {
        JavaObject _jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
        return _jo.RunMethod("getBA", (Object[]) Common.Null);
    }

    // Builds a file:// Uri for a file in the packs folder.
    public Object _getfileuri(String _filename) throws Exception {
        JavaObject _uri = new JavaObject().InitializeStatic("android.net.Uri");
        return _uri.RunMethod("parse",
                new Object[]{"file://" + File.Combine(starter._fileprovider._sharedfolder, _filename)});
    }

    /**
     * Receives the grid's item click through callSub; only the index is used.
     */
    public String _grid_itemclick(Object _item, Object _index) throws Exception {
        // Grid indexes start at 0 and sticker files at 1: index 4 gives "5", which loads 5.webp.
        _id_stk = BA.NumberToString(BA.ObjectToNumber(_index) + 1.0);
        try {
            // Loads a downsampled copy near 300 x 300 dip, enough for the story card, without
            // decoding the full image.
            _ivstorycartao.setBitmap(Common.LoadBitmapSample(starter._fileprovider._sharedfolder,
                    _id_stk + ".webp", Common.DipToCurrent(300), Common.DipToCurrent(300)).getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("412582918", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao carregar imagem!\nRetorne para a tela principal e abra novamente o pacote.\nD\u00favidas? Contate nosso suporte."),
                    true);
        }
        // The overlay opens even when loading failed, so the card keeps whatever bitmap it showed
        // before.
        _abrecompartilhamento();
        return "";
    }

    /**
     * Marks the screen for clearing before closing, so B4XPage_Disappear empties the labels and
     * the grid.
     */
    public String _home_click(clsactionbar _actionbar, ConcreteViewWrapper _btn) throws Exception {
        _limpar_tela = true;
        b4xpages._closepage(ba, this);
        return "";
    }

    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return this;
    }

    /**
     * Callback of the activity-result proxy. args[0] is the result code and args[1] the returned
     * Intent, which can be null. EnviarStickers waits for this event, so the log only adds
     * diagnostics.
     */
    public Object _ion_event(String _methodname, Object[] _args) throws Exception {
        // A null Intent is skipped; a canceled activity can return no data.
        if (_args[1] != null) {
            IntentWrapper _in = AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _args[1]);
            Common.LogImpl("411665412", "ExtrasToString: " + _in.ExtrasToString(), 0);
            // When the receiving app puts a validation_error extra in the result, it is logged for
            // diagnosis.
            if (_in.HasExtra("validation_error")) {
                Common.LogImpl("411665416",
                        "Validation-Error: "
                        + Common.SmartStringFormatter("", BA.ObjectToString(_in.GetExtra("validation_error"))), 0);
            }
        }
        return Common.Null;
    }

    public String _lbclique_click() throws Exception {
        Common.ToastMessageShow(BA.ObjectToCharSequence("Clique na figurinha para compartilhar!"), false);
        return "";
    }

    public String _lbclique2_click() throws Exception {
        CSBuilder _cs = new CSBuilder();
        _cs.Initialize().Bold().Color(Colors.Red)
                .Append(BA.ObjectToCharSequence("Clique na FIGURINHA e compartilhe!")).PopAll();
        Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()), false);
        return "";
    }

    /**
     * After the interstitial is closed a new one is loaded, so one can be ready for the next
     * _showinterstitial.
     */
    public String _mwadi2_adclosed() throws Exception {
        if (_interstitialad.IsInitialized()) {
            _interstitialad.LoadAd(ba);
        }
        return "";
    }

    /**
     * Logged only when online, like the banner failures.
     */
    public String _mwadi2_adfailedtoload(String _errorid) throws Exception {
        if (funcoes.isConnected(ba)) {
            Common.LogImpl("412320773", "mwadi2 failed code : " + funcoes.describeAdError(ba, _errorid), 0);
        }
        return "";
    }

    public String _mwadi2_adloaded() throws Exception {
        Common.LogImpl("412451841", "mwadi2 loaded", 0);
        return "";
    }

    public String _mwadi2_receivead() throws Exception {
        Common.LogImpl("412517377", "mwadi2 received", 0);
        return "";
    }

    /**
     * A tap on the overlay's background hides it, the same as the close button.
     */
    public String _pcompartilha_click() throws Exception {
        if (_pcompartilha.getVisible()) {
            _pcompartilha.SetVisibleAnimated(200, false);
        }
        return "";
    }

    public String _pcompartilha_touch(int _action, float _x, float _y) throws Exception {
        return "";
    }

    /**
     * Looks for the first SEND image/jpg handler in the Facebook app package and targets it
     * directly. If none is found, it falls back to a fixed component.
     */
    public String _sharefacebook() throws Exception {
        PackageManagerWrapper _pm = new PackageManagerWrapper();
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize("android.intent.action.SEND", "");
        _in.SetType("image/jpg");
        // Each entry is read as a "package/activity" string; those strings are matched by prefix
        // below.
        BA.IterableList _activities = _pm.QueryIntentActivities(_in.getObject());
        int _size = _activities.getSize();
        int _i = 0;
        String _cn;
        // Falls back to the known Facebook share handler when none is listed.
        while (true) {
            if (_i >= _size) {
                _cn = "com.facebook.katana/com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
                break;
            }
            _cn = BA.ObjectToString(_activities.Get(_i));
            // Checks the prefix: the Facebook app package plus the separating slash.
            if (_cn.startsWith("com.facebook.katana/")) {
                Common.LogImpl("412976140", "cn: " + _cn, 0);
                break;
            }
            _i++;
        }
        // An empty text extra is sent together with the image stream.
        _in.PutExtra("android.intent.extra.TEXT", "");
        _in.SetComponent(_cn);
        _in.PutExtra("android.intent.extra.STREAM", starter._fileprovider._getfileuri("cartaomensagem.jpg"));
        try {
            Common.StartActivity(ba, _in.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel compartilhar diretamente via Facebook!\nTente o bot\u00e3o Compartilhar."),
                    true);
        }
        // The analytics event is sent whether or not the activity started.
        starter._analytics.SendEvent("PostFacebook", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    /**
     * Targets the Instagram activity whose name contains ShareHandlerActivity. If there is none,
     * the component is set to an empty string and the start is attempted anyway.
     */
    public String _shareinstagram() throws Exception {
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize("android.intent.action.SEND", "");
        _in.SetType("image/*");
        // The stream extra is added before the query; it does not change which activities match.
        _in.PutExtra("android.intent.extra.STREAM", starter._fileprovider._getfileuri("cartaomensagem.jpg"));
        BA.IterableList _activities = new PackageManagerWrapper().QueryIntentActivities(_in.getObject());
        int _size = _activities.getSize();
        int _i = 0;
        String _cn;
        while (true) {
            if (_i >= _size) {
                _cn = "";
                break;
            }
            _cn = BA.ObjectToString(_activities.Get(_i));
            // Both conditions must hold: the package prefix alone would also match Instagram's
            // other share targets.
            if (_cn.startsWith("com.instagram.android") && _cn.contains("ShareHandlerActivity")) {
                break;
            }
            _i++;
        }
        // When no handler matched, _cn is "" here. A failed start only shows a toast.
        _in.SetComponent(_cn);
        try {
            Common.StartActivity(ba, _in.getObject());
        } catch (Exception e23) {
            ba.setLastException(e23);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto n\u00e3o dispon\u00edvel!\nContate nosso suporte."),
                    false);
        }
        starter._analytics.SendEvent("PostInstagram", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    /**
     * Sends the card image with no package restriction, so the system decides which app handles
     * it. _sharewhatsapp uses it when WhatsApp is missing.
     */
    public String _sharegeneric() throws Exception {
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize("android.intent.action.SEND", "");
        _in.SetType("image/*");
        // An empty component name is passed, leaving the intent open to any matching app.
        _in.SetComponent("");
        _in.PutExtra("android.intent.extra.STREAM", starter._fileprovider._getfileuri("cartaomensagem.jpg"));
        try {
            Common.StartActivity(ba, _in.getObject());
        } catch (Exception e21) {
            ba.setLastException(e21);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Op\u00e7\u00e3o n\u00e3o dispon\u00edvel!"), false);
        }
        starter._analytics.SendEvent("PostShare", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    /**
     * Sends the card image only to the TikTok package. If it is not installed, StartActivity
     * throws and a toast is shown.
     */
    public String _sharetiktok() throws Exception {
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize("android.intent.action.SEND", "");
        _in.SetType("image/*");
        _in.PutExtra("android.intent.extra.STREAM", starter._fileprovider._getfileuri("cartaomensagem.jpg"));
        // Package restriction: only activities in this package can receive the intent.
        _in.SetPackage("com.zhiliaoapp.musically");
        try {
            Common.StartActivity(ba, _in.getObject());
        } catch (Exception e10) {
            ba.setLastException(e10);
            Common.ToastMessageShow(BA.ObjectToCharSequence("TikTok n\u00e3o dispon\u00edvel!"), false);
        }
        starter._analytics.SendEvent("stkamor_PostTiktok", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    /**
     * Shares the card to WhatsApp through a resumable sub, because the no-WhatsApp branch waits
     * for a dialog answer.
     */
    public void _sharewhatsapp() throws Exception {
        new ResumableSub_PostWhatsApp(this).resume(ba, null);
    }

    /**
     * _pct is the pack number used for asset paths, and _totf is the highest sticker index to
     * load.
     */
    public void _preencherstickers(int _pct, int _totf) throws Exception {
        new ResumableSub_PreencherStickers(this, _pct, _totf).resume(ba, null);
    }

    public void _preparaenvio() throws Exception {
        new ResumableSub_PreparaEnvio(this).resume(ba, null);
    }

    // Saves a JPEG snapshot of the share card panel.
    public String _savecardimage(String _dir, String _filename) throws Exception {
        // Snapshots the card's background panel with its children, so the saved JPEG shows the
        // gradient and the sticker as displayed.
        B4XViewWrapper _card = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _pbackcartaostory.getObject());
        CanvasWrapper.BitmapWrapper _bmp = AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                _card.Snapshot().getObject());
        // An uninitialized snapshot writes nothing and leaves any earlier cartaomensagem.jpg in
        // place.
        if (!_bmp.IsInitialized()) {
            return "";
        }
        try {
            // Quality 90 JPEG. Append is false, so each save overwrites the previous file.
            _bmp.WriteToStream(File.OpenOutput(_dir, _filename, false).getObject(), 90,
                    BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("412713993", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar imagem do cart\u00e3o!"), false);
        }
        return "";
    }

    // Starts the intent for a result; the result arrives in ion_Event.
    public String _startactivityforresult(IntentWrapper _in) throws Exception {
        // Needs the BA object, not the wrapper, because startActivityForResult is called on it by
        // reflection.
        JavaObject _jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
        // CreateEvent builds a proxy for IOnActivityResult with the prefix "ion", so the result is
        // raised as ion_event. The proxy is kept in _ion.
        _jo.RunMethod("startActivityForResult",
                new Object[]{_ion = _jo.CreateEvent(ba, "anywheresoftware.b4a.IOnActivityResult", "ion", Common.Null),
                _in.getObject()});
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender so event handlers can read it. Only two events are dispatched here
        // directly.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        if (BA.fastSubCompare(sub, "GRID_ITEMCLICK")) {
            return _grid_itemclick(args[0], args[1]);
        }
        // Any other sub name returns SubNotFound.
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Empty handlers named after the complete and msgbox_result events that the resumable subs
     * wait for with WaitFor.
     */
    public void _complete(boolean _success) throws Exception {}

    public void _msgbox_result(int _result) throws Exception {}

    /**
     * Opens the share overlay. It moves to the next card gradient, fades the overlay in, then
     * reveals the six share buttons one by one with longer animations each time.
     */
    public static class ResumableSub_AbreCompartilhamento extends BA.ResumableSub {
        /**
         * Fields instead of locals, because resume() returns at every Sleep and is re-entered with
         * the same object.
         */
        GradientDrawable _gd4 = null;
        int _tempo = 0;
        pagesticker2 parent;

        public ResumableSub_AbreCompartilhamento(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        parent._num_cor++;
                        break;
                    case 1:
                        this.state = 6;
                        // Wraps the index so it cycles 1..9: a value of 9 becomes 10 here and is
                        // reset to 1.
                        if (parent._num_cor > 9) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        parent._num_cor = 1;
                        break;
                    case 6:
                        this.state = 7;
                        _gd4 = new GradientDrawable();
                        _gd4.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                                "TR_BL"), parent._gradientcolors(parent._num_cor));
                        // The diagonal gradient from top-right to bottom-left becomes the card
                        // background that _savecardimage captures.
                        parent._pbackcartaostory.setBackground(_gd4.getObject());
                        // All buttons are hidden first, so the staggered reveal below starts from
                        // a blank row each time the overlay opens.
                        parent._btnwhats.setVisible(false);
                        parent._btninsta.setVisible(false);
                        parent._btntelegram.setVisible(false);
                        parent._btnface.setVisible(false);
                        parent._btntiktok.setVisible(false);
                        parent._btnshare2.setVisible(false);
                        // A semi-transparent dark gray (alpha 180) dims the page behind the
                        // overlay.
                        parent._pcompartilha.setColor(Colors.ARGB(180, 60, 60, 60));
                        parent._pcompartilha.setLeft(0);
                        parent._pcompartilha.SetVisibleAnimated(200, true);
                        // Delay between button reveals: 200 ms normally, 50 ms when _fl_v is set.
                        // Six sleeps come before the last button, so it starts after 1200 ms (or
                        // 300 ms).
                        _tempo = 200;
                        break;
                    case 7:
                        this.state = 10;
                        if (starter._fl_v) {
                            this.state = 9;
                        }
                        break;
                    case 9:
                        this.state = 10;
                        _tempo = 50;
                        break;
                    case 10:
                        this.state = -1;
                        // Waits once before the first button, giving the 200 ms overlay fade time
                        // to run.
                        Common.Sleep(ba, this, _tempo);
                        this.state = 11;
                        return;
                    case 11:
                        this.state = -1;
                        // Each button's fade lasts 120 ms longer than the previous one's, from 120
                        // ms up to 720 ms for the last.
                        parent._btnwhats.SetVisibleAnimated(120, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 12;
                        return;
                    case 12:
                        this.state = -1;
                        parent._btninsta.SetVisibleAnimated(240, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 13;
                        return;
                    case 13:
                        this.state = -1;
                        parent._btntelegram.SetVisibleAnimated(360, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 14;
                        return;
                    case 14:
                        this.state = -1;
                        parent._btnface.SetVisibleAnimated(480, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 15;
                        return;
                    case 15:
                        this.state = -1;
                        parent._btntiktok.SetVisibleAnimated(600, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 16;
                        return;
                    case 16:
                        this.state = -1;
                        // The last reveal has no Sleep after it; the loop then reaches state -1
                        // and the sub ends.
                        parent._btnshare2.SetVisibleAnimated(720, true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Loads the selected pack when the page appears: it clears old content, shows the pack header,
     * empties the shared folder, copies and unzips the pack's zip, waits for the unzip, then fills
     * the grid. The banner is resumed at the end on every path.
     */
    public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
        /**
         * limit30 and step30 drive the folder-deletion loop; see states 20, 36 and 37.
         */
        int limit30;
        int step30;
        String[] _infofields = null;
        int _tot = 0;
        List _lstdir = null;
        int _i = 0;
        String _zipname = "";
        pagesticker2 parent;

        public ResumableSub_B4XPage_Appear(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 30;
                        // Loading runs only while the main page's _busy flag is set, and this sub
                        // clears it at the end. An appear without the flag set skips straight to
                        // resuming the banner.
                        if (b4xpages._getmainpage(ba)._busy) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        // Removes the previous pack's views, and hides the add button until
                        // PreencherStickers shows it again.
                        parent._pcontent.RemoveAllViews();
                        parent._btnwhatsstk.setVisible(false);
                        break;
                    case 4:
                        this.state = 7;
                        // A _selectedpack of 0 means no pack was chosen. It is forced to pack 1 so
                        // the index lookups below stay in range.
                        if (starter._selectedpack == 0) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        starter._selectedpack = 1;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("O pacote n\u00e3o foi carregado corretamente!\nRetorne para a tela anterior e abra-o novamente.\nD\u00favidas? Contate nosso suporte."),
                                true);
                        break;
                    case 7:
                        this.state = 8;
                        // _packid is stored as text; state 8 parses it back as a double.
                        parent._packid = BA.NumberToString(starter._selectedpack);
                        // _packnames and _packinfo are indexed from 0 and packs from 1, so
                        // pack n reads entry n - 1.
                        parent._packname = BA.ObjectToString(starter._packnames.Get(starter._selectedpack - 1));
                        parent._lbtipo2.setText(BA.ObjectToCharSequence(parent._packname));
                        // The pack info entry is a comma-separated string. Fields 0 and 1 are
                        // shown, for example "A,12" becomes "A  -  12 figurinhas".
                        _infofields = Regex.Split(",", BA.ObjectToString(starter._packinfo.Get(starter._selectedpack - 1)));
                        parent._lbinfo2.setText(BA.ObjectToCharSequence(_infofields[0] + "  -  " + _infofields[1]
                                + " figurinhas"));
                        // The same tray image is loaded into the header icon and into the large
                        // background image. The background image fades in while the pack loads.
                        parent._ivtray.setBitmap(Common.LoadBitmapResize(File.getDirAssets(),
                                BA.NumberToString(starter._selectedpack) + "/tray_1.png",
                                parent._ivtray.getWidth(), parent._ivtray.getHeight(), true).getObject());
                        parent._ivstkfundo.setVisible(false);
                        parent._ivstkfundo.setBitmap(Common.LoadBitmapResize(File.getDirAssets(),
                                BA.NumberToString(starter._selectedpack) + "/tray_1.png",
                                parent._ivstkfundo.getWidth(), parent._ivstkfundo.getHeight(), true).getObject());
                        parent._ivstkfundo.SetVisibleAnimated(300, true);
                        // A progress dialog stays up until state 39, after the unzip ends and the
                        // grid fill has begun.
                        Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Carregando pacote..."));
                        _tot = 0;
                        break;
                    case 8:
                        this.state = 13;
                        // Packs numbered below 60 get 12 stickers and packs above 60 get 9.
                        // Exactly 60 matches neither case, so _tot stays 0 and _totalfig becomes
                        // -1.
                        switch (BA.switchObjectToInt(true,
                                Double.parseDouble(parent._packid) < 60.0,
                                Double.parseDouble(parent._packid) > 60.0)) {
                            case 0:
                                this.state = 10;
                                break;
                            case 1:
                                this.state = 12;
                                break;
                        }
                        break;
                    case 10:
                        this.state = 13;
                        _tot = 12;
                        break;
                    case 12:
                        this.state = 13;
                        _tot = 9;
                        break;
                    case 13:
                        this.state = 14;
                        // For a pack below 60: 12 - 1 gives 11, so indexes 0..11 load files 1.webp
                        // to 12.webp.
                        parent._totalfig = _tot - 1;
                        break;
                    case 14:
                        this.state = 25;
                        // When the shared folder exists, every file listed in it is deleted, so no
                        // file from a previous pack stays before the new zip is copied.
                        if (File.Exists(starter._fileprovider._sharedfolder, "")) {
                            this.state = 16;
                        }
                        break;
                    case 16:
                        this.state = 17;
                        _lstdir = File.ListFiles(starter._fileprovider._sharedfolder);
                        break;
                    case 17:
                        this.state = 24;
                        if (_lstdir.getSize() > 0) {
                            this.state = 19;
                        }
                        break;
                    case 19:
                        this.state = 20;
                        break;
                    case 20:
                        this.state = 23;
                        step30 = 1;
                        // Deletion runs from index 0 to size - 1, one file per pass through states
                        // 22, 37 and 36.
                        limit30 = _lstdir.getSize() - 1;
                        _i = 0;
                        this.state = 36;
                        break;
                    case 22:
                        this.state = 37;
                        File.Delete(starter._fileprovider._sharedfolder, BA.ObjectToString(_lstdir.Get(_i)));
                        break;
                    case 23:
                        this.state = 24;
                        break;
                    case 24:
                        this.state = 25;
                        break;
                    case 25:
                        this.state = 26;
                        // The pack zip is copied out of the assets, decrypted with _packzippassword and
                        // unzipped in the background. The "Arc" prefix routes the result to
                        // _arc_zipresult.
                        File.Copy(File.getDirAssets(),
                                BA.NumberToString(starter._selectedpack) + "/" + BA.NumberToString(starter._selectedpack) + ".zip",
                                starter._fileprovider._sharedfolder, BA.NumberToString(starter._selectedpack) + ".zip");
                        parent._arc.DecryptZipWithString(starter._packzippassword);
                        _zipname = BA.NumberToString(starter._selectedpack) + ".zip";
                        parent._arc.UnZip(ba, File.Combine(starter._fileprovider._sharedfolder, _zipname),
                                starter._fileprovider._sharedfolder, "Arc");
                        break;
                    case 26:
                        // Waits while the unzip is still running.
                        this.state = 29;
                        // The result code 1 is polled: each Sleep(0) yields to the message loop
                        // and state 38 rechecks. Any other code moves on.
                        if (parent._arc.getZipResultCode() == 1) {
                            this.state = 28;
                        }
                        break;
                    case 28:
                        this.state = 26;
                        Common.Sleep(ba, this, 0);
                        this.state = 38;
                        return;
                    case 29:
                        this.state = 30;
                        // A further 100 ms pause follows the unzip before the stickers are read.
                        Common.Sleep(ba, this, 100);
                        this.state = 39;
                        return;
                    case 30:
                        this.state = 35;
                        // Resuming the banner pairs with the Pause in B4XPage_Disappear; it runs
                        // on both the loading path and the skipped path.
                        if (parent._adview1.IsInitialized()) {
                            this.state = 32;
                        }
                        break;
                    case 32:
                        this.state = 35;
                        parent._adview1.Resume();
                        break;
                    case 35:
                        this.state = -1;
                        break;
                    case 36:
                        this.state = 23;
                        // Generated For-loop test: with step 1 it continues while _i is at most
                        // limit30, the last list index.
                        if ((step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30)) {
                            this.state = 22;
                        }
                        break;
                    case 37:
                        this.state = 36;
                        _i += step30;
                        break;
                    case 38:
                        this.state = 26;
                        break;
                    case 39:
                        this.state = 30;
                        // PreencherStickers is started without being awaited. Only its first step
                        // runs before the dialog is hidden and _busy is cleared.
                        parent._preencherstickers(starter._selectedpack, parent._totalfig);
                        Common.ProgressDialogHide();
                        b4xpages._getmainpage(ba)._busy = false;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Decides whether the page may close. An open share overlay is hidden and the close is
     * refused. Otherwise the close is accepted, the screen is marked for clearing, and the reload
     * flag for a separate ad is set when that ad is over a minute old.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        pagesticker2 parent;

        public ResumableSub_B4XPage_CloseRequest(pagesticker2 parent) {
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
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 4;
                        // The first back press only hides the overlay, and false keeps the page
                        // open.
                        if (parent._pcompartilha.getVisible()) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        parent._pcompartilha.SetVisibleAnimated(200, false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 4:
                        this.state = 5;
                        // Stores the milliseconds elapsed since starter._ad250time. Over a minute
                        // this sets _recarrega_ad250.
                        starter._ad250age = (int) (DateTime.getNow() - starter._ad250time);
                        break;
                    case 5:
                        this.state = 8;
                        // TicksPerMinute is 60000 ms: an age of 75000 sets the reload flag, and
                        // 30000 does not.
                        if (starter._ad250age > DateTime.TicksPerMinute) {
                            this.state = 7;
                        }
                        break;
                    case 7:
                        this.state = 8;
                        starter._recarrega_ad250 = true;
                        break;
                    case 8:
                        this.state = -1;
                        // Marks the screen for clearing when it disappears, then returns true so
                        // the close goes ahead.
                        parent._limpar_tela = true;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Handles the add-to-WhatsApp button. When _fl_v is set it sends the pack at once. Otherwise
     * it checks connectivity and goes through _preparaenvio.
     */
    public static class ResumableSub_btnWhatsStk_Click extends BA.ResumableSub {
        CSBuilder _cs = null;
        int _result = 0;
        pagesticker2 parent;

        public ResumableSub_btnWhatsStk_Click(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // When _fl_v is set, the pack is sent right away, with no connectivity check and no ad
            // loading.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 4;
                        if (starter._fl_v) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        parent._enviarstickers();
                        return;
                    case 4:
                        this.state = 5;
                        _cs = new CSBuilder();
                        break;
                    case 5:
                        this.state = 12;
                        // Offline users see a dialog and must dismiss it. After that only
                        // developer devices continue to _preparaenvio; all others stop here.
                        if (!funcoes.isConnected(ba)) {
                            this.state = 7;
                        }
                        break;
                    case 7:
                        this.state = 8;
                        _cs.Initialize().Append(BA.ObjectToCharSequence("Sem conex\u00e3o com a internet!"))
                                .Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("Ative para continuar...")).PopAll();
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),
                                BA.ObjectToCharSequence("Sem conex\u00e3o"), "OK", "", "",
                                AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                Common.Null), ba, true);
                        // WaitFor suspends this sub until the dialog raises msgbox_result. State
                        // 13 then stores the button code.
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 13;
                        return;
                    case 8:
                        this.state = 11;
                        if (Common.Not(funcoes._check_device_developer(ba))) {
                            this.state = 10;
                        }
                        break;
                    case 10:
                        this.state = 11;
                        return;
                    case 11:
                        this.state = 12;
                        break;
                    case 12:
                        this.state = -1;
                        parent._preparaenvio();
                        break;
                    case 13:
                        this.state = 8;
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Asks WhatsApp to add the pack through an ENABLE_STICKER_PACK intent started for a result.
     * After the result, an interstitial is shown unless the user canceled, and the page always
     * closes.
     */
    public static class ResumableSub_EnviarStickers extends BA.ResumableSub {
        IntentWrapper _in = null;
        String _methodname = "";
        Object[] _args = null;
        pagesticker2 parent;

        public ResumableSub_EnviarStickers(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _in = new IntentWrapper();
                        _in.Initialize("com.whatsapp.intent.action.ENABLE_STICKER_PACK", "");
                        // The id, authority and name extras identify the pack. The id is the pack
                        // number, the same value used as _packid when the pack was created.
                        _in.PutExtra("sticker_pack_id", BA.NumberToString(starter._selectedpack));
                        // Sends an analytics event named after the pack, for example sticker_7,
                        // with an empty parameter map.
                        starter._analytics.SendEvent("sticker_" + BA.NumberToString(starter._selectedpack),
                                AbsObjectWrapper.ConvertToWrapper(new Map(), Common.Null));
                        // The authority is the app's package name plus ".stickercontentprovider".
                        _in.PutExtra("sticker_pack_authority", B4AApplication.getPackageName() + ".stickercontentprovider");
                        _in.PutExtra("sticker_pack_name", parent._packname);
                        // Intent.FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the
                        // pack content Uris.
                        _in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        parent._startactivityforresult(_in);
                        // Suspends until the proxy raises ion_event. State 5 unpacks the method
                        // name and the argument array.
                        Common.WaitFor("ion_event", ba, this, null);
                        this.state = 5;
                        return;
                    case 1:
                        this.state = 4;
                        // _args[0] is the result code, compared with RESULT_CANCELED boxed as an
                        // Integer. Any other code counts as success and shows the interstitial.
                        if (!_args[0].equals(Activity.RESULT_CANCELED)) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        parent._showinterstitial();
                        break;
                    case 4:
                        this.state = -1;
                        // The page closes whatever the result was.
                        b4xpages._closepage(ba, parent);
                        break;
                    case 5:
                        this.state = 1;
                        _methodname = (String) result[0];
                        _args = (Object[]) result[1];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shares the card image to WhatsApp. If neither WhatsApp nor WhatsApp Business is installed,
     * it offers the generic share instead. Otherwise it targets the first matching SEND handler
     * and starts it, catching failures through the generated catchState mechanism.
     */
    public static class ResumableSub_PostWhatsApp extends BA.ResumableSub {
        /**
         * Iteration state of the loop over query results, kept as fields so the loop survives
         * resume().
         */
        BA.IterableList group16;
        int groupLen16;
        int index16;
        String _filetosend = "";
        PackageManagerWrapper _pm = null;
        IntentWrapper _it = null;
        int _result = 0;
        String _wppcomponent = "";
        String _cn = "";
        pagesticker2 parent;

        public ResumableSub_PostWhatsApp(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            _filetosend = "cartaomensagem.jpg";
                            _pm = new PackageManagerWrapper();
                            _it = new IntentWrapper();
                            _it.Initialize("android.intent.action.SEND", "");
                            _it.SetType("image/jpg");
                            break;
                        case 1:
                            this.state = 10;
                            // The fallback dialog appears only when both variants are missing.
                            if (!funcoes.isWhatsAppInstalled(ba) && !funcoes.isWhatsAppBusinessInstalled(ba)) {
                                this.state = 3;
                            }
                            break;
                        case 3:
                            this.state = 4;
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja utilizar outro aplicativo para compartilhamento?"),
                                    BA.ObjectToCharSequence("WhatsApp n\u00e3o encontrado!"), "Sim", "", "N\u00e3o",
                                    AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    Common.Null), ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 25;
                            return;
                        case 4:
                            this.state = 9;
                            // Only the positive button leads to the generic share. Any other
                            // answer ends the sub without sharing or logging an event.
                            if (_result == DialogResponse.POSITIVE) {
                                this.state = 6;
                            } else {
                                this.state = 8;
                            }
                            break;
                        case 6:
                            this.state = 9;
                            // Returns right after starting the generic share, so only its
                            // PostShare event is logged, not PostWhatsApp.
                            parent._sharegeneric();
                            return;
                        case 8:
                            this.state = 9;
                            return;
                        case 9:
                            this.state = 10;
                            break;
                        case 10:
                            this.state = 11;
                            // Starts empty. If no listed handler matches, the intent is started
                            // with an empty component.
                            _wppcomponent = "";
                            break;
                        case 11:
                            this.state = 18;
                            group16 = _pm.QueryIntentActivities(_it.getObject());
                            index16 = 0;
                            groupLen16 = group16.getSize();
                            this.state = 26;
                            break;
                        case 13:
                            this.state = 14;
                            break;
                        case 14:
                            this.state = 17;
                            // Names are compared by their prefix "com.whatsapp", which covers both
                            // WhatsApp packages.
                            if (_cn.startsWith("com.whatsapp")) {
                                this.state = 16;
                            }
                            break;
                        case 16:
                            this.state = 17;
                            // The first match wins: the next state jumps straight to 18, leaving
                            // the loop.
                            _wppcomponent = _cn;
                            this.state = 18;
                            break;
                        case 17:
                            this.state = 27;
                            break;
                        case 18:
                            this.state = 19;
                            _it.SetComponent(_wppcomponent);
                            _it.PutExtra("android.intent.extra.STREAM", starter._fileprovider._getfileuri(_filetosend));
                            break;
                        case 19:
                            this.state = 24;
                            // A non-zero catchState sends any exception thrown in state 21 to
                            // state 23, which shows a toast instead of failing the sub.
                            this.catchState = 23;
                            this.state = 21;
                            break;
                        case 21:
                            this.state = 24;
                            this.catchState = 23;
                            Common.StartActivity(ba, _it.getObject());
                            break;
                        case 23:
                            this.state = 24;
                            this.catchState = 0;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp n\u00e3o dispon\u00edvel!"), false);
                            break;
                        case 24:
                            this.state = -1;
                            this.catchState = 0;
                            // Reached after both a successful start and a caught failure, so the
                            // event is logged either way.
                            starter._analytics.SendEvent("PostWhatsApp",
                                    Common.createMap(new Object[]{"fig", parent._id_stk}));
                            break;
                        case 25:
                            this.state = 4;
                            _result = (Integer) result[0];
                            break;
                        case 26:
                            this.state = 18;
                            if (index16 < groupLen16) {
                                this.state = 13;
                                _cn = BA.ObjectToString(group16.Get(index16));
                            }
                            break;
                        case 27:
                            this.state = 26;
                            index16++;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Exceptions outside the guarded states (catchState 0) are rethrown. Inside
                    // them, the exception is recorded and execution resumes at the catch state.
                    if (catchState == 0) {
                        throw e;
                    }
                    this.state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Fills the page with the pack. It copies the tray icon, recreates the pack in
     * StickerCommander, sets up a 3-column grid, then adds each sticker to the grid and to the
     * pack while advancing the progress bar. The add button is shown at the end.
     */
    public static class ResumableSub_PreencherStickers extends BA.ResumableSub {
        /**
         * limit18/step18 drive the loop that copies the first three stickers; limit23/step23 drive
         * the loop that loads every sticker.
         */
        int limit18;
        int limit23;
        int step18;
        int step23;
        CanvasWrapper.BitmapWrapper _bmp = null;
        String _nome_fig = "";
        String _nome_tray = "";
        boolean _success = false;
        B4XViewWrapper.B4XBitmapWrapper _img = null;
        int _i = 0;
        int _id_arq = 0;
        int _id_arq2 = 0;
        pagesticker2 parent;
        int _pct;
        int _totf;

        public ResumableSub_PreencherStickers(pagesticker2 parent, int _pct, int _totf) {
            this.parent = parent;
            this._pct = _pct;
            this._totf = _totf;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 6;
                        // Only developer devices log the pack number and the sticker count.
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        Common.LogImpl("411599873",
                                "(DEV) PreencherStickers : pct = " + BA.NumberToString(_pct) + " - totfig = "
                                + BA.NumberToString(parent._totalfig), 0);
                        break;
                    case 6:
                        this.state = 7;
                        _bmp = new CanvasWrapper.BitmapWrapper();
                        _nome_fig = "";
                        _nome_tray = "tray_1.png";
                        // Copies tray_1.png asynchronously from the pack's asset folder and waits
                        // for "complete". State 24 then shows the copied tray in the header.
                        Common.WaitFor("complete", ba, this,
                                File.CopyAsync(ba, File.getDirAssets(), BA.NumberToString(_pct) + "/" + _nome_tray,
                                starter._fileprovider._sharedfolder, _nome_tray));
                        this.state = 24;
                        return;
                    case 7:
                        this.state = 12;
                        // An existing pack with the same id is deleted before CreatePack, so each
                        // appearance rebuilds the pack from scratch.
                        if (parent._sc.StickerPackExists(ba, parent._packid)) {
                            this.state = 9;
                        } else {
                            this.state = 11;
                        }
                        break;
                    case 9:
                        this.state = 12;
                        Common.LogImpl("411599883", "Pack already exists.", 0);
                        parent._sc.DeletePack(ba, parent._packid);
                        Common.LogImpl("411599885", "Pack DELETED.", 0);
                        break;
                    case 11:
                        this.state = 12;
                        Common.LogImpl("411599887", "Pack NOT exist.", 0);
                        break;
                    case 12:
                        this.state = 13;
                        // The tray is passed as a file Uri built by _getfileuri from the copy just
                        // made in the shared folder.
                        parent._sc.CreatePack(ba, parent._packname, parent._nome_app,
                                (Uri) parent._getfileuri(_nome_tray), parent._packid, false, "1", parent._url_app, false);
                        parent._ivstkfundo.SetVisibleAnimated(300, false);
                        parent._grid._initialize(ba, parent, parent._pcontent, 3, Common.DipToCurrent(10), 14,
                                Colors.RGB(90, 90, 90), Colors.White, Common.DipToCurrent(2), true);
                        break;
                    case 13:
                        // Copies the first three stickers from the assets.
                        this.state = 16;
                        step18 = 1;
                        // A limit of 2 with step 1 copies indexes 0..2, that is 1.webp, 2.webp and
                        // 3.webp, from the pack's asset folder. All other stickers must already be
                        // in the shared folder.
                        limit18 = 2;
                        _i = 0;
                        this.state = 25;
                        break;
                    case 15:
                        this.state = 26;
                        _id_arq = _i + 1;
                        _nome_fig = BA.NumberToString(_id_arq) + ".webp";
                        File.Copy(File.getDirAssets(), BA.NumberToString(_pct) + "/" + _nome_fig,
                                starter._fileprovider._sharedfolder, _nome_fig);
                        break;
                    case 16:
                        this.state = 23;
                        step23 = 1;
                        // The limit is inclusive: _totf 11 loads indexes 0..11, which is 12 files.
                        // A _totf of -1 skips the loop, and only the add button appears.
                        limit23 = _totf;
                        _i = 0;
                        this.state = 27;
                        break;
                    case 18:
                        this.state = 19;
                        _id_arq2 = _i + 1;
                        _nome_fig = BA.NumberToString(_id_arq2) + ".webp";
                        // Each sticker is decoded from the shared folder as file index + 1, for
                        // example index 0 reads 1.webp.
                        _bmp.Initialize(starter._fileprovider._sharedfolder, _nome_fig);
                        break;
                    case 19:
                        this.state = 22;
                        // A bitmap that did not initialize is neither added to the grid nor to the
                        // pack, and the progress bar does not move for it.
                        if (_bmp.IsInitialized()) {
                            this.state = 21;
                        }
                        break;
                    case 21:
                        this.state = 22;
                        parent._grid._additem(_i, "", "", _bmp);
                        parent._sc.AddStickerToPack(ba, (Uri) parent._getfileuri(_nome_fig), parent._packid);
                        // Progress is index divided by _totf, as a percentage: index 5 of 11 gives
                        // 45, and the last index gives 100.
                        parent._pb1.setProgress((int) ((double) _i / (double) _totf * 100.0));
                        // The 20 ms pause between stickers lets the grid and the progress bar
                        // redraw as items are added.
                        Common.Sleep(ba, this, 20);
                        this.state = 29;
                        return;
                    case 22:
                        this.state = 28;
                        break;
                    case 23:
                        this.state = -1;
                        // Showing the add button marks the end of loading; it was hidden at the
                        // start of B4XPage_Appear.
                        parent._btnwhatsstk.SetVisibleAnimated(800, true);
                        break;
                    case 24:
                        this.state = 7;
                        // The copy's success flag is stored, and the tray is loaded from the
                        // shared folder whatever its value.
                        _success = (Boolean) result[0];
                        _img = B4XViewWrapper.XUI.LoadBitmapResize(starter._fileprovider._sharedfolder, _nome_tray,
                                parent._ivtray.getWidth(), parent._ivtray.getHeight(), true);
                        parent._ivtray.setBitmap(_img.getObject());
                        break;
                    case 25:
                        this.state = 16;
                        if ((step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18)) {
                            this.state = 15;
                        }
                        break;
                    case 26:
                        this.state = 25;
                        _i += step18;
                        break;
                    case 27:
                        this.state = 23;
                        if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) {
                            this.state = 18;
                        }
                        break;
                    case 28:
                        this.state = 27;
                        _i += step23;
                        break;
                    case 29:
                        this.state = 22;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Prepares to send the pack. Without _fl_v it starts loading the interstitial that
     * EnviarStickers may show afterwards. It then shows a short toast and, 100 ms later, sends the
     * pack.
     */
    public static class ResumableSub_PreparaEnvio extends BA.ResumableSub {
        pagesticker2 parent;

        public ResumableSub_PreparaEnvio(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 10;
                        if (!starter._fl_v) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        break;
                    case 4:
                        this.state = 9;
                        // Loads the interstitial only when ads were set up in B4XPage_Created,
                        // that is without an active subscription.
                        if (parent._interstitialad.IsInitialized()) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 9;
                        parent._interstitialad.LoadAd(ba);
                        break;
                    case 9:
                        this.state = 10;
                        break;
                    case 10:
                        this.state = -1;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Instale o pacote!"), false);
                        // The 100 ms pause lets the toast appear before the WhatsApp activity
                        // takes over the screen.
                        Common.Sleep(ba, this, 100);
                        this.state = 11;
                        return;
                    case 11:
                        this.state = -1;
                        parent._enviarstickers();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
