package com.zentato.pelbelia.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The gaps of the home tab's two-column function grid: 6dp around each card, so the cards stand
 * 12dp apart.
 */
public class FunctionCardSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int half;

    public FunctionCardSpacingItemDecoration(Context context) {
        half = ScreenUtils.dip2px(context, 6);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}
