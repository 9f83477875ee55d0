package br.com.as2.aplicativos.stickersgratidao;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public B4XViewWrapper _mainpageview = null;
    public B4XViewWrapper.XUI _xui = null;
    public b4xdrawer _drawer = null;
    public customlistview _clvsticker = null;
    public AdViewWrapper _adview1 = null;
    public PanelWrapper _pbanner = null;
    public starter._adsize _adsize1 = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
    public PanelWrapper _admobcontainer = null;
    public LabelWrapper _lbldaytip = null;
    public ImageViewWrapper _ivstickerday = null;
    public LabelWrapper _lblday = null;
    public LabelWrapper _lbldayweek = null;
    public LabelWrapper _lbtxtanuncio = null;
    public ImageViewWrapper _ivtxtanuncio = null;
    public ImageViewWrapper _iviconanuncio = null;
    public b4xdialog _dialog = null;
    public LabelWrapper _lbinfopremium = null;
    public dateutils _dateutils = null;
    public starter _starter = null;
    public funcoes _funcoes = null;
    public lg _logger = null;

/**
 * Resumable state machine for the main screen: each case sets the next state, a return suspends at
 * a WaitFor, and resume re-enters with result[0]. State -1 ends it, and catchState picks the state
 * that handles an exception.
 */
public static class ResumableSub_StartMainScreen extends BA.ResumableSub {
    int limit130;
    int limit98;
    int step130;
    int step98;
    Map _dias = null;
    int _iheight = 0;
    ColorDrawable _cdw2 = null;
    long _start = 0L;
    dateutils._period _p = null;
    long _t = 0L;
    int _num_sem = 0;
    List _lst = null;
    String _figdia = "";
    CSBuilder _cs = null;
    Object _res = null;
    int _i = 0;
    CSBuilder _cs2 = null;
    B4XViewWrapper.B4XBitmapWrapper _img2 = null;
    B4XViewWrapper.B4XBitmapWrapper _rb_img2 = null;
    int _img_an = 0;
    boolean _avisorank = false;
    pagemain parent;

