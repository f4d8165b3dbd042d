package com.smaato.sdk.core.util;

import java.util.Arrays;

public final class Objects {
    private Objects() {
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
