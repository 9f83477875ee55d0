/*
 * Receives Firebase push intents through an Android broadcast receiver and turns each message's
 * data map into a status-bar notification. onReceive builds the shared processBA once per process,
 * then raises receiver_receive, which initializes the static message wrapper on the first delivery
 * and hands it every intent; arrivals come back as fm_MessageArrived. That handler picks either a
 * picture notification, which first waits on DownloadBitmap to fill the static _downloadedbitmap,
 * or a text notification. Each resumable sub is a state machine: resume runs switch cases until a
 * wait returns, and the runtime calls resume again with the awaited result.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

import b4a.example.dateutils;

public class firebasemessaging extends BroadcastReceiver {
	
	/**
	 * Passed to the http job's initializer as the module that receives its events, so the job's
	 * completion is routed back to this class.
	 */
	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
    /**
     * Static, so it survives across receiver instances in one process; onReceive clears it after
     * each dispatch, so only the first delivery initializes the message wrapper.
     */
    private static boolean firstTime = true;

    /**
     * Created lazily in onReceive and shared by every static method and resumable sub in this
     * class.
     */
    public static BA processBA;
    private ReceiverHelper _receiver;
    /**
     * Downloads _link and completes with true only when the job succeeded and its bitmap was
     * stored; otherwise it completes with false. The path is state 0, a wait, then 5, 1,
     * optionally 3, and finally 4.
     */
    public static class ResumableSub_DownloadBitmap extends BA.ResumableSub {
        public ResumableSub_DownloadBitmap(br.com.as2.aplicativos.stickersgratidao.firebasemessaging parent, String _link) {
            this.parent = parent;
            this._link = _link;
        }
        br.com.as2.aplicativos.stickersgratidao.firebasemessaging parent;
        String _link;
        boolean _result = false;
        httpjob _j = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
        ;Common.ReturnFromResumableSub(this,null);return;
case 0:
this.state = 1;
// Starts false so that a failed job falls through to state 4 and returns false.
_result = false;
_j = new httpjob();
_j._initialize(processBA,"",firebasemessaging.getObject());
_j._download(_link);
// resumes in state 5 once the download job has finished
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
// The finished job is delivered as the first element of the event result.
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The bitmap goes into a static field instead of the return value, so the picture notification can
// only read it after this state has run.
_downloadedbitmap = B4XViewWrapper.B4XBitmapWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), _j._getbitmap().getObject());
_result = true;
 if (true) break;

case 4:
this.state = -1;
;
// Both the success and failure paths reach this state, so the job is released either way.
_j._release();
Common.ReturnFromResumableSub(this,_result);
return;
            }
        }
    }
    }
/**
 * Runs the sub until its first wait and then returns a wrapper that the caller can wait on with
 * the complete event. For example, fm_MessageArrived resumes at state 11 with the Boolean returned
 * in state 4.
 */
