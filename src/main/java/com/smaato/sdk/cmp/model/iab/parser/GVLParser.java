/*
 * Parses an IAB global vendor list from JSON text in its constructor. Each section becomes a
 * LinkedHashMap keyed by the section's object keys, and then setVendorData resolves each vendor's
 * ids against the parsed purpose and feature maps. The copy constructor and setVendors change the
 * maps but do not re-resolve, so callers run setVendorData again after either.
 */
package com.smaato.sdk.cmp.model.iab.parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parses an IAB global vendor list (v2 JSON): its versions and its purposes, special purposes,
 * features, special features, stacks and vendors, each as a map from id, in the list's order.
 */
public class GVLParser {
    /** Builds one entry of a vendor list section. */
    private interface EntryParser<T> {
        /**
         * Builds one entry from its JSON object; purpose, feature, stack and vendor constructors
         * fit it.
         */
        T parse(JSONObject json);
    }

    /**
     * Read in the constructor; tcfPolicyVersion can be replaced later through its setter.
     */
    private int vendorListVersion;
    private int tcfPolicyVersion;
    private Map<Integer, Purpose> purposes;
    private Map<Integer, Purpose> specialPurposes;
    private Map<Integer, Feature> features;
    private Map<Integer, Feature> specialFeatures;
    private Map<Integer, Stack> stacks;
    private Map<Integer, Vendor> vendors;

    /**
     * @throws IllegalArgumentException when the text is not a vendor list
     */
    public GVLParser(String json) {
        try {
            JSONObject gvl = new JSONObject(json);
            // getInt throws when the field is missing or not a number, and that ends up as
            // IllegalArgumentException.
            vendorListVersion = gvl.getInt("vendorListVersion");
            tcfPolicyVersion = gvl.getInt("tcfPolicyVersion");
            // The maps must be filled before setVendorData runs, because vendors look up ids in
            // them.
            purposes = section(gvl, "purposes", Purpose::new);
            specialPurposes = section(gvl, "specialPurposes", Purpose::new);
            features = section(gvl, "features", Feature::new);
            specialFeatures = section(gvl, "specialFeatures", Feature::new);
            stacks = section(gvl, "stacks", Stack::new);
            vendors = section(gvl, "vendors", Vendor::new);
        } catch (JSONException e) {
            // The cause is kept so the JSON error stays visible.
            throw new IllegalArgumentException("Not a global vendor list", e);
        }
        // Runs only after all six sections have parsed, so every vendor resolves against complete
        // maps.
        setVendorData();
    }

    /**
     * A copy with maps of its own; the entries themselves are shared.
     */
    public GVLParser(GVLParser other) {
        // Vendor entries are shared with the other parser and keep the lists they resolved there
        // until setVendorData runs on this copy.
        vendorListVersion = other.vendorListVersion;
        tcfPolicyVersion = other.tcfPolicyVersion;
        purposes = new LinkedHashMap<>(other.purposes);
        specialPurposes = new LinkedHashMap<>(other.specialPurposes);
        features = new LinkedHashMap<>(other.features);
        specialFeatures = new LinkedHashMap<>(other.specialFeatures);
        stacks = new LinkedHashMap<>(other.stacks);
        vendors = new LinkedHashMap<>(other.vendors);
    }

    /**
     * A missing section gives an empty map. Keys come from the JSON object's keys, not from each
     * entry's own id field, and Integer.valueOf throws NumberFormatException on a key that is not
     * decimal.
     */
    private static <T> Map<Integer, T> section(JSONObject gvl, String name, EntryParser<T> parser) throws JSONException {
        Map<Integer, T> result = new LinkedHashMap<>();
        JSONObject section = gvl.optJSONObject(name);
        if (section != null) {
            for (Iterator<String> ids = section.keys(); ids.hasNext(); ) {
                String id = ids.next();
                // getJSONObject throws when an entry is not an object, and that ends up as
                // IllegalArgumentException.
                result.put(Integer.valueOf(id), parser.parse(section.getJSONObject(id)));
            }
        }
        return result;
    }

    /**
     * A missing array gives an empty list. Elements pass through optInt, so [1,"2","x"] becomes
     * [1,2,0].
     */
    static ArrayList<Integer> ints(JSONObject json, String name) {
        ArrayList<Integer> result = new ArrayList<>();
        JSONArray array = json.optJSONArray(name);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                result.add(array.optInt(i));
            }
        }
        return result;
    }

    /**
     * Resolves each vendor's ids against this list's purposes and features.
     */
    public void setVendorData() {
        // Calling it again replaces every vendor's resolved lists with fresh ones built from the
        // current maps.
        for (Vendor vendor : vendors.values()) {
            vendor.setData(this);
        }
    }

    public int getVendorListVersion() {
        return vendorListVersion;
    }

    public int getTcfPolicyVersion() {
        return tcfPolicyVersion;
    }

    public void setTcfPolicyVersion(int tcfPolicyVersion) {
        this.tcfPolicyVersion = tcfPolicyVersion;
    }

    /**
     * The getters return the live maps, so changes made through them affect this parser and the
     * next setVendorData.
     */
    public Map<Integer, Purpose> getPurposes() {
        return purposes;
    }

    public Map<Integer, Purpose> getSpecialPurposes() {
        return specialPurposes;
    }

    public Map<Integer, Feature> getFeatures() {
        return features;
    }

    public Map<Integer, Feature> getSpecialFeatures() {
        return specialFeatures;
    }

    public Map<Integer, Stack> getStacks() {
        return stacks;
    }

    public Map<Integer, Vendor> getVendors() {
        return vendors;
    }

    /**
     * Copies the given map, but the vendors in it are not re-resolved until setVendorData is
     * called.
     */
    public void setVendors(Map<Integer, Vendor> vendors) {
        this.vendors = new LinkedHashMap<>(vendors);
    }
}
