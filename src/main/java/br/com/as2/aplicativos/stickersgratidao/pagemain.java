/*
 * Runs the app's main sticker page: it fills a scrolling list with a header block, the week's
 * premium pack, new packs 61 to 63, an optional native-ad block, a promotion block, packs 64 to
 * 66, a separator, an other-apps cell and, if still wanted, a rating block, and it also builds the
 * drawer menu. _initialize runs class_globals to create the view wrappers, then _b4xpage_created
 * starts ResumableSub_StartMainScreen, which loads MainPage and walks through the build. Each
 * ResumableSub_* class is a state machine: resume runs until a WaitFor, returns, and is called
 * again with the awaited result at a later state. Subscription flags, the key-value store, ad
 * timers and pack names live in starter fields that these methods share. Each LoadLayout rebinds
 * the view fields, so every item builder fills the fields right after loading its layout.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.graphics.Bitmap;
import android.text.Layout;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator, but callSub only records the sender and always answers SubNotFound, so
 * calls by name go through the htSubs method table instead.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static and shared by every instance: the first innerInitialize fills it by scanning this
	 * class, and later instances hand the cached table to their new BA.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4xdrawer _drawer = null;
	public customlistview _clvmenu = null;
	/**
	 * Set by ResumableSub_InfoTecnica before its dialog shows, then read by _email_info as the
	 * start of the mail body, so the mail carries whatever that dialog stored last.
	 */
	public String _txt_info = "";
	public customlistview _clvsticker = null;
	public LabelWrapper _lbpacote = null;
	public LabelWrapper _lbnovo = null;
	public LabelWrapper _lbtipo = null;
	public ImageViewWrapper _ivstick1 = null;
	/**
	 * Holds 1 or 2 after _createitemstickerad runs. The first two other-apps image clicks pass it
	 * on as text to clsanuncios.
	 */
	public int _img_ad = 0;
	public LabelWrapper _lbinfoinstall = null;
	public PanelWrapper _pstickers = null;
	public PanelWrapper _pstickerad = null;
	public ImageViewWrapper _ivstickad1 = null;
	public ImageViewWrapper _ivstickad2 = null;
	public ImageViewWrapper _ivstickad3 = null;
	public LabelWrapper _lbad1 = null;
	public LabelWrapper _lbad2 = null;
	public LabelWrapper _lbad3 = null;
	public PanelWrapper _pnlavaliacao = null;
	public LabelWrapper _lbavaliar = null;
	public AdViewWrapper _adview1 = null;
	public PanelWrapper _pbanner = null;
	public starter._adsize _adsize1 = null;
	public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
	/**
	 * A single container that is reused, not rebuilt: StartMainScreen case 45 initializes it,
	 * _createitemblock places it in a list cell, and NativeAd250 swaps the ad view inside it. The
	 * IsInitialized checks in _b4xpage_appear and the visible-range handler skip ad requests made
	 * before case 45.
	 */
	public PanelWrapper _admobcontainer = null;
	public clsanuncios ads = null;
	public LabelWrapper _lbpackages = null;
	public ButtonWrapper _btnmenu = null;
	public LabelWrapper _lbldaytip = null;
	public ImageViewWrapper _ivstickerday = null;
	public LabelWrapper _lblday = null;
	public LabelWrapper _lbldayweek = null;
	public LabelWrapper _lbtxtanuncio = null;
	public ImageViewWrapper _ivtxtanuncio = null;
	public ImageViewWrapper _iviconanuncio = null;
	public int _exibe_ad = 0;
	public PanelWrapper _pstickersback = null;
	public ImageViewWrapper _ivlogo = null;
	public ButtonWrapper _btnstickers1 = null;
	public ImageViewWrapper _ivstick2 = null;
	public ImageViewWrapper _ivstick3 = null;
	public int _id_pacote = 0;
	/**
	 * Counts back presses since the page last appeared. _b4xpage_appear sets it to 0, and the
	 * close request lets the page close only once it reaches 2 or more.
	 */
	public int _backpresscount = 0;
	/**
	 * Attached to _root in StartMainScreen case 0. The back handler checks IsInitialized before
	 * reading its visibility, because a back press can come before that step.
	 */
	public b4xdialog _dialog = null;
	public B4XViewWrapper _dialogview = null;
	public asratingbar _asratingbar1 = null;
	public ButtonWrapper _btnavaliar = null;
	public LabelWrapper _lbfeedback = null;
	public LabelWrapper _lbgostando1 = null;
	public LabelWrapper _lbinfopremium = null;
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
	 * Creates the BA only once per instance. When htSubs is still null, the new BA scans this
	 * class and the resulting table becomes the shared cache. After that, the class globals run,
	 * either by a reflective call to _class_globals or through raiseEvent2.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "br.com.as2.aplicativos.stickersgratidao.pagemain");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// Two routes reach the same _class_globals: in shell mode it is invoked by reflection with
		// a null argument, otherwise the BA raises the class_globals event.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", pagemain.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Starts the single-step resumable sub, which fires a VIEW intent and ends without waiting.
	 */
	public void _abrir_politica() throws Exception {
		new ResumableSub_Abrir_Politica(this).resume(ba, null);
	}

	/**
	 * Must run before any other member: it creates ba, which every later call passes on, and it
	 * builds the view wrappers. It returns this so the call can be chained.
	 */
	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return this;
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * Returns as soon as the build hits its first WaitFor, which is the premium item in case 56,
	 * so the rest of the list fills in after this call has already come back.
	 */
	public void startMainScreen() throws Exception {
		new ResumableSub_StartMainScreen(this).resume(ba, null);
	}

	/**
	 * Fire-and-forget: nothing waits on the ad, and the container is filled only if a panel
	 * arrives.
	 */
	public void showNativeAd250() throws Exception {
		new ResumableSub_NativeAd250(this).resume(ba, null);
	}

	/**
	 * Loads a native ad into a new view of the given layout; the wrapper completes with that view.
	 */
	public Common.ResumableSubWrapper loadNativeAd(String adName, String adId, String layout, int width, int height) throws Exception {
		// The first resume sets up the loader, calls loadAd and suspends on the loaded event, so
		// the wrapper returned here is still pending. Callers WaitFor "complete" on it and receive
		// the NativeAdView panel.
		ResumableSub_LoadNativeAd rsub = new ResumableSub_LoadNativeAd(this, adName, adId, layout, width, height);
		rsub.resume(ba, null);
		return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Opens the tech-info dialog, whose positive button leads to _email_info.
	 */
	public void showTechInfo() throws Exception {
		new ResumableSub_InfoTecnica(this).resume(ba, null);
	}

	/**
	 * Rating request from the drawer menu. Unlike the dialog buttons, it leaves avisorank2 and
	 * lastrank as they are.
	 */
	public void showReviewNotice() throws Exception {
		new ResumableSub_MostrarAvisoReview(this).resume(ba, null);
	}

	/**
	 * Promotion tap: the seasonal app offer shown as a message box with an install button.
	 */
	public void _panuncio_click() throws Exception {
		new ResumableSub_pAnuncio_Click(this).resume(ba, null);
	}

	/**
	 * Second chance after the user declines to rate. Its three buttons decide what avisorank2
	 * stores.
	 */
	public void _lbnaoavaliar_click() throws Exception {
		new ResumableSub_lbNaoAvaliar_Click(this).resume(ba, null);
	}

	/**
	 * "Sobre": the app's label, version name and code, and the contact address.
	 */
	public void showCredits() throws Exception {
		// Async message box: the call returns at once and no result is awaited, since the box has
		// only its default button.
		Common.MsgboxAsync(BA.ObjectToCharSequence(B4AApplication.getLabelName() + Common.CRLF + "Vers\u00e3o "
				+ B4AApplication.getVersionName() + " (" + B4AApplication.getVersionCode() + ")" + Common.CRLF + Common.CRLF
				+ "contact@company.example"), BA.ObjectToCharSequence("Sobre"), ba);
	}

	/**
	 * Without a subscription file the four subscription flags are cleared, as starter._limpaassinatura does, and
	 * the topic goes back from "paid" to "free".
	 */
	public String _resetstickerstate() throws Exception {
		starter._sb_cp = false;
		starter._purchasecount = 0;
		starter._fl_v = false;
		starter._subscriptionactive = 0;
		// Both topic changes are queued with CallSubDelayed2, so they run in the firebasemessaging
		// component after this sub returns. The unsubscribe is queued before the subscribe.
		Common.CallSubDelayed2(ba, firebasemessaging.getObject(), "UnsubscribeToTopic", "paid");
		Common.CallSubDelayed2(ba, firebasemessaging.getObject(), "SubscribeToTopic", "free");
		return "";
	}

	/**
	 * Stores the first "lastrank", so that the review prompt counts its days from the first start.
	 */
	public String _savelastrank() throws Exception {
		// Only writes when the key is missing, so repeated starts keep the first timestamp. The
		// review dialog buttons overwrite it later with their own time.
		if (starter._keyvaluestore._get("lastrank") == null) {
			starter._keyvaluestore._put("lastrank", DateTime.getNow());
		}
		return "";
	}

	/**
	 * Opens the privacy policy in the browser.
	 */
	public static class ResumableSub_Abrir_Politica extends BA.ResumableSub {
		/**
		 * Holds only the parent page. There is no state beyond -1 because nothing is awaited.
		 */
		public ResumableSub_Abrir_Politica(pagemain parent) {
			this.parent = parent;
		}

		pagemain parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// Sets the final state first, so a second resume would do nothing.
			this.state = -1;
			IntentWrapper it = new IntentWrapper();
			// The target comes from the string resource privacy_policy_url. A VIEW intent lets the
			// system choose the app that opens it.
			it.Initialize("android.intent.action.VIEW", BA.applicationContext.getString(R.string.privacy_policy_url));
			Common.StartActivity(ba, it.getObject());
		}
	}

	/**
	 * When offline it shows a long toast and stops before the analytics event. Otherwise it logs
	 * the access and shows Page_Assina3.
	 */
	public String openSubscription() throws Exception {
		if (!funcoes.isConnected(ba)) {
			Common.ToastMessageShow(BA.ObjectToCharSequence("\u00c9 necess\u00e1rio conex\u00e3o de internet para acessar as informa\u00e7\u00f5es da assinatura!"),
					true);
			return "";
		}
		// The parameter map wraps Null, so the event is sent without a map built here.
		starter._analytics.SendEvent("Acesso_Assinatura",
				AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
		b4xpages._showpage(ba, "Page_Assina3");
		return "";
	}

	/**
	 * Failure reasons are logged only while funcoes.isConnected holds, so errors while offline do
	 * not reach the log.
	 */
	public String _advlista250_failedtoreceivead(String ErrorId) throws Exception {
		if (funcoes.isConnected(ba)) {
			Common.LogImpl("44915204", "AdvLista250 failed: " + funcoes.describeAdError(ba, ErrorId), 0);
		}
		return "";
	}

	/**
	 * Handles the "AdvLista250" name that NativeAd250 passes to loadNativeAd as the ad name. It
	 * only logs.
	 */
	public String _advlista250_receivead() throws Exception {
		Common.LogImpl("44980737", "AdvLista250_ReceiveAd", 0);
		return "";
	}

	/**
	 * Enables the button, which DialogReview disables right after showing, and sets the text that
	 * _btnavaliar_click branches on. For example, 3 stars gives "Enviar" and leads to the feedback
	 * mail, while 4 stars gives "Avaliar" and leads to the store.
	 */
	public String _asratingbar1_ratingchange(int RatingValue) throws Exception {
		_btnavaliar.setEnabled(true);
		// Low ratings lead to the feedback e-mail, high ones to the store
		if (RatingValue < 4) {
			_btnavaliar.setText(BA.ObjectToCharSequence("Enviar"));
		} else {
			_btnavaliar.setText(BA.ObjectToCharSequence("Avaliar"));
		}
		return "";
	}

	/**
	 * Empty on purpose: all handling happens in the ratingchange handler.
	 */
	public String _asratingbar1_ratingchanged(int NewRating) throws Exception {
		return "";
	}

	/**
	 * Tries the market: scheme first, then falls back to the web store page for the same package
	 * name. Both routes use a VIEW intent.
	 */
	public String openStoreRating() throws Exception {
		String packageName = B4AApplication.getPackageName();
		IntentWrapper storeIntent = new IntentWrapper();
		storeIntent.Initialize("android.intent.action.VIEW", "market://details?id=" + packageName);
		// canHandleIntent asks the package manager whether any activity resolves the market URI.
		// Without an app that handles that scheme, StartActivity would have no target.
		if (canHandleIntent(storeIntent)) {
			Common.StartActivity(ba, storeIntent.getObject());
		} else {
			storeIntent.Initialize("android.intent.action.VIEW",
					"https://play.google.com/store/apps/details?id=" + packageName);
			Common.StartActivity(ba, storeIntent.getObject());
		}
		return "";
	}

	public String _b4xpage_appear() throws Exception {
		boolean expired = funcoes.isValueOne(ba, starter._subscriptionactive);
		// Runs only for a user who is not subscribed, once the sticker page recorded more than a minute
		// in _ad250age. The reload flag is cleared before the ad is shown.
		if (!expired && starter._ad250age > DateTime.TicksPerMinute) {
			starter._recarrega_ad250 = false;
			if (_admobcontainer.IsInitialized()) {
				showNativeAd250();
			}
			// The timestamp is stored even when the container was not ready and no ad was
			// requested. The (int) cast keeps only the low bits of the tick count.
			starter._ad250time = (int) DateTime.getNow();
		}
		// A missing show_onboard key reads as false, so the opening page is pushed on every appear
		// until that key holds true.
		if (starter._keyvaluestore._getdefault("show_onboard", false).equals(false)) {
			b4xpages._showpage(ba, "Page_Abertura");
		}
		// Resets the two-press exit count each time the page comes back, so an old first press
		// does not carry over.
		_backpresscount = 0;
		return "";
	}

	public String _b4xpage_background() throws Exception {
		return "";
	}

	/**
	 * The close request returns false to keep the page open. The wrapper is handed back while the
	 * sub runs, and the framework awaits its boolean.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
		request.resume(ba, null);
		return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
	}

	/**
	 * _root must be stored before startMainScreen, because StartMainScreen's first step loads
	 * MainPage into it and attaches the dialog to it. The ads helper is initialized before the
	 * build starts.
	 */
	public String _b4xpage_created(B4XViewWrapper root1) throws Exception {
		String strDate = Common.SmartStringFormatter("date", DateTime.getNow());
		Common.LogImpl("42424833", "Date/time: " + strDate + " " + Common.SmartStringFormatter("time", DateTime.getNow()), 0);
		// Keeps the page root that the framework passed in. The drawer, the dialog and the layout
		// all hang from it.
		_root = root1;
		Common.LogImpl("42424838", starter._protectedtext, 0);
		ads._initialize(ba);
		startMainScreen();
		return "";
	}

	public String _b4xpage_disappear() throws Exception {
		return "";
	}

	public String _b4xpage_foreground() throws Exception {
		return "";
	}

	/**
	 * Routes by the button's current text. Any text other than "Avaliar", such as the "Enviar" set
	 * for low ratings, opens the feedback mail.
	 */
	public String _btnavaliar_click() throws Exception {
		if (_btnavaliar.getText().equals("Avaliar")) {
			openStoreRating();
		} else {
			_email_feedback();
		}
		// Stores false whichever route was taken. This turns off both the start-up review dialog
		// (case 49) and the review block (case 76) on later starts.
		starter._keyvaluestore._put("avisorank2", false);
		starter._analytics.SendEvent("stkgrat_avaliar_sim",
				AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
		return "";
	}

	/**
	 * Postpones instead of declining: avisorank2 stays true and lastrank restarts at now, so
	 * StartMainScreen shows the dialog again once daysBetween from this time exceeds 1.
	 */
	public String _btnclosedialog_click() throws Exception {
		starter._keyvaluestore._put("avisorank2", true);
		starter._keyvaluestore._put("lastrank", DateTime.getNow());
		// DialogResponse_Cancel is the same result the Later button uses.
		_dialog._close(_xui.DialogResponse_Cancel);
		return "";
	}

	/**
	 * Same postponement as the close button, plus an analytics event. The dialog is closed before
	 * the stores are written, and all of it runs synchronously.
	 */
	public String _btndepois_click() throws Exception {
		_dialog._close(_xui.DialogResponse_Cancel);
		starter._analytics.SendEvent("stkgrat_avaliar_depois",
				AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
		starter._keyvaluestore._put("avisorank2", true);
		starter._keyvaluestore._put("lastrank", DateTime.getNow());
		return "";
	}

	/**
	 * Flips the left drawer. The drawer events then swap the button icon.
	 */
	public String _btnmenu_click() throws Exception {
		_drawer._setleftopen(Common.Not(_drawer._getleftopen()));
		return "";
	}

	/**
	 * True when at least one installed activity resolves the intent. An empty query result means
	 * StartActivity would find no target.
	 */
	public boolean canHandleIntent(IntentWrapper intentWrapper) throws Exception {
		PackageManagerWrapper pm = new PackageManagerWrapper();
		return pm.QueryIntentActivities(intentWrapper.getObject()).getSize() > 0;
	}

	/**
	 * Counterpart of _resetstickerstate: it sets the three subscription flags and moves the
	 * messaging topic from free to paid. StartMainScreen calls it when the device-id file exists.
	 */
	public String switchToPaidTopics() throws Exception {
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("45308417", "(DEV) chkass", Colors.Red);
		}
		// _fl_v later drives the banner height and whether the ad views and ad block are created,
		// while _subscriptionactive drives banner visibility and the premium gates.
		starter._fl_v = true;
		starter._subscriptionactive = 1;
		starter._sb_cp = true;
		starter._subscriptionactive = 1;
		Common.CallSubDelayed2(ba, firebasemessaging.getObject(), "UnsubscribeToTopic", "free");
		Common.CallSubDelayed2(ba, firebasemessaging.getObject(), "SubscribeToTopic", "paid");
		Common.LogImpl("45308429", "LB_A", 0);
		return "";
	}

	/**
	 * Every view field gets a fresh, unbound wrapper here. The layout loads later bind them to
	 * real views, so IsInitialized stays false on a view until its layout has loaded.
	 */
	public String _class_globals() throws Exception {
		_root = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_drawer = new b4xdrawer();
		_clvmenu = new customlistview();
		_txt_info = "";
		_clvsticker = new customlistview();
		_lbpacote = new LabelWrapper();
		_lbnovo = new LabelWrapper();
		_lbtipo = new LabelWrapper();
		_ivstick1 = new ImageViewWrapper();
		_img_ad = 0;
		_lbinfoinstall = new LabelWrapper();
		_pstickers = new PanelWrapper();
		_pstickerad = new PanelWrapper();
		_ivstickad1 = new ImageViewWrapper();
		_ivstickad2 = new ImageViewWrapper();
		_ivstickad3 = new ImageViewWrapper();
		_lbad1 = new LabelWrapper();
		_lbad2 = new LabelWrapper();
		_lbad3 = new LabelWrapper();
		_pnlavaliacao = new PanelWrapper();
		_lbavaliar = new LabelWrapper();
		_adview1 = new AdViewWrapper();
		_pbanner = new PanelWrapper();
		_adsize1 = new starter._adsize();
		_interstitialad = new AdViewWrapper.InterstitialAdWrapper();
		_admobcontainer = new PanelWrapper();
		ads = new clsanuncios();
		_lbpackages = new LabelWrapper();
		_btnmenu = new ButtonWrapper();
		_lbldaytip = new LabelWrapper();
		_ivstickerday = new ImageViewWrapper();
		_lblday = new LabelWrapper();
		_lbldayweek = new LabelWrapper();
		_lbtxtanuncio = new LabelWrapper();
		_ivtxtanuncio = new ImageViewWrapper();
		_iviconanuncio = new ImageViewWrapper();
		_exibe_ad = 0;
		_pstickersback = new PanelWrapper();
		_ivlogo = new ImageViewWrapper();
		_btnstickers1 = new ButtonWrapper();
		_ivstick2 = new ImageViewWrapper();
		_ivstick3 = new ImageViewWrapper();
		_id_pacote = 0;
		_backpresscount = 0;
		_dialog = new b4xdialog();
		_dialogview = new B4XViewWrapper();
		_asratingbar1 = new asratingbar();
		_btnavaliar = new ButtonWrapper();
		_lbfeedback = new LabelWrapper();
		_lbgostando1 = new LabelWrapper();
		_lbinfopremium = new LabelWrapper();
		return "";
	}

	/**
	 * Hands off to a resumable sub because one entry (700) awaits an input dialog.
	 */
	public void _clvmenu_itemclick(int Index, Object Value) throws Exception {
		new ResumableSub_clvMenu_ItemClick(this, Index, Value).resume(ba, null);
	}

	/**
	 * A pack item opens the sticker page for its pack (the item's value is the pack number; the other cells carry
	 * -1). The week's premium pack (numbers up to 60) is for subscribers: anyone else gets the premium-only notice.
	 */
	public void _clvsticker_itemclick(int index, Object value) throws Exception {
		int pack = (int) BA.ObjectToNumber(value);
		// The header, ad, separator, other-apps and review cells, and the trailing text item, were
		// all added with value -1, so taps on them stop here.
		if (pack < 1) {
			return;
		}
		// Example: a non-subscriber tapping the week-12 premium item sees the notice titled with
		// _packnames entry 11. Packs 61 to 66 pass this test and always open.
		if (pack <= 60 && !funcoes.isValueOne(ba, starter._subscriptionactive)) {
			new ResumableSub_InfoAssinatura(this, BA.ObjectToString(starter._packnames.Get(pack - 1))).resume(ba, null);
			return;
		}
		// The chosen pack travels through starter._selectedpack. The main page's _busy flag is set
		// before Page_Sticker2 is shown.
		starter._selectedpack = pack;
		b4xpages._getmainpage(ba)._busy = true;
		b4xpages._showpage(ba, "Page_Sticker2");
	}

	/**
	 * The other-apps cell: each image opens the install dialog of the app it shows (the third one shows the Christmas
	 * app in its seasons, otherwise the love app).
	 */
	public void _ivstickad1_click() throws Exception {
		ads._anunciosticker8(BA.NumberToString(_img_ad));
	}

	public void _ivstickad2_click() throws Exception {
		ads._anunciosticker9(BA.NumberToString(_img_ad));
	}

	public void _ivstickad3_click() throws Exception {
		if (funcoes.isChristmasSeason(ba) || funcoes.isYearTransition(ba)) {
			ads._anunciosticker6();
		} else {
			ads._anunciosticker4();
		}
	}

	/**
	 * Index 2 holds the first new pack, right after the header (0) and the premium item (1). When
	 * scrolling makes it the last visible item, a fresh native ad is requested, but only for
	 * non-subscribers, while _recarrega_ad250 is false and the container exists. NativeAd250
	 * leaves the flag false after a load, so each such scroll can request again.
	 */
	public String _clvsticker_visiblerangechanged(int FirstIndex, int lastIndex) throws Exception {
		if (lastIndex == 2 && !funcoes.isValueOne(ba, starter._subscriptionactive) && !starter._recarrega_ad250
				&& _admobcontainer.IsInitialized()) {
			showNativeAd250();
		}
		return "";
	}

	/**
	 * Builds plain text that embeds a store link for this package and sends it through a chooser,
	 * so the user picks the target app.
	 */
	public String shareApp() throws Exception {
		IntentWrapper shareIntent = new IntentWrapper();
		String text = "Lindas figurinhas com mensagens de F\u00e9 e Gratid\u00e3o.\nConfira este incr\u00edvel app na Play Store: \nhttps://play.google.com/store/apps/details?id="
				+ B4AApplication.getPackageName();
		shareIntent.Initialize("android.intent.action.SEND", "");
		shareIntent.PutExtra("android.intent.extra.TEXT", text);
		shareIntent.SetType("text/plain");
		// Wrapping in a chooser shows the "Compartilhar" picker instead of using a default app.
		shareIntent.WrapAsIntentChooser("Compartilhar");
		Common.StartActivity(ba, shareIntent.getObject());
		return "";
	}

	/**
	 * CreateItem has no wait of its own. The panel reaches callers through the "complete" event
	 * they WaitFor on this wrapper, as StartMainScreen cases 59 and 74 do.
	 */
	public Common.ResumableSubWrapper createItem(int width, String title, int pack, String badge) throws Exception {
		ResumableSub_CreateItem item = new ResumableSub_CreateItem(this, width, title, pack, badge);
		item.resume(ba, null);
		return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), item);
	}

	/**
	 * Shared two-pass builder for "cell1", "cell_premium2" and "blocoanuncio": the first pass
	 * measures the layout's root height at full-screen size, the second builds the item at the
	 * given width.
	 */
	public PanelWrapper createListItem(int width, String layoutName, int margin) throws Exception {
		// Load the layout once on a full-screen panel only to measure its height
		B4XViewWrapper measurePanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
		measurePanel.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
		measurePanel.LoadLayout(layoutName, ba);
		int height = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				(ViewGroup) measurePanel.GetView(0).getObject()).getHeight();
		// Only the measured height is kept. The measuring panel is emptied and never added
		// anywhere.
		measurePanel.RemoveAllViews();
		B4XViewWrapper itemPanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
		// The panel starts margin pixels from the left and keeps the full width, so the content is
		// shifted by margin.
		itemPanel.SetLayoutAnimated(0, margin, 0, width, height);
		itemPanel.LoadLayout(layoutName, ba);
		// Height grows by a margin above and below. Example: a 120 px layout root with a 4 px
		// margin gives a 128 px item.
		itemPanel.setHeight(height + margin * 2);
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) itemPanel.getObject());
	}

    public PanelWrapper _createitemstickerad(int width) throws Exception {
        // Load the layout once to measure its height, then build the real cell with it
        // The measuring panel spans the full screen so "cell2" lays out at its natural height. Its
        // first child's height then sizes the real cell (cell.SetLayoutAnimated below).
        B4XViewWrapper measurePanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        measurePanel.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        measurePanel.LoadLayout("cell2", ba);
        int height = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) measurePanel.GetView(0).getObject()).getHeight();
        measurePanel.RemoveAllViews();
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // The 2 dip top offset matches the other hand-built cells (block and review).
        cell.SetLayoutAnimated(0, 0, Common.DipToCurrent(2), width, height);
        cell.LoadLayout("cell2", ba);
        // The _pstickerad, _ivstickad* and _lbad* fields point at the views from the most recent
        // LoadLayout. That is why the sizing and bitmap steps come after cell.LoadLayout("cell2"): they
        // then act on this cell, not on the measuring panel.
        cell.setHeight(_pstickerad.getHeight() + Common.DipToCurrent(15));
        // Rnd excludes its upper bound, so _img_ad is 1 or 2 and picks between two image variants,
        // e.g. "8-2.webp" and "9-2.webp". The same variant is used for all three images in one
        // cell.
        _img_ad = Common.Rnd(1, 3);
        _ivstickad1.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "8-" + BA.NumberToString(_img_ad) + ".webp",
                _ivstickad1.getWidth(), _ivstickad1.getHeight(), true).getObject());
        _ivstickad2.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "9-" + BA.NumberToString(_img_ad) + ".webp",
                _ivstickad2.getWidth(), _ivstickad2.getHeight(), true).getObject());
        CSBuilder builder = new CSBuilder();
        builder.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold()
                .Append(BA.ObjectToCharSequence("Jesus")).PopAll();
        _lbad1.setText(BA.ObjectToCharSequence(builder.getObject()));
        builder.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de")).Append(BA.ObjectToCharSequence("\n"))
                .Bold().Append(BA.ObjectToCharSequence("Bom Dia")).PopAll();
        _lbad2.setText(BA.ObjectToCharSequence(builder.getObject()));
        // The Christmas and year-transition branches fill the same label and the same "6-" image,
        // so either test selects them. Any other date uses the "4-" image and the "Amor" text,
        // matching _ivstickad3_click.
        if (funcoes.isChristmasSeason(ba)) {
            builder.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold()
                    .Append(BA.ObjectToCharSequence("Natal e Ano Novo")).PopAll();
            _lbad3.setText(BA.ObjectToCharSequence(builder.getObject()));
            _ivstickad3.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "6-" + BA.NumberToString(_img_ad) + ".webp",
                    _ivstickad3.getWidth(), _ivstickad3.getHeight(), true).getObject());
        } else if (funcoes.isYearTransition(ba)) {
            builder.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold()
                    .Append(BA.ObjectToCharSequence("Natal e Ano Novo")).PopAll();
            _lbad3.setText(BA.ObjectToCharSequence(builder.getObject()));
            _ivstickad3.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "6-" + BA.NumberToString(_img_ad) + ".webp",
                    _ivstickad3.getWidth(), _ivstickad3.getHeight(), true).getObject());
        } else {
            builder.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold()
                    .Append(BA.ObjectToCharSequence("Amor")).PopAll();
            _lbad3.setText(BA.ObjectToCharSequence(builder.getObject()));
            _ivstickad3.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "4-" + BA.NumberToString(_img_ad) + ".webp",
                    _ivstickad3.getWidth(), _ivstickad3.getHeight(), true).getObject());
        }
        // Two spans use the blue from Colors.RGB(0,0,220). Pop after the first span returns the
        // middle text to the label's own color.
        builder.Initialize().Color(Colors.RGB(0, 0, 220)).Append(BA.ObjectToCharSequence("CLIQUE")).Pop()
                .Append(BA.ObjectToCharSequence(" NA IMAGEM ABAIXO ")).Color(Colors.RGB(0, 0, 220))
                .Append(BA.ObjectToCharSequence("PARA INSTALAR")).PopAll();
        _lbinfoinstall.setText(BA.ObjectToCharSequence(builder.getObject()));
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * Wraps the shared _admobcontainer in a fixed-height cell rather than loading a layout.
     */
    public PanelWrapper _createitemblock(int width) throws Exception {
        int height = Common.DipToCurrent(256);
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // Fixed 256 dip height with no layout to measure. The container is added directly below.
        cell.SetLayoutAnimated(0, 0, Common.DipToCurrent(2), width, height);
        // Android rejects adding a view that already has a parent, so _admobcontainer can sit in only
        // one cell at a time. The 2 dip offsets with width minus 4 dip leave a 2 dip margin on
        // both sides.
        cell.AddView(_admobcontainer.getObject(), Common.DipToCurrent(2), Common.DipToCurrent(2),
                width - Common.DipToCurrent(4), height - Common.DipToCurrent(2));
        // The container spans 2 to 256 dip inside the cell, so setting 260 dip leaves 4 dip below
        // it.
        cell.setHeight(Common.DipToCurrent(260));
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    public PanelWrapper _createitemreview(int width) throws Exception {
        // Load the layout once to measure its height, then build the real cell with it
        B4XViewWrapper measurePanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        measurePanel.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        measurePanel.LoadLayout("blocoAvalia", ba);
        PanelWrapper measured = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) measurePanel.GetView(0).getObject());
        int height = measured.getHeight() + Common.DipToCurrent(10);
        measurePanel.RemoveAllViews();
        // The children of the measured root are removed too, not only the root from the measuring
        // panel.
        measured.RemoveAllViews();
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, Common.DipToCurrent(2), width, height);
        cell.LoadLayout("blocoAvalia", ba);
        // This replaces the measured height plus 10 dip used for SetLayoutAnimated above. The cell
        // ends up exactly as tall as the loaded _pnlavaliacao.
        cell.setHeight(_pnlavaliacao.getHeight());
        // content is the loaded layout's root panel. Its child at index 2 is cast to a label
        // below, so this step depends on the order of the views in blocoAvalia.
        PanelWrapper content = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) cell.GetView(0).getObject());
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        // Five FontAwesome star glyphs
        builder.Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.RGB(240, 210, 15)).Size(17)
                .Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61445))
                + BA.ObjectToString(Common.Chr(61445)) + BA.ObjectToString(Common.Chr(61445))
                + BA.ObjectToString(Common.Chr(61445)) + BA.ObjectToString(Common.Chr(61445)))).Pop().Pop();
        // After the star span's two Pops, the word " Avaliar" takes size 15 with the default
        // typeface and color.
        builder.Size(15).Append(BA.ObjectToCharSequence(" Avaliar"));
        builder.PopAll();
        _lbavaliar.setText(BA.ObjectToCharSequence(builder.getObject()));
        // A view at index 2 that is not a TextView would make this cast fail.
        LabelWrapper messageLabel = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) content.GetView(2).getObject());
        builder.Initialize();
        builder.Bold().Size(17).Append(BA.ObjectToCharSequence("Gostando do APP ?")).Pop().Pop();
        builder.Append(BA.ObjectToCharSequence("\n")).Size(16)
                .Append(BA.ObjectToCharSequence("Avalie e nos ajude a melhorar ainda mais!"));
        builder.PopAll();
        messageLabel.setText(BA.ObjectToCharSequence(builder.getObject()));
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * A pack item ("cell1"): title, pack number, badge and the pack's first three stickers. Completes with the
     * item's panel.
     */
    public static class ResumableSub_CreateItem extends BA.ResumableSub {
        public ResumableSub_CreateItem(pagemain parent, int width, String title, int pack, String badge) {
            this.parent = parent;
            this._width = width;
            this._title = title;
            this._pack = pack;
            this._badge = badge;
        }

        pagemain parent;
        int _width;
        String _title;
        int _pack;
        String _badge;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            this.state = -1;
            // createListItem must come first: loading "cell1" rebinds _lbtipo, _lbpacote, _lbnovo
            // and the three sticker image fields to this item's views, so the lines below fill
            // this item and not an earlier one.
            PanelWrapper cell = parent.createListItem(_width, "cell1", Common.DipToCurrent(2));
            parent._lbtipo.setText(BA.ObjectToCharSequence(_title));
            parent._lbpacote.setText(BA.ObjectToCharSequence("Pacote " + _pack));
            parent._lbnovo.setText(BA.ObjectToCharSequence(_badge));
            ImageViewWrapper[] stickers = {parent._ivstick1, parent._ivstick2, parent._ivstick3};
            // Loads assets "<pack>/1.webp" to "<pack>/3.webp", each sampled to its view size. For
            // example, pack 61 loads 61/1.webp, 61/2.webp and 61/3.webp.
            for (int i = 0; i < stickers.length; i++) {
                stickers[i].setBitmap(Common.LoadBitmapSample(File.getDirAssets(), _pack + "/" + (i + 1) + ".webp",
                        stickers[i].getWidth(), stickers[i].getHeight()).getObject());
            }
            // Hands the panel to whoever waits on "complete". StartMainScreen adds it with the
            // pack number as its value.
            Common.ReturnFromResumableSub(this, cell.getObject());
        }
    }

    /**
     * The week's premium item ("cell_premium2") with the pack's title. Completes with the item's panel.
     */
    public static class ResumableSub_CreateItemPremium extends BA.ResumableSub {
        public ResumableSub_CreateItemPremium(pagemain parent, int width, String title) {
            this.parent = parent;
            this._width = width;
            this._title = title;
        }

        pagemain parent;
        int _width;
        String _title;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            this.state = -1;
            // Loading "cell_premium2" rebinds _lbtipo, so the title lands on this item. No sticker
            // images are loaded for it.
            PanelWrapper cell = parent.createListItem(_width, "cell_premium2", Common.DipToCurrent(2));
            parent._lbtipo.setText(BA.ObjectToCharSequence(_title));
            Common.ReturnFromResumableSub(this, cell.getObject());
        }
    }

    /**
     * Same wrapper pattern as createItem. StartMainScreen passes the week number as the tag, and
     * adds the item with that number as its value.
     */
    public Common.ResumableSubWrapper _createitempremium(int width, String title, int tag) throws Exception {
        ResumableSub_CreateItemPremium premium = new ResumableSub_CreateItemPremium(this, width, title);
        premium.resume(ba, null);
        return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), premium);
    }

    /**
     * Fixed 40 dip, so no measuring pass is needed.
     */
    public PanelWrapper _createitemseparator(int width) throws Exception {
        int height = Common.DipToCurrent(40);
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, 0, width, height);
        cell.LoadLayout("laySepara", ba);
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * After the measuring pass, the second load of "blocoTopo" binds the date labels, the daily
     * tip and the sticker-of-the-day image that StartMainScreen case 56 fills right after adding
     * this cell.
     */
    public PanelWrapper _createitemtop(int width) throws Exception {
        // Load the layout once to measure its height, then build the real cell with it
        B4XViewWrapper measurePanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        measurePanel.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        measurePanel.LoadLayout("blocoTopo", ba);
        int height = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) measurePanel.GetView(0).getObject()).getHeight();
        measurePanel.RemoveAllViews();
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, 0, width, height);
        cell.LoadLayout("blocoTopo", ba);
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * Each entry's value is the tag that clvMenu_ItemClick dispatches on. An icon and a tab come
     * before each label. Entries are added in the order they appear in the drawer.
     */
    public String _criar_menu() throws Exception {
        CSBuilder builder = new CSBuilder();
        // Icons use the size of the list's designer label plus 8, e.g. 16 becomes 24.
        int txtSize = (int) _clvmenu._designerlabel.getTextSize() + 8;
        boolean subscribed = funcoes.isValueOne(ba, starter._subscriptionactive);
        // Both subscription branches use tag 201, so "Versão PREMIUM" and "Gerenciar Assinatura"
        // both open Page_Assina3 from the click handler.
        Integer premiumTag = 201;
        if (!subscribed) {
            builder.Initialize();
            // -16777077 below is 0xFF00008B, an opaque dark blue.
            // The two Pops close Typeface and Size after the icon. The tab and label keep the
            // outer Color and Bold, and they also get the VerticalAlign shift.
            builder.Color(Colors.Black).Bold().Size(txtSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                    .Append(BA.ObjectToCharSequence(Common.Chr(59544)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(4));
            builder.Color(-16777077).Append(BA.ObjectToCharSequence("Vers\u00e3o PREMIUM"));
            builder.PopAll();
            _clvmenu._addtextitem(builder.getObject(), premiumTag);
        } else {
            builder.Initialize().Bold().Size(txtSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                    .Append(BA.ObjectToCharSequence(Common.Chr(59504))).Pop().Pop()
                    .Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence("Gerenciar Assinatura")).PopAll();
            _clvmenu._addtextitem(builder.getObject(), premiumTag);
        }
        builder.Initialize().Bold().Size(txtSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(59535))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Informativo")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 30);
        builder.Initialize().Bold().Size(txtSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(59557))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Informa\u00e7\u00f5es T\u00e9cnicas")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 8);
        builder.Initialize().Bold().Size(txtSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(57688))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Fale Conosco")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 10);
        builder.Initialize().Bold().Size(txtSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(59534))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Sobre")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 14);
        builder.Initialize().Bold().Size(txtSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(58154))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Pol\u00edtica de Privacidade")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 20);
        builder.Initialize().Bold().Size(txtSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(59448))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Gostando do App? Avalie...")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 16);
        builder.Initialize().Bold().Size(txtSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(59405))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Compartilhe este App")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 18);
        builder.Initialize().Bold().Size(txtSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(59689))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Reiniciar o App")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 710);
        // These two extra entries (500 and 700) appear only on devices that
        // _check_device_developer accepts.
        if (funcoes._check_device_developer(ba)) {
            _clvmenu._addtextitem("Notifica\u00e7\u00f5es", 500);
            _clvmenu._addtextitem("PREMIUM", 700);
        }
        return "";
    }

    /**
     * Shows the custom review dialog. StartMainScreen calls it at most once per start, from case
     * 51.
     */
    public void _dialogreview() throws Exception {
        new ResumableSub_DialogReview(this).resume(ba, null);
    }

    /**
     * The button text swaps between two icon characters as the drawer closes and opens.
     */
    public String _drawer_drawerclosed() throws Exception {
        _btnmenu.setText(BA.ObjectToCharSequence(Common.Chr(58834)));
        return "";
    }

    public String _drawer_draweropened() throws Exception {
        _btnmenu.setText(BA.ObjectToCharSequence(Common.Chr(58829)));
        return "";
    }

    /**
     * SENDTO with a mailto: URI limits the chooser to mail apps. The recipient, a subject with the
     * label, version name and version code, and the body all go in as extras.
     */
    public String _email_contato() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SENDTO", "mailto:");
        intent.PutExtra("android.intent.extra.EMAIL", new String[]{"contact@company.example"});
        String labelName = B4AApplication.getLabelName();
        String versionName = B4AApplication.getVersionName();
        intent.PutExtra("android.intent.extra.SUBJECT",
                "Figurinhas de " + labelName + " " + versionName + " ("
                + BA.NumberToString(B4AApplication.getVersionCode()) + ")");
        intent.PutExtra("android.intent.extra.TEXT", "Informa\u00e7\u00f5es, d\u00favidas ou sugest\u00f5es...\n");
        intent.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    /**
     * Feedback mail reached from the rating dialog's "Enviar" path. Its subject carries the label
     * and version name only.
     */
    public String _email_feedback() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SENDTO", "mailto:");
        intent.PutExtra("android.intent.extra.EMAIL", new String[]{"contact@company.example"});
        String labelName = B4AApplication.getLabelName();
        intent.PutExtra("android.intent.extra.SUBJECT", labelName + " " + B4AApplication.getVersionName());
        intent.PutExtra("android.intent.extra.TEXT",
                "D\u00ea seu feedback e sugest\u00f5es de melhorias para o app...\n");
        intent.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    /**
     * Reached from the tech-info dialog's positive button. The body joins _txt_info and the
     * starter log buffer.
     */
    public String _email_info() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SENDTO", "mailto:");
        intent.PutExtra("android.intent.extra.EMAIL", new String[]{"contact@company.example"});
        intent.PutExtra("android.intent.extra.SUBJECT",
                "Informa\u00e7\u00f5es T\u00e9cnicas: Figurinhas de " + B4AApplication.getLabelName());
        intent.PutExtra("android.intent.extra.TEXT",
                _txt_info + "\n\nLOGS DO APLICATIVO:\n" + BA.ObjectToString(starter._logbuffer));
        intent.WrapAsIntentChooser("Enviar");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    // Back key handling: closes the open drawer or dialog first, otherwise
    // asks for a second press before allowing the page to close.
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(pagemain parent) {
            this.parent = parent;
        }

        pagemain parent;

        @Override
        @SuppressWarnings("unused")
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets its next state before acting. The loop ends only at a
            // ReturnFromResumableSub followed by return.
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        // An uninitialized drawer skips straight to the dialog check at 8.
                        state = 8;
                        if (parent._drawer.IsInitialized()) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        state = 7;
                        if (parent._drawer._getleftopen()) {
                            state = 6;
                            break;
                        }
                        break;
                    case 6:
                        state = 7;
                        parent._drawer._setleftopen(false);
                        // Returns false and the press is not counted, so closing the drawer never
                        // moves toward exit.
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 7:
                        state = 8;
                        break;
                    case 8:
                        state = 21;
                        if (parent._dialog.IsInitialized()) {
                            state = 10;
                        }
                        break;
                    case 10:
                        state = 11;
                        break;
                    case 11:
                        state = 20;
                        if (parent._dialog._getvisible() == Common.True) {
                            state = 13;
                        }
                        break;
                    case 13:
                        state = 14;
                        break;
                    case 14:
                        state = 19;
                        // Only a successful close consumes the press. If _close reports false, the
                        // flow falls through to counting at 21.
                        if (parent._dialog._close(parent._xui.DialogResponse_Cancel) == Common.True) {
                            state = 16;
                        }
                        break;
                    case 16:
                        state = 19;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 19:
                        state = 20;
                        break;
                    case 20:
                        state = 21;
                        break;
                    case 21:
                        state = 22;
                        // Example: first press brings the count to 1, so a toast shows and the
                        // page stays. Second press brings it to 2, and state 25 returns true. Any
                        // later press also returns true.
                        parent._backpresscount += 1;
                        break;
                    case 22:
                        state = 25;
                        // Exactly 1 asks for confirmation. Any higher count goes straight to 25.
                        if (parent._backpresscount == 1) {
                            state = 24;
                        }
                        break;
                    case 24:
                        state = 25;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Pressione Voltar novamente para sair"), false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 25:
                        // Returning true lets the framework close the page.
                        state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                }
            }
        }
    }

    // Runs the action of the tapped menu entry; the entry tagged 700 enables
    // test mode on developer devices after the access code is entered.
    public static class ResumableSub_clvMenu_ItemClick extends BA.ResumableSub {
        public ResumableSub_clvMenu_ItemClick(pagemain parent, int index, Object value) {
            this.parent = parent;
            _index = index;
            _value = value;
        }

        pagemain parent;
        int _index;
        Object _value;

        InputDialog _inputdialog = null;

        Object _sf = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 6;
                            // The drawer closes first, so the action runs with the menu hidden.
                            if (parent._drawer._getleftopen()) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 6;
                            parent._drawer._setleftopen(false);
                            break;
                        case 6:
                            state = 7;
                            break;
                        case 7:
                            state = 59;
                            // switchObjectToInt returns the position of _value in the list, e.g.
                            // 14 is position 2 and goes to state 13 (credits). A value that is not
                            // in the list matches no case, so state stays 59 and the sub ends.
                            switch (BA.switchObjectToInt(_value, 8, 10, 14, 16, 18, 20, 30, 201, 202, 710, 700)) {
                                case 0:
                                    state = 9;
                                    break;
                                case 1:
                                    state = 11;
                                    break;
                                case 2:
                                    state = 13;
                                    break;
                                case 3:
                                    state = 15;
                                    break;
                                case 4:
                                    state = 17;
                                    break;
                                case 5:
                                    state = 19;
                                    break;
                                case 6:
                                    state = 21;
                                    break;
                                case 7:
                                    state = 23;
                                    break;
                                case 8:
                                    state = 25;
                                    break;
                                case 9:
                                    state = 39;
                                    break;
                                case 10:
                                    state = 41;
                                    break;
                            }
                            break;
                        case 9:
                            state = 59;
                            parent.showTechInfo();
                            break;
                        case 11:
                            state = 59;
                            parent._email_contato();
                            break;
                        case 13:
                            state = 59;
                            parent.showCredits();
                            break;
                        case 15:
                            state = 59;
                            parent.showReviewNotice();
                            break;
                        case 17:
                            state = 59;
                            parent.shareApp();
                            break;
                        case 19:
                            state = 59;
                            parent._abrir_politica();
                            break;
                        case 21:
                            state = 59;
                            b4xpages._showpage(ba, "Page_Abertura");
                            break;
                        case 23:
                            state = 59;
                            b4xpages._showpage(ba, "Page_Assina3");
                            break;
                        case 25:
                            state = 26;
                            break;
                        case 26:
                            state = 37;
                            // For 202, being offline only shows a toast. When online, the progress
                            // dialog is shown inside a try region.
                            if (Common.Not(funcoes.isConnected(ba))) {
                                state = 28;
                                break;
                            }
                            state = 30;
                            break;
                        case 28:
                            state = 37;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Conex\u00e3o de dados/wi-fi n\u00e3o dispon\u00edvel!"), false);
                            break;
                        case 30:
                            state = 31;
                            break;
                        case 31:
                            state = 36;
                            // Setting catchState to 35 means an exception thrown while in state 33
                            // is caught below and resumes at 35.
                            this.catchState = 35;
                            state = 33;
                            break;
                        case 33:
                            state = 36;
                            this.catchState = 35;
                            Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Consultando..."));
                            break;
                        case 35:
                            state = 36;

                            this.catchState = 0;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao verificar valor!"), false);
                            Common.ProgressDialogHide();
                            // The caught exception comes back through LastException, which the
                            // catch block stored with setLastException.
                            Common.LogImpl("42818081", BA.ObjectToString(Common.LastException(ba)), 0);
                            break;
                        case 36:
                            state = 37;
                            this.catchState = 0;
                            break;
                        case 37:
                            state = 59;
                            break;
                        case 39:
                            state = 59;
                            // Restart_Activity is queued on main and runs after this sub returns.
                            Common.CallSubDelayed(ba, main.getObject(), "Restart_Activity");
                            break;
                        case 41:
                            state = 42;
                            break;
                        case 42:
                            state = 58;
                            if (funcoes._check_device_developer(ba)) {
                                state = 44;
                            }
                            break;
                        case 44:
                            state = 45;
                            _inputdialog = new InputDialog();
                            // Suspends on dialog_result from the input dialog. Resume enters at
                            // 60, stores the response, and continues at 45.
                            _sf = _inputdialog.ShowAsync("C\u00f3digo de Acesso", "C\u00f3digo", "Continuar", "Cancelar", "", ba, (Bitmap) Common.Null, false);
                            Common.WaitFor("dialog_result", ba, this, _sf);
                            state = 60;
                            return;
                        case 45:
                            state = 57;
                            // POSITIVE goes to 47 to check the input, and CANCEL goes to 56, which
                            // ends the sub.
                            switch (BA.switchObjectToInt(_result, Common.DialogResponse.POSITIVE, Common.DialogResponse.CANCEL)) {
                                case 0:
                                    state = 47;
                                    break;
                                case 1:
                                    state = 56;
                                    break;
                            }
                            break;
                        case 47:
                            state = 48;
                            break;
                        case 48:
                            state = 51;
                            // An empty entry shows a toast and returns, so test mode stays off.
                            if (_inputdialog.getInput().equals("")) {
                                state = 50;
                            }
                            break;
                        case 50:
                            state = 51;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("C\u00f3digo n\u00e3o informado!"), false);
                            return;
                        case 51:
                            state = 54;
                            // The entry must equal a fixed number as text. A mismatch shows
                            // "INVÁLIDO" and returns before test mode.
                            if (!_inputdialog.getInput().equals(BA.NumberToString(4282))) {
                                state = 53;
                            }
                            break;
                        case 53:
                            state = 54;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("C\u00f3digo INV\u00c1LIDO!"), false);
                            return;
                        case 54:
                            state = 57;
                            break;
                        case 56:
                            state = 57;
                            return;
                        case 57:
                            state = 58;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("DISPOSITIVO DE TESTES"), false);
                            // Test mode sets the same three flags as switchToPaidTopics but leaves
                            // the messaging topics alone.
                            starter._subscriptionactive = 1;
                            starter._sb_cp = Common.True;
                            starter._fl_v = Common.True;
                            starter._subscriptionactive = 1;
                            break;
                        case 58:
                            state = 59;
                            break;
                        case 59:
                            state = -1;
                            break;
                        case 60:
                            state = 45;
                            // result[0] carries the dialog's response code, which case 45 matches
                            // against POSITIVE and CANCEL.
                            _result = (Integer) result[0];
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception leaves the sub. Otherwise it is stored for
                    // LastException and the flow continues at catchState.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

