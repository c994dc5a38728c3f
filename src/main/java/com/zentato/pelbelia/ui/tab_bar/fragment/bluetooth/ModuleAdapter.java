/*
 * Shows module entries in a RecyclerView, hiding entries whose visible flag is false and dimming
 * those that are not clickable. Adapter positions count visible entries only, so getItemCount and
 * onBindViewHolder both walk the full list and skip hidden ones. The selected module id is kept
 * apart from the list and compared with each entry's id during binding. Changing the list or the
 * selection rebinds every row.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;

import java.util.List;

public class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ModuleViewHolder> {

    private List<ModuleItem> items;
    private OnModuleClickListener listener;
    /**
     * When null no row is highlighted, because equals with a null argument returns false.
     */
    private String selectedModuleId;

    public static class ModuleItem {
        public String moduleId;  // 模块ID
        public String moduleName; // 模块名称
        public int iconRes;       // 图标资源
        public boolean visible;   // 是否可见
        public boolean clickable; // 是否可点击

        public ModuleItem(String moduleId, String moduleName, int iconRes, boolean visible, boolean clickable) {
            this.moduleId = moduleId;
            this.moduleName = moduleName;
            this.iconRes = iconRes;
            this.visible = visible;
            this.clickable = clickable;
        }
    }

    public interface OnModuleClickListener {
        void onModuleClick(String moduleId);
    }

    public ModuleAdapter(List<ModuleItem> items, OnModuleClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setItems(List<ModuleItem> items) {
        this.items = items;
        // A full refresh is used because the visible positions are worked out again from the whole
        // list.
        notifyDataSetChanged();
    }

    public void setSelectedModuleId(String moduleId) {
        this.selectedModuleId = moduleId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_module_select, parent, false);
        return new ModuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleViewHolder holder, int position) {
        // 获取可见的项目（过滤掉 visible=false 的项目）
        ModuleItem item = getVisibleItem(position);
        if (item == null) return;

        // 设置可点击状态
        holder.itemView.setEnabled(item.clickable);
        // Rows that cannot be clicked are disabled and drawn at 30 percent opacity.
        holder.itemView.setAlpha(item.clickable ? 1.0f : 0.3f);

        holder.iconView.setImageResource(item.iconRes);
        holder.nameView.setText(item.moduleName);

        // moduleId must not be null here; a selected row gets the selected icon background and
        // green text.
        boolean isSelected = item.moduleId.equals(selectedModuleId);
        holder.iconView.setBackgroundResource(
            isSelected ? R.drawable.bg_mode_img_selected : R.drawable.bg_mode_img_normal
        );
        holder.nameView.setTextColor(
            isSelected ? 0xFF4CAF50 : 0xFF666666
        );

        holder.itemView.setOnClickListener(v -> {
            // Clickability is checked again when clicked, and no listener may be set.
            if (item.clickable && listener != null) {
                listener.onModuleClick(item.moduleId);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Hidden entries are not counted, e.g. five entries with two hidden give a count of 3.
        return getVisibleCount();
    }

    /**
     * 获取可见项目的数量
     */
    private int getVisibleCount() {
        int count = 0;
        if (items == null) return 0;
        for (ModuleItem item : items) {
            if (item.visible) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取指定位置的可见项目
     */
    private ModuleItem getVisibleItem(int position) {
        // Returns the entry at that rank among visible ones, e.g. with A visible, B hidden and C
        // visible, position 1 gives C; a null list or a position past the end gives null. Each
        // call scans the list from the start.
        if (items == null) return null;
        int visibleIndex = 0;
        for (ModuleItem item : items) {
            if (item.visible) {
                if (visibleIndex == position) {
                    return item;
                }
                visibleIndex++;
            }
        }
        return null;
    }

    public static class ModuleViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        public ModuleViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_module_icon);
            nameView = itemView.findViewById(R.id.tv_module_name);
        }
    }
}
