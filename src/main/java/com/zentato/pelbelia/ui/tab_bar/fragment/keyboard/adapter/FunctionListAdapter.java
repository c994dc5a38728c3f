/*
 * Shows a list of FunctionItem models as full-width FunctionListItem rows and keeps each row's
 * selected and enabled flags in step with the model objects. The adapter changes the shared
 * FunctionItem objects in place and then calls the matching notify method so the affected rows are
 * bound again. A tap goes from the row view to the holder, which stores the new selected flag on
 * the model. In single-select mode the holder then clears the other rows, and finally it reports
 * the tap to the registered listener. Items with id 0 stay in the list but are drawn invisible, so
 * they only take up a slot.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.pelbelia.entity.KeyboardDataEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.FunctionListItem;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.model.FunctionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 功能列表适配器
 * 支持数据绑定和点击事件处理
 */
public class FunctionListAdapter extends RecyclerView.Adapter<FunctionListAdapter.FunctionViewHolder> {

    /**
     * The list constructor keeps the caller's list object rather than a copy, so changes the
     * caller makes to that list afterwards reach the adapter without any notify call. setData, by
     * contrast, copies.
     */
    private List<FunctionItem> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Starts as true, so taps never clear other selections until setMultiSelectMode(false) is
     * called.
     */
    private boolean multiSelectMode = true;

    /**
     * 列表项点击监听器接口
     */
    public interface OnItemClickListener {
        /**
         * 列表项点击事件回调
         * @param functionItem 被点击的功能项数据
         * @param position 点击项的位置
         */
        void onItemClick(FunctionItem functionItem, int position);

        /**
         * Called right after onItemClick on every tap, with the selected flag the row view
         * reported.
         */
        void onItemSelectionChanged(FunctionItem functionItem, int position, boolean isSelected);
    }

    /**
     * 构造函数
     */
    public FunctionListAdapter() {
    }

    /**
     * 构造函数并设置初始数据
     * @param items 初始数据列表
     */
    public FunctionListAdapter(List<FunctionItem> items) {
        // A null list is replaced with an empty one, so items is never null and getItemCount and
        // the loops can use it without checks.
        this.items = items != null ? items : new ArrayList<>();
    }

