// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): an exception as the code sees it.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        return getObject().getMessage();
    }

    @Override
    public String toString() {
        return getObjectOrNull() == null ? "(Exception) Not initialized" : getObject().toString();
    }
}
