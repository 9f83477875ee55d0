/*
 * Builds the app's root page. On creation it sets date and time formats, loads a splash layout,
 * registers four pages with the page manager, starts the ad-consent check and shows "Page_Main"
 * after a short pause. Each of the two resumable subs is a state machine. One resume call starts
 * it, and each return after a Sleep or WaitFor leaves state pointing at the case to run on the
 * next resume. The subs reach the page's fields through parent, and those fields are created in
 * _class_globals, so _initialize must run before _b4xpage_created.
 */
package br.com.as2.aplicativos.stickersgratidao;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	private static HashMap<String, Method> htSubs;

	/**
	 * State 0 does all the setup, then sleeps 10 ms. State 1 shows the main page. Each case sets
	 * state to -1 first, so a stray extra resume returns at once.
	 */
	public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
		public ResumableSub_B4XPage_Created(b4xmainpage parent,
			B4XViewWrapper Root) {
			this.parent = parent;
			this.Root = Root;
		}
		b4xmainpage parent;
		B4XViewWrapper Root;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = -1;
						DateTime.setDateFormat("dd/MM/yyyy");
						DateTime.setTimeFormat("HH:mm");
						Common.LogImpl("4786435", "Date/time: " + Common.SmartStringFormatter("date", DateTime.getNow()) + " " + Common.SmartStringFormatter("time", DateTime.getNow()), 0);
						// root is stored before LoadLayout so that the splash layout loads into
						// this page's own root view.
						parent.root = Root;
						parent.root.LoadLayout("splash0", ba);
						// Register all app pages before showing the main one
						parent.mainPage._initialize(ba);
						b4xpages._addpage(ba, "Page_Main", parent.mainPage);
						parent.assina3Page._initialize(ba);
						b4xpages._addpage(ba, "Page_Assina3", parent.assina3Page);
						parent.aberturaPage._initialize(ba);
						b4xpages._addpage(ba, "Page_Abertura", parent.aberturaPage);
						parent.sticker2Page._initialize(ba);
						b4xpages._addpage(ba, "Page_Sticker2", parent.sticker2Page);
						// The consent sub returns to this point at its first WaitFor, so the sleep
						// and the page switch below do not wait for consent to finish.
						parent.checkConsentAndAddAds();
						// Sleep hands control back to the framework. Storing state 1 right after
						// means the resume about 10 ms later shows the main page.
						Common.Sleep(ba, this, 10);
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						b4xpages._showpage(ba, "Page_Main");
					// Falls through from case 1 into default, which returns with state already -1.
					default:
						return;
				}
			}
		}
	}
	/**
	 * Initializes MobileAds and waits for "mobileads_ready". If the consent status is "UNKNOWN",
	 * it requests consent info and waits for "complete". If the status is then "REQUIRED" and a
	 * form is available, it shows the form and waits again. It finally logs the status.
	 */
	public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
		public ResumableSub_CheckConsentAndAddAds(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		AdViewWrapper.MobileAdsWrapper MobileAds = null;
		boolean success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					switch (state) {
						case -1:
							return;

						case 0:
							this.state = 1;

						case 1:
							// Errors in the consent flow are caught and logged in state 12
							this.state = 13;
							// With catchState at 12, any exception from here on is logged in state
							// 12 instead of being thrown.
							this.catchState = 12;
							this.state = 3;
							if (true) continue;
						case 3:
							this.state = 4;
							this.catchState = 12;
							MobileAds = new AdViewWrapper.MobileAdsWrapper();
							// WaitFor parks this sub on the "mobileads_ready" event; the resume
							// lands in state 14, which moves on to 4.
							Common.WaitFor("mobileads_ready", ba, this, MobileAds.Initialize(ba));
							this.state = 14;
							return;
						case 14:
							this.state = 4;
							continue;
						case 4:
							this.state = 7;
							// For example, "UNKNOWN" leads to state 6 and a consent info request,
							// while any other status skips straight to the form check in state 7.
							if (parent.adsHelper.getConsentStatus().equals("UNKNOWN")) {
								this.state = 6;
							}
							if (true) continue;

						case 6:
							this.state = 7;
							Common.WaitFor("complete", ba, this, parent.adsHelper.requestConsentInfo(false));
							this.state = 15;
							return;
						case 15:
							this.state = 7;
							// result[0] holds the boolean passed with the awaited "complete"
							// event.
							success = (Boolean) result[0];

						case 7:
							this.state = 10;
							if (parent.adsHelper.getConsentStatus().equals("REQUIRED")
									&& parent.adsHelper.isConsentFormAvailable()) {
								this.state = 9;
							}
							if (true) continue;

						case 9:
							this.state = 10;
							Common.WaitFor("complete", ba, this, parent.adsHelper.showConsentForm());
							this.state = 16;
							return;
						case 16:
							this.state = 10;
							success = (Boolean) result[0];

						case 10:
							this.state = 13;
							Common.LogImpl("4851979", "ConsentStatus: " + parent.adsHelper.getConsentStatus(), Colors.Yellow);
							if (true) continue;

						case 12:
							this.state = 13;
							// catchState is cleared before logging, so an exception raised while
							// logging is rethrown instead of looping back here.
							this.catchState = 0;
							Common.LogImpl("4851981", BA.ObjectToString(Common.LastException(ba)), 0);
							if (true) continue;
						case 13:
							this.state = -1;
							this.catchState = 0;
						default:
							return;
					}
				} catch (Exception e) {
					// A catchState of 0 means no handler is active, so the exception goes to the
					// caller. Otherwise it is stored as LastException and the loop resumes at the
					// handler state.
					if (this.catchState == 0) throw e;
					else {
						state = this.catchState;
						ba.setLastException(e);
					}
				}
			}
		}
	}
	public Common __c = null;
	public B4XViewWrapper root = null;
	public B4XViewWrapper.XUI xui = null;
	public pagemain mainPage = null;
	public pageassina3 assina3Page = null;
	public pageabertura aberturaPage = null;
	public pagesticker2 sticker2Page = null;
	public PanelWrapper _pcontentsplash = null;
	public boolean consentChecked = false;
	/** Set by the main page when it opens a sticker pack; the sticker page builds the pack while it is true. */
	public boolean _busy = false;
	public adshelper adsHelper = null;
	public dateutils dateUtils = null;
	public main mainActivity = null;
	public starter starter = null;
	public funcoes functions = null;
	public firebasemessaging firebaseMessaging = null;
	public cholidays holidays = null;
	public lg logger = null;
	public msgerro errorMessage = null;
	public scalexy scaleXY = null;
	public b4xpages _b4xpages = null;

	/**
	 * Creates the BA once per instance. The first instance loads the sub table from this class by
	 * reflection and caches it in the static htSubs for later instances. class_globals is then
	 * invoked directly in shell mode, or through raiseEvent2 otherwise.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "br.com.as2.aplicativos.stickersgratidao.b4xmainpage");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Only these fields get new objects here; the remaining references stay null.
	 */
	public String _class_globals() throws Exception {
		root = new B4XViewWrapper();
		xui = new B4XViewWrapper.XUI();
		mainPage = new pagemain();
		assina3Page = new pageassina3();
		aberturaPage = new pageabertura();
		sticker2Page = new pagesticker2();
		_pcontentsplash = new PanelWrapper();
		consentChecked = false;
		adsHelper = new adshelper();
		return "";
	}

	public String _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		b4xpages._getmanager(this.ba).animationEnabled = true;
		b4xpages._getmanager(this.ba).animationDuration = 0;
		// adsHelper only exists after _class_globals has run inside innerInitialize, so this call
		// has to come after it.
		adsHelper._initialize(this.ba);
		return "";
	}

	public void _b4xpage_created(B4XViewWrapper Root) throws Exception {
		ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this, Root);
		rsub.resume(ba, null);
	}

	/**
	 * The names of these empty handlers match the events passed to WaitFor in the consent sub.
	 */
	public void _complete(boolean success) throws Exception {
	}

	public void _mobileads_ready() throws Exception {
	}

	public void checkConsentAndAddAds() throws Exception {
		ResumableSub_CheckConsentAndAddAds rsub = new ResumableSub_CheckConsentAndAddAds(this);
		rsub.resume(ba, null);
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

}
