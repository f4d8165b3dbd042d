/*
 * Drives the Smaato adapter the way the MAX host would and checks what it reports back. Each
 * adapter is built by class name around the AppLovin SDK instance of one Robolectric activity. It
 * is then given a hand-built Parameters object and listeners that record their callbacks. The main
 * looper is idled after each load or show so that callbacks posted to it arrive before the
 * assertions run. Every test shares the static SmaatoSdk state. placement() copies the current
 * publisher id into each request, so only the last test deliberately changes the publisher.
 */
package com.smaato.sdk.adapters.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.testing.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays MAX: it loads the adapter by class name, initialises it and loads and shows its ads.
 */
@RunWith(RobolectricTestRunner.class)
public class SmaatoApplovinMediationAdapterTest {

    /**
     * setup() takes the activity through create, start and resume, so it can show a content view
     * and give the AppLovin SDK a context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The parameters MAX hands the adapter. */
    private static class Parameters implements MaxAdapterInitializationParameters, MaxAdapterResponseParameters {
        final Bundle server = new Bundle();
        final Bundle custom = new Bundle();
        final Map<String, Object> localExtras = new HashMap<>();
        /**
         * This stays null unless a test sets it, which lets the flag's default case reach the
         * adapter as null rather than false.
         */
        Boolean ageRestricted;
        String placementId;

        @Override
        public Bundle getServerParameters() {
            return server;
        }

        @Override
        public Bundle getCustomParameters() {
            return custom;
        }

        @Override
        public Map<String, Object> getLocalExtraParameters() {
            return localExtras;
        }

        @Override
        public Boolean isAgeRestrictedUser() {
            return ageRestricted;
        }

        @Override
        public boolean isTesting() {
            // This always reports test mode, whatever the test sets.
            return true;
        }

        @Override
        public String getThirdPartyAdPlacementId() {
            return placementId;
        }
    }

    /**
     * Loading by name needs a public constructor that takes an AppLovinSdk. Each call returns a
     * new adapter, so only tests that keep one instance can show what that instance loaded.
     */
    private SmaatoApplovinMediationAdapter adapter() throws Exception {
        return (SmaatoApplovinMediationAdapter) Class.forName("com.smaato.sdk.adapters.applovin.SmaatoApplovinMediationAdapter")
                .getConstructor(AppLovinSdk.class).newInstance(AppLovinSdk.getInstance(activity));
    }

    /**
     * The publisher id is read from SmaatoSdk each time this is called, so the request matches
     * whatever publisher was last initialised. The last test overwrites this key to force a
     * different one.
     */
    private static Parameters placement(String placementId) {
        Parameters parameters = new Parameters();
        parameters.custom.putString("publisher_v2", SmaatoSdk.getPublisherId());
        parameters.placementId = placementId;
        return parameters;
    }

