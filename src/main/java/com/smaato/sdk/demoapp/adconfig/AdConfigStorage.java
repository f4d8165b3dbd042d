/*
 * Persists the list of AdConfig entries in a named, private SharedPreferences file, as one value
 * under the data key. Each change reads the whole list through get, edits it in memory, then
 * writes the whole list back with put.
 */
package com.smaato.sdk.demoapp.adconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.smaato.sdk.demoapp.utils.SharedPrefsStorage;

import java.util.List;

public class AdConfigStorage {

    private static final String DATA_KEY = "data";

    private final SharedPrefsStorage<AdConfig> storage;

    public AdConfigStorage(Context context, String storageName) {
        SharedPreferences sharedPrefs = context.getApplicationContext().getSharedPreferences(storageName, Context.MODE_PRIVATE);
        storage = new SharedPrefsStorage<>(sharedPrefs, DATA_KEY, new AdConfigSerializerDeserializer());
    }

    public void updateItem(final AdConfig oldConfig, final AdConfig newConfig) {
        var itemList = get();
        // oldConfig is found by equals and must already be stored; otherwise indexOf returns -1
        // and set throws.
        itemList.set(itemList.indexOf(oldConfig), newConfig);
        storage.put(itemList);
    }

    public void remove(final AdConfig adConfig) {
        var itemList = get();
        itemList.remove(adConfig);
        storage.put(itemList);
    }

    public void add(final AdConfig adConfig) {
        var itemList = get();
        itemList.add(adConfig);
        storage.put(itemList);
    }

    public List<AdConfig> get() {
        return storage.get();
    }
}
