/*
 * Builds and drives a four-page sliding onboarding screen for the stickers app as a B4XPages page.
 * When the page is created, it loads a root layout, styles the onboarding control and adds each
 * page with its own layout, images and rich text from CSBuilder. The close request, the Get
 * Started button and the close button all store the "show_onboard" flag, reset the control to its
 * first page and close the page. A separate button runs a resumable flow that checks for the
 * Android 13 notification permission and requests it when needed. The fourth page shows
 * subscription prices, taken from store values kept in starter or from fixed fallbacks.
 */
package br.com.as2.aplicativos.stickersgratidao;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pageabertura extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Cache of sub name to reflected method, shared by every instance; the first instance fills it
     * and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public asslidingonboarding _asslidingonboarding1 = null;
    public RuntimePermissions _runtimepermissions = null;
    public b4ximageview _ivpage1 = null;
    public LabelWrapper _lbinfo11 = null;
    public LabelWrapper _lbinfo13 = null;
    public b4ximageview _ivpage3 = null;
    public LabelWrapper _lbinfo33 = null;
    public B4XViewWrapper _btn3 = null;
    public PanelWrapper _pnlpage1 = null;
    public PanelWrapper _pnlpage2 = null;
    public PanelWrapper _pnlpage3 = null;
    public b4ximageview _ivpage2 = null;
    public LabelWrapper _lbinfo22 = null;
    public PanelWrapper _pnlpage4 = null;
    public ImageViewWrapper _ivpage4 = null;
    public LabelWrapper _lbinfo43 = null;
    public B4XViewWrapper _btn4 = null;
    public B4XViewWrapper _lbinfo44 = null;
    public B4XViewWrapper _lbinfo45 = null;
    public LabelWrapper _lbinfo46 = null;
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
     * Creates the BA context only once per instance, so a second call to _initialize leaves the
     * existing context and fields alone.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.aplicativos.stickersgratidao.pageabertura");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell (debug) mode _class_globals is called by reflection; otherwise it goes through
        // the event system, and either way all view fields are created before any page event uses
        // them.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", pageabertura.class).invoke(this, new Object[] {null});
        }
        else ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return this;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender so code running inside the sub can read it.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
            return _b4xpage_created((B4XViewWrapper) args[0]);
        // Only B4XPAGE_CREATED is dispatched directly here; any other name returns the SubNotFound
        // marker.
        return BA.SubDelegator.SubNotFound;
    }

/**
 * Gives every field a fresh wrapper that is not yet initialized; LoadLayout later binds the layout
 * views to these same fields by name.
 */
