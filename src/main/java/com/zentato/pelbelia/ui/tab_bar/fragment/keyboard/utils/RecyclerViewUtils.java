/*
 * Static helpers that set up a RecyclerView as a grid of FunctionListAdapter items and forward
 * data and selection calls to an adapter. Both setup methods attach a GridLayoutManager with the
 * span count from calculateSpanCount, add a GridSpacingItemDecoration of 8dp converted to pixels,
 * build and configure the adapter, set it on the view and return it. setupCustomRecyclerView takes
 * the caller's list and a multi-select flag, while setupFunctionRecyclerView loads items for a
 * type from FunctionItemManager and turns multi-select off. The forwarding helpers do nothing when
 * given a null adapter.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.adapter.FunctionListAdapter;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.decoration.GridSpacingItemDecoration;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.manager.FunctionItemManager;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.model.FunctionItem;

import java.util.List;

/**
 * RecyclerView工具类
 * 提供统一的RecyclerView配置方法
 */
public class RecyclerViewUtils {


    /**
     * 清除选择状态
     */
    public static void clearRecyclerViewSelection(FunctionListAdapter adapter) {
        if (adapter != null) {
            // A null adapter is ignored, so callers holding an optional adapter need no check of
            // their own.
            adapter.clearSelection();
        }
    }

    /**
     * 计算适合的列数
     */
    private static int calculateSpanCount(Context context) {
        // 读取屏幕宽度，列数固定为4
        int screenWidth = context.getResources().getConfiguration().screenWidthDp;
        int spans = 4; // 默认4列
        
        // Every call returns 4, so both setup methods lay items out four to a row.
        return spans;
    }

    /**
     * dp转px
     */
    private static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds dp times screen density, for example 8dp at density 2.75 gives 22.0 and so 22px,
        // and at density 1.5 gives 12px.
        return Math.round(dp * density);
    }

    /**
     * 全选所有项目
     */
    public static void selectAllRecyclerViewItems(FunctionListAdapter adapter) {
        if (adapter != null) {
            adapter.selectAll();
        }
    }


    /**
     * 添加自定义数据到RecyclerView
     *
     * @param adapter 目标adapter
     * @param data    要添加的数据
     */
    public static void addRecyclerViewData(FunctionListAdapter adapter, List<FunctionItem> data) {
        if (adapter != null) {
            // Passes the list to the adapter's addData; a null adapter makes this a no-op.
            adapter.addData(data);
        }
    }

    /**
     * 为自定义列表设置完整RecyclerView（支持多选模式控制）
     *
     * @param context 上下文
     * @param recyclerView RecyclerView实例
     * @param data 自定义的功能项数据
     * @param enableMultiSelect 是否启用多选模式
     * @param clickListener 点击监听器
     * @return 配置好的adapter实例，可用于后续数据更新
     */
    public static FunctionListAdapter setupCustomRecyclerView(@NonNull Context context,
                                                              @NonNull RecyclerView recyclerView,
                                                              @NonNull List<FunctionItem> data,
                                                              boolean enableMultiSelect,
                                                              @Nullable FunctionListAdapter.OnItemClickListener clickListener) {
        // 配置LayoutManager - 使用GridLayoutManager实现网格布局
        int spanCount = calculateSpanCount(context);
        // The same spanCount goes to the layout manager and the spacing decoration so the gaps
        // match the column count.
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layoutManager);

        // 添加间距装饰
        int spacingPx = dpToPx(context, 8); // 8dp转px

        // addItemDecoration adds to any decorations already present, so this setup is meant to run
        // once per RecyclerView.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacingPx, true));

        // 配置Adapter，设置数据和多选模式
        FunctionListAdapter adapter = new FunctionListAdapter(data);
        // Mode and listener are set before setAdapter, so the first bind already sees them.
        adapter.setMultiSelectMode(enableMultiSelect);
        adapter.setOnItemClickListener(clickListener);

        // 设置adapter
        recyclerView.setAdapter(adapter);

        return adapter;
    }

    /**
     * 为指定RecyclerView设置完整的配置
     *
     * @param context      上下文
     * @param recyclerView RecyclerView实例
     * @param type         功能类型
     * @param clickListener 点击监听器
     * @return 配置好的adapter实例，可用于后续数据更新
     */
    public static FunctionListAdapter setupFunctionRecyclerView(@NonNull Context context,
                                                                @NonNull RecyclerView recyclerView,
                                                                int type,
                                                                @Nullable FunctionListAdapter.OnItemClickListener clickListener) {
        // 配置LayoutManager - 使用GridLayoutManager实现网格布局
        int spanCount = calculateSpanCount(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layoutManager);

        // 添加间距装饰
        int spacingPx = dpToPx(context, 8); // 8dp转px
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacingPx, true));

        // 配置Adapter
        FunctionListAdapter adapter = new FunctionListAdapter();
        adapter.setOnItemClickListener(clickListener);
        // The adapter starts empty; the listener and single-select mode are set before data
        // arrives.
        adapter.setMultiSelectMode(false);
        // 获取数据并设置到adapter
        List<FunctionItem> data = FunctionItemManager.getItemsByType(context, type);
        // Data is set before setAdapter, so the grid shows the items of this type on its first
        // layout.
        adapter.setData(data);

        // 设置adapter
        recyclerView.setAdapter(adapter);

        return adapter;
    }

    /**
     * 快速更新RecyclerView数据
     *
     * @param adapter 目标adapter
     * @param data    新数据
     */
    public static void updateRecyclerViewData(FunctionListAdapter adapter, List<FunctionItem> data) {
        if (adapter != null) {
            // Replaces the adapter's list through setData; a null adapter is ignored.
            adapter.setData(data);
        }
    }
}
