/*
 * Binds a VipCenterItemViewModel to a card row of five views: newMoneyText, contentText, the
 * inherited textView for the old price, a RelativeLayout that takes the click command, and the
 * card root. setViewModel and the observable callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock, then pushes
 * only the affected values into the views. Each of the four ObservableFields is watched under a
 * fixed local id from 0 to 3, and the bit for that id chooses which view is refreshed.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.ui.tab_bar.fragment.vip.vm.VipCenterItemViewModel;

public class ItemVipCenterBindingImpl extends ItemVipCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView newMoneyText;
    @NonNull
    private final android.widget.RelativeLayout rowLayout;
    @NonNull
    private final android.widget.TextView contentText;

    /**
     * Bits of pending work: 0x1 price, 0x2 originalPrice, 0x4 selected, 0x8 capacityText, 0x10 a
     * new view model, 0x20 full refresh. The constructor's invalidateAll replaces the starting -1
     * with 0x20 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public ItemVipCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five views of the layout into an array by index. This layout
        // has no included layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVipCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable fields are tracked, one for each local id from 0 to 3 used in
        // onFieldChange. Index 2 of the array becomes the inherited textView.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Each view's tag is cleared once it has been collected, so no binding marker stays on the
        // view.
        this.cardView.setTag(null);
        this.newMoneyText = (android.widget.TextView) bindings[1];
        this.newMoneyText.setTag(null);
        this.rowLayout = (android.widget.RelativeLayout) bindings[4];
        this.rowLayout.setTag(null);
        this.textView.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings pass sets every view even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending bits are replaced. 0x20 passes every
            // mask tested in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38, 0x30), so nothing is
            // missed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit waits, including right after construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id returns false and leaves the binding
        // unchanged. A value that is not a VipCenterItemViewModel fails the cast with
        // ClassCastException.
        if (9 == variableId) {
            setViewModel((VipCenterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VipCenterItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 makes executeBindings reread all four observables and the click command from
            // the new model, even when that model is null.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding are told that variable 9 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id each observable was registered under in executeBindings: 0
        // price, 1 originalPrice, 2 selected, 3 capacityText. True means a rebind is needed.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStrNewMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStrContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStrOldMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowStrike((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStrNewMoney(androidx.databinding.ObservableField<java.lang.String> ViewModelStrNewMoney, int fieldId) {
        // Only field id 0, a change of the whole value, sets the price bit. Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrOldMoney(androidx.databinding.ObservableField<java.lang.String> ViewModelStrOldMoney, int fieldId) {
        // Same rule for originalPrice, setting 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowStrike(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowStrike, int fieldId) {
        // Same rule for selected, setting 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrContent(androidx.databinding.ObservableField<java.lang.String> ViewModelStrContent, int fieldId) {
        // Same rule for capacityText, setting 0x8.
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
            // The bits are copied and cleared in one locked step. A change that arrives while the
            // views are being updated therefore sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStrNewMoneyGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStrNewMoney = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickCommand = null;
        java.lang.String viewModelStrOldMoneyGet = null;
        boolean viewModelIsShowStrikeGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelStrContent = null;
        java.lang.String viewModelStrContentGet = null;
        VipCenterItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowStrike = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStrOldMoney = null;

        // 0x3f is every bit. When none is set, nothing is read and every later mask fails as well.
        if ((dirtyFlags & 0x3fL) != 0) {

                // With a null view model every local stays null or false. Texts are then set to
                // null, strike-through goes off, and the row gets a null click command.
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelStrNewMoney = viewModel.price;
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                    // read viewModel.originalPrice
                    viewModelStrOldMoney = viewModel.originalPrice;
                    // read viewModel.selected
                    viewModelIsShowStrike = viewModel.selected;
                    // read viewModel.capacityText
                    viewModelStrContent = viewModel.capacityText;
                }
            // 0x31 is the price bit, the new-model bit and the full refresh. Example: a price
            // change sets only 0x1, so only this block and the newMoneyText update run, while
            // 0x32, 0x34, 0x38 and 0x30 all miss.
            if ((dirtyFlags & 0x31L) != 0) {
                    // Moves the watch for local id 0 onto the current price field, or drops it
                    // when the field is null, so later changes return through onFieldChange case
                    // 0.
                    updateRegistration(0, viewModelStrNewMoney);

                    if (viewModelStrNewMoney != null) {
                        // read viewModel.price.get()
                        viewModelStrNewMoneyGet = viewModelStrNewMoney.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    updateRegistration(1, viewModelStrOldMoney);

                    if (viewModelStrOldMoney != null) {
                        // read viewModel.originalPrice.get()
                        viewModelStrOldMoneyGet = viewModelStrOldMoney.get();
                    }
            }
            // 0x34 is the selected bit plus 0x30. It drives only the strike-through on textView.
            if ((dirtyFlags & 0x34L) != 0) {
                    updateRegistration(2, viewModelIsShowStrike);

                    // safeUnbox turns a null Boolean into false, so an unset selected value draws
                    // no strike-through.
                    if (viewModelIsShowStrike != null) {
                        // read viewModel.selected.get()
                        viewModelIsShowStrikeGet = safeUnbox(viewModelIsShowStrike.get());
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    updateRegistration(3, viewModelStrContent);

                    if (viewModelStrContent != null) {
                        // read viewModel.capacityText.get()
                        viewModelStrContentGet = viewModelStrContent.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newMoneyText, viewModelStrNewMoneyGet);
        }
        // 0x30 skips changes to single fields. The click command is rebound only for a new model
        // or a full refresh, so swapping clickCommand on the same model is not picked up.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rowLayout, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The inherited textView shows originalPrice. Its strike-through below depends on a
            // different bit, so text and strike update separately.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelStrOldMoneyGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setStrikeThrough(this.textView, viewModelIsShowStrikeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelStrContentGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.price
        flag 1 (0x2L): viewModel.originalPrice
        flag 2 (0x4L): viewModel.selected
        flag 3 (0x8L): viewModel.capacityText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
