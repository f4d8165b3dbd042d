/*
 * Describes one POST request whose URL, body, session id and connect timeout are fixed at
 * construction. Every other request property is a constant or is built from those fields, so each
 * getter returns the same values on every call. The headers announce a JSON body and carry the
 * session id.
 */
package com.smaato.sdk.ub.prebid;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.network.NetworkRequest;
import com.smaato.sdk.core.util.Objects;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * a NetworkRequest defining a POST request with the given URL
 */
public class PrebidNetworkRequest implements NetworkRequest {

    private final String url;
    private final byte[] body;
    private final int timeout;
    private final String sessionId;

    /**
     * Null url, body or sessionId is rejected here, at construction. The timeout is not checked,
     * so zero or a negative value passes straight to getConnectTimeout.
     */
    PrebidNetworkRequest(@NonNull String url, @NonNull byte[] body, @NonNull String sessionId, int timeout) {
        this.url = Objects.requireNonNull(url);
        this.body = Objects.requireNonNull(body);
        this.sessionId = Objects.requireNonNull(sessionId);
        this.timeout = timeout;
    }

    @NonNull
    @Override
    public String getUrl() {
        return url;
    }

    @NonNull
    @Override
    public Map<String, String> getQueryItems() {
        // No query items are ever sent; all data travels in the POST body.
        return Collections.emptyMap();
    }

    @NonNull
    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @NonNull
    @Override
    public Map<String, List<String>> getHeaders() {
        // A fresh map is built on every call, so a caller that changes the returned map does not
        // affect later calls.
        final Map<String, List<String>> requestHeader = new HashMap<>();
        // Formatting the constant always yields the header value "ubsdk/android/21.8.2".
        requestHeader.put("X-SMT-Client", Collections.singletonList(String.format("ubsdk/android/%s", "21.8.2")));
        requestHeader.put("Content-Type", Collections.singletonList("application/json"));
        requestHeader.put("X-SMT-SessionId", Collections.singletonList(sessionId));
        return requestHeader;
    }

    @NonNull
    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public int getConnectTimeout() {
        // Only the connect timeout comes from the constructor; the read timeout is always 30000.
        return timeout;
    }

    @Override
    public int getReadTimeout() {
        return 30000;
    }

}
