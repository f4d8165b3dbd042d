/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.ub;

import java.util.Map;

/**
 * A bid for one ad space; its metadata carries the unique id that the load then sends.
 */
public final class UBBid {
    private final Map<String, Object> metadata;

    UBBid(Map<String, Object> metadata) {
        this.metadata = metadata;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }
}
