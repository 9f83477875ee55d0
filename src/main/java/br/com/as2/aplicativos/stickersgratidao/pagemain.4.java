package br.com.as2.aplicativos.stickersgratidao;

import android.graphics.Bitmap;
import android.text.Layout;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public String _txt_info = "";
public b4xdialog _dialog = null;
public B4XViewWrapper _dialogview = null;
public asratingbar _asratingbar1 = null;
public ButtonWrapper _btnavaliar = null;
public LabelWrapper _lbfeedback = null;
public LabelWrapper _lbgostando1 = null;
public starter _starter = null;
public funcoes _funcoes = null;

/**
 * Each step sets the next state before returning to wait, and resume() later reenters the switch
 * at that state with the event values in result.
 */
public static class ResumableSub_DialogReview extends BA.ResumableSub {
public ResumableSub_DialogReview(pagemain parent) {
this.parent = parent;
}
pagemain parent;
B4XViewWrapper _v = null;
PanelWrapper _p = null;
int _altura = 0;
CSBuilder _cs = null;
Object _rs = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._dialog._title = "";
parent._dialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2 = 0;
parent._dialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0 = 0;
// the first panel only serves to measure the height of the layout
_v = new B4XViewWrapper();
_v = B4XViewWrapper.XUI.CreatePanel(ba,"");
_v.SetLayoutAnimated(0,0,0,Common.PerXToCurrent(100.0F,ba),Common.PerYToCurrent(100.0F,ba));
_v.LoadLayout("laydialogreview",ba);
_p = new PanelWrapper();
// This assumes the layout's first child is a panel. Its height, measured at full screen width,
// becomes the dialog height, so the layout must size that panel itself.
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_v.GetView(0).getObject()));
_altura = _p.getHeight();
parent._dialogview = B4XViewWrapper.XUI.CreatePanel(ba,"");
// The width is 96% of the screen, but the height is the value measured at 100% width.
parent._dialogview.SetLayoutAnimated(0,0,0,Common.PerXToCurrent(96.0F,ba),_altura);
parent._dialogview.LoadLayout("laydialogreview",ba);
_cs = new CSBuilder();
_cs.Initialize();
_cs.Size(16).Append(BA.ObjectToCharSequence("O seu feedback nos ajuda a melhorar ainda mais."));
_cs.PopAll();
parent._lbfeedback.setText(BA.ObjectToCharSequence(_cs.getObject()));
// Initialize clears the builder so the second label starts from an empty sequence.
_cs.Initialize();
// The two Pops close Size(19) and Bold before the line break, so only the first line is bold.
// PopAll then closes Size(17).
_cs.Bold().Size(19).Append(BA.ObjectToCharSequence("Gostando do App?")).Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Size(17).Append(BA.ObjectToCharSequence("Poderia avaliá-lo?"));
_cs.PopAll();
parent._lbgostando1.setText(BA.ObjectToCharSequence(_cs.getObject()));
parent._asratingbar1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2(parent._asratingbar1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(BA.ObjectToString(Common.Chr(0xf045)),false,30.0F,B4XViewWrapper.XUI.Color_RGB(240,210,15)),parent._asratingbar1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(BA.ObjectToString(Common.Chr(0xf045)),false,30.0F,Colors.LightGray));
parent._asratingbar1._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5(0);
parent._btnavaliar.setTag("Avaliar");
_rs = parent._dialog._showdialog(parent._dialogview,"","","");
// The button is disabled only after the dialog is shown, and nothing in this sub enables it again.
parent._btnavaliar.setEnabled(false);
Common.WaitFor("complete", ba, this, _rs);
this.state = 1;
return;

case 1:
this.state = -1;
// The "complete" event delivers its value as an Integer in result[0].
_result = (Integer) result[0];
break;
            }
        }
    }
}

