/*
 * Binds a ToolbarViewModel to the toolbar layout. Seven observables drive the title text, the
 * right text with its color and visibility, the right icon drawable and visibility, and the left
 * image visibility. Three click commands are attached to the left image, the right icon and the
 * right text. Setters and observable callbacks only set bits in mDirtyFlags, and executeBindings
 * takes those bits and updates just the views whose bits are set. When the right icon drawable
 * changes, rightIconWord also sets the icon's content description from a small table of known
 * icons.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids are found by id rather than by binding tag and land at indexes 5
        // and 6 of the bindings array. Index 5 becomes rightLayout and index 6 becomes titleLine.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tooltitle, 5);
        sViewsWithIds.put(R.id.title_line, 6);
    }

    /**
     * Bits: 0x1 rightIconVisible, 0x2 rightTextVisible, 0x4 rightIconSrc, 0x8 titleText, 0x10
     * leftImgVisible, 0x20 rightText, 0x40 rightTextColor, 0x80 new model, 0x100 full refresh.
     * invalidateAll in the constructor replaces the starting -1 with 0x100.
     */
    private long mDirtyFlags = -1L;

    public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are tracked, one per observable at ids 0 to 6. Array indexes map 1
        // leftImg, 4 rightIcon, 6 titleLine, 0 toolbar, 5 rightLayout, 3 rightText and 2
        // titleText.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the five views located by tag. titleLine and rightLayout were
        // found by id.
        this.leftImg.setTag(null);
        this.rightIcon.setTag(null);
        this.toolbar.setTag(null);
        this.rightText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 replaces any pending bits and passes every mask in executeBindings, so every
            // bound view is reset.
            mDirtyFlags = 0x100L;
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
        // Only variable id 8 is accepted. Other ids return false, and a value of another type
        // fails the cast.
        if (8 == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // 0x80 rereads all seven observables and all three commands from the new model, or
            // clears them when it is null.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 rightIconVisible, 1 rightTextVisible, 2 rightIconSrc, 3 titleText, 4
        // leftImgVisible, 5 rightText, 6 rightTextColor. Each handler sets the bit 1 << id, so id
        // 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelRightIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelRightTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelRightIconSrc((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelLeftImgVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeToolbarViewModelRightTextColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        // Only a whole-value change (field id 0) marks the bit and returns true. The same rule
        // holds in each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIconSrc(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ToolbarViewModelRightIconSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftImgVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftImgVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextColor(androidx.databinding.ObservableInt ToolbarViewModelRightTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a change arriving mid-update sets
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        int toolbarViewModelRightIconVisibleObservableGet = 0;
        androidx.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelFinishCommand = null;
        int toolbarViewModelRightTextVisibleObservableGet = 0;
        androidx.databinding.ObservableInt toolbarViewModelRightTextVisibleObservable = null;
        java.lang.String toolbarViewModelRightTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleText = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelRightIconCommand = null;
        int toolbarViewModelRightTextColorGet = 0;
        androidx.databinding.ObservableInt toolbarViewModelRightTextColor = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> toolbarViewModelRightIconSrc = null;
        java.lang.String toolbarViewModelTitleTextGet = null;
        androidx.databinding.ObservableInt toolbarViewModelLeftImgVisibleObservable = null;
        android.graphics.drawable.Drawable toolbarViewModelRightIconSrcGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelRightTextCommand = null;
        int toolbarViewModelLeftImgVisibleObservableGet = 0;
        ToolbarViewModel toolbarViewModel = mToolbarViewModel;

        // 0x1ff covers all nine bits, so any pending work enters this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is rightIconVisible, new model and full refresh. Each observable block below
            // follows the same pattern of its own bit plus 0x180.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIconVisibleObservable
                        toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisible;
                    }
                    // Moves local id 0's watch onto the current observable, or drops it when there
                    // is none, so later changes return through onFieldChange.
                    updateRegistration(0, toolbarViewModelRightIconVisibleObservable);


                    if (toolbarViewModelRightIconVisibleObservable != null) {
                        // read toolbarViewModel.rightIconVisibleObservable.get()
                        toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextVisibleObservable
                        toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisible;
                    }
                    updateRegistration(1, toolbarViewModelRightTextVisibleObservable);


                    if (toolbarViewModelRightTextVisibleObservable != null) {
                        // read toolbarViewModel.rightTextVisibleObservable.get()
                        toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                    }
            }
            // The commands are plain fields, not observables, so they are read only on 0x180, a
            // new model or a full refresh.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.finishCommand
                        toolbarViewModelFinishCommand = toolbarViewModel.finishCommand;
                        // read toolbarViewModel.rightTextCommand
                        toolbarViewModelRightTextCommand = toolbarViewModel.rightTextCommand;
                        // read toolbarViewModel.rightIconCommand
                        toolbarViewModelRightIconCommand = toolbarViewModel.rightIconCommand;
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.titleText
                        toolbarViewModelTitleText = toolbarViewModel.titleText;
                    }
                    updateRegistration(3, toolbarViewModelTitleText);


                    if (toolbarViewModelTitleText != null) {
                        // read toolbarViewModel.titleText.get()
                        toolbarViewModelTitleTextGet = toolbarViewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftImgVisibleObservable
                        toolbarViewModelLeftImgVisibleObservable = toolbarViewModel.leftImgVisible;
                    }
                    updateRegistration(4, toolbarViewModelLeftImgVisibleObservable);


                    if (toolbarViewModelLeftImgVisibleObservable != null) {
                        // read toolbarViewModel.leftImgVisibleObservable.get()
                        toolbarViewModelLeftImgVisibleObservableGet = toolbarViewModelLeftImgVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIconSrc
                        toolbarViewModelRightIconSrc = toolbarViewModel.rightIconSrc;
                    }
                    updateRegistration(2, toolbarViewModelRightIconSrc);


                    if (toolbarViewModelRightIconSrc != null) {
                        // read toolbarViewModel.rightIconSrc.get()
                        toolbarViewModelRightIconSrcGet = toolbarViewModelRightIconSrc.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightText
                        toolbarViewModelRightText = toolbarViewModel.rightText;
                    }
                    updateRegistration(5, toolbarViewModelRightText);


                    if (toolbarViewModelRightText != null) {
                        // read toolbarViewModel.rightText.get()
                        toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextColor
                        toolbarViewModelRightTextColor = toolbarViewModel.rightTextColor;
                    }
                    updateRegistration(6, toolbarViewModelRightTextColor);


                    if (toolbarViewModelRightTextColor != null) {
                        // read toolbarViewModel.rightTextColor.get()
                        toolbarViewModelRightTextColorGet = toolbarViewModelRightTextColor.get();
                    }
            }
        }
        // Visibility ints go straight to setVisibility. With no model, get() is never called and 0
        // is passed, which is View.VISIBLE, so leftImg, rightIcon and rightText show when the
        // model is null.
        if ((dirtyFlags & 0x190L) != 0) {

            this.leftImg.setVisibility(toolbarViewModelLeftImgVisibleObservableGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // With a null model each onClickCommand call receives a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.leftImg, toolbarViewModelFinishCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rightIcon, toolbarViewModelRightIconCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rightText, toolbarViewModelRightTextCommand, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, toolbarViewModelRightIconSrcGet);
            // The content description follows the drawable. A match in rightIconWord's table gets
            // that string, and any other icon or a null icon gets null.
            this.rightIcon.setContentDescription(rightIconWord(toolbarViewModelRightIconSrcGet));
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.rightIcon.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, toolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // A missing model or field leaves the color at int 0, which is fully transparent.
            this.rightText.setTextColor(toolbarViewModelRightTextColorGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.rightText.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, toolbarViewModelTitleTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel.rightIconVisibleObservable
        flag 1 (0x2L): toolbarViewModel.rightTextVisibleObservable
        flag 2 (0x4L): toolbarViewModel.rightIconSrc
        flag 3 (0x8L): toolbarViewModel.titleText
        flag 4 (0x10L): toolbarViewModel.leftImgVisibleObservable
        flag 5 (0x20L): toolbarViewModel.rightText
        flag 6 (0x40L): toolbarViewModel.rightTextColor
        flag 7 (0x80L): toolbarViewModel
        flag 8 (0x100L): null
    flag mapping end*/

    /** The right icon's word: what the icon opens, told by the icon that the page gives (from the application, as ToolbarViewModel loads it), in the page's own language. */
    private CharSequence rightIconWord(android.graphics.drawable.Drawable icon) {
        // Strings come from the root view's context. The compared drawables are loaded through its
        // application context.
        android.content.Context context = getRoot().getContext();
        // Each row pairs a drawable resource with the string used when the icon matches it. Rows
        // are tried in order and the first match wins.
        int[][] words = {{R.mipmap.task, R.string.me_task_center}, {R.mipmap.task_setting, R.string.task_setting_title}, {R.mipmap.scan_code, R.string.public_scan}};
        for (int[] word : words) {
            // Matching compares the ConstantState objects by reference, not the pictures, so only
            // an icon whose ConstantState is the very object the application's drawable for that
            // resource returns finds its word. A null icon skips the lookup for every row.
            if (icon != null && icon.getConstantState() == context.getApplicationContext().getDrawable(word[0]).getConstantState()) {
                return context.getString(word[1]);
            }
        }
        // Reached when no row matched or the icon was null, so the right icon's content
        // description becomes null.
        return null;
    }
}
