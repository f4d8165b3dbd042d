package com.smaato.sdk.cmp.model.iab.parser;

import org.json.JSONObject;

/**
 * A feature or special feature of the vendor list; it has the same fields as a purpose.
 */
public class Feature extends Purpose {
    Feature(JSONObject json) {
        super(json);
    }
}
