/*
 * Shows in-app promotion dialogs for other sticker apps and opens an app's store page when the
 * user picks install. Each public _anunciostickerN method creates its own ResumableSub state
 * machine and runs it. The machine builds a styled CharSequence with text, a font glyph and an
 * asset image, sends an analytics event through starterModule, then shows an async message box. It
 * suspends until the msgbox_result event resumes it with the chosen button. _initialize must run
 * first, because the machines read this.ba.
 */
package br.com.as2.aplicativos.stickersgratidao;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator, but callSub dispatches nothing itself, so subs here are reached through
 * the htSubs table that the BA builds.
 */
public class clsanuncios extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so it is shared by every instance: the first initialize fills it from that
	 * instance's BA, and later instances pass the filled table to their new BA.
	 */
	private static HashMap<String, Method> htSubs;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
/**
 * Provides the _analytics object whose SendEvent each promotion calls twice at most: once when the
 * dialog is built and once after a successful launch.
 */
public starter starterModule = null;
public funcoes _funcoes = null;
public firebasemessaging _firebasemessaging = null;
public cholidays _cholidays = null;
public lg _lg = null;
public msgerro _msgerro = null;
public scalexy _scalexy = null;
public b4xpages _b4xpages = null;

/**
 * Creates the BA only when this.ba is null, so a second _initialize keeps the first BA but still
 * reruns class_globals.
 */
private void innerInitialize(BA ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "br.com.as2.aplicativos.stickersgratidao.clsanuncios");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
// In shell mode the globals sub is invoked through reflection; otherwise it is raised as the
// class_globals event on the BA.
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", br.com.as2.aplicativos.stickersgratidao.clsanuncios.class).invoke(this, new Object[] {null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Declares no globals and returns an empty string, so initialization sets up nothing beyond the
 * BA.
 */
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// Target of the "Wait For Msgbox_Result" event; the resumable subs receive the result.
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Each call makes a fresh machine, so two calls show two dialogs that resolve independently.
 * resume with a null result runs case 0 synchronously up to the dialog and returns to the caller
 * while the box is still open.
 */
public void  _anunciosticker4() throws Exception{
ResumableSub_AnuncioSticker4 rsub = new ResumableSub_AnuncioSticker4(this);
rsub.resume(ba, null);
}
/**
 * States: 0 builds and shows the dialog, 10 stores the button, 1 branches, 3 exits on a
 * non-install answer, 4 arms the handler, 6 launches the store, 8 logs a failure, 9 finishes, and
 * -1 stops.
 */
