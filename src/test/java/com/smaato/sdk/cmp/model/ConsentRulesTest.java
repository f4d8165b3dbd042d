/*
 * Tests the consent model without any screens. It checks the GVLParser output for the bundled raw
 * vendor list, the purpose and vendor filtering that CmpConfigurationStorage applies from the SDK
 * configuration, publisher restrictions written by TcStringStorage, and the custom purposes and
 * vendors kept by OobStorage. configure() re-initialises the static SmaatoSdk with a
 * CmpConfiguration extension, and the tests call it before building the storage that reads it.
 * Stored values go to the default SharedPreferences, so the last test can check that reset leaves
 * them empty.
 */
package com.smaato.sdk.cmp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.iabtcf.encoder.PublisherRestrictionEntry;
import com.iabtcf.encoder.TCStringEncoder;
import com.iabtcf.v2.RestrictionType;
import com.smaato.sdk.cmp.R;
import com.smaato.sdk.cmp.api.CmpConfiguration;
import com.smaato.sdk.cmp.api.CustomPurpose;
import com.smaato.sdk.cmp.api.CustomVendor;
import com.smaato.sdk.cmp.api.CustomVendorConfig;
import com.smaato.sdk.cmp.api.ListType;
import com.smaato.sdk.cmp.api.PurposesConfiguration;
import com.smaato.sdk.cmp.api.UserConsentData;
import com.smaato.sdk.cmp.api.VendorsConfiguration;
import com.smaato.sdk.cmp.model.iab.parser.GVLParser;
import com.smaato.sdk.cmp.model.iab.parser.Vendor;
import com.smaato.sdk.cmp.model.storage.CmpConfigurationStorage;
import com.smaato.sdk.cmp.model.storage.IABConsentFrameworkStorage;
import com.smaato.sdk.cmp.model.storage.OobStorage;
import com.smaato.sdk.cmp.model.storage.Purposes;
import com.smaato.sdk.cmp.model.storage.TcStringStorage;
import com.smaato.sdk.cmp.model.storage.Translator;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.rawresourceloader.RawResourceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ConsentRulesTest {

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Each test instance parses the bundled list again, so no test sees another's parser.
     */
    private final GVLParser gvl = new GVLParser(new RawResourceLoader(application).readRawTextFile(R.raw.gvl));
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);

    private static void configure(CmpConfiguration.Builder cmp) {
        // Each call re-initialises the SDK, replacing any configuration an earlier test set.
        SmaatoSdk.init(RuntimeEnvironment.getApplication(), Config.builder().addExtensionConfiguration(cmp.build()).build(), "1");
    }

    @Test
    public void theBundledVendorListParsesWithEachVendorsPurposesResolved() {
        assertEquals(150, gvl.getVendorListVersion());
        assertEquals(10, gvl.getPurposes().size());
        assertEquals(2, gvl.getSpecialPurposes().size());
        assertEquals(3, gvl.getFeatures().size());
        assertEquals(2, gvl.getSpecialFeatures().size());
        // Resolved purposes follow the order of getPurposesInt, so the second entry is expected to
        // carry the name that the list itself gives for 9.
        Vendor vendor = gvl.getVendors().get(7);
        assertEquals(Arrays.asList(1, 9), vendor.getPurposesInt());
        assertEquals(gvl.getPurposes().get(9).getName(), vendor.getPurpose().get(1).getName());
        assertEquals(gvl.getSpecialFeatures().get(2), vendor.getSpecialFeature().get(0));
        assertEquals(Arrays.asList(2, 3, 4), gvl.getStacks().get(3).getPurposesInt());
        // An empty JSON object is expected to be rejected as invalid input, not parsed into an
        // empty list.
        assertThrows(IllegalArgumentException.class, () -> new GVLParser("{}"));
    }

    @Test
    public void aPositiveListKeepsItsIdsAndANegativeListLeavesThemOut() {
        // Purposes form a positive list, so only 2 and 3 can stay. An empty positive stack list
        // keeps no stacks. Vendors form a negative list, so 2, 7 and 82 are removed from the
        // bundled 1, 2, 4, 7 and 82, leaving 1 and 4.
        configure(CmpConfiguration.builder()
                .setPurposesConfiguration(PurposesConfiguration.builder()
                        .setPurposes(Arrays.asList(2, 3))
                        .setPurposesListType(ListType.POSITIVE_LIST)
                        .setStacks(Collections.emptyList())
                        .setStacksListType(ListType.POSITIVE_LIST)
                        .build())
                .setVendorsConfiguration(VendorsConfiguration.builder()
                        .setVendors(Arrays.asList(2, 7, 82))
                        .setVendorsListType(ListType.NEGATIVE_LIST)
                        .build()));
        CmpConfigurationStorage storage = new CmpConfigurationStorage(new Translator(application));

        assertEquals(Arrays.asList(1, 4), storage.getVendors(gvl).vendors());
        Purposes purposes = storage.getPurposes(gvl);
        // vendor 1 uses purposes 1 to 4, vendor 4 uses 1, 5 and 6: only the selected 2 and 3 stay,
        // and vendor 4's legitimate interest in 2 is kept beside the consent
        assertEquals(new HashSet<>(Arrays.asList(2, 3)), new HashSet<>(purposes.userConsentPurposes()));
        assertEquals(Collections.singletonList(2), purposes.legitimateInterestPurposes());
    }

    @Test
    public void withoutAConfigurationTheStorageRefuses() {
        // With no CmpConfiguration extension, building the storage still succeeds. The failure
        // comes only when getVendors is called.
        SmaatoSdk.init(application, Config.builder().build(), "1");
        CmpConfigurationStorage storage = new CmpConfigurationStorage(new Translator(application));
        NullPointerException error = assertThrows(NullPointerException.class, () -> storage.getVendors(gvl));
        assertEquals("No extension configuration of class CmpConfiguration provided", error.getMessage());
    }

    @Test
    public void publisherRestrictionsAreStoredPerPurposeByVendorPosition() {
        TcStringStorage storage = new TcStringStorage(new IABConsentFrameworkStorage(prefs));
        // The restriction covers purpose 3 and applies to vendors 2 and 4 only.
        PublisherRestrictionEntry entry = PublisherRestrictionEntry.newBuilder()
                .purposeId(3)
                .restrictionType(RestrictionType.REQUIRE_CONSENT)
                .addVendor(2)
                .addVendor(4)
                .build();
        storage.save(TCStringEncoder.newBuilder()
                .version(2)
                .cmpId(364)
                .vendorListVersion(150)
                .consentLanguage("EN")
                .publisherCC("AA")
                .addPublisherRestrictionEntry(entry)
                .toTCString(), gvl);

        // The key ends in the purpose id, and the value has one character per vendor position
        // starting at 1. Positions 1 and 3 have no restriction and show '_', while 2 and 4 hold
        // the REQUIRE_CONSENT value, giving "_1_1".
        assertEquals("_1_1", prefs.getString("IABTCF_PublisherRestrictions3", null));
        storage.reset();
        // Reset is expected to remove every key in the default preferences, including those that
        // save wrote.
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void customPurposesAndVendorsAreKeptBesideTheTcString() {
        // The custom vendor 1001 asks for consent to custom purpose 1 only.
        CustomVendor customVendor = CustomVendor.of(1001, "Own vendor", "https://own.example/privacy", 0, false, false,
                CustomVendorConfig.of(Collections.singletonList(1), Collections.emptyList(), Collections.emptyList(),
                        Collections.emptyList(), Collections.emptyList()));
        // The expectations below assign ids by position. The first purpose, flagged false, is
        // consented as 1. The second, flagged true, is counted under legitimate interest as 2.
        configure(CmpConfiguration.builder()
                .setPurposesConfiguration(PurposesConfiguration.builder()
                        .setCustomPurposes(Arrays.asList(
                                CustomPurpose.of(R.string.iab, R.string.not_iab, R.string.not_iab, false),
                                CustomPurpose.of(R.string.consent, R.string.consent, R.string.consent, true)))
                        .build())
                .setVendorsConfiguration(VendorsConfiguration.builder()
                        .setCustomVendors(Collections.singletonList(customVendor))
                        .build()));
        CmpConfigurationStorage configuration = new CmpConfigurationStorage(new Translator(application));
        OobStorage oob = new OobStorage(prefs);

        // Accepting stores the translated custom purposes and the custom vendors that the
        // configuration resolved.
        oob.acceptAll(configuration.getPurposes(gvl).translatedCustomPurposes(), configuration.getVendors(gvl).customVendors());
        UserConsentData.Builder data = UserConsentData.builder();
        // Only the custom fields come from OobStorage here. The test sets every other field to an
        // empty list or zero, so the assertions can only reflect what the storage added.
        oob.addConsentData(data);
        UserConsentData built = data.setGvlSpecificationVersion(2).setVendorListVersion(150).setTcfPolicyVersion(2)
                .setLastUpdated(0).setPurposeConsent(Collections.emptyList()).setVendorConsent(Collections.emptyList())
                .setPurposesLegitimateInterestConsent(Collections.emptyList())
                .setVendorLegitimateInterestConsent(Collections.emptyList())
                .setSpecialFeatureOptIns(Collections.emptyList()).build();
        assertEquals(Collections.singletonList(1), built.customPurposeConsent());
        assertEquals(Collections.singletonList(2), built.customPurposesLegitimateInterestConsent());
        assertEquals(Collections.singletonList(1001), built.customVendorConsent());

        // After rejecting, no custom vendor remains consented.
        oob.rejectAll();
        assertTrue(oob.getConsentedCustomVendorIds().isEmpty());
    }
}
