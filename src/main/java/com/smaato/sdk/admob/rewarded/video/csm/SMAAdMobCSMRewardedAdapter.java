/*
 * Adapts a Google Mobile Ads rewarded ad to the Smaato rewarded network-event contract. A request
 * checks the ad unit id and requires an Activity context. It then builds an AdRequest and a global
 * RequestConfiguration from the optional parameters and loads the ad on the UI thread. The load
 * callback stores the ad and attaches a full-screen callback. showAd later presents the stored ad
 * with the kept Activity, and each Google callback forwards to the listener saved at request time,
 * guarded against that listener being cleared by onDestroy.
 */
package com.smaato.sdk.admob.rewarded.video.csm;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEvent;
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEventListener;

import java.util.ArrayList;
import java.util.Map;

public class SMAAdMobCSMRewardedAdapter implements SMARewardedNetworkEvent {

    private static final String TAG = SMAAdMobCSMRewardedAdapter.class.getSimpleName();
    private RewardedAd rewardedAd;
    private Activity activity;
    private SMARewardedNetworkEventListener smaRewardedNetworkEventListener;

    @Override
    public void requestRewardedInterstitial(
            final Context context,
            final SMARewardedNetworkEventListener smaRewardedNetworkEventListener,
            final Map<String, String> networkParameters,
            Map<String, Object> optionalParameters) {

        // Stored before any check so that callbacks created later can reach it; the early failure
        // paths below call the parameter directly.
        this.smaRewardedNetworkEventListener = smaRewardedNetworkEventListener;
        final String adUnitId = networkParameters.get("adUnitId");
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, "adUnitId can not be extracted. Please check your configuration on SPX dashboard.");
            smaRewardedNetworkEventListener.onAdFailedToLoad();
            return;
        }

        // The Activity is kept because showAd needs one; a context that is not an Activity fails
        // the request before any load starts.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        } else {
            Log.e(TAG, "Error: Context is not an instance of Activity.");
            smaRewardedNetworkEventListener.onAdFailedToLoad();
            return;
        }

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder().setRequestAgent("Smaato");
        setContentUrl(adRequestBuilder, optionalParameters);

        // Absent keys yield null, which maps to UNSPECIFIED below; a value of any other type under
        // these keys throws ClassCastException at the cast.
        Boolean tagForUnderAgeOfConsent = ((Boolean) optionalParameters.get("tagForUnderAgeOfConsent"));
        Boolean tagForChildDirectedTreatment = ((Boolean) optionalParameters.get("tagForChildDirectedTreatment"));

        // Starts from the current global configuration so settings not touched here are kept;
        // setRequestConfiguration then replaces it for the whole process, so other MobileAds
        // requests see these flags too.
        RequestConfiguration.Builder requestConfigurationBuilder = MobileAds.getRequestConfiguration().toBuilder();
        setTagForUnderAgeOfConsent(requestConfigurationBuilder, tagForUnderAgeOfConsent);
        setTagForChildDirectedTreatment(requestConfigurationBuilder, tagForChildDirectedTreatment);
        setTestDeviceIds(requestConfigurationBuilder, optionalParameters);

        MobileAds.setRequestConfiguration(requestConfigurationBuilder.build());

        // The load is posted to the UI thread, and the request builder is built only when the
        // lambda runs.
        Threads.runOnUi(() -> RewardedAd.load(context, adUnitId,
                adRequestBuilder.build(), createRewardedAdLoadCallback()));
    }

    @Override
    public void showAd() {
        // Both are required: rewardedAd is set only by a successful load, and activity only by a
        // request that passed its checks.
        if (rewardedAd != null && activity != null) {
            rewardedAd.show(activity, createRewardedAdCallback());
        } else {
            // The message names the ad first, so when both are null it reports that the ad wasn't
            // loaded.
            final String logMessage = rewardedAd == null
                    ? "AdMob Rewarded Video ad wasn't loaded yet."
                    : "AdMob Rewarded Video cannot be shown: No activity provided";
            Log.d(TAG, logMessage);
        }
    }

    @Override
    public void onDestroy() {
        // With the listener cleared, any later Google callback becomes a no-op through
        // Objects.onNotNull.
        rewardedAd = null;
        activity = null;
        smaRewardedNetworkEventListener = null;
    }

    @Override
    public String getNetworkName() {
        return "AdMob_CSM";
    }

    @Override
    public boolean isValid() {
        // True from onAdLoaded until dismissal, a failed load or onDestroy clears the stored ad.
        return rewardedAd != null;
    }

    private void setContentUrl(AdRequest.Builder adRequestBuilder, Map<String, Object> optionalParameters) {
        Object contentUrlValue = optionalParameters.get("contentUrl");
        // Any non-null value is converted with String.valueOf, so a non-string object is passed in
        // its toString form.
        String contentURL = contentUrlValue != null ? String.valueOf(contentUrlValue) : null;
        if (!TextUtils.isEmpty(contentURL)) {
            adRequestBuilder.setContentUrl(contentURL);
        }
    }

    private void setTestDeviceIds(RequestConfiguration.Builder requestConfigurationBuilder,
            Map<String, Object> optionalParameters) {
        Object testDevices = optionalParameters.get("testDevices");
        // Only an ArrayList is accepted; other List types or arrays are ignored, and the cast does
        // not check the element type.
        if (testDevices instanceof ArrayList) {
            requestConfigurationBuilder.setTestDeviceIds((ArrayList<String>) testDevices);
        }
    }

    private void setTagForUnderAgeOfConsent(RequestConfiguration.Builder requestConfigurationBuilder,
            Boolean tagForUnderAgeOfConsent) {
        // A null flag sets UNSPECIFIED explicitly instead of leaving an earlier global value in
        // place.
        if (tagForUnderAgeOfConsent != null) {
            requestConfigurationBuilder.setTagForUnderAgeOfConsent(
                    tagForUnderAgeOfConsent
                            ? RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE
                            : RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE);
        } else {
            requestConfigurationBuilder.setTagForUnderAgeOfConsent(
                    RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED);
        }
    }

    private void setTagForChildDirectedTreatment(RequestConfiguration.Builder requestConfigurationBuilder,
            Boolean tagForChildDirectedTreatment) {
        // As with the under-age flag, null writes UNSPECIFIED rather than keeping a previous
        // global setting.
        if (tagForChildDirectedTreatment != null) {
            requestConfigurationBuilder.setTagForChildDirectedTreatment(tagForChildDirectedTreatment
                    ? RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
                    : RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE);
        } else {
            requestConfigurationBuilder.setTagForChildDirectedTreatment(
                    RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED);
        }
    }

    private RewardedAdLoadCallback createRewardedAdLoadCallback() {
        return new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // Qualified because the callback parameter shadows the field of the same name.
                SMAAdMobCSMRewardedAdapter.this.rewardedAd = rewardedAd;
                // Attached before the listener hears onAdLoaded, so impression and close events
                // are captured even if the ad is shown right away.
                rewardedAd.setFullScreenContentCallback(createFullScreenContentCallback());
                Log.d(TAG, "AdMob Rewarded Video ad loaded.");
                Objects.onNotNull(smaRewardedNetworkEventListener, SMARewardedNetworkEventListener::onAdLoaded);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No parameter shadows the name here, so this clears the outer field, discarding
                // any ad kept from an earlier load.
                rewardedAd = null;
                Log.d(TAG, String.format("AdMob Rewarded Video ad failed to load: %s ", loadAdError));
                Objects.onNotNull(smaRewardedNetworkEventListener, SMARewardedNetworkEventListener::onAdFailedToLoad);
            }
        };
    }

    private OnUserEarnedRewardListener createRewardedAdCallback() {
        // The reward item's type and amount are not forwarded; the listener only learns that a
        // reward was earned.
        return rewardItem -> {
            Log.d(TAG, "AdMob Rewarded Video ad user earned reward.");
            Objects.onNotNull(smaRewardedNetworkEventListener, SMARewardedNetworkEventListener::onAdReward);
        };
    }

    public FullScreenContentCallback createFullScreenContentCallback() {
        return new FullScreenContentCallback() {
            @Override
            public void onAdImpression() {
                Log.d(TAG, "AdMob Rewarded Video ad started.");
                Objects.onNotNull(smaRewardedNetworkEventListener, SMARewardedNetworkEventListener::onAdStarted);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the ad after close makes isValid false and makes showAd refuse to show
                // the same ad again.
                rewardedAd = null;
                Log.d(TAG, "AdMob Rewarded Video ad closed.");
                Objects.onNotNull(smaRewardedNetworkEventListener, SMARewardedNetworkEventListener::onAdClosed);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Logged without a listener callback, and the stored ad is left in place.
                Log.d(TAG, String.format("AdMob Rewarded Video ad failed to show: %s", adError));
            }
        };
    }
}
