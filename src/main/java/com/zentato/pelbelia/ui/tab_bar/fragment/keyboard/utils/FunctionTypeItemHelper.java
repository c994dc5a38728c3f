/*
 * Fills the expandable area of a FunctionTypeItem with a grid list. Each add method inflates
 * layout_function_recyclerview, hands its rv_function_list RecyclerView to RecyclerViewUtils for
 * layout, spacing and adapter setup, attaches the container with addContentView, and returns the
 * adapter so callers can change data or read selection later. The custom variant takes caller data
 * and a multi-select choice; the preset variant loads items by type and always stays
 * single-select. createFunctionSection builds a new item, sets title and expansion, fills it
 * through the preset variant and pairs item and adapter in a FunctionTypeItemWrapper, whose
 * methods forward to one or the other.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.FunctionTypeItem;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.adapter.FunctionListAdapter;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.model.FunctionItem;

import java.util.List;

/**
 * FunctionTypeItem辅助类
 * 提供对FunctionTypeItem的快速配置和管理功能
 */
public class FunctionTypeItemHelper {


    /**
     * 添加自定义数据的RecyclerView到FunctionTypeItem展开区域
     *
     * @param context 上下文
     * @param item 要添加内容的FunctionTypeItem
     * @param data 自定义的功能项数据
     * @param enableMultiSelect 是否启用多选模式
     * @param clickListener 点击监听器
     * @return 配置好的adapter实例，可用于后续更新数据
     */
    public static FunctionListAdapter addCustomRecyclerViewContent(@NonNull Context context,
                                                                   @NonNull FunctionTypeItem item,
                                                                   @NonNull List<FunctionItem> data,
                                                                   boolean enableMultiSelect,
                                                                   @Nullable FunctionListAdapter.OnItemClickListener clickListener) {
        // 创建layout_function_recyclerview布局
        View recyclerViewContainer = LayoutInflater.from(context)
                .inflate(R.layout.layout_function_recyclerview, null);

        // 获取RecyclerView并配置自定义数据和选择模式
        RecyclerView recyclerView = recyclerViewContainer.findViewById(R.id.rv_function_list);
        // The container was inflated with a null parent, so the layout_ attributes on its root are
        // not applied at inflation time.
        FunctionListAdapter adapter = RecyclerViewUtils.setupCustomRecyclerView(
                context, recyclerView, data, enableMultiSelect, clickListener);

        // 添加到FunctionTypeItem
        item.addContentView(recyclerViewContainer);

        // The item keeps no reference to this adapter, so the returned value is the only handle
        // for later updates or selection reads.
        return adapter;
    }

    /**
     * 添加预配置的RecyclerView到FunctionTypeItem展开区域
     *
     * @param context 上下文
     * @param item 要添加内容的FunctionTypeItem
     * @param type 功能类型
     * @param clickListener 点击监听器
     * @return 配置好的adapter实例，可用于后续更新数据
     */
    public static FunctionListAdapter addRecyclerViewContent(@NonNull Context context,
                                                             @NonNull FunctionTypeItem item,
                                                             int type,
                                                             @Nullable FunctionListAdapter.OnItemClickListener clickListener) {
        // 创建layout_function_recyclerview布局
        View recyclerViewContainer = LayoutInflater.from(context)
                .inflate(R.layout.layout_function_recyclerview, null);
        
        // 获取RecyclerView并配置
        RecyclerView recyclerView = recyclerViewContainer.findViewById(R.id.rv_function_list);
        // Inside setupFunctionRecyclerView the items come from FunctionItemManager for this type
        // and multi-select is switched off.
        FunctionListAdapter adapter = RecyclerViewUtils.setupFunctionRecyclerView(
                context, recyclerView, type, clickListener);
        
        // 添加到FunctionTypeItem
        item.addContentView(recyclerViewContainer);
        
        return adapter;
    }
    
    /**
     * 快速创建带RecyclerView的FunctionTypeItem
     * @param context 上下文
     * @param title 标题
     * @param isExpanded 是否默认展开
     * @param type 功能类型
     * @param clickListener 点击监听器
     * @return 配置好的FunctionTypeItem和对应的adapter
     */
    @NonNull
    public static FunctionTypeItemWrapper createFunctionSection(@NonNull Context context,
                                                                String title,
                                                                boolean isExpanded,
                                                                int type,
                                                                @Nullable FunctionListAdapter.OnItemClickListener clickListener) {
        // 创建FunctionTypeItem
        FunctionTypeItem item = new FunctionTypeItem(context);
        item.setTitle(title);
        // Expansion is set on the bare item; the list container is attached afterwards by
        // addRecyclerViewContent.
        item.setExpanded(isExpanded);
        
        // 添加RecyclerView内容
        FunctionListAdapter adapter = addRecyclerViewContent(context, item, type, clickListener);
        
        // Nothing here adds the new item to a parent view, so the caller must still place
        // getFunctionTypeItem() into its layout.
        return new FunctionTypeItemWrapper(item, adapter);
    }
    
    /**
     * FunctionTypeItem和Adapter的包装类
     */
    public static class FunctionTypeItemWrapper {
        private FunctionTypeItem functionTypeItem;
        /**
         * Both fields are set only by the constructor and may be null; the methods below either
         * check for null themselves or pass through RecyclerViewUtils helpers that do.
         */
        private FunctionListAdapter adapter;
        
        public FunctionTypeItemWrapper(FunctionTypeItem item, FunctionListAdapter adapter) {
            this.functionTypeItem = item;
            this.adapter = adapter;
        }
        
        public FunctionTypeItem getFunctionTypeItem() {
            return functionTypeItem;
        }
        
        public FunctionListAdapter getAdapter() {
            return adapter;
        }
        
        /**
         * 更新数据
         */
        public void updateData(List<FunctionItem> data) {
            // Replaces the list through the adapter's setData; with a null adapter the call does
            // nothing.
            RecyclerViewUtils.updateRecyclerViewData(adapter, data);
        }
        
        /**
         * 清除选择状态
         */
        public void clearSelection() {
            // With a null adapter this does nothing.
            RecyclerViewUtils.clearRecyclerViewSelection(adapter);
        }
        
        /**
         * 获取选中的项目
         */
        public List<FunctionItem> getSelectedItems() {
            if (adapter != null) {
                return adapter.getSelectedItems();
            }
            // Returns null rather than an empty list when there is no adapter, so callers must
            // check before iterating.
            return null;
        }
        
        /**
         * 设置展开状态
         */
        public void setExpanded(boolean expanded) {
            // With no item the call is ignored.
            if (functionTypeItem != null) {
                functionTypeItem.setExpanded(expanded);
            }
        }
        
        /**
         * 获取展开状态
         */
        public boolean isExpanded() {
            // Reports false when there is no item.
            return functionTypeItem != null && functionTypeItem.isExpanded();
        }
    }
}
