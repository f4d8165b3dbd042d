/*
 * Keeps the user's consent choices, the GVL and the consent screen configuration in step for the
 * consent UI. Every method that needs the GVL runs as a background task. Each such task first
 * calls getGvlData, which downloads and stores a list in the configured language when storage has
 * no valid one. It then reads purposes and vendors from configuration and writes or reads consent
 * through two stores: TC string storage for GVL purposes, vendors and special features, and OOB
 * storage for custom purposes and vendors. Results go to the caller's consumer or listener from
 * inside the background task; the plain getters delegate directly to configuration or TC string
 * storage.
 */
package com.smaato.sdk.cmp.repository;

import com.smaato.sdk.cmp.api.CustomVendor;
import com.smaato.sdk.cmp.api.UserConsentData;
import com.smaato.sdk.cmp.api.UserConsentDataListener;
import com.smaato.sdk.cmp.api.ValidationConfig;
import com.smaato.sdk.cmp.api.WelcomeScreenConfiguration;
import com.smaato.sdk.cmp.model.SupportedLanguages;
import com.smaato.sdk.cmp.model.iab.parser.GVLParser;
import com.smaato.sdk.cmp.model.remote.GvlDownload;
import com.smaato.sdk.cmp.model.remote.SupportedGvlLanguages;
import com.smaato.sdk.cmp.model.storage.CmpConfigData;
import com.smaato.sdk.cmp.model.storage.CmpConfigurationStorage;
import com.smaato.sdk.cmp.model.storage.GvlData;
import com.smaato.sdk.cmp.model.storage.GvlStorage;
import com.smaato.sdk.cmp.model.storage.LanguagesMapper;
import com.smaato.sdk.cmp.model.storage.OobStorage;
import com.smaato.sdk.cmp.model.storage.Purposes;
import com.smaato.sdk.cmp.model.storage.TcStringStorage;
import com.smaato.sdk.cmp.model.storage.TranslatedCustomPurpose;
import com.smaato.sdk.cmp.model.storage.Translator;
import com.smaato.sdk.cmp.model.storage.Vendors;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.sys.LocationAware;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Wrapper for GvlStorage and GvlDownload
 */
public class CmpRepository {

    /**
     * Used only to report a failed GVL download before the English fallback is applied.
     */
    private final Logger logger;
    /**
     * Holds GVL-based consent; a null TC string from it means no choices have been saved yet.
     */
    private final TcStringStorage tcStringStorage;
    private final GvlStorage gvlStorage;
    private final GvlDownload gvlDownload;
    private final CmpConfigurationStorage cmpConfigurationStorage;
    /**
     * Holds custom purpose and vendor choices, which the TC string does not carry; every save,
     * reset and read below touches it together with tcStringStorage.
     */
    private final OobStorage oobStorage;

    private final Translator translator;
    private final LocationAware locationAware;

    public CmpRepository(final Logger logger,
                         final TcStringStorage tcStringStorage,
                         final GvlStorage gvlStorage,
                         final GvlDownload gvlDownload,
                         final CmpConfigurationStorage cmpConfigurationStorage,
                         final Translator translator,
                         final OobStorage oobStorage,
                         final LocationAware locationAware) {

        this.logger = logger;
        this.tcStringStorage = tcStringStorage;
        this.gvlStorage = gvlStorage;
        this.gvlDownload = gvlDownload;
        this.cmpConfigurationStorage = cmpConfigurationStorage;
        this.oobStorage = oobStorage;
        this.translator = translator;
        this.locationAware = locationAware;
    }

    /**
     * Runs in the background because getGvlData may download; writes the reject-all TC string
     * first, then clears custom choices. No callback is given, so callers cannot observe
     * completion.
     */
    public void rejectAll(final ConsentScreenType consentScreen) {
        Threads.runOnBackgroundThread(() -> {
            final GvlData gvlData = getGvlData();
            tcStringStorage.saveRejectAll(
                    gvlData.gvlParser,
                    getGvlLanguageString(gvlData),
                    cmpConfigurationStorage.getPublisherCountryCode(),
                    consentScreen);
            oobStorage.rejectAll();
        });
    }