public String _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_asslidingonboarding1 = new asslidingonboarding();
_runtimepermissions = new RuntimePermissions();
_ivpage1 = new b4ximageview();
_lbinfo11 = new LabelWrapper();
_lbinfo13 = new LabelWrapper();
_ivpage3 = new b4ximageview();
_lbinfo33 = new LabelWrapper();
_btn3 = new B4XViewWrapper();
_pnlpage1 = new PanelWrapper();
_pnlpage2 = new PanelWrapper();
_pnlpage3 = new PanelWrapper();
_ivpage2 = new b4ximageview();
_lbinfo22 = new LabelWrapper();
_pnlpage4 = new PanelWrapper();
_ivpage4 = new ImageViewWrapper();
_lbinfo43 = new LabelWrapper();
_btn4 = new B4XViewWrapper();
_lbinfo44 = new B4XViewWrapper();
_lbinfo45 = new B4XViewWrapper();
_lbinfo46 = new LabelWrapper();
return "";
}
public String  _asslidingonboarding1_getstartedbuttonclick() throws Exception{
// Stores the flag in the key-value store and resets to page 0 before closing, so the control
// starts from the first page if the page is shown again.
starter._keyvaluestore._put("show_onboard",true);
_asslidingonboarding1._setcurrentpage(0);
b4xpages._closepage(ba,this);
return "";
}
public String  _asslidingonboarding1_pagechange(int _page) throws Exception{
// the subscription page is filled only once
if (_page==3 && _lbinfo44.getText().length()==0) {
_fillsubscriptions();
}
return "";
}
public String  _asslidingonboarding1_skipbuttonclicked(String _buttontext) throws Exception{
return "";
}
/**
 * Runs the resumable sub until its first return and passes its wrapper to B4XPages, which closes
 * the page only when the result is True.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for the close request: state 1 picks the branch, state 3 allows the close and
 * state 4 moves forward one page instead.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(pageabertura parent) {
this.parent = parent;
}
pageabertura parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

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
// on the last page the page may close, otherwise it moves on to the next page
if (parent._asslidingonboarding1._getcurrentpage()==parent._asslidingonboarding1._getpages()._getsize()-1) {
this.state = 3;
}
break;

case 3:
this.state = 4;
// Same flag and reset to page 0 as the Get Started and close buttons, so every route out of the
// last page leaves the onboarding marked as shown.
starter._keyvaluestore._put("show_onboard",true);
parent._asslidingonboarding1._setcurrentpage(0);
Common.ReturnFromResumableSub(this,true);
return;

case 4:
this.state = -1;
// Adds one to the current page; this runs only when the current page is not the last one, so the
// index stays in range.
parent._asslidingonboarding1._setcurrentpage(parent._asslidingonboarding1._getcurrentpage()+1);
Common.ReturnFromResumableSub(this,false);
return;
            }
        }
    }
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
// _root must be set before the image helpers run, because they size their views from its width and
// height.
_root = _root1;
_root.LoadLayout("layonboard",ba);
_asslidingonboarding1._setdisablegetstartedbutton(false);
_asslidingonboarding1._setskipbuttonmode(_asslidingonboarding1._skipbuttonmode_close());
// Moves the Get Started button up by 15 dip from the position it has after the layout loads.
_asslidingonboarding1._getstartedbutton().setTop(_asslidingonboarding1._getstartedbutton().getTop()-Common.DipToCurrent(15));
B4XViewWrapper.B4XFont _font = _xui.CreateFont(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,android.graphics.Typeface.BOLD),24.0f);
_asslidingonboarding1._getstartedbutton().setTextColor(Colors.Yellow);
_asslidingonboarding1._getstartedbutton().setFont(_font);
_asslidingonboarding1._skipbutton().setTextSize(21.0f);
_asslidingonboarding1._setgetstartedtext("Come\u00e7ar");
_asslidingonboarding1._setusevolumekeys(false);
// The shadow helper takes a plain view wrapper, so each B4XView's native object is wrapped again
// before the call.
funcoes.setShadow(ba,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _asslidingonboarding1._nextbutton().getObject()),1f,1f,1f,Colors.Black);
funcoes.setShadow(ba,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _asslidingonboarding1._getpageindicator().getObject()),1f,1f,1f,Colors.Black);
CSBuilder _cb = new CSBuilder();

// page 1
_asslidingonboarding1._addpage("","",Colors.Transparent,_createimageview("logo_as2.png"),"");
// Each _getpage index must match the order of the _addpage calls above it; LoadLayout fills that
// page panel and binds the fields for its views.
_asslidingonboarding1._getpage(0).LoadLayout("onpage1",ba);
// Rnd excludes its upper bound, so this yields 1 to 4 and loads one of sticker1.webp to
// sticker4.webp.
int _stickeridx = Common.Rnd(1,5);
_ivpage1._setbitmap(_xui.LoadBitmap(File.getDirAssets(),"sticker"+BA.NumberToString(_stickeridx)+".webp"));
_lbinfo11.setText(BA.ObjectToCharSequence("Deixe suas conversas mais aben\u00e7oadas"));
_cb.Initialize();
// Every style call opens a span and Pop closes the most recent one, so Bold then Size is closed by
// two Pops before the plain line breaks.
_cb.Bold().Size(22).Append(BA.ObjectToCharSequence("Espalhe amor, f\u00e9, esperan\u00e7a e gratid\u00e3o atrav\u00e9s de figurinhas")).Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_cb.Color(Colors.RGB(50,50,50)).Append(BA.ObjectToCharSequence("Compartilhe todos os dias b\u00ean\u00e7\u00e3os e alegria usando")).Append(BA.ObjectToCharSequence("\n"));
_cb.Bold().Size(21).Append(BA.ObjectToCharSequence("as mais lindas figurinhas"));
// PopAll closes any spans still open before getObject reads the built text.
_cb.PopAll();
_lbinfo13.setText(BA.ObjectToCharSequence(_cb.getObject()));
funcoes.setShadow(ba,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _lbinfo11.getObject()),1f,1f,1f,Colors.RGB(50,50,50));
funcoes.setShadow(ba,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _lbinfo13.getObject()),1f,1f,1f,Colors.RGB(140,140,140));

// page 2
_asslidingonboarding1._addpage("","",Colors.Transparent,_createimageview("logo_as2.png"),"");
_asslidingonboarding1._getpage(1).LoadLayout("onpage2",ba);
// Rnd(1,3) yields 1 or 2, so story_1.jpg or story_2.jpg is shown.
int _storyidx = Common.Rnd(1,3);
_ivpage2._setbitmap(_xui.LoadBitmap(File.getDirAssets(),"story_"+BA.NumberToString(_storyidx)+".jpg"));
// Initialize resets the same builder, so page 2 text does not carry over the text or open spans
// from page 1.
_cb.Initialize().Size(22).Bold().Color(Colors.White);
_cb.Append(BA.ObjectToCharSequence("Status e Stories ")).Pop().Pop();
// The characters appended in the icon font are shown as icons in the larger yellow style, followed
// by four Pops that close Size, Color, Typeface and the still-open Bold.
_cb.Size(24).Color(Colors.RGB(255,250,0)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61921))).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(Common.Chr(62002))).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(Common.Chr(61805))).Pop().Pop().Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_cb.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop().Append(BA.ObjectToCharSequence("  ")).Bold().Append(BA.ObjectToCharSequence("Clique na figurinha")).Pop();
_cb.Append(BA.ObjectToCharSequence(" e compartilhe nos seus ")).Bold().Append(BA.ObjectToCharSequence("STATUS E STORIES")).Pop().Size(14).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("sem necessidade de instala\u00e7\u00e3o no WhatsApp."));
_cb.PopAll();
_lbinfo22.setText(BA.ObjectToCharSequence(_cb.getObject()));
funcoes.setShadow(ba,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _lbinfo22.getObject()),1f,1f,1f,Colors.RGB(30,30,30));

// page 3
_asslidingonboarding1._addpage("","",Colors.Transparent,_createimageview("logo_as2.png"),"");
_asslidingonboarding1._getpage(2).LoadLayout("onpage3",ba);
_pnlpage3.SetBackgroundImageNew(_xui.LoadBitmap(File.getDirAssets(),"fundo3.jpg").getObject());
_ivpage3._setbitmap(_xui.LoadBitmap(File.getDirAssets(),"notifica_600b.png"));
_cb.Initialize();
_cb.Bold().Size(26).Color(Colors.Yellow).Append(BA.ObjectToCharSequence("O que eu perdi?")).Pop().Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
// VerticalAlign shifts the following text by 3 dip and stays open until PopAll.
_cb.VerticalAlign(Common.DipToCurrent(3));
_cb.Size(19).Append(BA.ObjectToCharSequence("N\u00e3o quer perder nenhuma novidade, melhorias e atualiza\u00e7\u00f5es?")).Append(BA.ObjectToCharSequence("\n"));
_cb.Bold().Color(Colors.Yellow).Append(BA.ObjectToCharSequence("ATIVE AGORA ")).Size(20).Color(Colors.White).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61683))).Pop().Pop().Append(BA.ObjectToCharSequence(" as notifica\u00e7\u00f5es!")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_cb.PopAll();
_lbinfo33.setText(BA.ObjectToCharSequence(_cb.getObject()));
funcoes.setShadow(ba,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _lbinfo33.getObject()),1f,1f,1f,Colors.RGB(50,50,50));

// page 4
_asslidingonboarding1._addpage("","",Colors.Transparent,_createbannerimage("logo_as2.png"),"");
_asslidingonboarding1._getpage(3).LoadLayout("onpage4",ba);
_pnlpage4.SetBackgroundImageNew(_xui.LoadBitmap(File.getDirAssets(),"fundo4.jpg").getObject());
// The layout's ImageView is wrapped as a B4XView so _setresizedbitmap can read its size and set a
// resized bitmap.
_setresizedbitmap(_xui.LoadBitmap(File.getDirAssets(),"premium500.png"),AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _ivpage4.getObject()));
_cb.Initialize().Size(24).Bold().Append(BA.ObjectToCharSequence("DESBLOQUEIE TUDO !  ")).Pop().Append(BA.ObjectToCharSequence("\n"));
// Five copies of the same icon character are appended, then three Pops close Color, Typeface and
// the Size still open from the headline.
_cb.Color(Colors.RGB(255,230,0)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61445))).Append(BA.ObjectToCharSequence(Common.Chr(61445))).Append(BA.ObjectToCharSequence(Common.Chr(61445))).Append(BA.ObjectToCharSequence(Common.Chr(61445))).Append(BA.ObjectToCharSequence(Common.Chr(61445))).Pop().Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_cb.Bold().Append(BA.ObjectToCharSequence("BENEF\u00cdCIOS DA ASSINATURA:")).Pop().Append(BA.ObjectToCharSequence("\n"));
_cb.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop().Append(BA.ObjectToCharSequence("  Sem propagandas")).Append(BA.ObjectToCharSequence("\n"));
_cb.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop().Append(BA.ObjectToCharSequence("  Figurinhas EXCLUSIVAS que voc\u00ea n\u00e3o encontra em nenhum outro lugar")).Append(BA.ObjectToCharSequence("\n"));
_cb.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop().Append(BA.ObjectToCharSequence("  Novo pacote de figurinhas TODA SEMANA")).Append(BA.ObjectToCharSequence("\n"));
_cb.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop().Append(BA.ObjectToCharSequence("  Aproveite a experi\u00eancia completa"));
_cb.PopAll();
_lbinfo43.setText(BA.ObjectToCharSequence(_cb.getObject()));
funcoes.setShadow(ba,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _lbinfo43.getObject()),1f,1f,1f,_xui.Color_RGB(40,40,40));
_cb.Initialize();
_cb.Size(21).Color(Colors.RGB(255,245,0)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61445))).Pop().Pop();
_cb.Size(19).Color(Colors.White).Append(BA.ObjectToCharSequence("  QUERO VER AS VANTAGENS"));
_cb.PopAll();
_btn4.setText(BA.ObjectToCharSequence(_cb.getObject()));
funcoes.setShadow(ba,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _btn4.getObject()),1f,1f,1f,_xui.Color_RGB(50,50,50));
_cb.Initialize();
// Only the "Pause ou cancele" phrase is underlined; Pop ends the underline before the rest of the
// sentence.
_cb.Append(BA.ObjectToCharSequence("Renova\u00e7\u00e3o autom\u00e1tica.")).Append(BA.ObjectToCharSequence("\n")).Underline().Append(BA.ObjectToCharSequence("Pause ou cancele")).Pop().Append(BA.ObjectToCharSequence(" a qualquer momento."));
_cb.PopAll();
_lbinfo46.setText(BA.ObjectToCharSequence(_cb.getObject()));

// when the user's font scale is above 1, the text in the page panels is scaled back down
if (funcoes.getFontScale(ba)>1.0f) {
// IsInitialized skips any panel field that the loaded layouts did not bind.
if (_pnlpage1.IsInitialized()) {
funcoes.scaleFontsInPanel(ba,_pnlpage1);
}
if (_pnlpage2.IsInitialized()) {
funcoes.scaleFontsInPanel(ba,_pnlpage2);
}
if (_pnlpage3.IsInitialized()) {
funcoes.scaleFontsInPanel(ba,_pnlpage3);
}
if (_pnlpage4.IsInitialized()) {
funcoes.scaleFontsInPanel(ba,_pnlpage4);
}
}
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
public void  _btn3_click() throws Exception{
// The click handler does not wait itself; the resumable sub runs to its first wait and the rest
// goes on later.
ResumableSub_btn3_Click rsub = new ResumableSub_btn3_Click(this);
rsub.resume(ba, null);
}
/**
 * State 0 waits for the permission check, state 7 reads its result, state 1 branches, and states 3
 * and 5 report success or failure before state 6 ends.
 */
