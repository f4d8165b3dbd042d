/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.rewarded;

public interface EventListener {
    void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd);

    void onAdFailedToLoad(RewardedRequestError rewardedRequestError);

    void onAdError(RewardedInterstitialAd rewardedInterstitialAd, RewardedError rewardedError);

    void onAdClosed(RewardedInterstitialAd rewardedInterstitialAd);

    void onAdClicked(RewardedInterstitialAd rewardedInterstitialAd);

    void onAdStarted(RewardedInterstitialAd rewardedInterstitialAd);

    void onAdReward(RewardedInterstitialAd rewardedInterstitialAd);

    void onAdTTLExpired(RewardedInterstitialAd rewardedInterstitialAd);

    default void onCompanionAdImpressed(RewardedInterstitialAd rewardedInterstitialAd) {
    }

    default void onCompanionAdClicked(RewardedInterstitialAd rewardedInterstitialAd) {
    }
}
