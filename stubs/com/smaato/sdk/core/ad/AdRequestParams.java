/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.core.ad;

/**
 * Extra request parameters; the unified bidding id ties a load to an earlier prebid.
 */
public final class AdRequestParams {
    private final String ubUniqueId;

    private AdRequestParams(String ubUniqueId) {
        this.ubUniqueId = ubUniqueId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUBUniqueId() {
        return ubUniqueId;
    }

    public static final class Builder {
        private String ubUniqueId;

        public Builder setUBUniqueId(String ubUniqueId) {
            this.ubUniqueId = ubUniqueId;
            return this;
        }

        public AdRequestParams build() {
            return new AdRequestParams(ubUniqueId);
        }
    }
}
