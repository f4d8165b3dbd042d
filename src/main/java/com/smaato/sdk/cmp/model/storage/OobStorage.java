/*
 * Persists the user's choices for custom purposes and custom vendors in SharedPreferences as four
 * id sets, kept apart from the TCF string: consented purposes, consented vendors, and the
 * legitimate-interest set for each. Each set is written as the text of Set.toString and parsed
 * back by stripping the brackets and splitting on ", ". Callers fill the sets through
 * saveConsentedIds, acceptAll or rejectAll. They read them through the getters or addConsentData,
 * and clear them with reset. A read that fails in any way falls back to an empty set.
 */
package com.smaato.sdk.cmp.model.storage;

import android.content.SharedPreferences;

import com.smaato.sdk.cmp.api.CustomVendor;
import com.smaato.sdk.cmp.api.UserConsentData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OobStorage {

    private final SharedPreferences sharedPreferences;

    /**
     * These four preference keys are the only keys that the writers and readers here use.
     */
    private static final String CONSENT_OOB_PURPOSES = "SmaatoCmpConsent_OOBPurposes";
    private static final String CONSENT_OOB_VENDORS = "SmaatoCmpConsent_OOBVendors";
    private static final String CONSENT_OOB_LEG_INT_PURPOSES = "SmaatoCmpConsent_OOBLegIntPurposes";
    private static final String CONSENT_OOB_LEG_INT_VENDORS = "SmaatoCmpConsent_OOBLegIntVendors";

    public OobStorage(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public Set<Integer> getConsentedCustomPurposeIds() {
        return readConsent(CONSENT_OOB_PURPOSES);
    }

    public Set<Integer> getConsentedCustomVendorIds() {
        return readConsent(CONSENT_OOB_VENDORS);
    }

    public Set<Integer> getConsentedLegIntCustomPurposeIds() {
        return readConsent(CONSENT_OOB_LEG_INT_PURPOSES);
    }

    public Set<Integer> getConsentedLegIntCustomVendorIds() {
        return readConsent(CONSENT_OOB_LEG_INT_VENDORS);
    }

    /**
     * Each set overwrites its own key through a separate editor and an asynchronous apply.
     */
    public void saveConsentedIds(Set<Integer> purposeIds, Set<Integer> vendorIds, Set<Integer> legIntPurposeIds, Set<Integer> legIntVendorIds) {
        saveConsent(purposeIds, CONSENT_OOB_PURPOSES);
        saveConsent(vendorIds, CONSENT_OOB_VENDORS);
        saveConsent(legIntPurposeIds, CONSENT_OOB_LEG_INT_PURPOSES);
        saveConsent(legIntVendorIds, CONSENT_OOB_LEG_INT_VENDORS);
    }

    /**
     * Stores "[]" under every key. Reading that back gives an empty set through the failure path
     * in readConsent.
     */
    public void rejectAll() {
        saveConsent(new HashSet<>(), CONSENT_OOB_PURPOSES);
        saveConsent(new HashSet<>(), CONSENT_OOB_VENDORS);
        saveConsent(new HashSet<>(), CONSENT_OOB_LEG_INT_PURPOSES);
        saveConsent(new HashSet<>(), CONSENT_OOB_LEG_INT_VENDORS);
    }

    /**
     * Custom purpose ids are 1-based positions in customPurposes, not values taken from the
     * purposes. Example: three purposes with only the second marked as legitimate interest give
     * legitimate-interest ids {2} and consent ids {1, 3}. Vendor ids come from CustomVendor.id,
     * and the same set is saved for both vendor consent and vendor legitimate interest.
     */
    public void acceptAll(List<TranslatedCustomPurpose> customPurposes, List<CustomVendor> customVendors) {
        var customPurposeIds = new HashSet<Integer>();
        var customVendorIds = new HashSet<Integer>();
        var customLegIntPurposeIds = getLegIntIds(customPurposes);

        for (var i = 1; i <= customPurposes.size(); i++ ) {
            customPurposeIds.add(i);
        }
        // A purpose granted on legitimate interest is removed from the plain consent set, so each
        // purpose id lands in exactly one of the two sets.
        customPurposeIds.removeAll(customLegIntPurposeIds);

        for (CustomVendor customVendor : customVendors) {
            customVendorIds.add(customVendor.id());
        }

        saveConsent(customPurposeIds, CONSENT_OOB_PURPOSES);
        saveConsent(customLegIntPurposeIds, CONSENT_OOB_LEG_INT_PURPOSES);
        saveConsent(customVendorIds, CONSENT_OOB_VENDORS);
        saveConsent(customVendorIds, CONSENT_OOB_LEG_INT_VENDORS);
    }

    /**
     * Copies the four stored sets into the builder as lists; the set iteration order decides the
     * list order.
     */
    public void addConsentData(UserConsentData.Builder builder) {
        builder.setCustomPurposeConsent(new ArrayList<>(getConsentedCustomPurposeIds()));
        builder.setCustomVendorConsent(new ArrayList<>(getConsentedCustomVendorIds()));
        builder.setCustomPurposesLegitimateInterestConsent(new ArrayList<>(getConsentedLegIntCustomPurposeIds()));
        builder.setCustomVendorLegitimateInterestConsent(new ArrayList<>(getConsentedLegIntCustomVendorIds()));
    }

    /**
     * Putting null through the SharedPreferences editor removes the key, so later reads fall back
     * to the "[]" default and return empty sets.
     */
    public void reset() {
        sharedPreferences.edit().putString(CONSENT_OOB_PURPOSES, null).apply();
        sharedPreferences.edit().putString(CONSENT_OOB_VENDORS, null).apply();
        sharedPreferences.edit().putString(CONSENT_OOB_LEG_INT_PURPOSES, null).apply();
        sharedPreferences.edit().putString(CONSENT_OOB_LEG_INT_VENDORS, null).apply();
    }

    private void saveConsent(Set<Integer> ids, String key) {
        // Depends on Set.toString producing the form "[1, 2, 3]", which is exactly the form
        // fromString splits apart.
        sharedPreferences.edit().putString(key, ids.toString()).apply();
    }

    private Set<Integer> readConsent (String key) {
        try {
            // A missing key reads as "[]". Any parse failure, including the single empty token
            // that "[]" leaves, returns an empty set instead of throwing.
            return fromString(sharedPreferences.getString(key, "[]"));
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    private Set<Integer> fromString(String string) {
        var result = new HashSet<Integer>();
        // Example: "[3, 7]" becomes "3, 7" and then the tokens "3" and "7". A string with no ids
        // leaves one empty token, and its parseInt throws to readConsent.
        string = string.replace("[", "");
        string = string.replace("]", "");
        String[] stringIds = string.split(", ");
        for (String id : stringIds) {
            result.add(Integer.parseInt(id));
        }

        return result;
    }

    private Set<Integer> getLegIntIds(List<TranslatedCustomPurpose> customPurposes) {
        var legIntPurposes = new HashSet<Integer>();
        // Shifts each list index up by one so the ids match the 1-based numbering that acceptAll
        // uses.
        for (int index = 0; index < customPurposes.size(); index++) {
            if (customPurposes.get(index).isLegitimateInterest()) {
                legIntPurposes.add(index+1);
            }
        }

        return legIntPurposes;
    }

    private Set<Integer> getCustomVendorIds(List<CustomVendor> customVendors) {
        var customVendorIds = new HashSet<Integer>();

        for (CustomVendor customVendor : customVendors) {
            customVendorIds.add(customVendor.id());
        }

        return customVendorIds;
    }
}
