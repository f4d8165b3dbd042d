/*
 * Describes a bodiless GET request to one fixed URL, with no query items, no headers and equal
 * connect and read timeouts; BeaconTask builds one for each beacon it sends.
 */
package com.smaato.sdk.core.network.trackers;

import com.smaato.sdk.core.network.NetworkRequest;
import com.smaato.sdk.core.util.Objects;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BeaconNetworkRequest implements NetworkRequest {
    private final String url;

    /**
     * Both timeouts are 30 * 1000 = 30000, and the getters below return them unchanged.
     */
    private static final int CONNECT_TIMEOUT = 30 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;


    public BeaconNetworkRequest(String url) {
        // Rejects a null URL at construction, so getUrl never returns null.
        this.url = Objects.requireNonNull(url, "Parameter url cannot be null for BeaconNetworkRequest::BeaconNetworkRequest");
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Map<String, String> getQueryItems() {
        return Collections.emptyMap();
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, List<String>> getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public byte[] getBody() {
        return null;
    }

    @Override
    public int getConnectTimeout() {
        return CONNECT_TIMEOUT;
    }

    @Override
    public int getReadTimeout() {
        return READ_TIMEOUT;
    }
}
