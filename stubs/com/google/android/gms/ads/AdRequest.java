/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves and whose ad
 * service is not rebuilt: only the members the project calls. Loads answer from their input: an
 * empty ad unit id fails with ERROR_CODE_INVALID_REQUEST, any other succeeds on the main looper.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final String contentUrl;
    private final List<String> testDevices;

    private AdRequest(Builder builder) {
        contentUrl = builder.contentUrl;
        testDevices = builder.testDevices;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public List<String> getTestDevices() {
        return testDevices;
    }

    static LoadAdError invalidRequest(String adUnitId) {
        return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "No ad unit id: " + adUnitId, "com.google.android.gms.ads");
    }

    public static class Builder {
        private String contentUrl;
        private final List<String> testDevices = new ArrayList<>();

        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder addTestDevice(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tagForUnderAgeOfConsent) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean tagForChildDirectedTreatment) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
