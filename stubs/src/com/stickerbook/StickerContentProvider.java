// Replacement of the sticker-book library's content provider (not its maker's code): answers WhatsApp's queries for the
// sticker packs that StickerCommander created (metadata, metadata/<id>, stickers/<id>, stickers_asset/<id>/<file>).
package com.stickerbook;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;

import ferdari.stickerComm.StickerCommander;

public class StickerContentProvider extends ContentProvider {
    private static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name",
            "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"};
    private static final String[] STICKER_COLUMNS = {"sticker_file_name", "sticker_emoji"};

    @Override
    public boolean onCreate() {
        return true;
    }

    private JSONObject pack(String id) {
        return id == null ? null : StickerCommander.readPacks(getContext()).optJSONObject(id);
    }

    private static String fileName(String uri) {
        return Uri.parse(uri).getLastPathSegment();
    }

    private static void addPack(MatrixCursor c, String id, JSONObject p) {
        c.addRow(new Object[]{id, p.optString("name"), p.optString("publisher"), fileName(p.optString("tray")),
                p.optString("play_store_link"), "", "", "", "", "", p.optString("image_data_version"),
                p.optBoolean("avoid_cache") ? 1 : 0, p.optBoolean("animated") ? 1 : 0});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        String kind = path.isEmpty() ? "" : path.get(0);
        String id = path.size() > 1 ? path.get(1) : null;
        if (kind.equals("metadata") && path.size() == 1) {
            MatrixCursor c = new MatrixCursor(PACK_COLUMNS);
            JSONObject packs = StickerCommander.readPacks(getContext());
            for (Iterator<String> it = packs.keys(); it.hasNext(); ) {
                String key = it.next();
                addPack(c, key, packs.optJSONObject(key));
            }
            return c;
        }
        JSONObject p = pack(id);
        if (kind.equals("metadata") && path.size() == 2) {
            MatrixCursor c = new MatrixCursor(PACK_COLUMNS);
            if (p != null) addPack(c, id, p);
            return c;
        }
        if (kind.equals("stickers") && path.size() == 2) {
            MatrixCursor c = new MatrixCursor(STICKER_COLUMNS);
            JSONArray stickers = p == null ? new JSONArray() : p.optJSONArray("stickers");
            for (int i = 0; i < stickers.length(); i++) c.addRow(new Object[]{fileName(stickers.optString(i)), ""});
            return c;
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    /** stickers_asset/<id>/<file>: the pack's tray image or one of its stickers, read from the file its Uri names. */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> path = uri.getPathSegments();
        JSONObject p = path.size() == 3 && path.get(0).equals("stickers_asset") ? pack(path.get(1)) : null;
        if (p == null) throw new FileNotFoundException(uri.toString());
        String name = path.get(2);
        String found = name.equals(fileName(p.optString("tray"))) ? p.optString("tray") : null;
        JSONArray stickers = p.optJSONArray("stickers");
        for (int i = 0; found == null && i < stickers.length(); i++) {
            if (name.equals(fileName(stickers.optString(i)))) found = stickers.optString(i);
        }
        if (found == null) throw new FileNotFoundException(uri.toString());
        File file = new File(Uri.parse(found).getPath());
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0,
                AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public String getType(Uri uri) {
        List<String> path = uri.getPathSegments();
        String kind = path.isEmpty() ? "" : path.get(0);
        String base = "/vnd." + uri.getAuthority() + ".";
        if (kind.equals("metadata")) {
            return (path.size() == 1 ? ContentResolver.CURSOR_DIR_BASE_TYPE : ContentResolver.CURSOR_ITEM_BASE_TYPE) + base + "metadata";
        }
        if (kind.equals("stickers")) return ContentResolver.CURSOR_DIR_BASE_TYPE + base + "stickers";
        if (kind.equals("stickers_asset")) {
            return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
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
        throw new UnsupportedOperationException("Read-only");
    }
}
