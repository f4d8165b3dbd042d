/*
 * One purpose or special purpose entry, read leniently: a missing id becomes 0 and a missing
 * string becomes "".
 */
package com.smaato.sdk.cmp.model.iab.parser;

import org.json.JSONObject;

/**
 * A purpose or special purpose of the vendor list.
 */
public class Purpose {
    private final int id;
    private final String name;
    private final String description;
    private final String descriptionLegal;

    /**
     * The id comes from the entry's own field and can differ from the key GVLParser files it
     * under.
     */
    Purpose(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        description = json.optString("description");
        descriptionLegal = json.optString("descriptionLegal");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionLegal() {
        return descriptionLegal;
    }
}
