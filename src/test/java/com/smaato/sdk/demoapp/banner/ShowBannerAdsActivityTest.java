/*
 * Walks from the home screen through the banner list into the show screen. The list must hold one
 * row per BannerAdSize value, with the custom-config button hidden, and row 1 must open the show
 * screen. A load lights only the loaded marker, and a show makes the banner visible and fires the
 * impression. The test then advances the main looper's clock: the default auto-reload interval
 * must bring a new session id, and after the switch turns reloading off, twice that interval must
 * leave the id unchanged.
 */
package com.smaato.sdk.demoapp.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.demoapp.HomeActivity;
import com.smaato.sdk.demoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShowBannerAdsActivityTest {

    @Test
    public void aSizeRowOpensTheShowScreenWhichLoadsShowsAndReloads() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.banner_ads).performClick();
        BannerAdsActivity list = Robolectric.buildActivity(BannerAdsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.create_custom_banner_ad_config_button).getVisibility());
        RecyclerView rows = list.findViewById(R.id.banner_recycler_view);
        assertEquals(BannerAdSize.values().length, rows.getAdapter().getItemCount());
        // RecyclerView creates row views only during layout, so measuring and laying it out at
        // 1000 by 2000 px makes the first rows exist for findViewHolderForAdapterPosition.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item).performClick();

        Intent toShow = shadowOf(list).getNextStartedActivity();
        ShowBannerAdsActivity show = Robolectric.buildActivity(ShowBannerAdsActivity.class, toShow).setup().get();
        BannerView banner = show.findViewById(R.id.banner_view);
        show.findViewById(R.id.button_load).performClick();
        // Runs the load callbacks so the event markers are set before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, show.findViewById(R.id.on_ad_loaded_view).getAlpha(), 0f);
        // The ad is loaded but not shown, so the impression marker must still be below full alpha.
        assertTrue(show.findViewById(R.id.on_ad_impression_view).getAlpha() < 1f);
        assertEquals(BannerAdsActivity.SMAATO_BANNER_AD_SPACE_ID, banner.getAdSpaceId());

        show.findViewById(R.id.button_show).performClick();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1f, show.findViewById(R.id.on_ad_impression_view).getAlpha(), 0f);

        String firstSession = banner.getSessionId();
        // Idling for exactly the default interval must trigger a reload, which shows up as a new
        // session id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AutoReloadInterval.DEFAULT.seconds));
        assertNotEquals(firstSession, banner.getSessionId());

        ((SwitchCompat) show.findViewById(R.id.switch_auto_reload)).setChecked(false);
        assertEquals(AutoReloadInterval.DISABLED, banner.getAutoReloadInterval());
        String secondSession = banner.getSessionId();
        // Twice the interval without a change shows that reloading stopped, not just that it was
        // pushed back by one period.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AutoReloadInterval.DEFAULT.seconds * 2L));
        assertEquals(secondSession, banner.getSessionId());
    }
}
