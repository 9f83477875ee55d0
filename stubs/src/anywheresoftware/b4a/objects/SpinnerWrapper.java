// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): a drop-down list with its text size.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public static class B4ASpinner extends Spinner {
        public float textSize = 16;

        public B4ASpinner(Context context) {
            super(context);
        }
    }

    @Override
    protected B4ASpinner createView(BA ba) {
        return new B4ASpinner(ba.context);
    }

    public float getTextSize() {
        return getObject().textSize;
    }

    public void setTextSize(float size) {
        // The size is only stored in this stub: nothing here reads it when items are drawn, unlike
        // the real runtime's spinner, which shows its items at this size.
        getObject().textSize = size;
    }
}
