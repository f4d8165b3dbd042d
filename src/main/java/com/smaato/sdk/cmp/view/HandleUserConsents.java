/*
 * Refreshes the opted state shown in the privacy centre lists from the ID sets reported by
 * UserConsent. Each public update method reads the relevant sets and rebuilds the matching item
 * models through their builders with fresh opted flags and expanded reset to false. It puts the
 * copies back at the positions the originals held, then notifies the given adapter. The list is
 * modified in place, so it must be the same list the adapter displays. Header and other non-item
 * models end up at their original positions.
 */
package com.smaato.sdk.cmp.view;

import com.smaato.sdk.cmp.repository.UserConsent;
import com.smaato.sdk.cmp.view.adapters.PrivacyPurposeAdapter;
import com.smaato.sdk.cmp.view.adapters.PrivacyVendorAdapter;
import com.smaato.sdk.cmp.view.model.BaseModel;
import com.smaato.sdk.cmp.view.model.PurposeItemModel;
import com.smaato.sdk.cmp.view.model.VendorItemModel;
import com.smaato.sdk.cmp.viewmodel.privacycentrescreen.ConsentType;
import com.smaato.sdk.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HandleUserConsents {
    /**
     * Queried again on every update call, so each refresh reflects the sets UserConsent returns at
     * that moment.
     */
    private final UserConsent userConsent;

    HandleUserConsents(final UserConsent userConsent) {
        this.userConsent = userConsent;
    }

    /**
     * Runs the vendor pass twice: once for IAB vendors with the standard ID sets, once for OOB
     * vendors with the custom sets. Each pass replaces only models of its own vendor type, so the
     * two do not overwrite each other.
     */
    public void updateVendorTabConsents(final PrivacyVendorAdapter vendorAdapter, final List<BaseModel> vendorList) {
        checkConsentsInVendorList(userConsent.consentedVendorIds(), userConsent.consentedLegIntVendorIds(), vendorList, VendorItemModel.VendorType.IAB);
        checkConsentsInVendorList(userConsent.consentedCustomVendorIds(), userConsent.consentedLegIntCustomVendorIds(), vendorList, VendorItemModel.VendorType.OOB);
        vendorAdapter.notifyDataSetChanged();
    }

    /**
     * Special feature opt-ins are passed along with the purpose sets, so SPECIAL_FEATURE rows on
     * this tab are refreshed in the same pass.
     */
    public void updatePurposeTabConsents(final PrivacyPurposeAdapter purposeAdapter, final List<BaseModel> models) {
        checkConsentsInPurposesList(userConsent.consentedPurposeIds(), userConsent.consentedCustomPurposeIds(),
                userConsent.specialFeatureOptInIds(), models);
        purposeAdapter.notifyDataSetChanged();
    }

    /**
     * Only the legitimate-interest sets are used. Rows whose consent type is neither
     * legitimate-interest type always come out not opted.
     */
    public void updatePurposeLegIntTab(final PrivacyPurposeAdapter purposeAdapter, final List<BaseModel> models) {
        checkConsentsInLegIntList(userConsent.consentedLegIntPurposeIds(),
                userConsent.consentedLegIntCustomPurposeIds(), models);
        purposeAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike the purposes pass, consent type is not checked here. Any PurposeItemModel whose id is
     * in the special feature set is marked opted.
     */
    public void updateFeaturesTab(final PrivacyPurposeAdapter purposeAdapter, final List<BaseModel> models) {
        checkConsentsInFeaturesList(userConsent.specialFeatureOptInIds(), models);
        purposeAdapter.notifyDataSetChanged();
    }

    /**
     * Maps each matching list index to its replacement, removes the originals, then lets
     * updateCorrespondingList put the replacements back at those indexes. The consent toggle and
     * the legitimate-interest toggle are decided independently, one from each set.
     */
    private void checkConsentsInVendorList(Set<Integer> consentIds, Set<Integer> legIntList, List<BaseModel> vendorList,
                                           VendorItemModel.VendorType vendorType) {
        final List<BaseModel> removalModelList = new ArrayList<>();
        final HashMap<Integer, BaseModel> vendorItemModelMap = new HashMap<>();
        for (int i = 0; i < vendorList.size(); i++) {
            if (vendorList.get(i) instanceof VendorItemModel) {
                if (((VendorItemModel) vendorList.get(i)).vendorType() == vendorType) {
                    final VendorItemModel vendorItemModel = (VendorItemModel) vendorList.get(i);
                    boolean isConsentedOpted = consentIds.contains(vendorItemModel.id());
                    boolean isLegIntOpted = legIntList.contains(vendorItemModel.id());
                    vendorItemModelMap.put(i, createVendorModel(vendorItemModel, isConsentedOpted, isLegIntOpted, vendorType));
                    removalModelList.add(vendorList.get(i));
                }
            }
        }
        // Removal waits until after the loop, so the indexes recorded above refer to the list
        // before any change.
        vendorList.removeAll(removalModelList);
        updateCorrespondingList(vendorItemModelMap, vendorList);
    }

    private void checkConsentsInPurposesList(Set<Integer> consentIds, Set<Integer> customConsentedIds,
                                             Set<Integer> specialFeaturesList, List<BaseModel> models) {
        final List<BaseModel> removalModelList = new ArrayList<>();
        final HashMap<Integer, BaseModel> purposeItemModelMap = new HashMap<>();
        Logger.d("CMP: Consent IDs on Page Load: " + consentIds.toString());
        for (int j = 0; j < models.size(); j++) {
            if (models.get(j) instanceof PurposeItemModel) {
                boolean isOpted;
                final PurposeItemModel purposeItemModel = (PurposeItemModel) models.get(j);
                // An id counts only together with its matching consent type. id 1 in consentIds
                // marks a PURPOSE row with id 1, but not a CUSTOM_PURPOSE row with id 1.
                if (consentIds.contains(purposeItemModel.id()) && purposeItemModel.consentType().equals(ConsentType.PURPOSE)
                        || customConsentedIds.contains(purposeItemModel.id()) && purposeItemModel.consentType().equals(ConsentType.CUSTOM_PURPOSE)
                        || specialFeaturesList.contains(purposeItemModel.id()) && purposeItemModel.consentType().equals(ConsentType.SPECIAL_FEATURE)) {
                    isOpted = true;
                } else {
                    isOpted = false;
                }
                // Every PurposeItemModel is replaced whether opted or not, so a row that was opted
                // but is now missing from the sets is switched off.
                purposeItemModelMap.put(j, createPurposeModel(purposeItemModel, isOpted));
                removalModelList.add(models.get(j));
            }
        }
        models.removeAll(removalModelList);
        updateCorrespondingList(purposeItemModelMap, models);
    }

    private void checkConsentsInLegIntList(Set<Integer> legIntList, Set<Integer> customLegIntList,
                                           List<BaseModel> models) {
        final List<BaseModel> removalModelList = new ArrayList<>();
        final HashMap<Integer, BaseModel> purposeItemModelMap = new HashMap<>();
        Logger.d("CMP: Consent IDs on Page Load: " + legIntList.toString());
        for (int j = 0; j < models.size(); j++) {
            if (models.get(j) instanceof PurposeItemModel) {
                boolean isOpted;
                final PurposeItemModel purposeItemModel = (PurposeItemModel) models.get(j);
                // Same pairing rule: LEG_INT_PURPOSE rows are checked against legIntList, and
                // LEG_INT_CUSTOM_PURPOSE rows against customLegIntList.
                if (legIntList.contains(purposeItemModel.id()) && purposeItemModel.consentType().equals(ConsentType.LEG_INT_PURPOSE)
                        || customLegIntList.contains(purposeItemModel.id()) && purposeItemModel.consentType().equals(ConsentType.LEG_INT_CUSTOM_PURPOSE))
                {
                    isOpted = true;
                } else {
                    isOpted = false;
                }
                purposeItemModelMap.put(j, createPurposeModel(purposeItemModel, isOpted));
                removalModelList.add(models.get(j));
            }
        }
        models.removeAll(removalModelList);
        updateCorrespondingList(purposeItemModelMap, models);
    }

    private void checkConsentsInFeaturesList(Set<Integer> specialFeatures, List<BaseModel> models) {
        final List<BaseModel> removalModelList = new ArrayList<>();
        final HashMap<Integer, BaseModel> purposeItemModelMap = new HashMap<>();
        for (int j = 0; j < models.size(); j++) {
            if (models.get(j) instanceof PurposeItemModel) {
                final PurposeItemModel purposeItemModel = (PurposeItemModel) models.get(j);
                boolean isOpted = specialFeatures.contains(purposeItemModel.id());
                purposeItemModelMap.put(j, createPurposeModel(purposeItemModel, isOpted));
                removalModelList.add(models.get(j));
            }
        }
        models.removeAll(removalModelList);
        updateCorrespondingList(purposeItemModelMap, models);
    }

    /**
     * Example: in [H, A, B, H2, C] with A, B and C at 1, 2 and 4, removal leaves [H, H2].
     * Inserting at 1, then 2, then 4 gives [H, A', B', H2, C']. Index 4 first would exceed the
     * shortened list's size and throw IndexOutOfBoundsException.
     */
    private void updateCorrespondingList(HashMap<Integer, BaseModel> purposeItemModelMap, List<BaseModel> models) {
        // re-insert in ascending index order so every original position is valid again
        for (Map.Entry<Integer, BaseModel> mapElement : new TreeMap<>(purposeItemModelMap).entrySet()) {
            models.add(mapElement.getKey(), mapElement.getValue());
        }
    }

    /**
     * Copies the shown fields but takes the opted flag from the caller and collapses the row, so
     * any expanded row closes on each refresh.
     */
    private PurposeItemModel createPurposeModel(final PurposeItemModel purposeItemModel, boolean isOpted) {
        return PurposeItemModel.builder()
                .setId(purposeItemModel.id())
                .setName(purposeItemModel.name())
                .setDescription(purposeItemModel.description())
                .setDescriptionLegal(purposeItemModel.descriptionLegal())
                .setOpted(isOpted)
                .setConsentType(purposeItemModel.consentType())
                .setParentType(purposeItemModel.parentType())
                .setExpanded(false)
                .build();
    }

    /**
     * Builds vendors the same way: both toggles come from the arguments, vendorType comes from the
     * calling pass, and the row is collapsed.
     */
    private VendorItemModel createVendorModel(final VendorItemModel vendorItemModel, boolean isConsentOpted, boolean isLegIntOpted,
                                              VendorItemModel.VendorType vendorType) {
        return VendorItemModel.builder()
                .setId(vendorItemModel.id())
                .setName(vendorItemModel.name())
                .setPurposeConsentDesc(vendorItemModel.purposeConsentDesc())
                .setPurposeLegiInterestsDesc(vendorItemModel.purposeLegiInterestsDesc())
                .setSpecialPurposeDesc(vendorItemModel.specialPurposeDesc())
                .setConsentOpted(isConsentOpted)
                .setLegiInterestsOpted(isLegIntOpted)
                .setFeaturesDesc(vendorItemModel.featuresDesc())
                .setSpecialFeaturesDesc(vendorItemModel.specialFeaturesDesc())
                .setPrivacyPolicyDesc(vendorItemModel.privacyPolicyDesc())
                .setCookiesInfoDesc(vendorItemModel.cookiesInfoDesc())
                .setExpanded(false)
                .setVendorType(vendorType)
                .setConsentType(vendorItemModel.consentType())
                .build();
    }
}