public static class ResumableSub_AnuncioSticker4 extends BA.ResumableSub {
public ResumableSub_AnuncioSticker4(br.com.as2.aplicativos.stickersgratidao.clsanuncios parent) {
this.parent = parent;
}
br.com.as2.aplicativos.stickersgratidao.clsanuncios parent;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
/**
 * Holds the DialogResponse code copied from result[0] in case 10 and tested in case 1.
 */
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _it = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each break re-enters the switch with the new state. Only a return leaves the loop, either to
    // wait for the dialog (case 0) or to stop (cases 3 and -1).
    while (true) {
        try {

        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// CSBuilder keeps a style stack. Alignment, Color, Bold, Size and Typeface push five styles and
// the three Pops close Typeface, Size and Bold. As a result, the line breaks on the next line are
// still centered and colored until PopAll after the image.
_cs.Initialize().Append(BA.ObjectToCharSequence("Compartilhe lindas figurinhas e imagens para status com frases de amor e cantadas...")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Alignment(android.text.Layout.Alignment.ALIGN_CENTER).Append(BA.ObjectToCharSequence("Instale o aplicativo")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Color(parent.__c.Colors.RGB(205,20,55)).Bold().Size(22).Append(BA.ObjectToCharSequence("Figurinhas e Status de Amor e Cantadas  ")).Typeface(parent.__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr(0xf004))).Pop().Pop().Pop();
_cs.Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF));
// DipToCurrent scales 200 dip to pixels, so on a screen with density 2.0 the image is 400 by 400
// px. This loading happens in case 0, outside the block that cases 4 and 6 guard with catchState
// 8.
_cs.Image(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"4-1.webp").getObject(),parent.__c.DipToCurrent(200),parent.__c.DipToCurrent(200),parent.__c.False).PopAll();
// Sent before the dialog appears, so it is counted even if the user closes the box. The map pairs
// the app id with the count 1.
parent.starterModule._analytics.SendEvent("Sticker_Show",parent.__c.createMap(new Object[]{"com.example.stickerstudio.stickersamor",1}));
// The positive button reads "Instalar App" and the negative one "Fechar". The cancel text is
// empty, the icon is a null bitmap, and the final True lets the box be dismissed, which yields a
// non-positive result.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Figurinhas e Status..."),"Instalar App","","Fechar",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), parent.__c.Null),ba,parent.__c.True);
// Registers this machine for msgbox_result. The event's value arrives as the result array of the
// next resume, which lands in case 10 because the state is set to 10 before returning.
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 10;
return;
case 1:
// anything but the install button ends the sub
this.state = 4;
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Returns without setting state -1. No WaitFor is pending at this point, so nothing resumes this
// machine again.
if (true) return ;
 if (true) break;

case 4:
this.state = 9;
// catchState 8 routes any exception from case 6 to the logging state. Case 4 only arms it before
// entering the launch step.
this.catchState = 8;
this.state = 6;
 if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens a market: URI with ACTION_VIEW. If no app can handle it, StartActivity throws, control
// jumps to case 8, and the install event on the next line is skipped.
_it.Initialize("android.intent.action.VIEW","market://details?id=com.example.stickerstudio.stickersamor");
parent.__c.StartActivity(ba,_it.getObject());
// Reached only after StartActivity returns normally, so this event counts launches that did not
// fail.
parent.starterModule._analytics.SendEvent("Sticker_Install",parent.__c.createMap(new Object[]{"com.example.stickerstudio.stickersamor",1}));
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
// Logs the text of the last exception under a fixed tag and then falls through to finish normally
// instead of rethrowing.
parent.__c.LogImpl("47143445",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
 if (true) break;

case 9:
this.state = -1;
// Clears catchState so the catch block would rethrow rather than loop back into the handler.
this.catchState = 0;
 if (true) break;

case 10:
this.state = 1;
// result[0] is the button code passed with msgbox_result. Casting it to int makes the comparison
// with DialogResponse.POSITIVE work.
_result = (int) result[0];
 if (true) break;
            }
        }
       catch (Exception e1) {
            // With catchState 0 the exception goes out of resume to its caller. Otherwise the
            // state jumps to the handler and the exception is stored on ba for case 8 to read.
            if (catchState == 0) 
                throw e1;
            this.state = catchState;
			ba.setLastException(e1);
        } 
    }
}
}
/**
 * Same flow as _anunciosticker4 with a different text, color, image and target app.
 */
public void  _anunciosticker5() throws Exception{
ResumableSub_AnuncioSticker5 rsub = new ResumableSub_AnuncioSticker5(this);
rsub.resume(ba, null);
}
/**
 * Its states match ResumableSub_AnuncioSticker4 one for one, and only the dialog content, event
 * names and intent target differ.
 */
public static class ResumableSub_AnuncioSticker5 extends BA.ResumableSub {
public ResumableSub_AnuncioSticker5(br.com.as2.aplicativos.stickersgratidao.clsanuncios parent) {
this.parent = parent;
}
br.com.as2.aplicativos.stickersgratidao.clsanuncios parent;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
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
// Pushes the same five styles and pops three, leaving alignment and the RGB(190,0,0) color open
// for the line breaks and image that follow.
_cs.Initialize().Append(BA.ObjectToCharSequence("Compartilhe todo o sentimento de gratidão em lindas figurinhas...")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Alignment(android.text.Layout.Alignment.ALIGN_CENTER).Append(BA.ObjectToCharSequence("Instale o aplicativo")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Color(parent.__c.Colors.RGB(190,0,0)).Bold().Size(22).Append(BA.ObjectToCharSequence("Figurinhas de Gratidão  ")).Typeface(parent.__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr(0xf1bb))).Pop().Pop().Pop();
_cs.Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF));
_cs.Image(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"5-1.webp").getObject(),parent.__c.DipToCurrent(200),parent.__c.DipToCurrent(200),parent.__c.False).PopAll();
// Unlike the fourth promotion, this one sends the event named Sticker_Click at the moment the
// dialog is built, not on a button press.
parent.starterModule._analytics.SendEvent("Sticker_Click",parent.__c.createMap(new Object[]{"com.example.stickerstudio.stickers.gratitude",1}));
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Figurinhas e Status..."),"Instalar App","","Fechar",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), parent.__c.Null),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 10;
return;
case 1:
// anything but the install button ends the sub
this.state = 4;
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) return ;
 if (true) break;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
 if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
