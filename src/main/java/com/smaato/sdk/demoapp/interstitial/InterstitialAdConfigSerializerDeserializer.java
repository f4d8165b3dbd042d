/*
 * Converts an AdConfig to and from a flat JSONObject with three string keys, for use by
 * SharedPrefsStorage.
 */
package com.smaato.sdk.demoapp.interstitial;

import android.support.annotation.NonNull;

import com.smaato.sdk.demoapp.AdConfig;
import com.smaato.sdk.demoapp.utils.SharedPrefsStorage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class InterstitialAdConfigSerializerDeserializer implements SharedPrefsStorage.SerializerDeserializer<AdConfig> {

    private static final String KEY_NAME = "name";
    private static final String KEY_PUBLISHER_ID = "publisher_id";
    private static final String KEY_AD_SPACE_ID = "ad_space_id";

    @NonNull
    @Override
    public JSONObject serialize(@NonNull AdConfig config) {
        // The JSON keys here must match the keys that deserialize reads. Renaming one makes
        // entries saved earlier unreadable.
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_NAME, config.name);
        map.put(KEY_PUBLISHER_ID, config.publisherId);
        map.put(KEY_AD_SPACE_ID, config.adSpaceId);
        return new JSONObject(map);
    }

    @NonNull
    @Override
    public AdConfig deserialize(@NonNull JSONObject json) {
        try {
            return new AdConfig(
                    json.getString(KEY_NAME),
                    json.getString(KEY_PUBLISHER_ID),
                    json.getString(KEY_AD_SPACE_ID)
            );
        } catch (JSONException e) {
            // A missing or non-string key causes getString to throw JSONException. It is rethrown
            // unchecked, so one bad entry fails the whole read.
            throw new RuntimeException(e);
        }
    }
}