public static Common.ResumableSubWrapper  _downloadbitmap(String _link) throws Exception{
ResumableSub_DownloadBitmap rsub = new ResumableSub_DownloadBitmap(null,_link);
rsub.resume(processBA, null);
return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Returns nothing, so the receiver event does not wait for the notification to be posted.
 */
public static void  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
ResumableSub_fm_MessageArrived rsub = new ResumableSub_fm_MessageArrived(null,_message);
rsub.resume(processBA, null);
}
public static class ResumableSub_fm_MessageArrived extends BA.ResumableSub {
    public ResumableSub_fm_MessageArrived(br.com.as2.aplicativos.stickersgratidao.firebasemessaging parent, anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) {
        this.parent = parent;
        this._message = _message;
    }
    br.com.as2.aplicativos.stickersgratidao.firebasemessaging parent;
    anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message;
    boolean _success = false;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
    return;

case 0:
this.state = 1;
// Logs the arrival and the full data map before any branching, which includes messages that later
// post nothing.
Common.LogImpl("414286849","Message arrived",0);
Common.LogImpl("414286850","Message data: "+Common.SmartStringFormatter("",_message.GetData().getObject()),0);
if (true) break;

case 1:
// messages with an image link get the picture notification
this.state = 10;
// A missing image entry, or a value of two characters or fewer, counts as no image, and the text
// notification is used instead.
if ((BA.ObjectToString(_message.GetData().GetDefault("image","")).length()>2)) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
// The image link is read again with Get after the length check in state 1 has confirmed it is
// present.
Common.WaitFor("complete", processBA, this, firebasemessaging._downloadbitmap(BA.ObjectToString(_message.GetData().Get("image"))));
this.state = 11;
return;
case 11:
this.state = 4;
_success = (Boolean) result[0];
;
if (true) break;

case 4:
this.state = 7;
// A failed download posts no notification: state 4 goes to 7 and then 10 without taking the text
// path.
if (_success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_simple_notificationnb6img(BA.ObjectToString(_message.GetData().Get("title")),BA.ObjectToString(_message.GetData().Get("body")));
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 9:
this.state = 10;
_simple_notificationnb6txt(BA.ObjectToString(_message.GetData().Get("title")),BA.ObjectToString(_message.GetData().Get("body")));
 if (true) break;

case 10:
this.state = -1;
;
 if (true) break;
            }
        }
    }
}
/**
 * Only allocates the wrappers; _firebasemessage stays uninitialized until receiver_receive runs
 * with the first-time flag set.
 */
public static String  _process_globals() throws Exception{
_firebasemessage = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
_downloadedbitmap = new B4XViewWrapper.B4XBitmapWrapper();
return "";
}
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if (_firsttime) { 
// The event prefix "fm" is what routes incoming messages to _fm_messagearrived.
_firebasemessage.Initialize(processBA,"fm");};
// Runs for every delivery, including the first, after initialization.
_firebasemessage.HandleIntent(_intent.getObject());
return "";
}
/**
 * Posts a plain notification that opens main, logging first on developer devices.
 */
public static String  _simple_notification(String _title,String _body) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
if (mostCurrent._funcoes._check_device_developer(processBA)) { 
Common.LogImpl("414417921","(DEV) Simple_Notification: "+_title,Common.Colors.Green);};
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
// Initialize2 with IMPORTANCE_HIGH is used here, and then the notification is posted directly without nb6.
_notification.Initialize2(android.app.NotificationManager.IMPORTANCE_HIGH);
_notification.setIcon("icon");
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(_body),mostCurrent._main.getObject());
// Id 1 is also used by the text notification, so either one replaces the other when shown.
_notification.Notify(1);
return "";
}
public static void  _simple_notificationnb6img(String _title,String _body) throws Exception{
ResumableSub_Simple_NotificationNB6Img rsub = new ResumableSub_Simple_NotificationNB6Img(null,_title,_body);
rsub.resume(processBA, null);
}
/**
 * Builds a big-picture notification from the static _downloadedbitmap and posts it with id 2.
 * Because this id differs from the text notification's id 1, one of each can be visible at the
 * same time.
 */
