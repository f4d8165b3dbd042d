/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves and whose ad service is not
 * rebuilt: only the members the project calls. Loads answer from their input: an empty ad unit id
 * fails, any other loads a placeholder ad on the main looper.
 */
package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxRewardedAdapterListener {
    void onRewardedAdLoaded();

    void onRewardedAdLoadFailed(MaxAdapterError error);

    void onRewardedAdDisplayed();

    void onRewardedAdDisplayFailed(MaxAdapterError error);

    void onRewardedAdClicked();

    void onRewardedAdHidden();

    void onUserRewarded(MaxReward reward);
}
