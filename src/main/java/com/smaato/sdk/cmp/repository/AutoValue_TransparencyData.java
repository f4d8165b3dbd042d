/*
 * Holds one immutable set of purposes, vendors and a GVLParser. The constructor rejects a null for
 * each part, and equality and hashing combine all three parts.
 */
package com.smaato.sdk.cmp.repository;

import com.smaato.sdk.cmp.model.iab.parser.GVLParser;
import com.smaato.sdk.cmp.model.storage.Purposes;
import com.smaato.sdk.cmp.model.storage.Vendors;

final class AutoValue_TransparencyData extends TransparencyData {

    private final Purposes purposes;
    private final Vendors vendors;
    private final GVLParser gvlParser;

    /**
     * Each argument is checked before it is stored. A null stops construction with a
     * NullPointerException naming that argument, so every accessor and the equals and hashCode
     * methods can use the fields without null checks.
     */
    AutoValue_TransparencyData(
            Purposes purposes,
            Vendors vendors,
            GVLParser gvlParser) {
        if (purposes == null) {
            throw new NullPointerException("Null purposes");
        }
        this.purposes = purposes;
        if (vendors == null) {
            throw new NullPointerException("Null vendors");
        }
        this.vendors = vendors;
        if (gvlParser == null) {
            throw new NullPointerException("Null gvlParser");
        }
        this.gvlParser = gvlParser;
    }

    @Override
    public Purposes purposes() {
        return purposes;
    }

    @Override
    public Vendors vendors() {
        return vendors;
    }

    @Override
    public GVLParser gvlParser() {
        return gvlParser;
    }

    @Override
    public String toString() {
        return "TransparencyData{"
                + "purposes=" + purposes + ", "
                + "vendors=" + vendors + ", "
                + "gvlParser=" + gvlParser
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TransparencyData counts as a match, not only this class. It is read through its
        // accessors, and the first part that differs ends the comparison.
        if (o instanceof TransparencyData) {
            TransparencyData that = (TransparencyData) o;
            return (this.purposes.equals(that.purposes()))
                    && (this.vendors.equals(that.vendors()))
                    && (this.gvlParser.equals(that.gvlParser()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one part's hash. Overflow wraps
        // silently in int arithmetic, so the order of parts changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.purposes.hashCode();
        h$ *= 1000003;
        h$ ^= this.vendors.hashCode();
        h$ *= 1000003;
        h$ ^= this.gvlParser.hashCode();
        return h$;
    }

}
