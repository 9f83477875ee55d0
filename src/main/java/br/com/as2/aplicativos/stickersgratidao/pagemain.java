package br.com.as2.aplicativos.stickersgratidao;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Main B4XPages page. Event handlers are found by name through the shared htSubs map, so renaming
 * a handler method detaches it from its view or event.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4xdrawer _drawer = null;
	public customlistview _clvmenu = null;
	public String _txt_info = "";
	public customlistview _clvsticker = null;
	public LabelWrapper _lbpacote = null;
	public LabelWrapper _lbnovo = null;
	public LabelWrapper _lbtipo = null;
	public ImageViewWrapper _ivstick1 = null;
	public int _id_ad = 0;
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
	public AdViewWrapper adView1 = null;
	public PanelWrapper _pbanner = null;
	public starter._adsize adSize = null;
	public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
	public PanelWrapper adContainer = null;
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
	public int _appearcounter = 0;
	public b4xdialog dialog = null;
	public B4XViewWrapper _dialogview = null;
	public asratingbar _asratingbar1 = null;
	public ButtonWrapper _btnavaliar = null;
	public LabelWrapper _lbfeedback = null;
	public LabelWrapper _lbgostando1 = null;
	public LabelWrapper _lbinfopremium = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public historico _historico = null;
	public starter _starter = null;
	public funcoes _funcoes = null;
	public firebasemessaging _firebasemessaging = null;
	public cholidays _cholidays = null;
	public lg _lg = null;
	public msgerro _msgerro = null;
	public scalexy _scalexy = null;
	public b4xcollections _b4xcollections = null;
	public b4xpages _b4xpages = null;
	public httputils2service httpService = null;
	public xuiviewsutils _xuiviewsutils = null;

	private void innerInitialize(BA ba) throws Exception {
		// The BA is created once per instance. htSubs is static, so the first instance fills it by
		// reflection and later instances reuse it.
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "br.com.as2.aplicativos.stickersgratidao.pagemain");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// Both paths run _class_globals, which resets every field. Shell mode calls it by
		// reflection; otherwise it is raised as the class_globals event.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", pagemain.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public void _abrir_comunicado() throws Exception {
		new ResumableSub_Abrir_Comunicado(this).resume(ba, null);
	}

	public void _abrir_politica() throws Exception {
		new ResumableSub_Abrir_Politica(this).resume(ba, null);
	}

	/**
	 * Always returns "". When offline it only shows a toast, and neither the analytics event nor
	 * the subscription page happens.
	 */
	public String openSubscription() throws Exception {
		if (!funcoes.isInternetConnected(ba)) {
			Common.ToastMessageShow(BA.ObjectToCharSequence("\u00c9 necess\u00e1rio conex\u00e3o de internet para acessar as informa\u00e7\u00f5es da assinatura!"),
					true);
			return "";
		}
		starter.analytics.SendEvent("Acesso_Assinatura",
				(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
		b4xpages.showPage(ba, "Page_Assina3");
		return "";
	}

	public String _advlista250_failedtoreceivead(String ErrorId) throws Exception {
		// Failures are logged only while online, so offline failures leave no log entry.
		if (funcoes.isInternetConnected(ba)) {
			Common.LogImpl("44915204", "AdvLista250 failed: " + funcoes.getErrorMessage(ba, ErrorId), 0);
		}
		return "";
	}

	public String _advlista250_receivead() throws Exception {
		Common.LogImpl("44980737", "AdvLista250_ReceiveAd", 0);
		return "";
	}

	public String _asratingbar1_ratingchange(int RatingValue) throws Exception {
		// The button stays disabled until a rating is chosen. Its text then decides what a click
		// does in _btnavaliar_click.
		_btnavaliar.setEnabled(true);
		// Low ratings lead to the feedback e-mail, high ones to the store
		if (RatingValue < 4) {
			_btnavaliar.setText(BA.ObjectToCharSequence("Enviar"));
		} else {
			_btnavaliar.setText(BA.ObjectToCharSequence("Avaliar"));
		}
		return "";
	}

	public String _asratingbar1_ratingchanged(int NewRating) throws Exception {
		return "";
	}

	public String openStoreRating() throws Exception {
		String packageName = B4AApplication.getPackageName();
		IntentWrapper storeIntent = new IntentWrapper();
		storeIntent.Initialize("android.intent.action.VIEW", "market://details?id=" + packageName);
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
		boolean expired = funcoes.isExpired(ba, starter.subscriptionActive);
		Boolean b = false;
		// Runs only for a non-expired subscription with purchaseCount above 60000. The reload flag
		// is cleared before the ad is shown.
		if (!expired && starter.purchaseCount > 60000) {
			starter._recarrega_ad250 = false;
			if (adContainer.IsInitialized()) {
				showNativeAd250();
			}
			starter.retryCount = (int) DateTime.getNow();
		}
		// Opens the onboarding page whenever the stored show_onboard value equals false.
		if (starter.keyValueStore.getValue("show_onboard", b).equals(b)) {
			b4xpages.showPage(ba, "Page_Abertura");
		}
		_appearcounter = 0;
		return "";
	}

	public String _b4xpage_background() throws Exception {
		return "";
	}

	/**
	 * Returns the resumable wrapper so the caller can wait for the close decision instead of
	 * getting it synchronously.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
		request.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
	}

	public String _b4xpage_created(B4XViewWrapper root1) throws Exception {
		String strDate = Common.SmartStringFormatter("date", DateTime.getNow());
		Common.LogImpl("42424833", "Date/time: " + strDate + " " + Common.SmartStringFormatter("time", DateTime.getNow()), 0);
		// Root is stored and ads are initialized before startMainScreen runs.
		_root = root1;
		Common.LogImpl("42424838", starter.startupMessage, 0);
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

	public String _btnavaliar_click() throws Exception {
		// This compares against the exact text set in _asratingbar1_ratingchange. Ratings of 4 or
		// more open the store, and lower ratings send the feedback e-mail. Changing "Avaliar" in
		// only one place sends every rating to e-mail.
		if (_btnavaliar.getText().equals("Avaliar")) {
			openStoreRating();
		} else {
			_email_feedback();
		}
		// Acting on the prompt stores false. Close and Later store true together with a lastrank
		// timestamp.
		starter.keyValueStore.putValue("avisorank2", false);
		starter.analytics.SendEvent("stkgrat_avaliar_sim",
				(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
		return "";
	}

	public String _btnclosedialog_click() throws Exception {
		starter.keyValueStore.putValue("avisorank2", true);
		starter.keyValueStore.putValue("lastrank", DateTime.getNow());
		// Result -3 is the same one the Later button uses.
		dialog.closeWithResult(-3);
		return "";
	}

	public String _btndepois_click() throws Exception {
		dialog.closeWithResult(-3);
		starter.analytics.SendEvent("stkgrat_avaliar_depois",
				(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
		starter.keyValueStore.putValue("avisorank2", true);
		starter.keyValueStore.putValue("lastrank", DateTime.getNow());
		return "";
	}

	public String _btnmenu_click() throws Exception {
		b4xdrawer drawer = _drawer;
		drawer.setVisible(Common.Not(drawer.isVisible()));
		return "";
	}

	public boolean canHandleIntent(IntentWrapper intentWrapper) throws Exception {
		PackageManagerWrapper pm = new PackageManagerWrapper();
		// True when at least one activity resolves the intent.
		return pm.QueryIntentActivities(intentWrapper.getObject()).getSize() > 0;
	}

	public String switchToPaidTopics() throws Exception {
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("45308417", "(DEV) chkass", -65536);
		}
		// All four flags are set before the topic change is queued. The delayed calls run after
		// this sub returns, in order: leave "free", then join "paid".
		starter._fl_v = true;
		starter.subscriptionActive = 1;
		starter._sb_cp = true;
		starter.subscriptionStatus = 1;
		Common.CallSubDelayed2(ba, firebasemessaging.getObject(), "UnsubscribeToTopic", "free");
		Common.CallSubDelayed2(ba, firebasemessaging.getObject(), "SubscribeToTopic", "paid");
		Common.LogImpl("45308429", "LB_A", 0);
		return "";
	}

	/**
	 * Every view wrapper is recreated empty here. A wrapper only refers to a real view after a
	 * layout that names it is loaded.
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
		_id_ad = 0;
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
		adView1 = new AdViewWrapper();
		_pbanner = new PanelWrapper();
		adSize = new starter._adsize();
		interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
		adContainer = new PanelWrapper();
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
		_appearcounter = 0;
		dialog = new b4xdialog();
		_dialogview = new B4XViewWrapper();
		_asratingbar1 = new asratingbar();
		_btnavaliar = new ButtonWrapper();
		_lbfeedback = new LabelWrapper();
		_lbgostando1 = new LabelWrapper();
		_lbinfopremium = new LabelWrapper();
		return "";
	}

	public void _clvmenu_itemclick(int Index, Object Value) throws Exception {
		new ResumableSub_clvMenu_ItemClick(this, Index, Value).resume(ba, null);
	}

	public String _clvsticker_visiblerangechanged(int FirstIndex, int lastIndex) throws Exception {
		// Triggers only when the last visible index is exactly 2. A scroll that skips from below 2
		// to past it does not load the ad.
		if (lastIndex == 2 && !funcoes.isExpired(ba, starter.subscriptionActive) && !starter._recarrega_ad250
				&& adContainer.IsInitialized()) {
			showNativeAd250();
		}
		return "";
	}

	public String shareApp() throws Exception {
		IntentWrapper shareIntent = new IntentWrapper();
		String text = "Lindas figurinhas com mensagens de F\u00e9 e Gratid\u00e3o.\nConfira este incr\u00edvel app na Play Store: \nhttps://play.google.com/store/apps/details?id="
				+ B4AApplication.getPackageName();
		shareIntent.Initialize("android.intent.action.SEND", "");
		shareIntent.PutExtra("android.intent.extra.TEXT", text);
		shareIntent.SetType("text/plain");
		// Wraps the send intent in a system chooser titled "Compartilhar" rather than picking one
		// app.
		shareIntent.WrapAsIntentChooser("Compartilhar");
		Common.StartActivity(ba, shareIntent.getObject());
		return "";
	}

	/**
	 * Starts the resumable sub and returns its wrapper at once. Callers must wait on it to get the
	 * finished item.
	 */
	public Common.ResumableSubWrapper createItem(int width, String layoutName, int margin, String text) throws Exception {
		ResumableSub_CreateItem item = new ResumableSub_CreateItem(this, width, layoutName, margin, text);
		item.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), item);
	}

	public PanelWrapper createListItem(int width, String layoutName, int margin) throws Exception {
		// Load the layout once on a full-screen panel only to measure its height
		B4XViewWrapper measurePanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
		measurePanel.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
		measurePanel.LoadLayout(layoutName, ba);
		// Height comes from the first view of the layout, which must be a ViewGroup or the cast
		// throws.
		int height = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				(ViewGroup) measurePanel.GetView(0).getObject())).getHeight();
		// Clears the measuring panel so only the item panel keeps the loaded views.
		measurePanel.RemoveAllViews();
		B4XViewWrapper itemPanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
		// The item is placed at left = margin, with the given width and the measured height.
		itemPanel.SetLayoutAnimated(0, margin, 0, width, height);
		itemPanel.LoadLayout(layoutName, ba);
		// Adds the margin above and below. For example, a measured 200 with margin 10 gives 220.
		itemPanel.setHeight(height + margin * 2);
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) itemPanel.getObject());
	}
}
