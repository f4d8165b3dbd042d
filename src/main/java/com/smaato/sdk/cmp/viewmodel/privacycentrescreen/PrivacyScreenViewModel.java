/*
 * Builds the content of the privacy-centre consent screen and keeps the user's in-progress choices
 * until they are saved. init asks the repository for transparency data and turns its purpose,
 * feature and vendor ids into display descriptions, resolving them through the GVL maps, and
 * collects them into one ConsentDescriptions. Separately, init loads the stored UserConsent.
 * onConsentChanged edits one id set of that consent and replaces it with a rebuilt copy. onSave
 * passes the current copy to the repository, and the accept, reject and cancel actions call
 * repository methods tagged with the privacy-screen type. Consent edits and saving both lock on
 * the userConsent holder, and vendor entries carry a translated cookie summary computed through
 * TimeUnitConversion.
 */
package com.smaato.sdk.cmp.viewmodel.privacycentrescreen;

import com.smaato.sdk.cmp.R;
import com.smaato.sdk.cmp.api.CustomVendor;
import com.smaato.sdk.cmp.api.CustomVendorConfig;
import com.smaato.sdk.cmp.model.iab.parser.Feature;
import com.smaato.sdk.cmp.model.iab.parser.GVLParser;
import com.smaato.sdk.cmp.model.iab.parser.Purpose;
import com.smaato.sdk.cmp.model.iab.parser.Vendor;
import com.smaato.sdk.cmp.model.storage.TranslatedCustomPurpose;
import com.smaato.sdk.cmp.repository.CmpRepository;
import com.smaato.sdk.cmp.repository.ConsentScreenType;
import com.smaato.sdk.cmp.repository.TransparencyData;
import com.smaato.sdk.cmp.repository.UserConsent;
import com.smaato.sdk.core.mvvm.ViewModelObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Besides the repository, the only state is the two holders below, and each init call rebuilds
 * every description list from scratch.
 */
public class PrivacyScreenViewModel {

    private final CmpRepository cmpRepository;

    /**
     * Stays unset until the transparency-data callback finishes; every list placed in it is a new
     * ArrayList, possibly empty but never null from this class.
     */
    public final ViewModelObject<ConsentDescriptions> consentDescriptions = new ViewModelObject<>();
    /**
     * The working copy the screen edits; it is null until getUserConsent answers, and each toggle
     * replaces it with a newly built UserConsent.
     */
    public final ViewModelObject<UserConsent> userConsent = new ViewModelObject<>();

    public PrivacyScreenViewModel(CmpRepository cmpRepository) {
        this.cmpRepository = cmpRepository;
    }

    public void init() {
        // build() must come after all nine setters: GVL purposes first, then custom purposes split
        // by isLegitimateInterest, then features, then GVL and custom vendors.
        cmpRepository.getTransparencyData(transparencyData -> {
            ConsentDescriptions.Builder descriptionsBuilder = ConsentDescriptions.builder();

            getPurposeDescriptions(descriptionsBuilder, transparencyData);
            getLegIntPurposeDescriptions(descriptionsBuilder, transparencyData);
            getSpecialPurposeDescriptions(descriptionsBuilder, transparencyData);

            getCustomPurposeDescriptions(descriptionsBuilder, transparencyData);
            getCustomLegIntPurposeDescriptions(descriptionsBuilder, transparencyData);

            getFeatureDescriptions(descriptionsBuilder, transparencyData);
            getSpecialFeatureDescriptions(descriptionsBuilder, transparencyData);

            getVendorDescriptions(descriptionsBuilder, transparencyData);
            getCustomVendorDescriptions(descriptionsBuilder, transparencyData);

            consentDescriptions.set(descriptionsBuilder.build());
        });

        // Loaded independently of the descriptions, so either holder may be filled first;
        // onConsentChanged ignores toggles until this one has arrived.
        cmpRepository.getUserConsent(userConsent::set);
    }

