// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): typefaces, with the runtime's two icon
// fonts read from the assets "fontawesome.ttf" and "materialicons.ttf".
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;

    private static Typeface asset(String name) {
        try {
            return Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    public static Typeface getFONTAWESOME() {
        return asset("fontawesome.ttf");
    }

    public static Typeface getMATERIALICONS() {
        return asset("materialicons.ttf");
    }

    public static Typeface CreateNew(Typeface typeface, int style) {
        return Typeface.create(typeface, style);
    }
}
