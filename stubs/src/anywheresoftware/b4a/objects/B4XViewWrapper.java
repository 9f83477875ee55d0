// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): the cross-platform view wrapper B4XView,
// with XUI (panels, colours, bitmaps, the data folder), B4XBitmap and B4XFont.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() {
        return (View) getObject();
    }

    public int getLeft() {
        return ViewWrapper.params(view()).leftMargin;
    }

    public void setLeft(int left) {
        ViewWrapper.setLayout(view(), left, getTop(), ViewWrapper.params(view()).width, ViewWrapper.params(view()).height);
    }

    public int getTop() {
        return ViewWrapper.params(view()).topMargin;
    }

    public void setTop(int top) {
        ViewWrapper.setLayout(view(), getLeft(), top, ViewWrapper.params(view()).width, ViewWrapper.params(view()).height);
    }

    public int getWidth() {
        return ViewWrapper.width(view());
    }

    public void setWidth(int width) {
        ViewWrapper.setLayout(view(), getLeft(), getTop(), width, ViewWrapper.params(view()).height);
    }

    public int getHeight() {
        return ViewWrapper.height(view());
    }

    public void setHeight(int height) {
        ViewWrapper.setLayout(view(), getLeft(), getTop(), ViewWrapper.params(view()).width, height);
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // The duration is ignored: in B4A the view moves and resizes smoothly over duration
        // milliseconds, while this stub puts it at the new position and size at once.
        ViewWrapper.setLayout(view(), left, top, width, height);
    }

    public boolean getVisible() {
        return view().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void SetVisibleAnimated(int duration, boolean visible) {
        // The duration is ignored: in B4A the view fades in or out over duration milliseconds,
        // while this stub switches its visibility at once.
        setVisible(visible);
    }

    public boolean getEnabled() {
        return view().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        view().setEnabled(enabled);
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    public int getColor() {
        return view().getBackground() instanceof ColorDrawable ? ((ColorDrawable) view().getBackground()).getColor() : 0;
    }

    public void setColor(int color) {
        view().setBackground(new ColorDrawable(color));
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setStroke(borderWidth, borderColor);
        g.setCornerRadius(cornerRadius);
        view().setBackground(g);
    }

    public String getText() {
        return String.valueOf(((TextView) view()).getText());
    }

    public void setText(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    public float getTextSize() {
        TextView t = (TextView) view();
        return t.getTextSize() / t.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        ((TextView) view()).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextColor(int color) {
        ((TextView) view()).setTextColor(color);
    }

    public void setFont(B4XFont font) {
        TextView t = (TextView) view();
        t.setTypeface(font.getObject());
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.size);
    }

    public void SetBitmap(Bitmap bitmap) {
        ((android.widget.ImageView) view()).setImageBitmap(bitmap);
    }

    public void AddView(View v, int left, int top, int width, int height) {
        ((ViewGroup) view()).addView(v);
        ViewWrapper.setLayout(v, left, top, width, height);
    }

    public B4XViewWrapper GetView(int index) {
        B4XViewWrapper v = new B4XViewWrapper();
        v.setObject(((ViewGroup) view()).getChildAt(index));
        return v;
    }

    public int getNumberOfViews() {
        return ((ViewGroup) view()).getChildCount();
    }

    public void RemoveAllViews() {
        ((ViewGroup) view()).removeAllViews();
    }

    public B4XViewWrapper getParent() {
        B4XViewWrapper p = new B4XViewWrapper();
        p.setObject(view().getParent());
        return p;
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout((ViewGroup) view(), layout, ba);
    }

    /** Draws the view, at its laid-out size, into a new bitmap. */
    public B4XBitmapWrapper Snapshot() {
        View v = view();
        int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        B4XBitmapWrapper bw = new B4XBitmapWrapper();
        bw.setObject(b);
        return bw;
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
            float w = width, h = height;
            if (keepAspectRatio) {
                float r = Math.min(width / (float) getWidth(), height / (float) getHeight());
                w = getWidth() * r;
                h = getHeight() * r;
            }
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(Bitmap.createScaledBitmap(getObject(), Math.max(1, (int) w), Math.max(1, (int) h), true));
            return b;
        }
    }

    public static class B4XFont extends AbsObjectWrapper<Typeface> {
        float size;
    }

    public static class XUI {
        public static final int DialogResponse_Positive = DialogResponse.POSITIVE;
        public static final int DialogResponse_Cancel = DialogResponse.CANCEL;
        public static final int DialogResponse_Negative = DialogResponse.NEGATIVE;
        private static String dataFolder;

        public static int Color_RGB(int r, int g, int b) {
            return Color.rgb(r, g, b);
        }

        /** A new transparent panel whose events go to the subs eventName_... of the module of ba. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            FrameLayout f = new FrameLayout(ba.context);
            f.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
            ViewWrapper.wireEvents(f, ba, eventName.toLowerCase());
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(f);
            return w;
        }

        public static B4XFont CreateFont(Typeface typeface, float size) {
            B4XFont f = new B4XFont();
            f.setObject(typeface);
            f.size = size;
            return f;
        }

        public static B4XBitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            b.Initialize(dir, fileName);
            B4XBitmapWrapper w = new B4XBitmapWrapper();
            w.setObject(b.getObject());
            return w;
        }

        public static B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
                                                        boolean keepAspectRatio) throws Exception {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            b.InitializeResize(dir, fileName, width, height, keepAspectRatio);
            B4XBitmapWrapper w = new B4XBitmapWrapper();
            w.setObject(b.getObject());
            return w;
        }

        public static void SetDataFolder(String appName) {
            dataFolder = File.getDirInternal();
        }

        public static String getDefaultFolder() {
            if (dataFolder == null) throw new RuntimeException("SetDataFolder should be called first.");
            return dataFolder;
        }
    }
}
