/*
 * Tests the AdMob mediation screens, reached from the home screen through the mediation menu. Its
 * three static helpers are also used by the other adapter tests in this package. fromMediationMenu
 * walks home to menu to the chosen screen, click clicks a view and drains the main looper, and
 * fired reads whether an event label has turned black. The banner test loads once; the
 * interstitial test loads and then shows.
 */
package com.smaato.sdk.demoapp.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.smaato.sdk.demoapp.HomeActivity;
import com.smaato.sdk.demoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobScreensTest {

    /**
     * button is a view id on the menu screen. Each hop builds the next activity from the intent
     * the previous one recorded.
     */
    static Activity fromMediationMenu(int button) throws ClassNotFoundException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mediation_ads).performClick();
        MediationAdsActivity menu = Robolectric.buildActivity(MediationAdsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // This check runs for every caller, including the AppLovin tests, so hiding or showing the
        // AdMob native entry affects all of them.
        assertEquals(View.GONE, menu.findViewById(R.id.admob_native).getVisibility());
        menu.findViewById(button).performClick();
        android.content.Intent next = shadowOf(menu).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the callbacks the click posted, so label changes are visible
        // as soon as this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean fired(Activity activity, int label) {
        // A label counts as fired only when its text colour is exactly black; any other colour
        // reads as not fired.
        return ((TextView) activity.findViewById(label)).getCurrentTextColor() == Color.BLACK;
    }

    @Test
    public void theBannerScreenLoadsAnAdMobBanner() throws Exception {
        Activity banner = fromMediationMenu(R.id.admob_banner);
        click(banner, R.id.button_load);
        assertTrue(fired(banner, R.id.label_onAdLoaded));
        assertTrue(fired(banner, R.id.label_onAdImpression));
        // The failure label must stay unmarked after a successful load.
        assertTrue(!fired(banner, R.id.label_onAdFailedToLoad));
    }

    @Test
    public void theInterstitialScreenLoadsAndShowsAnAdMobInterstitial() throws Exception {
        Activity interstitial = fromMediationMenu(R.id.admob_interstitial);
        click(interstitial, R.id.button_load);
        assertTrue(fired(interstitial, R.id.label_onAdLoaded));
        // The show button is checked only after a load, so it must be enabled by then.
        assertTrue(interstitial.findViewById(R.id.button_show).isEnabled());

        // A single show click must carry the ad through shown, impression and dismissed, with no
        // further action needed.
        click(interstitial, R.id.button_show);
        assertTrue(fired(interstitial, R.id.label_onAdShowedContent));
        assertTrue(fired(interstitial, R.id.label_onAdImpression));
        assertTrue(fired(interstitial, R.id.label_onAdDismissedContent));
    }
}
