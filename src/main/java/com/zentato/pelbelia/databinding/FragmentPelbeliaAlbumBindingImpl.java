/*
 * Concrete binding for fragment_pelbelia_album that only locates views and binds no expressions.
 * The static id table maps each view id to a slot in the array that mapBindings fills. The private
 * constructor casts those slots into the base-class fields, with slot 0 being the root
 * LinearLayout. executeBindings only clears the dirty flags, and onFieldChange never reports a
 * change.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.PelbeliaAlbumViewModel;

public class FragmentPelbeliaAlbumBindingImpl extends FragmentPelbeliaAlbumBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor. For example, R.id.rv_files
        // is put at slot 10, which is cast to RecyclerView and passed on as rvFiles.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.btn_search, 2);
        sViewsWithIds.put(R.id.tv_filter_landscape, 3);
        sViewsWithIds.put(R.id.tv_filter_portrait, 4);
        sViewsWithIds.put(R.id.tv_filter_resolution, 5);
        sViewsWithIds.put(R.id.tv_filter_time_range, 6);
        sViewsWithIds.put(R.id.layout_disk_tabs, 7);
        sViewsWithIds.put(R.id.tv_back_parent, 8);
        sViewsWithIds.put(R.id.tv_breadcrumb, 9);
        sViewsWithIds.put(R.id.rv_files, 10);
        sViewsWithIds.put(R.id.tv_loading_footer, 11);
    }

    /**
     * -1 has every bit set, so a freshly built binding reports pending work. The constructor's
     * invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    public FragmentPelbeliaAlbumBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 12 is the slot count: the root at 0 plus the eleven id views at 1 through 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                12, sIncludes, sViewsWithIds));
    }

    private FragmentPelbeliaAlbumBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (EditText) bindings[1],
                (LinearLayout) bindings[7],
                (RecyclerView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[11]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 9 is accepted. Any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (9 == variableId) {
            setViewModel((PelbeliaAlbumViewModel) variable);
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable PelbeliaAlbumViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, resetting the mask is the whole rebind, and afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int parentConstantVariable, @Nullable Object parentConstantValue, int which) {
        // The local field count is 0, so no observable is registered and no change ever needs a
        // rebind.
        return false;
    }

}
