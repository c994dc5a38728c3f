/*
 * Draws a separator under each row of a RecyclerView, in a fixed colour, starting at a fixed inset
 * past the left padding. getItemOffsets reserves the line's height below each row but the last,
 * and onDraw paints into that gap under each attached child.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;

/**
 * A thin line between the rows of a device list (none after the last row), inset from the left.
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int inset;

    public CustomDividerItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Half a dp and at least one pixel: density 1.0 gives round(0.5) = 1, and density 3.0
        // gives round(1.5) = 2.
        height = Math.max(1, Math.round(density * 0.5f));
        inset = Math.round(density * 16);
        paint.setColor(ContextCompat.getColor(context, R.color.ble_divider));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get a gap of height pixels below them and position 4 gets
        // none.
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Goes over the attached children except the last one on screen, drawing from each child's
        // bottom edge down by height.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(parent.getPaddingLeft() + inset, top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
        }
    }
}