    /**
     * Accepts every configured consent purpose, legitimate-interest purpose, special feature and
     * vendor in the TC string, then every configured custom purpose and custom vendor in OOB
     * storage.
     */
    public void acceptAll(final ConsentScreenType consentScreen) {
        Threads.runOnBackgroundThread(() -> {
            final GvlData gvlData = getGvlData();
            final Purposes purposes = cmpConfigurationStorage.getPurposes(gvlData.gvlParser);
            final Vendors vendors = cmpConfigurationStorage.getVendors(gvlData.gvlParser);
            tcStringStorage.saveAcceptAll(gvlData.gvlParser,
                    getGvlLanguageString(gvlData),
                    purposes.userConsentPurposes(),
                    purposes.legitimateInterestPurposes(),
                    purposes.specialFeatures(),
                    vendors.vendors(),
                    cmpConfigurationStorage.getPublisherCountryCode(),
                    consentScreen);
            // Purposes and vendors are read from configuration a second time here for their custom
            // parts.
            oobStorage.acceptAll(
                    cmpConfigurationStorage.getPurposes(gvlData.gvlParser).translatedCustomPurposes(),
                    cmpConfigurationStorage.getVendors(gvlData.gvlParser).customVendors()
            );
        });
    }

    public boolean tcStringIsInvalid() {
        return tcStringStorage.tcStringIsInvalid();
    }

    /**
     * Internal texts are resolved by the configured language, external ones by the configured
     * locale.
     */
    public String getTranslatedDataInternal(int id) {
        return translator.translateInternal(id, cmpConfigurationStorage.getLanguage());
    }

    public String getTranslatedDataExternal(int id) {
        return translator.translateExternal(id, cmpConfigurationStorage.getLocale());
    }

    public ValidationConfig getValidationConfig() {
        return cmpConfigurationStorage.getValidationConfig();
    }

    /**
     * TransparencyData.of throws IllegalArgumentException when both purposes and vendors are
     * empty; the exception stays inside the background task and the consumer is never called.
     */
    public void getTransparencyData(final Consumer<TransparencyData> onTransparencyDataReceived) {
        Threads.runOnBackgroundThread(() -> {
            final GvlData gvlData = getGvlData();
            final TransparencyData transparencyData = TransparencyData.of(
                    cmpConfigurationStorage.getPurposes(gvlData.gvlParser),
                    cmpConfigurationStorage.getVendors(gvlData.gvlParser),
                    gvlData.gvlParser);
            onTransparencyDataReceived.accept(transparencyData);
        });
    }

    /**
     * Resolves the consent to show: an external TC string, when present, is first converted into
     * this storage using the current GVL and country code, and custom choices are reset.
     */
    public void getUserConsent(final Consumer<UserConsent> onUserConsentReceived) {
        Threads.runOnBackgroundThread(() -> {
            if (tcStringStorage.isExternalTcStringAvailable()) {
                final GVLParser gvlParser = getGvlData().gvlParser;
                tcStringStorage.convertExternalTcString(gvlParser, cmpConfigurationStorage.getPublisherCountryCode());
                oobStorage.reset();
            }
            final UserConsent.Builder consentBuilder;
            // With no stored TC string the user gets the initial state, where only the
            // legitimate-interest sets are filled; otherwise each set is read back from the two
            // stores.
            if (tcStringStorage.getTcString() == null) {
                consentBuilder = getInitialUserConsent();
            } else {
                consentBuilder = UserConsent.builder()
                        .setConsentedPurposeIds(tcStringStorage.getConsentedPurposeIds())
                        .setConsentedVendorIds(tcStringStorage.getConsentedVendorIds())
                        .setConsentedCustomPurposeIds(oobStorage.getConsentedCustomPurposeIds())
                        .setConsentedCustomVendorIds(oobStorage.getConsentedCustomVendorIds())
                        .setConsentedLegIntPurposeIds(tcStringStorage.getConsentedLegIntPurposeIds())
                        .setConsentedLegIntVendorIds(tcStringStorage.getConsentedLegIntVendorIds())
                        .setSpecialFeatureOptInIds(tcStringStorage.getSpecialFeatureOptInIds())
                        .setConsentedLegIntCustomPurposeIds(oobStorage.getConsentedLegIntCustomPurposeIds())
                        .setConsentedLegIntCustomVendorIds(oobStorage.getConsentedLegIntCustomVendorIds());
            }
            onUserConsentReceived.accept(consentBuilder.build());
        });
    }

