/*
 * Shows the route list in a RecyclerView whose rows can be reordered only by dragging a handle. An
 * ItemTouchHelper built on RouteDragCallback passes each step of a drag to viewModel.moveRouteItem
 * and the end of the drag to onRouteMoveFinished. A touch listener starts the drag when a press
 * lands on a row's iv_drag_handle. Route data is loaded through loadRouteIfNeeded, and each change
 * of routeAddedSignal scrolls the list to its last item.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentCutVideoRouteBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoRouteViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class CutVideoRouteFragment extends BaseFragment<FragmentCutVideoRouteBinding, CutVideoRouteViewModel> {

    /**
     * Kept as a field so the touch listener can call startDrag; it stays null if
     * setupDragToReorder returns early.
     */
    private ItemTouchHelper itemTouchHelper;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cut_video_route;
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.setActivity((AppCompatActivity)getActivity());

        viewModel.initToolbar();
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // 按需加载路线数据
        viewModel.loadRouteIfNeeded();

        // If recyclerView is null, this returns without attaching anything and the list cannot be
        // reordered.
        setupDragToReorder();

        // 添加完成后滚动到底部
        viewModel.routeAddedSignal.addOnPropertyChangedCallback(
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    scrollToBottom();
                }
            });
    }

    /**
     * Event coordinates are relative to the RecyclerView, so the code adds its on-screen origin
     * before testing against the handle's visible rectangle. For example, a list at screen (0,
     * 200) and a touch at (30, 40) tests the point (30, 240).
     */
    private boolean isTouchInView(View view, RecyclerView recyclerView, MotionEvent e) {
        Rect viewRect = new Rect();
        view.getGlobalVisibleRect(viewRect);

        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);

        float x = e.getX() + location[0];
        float y = e.getY() + location[1];

        return viewRect.contains((int) x, (int) y);
    }

    /**
     * 滚动到列表底部
     */
    private void scrollToBottom() {
        // Without items, size() - 1 would be -1, so the method returns early.
        if (binding.recyclerView == null || viewModel.routeItems == null || viewModel.routeItems.isEmpty()) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Jumps to the last index without animating; with 5 items it goes to position 4.
            layoutManager.scrollToPosition(viewModel.routeItems.size() - 1);
        }
    }

    private void setupDragToReorder() {
        if (binding.recyclerView == null) {
            return;
        }

        RouteDragCallback callback = new RouteDragCallback(new RouteDragCallback.OnItemMoveListener() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                viewModel.moveRouteItem(fromPosition, toPosition);
            }

            @Override
            public void onItemMoveFinished() {
                viewModel.onRouteMoveFinished();
            }
        });
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        // The callback turns off long-press dragging, so this listener is the only place a drag
        // can start.
        binding.recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    View childView = rv.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        // Rows without this handle view are never dragged.
                        View dragHandleView = childView.findViewById(R.id.iv_drag_handle);
                        if (dragHandleView != null && isTouchInView(dragHandleView, rv, e)) {
                            RecyclerView.ViewHolder holder = rv.getChildViewHolder(childView);
                            if (holder != null && itemTouchHelper != null) {
                                itemTouchHelper.startDrag(holder);
                            }
                        }
                    }
                }
                // Returning false means the touch is never intercepted here. Taps and scrolls
                // still reach the rows and the list, and ItemTouchHelper takes over once startDrag
                // has been called.
                return false;
            }
        });
    }

    @Override
    public int initVariableId() {
        return 9;
    }

}