    @Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._mainpageview.LoadLayout("MainPage",ba);
parent._dialog._initialize(ba,parent._mainpageview);
continue;

// Log setup runs in a guarded block. Any exception lands in case 11, which falls back to _mainlog.
case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 11;
continue;

case 4:
this.state = 9;
if (!lg._haslog(ba)) {
this.state = 6;
}else {
this.state = 8;
}
continue;

case 6:
this.state = 9;
Common.LogImpl("42490383","lg (main)",Colors.Yellow);
lg._mainlog(ba);
continue;

case 8:
this.state = 9;
lg._changeloglevel(ba);
continue;

case 9:
this.state = 12;
continue;

case 11:
this.state = 12;
this.catchState = 0;
lg._mainlog(ba);
continue;

case 12:
this.state = 13;
this.catchState = 0;
_dias = new Map();
// Keys 1..7 follow DateTime.GetDayOfWeek, which returns 1 for Sunday, so the lookup at 336 never
// misses.
_dias = Common.createMap(new Object[]{1,"Domingo",2,"Segunda-Feira",3,"Ter\u00e7a-Feira",4,"Quarta-Feira",5,"Quinta-Feira",6,"Sexta-Feira",7,"S\u00e1bado"});
parent._adsize1 = funcoes._getadsize(ba);
Common.LogImpl("42490400","ras: "+BA.ObjectToString(File.Exists(File.getDirInternal(),starter._deviceid)),Colors.Blue);
continue;

case 13:
this.state = 18;
// A file named by starter._deviceid in the internal folder selects paid topics. Without it the
// sticker state is reset.
if (File.Exists(File.getDirInternal(),starter._deviceid)) {
this.state = 15;
}else {
this.state = 17;
}
continue;

case 15:
this.state = 18;
parent._switchtopaidtopics();
continue;

case 17:
this.state = 18;
parent._resetstickerstate();
continue;

case 18:
this.state = 19;
_iheight = 0;
// Banner height comes from the ad size. When starter._fl_v is true it becomes 0, so 266 collapses
// the banner panel and the list fills the screen minus 3dip.
_iheight = parent._adsize1.Height;
continue;

case 19:
this.state = 24;
if (starter._fl_v) {
this.state = 21;
}
continue;

case 21:
this.state = 24;
_iheight = 0;
continue;

case 24:
this.state = 25;
continue;

case 25:
this.state = 40;
// Ad units are created and loaded only when starter._fl_v is false.
if (!starter._fl_v) {
this.state = 27;
}
continue;

case 27:
this.state = 28;
continue;

// Ad setup is guarded. A failure is logged in case 38 and startup continues without ads.
case 28:
this.state = 39;
this.catchState = 38;
this.state = 30;
continue;

case 30:
this.state = 31;
this.catchState = 38;
continue;

case 31:
this.state = 36;
if (funcoes._check_device_developer(ba)) {
this.state = 33;
}else {
this.state = 35;
}
continue;

case 33:
// Test ad units on the developer's device
this.state = 36;
parent._interstitialad.Initialize(ba,"mwadi","ca-app-pub-3940256099942544/1033173712");
parent._adview1.Initialize2(ba,"Adv1","ca-app-pub-3940256099942544/6300978111",parent._adsize1.Native);
continue;

case 35:
this.state = 36;
parent._interstitialad.Initialize(ba,"mwadi","YOUR_INTERSTITIAL_AD_UNIT_ID");
parent._adview1.Initialize2(ba,"Adv1","YOUR_BANNER_AD_UNIT_ID",parent._adsize1.Native);
continue;

case 36:
this.state = 39;
parent._interstitialad.LoadAd(ba);
parent._adview1.LoadAd();
continue;

case 38:
this.state = 39;
this.catchState = 0;
Common.LogImpl("42490431",BA.ObjectToString(Common.LastException(ba)),0);
continue;

case 39:
this.state = 40;
this.catchState = 0;
continue;

case 40:
this.state = 45;
// Without a purchase the banner is shown and the ad view is placed in it. With a purchase the
// banner is hidden.
if (!funcoes._haspurchase(ba,starter._subscriptionactive)) {
this.state = 42;
}else {
this.state = 44;
}
continue;

case 42:
this.state = 45;
parent._clvsticker._asview().setHeight(Common.PerYToCurrent(100.0F,ba)-(parent._pbanner.getHeight()+Common.DipToCurrent(3)));
parent._pbanner.setVisible(true);
parent._pbanner.AddView(parent._adview1.getObject(),0,0,parent._pbanner.getWidth(),_iheight);
continue;

case 44:
this.state = 45;
parent._pbanner.setVisible(false);
continue;

case 45:
this.state = 46;
parent._pbanner.setHeight(_iheight);
// Anchors the banner to the bottom edge: top = 100%y - banner height.
parent._pbanner.setTop(Common.PerYToCurrent(100.0F,ba)-parent._pbanner.getHeight());
// Base view and inner scroll view get the same height so the list ends 3dip above the banner.
parent._clvsticker._getbase().setHeight(Common.PerYToCurrent(100.0F,ba)-(_iheight+Common.DipToCurrent(3)));
parent._clvsticker._sv.setHeight(Common.PerYToCurrent(100.0F,ba)-(_iheight+Common.DipToCurrent(3)));
_cdw2 = new ColorDrawable();
_cdw2.Initialize(Colors.Transparent,0);
parent._admobcontainer.Initialize(ba,"pnlAdmob250");
parent._admobcontainer.setBackground(_cdw2.getObject());
parent._savelastrank();
continue;

case 46:
this.state = 49;
if (funcoes._check_device_developer(ba)) {
this.state = 48;
}
continue;

case 48:
this.state = 49;
Common.LogImpl("42490461","lastrank: "+BA.ObjectToString(starter._keyvaluestore._get("lastrank")),Colors.Yellow);
Common.LogImpl("42490462",BA.ObjectToString(starter._keyvaluestore._getdefault("lastrank",DateTime.getNow())),Colors.Yellow);
Common.LogImpl("42490463",BA.NumberToString(DateTime.getNow()),0);
Common.LogImpl("42490464",BA.NumberToString(funcoes._diffdays(ba,BA.ObjectToLongNumber(starter._keyvaluestore._getdefault("lastrank",DateTime.getNow())),DateTime.getNow())),0);
Common.LogImpl("42490465","avisorank2: "+BA.ObjectToString(starter._keyvaluestore._get("avisorank2")),0);
continue;

case 49:
this.state = 52;
// When "lastrank" is absent the default is now, so the day difference is 0 and the branch is
// skipped. A missing "avisorank2" counts as true.
if (funcoes._diffdays(ba,BA.ObjectToLongNumber(starter._keyvaluestore._getdefault("lastrank",DateTime.getNow())),DateTime.getNow())>1
        && starter._keyvaluestore._getdefault("avisorank2",true).equals(true)) {
this.state = 51;
}
continue;

case 51:
this.state = 52;
parent._refreshnativead();
continue;

case 52:
this.state = 53;
parent._drawer._initialize(ba,parent,"Drawer",parent._mainpageview,Common.PerXToCurrent(100.0F,ba),0);
parent._drawer._getcenterpanel().LoadLayout("leftmenu",ba);
parent._criar_menu();
// Jan 1 of this year plus (day of year - 1) days gives today's date. For example, day 45 gives Jan
// 1 + 44 days = Feb 14.
_start = dateutils._setdate(ba,DateTime.GetYear(DateTime.getNow()),1,1);
_p = new dateutils._period();
_p.Days = DateTime.GetDayOfYear(DateTime.getNow())-1;
_t = dateutils._addperiod(ba,_start,_p);
_num_sem = funcoes._numberofweekindate(ba,_t);
continue;

case 53:
this.state = 56;
if (funcoes._check_device_developer(ba)) {
this.state = 55;
}
continue;

case 55:
this.state = 56;
Common.LogImpl("42490500","(DEV) num_sem: "+BA.NumberToString(_num_sem),Colors.Magenta);
continue;

case 56:
this.state = 57;
_lst = new List();
_lst.Initialize();
parent._clvsticker._clear();
// The header is added first, so it is always the top list item.
parent._clvsticker._add((B4XViewWrapper)AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),parent._createheaderpanel(parent._clvsticker._asview().getWidth()).getObject()),-1);
parent._lbldayweek.setText(BA.ObjectToCharSequence(_dias.Get(Integer.valueOf(DateTime.GetDayOfWeek(DateTime.getNow())))));
// Pads the day to at least two digits, for example 5 becomes "05".
parent._lblday.setText(BA.ObjectToCharSequence(Common.NumberFormat(DateTime.GetDayOfMonth(DateTime.getNow()),2,0)));
parent._lbldaytip.setText(BA.ObjectToCharSequence(funcoes._writestickerdayoftheday(ba)));
parent._lbldaytip.setTextColor(Colors.White);
funcoes._addshadowtopaneltext(ba,(ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)parent._lbldaytip.getObject()),1.0F,1.0F,1.0F,Colors.Black);
_figdia = "";
_figdia = funcoes._writestickerdayassetitem(ba);
parent._ivstickerday.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),_figdia,parent._ivstickerday.getWidth(),parent._ivstickerday.getHeight()).getObject());
_cs = new CSBuilder();
_cs.Initialize().Color(B4XViewWrapper.XUI.Color_RGB(225,0,225)).Append(BA.ObjectToCharSequence("Toda semana")).Pop().Append(BA.ObjectToCharSequence(" um ")).Bold().Color(B4XViewWrapper.XUI.Color_RGB(205,0,205)).Append(BA.ObjectToCharSequence("NOVO PACOTE PREMIUM")).Pop().Pop();
_cs.Append(BA.ObjectToCharSequence(Common.CRLF)).Append(BA.ObjectToCharSequence("com ")).Bold().Append(BA.ObjectToCharSequence("FIGURINHAS EXCLUSIVAS"));
_cs.PopAll();
parent._lbinfopremium.setText(BA.ObjectToCharSequence(_cs.getObject()));
// The list is 0-based, so the text for week n sits at index n-1. This needs _num_sem >= 1 and at
// least _num_sem entries. Execution suspends here and resumes in case 80 with the created panel.
Common.WaitFor("complete",ba,this,parent._createpremiumitem(parent._clvsticker._asview().getWidth(),BA.ObjectToString(starter._messagetexts.Get(_num_sem-1)),_num_sem));
this.state = 80;
return;

