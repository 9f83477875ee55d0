// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): bitmaps read from files (File.DirAssets
// included), whole, subsampled or resized.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * CanvasWrapper here only holds BitmapWrapper and can't draw, where the B4A Canvas also has
 * Initialize, DrawBitmap, DrawText, DrawLine and more.
 */
public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        private static Bitmap decode(String dir, String fileName, BitmapFactory.Options options) throws IOException {
            try (InputStream in = File.open(dir, fileName)) {
                Bitmap b = BitmapFactory.decodeStream(in, null, options);
                if (b == null && (options == null || !options.inJustDecodeBounds)) {
                    throw new IOException("Error loading bitmap: " + fileName);
                }
                return b;
            }
        }

        public void Initialize(String dir, String fileName) throws IOException {
            setObject(decode(dir, fileName, null));
        }

        /** Loads a bitmap subsampled by a power of two so that it is not much larger than the given size. */
        public void InitializeSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            decode(dir, fileName, o);
            int sample = 1;
            while (o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight) sample *= 2;
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = sample;
            setObject(decode(dir, fileName, o2));
        }

        public void InitializeResize(String dir, String fileName, int width, int height, boolean keepAspectRatio)
                throws IOException {
            Bitmap b = decode(dir, fileName, null);
            float w = width, h = height;
            if (keepAspectRatio) {
                float r = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
                w = b.getWidth() * r;
                h = b.getHeight() * r;
            }
            setObject(Bitmap.createScaledBitmap(b, Math.max(1, (int) w), Math.max(1, (int) h), true));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) throws IOException {
            getObject().compress(format, quality, out);
            out.close();
        }
    }
}
