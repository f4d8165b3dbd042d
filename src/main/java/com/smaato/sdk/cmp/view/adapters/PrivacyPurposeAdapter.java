/*
 * Drives a RecyclerView over a caller-supplied list of consent rows: headers, collapsible sub
 * headers, purpose items with on/off switches, and a message shown when there are no purposes.
 * Each row's LayoutType enum ordinal is its view type, which picks the layout to inflate and the
 * model class to bind from. Click handlers in the view holders change the shared list in place,
 * swapping in updated models and sending range notifications. Collapsing a sub header moves its
 * child items into a map keyed by the sub header title, and expanding puts them back. Switch
 * changes are passed to an optional ConsentStatusListener.
 */
package com.smaato.sdk.cmp.view.adapters;

import android.graphics.Paint;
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
import com.smaato.sdk.cmp.view.model.NoPurposeMessageModel;
import com.smaato.sdk.cmp.view.model.PurposeHeaderModel;
import com.smaato.sdk.cmp.view.model.PurposeItemModel;
import com.smaato.sdk.cmp.view.model.PurposeSubHeaderModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrivacyPurposeAdapter extends RecyclerView.Adapter {
    /**
     * Child items hidden by a collapsed sub header, keyed by that sub header's title; an entry is
     * added on collapse and removed again on expand.
     */
    private final HashMap<String, List<PurposeItemModel>> removedItems = new HashMap<>();
    /**
     * The same list object the caller passed in; the click handlers below insert and remove rows
     * in it directly, so the caller sees those changes.
     */
    private final List<BaseModel> privacyPurposeList;
    private final ConsentStatusListener consentStatusListener;

    public PrivacyPurposeAdapter(List<BaseModel> privacyPurposeList, ConsentStatusListener consentStatusListener) {
        this.privacyPurposeList = privacyPurposeList;
        this.consentStatusListener = consentStatusListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal is used as the view type, so view types follow the declaration order of
        // LayoutType; both methods below turn it back into a constant with values()[...].
        return privacyPurposeList.get(position).type().ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each case inflates its layout without attaching it to the parent, which RecyclerView
        // requires of new item views.
        switch (BaseModel.LayoutType.values()[viewType]) {
            case TYPE_PURPOSE_HEADER:
                View headerLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_purpose_header, parent, false);
                return new HeaderLayoutViewHolder(headerLayout);
            case TYPE_PURPOSE_SUB_HEADER:
                View subHeaderLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_purpose_sub_header, parent, false);
                return new SubHeaderLayoutViewHolder(subHeaderLayout);
            case TYPE_PURPOSE_ITEM:
                View purposeLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_purpose_item, parent, false);
                return new PurposeLayoutViewHolder(purposeLayout);
            case TYPE_NO_PURPOSE_MESSAGE:
                View noPurposeMessageLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_no_purpose_message, parent, false);
                return new NoPurposeMessageLayoutViewHolder(noPurposeMessageLayout);
        }

        // Reached only for a LayoutType constant that none of the cases above handle.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast below relies on a row's type() agreeing with its model class, e.g.
        // TYPE_PURPOSE_ITEM rows being PurposeItemModel instances.
        switch (BaseModel.LayoutType.values()[getItemViewType(position)]) {
            case TYPE_PURPOSE_HEADER:
                PurposeHeaderModel purposeHeaderModel = (PurposeHeaderModel) privacyPurposeList.get(position);
                ((HeaderLayoutViewHolder) holder).purposeNameHeader.setText(purposeHeaderModel.headerTitle());
                ((HeaderLayoutViewHolder) holder).purposeDescriptionHeader.setText(purposeHeaderModel.headerDescription());
                break;
            case TYPE_PURPOSE_SUB_HEADER:
                PurposeSubHeaderModel purposeSubHeaderModel = (PurposeSubHeaderModel) privacyPurposeList.get(position);
                ((SubHeaderLayoutViewHolder) holder).textSubHeader.setText(purposeSubHeaderModel.subHeaderTitle());
                ((SubHeaderLayoutViewHolder) holder).expandIconSubHeader.setImageResource(purposeSubHeaderModel.expanded() ? R.drawable.collapse_icon : R.drawable.expand_icon);
                break;
            case TYPE_PURPOSE_ITEM:

                // The legal text view is hidden when its text is null or empty, so it leaves no
                // blank space.
                PurposeItemModel purposeItemModel = (PurposeItemModel) privacyPurposeList.get(position);
                ((PurposeLayoutViewHolder) holder).purposeName.setText(purposeItemModel.name());
                ((PurposeLayoutViewHolder) holder).purposeDescription.setText(purposeItemModel.description());
                ((PurposeLayoutViewHolder) holder).purposeDescriptionLegal.setText(purposeItemModel.descriptionLegal());
                ((PurposeLayoutViewHolder) holder).onOffSwitch.setChecked(purposeItemModel.opted());
                ((PurposeLayoutViewHolder) holder).purposeDescriptionLegal.setVisibility((purposeItemModel.descriptionLegal() == null || purposeItemModel.descriptionLegal().isEmpty()) ? View.GONE : View.VISIBLE);

                // Only items with a non-empty description can expand, and the underline marks the
                // name as tappable. The else branch clears the underline so a holder recycled from
                // an expandable row does not keep it.
                if (purposeItemModel.description() != null && !purposeItemModel.description().isEmpty()) {
                    ((PurposeLayoutViewHolder) holder).descriptionLayout.setVisibility(purposeItemModel.expanded() ? View.VISIBLE : View.GONE);
                    ((PurposeLayoutViewHolder) holder).purposeName.setPaintFlags(((PurposeLayoutViewHolder) holder).purposeName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    ((PurposeLayoutViewHolder) holder).descriptionLayout.setVisibility(View.GONE);
                    ((PurposeLayoutViewHolder) holder).purposeName.setPaintFlags((((PurposeLayoutViewHolder) holder).purposeName.getPaintFlags() | Paint.LINEAR_TEXT_FLAG) & ~Paint.UNDERLINE_TEXT_FLAG);
                }

                break;
            case TYPE_NO_PURPOSE_MESSAGE:
                NoPurposeMessageModel messageModel = (NoPurposeMessageModel) privacyPurposeList.get(position);
                ((NoPurposeMessageLayoutViewHolder) holder).messageHeader.setText(messageModel.messageHeader());
                ((NoPurposeMessageLayoutViewHolder) holder).publisherProvidedMessage.setText(messageModel.publisherProvidedMessage());
                ((NoPurposeMessageLayoutViewHolder) holder).staticMessage.setText(messageModel.staticMessage());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return privacyPurposeList.size();
    }

    /**
     * Row for a sub header; tapping it collapses or expands the purpose items that name it as
     * their parent.
     */
    public class SubHeaderLayoutViewHolder extends RecyclerView.ViewHolder {
        TextView textSubHeader;
        ImageView expandIconSubHeader;
        LinearLayout linearLayout;

        public SubHeaderLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            textSubHeader = itemView.findViewById(R.id.title_sub_header_text_view);
            expandIconSubHeader = itemView.findViewById(R.id.expand_icon_sub_header);
            linearLayout = itemView.findViewById(R.id.layout_sub_header);
            linearLayout.setOnClickListener(v -> {
                // Position of this row at click time, used to read the model and to place the
                // replacement.
                final int index = getAbsoluteAdapterPosition();
                PurposeSubHeaderModel parentModel = (PurposeSubHeaderModel) privacyPurposeList.get(index);

                // Removing and reinserting at the same index swaps in the model returned by
                // updateExpanded, keeping the header where it was.
                privacyPurposeList.remove(parentModel);
                parentModel = parentModel.updateExpanded(!parentModel.expanded());
                privacyPurposeList.add(index, parentModel);
                if (parentModel.expanded()) {
                    // Restore the child items hidden when this sub header was collapsed
                    List<PurposeItemModel> childItems = removedItems.get(parentModel.subHeaderTitle());
                    // The hidden children go back directly after the header, in the order they
                    // were collected. Example: header at 3 with two stored children puts them at 4
                    // and 5 and reports an insert of 2 rows from 4.
                    privacyPurposeList.addAll(getAbsoluteAdapterPosition() + 1, childItems);
                    notifyItemRangeInserted(getAbsoluteAdapterPosition() + 1, childItems.size());
                    removedItems.remove(parentModel.subHeaderTitle());
                } else {
                    // Collect and hide the items belonging to this sub header
                    List<PurposeItemModel> childItems = new ArrayList<>();
                    // Scans the whole list, not only the rows after the header; an item is
                    // collected when its non-empty parentType equals this header's title, and
                    // items with a null or empty parentType are never hidden.
                    for (int i = 0; i < privacyPurposeList.size(); i++) {
                        if (privacyPurposeList.get(i).type() == BaseModel.LayoutType.TYPE_PURPOSE_ITEM) {
                            PurposeItemModel model = (PurposeItemModel) privacyPurposeList.get(i);
                            if (model.parentType() != null && model.parentType().length() > 0) {
                                if (model.parentType().equals(((PurposeSubHeaderModel) privacyPurposeList.get(getAbsoluteAdapterPosition())).subHeaderTitle())) {
                                    childItems.add(model);
                                }
                            }
                        }
                    }
                    removedItems.put(parentModel.subHeaderTitle(), childItems);
                    // removeAll drops every row equal to a collected child.
                    privacyPurposeList.removeAll(childItems);
                    // The removal is reported as one block right after the header. Example: header
                    // at 3 with two children reports 2 rows removed from 4.
                    notifyItemRangeRemoved(getAbsoluteAdapterPosition() + 1, childItems.size());
                }

                // Rebinds the header so its icon switches between the expand and collapse
                // drawables.
                notifyItemChanged(index);
            });
        }
    }


    /**
     * Row for one purpose: name, description, legal description, and an on/off switch for consent.
     */
    public class PurposeLayoutViewHolder extends RecyclerView.ViewHolder {
        TextView purposeName, purposeDescription, purposeDescriptionLegal;
        LinearLayout descriptionLayout;
        Switch onOffSwitch;

        public PurposeLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            purposeName = itemView.findViewById(R.id.purpose_name_text_view);
            purposeDescription = itemView.findViewById(R.id.purpose_description_text_view);
            purposeDescriptionLegal = itemView.findViewById(R.id.purpose_description_legal_text_view);
            descriptionLayout = itemView.findViewById(R.id.description_layout);
            onOffSwitch = itemView.findViewById(R.id.switch_btn);

            // Tapping the name toggles the description only when there is one, matching the
            // underline set in onBindViewHolder; otherwise the tap does nothing.
            purposeName.setOnClickListener(v -> {
                final int index = getAbsoluteAdapterPosition();
                PurposeItemModel purposeItemModel = (PurposeItemModel) privacyPurposeList.get(index);
                if (purposeItemModel.description() != null && !purposeItemModel.description().isEmpty()) {
                    // Same remove-and-reinsert swap as in the sub header handler, keeping the
                    // item's position.
                    privacyPurposeList.remove(purposeItemModel);
                    purposeItemModel = purposeItemModel.updateExpanded(!purposeItemModel.expanded());
                    privacyPurposeList.add(index, purposeItemModel);
                    notifyItemChanged(index);
                }
            });

            // The switch has already changed state when the click arrives, so isChecked() gives
            // the new value to store in the model.
            onOffSwitch.setOnClickListener(v -> {
                final int index = getAbsoluteAdapterPosition();
                PurposeItemModel purposeItemModel = (PurposeItemModel) privacyPurposeList.get(index);
                privacyPurposeList.remove(purposeItemModel);
                purposeItemModel = purposeItemModel.updateOpted(onOffSwitch.isChecked());
                privacyPurposeList.add(index, purposeItemModel);
                // The listener is optional, gets the updated model, and is told only after the
                // list holds that model.
                if (consentStatusListener != null) {
                    consentStatusListener.onConsentStatusChanged(purposeItemModel);
                }
                // Rebinds the row so the switch and other views show the stored model.
                notifyItemChanged(index);
            });
        }
    }


    /**
     * Shown in place of purpose rows when there are none; only display, with no click handling of
     * its own.
     */
    public class NoPurposeMessageLayoutViewHolder extends RecyclerView.ViewHolder {
        TextView messageHeader, publisherProvidedMessage, staticMessage;

        public NoPurposeMessageLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            messageHeader = itemView.findViewById(R.id.message_header_text_view);
            publisherProvidedMessage = itemView.findViewById(R.id.publisher_provided_message_text_view);
            staticMessage = itemView.findViewById(R.id.static_message_text_view);
            // Lets taps on links in the static message's text open them instead of being ignored.
            staticMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Row for a section title and its description; bound once per position with no click handling.
     */
    public class HeaderLayoutViewHolder extends RecyclerView.ViewHolder {
        TextView purposeNameHeader, purposeDescriptionHeader;

        public HeaderLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            purposeNameHeader = itemView.findViewById(R.id.title_header_text_view);
            purposeDescriptionHeader = itemView.findViewById(R.id.description_header_text_view);
        }
    }

    /**
     * Called once for each switch click, with the item model after its opted value has been
     * updated.
     */
    public interface ConsentStatusListener {
        void onConsentStatusChanged(PurposeItemModel purposeItemModel);
    }
}
