/*
 * An ItemTouchHelper callback that allows only vertical dragging, with no swipe and no long-press
 * start, so the owner must begin each drag with startDrag. Each onMove passes adapter positions to
 * the listener, and clearView reports when the gesture ends.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RouteDragCallback extends ItemTouchHelper.SimpleCallback {

    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);

        void onItemMoveFinished();
    }

    private final OnItemMoveListener moveListener;

    public RouteDragCallback(OnItemMoveListener listener) {
        // Drag flags are UP and DOWN; swipe flags are 0, so onSwiped is never reached.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.moveListener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Positions count within the adapter bound to each holder; a holder that is being removed
        // or not yet laid out reports NO_POSITION and the move is refused.
        int fromPosition = viewHolder.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();

        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        if (moveListener != null) {
            moveListener.onItemMove(fromPosition, toPosition);
        }

        // This returns true even when there is no listener; the list only changes if the listener
        // moves the item.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // This runs once when a drag ends, so onItemMoveFinished comes after the last onItemMove,
        // whether or not anything moved.
        super.clearView(recyclerView, viewHolder);
        if (moveListener != null) {
            moveListener.onItemMoveFinished();
        }
    }
}
