/*
 * Pairs a downloaded response body with the content encoding reported for it, so both travel as
 * one task result.
 */
package com.smaato.sdk.video.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.Objects;

class BodyEncodingPair {
    @NonNull
    public final byte[] responseBody;
    @Nullable
    public final String encoding;

    /**
     * The body must be non-null, but the encoding may be null when the response named none.
     */
    BodyEncodingPair(@NonNull byte[] responseBody, @Nullable String encoding) {
        this.responseBody = Objects.requireNonNull(responseBody, "Parameter responseBody cannot be null for BodyEncodingPair::new");
        this.encoding = encoding;
    }
}
