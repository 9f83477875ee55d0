package br.com.as2.aplicativos.stickersgratidao;

import android.graphics.Bitmap;
import android.text.Layout;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import b4a.example.dateutils;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public anywheresoftware.b4a.keywords.Common __c = null;
public PanelWrapper _adcontainer = null;
public br.com.as2.aplicativos.stickersgratidao.starter _starter = null;
public br.com.as2.aplicativos.stickersgratidao.funcoes _funcoes = null;

/**
 * Runs as a state machine. Each WaitFor registers this object and returns, and resume is called
 * again with the awaited result. Locals are therefore fields, so they survive between calls.
 */
public static class ResumableSub_MostrarAvisoReview extends BA.ResumableSub {
public ResumableSub_MostrarAvisoReview(br.com.as2.aplicativos.stickersgratidao.pagemain parent) {
this.parent = parent;
}
br.com.as2.aplicativos.stickersgratidao.pagemain parent;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _actionmsg = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Append(BA.ObjectToCharSequence("A avaliação ")).Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence("é rápida ")).Pop().Append(BA.ObjectToCharSequence("e "));
_cs.Color(parent.__c.Colors.RGB((int) (220),(int) (0),(int) (0))).Append(BA.ObjectToCharSequence("muito importante ")).Pop().Append(BA.ObjectToCharSequence("para melhorar o app e alcançar outros usuários."));
_cs.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Color(parent.__c.Colors.RGB((int) (0),(int) (150),(int) (0))).Append(BA.ObjectToCharSequence("Agradecemos pela qualificação."));
_cs.PopAll();
// The dialog is cancelable, so the user can dismiss it without pressing a button. That response is
// still delivered through msgbox_result.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Poderia avaliar o app?"),"Avaliar","Depois","Não, obrigado",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,anywheresoftware.b4a.keywords.Common.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
// The resumed call lands in state 9, which stores the response before the branch in state 1 reads
// it.
this.state = 9;
return;

case 1:
this.state = 8;
// POSITIVE opens the store rating, CANCEL and NEGATIVE just close
switch (BA.switchObjectToInt(_actionmsg,parent.__c.DialogResponse.POSITIVE,parent.__c.DialogResponse.CANCEL,parent.__c.DialogResponse.NEGATIVE)) {
case 0: {
this.state = 3;
break;
}
case 1: {
this.state = 5;
break;
}
case 2: {
this.state = 7;
break;
}
}
break;

case 3:
this.state = 8;
parent._openstorerating();
break;

case 5:
this.state = 8;
break;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
break;

case 9:
this.state = 1;
// result[0] is the DialogResponse value passed with msgbox_result.
this._actionmsg = (Integer) result[0];
break;
}
        }
    }
}
public static class ResumableSub_NativeAd250 extends BA.ResumableSub {
public ResumableSub_NativeAd250(br.com.as2.aplicativos.stickersgratidao.pagemain parent) {
this.parent = parent;
}
br.com.as2.aplicativos.stickersgratidao.pagemain parent;
String _ad_id = "";
anywheresoftware.b4a.objects.PanelWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// On developer devices this only logs. The ad unit is chosen separately in state 7.
if (funcoes._check_device_developer(ba)) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("44849665","NativeAd250",0);
break;

case 6:
this.state = 7;
_ad_id = "";
break;

case 7:
this.state = 12;
// Developer devices get a different ad unit id from all other devices.
if (funcoes._check_device_developer(ba)) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
_ad_id = "ca-app-pub-3940256099942544/1044960115";
break;

case 11:
this.state = 12;
_ad_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
break;

case 12:
this.state = 13;
// The width (99% of the screen) and height (250dip) must match the AddView size below, or the ad
// is laid out at one size and shown at another.
parent.__c.WaitFor("complete", ba, this, parent._nativead("AdvLista250",_ad_id,"layadmob250",parent.__c.PerXToCurrent((float) (99),ba),parent.__c.DipToCurrent((int) (250))));
this.state = 17;
return;

case 13:
this.state = 16;
// A null result means no ad was returned. The container keeps whatever it showed before, and the
// reload flag is left as it was.
if (_result!= null) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
// Clearing first keeps a single ad in the container, even when this runs more than once.
parent._adcontainer.RemoveAllViews();
parent._adcontainer.AddView((android.view.View)(_result.getObject()),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (99),ba),parent.__c.DipToCurrent((int) (250)));
starter._recarrega_ad250 = parent.__c.False;
break;

case 16:
this.state = -1;
break;

