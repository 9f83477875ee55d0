// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): accessibility helpers (content
// descriptions read by screen readers, the user's font scale).
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Accessibility {
    public static void SetContentDescription(View view, CharSequence text) {
        view.setContentDescription(text);
    }

    public static class Accessibility2 {
        /** The font size factor the user chose in the system settings (1 = normal). */
        public float GetUserFontScale() {
            return BA.applicationContext.getResources().getConfiguration().fontScale;
        }
    }
}
