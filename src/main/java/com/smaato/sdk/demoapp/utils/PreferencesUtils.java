/*
 * Defines preference key names for ad targeting and request options, and returns the default
 * SharedPreferences from PreferenceManager for reading and writing them.
 */
package com.smaato.sdk.demoapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesUtils {

    public static final String KEY_COPPA_COMPLIANT_ADS = "coppa_compliant_ads";
    public static final String KEY_AGE = "age";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_KEYWORDS = "keywords";
    public static final String KEY_USER_SEARCH_QUERY = "user_search_query";
    public static final String KEY_HTTPS_ONLY = "https_only";

    /**
     * Each call looks up the default preferences for the given context, so every caller sees the
     * same store.
     */
    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
