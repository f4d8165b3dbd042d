package com.smaato.sdk.demoapp.cmpconsenttool.storage;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the IAB TCF v2 values a consent tool stored in the given preferences; a value that is not
 * stored reads as an empty string.
 */
public class IabCmpV2DataStorage {
    private static final String PUBLISHER_RESTRICTIONS = "IABTCF_PublisherRestrictions";

    private final SharedPreferences preferences;

    public IabCmpV2DataStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private String value(String key) {
        final Object value = preferences.getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Whether position id (counted from 1) of the bit string holds '1'.
     */
    private boolean isSet(String key, int id) {
        final String bits = value(key);
        return id >= 1 && id <= bits.length() && bits.charAt(id - 1) == '1';
    }

    public String getSubjectToGdpr() {
        return value("IABTCF_gdprApplies");
    }

    public String getConsentString() {
        return value("IABTCF_TCString");
    }

    public String getVendorsString() {
        return value("IABTCF_VendorConsents");
    }

    public String getPurposesString() {
        return value("IABTCF_PurposeConsents");
    }

    public String getSdkId() {
        return value("IABTCF_CmpSdkID");
    }

    public String getCmpSdkVersion() {
        return value("IABTCF_CmpSdkVersion");
    }

    public String getPolicyVersion() {
        return value("IABTCF_PolicyVersion");
    }

    public String getPublisherCC() {
        return value("IABTCF_PublisherCC");
    }

    public String getPurposeOneTreatment() {
        return value("IABTCF_PurposeOneTreatment");
    }

    public String getUseNonStandardStacks() {
        return value("IABTCF_UseNonStandardStacks");
    }

    public String getSpecialFeaturesOptIns() {
        return value("IABTCF_SpecialFeaturesOptIns");
    }

    /**
     * Each purpose's restriction string, as purpose=restrictions, in purpose order.
     */
    public String getPublisherRestrictions() {
        final Map<Integer, Object> restrictions = new TreeMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(PUBLISHER_RESTRICTIONS)) {
                restrictions.put(Integer.valueOf(entry.getKey().substring(PUBLISHER_RESTRICTIONS.length())), entry.getValue());
            }
        }
        return restrictions.isEmpty() ? "" : restrictions.toString();
    }

    public String getPublisherConsent() {
        return value("IABTCF_PublisherConsent");
    }

    public String getPublisherLegitimateInterests() {
        return value("IABTCF_PublisherLegitimateInterests");
    }

    public String getPublisherCustomPurposesConsents() {
        return value("IABTCF_PublisherCustomPurposesConsents");
    }

    public String getPublisherCustomPurposesLegitimateInterests() {
        return value("IABTCF_PublisherCustomPurposesLegitimateInterests");
    }

    public boolean isCmpPresent() {
        return preferences.getBoolean("IABConsent_CMPPresent", false);
    }

    public boolean isVendorConsentGivenForVendorId(int vendorId) {
        return isSet("IABTCF_VendorConsents", vendorId);
    }

    public boolean isVendorLegitimateInterestsGivenForVendorId(int vendorId) {
        return isSet("IABTCF_VendorLegitimateInterests", vendorId);
    }

    public boolean isPurposeLegitimateInterestsGivenForVendorId(int id) {
        return isSet("IABTCF_PurposeLegitimateInterests", id);
    }

    public boolean isPurposeConsentGivenForPurposeId(int purposeId) {
        return isSet("IABTCF_PurposeConsents", purposeId);
    }
}
