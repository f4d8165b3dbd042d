/*
 * Builds AdExpirationTimestamp objects that all share the single CurrentTimeProvider given at
 * construction, so callers only pass the expiration time. Both the constructor and create are
 * package-private.
 */
package com.smaato.sdk.core.api;

import android.support.annotation.NonNull;

import com.smaato.sdk.core.ad.AdExpirationTimestamp;
import com.smaato.sdk.core.util.CurrentTimeProvider;
import com.smaato.sdk.core.util.Objects;

@SuppressWarnings("WeakerAccess")
public class AdExpirationTimestampFactory {

    @NonNull
    private final CurrentTimeProvider currentTimeProvider;

    AdExpirationTimestampFactory(@NonNull CurrentTimeProvider currentTimeProvider) {
        this.currentTimeProvider = Objects.requireNonNull(currentTimeProvider);
    }

    @NonNull
    final AdExpirationTimestamp create(long expirationTimestamp) {
        return new AdExpirationTimestamp(expirationTimestamp, currentTimeProvider);
    }
}
