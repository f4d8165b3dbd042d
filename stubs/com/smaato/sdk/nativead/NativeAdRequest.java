/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.nativead;

public final class NativeAdRequest {
    private final String adSpaceId;
    private final String uniqueUBId;

    private NativeAdRequest(Builder builder) {
        adSpaceId = builder.adSpaceId;
        uniqueUBId = builder.uniqueUBId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String adSpaceId() {
        return adSpaceId;
    }

    public String uniqueUBId() {
        return uniqueUBId;
    }

    public static final class Builder {
        private String adSpaceId;
        private String uniqueUBId;
        private String mediationNetworkName;
        private String mediationNetworkSdkVersion;
        private String mediationAdapterVersion;
        private boolean shouldReturnUrlsForImageAssets;

        public Builder adSpaceId(String adSpaceId) {
            this.adSpaceId = adSpaceId;
            return this;
        }

        public Builder uniqueUBId(String uniqueUBId) {
            this.uniqueUBId = uniqueUBId;
            return this;
        }

        public Builder mediationNetworkName(String mediationNetworkName) {
            this.mediationNetworkName = mediationNetworkName;
            return this;
        }

        public Builder mediationNetworkSdkVersion(String mediationNetworkSdkVersion) {
            this.mediationNetworkSdkVersion = mediationNetworkSdkVersion;
            return this;
        }

        public Builder mediationAdapterVersion(String mediationAdapterVersion) {
            this.mediationAdapterVersion = mediationAdapterVersion;
            return this;
        }

        public Builder shouldReturnUrlsForImageAssets(boolean shouldReturnUrlsForImageAssets) {
            this.shouldReturnUrlsForImageAssets = shouldReturnUrlsForImageAssets;
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(this);
        }
    }
}
