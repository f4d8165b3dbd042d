/*
 * Lists saved ad configurations in a RecyclerView and forwards taps on a row's name, edit or
 * delete button to one optional ItemClickListener. The adapter works directly on the list passed
 * to its constructor, so addItem, remove and updateItem change the caller's list and then redraw
 * every row. The first numberOfDefaultItems positions are treated as built-in entries, and their
 * edit and delete buttons are hidden.
 */
package com.smaato.sdk.demoapp.adconfig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smaato.sdk.demoapp.R;

import java.util.List;

public class AdConfigAdapter extends RecyclerView.Adapter<AdConfigAdapter.ConfigViewHolder> {

    /**
     * Holds the three views of one row, so binding does not have to look them up again.
     */
    static class ConfigViewHolder extends RecyclerView.ViewHolder {
        private TextView adName;
        private ImageButton edit, delete;

        ConfigViewHolder(View view) {
            super(view);
            adName = view.findViewById(R.id.item);
            edit = view.findViewById(R.id.edit);
            delete = view.findViewById(R.id.delete);
        }
    }

    public interface ItemClickListener {
        void onItemClick(AdConfig item);

        void onItemEditClick(AdConfig item);

        void onItemDeleteClick(AdConfig item);
    }

    /**
     * The constructor stores the caller's list reference itself, so any change made here is
     * visible to the caller, and the reverse.
     */
    private final List<AdConfig> items;
    private final int numberOfDefaultItems;
    /**
     * May stay null; each click handler checks for it and does nothing when none is set.
     */
    private ItemClickListener itemClickListener;

    public AdConfigAdapter(final List<AdConfig> items,
                           final int numberOfDefaultItems) {
        this.items = items;
        this.numberOfDefaultItems = numberOfDefaultItems;
    }

    @Override
    public ConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_recycleview_row, parent, false);
        return new ConfigViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConfigViewHolder holder, int position) {
        holder.adName.setText(items.get(position).name);
        // Each click lambda captures the bound position and looks the item up when tapped. Every
        // mutator calls notifyDataSetChanged, so rows are rebound with current positions after
        // each change.
        holder.adName.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(items.get(position));
            }
        });
        holder.edit.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemEditClick(items.get(position));
            }
        });
        holder.delete.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemDeleteClick(items.get(position));
            }
        });
        // default items can be neither edited nor deleted
        if (position < numberOfDefaultItems) {
            holder.edit.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
        } else {
            // This branch restores the buttons because holders are recycled. With 2 default items,
            // a holder first bound at position 1 and later reused at position 4 would otherwise
            // keep its buttons hidden.
            holder.edit.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(final AdConfig config) {
        items.add(config);
        notifyDataSetChanged();
    }

    public void remove(final AdConfig config) {
        // List.remove matches by equals and removes only the first match; a config that is not in
        // the list leaves the list unchanged.
        items.remove(config);
        notifyDataSetChanged();
    }

    public void setItemClickListener(final ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateItem(final AdConfig oldConfig, final AdConfig newConfig) {
        // indexOf matches by equals, and the replacement keeps the old item's position. oldConfig
        // must be in the list, because an index of -1 makes set throw.
        var idx = items.indexOf(oldConfig);
        items.set(idx, newConfig);
        notifyDataSetChanged();
    }
}
