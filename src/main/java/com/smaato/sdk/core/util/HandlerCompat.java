/*
 * Creates a Handler bound to the given looper through one static call.
 */
package com.smaato.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

public final class HandlerCompat {
    private HandlerCompat() {
    }

    public static Handler create(Looper looper) {
        return new Handler(looper);
    }
}
