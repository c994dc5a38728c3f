/*
 * Binds the canvas layout to a CutTemplateCanvasViewModel: the layersCount observable sets the
 * text of mulAddTemplate, and five viewModel commands become click handlers on canvasImage and
 * four LinearLayouts. As in the other binding classes, setViewModel, invalidateAll and the
 * layersCount listener only set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under a lock and rewrites only what they mark. Bit 0 is layersCount, bit 1
 * is the viewModel and bit 2 is invalidateAll.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateCanvasViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Of the ten binding slots, canvasImage is slot 1 and mulAddTemplate is slot 2. Slots 0 and 3 to 6
 * are private LinearLayouts, and slots 7 to 9 are id-only views handed to the superclass.
 */
public class FragmentCutTemplateCanvasBindingImpl extends FragmentCutTemplateCanvasBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have ids but no binding expressions, so mapBindings finds them by id
     * rather than by tag. Their slots come after the tagged ones.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // canvas_container, canvas_layout and ll_setting go to slots 7, 8 and 9. The private
        // constructor casts those slots to FrameLayout, RelativeLayout and LinearLayout, so the
        // types must match the layout.
        sViewsWithIds.put(R.id.canvas_container, 7);
        sViewsWithIds.put(R.id.canvas_layout, 8);
        sViewsWithIds.put(R.id.ll_setting, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;

    public FragmentCutTemplateCanvasBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count: seven tagged views plus three id-only ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCutTemplateCanvasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, for layersCount under id 0. Views are passed in the
        // superclass's parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            );
        // Only tagged views get their tag cleared. The id-only views in slots 7 to 9 never had a
        // binding tag.
        this.canvasImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mulAddTemplate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is inside both masks used by executeBindings, 0x7 and 0x6, so this
                // call re-reads layersCount and rebinds all five commands.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the viewModel variable, the same id used by the base-settings binding. Any other
        // id is rejected with false.
        if (9 == variableId) {
            setViewModel((CutTemplateCanvasViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CutTemplateCanvasViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 (0x2) is in both masks, so a new viewModel re-registers layersCount and
            // rebinds every click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is layersCount, the only observable registered here. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayersCount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayersCount(ObservableField<String> ViewModelLayersCount, int fieldId) {
        // Only a fieldId of 0, which ObservableField reports when its value is set, marks bit 0.
        // That change rewrites only the mulAddTemplate text, because bit 0 is outside mask 0x6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that lands while views are
        // being updated schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CutTemplateCanvasViewModel viewModel = mViewModel;
        String viewModelLayersCountGet = null;
        BindingCommand viewModelOnSubtitleCommandAndroid = null;
        ObservableField<String> viewModelLayersCount = null;
        BindingCommand viewModelOnTextCommandAndroid = null;
        BindingCommand viewModelOnToggleLayersCommandAndroid = null;
        BindingCommand viewModelOnImageCommandAndroid = null;
        BindingCommand viewModelOnBackgroundCommandAndroid = null;

        // 0x7 covers every bit this class sets. With none set, the pass does nothing.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layersCount
                        viewModelLayersCount = viewModel.layersCount;
                    }
                    // Registers the layersCount observable under id 0, replacing the earlier one.
                    // When viewModel is null, null is passed and the listener is dropped.
                    updateRegistration(0, viewModelLayersCount);


                    if (viewModelLayersCount != null) {
                        // read viewModel.layersCount.get()
                        viewModelLayersCountGet = viewModelLayersCount.get();
                    }
            }
            // The commands are not observed. They change on the views only when bit 1 or bit 2 is
            // set.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.subtitleCommand
                        viewModelOnSubtitleCommandAndroid = viewModel.subtitleCommand;
                        // read viewModel.textCommand
                        viewModelOnTextCommandAndroid = viewModel.textCommand;
                        // read viewModel.toggleLayersCommand
                        viewModelOnToggleLayersCommandAndroid = viewModel.toggleLayersCommand;
                        // read viewModel.imageCommand
                        viewModelOnImageCommandAndroid = viewModel.imageCommand;
                        // read viewModel.backgroundCommand
                        viewModelOnBackgroundCommandAndroid = viewModel.backgroundCommand;
                    }
            }
        }
        // canvasImage runs toggleLayersCommand, and mboundView3 to mboundView6 run
        // backgroundCommand, imageCommand, textCommand and subtitleCommand in that order. All of
        // them are null when viewModel is null.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.canvasImage, viewModelOnToggleLayersCommandAndroid, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelOnBackgroundCommandAndroid, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelOnImageCommandAndroid, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelOnTextCommandAndroid, false);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelOnSubtitleCommandAndroid, false);
        }
        // Runs for any set bit. With a null viewModel or null observable, the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mulAddTemplate, viewModelLayersCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.layersCount
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
