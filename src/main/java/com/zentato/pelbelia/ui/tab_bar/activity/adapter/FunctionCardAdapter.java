/*
 * Shows function cards in a RecyclerView. It keeps its own filtered copy of the items and inflates
 * a data-bound card for each one. Binding sets the title, subtitle and background and wires click
 * and long-click commands.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentato.pelbelia.databinding.ItemFunctionCardBinding;
import com.zentato.pelbelia.entity.FunctionItem;

import java.util.ArrayList;
import java.util.List;

public class FunctionCardAdapter extends RecyclerView.Adapter<FunctionCardAdapter.ViewHolder> {

    private List<FunctionItem> items;
    /**
     * Used only to get the LayoutInflater when creating views.
     */
    private Context context;

    /** Standard ViewHolder backed by DataBinding. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemFunctionCardBinding binding;

        public ViewHolder(ItemFunctionCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Each listener is set or cleared on every bind, so a recycled card never keeps the
         * previous item's command.
         */
        public void bind(FunctionItem item) {
            binding.mTitleView.setText(item.titleRes);
            binding.mSubtitleView.setText(item.subtitleRes);
            binding.getRoot().setBackgroundResource(item.backgroundRes);

            if (item.onClickCommand != null) {
                binding.getRoot().setOnClickListener(v -> item.onClickCommand.execute());
            } else {
                binding.getRoot().setOnClickListener(null);
            }

            if (item.onLongClickCommand != null) {
                binding.getRoot().setOnLongClickListener(v -> {
                    item.onLongClickCommand.execute();
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                });
            } else {
                binding.getRoot().setOnLongClickListener(null);
            }
        }
    }

    public FunctionCardAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /** Replace dataset. */
    public void setItems(List<FunctionItem> newItems) {
        // The caller's list is copied, so the filtering below leaves it unchanged.
        items = newItems != null ? new ArrayList<>(newItems) : new ArrayList<>();
        // Items with visible false are dropped, so positions and the item count cover visible
        // items only. For example, 5 items with 2 hidden give a count of 3.
        items.removeIf(item -> !item.visible);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here, because the RecyclerView adds the view itself.
        ItemFunctionCardBinding binding = ItemFunctionCardBinding.inflate(
                LayoutInflater.from(context),
                parent,
                /*attachToParent*/ false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FunctionItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
