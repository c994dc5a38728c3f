/*
 * Binds one audio-file list row to an AudioFileItemViewModel. A checkbox mirrors the model's
 * selected flag, three text views show its title, duration and size, and a tap on the row or on
 * the checkbox runs its itemClickCommand. Each change is recorded as a bit in mDirtyFlags, whether
 * it comes from setViewModel, from invalidateAll or from onFieldChange when a registered
 * observable fires. requestRebind then leads to executeBindings, which takes and clears the bits
 * and writes just the views whose bits are set. The four observables sit in local slots 0 to 3,
 * and those slot numbers tie updateRegistration to the onFieldChange switch.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.generated.callback.OnClickListener;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioFileItemViewModel;

public class ItemAudioFileBindingImpl extends ItemAudioFileBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // sViewsWithIds sends the icon's resource id to slot 5 of the bindings array, so
        // mapBindings finds that view by id. includes is null because this layout has no included
        // bound layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_audio_icon, 5);
    }


    /**
     * Bit map: 0x1 selected, 0x2 sizeText, 0x4 durationText, 0x8 title, 0x10 the view model
     * reference itself, 0x20 full refresh. The -1 start value has every bit set, so the binding
     * reports pending work until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    /**
     * mCallback22 carries source id 1 and goes on the root row. mCallback23 carries id 2 and goes
     * on the checkbox. Both are routed into _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback23;


    public ItemAudioFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array, one slot per bound view, before the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));

    }

    private ItemAudioFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of local observable slots and matches the four
        // updateRegistration indices used in executeBindings. bindings[1] to [5] become checkBox,
        // the icon, nameText, durationText and sizeText.
        super(bindingComponent, root, 4, (android.widget.CheckBox) bindings[1], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        // Tags are cleared on the views that were mapped this way. The icon, which was located by
        // id, is left alone.
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.durationText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        mCallback22 = new OnClickListener(this, 1);
        mCallback23 = new OnClickListener(this, 2);
        // Schedules the first full bind. Click listeners are attached only in passes where bit
        // 0x20 is set, and this call sets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing is enough, because 0x20 is part of every mask that
                // executeBindings tests. Each view is refreshed and both listeners are set again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x20 refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under id
            // 9.
            setViewModel((AudioFileItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AudioFileItemViewModel viewModel) {
        this.mAudioFileItemViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in every per-view mask. A new model therefore re-reads all four
            // observables, and re-registering each slot drops the listeners held on the previous
            // model's fields.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding learn that the variable changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is selected, 1 sizeText, 2
        // durationText and 3 title. Returning true makes the base class schedule a rebind, while
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAudioName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        // A nonzero fieldId names a property inside the observable, which this row does not show,
        // so it is ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, so the next pass rewrites only the size text, unless other bits are pending
     * as well.
     */
    private boolean onChangeViewModelSize(androidx.databinding.ObservableField<java.lang.String> ViewModelSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for the duration text.
     */
    private boolean onChangeViewModelDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for the name text, which is fed from the model's title field.
     */
    private boolean onChangeViewModelAudioName(androidx.databinding.ObservableField<java.lang.String> ViewModelAudioName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being set marks bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSizeViewModelFileSizeTagImpl1 = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioFileItemViewModel viewModel = mAudioFileItemViewModel;
        boolean androidxDatabindingObservableFieldGetBoolean0 = false;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        java.lang.String viewModelDurationViewModelDurationTagImpl2 = null;
        java.lang.String viewModelAudioNameViewModelAudioNameTagImpl3 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSize = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDuration = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAudioName = null;

        // 0x3f is the union of all six bits. Each inner block re-reads one observable when its own
        // bit, the model bit 0x10 or the refresh bit 0x20 is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a selected change sets 0x1. 0x1 & 0x31 is nonzero, so this block runs,
            // while 0x1 & 0x32, 0x34 and 0x38 are all zero, so the three text views are left
            // untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelIsSelected = viewModel.selected;
                    }
                    // Passing null removes any listener held in slot 0, so a row without a model
                    // stops following the old model's flag.
                    updateRegistration(0, viewModelIsSelected);


                    // With no model or no field, the checkbox falls back to the local's default of
                    // false, meaning unchecked.
                    if (viewModelIsSelected != null) {
                        // read viewModel.selected.get()
                        androidxDatabindingObservableFieldGetBoolean0 = viewModelIsSelected.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sizeText
                        viewModelSize = viewModel.sizeText;
                    }
                    updateRegistration(1, viewModelSize);


                    if (viewModelSize != null) {
                        // read viewModel.sizeText.get()
                        viewModelSizeViewModelFileSizeTagImpl1 = viewModelSize.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.durationText
                        viewModelDuration = viewModel.durationText;
                    }
                    updateRegistration(2, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read viewModel.durationText.get()
                        viewModelDurationViewModelDurationTagImpl2 = viewModelDuration.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelAudioName = viewModel.title;
                    }
                    updateRegistration(3, viewModelAudioName);


                    // A missing model or field leaves the text null, and that null is passed on to
                    // the name view.
                    if (viewModelAudioName != null) {
                        // read viewModel.title.get()
                        viewModelAudioNameViewModelAudioNameTagImpl3 = viewModelAudioName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the box's state
            // differs, so an unchanged value fires no change event.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, androidxDatabindingObservableFieldGetBoolean0);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener objects are the final fields built in the constructor, so setting them
            // again on a later refresh installs the same handlers.
            this.checkBox.setOnClickListener(mCallback23);
            this.mboundView0.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelAudioNameViewModelAudioNameTagImpl3);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelDurationViewModelDurationTagImpl2);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, viewModelSizeViewModelFileSizeTagImpl1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the row and id 2 is the checkbox. Both cases run the same
        // itemClickCommand, so tapping the checkbox and tapping elsewhere on the row have the same
        // effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.itemClickCommand != null
                boolean viewModelItemClickCommandJavaLangObjectNull = false;
                // viewModel.itemClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClickCommand = null;
                // viewModel
                com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioFileItemViewModel viewModel = mAudioFileItemViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The command is read from the local copy of the model. A missing model or a
                    // missing command turns the tap into a no-op.
                    viewModelItemClickCommand = viewModel.itemClickCommand;

                    viewModelItemClickCommandJavaLangObjectNull = (viewModelItemClickCommand) != (null);
                    if (viewModelItemClickCommandJavaLangObjectNull) {

                        viewModelItemClickCommand.execute();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioFileItemViewModel viewModel = mAudioFileItemViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.itemClickCommand != null
                boolean viewModelItemClickCommandJavaLangObjectNull = false;
                // viewModel.itemClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClickCommand = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Same null checks as case 1, applied to the checkbox tap.
                    viewModelItemClickCommand = viewModel.itemClickCommand;


                    viewModelItemClickCommandJavaLangObjectNull = (viewModelItemClickCommand) != (null);
                    if (viewModelItemClickCommandJavaLangObjectNull) {




                        viewModelItemClickCommand.execute();
                    }
                }
                break;
            }
        }
    }
}
