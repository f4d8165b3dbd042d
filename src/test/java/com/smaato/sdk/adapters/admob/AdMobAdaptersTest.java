/*
 * Drives the Smaato AdMob adapters in both mediation directions under Robolectric. The Smaato
 * custom events report to AdMob's MediationAdLoadCallback, which Host plays. The AdMob CSM
 * adapters report to Smaato network listeners, each of them a Recorder proxy. Custom-event
 * parameters travel as a JSON string inside a Bundle built by serverParameter. After each load or
 * show the main looper is drained with idle, and the recorded callback names are compared in
 * order. Tests also read global state back: SmaatoSdk's publisher id and the MobileAds request
 * configuration.
 */
package com.smaato.sdk.adapters.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.smaato.sdk.adapters.admob.interstitial.SMAAdMobSmaatoInterstitialAdapter;
import com.smaato.sdk.adapters.admob.nativead.SMAAdMobSmaatoNativeAdapter;
import com.smaato.sdk.admob.banner.csm.SMAAdMobCSMBannerAdapter;
import com.smaato.sdk.admob.interstitial.csm.SMAAdMobCSMInterstitialAdapter;
import com.smaato.sdk.admob.rewarded.video.csm.SMAAdMobCSMRewardedAdapter;
import com.smaato.sdk.banner.csm.SMABannerNetworkEventListener;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEventListener;
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEventListener;
import com.smaato.sdk.testing.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the hosts: AdMob loading the Smaato custom events, and the Smaato SDK loading the AdMob
 * CSM adapters, each by class name.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMobAdaptersTest {

    /**
     * One resumed Activity per test instance, shared by every load and show in that test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs the tasks already queued on the paused main looper, so callbacks posted by loads and
     * shows have fired before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * AdMob hands a custom event a single server-parameter string under this key. The adapters are
     * expected to parse it as JSON holding publisherId and adSpaceId.
     */
    private Bundle serverParameter(String json) {
        Bundle bundle = new Bundle();
        bundle.putString(MediationAdConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD, json);
        return bundle;
    }

    /** AdMob's side of a load: records the failure, or the ad and the events reported on it. */
    private static class Host<A> implements MediationAdLoadCallback<A, Object> {
        /**
         * Names of the callbacks the adapter calls on the object that onSuccess returned.
         */
        final Recorder events = new Recorder();
        /**
         * Set only by onSuccess, and left null when the load fails.
         */
        A ad;
        /**
         * Set only by onFailure, and left null when the load succeeds.
         */
        AdError error;

        @Override
        public Object onSuccess(A ad) {
            this.ad = ad;
            // One proxy implements both the interstitial and the native callback interfaces, so
            // the same Host serves either ad type.
            return events.of(MediationInterstitialAdCallback.class, MediationNativeAdCallback.class);
        }

        @Override
        public void onFailure(AdError adError) {
            error = adError;
        }
    }

    /**
     * The raw cast below lets Host, typed with Object as its callback type, be passed where
     * AdMob's interstitial load callback type is declared.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Host<MediationInterstitialAd> loadInterstitial(String parameter) throws Exception {
        Host<MediationInterstitialAd> host = new Host<>();
        // Created by class name, as AdMob creates custom events, so a missing accessible no-arg
        // constructor fails here.
        Object adapter = Class.forName("com.smaato.sdk.adapters.admob.interstitial.SMAAdMobSmaatoInterstitialAdapter")
                .getDeclaredConstructor().newInstance();
        ((SMAAdMobSmaatoInterstitialAdapter) adapter).loadInterstitialAd(
                new MediationInterstitialAdConfiguration(activity, serverParameter(parameter)), (MediationAdLoadCallback) host);
        // Drains before returning, so callers find host.ad or host.error already set.
        idle();
        return host;
    }

    @Test
    public void theInterstitialCustomEventLoadsAndShowsASmaatoInterstitial() throws Exception {
        // Uses the publisher id the SDK already holds. The other interstitial test shows that a
        // load with a different id initialises the SDK and fails.
        String parameter = "{\"publisherId\":\"" + SmaatoSdk.getPublisherId() + "\",\"adSpaceId\":\"130563103\"}";
        Host<MediationInterstitialAd> host = loadInterstitial(parameter);
        assertNotNull(host.ad);

        // After one drain the test expects open, impression and close in that order, with no user
        // dismissal.
        host.ad.showAd(activity);
        idle();
        assertEquals(Arrays.asList("onAdOpened", "reportAdImpression", "onAdClosed"), host.events.calls);
    }

    @Test
    public void theInterstitialCustomEventInitialisesTheSdkFirstAndRefusesAMissingAdSpace() throws Exception {
        // A publisher id unlike the current one is expected to initialise the SDK with 1234 first.
        // That same load still reports ERROR_CODE_INVALID_REQUEST and no ad.
        Host<MediationInterstitialAd> first = loadInterstitial("{\"publisherId\":\"1234\",\"adSpaceId\":\"130563103\"}");
        assertEquals("1234", SmaatoSdk.getPublisherId());
        assertTrue(first.ad == null && first.error.getCode() == AdRequest.ERROR_CODE_INVALID_REQUEST);

        // The JSON lacks the adSpaceId key entirely.
        Host<MediationInterstitialAd> noAdSpace = loadInterstitial("{\"publisherId\":\"1234\"}");
        assertEquals(AdRequest.ERROR_CODE_INVALID_REQUEST, noAdSpace.error.getCode());

        // An empty adSpaceId counts as missing too.
        Host<MediationInterstitialAd> emptyAdSpace = loadInterstitial("{\"publisherId\":\"1234\",\"adSpaceId\":\"\"}");
        assertEquals(AdRequest.ERROR_CODE_INVALID_REQUEST, emptyAdSpace.error.getCode());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void theNativeCustomEventMapsTheAssetsAndReportsImpressionAndClick() {
        Host<UnifiedNativeAdMapper> host = new Host<>();
        new SMAAdMobSmaatoNativeAdapter().loadNativeAd(new MediationNativeAdConfiguration(activity,
                serverParameter("{\"publisherId\":\"" + SmaatoSdk.getPublisherId() + "\",\"adSpaceId\":\"130626428\"}"),
                new NativeAdOptions(false)), (MediationAdLoadCallback) host);
        idle();
        UnifiedNativeAdMapper mapper = host.ad;
        // The headline is expected to contain the ad space id, and the icon already has a drawable
        // when the load reports success.
        assertTrue(mapper.getHeadline().contains("130626428"));
        assertNotNull(mapper.getIcon().getDrawable());

        FrameLayout container = new FrameLayout(activity);
        View cta = new View(activity);
        container.addView(cta);
        Map<String, View> clickable = new HashMap<>();
        clickable.put("cta", cta);
        // cta is the only clickable asset, and no views are marked non-clickable.
        mapper.trackViews(container, clickable, Collections.emptyMap());
        // The container is attached to the activity only after trackViews. The following drain
        // lets the impression be reported before the click.
        activity.setContentView(container);
        idle();
        cta.performClick();
        assertEquals(Arrays.asList("reportAdImpression", "reportAdClicked"), host.events.calls);

        // The static onDestroy must cut tracked views off from AdMob, so the later click records
        // nothing and the count stays at two.
        SMAAdMobAdapter.onDestroy();
        cta.performClick();
        assertEquals(2, host.events.calls.size());
    }

    @Test
    public void theCsmBannerAdapterLoadsAnAdMobBannerAndSetsTheTags() {
        Recorder listener = new Recorder();
        SMAAdMobCSMBannerAdapter adapter = new SMAAdMobCSMBannerAdapter();
        Map<String, String> server = new HashMap<>();
        server.put("adUnitId", "ca-app-pub-banner");
        server.put("width", "320");
        server.put("height", "50");
        Map<String, Object> extras = new HashMap<>();
        // Only child-directed treatment is requested here.
        extras.put("tagForChildDirectedTreatment", true);
        adapter.requestBanner(activity, listener.of(SMABannerNetworkEventListener.class), server, extras);
        idle();
        assertEquals(Collections.singletonList("onAdLoaded"), listener.calls);
        // The extra is expected to land in the global MobileAds request configuration, while the
        // under-age tag stays unspecified.
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE, MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
        assertEquals(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED, MobileAds.getRequestConfiguration().getTagForUnderAgeOfConsent());

        Recorder noSize = new Recorder();
        // Only width remains in the same map, and this must be refused synchronously, before any
        // idle.
        server.remove("height");
        new SMAAdMobCSMBannerAdapter().requestBanner(activity, noSize.of(SMABannerNetworkEventListener.class), server, extras);
        assertEquals(Collections.singletonList("onAdFailedToLoad"), noSize.calls);
    }

    @Test
    public void theCsmInterstitialAdapterLoadsAndShowsAnAdMobInterstitial() {
        Recorder listener = new Recorder();
        SMAAdMobCSMInterstitialAdapter adapter = new SMAAdMobCSMInterstitialAdapter();
        adapter.requestInterstitial(activity, listener.of(SMAInterstitialNetworkEventListener.class),
                Collections.singletonMap("adUnitId", "ca-app-pub-interstitial"), new HashMap<>());
        idle();
        // isValid is true between a completed load and onDestroy, and the test checks both sides.
        assertTrue(adapter.isValid());
        adapter.showAd();
        idle();
        assertEquals(Arrays.asList("onAdLoaded", "onAdOpened", "onAdClosed"), listener.calls);

        adapter.onDestroy();
        assertTrue(!adapter.isValid());
    }

    @Test
    public void theCsmRewardedAdapterNeedsAnActivityAndRewards() {
        Recorder noActivity = new Recorder();
        // An Application context is refused at once, with no idle run.
        new SMAAdMobCSMRewardedAdapter().requestRewardedInterstitial(RuntimeEnvironment.getApplication(),
                noActivity.of(SMARewardedNetworkEventListener.class), Collections.singletonMap("adUnitId", "ca-app-pub-rewarded"), new HashMap<>());
        assertEquals(Collections.singletonList("onAdFailedToLoad"), noActivity.calls);

        Recorder listener = new Recorder();
        SMAAdMobCSMRewardedAdapter adapter = new SMAAdMobCSMRewardedAdapter();
        adapter.requestRewardedInterstitial(activity, listener.of(SMARewardedNetworkEventListener.class),
                Collections.singletonMap("adUnitId", "ca-app-pub-rewarded"), new HashMap<>());
        idle();
        adapter.showAd();
        idle();
        // The reward must come after start and before close.
        assertEquals(Arrays.asList("onAdLoaded", "onAdStarted", "onAdReward", "onAdClosed"), listener.calls);
    }
}
