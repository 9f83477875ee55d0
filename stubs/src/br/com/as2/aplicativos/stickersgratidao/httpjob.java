// Replacement of the HTTP job library class (not its maker's code): downloads a URL with HttpURLConnection on a
// background thread, then raises JobDone(job) on the target module's BA on the main thread.
package br.com.as2.aplicativos.stickersgratidao;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httpjob extends B4AClass.ImplB4AClass {
    public boolean _success = false;
    private String jobName;
    private Object target;
    private byte[] data;

    /** The target is the module (a Class or a class instance) whose BA receives JobDone. */
    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        this.jobName = name;
        this.target = target;
        return "";
    }

    public String _download(String link) {
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
                c.setConnectTimeout(30000);
                c.setReadTimeout(30000);
                try {
                    int code = c.getResponseCode();
                    if (code < 200 || code > 299) throw new Exception("HTTP " + code + " " + c.getResponseMessage());
                    try (InputStream in = c.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                        data = out.toByteArray();
                    }
                    _success = true;
                } finally {
                    c.disconnect();
                }
            } catch (Exception e) {
                _success = false;
                // The failure is only logged here; HttpJob also keeps its message in ErrorMessage
                // for JobDone.
                Log.w("httpjob", "job '" + jobName + "' failed: " + link, e);
            }
            BA.post(() -> BA.of(target).raiseEvent(this, "jobdone", this), 0);
        }, "httpjob").start();
        return "";
    }

    /** The downloaded bytes decoded as a bitmap. */
    public CanvasWrapper.BitmapWrapper _getbitmap() {
        Bitmap b = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (b == null) throw new RuntimeException("Error loading bitmap (job '" + jobName + "').");
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(b);
        return w;
    }

    /** Frees the downloaded bytes. */
    public String _release() {
        data = null;
        return "";
    }
}
