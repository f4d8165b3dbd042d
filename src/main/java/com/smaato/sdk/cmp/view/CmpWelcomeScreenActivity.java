/*
 * Shows the consent welcome screen. onCreate binds the views, attaches an adapter built over
 * purposeList, subscribes showCmpData to the view model and then calls init(). Each
 * WelcomeScreenData delivered refills purposeList in place and sets the title, button labels,
 * zoom, background and reject-button visibility. Accept all and Reject all report to the view
 * model and close the screen. Manage settings and the '$'-marked words in the description open
 * CmpPrivacyCentreActivity on different tabs, and a RESULT_OK from it closes this screen too.
 */
package com.smaato.sdk.cmp.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smaato.sdk.cmp.R;
import com.smaato.sdk.cmp.api.WelcomeScreenConfiguration;
import com.smaato.sdk.cmp.view.adapters.WelcomeScreenAdapter;
import com.smaato.sdk.cmp.view.model.BaseModel;
import com.smaato.sdk.cmp.view.model.PurposeHeaderModel;
import com.smaato.sdk.cmp.view.model.TextViewModel;
import com.smaato.sdk.cmp.view.model.WelcomePurposeModel;
import com.smaato.sdk.cmp.viewmodel.welcomescreen.PurposeSummary;
import com.smaato.sdk.cmp.viewmodel.welcomescreen.WelcomeScreenData;
import com.smaato.sdk.cmp.viewmodel.welcomescreen.WelcomeScreenViewModel;
import com.smaato.sdk.core.AndroidsInjector;
import com.smaato.sdk.core.util.diinjection.Inject;

import java.util.ArrayList;
import java.util.List;

public class CmpWelcomeScreenActivity extends Activity {

    WelcomeScreenAdapter welcomeScreenAdapter;
    private LinearLayout parentLayout, resizeableLayout;
    private Button acceptAllBtn, manageSettingBtn, rejectAllBtn;
    private TextView titleContainerTextView, privacyPolicyBtn;

    @Inject
    WelcomeScreenViewModel welcomeScreenViewModel;

    /**
     * privacy url sent from CMP and will be set to privacy button
     */
    private String privacyUrl;

