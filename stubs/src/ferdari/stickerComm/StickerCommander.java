// Replacement of the StickerCommander library (not its maker's code): keeps the sticker packs the app creates (their
// details, tray image and sticker files) in the app's preferences, where the sticker content provider reads them.
package ferdari.stickerComm;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import anywheresoftware.b4a.BA;

public class StickerCommander {
    private static final String PREFS = "stickercommander", KEY = "packs";

    /** Every pack: a JSON object from pack id to its details (name, publisher, tray, stickers, ...). */
    public static JSONObject readPacks(Context context) {
        try {
            return new JSONObject(prefs(context).getString(KEY, "{}"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void writePacks(BA ba, JSONObject packs) {
        prefs(ba.context).edit().putString(KEY, packs.toString()).commit();
    }

    public boolean StickerPackExists(BA ba, String packId) {
        return readPacks(ba.context).has(packId);
    }

    public void DeletePack(BA ba, String packId) {
        JSONObject packs = readPacks(ba.context);
        packs.remove(packId);
        writePacks(ba, packs);
    }

    /** Creates (or replaces) the pack, with no stickers yet. */
    public void CreatePack(BA ba, String name, String publisher, Uri trayImage, String packId, boolean avoidCache,
                           String imageDataVersion, String playStoreLink, boolean animated) throws JSONException {
        JSONObject pack = new JSONObject();
        pack.put("name", name);
        pack.put("publisher", publisher);
        pack.put("tray", trayImage.toString());
        pack.put("avoid_cache", avoidCache);
        pack.put("image_data_version", imageDataVersion);
        pack.put("play_store_link", playStoreLink);
        pack.put("animated", animated);
        pack.put("stickers", new JSONArray());
        JSONObject packs = readPacks(ba.context);
        packs.put(packId, pack);
        writePacks(ba, packs);
    }

    public void AddStickerToPack(BA ba, Uri sticker, String packId) throws JSONException {
        JSONObject packs = readPacks(ba.context);
        JSONObject pack = packs.optJSONObject(packId);
        if (pack == null) throw new IllegalArgumentException("No sticker pack " + packId);
        pack.getJSONArray("stickers").put(sticker.toString());
        writePacks(ba, packs);
    }
}
