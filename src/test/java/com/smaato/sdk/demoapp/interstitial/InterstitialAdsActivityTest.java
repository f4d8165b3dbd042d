/*
 * Tests the interstitial list screen end to end. A custom config is created, edited and deleted
 * through the real editor screen, and each result is handed back to the list. A storage object
 * opened under the list's storage name checks what was saved. The built-in row at position 0 has
 * its edit and delete controls hidden and opens the show screen. The older create screen enables
 * saving only when all three fields are filled. open, row and edit are the shared steps: build an
 * activity from an intent and drain the looper, lay out the list to reach a row, and fill the
 * editor and return its result.
 */
package com.smaato.sdk.demoapp.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.smaato.sdk.demoapp.HomeActivity;
import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.adconfig.AdConfig;
import com.smaato.sdk.demoapp.adconfig.AdConfigStorage;
import com.smaato.sdk.demoapp.adconfig.CreateAdConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsActivityTest {

    /**
     * A ClassNotFoundException is rethrown as an AssertionError, so a bad intent fails the test
     * and callers need not declare the checked exception.
     */
    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Drains the main looper so that work the new screen posts during setup has run before
            // it is returned.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The list is laid out on every call, so view holders reflect the adapter's latest data after
     * an edit or delete.
     */
    private static RecyclerView.ViewHolder row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.interstitial_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Fills the real editor screen the list opened and hands its result back to the list. */
    private static void edit(ShadowActivity list, String name, String adSpaceId) {
        // Takes the for-result start the list recorded, so the editor's result can be routed back
        // to the same intent.
        Intent toEditor = list.getNextStartedActivityForResult().intent;
        CreateAdConfigActivity editor = (CreateAdConfigActivity) open(toEditor);
        ((EditText) editor.findViewById(R.id.name)).setText(name);
        ((EditText) editor.findViewById(R.id.adspace_id)).setText(adSpaceId);
        // Saves through the action-bar menu item; the editor must then be finishing.
        shadowOf(editor).clickMenuItem(R.id.save);
        assertTrue(editor.isFinishing());
        // Hands the editor's own result code and data to the list; the storage checks after each
        // edit expect the list to have saved the change.
        list.receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void createsEditsAndDeletesConfigsThatStayStored() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.interstitial_ads).performClick();
        Activity activity = open(shadowOf(home).getNextStartedActivity());
        ShadowActivity list = shadowOf(activity);
        // Uses the same storage name as the list, so the test reads exactly what the list stored.
        AdConfigStorage storage = new AdConfigStorage(activity, "interstitial_ad_config_storage");

        activity.findViewById(R.id.create_interstitial_ad_config_button).performClick();
        // The name is stored trimmed: " mine " becomes "mine".
        edit(list, " mine ", "123");
        assertEquals(Collections.singletonList(new AdConfig("mine", "123")), storage.get());
        // Position 1 holds the first custom config because position 0 is the built-in row.
        assertEquals("mine", ((TextView) row(activity, 1).itemView.findViewById(R.id.item)).getText().toString());

        row(activity, 1).itemView.findViewById(R.id.edit).performClick();
        // Editing replaces the same config, so storage still holds a single entry, now with "456".
        edit(list, "mine", "456");
        assertEquals(Collections.singletonList(new AdConfig("mine", "456")), storage.get());

        row(activity, 1).itemView.findViewById(R.id.delete).performClick();
        assertTrue(storage.get().isEmpty());
        // After the delete, only the built-in row is left in the list, so the count is 1.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.interstitial_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theBuiltInRowCanNeitherBeEditedNorDeletedAndOpensTheShowScreen() {
        // createIntent is given an activity that was built but never set up as its context, along
        // with the built-in ad space id.
        Activity activity = open(InterstitialAdsActivity.createIntent(
                Robolectric.buildActivity(HomeActivity.class).get(), HomeActivity.SMAATO_INTERSTITIAL_AD_SPACE_ID));
        RecyclerView.ViewHolder builtIn = row(activity, 0);
        // isShown is false when the view or any ancestor is not visible.
        assertFalse(builtIn.itemView.findViewById(R.id.edit).isShown());
        assertFalse(builtIn.itemView.findViewById(R.id.delete).isShown());

        builtIn.itemView.findViewById(R.id.item).performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowInterstitialAdActivity.class.getName(), show.getComponent().getClassName());
    }

    @Test
    public void theOldCreateScreenSavesOnlyWhenEveryFieldIsFilled() {
        CreateInterstitialAdConfigActivity editor = Robolectric.buildActivity(CreateInterstitialAdConfigActivity.class).setup().get();
        ((EditText) editor.findViewById(R.id.name)).setText("old");
        ((EditText) editor.findViewById(R.id.adspace_id)).setText("42");
        // Drains the looper so the menu state reflects the typed text; with the publisher id still
        // empty, save must be disabled.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar actionBar = editor.findViewById(androidx.appcompat.R.id.action_bar);
        assertFalse(actionBar.getMenu().findItem(R.id.save).isEnabled());

        ((EditText) editor.findViewById(R.id.publisher_id)).setText(" 7 ");
        shadowOf(editor).clickMenuItem(R.id.save);
        com.smaato.sdk.demoapp.AdConfig saved = shadowOf(editor).getResultIntent()
                .getParcelableExtra(CreateInterstitialAdConfigActivity.NEW_CONFIG);
        // The expected config is ("old", "7", "42"), so the spaces around the publisher id are
        // trimmed before the config is built.
        assertEquals(new com.smaato.sdk.demoapp.AdConfig("old", "7", "42"), saved);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }
}
