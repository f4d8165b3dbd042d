/*
 * Converts an AdConfig to and from a JSONObject that holds its name and ad space id under two
 * fixed keys, in the form SharedPrefsStorage reads and writes.
 */
package com.smaato.sdk.demoapp.adconfig;

import com.smaato.sdk.demoapp.utils.SharedPrefsStorage;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigSerializerDeserializer implements SharedPrefsStorage.SerializerDeserializer<AdConfig> {

    private static final String KEY_NAME = "name";
    private static final String KEY_AD_SPACE_ID = "ad_space_id";

    @Override
    public JSONObject serialize(AdConfig model) {
        var map = new HashMap<String, Object>();
        map.put(KEY_NAME, model.name);
        map.put(KEY_AD_SPACE_ID, model.adSpaceId);
        return new JSONObject(map);
    }

    @Override
    public AdConfig deserialize(JSONObject json) {
        String name;
        String adSpaceId;
        try {
            name = json.getString(KEY_NAME);
            adSpaceId = json.getString(KEY_AD_SPACE_ID);
        } catch (JSONException e) {
            // A stored entry that lacks either key is not skipped: the checked JSONException is
            // rethrown unchecked, which ends the deserialization.
            throw new RuntimeException(e);
        }
        return new AdConfig(name, adSpaceId);
    }
}
