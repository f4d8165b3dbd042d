/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves and whose ad service is not
 * rebuilt: only the members the project calls. Loads answer from their input: an empty ad unit id
 * fails, any other loads a placeholder ad on the main looper.
 */
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
