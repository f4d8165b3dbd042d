/*
 * Tests four MoPub screens, each built directly from its class, because each reports events in its
 * own way. The banner and interstitial screens are read through the AdMob test's label colours.
 * The rewarded screen is read through the alpha of its event views, and the native screen through
 * the bold style of the labels in its ad-state list.
 */
package com.smaato.sdk.demoapp.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.adapters.mopub.ShowMoPubRewardedVideoActivity;
import com.smaato.sdk.demoapp.adapters.mopub.ShowMopubBannerActivity;
import com.smaato.sdk.demoapp.adapters.mopub.ShowMopubInterstitialActivity;
import com.smaato.sdk.demoapp.adapters.mopub.ShowMopubNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The MoPub screens have no route in the app; they are started by explicit intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MoPubScreensTest {

    /**
     * state is a child index inside ad_states. Only the BOLD bit of the typeface style is tested,
     * so a bold-italic label also counts as bold.
     */
    private static boolean bold(Activity activity, int state) {
        TextView label = (TextView) ((LinearLayout) activity.findViewById(R.id.ad_states)).getChildAt(state);
        return (label.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    @Test
    public void bannerAndInterstitialScreensLoadAndShow() {
        Activity banner = Robolectric.buildActivity(ShowMopubBannerActivity.class).setup().get();
        AdMobScreensTest.click(banner, R.id.button_load);
        assertTrue(AdMobScreensTest.fired(banner, R.id.label_onAdLoaded));
        ((ViewGroup) banner.findViewById(R.id.adView)).getChildAt(0).performClick();
        // No looper idle follows this click, so the clicked label has to be set synchronously.
        assertTrue(AdMobScreensTest.fired(banner, R.id.label_onAdClicked));

        Activity interstitial = Robolectric.buildActivity(ShowMopubInterstitialActivity.class).setup().get();
        AdMobScreensTest.click(interstitial, R.id.button_load);
        // The show button becomes enabled only once the load has finished.
        assertTrue(interstitial.findViewById(R.id.button_show).isEnabled());
        AdMobScreensTest.click(interstitial, R.id.button_show);
        assertTrue(AdMobScreensTest.fired(interstitial, R.id.label_onAdImpression));
        assertTrue(AdMobScreensTest.fired(interstitial, R.id.label_onAdDismissed));
    }

    @Test
    public void theRewardedScreenLoadsShowsAndCompletes() {
        Activity rewarded = Robolectric.buildActivity(ShowMoPubRewardedVideoActivity.class).setup().get();
        AdMobScreensTest.click(rewarded, R.id.button_load);
        AdMobScreensTest.click(rewarded, R.id.button_show);
        // A fired event shows as full alpha. The playback-error view must stay below 1 because
        // playback succeeded.
        assertEquals(1f, rewarded.findViewById(R.id.on_ad_started_view).getAlpha(), 0f);
        assertEquals(1f, rewarded.findViewById(R.id.on_ad_completed_view).getAlpha(), 0f);
        assertEquals(1f, rewarded.findViewById(R.id.on_ad_closed_view).getAlpha(), 0f);
        assertTrue(rewarded.findViewById(R.id.on_ad_playback_error_view).getAlpha() < 1f);
    }

    @Test
    public void theNativeScreenRendersTheAdWithTheSmaatoRenderer() {
        Activity nativeScreen = Robolectric.buildActivity(ShowMopubNativeActivity.class).setup().get();
        // One button both loads and shows the native ad.
        AdMobScreensTest.click(nativeScreen, R.id.btn_load_and_show);
        // States 0 and 1 are bold after load and show; state 2 becomes bold only after the
        // call-to-action click below.
        assertTrue(bold(nativeScreen, 0));
        assertTrue(bold(nativeScreen, 1));
        ViewGroup container = nativeScreen.findViewById(R.id.ad_container);
        assertTrue(((TextView) container.findViewById(R.id.title)).getText().toString().contains("YOUR_NATIVE_AD_UNIT_ID"));
        container.findViewById(R.id.cta).performClick();
        // The click's effect is posted, so the looper must be drained before state 2 is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bold(nativeScreen, 2));
    }
}
