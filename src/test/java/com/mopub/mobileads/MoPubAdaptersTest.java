/*
 * Drives the Smaato adapters through both directions of MoPub mediation under Robolectric, and
 * checks the order of listener calls that each load, show, click and invalidate produces, as a
 * Recorder captures them. Each test builds its server and local extras with the smaato and size
 * helpers and starts a load. Success cases then drain the main looper with idle before asserting.
 * Failure cases assert without idle, so their callbacks are expected to arrive synchronously
 * inside the load call. Every load except the deliberate Application-context case gets the shared
 * Activity.
 */
package com.mopub.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.smaato.sdk.adapters.mopub.banner.SMAMoPubSmaatoBannerAdapter;
import com.smaato.sdk.adapters.mopub.interstitial.SMAMoPubSmaatoInterstitialAdapter;
import com.smaato.sdk.banner.csm.SMABannerNetworkEventListener;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEventListener;
import com.smaato.sdk.mopub.banner.csm.SMAMoPubCSMBannerAdapter;
import com.smaato.sdk.mopub.interstitial.csm.SMAMoPubCSMInterstitialAdapter;
import com.smaato.sdk.mopub.rewarded.video.csm.SMAMoPubCSMRewardedAdapter;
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
import java.util.List;
import java.util.Map;

/**
 * Plays the hosts: MoPub loading the Smaato custom events (from MoPub's package, as MoPub calls
 * them), and the Smaato SDK loading the MoPub CSM adapters.
 */
@RunWith(RobolectricTestRunner.class)
public class MoPubAdaptersTest {

    /**
     * setup moves the activity through create, start and resume, so adapters that need a live
     * Activity get one. JUnit builds a fresh test instance, and so a fresh activity, for each test
     * method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs the tasks already queued on the paused main looper, so load and show callbacks posted
     * there have fired before the assertions that follow.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The spelling adspaceId, with a lower-case s, is the key the banner test expects the adapter
     * to read, since the loaded BannerView must report this id.
     */
    private static Map<String, String> smaato(String publisherId, String adSpaceId) {
        Map<String, String> server = new HashMap<>();
        server.put("publisherId", publisherId);
        server.put("adspaceId", adSpaceId);
        return server;
    }

    /**
     * The size is boxed as Integer under MoPub's keys. The banner tests expect 300x250 to be
     * accepted and 320x60 to be refused as unknown.
     */
    private static Map<String, Object> size(int width, int height) {
        Map<String, Object> local = new HashMap<>();
        local.put("com_mopub_ad_width", width);
        local.put("com_mopub_ad_height", height);
        return local;
    }

    @Test
    public void theBannerCustomEventLoadsASmaatoBannerOfTheRequestedSize() throws Exception {
        Recorder listener = new Recorder();
        List<View> banners = new java.util.ArrayList<>();
        // The proxy logs only method names, so the anonymous listener below forwards to it and
        // also keeps the loaded View for inspection.
        CustomEventBanner.CustomEventBannerListener recorded = listener.of(CustomEventBanner.CustomEventBannerListener.class);
        // Created by class name through an accessible no-arg constructor and cast to
        // CustomEventBanner. The test fails here if either stops holding.
        CustomEventBanner event = (CustomEventBanner) Class.forName("com.smaato.sdk.adapters.mopub.banner.SMAMoPubSmaatoBannerAdapter")
                .getDeclaredConstructor().newInstance();
        event.loadBanner(activity, new CustomEventBanner.CustomEventBannerListener() {
            @Override
            public void onBannerLoaded(View bannerView) {
                banners.add(bannerView);
                recorded.onBannerLoaded(bannerView);
            }

            @Override
            public void onBannerFailed(MoPubErrorCode errorCode) {
                recorded.onBannerFailed(errorCode);
            }

            @Override
            public void onBannerClicked() {
                recorded.onBannerClicked();
            }
        }, size(300, 250), smaato("1100000000", "130626424"));
        // Drains the looper so the loaded callback has run before banners.get(0).
        idle();
        // The view handed to MoPub is expected to be the Smaato BannerView itself.
        BannerView banner = (BannerView) banners.get(0);
        assertEquals("130626424", banner.getAdSpaceId());
        // The click goes to the banner's first child, and the test expects it to reach MoPub's
        // listener as onBannerClicked.
        banner.getChildAt(0).performClick();
        assertEquals(Arrays.asList("onBannerLoaded", "onBannerClicked"), listener.calls);

        // After onInvalidate, a further click must add no call, so the count stays at the two
        // recorded above.
        event.onInvalidate();
        banner.performClick();
        assertEquals(2, listener.calls.size());
    }