    /**
     * Splits the value object: GVL-based sets go into the TC string together with GVL parser,
     * language, country code and screen; the custom sets go to OOB storage.
     */
    public void saveUserConsent(final UserConsent userConsent, final ConsentScreenType consentScreen) {
        Threads.runOnBackgroundThread(() -> {
            final GvlData gvlData = getGvlData();
            tcStringStorage.saveConsentedIds(
                    userConsent.consentedPurposeIds(),
                    userConsent.consentedVendorIds(),
                    userConsent.consentedLegIntPurposeIds(),
                    userConsent.consentedLegIntVendorIds(),
                    userConsent.specialFeatureOptInIds(),
                    gvlData.gvlParser,
                    getGvlLanguageString(gvlData),
                    cmpConfigurationStorage.getPublisherCountryCode(),
                    consentScreen);

            oobStorage.saveConsentedIds(
                    userConsent.consentedCustomPurposeIds(),
                    userConsent.consentedCustomVendorIds(),
                    userConsent.consentedLegIntCustomPurposeIds(),
                    userConsent.consentedLegIntCustomVendorIds()
            );
        });
    }

    /**
     * Clears TC string, saved GVL and custom choices, then runs the callback from the background
     * task once all three are done.
     */
    public void resetCmpData(Runnable onResetCompleted) {
        Threads.runOnBackgroundThread(() -> {
            tcStringStorage.reset();
            gvlStorage.removeSavedGvl();
            oobStorage.reset();
            onResetCompleted.run();
        });
    }

    /**
     * The result is delivered from the background task, not the calling thread.
     */
    public void checkIfUserIsInGdprRegion(final Consumer<Boolean> checkResult) {
        Threads.runOnBackgroundThread(() -> checkResult.accept(locationAware.isConsentCountry()));
    }

    /**
     * Both stores write into one builder, so the listener receives a single combined object or
     * null.
     */
    public void getUserConsentData(UserConsentDataListener userConsentDataListener) {
        Threads.runOnBackgroundThread(() -> {
            // Return null if consent data is not present in storage
            if (tcStringStorage.getTcString() == null) {
                userConsentDataListener.onUserConsentDataReceived(null);
                return;
            }

            final UserConsentData.Builder builder = UserConsentData.builder();
            tcStringStorage.addConsentData(builder);
            oobStorage.addConsentData(builder);

            userConsentDataListener.onUserConsentDataReceived(builder.build());
        });
    }

    public CmpConfigData getCmpConfigData() {
        return cmpConfigurationStorage.getCmpConfigData();
    }

    public WelcomeScreenConfiguration getWelcomeScreenConfiguration() {
        return cmpConfigurationStorage.getWelcomeScreenConfiguration();
    }

    /**
     * From_SDK maps to the default language; any other value maps by enum name, so
     * SupportedGvlLanguages.English becomes SupportedLanguages.valueOf("English"). valueOf throws
     * IllegalArgumentException if no constant of that name exists.
     */
    private String getGvlLanguageString(final GvlData gvlData) {
        final String languageString;
        if (gvlData.gvlLanguage == SupportedGvlLanguages.From_SDK) {
            languageString = LanguagesMapper.DEFAULT_LANGUAGE.getLanguage();
        } else {
            final SupportedLanguages language = SupportedLanguages.valueOf(gvlData.gvlLanguage.name());
            languageString = language.getLanguage();
        }
        return languageString;
    }

    /**
     * Builds the first-use state: all consent sets stay empty, while legitimate interest is preset
     * for all configured purposes, all vendors, the legitimate-interest custom purposes and all
     * custom vendors. The lists are copied into new HashSets.
     */
    private UserConsent.Builder getInitialUserConsent() {
        final GvlData gvlData = getGvlData();
        final Purposes purposes = cmpConfigurationStorage.getPurposes(gvlData.gvlParser);
        final Vendors vendors = cmpConfigurationStorage.getVendors(gvlData.gvlParser);
        return UserConsent.empty()
                .setConsentedLegIntPurposeIds(new HashSet<>(purposes.legitimateInterestPurposes()))
                .setConsentedLegIntVendorIds(new HashSet<>(vendors.vendors()))
                .setConsentedLegIntCustomPurposeIds(getLegIntCustomPurposeIds(gvlData.gvlParser))
                .setConsentedLegIntCustomVendorIds(getCustomVendorIds(gvlData.gvlParser));
    }

