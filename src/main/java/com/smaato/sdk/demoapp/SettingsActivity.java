/*
 * Lets the user edit ad-targeting settings (keywords, search query, age, gender, COPPA and
 * HTTPS-only switches) and shows whether coarse location permission is granted. onCreate binds the
 * views and fills them from the shared preferences. onPause writes the edited values back to
 * preferences and then passes them to SmaatoSdk, and onStart passes the stored values again, so
 * preferences are the single source the SDK reads from. Gender is stored as an enum ordinal that
 * is offset by one against the spinner, whose first row is a hint.
 */
package com.smaato.sdk.demoapp;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.smaato.sdk.core.Gender;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.demoapp.utils.ClickListener;
import com.smaato.sdk.demoapp.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Edits targeting settings fields are saved to preferences on pause and pushed to SmaatoSdk on
 * pause and on start, so the SDK sees them as soon as the user leaves this activity.
 */
public class SettingsActivity extends AppCompatActivity {
    private static final String TAG = "SettingsActivity";


    /**
     * Matched in onRequestPermissionsResult so that only this activity's location request
     * refreshes the permission UI.
     */
    private static final int REQUEST_CODE_LOCATION_PERMISSION = 1;

    /**
     * Shared by the button and updateLocationPermissionUI, which calls reset on it after every
     * permission check.
     */
    private final ClickListener requestLocationPermissionButtonListener = new ClickListener() {
        private final String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};

