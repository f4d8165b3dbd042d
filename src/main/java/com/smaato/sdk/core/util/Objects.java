/*
 * Null checks and hashing helpers; both requireNonNull forms return their argument, so a check can
 * sit inside an assignment.
 */
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Arrays;

public final class Objects {
    private Objects() {
    }

    public static int hash(Object... values) {
        // Order matters: hash(a, b) and hash(b, a) usually differ, and no arguments hash to 1.
        return Arrays.hashCode(values);
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Hands the value to the consumer unless it is null.
     */
    public static <T> void onNotNull(T value, Consumer<T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
