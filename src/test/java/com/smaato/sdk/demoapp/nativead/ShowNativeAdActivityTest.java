/*
 * Robolectric test that reaches the native ad screen through the home screen's button, then walks
 * it through load, show and a click on the rendered call-to-action. Progress is read from the
 * labels under ad_states: bold takes the label at the given child index and reports whether its
 * typeface has the bold bit. Index 0 turns bold on load, 1 on show and 2 on the click.
 */
package com.smaato.sdk.demoapp.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.smaato.sdk.demoapp.HomeActivity;
import com.smaato.sdk.demoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowNativeAdActivityTest {

    private static boolean bold(ShowNativeAdActivity activity, int state) {
        TextView label = (TextView) ((LinearLayout) activity.findViewById(R.id.ad_states)).getChildAt(state);
        // A label with no typeface set counts as not bold.
        return label.getTypeface() != null && (label.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    @Test
    public void loadsRendersTheAssetsAndLightsImpressionAndClick() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.native_ads).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // next activity from that intent itself.
        ShowNativeAdActivity activity = Robolectric.buildActivity(ShowNativeAdActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ViewGroup container = activity.findViewById(R.id.ad_container);

        activity.findViewById(R.id.btn_load).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bold(activity, 0));
        assertFalse(bold(activity, 1));
        // Loading alone renders nothing; the container stays empty until show.
        assertEquals(0, container.getChildCount());

        activity.findViewById(R.id.btn_show).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bold(activity, 1));
        String adSpaceId = ((TextView) activity.findViewById(R.id.adspace_id)).getText().toString();
        assertTrue(((TextView) container.findViewById(R.id.title)).getText().toString().contains(adSpaceId));
        assertTrue(((ImageView) container.findViewById(R.id.icon)).getDrawable() != null);
        assertTrue(((RatingBar) container.findViewById(R.id.rating)).getRating() > 0);

        assertFalse(bold(activity, 2));
        // No looper idle follows this click, so its state must be marked synchronously.
        container.findViewById(R.id.cta).performClick();
        assertTrue(bold(activity, 2));
        assertFalse(bold(activity, 4));
    }
}