/**
 * Builds the custom rating dialog shown at start-up. The rating bar and buttons in laydialogreview
 * drive what happens next through their own handlers.
 */
public static class ResumableSub_DialogReview extends BA.ResumableSub {
public ResumableSub_DialogReview(pagemain parent) {
this.parent = parent;
}
pagemain parent;
B4XViewWrapper _measurepanel = null;
PanelWrapper _measured = null;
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
// Clears the dialog's framing: no title, no border width and no corner radius.
parent._dialog._title = "";
parent._dialog._borderwidth = 0;
parent._dialog._bordercornersradius = 0;
// the first panel only serves to measure the height of the layout
_measurepanel = B4XViewWrapper.XUI.CreatePanel(ba,"");
_measurepanel.SetLayoutAnimated(0,0,0,Common.PerXToCurrent(100.0F,ba),Common.PerYToCurrent(100.0F,ba));
_measurepanel.LoadLayout("laydialogreview",ba);
_measured = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_measurepanel.GetView(0).getObject()));
// _altura is the layout root's natural height, measured at full-screen size.
_altura = _measured.getHeight();
parent._dialogview = B4XViewWrapper.XUI.CreatePanel(ba,"");
// The real view is 96% of the screen wide and exactly the measured height tall. Loading the layout
// into it binds _lbfeedback, _lbgostando1, _asratingbar1 and _btnavaliar.
parent._dialogview.SetLayoutAnimated(0,0,0,Common.PerXToCurrent(96.0F,ba),_altura);
parent._dialogview.LoadLayout("laydialogreview",ba);
_cs = new CSBuilder();
_cs.Initialize();
_cs.Size(16).Append(BA.ObjectToCharSequence("O seu feedback nos ajuda a melhorar ainda mais."));
_cs.PopAll();
parent._lbfeedback.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cs.Initialize();
_cs.Bold().Size(19).Append(BA.ObjectToCharSequence("Gostando do App?")).Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Size(17).Append(BA.ObjectToCharSequence("Poderia avaliá-lo?"));
_cs.PopAll();
parent._lbgostando1.setText(BA.ObjectToCharSequence(_cs.getObject()));
// Filled and empty symbols use the same glyph at size 30, gold for filled and light gray for
// empty. Rating 0 then starts with all empty.
parent._asratingbar1._setsymbols(parent._asratingbar1._createsymbol(BA.ObjectToString(Common.Chr(0xf045)),false,30.0F,B4XViewWrapper.XUI.Color_RGB(240,210,15)),parent._asratingbar1._createsymbol(BA.ObjectToString(Common.Chr(0xf045)),false,30.0F,Colors.LightGray));
parent._asratingbar1._setrating(0);
parent._btnavaliar.setTag("Avaliar");
// _showcustom returns the wait object. The button is disabled after showing, and the rating-change
// handler enables it again.
_rs = parent._dialog._showcustom(parent._dialogview,"","","");
parent._btnavaliar.setEnabled(false);
// Resumes at 1 with the close response, which is only stored. The dialog buttons do their own
// work.
Common.WaitFor("complete", ba, this, _rs);
this.state = 1;
return;

