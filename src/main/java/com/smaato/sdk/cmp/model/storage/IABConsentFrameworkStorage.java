/*
 * Writes consent values into the SharedPreferences passed to the constructor, each under a fixed
 * IAB key, with one setter per value. Each setter opens its own editor and calls apply, so the
 * in-memory value changes at once and the disk write is queued. reset is the only method that
 * batches its removals and commits them synchronously. TCF flags are turned into the ints 1 and 0,
 * while the CMP-present flag is stored as a real boolean. getConsentString reads the stored TC
 * string back.
 */
package com.smaato.sdk.cmp.model.storage;

import android.content.SharedPreferences;

import com.smaato.sdk.core.gdpr.SubjectToGdpr;

/**
 * Writes the IAB TCF v2 in-app values (IABTCF_*) and the two v1 keys the SDK still reads to the
 * given preferences; flags are stored as 1 or 0.
 */
public class IABConsentFrameworkStorage {
    static final String CMP_PRESENT = "IABConsent_CMPPresent";
    static final String SUBJECT_TO_GDPR = "IABConsent_SubjectToGDPR";
    /**
     * Every TCF key below starts with this prefix. reset depends on it to find and delete them
     * all, including the per-purpose restriction keys whose names are built at runtime.
     */
    static final String PREFIX = "IABTCF_";
    static final String CMP_SDK_ID = "IABTCF_CmpSdkID";
    static final String CMP_SDK_VERSION = "IABTCF_CmpSdkVersion";
    static final String POLICY_VERSION = "IABTCF_PolicyVersion";
    static final String GDPR_APPLIES = "IABTCF_gdprApplies";
    static final String PUBLISHER_CC = "IABTCF_PublisherCC";
    static final String PURPOSE_ONE_TREATMENT = "IABTCF_PurposeOneTreatment";
    static final String USE_NON_STANDARD_STACKS = "IABTCF_UseNonStandardStacks";
    static final String TC_STRING = "IABTCF_TCString";
    static final String VENDOR_CONSENTS = "IABTCF_VendorConsents";
    static final String VENDOR_LEGITIMATE_INTERESTS = "IABTCF_VendorLegitimateInterests";
    static final String PURPOSE_CONSENTS = "IABTCF_PurposeConsents";
    static final String PURPOSE_LEGITIMATE_INTERESTS = "IABTCF_PurposeLegitimateInterests";
    static final String SPECIAL_FEATURES_OPT_INS = "IABTCF_SpecialFeaturesOptIns";
    static final String PUBLISHER_RESTRICTIONS = "IABTCF_PublisherRestrictions";

    private final SharedPreferences preferences;

    public IABConsentFrameworkStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setCmpPresentValue(boolean cmpPresent) {
        preferences.edit().putBoolean(CMP_PRESENT, cmpPresent).apply();
    }

    /**
     * Stores the enum's id string rather than its name. A null argument throws on the field access
     * before anything is written.
     */
    public void setSubjectToGdpr(SubjectToGdpr subjectToGdpr) {
        putString(SUBJECT_TO_GDPR, subjectToGdpr.id);
    }

    /**
     * Returns null when no TC string has been stored, or after reset.
     */
    public String getConsentString() {
        return preferences.getString(TC_STRING, null);
    }

    public void setConsentString(String consentString) {
        putString(TC_STRING, consentString);
    }

    public void setPurposesString(String purposes) {
        putString(PURPOSE_CONSENTS, purposes);
    }

    public void setVendorsString(String vendors) {
        putString(VENDOR_CONSENTS, vendors);
    }

    public void setSpecialFeatureString(String specialFeatures) {
        putString(SPECIAL_FEATURES_OPT_INS, specialFeatures);
    }

    public void setLegIntPurposeString(String legIntPurposes) {
        putString(PURPOSE_LEGITIMATE_INTERESTS, legIntPurposes);
    }

    public void setLegIntVendorsString(String legIntVendors) {
        putString(VENDOR_LEGITIMATE_INTERESTS, legIntVendors);
    }

    /**
     * The purpose id is appended to the key, so purpose 3 writes IABTCF_PublisherRestrictions3 and
     * each purpose gets its own entry.
     */
    public void setPubRestrictionString(int purposeId, String restrictions) {
        putString(PUBLISHER_RESTRICTIONS + purposeId, restrictions);
    }

    public void setCmpSdkId(int cmpSdkId) {
        putInt(CMP_SDK_ID, cmpSdkId);
    }

    public void setCmpSdkVersion(int cmpSdkVersion) {
        putInt(CMP_SDK_VERSION, cmpSdkVersion);
    }

    /**
     * Writes an int under the policy-version key, not a string.
     */
    public void setCmpPolicyVersionString(int policyVersion) {
        putInt(POLICY_VERSION, policyVersion);
    }

    public void setCmpPublisherCCString(String publisherCC) {
        putString(PUBLISHER_CC, publisherCC);
    }

    /**
     * true is written as 1 and false as 0, so readers must use getInt on this key, as they must
     * for the two flags below.
     */
    public void setUseNonStandardStacksString(boolean useNonStandardStacks) {
        putInt(USE_NON_STANDARD_STACKS, useNonStandardStacks ? 1 : 0);
    }

    public void setPurposeOneTreatmentString(boolean purposeOneTreatment) {
        putInt(PURPOSE_ONE_TREATMENT, purposeOneTreatment ? 1 : 0);
    }

    public void setGdprAppliesString(boolean gdprApplies) {
        putInt(GDPR_APPLIES, gdprApplies ? 1 : 0);
    }

    /**
     * Removes every IABTCF_ value, publisher restrictions included, and the two v1 keys.
     */
    public void reset() {
        SharedPreferences.Editor editor = preferences.edit();
        // Removals go through the editor and only take effect on commit, so the key set being
        // iterated is not changed during the loop.
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(PREFIX)) {
                editor.remove(key);
            }
        }
        // commit writes synchronously, so the removals are persisted by the time reset returns,
        // unlike the applied writes of the setters.
        editor.remove(CMP_PRESENT).remove(SUBJECT_TO_GDPR).commit();
    }

    /**
     * Under the Editor contract a null value removes the key, so passing a null consent string
     * clears it.
     */
    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