public static class ResumableSub_Simple_NotificationNB6Img extends BA.ResumableSub {
    public ResumableSub_Simple_NotificationNB6Img(br.com.as2.aplicativos.stickersgratidao.firebasemessaging parent, String _title,String _body) {
        this.parent = parent;
        this._title = _title;
        this._body = _body;
    }
    br.com.as2.aplicativos.stickersgratidao.firebasemessaging parent;
    String _title;
    String _body;
    anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _smiley = null;
    nb6 _notifier = null;
    anywheresoftware.b4a.phone.Phone _phone = null;
    anywheresoftware.b4a.objects.NotificationWrapper _notification = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
    return;

case 0:
this.state = 1;
// A 24 dip smiley from the assets becomes the large icon. The final False is the keep-ratio
// argument, so the image is stretched to a square.
_smiley = Common.LoadBitmapResize(Common.File.getDirAssets(),"smiley.png",Common.DipToCurrent(24),Common.DipToCurrent(24),Common.False);
_notifier = new nb6();
_notifier._initialize(processBA,"default",Common.Application.getLabelName(),"DEFAULT")._autocancel(Common.True)._largeicon(_smiley);
_notifier.setSize("SMALL").setPriority(android.app.Notification.PRIORITY_HIGH);
// The collapsed view gets a 256 dip copy that keeps its aspect ratio, and the expanded view gets
// the full downloaded bitmap.
_notifier._bigpicturestyle(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _downloadedbitmap.Resize(Common.DipToCurrent(256),Common.DipToCurrent(256),Common.True).getObject())
,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _downloadedbitmap.getObject())
,_title,_body);
_phone = new anywheresoftware.b4a.phone.Phone();
if (true) break;

case 1:
// on SDK 23 the notification is cancelled and posted again after a short pause
this.state = 6;
// VERSION_CODES.M is API level 23; every other level posts at once in state 5.
if (_phone.getSdkVersion()==android.os.Build.VERSION_CODES.M) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_notification = _notifier._build(_title,_body,"fbPush",mostCurrent._main.getObject());
_notification.Cancel(2);
// Sleep returns here, and after 50 ms the runtime resumes in state 7 to post the notification that
// was built.
Common.Sleep(processBA,this,50);
this.state = 7;
return;
case 7:
this.state = 6;
_notification.Notify(2);
 if (true) break;

case 5:
this.state = 6;
// Builds and posts in one step with no cancel.
_notifier._build(_title,_body,"fbPush",mostCurrent._main.getObject()).Notify(2);
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;
            }
        }
    }
}
public static void  _simple_notificationnb6txt(String _title,String _body) throws Exception{
ResumableSub_Simple_NotificationNB6Txt rsub = new ResumableSub_Simple_NotificationNB6Txt(null,_title,_body);
rsub.resume(processBA, null);
}
/**
 * Posts a big-text notification with id 1. It logs first on developer devices and uses the "HIGH"
 * channel importance with a blue accent.
 */
public static class ResumableSub_Simple_NotificationNB6Txt extends BA.ResumableSub {
    public ResumableSub_Simple_NotificationNB6Txt(br.com.as2.aplicativos.stickersgratidao.firebasemessaging parent, String _title,String _body) {
        this.parent = parent;
        this._title = _title;
        this._body = _body;
    }
    br.com.as2.aplicativos.stickersgratidao.firebasemessaging parent;
    String _title;
    String _body;
    anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _smiley = null;
    nb6 _notifier = null;
    anywheresoftware.b4a.phone.Phone _phone = null;
    anywheresoftware.b4a.objects.NotificationWrapper _notification = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
    return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
if (mostCurrent._funcoes._check_device_developer(processBA)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
Common.LogImpl("414483457","(DEV) Simple_NotificationNB6: "+_title,Common.Colors.Cyan);
 if (true) break;

case 6:
this.state = 7;
_smiley = Common.LoadBitmapResize(Common.File.getDirAssets(),"smiley.png",Common.DipToCurrent(24),Common.DipToCurrent(24),Common.False);
_notifier = new nb6();
_notifier._initialize(processBA,"default",Common.Application.getLabelName(),"HIGH")._autocancel(Common.True)._largeicon(_smiley);
// Red 0, green 100 and blue 200 give the accent color.
_notifier._color(Common.Colors.RGB(0,100,200));
_notifier.setSize("SMALL").setPriority(android.app.Notification.PRIORITY_HIGH);
// The middle argument, the summary, is left empty.
_notifier._bigtextstyle(_title,"",_body);
_phone = new anywheresoftware.b4a.phone.Phone();
if (true) break;

case 7:
// on SDK 23 the notification is cancelled and posted again after a short pause
this.state = 12;
if (_phone.getSdkVersion()==android.os.Build.VERSION_CODES.M) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_notification = _notifier._build(_title,_body,"fbPush",mostCurrent._main.getObject());
// Cancels id 1 first, so the notification posted after the pause replaces any notification already
// shown with that id.
_notification.Cancel(1);
Common.Sleep(processBA,this,50);
this.state = 13;
return;
case 13:
this.state = 12;
_notification.Notify(1);
 if (true) break;

case 11:
this.state = 12;
_notifier._build(_title,_body,"fbPush",mostCurrent._main.getObject()).Notify(1);
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;
            }
        }
    }
}
/**
 * Needs _firebasemessage to have been initialized by receiver_receive; unlike _subscribetotopics,
 * it does not check IsInitialized.
 */