case 1:
this.state = -1;
_result = (Integer) result[0];
break;
            }
        }
    }
}

/**
 * Premium-only notice titled with the tapped pack's name. "Atualizar agora" leads to
 * openSubscription, which checks connectivity itself.
 */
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
this.state = 1;
_cs = new CSBuilder();
_cs.Initialize();
// One CSBuilder chain: the premium badge on a colored background, five star glyphs, then a list of
// benefits with parts in bold.
_cs.Append(BA.ObjectToCharSequence("Esta opção está disponível para os assinantes da ")).BackgroundColor(Colors.RGB(240,0,240)).Color(Colors.White).Append(BA.ObjectToCharSequence(" VERSÃO PREMIUM ")).Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.RGB(255,215,0)).Size(28).Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(0xf045))+" "+BA.ObjectToString(Common.Chr(0xf045))+" "+BA.ObjectToString(Common.Chr(0xf045))+" "+BA.ObjectToString(Common.Chr(0xf045))+" "+BA.ObjectToString(Common.Chr(0xf045)))).Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Size(14).Append(BA.ObjectToCharSequence("Confira este e outros benefícios:")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- ")).Bold().Append(BA.ObjectToCharSequence("sem anúncios")).Pop().Append(BA.ObjectToCharSequence(" de banner ou vídeo")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- ")).Bold().Append(BA.ObjectToCharSequence("novas figurinhas")).Pop().Append(BA.ObjectToCharSequence(" exclusivas ")).Bold().Append(BA.ObjectToCharSequence("toda semana")).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- recursos adicionais completos"));
_cs.PopAll();
// No negative button: POSITIVE is "Atualizar agora" and CANCEL is "Cancelar". WaitFor
// msgbox_result resumes at 5.
Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence(_info),"Atualizar agora","","Cancelar",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 5;
return;