    /**
     * The lock on userConsent stops a concurrent onSave or another toggle from reading between the
     * lookup and the replacement. Example: PURPOSE, id 3, true with consented purposes {1} yields
     * a new UserConsent with {1, 3}; repeating it changes nothing because sets ignore duplicates,
     * and false for an absent id is likewise a no-op.
     */
    public void onConsentChanged(ConsentType consentType, int id, boolean isConsented) {
        synchronized (userConsent) {
            UserConsent currentUserConsent = userConsent.get();

            // Toggles that arrive before getUserConsent has answered are dropped, not queued.
            if (currentUserConsent == null) {
                return;
            }

            Set<Integer> consentIds;

            // Picks the set to edit; it must stay in step with the second switch, which writes the
            // same set back through the matching builder setter, so a new ConsentType needs a case
            // in both.
            switch (consentType) {
                case PURPOSE:
                    consentIds = currentUserConsent.consentedPurposeIds();
                    break;
                case CUSTOM_PURPOSE:
                    consentIds = currentUserConsent.consentedCustomPurposeIds();
                    break;
                case VENDOR_PURPOSES:
                    consentIds = currentUserConsent.consentedVendorIds();
                    break;
                case CUSTOM_VENDOR_PURPOSES:
                    consentIds = currentUserConsent.consentedCustomVendorIds();
                    break;
                //legit
                case LEG_INT_PURPOSE:
                    consentIds = currentUserConsent.consentedLegIntPurposeIds();
                    break;
                case LEG_INT_CUSTOM_PURPOSE:
                    consentIds = currentUserConsent.consentedLegIntCustomPurposeIds();
                    break;
                case LEG_INT_VENDOR_PURPOSES:
                    consentIds = currentUserConsent.consentedLegIntVendorIds();
                    break;
                case LEG_INT_CUSTOM_VENDOR_PURPOSES:
                    consentIds = currentUserConsent.consentedLegIntCustomVendorIds();
                    break;
                case SPECIAL_FEATURE:
                    consentIds = currentUserConsent.specialFeatureOptInIds();
                    break;
                default:
                    // Any unlisted type stops here before anything is modified, which is why the
                    // second switch has no default.
                    throw new IllegalArgumentException("Unknown ConsentType" + consentType.toString());
            }

            // The set taken from the current consent is edited directly and then handed to the
            // builder.
            if (isConsented) {
                consentIds.add(id);
            } else {
                consentIds.remove(id);
            }

            // toBuilder carries over every other field, so only the chosen set differs in the new
            // object.
            UserConsent.Builder newUserConsentBuilder = currentUserConsent.toBuilder();

            switch (consentType) {
                case PURPOSE:
                    newUserConsentBuilder.setConsentedPurposeIds(consentIds);
                    break;
                case CUSTOM_PURPOSE:
                    newUserConsentBuilder.setConsentedCustomPurposeIds(consentIds);
                    break;
                case VENDOR_PURPOSES:
                    newUserConsentBuilder.setConsentedVendorIds(consentIds);
                    break;
                case CUSTOM_VENDOR_PURPOSES:
                    newUserConsentBuilder.setConsentedCustomVendorIds(consentIds);
                    break;
                //legit
                case LEG_INT_PURPOSE:
                    newUserConsentBuilder.setConsentedLegIntPurposeIds(consentIds);
                    break;
                case LEG_INT_CUSTOM_PURPOSE:
                    newUserConsentBuilder.setConsentedLegIntCustomPurposeIds(consentIds);
                    break;
                case LEG_INT_VENDOR_PURPOSES:
                    newUserConsentBuilder.setConsentedLegIntVendorIds(consentIds);
                    break;
                case LEG_INT_CUSTOM_VENDOR_PURPOSES:
                    newUserConsentBuilder.setConsentedLegIntCustomVendorIds(consentIds);
                    break;
                case SPECIAL_FEATURE:
                    newUserConsentBuilder.setSpecialFeatureOptInIds(consentIds);
                    break;
            }

            // Replaces the held value that later toggles and onSave read.
            userConsent.set(newUserConsentBuilder.build());
        }
    }

    /**
     * Saves whatever consent is held at this moment, under the same lock as onConsentChanged so a
     * half-applied toggle is never saved; before getUserConsent answers, null is what gets passed.
     */
    public void onSave() {
        synchronized (userConsent) {
            cmpRepository.saveUserConsent(userConsent.get(), ConsentScreenType.PRIVACY_SCREEN);
        }
    }

    public void onAcceptAll() {
        cmpRepository.acceptAll(ConsentScreenType.PRIVACY_SCREEN);
    }

    /**
     * Dismissing the screen leaves stored consent alone unless the repository reports its TC
     * string as invalid, in which case dismissal counts as a full rejection.
     */
    public void onCancel() {
        if (cmpRepository.tcStringIsInvalid()) {
            onRejectAll();
        }
    }

