// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): an Android Intent.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** A new intent with the action and the data uri ("" means no data). */
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
    }

    /** Adds an extra: a text, an array of texts or a Parcelable such as a Uri. */
    public void PutExtra(String name, Object value) {
        Intent intent = getObject();
        // Only arrays of texts, Parcelables and CharSequences are accepted here, so a number or a
        // boolean throws, unlike the real runtime, which also stores such values as extras.
        if (value instanceof String[]) {
            intent.putExtra(name, (String[]) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(name, (Parcelable) value);
        } else if (value instanceof CharSequence) {
            intent.putExtra(name, (CharSequence) value);
        } else {
            throw new IllegalArgumentException("Extra " + name + " of an unsupported type: " + value);
        }
    }

    /** Sets the MIME type and keeps the data uri. */
    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    /** "package/class" targets that activity; "" removes the target. */
    public void SetComponent(String component) {
        getObject().setComponent(component.length() == 0 ? null : ComponentName.unflattenFromString(component));
    }

    public void SetPackage(String packageName) {
        getObject().setPackage(packageName);
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }

    /** Replaces the intent by a system chooser with this title that offers the apps able to handle it. */
    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }

    public boolean HasExtra(String name) {
        return getObject().hasExtra(name);
    }

    @SuppressWarnings("deprecation")
    public Object GetExtra(String name) {
        Bundle extras = getObject().getExtras();
        return extras == null ? null : extras.get(name);
    }

    /** The extras as "{name=value, ...}" ("{}" when there are none). */
    @SuppressWarnings("deprecation")
    public String ExtrasToString() {
        Bundle extras = getObject().getExtras();
        StringBuilder sb = new StringBuilder("{");
        if (extras != null) {
            for (String key : extras.keySet()) {
                sb.append(sb.length() > 1 ? ", " : "").append(key).append('=').append(extras.get(key));
            }
        }
        return sb.append('}').toString();
    }
}
