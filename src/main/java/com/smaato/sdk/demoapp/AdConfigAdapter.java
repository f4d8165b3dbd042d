/*
 * Shows a list of AdConfig rows in a RecyclerView and forwards taps on a row's name, edit button
 * and delete button to one optional listener. The first numberOfDefaultItems rows are treated as
 * fixed: their edit and delete buttons are hidden. The adapter changes the list it was given
 * directly, so the caller's list and the displayed rows stay the same object.
 */
package com.smaato.sdk.demoapp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public class AdConfigAdapter extends RecyclerView.Adapter<AdConfigAdapter.ConfigViewHolder> {

    @NonNull
    private final List<AdConfig> items;
    @Nullable
    private ItemClickListener itemClickListener;
    private final int numberOfDefaultItems;

    public AdConfigAdapter(@NonNull List<AdConfig> items, final int numberOfDefaultItems) {
        // The list is stored by reference, not copied. addItem, remove and updateItem change the
        // caller's list as well.
        this.items = items;
        this.numberOfDefaultItems = numberOfDefaultItems;
    }

    @NonNull
    @Override
    public ConfigViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_recycleview_row, parent, false);
        return new ConfigViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConfigViewHolder holder, final int position) {
        holder.adName.setText(items.get(position).name);
        holder.adName.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The lambda looks up items.get(position) when the tap happens. Every change calls
                // notifyDataSetChanged, so rows are rebound and position matches the current list.
                itemClickListener.onItemClick(items.get(position));
            }
        });
        holder.edit.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemEditClick(items.get(position));
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemDeleteClick(items.get(position));
            }
        });
        // Rows are recycled, so visibility must be set in both branches. Otherwise a default row
        // could reuse a holder whose buttons were left visible. Example: with 2 default items,
        // positions 0 and 1 hide the buttons and position 2 shows them.
        if (position < numberOfDefaultItems) {
            holder.edit.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
        } else {
            holder.edit.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(@NonNull AdConfig item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void remove(@NonNull AdConfig config) {
        // Removes the first element that equals config by value. If none matches, the list is left
        // as it was, but the adapter is still refreshed.
        items.remove(config);
        notifyDataSetChanged();
    }

    public void setItemClickListener(@NonNull ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateItem(@NonNull AdConfig oldConfig, @NonNull AdConfig newConfig) {
        // oldConfig must be in the list. Otherwise indexOf returns -1 and set throws
        // IndexOutOfBoundsException.
        int index = items.indexOf(oldConfig);
        items.set(index, newConfig);
        notifyDataSetChanged();
    }

    static class ConfigViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private TextView adName;
        @NonNull
        private ImageButton edit;
        @NonNull
        private ImageButton delete;

        ConfigViewHolder(@NonNull View itemView) {
            super(itemView);
            adName = itemView.findViewById(R.id.item);
            edit = itemView.findViewById(R.id.edit);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    public interface ItemClickListener {
        void onItemClick(@NonNull AdConfig config);
        void onItemEditClick(@NonNull AdConfig config);
        void onItemDeleteClick(@NonNull AdConfig config);
    }
}
