// Stand-in for the ads' user-consent service (not rebuilt): consent is never required, so no form is shown.
package br.com.as2.aplicativos.stickersgratidao;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class adshelper extends B4AClass.ImplB4AClass {
    /** "UNKNOWN" until the consent information is requested, then "NOT_REQUIRED". */
    private String consentStatus = "UNKNOWN";

    public String _initialize(BA ba) throws Exception {
        this.ba = ba;
        return "";
    }

    public String getConsentStatus() {
        return consentStatus;
    }

    /** Learns that consent is not required; whoever waits for "complete" gets True (the information was updated). The
     *  flag changes nothing here. */
    public Common.ResumableSubWrapper requestConsentInfo(boolean flag) {
        consentStatus = "NOT_REQUIRED";
        return completed(true);
    }

    /** A form exists only where consent is required. */
    public boolean isConsentFormAvailable() {
        return consentStatus.equals("REQUIRED");
    }

    /** There is no form to show: whoever waits for "complete" gets False. */
    public Common.ResumableSubWrapper showConsentForm() {
        return completed(false);
    }

    /** A finished sub that raises "complete" with the value, after the current event. */
    private static Common.ResumableSubWrapper completed(boolean value) {
        BA.ResumableSub sub = new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] result) {
            }
        };
        Common.ReturnFromResumableSub(sub, value);
        return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }
}
