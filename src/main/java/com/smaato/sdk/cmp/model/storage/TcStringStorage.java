/*
 * Builds, stores and reads back the TCF consent string through IABConsentFrameworkStorage, using
 * the iabtcf encoder and decoder. Writers start an encoder through startNewTcString, add the
 * chosen purpose, vendor, legitimate-interest and special-feature ids, and pass the result to
 * save. save stores the encoded string together with derived bit strings whose lengths follow the
 * vendor list in GVLParser. Readers decode the stored string on every call through getTcString, so
 * each getter reflects the latest save, and a missing or undecodable string reads as no consent.
 * convertExternalTcString takes over a string written under another CMP id, and tcStringIsInvalid
 * ages out old strings.
 */
package com.smaato.sdk.cmp.model.storage;

import com.smaato.sdk.cmp.api.UserConsentData;
import com.iabtcf.decoder.TCString;
import com.iabtcf.encoder.TCStringEncoder;
import com.smaato.sdk.cmp.model.iab.parser.GVLParser;
import com.iabtcf.utils.IntIterable;
import com.iabtcf.v2.PublisherRestriction;
import com.smaato.sdk.cmp.repository.ConsentScreenType;
import com.smaato.sdk.core.gdpr.SubjectToGdpr;
import com.smaato.sdk.core.util.fi.NullableFunction;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TcStringStorage {

    private final IABConsentFrameworkStorage iabConsentFrameworkStorage;

    /**
     * Longest allowed age, in milliseconds, between a stored string's lastUpdated and now before
     * tcStringIsInvalid reports the string as invalid.
     */
    private static final long CONSENT_INVALIDATION_TIME_INTERVAL_MS = 33955200000L;

    public TcStringStorage(IABConsentFrameworkStorage iabConsentFrameworkStorage) {
        this.iabConsentFrameworkStorage = iabConsentFrameworkStorage;
    }

    public void saveRejectAll(GVLParser gvlParser, String languageShortcut, String publisherCC, ConsentScreenType consentScreen) {
        var tcString = buildRejectAllTcString(gvlParser, languageShortcut, publisherCC, consentScreen);

        save(tcString, gvlParser);
    }

    public void saveAcceptAll(GVLParser gvlParser,
                              String languageShortcut,
                              List<Integer> userConsentPurposes,
                              List<Integer> legitimateInterestPurposes,
                              List<Integer> specialFeatures,
                              List<Integer> vendors,
                              String publisherCountryCode,
                              ConsentScreenType consentScreen
    ) {
        var tcString = buildAcceptAllTcString(gvlParser, languageShortcut, userConsentPurposes, legitimateInterestPurposes, specialFeatures, vendors,  publisherCountryCode, consentScreen);

        save(tcString, gvlParser);
    }

    /**
     * Writes every stored value from one TCString. The encoded string goes first, then one bit
     * string each for purpose consent, vendor consent, special features, legitimate-interest
     * purposes and legitimate-interest vendors, then the per-purpose publisher restrictions and
     * the version, country and flag fields. The bit-string lengths follow the ids in gvlParser, so
     * a null parser gives empty bit strings while the encoded string is still saved.
     */
    public void save(TCString tcString, GVLParser gvlParser) {
        iabConsentFrameworkStorage.setCmpPresentValue(true);
        iabConsentFrameworkStorage.setSubjectToGdpr(SubjectToGdpr.CMP_GDPR_ENABLED);

        var tcStringString = TCStringEncoder.newBuilder(tcString).encode();
        iabConsentFrameworkStorage.setConsentString(tcStringString);

        var parsedPurposesConsents = getParsedPurposeConsents(tcString, gvlParser);
        iabConsentFrameworkStorage.setPurposesString(parsedPurposesConsents);

        var parsedVendorConsents = getParsedVendorConsents(tcString, gvlParser);
        iabConsentFrameworkStorage.setVendorsString(parsedVendorConsents);

        var specialFeatureConsents = getParsedSpecialFeaturesConsents(tcString, gvlParser);
        iabConsentFrameworkStorage.setSpecialFeatureString(specialFeatureConsents);

        var legIntPurposes = getParsedLegIntPurposeConsents(tcString, gvlParser);
        iabConsentFrameworkStorage.setLegIntPurposeString(legIntPurposes);

        var legIntVendors = getParsedLegIntVendorConsents(tcString, gvlParser);
        iabConsentFrameworkStorage.setLegIntVendorsString(legIntVendors);

        setPublisherRestrictions(tcString.getPublisherRestrictions());

        // startNewTcString and convertExternalTcString set the same CMP id 364, and
        // isExternalTcStringAvailable compares against it. Changing one without the others makes
        // this class's own strings look external.
        iabConsentFrameworkStorage.setCmpSdkId(364);
        iabConsentFrameworkStorage.setCmpSdkVersion(1);

        iabConsentFrameworkStorage.setCmpPolicyVersionString(tcString.getTcfPolicyVersion());
        iabConsentFrameworkStorage.setCmpPublisherCCString(tcString.getPublisherCC());
        iabConsentFrameworkStorage.setUseNonStandardStacksString(tcString.getUseNonStandardStacks());
        iabConsentFrameworkStorage.setPurposeOneTreatmentString(tcString.getPurposeOneTreatment());

        iabConsentFrameworkStorage.setGdprAppliesString(true);
    }

    /**
     * Returns null when nothing decodable is stored. Any exception from decoding is swallowed, so
     * callers treat null as "no string".
     */
    public TCString getTcString() {
        try {
            return TCString.decode(iabConsentFrameworkStorage.getConsentString());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each id getter decodes the stored string again and returns an empty set when there is none.
     */
    public Set<Integer> getConsentedPurposeIds() {
        return getIntSetFromTcString(TCString::getPurposesConsent);
    }

    public Set<Integer> getConsentedVendorIds() {
        return getIntSetFromTcString(TCString::getVendorConsent);
    }

    public Set<Integer> getConsentedLegIntPurposeIds() {
        return getIntSetFromTcString(TCString::getPurposesLITransparency);
    }

    public Set<Integer> getConsentedLegIntVendorIds() {
        return getIntSetFromTcString(TCString::getVendorLegitimateInterest);
    }

    public Set<Integer> getSpecialFeatureOptInIds() {
        return getIntSetFromTcString(TCString::getSpecialFeatureOptIns);
    }

    /**
     * Replaces the whole consent state: any id not passed in is absent from the new string. The
     * created time of an existing string is kept.
     */
    public void saveConsentedIds(Set<Integer> purposeIds,
                                 Set<Integer> vendorIds,
                                 Set<Integer> legIntPurposeIds,
                                 Set<Integer> legIntVendorIds,
                                 Set<Integer> specialFeatureIds,
                                 GVLParser gvlParser,
                                 String languageShortcut,
                                 String publisherCC,
                                 ConsentScreenType consentScreen
    ) {
        var builder = startNewTcString(gvlParser, languageShortcut, publisherCC, consentScreen);

        for (var purposeId : purposeIds) {
            builder.addPurposesConsent(purposeId);
        }
        for (var vendorId : vendorIds) {
            builder.addVendorConsent(vendorId);
        }
        for (var legIntPurposeId : legIntPurposeIds) {
            builder.addPurposesLITransparency(legIntPurposeId);
        }
        for (var legIntVendorId : legIntVendorIds) {
            builder.addVendorLegitimateInterest(legIntVendorId);
        }
        for (var specialFeatureId : specialFeatureIds) {
            builder.addSpecialFeatureOptIns(specialFeatureId);
        }

        save(builder.toTCString(), gvlParser);
    }

    public void addConsentData(UserConsentData.Builder builder) {
        var tcString = getTcString();

        if (tcString == null) {
            return;
        }

        // The decoded string's version is passed on as the GVL specification version.
        builder.setGvlSpecificationVersion(tcString.getVersion());
        builder.setVendorListVersion(tcString.getVendorListVersion());
        builder.setTcfPolicyVersion(tcString.getTcfPolicyVersion());
        builder.setLastUpdated(tcString.getLastUpdated().toEpochMilli());

        // Each set getter decodes the stored string again. The string decoded above is used only
        // for the version and time fields.
        builder.setPurposeConsent(new ArrayList<>(getConsentedPurposeIds()));
        builder.setVendorConsent(new ArrayList<>(getConsentedVendorIds()));
        builder.setPurposesLegitimateInterestConsent(new ArrayList<>(getConsentedLegIntPurposeIds()));
        builder.setVendorLegitimateInterestConsent(new ArrayList<>(getConsentedLegIntVendorIds()));
        builder.setSpecialFeatureOptIns(new ArrayList<>(getSpecialFeatureOptInIds()));
    }

    /**
     * The string counts as invalid when nothing decodes or when its lastUpdated is older than the
     * interval. The comparison is strict, so a string updated exactly one interval ago still
     * counts as valid.
     */
    public boolean tcStringIsInvalid() {
        var tcStringIsInvalid = true;
        var tcString = getTcString();

        if (tcString != null) {
            var creationTimeMs = tcString.getLastUpdated().toEpochMilli();

            tcStringIsInvalid = System.currentTimeMillis() - creationTimeMs > CONSENT_INVALIDATION_TIME_INTERVAL_MS;
        }

        return tcStringIsInvalid;
    }

    public void reset() {
        iabConsentFrameworkStorage.reset();
    }

    /**
     * Strings built here carry CMP id 364, so any other id marks a string written by a different
     * CMP.
     */
    public boolean isExternalTcStringAvailable() {
        var tcString = getTcString();

        return tcString != null && tcString.getCmpId() != 364;
    }

    /**
     * Starts from the decoded string so that its purpose and vendor choices survive. It overwrites
     * only the CMP identity, version, consent screen and publisher country, and it clears the
     * custom-purpose and allowed/disclosed vendor sections. lastUpdated is not set here, so the
     * age check in tcStringIsInvalid keeps its existing value.
     */
    public void convertExternalTcString(GVLParser gvlParser, String publisherCountryCode) {
        var tcString = getTcString();

        if (tcString == null) {
            return;
        }

        var builder = TCStringEncoder.newBuilder(tcString);
        builder.version(2);
        builder.cmpId(364);
        builder.cmpVersion(1);
        builder.consentScreen(ConsentScreenType.PRIVACY_SCREEN.getValue());
        builder.publisherCC(publisherCountryCode);
        builder.clearCustomPurposesConsent();
        builder.clearCustomPurposesLITransparency();

        builder.clearAllowedVendors();
        builder.clearDisclosedVendors();

        save(builder.toTCString(), gvlParser);
    }

    /**
     * The five parsed-consent helpers each pair a GVL id set with the ids selected in the string.
     * The two purpose helpers both size their bit strings by GVLParser::getPurposes.
     */
    private String getParsedPurposeConsents(TCString tcString, GVLParser gvlParser) {
        return createBitString(
                getIntSetFromGvlParser(gvlParser, GVLParser::getPurposes),
                tcString.getPurposesConsent().toSet()
        );
    }

    private String getParsedSpecialFeaturesConsents(TCString tcString, GVLParser gvlParser) {
        return createBitString(
                getIntSetFromGvlParser(gvlParser, GVLParser::getSpecialFeatures),
                tcString.getSpecialFeatureOptIns().toSet()
        );
    }

    private String getParsedLegIntPurposeConsents(TCString tcString, GVLParser gvlParser) {
        return createBitString(
                getIntSetFromGvlParser(gvlParser, GVLParser::getPurposes),
                tcString.getPurposesLITransparency().toSet()
        );
    }

    private String getParsedLegIntVendorConsents(TCString tcString, GVLParser gvlParser) {
        return createBitString(
                getIntSetFromGvlParser(gvlParser, GVLParser::getVendors),
                tcString.getVendorLegitimateInterest().toSet()
        );
    }

    private String getParsedVendorConsents(TCString tcString, GVLParser gvlParser) {
        return createBitString(
                getIntSetFromGvlParser(gvlParser, GVLParser::getVendors),
                tcString.getVendorConsent().toSet()
        );
    }

    /**
     * Starts from the metadata set by startNewTcString and empties every consent,
     * legitimate-interest and special-feature section.
     */
    private TCString buildRejectAllTcString(GVLParser gvlParser, String languageShortcut, String publisherCC, ConsentScreenType consentScreen) {
        return startNewTcString(gvlParser, languageShortcut, publisherCC, consentScreen)
                .clearVendorConsent()
                .clearPurposesConsent()
                .clearSpecialFeatureOptIns()
                .clearPurposesLITransparency()
                .clearVendorLegitimateInterest()
                .toTCString();
    }

    /**
     * The vendors list is added to both vendor consent and vendor legitimate interest, so each
     * vendor is granted on both bases.
     */
    private TCString buildAcceptAllTcString(GVLParser gvlParser,
                                            String languageShortcut,
                                            List<Integer> userConsentPurposes,
                                            List<Integer> legitimateInterestPurposes,
                                            List<Integer> specialFeatures,
                                            List<Integer> vendors,
                                            String publisherCountryCode,
                                            ConsentScreenType consentScreen
    ) {
        var builder = startNewTcString(gvlParser, languageShortcut, publisherCountryCode, consentScreen);

        for (var purposeId : userConsentPurposes) {
            builder.addPurposesConsent(purposeId);
        }
        for (var legIntPurposeId : legitimateInterestPurposes) {
            builder.addPurposesLITransparency(legIntPurposeId);
        }
        for (var vendorId : vendors) {
            builder.addVendorConsent(vendorId);
        }
        for (var legIntVendor : vendors) {
            builder.addVendorLegitimateInterest(legIntVendor);
        }
        for (var specialFeatureId : specialFeatures) {
            builder.addSpecialFeatureOptIns(specialFeatureId);
        }

        return builder.toTCString();
    }

    /**
     * Keeps the created time of the stored string when there is one, so only lastUpdated moves
     * forward on each save. The first save uses the current time for both.
     */
    private TCStringEncoder.Builder startNewTcString(GVLParser gvlParser, String languageShortcut, String publisherCC, ConsentScreenType consentScreen) {
        var currentTime = Instant.ofEpochMilli(System.currentTimeMillis());
        Instant creationTime = currentTime;
        var currentTcString = getTcString();

        if (currentTcString != null && currentTcString.getCreated() != null) {
            creationTime = currentTcString.getCreated();
        }

        var builder = TCStringEncoder.newBuilder();
        builder.version(2);
        builder.created(creationTime);
        builder.lastUpdated(currentTime);
        builder.cmpId(364);
        builder.cmpVersion(1);
        builder.consentScreen(consentScreen.getValue());
        builder.publisherCC(publisherCC);
        builder.consentLanguage(languageShortcut);
        builder.vendorListVersion(gvlParser.getVendorListVersion());
        builder.tcfPolicyVersion(gvlParser.getTcfPolicyVersion());

        return builder;
    }

    /**
     * Returns an empty set when no string decodes or when the selected section is null.
     */
    private Set<Integer> getIntSetFromTcString(NullableFunction<TCString, IntIterable> get) {
        var tcString = getTcString();
        if (tcString == null) {
            return new HashSet<>();
        }
        var intIterable = get.apply(tcString);
        if (intIterable == null) {
            return new HashSet<>();
        }

        return intIterable.toSet();
    }

    /**
     * Builds one character for each id from 1 up to the highest id in allIds: '1' if the id is
     * selected, otherwise '0'. Example: allIds {1, 2, 5} and selectedIds {2, 5} give "01001". Gaps
     * in allIds still get a '0', selected ids above the maximum are dropped, and an empty allIds
     * gives "".
     */
    private String createBitString(Set<Integer> allIds, Set<Integer> selectedIds) {
        if (allIds.size() == 0) {
            return "";
        }

        final var maxId = Collections.max(allIds);

        final var result = new StringBuilder();
        for (var i = 1; i <= maxId; i++) {
            result.append(selectedIds.contains(i) ? '1' : '0');
        }

        return result.toString();
    }

    /**
     * For each restriction, writes one character per vendor id up to its highest restricted
     * vendor: the restriction type's ordinal for a restricted vendor, '_' for any other. Vendors
     * {2, 4} with ordinal 1 give "_1_1".
     */
    private void setPublisherRestrictions(List<PublisherRestriction> publisherRestrictions) {
        for (var publisherRestriction : publisherRestrictions) {
            StringBuilder result = new StringBuilder();
            final var maxId = Collections.max(publisherRestriction.getVendorIds().toSet());

            for (var i = 1; i <= maxId; i++) {
                if (publisherRestriction.getVendorIds().contains(i)) {
                    result.append(publisherRestriction.getRestrictionType().ordinal());
                } else {
                    result.append('_');
                }
            }

            // Each restriction's string is stored under that restriction's purpose id.
            iabConsentFrameworkStorage.setPubRestrictionString(publisherRestriction.getPurposeId(), result.toString());
        }
    }

    /**
     * Returns the map's key set as it is, or an empty set when the parser or the selected map is
     * null.
     */
    private Set<Integer> getIntSetFromGvlParser(GVLParser gvlParser, NullableFunction<GVLParser, Map<Integer, ?>> get) {
        if (gvlParser == null) {
            return new HashSet<>();
        }
        var map = get.apply(gvlParser);
        if (map == null) {
            return new HashSet<>();
        }

        return map.keySet();
    }
}