case 57:
this.state = 60;
this.step98 = 1;
this.limit98 = 63;
// Loop over items 61..63 (step 1), each read from index _i-1. For example, _i=61 reads index 60.
_i = 61;
this.state = 81;
continue;

case 59:
this.state = 82;
// Suspends until the item is built. Case 83 adds it and case 82 advances _i.
Common.WaitFor("complete",ba,this,parent._createitem(parent._clvsticker._asview().getWidth(),BA.ObjectToString(starter._messagetexts.Get(_i-1)),_i," NOVO "));
this.state = 83;
return;

case 60:
this.state = 63;
if (!starter._fl_v) {
this.state = 62;
}
continue;

case 62:
this.state = 63;
parent._clvsticker._add((B4XViewWrapper)AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),parent._createadblock(parent._clvsticker._asview().getWidth()).getObject()),-1);
continue;

case 63:
this.state = 64;
_cs2 = new CSBuilder();
parent._clvsticker._add((B4XViewWrapper)AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),parent._createpanelfromlayout(parent._clvsticker._asview().getWidth(),"blocoanuncio",Common.PerYToCurrent(0.5F,ba)).getObject()),-1);
_img2 = new B4XViewWrapper.B4XBitmapWrapper();
_img2 = B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(),"banner-insta1.jpg",Common.PerXToCurrent(98.0F,ba),parent._ivtxtanuncio.getHeight(),true);
_rb_img2 = new B4XViewWrapper.B4XBitmapWrapper();
// Rounds the banner bitmap corners with a 6dip radius.
_rb_img2 = funcoes._roundb4xbitmap(ba,_img2,Common.DipToCurrent(6));
parent._ivtxtanuncio.setBitmap(_rb_img2.getObject());
continue;