// On failure to launch, case 8 logs the error and the Sticker_Install event below is not sent.
_it.Initialize("android.intent.action.VIEW","market://details?id=com.example.stickerstudio.stickers.gratitude");
parent.__c.StartActivity(ba,_it.getObject());
parent.starterModule._analytics.SendEvent("Sticker_Install",parent.__c.createMap(new Object[]{"com.example.stickerstudio.stickers.gratitude",1}));
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
parent.__c.LogImpl("47208982",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
 if (true) break;

case 9:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 10:
this.state = 1;
_result = (int) result[0];
 if (true) break;
            }
        }
       catch (Exception e1) {
            if (catchState == 0) 
                throw e1;
            this.state = catchState;
			ba.setLastException(e1);
        } 
    }
}
}
/**
 * Promotes a third app with the same dialog layout and state flow as _anunciosticker4.
 */
public void  _anunciosticker6() throws Exception{
ResumableSub_AnuncioSticker6 rsub = new ResumableSub_AnuncioSticker6(this);
rsub.resume(ba, null);
}
public static class ResumableSub_AnuncioSticker6 extends BA.ResumableSub {
public ResumableSub_AnuncioSticker6(br.com.as2.aplicativos.stickersgratidao.clsanuncios parent) {
this.parent = parent;
}
br.com.as2.aplicativos.stickersgratidao.clsanuncios parent;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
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
// The style stack matches the other promotions: five pushes and three pops, so centering and the
// red color stay open until PopAll.
_cs.Initialize().Append(BA.ObjectToCharSequence("O Natal está chegando! Espalhe bons sentimentos compartilhando lindas figurinhas de Natal e Ano Novo...")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Alignment(android.text.Layout.Alignment.ALIGN_CENTER).Append(BA.ObjectToCharSequence("Instale o aplicativo")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Color(parent.__c.Colors.RGB(190,0,0)).Bold().Size(22).Append(BA.ObjectToCharSequence("Figurinhas de Natal e Ano Novo  ")).Typeface(parent.__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr(0xf1bb))).Pop().Pop().Pop();
_cs.Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF));
_cs.Image(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"6-1.webp").getObject(),parent.__c.DipToCurrent(200),parent.__c.DipToCurrent(200),parent.__c.False).PopAll();
parent.starterModule._analytics.SendEvent("Sticker_Click",parent.__c.createMap(new Object[]{"com.example.stickerstudio.natalstickers",1}));
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Figurinhas e Status..."),"Instalar App","","Fechar",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), parent.__c.Null),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 10;
return;
case 1:
// anything but the install button ends the sub
this.state = 4;
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) return ;
 if (true) break;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
 if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
// Only reached after the positive button, because case 1 sends every other result to case 3.
_it.Initialize("android.intent.action.VIEW","market://details?id=com.example.stickerstudio.natalstickers");
parent.__c.StartActivity(ba,_it.getObject());
parent.starterModule._analytics.SendEvent("Sticker_Install",parent.__c.createMap(new Object[]{"com.example.stickerstudio.natalstickers",1}));
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
parent.__c.LogImpl("47274520",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
 if (true) break;

case 9:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 10:
this.state = 1;
_result = (int) result[0];
 if (true) break;
            }
        }
       catch (Exception e1) {
            if (catchState == 0) 
                throw e1;
            this.state = catchState;
			ba.setLastException(e1);
        } 
    }
}
}
/**
 * _img picks one of several assets. For example, "2" loads "8-2.webp", while a null _img makes
 * Java string concatenation produce "8-null.webp".
 */
public void  _anunciosticker8(String _img) throws Exception{
ResumableSub_AnuncioSticker8 rsub = new ResumableSub_AnuncioSticker8(this,_img);
rsub.resume(ba, null);
}
/**
 * Keeps _img from the constructor so case 0 can build the asset name when it runs.
 */
