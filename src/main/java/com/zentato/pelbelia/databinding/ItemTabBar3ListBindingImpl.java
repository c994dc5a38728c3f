/*
 * Binds a tab-bar list row to TabBar3ItemViewModel: title goes to a TextView, coverUrl loads into
 * an ImageView together with the search_empty mipmap, and playCommand becomes the row's click
 * handler. title and coverUrl are observed as local fields 0 and 1 with dirty bits 0x1 and 0x2;
 * setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings takes the bits under the lock
 * and updates only the matching views.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemTabBar3ListBindingImpl extends ItemTabBar3ListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views, so all three slots are filled from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView titleView;

    /**
     * mapBindings fills three slots: 0 root LinearLayout, 1 image, 2 title.
     */
    public ItemTabBar3ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "RedundantCast"})
    private ItemTabBar3ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No public views are passed. localFieldCount 2 covers registrations 0 (title) and 1
        // (coverUrl).
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask, so the next pass rewrites the click handler, the image and
                // the title.
                mDirtyFlags = 0x8L;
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

    /**
     * Only id 9 is accepted and cast to TabBar3ItemViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar3ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar3ItemViewModel ViewModel) {
        this.viewModel = ViewModel;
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
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMediaUri((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 marks title dirty (bit 0x1); the coverUrl handler below uses 0x2.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaUri(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a coverUrl change leaves the snapshot at 0x2. Only mask 0xe matches, so only the
     * image is reloaded and the title and click handler stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMediaUri = null;
        com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar3ItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelMediaUriGet = null;
        BindingCommand viewModelOnClickCommand = null;
        java.lang.String viewModelTitleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // playCommand is a plain field, re-read only when the model changes or on a full
            // invalidate.
            if ((dirtyFlags & 0xcL) != 0) {



                    // read viewModel != null ? viewModel.playCommand : null
                    viewModelOnClickCommand = ((viewModel != null) ? viewModel.playCommand : null);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel != null ? viewModel.title : null
                    viewModelTitle = ((viewModel != null) ? viewModel.title : null);


                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // coverUrl is held in the local named viewModelMediaUri and registered as field 1.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel != null ? viewModel.coverUrl : null
                    viewModelMediaUri = ((viewModel != null) ? viewModel.coverUrl : null);


                    updateRegistration(1, viewModelMediaUri);


                    if (viewModelMediaUri != null) {
                        // read viewModel.coverUrl.get()
                        viewModelMediaUriGet = viewModelMediaUri.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The click command goes on the root LinearLayout, so the whole row responds to taps.
            ViewAdapter.onClickCommand(this.rootLayout, viewModelOnClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageView, viewModelMediaUriGet, com.zentato.taotv.R.mipmap.search_empty);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.coverUrl
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