    public void onRejectAll() {
        cmpRepository.rejectAll(ConsentScreenType.PRIVACY_SCREEN);
    }

    /**
     * Both messages come from the validation config as resource ids; getTranslationExternal turns
     * a non-positive id into an empty string.
     */
    public String getReasonForNoUserConsent() {
        return getTranslationExternal(cmpRepository.getValidationConfig().messageForNoUserConsents());
    }

    public String getReasonForNoFeatures() {
        return getTranslationExternal(cmpRepository.getValidationConfig().messageForNoFeatures());
    }

    private void getPurposeDescriptions(ConsentDescriptions.Builder descriptionsBuilder,
                                        TransparencyData transparencyData) {
        // Ids come from the transparency data in its order and are resolved in the GVL purpose
        // map; ids the GVL does not know are skipped, so the list can be shorter than the id list
        // or empty.
        Map<Integer, Purpose> purposeMap = transparencyData.gvlParser().getPurposes();
        List<ConsentDescription> descriptions = new ArrayList<>();
        for (int id : transparencyData.purposes().userConsentPurposes()) {
            Purpose purpose = purposeMap.get(id);
            if (purpose != null) {
                descriptions.add(new ConsentDescription(purpose.getName(), purpose.getDescription(), purpose.getDescriptionLegal(), purpose.getId()));
            }
        }
        descriptionsBuilder.setPurposeDescriptions(descriptions);
    }

    private void getLegIntPurposeDescriptions(ConsentDescriptions.Builder descriptionsBuilder,
                                              TransparencyData transparencyData) {
        // Same lookup driven by the legitimate-interest id list against the same GVL purpose map,
        // so one purpose can appear both here and in the consent list.
        Map<Integer, Purpose> purposeMap = transparencyData.gvlParser().getPurposes();
        List<ConsentDescription> descriptions = new ArrayList<>();
        for (int id : transparencyData.purposes().legitimateInterestPurposes()) {
            Purpose legIntPurpose = purposeMap.get(id);
            if (legIntPurpose != null) {
                descriptions.add(new ConsentDescription(legIntPurpose.getName(),
                        legIntPurpose.getDescription(), legIntPurpose.getDescriptionLegal(), legIntPurpose.getId()));
            }
        }
        descriptionsBuilder.setLegIntPurposeDescriptions(descriptions);
    }

    private void getSpecialPurposeDescriptions(ConsentDescriptions.Builder descriptionsBuilder,
                                               TransparencyData transparencyData) {
        // Resolved against the GVL's separate special-purpose map, not the regular purpose map.
        Map<Integer, Purpose> purposeMap = transparencyData.gvlParser().getSpecialPurposes();
        List<ConsentDescription> descriptions = new ArrayList<>();
        for (int id : transparencyData.purposes().specialPurposes()) {
            Purpose purpose = purposeMap.get(id);
            if (purpose != null) {
                descriptions.add(new ConsentDescription(purpose.getName(), purpose.getDescription(), purpose.getDescriptionLegal(), purpose.getId()));
            }
        }
        descriptionsBuilder.setSpecialPurposeDescriptions(descriptions);
    }

    // Custom purpose ids are the 1-based positions in the list
    private void getCustomPurposeDescriptions(ConsentDescriptions.Builder descriptionsBuilder, TransparencyData transparencyData) {
        // Consent and legitimate-interest custom purposes share one list and one numbering, so ids
        // in each output can have gaps: entries [consent, legInt, consent] give this list ids 1
        // and 3 and the legitimate-interest list id 2.
        List<TranslatedCustomPurpose> translatedCustomPurposes = transparencyData.purposes().translatedCustomPurposes();
        List<ConsentDescription> descriptions = new ArrayList<>();
        for (int id = 0; id < translatedCustomPurposes.size(); id++) {
            TranslatedCustomPurpose customPurpose = translatedCustomPurposes.get(id);
            if (!customPurpose.isLegitimateInterest()) {
                descriptions.add(new ConsentDescription(customPurpose.name(), customPurpose.description(), customPurpose.descriptionLegal(), id + 1));
            }
        }
        descriptionsBuilder.setCustomPurposeDescriptions(descriptions);
    }