    /**
     * Runs every task already posted to the main looper. Callbacks the SDK delivers that way would
     * otherwise not have happened when the next assertion runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initialisingHandsThePublisherAndTheUsersFlagsToTheSdk() throws Exception {
        Parameters parameters = new Parameters();
        // Initialisation reads the publisher from the server bundle, while load requests carry it
        // in the custom bundle (see placement).
        parameters.server.putString("publisher_v2", "777");
        parameters.ageRestricted = true;
        parameters.localExtras.put("is_location_collection_enabled", true);
        List<MaxAdapter.InitializationStatus> statuses = new ArrayList<>();

        // Exactly one status is expected, DOES_NOT_APPLY, and it must have arrived by the time
        // initialize returns, because no idle() follows this call.
        adapter().initialize(parameters, activity, (status, message) -> statuses.add(status));
        assertEquals("777", SmaatoSdk.getPublisherId());
        assertTrue(SmaatoSdk.getCoppa());
        assertTrue(SmaatoSdk.isGPSEnabled());
        assertEquals(Collections.singletonList(MaxAdapter.InitializationStatus.DOES_NOT_APPLY), statuses);
    }

    @Test
    public void bannerMrecAndLeaderLoadInTheirSizesAndReportTheImpression() throws Exception {
        // A new adapter, recorder and view list per format keeps each pass's calls separate, so
        // the expected list holds exactly two entries each time.
        for (MaxAdFormat format : Arrays.asList(MaxAdFormat.BANNER, MaxAdFormat.MREC, MaxAdFormat.LEADER)) {
            Recorder listener = new Recorder();
            List<View> views = new ArrayList<>();
            MaxAdViewAdapterListener host = listener.of(MaxAdViewAdapterListener.class);
            // The wrapper captures the loaded view from either onAdViewAdLoaded overload and
            // forwards every call to the recorder, so the names asserted below come from the
            // recorder.
            adapter().loadAdViewAd(placement("130626424"), format, activity, new MaxAdViewAdapterListener() {
                @Override
                public void onAdViewAdLoaded(View adView) {
                    views.add(adView);
                    host.onAdViewAdLoaded(adView);
                }

                @Override
                public void onAdViewAdLoaded(View adView, Bundle extraInfo) {
                    views.add(adView);
                    // The creative id passed with the load is expected to begin with the placement
                    // id that was requested.
                    assertTrue(extraInfo.getString("creative_id").startsWith("130626424"));
                    host.onAdViewAdLoaded(adView, extraInfo);
                }

                @Override
                public void onAdViewAdLoadFailed(MaxAdapterError error) {
                    host.onAdViewAdLoadFailed(error);
                }

                @Override
                public void onAdViewAdDisplayed() {
                    host.onAdViewAdDisplayed();
                }

                @Override
                public void onAdViewAdClicked() {
                    host.onAdViewAdClicked();
                }
            });
            // The first idle delivers the load. The view is only attached afterwards, and the
            // second idle lets the displayed callback through, so the order checked is loaded,
            // then displayed.
            idle();
            View banner = views.get(0);
            activity.setContentView(banner);
            idle();
            assertEquals(Arrays.asList("onAdViewAdLoaded", "onAdViewAdDisplayed"), listener.calls);
            float density = activity.getResources().getDisplayMetrics().density;
            // The child's layout width is the format's dp width turned into pixels and truncated
            // by the cast, e.g. 300 dp at density 1.5 gives 450 px, while 301 dp at 1.5 gives
            // 451.5, stored as 451.
            assertEquals((int) (format.getWidth() * density), ((ViewGroup) banner).getChildAt(0).getLayoutParams().width);
        }
    }

    @Test
    public void interstitialAndRewardedLoadShowAndReward() throws Exception {
        // Interstitial and rewarded share one adapter, because show must find the ad that this
        // same instance loaded.
        SmaatoApplovinMediationAdapter adapter = adapter();
        Recorder interstitial = new Recorder();
        MaxInterstitialAdapterListener interstitialListener = interstitial.of(MaxInterstitialAdapterListener.class);
        adapter.loadInterstitialAd(placement("130563103"), activity, interstitialListener);
        idle();
        adapter.showInterstitialAd(placement("130563103"), activity, interstitialListener);
        idle();
        // After a single idle the interstitial is expected to have been shown and closed, with no
        // user action in between.
        assertEquals(Arrays.asList("onInterstitialAdLoaded", "onInterstitialAdDisplayed", "onInterstitialAdHidden"), interstitial.calls);

        List<MaxReward> rewards = new ArrayList<>();
        Recorder rewarded = new Recorder();
        MaxRewardedAdapterListener recorded = rewarded.of(MaxRewardedAdapterListener.class);
        // The proxy records the reward object, because the recorder keeps only method names. It
        // then forwards every call unchanged to the recording listener.
        MaxRewardedAdapterListener rewardedListener = (MaxRewardedAdapterListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{MaxRewardedAdapterListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onUserRewarded")) {
                        rewards.add((MaxReward) args[0]);
                    }
                    return method.invoke(recorded, args);
                });
        adapter.loadRewardedAd(placement("130626426"), activity, rewardedListener);
        idle();
        adapter.showRewardedAd(placement("130626426"), activity, rewardedListener);
        idle();
        assertEquals(Arrays.asList("onRewardedAdLoaded", "onRewardedAdDisplayed", "onUserRewarded", "onRewardedAdHidden"), rewarded.calls);
        // Exactly one reward is expected, with an amount of 1.
        assertEquals(1, rewards.get(0).getAmount());
    }

    @Test
    public void aMissingPlacementOrAnAdNotLoadedFailsAndAnotherPublisherReinitialisesAndFails() throws Exception {
        List<MaxAdapterError> errors = new ArrayList<>();
        // One proxy stands in for all three listener types and keeps any callback whose first
        // argument is an error. args is null for callbacks without parameters, hence the check,
        // and every call returns null.
        Object host = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{
                MaxInterstitialAdapterListener.class, MaxAdViewAdapterListener.class, MaxRewardedAdapterListener.class}, (proxy, method, args) -> {
                    if (args != null && args[0] instanceof MaxAdapterError) {
                        errors.add((MaxAdapterError) args[0]);
                    }
                    return null;
                });
        MaxInterstitialAdapterListener listener = (MaxInterstitialAdapterListener) host;
        SmaatoApplovinMediationAdapter adapter = adapter();
        // No idle() runs before the check, so the INVALID_CONFIGURATION from an empty placement
        // and the AD_NOT_READY from showing without a loaded ad must both be reported
        // synchronously.
        adapter.loadInterstitialAd(placement(""), activity, listener);
        adapter.showInterstitialAd(placement(""), activity, listener);
        assertEquals(Arrays.asList(MaxAdapterError.INVALID_CONFIGURATION.getErrorCode(), MaxAdapterError.AD_NOT_READY.getErrorCode()),
                Arrays.asList(errors.get(0).getErrorCode(), errors.get(1).getErrorCode()));

        // Publisher 888 in both bundles differs from the one that placement() copied, and after
        // the load the SDK is expected to hold 888.
        Parameters otherPublisher = placement("130563103");
        otherPublisher.custom.putString("publisher_v2", "888");
        otherPublisher.server.putString("publisher_v2", "888");
        adapter.loadInterstitialAd(otherPublisher, activity, listener);
        idle();
        assertEquals("888", SmaatoSdk.getPublisherId());
        // The custom publisher changes to 889 and then to 890 before the banner and rewarded
        // loads. After idling, the SDK is expected to hold the last value, 890.
        otherPublisher.custom.putString("publisher_v2", "889");
        adapter.loadAdViewAd(otherPublisher, MaxAdFormat.BANNER, activity, (MaxAdViewAdapterListener) host);
        otherPublisher.custom.putString("publisher_v2", "890");
        adapter.loadRewardedAd(otherPublisher, activity, (MaxRewardedAdapterListener) host);
        idle();
        assertEquals("890", SmaatoSdk.getPublisherId());
        // Two errors came from the empty placement. The other three are expected to be
        // NOT_INITIALIZED, one for each load made under a changed publisher.
        assertEquals(5, errors.size());
        for (MaxAdapterError error : errors.subList(2, 5)) {
            assertEquals(MaxAdapterError.NOT_INITIALIZED.getErrorCode(), error.getErrorCode());
        }
    }
}