public static class ResumableSub_InfoAssinatura extends BA.ResumableSub {
public ResumableSub_InfoAssinatura(pagemain parent,String _info) {
this.parent = parent;
this._info = _info;
}
pagemain parent;
String _info;
CSBuilder _cs = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// Case 5 stores the answer and returns to state 1 to branch on it.
this.state = 1;
_cs = new CSBuilder();
_cs.Initialize();
_cs.Append(BA.ObjectToCharSequence("Esta opção está disponível para os assinantes da ")).BackgroundColor(Colors.RGB(240,0,240)).Color(Colors.White).Append(BA.ObjectToCharSequence(" VERSÃO PREMIUM ")).Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.RGB(255,215,0)).Size(28).Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(0xf045))+" "+BA.ObjectToString(Common.Chr(0xf045))+" "+BA.ObjectToString(Common.Chr(0xf045))+" "+BA.ObjectToString(Common.Chr(0xf045))+" "+BA.ObjectToString(Common.Chr(0xf045)))).Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Size(14).Append(BA.ObjectToCharSequence("Confira este e outros benefícios:")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- ")).Bold().Append(BA.ObjectToCharSequence("sem anúncios")).Pop().Append(BA.ObjectToCharSequence(" de banner ou vídeo")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- ")).Bold().Append(BA.ObjectToCharSequence("novas figurinhas")).Pop().Append(BA.ObjectToCharSequence(" exclusivas ")).Bold().Append(BA.ObjectToCharSequence("toda semana")).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- recursos adicionais completos"));
_cs.PopAll();
// The empty middle button text leaves that button out. The final true lets the user dismiss the
// box without choosing.
Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence(_info),"Atualizar agora","","Cancelar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 5;
return;

case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
// Only the positive button leads to the subscription. Cancel or dismissal ends at state 4.
if (_result==DialogResponse.POSITIVE) {
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._opensubscription();
break;

case 4:
this.state = -1;
return;
            }
        }
    }
}

public static class ResumableSub_InfoTecnica extends BA.ResumableSub {
public ResumableSub_InfoTecnica(pagemain parent) {
this.parent = parent;
}
pagemain parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The text is rebuilt on every call, so the version and the date and time formats are read when
// the dialog opens.
parent._txt_info = "Versão: "+B4AApplication.getVersionName()+"\n"+"Código da Versão: "+BA.NumberToString(B4AApplication.getVersionCode())+"\n"+"Dispositivo: "+"\n"+funcoes._getdeviceinfo(ba)+"\n"+"Formato Data/Hora: "+"\n"+DateTime.getDateFormat()+" - "+DateTime.getTimeFormat();
Common.Msgbox2Async(BA.ObjectToCharSequence(parent._txt_info),BA.ObjectToCharSequence("Informações Técnicas"),"Enviar e-mail","","Cancelar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 5;
return;

case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) {
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._email_info();
break;

case 4:
this.state = -1;
return;
            }
        }
    }
}

public static class ResumableSub_lbNaoAvaliar_Click extends BA.ResumableSub {
public ResumableSub_lbNaoAvaliar_Click(pagemain parent) {
this.parent = parent;
}
pagemain parent;
CSBuilder _cs = null;
int _actionmsg = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cs = new CSBuilder();
_cs.Initialize();
// The image is drawn centered at 80 dip square, and the file must be in the assets folder.
_cs.Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Image(Common.LoadBitmap(File.getDirAssets(),"sad-face-emoji-7184_128.png").getObject(),Common.DipToCurrent(80),Common.DipToCurrent(80),true).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_cs.Append(BA.ObjectToCharSequence("Que pena não podermos contar com sua avaliação, pois ela é muito importante para nós.")).PopAll();
// The buttons map as positive to "Mudei de ideia !", cancel to "Não avaliar" and negative to
// "Depois". This is why CANCEL means "do not rate" below.
Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Avaliar o Figurinhas de Gratidão e Fé"),"Mudei de ideia !","Não avaliar","Depois",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 9;
return;

case 9:
this.state = 1;
_actionmsg = (Integer) result[0];
break;

case 1:
this.state = 8;
// The returned index follows the order of the values listed: POSITIVE gives 0, CANCEL gives 1,
// NEGATIVE gives 2. Any other result matches none of them and goes straight to state 8, so nothing
// is stored or sent.
switch (BA.switchObjectToInt(_actionmsg,DialogResponse.POSITIVE,DialogResponse.CANCEL,DialogResponse.NEGATIVE)) {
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
// changed mind: rate now
this.state = 8;
// "avisorank2" is set to false for both a definite yes and a definite no. Only "ask again later"
// sets it to true.
starter._keyvaluestore._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1("avisorank2",false);
starter._analytics.SendEvent("avaliar_sim",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
// The store rating opens only after the flag is written and the event is sent.
parent._openstorerating();
break;

case 5:
// do not rate
this.state = 8;
starter._keyvaluestore._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1("avisorank2",false);
starter._analytics.SendEvent("avaliar_nao",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
break;

case 7:
// ask again later
this.state = 8;
starter._keyvaluestore._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1("avisorank2",true);
starter._analytics.SendEvent("avaliar_depois",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
break;

case 8:
this.state = -1;
return;
            }
        }
    }
}
}