    // Custom purpose ids are the 1-based positions in the list
    private void getCustomLegIntPurposeDescriptions(ConsentDescriptions.Builder descriptionsBuilder, TransparencyData transparencyData) {
        List<ConsentDescription> descriptions = new ArrayList<>();
        List<TranslatedCustomPurpose> translatedCustomPurposes = transparencyData.purposes().translatedCustomPurposes();
        for (int id = 0; id < translatedCustomPurposes.size(); id++) {
            TranslatedCustomPurpose customPurpose = translatedCustomPurposes.get(id);
            if (customPurpose.isLegitimateInterest()) {
                descriptions.add(new ConsentDescription(customPurpose.name(), customPurpose.description(), customPurpose.descriptionLegal(), id + 1));
            }
        }
        descriptionsBuilder.setCustomLegIntPurposeDescriptions(descriptions);
    }

    private void getFeatureDescriptions(ConsentDescriptions.Builder descriptionsBuilder, TransparencyData transparencyData) {
        // Features are resolved like purposes, and ids missing from the GVL feature map are
        // dropped.
        Map<Integer, Feature> featureMap = transparencyData.gvlParser().getFeatures();
        List<Integer> featureIds = transparencyData.purposes().features();
        List<ConsentDescription> descriptions = new ArrayList<>();
        for (int id : featureIds) {
            Feature feature = featureMap.get(id);
            if (feature != null) {
                descriptions.add(new ConsentDescription(feature.getName(), feature.getDescription(), feature.getDescriptionLegal(), feature.getId()));
            }
        }
        descriptionsBuilder.setFeatureDescriptions(descriptions);
    }

    private void getSpecialFeatureDescriptions(ConsentDescriptions.Builder descriptionsBuilder, TransparencyData transparencyData) {
        // Special features use their own GVL map, separate from regular features.
        Map<Integer, Feature> featureMap = transparencyData.gvlParser().getSpecialFeatures();
        List<Integer> featureIds = transparencyData.purposes().specialFeatures();
        List<ConsentDescription> descriptions = new ArrayList<>();
        for (int id : featureIds) {
            Feature feature = featureMap.get(id);
            if (feature != null) {
                descriptions.add(new ConsentDescription(feature.getName(), feature.getDescription(), feature.getDescriptionLegal(), feature.getId()));
            }
        }
        descriptionsBuilder.setSpecialFeatureDescriptions(descriptions);
    }

    private void getVendorDescriptions(ConsentDescriptions.Builder descriptionsBuilder,
                                       TransparencyData transparencyData) {
        // Vendor ids absent from the GVL vendor map, or a missing map, produce no entry. Purpose
        // consent and special features are filtered to ids present in the GVL maps, while
        // legitimate-interest purposes, special purposes and features take the vendor's own
        // entries, skipping only nulls.
        List<Integer> vendorIds = transparencyData.vendors().vendors();
        Map<Integer, Vendor> vendorMap = transparencyData.gvlParser().getVendors();
        List<VendorConsentDescription> descriptions = new ArrayList<>();
        for (int id : vendorIds) {
            Vendor vendor = getVendor(vendorMap, id);
            if (vendor != null) {
                descriptions.add(VendorConsentDescription.builder()
                        .setId(vendor.getId())
                        .setName(vendor.getName())
                        .setPrivacyPolicy(vendor.getPolicyUrl())
                        .setCookiesInfoDesc(convertCookiesInfoToString(vendor.getCookieMaxAgeSeconds(), vendor.isCookieRefresh(), vendor.isUsesNonCookieAccess()))
                        .setPurposeConsentDesc(getFilteredPurposesForVendor(transparencyData, vendor))
                        .setPurposeLegiInterestsDesc(getListOfNames(vendor.getLegIntPurpose()))
                        .setSpecialPurposeDesc(getListOfNames(vendor.getSpecialPurpose()))
                        .setFeaturesDesc(getListOfNames(vendor.getFeature()))
                        .setSpecialFeaturesDesc(getFilteredSpecialFeaturesForVendor(transparencyData, vendor))

                        .build());
            }
        }
        descriptionsBuilder.setVendorDescriptions(descriptions);
    }

    /**
     * Keeps a vendor's purpose only when its id also exists in the GVL purpose map; the name comes
     * from the vendor's own Purpose object, not from the map.
     */
    private List<String> getFilteredPurposesForVendor(TransparencyData transparencyData, Vendor vendor) {
        List<Purpose> purposes = new ArrayList<>();
        Map<Integer, Purpose> purposeMap = transparencyData.gvlParser().getPurposes();
        for (Purpose purpose : vendor.getPurpose()) {
            if (purposeMap.containsKey(purpose.getId())) {
                purposes.add(purpose);
            }
        }
        return getListOfNames(purposes);
    }