case 64:
this.state = 71;
// Easter is tested first, so it takes precedence if it overlaps Christmas or New Year.
if (funcoes._iseaster(ba)) {
this.state = 66;
}else if(funcoes._ischristmas(ba) || funcoes._isnewyear(ba)) {
this.state = 68;
}else {
this.state = 70;
}
continue;

case 66:
this.state = 71;
_cs2.Initialize().Append(BA.ObjectToCharSequence("Quer mais lindas figurinhas para a P\u00e1scoa?")).Append(BA.ObjectToCharSequence(Common.CRLF)).Size(17).VerticalAlign(Common.DipToCurrent(12)).Append(BA.ObjectToCharSequence("Clique e confira")).PopAll();
parent._lbtxtanuncio.setText(BA.ObjectToCharSequence(_cs2.getObject()));
// Rnd excludes its upper bound, so this picks easter1..easter4.
_img_an = Common.Rnd(1,5);
starter._img_bmp = Common.LoadBitmapSample(File.getDirAssets(),"easter"+BA.NumberToString(_img_an)+".webp",Common.DipToCurrent(200),Common.DipToCurrent(200));
parent._iviconanuncio.setBitmap(starter._img_bmp.getObject());
continue;

case 68:
this.state = 71;
_cs2.Initialize().Append(BA.ObjectToCharSequence("Quer mais lindas figurinhas para o Natal e Ano Novo?")).Append(BA.ObjectToCharSequence(Common.CRLF)).Size(17).VerticalAlign(Common.DipToCurrent(12)).Append(BA.ObjectToCharSequence("Clique e confira")).PopAll();
parent._lbtxtanuncio.setText(BA.ObjectToCharSequence(_cs2.getObject()));
// Picks christmas1..christmas6, because the upper bound 7 is excluded.
_img_an = Common.Rnd(1,7);
starter._img_bmp = Common.LoadBitmapSample(File.getDirAssets(),"christmas"+BA.NumberToString(_img_an)+".webp",Common.DipToCurrent(200),Common.DipToCurrent(200));
parent._iviconanuncio.setBitmap(starter._img_bmp.getObject());
continue;

