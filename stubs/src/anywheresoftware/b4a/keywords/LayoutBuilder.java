// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): loads a designer layout, kept as
// res/layout/<name in lower case>.xml whose views are named by android:tag, into a panel. Each tagged view is bound to
// the calling module's field _<tag>, its events go to the module's subs <tag>_Event, the layout's designer script
// (designerscripts.LS_<name>) places the views, and a field of a custom view class gets that class built on the view.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public ConcreteViewWrapper vw;

        ViewWrapperAndAnchor(View v) {
            vw = new ConcreteViewWrapper();
            vw.setObject(v);
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales positions, sizes and text sizes by the designer's autoscale: 1 on a 320 x 480 dip screen. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double diagonal = Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density;
        double scale = 1 + scaleRate * (diagonal / Math.hypot(320, 480) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<View> w = v.vw;
            ViewGroup.LayoutParams lp = w.getObject().getLayoutParams();
            ViewWrapper.setLayout(w.getObject(), (int) (w.getLeft() * scale), (int) (w.getTop() * scale),
                    lp.width < 0 ? lp.width : (int) (lp.width * scale), lp.height < 0 ? lp.height : (int) (lp.height * scale));
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
            }
        }
    }

    public static void loadLayout(ViewGroup parent, String layout, BA ba) throws Exception {
        Context context = parent.getContext();
        String name = layout.toLowerCase(Locale.ROOT);
        // The layout is looked up as an Android layout resource, unlike the tool's runtime, which
        // reads the designer's .bal layout files from the assets.
        int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        if (id == 0) throw new RuntimeException("Layout not found: " + layout);
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(id, parent, false);
        ArrayList<View> top = new ArrayList<>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(v);
            top.add(v);
        }
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (View v : top) collect(v, views);
        try {
            Class<?> script = Class.forName(context.getPackageName() + ".designerscripts.LS_" + name);
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views,
                    ViewWrapper.width(parent), ViewWrapper.height(parent), context.getResources().getDisplayMetrics().density);
        } catch (ClassNotFoundException e) {
            // a layout without a designer script keeps its positions
        }
        Object target = ba.eventsTarget;
        for (java.util.Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
            bind(target, ba, e.getKey(), e.getValue().vw.getObject());
        }
    }

    private static void collect(View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        if (v.getTag() instanceof String) views.put(((String) v.getTag()).toLowerCase(Locale.ROOT), new ViewWrapperAndAnchor(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), views);
        }
    }

    @SuppressWarnings("unchecked")
    private static void bind(Object target, BA ba, String tag, View view) throws Exception {
        Field field = null;
        if (target != null) {
            try {
                field = target.getClass().getField("_" + tag);
            } catch (NoSuchFieldException e) {
                // a view the code does not bind
            }
        }
        Class<?> type = field == null ? null : field.getType();
        if (type != null && ObjectWrapper.class.isAssignableFrom(type)) {
            Object w = type.getDeclaredConstructor().newInstance();
            ((ObjectWrapper<Object>) w).setObject(view);
            field.set(target, w);
        } else if (type != null && hasMethod(type, "_designercreateview")) {
            Object custom = field.get(target);
            if (custom == null) custom = type.getDeclaredConstructor().newInstance();
            type.getMethod("_initialize", BA.class, Object.class, String.class).invoke(custom, ba, target, tag);
            LabelWrapper lbl = new LabelWrapper();
            // The label is the tagged view itself when it is a TextView, else a new TextView
            // outside the layout; the tool's runtime passes a label holding the text settings made
            // in the designer.
            lbl.setObject(view instanceof TextView ? (TextView) view : new TextView(view.getContext()));
            // Props stays empty in this stub, while the tool's runtime fills it with the view's
            // designer properties, custom properties included.
            Map props = new Map();
            props.Initialize();
            // The tagged view itself goes in as the base, where the tool's runtime passes a panel
            // it created for the custom view.
            type.getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(custom, view, lbl, props);
            field.set(target, custom);
            return;
        }
        ViewWrapper.wireEvents(view, ba, tag);
    }

    private static boolean hasMethod(Class<?> type, String name) {
        for (Method m : type.getMethods()) if (m.getName().equals(name)) return true;
        return false;
    }
}
