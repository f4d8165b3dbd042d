/*
 * init asks the repository for transparency data and, inside that callback, publishes one
 * WelcomeScreenData on viewModelObject. That object combines the translated title and description,
 * the purpose list, the privacy URL and the welcome screen configuration, so observers see nothing
 * until the callback has run. acceptAll and rejectAll forward to the repository, marked with the
 * welcome screen as the screen they came from.
 */
package com.smaato.sdk.cmp.viewmodel.welcomescreen;

import com.smaato.sdk.cmp.R;
import com.smaato.sdk.cmp.model.iab.parser.Purpose;
import com.smaato.sdk.cmp.model.storage.Purposes;
import com.smaato.sdk.cmp.model.storage.TranslatedCustomPurpose;
import com.smaato.sdk.cmp.repository.CmpRepository;
import com.smaato.sdk.cmp.repository.ConsentScreenType;
import com.smaato.sdk.cmp.repository.TransparencyData;
import com.smaato.sdk.core.mvvm.ViewModelObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Feeds the welcome screen: the configured purposes (IAB ones by consent, then by legitimate
 * interest, then the publisher's), and hands accept all and reject all to the repository.
 */
public class WelcomeScreenViewModel {

    public final ViewModelObject<WelcomeScreenData> viewModelObject = new ViewModelObject<>();

    private final CmpRepository cmpRepository;

    public WelcomeScreenViewModel(CmpRepository cmpRepository) {
        this.cmpRepository = cmpRepository;
    }

    public void init() {
        // Title, description, privacy URL and configuration are read when the callback runs, not
        // when init is called.
        cmpRepository.getTransparencyData(transparencyData -> viewModelObject.set(new WelcomeScreenData(
                getTranslationInternal(R.string.welcome_screen_title),
                getTranslationInternal(R.string.welcome_screen_description),
                getPurposeSummaries(transparencyData),
                cmpRepository.getCmpConfigData().privacyUrl(),
                cmpRepository.getWelcomeScreenConfiguration())));
    }

    private List<PurposeSummary> getPurposeSummaries(TransparencyData transparencyData) {
        final Purposes purposes = transparencyData.purposes();
        // The LinkedHashSet keeps first-seen order and drops duplicates: consent ids [1, 3] and
        // legitimate interest ids [3, 7] give 1, 3, 7, so a purpose in both lists appears once, in
        // its consent position.
        final Set<Integer> ids = new LinkedHashSet<>(purposes.userConsentPurposes());
        ids.addAll(purposes.legitimateInterestPurposes());
        final Map<Integer, Purpose> purposeMap = transparencyData.gvlParser().getPurposes();
        final List<PurposeSummary> summaries = new ArrayList<>();
        for (Integer id : ids) {
            // Ids with no entry in the vendor list's purpose map are skipped, not shown blank.
            final Purpose purpose = purposeMap.get(id);
            if (purpose != null) {
                summaries.add(new PurposeSummary(purpose.getName(), purpose.getDescription(), true));
            }
        }
        // Publisher purposes always follow the IAB ones and are flagged false.
        for (TranslatedCustomPurpose customPurpose : purposes.translatedCustomPurposes()) {
            summaries.add(new PurposeSummary(customPurpose.name(), customPurpose.description(), false));
        }
        return summaries;
    }

    public void acceptAll() {
        cmpRepository.acceptAll(ConsentScreenType.WELCOME_SCREEN);
    }

    public void rejectAll() {
        cmpRepository.rejectAll(ConsentScreenType.WELCOME_SCREEN);
    }

    public String getTranslationInternal(int resId) {
        return cmpRepository.getTranslatedDataInternal(resId);
    }
}
