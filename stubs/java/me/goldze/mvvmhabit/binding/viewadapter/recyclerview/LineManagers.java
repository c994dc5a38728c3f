// Stands in for MVVMHabit (me.goldze.mvvmhabit): factories of RecyclerView item decorations (divider
// lines, grid spacing), for recyclerview.ViewAdapter.setLineManager/setItemDecoration.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LineManagers {
    protected LineManagers() {
    }

    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }

    /** A line under each item (rows of a vertical list). */
    public static LineManagerFactory horizontal() {
        return new LineManagerFactory() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                return new DividerLine(recyclerView.getContext(), DividerLine.LineDrawMode.HORIZONTAL);
            }
        };
    }

    /**
     * Equal gaps of spaceDp (dp) between the cells of a grid, none at the outer edges: each cell of a
     * row gives up the same width, so the columns stay equal.
     */
    public static LineManagerFactory gridSpace(final int spaceDp) {
        return new LineManagerFactory() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                final int space = Math.round(spaceDp * recyclerView.getResources().getDisplayMetrics().density);
                return new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);
                        if (position == RecyclerView.NO_POSITION) {
                            outRect.set(0, 0, 0, 0);
                            return;
                        }
                        int spanCount = 1;
                        int column = 0;
                        int row = position;
                        RecyclerView.LayoutManager lm = parent.getLayoutManager();
                        if (lm instanceof GridLayoutManager) {
                            GridLayoutManager glm = (GridLayoutManager) lm;
                            spanCount = glm.getSpanCount();
                            column = glm.getSpanSizeLookup().getSpanIndex(position, spanCount);
                            row = glm.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
                        }
                        outRect.left = column * space / spanCount;
                        outRect.right = space - (column + 1) * space / spanCount;
                        outRect.top = row > 0 ? space : 0;
                        outRect.bottom = 0;
                    }
                };
            }
        };
    }
}