    /**
     * Must run off the main thread since it may download. Download failures are caught inside
     * downloadGvlData, so gvlStorage.get() is reached either way.
     */
    private GvlData getGvlData() {
        final SupportedGvlLanguages language = getConfiguredLanguage();
        if (gvlStorage.noValidGvlAvailable(language)) {
            downloadGvlData(language);
        }
        return gvlStorage.get();
    }

    /**
     * Custom purpose IDs are 1-based list positions: with three custom purposes where only the
     * second is legitimate interest, index 1 gives the result {2}.
     */
    private Set<Integer> getLegIntCustomPurposeIds(final GVLParser gvlParser) {
        final List<TranslatedCustomPurpose> customPurposes = cmpConfigurationStorage.getPurposes(gvlParser).translatedCustomPurposes();
        final Set<Integer> result = new HashSet<>();
        for (int id = 0; id < customPurposes.size(); id++) {
            if (customPurposes.get(id).isLegitimateInterest()) {
                result.add(id + 1);
            }
        }
        return result;
    }

    /**
     * Unlike custom purposes, custom vendors use their own id() values rather than list positions.
     */
    private Set<Integer> getCustomVendorIds(final GVLParser gvlParser) {
        final List<CustomVendor> customVendors = cmpConfigurationStorage.getVendors(gvlParser).customVendors();
        final Set<Integer> result = new HashSet<>();
        for (CustomVendor customVendor: customVendors) {
            result.add(customVendor.id());
        }
        return result;
    }

    /**
     * Step order matters: the SDK's English GVL is stored first, then the requested language is
     * downloaded and saved, an English copy is ensured, checks run, and vendor lists and TCF
     * policy version are copied for non-English lists.
     */
    private void downloadGvlData(final SupportedGvlLanguages language) {
        // Stored before any network call so the catch below has an English version to rebuild from
        // even if the first download throws.
        gvlStorage.saveEnglishGvlVersionFromSdk();
        try {
            String downloadedGvlJson = gvlDownload.download(language);
            gvlStorage.saveGvl(downloadedGvlJson, language);
            saveEnglishGvlVersion(downloadedGvlJson, language);
            gvlStorage.doSanityChecks();
            gvlStorage.copyVendorListsForNonEnglishGvl();
            gvlStorage.copyTCFPolicyVersionForNonEnglishGvl();
        } catch (Exception e) {
            logger.error(LogDomain.CMP, "Error while downloading GVL, using English GVL instead, language = " + language);
            gvlStorage.saveGvlFromEnglishVersion();
        }
    }

    /**
     * Configured languages whose name has no GVL counterpart make fromName return null and fall
     * back to English.
     */
    private SupportedGvlLanguages getConfiguredLanguage() {
        final SupportedLanguages configurationLanguage = cmpConfigurationStorage.getLanguage();
        SupportedGvlLanguages language = SupportedGvlLanguages.fromName(configurationLanguage.name());
        if (language == null) {
            language = SupportedGvlLanguages.English;
        }
        return language;
    }

    /**
     * An English download is stored as is. For another language, when the stored vendor list
     * version equals the SDK's own, the SDK's English copy is used and no second request is made.
     * For example, versions 50 and 50 skip the request, while 50 and 48 trigger an English
     * download. An IOException propagates to the catch in downloadGvlData.
     */
    private void saveEnglishGvlVersion(final String downloadedGvlJson,
                                       final SupportedGvlLanguages downloadedLanguage) throws IOException {
        if (downloadedLanguage == SupportedGvlLanguages.English) {
            gvlStorage.saveEnglishGvlVersion(downloadedGvlJson);
        } else if (gvlStorage.getVendorListVersion() == gvlStorage.getSdkVendorListVersion()) {
            gvlStorage.saveEnglishGvlVersionFromSdk();
        } else {
            String downloadedEnglishGvlJson = gvlDownload.download(SupportedGvlLanguages.English);
            gvlStorage.saveEnglishGvlVersion(downloadedEnglishGvlJson);
        }
    }
}
