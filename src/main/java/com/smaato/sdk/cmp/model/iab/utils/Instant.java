/*
 * Wraps a java.util.Date as a minimal millisecond timestamp. Instances come only from ofEpochMilli
 * or from the EPOCH constant at zero milliseconds. Equality and hashing are delegated to the
 * wrapped Date.
 */
package com.smaato.sdk.cmp.model.iab.utils;

import java.util.Date;

public class Instant {
    public static final Instant EPOCH = new Instant(0);
    private final Date date;

    private Instant(long epochMilli) {
        date = new Date(epochMilli);
    }

    public static Instant ofEpochMilli(long epochMilli) {
        return new Instant(epochMilli);
    }

    public long toEpochMilli() {
        return date.getTime();
    }

    @Override
    public boolean equals(Object other) {
        // Any other type, including null, is unequal, because instanceof fails.
        if(other instanceof Instant){
            return date.equals(((Instant) other).date);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }
}
