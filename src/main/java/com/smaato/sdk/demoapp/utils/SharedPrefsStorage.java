/*
 * Stores a whole list of values under one preferences key as a JSON array string, converting each
 * element through the supplied SerializerDeserializer. put replaces whatever list was stored
 * before. get rebuilds the list in the same order.
 */
package com.smaato.sdk.demoapp.utils;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedPrefsStorage<T> {

    private final SharedPreferences preferences;
    private final SerializerDeserializer<T> serializerDeserializer;
    private final String dataKey;

    /**
     * The two methods must be inverses, so that an element passed through put and then get comes
     * back equivalent.
     */
    public interface SerializerDeserializer<T> {
        JSONObject serialize(T data);
        T deserialize(JSONObject data);
    }

    public SharedPrefsStorage(SharedPreferences preferences, String dataKey, SerializerDeserializer<T> serializerDeserializer) {
        this.preferences = preferences;
        this.serializerDeserializer = serializerDeserializer;
        this.dataKey = dataKey;
    }

    /**
     * An empty list is stored as an empty JSON array, which get reads back as an empty list.
     */
    public void put(List<T> models) {
        JSONArray array = new JSONArray();

        for (int i = 0, len = models.size(); i < len; i++) {
            T model = models.get(i);
            JSONObject jsonObject = serializerDeserializer.serialize(model);
            array.put(jsonObject);
        }

        String data = array.toString();
        // commit writes synchronously on the calling thread before returning.
        preferences.edit().putString(dataKey, data).commit();
    }

    public List<T> get() {
        String data = preferences.getString(dataKey, null);
        // A key that was never written gives a new empty list, not null.
        if (data == null) {
            return new ArrayList<>();
        }

        try {
            JSONArray array = new JSONArray(data);

            List<T> result = new ArrayList<>(array.length());

            for (int i = 0, len = array.length(); i < len; i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                T d = serializerDeserializer.deserialize(jsonObject);
                result.add(d);
            }
            return result;
        } catch (JSONException e) {
            // Malformed stored text, or an element that is not an object, surfaces as an unchecked
            // exception wrapping the JSONException.
            throw new RuntimeException(e);
        }
    }
}