    /**
     * Same filter for special features; they are collected as Purpose so they pass through the
     * same getListOfNames.
     */
    private List<String> getFilteredSpecialFeaturesForVendor(TransparencyData transparencyData, Vendor vendor) {
        List<Purpose> specialFeatures = new ArrayList<>();
        Map<Integer, Feature> featureMap = transparencyData.gvlParser().getSpecialFeatures();
        for (Feature feature : vendor.getSpecialFeature()) {
            if (featureMap.containsKey(feature.getId())) {
                specialFeatures.add(feature);
            }
        }
        return getListOfNames(specialFeatures);
    }

    private void getCustomVendorDescriptions(ConsentDescriptions.Builder descriptionsBuilder,
                                             TransparencyData transparencyData) {
        // Every custom vendor gets an entry without any id lookup; its purpose and feature ids are
        // turned into names through the GVL maps by getListOfNames.
        List<CustomVendor> customVendors = transparencyData.vendors().customVendors();
        List<VendorConsentDescription> descriptions = new ArrayList<>();
        for (CustomVendor customVendor : customVendors) {
            CustomVendorConfig customVendorConfig = customVendor.customVendorConfig();
            GVLParser gvlParser = transparencyData.gvlParser();
            descriptions.add(VendorConsentDescription.builder()
                    .setId(customVendor.id())
                    .setName(customVendor.vendorName())
                    .setPrivacyPolicy(customVendor.privacyUrl())
                    .setCookiesInfoDesc(convertCookiesInfoToString(customVendor.cookieMaxAgeSeconds(), customVendor.cookieRefresh(), customVendor.usesNonCookieAccess()))
                    .setPurposeConsentDesc(getListOfNames(customVendorConfig.purposes(), gvlParser.getPurposes()))
                    .setPurposeLegiInterestsDesc(getListOfNames(customVendorConfig.legIntPurposes(), gvlParser.getPurposes()))
                    .setSpecialPurposeDesc(getListOfNames(customVendorConfig.specialPurposes(), gvlParser.getSpecialPurposes()))
                    .setFeaturesDesc(getListOfNames(customVendorConfig.features(), gvlParser.getFeatures()))
                    .setSpecialFeaturesDesc(getListOfNames(customVendorConfig.specialFeatures(), gvlParser.getSpecialFeatures()))
                    .build());
        }
        descriptionsBuilder.setCustomVendorDescriptions(descriptions);
    }

    /**
     * Resolves ids to names in id order; a null id list gives an empty list and ids missing from
     * the map are skipped, so ids [1, 9] with only 1 in the map yield one name.
     */
    private List<String> getListOfNames(List<Integer> ids, Map<Integer, ? extends Purpose> idToItem) {
        List<String> nameList = new ArrayList<>();
        if (ids != null) {
            for (Integer id : ids) {
                Purpose purpose = idToItem.get(id);
                if (purpose != null) {
                    nameList.add(purpose.getName());
                }
            }
        }
        return nameList;
    }

    /**
     * Names the items in order and skips null entries; the list itself must not be null.
     */
    private List<String> getListOfNames(List<? extends Purpose> purposes) {
        List<String> nameList = new ArrayList<>();
        for (Purpose purpose : purposes) {
            if (purpose != null) {
                nameList.add(purpose.getName());
            }
        }
        return nameList;
    }