    @Test
    public void theBannerCustomEventRefusesMissingIdsAndMissingOrUnknownSizes() {
        List<MoPubErrorCode> errors = new java.util.ArrayList<>();
        CustomEventBanner.CustomEventBannerListener listener = new CustomEventBanner.CustomEventBannerListener() {
            @Override
            public void onBannerLoaded(View bannerView) {
            }

            @Override
            public void onBannerFailed(MoPubErrorCode errorCode) {
                errors.add(errorCode);
            }

            @Override
            public void onBannerClicked() {
            }
        };
        // Each case uses a fresh adapter, so one instance's failure cannot affect another's.
        CustomEventBanner noAdSpace = new SMAMoPubSmaatoBannerAdapter();
        // An empty ad space id counts as missing.
        noAdSpace.loadBanner(activity, listener, size(320, 50), smaato("1100000000", ""));
        CustomEventBanner unknownSize = new SMAMoPubSmaatoBannerAdapter();
        // Valid ids, but 320x60 matches no supported size.
        unknownSize.loadBanner(activity, listener, size(320, 60), smaato("1100000000", "130626424"));
        CustomEventBanner noSize = new SMAMoPubSmaatoBannerAdapter();
        // No width or height keys at all.
        noSize.loadBanner(activity, listener, new HashMap<>(), smaato("1100000000", "130626424"));
        // No idle runs, so all three refusals must happen synchronously inside loadBanner.
        assertEquals(Collections.nCopies(3, MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR), errors);
    }

    @Test
    public void theInterstitialCustomEventLoadsAndShowsASmaatoInterstitial() {
        Recorder listener = new Recorder();
        CustomEventInterstitial event = new SMAMoPubSmaatoInterstitialAdapter();
        event.loadInterstitial(activity, listener.of(CustomEventInterstitial.CustomEventInterstitialListener.class),
                new HashMap<>(), smaato("1100000000", "130563103"));
        idle();
        event.showInterstitial();
        idle();
        // The dismissal is expected without any user action, in the same drain as the show.
        assertEquals(Arrays.asList("onInterstitialLoaded", "onInterstitialShown", "onInterstitialImpression", "onInterstitialDismissed"),
                listener.calls);

        Recorder notAnActivity = new Recorder();
        CustomEventInterstitial notAnActivityEvent = new SMAMoPubSmaatoInterstitialAdapter();
        // An Application context, not an Activity, is refused with one onInterstitialFailed.
        notAnActivityEvent.loadInterstitial(RuntimeEnvironment.getApplication(),
                notAnActivity.of(CustomEventInterstitial.CustomEventInterstitialListener.class), new HashMap<>(), smaato("1", "2"));
        Recorder notLoaded = new Recorder();
        CustomEventInterstitial never = new SMAMoPubSmaatoInterstitialAdapter();
        // The empty publisher id fails the load. The later showInterstitial on this never-loaded
        // adapter must report a second onInterstitialFailed.
        never.loadInterstitial(activity, notLoaded.of(CustomEventInterstitial.CustomEventInterstitialListener.class), new HashMap<>(), smaato("", "2"));
        never.showInterstitial();
        assertEquals(Collections.singletonList("onInterstitialFailed"), notAnActivity.calls);
        assertEquals(Arrays.asList("onInterstitialFailed", "onInterstitialFailed"), notLoaded.calls);
    }

    @Test
    public void theCsmAdaptersLoadMoPubBannersInterstitialsAndRewardedVideos() {
        Recorder banner = new Recorder();
        Map<String, String> bannerParams = new HashMap<>();
        bannerParams.put("adUnitId", "mopub-banner");
        // Server parameters here are strings, unlike the Integer local extras on the MoPub side,
        // and only a height is given.
        bannerParams.put("height", "250");
        new SMAMoPubCSMBannerAdapter().requestBanner(activity, banner.of(SMABannerNetworkEventListener.class), bannerParams, new HashMap<>());

        Recorder interstitial = new Recorder();
        SMAMoPubCSMInterstitialAdapter interstitialAdapter = new SMAMoPubCSMInterstitialAdapter();
        interstitialAdapter.requestInterstitial(activity, interstitial.of(SMAInterstitialNetworkEventListener.class),
                Collections.singletonMap("adUnitId", "mopub-interstitial"), new HashMap<>());

        Recorder rewarded = new Recorder();
        SMAMoPubCSMRewardedAdapter rewardedAdapter = new SMAMoPubCSMRewardedAdapter();
        rewardedAdapter.requestRewardedInterstitial(activity, rewarded.of(SMARewardedNetworkEventListener.class),
                Collections.singletonMap("adUnitId", "mopub-rewarded"), new HashMap<>());
        // One drain completes all three loads, and isValid is checked only after it.
        idle();
        assertTrue(interstitialAdapter.isValid() && rewardedAdapter.isValid());
        // Both shows are started before a single idle drains their events.
        interstitialAdapter.showAd();
        rewardedAdapter.showAd();
        idle();

        // The banner reports only its load, since banners have no show step.
        assertEquals(Collections.singletonList("onAdLoaded"), banner.calls);
        assertEquals(Arrays.asList("onAdLoaded", "onAdOpened", "onAdClosed"), interstitial.calls);
        // onAdReward must fall between start and close.
        assertEquals(Arrays.asList("onAdLoaded", "onAdStarted", "onAdReward", "onAdClosed"), rewarded.calls);

        Recorder noAdUnit = new Recorder();
        // An empty ad unit id fails synchronously, before any idle.
        new SMAMoPubCSMInterstitialAdapter().requestInterstitial(activity, noAdUnit.of(SMAInterstitialNetworkEventListener.class),
                Collections.singletonMap("adUnitId", ""), new HashMap<>());
        assertEquals(Collections.singletonList("onAdFailedToLoad"), noAdUnit.calls);
    }
}