public static class ResumableSub_btn3_Click extends BA.ResumableSub {
public ResumableSub_btn3_Click(pageabertura parent) {
this.parent = parent;
}
pageabertura parent;
boolean _haspermission = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// State 7 is set after WaitFor, so when the permission sub completes, resume starts again at case
// 7 with its result in result[0].
Common.WaitFor("complete", ba, this, parent._checkandrequestnotificationpermission());
this.state = 7;
return;

case 7:
this.state = 1;
_haspermission = (Boolean) result[0];
Common.LogImpl("410616834","HasPermission: "+BA.ObjectToString(_haspermission),0);
break;

case 1:
this.state = 6;
if (_haspermission) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("Permiss\u00e3o ativada!"),false);
// Enables the Get Started button once permission is granted; _b4xpage_created has already enabled
// it, so this has no effect unless other code disables it.
parent._asslidingonboarding1._setdisablegetstartedbutton(false);
break;

case 5:
this.state = 6;
Common.LogImpl("410616845","no permission",0);
Common.ToastMessageShow(BA.ObjectToCharSequence("no permission"),true);
break;

case 6:
this.state = -1;
break;
            }
        }
    }
}
public String  _btn4_click() throws Exception{
// Without a connection the page stays open and nothing is recorded or stored.
if (!funcoes.isConnected(ba)) {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u00c9 necess\u00e1rio conex\u00e3o de internet para acessar as informa\u00e7\u00f5es da assinatura!"),true);
return "";
}
// Sends the analytics event with a null map, so the event has no parameters.
starter._analytics.SendEvent("Acesso_Assinatura_Abertura",AbsObjectWrapper.ConvertToWrapper(new Map(), Common.Null));
starter._keyvaluestore._put("show_onboard",true);
_asslidingonboarding1._setcurrentpage(0);
// This page is closed before the subscription page is shown, so the onboarding does not stay in
// the page stack below it.
b4xpages._closepage(ba,this);
b4xpages._showpage(ba,"Page_Assina3");
return "";
}
public String  _btnfechar1_click() throws Exception{
// Same steps as the Get Started handler: store the flag, reset to the first page, close.
starter._keyvaluestore._put("show_onboard",true);
_asslidingonboarding1._setcurrentpage(0);
b4xpages._closepage(ba,this);
return "";
}
/**
 * Returns a wrapper whose final result is True when notifications can be posted without asking, or
 * the user's answer when a request is made.
 */
