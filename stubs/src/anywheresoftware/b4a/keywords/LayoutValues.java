// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): the screen's size and scale.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;

    @Override
    public String toString() {
        return Width + " x " + Height + ", scale = " + Scale + " (" + (int) (Scale * DisplayMetrics.DENSITY_DEFAULT) + " dpi)";
    }
}
