/*
 * Saves the user's interstitial ad configs as one list in a private SharedPreferences file. Each
 * change reads the whole list, edits it in memory and writes the whole list back through
 * SharedPrefsStorage.
 */
package com.smaato.sdk.demoapp.interstitial;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.smaato.sdk.demoapp.AdConfig;
import com.smaato.sdk.demoapp.utils.SharedPrefsStorage;

import java.util.List;

class InterstitialAdConfigStorage {

    private static final String PREFS_NAME = "interstitial_ad_config_storage";
    private static final String DATA_KEY = "data";

    @NonNull
    private final SharedPrefsStorage<AdConfig> storage;

    InterstitialAdConfigStorage(@NonNull Context context) {
        // Uses the application context, so the storage does not hold on to an Activity that was
        // passed in.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.storage = new SharedPrefsStorage<>(prefs, DATA_KEY, new InterstitialAdConfigSerializerDeserializer());
    }

    void updateItem(@NonNull AdConfig oldConfig, AdConfig newConfig) {
        List<AdConfig> configList = get();
        // Items are matched with AdConfig.equals. If oldConfig is not stored, indexOf returns -1
        // and set throws before anything is written.
        int index = configList.indexOf(oldConfig);
        configList.set(index, newConfig);
        storage.put(configList);
    }

    void remove(@NonNull AdConfig config) {
        List<AdConfig> configList = get();
        configList.remove(config);
        storage.put(configList);
    }

    void add(@NonNull AdConfig config) {
        List<AdConfig> list = get();
        list.add(config);
        storage.put(list);
    }

    @NonNull
    List<AdConfig> get() {
        return storage.get();
    }
}
