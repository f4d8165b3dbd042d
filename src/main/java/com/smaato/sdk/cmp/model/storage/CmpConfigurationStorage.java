/*
 * Reads the CMP extension configuration from the SDK on every call and turns it into what the
 * consent screens need: language, locale, welcome screen, config data, and purpose and vendor ID
 * lists resolved against a parsed GVL. Positive or negative ID lists from the configuration are
 * resolved by createPositiveListOfIds against the key sets of the GVL maps. createPurposes then
 * merges stack contents, vendor declarations and custom vendors into per-category purpose sets.
 * Apart from the Translator no state is kept, so a changed configuration is seen by the next call.
 */
package com.smaato.sdk.cmp.model.storage;

import com.smaato.sdk.cmp.api.CmpConfiguration;
import com.smaato.sdk.cmp.api.CustomPurpose;
import com.smaato.sdk.cmp.api.CustomVendor;
import com.smaato.sdk.cmp.api.ListType;
import com.smaato.sdk.cmp.api.PurposesConfiguration;
import com.smaato.sdk.cmp.api.ValidationConfig;
import com.smaato.sdk.cmp.api.VendorsConfiguration;
import com.smaato.sdk.cmp.api.WelcomeScreenConfiguration;
import com.smaato.sdk.cmp.model.SupportedLanguages;
import com.smaato.sdk.cmp.model.iab.parser.GVLParser;
import com.smaato.sdk.cmp.model.iab.parser.Stack;
import com.smaato.sdk.cmp.model.iab.parser.Vendor;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.NullableSupplier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CmpConfigurationStorage {
    /**
     * Used only to translate the name and description resources of custom purposes in
     * createPurposes.
     */
    Translator translator;

    public CmpConfigurationStorage(Translator translator) {
        this.translator = translator;
    }

    public SupportedLanguages getLanguage() {
        CmpConfiguration cmpConfiguration = getCmpConfiguration();
        // A missing locale falls back to the device default locale, the same fallback getLocale
        // uses.
        if (cmpConfiguration.locale() == null) {
            return LanguagesMapper.getLanguageFromDefaultLocale();
        } else {
            return LanguagesMapper.getLanguage(cmpConfiguration.locale());
        }
    }

    public Locale getLocale() {
        CmpConfiguration cmpConfiguration = getCmpConfiguration();

        return cmpConfiguration.locale() == null ? Locale.getDefault() : cmpConfiguration.locale();
    }

    public WelcomeScreenConfiguration getWelcomeScreenConfiguration() {
        CmpConfiguration cmpConfiguration = getCmpConfiguration();

        // A missing welcome screen configuration is replaced by one built with the builder
        // defaults.
        return cmpConfiguration.welcomeScreenConfiguration() == null
                ? WelcomeScreenConfiguration.builder().build()
                : cmpConfiguration.welcomeScreenConfiguration();
    }

    public Purposes getPurposes(GVLParser gvlParser) {
        CmpConfiguration cmpConfiguration = getCmpConfiguration();

        // The vendors configuration and locale are needed too, because vendor declarations narrow
        // the purposes and the locale drives custom purpose translation.
        return createPurposes(cmpConfiguration.purposesConfiguration(), cmpConfiguration.vendorsConfiguration(), cmpConfiguration.locale(), gvlParser);
    }

    public Vendors getVendors(GVLParser gvlParser) {
        CmpConfiguration cmpConfiguration = getCmpConfiguration();

        return createVendors(cmpConfiguration.vendorsConfiguration(), gvlParser);
    }

    public CmpConfigData getCmpConfigData() {
        CmpConfiguration cmpConfiguration = getCmpConfiguration();

        // getLanguage looks the configuration up again instead of reusing cmpConfiguration.
        return CmpConfigData.builder()
                .setPrivacyUrl(cmpConfiguration.privacyUrl())
                .setLanguage(getLanguage())
                .build();
    }

    /**
     * Return the amount of the custom purposes in the Cmp Configuration
     * @return the amount of {@link CustomPurpose}
     */
    public int getNumberCustomPurposes() {
        CmpConfiguration cmpConfiguration = getCmpConfiguration();
        List<CustomPurpose> customPurposes = cmpConfiguration.purposesConfiguration().customPurposes();
        // A null custom purposes list counts as zero.
        return customPurposes != null ? customPurposes.size() : 0;
    }

    public ValidationConfig getValidationConfig() {
        CmpConfiguration cmpConfiguration = getCmpConfiguration();
        return cmpConfiguration.purposesConfiguration().validationConfig();
    }

    public String getPublisherCountryCode() {
        return getCmpConfiguration().publisherCountryCode();
    }

    private Purposes createPurposes(PurposesConfiguration purposesConfiguration, VendorsConfiguration vendorsConfiguration, Locale locale, GVLParser gvlParser) {
        // Stack contents are merged into these two later, so they are sets to drop duplicates;
        // stacks and vendors stay lists and keep any duplicates from a positive list.
        Set<Integer> publisherProvidedPurposes = new HashSet<Integer>(createPositiveListOfIds(purposesConfiguration.purposes(), purposesConfiguration.purposesListType(), getKeysFromMap(gvlParser::getPurposes)));
        Set<Integer> publisherProvidedSpecialFeatures = new HashSet<Integer>(createPositiveListOfIds(purposesConfiguration.specialFeatures(), purposesConfiguration.specialFeaturesListType(), getKeysFromMap(gvlParser::getSpecialFeatures)));
        List<Integer> stacks = createPositiveListOfIds(purposesConfiguration.stacks(), purposesConfiguration.stacksListType(), getKeysFromMap(gvlParser::getStacks));

        // Stack IDs are resolved even without a stack map, but their purposes and special features
        // join the publisher selection only when the map exists; IDs absent from the map are
        // skipped.
        if(gvlParser.getStacks() != null) {
            for (Integer id : stacks) {
                final Stack curStack = gvlParser.getStacks().get(id);
                if(curStack != null) {
                    Objects.onNotNull(curStack.getPurposesInt(), publisherProvidedPurposes::addAll);
                    Objects.onNotNull(curStack.getSpecialFeatureInts(), publisherProvidedSpecialFeatures::addAll);
                }
            }
        }

        // Each custom purpose is translated into the configuration locale and keeps its legitimate
        // interest flag.
        List<TranslatedCustomPurpose> translatedCustomPurposes = new ArrayList<TranslatedCustomPurpose>();
        if(purposesConfiguration.customPurposes() != null) {
            for (CustomPurpose customPurpose : purposesConfiguration.customPurposes()) {
                translatedCustomPurposes.add(TranslatedCustomPurpose.of(
                        translator.translateExternal(customPurpose.nameResourceId(), locale),
                        translator.translateExternal(customPurpose.descriptionResourceId(), locale),
                        translator.translateExternal(customPurpose.descriptionLegalResourceId(), locale),
                        customPurpose.isLegitimateInterest()
                ));
            }
        }
        // Resolved the same way as in createVendors.
        List<Integer> vendors = createPositiveListOfIds(vendorsConfiguration.vendors(), vendorsConfiguration.vendorsListType(), getKeysFromMap(gvlParser::getVendors));
        Set<Integer> userConsentPurposes = new HashSet<Integer>();
        Set<Integer> legitimateInterestPurposes = new HashSet<Integer>();
        Set<Integer> specialPurposes = new HashSet<Integer>();
        Set<Integer> features = new HashSet<Integer>();

        if(gvlParser.getVendors() != null) {
            // add all purposes, legitimate interests, special purposes and features from the selected vendors
            for (Integer id : vendors) {

                // Vendor IDs absent from the GVL map are skipped, and custom vendors below are
                // merged only when a GVL vendor map exists.
                final Vendor curVendor = gvlParser.getVendors().get(id);
                if(curVendor != null) {
                    Objects.onNotNull(curVendor.getPurposesInt(), userConsentPurposes::addAll);
                    Objects.onNotNull(curVendor.getLegIntPurposes(), legitimateInterestPurposes::addAll);
                    Objects.onNotNull(curVendor.getSpecialPurposes(), specialPurposes::addAll);
                    Objects.onNotNull(curVendor.getFeatureInts(), features::addAll);
                }
            }
            // add the purposes, legitimate interests, special purposes and features of the custom vendors
            for (CustomVendor customVendor : vendorsConfiguration.customVendors()) {
                Objects.onNotNull(customVendor.customVendorConfig().purposes(), userConsentPurposes::addAll);
                Objects.onNotNull(customVendor.customVendorConfig().legIntPurposes(), legitimateInterestPurposes::addAll);
                Objects.onNotNull(customVendor.customVendorConfig().specialPurposes(), specialPurposes::addAll);
                Objects.onNotNull(customVendor.customVendorConfig().features(), features::addAll);
            }
            // list of not selected purposes
            Set<Integer> notSelectedPurposes = new HashSet<Integer>(getKeysFromMap(gvlParser::getPurposes));
            notSelectedPurposes.removeAll(publisherProvidedPurposes);

            // remove not selected purposes from the already added.
            userConsentPurposes.removeAll(notSelectedPurposes);
            // A purpose declared for consent by one vendor and for legitimate interest by another
            // stays in both sets; special purposes and features are not filtered by the selection.
            legitimateInterestPurposes.removeAll(notSelectedPurposes);

            // get the list of selected purposes that no vendor is using and assign them to user consent
            Set<Integer> noVendorPurposes = new HashSet<Integer>(publisherProvidedPurposes);
            noVendorPurposes.removeAll(userConsentPurposes);
            noVendorPurposes.removeAll(legitimateInterestPurposes);

            // Example: GVL purposes 1 to 5, publisher selects 1, 2, 3, vendors declare consent 2,
            // 4 and legitimate interest 1, 3. Not selected is 4, 5, so consent becomes 2 and
            // legitimate interest 1, 3; no purpose is left without a vendor; purpose 1 is then
            // moved, giving consent 1, 2 and legitimate interest 3.
            userConsentPurposes.addAll(noVendorPurposes);

        } else {
            // there is no vendor list, so all selected purposes get added to user consent purposes
            userConsentPurposes.addAll(publisherProvidedPurposes);
        }

        // if purpose 1 was added to legitimate interests purposes, move it to user consent purposes
        if(legitimateInterestPurposes.contains(1)) {
            // This is Set.remove(Object) with the boxed Integer 1, not a removal by index.
            legitimateInterestPurposes.remove(1);
            userConsentPurposes.add(1);
        }

        // Sets are copied into new lists, so their ID order follows HashSet iteration rather than
        // configuration order; stacks keeps its resolved order.
        return Purposes.of(
                new ArrayList<Integer>(userConsentPurposes),
                new ArrayList<Integer>(specialPurposes),
                stacks,
                new ArrayList<Integer>(features),
                new ArrayList<Integer>(publisherProvidedSpecialFeatures),
                new ArrayList<Integer>(legitimateInterestPurposes),
                translatedCustomPurposes);
    }

    private Set<Integer> getKeysFromMap (NullableSupplier<Map<Integer, ?>> getMap) {
        Map<Integer, ?> map = getMap.get();
        // A null map yields an empty mutable set; otherwise the live keySet view is returned, so
        // callers copy it before changing anything.
        return map == null ? new HashSet<Integer>() : map.keySet();
    }

    private Vendors createVendors(VendorsConfiguration vendorsConfiguration, GVLParser gvlParser) {
        List<Integer> vendors = createPositiveListOfIds(
                vendorsConfiguration.vendors(),
                vendorsConfiguration.vendorsListType(),
                getKeysFromMap(gvlParser::getVendors));

        // Custom vendors are passed through unchanged; only GVL vendor IDs are resolved.
        return Vendors.of(vendors, vendorsConfiguration.customVendors());
    }

    /**
     * Only POSITIVE_LIST takes the listed IDs as they are; any other list type treats them as
     * exclusions from allIds. Example: allIds 1, 2, 3, 4 with list 2, 4 gives 1, 3 as a negative
     * list and 2, 4 as a positive one.
     */
    private ArrayList<Integer> createPositiveListOfIds(List<Integer> list, ListType listType, Set<Integer> allIds) {
        ArrayList<Integer> result = new ArrayList<Integer>();
        if (listType == ListType.POSITIVE_LIST) {
            result.addAll(list);
        } else {
            result.addAll(allIds);
            // Every occurrence of each listed ID is removed; listed IDs not in allIds have no
            // effect.
            result.removeAll(list);
        }
        return result;
    }

    private CmpConfiguration getCmpConfiguration() {
        // Looked up from the SDK on each call; a missing CmpConfiguration is passed to
        // Objects.requireNonNull with this message.
        return Objects.requireNonNull(
                SmaatoSdk.getExtensionConfiguration(CmpConfiguration.class),
                "No extension configuration of class CmpConfiguration provided");
    }
}
