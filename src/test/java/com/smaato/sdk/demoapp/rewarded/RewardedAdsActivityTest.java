/*
 * Robolectric test of the rewarded path from the home screen: the video ads button opens the list,
 * and a tap on the first row opens the show screen. Load then show must light the loaded, started,
 * reward and closed indicators. Each started intent is taken from the shadow and built into the
 * next activity by hand.
 */
package com.smaato.sdk.demoapp.rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.smaato.sdk.demoapp.HomeActivity;
import com.smaato.sdk.demoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdsActivityTest {

    @Test
    public void homeOpensTheListWhoseRowLoadsAndShowsARewardedAd() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.video_ads).performClick();
        Intent toList = shadowOf(home).getNextStartedActivity();
        RewardedAdsActivity list = Robolectric.buildActivity(RewardedAdsActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.rewarded_recycler_view);
        // RecyclerView binds rows only during layout, so measuring and laying it out at 1000 by
        // 2000 pixels makes the holder at position 0 exist instead of being null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();

        Intent toShow = shadowOf(list).getNextStartedActivity();
        Activity show = Robolectric.buildActivity(ShowRewardedAdActivity.class, toShow).setup().get();
        show.findViewById(R.id.button_load).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A delta of 0 demands exactly full alpha.
        assertEquals(1f, show.findViewById(R.id.on_ad_loaded_view).getAlpha(), 0f);

        show.findViewById(R.id.button_show).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, show.findViewById(R.id.on_ad_started_view).getAlpha(), 0f);
        assertEquals(1f, show.findViewById(R.id.on_ad_reward_view).getAlpha(), 0f);
        assertEquals(1f, show.findViewById(R.id.on_ad_closed_view).getAlpha(), 0f);
        assertFalse(show.findViewById(R.id.button_show).isEnabled());
        // The failed-to-load indicator only has to stay below full alpha.
        assertTrue(show.findViewById(R.id.on_ad_failed_to_load_view).getAlpha() < 1f);
    }
}