public Common.ResumableSubWrapper  _checkandrequestnotificationpermission() throws Exception{
ResumableSub_CheckAndRequestNotificationPermission rsub = new ResumableSub_CheckAndRequestNotificationPermission(this);
rsub.resume(ba, null);
return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Resolves as soon as it can: True in state 3 for an old OS, True in state 9 for an old target
 * SDK, True in state 15 when notifications are already enabled, and otherwise the result of the
 * runtime request in state 19.
 */
public static class ResumableSub_CheckAndRequestNotificationPermission extends BA.ResumableSub {
public ResumableSub_CheckAndRequestNotificationPermission(pageabertura parent) {
this.parent = parent;
}
pageabertura parent;
JavaObject _ctxt = null;
int _targetsdkversion = 0;
JavaObject _notificationsmanager = null;
boolean _notificationsenabled = false;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// before Android 13 no runtime permission is needed
if (Phone.getSdkVersion()<33) {
this.state = 3;
}
break;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this,true);
return;

case 6:
this.state = 7;
_ctxt = new JavaObject();
_ctxt.InitializeContext(ba);
// Reads targetSdkVersion from the app's ApplicationInfo through JavaObject reflection, since the
// app's target SDK decides whether the runtime permission applies.
_targetsdkversion = (int) BA.ObjectToNumber(_ctxt.RunMethodJO("getApplicationInfo",(Object[]) Common.Null).GetField("targetSdkVersion"));
break;

case 7:
this.state = 12;
if (_targetsdkversion<33) {
this.state = 9;
}
break;

case 9:
this.state = 12;
Common.ReturnFromResumableSub(this,true);
return;

case 12:
this.state = 13;
// Gets the system NotificationManager through the context so its areNotificationsEnabled method
// can be called by reflection.
_notificationsmanager = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ctxt.RunMethod("getSystemService",new Object[]{"notification"}));
_notificationsenabled = BA.ObjectToBoolean(_notificationsmanager.RunMethod("areNotificationsEnabled",(Object[]) Common.Null));
break;

