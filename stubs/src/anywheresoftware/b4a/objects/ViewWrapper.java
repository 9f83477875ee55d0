// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): the base of the view wrappers. Views sit
// at absolute positions inside their parent panel (FrameLayout margins and sizes in pixels).
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    protected BA ba;

    /** Creates the view; its Click (and the other events the module has subs for) go to the module of ba. */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        if (getObjectOrNull() == null) setObject(createView(ba));
        innerInitialize(ba, eventName.toLowerCase(), false);
    }

    protected abstract T createView(BA ba);

    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        this.ba = ba;
        wireEvents(getObject(), ba, eventName);
    }

    /** Connects Click, LongClick and Touch of a view to the subs eventName_Click, ... that the module of ba has. */
    public static void wireEvents(View v, BA ba, String eventName) {
        if (eventName.length() == 0) return;
        if (ba.subExists(eventName + "_click")) v.setOnClickListener(x -> ba.raiseEvent(x, eventName + "_click"));
        if (ba.subExists(eventName + "_longclick")) {
            v.setOnLongClickListener(x -> {
                ba.raiseEvent(x, eventName + "_longclick");
                return true;
            });
        }
        if (ba.subExists(eventName + "_touch")) {
            v.setOnTouchListener((x, e) -> {
                Object r = ba.raiseEvent(x, eventName + "_touch", e.getAction(), e.getX(), e.getY());
                return !(r instanceof Boolean) || (Boolean) r;
            });
        }
    }

    public static FrameLayout.LayoutParams params(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) return (FrameLayout.LayoutParams) lp;
        FrameLayout.LayoutParams f = lp == null ? new FrameLayout.LayoutParams(0, 0) : new FrameLayout.LayoutParams(lp);
        v.setLayoutParams(f);
        return f;
    }

    public static int width(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null && lp.width >= 0) return lp.width;
        if (v.getWidth() > 0 || !(v.getParent() instanceof View)) return v.getWidth();
        FrameLayout.LayoutParams p = params(v);
        return width((View) v.getParent()) - p.leftMargin - p.rightMargin;
    }

    public static int height(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null && lp.height >= 0) return lp.height;
        if (v.getHeight() > 0 || !(v.getParent() instanceof View)) return v.getHeight();
        FrameLayout.LayoutParams p = params(v);
        return height((View) v.getParent()) - p.topMargin - p.bottomMargin;
    }

    public static void setLayout(View v, int left, int top, int width, int height) {
        FrameLayout.LayoutParams p = params(v);
        p.leftMargin = left;
        p.topMargin = top;
        p.width = width;
        p.height = height;
        v.setLayoutParams(p);
    }

    public int getLeft() {
        return params(getObject()).leftMargin;
    }

    public void setLeft(int left) {
        FrameLayout.LayoutParams p = params(getObject());
        p.leftMargin = left;
        getObject().setLayoutParams(p);
    }

    public int getTop() {
        return params(getObject()).topMargin;
    }

    public void setTop(int top) {
        FrameLayout.LayoutParams p = params(getObject());
        p.topMargin = top;
        getObject().setLayoutParams(p);
    }

    public int getWidth() {
        return width(getObject());
    }

    public void setWidth(int width) {
        FrameLayout.LayoutParams p = params(getObject());
        p.width = width;
        getObject().setLayoutParams(p);
    }

    public int getHeight() {
        return height(getObject());
    }

    public void setHeight(int height) {
        FrameLayout.LayoutParams p = params(getObject());
        p.height = height;
        getObject().setLayoutParams(p);
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // The duration is ignored here and the view jumps to its new place at once, unlike the
        // real runtime, which animates the move over that many milliseconds.
        setLayout(getObject(), left, top, width, height);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void SetVisibleAnimated(int duration, boolean visible) {
        // The duration is ignored here and the visibility changes at once, unlike the real
        // runtime, which fades the view in or out over that many milliseconds.
        setVisible(visible);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setColor(int color) {
        getObject().setBackground(new ColorDrawable(color));
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
