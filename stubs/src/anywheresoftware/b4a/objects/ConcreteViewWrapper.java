// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): a wrapper of any view.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class ConcreteViewWrapper extends ViewWrapper<View> {
    @Override
    protected View createView(BA ba) {
        return new View(ba.context);
    }
}
