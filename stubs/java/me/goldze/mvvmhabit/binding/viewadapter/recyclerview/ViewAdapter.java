// Stands in for MVVMHabit (me.goldze.mvvmhabit): binding adapters of RecyclerView: layout manager,
// divider/space decoration (a rebind replaces the decoration it set before), and handing the view to
// a RecyclerViewSetter.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

public class ViewAdapter {
    private static final Map<RecyclerView, RecyclerView.ItemDecoration> DECORATIONS = new WeakHashMap<>();

    /** Receives the bound RecyclerView. */
    public interface RecyclerViewSetter {
        void setRecyclerView(RecyclerView recyclerView);
    }

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        if (layoutManagerFactory != null) {
            recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
        }
    }

    private static final Map<RecyclerView.LayoutManager, RecyclerView> OWNERS = new WeakHashMap<>();

    /**
     * A layout manager the view model made itself. An item view model bound again to another row
     * takes its layout manager along (it leaves the row it was on before).
     */
    public static void setLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (layoutManager != null && recyclerView.getLayoutManager() != layoutManager) {
            RecyclerView owner = OWNERS.get(layoutManager);
            if (owner != null && owner != recyclerView && owner.getLayoutManager() == layoutManager) {
                owner.setLayoutManager(null);
            }
            recyclerView.setLayoutManager(layoutManager);
            OWNERS.put(layoutManager, recyclerView);
        }
    }

    /** A decoration the view model made itself. */
    public static void setItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        setItemDecoration(recyclerView, decoration == null ? null : (LineManagers.LineManagerFactory) rv -> decoration);
    }

    public static void setLineManager(RecyclerView recyclerView, LineManagers.LineManagerFactory lineManagerFactory) {
        setItemDecoration(recyclerView, lineManagerFactory);
    }

    public static void setItemDecoration(RecyclerView recyclerView, LineManagers.LineManagerFactory lineManagerFactory) {
        RecyclerView.ItemDecoration old = DECORATIONS.remove(recyclerView);
        if (old != null) {
            recyclerView.removeItemDecoration(old);
        }
        if (lineManagerFactory != null) {
            RecyclerView.ItemDecoration decoration = lineManagerFactory.create(recyclerView);
            DECORATIONS.put(recyclerView, decoration);
            recyclerView.addItemDecoration(decoration);
        }
    }

    public static void bindRecyclerView(RecyclerView recyclerView, RecyclerViewSetter setter) {
        if (setter != null) {
            setter.setRecyclerView(recyclerView);
        }
    }
}