public static String  _subscribetotopic(String _topic) throws Exception{
Common.LogImpl("414155777","STT: "+_topic,0);
_firebasemessage.SubscribeToTopic(_topic);
return "";
}
/**
 * Every device joins "general", and only developer devices also join "testes". Both subscriptions
 * are skipped when the wrapper is not yet initialized.
 */
public static String  _subscribetotopics() throws Exception{
if (_firebasemessage.IsInitialized()) { 
_firebasemessage.SubscribeToTopic("general");
 };
if (mostCurrent._funcoes._check_device_developer(processBA)) { 
if (_firebasemessage.IsInitialized()) { 
_firebasemessage.SubscribeToTopic("testes");
 };
 };
return "";
}
/**
 * Has the same precondition as _subscribetotopic: the wrapper must already be initialized.
 */
public static String  _unsubscribetotopic(String _topic) throws Exception{
Common.LogImpl("414221313","UTT: "+_topic,0);
_firebasemessage.UnsubscribeFromTopic(_topic);
return "";
}
 /**
  * Empty handlers for the jobdone and complete events; their results are taken by the Wait For
  * calls inside the resumable subs.
  */
 public static void _jobdone(httpjob _job) throws Exception{

}public static void  _complete(boolean _success) throws Exception{
}

    @Override
    public void onReceive(Context context, Intent intent) {
        // Static code reaches instance fields such as _funcoes and _main through this reference,
        // so it must be set before any event is raised.
        mostCurrent = this;
        // Runs on the first delivery in the process: it creates the BA, runs the process globals
        // through main by reflection, and loads the subs.
        if (processBA == null) {
            processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "br.com.as2.aplicativos.stickersgratidao.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e1) {
                // onReceive cannot declare checked exceptions, so reflection failures are rethrown
                // unchecked.
                throw new RuntimeException(e1);
            }
            processBA.loadHtSubs(this.getClass());
        }
        _receiver = new ReceiverHelper(this);
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "CREATE", true, "br.com.as2.aplicativos.stickersgratidao.firebasemessaging", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
            }
            // Marks the module active before dispatching, so the raised event is delivered.
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
            // Dispatches to _receiver_receive with the first-time flag and the intent wrapped for
            // that sub.
            processBA.raiseEvent(null, "receiver_receive", firstTime, anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), intent));


        // Cleared only after dispatch, so the first receiver_receive still sees true.
        firstTime = false;
    }

    /**
     * Holds the most recent receiver instance; it is replaced on every delivery.
     */
    static firebasemessaging mostCurrent;
    public Common __c = null;
public ReceiverHelper _receiverhelper = null;
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _firebasemessage = null;
/**
 * Holds the latest successfully downloaded image for the picture notification to read.
 */
public static B4XViewWrapper.B4XBitmapWrapper _downloadedbitmap = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public funcoes _funcoes = null;
public cholidays _cholidays = null;
public lg _logger = null;
public msgerro _msgerro = null;
public scalexy _scalexy = null;
public b4xpages _b4xpages = null;
}