case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
// Anything other than POSITIVE, including Cancel, goes to 4 and ends.
if (_result==DialogResponse.POSITIVE) {
this.state = 3;
}
break;

case 3:
this.state = 4;
parent.openSubscription();
break;

case 4:
this.state = -1;
return;
            }
        }
    }
}

/**
 * Stores the technical text in parent._txt_info before showing it, so _email_info can send the
 * same text if the user picks "Enviar e-mail".
 */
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
// Joins the version name, version code, device description from funcoes and the current date and
// time formats into one text.
parent._txt_info = "Versão: "+B4AApplication.getVersionName()+"\n"+"Código da Versão: "+BA.NumberToString(B4AApplication.getVersionCode())+"\n"+"Dispositivo: "+"\n"+funcoes.getDeviceInfo(ba)+"\n"+"Formato Data/Hora: "+"\n"+DateTime.getDateFormat()+" - "+DateTime.getTimeFormat();
// POSITIVE is "Enviar e-mail" and CANCEL is "Cancelar". It resumes at 5, which stores the response
// and moves to 1.
Common.Msgbox2Async(BA.ObjectToCharSequence(parent._txt_info),BA.ObjectToCharSequence("Informações Técnicas"),"Enviar e-mail","","Cancelar",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 5;
return;

case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
// Only POSITIVE sends the mail. Any other response ends at 4.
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

/**
 * Second dialog after the user declines to rate. Each of its three buttons writes avisorank2 and
 * sends its own analytics event.
 */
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
// A centered asset image at 80 dip square, followed by two line breaks before the message.
_cs.Alignment(Layout.Alignment.ALIGN_CENTER).Image(Common.LoadBitmap(File.getDirAssets(),"sad-face-emoji-7184_128.png").getObject(),Common.DipToCurrent(80),Common.DipToCurrent(80),true).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_cs.Append(BA.ObjectToCharSequence("Que pena não podermos contar com sua avaliação, pois ela é muito importante para nós.")).PopAll();
// Button order in Msgbox2Async is positive, cancel, negative: "Mudei de ideia !" is POSITIVE, "Não
// avaliar" is CANCEL and "Depois" is NEGATIVE.
Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Avaliar o Figurinhas de Gratidão e Fé"),"Mudei de ideia !","Não avaliar","Depois",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 9;
return;

case 9:
this.state = 1;
_actionmsg = (Integer) result[0];
break;

case 1:
this.state = 8;
// switchObjectToInt maps POSITIVE to 0 (state 3), CANCEL to 1 (state 5) and NEGATIVE to 2 (state
// 7). Any other value ends at 8.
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
starter._keyvaluestore._put("avisorank2",false);
starter._analytics.SendEvent("avaliar_sim",AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
parent.openStoreRating();
break;

case 5:
// do not rate
this.state = 8;
// false turns off both the start-up review dialog and the review block on later starts.
starter._keyvaluestore._put("avisorank2",false);
starter._analytics.SendEvent("avaliar_nao",AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
break;

case 7:
// ask again later
this.state = 8;
// true keeps both prompts possible. lastrank is not updated here, unlike the review dialog's later
// buttons.
starter._keyvaluestore._put("avisorank2",true);
starter._analytics.SendEvent("avaliar_depois",AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
break;

case 8:
this.state = -1;
return;
            }
        }
    }
}

    // Builds a native ad view from the given layout and fills it with the loaded ad's content.
    public static class ResumableSub_LoadNativeAd extends BA.ResumableSub
    {
        /**
         * Fields live on the sub so that values survive between resume calls across the WaitFor.
         */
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
        anywheresoftware.b4a.objects.LabelWrapper _lblheadline = null;
        anywheresoftware.b4a.objects.LabelWrapper _lblbody = null;
        JavaObject _logo = null;
        anywheresoftware.b4a.objects.PanelWrapper _logoview = null;
        anywheresoftware.b4a.objects.collections.List _images = null;
        JavaObject _image = null;
        JavaObject _mediacontent = null;
        JavaObject _videocontroller = null;
        boolean _hasvid = false;
        anywheresoftware.b4a.objects.PanelWrapper _pimg = null;
        JavaObject _mediaview = null;
        int _esq = 0;
        String _price = "";
        anywheresoftware.b4a.objects.LabelWrapper _lblprice = null;
        float _starrating = 0f;
        int _i = 0;
        anywheresoftware.b4a.objects.LabelWrapper _lblstars = null;
        anywheresoftware.b4a.objects.ButtonWrapper _btaction = null;
        anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
        pagemain parent;
        String _adname;
        String _adid;
        String _layout;
        int _width;
        int _height;

        /**
         * _width and _height size the content panel inside the ad view, and _layout names the layout
         * loaded into it.
         */
        public ResumableSub_LoadNativeAd(pagemain parent, String _adname, String _adid, String _layout, int _width, int _height) {
            this.parent = parent;
            this._adname = _adname;
            this._adid = _adid;
            this._layout = _layout;
            this._width = _width;
            this._height = _height;
        }
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this,null);
                    return;
                case 0:
                    state = 1;
                    // The context-based AdLoader.Builder gets the given ad unit id.
                    _ctxt = new JavaObject();
                    _ctxt.InitializeContext(ba);
                    _builder = new JavaObject();
                    _builder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder", new Object[]{_ctxt.getObject(),_adid});
                    // CreateEventFromUI builds a proxy listener that raises UnifiedAdLoaded on the
                    // UI thread. The WaitFor below listens for its lower-case event name on the
                    // builder.
                    _onunifiedadloadedlistener = _builder.CreateEventFromUI(ba,("com/google/android/gms/ads/nativead/NativeAd.OnNativeAdLoadedListener").replace("/",".") /*String*/ ,"UnifiedAdLoaded",Common.Null);
                    _builder.RunMethod("forNativeAd",new Object[]{_onunifiedadloadedlistener});
                    _listener = new JavaObject();
                    // Ad events go to main$MyAdListener, built with _adname such as "AdvLista250".
                    // _advlista250_receivead and _advlista250_failedtoreceivead handle that name.
                    _listener.InitializeNewInstance(B4AApplication.getPackageName()+".main$MyAdListener",new Object[]{_adname});
                    _builder.RunMethod("withAdListener",new Object[]{_listener.getObject()});
                    _adloader = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _builder.RunMethod("build",(Object[]) Common.Null));
                    _adrequestbuilder = new JavaObject();
                    _adrequestbuilder.InitializeNewInstance(("com/google/android/gms/ads/AdRequest.Builder").replace("/","."), (Object[]) Common.Null);
                    // The request is built with no options and loaded through the built loader.
                    _adloader.RunMethod("loadAd",new Object[]{_adrequestbuilder.RunMethod("build",(Object[]) Common.Null)});
                    // Suspends until the loaded event. Resume enters at 52 with the method name
                    // and its arguments.
                    Common.WaitFor("unifiedadloaded_event", ba, this, _builder.getObject());
                    this.state = 52;
                    return;
                case 1:
                //if
                    this.state = 6;
                    // Without arguments the empty NativeAdView panel from 52 is returned at 5.
                    // Otherwise the first argument is the loaded NativeAd.
                    if (_args!= null) { 
                    this.state = 3;
                    }
                    else 
                    {
                    this.state = 5;
                    }if (true) break;

                case 3:
                    this.state = 6;
                    _nativead = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _args[0]);
                    if (true) break;

                // Ends early with a view that holds no content and no registered ad.
                case 5:
                    this.state = 6;
                    Common.ReturnFromResumableSub(this,_pnativeadview);
                    return;
                case 6:
                    this.state = 7;
                    _content = new anywheresoftware.b4a.objects.PanelWrapper();
                    _content.Initialize(ba,"");
                    // The content panel is added at _width by _height before the layout loads into
                    // it, so the layout is laid out at that size.
                    _pnativeadview.AddView(_content.getObject(),0,0,_width,_height);
                    _content.LoadLayout(_layout,ba);
                    // The view indices come from the layout: content child 0 is the root. Inside
                    // the root, 0 is the ad badge, 1 the icon or image panel, 2 the headline, 3
                    // the body, 4 the action button, 5 the media placeholder, 6 the price and 7
                    // the stars. A layout in another order breaks these casts.
                    _padmob2 = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_content.GetView(0).getObject()));
                    _lblad = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView(0).getObject()));
                    _lblad.setVisible(Common.True);
                    _lblheadline = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView(2).getObject()));
                    // Each filled view is also registered on the NativeAdView with its matching
                    // setter, here setHeadlineView.
                    _lblheadline.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getHeadline",(Object[]) Common.Null)));
                    _nativeadview.RunMethod("setHeadlineView",new Object[]{_lblheadline.getObject()});
                    _lblbody = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView(3).getObject()));
                    _lblbody.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getBody",(Object[]) Common.Null)));
                    _nativeadview.RunMethod("setBodyView",new Object[]{_lblbody.getObject()});
                    if (true) break;

                case 7:
                //try
                    this.state = 22;
                    // The icon and image lookup runs in a try region. A failure is logged at 21
                    // and the ad still gets media, price, stars and the button.
                    this.catchState = 21;
                    this.state = 9;
                    if (true) break;

                case 9:
                    this.state = 10;
                    this.catchState = 21;
                    _logo = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _nativead.RunMethod("getIcon",(Object[]) Common.Null));
                    if (true) break;

                case 10:
                //if
                    this.state = 19;
                    // The icon comes first. Only without an icon does the first entry of getImages
                    // fill the same panel, registered with setImageView instead.
                    if (_logo.IsInitialized()) { 
                    this.state = 12;
                    }
                    else 
                    {
                    this.state = 14;
                    }if (true) break;

                case 12:
                    this.state = 19;
                    _logoview = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_padmob2.GetView(1).getObject()));
                    _logoview.setBackground((android.graphics.drawable.Drawable)(_logo.RunMethod("getDrawable",(Object[]) Common.Null)));
                    _nativeadview.RunMethod("setIconView",new Object[]{_logoview.getObject()});
                    if (true) break;

                case 14:
                    this.state = 15;
                    _images = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_nativead.RunMethod("getImages",(Object[]) Common.Null)));
                    if (true) break;

                case 15:
                //if
                    this.state = 18;
                    // An empty or uninitialized images list leaves the panel bare.
                    if (_images.IsInitialized() && _images.getSize()>0) { 
                    this.state = 17;
                    }if (true) break;

                case 17:
                    this.state = 18;
                    _logoview = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_padmob2.GetView(1).getObject()));
                    _image = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _images.Get(0));
                    _logoview.setBackground((android.graphics.drawable.Drawable)(_image.RunMethod("getDrawable",(Object[]) Common.Null)));
                    _nativeadview.RunMethod("setImageView",new Object[]{_logoview.getObject()});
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
                    this.catchState = 0;
                    ;
                    // Logs the exception that the catch block stored. catchState is already 0, so
                    // later errors leave the sub.
                    Common.LogImpl("45046365",BA.ObjectToString(Common.LastException(ba)),0);
                    if (true) break;

                case 22:
                //try
                    this.state = 23;
                    this.catchState = 0;
                    // From here on catchState is 0, so any exception from getMediaContent onward
                    // leaves the sub.
                    _mediacontent = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _nativead.RunMethod("getMediaContent",(Object[]) Common.Null));
                    if (true) break;

                case 23:
                //if
                    this.state = 26;
                    if (_mediacontent.IsInitialized()) { 
                    this.state = 25;
                    }if (true) break;

                case 25:
                    this.state = 26;
                    _videocontroller = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mediacontent.RunMethod("getVideoController",(Object[]) Common.Null));
                    if (true) break;

                case 26:
                //if
                    this.state = 51;
                    // Media view, price and stars are filled only for "layadmob250". Other layouts
                    // go straight to the action button at 51.
                    if ((_layout).equals("layadmob250")) { 
                    this.state = 28;
                    }if (true) break;

                case 28:
                    this.state = 29;
                    // An ad without media content has no video controller.
                    _hasvid = _videocontroller != null && BA.ObjectToBoolean(_videocontroller.RunMethod("hasVideoContent",(Object[]) Common.Null));
                    if (true) break;

                case 29:
                //if
                    this.state = 34;
                    // The video flag is logged only when _funcoes reports a developer
                    // device.
                    if (parent._funcoes._check_device_developer(ba)) { 
                    this.state = 31;
                    }if (true) break;

                case 31:
                    this.state = 34;
                    Common.LogImpl("45046379","(DEV) hasvid: "+BA.ObjectToString(_hasvid),0);
                    if (true) break;

                case 34:
                    this.state = 35;
                    _pimg = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_padmob2.GetView(5).getObject()));
                    _mediaview = new JavaObject();
                    _mediaview.InitializeNewInstance(("com/google/android/gms/ads/nativead/MediaView").replace("/","."), new Object[]{_ctxt.getObject()});
                    // The MediaView is 300 dip wide and centered: left is half the ad panel's
                    // width minus 150 dip. For example, a 360 dip panel gives 30 dip. It is added
                    // to _content at the placeholder's top, not inside the placeholder.
                    _esq = (int) ((_padmob2.getWidth()/(double)2)-Common.DipToCurrent(150));
                    _content.AddView((android.view.View)(_mediaview.getObject()),_esq,_pimg.getTop(),Common.DipToCurrent(300),Common.DipToCurrent(130));
                    _nativeadview.RunMethod("setMediaView",new Object[]{_mediaview.getObject()});
                    if (true) break;

                case 35:
                //if
                    this.state = 42;
                    // The price is read only when getPrice is not null by funcoes.isNull.
                    if (parent._funcoes.isNull(ba,_nativead.RunMethod("getPrice",(Object[]) Common.Null))==Common.False) { 
                    this.state = 37;
                    }if (true) break;

                case 37:
                    this.state = 38;
                    _price = BA.ObjectToString(_nativead.RunMethod("getPrice",(Object[]) Common.Null));
                    if (true) break;

                case 38:
                //if
                    this.state = 41;
                    // A price whose text is "null" in any letter case, e.g. "NULL", is skipped as
                    // well.
                    if (parent._funcoes.isNull(ba,_price)==Common.False && (_price.toLowerCase()).equals("null")==Common.False) { 
                    this.state = 40;
                    }if (true) break;

                case 40:
                    this.state = 41;
                    _lblprice = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView(6).getObject()));
                    _lblprice.setText(BA.ObjectToCharSequence(_price));
                    if (true) break;

                case 41:
                    this.state = 42;
                    ;
                    if (true) break;

                case 42:
                    this.state = 43;
                    // Resets to 0 so that a missing rating cannot leave a value from before.
                    _starrating = 0f;
                    if (true) break;

                case 43:
                //if
                    this.state = 50;
                    if (parent._funcoes.isNull(ba,_nativead.RunMethod("getStarRating",(Object[]) Common.Null))==Common.False) { 
                    this.state = 45;
                    }if (true) break;

                case 45:
                    this.state = 46;
                    _starrating = (float) (BA.ObjectToNumber(_nativead.RunMethod("getStarRating",(Object[]) Common.Null)));
                    if (true) break;

                case 46:
                //if
                    this.state = 49;
                    // Stars show only above 3. For example, 4.5 is floored to 4 icons, which
                    // buildIconRow draws in orange. A rating of 3 shows nothing.
                    if (_starrating>3) { 
                    this.state = 48;
                    }if (true) break;

                case 48:
                    this.state = 49;
                    _i = (int) (Common.Floor(_starrating));
                    _lblstars = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView(7).getObject()));
                    _lblstars.setText(BA.ObjectToCharSequence(parent._funcoes.buildIconRow(ba,_i,Common.Colors.RGB(255,165,0)).getObject()));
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
                    _btaction = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_padmob2.GetView(4).getObject()));
                    _cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
                    // A solid green background with 8 dip corners replaces the button's own
                    // background.
                    _cd.Initialize(Common.Colors.RGB(0,170,0),Common.DipToCurrent(8));
                    _btaction.setBackground(_cd.getObject());
                    _btaction.setTextColor(Common.Colors.White);
                    _btaction.setTypeface(Common.Typeface.DEFAULT_BOLD);
                    _btaction.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getCallToAction",(Object[]) Common.Null)));
                    _nativeadview.RunMethod("setCallToActionView",new Object[]{_btaction.getObject()});
                    // setNativeAd runs last, after every asset view has been registered.
                    _nativeadview.RunMethod("setNativeAd",new Object[]{_nativead.getObject()});
                    Common.ReturnFromResumableSub(this,_pnativeadview);
                    return;
                case 52:
                    this.state = 1;
                    // result[0] is the listener method name and result[1] its argument array,
                    // which case 1 checks for null.
                    _methodname = (String) result[0];
                    _args = (Object[]) result[1];
                    _nativeadview = new JavaObject();
                    // The NativeAdView uses the same context. Its panel wrapper is what the sub
                    // returns on both paths.
                    _nativeadview.InitializeNewInstance(("com/google/android/gms/ads/nativead/NativeAdView").replace("/","."), new Object[]{_ctxt.getObject()});
                    _pnativeadview = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_nativeadview.getObject()));
                    _nativead = new JavaObject();
                    if (true) break;

            }
            } catch (Exception e) {
                if (this.catchState == 0)
                    throw e;
                // inside the try block: continue at the catch state
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
        }
    }

