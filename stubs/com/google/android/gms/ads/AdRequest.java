/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves and whose ad
 * service is not rebuilt: only the members the project calls. Loads answer from their input: an
 * empty ad unit id fails with ERROR_CODE_INVALID_REQUEST, any other succeeds on the main looper.
 */
package com.google.android.gms.ads;

/**
 * A request's targeting; the stand-in's loads answer from the ad unit id alone.
 */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    static LoadAdError invalidRequest(String adUnitId) {
        return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "No ad unit id: " + adUnitId, "com.google.android.gms.ads");
    }

    public static class Builder {
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            return this;
        }

        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tagForUnderAgeOfConsent) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean tagForChildDirectedTreatment) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
