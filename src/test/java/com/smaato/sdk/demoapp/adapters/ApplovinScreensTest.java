/*
 * Tests the AppLovin banner, MREC and interstitial screens, reached through the AdMob test's menu
 * helpers. These screens are checked by the child views in their ad containers and by callback
 * messages counted in Robolectric's captured log.
 */
package com.smaato.sdk.demoapp.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.smaato.sdk.demoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApplovinScreensTest {

    /**
     * Counts captured log entries whose message equals the given text exactly, trailing period
     * included. Entries build up over the whole test, so the counts are cumulative.
     */
    private static long logged(String message) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void theBannerScreenLoadsTheBannerOrTheMrecItWasOpenedFor() throws Exception {
        Activity banner = AdMobScreensTest.fromMediationMenu(R.id.applovin_banner);
        AdMobScreensTest.click(banner, R.id.activity_applovin_banner_load_button);
        // One layout serves both entries: opened for the banner, only the banner container gets a
        // child and the MREC container stays empty.
        assertEquals(1, ((ViewGroup) banner.findViewById(R.id.activity_applovin_banner_maxAdView)).getChildCount());
        assertEquals(0, ((ViewGroup) banner.findViewById(R.id.activity_applovin_banner_mrec_maxAdView)).getChildCount());

        Activity mrec = AdMobScreensTest.fromMediationMenu(R.id.applovin_banner_mrec);
        AdMobScreensTest.click(mrec, R.id.activity_applovin_banner_load_button);
        assertEquals(1, ((ViewGroup) mrec.findViewById(R.id.activity_applovin_banner_mrec_maxAdView)).getChildCount());
        // The banner load and the MREC load each log the message once, giving 2.
        assertEquals(2, logged("onAdLoaded."));
    }

    @Test
    public void theInterstitialScreenLoadsAndShowsTheInterstitial() throws Exception {
        Activity interstitial = AdMobScreensTest.fromMediationMenu(R.id.applovin_interstitial);
        AdMobScreensTest.click(interstitial, R.id.activity_applovin_interstitial_load_button);
        // A single load click must produce one loaded, one displayed and one hidden message, so
        // the screen shows and closes the ad without another click.
        assertTrue(logged("onAdLoaded.") == 1 && logged("onAdDisplayed.") == 1 && logged("onAdHidden.") == 1);
    }
}
