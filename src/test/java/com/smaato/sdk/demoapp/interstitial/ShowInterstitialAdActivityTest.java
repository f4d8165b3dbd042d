/*
 * Robolectric tests that drive the interstitial demo screen through its load and show buttons and
 * check which event indicators end up lit. Each test builds the activity from the intent that
 * createIntent makes for an AdConfig with the given ad space id. It then taps buttons through
 * click, which drains the main looper so callbacks posted there have run before any assertion. An
 * indicator counts as lit only at full alpha.
 */
package com.smaato.sdk.demoapp.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.adconfig.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowInterstitialAdActivityTest {

    private static Activity start(String adSpaceId) {
        return Robolectric.buildActivity(ShowInterstitialAdActivity.class, ShowInterstitialAdActivity.createIntent(
                RuntimeEnvironment.getApplication(), new AdConfig("test", adSpaceId))).setup().get();
    }

    private static boolean lit(Activity activity, int id) {
        // Exact comparison: any alpha below 1f, such as a dimmed indicator, reads as unlit.
        return activity.findViewById(id).getAlpha() == 1f;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs every task queued on the main looper; without it the assertions would see the
        // screen before the load or show callbacks arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadEnablesShowAndShowingFiresOpenedImpressionAndClosed() {
        Activity activity = start("139908833");
        assertEquals("139908833", ((TextView) activity.findViewById(R.id.adspace_id)).getText().toString());

        click(activity, R.id.button_load);
        assertTrue(lit(activity, R.id.on_ad_loaded_view));
        assertFalse(lit(activity, R.id.on_ad_opened_view));
        assertTrue(activity.findViewById(R.id.button_show).isEnabled());

        click(activity, R.id.button_show);
        assertTrue(lit(activity, R.id.on_ad_opened_view));
        assertTrue(lit(activity, R.id.on_ad_impression_view));
        assertTrue(lit(activity, R.id.on_ad_closed_view));
        assertFalse(activity.findViewById(R.id.button_show).isEnabled());
    }

    @Test
    public void anEmptyAdSpaceIdLightsFailedToLoad() {
        // An empty ad space id is the failing input: the load must light only the failed
        // indicator, leave show disabled and put the loading-failed text in the info view.
        Activity activity = start("");

        click(activity, R.id.button_load);
        assertTrue(lit(activity, R.id.on_ad_failed_to_load_view));
        assertFalse(lit(activity, R.id.on_ad_loaded_view));
        assertFalse(activity.findViewById(R.id.button_show).isEnabled());
        assertEquals(activity.getString(R.string.interstitial_ad_loading_failed),
                ((TextView) activity.findViewById(R.id.interstitial_info_view)).getText().toString());
    }
}
