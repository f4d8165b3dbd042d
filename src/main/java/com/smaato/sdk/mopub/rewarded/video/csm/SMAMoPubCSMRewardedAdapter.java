package com.smaato.sdk.mopub.rewarded.video.csm;

import android.content.Context;
import android.util.Log;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEvent;
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEventListener;

import java.util.Map;
import java.util.Set;

/**
 * The Smaato Custom SDK adapter for MoPub Rewarded Video/Interstitial Ad.
 */
public class SMAMoPubCSMRewardedAdapter implements SMARewardedNetworkEvent {

    private static final String TAG = SMARewardedNetworkEvent.class.getSimpleName();

    private SMARewardedNetworkEventListener smaRewardedNetworkEventListener;
    /**
     * MoPubRewardedVideos is a static API keyed by ad unit id, so the id is kept for showAd and
     * isValid to look up the loaded video.
     */
    private String adUnitId;

    /**
     * Called by the Smaato SDK, when it loads a new rewarded ad.
     *
     * @param smaRewardedCustomNetworkListener the listener notified about the ad events
     * @param params                           a Map containing all the network-specific parameters that are needed to load
     *                                         an ad from the mediated network
     * @param extras                           additional data for the mediated network
     */
    @Override
    public void requestRewardedInterstitial(Context context,
                                            SMARewardedNetworkEventListener smaRewardedCustomNetworkListener,
                                            Map<String, String> params,
                                            Map<String, Object> extras) {

        smaRewardedNetworkEventListener = smaRewardedCustomNetworkListener;

        adUnitId = params.get("adUnitId");

        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, "adUnitId cannot be extracted. Please check your configuration on SPX dashboard.");
            smaRewardedCustomNetworkListener.onAdFailedToLoad();
            return;
        }

        // The listener is registered through a static call, so it is not bound to this adapter
        // instance. Callbacks are forwarded without checking their adUnitId argument.
        MoPubRewardedVideos.setRewardedVideoListener(new MoPubRewardedListener());
        MoPubRewardedVideos.loadRewardedVideo(adUnitId);
    }

    /**
     * Shows the rewarded video if one is available for the ad unit.
     */
    @Override
    public void showAd() {
        // The lambda parameter shadows the field. If no video is available, nothing is shown and
        // no callback fires.
        Objects.onNotNull(adUnitId, adUnitId -> {
            if (MoPubRewardedVideos.hasRewardedVideo(adUnitId)) {
                MoPubRewardedVideos.showRewardedVideo(adUnitId);
            }
        });
    }

    /**
     * Called when the Smaato/MoPub ad unit is being destroyed.
     */
    @Override
    public void onDestroy() {
        // Only the Smaato listener is cleared, and the MoPub registration stays in place. Later
        // MoPub events are dropped by the onNotNull guards.
        smaRewardedNetworkEventListener = null;
    }

    /**
     * Returns the name of this adapter.
     *
     * @return The name of the adapter
     */
    @Override
    public String getNetworkName() {
        return "MoPub_CSM";
    }

    /**
     * Called when the Smaato SDK wants to check if the network adapter is valid or not.
     *
     * @return true if a rewarded video is available for the ad unit
     */
    @Override
    public boolean isValid() {
        return adUnitId != null && MoPubRewardedVideos.hasRewardedVideo(adUnitId);
    }

    private class MoPubRewardedListener implements MoPubRewardedVideoListener {

        @Override
        public void onRewardedVideoLoadSuccess(String adUnitId) {
            Log.d(TAG, "MoPub rewarded ad load success.");

            Objects.onNotNull(smaRewardedNetworkEventListener, SMARewardedNetworkEventListener::onAdLoaded);
        }

        @Override
        public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
            Log.d(TAG, "MoPub rewarded ad failed to load. Error: " + errorCode.toString());

            // An expired ad is reported as a TTL expiry rather than as a load failure.
            if (errorCode == MoPubErrorCode.EXPIRED) {
                Objects.onNotNull(smaRewardedNetworkEventListener, SMARewardedNetworkEventListener::onAdTTLExpired);
            } else {
                Objects.onNotNull(smaRewardedNetworkEventListener, SMARewardedNetworkEventListener::onAdFailedToLoad);
            }
        }

        @Override
        public void onRewardedVideoStarted(String adUnitId) {
            Log.d(TAG, "MoPub rewarded ad started.");

            Objects.onNotNull(smaRewardedNetworkEventListener, SMARewardedNetworkEventListener::onAdStarted);
        }

        @Override
        public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
            Log.d(TAG, "MoPub rewarded ad playback error. Error: " + errorCode.toString());

            // A playback error comes after a successful load, so it maps to onAdError rather than
            // to onAdFailedToLoad. Expiry is still reported as a TTL expiry.
            if (errorCode == MoPubErrorCode.EXPIRED) {
                Objects.onNotNull(smaRewardedNetworkEventListener, SMARewardedNetworkEventListener::onAdTTLExpired);
            } else {
                Objects.onNotNull(smaRewardedNetworkEventListener, SMARewardedNetworkEventListener::onAdError);
            }
        }

        @Override
        public void onRewardedVideoClicked(String adUnitId) {
            Log.d(TAG, "MoPub rewarded ad clicked.");

            Objects.onNotNull(smaRewardedNetworkEventListener, SMARewardedNetworkEventListener::onAdClicked);
        }

        @Override
        public void onRewardedVideoClosed(String adUnitId) {
            Log.d(TAG, "MoPub rewarded ad closed.");

            Objects.onNotNull(smaRewardedNetworkEventListener, SMARewardedNetworkEventListener::onAdClosed);
        }

        @Override
        public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
            Log.d(TAG, "MoPub rewarded ad completed.");

            // The MoPub reward and the set of ad unit ids are not passed on, because onAdReward
            // takes no arguments.
            Objects.onNotNull(smaRewardedNetworkEventListener, SMARewardedNetworkEventListener::onAdReward);
        }
    }
}
