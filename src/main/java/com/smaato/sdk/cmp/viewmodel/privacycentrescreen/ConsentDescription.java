/*
 * Plain holder of four final values; it keeps Object's identity-based equals and hashCode, so
 * lists of these compare by instance.
 */
package com.smaato.sdk.cmp.viewmodel.privacycentrescreen;

public class ConsentDescription {

    public final String name;

    public final String description;

    public final String descriptionLegal;

    public final int id;

    public ConsentDescription(String name, String description, String descriptionLegal, int id) {
        this.name = name;
        this.description = description;
        this.descriptionLegal = descriptionLegal;
        this.id = id;
    }
}
