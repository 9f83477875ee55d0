// Replacement of the Phone library's package manager (not its maker's code): launch intents and the activities that
// handle an intent, from Android's PackageManager.
package anywheresoftware.b4a.phone;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * The Phone library's PackageManager also has GetInstalledPackages, GetVersionCode and
 * GetApplicationLabel, which are absent here.
 */
public class PackageManagerWrapper {
    private static PackageManager pm() {
        return BA.applicationContext.getPackageManager();
    }

    /** The intent that launches the package; not initialized when the package is absent or has no launcher. */
    public IntentWrapper GetApplicationIntent(String packageName) {
        IntentWrapper w = new IntentWrapper();
        w.setObject(pm().getLaunchIntentForPackage(packageName));
        return w;
    }

    /** The activities that can handle the intent, each as "package/class". */
    public List QueryIntentActivities(Intent intent) {
        List list = new List();
        list.Initialize();
        for (ResolveInfo ri : pm().queryIntentActivities(intent, 0)) {
            list.Add(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name).flattenToString());
        }
        return list;
    }
}
