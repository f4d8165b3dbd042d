/*
 * Drives the consent screens under Robolectric much as a user would. It opens each activity, lays
 * out its lists, finds rows by their text, clicks switches and buttons, and then reads what was
 * saved to the IAB preferences. settle() waits for the tool's background work and the main looper
 * after opening a screen and after each accept, reject or save. The preferences persist across
 * activities within a test, so a screen opened later starts from the earlier result, and a
 * cancelled screen must leave them as they were.
 */
package com.smaato.sdk.cmp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iabtcf.decoder.TCString;
import com.smaato.sdk.cmp.R;
import com.smaato.sdk.core.util.Threads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConsentScreensTest {

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Waits for the tool's background work, then runs what it posted to the main thread. */
    public static void settle() throws InterruptedException {
        // A countdown posted to the background thread proves that thread has run a task. The test
        // fails if that takes longer than 30 seconds. The main looper is then idled so anything
        // posted back to it runs.
        CountDownLatch done = new CountDownLatch(1);
        Threads.runOnBackgroundThread(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() creates, starts and resumes the activity. settle() then lets its loading finish
     * before the test reads its views.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Unspecified measure specs and fixed 1000 by 10000 bounds make the list create holders
        // for its rows. Rows that fall outside these bounds have no holder, and row() skips them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list;
    }

    /** The row of the list whose text view with the given id shows the text. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int textId, String text) {
        // Positions without a laid-out holder are skipped. If no row shows the text, the test
        // fails with an AssertionError.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView view = holder == null ? null : holder.itemView.findViewById(textId);
            if (view != null && text.equals(view.getText().toString())) {
                return holder;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void theWelcomeScreenListsThePurposesAndAcceptsOrRejectsAll() throws Exception {
        CmpWelcomeScreenActivity welcome = open(CmpWelcomeScreenActivity.class, null);
        // the description, the ten purposes the vendors use, and the IAB explanation
        RecyclerView purposes = list(welcome, R.id.purposeRecyclerView);
        assertEquals(12, purposes.getAdapter().getItemCount());
        // a holder expanded for one purpose and bound again for another shows that one collapsed
        RecyclerView.ViewHolder expanded = row(purposes, R.id.purpose, "Store and/or access information on a device");
        expanded.itemView.findViewById(R.id.purpose_layout).performClick();
        ((RecyclerView.Adapter) purposes.getAdapter()).bindViewHolder(expanded, 2);
        assertEquals(View.GONE, expanded.itemView.findViewById(R.id.description_layout).getVisibility());

        welcome.findViewById(R.id.btnAcceptAll).performClick();
        // The activity is already finishing when the click returns. settle() then lets the saved
        // consent reach the preferences.
        assertTrue(welcome.isFinishing());
        settle();
        assertEquals("1111110010", prefs.getString("IABTCF_PurposeConsents", null));

        CmpWelcomeScreenActivity again = open(CmpWelcomeScreenActivity.class, null);
        again.findViewById(R.id.btnRejectAll).performClick();
        assertTrue(again.isFinishing());
        settle();
        assertEquals("0000000000", prefs.getString("IABTCF_PurposeConsents", null));

        CmpWelcomeScreenActivity third = open(CmpWelcomeScreenActivity.class, null);
        third.findViewById(R.id.btnManageSetting).performClick();
        // Manage settings is expected to open the privacy centre on tab 0.
        Intent toCentre = shadowOf(third).getNextStartedActivity();
        assertEquals(CmpPrivacyCentreActivity.class.getName(), toCentre.getComponent().getClassName());
        assertEquals(0, toCentre.getIntExtra(CmpPrivacyCentreActivity.TAB, -1));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void thePrivacyCentreSavesTheSwitchedPurposeAndVendorAndCancelKeepsThem() throws Exception {
        CmpPrivacyCentreActivity centre = open(CmpPrivacyCentreActivity.class, null);
        RecyclerView purposes = list(centre, R.id.recycler_view);
        // Starting from the rejected state, switching this purpose leaves 2 as the only purpose
        // saved below.
        row(purposes, R.id.purpose_name_text_view, "Select basic ads").itemView.findViewById(R.id.switch_btn).performClick();

        centre.findViewById(R.id.tab_vendors).performClick();
        RecyclerView vendors = list(centre, R.id.recycler_view);
        row(vendors, R.id.vendor_name_text_view, "Example Content Network").itemView.findViewById(R.id.consent_switch).performClick();

        ((EditText) centre.findViewById(R.id.search_bar)).setText("measure");
        assertEquals(1, list(centre, R.id.recycler_view).getAdapter().getItemCount());
        row(list(centre, R.id.recycler_view), R.id.vendor_name_text_view, "Example Measurement").itemView.findViewById(R.id.consent_switch).performClick();
        ((EditText) centre.findViewById(R.id.search_bar)).setText("");
        assertTrue(((Switch) row(list(centre, R.id.recycler_view), R.id.vendor_name_text_view, "Example Measurement")
                .itemView.findViewById(R.id.consent_switch)).isChecked());
        // a row without special features bound again for a vendor with them and a one-day cookie
        vendors = list(centre, R.id.recycler_view);
        RecyclerView.ViewHolder measurement = row(vendors, R.id.vendor_name_text_view, "Example Measurement");
        ((RecyclerView.Adapter) vendors.getAdapter()).bindViewHolder(measurement,
                row(vendors, R.id.vendor_name_text_view, "Example Content Network").getAdapterPosition());
        assertEquals(View.VISIBLE, measurement.itemView.findViewById(R.id.tv_special_features).getVisibility());
        assertTrue(((TextView) measurement.itemView.findViewById(R.id.tv_desc_cookies_information)).getText().toString().contains(":1 days,"));

        centre.findViewById(R.id.btn_save_exit).performClick();
        // Save and exit reports RESULT_OK, and the two switched vendors are expected to be saved
        // as 2 and 4.
        assertEquals(Activity.RESULT_OK, shadowOf(centre).getResultCode());
        settle();
        TCString saved = TCString.decode(prefs.getString("IABTCF_TCString", null));
        assertEquals(new HashSet<>(Arrays.asList(2)), saved.getPurposesConsent().toSet());
        assertEquals(new HashSet<>(Arrays.asList(2, 4)), saved.getVendorConsent().toSet());
        assertEquals("0100000000", prefs.getString("IABTCF_PurposeConsents", null));

        // Tab 1 opens the vendor tab, which is where the search bar is expected to appear.
        CmpPrivacyCentreActivity cancelled = open(CmpPrivacyCentreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CmpPrivacyCentreActivity.class).putExtra(CmpPrivacyCentreActivity.TAB, 1));
        assertFalse(cancelled.findViewById(R.id.search_bar) == null);
        cancelled.findViewById(R.id.tab_purposes).performClick();
        row(list(cancelled, R.id.recycler_view), R.id.purpose_name_text_view, "Select personalised ads")
                .itemView.findViewById(R.id.switch_btn).performClick();
        // Cancelling reports RESULT_CANCELED and must not save the purpose just switched, so the
        // earlier string stays in place.
        cancelled.findViewById(R.id.btn_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        settle();
        assertEquals("0100000000", prefs.getString("IABTCF_PurposeConsents", null));
    }
}
