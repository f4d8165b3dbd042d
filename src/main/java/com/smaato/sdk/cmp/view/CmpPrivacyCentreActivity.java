/*
 * Runs a privacy centre screen with two parent tabs. The purposes tab has three sub-tabs, and each
 * one shows its own row list through its own adapter. The vendors tab has a search bar over the
 * vendor rows. The view model feeds two observers: consent descriptions rebuild every row list in
 * place, and the first user-consent value is passed over those lists once. Switch changes in
 * purpose and vendor rows go back to the view model through onConsentChanged. The accept-all, save
 * and cancel buttons each call the view model, set the activity result and finish.
 */
package com.smaato.sdk.cmp.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smaato.sdk.cmp.R;
import com.smaato.sdk.cmp.repository.UserConsent;
import com.smaato.sdk.cmp.view.adapters.PrivacyPurposeAdapter;
import com.smaato.sdk.cmp.view.adapters.PrivacyVendorAdapter;
import com.smaato.sdk.cmp.view.model.BaseModel;
import com.smaato.sdk.cmp.view.model.NoPurposeMessageModel;
import com.smaato.sdk.cmp.view.model.NoVendorMessageModel;
import com.smaato.sdk.cmp.view.model.PurposeHeaderModel;
import com.smaato.sdk.cmp.view.model.PurposeItemModel;
import com.smaato.sdk.cmp.view.model.PurposeSubHeaderModel;
import com.smaato.sdk.cmp.view.model.VendorHeaderModel;
import com.smaato.sdk.cmp.view.model.VendorItemModel;
import com.smaato.sdk.cmp.viewmodel.privacycentrescreen.ConsentDescription;
import com.smaato.sdk.cmp.viewmodel.privacycentrescreen.ConsentDescriptions;
import com.smaato.sdk.cmp.viewmodel.privacycentrescreen.ConsentType;
import com.smaato.sdk.cmp.viewmodel.privacycentrescreen.PrivacyScreenViewModel;
import com.smaato.sdk.cmp.viewmodel.privacycentrescreen.VendorConsentDescription;
import com.smaato.sdk.core.AndroidsInjector;
import com.smaato.sdk.core.util.diinjection.Inject;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CmpPrivacyCentreActivity extends Activity {

    /**
     * Intent extra key read in onCreate; its value picks the starting tab, and a value other than
     * the two constants below falls back to the purposes tab through openTab's default branch.
     */
    public static final String TAB = "tab";
    public static final int PurposeNFeaturesTab = 0;
    public static final int SiteVendorsTab = 1;

    /**
     * Inflated once in onCreate and reattached by switchSubTabs; selectedSubTab is the underline
     * of the current purpose sub-tab, hidden again when another sub-tab is chosen.
     */
    private View viewPurposeSubTabs;
    private View selectedSubTab;

    /**
     * Vendor search bar, inflated once and swapped into subTabsLayoutContainer while the vendors
     * tab is open.
     */
    private View viewVendorsSearchTabs;

    private RecyclerView recyclerView;

    /**
     * Both vendor adapters share the translation callback; the search adapter shows rows taken
     * from vendorList, so a change made there must also be written back into vendorList.
     */
    private PrivacyVendorAdapter vendorAdapter, vendorSearchResultAdapter;
    private PrivacyPurposeAdapter purposeUserConsentAdapter, purposeLegiInterestAdapter, purposeFeatureAdapter;

    /**
     * The lists are final and only cleared and refilled, so the adapters built in onCreate keep
     * pointing at the same list objects and notifyDataSetChanged is enough to refresh them.
     */
    private final List<BaseModel> purposeUserConsentList = new ArrayList<>();
    private final List<BaseModel> purposeLegiInterestList = new ArrayList<>();
    private final List<BaseModel> purposeFeatureList = new ArrayList<>();

    private final List<BaseModel> vendorList = new ArrayList<>();
    private final List<BaseModel> vendorsSearchResultList = new ArrayList<>();

    private FrameLayout subTabsLayoutContainer;
    private ImageView parentTabLayoutBg;

    /**
     * Last search bar text; it stays non-empty after leaving the vendors tab, so switchSubTabs can
     * reopen the filtered results instead of the full list.
     */
    private String vendorSearchQuery = "";
    /**
     * Becomes true after the first user-consent value has been applied to the rows; later values
     * are only stored.
     */
    private boolean isPageLoaded = false;

    /**
     * Set by AndroidsInjector.inject in onCreate, so nothing may touch it before that call.
     */
    @Inject
    PrivacyScreenViewModel privacyScreenViewModel;

    /**
     * Latest consent from the view model; while it is null, getUserConsentForId and
     * getUserLegIntForId return false, so vendor rows built before it arrives start with both
     * switches off.
     */
    private UserConsent userConsent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmp_privacy_centre);

        // Injection has to come before the observe calls, init() and setTranslatedData below,
        // which all use the view model.
        AndroidsInjector.inject(this);

        parentTabLayoutBg = findViewById(R.id.parent_tab_layout_bg);
        subTabsLayoutContainer = findViewById(R.id.sub_tabs_layout_container);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The consent and legitimate interest adapters forward each switch change with the row's
        // consent type, id and opted state; the features adapter below gets a null listener.
        purposeUserConsentAdapter = new PrivacyPurposeAdapter(purposeUserConsentList, purposeModel -> {
            privacyScreenViewModel.onConsentChanged(purposeModel.consentType(),
                purposeModel.id(), purposeModel.opted());
        });
        purposeLegiInterestAdapter = new PrivacyPurposeAdapter(purposeLegiInterestList,
            purposeModel -> privacyScreenViewModel.onConsentChanged(purposeModel.consentType(),
                purposeModel.id(), purposeModel.opted()));
        purposeFeatureAdapter = new PrivacyPurposeAdapter(purposeFeatureList, null);

        // One consumer shared by both vendor adapters, so result rows get the same translated
        // labels as rows in the full list.
        final Consumer<PrivacyVendorAdapter.VendorLayoutViewHolder> initTranslationVendorListener = this::setTranslatedDataForVendor;

        vendorAdapter = new PrivacyVendorAdapter(vendorList,
            initTranslationVendorListener, vendorAdapterModel ->
            privacyScreenViewModel.onConsentChanged(vendorAdapterModel.consentType(),
                vendorAdapterModel.id(),
                vendorAdapterModel.consentOpted()));
        vendorSearchResultAdapter = new PrivacyVendorAdapter(vendorsSearchResultList,
            initTranslationVendorListener, vendorAdapterModel -> {
            // The full list holds its own rows, so the changed vendor's row is replaced there too.
            for (int i = 0; i < vendorList.size(); i++) {
                // The type check comes first so the cast is only made on vendor item rows. Id and
                // vendorType are both compared, which keeps an IAB vendor and a custom vendor with
                // the same id apart.
                if (vendorList.get(i).type() == BaseModel.LayoutType.TYPE_VENDOR_ITEM
                    && ((VendorItemModel) vendorList.get(i)).id() == vendorAdapterModel.id()
                    && ((VendorItemModel) vendorList.get(i)).vendorType() == vendorAdapterModel.vendorType()) {
                    vendorList.set(i, vendorAdapterModel);
                }
            }
            // The view model is told about the change after vendorList holds the new row, the same
            // way the full-list adapter reports it.
            privacyScreenViewModel.onConsentChanged(vendorAdapterModel.consentType(),
                vendorAdapterModel.id(),
                vendorAdapterModel.consentOpted());
        });

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false; switchSubTabs adds one of these bars at a time to the
        // container.
        viewPurposeSubTabs =
            inflater.inflate(R.layout.layout_purpose_sub_tabs, subTabsLayoutContainer, false);

        viewVendorsSearchTabs =
            inflater.inflate(R.layout.layout_vendor_search_bar, subTabsLayoutContainer, false);
        ((EditText) viewVendorsSearchTabs.findViewById(R.id.search_bar)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. A non-empty query rebuilds the results, shows them and
                // hides the title and boilerplate. Clearing the text brings back the full list and
                // the header texts. For example, typing "ab" filters twice, and deleting both
                // letters restores vendorAdapter.
                vendorSearchQuery = String.valueOf(s);

                if (vendorSearchQuery.length() > 0) {
                    searchVendor(vendorSearchQuery);
                    recyclerView.setAdapter(vendorSearchResultAdapter);
                    scrollSearchBarToTop(true);
                } else {
                    recyclerView.setAdapter(vendorAdapter);
                    scrollSearchBarToTop(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // With any extras the TAB value is used, defaulting to the purposes tab. Without extras
        // the purposes tab opens. Both sub-tab bars are already inflated here, which switchSubTabs
        // needs.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            final int tab = intent.getIntExtra(TAB, PurposeNFeaturesTab);
            openTab(tab);
        } else {
            openTab(PurposeNFeaturesTab);
        }

        // The descriptions observer is registered before the consent observer; observeUserConsent
        // works on the lists that observeDescriptions fills.
        privacyScreenViewModel.consentDescriptions.observe(this::observeDescriptions);

        privacyScreenViewModel.userConsent.observe(this::observeUserConsent);

        privacyScreenViewModel.init();

        findViewById(R.id.btn_accept_all).setOnClickListener(v -> implementAcceptAll());
        findViewById(R.id.btn_save_exit).setOnClickListener(v -> implementSaveAndExit());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> implementCancel());

        // Runs after both sub-tab bars are inflated, because it sets texts on views inside them.
        setTranslatedData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Observers are removed so the view model stops calling into this activity once it is
        // destroyed.
        privacyScreenViewModel.userConsent.removeAllObservers();
        privacyScreenViewModel.consentDescriptions.removeAllObservers();
    }

    /**
     * Accept-all and save both finish with RESULT_OK; only cancel finishes with RESULT_CANCELED.
     */
    private void implementAcceptAll() {
        privacyScreenViewModel.onAcceptAll();

        setResult(Activity.RESULT_OK);
        finish();
    }

    private void implementSaveAndExit() {
        privacyScreenViewModel.onSave();

        setResult(Activity.RESULT_OK);
        finish();
    }

    private void implementCancel() {
        privacyScreenViewModel.onCancel();

        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Any value other than the two tab constants recurses once with PurposeNFeaturesTab; for
     * example, 5 opens the purposes tab.
     */
    private void openTab(int tab) {
        switch (tab) {
            case PurposeNFeaturesTab:
                switchSubTabs(findViewById(R.id.tab_purposes));
                break;
            case SiteVendorsTab:
                switchSubTabs(findViewById(R.id.tab_vendors));
                break;
            default:
                openTab(PurposeNFeaturesTab);
                break;
        }
    }

    /**
     * Clears the container first so only one sub-tab bar is shown. Opening purposes always resets
     * to the user consent sub-tab. Opening vendors picks the full or filtered adapter from the
     * remembered query. A view with any other id recurses with the purposes tab view.
     */
    public void switchSubTabs(View view) {
        subTabsLayoutContainer.removeAllViews();

        if (view.getId() == R.id.tab_purposes) {
            subTabsLayoutContainer.addView(viewPurposeSubTabs);

            subTabsLayoutContainer.setBackgroundResource(R.color.white);
            // The parent tab background image marks which of the two tabs is selected.
            parentTabLayoutBg.setImageDrawable(getResources().getDrawable(R.drawable.bg_selected_tab_1));
            switchAdapters(viewPurposeSubTabs.findViewById(R.id.tab_purpose_user_consent));
            // The header texts may have been hidden by an active vendor search, so they are shown
            // again on the purposes tab.
            scrollSearchBarToTop(false);
        } else if (view.getId() == R.id.tab_vendors) {
            subTabsLayoutContainer.addView(viewVendorsSearchTabs);

            subTabsLayoutContainer.setBackgroundResource(R.color.iceBlue);
            parentTabLayoutBg.setImageDrawable(getResources().getDrawable(R.drawable.bg_selected_tab_2));
            if (vendorSearchQuery.length() == 0) {
                recyclerView.setAdapter(vendorAdapter);
                scrollSearchBarToTop(false);
            } else {
                recyclerView.setAdapter(vendorSearchResultAdapter);
                scrollSearchBarToTop(true);
            }
        } else {
            switchSubTabs(findViewById(R.id.tab_purposes));
        }
    }

    /**
     * Hides the previous underline, then records and shows the new one together with its adapter.
     * An unknown view id recurses with the user consent tab, which sets selectedSubTab before the
     * last line runs.
     */
    public void switchAdapters(View view) {
        if (selectedSubTab != null) {
            selectedSubTab.setVisibility(View.INVISIBLE);
        }

        if (view.getId() == R.id.tab_purpose_user_consent) {
            selectedSubTab = viewPurposeSubTabs.findViewById(R.id.line_purpose_user_consent);
            recyclerView.setAdapter(purposeUserConsentAdapter);
        } else if (view.getId() == R.id.tab_purpose_legitimate_interest) {
            selectedSubTab = viewPurposeSubTabs.findViewById(R.id.line_purpose_legitimate_interests);
            recyclerView.setAdapter(purposeLegiInterestAdapter);
        } else if (view.getId() == R.id.tab_purpose_feature) {
            selectedSubTab = viewPurposeSubTabs.findViewById(R.id.line_purpose_features);
            recyclerView.setAdapter(purposeFeatureAdapter);
        } else {
            switchAdapters(viewPurposeSubTabs.findViewById(R.id.tab_purpose_user_consent));
        }

        selectedSubTab.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE collapses the title and boilerplate, so the search bar and
     * results move up into their space; false makes them visible again.
     */
    private void scrollSearchBarToTop(boolean isScroll) {
        if (isScroll) {
            findViewById(R.id.title_text_view).setVisibility(View.GONE);
            findViewById(R.id.boiler_plate_text_view).setVisibility(View.GONE);
        } else {
            findViewById(R.id.title_text_view).setVisibility(View.VISIBLE);
            findViewById(R.id.boiler_plate_text_view).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the three purpose lists and vendorList in place and notifies each adapter. Vendor
     * rows read userConsent as it is at this moment. The search results list is not rebuilt here.
     */
    private void observeDescriptions(final ConsentDescriptions descriptions) {
        purposeUserConsentList.clear();
        purposeUserConsentList.addAll(
            initPurposeUserConsentList(descriptions.purposeDescriptions(), descriptions.customPurposeDescriptions(), descriptions.specialFeatureDescriptions()));
        purposeUserConsentAdapter.notifyDataSetChanged();

        purposeLegiInterestList.clear();
        purposeLegiInterestList.addAll(
            initPurposeLegiInterestList(descriptions.legIntPurposeDescriptions(), descriptions.customLegIntPurposeDescriptions(), descriptions.specialPurposeDescriptions()));
        purposeLegiInterestAdapter.notifyDataSetChanged();

        purposeFeatureList.clear();
        purposeFeatureList.addAll(initPurposeFeatureList(descriptions.featureDescriptions()));
        purposeFeatureAdapter.notifyDataSetChanged();

        vendorList.clear();
        vendorList.addAll(initVendorList(descriptions.vendorDescriptions(), descriptions.customVendorDescriptions()));
        vendorAdapter.notifyDataSetChanged();
    }

    /**
     * When all three inputs are empty, the list holds only a no-purpose message with the view
     * model's reason. Otherwise it holds a header, then up to three sections, and any empty input
     * adds no rows because initPurposeItem skips the sub-header for an empty list.
     */
    private List<BaseModel> initPurposeUserConsentList(List<ConsentDescription> purposeDescriptions
        , List<ConsentDescription> customPurposeDescriptions
        , List<ConsentDescription> specialFeaturesList) {
        List<BaseModel> itemList = new ArrayList<>();
        if ((purposeDescriptions.size() <= 0) && (customPurposeDescriptions.size() <= 0)
            && (specialFeaturesList.size() <= 0)) {
            itemList.add(initNoPurposeMessageItem(
                privacyScreenViewModel.getTranslationInternal(R.string.why_are_we_not_showing_user_consent),
                privacyScreenViewModel.getReasonForNoUserConsent()
            ));
        } else {
            itemList.add(PurposeHeaderModel.builder()
                .setHeaderTitle(privacyScreenViewModel.getTranslationInternal(R.string.header_view_title))
                .setHeaderDescription(privacyScreenViewModel.getTranslationInternal(R.string.header_view_description))
                .build());
            itemList.addAll(initPurposeItem(
                purposeDescriptions, privacyScreenViewModel.getTranslationInternal(R.string.iab_defined_purposes), ConsentType.PURPOSE));
            itemList.addAll(initPurposeItem(customPurposeDescriptions, privacyScreenViewModel.getTranslationInternal(R.string.not_iab_defined_purposes),
                ConsentType.CUSTOM_PURPOSE));
            itemList.addAll(initPurposeItem(specialFeaturesList, privacyScreenViewModel.getTranslationInternal(R.string.special_features_consent), ConsentType.SPECIAL_FEATURE));
        }
        return itemList;
    }

    /**
     * Always starts with a header. Special purposes become a second header whose description is a
     * bulleted list of their names, and they get no switch rows. With every input empty, only the
     * first header remains, because there is no empty-state message here.
     */
    private List<BaseModel> initPurposeLegiInterestList(List<ConsentDescription> legitList,
        List<ConsentDescription> customLegitList,
        List<ConsentDescription> specialPurposeDescriptions) {
        List<BaseModel> itemList = new ArrayList<>();
        itemList.add(PurposeHeaderModel.builder()
            .setHeaderTitle(privacyScreenViewModel.getTranslationInternal(R.string.header_view_title))
            .setHeaderDescription(
                privacyScreenViewModel.getTranslationInternal(R.string.legitimate_int_description)).build());

        // For example, special purposes named "A" and "B" give the description "• A\n• B".
        if (specialPurposeDescriptions.size() > 0) {
            itemList.add(PurposeHeaderModel.builder().setHeaderTitle(privacyScreenViewModel.getTranslationInternal(R.string.special_purposes))
                .setHeaderDescription(joinStringsFromConsentDescriptions(specialPurposeDescriptions)).build());
        }

        itemList.addAll(initPurposeItem(legitList, privacyScreenViewModel.getTranslationInternal(R.string.iab_defined_purposes), ConsentType.LEG_INT_PURPOSE));
        itemList.addAll(initPurposeItem(customLegitList, privacyScreenViewModel
            .getTranslationInternal(R.string.not_iab_defined_purposes), ConsentType.LEG_INT_CUSTOM_PURPOSE));
        return itemList;
    }

    /**
     * Features get no individual rows. A non-empty list gives one header whose description is the
     * standard text, a blank line, then the bulleted names. An empty list gives a no-purpose
     * message with the view model's reason instead.
     */
    private List<BaseModel> initPurposeFeatureList(List<ConsentDescription> featuresList) {
        List<BaseModel> itemList = new ArrayList<>();
        if (featuresList.size() > 0) {
            itemList.add(PurposeHeaderModel.builder()
                .setHeaderTitle(privacyScreenViewModel.getTranslationInternal(R.string.features))
                .setHeaderDescription(privacyScreenViewModel.getTranslationInternal(R.string.header_view_description) + "\n\n" + joinStringsFromConsentDescriptions(featuresList)).build());
        } else {
            itemList.add(initNoPurposeMessageItem(privacyScreenViewModel
                .getTranslationInternal(R.string.why_are_we_not_showing_features), privacyScreenViewModel
                .getReasonForNoFeatures()));
        }
        return itemList;
    }

    /**
     * Covers three cases. With IAB vendors, the IAB section comes first, then the custom section
     * if there are custom vendors. With only custom vendors, a no-vendor message with empty
     * redirect text comes before the custom section. With neither, the search bar is hidden and
     * the message's marked word opens the purposes tab.
     */
    private List<BaseModel> initVendorList(List<VendorConsentDescription> vendorsList,
        List<VendorConsentDescription> customVendorList) {
        List<BaseModel> itemList = new ArrayList<>();
        if (vendorsList.size() > 0) {
            itemList.addAll(initVendorItem(vendorsList,
                privacyScreenViewModel.getTranslationInternal(R.string.iab_vendors), VendorItemModel.VendorType.IAB,
                ConsentType.VENDOR_PURPOSES));

            if (customVendorList.size() > 0) {
                itemList.addAll(initVendorItem(customVendorList,
                    privacyScreenViewModel.getTranslationInternal(R.string.not_iab_vendors),
                    VendorItemModel.VendorType.OOB, ConsentType.CUSTOM_VENDOR_PURPOSES));
            }
        } else if (customVendorList.size() > 0) {
            itemList.add(initNoVendorMessageItem(new SpannableString("")));
            itemList.addAll(initVendorItem(customVendorList,
                privacyScreenViewModel.getTranslationInternal(R.string.not_iab_vendors),
                VendorItemModel.VendorType.OOB, ConsentType.CUSTOM_VENDOR_PURPOSES));
        } else {
            viewVendorsSearchTabs.setVisibility(View.GONE);
            itemList.add(initNoVendorMessageItem(
                setWordClickable(privacyScreenViewModel
                        .getTranslationInternal(R.string.check_out_user_consent),
                    true)));
        }
        return itemList;
    }

    /**
     * The sub-header is expanded and added only for a non-empty list. Each description becomes a
     * collapsed row with opted false, tagged with the given consent type and with the section
     * title as its parent type.
     */
    private List<BaseModel> initPurposeItem(List<ConsentDescription> list,
        final String type, final ConsentType consentType) {
        List<BaseModel> itemList = new ArrayList<>();

        if (list.size() != 0) {
            itemList.add(PurposeSubHeaderModel.builder()
                .setSubHeaderTitle(type)
                .setExpanded(true)
                .build());
        }

        for (int i = 0; i < list.size(); i++) {
            ConsentDescription model = list.get(i);
            itemList.add(PurposeItemModel.builder()
                .setId(model.id)
                .setName(model.name)
                .setDescription(model.description)
                .setDescriptionLegal(model.descriptionLegal)
                .setOpted(false)
                .setConsentType(consentType)
                .setParentType(type)
                .setExpanded(false)
                .build());
        }

        return itemList;
    }

    /**
     * The header is added even for an empty list, but the callers here only pass non-empty lists.
     * Consent and legitimate interest flags come from userConsent at build time, and each
     * description list is turned into bulleted lines by joinStrings.
     */
    private List<BaseModel> initVendorItem(List<VendorConsentDescription> list,
        final String type, final VendorItemModel.VendorType vendorType,
        final ConsentType consentType) {
        List<BaseModel> itemList = new ArrayList<>();

        itemList.add(VendorHeaderModel.builder()
            .setHeaderText(type)
            .build());

        for (int i = 0; i < list.size(); i++) {
            VendorConsentDescription model = list.get(i);
            itemList.add(VendorItemModel.builder()
                .setId(model.id())
                .setName(model.name())
                .setConsentOpted(getUserConsentForId(model.id()))
                .setLegiInterestsOpted(getUserLegIntForId(model.id()))
                .setPurposeConsentDesc(joinStrings(model.purposeConsentDesc()))
                .setPurposeLegiInterestsDesc(joinStrings(model.purposeLegiInterestsDesc()))
                .setSpecialPurposeDesc(joinStrings(model.specialPurposeDesc()))
                .setFeaturesDesc(joinStrings(model.featuresDesc()))
                .setSpecialFeaturesDesc(joinStrings(model.specialFeaturesDesc()))
                .setPrivacyPolicyDesc(getUnderLinedString(model.privacyPolicy()))
                .setCookiesInfoDesc(model.cookiesInfoDesc())
                .setExpanded(false)
                .setVendorType(vendorType)
                .setConsentType(consentType)
                .build());
        }

        return itemList;
    }

    /**
     * The static message's marked word uses openUserConsentTab false, so tapping it switches to
     * the legitimate interest sub-tab.
     */
    private BaseModel initNoPurposeMessageItem(String messageHeader,
        String publisherProvidedMessage) {
        return NoPurposeMessageModel.builder()
            .setMessageHeader(messageHeader)
            .setPublisherProvidedMessage(publisherProvidedMessage)
            .setStaticMessage(setWordClickable(
                privacyScreenViewModel.getTranslationInternal(R.string.check_out_legitimate_interest), false))
            .build();
    }

    /**
     * Colour and bold cover exactly the first textOops.length() characters. For a four-character
     * word that is 0 to 4, leaving the space and the rest of the message plain.
     */
    private BaseModel initNoVendorMessageItem(SpannableString redirectMessage) {
        String textOops = privacyScreenViewModel.getTranslationInternal(R.string.oops);
        SpannableString messageHeader = new SpannableString(textOops + " " + privacyScreenViewModel
            .getTranslationInternal(R.string.msg_no_iab_vendor));

        messageHeader.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.vermillion)),
            0, textOops.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageHeader.setSpan(new StyleSpan(Typeface.BOLD), 0, textOops.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return NoVendorMessageModel.builder()
            .setMessageHeader(messageHeader)
            .setStaticMessage(redirectMessage)
            .build();
    }

    /**
     * The latest consent is always stored, but HandleUserConsents runs over the four lists only on
     * the first call, on whatever rows they hold at that moment.
     */
    private void observeUserConsent(final UserConsent consent) {
        userConsent = consent;
        if (!isPageLoaded) {
            HandleUserConsents handleUserConsents = new HandleUserConsents(consent);
            handleUserConsents.updateFeaturesTab(purposeFeatureAdapter,
                purposeFeatureList);
            handleUserConsents.updatePurposeLegIntTab(purposeLegiInterestAdapter,
                purposeLegiInterestList);
            handleUserConsents.updatePurposeTabConsents(purposeUserConsentAdapter,
                purposeUserConsentList);
            handleUserConsents.updateVendorTabConsents(vendorAdapter,
                vendorList);
            isPageLoaded = true;
        }
    }

    /**
     * Only vendor item rows with a non-empty name are checked, so headers and messages never
     * appear in results. Pattern.quote makes characters such as "." or "(" match literally, and
     * CASE_INSENSITIVE lets "ven" find "Big Vendor".
     */
    private void searchVendor(String vendorSearchQuery) {
        vendorsSearchResultList.clear();
        for (int i = 0; i < vendorList.size(); i++) {
            BaseModel baseModel = vendorList.get(i);
            if (baseModel.type() == BaseModel.LayoutType.TYPE_VENDOR_ITEM) {
                VendorItemModel vendorModel = (VendorItemModel) baseModel;
                if ((vendorModel.name() != null) && (!vendorModel.name().isEmpty())) {
                    if (Pattern.compile(Pattern.quote(vendorSearchQuery), Pattern.CASE_INSENSITIVE)
                            .matcher(vendorModel.name()).find()) {
                        vendorsSearchResultList.add(vendorModel);
                    }
                }
            }
        }
        vendorSearchResultAdapter.notifyDataSetChanged();
    }

    /**
     * False when no consent has been received yet, or when the id is not in consentedVendorIds.
     */
    private boolean getUserConsentForId(Integer vendorId) {
        return (this.userConsent != null) && this.userConsent.consentedVendorIds().contains(vendorId);
    }

    private boolean getUserLegIntForId(Integer vendorId) {
        return (this.userConsent != null) && this.userConsent.consentedLegIntVendorIds().contains(vendorId);
    }

    /**
     * Returns the text as a String with a bullet and a space in front; for example, "policy"
     * becomes "• policy".
     */
    private String getUnderLinedString(final String text) {
        SpannableString spanString = new SpannableString(text);
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        return "\u2022 " + spanString;
    }

    /**
     * Puts a bullet before each item and a newline only between items, so there is no trailing
     * newline. ["a", "b"] gives "• a\n• b", and an empty list gives "".
     */
    private String joinStrings(final List<String> itemList) {
        final StringBuilder result = new StringBuilder();
        for (int i = 0; i < itemList.size(); i++) {
            result.append("\u2022 ").append(itemList.get(i));
            if (i != itemList.size() - 1) {
                result.append("\n");
            }
        }
        return result.toString();
    }

    /**
     * Same joining as joinStrings, applied to each description's name.
     */
    private String joinStringsFromConsentDescriptions(final List<ConsentDescription> itemList) {
        final StringBuilder result = new StringBuilder();
        for (int i = 0; i < itemList.size(); i++) {
            result.append("\u2022 ").append(itemList.get(i).name);
            if (i != itemList.size() - 1) {
                result.append("\n");
            }
        }
        return result.toString();
    }

    /**
     * The text must hold at least two '$' markers around the word to make clickable; only the
     * first two are used, and with fewer, get(1) throws. For example, "Tap $here$ now" has markers
     * at 4 and 9, the stripped text is "Tap here now", and after the shift the span covers 4 to 8,
     * which is "here".
     */
    private SpannableString setWordClickable(String description, boolean openUserConsentTab) {
        CharacterDetailInString markers = new CharacterDetailInString(description, '$');
        List<Integer> dollarIndexList = markers.getListOfIndex();
        String textWithoutMarkers = markers.getStringWithoutChar();
        // Shift each '$' index left by the number of '$' characters removed before it
        for (int i = 0; i < dollarIndexList.size(); i++) {
            dollarIndexList.set(i, dollarIndexList.get(i) - i);
        }
        SpannableString descriptionText = new SpannableString(textWithoutMarkers);
        descriptionText.setSpan(clickableSpan(openUserConsentTab), dollarIndexList.get(0), dollarIndexList.get(1),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return descriptionText;
    }

    /**
     * true reopens the purposes tab, which also resets to the user consent sub-tab; false switches
     * only the purpose sub-tab to legitimate interests.
     */
    private ClickableSpan clickableSpan(boolean openUserConsentTab) {
        return new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (openUserConsentTab) {
                    switchSubTabs(findViewById(R.id.tab_purposes));
                } else {
                    switchAdapters(viewPurposeSubTabs.findViewById(R.id.tab_purpose_legitimate_interest));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.dustyOrange));
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }
        };
    }

    /**
     * Every label comes from the view model's translation lookup, including views inside the two
     * inflated sub-tab bars.
     */
    private void setTranslatedData() {
        ((TextView) findViewById(R.id.title_text_view)).setText(privacyScreenViewModel
            .getTranslationInternal(R.string.privacy_page_title));
        ((TextView) findViewById(R.id.boiler_plate_text_view)).setText(privacyScreenViewModel
            .getTranslationInternal(R.string.privacy_page_boiler_text));
        ((TextView) findViewById(R.id.tab_purposes)).setText(privacyScreenViewModel
            .getTranslationInternal(R.string.purposes_and_features));
        ((TextView) findViewById(R.id.tab_vendors)).setText(privacyScreenViewModel
            .getTranslationInternal(R.string.site_vendors));
        ((Button) findViewById(R.id.btn_accept_all)).setText(privacyScreenViewModel
            .getTranslationInternal(R.string.accept_all_exit));
        ((Button) findViewById(R.id.btn_save_exit)).setText(privacyScreenViewModel
            .getTranslationInternal(R.string.save_exit));
        ((Button) findViewById(R.id.btn_cancel)).setText(privacyScreenViewModel
            .getTranslationInternal(R.string.cancel));
        ((Button) viewPurposeSubTabs.findViewById(R.id.tab_purpose_user_consent)).setText(privacyScreenViewModel
            .getTranslationInternal(R.string.user_consent));
        ((Button) viewPurposeSubTabs.findViewById(R.id.tab_purpose_legitimate_interest)).setText(privacyScreenViewModel
            .getTranslationInternal(R.string.legitimate_interests));
        ((Button) viewPurposeSubTabs.findViewById(R.id.tab_purpose_feature)).setText(privacyScreenViewModel
            .getTranslationInternal(R.string.features));
        ((EditText) viewVendorsSearchTabs.findViewById(R.id.search_bar)).setHint(privacyScreenViewModel
            .getTranslationInternal(R.string.search_vendor));
    }

    /**
     * Called by both vendor adapters through the shared consumer for each vendor view holder, so
     * every row gets the same translated labels.
     */
    private void setTranslatedDataForVendor(PrivacyVendorAdapter.VendorLayoutViewHolder holder) {
        holder.consentSwitch.setText(privacyScreenViewModel
            .getTranslationInternal(R.string.consent));
        holder.legitimateInterestSwitch.setText(privacyScreenViewModel
            .getTranslationInternal(R.string.legitimate_interests));
        holder.purposeAndFeature.setText(privacyScreenViewModel
            .getTranslationInternal(R.string.purposes_feature_iab));
        holder.purposeConsent.setText(privacyScreenViewModel
            .getTranslationInternal(R.string.purpose_consent));
        holder.purposeLegiInterests.setText(privacyScreenViewModel
            .getTranslationInternal(R.string.purpose_legitimate_interest));
        holder.specialPurpose.setText(privacyScreenViewModel
            .getTranslationInternal(R.string.special_purposes));
        holder.features.setText(privacyScreenViewModel
            .getTranslationInternal(R.string.features));
        holder.specialFeatures.setText(privacyScreenViewModel
            .getTranslationInternal(R.string.special_features));
        holder.privacyPolicy.setText(privacyScreenViewModel
            .getTranslationInternal(R.string.privacy_policy));
        holder.cookiesInfo.setText(privacyScreenViewModel
            .getTranslationInternal(R.string.cookies_information));
    }
}