        @Override
        public void handleClick(View v) {
            ActivityCompat.requestPermissions(SettingsActivity.this, permissions, REQUEST_CODE_LOCATION_PERMISSION);
        }
    };

    private SharedPreferences preferences;

    private EditText editTextKeywords;
    private EditText editTextUserSearchQuery;
    private EditText editTextAge;
    private Spinner spinnerGender;
    private TextView viewLocationPermissionStatus;
    private Button requestLocationPermissionButton;
    private SwitchCompat switchCoppaCompliant;
    private SwitchCompat switchHttpsOnly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        preferences = PreferencesUtils.getPrefs(this);

        // bindViews must run first, because displaySettings writes into the view fields it
        // assigns.
        bindViews();
        displaySettings(savedInstanceState);
    }

    private void displaySettings(Bundle savedInstanceState) {
        // An empty default leaves the field blank when persistSettings has removed the key.
        editTextKeywords.setText(preferences.getString("keywords", ""));
        editTextUserSearchQuery.setText(preferences.getString("user_search_query", ""));

        // a null savedInstanceState is used as a proxy for the first init
        initAgeEditText();
        // On recreation the spinner restores its own selection, so the stored gender is applied
        // only on first creation.
        initGenderSpinner(savedInstanceState == null);
        initRequestLocationPermissionButton();

        switchCoppaCompliant.setChecked(preferences.getBoolean("coppa_compliant_ads", false));
        switchHttpsOnly.setChecked(preferences.getBoolean("https_only", false));
    }

    private void bindViews() {
        editTextKeywords = findViewById(R.id.keywords);
        editTextUserSearchQuery = findViewById(R.id.user_search_query);
        editTextAge = findViewById(R.id.age);
        spinnerGender = findViewById(R.id.gender);
        viewLocationPermissionStatus = findViewById(R.id.permission_status);
        requestLocationPermissionButton = findViewById(R.id.request_permission);
        switchCoppaCompliant = findViewById(R.id.coppa_compliant_ads_switch);
        switchHttpsOnly = findViewById(R.id.https_only_switch);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Persisting comes before applying, because applyPersistedSettingsToSdk reads from
        // preferences rather than from the views.
        persistSettings();
        applyPersistedSettingsToSdk();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pushes the stored settings to the SDK whenever the activity becomes visible, even if
        // nothing was edited.
        applyPersistedSettingsToSdk();
    }

    private void persistSettings() {
        SharedPreferences.Editor editor = preferences.edit();

        // Whitespace-only input counts as empty, so the key is removed instead of storing blanks.
        String keywords = editTextKeywords.getText().toString().trim();

        if (keywords.isEmpty()) {
            editor.remove("keywords");
        } else {
            editor.putString("keywords", keywords);
        }

        String userSearchQuery = editTextUserSearchQuery.getText().toString().trim();

        if (userSearchQuery.isEmpty()) {
            editor.remove("user_search_query");
        } else {
            editor.putString("user_search_query", userSearchQuery);
        }

        String age = editTextAge.getText().toString().trim();
        if (age.isEmpty()) {
            editor.remove("age");
        } else {
            // Stays null when parsing fails, which clears the key as if the field were empty.
            Integer ageInteger = null;
            try {
                ageInteger = Integer.valueOf(age);
            } catch (NumberFormatException e) {
                Log.e(TAG, "unable to parse age", e);
            }

            if (ageInteger == null) {
                editor.remove("age");
            } else {
                // Stored as the parsed number's string, so "007" is saved as "7".
                editor.putString("age", ageInteger.toString());
            }
        }

        // With the hint row selected the position is 0, which stores -1;
        // applyPersistedSettingsToSdk then maps that to a null gender.
        final int selectedGenderPosition = spinnerGender.getSelectedItemPosition();
        if (selectedGenderPosition == -1) {
            editor.remove("gender");
        } else {
            // -1 because the first item in the spinner is the gender hint, which is 0 index
            editor.putInt("gender", selectedGenderPosition - 1);
        }

        editor.putBoolean("coppa_compliant_ads", switchCoppaCompliant.isChecked());
        editor.putBoolean("https_only", switchHttpsOnly.isChecked());

        // commit writes synchronously, so the values are already stored when
        // applyPersistedSettingsToSdk reads them right after.
        editor.commit();
    }

    private void applyPersistedSettingsToSdk() {
        // A missing key yields null, which clears the value in the SDK rather than sending an
        // empty string.
        SmaatoSdk.setKeywords(preferences.getString("keywords", null));
        SmaatoSdk.setSearchQuery(preferences.getString("user_search_query", null));
        SmaatoSdk.setCoppa(preferences.getBoolean("coppa_compliant_ads", false));

        Integer age = null;
        try {
            // A missing age gives Integer.valueOf(null), which throws NumberFormatException, so
            // age stays null.
            age = Integer.valueOf(preferences.getString("age", null));
        } catch (NumberFormatException ignored) {
        }
        SmaatoSdk.setAge(age);

        Gender gender = null;
        try {
            // A stored -1 (hint row) or a missing key indexes out of bounds, which leaves gender
            // null; for example, 0 selects Gender.values()[0].
            gender = Gender.values()[preferences.getInt("gender", -1)];
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        SmaatoSdk.setGender(gender);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results for other request codes are ignored here.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            updateLocationPermissionUI();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks on every resume, because the permission can change in system settings while the
        // activity is in the background.
        updateLocationPermissionUI();
    }

    private void initRequestLocationPermissionButton() {
        requestLocationPermissionButton.setOnClickListener(requestLocationPermissionButtonListener);
    }

    private void initAgeEditText() {
        editTextAge.setText(preferences.getString("age", ""));

        // Keeps any filters already set on the field and appends one, instead of replacing them.
        final InputFilter[] initialAgeFilters = editTextAge.getFilters();
        final InputFilter[] ageFilters = Arrays.copyOf(initialAgeFilters, initialAgeFilters.length + 1);
        // Limits age input to three characters, so the largest value that can be entered is 999.
        ageFilters[ageFilters.length - 1] = new InputFilter.LengthFilter(3);
        editTextAge.setFilters(ageFilters);
    }

    private void initGenderSpinner(boolean initPosition) {
        ArrayList<String> items = new ArrayList<>();
        // The hint occupies index 0, which shifts every Gender ordinal by one in the spinner.
        items.add(getString(R.string.gender));

        for (Gender gender : Gender.values()) {
            items.add(gender.toString());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);

                // Greys out the hint row in the dropdown so it reads as a placeholder rather than
                // a choice.
                view.setTextColor(isHintPosition(position) ? Color.GRAY : Color.BLACK);

                return view;
            }

            private boolean isHintPosition(int position) {
                return position == 0;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerGender.setAdapter(adapter);

        if (initPosition) {
            // setting gender spinner position
            int currentGenderOrdinal = preferences.getInt("gender", -1);
            // Skips the selection for -1 or any ordinal outside the enum, leaving the hint shown;
            // ordinal 1 selects row 2.
            if (currentGenderOrdinal >= 0 && currentGenderOrdinal < Gender.values().length) {
                spinnerGender.setSelection(currentGenderOrdinal + 1);
            }
        }
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(SettingsActivity.this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void updateLocationPermissionUI() {
        boolean hasLocationPermission = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);

        // Status text and colour both come from the same check, so they always agree.
        viewLocationPermissionStatus.setText(
                hasLocationPermission ? R.string.location_permission_status_on : R.string.location_permission_status_off
        );

        viewLocationPermissionStatus.setTextColor(getResources().getColor(
                hasLocationPermission ? R.color.colorAccent : android.R.color.darker_gray,
                getTheme()
        ));

        // The request button stays usable only while permission is missing.
        requestLocationPermissionButton.setEnabled(!hasLocationPermission);

        requestLocationPermissionButtonListener.reset();
    }
}
