/*
 * Wires ten buttons of the demo layout to matching click commands on a DemoViewModel. No
 * observable fields are registered, so the only rebind triggers are setViewModel and
 * invalidateAll; each sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears
 * the flags, reads all ten commands from the current view model, or leaves them null when there is
 * none, and hands each command to the ViewAdapter click adapter for its button.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityDemoBindingImpl extends ActivityDemoBinding{
    /**
     * No included layouts, so mapBindings receives null for that argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, every view in the bindings array is located through the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.Button firstButton;
    private final android.widget.Button secondButton;
    private final android.widget.Button thirdButton;
    private final android.widget.Button fourthButton;
    private final android.widget.Button fifthButton;
    private final android.widget.Button sixthButton;
    private final android.widget.Button seventhButton;
    private final android.widget.Button eighthButton;
    private final android.widget.Button ninthButton;
    private final android.widget.Button tenthButton;
    // dirty flags: bit 0 = viewModel, bit 1 = invalidate all
    private long mDirtyFlags = -1L;

    public ActivityDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots, 0 to 10: the root layout at 0 and the ten buttons at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (android.widget.Button) bindings[1];
        this.firstButton.setTag(null);
        // The second button sits in slot 10 while the third to tenth buttons occupy slots 2 to 9,
        // so slot order does not follow the field names; keep these indices when editing.
        this.secondButton = (android.widget.Button) bindings[10];
        this.secondButton.setTag(null);
        this.thirdButton = (android.widget.Button) bindings[2];
        this.thirdButton.setTag(null);
        this.fourthButton = (android.widget.Button) bindings[3];
        this.fourthButton.setTag(null);
        this.fifthButton = (android.widget.Button) bindings[4];
        this.fifthButton.setTag(null);
        this.sixthButton = (android.widget.Button) bindings[5];
        this.sixthButton.setTag(null);
        this.seventhButton = (android.widget.Button) bindings[6];
        this.seventhButton.setTag(null);
        this.eighthButton = (android.widget.Button) bindings[7];
        this.eighthButton.setTag(null);
        this.ninthButton = (android.widget.Button) bindings[8];
        this.ninthButton.setTag(null);
        this.tenthButton = (android.widget.Button) bindings[9];
        this.tenthButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; assigning it discards any earlier bits, and it
                // still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before invalidateAll runs in
            // the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is handled; other ids return false so the caller knows the layout
        // does not declare them.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.main.DemoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zentato.pelbelia.ui.main.DemoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a replaced view model and is enough to pass the 0x3 mask on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setViewModel call during binding
            // leaves its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentato.pelbelia.ui.main.DemoViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSixthClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelThirdClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNinthClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEighthClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFifthClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFirstClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTenthClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSecondClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSeventhClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFourthClickCommand = null;

        // Both bits take the same path: any change reloads all ten commands together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves every command null, so each button is rebound with a
                // null command.
                if (viewModel != null) {
                    viewModelSixthClickCommand = viewModel.sixthClickCommand;
                    viewModelThirdClickCommand = viewModel.thirdClickCommand;
                    viewModelNinthClickCommand = viewModel.ninthClickCommand;
                    viewModelEighthClickCommand = viewModel.eighthClickCommand;
                    viewModelFifthClickCommand = viewModel.fifthClickCommand;
                    viewModelFirstClickCommand = viewModel.firstClickCommand;
                    viewModelTenthClickCommand = viewModel.tenthClickCommand;
                    viewModelSecondClickCommand = viewModel.secondClickCommand;
                    viewModelSeventhClickCommand = viewModel.seventhClickCommand;
                    viewModelFourthClickCommand = viewModel.fourthClickCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Each button is paired with the command of the same ordinal name, firstButton with
            // firstClickCommand through tenthButton with tenthClickCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstButton, viewModelFirstClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondButton, viewModelSecondClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.thirdButton, viewModelThirdClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.fourthButton, viewModelFourthClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.fifthButton, viewModelFifthClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sixthButton, viewModelSixthClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.seventhButton, viewModelSeventhClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.eighthButton, viewModelEighthClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ninthButton, viewModelNinthClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tenthButton, viewModelTenthClickCommand, false);
        }
    }
}
