/*
 * Immutable value holding configured purposes, vendors and the GVL parser that CmpRepository hands
 * to the transparency screen.
 */
package com.smaato.sdk.cmp.repository;

import com.google.auto.value.AutoValue;
import com.smaato.sdk.cmp.model.iab.parser.GVLParser;
import com.smaato.sdk.cmp.model.storage.Purposes;
import com.smaato.sdk.cmp.model.storage.Vendors;

@AutoValue
public abstract class TransparencyData {

    public abstract Purposes purposes();

    public abstract Vendors vendors();

    public abstract GVLParser gvlParser();

    /**
     * Rejects only when both are empty; either one alone being empty is accepted.
     */
    public static TransparencyData of(Purposes purposes, Vendors vendors, GVLParser gvlParser) {
        // Don't allow to initialize empty TransparencyData
        if (purposes.isEmpty() && vendors.isEmpty()) {
            throw new IllegalArgumentException("No purposes or vendors specified for display");
        }
        return new AutoValue_TransparencyData(purposes, vendors, gvlParser);
    }
}