case 70:
this.state = 71;
_cs2.Initialize().Append(BA.ObjectToCharSequence("Quer lindas figurinhas de Louvor e F\u00e9?")).Append(BA.ObjectToCharSequence(Common.CRLF)).Size(17).VerticalAlign(Common.DipToCurrent(12)).Append(BA.ObjectToCharSequence("Clique e confira")).PopAll();
parent._lbtxtanuncio.setText(BA.ObjectToCharSequence(_cs2.getObject()));
// Picks amem1..amem4.
_img_an = Common.Rnd(1,5);
starter._img_bmp = Common.LoadBitmapSample(File.getDirAssets(),"amem"+BA.NumberToString(_img_an)+".webp",Common.DipToCurrent(200),Common.DipToCurrent(200));
parent._iviconanuncio.setBitmap(starter._img_bmp.getObject());
continue;

case 71:
this.state = 72;
funcoes._addshadowtopaneltext(ba,(ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)parent._lbtxtanuncio.getObject()),1.0F,1.0F,1.0F,Colors.DarkGray);
continue;

case 72:
this.state = 75;
this.step130 = 1;
this.limit130 = 66;
// Second loop over items 64..66, with the same index rule as the first loop.
_i = 64;
this.state = 84;
continue;

case 74:
this.state = 85;
Common.WaitFor("complete",ba,this,parent._createitem(parent._clvsticker._asview().getWidth(),BA.ObjectToString(starter._messagetexts.Get(_i-1)),_i," NOVO "));
this.state = 86;
return;

case 75:
this.state = 76;
parent._clvsticker._add((B4XViewWrapper)AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),parent._createseparator(parent._clvsticker._asview().getWidth()).getObject()),-1);
parent._clvsticker._add((B4XViewWrapper)AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),parent._createstickercell(parent._clvsticker._asview().getWidth()).getObject()),-1);
_avisorank = false;
// Reads the same "avisorank2" key and default as the check in case 49.
_avisorank = BA.ObjectToBoolean(starter._keyvaluestore._getdefault("avisorank2",true));
continue;

case 76:
this.state = 79;
if (_avisorank) {
this.state = 78;
}
continue;

case 78:
this.state = 79;
// The rating panel is added only while "avisorank2" is true (missing counts as true). An empty
// text item follows it at the list end.
parent._clvsticker._add((B4XViewWrapper)AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),parent._createratingpanel(parent._clvsticker._asview().getWidth()).getObject()),-1);
parent._clvsticker._addtextitem("",-1);
continue;

case 79:
this.state = -1;
starter._retrycount = (int) DateTime.getNow();
continue;

case 80:
this.state = 57;
_res = result[0];
parent._clvsticker._add((B4XViewWrapper)AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_res),_num_sem);
continue;

case 81:
this.state = 60;
// Loop test that honours the sign of the step. With step 1 it runs while _i <= limit, then exits
// to case 60.
if ((step98 > 0 && _i <= limit98) || (step98 < 0 && _i >= limit98)) this.state = 59;
continue;

case 82:
this.state = 81;
_i = _i + step98;
continue;

case 83:
this.state = 82;
_res = result[0];
parent._clvsticker._add((B4XViewWrapper)AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_res),_i);
continue;

case 84:
this.state = 75;
if ((step130 > 0 && _i <= limit130) || (step130 < 0 && _i >= limit130)) this.state = 74;
continue;

case 85:
this.state = 84;
_i = _i + step130;
continue;

case 86:
this.state = 85;
_res = result[0];
parent._clvsticker._add((B4XViewWrapper)AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_res),_i);
continue;

default:
continue;
            }
        }
    } catch (Exception e) {
        // With catchState 0 no handler is active, so the exception leaves the sub.
        if (this.catchState == 0) {
            throw e;
        }
        // Jumps to the active handler state and stores the exception so Common.LastException (case
        // 38) can read it.
        this.state = this.catchState;
        ba.setLastException(e);
    }
    }
    }
}
}