    /**
     * Request code for privacy centre launches; onActivityResult matches it before closing this
     * screen.
     */
    private static final int KEY_MANAGE_SETTINGS = 10;
    /**
     * The adapter is built over this list in onCreate, and initPurposeList refills this same
     * instance before notifying it.
     */
    private final List<BaseModel> purposeList = new ArrayList<>();


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmp_welcome_screen);
        // Injection must run before any use of welcomeScreenViewModel below, which is null until
        // then.
        AndroidsInjector.inject(this);
        parentLayout = findViewById(R.id.parentLayout);
        resizeableLayout = findViewById(R.id.resizableLayout);
        titleContainerTextView = findViewById(R.id.activity_cmp_welcome_screen_title_text_view);
        acceptAllBtn = findViewById(R.id.btnAcceptAll);
        manageSettingBtn = findViewById(R.id.btnManageSetting);
        rejectAllBtn = findViewById(R.id.btnRejectAll);
        privacyPolicyBtn = findViewById(R.id.btnPrivacyPolicy);

        final RecyclerView recyclerView = findViewById(R.id.purposeRecyclerView);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // attaching adapter to recycler view
        welcomeScreenAdapter = new WelcomeScreenAdapter(purposeList);
        recyclerView.setAdapter(welcomeScreenAdapter);
        // Subscribed after the views and adapter exist, because showCmpData writes to both, and
        // before init() starts the view model.
        welcomeScreenViewModel.viewModelObject.observe(this::showCmpData);
        welcomeScreenViewModel.init();
        acceptAllBtn.setOnClickListener(view -> implementAcceptAll());
        // privacyUrl is read when the button is clicked, so the listener sees the value that
        // showCmpData sets later.
        privacyPolicyBtn.setOnClickListener(view -> openPrivacyPage(privacyUrl));
        rejectAllBtn.setOnClickListener(view -> implementRejectAll());
        manageSettingBtn.setOnClickListener(view -> jumpToPrivacySetting(CmpPrivacyCentreActivity.PurposeNFeaturesTab));

    }

    /**
     * Method to show CMP View Model
     *
     * @param cmpData WelcomeScreenData object
     */
    private void showCmpData(WelcomeScreenData cmpData) {
        // description and purposeSummaries are used without null checks, so both must be non-null,
        // unlike title, background and privacyUrl, which have fallbacks.
        initPurposeList(cmpData.purposeSummaries, setWordPartnerInBoilerPlateClickable(cmpData.description));
        titleContainerTextView.setText(cmpData.title != null ? cmpData.title : "");
        rejectAllBtn.setText(welcomeScreenViewModel.getTranslationInternal(R.string.reject_all));
        acceptAllBtn.setText(welcomeScreenViewModel.getTranslationInternal(R.string.accept_all));
        manageSettingBtn.setText(welcomeScreenViewModel.getTranslationInternal(R.string.manage_settings));

        // A zoom of 0 keeps the layout's own size. Any other value scales it as a percentage of
        // the screen.
        if (cmpData.zoom != 0) {
            configureScreenSize(cmpData.zoom);
        }
        // Without a privacy URL, the button text and privacyUrl keep whatever they held before.
        if (cmpData.privacyUrl != null) {
            privacyUrl = cmpData.privacyUrl;
            final SpannableString content = new SpannableString(welcomeScreenViewModel.getTranslationInternal(R.string.privacy_policy));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            privacyPolicyBtn.setText(content);
        }
        // A null background falls back to BACKGROUND_NORMAL, because setBackground switches on it
        // and a switch on a null enum throws NullPointerException.
        setBackground(cmpData.background != null ? cmpData.background : WelcomeScreenConfiguration.Background.BACKGROUND_NORMAL,
                cmpData.backgroundImage);

        rejectAllBtn.setVisibility(cmpData.rejectAllVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * Builds the rows in display order: the description text first, one row per summary, then the
     * IAB explanation header. For example, three summaries give five rows. Clearing first keeps
     * repeated deliveries from stacking rows.
     */
    private void initPurposeList(final List<PurposeSummary> purposeSummaries, final SpannableString spannableString) {
        purposeList.clear();
        purposeList.add(TextViewModel.builder().setText(spannableString).build());

        for (int i = 0; i < purposeSummaries.size(); i++) {
            final PurposeSummary purpose = purposeSummaries.get(i);
            purposeList.add(WelcomePurposeModel
                    .builder()
                    .setName(purpose.name)
                    .setDescription(purpose.description)
                    .setPurposeType(welcomeScreenViewModel.getTranslationInternal(purpose.isIABPurpose ? R.string.iab : R.string.not_iab))
                    .build());
        }
        purposeList.add(PurposeHeaderModel
                .builder()
                .setHeaderTitle(welcomeScreenViewModel.getTranslationInternal(R.string.what_are_iab_and_not_iab))
                .setHeaderDescription(welcomeScreenViewModel.getTranslationInternal(R.string.what_are_iab_and_not_iab_description))
                .build());
        welcomeScreenAdapter.notifyDataSetChanged();
    }

    /**
     * method to open privacy page in browser
     *
     * @param privacyUrl privacy Url- come from CMP
     */
    private void openPrivacyPage(String privacyUrl) {
        // A URL that URLUtil does not accept as valid makes the tap do nothing.
        if (URLUtil.isValidUrl(privacyUrl)) {
            final Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(privacyUrl));
            startActivity(Intent.createChooser(intent, "Choose browser"));
        }
    }

    /**
     * Consent is handed to the view model before finish() closes the screen.
     */
    private void implementAcceptAll() {
        welcomeScreenViewModel.acceptAll();
        finish();
    }

    private void implementRejectAll() {
        welcomeScreenViewModel.rejectAll();
        finish();
    }

    /**
     * Method to separate $ sign from string
     * also Highlight the partner word of boilerPlate and set it as clickable
     *
     * @param description :   string in which we have to find character
     * @return a SpannableString used to set the TextView
     */
    private SpannableString setWordPartnerInBoilerPlateClickable(String description) {
        // Markers work in pairs: the text between the first and second '$' becomes clickable, then
        // the text between the third and fourth, and so on. The description must not be null,
        // since CharacterDetailInString calls indexOf on it.
        final CharacterDetailInString markers = new CharacterDetailInString(description, '$');
        List<Integer> dollarIndexList = markers.getListOfIndex();
        String textWithoutMarkers = markers.getStringWithoutChar();
        // Each stored index points into the text that still has its markers. Subtracting i, the
        // count of earlier '$', maps it into textWithoutMarkers. For "See $partners$ here", the
        // markers at 4 and 13 become 4 and 12, which span exactly "partners" in "See partners
        // here".
        for (int i = 0; i < dollarIndexList.size(); i++) {
            dollarIndexList.set(i, dollarIndexList.get(i) - i);
        }
        final SpannableString spannableString = new SpannableString(textWithoutMarkers);
      // An odd marker count ignores the last unpaired marker, so three markers give one span.
      // Every '$' is still removed from the text.
      final  int size = dollarIndexList.size() % 2 != 0 ? dollarIndexList.size() - 1 : dollarIndexList.size();
        for (int i = 0; i < size; i+=2) {
            spannableString.setSpan(clickableSpan(), dollarIndexList.get(i), dollarIndexList.get(i+1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * When clicking on partner string of boilerPlate then Navigate to CmpPrivacyCentreActivity (vendors tab).
     *
     * @return : returns Spannable clicks event
     **/
    private ClickableSpan clickableSpan() {
        // A new span object is created for each marked range, because setting the same span again
        // on a Spannable moves it rather than adding a second range.
        return new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Opens the vendors tab of the privacy centre, unlike Manage Settings, which opens
                // the purposes tab.
                jumpToPrivacySetting(CmpPrivacyCentreActivity.SiteVendorsTab);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link styling first; the lines after it override the
                // colour and add fake bold.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.highlighted_boiled_text));
                ds.setUnderlineText(true);
                ds.setFakeBoldText(true);
            }
        };

    }

    /**
     * method to set the screen size
     *
     * @param zoom percentage of screen size
     */
    private void configureScreenSize(final int zoom) {
        final ViewGroup.LayoutParams params = resizeableLayout.getLayoutParams();
        final int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        final int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps integer division from dropping the percentage. For
        // example, zoom 80 on a 1080x2000 screen gives 864x1600.
        params.height = screenHeight * zoom / 100;
        params.width = screenWidth * zoom / 100;
        resizeableLayout.setLayoutParams(params);
    }

    /**
     * Method to set background and background color of CMP
     *
     * @param background                   background type to apply
     * @param welcomeScreenBackgroundImage image used for BACKGROUND_IMAGE
     */
    private void setBackground(final WelcomeScreenConfiguration.Background background, final Drawable welcomeScreenBackgroundImage) {
        switch (background) {
            case BACKGROUND_BLUR:
                parentLayout.setBackgroundColor(getResources().getColor(R.color.blur));
                break;
            case BACKGROUND_NORMAL:
                parentLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case BACKGROUND_IMAGE: {
                // BACKGROUND_IMAGE with a null image leaves parentLayout's current background
                // unchanged.
                if (welcomeScreenBackgroundImage != null) {
                    parentLayout.setBackground(welcomeScreenBackgroundImage);
                }
            }
        }
    }

    /**
     * Method to navigate user to CmpPrivacyCentreActivity screen
     */

    private void jumpToPrivacySetting(final int type) {
        final Intent intent = new Intent(this, CmpPrivacyCentreActivity.class);
        intent.putExtra(CmpPrivacyCentreActivity.TAB, type);
        // type travels as the TAB extra and selects the privacy centre's starting tab. Launching
        // for a result lets onActivityResult react when it finishes.
        startActivityForResult(intent, KEY_MANAGE_SETTINGS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the privacy centre closes the welcome screen as well. Any other
        // result returns the user here.
        if (requestCode == KEY_MANAGE_SETTINGS && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the observe call in onCreate, dropping the subscriptions once the activity is
        // gone.
        welcomeScreenViewModel.viewModelObject.removeAllObservers();
    }
}
