/*
 * Robolectric tests of the unified bidding screens, each reached from the home screen's ub_ads
 * button and then one menu button, and each expected to load only after the prebid. open builds
 * whichever activity an intent names, looked up by reflection from its component class, so one
 * helper serves every screen; fromMenu chains two such hops. click drains the main looper after a
 * tap so posted callbacks have run, and lit counts an indicator as reached only at full alpha. The
 * last test skips the menus and passes an empty ad space id to reach the error path.
 */
package com.smaato.sdk.demoapp.ub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.demoapp.HomeActivity;
import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.ub.UBBannerSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UbAdsActivityTest {

    private static Activity open(Intent intent) {
        try {
            // The intent must name its component explicitly; a class that cannot be loaded fails
            // the test with an AssertionError instead of a checked exception.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Home, then the unified bidding menu, then the button given. */
    private static Activity fromMenu(int button) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ub_ads).performClick();
        Activity menu = open(shadowOf(home).getNextStartedActivity());
        menu.findViewById(button).performClick();
        return open(shadowOf(menu).getNextStartedActivity());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean lit(Activity activity, int id) {
        return activity.findViewById(id).getAlpha() == 1f;
    }

    @Test
    public void aSizeButtonOpensTheBannerScreenWhichLoadsAfterThePrebid() {
        Activity sizes = fromMenu(R.id.ub_banner);
        // The size screen offers no leaderboard button, so the lookup returns null.
        assertNull(sizes.findViewById(R.id.leader_board));
        sizes.findViewById(R.id.medium_rectangle).performClick();
        Activity show = open(shadowOf(sizes).getNextStartedActivity());

        click(show, R.id.button_load);
        assertTrue(lit(show, R.id.on_ad_loaded_view));
        // Choosing the medium rectangle must give the banner this ad space id, with automatic
        // reload disabled.
        assertEquals("139908822", ((BannerView) show.findViewById(R.id.banner_view)).getAdSpaceId());
        assertEquals(AutoReloadInterval.DISABLED, ((BannerView) show.findViewById(R.id.banner_view)).getAutoReloadInterval());
        click(show, R.id.button_show);
        assertTrue(lit(show, R.id.on_ad_impression_view));
    }

    @Test
    public void interstitialLoadsAfterThePrebidAndShows() {
        Activity show = fromMenu(R.id.ub_interstitial);
        click(show, R.id.button_load);
        assertTrue(lit(show, R.id.on_ad_loaded_view));
        click(show, R.id.button_show);
        assertTrue(lit(show, R.id.on_ad_opened_view));
        assertTrue(lit(show, R.id.on_ad_impression_view));
    }

    @Test
    public void rewardedLoadsAfterThePrebidAndRewards() {
        Activity show = fromMenu(R.id.ub_rewarded);
        click(show, R.id.button_load);
        assertTrue(lit(show, R.id.on_ad_loaded_view));
        click(show, R.id.button_show);
        assertTrue(lit(show, R.id.on_ad_reward_view));
    }

    @Test
    public void nativeLoadsAfterThePrebidIntoTheContainer() {
        Activity activity = fromMenu(R.id.ub_native);
        click(activity, R.id.activity_ub_native_load_ad_button);
        ViewGroup container = activity.findViewById(R.id.ad_container);
        // Exactly one rendered ad view is expected in the container.
        assertEquals(1, container.getChildCount());
        assertTrue(((TextView) container.findViewById(R.id.title)).getText().toString().contains("139908848"));
    }

    @Test
    public void outstreamLoadsTheBannerAfterThePrebid() {
        Activity activity = fromMenu(R.id.ub_outstream);
        click(activity, R.id.activity_ub_outstream_load_ad_button);
        BannerView banner = activity.findViewById(R.id.activity_ub_outstream_bannerview);
        assertEquals("139908827", banner.getAdSpaceId());
        // After the load the banner carries a session id; the error test below expects none.
        assertNotNull(banner.getSessionId());
    }

    @Test
    public void aPrebidErrorIsLoggedAndLoadsNothing() {
        // The home activity is built without setup and serves only as the context for the intent.
        Activity show = open(ShowUbBannerAdsActivity.createIntent(
                Robolectric.buildActivity(HomeActivity.class).get(),
                new UbBannerAdConfig("empty", "", UBBannerSize.XX_LARGE_320x50)));
        click(show, R.id.button_load);
        // ShadowLog keeps each Log call by tag, so the test can look for an entry whose message
        // starts with the prebid error prefix.
        assertTrue(ShadowLog.getLogsForTag("ShowUbBannerAdsActivity").stream()
                .anyMatch(log -> log.msg.startsWith("SmaatoSdk PreBid error")));
        assertFalse(lit(show, R.id.on_ad_loaded_view));
        assertFalse(show.findViewById(R.id.button_show).isEnabled());
        assertNull(((BannerView) show.findViewById(R.id.banner_view)).getSessionId());
    }
}