case 17:
this.state = 13;
_result = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
break;
            }
        }
    }
}
public static class ResumableSub_pAnuncio_Click extends BA.ResumableSub {
public ResumableSub_pAnuncio_Click(br.com.as2.aplicativos.stickersgratidao.pagemain parent) {
this.parent = parent;
}
br.com.as2.aplicativos.stickersgratidao.pagemain parent;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
String _txt_msg = "";
String _id_app = "";
String _url_app = "";
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _it = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
break;

case 1:
this.state = 4;
// The icon is loaded only once into the shared starter field and reused on later clicks.
if (starter._img_bmp.IsInitialized()==parent.__c.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
starter._img_bmp = parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"mobile-phone-8-128.png");
break;

case 4:
this.state = 5;
_txt_msg = "";
_id_app = "";
_url_app = "";
break;

case 5:
// choose which sticker app is advertised
this.state = 12;
// The primary promotion wins when several are active. If none is active, the default app is
// advertised.
if (funcoes._isprimarypromoactive(ba)) { 
this.state = 7;
}else if(funcoes._issecondarypromoactive(ba) || funcoes._istertiarypromoactive(ba)) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 7:
this.state = 12;
_txt_msg = "Clique em INSTALAR e acesse a Play Store para conferir o melhor app de figurinhas para a Páscoa...";
_id_app = "app_fig_pascoa";
_url_app = "https://play.google.com/store/apps/details?id=com.example.stickers.easter";
break;

case 9:
this.state = 12;
_txt_msg = "Clique em INSTALAR e acesse a Play Store para conferir o melhor app de figurinhas para o Natal e Ano Novo...";
_id_app = "app_fig_natal";
_url_app = "https://play.google.com/store/apps/details?id=com.example.stickers.christmas";
break;

case 11:
this.state = 12;
_txt_msg = "Clique em INSTALAR e acesse a Play Store para conferir o melhor app de figurinhas de Amém...";
_id_app = "app_fig_amem";
_url_app = "https://play.google.com/store/apps/details?id=com.example.stickers.amen";
break;

case 12:
this.state = 13;
_cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Color(parent.__c.Colors.Black).Bold().Append(BA.ObjectToCharSequence(_txt_msg)).Pop();
_cs.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Image(starter._img_bmp.getObject(),parent.__c.DipToCurrent((int) (200)),parent.__c.DipToCurrent((int) (200)),parent.__c.False).PopAll();
// The show event is sent every time the dialog opens, even if the user then cancels.
starter._analytics.SendEvent("Anuncio_Show",parent.__c.createMap(new Object[]{"app",(Object)(_id_app)}));
// Title and neutral button text are empty. Only Instalar and Cancelar carry labels.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence(""),"Instalar","","Cancelar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,anywheresoftware.b4a.keywords.Common.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 22;
return;

case 13:
this.state = 16;
// Any response other than POSITIVE, including a dismissal, ends the sub without opening the store.
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
return;

case 16:
this.state = 21;
// From here an exception jumps to state 20 instead of propagating. One example is StartActivity
// failing because nothing handles the VIEW intent.
this.catchState = 20;
this.state = 18;
break;

case 18:
this.state = 21;
this.catchState = 20;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize("android.intent.action.VIEW",_url_app);
parent.__c.StartActivity(ba,_it.getObject());
// The install event is sent only if StartActivity did not throw.
starter._analytics.SendEvent("Anuncio_Install",parent.__c.createMap(new Object[]{"app",(Object)(_id_app)}));
break;

case 20:
this.state = 21;
// The handler is cleared first, so an exception while logging propagates instead of looping back
// to this state.
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("45177386",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 21:
this.state = -1;
this.catchState = 0;
break;

case 22:
this.state = 13;
_result = (Integer) result[0];
break;
            }
        } catch (Exception e) {
            // catchState 0 means no handler is active for the current state, so the exception is
            // rethrown to the caller.
            if (this.catchState == 0) {
                throw e;
            }
            // Resume at the handler state. The exception is stored so LastException can return it
            // there.
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public static class ResumableSub_StartMainScreen extends BA.ResumableSub {
public ResumableSub_StartMainScreen(br.com.as2.aplicativos.stickersgratidao.pagemain parent) {
this.parent = parent;
}
int limit130;
int limit98;
int step130;
int step98;
anywheresoftware.b4a.objects.collections.Map _dias = null;
int _iheight = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdw2 = null;
long _start = 0L;
dateutils._period _p = null;
long _t = 0L;
int _num_sem = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
String _figdia = "";
anywheresoftware.b4a.objects.CSBuilder _cs = null;
Object _res = null;
int _i = 0;
anywheresoftware.b4a.objects.CSBuilder _cs2 = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _img2 = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _rb_img2 = null;
int _img_an = 0;
boolean _avisorank = false;
br.com.as2.aplicativos.stickersgratidao.pagemain parent;
}
}
