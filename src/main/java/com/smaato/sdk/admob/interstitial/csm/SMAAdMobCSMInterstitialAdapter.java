/*
 * Loads and shows one AdMob interstitial for the Smaato mediation layer and reports its life cycle
 * to an SMAInterstitialNetworkEventListener. requestInterstitial checks the ad unit id,
 * initializes AdMob, and writes test devices and the age and child-directed tags into the
 * process-wide RequestConfiguration. It then starts the load on the UI thread. The load callback
 * stores the ad in a field that isValid and showAd read, so showAd only presents an ad after a
 * successful load. onDestroy drops the ad and the listener, which silences later callbacks.
 */
package com.smaato.sdk.admob.interstitial.csm;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEventListener;

import java.util.ArrayList;
import java.util.Map;

public class SMAAdMobCSMInterstitialAdapter implements SMAInterstitialNetworkEvent {

    private static final String TAG = "SMAAdMobCSMInterstitialAdapter";
    /**
     * Non-null only between a successful load and either a failed load or onDestroy; showing the
     * ad does not clear it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Kept from the request because showAd can present the ad only when this context is an
     * Activity.
     */
    private Context context;
    private SMAInterstitialNetworkEventListener smaInterstitialNetworkEventListener;

    @Override
    public void requestInterstitial(Context context,
                                    SMAInterstitialNetworkEventListener smaInterstitialNetworkEventListener,
                                    Map<String, String> adNetworkSettings,
                                    Map<String, Object> adNetworkExtras) {

        this.smaInterstitialNetworkEventListener = smaInterstitialNetworkEventListener;
        this.context = context;
        String adUnitId = adNetworkSettings.get("adUnitId");

        if (TextUtils.isEmpty(adUnitId)){
            Log.e(TAG, "adUnitId cannot be extracted. Please check your configuration on SPX dashboard.");
            smaInterstitialNetworkEventListener.onAdFailedToLoad();
            return;
        }

        // Called on every request, before the configuration is read and the ad is loaded.
        MobileAds.initialize(context);
        // Runs before the request is built, so the load below uses the new test devices and tags.
        setRequestConfiguration(adNetworkExtras);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder().setRequestAgent("Smaato");
        setContentUrl(adRequestBuilder, adNetworkExtras);

        // The loaded ad or the failure comes back through createAdLoadCallback, not from this
        // call.
        Threads.runOnUi(() -> InterstitialAd.load(context, adUnitId, adRequestBuilder.build(),
                createAdLoadCallback()));
    }

    @Override
    public void showAd() {
        // A Context that is not an Activity, such as an application context, means nothing is
        // shown and only an error is logged.
        if (context instanceof Activity) {
            if (interstitialAd != null) {
                // Attached just before showing, so impression and dismissal go to the listener
                // held at show time.
                setFullScreenContentCallback(interstitialAd);
                interstitialAd.show((Activity) context);
            } else {
                Log.e("Admob Interstitial", "Cannot show interstitial ad: No ad loaded");
            }
        } else {
            Log.e("Admob Interstitial", "Cannot show interstitial ad: No Activity provided");
        }
    }


    @Override
    public void onDestroy() {
        interstitialAd = null;
        smaInterstitialNetworkEventListener = null;
    }

    @Override
    public String getNetworkName() {
        return "AdMob_CSM";
    }

    @Override
    public boolean isValid() {
        return interstitialAd != null;
    }

    private InterstitialAdLoadCallback createAdLoadCallback() {
        return new InterstitialAdLoadCallback()
        {
            @Override
            public void onAdLoaded(final InterstitialAd interstitialAd) {
                // Stored before the listener is told, so isValid already returns true inside the
                // listener's onAdLoaded.
                SMAAdMobCSMInterstitialAdapter.this.interstitialAd = interstitialAd;
                Log.d(TAG, "AdMob interstitial ad loaded.");
                Objects.onNotNull(smaInterstitialNetworkEventListener,
                        SMAInterstitialNetworkEventListener::onAdLoaded);
            }

            @Override
            public void onAdFailedToLoad(final LoadAdError error)
            {
                // The callback has no field of this name, so this clears the adapter's field. A
                // failed load discards any earlier ad, and isValid then returns false.
                interstitialAd = null;
                Log.d(TAG, "AdMob interstitial ad failed to load.");
                Objects.onNotNull(smaInterstitialNetworkEventListener,
                        SMAInterstitialNetworkEventListener::onAdFailedToLoad);
            }
        };
    }

    private void setFullScreenContentCallback(InterstitialAd interstitialAd) {
        interstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {

                    // The impression, not the opening, is reported as onAdOpened.
                    @Override
                    public void onAdImpression() {
                        Objects.onNotNull(smaInterstitialNetworkEventListener,
                                SMAInterstitialNetworkEventListener::onAdOpened);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Objects.onNotNull(smaInterstitialNetworkEventListener,
                                SMAInterstitialNetworkEventListener::onAdClosed);
                    }
                });
    }

    /**
     * Starts from the current global configuration, so other settings survive. Unlike the banner
     * path, test devices go into this shared configuration instead of the single request.
     */
    private void setRequestConfiguration(Map<String, Object> adNetworkExtras) {
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        setTestDeviceIds(builder, adNetworkExtras);
        setTagForUnderAgeOfConsent(builder, (Boolean) adNetworkExtras.get("tagForUnderAgeOfConsent"));
        setTagForChildDirectedTreatment(builder, (Boolean) adNetworkExtras.get("tagForChildDirectedTreatment"));
        MobileAds.setRequestConfiguration(builder.build());
    }

    private void setContentUrl(AdRequest.Builder builder, Map localExtrasMap) {
        Object contentUrlValue = localExtrasMap.get("contentUrl");
        String contentUrl = contentUrlValue != null ? String.valueOf(contentUrlValue) : null;
        if (!TextUtils.isEmpty(contentUrl)){
            builder.setContentUrl(contentUrl);
        }
    }

    private void setTestDeviceIds(RequestConfiguration.Builder builder, Map localExtrasMap) {
        Object testDeviceIds = localExtrasMap.get("testDevices");
        // Only an ArrayList is accepted, and its elements are passed on as the test device id list
        // without conversion, so they are expected to be strings.
        if (testDeviceIds instanceof ArrayList) {
            ArrayList<String> testDeviceIdList = (ArrayList) testDeviceIds;
            builder.setTestDeviceIds(testDeviceIdList);
        }
    }

    /**
     * Boolean.TRUE gives the TRUE constant and Boolean.FALSE the FALSE constant. An absent extra
     * gives UNSPECIFIED, which replaces whatever tag the global configuration held before.
     */
    private void setTagForUnderAgeOfConsent(RequestConfiguration.Builder builder, Boolean value) {
        if (value != null) {
            builder.setTagForUnderAgeOfConsent(Boolean.TRUE.equals(value)
                    ? RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE : RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE);
        } else {
            builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED);
        }
    }

    /**
     * The same three-way mapping as the age tag, applied to child-directed treatment.
     */
    private void setTagForChildDirectedTreatment(RequestConfiguration.Builder builder, Boolean value) {
        if (value != null) {
            builder.setTagForChildDirectedTreatment(Boolean.TRUE.equals(value)
                    ? RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE : RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE);
        } else {
            builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED);
        }
    }
}
