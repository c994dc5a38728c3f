// Stands in for MVVMHabit (me.goldze.mvvmhabit): a thin line drawn between the items of a list:
// HORIZONTAL draws a line under each item (for a vertical list), VERTICAL one at its right, BOTH both.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws each divider as a fixed light-grey filled rectangle about one dp thick, unlike the
 * library's DividerLine, which paints the theme's android.R.attr.listDivider drawable.
 */
public class DividerLine extends RecyclerView.ItemDecoration {
    public enum LineDrawMode {
        HORIZONTAL, VERTICAL, BOTH
    }

    private static final int DEFAULT_COLOR = 0xFFE0E0E0;

    private final LineDrawMode mode;
    private final int size;
    private final Paint paint = new Paint();

    public DividerLine(Context context, LineDrawMode mode) {
        this.mode = mode;
        this.size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(DEFAULT_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int right = mode == LineDrawMode.HORIZONTAL ? 0 : size;
        int bottom = mode == LineDrawMode.VERTICAL ? 0 : size;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mode != LineDrawMode.VERTICAL) {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            }
            if (mode != LineDrawMode.HORIZONTAL) {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            }
        }
    }
}
