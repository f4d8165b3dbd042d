/*
 * Shows the consent data read through IabCmpV2DataStorage from the default shared preferences as
 * one block of text, and offers buttons to open the privacy manager or wipe the data. The
 * inherited GDPRCMPActivity supplies buildGDPRConsentLib, isMsgDialogOn and the onConsentReady
 * callback, while this subclass only reads stored values and formats them. The text is rebuilt on
 * creation, after the data is cleared and whenever onConsentReady fires.
 */
package com.smaato.sdk.demoapp.cmp.info;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.cmpconsenttool.GDPRCMPActivity;
import com.smaato.sdk.demoapp.cmpconsenttool.storage.IabCmpV2DataStorage;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CMPInfoActivity extends GDPRCMPActivity {

    private IabCmpV2DataStorage iabCmpV2DataStorage;
    private TextView cmpData;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmp_info);
        final SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Storage is built over the app's default SharedPreferences and must exist before initUI,
        // which reads from it.
        iabCmpV2DataStorage = new IabCmpV2DataStorage(sharedPreferences);

        initUI();
    }

    private void initUI() {
        // cmpData has to be bound before displayGdprStatusText writes into it, so binding comes
        // first.
        bindViews();
        initToolbar();
        initButtons();
        displayGdprStatusText();
    }

    private void bindViews() {
        cmpData = findViewById(R.id.cmp_data);
    }

    private void displayGdprStatusText() {
        // The yes/no labels are upper-cased with the device locale and reused for every boolean
        // check below.
        final String yes = getString(R.string.yes).toUpperCase(Locale.getDefault());
        final String no = getString(R.string.no).toUpperCase(Locale.getDefault());
        // This fixed vendor ID and purpose IDs 1 to 5 are the only ones queried, so changing them
        // changes which entries the report shows.
        final int vendorId = 82;
        final List<Integer> purposes = Arrays.asList(1, 2, 3, 4, 5);
        final StringBuilder s = new StringBuilder();

        // Each entry is "label: value" followed by a blank line; optional fields add the optional
        // label and put the raw stored value inside quotes.
        s.append(getString(R.string.subject_to_gdpr) + ": " + iabCmpV2DataStorage.getSubjectToGdpr()).append("\n\n");
        s.append(getString(R.string.consent_string) + ": " + iabCmpV2DataStorage.getConsentString()).append("\n\n");
        s.append(getString(R.string.vendor_consent_bit) + ": " + getString(R.string.optional) + "(\""+ iabCmpV2DataStorage.getVendorsString()+"\")").append("\n\n");
        s.append(getString(R.string.purpose_content_bit) + ": " + getString(R.string.optional) + "(\""+ iabCmpV2DataStorage.getPurposesString()+"\")").append("\n\n");
        s.append(getString(R.string.cmp_sdk_id) + ": " + getString(R.string.optional) + "(\""+ iabCmpV2DataStorage.getSdkId()+"\")").append("\n\n");
        s.append(getString(R.string.cmp_sdk_version) + ": " + getString(R.string.optional) + "(\""+ iabCmpV2DataStorage.getCmpSdkVersion()+"\")").append("\n\n");
        s.append(getString(R.string.cmp_policy_version) + ": " + getString(R.string.optional) + "(\""+ iabCmpV2DataStorage.getPolicyVersion()+"\")").append("\n\n");
        s.append(getString(R.string.publisher_cc) + ": " + getString(R.string.optional) + "(\""+ iabCmpV2DataStorage.getPublisherCC()+"\")").append("\n\n");
        s.append(getString(R.string.purpose_one_treatment) + ": " + getString(R.string.optional) + "(\""+ iabCmpV2DataStorage.getPurposeOneTreatment()+"\")").append("\n\n");
        s.append(getString(R.string.use_non_standard_stacks) + ": " + iabCmpV2DataStorage.getUseNonStandardStacks()).append("\n\n");
        // Legitimate-interest and consent checks are answered per vendor ID and shown as the
        // localized YES/NO instead of raw booleans.
        s.append(getString(R.string.vendor_legitimate_interests) + ": " + vendorId + " = " + (iabCmpV2DataStorage.isVendorLegitimateInterestsGivenForVendorId(vendorId) ? yes : no)).append("\n\n");
        s.append(getString(R.string.purpose_legitimate_interests) + ": " + vendorId + " = " + (iabCmpV2DataStorage.isPurposeLegitimateInterestsGivenForVendorId(vendorId) ? yes : no)).append("\n\n");
        s.append(getString(R.string.special_features_opt_ins) + ": " + getString(R.string.optional) + "(\""+ iabCmpV2DataStorage.getSpecialFeaturesOptIns()+"\")").append("\n\n");
        s.append(getString(R.string.publisher_restrictions) + ": " + getString(R.string.optional) + "(\""+ iabCmpV2DataStorage.getPublisherRestrictions()+"\")").append("\n\n");
        s.append(getString(R.string.publisher_consent) + ": " + getString(R.string.optional) + "(\""+ iabCmpV2DataStorage.getPublisherConsent()+"\")").append("\n\n");
        s.append(getString(R.string.publisher_legitimate_interests) + ": " + getString(R.string.optional) + "(\""+ iabCmpV2DataStorage.getPublisherLegitimateInterests()+"\")").append("\n\n");
        s.append(getString(R.string.publisher_custom_purposes_consents) + ": " + getString(R.string.optional) + "(\""+ iabCmpV2DataStorage.getPublisherCustomPurposesConsents()+"\")").append("\n\n");
        s.append(getString(R.string.publisher_custom_purposes_legitimate_interests) + ": " + getString(R.string.optional) + "(\""+ iabCmpV2DataStorage.getPublisherCustomPurposesLegitimateInterests()+"\")").append("\n\n");
        s.append(getString(R.string.cmp_present) + ": " + iabCmpV2DataStorage.isCmpPresent()).append("\n\n");
        s.append(getString(R.string.consent_for_vendor) + ": " + vendorId + " = " + (iabCmpV2DataStorage.isVendorConsentGivenForVendorId(vendorId) ? yes : no)).append("\n\n");

        // Purpose lines end with a single newline, so the five results form a compact list at the
        // end; for example, purpose 3 with consent renders as the label followed by ": 3 YES".
        for (final Integer purposeId : purposes) {
            s.append(getString(R.string.consent_for_purpose_id) + ": " + purposeId + " " + (iabCmpV2DataStorage.isPurposeConsentGivenForPurposeId(purposeId) ? yes : no)).append("\n");
        }

        // findViewById returns null when the layout has no such view, in which case the text is
        // built but not shown.
        if (cmpData != null) {
            cmpData.setText(s.toString());
        }
    }

    private void initButtons() {
        findViewById(R.id.show_cmp_tool).setOnClickListener(v -> {
            // Taps are ignored while the inherited isMsgDialogOn flag is set.
            if (!isMsgDialogOn) {
                buildGDPRConsentLib().showPm();
            }
        });

        findViewById(R.id.remove_consent_information).setOnClickListener(v -> {
            // The text is rebuilt right after clearing, so the screen shows the emptied values
            // without waiting for a callback.
            buildGDPRConsentLib().clearAllData();
            displayGdprStatusText();
        });
    }

    private void initToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onConsentReady() {
        // Callback from the inherited base class; re-reading storage here makes the report match
        // what is stored once consent is reported ready.
        displayGdprStatusText();
    }
}
