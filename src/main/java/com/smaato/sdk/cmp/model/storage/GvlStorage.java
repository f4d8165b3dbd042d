package com.smaato.sdk.cmp.model.storage;

import com.smaato.sdk.cmp.R;
import com.smaato.sdk.cmp.model.iab.parser.GVLParser;
import com.smaato.sdk.cmp.model.remote.SupportedGvlLanguages;
import com.smaato.sdk.core.rawresourceloader.RawResourceLoader;

/**
 * Holds two in-memory GVLs. The cached one is shown to the user. The English one is the reference
 * for sanity checks and vendor lists.
 */
public class GvlStorage {
    private GVLParser cachedGvl = null;
    private GVLParser englishGvl = null;
    private SupportedGvlLanguages cachedGvlLanguage = null;
    private SupportedGvlLanguages englishGvlLanguage = null;
    private final RawResourceLoader rawResourceLoader;

    public GvlStorage(RawResourceLoader rawResourceLoader) {
        this.rawResourceLoader = rawResourceLoader;
    }

    /*
     * Returns true if there is no gvl file saved or saved gvl language does not match the desired gvl language
     */
    public boolean noValidGvlAvailable(SupportedGvlLanguages language) {
        // A cached GVL in a different language counts as unavailable.
        return cachedGvl == null || cachedGvlLanguage != language;
    }

    /*
     * returns a copy of the cached GVL together with its language
     */
    public GvlData get() {
        // Call only once a GVL is cached. Otherwise cachedGvl is null here.
        return new GvlData(new GVLParser(cachedGvl), cachedGvlLanguage);
    }

    /*
     * sets cached GVL to English GVL
     */
    public void saveGvlFromEnglishVersion() {
        // Both fields then point at the same parser instance, and the language becomes English or
        // From_SDK.
        cachedGvl = englishGvl;
        cachedGvlLanguage = englishGvlLanguage;
    }

    /*
     * sets cached GVL to the provided Content
     */
    public void saveGvl(String gvlContent, SupportedGvlLanguages language) {
        cachedGvl = new GVLParser(gvlContent);
        cachedGvlLanguage = language;
    }

    /*
     * sets english gvl
     */
    public void saveEnglishGvlVersion(String gvlContent) {
        englishGvl = new GVLParser(gvlContent);
        englishGvlLanguage = SupportedGvlLanguages.English;
    }

    /*
     * Remove the saved GVL
     */
    public void removeSavedGvl() {
        cachedGvl = null;
        cachedGvlLanguage = null;
        englishGvl = null;
        englishGvlLanguage = null;
    }

    /*
     * returns the Vendor List Version of the cached GVL.
     */
    public int getVendorListVersion() {
        // Requires a cached GVL.
        return cachedGvl.getVendorListVersion();
    }

    /*
     * returns the version of the GVL file provided by the SDK
     */
    public int getSdkVendorListVersion() {
        return getSdkGvl().getVendorListVersion();
    }

    /*
     * Sets the English GVL version to the GVL provided by the SDK
     */
    public void saveEnglishGvlVersionFromSdk() {
        englishGvl = getSdkGvl();
        // From_SDK differs from English, so the copy methods below still run after this.
        englishGvlLanguage = SupportedGvlLanguages.From_SDK;
    }

    /*
     * Checks that the cached GVL and the English GVL have the same list sizes and vendor list version
     */
    public void doSanityChecks() throws IllegalArgumentException {
        // Only list sizes and the vendor list version are compared, and both GVLs must be set. A
        // mismatch throws IllegalArgumentException.
        boolean purposesAndSpecialFeaturesMatch = cachedGvl.getFeatures().size() == englishGvl.getFeatures().size()
                && cachedGvl.getPurposes().size() == englishGvl.getPurposes().size()
                && cachedGvl.getSpecialPurposes().size() == englishGvl.getSpecialPurposes().size()
                && cachedGvl.getSpecialFeatures().size() == englishGvl.getSpecialFeatures().size();

        boolean vendorListVersionMatch = cachedGvl.getVendorListVersion() == englishGvl.getVendorListVersion();

        if (!purposesAndSpecialFeaturesMatch || !vendorListVersionMatch) {
            throw new IllegalArgumentException("Sanity check for downloaded GVL failed.");
        }
    }

    /*
     * For a non-English cached GVL, takes the vendor list from the English GVL and rebuilds the vendor data.
     */
    public void copyVendorListsForNonEnglishGvl() {
        if (cachedGvlLanguage != SupportedGvlLanguages.English) {
            // Vendors come from the English GVL, and vendor data is rebuilt after they are
            // replaced.
            cachedGvl.setVendors(englishGvl.getVendors());
            cachedGvl.setVendorData();
        }
    }

    /*
     * For a non-English cached GVL, takes the TCF policy version from the English GVL.
     */
    public void copyTCFPolicyVersionForNonEnglishGvl() {
        if (cachedGvlLanguage != SupportedGvlLanguages.English) {
            cachedGvl.setTcfPolicyVersion(englishGvl.getTcfPolicyVersion());
        }
    }

    /*
     * Returns the GVL file provided as resource by the SDK.
     */
    private GVLParser getSdkGvl() {
        // The bundled resource is read and parsed again on every call.
        return new GVLParser(rawResourceLoader.readRawTextFile(R.raw.gvl));
    }
}
