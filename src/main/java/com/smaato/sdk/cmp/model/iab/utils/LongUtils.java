package com.smaato.sdk.cmp.model.iab.utils;

public class LongUtils {
    /**
     * Example: -1, with all bits set, compares greater than 1 here.
     */
    public static int compareUnsigned(long x, long y) {
        // Shifting both values by Long.MIN_VALUE makes a signed comparison yield the unsigned order
        return Long.compare(x + Long.MIN_VALUE, y + Long.MIN_VALUE);
    }
}
