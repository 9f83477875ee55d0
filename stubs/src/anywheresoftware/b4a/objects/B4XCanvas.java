// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): a canvas that draws into a bitmap of
// the size of its view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XCanvas {
    private Bitmap bitmap;
    private Canvas canvas;
    private B4XRect target;

    public void Initialize(B4XViewWrapper view) {
        bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        target = new B4XRect();
        target.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public B4XRect getTargetRect() {
        return target;
    }

    public void ClipPath(B4XPath path) {
        canvas.save();
        canvas.clipPath(path.getObject());
    }

    public void RemoveClip() {
        canvas.restore();
    }

    public void DrawRect(B4XRect rect, int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        canvas.drawRect(rect.getObject(), p);
    }

    public void DrawBitmap(Bitmap b, B4XRect rect) {
        canvas.drawBitmap(b, null, rect.getObject(), new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    /**
     * This is empty in this stub, unlike B4A, where Invalidate commits the drawings to the view.
     * Here the drawing stays only in the stub's own bitmap, which CreateBitmap copies out, and the
     * view never shows it.
     */
    public void Invalidate() {
    }

    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        return b;
    }

    public void Release() {
        canvas = null;
    }

    public static class B4XRect extends AbsObjectWrapper<RectF> {
        public void Initialize(float left, float top, float right, float bottom) {
            setObject(new RectF(left, top, right, bottom));
        }

        public float getWidth() {
            return getObject().width();
        }

        public float getHeight() {
            return getObject().height();
        }
    }

    public static class B4XPath extends AbsObjectWrapper<Path> {
        public B4XPath InitializeRoundedRect(B4XRect rect, float radius) {
            Path p = new Path();
            p.addRoundRect(rect.getObject(), radius, radius, Path.Direction.CW);
            setObject(p);
            return this;
        }
    }
}
