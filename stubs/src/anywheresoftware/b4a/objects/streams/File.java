// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): files by folder and name, where the
// folder File.DirAssets reads the app's assets.
package anywheresoftware.b4a.objects.streams;

import android.content.res.AssetManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * B4A's File also has WriteString, MakeDir, Size, DirRootExternal and more, which are absent here.
 */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    private static AssetManager assets() {
        return BA.applicationContext.getAssets();
    }

    public static boolean Exists(String dir, String fileName) {
        if (ASSETS.equals(dir)) {
            try (InputStream in = assets().open(fileName)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static InputStream open(String dir, String fileName) throws IOException {
        return ASSETS.equals(dir) ? assets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws FileNotFoundException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return out;
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = open(dir, fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = open(dirSource, fileSource);
             OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            copy(in, out);
        }
    }

    /** Copies, then raises Complete (Success As Boolean) on ba from the returned sender. */
    public static Object CopyAsync(BA ba, String dirSource, String fileSource, String dirTarget, String fileTarget) {
        Object sender = new Object();
        boolean success;
        try {
            // The copy runs here on the caller's thread and only the event is delayed, where B4A's
            // File.CopyAsync copies in the background.
            Copy(dirSource, fileSource, dirTarget, fileTarget);
            success = true;
        } catch (IOException e) {
            ba.setLastException(e);
            success = false;
        }
        boolean result = success;
        BA.post(() -> ba.raiseEvent(sender, "complete", result), 0);
        return sender;
    }

    public static List ListFiles(String dir) throws IOException {
        String[] names = ASSETS.equals(dir) ? assets().list("") : new java.io.File(dir).list();
        if (names == null) throw new IOException(dir + " is not a folder.");
        List list = new List();
        list.setObject(new ArrayList<>(Arrays.asList((Object[]) names)));
        return list;
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class TextWriterWrapper extends AbsObjectWrapper<PrintWriter> {
        public void Initialize(OutputStream out) {
            setObject(new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
        }

        public void WriteLine(String line) {
            getObject().print(line + "\n");
        }

        public void Close() {
            getObject().close();
        }
    }
}