/**
 * Rating request reached from menu tag 16. It touches neither avisorank2 nor lastrank, so it does
 * not change the start-up prompts.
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
// A blue span and a red span are each closed with Pop, so the text around them keeps the default
// color.
_cs.Initialize().Append(BA.ObjectToCharSequence("A avaliação ")).Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence("é rápida ")).Pop().Append(BA.ObjectToCharSequence("e "));
_cs.Color(parent.__c.Colors.RGB(220,0,0)).Append(BA.ObjectToCharSequence("muito importante ")).Pop().Append(BA.ObjectToCharSequence("para melhorar o app e alcançar outros usuários."));
_cs.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Color(parent.__c.Colors.RGB(0,150,0)).Append(BA.ObjectToCharSequence("Agradecemos pela qualificação."));
_cs.PopAll();
// POSITIVE is "Avaliar", CANCEL is "Depois" and NEGATIVE is "Não, obrigado". It resumes at 9,
// which stores the response and moves to 1.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Poderia avaliar o app?"),"Avaliar","Depois","Não, obrigado",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,anywheresoftware.b4a.keywords.Common.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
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
parent.openStoreRating();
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
// Stores the response for the switch at state 1.
this._actionmsg = (Integer) result[0];
break;
}
        }
    }
}
/**
 * Requests one native ad into the shared container. The ad unit id depends on the developer-device
 * check.
 */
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
// Cleared first, then set on one of the two branches below.
_ad_id = "";
break;

