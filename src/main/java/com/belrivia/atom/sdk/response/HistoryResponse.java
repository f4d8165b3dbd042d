/*
 * Builds a history response from a JSON object, copying the optional "appCategories" array into
 * ints and wrapping the optional "averages" object in HistoryAverages; an absent key leaves its
 * field null.
 */
package com.belrivia.atom.sdk.response;

import com.belrivia.atom.sdk.models.HistoryAverages;

import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryResponse {
    private HistoryAverages averages;
    int[] appCategories;

    public HistoryResponse(JSONObject jsonObject) {

        JSONArray categories = jsonObject.optJSONArray("appCategories");

        JSONObject historyAvgJson = jsonObject.optJSONObject("averages");
        if (categories != null) {
            appCategories = new int[categories.length()];
            for (int i = 0; i < categories.length(); i++) {
                // optInt yields 0 for entries that are not numbers.
                appCategories[i] = categories.optInt(i);
            }
        }
        if(historyAvgJson !=null){
        this.averages = new HistoryAverages(historyAvgJson);
        }
    }


    public HistoryAverages getAverages() {
        return averages;
    }

}
