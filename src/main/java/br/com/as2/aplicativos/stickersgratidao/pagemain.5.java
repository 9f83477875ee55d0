package br.com.as2.aplicativos.stickersgratidao;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

/**
 * Page class that builds native ad views; helperFunctions supplies the value, device and star-text
 * checks used below.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public funcoes helperFunctions = null;

    // Builds a native ad view from the given layout and fills it with the loaded ad's content.
    public static class ResumableSub_LoadNativeAd extends BA.ResumableSub
    {
        String _adunitid = "";
        JavaObject _ctxt = null;
        JavaObject _builder = null;
        Object _onunifiedadloadedlistener = null;
        JavaObject _listener = null;
        JavaObject _adloader = null;
        JavaObject _adrequestbuilder = null;
        String _methodname = "";
        Object[] _args = null;
        JavaObject _nativeadview = null;
        anywheresoftware.b4a.objects.PanelWrapper _pnativeadview = null;
        JavaObject _nativead = null;
        anywheresoftware.b4a.objects.PanelWrapper _content = null;
        anywheresoftware.b4a.objects.PanelWrapper _padmob2 = null;
        anywheresoftware.b4a.objects.LabelWrapper _lblad = null;
        anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
        anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
        JavaObject _logo = null;
        anywheresoftware.b4a.objects.PanelWrapper _logoview = null;
        anywheresoftware.b4a.objects.collections.List _images = null;
        JavaObject _image = null;
        JavaObject _mediacontent = null;
        JavaObject _vid = null;
        boolean _hasvid = false;
        anywheresoftware.b4a.objects.PanelWrapper _pimg = null;
        JavaObject _mediaview = null;
        int _esq = 0;
        String _pr = "";
        anywheresoftware.b4a.objects.LabelWrapper _lblprice = null;
        float _sr = 0f;
        int _i = 0;
        anywheresoftware.b4a.objects.LabelWrapper _lblstars = null;
        anywheresoftware.b4a.objects.ButtonWrapper _btaction = null;
        anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
        pagemain parent;
        String _adname;
        String _idad;
        String _lay;
        int _wid;
        int _heig;

        /**
         * _wid and _heig size the content panel inside the ad view, and _lay names the layout
         * loaded into it.
         */
        public ResumableSub_LoadNativeAd(pagemain parent, String _adname, String _idad, String _lay, int _wid, int _heig) {
            this.parent = parent;
            this._adname = _adname;
            this._idad = _idad;
            this._lay = _lay;
            this._wid = _wid;
            this._heig = _heig;
        }
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        // Each case sets the next state before its work, so an exception can move the flow to
        // catchState and the loop carries on from there.
        while (true) {
            try {
            switch (state) {
                case -1:
                    // The end state returns null to the caller.
                    Common.ReturnFromResumableSub(this,null);
                    return;
                case 0:
                    state = 1;
                    _adunitid = _idad;
                    _ctxt = new JavaObject();
                    _ctxt.InitializeContext(ba);
                    _builder = new JavaObject();
                    _builder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder", new Object[]{_ctxt.getObject(),(Object)(_adunitid)});
                    // The UnifiedAdLoaded event raised by this listener is the one the WaitFor
                    // below matches, with the builder as sender.
                    _onunifiedadloadedlistener = _builder.CreateEventFromUI(ba,("com/google/android/gms/ads/nativead/NativeAd.OnNativeAdLoadedListener").replace("/",".") /*String*/ ,"UnifiedAdLoaded",Common.Null);
                    _builder.RunMethod("forNativeAd",new Object[]{_onunifiedadloadedlistener});
                    _listener = new JavaObject();
                    // The listener class is looked up under the running package name and receives
                    // the ad name.
                    _listener.InitializeNewInstance(B4AApplication.getPackageName()+".main$MyAdListener",new Object[]{(Object)(_adname)});
                    _builder.RunMethod("withAdListener",new Object[]{(Object)(_listener.getObject())});
                    _adloader = new JavaObject();
                    _adloader = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _builder.RunMethod("build",(Object[]) Common.Null));
                    _adrequestbuilder = new JavaObject();
                    _adrequestbuilder.InitializeNewInstance(("com/google/android/gms/ads/AdRequest.Builder").replace("/","."), (Object[]) Common.Null);
                    _adloader.RunMethod("loadAd",new Object[]{_adrequestbuilder.RunMethod("build",(Object[]) Common.Null)});
                    // The result is handled in state 52, after the ad loader raises the loaded
                    // event.
                    Common.WaitFor("unifiedadloaded_event", ba, this, _builder.getObject());
                    this.state = 52;
                    return;
                case 1:
                //if
                    this.state = 6;
                    // No event arguments means no ad arrived; the caller then gets the ad view
                    // panel with nothing added to it.
                    if (_args!= null) { 
                    this.state = 3;
                    }
                    else 
                    {
                    this.state = 5;
                    }if (true) break;

                case 3:
                    this.state = 6;
                    _nativead = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _args[(int) (0)]);
                    if (true) break;

                case 5:
                    this.state = 6;
                    Common.ReturnFromResumableSub(this,_pnativeadview);
                    return;
                case 6:
                    this.state = 7;
                    _content = new anywheresoftware.b4a.objects.PanelWrapper();
                    _content.Initialize(ba,"");
                    // The content panel must be in the ad view before the layout loads, so the
                    // layout fills the given size.
                    _pnativeadview.AddView((android.view.View)(_content.getObject()),(int) (0),(int) (0),_wid,_heig);
                    _content.LoadLayout(_lay,ba);
                    _padmob2 = new anywheresoftware.b4a.objects.PanelWrapper();
                    // Child indexes are fixed by the layout: the first child of content holds the
                    // ad parts. In it, 0 is the ad label, 1 the icon or image, 2 the headline, 3
                    // the body, 4 the action button, 5 the media placeholder, 6 the price and 7
                    // the stars. Reordering the layout breaks this code.
                    _padmob2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_content.GetView((int) (0)).getObject()));
                    _lblad = new anywheresoftware.b4a.objects.LabelWrapper();
                    _lblad = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (0)).getObject()));
                    _lblad.setVisible(Common.True);
                    _lbl = new anywheresoftware.b4a.objects.LabelWrapper();
                    _lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (2)).getObject()));
                    _lbl.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getHeadline",(Object[]) Common.Null)));
                    _nativeadview.RunMethod("setHeadlineView",new Object[]{(Object)(_lbl.getObject())});
                    _lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
                    _lbl2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (3)).getObject()));
                    _lbl2.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getBody",(Object[]) Common.Null)));
                    _nativeadview.RunMethod("setBodyView",new Object[]{(Object)(_lbl2.getObject())});
                    if (true) break;

                case 7:
                //try
                    this.state = 22;
                    // Errors while reading the icon or images only get logged in state 21, and
                    // building carries on with the media part.
                    this.catchState = 21;
                    this.state = 9;
                    if (true) break;

                case 9:
                    this.state = 10;
                    this.catchState = 21;
                    _logo = new JavaObject();
                    _logo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _nativead.RunMethod("getIcon",(Object[]) Common.Null));
                    if (true) break;

                case 10:
                //if
                    this.state = 19;
                    // The icon takes priority; the first image is used in the same view only when
                    // there is no icon.
                    if (_logo.IsInitialized()) { 
                    this.state = 12;
                    }
                    else 
                    {
                    this.state = 14;
                    }if (true) break;

                case 12:
                    this.state = 19;
                    _logoview = new anywheresoftware.b4a.objects.PanelWrapper();
                    _logoview = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_padmob2.GetView((int) (1)).getObject()));
                    _logoview.setBackground((android.graphics.drawable.Drawable)(_logo.RunMethod("getDrawable",(Object[]) Common.Null)));
                    _nativeadview.RunMethod("setIconView",new Object[]{(Object)(_logoview.getObject())});
                    if (true) break;

                case 14:
                    this.state = 15;
                    _images = new anywheresoftware.b4a.objects.collections.List();
                    _images = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_nativead.RunMethod("getImages",(Object[]) Common.Null)));
                    if (true) break;

                case 15:
                //if
                    this.state = 18;
                    // An empty or missing image list leaves the view at index 1 without a
                    // background.
                    if (_images.IsInitialized() && _images.getSize()>0) { 
                    this.state = 17;
                    }if (true) break;

                case 17:
                    this.state = 18;
                    _logoview = new anywheresoftware.b4a.objects.PanelWrapper();
                    _logoview = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_padmob2.GetView((int) (1)).getObject()));
                    _image = new JavaObject();
                    _image = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _images.Get((int) (0)));
                    _logoview.setBackground((android.graphics.drawable.Drawable)(_image.RunMethod("getDrawable",(Object[]) Common.Null)));
                    _nativeadview.RunMethod("setImageView",new Object[]{(Object)(_logoview.getObject())});
                    if (true) break;

                case 18:
                    this.state = 19;
                    ;
                    if (true) break;

                case 19:
                    this.state = 22;
                    ;
                    if (true) break;

                case 21:
                    this.state = 22;
                    // catchState goes back to 0, so errors from here on reach the caller instead
                    // of being logged.
                    this.catchState = 0;
                    ;
                    Common.LogImpl("45046365",BA.ObjectToString(Common.LastException(ba)),0);
                    if (true) break;

                case 22:
                //try
                    this.state = 23;
                    // From here on, errors in media, price, stars or the button are not caught
                    // here and reach the caller.
                    this.catchState = 0;
                    _mediacontent = new JavaObject();
                    _mediacontent = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _nativead.RunMethod("getMediaContent",(Object[]) Common.Null));
                    if (true) break;

                case 23:
                //if
                    this.state = 26;
                    if (_mediacontent.IsInitialized()) { 
                    this.state = 25;
                    }if (true) break;

                case 25:
                    this.state = 26;
                    _vid = new JavaObject();
                    _vid = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mediacontent.RunMethod("getVideoController",(Object[]) Common.Null));
                    if (true) break;

                case 26:
                //if
                    this.state = 51;
                    // Video and media view are only set up for the "layadmob250" layout; other
                    // layouts skip straight to the action button.
                    if ((_lay).equals("layadmob250")) { 
                    this.state = 28;
                    }if (true) break;

                case 28:
                    this.state = 29;
                    _hasvid = BA.ObjectToBoolean(_vid.RunMethod("hasVideoContent",(Object[]) Common.Null));
                    if (true) break;

                case 29:
                //if
                    this.state = 34;
                    // The video flag is logged only when helperFunctions reports a developer
                    // device.
                    if (parent.helperFunctions._check_device_developer(ba)) { 
                    this.state = 31;
                    }if (true) break;

                case 31:
                    this.state = 34;
                    Common.LogImpl("45046379","(DEV) hasvid: "+BA.ObjectToString(_hasvid),0);
                    if (true) break;

                case 34:
                    this.state = 35;
                    _pimg = new anywheresoftware.b4a.objects.PanelWrapper();
                    _pimg = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_padmob2.GetView((int) (5)).getObject()));
                    _mediaview = new JavaObject();
                    _mediaview.InitializeNewInstance(("com/google/android/gms/ads/nativead/MediaView").replace("/","."), new Object[]{_ctxt.getObject()});
                    _esq = 0;
                    // Left offset that centers a 300 dip wide media view: with a 720 px wide panel
                    // at density 2, 360 − 300 = 60 px, so the view spans 60 to 660 px.
                    _esq = (int) ((_padmob2.getWidth()/(double)2)-Common.DipToCurrent(150));
                    // The media view goes into the content panel at the placeholder's top; the
                    // placeholder itself only gives the position.
                    _content.AddView((android.view.View)(_mediaview.getObject()),_esq,_pimg.getTop(),Common.DipToCurrent(300),Common.DipToCurrent(130));
                    _nativeadview.RunMethod("setMediaView",new Object[]{(Object)(_mediaview.getObject())});
                    if (true) break;

                case 35:
                //if
                    this.state = 42;
                    // The price is read twice: once for the empty check and once to convert it to
                    // text.
                    if (parent.helperFunctions._isemptyvalue(ba,_nativead.RunMethod("getPrice",(Object[]) Common.Null))==Common.False) { 
                    this.state = 37;
                    }if (true) break;

                case 37:
                    this.state = 38;
                    _pr = BA.ObjectToString(_nativead.RunMethod("getPrice",(Object[]) Common.Null));
                    if (true) break;

                case 38:
                //if
                    this.state = 41;
                    // After conversion to text, a missing price can show up as "null", so that
                    // text, in any letter case, also counts as no price.
                    if (false || (parent.helperFunctions._isemptyvalue(ba,_pr)==Common.False && (_pr.toLowerCase()).equals("null")==Common.False)) { 
                    this.state = 40;
                    }if (true) break;

                case 40:
                    this.state = 41;
                    _lblprice = new anywheresoftware.b4a.objects.LabelWrapper();
                    _lblprice = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (6)).getObject()));
                    _lblprice.setText(BA.ObjectToCharSequence(_pr));
                    if (true) break;

                case 41:
                    this.state = 42;
                    ;
                    if (true) break;

                case 42:
                    this.state = 43;
                    // The rating is reset so a missing value keeps the stars label unset.
                    _sr = 0f;
                    if (true) break;

                case 43:
                //if
                    this.state = 50;
                    if (parent.helperFunctions._isemptyvalue(ba,_nativead.RunMethod("getStarRating",(Object[]) Common.Null))==Common.False) { 
                    this.state = 45;
                    }if (true) break;

                case 45:
                    this.state = 46;
                    _sr = (float) (BA.ObjectToNumber(_nativead.RunMethod("getStarRating",(Object[]) Common.Null)));
                    if (true) break;

                case 46:
                //if
                    this.state = 49;
                    // Stars are shown only for ratings above 3. The value is rounded down, so 4.7
                    // gives 4 orange stars.
                    if (_sr>3) { 
                    this.state = 48;
                    }if (true) break;

                case 48:
                    this.state = 49;
                    _i = 0;
                    _i = (int) (Common.Floor(_sr));
                    _lblstars = new anywheresoftware.b4a.objects.LabelWrapper();
                    _lblstars = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (7)).getObject()));
                    _lblstars.setText(BA.ObjectToCharSequence(parent.helperFunctions._starstotext(ba,_i,Common.Colors.RGB((int) (255),(int) (165),(int) (0))).getObject()));
                    if (true) break;

                case 49:
                    this.state = 50;
                    ;
                    if (true) break;

                case 50:
                    this.state = 51;
                    ;
                    if (true) break;

                case 51:
                    this.state = -1;
                    _btaction = new anywheresoftware.b4a.objects.ButtonWrapper();
                    _btaction = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_padmob2.GetView((int) (4)).getObject()));
                    _cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
                    // Green background with corners rounded by 8 dip.
                    _cd.Initialize(Common.Colors.RGB((int) (0),(int) (170),(int) (0)),Common.DipToCurrent((int) (8)));
                    _btaction.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
                    _btaction.setTextColor(Common.Colors.White);
                    _btaction.setTypeface(Common.Typeface.DEFAULT_BOLD);
                    _btaction.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getCallToAction",(Object[]) Common.Null)));
                    _nativeadview.RunMethod("setCallToActionView",new Object[]{(Object)(_btaction.getObject())});
                    // setNativeAd is called last, so every asset view registered above is tied to
                    // this ad.
                    _nativeadview.RunMethod("setNativeAd",new Object[]{_nativead.getObject()});
                    Common.ReturnFromResumableSub(this,_pnativeadview);
                    return;
                case 52:
                    this.state = 1;
                    // Event result: the first item is the method name and the second the event
                    // arguments, which hold the native ad at index 0.
                    _methodname = (String) result[0];
                    _args = (Object[]) result[1];
                    _nativeadview = new JavaObject();
                    // The ad view is created only after the load event, and this same panel is
                    // returned on every path that returns one.
                    _nativeadview.InitializeNewInstance(("com/google/android/gms/ads/nativead/NativeAdView").replace("/","."), new Object[]{_ctxt.getObject()});
                    _pnativeadview = new anywheresoftware.b4a.objects.PanelWrapper();
                    _pnativeadview = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_nativeadview.getObject()));
                    _nativead = new JavaObject();
                    if (true) break;

            }
            } catch (Exception e) {
                // With catchState 0 the exception is outside any try region and is rethrown.
                // Otherwise the loop goes on at the catch state with the exception kept as the
                // last one.
                if (this.catchState == 0)
                    throw e;
                // inside the try block: continue at the catch state
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
        }
    }
}