case 13:
this.state = 18;
if (_notificationsenabled) {
this.state = 15;
}
break;

case 15:
this.state = 18;
Common.ReturnFromResumableSub(this,true);
return;

case 18:
this.state = -1;
// A new RuntimePermissions object replaces the one from _class_globals before the request is made.
parent._runtimepermissions = new RuntimePermissions();
parent._runtimepermissions.CheckAndRequest(ba,"android.permission.POST_NOTIFICATIONS");
// The state is set to 19 after WaitFor, so the permission-result event resumes this sub there with
// the permission name in result[0] and the granted flag in result[1].
Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 19;
return;

case 19:
this.state = -1;
_permission = (String) result[0];
_result = (Boolean) result[1];
Common.LogImpl("410485778",_permission+": "+BA.ObjectToString(_result),0);
// Passes the granted flag back to the waiting caller, such as the btn3 flow.
Common.ReturnFromResumableSub(this,_result);
return;
            }
        }
    }
}
public void  _b4xpage_permissionresult(String _permission,boolean _result) throws Exception{
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
public String  _b4xpage_background() throws Exception{
return "";
}
public void  _complete(boolean _completed) throws Exception{
}
public String  _b4xpage_appear() throws Exception{
CSBuilder _cb = new CSBuilder();
// Runs each time the page appears, so the button text follows a permission change made elsewhere,
// for example in the system settings.
if (!_runtimepermissions.Check("android.permission.POST_NOTIFICATIONS")) {
_cb.Initialize().Size(18).Color(Colors.Yellow).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61683))).Pop().Pop().Append(BA.ObjectToCharSequence("  ATIVAR AGORA")).PopAll();
}else {
_cb.Initialize().Size(18).Color(Colors.Yellow).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61796))).Pop().Pop().Append(BA.ObjectToCharSequence("  NOTIFICA\u00c7\u00d5ES ATIVADAS")).PopAll();
// When the permission is already granted, the button is also drawn gray with no border and a 20
// dip corner radius.
_btn3.SetColorAndBorder(Colors.Gray,0,Colors.Gray,Common.DipToCurrent(20));
}
_btn3.setText(BA.ObjectToCharSequence(_cb.getObject()));
funcoes.setShadow(ba,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _btn3.getObject()),1f,1f,1f,Colors.RGB(40,40,40));
// Refreshes the prices on every appearance once a store price longer than two characters is
// present, even if _asslidingonboarding1_pagechange has already filled them.
if (starter._monthlyprice.length()>2) {
_fillsubscriptions();
}
return "";
}
public String  _fillsubscriptions() throws Exception{
String _monthlytitle;
String _semestraltitle;
// Price logging happens only on devices the funcoes check identifies as a developer device.
if (funcoes._check_device_developer(ba)) {
Common.LogImpl("410354690","FillSubscriptions",Colors.Green);
Common.LogImpl("410354691","sPrice1 (3): "+starter._monthlyprice,Colors.Green);
Common.LogImpl("410354692","sPrice2 (3): "+starter._semestralprice,Colors.Cyan);
}
// Any language other than "pt" gets the English titles; the titles are used only in the fallback
// branch below.
if (!funcoes.getLanguage(ba).equals("pt")) {
_monthlytitle = "Monthly Plan";
_semestraltitle = "Six-Month Plan";
}else {
_monthlytitle = "Plano Mensal";
_semestraltitle = "Plano Semestral";
}
CSBuilder _cb = new CSBuilder();
// store prices when available, fixed fallback prices otherwise
if (starter._monthlyprice.length()>2) {
_cb.Initialize();
// The monthly price is bold and blue while the six-month price further down stays bold in the
// default color; both have a smaller gray plan name on a second line.
_cb.Bold().Color(Colors.RGB(25,75,210)).Append(BA.ObjectToCharSequence(starter._monthlyprice)).Pop().Pop();
// This branch shows the plan names taken from starter, not the localized titles.
_cb.Append(BA.ObjectToCharSequence("\n")).Size(15).Color(Colors.Gray).Append(BA.ObjectToCharSequence(starter._monthlyplanname));
_cb.PopAll();
_lbinfo44.setText(BA.ObjectToCharSequence(_cb.getObject()));
_cb.Initialize();
_cb.Bold().Append(BA.ObjectToCharSequence(starter._semestralprice)).Pop();
_cb.Append(BA.ObjectToCharSequence("\n")).Color(Colors.Gray).Size(15).Append(BA.ObjectToCharSequence(starter._semestralplanname));
_cb.PopAll();
_lbinfo45.setText(BA.ObjectToCharSequence(_cb.getObject()));
}else {
_cb.Initialize();
// The fixed fallback prices are written as literal strings and are not localized.
_cb.Bold().Color(Colors.RGB(25,75,210)).Append(BA.ObjectToCharSequence("R$ 5,99")).Pop().Pop();
_cb.Append(BA.ObjectToCharSequence("\n")).Size(15).Color(Colors.Gray).Append(BA.ObjectToCharSequence(_monthlytitle));
_cb.PopAll();
_lbinfo44.setText(BA.ObjectToCharSequence(_cb.getObject()));
_cb.Initialize();
_cb.Bold().Append(BA.ObjectToCharSequence("R$ 26,99")).Pop();
_cb.Append(BA.ObjectToCharSequence("\n")).Color(Colors.Gray).Size(15).Append(BA.ObjectToCharSequence(_semestraltitle));
_cb.PopAll();
_lbinfo45.setText(BA.ObjectToCharSequence(_cb.getObject()));
}
return "";
}
/**
 * Creates an ImageView as wide as the root and half as tall, for example 1080 by 1920 gives 1080
 * by 960, then fits the bitmap to that size.
 */
