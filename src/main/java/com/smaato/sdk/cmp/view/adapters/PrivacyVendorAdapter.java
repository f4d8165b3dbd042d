/*
 * Binds a list of consent-screen rows to a RecyclerView, handling three layout types: a vendor
 * header, a vendor entry and a no-vendor message. A row's view type is the ordinal of its model's
 * layout type. onCreateViewHolder turns that number back into the type to inflate a card, and
 * onBindViewHolder casts the model at that position to the matching class and copies its fields
 * into the holder's views. Tapping a vendor row or flipping either of its switches replaces the
 * model at that position with an updated copy and asks for the row to be bound again, so the list,
 * not the views, holds the state. Consent switch changes are also passed to the listener given to
 * the constructor.
 */
package com.smaato.sdk.cmp.view.adapters;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smaato.sdk.cmp.R;
import com.smaato.sdk.cmp.view.model.BaseModel;
import com.smaato.sdk.cmp.view.model.NoVendorMessageModel;
import com.smaato.sdk.cmp.view.model.VendorHeaderModel;
import com.smaato.sdk.cmp.view.model.VendorItemModel;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Raw RecyclerView.Adapter: holders arrive as the base ViewHolder type and are cast per layout
 * type in onBindViewHolder.
 */
public class PrivacyVendorAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list itself, not a copy. The click handlers below remove and insert
     * entries in it, so the caller's list ends up holding the updated models.
     */
    private final List<BaseModel> privacyVendorList;
    /**
     * Handed each vendor row holder on every bind, before its texts, visibilities and switch
     * states are set. Any of those view properties it sets are then overwritten by the bind.
     */
    private final Consumer<VendorLayoutViewHolder> consumer;
    /**
     * Optional; when null, consent changes are only kept in the list.
     */
    private final ConsentStatusListener consentStatusListener;

    /**
     * Receives the new copy of a vendor model whose consent flag a switch tap just changed. The
     * copy is already in the list when this is called.
     */
    public interface ConsentStatusListener {
        void onConsentStatusChanged(VendorItemModel consentData);
    }

    /**
     * The consumer is taken as a raw Consumer and stored unchecked, so it must accept
     * VendorLayoutViewHolder instances.
     */
    public PrivacyVendorAdapter(
            List<BaseModel> privacyVendorList,
            Consumer consumer,
            ConsentStatusListener consentStatusListener) {
        this.privacyVendorList = privacyVendorList;
        this.consumer = consumer;
        this.consentStatusListener = consentStatusListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a model whose type is the third enum constant gives view type 2. Both methods
        // below look the number up again with LayoutType.values(), so they rely on the enum order
        // being the one that produced it.
        return privacyVendorList.get(position).type().ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each card is inflated without attaching to parent, because RecyclerView adds the item
        // view itself.
        switch (BaseModel.LayoutType.values()[viewType]) {
            case TYPE_VENDOR_HEADER:
                View headerLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_vendor_header, parent, false);
                return new HeaderLayoutViewHolder(headerLayout);

            case TYPE_VENDOR_ITEM:
                View vendorLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_vendor_item, parent, false);
                return new VendorLayoutViewHolder(vendorLayout);

            case TYPE_NO_VENDOR_MESSAGE:
                View noVendorMessageLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_no_vendor_mesaage, parent, false);
                return new NoVendorMessageLayoutViewHolder(noVendorMessageLayout);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView hands over a holder created for the view type at this position, so each
        // cast below matches both the model class and the holder class.
        switch (BaseModel.LayoutType.values()[getItemViewType(position)]) {
            case TYPE_VENDOR_HEADER:
                VendorHeaderModel vendorHeaderModel = (VendorHeaderModel) privacyVendorList.get(position);
                ((HeaderLayoutViewHolder) holder).textHeader.setText(vendorHeaderModel.headerText());
                break;
            case TYPE_VENDOR_ITEM:
                VendorItemModel vendorItemModel = (VendorItemModel) privacyVendorList.get(position);
                // This runs on every bind, including the rebinds that notifyItemChanged triggers
                // after a tap.
                consumer.accept((VendorLayoutViewHolder) holder);
                ((VendorLayoutViewHolder) holder).vendorName.setText(vendorItemModel.name());

                // A null or empty description hides both the section label and its text; any other
                // shows both, also on a recycled row. The same rule applies to the next five
                // sections.
                if (vendorItemModel.purposeConsentDesc() != null && !vendorItemModel.purposeConsentDesc().isEmpty()) {
                    ((VendorLayoutViewHolder) holder).purposeConsentDesc.setText(vendorItemModel.purposeConsentDesc());
                    ((VendorLayoutViewHolder) holder).purposeConsent.setVisibility(View.VISIBLE);
                    ((VendorLayoutViewHolder) holder).purposeConsentDesc.setVisibility(View.VISIBLE);
                } else {
                    ((VendorLayoutViewHolder) holder).purposeConsent.setVisibility(View.GONE);
                    ((VendorLayoutViewHolder) holder).purposeConsentDesc.setVisibility(View.GONE);
                }
                if (vendorItemModel.purposeLegiInterestsDesc() != null && !vendorItemModel.purposeLegiInterestsDesc().isEmpty()) {
                    ((VendorLayoutViewHolder) holder).purposeLegiInterestsDesc.setText(vendorItemModel.purposeLegiInterestsDesc());
                    ((VendorLayoutViewHolder) holder).purposeLegiInterests.setVisibility(View.VISIBLE);
                    ((VendorLayoutViewHolder) holder).purposeLegiInterestsDesc.setVisibility(View.VISIBLE);
                } else {
                    ((VendorLayoutViewHolder) holder).purposeLegiInterests.setVisibility(View.GONE);
                    ((VendorLayoutViewHolder) holder).purposeLegiInterestsDesc.setVisibility(View.GONE);
                }
                if (vendorItemModel.specialPurposeDesc() != null && !vendorItemModel.specialPurposeDesc().isEmpty()) {
                    ((VendorLayoutViewHolder) holder).specialPurposeDesc.setText(vendorItemModel.specialPurposeDesc());
                    ((VendorLayoutViewHolder) holder).specialPurpose.setVisibility(View.VISIBLE);
                    ((VendorLayoutViewHolder) holder).specialPurposeDesc.setVisibility(View.VISIBLE);
                } else {
                    ((VendorLayoutViewHolder) holder).specialPurpose.setVisibility(View.GONE);
                    ((VendorLayoutViewHolder) holder).specialPurposeDesc.setVisibility(View.GONE);
                }
                if (vendorItemModel.featuresDesc() != null && !vendorItemModel.featuresDesc().isEmpty()) {
                    ((VendorLayoutViewHolder) holder).featureDesc.setText(vendorItemModel.featuresDesc());
                    ((VendorLayoutViewHolder) holder).features.setVisibility(View.VISIBLE);
                    ((VendorLayoutViewHolder) holder).featureDesc.setVisibility(View.VISIBLE);
                } else {
                    ((VendorLayoutViewHolder) holder).features.setVisibility(View.GONE);
                    ((VendorLayoutViewHolder) holder).featureDesc.setVisibility(View.GONE);
                }
                if (vendorItemModel.specialFeaturesDesc() != null && !vendorItemModel.specialFeaturesDesc().isEmpty()) {
                    ((VendorLayoutViewHolder) holder).specialFeatureDesc.setText(vendorItemModel.specialFeaturesDesc());
                    ((VendorLayoutViewHolder) holder).specialFeatures.setVisibility(View.VISIBLE);
                    ((VendorLayoutViewHolder) holder).specialFeatureDesc.setVisibility(View.VISIBLE);
                } else {
                    ((VendorLayoutViewHolder) holder).specialFeatures.setVisibility(View.GONE);
                    ((VendorLayoutViewHolder) holder).specialFeatureDesc.setVisibility(View.GONE);
                }
                if (vendorItemModel.privacyPolicyDesc() != null && !vendorItemModel.privacyPolicyDesc().isEmpty()) {
                    ((VendorLayoutViewHolder) holder).privacyPolicyDesc.setText(vendorItemModel.privacyPolicyDesc());
                    ((VendorLayoutViewHolder) holder).privacyPolicy.setVisibility(View.VISIBLE);
                    ((VendorLayoutViewHolder) holder).privacyPolicyDesc.setVisibility(View.VISIBLE);
                } else {
                    ((VendorLayoutViewHolder) holder).privacyPolicy.setVisibility(View.GONE);
                    ((VendorLayoutViewHolder) holder).privacyPolicyDesc.setVisibility(View.GONE);
                }
                // Cookies info is the exception: only null hides it, so an empty string still
                // shows the label with an empty text. After this section the switches, the
                // description area and the expand icon are set from the model's flags, so a
                // recycled holder never keeps another vendor's state.
                if (vendorItemModel.cookiesInfoDesc() != null) {
                    ((VendorLayoutViewHolder) holder).cookiesInfoDesc.setText(vendorItemModel.cookiesInfoDesc());
                    ((VendorLayoutViewHolder) holder).cookiesInfo.setVisibility(View.VISIBLE);
                    ((VendorLayoutViewHolder) holder).cookiesInfoDesc.setVisibility(View.VISIBLE);
                } else {
                    ((VendorLayoutViewHolder) holder).cookiesInfo.setVisibility(View.GONE);
                    ((VendorLayoutViewHolder) holder).cookiesInfoDesc.setVisibility(View.GONE);
                }

                ((VendorLayoutViewHolder) holder).consentSwitch.setChecked(vendorItemModel.consentOpted());
                ((VendorLayoutViewHolder) holder).legitimateInterestSwitch.setChecked(vendorItemModel.legiInterestsOpted());
                ((VendorLayoutViewHolder) holder).descriptionLayout.setVisibility(vendorItemModel.expanded() ? View.VISIBLE : View.GONE);
                ((VendorLayoutViewHolder) holder).expandIcon.setImageResource(vendorItemModel.expanded() ? R.drawable.collapse_icon : R.drawable.expand_icon);
                break;
            case TYPE_NO_VENDOR_MESSAGE:
                // Only the static message is optional; the header text is always set.
                NoVendorMessageModel messageModel = (NoVendorMessageModel) privacyVendorList.get(position);

                ((NoVendorMessageLayoutViewHolder) holder).messageHeader.setText(messageModel.messageHeader());

                // The message is tested through its string form, so a non-null value with empty
                // text is hidden just like null.
                if (messageModel.staticMessage() != null && !messageModel.staticMessage().toString().isEmpty()) {
                    ((NoVendorMessageLayoutViewHolder) holder).staticMessage.setText(messageModel.staticMessage());
                    ((NoVendorMessageLayoutViewHolder) holder).staticMessage.setVisibility(View.VISIBLE);
                } else {
                    ((NoVendorMessageLayoutViewHolder) holder).staticMessage.setVisibility(View.GONE);
                }
                break;
            // Any other layout type leaves the holder untouched.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, which the click handlers edit in place.
        return privacyVendorList.size();
    }

    public class HeaderLayoutViewHolder extends RecyclerView.ViewHolder {

        TextView textHeader;

        public HeaderLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            textHeader = itemView.findViewById(R.id.tv_header);
        }
    }

    public class NoVendorMessageLayoutViewHolder extends RecyclerView.ViewHolder {

        TextView messageHeader;
        TextView staticMessage;

        public NoVendorMessageLayoutViewHolder(@NonNull View itemView) {
            super(itemView);

            messageHeader = itemView.findViewById(R.id.message_header_text_view);
            staticMessage = itemView.findViewById(R.id.static_message_text_view);
            staticMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Non-static, so its click handlers can reach the adapter's list, its listener and
     * notifyItemChanged.
     */
    public class VendorLayoutViewHolder extends RecyclerView.ViewHolder {

        TextView vendorName;

        ImageView expandIcon;

        LinearLayout descriptionLayout;

        /**
         * The tappable area that expands or collapses the vendor's description.
         */
        LinearLayout vendorLayout;
        public TextView purposeConsent;
        TextView purposeConsentDesc;
        public TextView purposeLegiInterests;
        TextView purposeLegiInterestsDesc;
        public TextView specialPurpose;
        TextView specialPurposeDesc;
        public TextView features;
        TextView featureDesc;
        public TextView specialFeatures;
        TextView specialFeatureDesc;
        public TextView privacyPolicy;
        TextView privacyPolicyDesc;
        public TextView cookiesInfo;
        TextView cookiesInfoDesc;

        public Switch consentSwitch;
        public Switch legitimateInterestSwitch;
        public TextView purposeAndFeature;
        /**
         * Looks up every view once per holder and attaches three click handlers. Because the same
         * holder is reused for other vendors, each handler reads the adapter position at click
         * time rather than storing it.
         */
        public VendorLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            vendorName = itemView.findViewById(R.id.vendor_name_text_view);
            expandIcon = itemView.findViewById(R.id.expand_collapse_btn);
            descriptionLayout = itemView.findViewById(R.id.description_layout);
            vendorLayout = itemView.findViewById(R.id.vendor_layout);
            purposeConsent = itemView.findViewById(R.id.tv_purpose_consent);
            purposeConsentDesc = itemView.findViewById(R.id.tv_desc_purpose_consent);
            purposeLegiInterests = itemView.findViewById(R.id.tv_purpose_legi_interest);
            purposeLegiInterestsDesc = itemView.findViewById(R.id.tv_desc_purpose_legi_interest);
            specialPurpose = itemView.findViewById(R.id.tv_special_purpose);
            specialPurposeDesc = itemView.findViewById(R.id.tv_desc_special_purpose);
            features = itemView.findViewById(R.id.tv_features);
            featureDesc = itemView.findViewById(R.id.tv_desc_features);
            specialFeatures = itemView.findViewById(R.id.tv_special_features);
            specialFeatureDesc = itemView.findViewById(R.id.tv_desc_special_feature);
            privacyPolicy = itemView.findViewById(R.id.tv_privacy_policy);
            privacyPolicyDesc = itemView.findViewById(R.id.tv_desc_privacy_policy);
            cookiesInfo = itemView.findViewById(R.id.tv_cookies_information);
            cookiesInfoDesc = itemView.findViewById(R.id.tv_desc_cookies_information);
            consentSwitch = itemView.findViewById(R.id.consent_switch);
            legitimateInterestSwitch = itemView.findViewById(R.id.legitimate_interest_switch);
            purposeAndFeature = itemView.findViewById(R.id.tv_purpose_feature_iab);

            vendorLayout.setOnClickListener(view -> {
                // The background is set on every tap, whether the row opens or closes.
                vendorLayout.setBackgroundResource(R.drawable.card_purpose_bg);

                // Models are immutable: swap the list entry for an updated copy
                int index = getAbsoluteAdapterPosition();
                // Example: a tap on the row at index 4 reads model 4, removes it, and inserts the
                // copy with expanded flipped at index 4. It then rebinds row 4, which shows or
                // hides the description and swaps the icon.
                VendorItemModel vendorItemModel = ((VendorItemModel) privacyVendorList.get(index));
                // The entry is removed before the copy is inserted at the same index, so the list
                // size and the other rows' positions stay as they were.
                privacyVendorList.remove(vendorItemModel);
                vendorItemModel = vendorItemModel.updateExpanded(!vendorItemModel.expanded());
                privacyVendorList.add(index, vendorItemModel);
                notifyItemChanged(index);
            });

            // A tap has already toggled the switch when this runs, so isChecked() is the user's
            // new choice that goes into the copy.
            consentSwitch.setOnClickListener(view -> {
                int index = getAbsoluteAdapterPosition();
                VendorItemModel vendorItemModel = ((VendorItemModel) privacyVendorList.get(index));
                privacyVendorList.remove(vendorItemModel);
                vendorItemModel = vendorItemModel.updateConsentOpted(consentSwitch.isChecked());
                privacyVendorList.add(index, vendorItemModel);

                if (consentStatusListener != null) {
                    consentStatusListener.onConsentStatusChanged(vendorItemModel);
                }
                // Rebinding sets the switch from the model, which now matches what the user
                // tapped.
                notifyItemChanged(index);
            });

            // Same replace-and-rebind steps as the consent switch, applied to the
            // legitimate-interest flag. This change is kept only in the list; no listener is
            // called.
            legitimateInterestSwitch.setOnClickListener(view -> {
                int index = getAbsoluteAdapterPosition();
                VendorItemModel vendorItemModel = ((VendorItemModel) privacyVendorList.get(index));
                privacyVendorList.remove(vendorItemModel);
                vendorItemModel = vendorItemModel.updateLegiInterestsOpted(legitimateInterestSwitch.isChecked());
                privacyVendorList.add(index, vendorItemModel);
                notifyItemChanged(index);
            });
        }
    }
}
