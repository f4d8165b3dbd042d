/*
 * Drives the settings screen with Robolectric. A helper types values into the real widgets and
 * runs the screen through pause, stop and destroy. The tests then read what landed in the demo's
 * shared preferences and what a freshly built settings screen hands to the SDK. They cover
 * trimming and number parsing, the dropping of blank or unparsable values, the mapping from
 * spinner position to stored gender, the three-character age cap, and the location permission
 * button with its status label.
 */
package com.smaato.sdk.demoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.smaato.sdk.core.Gender;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.demoapp.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * These are the same preferences the screen writes, so the assertions check what is stored
     * rather than what the widgets show.
     */
    private final SharedPreferences prefs = PreferencesUtils.getPrefs(RuntimeEnvironment.getApplication());

    /**
     * genderPosition is a spinner position, not a stored gender value. Nothing is clicked to save,
     * so the values are stored as the screen goes through its pause-to-destroy sequence.
     */
    private ActivityController<SettingsActivity> edit(String keywords, String age, int genderPosition, boolean httpsOnly) {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.keywords)).setText(keywords);
        ((EditText) activity.findViewById(R.id.age)).setText(age);
        ((Spinner) activity.findViewById(R.id.gender)).setSelection(genderPosition);
        ((SwitchCompat) activity.findViewById(R.id.https_only_switch)).setChecked(httpsOnly);
        return controller.pause().stop().destroy();
    }

    @Test
    public void savesOnPauseAndHandsTheValuesToTheSdkAndTheConfig() {
        // Surrounding spaces and a leading zero are stripped: "  sports " is stored as "sports"
        // and "007" as "7". Spinner position 2 is stored as gender 1, so the stored index is the
        // position minus one.
        edit("  sports ", "007", 2, true);

        assertEquals("sports", prefs.getString("keywords", null));
        assertEquals("7", prefs.getString("age", null));
        assertEquals(1, prefs.getInt("gender", -1));
        assertEquals("sports", SmaatoSdk.getKeywords());

        // Keywords already reached the SDK on save. Age and gender reach it once a new screen is
        // built: age 7, and Gender.values()[1] for stored index 1. That screen puts the spinner
        // back at position 2, the stored index plus one.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("sports", SmaatoSdk.getKeywords());
        assertEquals(Integer.valueOf(7), SmaatoSdk.getAge());
        assertEquals(Gender.values()[1], SmaatoSdk.getGender());
        assertEquals(2, ((Spinner) again.findViewById(R.id.gender)).getSelectedItemPosition());

        ((DemoApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertTrue(SmaatoSdk.getConfig().isHttpsOnly());
    }

    @Test
    public void blankOrUnparsableValuesAndTheGenderHintMeanNoValue() {
        // A blank keyword, a non-numeric age and spinner position 0 (the hint) leave no keyword or
        // age key. Gender is written as -1 rather than left out, so the default 0 passed to getInt
        // is not returned.
        edit(" ", "1a", 0, false);

        assertFalse(prefs.contains("keywords"));
        assertFalse(prefs.contains("age"));
        assertEquals(-1, prefs.getInt("gender", 0));

        // A fresh screen then hands null for all three values to the SDK.
        Robolectric.buildActivity(SettingsActivity.class).setup();
        assertNull(SmaatoSdk.getKeywords());
        assertNull(SmaatoSdk.getAge());
        assertNull(SmaatoSdk.getGender());
    }

    @Test
    public void theLocationPermissionCanBeRequestedUntilGranted() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The permission has not been granted yet, so clicking asks for coarse location. The
        // shadow captures the request instead of showing a dialog.
        activity.findViewById(R.id.request_permission).performClick();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The grant is set on the application first, then the result callback is called by hand
        // with request code 1. After that, the status label must read the "on" string and the
        // request button must be disabled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.location_permission_status_on),
                ((TextView) activity.findViewById(R.id.permission_status)).getText().toString());
        assertFalse(activity.findViewById(R.id.request_permission).isEnabled());
    }

    @Test
    public void ageIsCappedAtThreeCharacters() {
        // Five digits are typed but "123" is stored, so the field keeps at most three characters.
        edit("", "12345", 0, false);

        assertEquals("123", prefs.getString("age", null));
    }
}
