/*
 * Maps a value to a result that may be null.
 */
package com.smaato.sdk.core.util.fi;

import androidx.annotation.Nullable;

public interface NullableFunction<T, R> {
    @Nullable
    R apply(T value);
}
