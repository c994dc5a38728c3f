/*
 * Implements the view pager binding by tracking changed inputs in a bit mask and, on each pass,
 * pushing the view model's items, item mapping and page titles, together with the adapter, into
 * the pager, and attaching the page change command. Setters and the list listener only set bits
 * and request a rebind; executeBindings later copies and clears the bits under the same lock and
 * applies only the affected parts. The items list is watched as local field 0, so its changes
 * arrive in onFieldChange and mark the list bit.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.viewpager.adapter.ViewPagerBindingAdapter;
import com.zentato.pelbelia.ui.viewpager.vm.ViewPagerItemViewModel;
import com.zentato.pelbelia.ui.viewpager.vm.ViewPagerViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.viewpager.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentViewpagerBindingImpl extends FragmentViewpagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the tab strip is found by id, landing in slot 2; the pager in slot 1 is absent here
        // and is located through its binding tag, which the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty bits: 0x1 items list, 0x2 adapter, 0x4 view model, 0x8 everything
    private long mDirtyFlags = -1L;

    public FragmentViewpagerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 3 slots: 0 for the root layout, 1
        // for the pager, 2 for the tab strip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, matching the single observable, the items list, that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the lookup tags once the views are held in fields; setRootTag then links the root
        // view back to this binding.
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all values even if no setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because every check in executeBindings includes 0x8,
                // so the full-rebind bit already implies each narrower one.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes variable id 1 to setAdapter and 9 to setViewModel; any other id returns false so
        // the caller knows this layout has no such variable.
        if (1 == variableId) {
            setAdapter((ViewPagerBindingAdapter) variable);
        }
        else if (9 == variableId) {
            setViewModel((ViewPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ViewPagerBindingAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The lock guards the mask because executeBindings reads and clears it in one step; a
            // bit set while a pass runs survives to the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable routes here, so observers of this binding learn which
        // bindable changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ViewPagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the items list registered in executeBindings; any other id is
                // not watched and reports no change.
                return onChangeViewModelItems((ObservableList<ViewPagerItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ViewPagerItemViewModel> ViewModelItems, int fieldId) {
        // field id 0 stands for any change
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing means bits set by another thread after this point trigger
            // a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewPagerBindingAdapter adapter = mAdapter;
        ViewPagerViewModel viewModel = mViewModel;
        ObservableList<ViewPagerItemViewModel> viewModelItems = null;
        BindingViewPagerAdapter.PageTitles viewModelTitles = null;
        ItemBinding viewModelItemBinding = null;
        BindingCommand viewModelPageScrollCommand = null;

        // 0xf spans all four bits, so any change re-reads the list, titles and item mapping and
        // rebinds the pager. Example: a list change sets only 0x1, which passes this check, but
        // 0x1 & 0xc is 0, so the page change command is neither re-read nor rebound.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageChangeCommand
                    viewModelPageScrollCommand = viewModel.pageChangeCommand;
                }
            }
            // With a null view model all three values stay null, and registering null for field 0
            // stops watching any earlier list.
            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.pageTitles
                viewModelTitles = viewModel.pageTitles;
                // read viewModel.items
                viewModelItems = viewModel.items;
            }
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            BindingCollectionAdapters.setAdapter(this.pager, viewModelItemBinding, viewModelItems, adapter, viewModelTitles);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only when the view model or everything changed; only the third argument carries
            // a command, and the other two slots are passed as null.
            ViewAdapter.onScrollChangeCommand(this.pager, null, viewModelPageScrollCommand, null);
        }
    }
}
