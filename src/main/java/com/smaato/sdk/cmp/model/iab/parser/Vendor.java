/*
 * One vendor entry. The constructor reads scalar fields and id lists leniently from its JSON
 * object, and setData later resolves those ids into Purpose and Feature objects from a GVLParser.
 * The resolved lists start empty and stay empty until setData runs.
 */
package com.smaato.sdk.cmp.model.iab.parser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A vendor of the vendor list: the ids it declares, and once setVendorData has run, the purposes
 * and features they name.
 */
public class Vendor {
    /**
     * optInt, optString, optLong and optBoolean give 0, "" or false when a field is missing.
     */
    private final int id;
    private final String name;
    private final String policyUrl;
    private final long cookieMaxAgeSeconds;
    private final boolean cookieRefresh;
    private final boolean usesNonCookieAccess;
    /**
     * Filled through GVLParser.ints, so a missing array gives an empty list and non-numeric
     * elements become 0.
     */
    private final ArrayList<Integer> purposes;
    private final ArrayList<Integer> legIntPurposes;
    private final ArrayList<Integer> specialPurposes;
    private final ArrayList<Integer> features;
    private final ArrayList<Integer> specialFeatures;
    /**
     * Not final, because each setData call swaps in new lists.
     */
    private List<Purpose> purposeList = new ArrayList<>();
    private List<Purpose> legIntPurposeList = new ArrayList<>();
    private List<Purpose> specialPurposeList = new ArrayList<>();
    private List<Feature> featureList = new ArrayList<>();
    private List<Feature> specialFeatureList = new ArrayList<>();

    Vendor(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        policyUrl = json.optString("policyUrl");
        cookieMaxAgeSeconds = json.optLong("cookieMaxAgeSeconds");
        cookieRefresh = json.optBoolean("cookieRefresh");
        usesNonCookieAccess = json.optBoolean("usesNonCookieAccess");
        purposes = GVLParser.ints(json, "purposes");
        legIntPurposes = GVLParser.ints(json, "legIntPurposes");
        specialPurposes = GVLParser.ints(json, "specialPurposes");
        features = GVLParser.ints(json, "features");
        specialFeatures = GVLParser.ints(json, "specialFeatures");
    }

    /**
     * Resolves the declared ids into the parser's purposes and features; unknown ids are skipped.
     */
    void setData(GVLParser gvlParser) {
        // legIntPurposes resolve against the same purpose map that purposes use.
        purposeList = resolve(purposes, gvlParser.getPurposes());
        legIntPurposeList = resolve(legIntPurposes, gvlParser.getPurposes());
        specialPurposeList = resolve(specialPurposes, gvlParser.getSpecialPurposes());
        featureList = resolve(features, gvlParser.getFeatures());
        specialFeatureList = resolve(specialFeatures, gvlParser.getSpecialFeatures());
    }

    /**
     * Keeps the order of the ids and drops unknown ones but keeps duplicates: ids [1,9,1] over a
     * map holding 1 and 2 give [purpose 1, purpose 1].
     */
    private static <T> List<T> resolve(List<Integer> ids, Map<Integer, T> items) {
        List<T> result = new ArrayList<>();
        for (Integer id : ids) {
            if (items.containsKey(id)) {
                result.add(items.get(id));
            }
        }
        return result;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public long getCookieMaxAgeSeconds() {
        return cookieMaxAgeSeconds;
    }

    public boolean isCookieRefresh() {
        return cookieRefresh;
    }

    public boolean isUsesNonCookieAccess() {
        return usesNonCookieAccess;
    }

    /**
     * The id getters return the stored lists themselves, so changes made through them carry into
     * the next setData.
     */
    public ArrayList<Integer> getPurposesInt() {
        return purposes;
    }

    public ArrayList<Integer> getLegIntPurposes() {
        return legIntPurposes;
    }

    public ArrayList<Integer> getSpecialPurposes() {
        return specialPurposes;
    }

    public ArrayList<Integer> getFeatureInts() {
        return features;
    }

    /**
     * Each setData replaces these lists, so a list fetched earlier keeps the older contents.
     */
    public List<Purpose> getPurpose() {
        return purposeList;
    }

    public List<Purpose> getLegIntPurpose() {
        return legIntPurposeList;
    }

    public List<Purpose> getSpecialPurpose() {
        return specialPurposeList;
    }

    public List<Feature> getFeature() {
        return featureList;
    }

    public List<Feature> getSpecialFeature() {
        return specialFeatureList;
    }
}
