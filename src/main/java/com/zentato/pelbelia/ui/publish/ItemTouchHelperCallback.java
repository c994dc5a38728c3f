/*
 * Tells ItemTouchHelper how photos in the publish grid may be dragged, and reacts to each stage.
 * onMove reorders data, onChildDraw tracks whether the dragged photo is over the delete area, and
 * clearView removes it at release if it was. overDeleteArea is the only state carried between
 * these calls, and the DragListener hears each change.
 */
package com.zentato.pelbelia.ui.publish;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Drags the picked pictures: moving one over another swaps them; releasing one over the delete
 * area at the bottom of the page removes it. The "add" cell after the last picture never moves.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Page callbacks: deleteState on entering or leaving the delete area, dragState at drag start
     * and end, deleteOk after a removal, clearView when the drag is over.
     */
    public interface DragListener {
        void deleteState(boolean delete);

        void dragState(boolean start);

        void deleteOk();

        void clearView();
    }

    private final boolean longPressDrag;
    private final ArrayList<Photo> data;
    private final NestedScrollView scrollView;
    private final PhotoPublishAdapter adapter;
    private DragListener dragListener;
    private boolean overDeleteArea;

    public ItemTouchHelperCallback(boolean longPressDrag, ArrayList<Photo> data, NestedScrollView scrollView, PhotoPublishAdapter adapter) {
        this.longPressDrag = longPressDrag;
        this.data = data;
        this.scrollView = scrollView;
        this.adapter = adapter;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDrag;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Positions at or past data.size() are the add cell; zero flags keep it from being picked
        // up at all.
        if (viewHolder.getAdapterPosition() >= data.size()) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Refuses a drop onto the add cell, so photos stay before it.
        if (to >= data.size() || from >= data.size()) {
            return false;
        }
        // The two photos trade places in the shared list, and the adapter is told so the views
        // follow.
        Collections.swap(data, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && dragListener != null) {
            dragListener.dragState(true);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // During the settle animation after release isCurrentlyActive is false, so the last state
        // seen while dragging is kept for clearView.
        if (!isCurrentlyActive) {
            return;
        }
        // the delete area is the bottom eighth of the page
        int deleteTop = scrollView.getHeight() - scrollView.getHeight() / 8;
        // The dragged cell's bottom within the scroll view's visible frame. With a page 800 high
        // the area starts at 700; grid top 200, scroll 50, cell bottom 400 and dY 180 give 730, so
        // the photo is over it.
        float itemBottom = recyclerView.getTop() - scrollView.getScrollY() + viewHolder.itemView.getBottom() + dY;
        boolean over = itemBottom > deleteTop;
        // The listener hears only changes, not every frame.
        if (over != overDeleteArea) {
            overDeleteArea = over;
            if (dragListener != null) {
                dragListener.deleteState(over);
            }
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (dragListener != null) {
            dragListener.dragState(false);
        }
        int position = viewHolder.getAdapterPosition();
        // Checked again because the holder may have no valid adapter position (-1) at release.
        if (overDeleteArea && position >= 0 && position < data.size()) {
            data.remove(position);
            adapter.notifyDataSetChanged();
            if (dragListener != null) {
                dragListener.deleteOk();
            }
        }
        // Reset so the next drag starts outside the area; deleteState(false) is sent whether or
        // not a photo was removed.
        overDeleteArea = false;
        if (dragListener != null) {
            dragListener.deleteState(false);
            dragListener.clearView();
        }
    }
}
