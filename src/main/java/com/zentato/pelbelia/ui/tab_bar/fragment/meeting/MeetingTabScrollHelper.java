/*
 * Links a tab list's scrolling to the full summary held by MeetingDetailViewModel. Scrolling down
 * collapses it, and scrolling up back to the top expands it. syncVisibility applies the same top
 * test once, from the list's current position, without waiting for a scroll event. Both entry
 * points do nothing when either argument is null.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 会议详情三个 Tab 滚动监听：滚动时自动折叠「全文摘要」，回到顶部时展开。
 */
public final class MeetingTabScrollHelper {

    /**
     * Vertical offset in pixels still treated as being at the top.
     */
    private static final int TOP_OFFSET_THRESHOLD = 8;

    private MeetingTabScrollHelper() {
    }

    public static void attach(@Nullable RecyclerView recyclerView,
                              @Nullable MeetingDetailViewModel detailVM) {
        if (recyclerView == null || detailVM == null) {
            return;
        }
        // The anonymous listener keeps a reference to detailVM for as long as the list holds the
        // listener.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0) {
                    detailVM.collapseFullSummary();
                } else if (dy < 0 && isAtTop(rv)) {
                    detailVM.expandFullSummaryAtTop();
                }
            }
        });
    }

    /** 按列表当前位置同步摘要折叠状态 */
    public static void syncVisibility(@Nullable RecyclerView recyclerView,
                                      @Nullable MeetingDetailViewModel detailVM) {
        if (recyclerView == null || detailVM == null) {
            return;
        }
        if (isAtTop(recyclerView)) {
            detailVM.expandFullSummaryAtTop();
        } else {
            detailVM.collapseFullSummary();
        }
    }

    private static boolean isAtTop(@NonNull RecyclerView rv) {
        // Both tests must pass: an offset of 5 with room left to scroll up is not the top, and an
        // offset of 20 is never the top.
        if (rv.computeVerticalScrollOffset() > TOP_OFFSET_THRESHOLD) {
            return false;
        }
        return !rv.canScrollVertically(-1);
    }
}