    /**
     * The row view is built in code rather than inflated, with full width and content height.
     * viewType is ignored, so every row shares one view type.
     */
    @NonNull
    @Override
    public FunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建FunctionListItem实例
        FunctionListItem item = new FunctionListItem(parent.getContext());
        // 设置布局参数
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        item.setLayoutParams(params);
        return new FunctionViewHolder(item);
    }

    /**
     * Views are recycled, so bind must set every visual property each time, not just the ones that
     * differ from a default.
     */
    @Override
    public void onBindViewHolder(@NonNull FunctionViewHolder holder, int position) {
        FunctionItem item = items.get(position);
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 功能项ViewHolder
     * 负责绑定数据和处理点击事件
     */
    public class FunctionViewHolder extends RecyclerView.ViewHolder {

        /**
         * The same object as itemView, kept with its concrete type so bind can call the
         * FunctionListItem setters.
         */
        private FunctionListItem listItem;

        public FunctionViewHolder(@NonNull FunctionListItem itemView) {
            super(itemView);
            this.listItem = itemView;
        }

        /**
         * 绑定数据到视图
         * @param functionItem 功能项数据
         * @param position 项位置
         */
        public void bind(FunctionItem functionItem, int position) {
            // 设置图标
            listItem.setIcon(functionItem.getIconResId());
            listItem.setSelIcon(functionItem.getSelIconResId());
            // 设置文本
            listItem.setText(functionItem.getTitle());
            // 设置选中状态
            listItem.setItemSelected(functionItem.isSelected());
            // 设置启用状态
            listItem.setItemEnabled(functionItem.isEnabled());
            // 设置功能项
            listItem.setFunctionItem(functionItem);

            // 设置点击监听器
            listItem.setOnItemClickListener((item, isSelected) -> {
                // The position is read when the tap happens, not taken from bind, because inserts
                // and removals after binding make the bound position stale. If the holder is no
                // longer attached, this is -1 (NO_POSITION), and the listener receives -1.
                int currentPosition = getAdapterPosition();
                // 更新数据项的选中状态
                functionItem.setSelected(isSelected);

                // 如果不是多选模式且当前项被选中，则取消其他项的选中状态
                if (!multiSelectMode && isSelected) {
                    // Only the other rows are notified here; the tapped row is not rebound. With a
                    // position of -1, no index matches, so every selected item is cleared.
                    clearOtherSelections(currentPosition);
                }

                // 触发点击事件回调
                if (onItemClickListener != null) {
                    // The two callbacks always fire together and in this order. The model and the
                    // other rows are already updated even when no listener is set.
                    onItemClickListener.onItemClick(functionItem, currentPosition);
                    onItemClickListener.onItemSelectionChanged(functionItem, currentPosition, isSelected);
                }
            });

            // id为0的占位项不显示
            if (functionItem.getId() == 0) {
                // INVISIBLE rather than GONE, so the placeholder still takes its cell and the real
                // items keep their places. FunctionItemManager's PIP list ends with such an item.
                listItem.setVisibility(View.INVISIBLE);
            } else {
                // Must be set explicitly because a recycled holder may have last shown a
                // placeholder.
                listItem.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Shares the adapter's items list and notifies only the rows whose flag actually changes.
         */
        private void clearOtherSelections(int currentPosition) {
            for (int i = 0; i < items.size(); i++) {
                if (i != currentPosition) {
                    FunctionItem otherItem = items.get(i);
                    if (otherItem.isSelected()) {
                        otherItem.setSelected(false);
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * 添加数据项
     * @param item 要添加的功能项
     */
    public void addItem(FunctionItem item) {
        // Null is ignored. After add, the new item sits at size - 1, which is the position
        // reported as inserted.
        if (item != null) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * 添加多个数据项
     * @param newItems 要添加的功能项列表
     */
    public void addData(List<FunctionItem> newItems) {
        if (newItems != null && !newItems.isEmpty()) {
            // The start is captured before addAll. For example, with 5 existing items and 3 new
            // ones, the inserted range is positions 5 to 7.
            int startPosition = items.size();
            items.addAll(newItems);
            notifyItemRangeInserted(startPosition, newItems.size());
        }
    }

    /**
     * 设置数据列表
     * @param newItems 新的功能项列表
     */
    public void setData(List<FunctionItem> newItems) {
        // The copy is taken before clear, so passing this adapter's own list (for example, the one
        // given to the constructor) still works. Without the copy, clear would empty the source
        // before addAll. A null list leaves the adapter empty.
        List<FunctionItem> source = newItems != null ? new ArrayList<>(newItems) : null;
        items.clear();
        if (source != null) {
            items.addAll(source);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取数据列表
     * @return 功能项列表
     */
    public List<FunctionItem> getData() {
        // The list itself is a copy, but the FunctionItem objects are shared. Changing their
        // fields alters what the adapter shows without any notify call.
        return new ArrayList<>(items);
    }

    /**
     * 更新指定位置的数据项
     * @param position 更新位置
     * @param item 新的功能项数据
     */
    public void updateItem(int position, FunctionItem item) {
        // Out-of-range positions and null items are silently ignored.
        if (position >= 0 && position < items.size() && item != null) {
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    /**
     * 移除指定位置的数据项
     * @param position 移除位置
     */
    public void removeItem(int position) {
        // Later items shift down by one, which is why click handling reads getAdapterPosition at
        // tap time.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 设置列表项点击监听器
     * @param onItemClickListener 点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 清除所有项的选中状态
     */
    public void clearSelection() {
        // Applies regardless of multiSelectMode, and notifies only rows that were selected.
        for (int i = 0; i < items.size(); i++) {
            FunctionItem item = items.get(i);
            if (item.isSelected()) {
                item.setSelected(false);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * 选中所有项
     */
    public void selectAll() {
        // Selects every item, even in single-select mode, including placeholders with id 0.
        for (int i = 0; i < items.size(); i++) {
            FunctionItem item = items.get(i);
            if (!item.isSelected()) {
                item.setSelected(true);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * 获取选中的项列表
     * @return 选中的功能项列表
     */
    public List<FunctionItem> getSelectedItems() {
        // Items come back in list order and are the adapter's own objects. Invisible id-0
        // placeholders are included if they were selected.
        List<FunctionItem> selectedItems = new ArrayList<>();
        for (FunctionItem item : items) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * 设置多选模式
     * @param multiSelect 是否启用多选模式
     */
    public void setMultiSelectMode(boolean multiSelect) {
        // Affects only future taps. Selections already made in multi-select mode are left as they
        // are.
        this.multiSelectMode = multiSelect;
    }

    /**
     * 更新指定功能项id的启用状态
     * @param funcId 功能项id
     * @param isEnabled 是否可用
     */
    public void updateItemEnabled(int funcId, boolean isEnabled) {
        // Updates every item with a matching id, not only the first. updateItem puts the same
        // object back, so its effect here is just notifyItemChanged(i).
        for (int i = 0; i < items.size(); i++) {
            FunctionItem item = items.get(i);
            if (item.getId() == funcId) {
                item.setEnabled(isEnabled);
                updateItem(i, item);
            }
        }
    }

    /**
     * Disables each item whose id appears as a func value in the list, for example funcs {10000,
     * 10102} disable HDMI and PIP close. Items not in the list are not re-enabled, so items
     * disabled by earlier calls stay disabled.
     */
    public void updateAllItemEnabled(List<KeyboardDataEntity.DataDTO> list) {
        Set<Integer> funcIds = list.stream()
                .map(KeyboardDataEntity.DataDTO::getFunc)
                .collect(Collectors.toSet());

        for (int i = 0; i < items.size(); i++) {
            FunctionItem item = items.get(i);
            if (funcIds.contains(item.getId())) {
                item.setEnabled(false);
                updateItem(i, item);
            }
        }
    }

    /**
     * Leaves exactly the items whose id equals funcId selected and deselects the rest, notifying
     * every row even when its flag is unchanged. An id that matches nothing clears all selections,
     * while 0 selects the placeholders.
     */
    public void updateAllItemSelected(int funcId) {
        for (int i = 0; i < items.size(); i++) {
            FunctionItem item = items.get(i);
            item.setSelected(funcId == item.getId());
            updateItem(i, item);
        }
    }
}
