/*
 * Stand-in for the MoPub SDK, which no registry here serves and whose ad service is not rebuilt:
 * only the members the project calls. Loads answer from their input: an empty ad unit id fails
 * with MISSING_AD_UNIT_ID, any other loads a placeholder ad on the main looper.
 */
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

import java.util.Set;

/**
 * The older name of MoPubRewardedAds, with its video-named listener.
 */
public final class MoPubRewardedVideos {
    private MoPubRewardedVideos() {
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        MoPubRewardedAds.setRewardedAdListener(new MoPubRewardedAdListener() {
            @Override
            public void onRewardedAdLoadSuccess(String adUnitId) {
                listener.onRewardedVideoLoadSuccess(adUnitId);
            }

            @Override
            public void onRewardedAdLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
                listener.onRewardedVideoLoadFailure(adUnitId, errorCode);
            }

            @Override
            public void onRewardedAdStarted(String adUnitId) {
                listener.onRewardedVideoStarted(adUnitId);
            }

            @Override
            public void onRewardedAdShowError(String adUnitId, MoPubErrorCode errorCode) {
                listener.onRewardedVideoPlaybackError(adUnitId, errorCode);
            }

            @Override
            public void onRewardedAdClicked(String adUnitId) {
                listener.onRewardedVideoClicked(adUnitId);
            }

            @Override
            public void onRewardedAdClosed(String adUnitId) {
                listener.onRewardedVideoClosed(adUnitId);
            }

            @Override
            public void onRewardedAdCompleted(Set<String> adUnitIds, MoPubReward reward) {
                listener.onRewardedVideoCompleted(adUnitIds, reward);
            }
        });
    }

    public static void loadRewardedVideo(String adUnitId) {
        MoPubRewardedAds.loadRewardedAd(adUnitId);
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return MoPubRewardedAds.hasRewardedAd(adUnitId);
    }

    public static void showRewardedVideo(String adUnitId) {
        MoPubRewardedAds.showRewardedAd(adUnitId);
    }
}
