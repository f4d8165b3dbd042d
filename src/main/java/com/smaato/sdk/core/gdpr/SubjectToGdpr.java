/*
 * Each constant holds, in id, the string form of its value, such as "-1" for unknown.
 */
package com.smaato.sdk.core.gdpr;

/**
 * The values of IABConsent_SubjectToGDPR.
 */
public enum SubjectToGdpr {
    CMP_GDPR_ENABLED("1"),
    CMP_GDPR_DISABLED("0"),
    CMP_GDPR_UNKNOWN("-1");

    public final String id;

    SubjectToGdpr(String id) {
        this.id = id;
    }
}