public static class ResumableSub_AnuncioSticker8 extends BA.ResumableSub {
public ResumableSub_AnuncioSticker8(br.com.as2.aplicativos.stickersgratidao.clsanuncios parent,String _img) {
this.parent = parent;
this._img = _img;
}
br.com.as2.aplicativos.stickersgratidao.clsanuncios parent;
String _img;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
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
_cs.Initialize().Append(BA.ObjectToCharSequence("Compartilhe lindas figurinhas e imagens para status com frases cristãs...")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Alignment(android.text.Layout.Alignment.ALIGN_CENTER).Append(BA.ObjectToCharSequence("Instale o aplicativo")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Color(parent.__c.Colors.RGB(190,0,0)).Bold().Size(22).Append(BA.ObjectToCharSequence("Figurinhas de Jesus  ")).Typeface(parent.__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr(0xf1bb))).Pop().Pop().Pop();
_cs.Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF));
// The asset name is built at run time, so a value with no matching asset makes LoadBitmap fail
// here in case 0, outside the guarded launch block.
_cs.Image(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"8-"+_img+".webp").getObject(),parent.__c.DipToCurrent(200),parent.__c.DipToCurrent(200),parent.__c.False).PopAll();
// The event key here is a short name rather than the id used in the intent below, so reports for
// this promotion group under that key.
parent.starterModule._analytics.SendEvent("Sticker_Click",parent.__c.createMap(new Object[]{"stickersjesus",1}));
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Figurinhas de Jesus..."),"Instalar App","","Fechar",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), parent.__c.Null),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 10;
return;
case 1:
// anything but the install button ends the sub
this.state = 4;
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) return ;
 if (true) break;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
 if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
// The install event that follows uses the same short key as the show event, so the two can be
// matched.
_it.Initialize("android.intent.action.VIEW","market://details?id=com.example.appmaker.stickersjesus");
parent.__c.StartActivity(ba,_it.getObject());
parent.starterModule._analytics.SendEvent("Sticker_Install",parent.__c.createMap(new Object[]{"stickersjesus",1}));
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
parent.__c.LogImpl("47340057",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
 if (true) break;

case 9:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 10:
this.state = 1;
_result = (int) result[0];
 if (true) break;
            }
        }
       catch (Exception e1) {
            if (catchState == 0) 
                throw e1;
            this.state = catchState;
			ba.setLastException(e1);
        } 
    }
}
}
/**
 * Works like _anunciosticker8, but its assets use the "9-" prefix, so "4" loads "9-4.webp".
 */
public void  _anunciosticker9(String _img) throws Exception{
ResumableSub_AnuncioSticker9 rsub = new ResumableSub_AnuncioSticker9(this,_img);
rsub.resume(ba, null);
}
public static class ResumableSub_AnuncioSticker9 extends BA.ResumableSub {
public ResumableSub_AnuncioSticker9(br.com.as2.aplicativos.stickersgratidao.clsanuncios parent,String _img) {
this.parent = parent;
this._img = _img;
}
br.com.as2.aplicativos.stickersgratidao.clsanuncios parent;
String _img;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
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
// Pushes six styles, because a second Color precedes Typeface, and pops four (Typeface, the
// RGB(255,170,0) color, Size and Bold). That leaves alignment and the RGB(255,130,0) color open
// for the line breaks.
_cs.Initialize().Append(BA.ObjectToCharSequence("Demonstre todo o sentimento de felicidade e gratidão por um novo dia...")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Alignment(android.text.Layout.Alignment.ALIGN_CENTER).Append(BA.ObjectToCharSequence("Instale o aplicativo")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Color(parent.__c.Colors.RGB(255,130,0)).Bold().Size(22).Append(BA.ObjectToCharSequence("Figurinhas de Bom Dia  ")).Color(parent.__c.Colors.RGB(255,170,0)).Typeface(parent.__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr(0xf185))).Pop().Pop().Pop().Pop();
_cs.Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF));
// As in the eighth promotion, the asset name comes from _img, and PopAll closes the two styles
// still open.
_cs.Image(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"9-"+_img+".webp").getObject(),parent.__c.DipToCurrent(200),parent.__c.DipToCurrent(200),parent.__c.False).PopAll();
parent.starterModule._analytics.SendEvent("Sticker_Click",parent.__c.createMap(new Object[]{"stickersdia",1}));
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Figurinhas de Bom Dia..."),"Instalar App","","Fechar",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), parent.__c.Null),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 10;
return;
case 1:
// anything but the install button ends the sub
this.state = 4;
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) return ;
 if (true) break;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
 if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
// The launch runs inside the guarded state, so a failure logs under this promotion's own tag in
// case 8 instead of reaching the caller.
_it.Initialize("android.intent.action.VIEW","market://details?id=com.example.appmaker.daystickers");
parent.__c.StartActivity(ba,_it.getObject());
parent.starterModule._analytics.SendEvent("Sticker_Install",parent.__c.createMap(new Object[]{"stickersdia",1}));
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
parent.__c.LogImpl("47405593",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
 if (true) break;

case 9:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 10:
this.state = 1;
_result = (int) result[0];
 if (true) break;
            }
        }
       catch (Exception e1) {
            if (catchState == 0) 
                throw e1;
            this.state = catchState;
			ba.setLastException(e1);
        } 
    }
}
}
}