case 7:
this.state = 12;
// Developer devices get the first id and all others the second.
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
// The size is 99% of the screen wide by 250 dip, the same as the AddView below. It resumes at 17
// with the panel from loadNativeAd.
parent.__c.WaitFor("complete", ba, this, parent.loadNativeAd("AdvLista250",_ad_id,"layadmob250",parent.__c.PerXToCurrent(99,ba),parent.__c.DipToCurrent(250)));
this.state = 17;
return;

case 13:
this.state = 16;
// A null panel leaves the old content and the reload flag as they were.
if (_result!= null) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
// The old ad view is removed first, so the container holds only the new one.
parent._admobcontainer.RemoveAllViews();
parent._admobcontainer.AddView(_result.getObject(),0,0,parent.__c.PerXToCurrent(99,ba),parent.__c.DipToCurrent(250));
// Clearing the flag allows the visible-range handler to request again the next time index 2
// becomes the last visible item.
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
/**
 * Offers one seasonal sticker app in a message box with an install button and records show and
 * install events carrying the app id.
 */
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
// Loads a fallback image only when starter._img_bmp is uninitialized. StartMainScreen sets a
// seasonal image there while building the promo block.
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
// Easter is checked first, so during Easter that app is offered even if the Christmas or
// year-transition test also holds. The same order is used in StartMainScreen case 64.
if (funcoes.isEasterPeriod(ba)) { 
this.state = 7;
}else if(funcoes.isChristmasSeason(ba) || funcoes.isYearTransition(ba)) { 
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
// A centered, bold black message, then the app image at 200 dip square after two line breaks.
_cs.Initialize().Alignment(Layout.Alignment.ALIGN_CENTER).Color(parent.__c.Colors.Black).Bold().Append(BA.ObjectToCharSequence(_txt_msg)).Pop();
_cs.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Image(starter._img_bmp.getObject(),parent.__c.DipToCurrent(200),parent.__c.DipToCurrent(200),parent.__c.False).PopAll();
// The show event is sent before the user answers, with the app id as its "app" parameter.
starter._analytics.SendEvent("Anuncio_Show",parent.__c.createMap(new Object[]{"app",_id_app}));
// Only "Instalar" (POSITIVE) and "Cancelar" (CANCEL). It resumes at 22, which stores the response.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence(""),"Instalar","","Cancelar",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,anywheresoftware.b4a.keywords.Common.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 22;
return;

case 13:
this.state = 16;
// Any answer other than POSITIVE returns without opening the store.
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
return;

case 16:
this.state = 21;
// The store open runs in a try region. If StartActivity throws, the error is logged at 20 and the
// install event is not sent, because it follows the start call.
this.catchState = 20;
this.state = 18;
break;

case 18:
this.state = 21;
this.catchState = 20;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize("android.intent.action.VIEW",_url_app);
parent.__c.StartActivity(ba,_it.getObject());
starter._analytics.SendEvent("Anuncio_Install",parent.__c.createMap(new Object[]{"app",_id_app}));
break;

case 20:
this.state = 21;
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
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

/**
 * Builds the whole main screen in order: layout, logging, subscription state, ads, banner size,
 * review prompt, drawer, then list items. It waits at each item builder so the items are added in
 * sequence.
 */
public static class ResumableSub_StartMainScreen extends BA.ResumableSub {
public ResumableSub_StartMainScreen(br.com.as2.aplicativos.stickersgratidao.pagemain parent) {
this.parent = parent;
}
    /**
     * Bounds and steps for the two pack loops: 61 to 63 in the first and 64 to 66 in the second,
     * both with step 1.
     */
    int limit130;
    int limit98;
    int step130;
    int step98;
    Map _dias = null;
    int _bannerheight = 0;
    ColorDrawable _cdw2 = null;
    long _yearstart = 0L;
    dateutils._period _period = null;
    long _today = 0L;
    int _num_sem = 0;
    String _figdia = "";
    CSBuilder _cs = null;
    Object _res = null;
    int _i = 0;
    CSBuilder _csanuncio = null;
    B4XViewWrapper.B4XBitmapWrapper _bannerbmp = null;
    B4XViewWrapper.B4XBitmapWrapper _roundedbannerbmp = null;
    int _img_an = 0;
    boolean _avisorank = false;
    pagemain parent;

    @Override
	public void resume(BA ba, Object[] result) throws Exception{

    // The outer loop re-enters the state machine after the catch block moves state to catchState.
    // The inner loop steps through the states.
    while (true) {
    try {
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// MainPage must load first: it binds _clvsticker, _pbanner and the other fields used below. The
// dialog is then attached to the same root.
parent._root.LoadLayout("MainPage",ba);
parent._dialog._initialize(ba,parent._root);
continue;

case 1:
this.state = 12;
// Logging setup runs in a try region. A failure goes to 11, which still calls _mainlog.
this.catchState = 11;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 11;
continue;

case 4:
this.state = 9;
// Calls lg._mainlog when lg._haslog is false, and lg._changeloglevel otherwise.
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

// catchState is reset before _mainlog, so an exception here leaves the sub.
case 11:
this.state = 12;
this.catchState = 0;
lg._mainlog(ba);
continue;

case 12:
this.state = 13;
this.catchState = 0;
// Keys 1..7 follow DateTime.GetDayOfWeek, which returns 1 for Sunday, so the _dias.Get lookup in
// case 56 never misses.
_dias = Common.createMap(new Object[]{1,"Domingo",2,"Segunda-Feira",3,"Ter\u00e7a-Feira",4,"Quarta-Feira",5,"Quinta-Feira",6,"Sexta-Feira",7,"S\u00e1bado"});
parent._adsize1 = funcoes.getAdSize(ba);
Common.LogImpl("42490400","ras: "+BA.ObjectToString(File.Exists(File.getDirInternal(),starter._deviceid)),Colors.Blue);
continue;

case 13:
this.state = 18;
// A file in internal storage named after starter._deviceid selects the paid state, and its absence
// resets to free. Only its existence is checked here.
if (File.Exists(File.getDirInternal(),starter._deviceid)) {
this.state = 15;
}else {
this.state = 17;
}
continue;

case 15:
this.state = 18;
parent.switchToPaidTopics();
continue;

case 17:
this.state = 18;
parent._resetstickerstate();
continue;

case 18:
this.state = 19;
// Banner height comes from the ad size. When starter._fl_v is true it becomes 0, so
// _pbanner.setHeight(_bannerheight) in case 45 collapses the banner panel and the list fills the
// screen minus 3dip.
_bannerheight = parent._adsize1.Height;
continue;

case 19:
this.state = 24;
if (starter._fl_v) {
this.state = 21;
}
continue;

case 21:
this.state = 24;
_bannerheight = 0;
continue;

case 24:
this.state = 25;
continue;

case 25:
this.state = 40;
// Ad views are created only without _fl_v. Any failure while initializing or loading is logged at
// 38 and the start continues.
if (!starter._fl_v) {
this.state = 27;
}
continue;

case 27:
this.state = 28;
continue;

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
// Developer devices get the first pair of ad unit ids and all others the second.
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
// Banner visibility follows _subscriptionactive while its height follows _fl_v. switchToPaidTopics
// and _resetstickerstate set both flags together.
if (!funcoes.isValueOne(ba,starter._subscriptionactive)) {
this.state = 42;
}else {
this.state = 44;
}
continue;

case 42:
this.state = 45;
// This height uses _pbanner's current layout height. Case 45 sets the list height again from
// _bannerheight.
parent._clvsticker._asview().setHeight(Common.PerYToCurrent(100.0F,ba)-(parent._pbanner.getHeight()+Common.DipToCurrent(3)));
parent._pbanner.setVisible(true);
parent._pbanner.AddView(parent._adview1.getObject(),0,0,parent._pbanner.getWidth(),_bannerheight);
continue;

case 44:
this.state = 45;
parent._pbanner.setVisible(false);
continue;

case 45:
this.state = 46;
parent._pbanner.setHeight(_bannerheight);
// The banner is pinned to the bottom. For example, with an 800 px screen and a 50 px banner, top
// is 750, and the list base and scroll view get 800 minus (50 plus 3 dip).
parent._pbanner.setTop(Common.PerYToCurrent(100.0F,ba)-parent._pbanner.getHeight());
parent._clvsticker._getbase().setHeight(Common.PerYToCurrent(100.0F,ba)-(_bannerheight+Common.DipToCurrent(3)));
parent._clvsticker._sv.setHeight(Common.PerYToCurrent(100.0F,ba)-(_bannerheight+Common.DipToCurrent(3)));
_cdw2 = new ColorDrawable();
_cdw2.Initialize(Colors.Transparent,0);
// The container is initialized with event name "pnlAdmob250" and a transparent background. Only
// after this do the IsInitialized checks in _b4xpage_appear and the visible-range handler allow ad
// requests.
parent._admobcontainer.Initialize(ba,"pnlAdmob250");
parent._admobcontainer.setBackground(_cdw2.getObject());
// Must run before the check at 49, so a first start stores lastrank now and the day count starts
// at 0.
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
Common.LogImpl("42490464",BA.NumberToString(funcoes.daysBetween(ba,BA.ObjectToLongNumber(starter._keyvaluestore._getdefault("lastrank",DateTime.getNow())),DateTime.getNow())),0);
Common.LogImpl("42490465","avisorank2: "+BA.ObjectToString(starter._keyvaluestore._get("avisorank2")),0);
continue;

case 49:
this.state = 52;
// The review dialog shows when daysBetween from lastrank exceeds 1 and avisorank2 is true or
// missing. A missing lastrank defaults to now, which gives 0 days.
if (funcoes.daysBetween(ba,BA.ObjectToLongNumber(starter._keyvaluestore._getdefault("lastrank",DateTime.getNow())),DateTime.getNow())>1
        && starter._keyvaluestore._getdefault("avisorank2",true).equals(true)) {
this.state = 51;
}
continue;

case 51:
this.state = 52;
parent._dialogreview();
continue;

case 52:
this.state = 53;
// The drawer lies over _root at full screen width. Its left panel gets "leftmenu", which binds
// _clvmenu before _criar_menu fills it.
parent._drawer._initialize(ba,parent,"Drawer",parent._root,Common.PerXToCurrent(100.0F,ba),0);
parent._drawer._getleftpanel().LoadLayout("leftmenu",ba);
parent._criar_menu();
// Today is rebuilt as January 1 plus (day of year minus 1) days. For example, day 45 gives January
// 1 plus 44 days.
_yearstart = dateutils._setdate(ba,DateTime.GetYear(DateTime.getNow()),1,1);
_period = new dateutils._period();
_period.Days = DateTime.GetDayOfYear(DateTime.getNow())-1;
_today = dateutils._addperiod(ba,_yearstart,_period);
// The days before the year's first Monday (week 0) take week 1's pack.
_num_sem = Math.max(1, funcoes.getWeekNumber(ba,_today));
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
// Clears the list before the header is added as the first item, at index 0.
parent._clvsticker._clear();
parent._clvsticker._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),parent._createitemtop(parent._clvsticker._asview().getWidth()).getObject()),-1);
parent._lbldayweek.setText(BA.ObjectToCharSequence(_dias.Get(Integer.valueOf(DateTime.GetDayOfWeek(DateTime.getNow())))));
// The day of the month with at least two digits, e.g. 5 becomes "05".
parent._lblday.setText(BA.ObjectToCharSequence(Common.NumberFormat(DateTime.GetDayOfMonth(DateTime.getNow()),2,0)));
parent._lbldaytip.setText(BA.ObjectToCharSequence(funcoes.getDailyQuote(ba)));
parent._lbldaytip.setTextColor(Colors.White);
funcoes.setShadow(ba,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),parent._lbldaytip.getObject()),1.0F,1.0F,1.0F,Colors.Black);
// The image path comes from funcoes.randomImagePath and is loaded from assets at the view's size.
_figdia = funcoes.randomImagePath(ba);
parent._ivstickerday.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),_figdia,parent._ivstickerday.getWidth(),parent._ivstickerday.getHeight()).getObject());
_cs = new CSBuilder();
_cs.Initialize().Color(B4XViewWrapper.XUI.Color_RGB(225,0,225)).Append(BA.ObjectToCharSequence("Toda semana")).Pop().Append(BA.ObjectToCharSequence(" um ")).Bold().Color(B4XViewWrapper.XUI.Color_RGB(205,0,205)).Append(BA.ObjectToCharSequence("NOVO PACOTE PREMIUM")).Pop().Pop();
_cs.Append(BA.ObjectToCharSequence(Common.CRLF)).Append(BA.ObjectToCharSequence("com ")).Bold().Append(BA.ObjectToCharSequence("FIGURINHAS EXCLUSIVAS"));
_cs.PopAll();
parent._lbinfopremium.setText(BA.ObjectToCharSequence(_cs.getObject()));
// The list is 0-based, so the text for week n sits at index n-1 (_num_sem is at least 1). Execution
// suspends here and resumes in case 80 with the created panel.
Common.WaitFor("complete",ba,this,parent._createitempremium(parent._clvsticker._asview().getWidth(),BA.ObjectToString(starter._packnames.Get(_num_sem-1)),_num_sem));
this.state = 80;
return;

