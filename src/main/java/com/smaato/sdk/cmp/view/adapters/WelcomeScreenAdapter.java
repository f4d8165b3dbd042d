/*
 * Binds the welcome screen's rows to a RecyclerView, handling plain text blocks, purpose headers
 * with a description, and expandable purpose entries. As in the vendor adapter, the view type is
 * the ordinal of the model's layout type, which is turned back into the type both to inflate a
 * card and to cast the model when binding. The list is only read here. Expanding a purpose changes
 * that row's views, never its model.
 */
package com.smaato.sdk.cmp.view.adapters;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smaato.sdk.cmp.R;
import com.smaato.sdk.cmp.view.model.BaseModel;
import com.smaato.sdk.cmp.view.model.PurposeHeaderModel;
import com.smaato.sdk.cmp.view.model.TextViewModel;
import com.smaato.sdk.cmp.view.model.WelcomePurposeModel;

import java.util.List;

public class WelcomeScreenAdapter extends RecyclerView.Adapter {

    /**
     * Read on each bind and count call; this adapter never changes it.
     */
    private final List<BaseModel> purposeList;

    public WelcomeScreenAdapter(
            List<BaseModel> purposeList) {
        this.purposeList = purposeList;
    }

    @Override
    public int getItemViewType(int position) {
        return purposeList.get(position).type().ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (BaseModel.LayoutType.values()[viewType]) {
            case TYPE_TEXT_VIEW:
                View boilerPlateLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_text_view, parent, false);
                return new BoilerPlateLayoutViewHolder(boilerPlateLayout);

            case TYPE_WELCOME_ITEM:
                View purposeLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_welcome_purpose, parent, false);
                return new PurposeViewHolder(purposeLayout);

            case TYPE_PURPOSE_HEADER:
                View headerLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_purpose_header, parent, false);
                return new HeaderLayoutViewHolder(headerLayout);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The model at this position has the same layout type the holder was created for, so each
        // cast matches the holder class.
        switch (BaseModel.LayoutType.values()[getItemViewType(position)]) {
            case TYPE_TEXT_VIEW:
                TextViewModel textViewModel = (TextViewModel) purposeList.get(position);
                ((BoilerPlateLayoutViewHolder) holder).boilerPlateTextView.setText(textViewModel.text());
                break;
            case TYPE_WELCOME_ITEM:
                WelcomePurposeModel model = (WelcomePurposeModel) purposeList.get(position);
                ((PurposeViewHolder) holder).purposeName.setText(model.name());
                ((PurposeViewHolder) holder).purposeDescription.setText(model.description());
                ((PurposeViewHolder) holder).purposeType.setText(model.purposeType());
                // A row is bound collapsed, also when its holder was expanded for another purpose.
                ((PurposeViewHolder) holder).descriptionLayout.setVisibility(View.GONE);
                ((PurposeViewHolder) holder).expandCollapseBtn.setImageResource(R.drawable.expand_icon);
                break;
            case TYPE_PURPOSE_HEADER:
                PurposeHeaderModel purposeHeaderModel = (PurposeHeaderModel) purposeList.get(position);
                ((HeaderLayoutViewHolder) holder).header.setText(purposeHeaderModel.headerTitle());
                ((HeaderLayoutViewHolder) holder).description.setText(purposeHeaderModel.headerDescription());
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Size of the list at the moment RecyclerView asks.
        return purposeList.size();
    }

    public class BoilerPlateLayoutViewHolder extends RecyclerView.ViewHolder {
        TextView boilerPlateTextView;

        public BoilerPlateLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            boilerPlateTextView = itemView.findViewById(R.id.card_text_view);
            // LinkMovementMethod makes links inside the text tappable.
            boilerPlateTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Static, unlike the other holders, because expanding is handled in its own views and needs
     * nothing from the adapter.
     */
    public static class PurposeViewHolder extends RecyclerView.ViewHolder {
        TextView purposeName;
        TextView purposeDescription;
        TextView purposeType;
        LinearLayout descriptionLayout;
        LinearLayout purposeLayout;
        ImageView expandCollapseBtn;


        public PurposeViewHolder(@NonNull View itemView) {
            super(itemView);

            purposeName = itemView.findViewById(R.id.purpose);
            purposeDescription = itemView.findViewById(R.id.description);
            purposeType = itemView.findViewById(R.id.purpose_type);
            descriptionLayout = itemView.findViewById(R.id.description_layout);
            purposeLayout = itemView.findViewById(R.id.purpose_layout);
            expandCollapseBtn = itemView.findViewById(R.id.expand_collapse_btn);

            // Expanded state lives only in the description layout's visibility, not in the model,
            // so a row that is bound again starts collapsed. The icon is switched together with
            // it on every click.
            purposeLayout.setOnClickListener(view -> {
                // The background is set on every tap, whether the row opens or closes.
                purposeLayout.setBackgroundResource(R.drawable.card_purpose_bg);
                // Example: a first tap on a freshly bound row finds the description GONE, so it
                // shows it and puts up the collapse icon. A second tap hides it and restores the
                // expand icon.
                if (descriptionLayout.getVisibility() == View.VISIBLE) {
                    expandCollapseBtn.setImageResource(R.drawable.expand_icon);
                    descriptionLayout.setVisibility(View.GONE);
                } else {
                    expandCollapseBtn.setImageResource(R.drawable.collapse_icon);
                    descriptionLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public class HeaderLayoutViewHolder extends RecyclerView.ViewHolder {

        TextView header;
        TextView description;

        public HeaderLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.title_header_text_view);
            description = itemView.findViewById(R.id.description_header_text_view);
            // setPadding takes pixels and replaces all four sides. The description therefore loses
            // any left, top and right padding from its layout and gets 60 pixels at the bottom on
            // every screen density.
            description.setPadding(0, 0, 0, 60);

        }
    }
}
