/*
 * Supplies a value on demand; the value may be null.
 */
package com.smaato.sdk.core.util.fi;

import androidx.annotation.Nullable;

public interface NullableSupplier<T> {
    @Nullable
    T get();
}
