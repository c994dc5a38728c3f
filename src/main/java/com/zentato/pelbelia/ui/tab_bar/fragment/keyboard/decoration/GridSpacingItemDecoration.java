/*
 * Adds equal gaps around items in a grid of spanCount columns. The column is taken as position
 * modulo spanCount, so each item is assumed to fill one span. The horizontal spacing is split
 * between left and right offsets so that every column loses the same width. includeEdge decides
 * whether the outer border also gets the full spacing.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局项间距装饰类
 * 用于为网格布局中的项设置统一的间距，并支持边缘间距的控制
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    /**
     * 创建网格间距装饰实例
     *
     * @param spanCount   网格列数
     * @param spacing     网格项之间的间距（像素）
     * @param includeEdge 是否包含边缘间距
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // 获取当前项的位置
        int column = position % spanCount; // 计算当前项所在的列数

        // Example with spanCount 3 and spacing 30: the columns get left/right offsets of 30/10,
        // 20/20 and 10/30. That gives 30 at each edge, 30 between columns (10 + 20), and 40 taken
        // from every column.
        if (includeEdge) {
            // 包含边缘间距的情况
            outRect.left = spacing - column * spacing / spanCount; // 计算左侧边缘间距
            outRect.right = (column + 1) * spacing / spanCount; // 计算右侧边缘间距

            // Only the first row gets a top offset, while every item gets a bottom offset, so rows
            // end up one spacing apart.
            if (position < spanCount) {
                // 第一行的项设置顶部间距
                outRect.top = spacing;
            }
            // 设置底部间距
            outRect.bottom = spacing;
        } else {
            // 不包含边缘间距的情况
            outRect.left = column * spacing / spanCount; // 计算左侧间距
            // Same example without edges: the columns get 0/20, 10/10 and 20/0, so the gaps
            // between columns are still 30 and every column gives up 20. Integer division can be a
            // pixel off when spacing is not divisible by spanCount.
            outRect.right = spacing - (column + 1) * spacing / spanCount; // 计算右侧间距

            // Without edges there is no bottom offset; each row after the first gets a top offset
            // instead.
            if (position >= spanCount) {
                // 其他行的项设置顶部间距
                outRect.top = spacing;
            }
        }
    }
}
