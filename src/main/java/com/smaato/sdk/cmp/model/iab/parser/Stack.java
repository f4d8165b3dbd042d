package com.smaato.sdk.cmp.model.iab.parser;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A stack of the vendor list: purposes and special features shown together.
 */
public class Stack {
    private final ArrayList<Integer> purposes;
    private final ArrayList<Integer> specialFeatures;

    Stack(JSONObject json) {
        purposes = GVLParser.ints(json, "purposes");
        specialFeatures = GVLParser.ints(json, "specialFeatures");
    }

    public ArrayList<Integer> getPurposesInt() {
        return purposes;
    }

    public ArrayList<Integer> getSpecialFeatureInts() {
        return specialFeatures;
    }
}
