package com.smaato.sdk.core.ad;

import android.support.annotation.NonNull;

import com.smaato.sdk.core.util.CurrentTimeProvider;
import com.smaato.sdk.core.util.Objects;

/**
 * A class that represents ad expiration timestamp and provides ad expiration methods
 */
public class AdExpirationTimestamp {

    @NonNull
    private final CurrentTimeProvider currentTimeProvider;
    private final long expirationTimestamp;

    public AdExpirationTimestamp(long expirationTimestamp, @NonNull CurrentTimeProvider currentTimeProvider) {
        this.expirationTimestamp = expirationTimestamp;
        this.currentTimeProvider = Objects.requireNonNull(currentTimeProvider);
    }

    /**
     * Returns an exact expiration timestamp in a UTC time milliseconds.
     */
    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public boolean isExpired() {
        // An ad counts as expired at the exact expiration moment, not only after it.
        return expirationTimestamp <= currentTimeProvider.currentMillisUtc();
    }

    /**
     * @return remaining time in milliseconds until an ad is expired. 0 means that an ad has expired.
     */
    public long getRemainingTime() {
        // The raw difference goes negative once the ad has expired, so it is clamped.
        long remainingTime = expirationTimestamp - currentTimeProvider.currentMillisUtc();
        // For example, an expiration at 1000 with the current time at 1500 gives 0, not -500.
        return remainingTime > 0 ? remainingTime : 0;
    }

    @Override
    @NonNull
    public String toString() {
        return String.valueOf(expirationTimestamp);
    }
}
