/*
 * Shows device cards in a RecyclerView, one data-bound card layout per DeviceCardItem. The caller
 * supplies the list and an optional click listener. Each bind hands the item to the layout
 * binding, sets the device image, and forwards clicks with the position and item.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentato.pelbelia.databinding.ItemDeviceCardBinding;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.DeviceCardItem;

import java.util.ArrayList;
import java.util.List;

public class DeviceCardAdapter extends RecyclerView.Adapter<DeviceCardAdapter.DeviceCardViewHolder> {

    private List<DeviceCardItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, DeviceCardItem item);
    }

    public void setItems(List<DeviceCardItem> items) {
        // A null list becomes empty, so getItemCount never fails. A non-null list is stored as
        // given, not copied.
        this.items = items != null ? items : new ArrayList<>();
        // The whole list is redrawn, since no finer change is reported.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public DeviceCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDeviceCardBinding binding = ItemDeviceCardBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new DeviceCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DeviceCardViewHolder holder, int position) {
        DeviceCardItem item = items.get(position);
        holder.bind(item);
        // The listener is read when the click happens, so one set after binding still applies. The
        // position is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DeviceCardViewHolder extends RecyclerView.ViewHolder {
        private final ItemDeviceCardBinding binding;

        DeviceCardViewHolder(ItemDeviceCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(DeviceCardItem item) {
            // 绑定 DeviceCardItem 到 layout
            binding.setItem(item);
            binding.imageDevice.setImageResource(item.getDeviceImage());
            // Forces the binding to apply now, so a recycled view shows the new item before it is
            // drawn.
            binding.executePendingBindings();
        }
    }
}
