/*
 * Binds a layout with a LinearLayout root and the views with ids tvTime, viewDot, viewLine,
 * tvTitle and tvSummary to a MeetingDetialItemViewModel holder. The constructor maps these views
 * once and hands five of them to the superclass. After that, the class keeps only a dirty-flag
 * word. Setting the view model stores it but pushes nothing to the views, and executeBindings only
 * clears the flags, so no view content changes through this class.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;

public class TimelineItemBakBindingImpl extends TimelineItemBakBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array that mapBindings fills. Slot 0 is the
        // root and slots 1 to 5 are these views, which is why the array size passed below is 6.
        sViewsWithIds.put(R.id.tvTime, 1);
        sViewsWithIds.put(R.id.viewDot, 2);
        sViewsWithIds.put(R.id.viewLine, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSummary, 5);
    }
    // views
    private final LinearLayout rootLayout;

    public TimelineItemBakBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TimelineItemBakBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in the superclass constructor's parameter order: 4 is tvTitle, 1
        // tvTime, 5 tvSummary, 2 viewDot and 3 viewLine. The leading 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (com.zentato.pelbelia.widget.VerticalDashedLineView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // The field initializer runs before this body, so this replaces the all-ones start value
        // of mDirtyFlags with the single bit 0x2 and then schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingDetialItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingDetialItemViewModel ViewModel) {
        // Only the reference is stored in the inherited viewModel field; no dirty bit is set and
        // no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, so hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