case 57:
this.state = 60;
this.step98 = 1;
this.limit98 = 63;
// The first loop adds packs 61 to 63, each marked " NOVO " and awaited in turn, so they follow the
// premium item in order.
_i = 61;
this.state = 81;
continue;

case 59:
this.state = 82;
// The title comes from _packnames at _i minus 1, e.g. pack 62 reads entry 61. It resumes at 83
// with the panel.
Common.WaitFor("complete",ba,this,parent.createItem(parent._clvsticker._asview().getWidth(),BA.ObjectToString(starter._packnames.Get(_i-1)),_i," NOVO "));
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
// The ad block holding _admobcontainer is added only without _fl_v.
parent._clvsticker._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),parent._createitemblock(parent._clvsticker._asview().getWidth()).getObject()),-1);
continue;

case 63:
this.state = 64;
_csanuncio = new CSBuilder();
// The margin for "blocoanuncio" is 0.5% of the screen height. Loading it binds _ivtxtanuncio, so
// the banner image below is sized to that view's height.
parent._clvsticker._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),parent.createListItem(parent._clvsticker._asview().getWidth(),"blocoanuncio",Common.PerYToCurrent(0.5F,ba)).getObject()),-1);
_bannerbmp = B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(),"banner-insta1.jpg",Common.PerXToCurrent(98.0F,ba),parent._ivtxtanuncio.getHeight(),true);
// The banner image is scaled to 98% of the screen width, keeping its aspect ratio, then given 6
// dip rounded corners.
_roundedbannerbmp = funcoes.roundBitmap(ba,_bannerbmp,Common.DipToCurrent(6));
parent._ivtxtanuncio.setBitmap(_roundedbannerbmp.getObject());
continue;

