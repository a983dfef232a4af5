/*
 * Keeps cached data as one JSON document in a file store, holding a "Wallpapers" array and an
 * "Entries" object of string pairs. Every method except clear starts from getJson, which loads the
 * whole document and ensures the array exists. Each update is therefore a read-modify-write of the
 * full file, so two concurrent writers can lose each other's change.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.content.Context;

import com.bluelinelabs.logansquare.LoganSquare;
import com.welmelio.material.dashboard.v2.items.IconEntry;
import com.welmelio.material.dashboard.v2.items.Wallpaper;
import com.zalneren.io.file.store.config.StoreOptions;
import com.zalneren.io.file.store.impl.FileStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Cache {
    private final FileStore store;

    public Cache(Context context) {
        // Both files live in the app's private files directory; the second is handed to the store
        // as its backup file.
        store = new FileStore(new File(context.getFilesDir(), "cache.json"),
                new File(context.getFilesDir(), "cache.json.bak"), new StoreOptions(StandardCharsets.UTF_8));
    }

    //the saved data, always holding a "Wallpapers" array
    public JSONObject getJson() throws IOException, JSONException {
        String saved = store.read();
        // When the store returns null, the data starts as an empty object; malformed text makes
        // the JSONObject constructor throw JSONException.
        JSONObject json = saved == null ? new JSONObject() : new JSONObject(saved);
        if (!json.has("Wallpapers"))
            json.put("Wallpapers", new JSONArray());
        return json;
    }

    public void saveWallpaper(Wallpaper wallpaper) throws IOException, JSONException {
        JSONObject json = getJson();
        // Replaces only the wallpapers array and keeps Entries. If the serialized feed has no such
        // array, optJSONArray gives null, and org.json's put with null removes the key; the next
        // getJson adds an empty array back.
        json.put("Wallpapers", new JSONObject(LoganSquare.serialize(wallpaper)).optJSONArray("Wallpapers"));
        store.write(json.toString());
    }

    public List<IconEntry> getEntries() throws IOException, JSONException {
        List<IconEntry> list = new ArrayList<>();
        JSONObject entries = getJson().optJSONObject("Entries");
        if (entries != null) {
            // Each key becomes one IconEntry, and an absent Entries object gives an empty list.
            for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                String key = keys.next();
                list.add(new IconEntry(key, entries.getString(key)));
            }
        }
        return list;
    }

    public void addEntry(String key, String value) throws IOException, JSONException {
        JSONObject json = getJson();
        // Creates Entries on first use so getJSONObject below cannot throw.
        if (!json.has("Entries"))
            json.put("Entries", new JSONObject());
        // An existing key is overwritten, so each key appears once.
        json.getJSONObject("Entries").put(key, value);
        store.write(json.toString());
    }

    public void clear() throws IOException {
        // Writes "{}", dropping both Wallpapers and Entries; the next getJson puts an empty
        // Wallpapers array back.
        store.write(new JSONObject().toString());
    }
}