    /**
     * Produces two bullet lines joined by a newline: the cookie lifetime with its refresh status,
     * then whether non-cookie access is used. Example: 90061 seconds with refresh gives the
     * lifetime label, then "1 <day>, 1 <hour>, 1 <min>, ", then the refresh text; the trailing
     * comma from getStringOfTime separates time from refresh text. Below 60 seconds the no-cookies
     * text and a comma are used instead.
     */
    private String convertCookiesInfoToString(long cookieMaxAgeSeconds, boolean cookieRefresh, boolean usesNonCookieAccess) {

        String desc = "";

        // Only used when the lifetime is at least 60 seconds; seconds beyond whole minutes land in
        // milli and are never shown.
        TimeUnitConversion time = new TimeUnitConversion(TimeUnit.SECONDS.toMillis(cookieMaxAgeSeconds));

        String refreshStatus;
        if (cookieRefresh) {
            refreshStatus = cmpRepository.getTranslatedDataInternal(R.string.can_be_refreshed);
        } else {
            refreshStatus = cmpRepository.getTranslatedDataInternal(R.string.cannot_be_refreshed);
        }

        String accessWithoutCookies;
        if (usesNonCookieAccess) {
            accessWithoutCookies = cmpRepository.getTranslatedDataInternal(R.string.consent_yes);
        } else {
            accessWithoutCookies = cmpRepository.getTranslatedDataInternal(R.string.consent_no);
        }

        // TimeUnitConversion takes milliseconds, so the seconds are converted above; 60 seconds is
        // the smallest lifetime giving minute = 1. Below it, every unit is zero and
        // getStringOfTime would return an empty string.
        if (cookieMaxAgeSeconds >= 60) {
            desc += "\u2022 " + cmpRepository.getTranslatedDataInternal(R.string.maximum_cookie_lifetime) + getStringOfTime(time) + refreshStatus + "\n";
        } else {
            desc += "\u2022 " + cmpRepository.getTranslatedDataInternal(R.string.does_not_cookies) + ", " + refreshStatus + "\n";
        }
        desc += "\u2022 " + cmpRepository.getTranslatedDataInternal(R.string.access_without_cookies) + accessWithoutCookies;

        return desc;
    }

    /**
     * Shows the largest non-zero unit plus at most its next two smaller units when they are
     * non-zero, each as count, space, translated label and ", ". Example: 400 days gives year 1,
     * month 1, days 5, so "1 <year>, 1 <month>, 5 <day>, "; hours and minutes are dropped whenever
     * years are present.
     */
    private String getStringOfTime(TimeUnitConversion time) {

        String cookiesLifeTime = "";

        if (time.year >= 1) {

            cookiesLifeTime += time.year + " " + cmpRepository.getTranslatedDataInternal(R.string.year) + ", ";

            if (time.month >= 1) {
                cookiesLifeTime += time.month + " " + cmpRepository.getTranslatedDataInternal(R.string.month) + ", ";
            }
            if (time.days >= 1) {
                cookiesLifeTime += time.days + " " + cmpRepository.getTranslatedDataInternal(R.string.day) + ", ";
            }

        } else if (time.month >= 1) {

            cookiesLifeTime += time.month + " " + cmpRepository.getTranslatedDataInternal(R.string.month) + ", ";
            if (time.days >= 1) {
                cookiesLifeTime += time.days + " " + cmpRepository.getTranslatedDataInternal(R.string.day) + ", ";
            }
            if (time.hours >= 1) {
                cookiesLifeTime += time.hours + " " + cmpRepository.getTranslatedDataInternal(R.string.hour) + ", ";
            }

        } else if (time.days >= 1) {

            cookiesLifeTime += time.days + " " + cmpRepository.getTranslatedDataInternal(R.string.day) + ", ";
            if (time.hours >= 1) {
                cookiesLifeTime += time.hours + " " + cmpRepository.getTranslatedDataInternal(R.string.hour) + ", ";
            }
            if (time.minute >= 1) {
                cookiesLifeTime += time.minute + " " + cmpRepository.getTranslatedDataInternal(R.string.min) + ", ";
            }

        } else if (time.hours >= 1) {

            cookiesLifeTime += time.hours + " " + cmpRepository.getTranslatedDataInternal(R.string.hour) + ", ";
            if (time.minute >= 1) {
                cookiesLifeTime += time.minute + " " + cmpRepository.getTranslatedDataInternal(R.string.min) + ", ";
            }
        } else if (time.minute >= 1) {
            cookiesLifeTime += time.minute + " " + cmpRepository.getTranslatedDataInternal(R.string.min) + ", ";
        }

        return cookiesLifeTime;
    }

    /**
     * Guards against a null vendor map, so a missing GVL vendor list yields no vendor entries
     * instead of an exception.
     */
    private Vendor getVendor(Map<Integer, Vendor> vendorMap, int id) {
        return vendorMap != null ? vendorMap.get(id) : null;
    }

    /**
     * Internal ids go straight to the repository, while external ones first pass the positive-id
     * check below.
     */
    public String getTranslationInternal(int resId) {
        return cmpRepository.getTranslatedDataInternal(resId);
    }

    public String getTranslationExternal(int resId) {
        // A resource id of zero or below means no message is configured, so the repository is not
        // asked and an empty string comes back.
        return resId > 0 ? cmpRepository.getTranslatedDataExternal(resId) : "";
    }
}