case 64:
this.state = 71;
// Same season order as pAnuncio_Click, so the promo text and icon match the app that the click
// offers.
if (funcoes.isEasterPeriod(ba)) {
this.state = 66;
}else if(funcoes.isChristmasSeason(ba) || funcoes.isYearTransition(ba)) {
this.state = 68;
}else {
this.state = 70;
}
continue;

case 66:
this.state = 71;
_csanuncio.Initialize().Append(BA.ObjectToCharSequence("Quer mais lindas figurinhas para a P\u00e1scoa?")).Append(BA.ObjectToCharSequence(Common.CRLF)).Size(17).VerticalAlign(Common.DipToCurrent(12)).Append(BA.ObjectToCharSequence("Clique e confira")).PopAll();
parent._lbtxtanuncio.setText(BA.ObjectToCharSequence(_csanuncio.getObject()));
// Rnd(1,5) gives 1 to 4, e.g. "easter3.webp". The image stays in starter._img_bmp, and
// pAnuncio_Click reuses it in its message.
_img_an = Common.Rnd(1,5);
starter._img_bmp = Common.LoadBitmapSample(File.getDirAssets(),"easter"+BA.NumberToString(_img_an)+".webp",Common.DipToCurrent(200),Common.DipToCurrent(200));
parent._iviconanuncio.setBitmap(starter._img_bmp.getObject());
continue;

case 68:
this.state = 71;
_csanuncio.Initialize().Append(BA.ObjectToCharSequence("Quer mais lindas figurinhas para o Natal e Ano Novo?")).Append(BA.ObjectToCharSequence(Common.CRLF)).Size(17).VerticalAlign(Common.DipToCurrent(12)).Append(BA.ObjectToCharSequence("Clique e confira")).PopAll();
parent._lbtxtanuncio.setText(BA.ObjectToCharSequence(_csanuncio.getObject()));
// Rnd(1,7) gives 1 to 6, so the Christmas icon can be "christmas1.webp" to "christmas6.webp".
_img_an = Common.Rnd(1,7);
starter._img_bmp = Common.LoadBitmapSample(File.getDirAssets(),"christmas"+BA.NumberToString(_img_an)+".webp",Common.DipToCurrent(200),Common.DipToCurrent(200));
parent._iviconanuncio.setBitmap(starter._img_bmp.getObject());
continue;

case 70:
this.state = 71;
_csanuncio.Initialize().Append(BA.ObjectToCharSequence("Quer lindas figurinhas de Louvor e F\u00e9?")).Append(BA.ObjectToCharSequence(Common.CRLF)).Size(17).VerticalAlign(Common.DipToCurrent(12)).Append(BA.ObjectToCharSequence("Clique e confira")).PopAll();
parent._lbtxtanuncio.setText(BA.ObjectToCharSequence(_csanuncio.getObject()));
_img_an = Common.Rnd(1,5);
starter._img_bmp = Common.LoadBitmapSample(File.getDirAssets(),"amem"+BA.NumberToString(_img_an)+".webp",Common.DipToCurrent(200),Common.DipToCurrent(200));
parent._iviconanuncio.setBitmap(starter._img_bmp.getObject());
continue;

case 71:
this.state = 72;
funcoes.setShadow(ba,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),parent._lbtxtanuncio.getObject()),1.0F,1.0F,1.0F,Colors.DarkGray);
continue;

case 72:
this.state = 75;
this.step130 = 1;
this.limit130 = 66;
// The second loop adds packs 64 to 66 the same way, after the promo block.
_i = 64;
this.state = 84;
continue;

case 74:
this.state = 85;
Common.WaitFor("complete",ba,this,parent.createItem(parent._clvsticker._asview().getWidth(),BA.ObjectToString(starter._packnames.Get(_i-1)),_i," NOVO "));
this.state = 86;
return;

case 75:
this.state = 76;
// The separator and then the other-apps cell, both with value -1 so taps on them are ignored.
parent._clvsticker._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),parent._createitemseparator(parent._clvsticker._asview().getWidth()).getObject()),-1);
parent._clvsticker._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),parent._createitemstickerad(parent._clvsticker._asview().getWidth()).getObject()),-1);
// A missing avisorank2 counts as true, so the review block shows until a rating choice stores
// false.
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
// The review cell is followed by an empty text item, both with value -1.
parent._clvsticker._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),parent._createitemreview(parent._clvsticker._asview().getWidth()).getObject()),-1);
parent._clvsticker._addtextitem("",-1);
continue;

case 79:
this.state = -1;
// Stamps the time of the finished build. The (int) cast keeps only the low bits of the tick count.
starter._ad250time = (int) DateTime.getNow();
continue;

case 80:
this.state = 57;
_res = result[0];
// The premium item's value is _num_sem. For example, in week 10 a non-subscriber's tap shows the
// premium notice titled with _packnames entry 9.
parent._clvsticker._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_res),_num_sem);
continue;

case 81:
this.state = 60;
// The loop test works for either step sign. With step 1 it runs while _i is at most 63, then goes
// to 60.
if ((step98 > 0 && _i <= limit98) || (step98 < 0 && _i >= limit98)) this.state = 59;
continue;

case 82:
this.state = 81;
_i = _i + step98;
continue;

case 83:
this.state = 82;
_res = result[0];
// Each pack panel's value is its pack number, e.g. 63, so clvsticker_itemclick opens it without
// the premium check that applies up to 60.
parent._clvsticker._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_res),_i);
continue;

case 84:
this.state = 75;
// The same test for the second loop: it runs while _i is at most 66, then goes on to the separator
// at 75.
if ((step130 > 0 && _i <= limit130) || (step130 < 0 && _i >= limit130)) this.state = 74;
continue;

case 85:
this.state = 84;
_i = _i + step130;
continue;

case 86:
this.state = 85;
_res = result[0];
parent._clvsticker._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_res),_i);
continue;

// An unknown state loops without changing anything.
default:
continue;
            }
        }
    } catch (Exception e) {
        // Outside a try region the exception leaves the sub. Inside one, it is stored for
        // LastException and the flow resumes at catchState.
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
    }
    }
    }
}
}
