package com.smaato.sdk.cmp.viewmodel.welcomescreen;

/**
 * One purpose as the welcome screen lists it: an IAB purpose or one of the publisher's own.
 */
public class PurposeSummary {
    public final String name;
    public final String description;
    public final boolean isIABPurpose;

    PurposeSummary(String name, String description, boolean isIABPurpose) {
        this.name = name;
        this.description = description;
        this.isIABPurpose = isIABPurpose;
    }
}
