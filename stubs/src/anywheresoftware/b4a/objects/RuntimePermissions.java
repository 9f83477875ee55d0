// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): checks and requests dangerous
// permissions through the host activity.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the user through the host activity. The answer comes back through the activity's
     *  onRequestPermissionsResult; a permission already granted is answered there at once (after the current event). */
    public void CheckAndRequest(BA ba, String permission) {
        String[] permissions = {permission};
        if (Check(permission)) {
            BA.post(() -> BA.activity.onRequestPermissionsResult(1, permissions,
                    new int[]{PackageManager.PERMISSION_GRANTED}), 0);
        } else {
            BA.activity.requestPermissions(permissions, 1);
        }
    }
}
