/*
 * Enumerates whether LGPD applies, each constant carrying a string code, and resolves a code back
 * to its constant by a linear scan over the constants.
 */
package com.smaato.sdk.core.lgpd;

import com.smaato.sdk.core.util.Objects;

public enum SubjectToLgpd {
    LGPD_ENABLED("1"),
    LGPD_DISABLED("0"),
    LGPD_UNKNOWN("-1");

    public final String id;

    SubjectToLgpd(final String id) {
        this.id = Objects.requireNonNull(id);
    }

    public static SubjectToLgpd getValueForString(final String valueString) {
        for (SubjectToLgpd subjectToLgpd : SubjectToLgpd.values()) {
            if (subjectToLgpd.getId().equals(valueString)) {
                return subjectToLgpd;
            }
        }
        // Reached for any unmatched string, including null since equals(null) is false, so callers
        // must handle a null result.
        return null;
    }

    public final String getId() {
        return id;
    }
}