public B4XViewWrapper  _createbannerimage(String _fileimage) throws Exception{
ImageViewWrapper _c = new ImageViewWrapper();
_c.Initialize(ba,"");
// The view gets its size before _setresizedbitmap runs, because that method reads the view's width
// and height to choose the bitmap size.
_c.SetLayoutAnimated(0,0,0,_root.getWidth(),(int) (_root.getHeight()/2.0));
_setresizedbitmap(_xui.LoadBitmap(File.getDirAssets(),_fileimage),AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _c.getObject()));
return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _c.getObject());
}
/**
 * Same sizing as _createbannerimage, but the bitmap is set as loaded, without resizing to the
 * view.
 */
public B4XViewWrapper  _createimageview(String _fileimage) throws Exception{
ImageViewWrapper _c = new ImageViewWrapper();
_c.Initialize(ba,"");
_c.SetLayoutAnimated(0,0,0,_root.getWidth(),(int) (_root.getHeight()/2.0));
_c.setBitmap(_xui.LoadBitmap(File.getDirAssets(),_fileimage).getObject());
return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _c.getObject());
}
/**
 * Both factors are 1, so the target size equals the view's size; with keepAspectRatio set to true,
 * a 300 by 200 view gets a bitmap scaled to fit inside 300 by 200.
 */
public String  _setresizedbitmap(B4XViewWrapper.B4XBitmapWrapper _b4xbit,B4XViewWrapper _v) throws Exception{
float _heightfactor = 1f;
float _widthfactor = 1f;
_v.SetBitmap(_b4xbit.Resize((int) (_v.getWidth()*_widthfactor),(int) (_v.getHeight()*_heightfactor),true).getObject());
return "";
}
}
