// Replacement of the FileProvider library class (not its maker's code): a folder of the app whose files other apps can
// read through content URIs that this app's own provider (fileprovider$Provider) serves.
package br.com.as2.aplicativos.stickersgratidao;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

public class fileprovider extends B4AClass.ImplB4AClass {
    /** The shared folder: files written here can be handed to other apps with _getfileuri. */
    public String _sharedfolder = "";

    static File folder(Context context) {
        return new File(context.getFilesDir(), "packs");
    }

    static String authority(Context context) {
        return context.getPackageName() + ".provider";
    }

    public String _initialize(BA ba) {
        this.ba = ba;
        File dir = folder(BA.applicationContext);
        dir.mkdirs();
        _sharedfolder = dir.getAbsolutePath();
        return "";
    }

    /** content://<package>.provider/<fileName>: the file of the shared folder, for an intent's EXTRA_STREAM. */
    public Object _getfileuri(String fileName) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority(BA.applicationContext)).appendPath(fileName).build();
    }

    /** Serves the files of the shared folder, read-only. Declared in the manifest, not exported, with
     *  grantUriPermissions, so an app receives read access with the intent that carries the URI. */
    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        private File file(Uri uri) throws FileNotFoundException {
            File dir = folder(getContext());
            String name = uri.getLastPathSegment();
            if (name == null) throw new FileNotFoundException(uri.toString());
            File f = new File(dir, name);
            try {
                // A name that escapes the folder gives FileNotFoundException here, while androidx
                // FileProvider throws SecurityException for such a path.
                if (!dir.getCanonicalFile().equals(f.getCanonicalFile().getParentFile())) {
                    throw new FileNotFoundException(uri.toString());
                }
            } catch (IOException e) {
                throw new FileNotFoundException(uri.toString());
            }
            return f;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Any mode but "r" is refused here, while androidx FileProvider also opens files for
            // writing.
            if (!"r".equals(mode)) throw new SecurityException("Read-only: " + uri);
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            String name = uri.getLastPathSegment();
            int dot = name == null ? -1 : name.lastIndexOf('.');
            String type = dot < 0 ? null
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            return type != null ? type : "application/octet-stream";
        }

        /** The name and size of the file, the columns a receiving app asks for. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            File f;
            try {
                f = file(uri);
            } catch (FileNotFoundException e) {
                return null;
            }
            String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            Object[] row = new Object[columns.length];
            // Unknown columns stay in the cursor as null, while androidx FileProvider leaves them
            // out.
            for (int i = 0; i < columns.length; i++) {
                if (OpenableColumns.DISPLAY_NAME.equals(columns[i])) row[i] = f.getName();
                else if (OpenableColumns.SIZE.equals(columns[i])) row[i] = f.length();
            }
            MatrixCursor cursor = new MatrixCursor(columns, 1);
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException("Read-only");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("Read-only");
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // androidx FileProvider deletes the file and returns 1 or 0; here delete only throws.
            throw new UnsupportedOperationException("Read-only");
        }
    }
}
