/*
 * Binds a subtitle row to SubtitleItemViewModel: text fills etText, timeText fills a private
 * TextView, clearCommand is attached to ivExample, and focusChangeListener is set on etText. text
 * and timeText are registered as local fields 0 and 1, and their changes set bits 0x1 and 0x2;
 * setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings consumes these bits and
 * updates only the views whose masks match.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemSubtitleBindingImpl extends ItemSubtitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * iv_edit is placed in slot 4. It reaches the base class as ivEdit, but no binding here writes
     * to it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_edit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView timeView;

    /**
     * mapBindings fills five slots: 0 root LinearLayout, 1 time TextView, 2 etText, 3 ivExample, 4
     * ivEdit.
     */
    public ItemSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "RedundantCast"})
    private ItemSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches registrations 0 (text) and 1 (timeText).
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.etText.setTag(null);
        this.ivExample.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (android.widget.TextView) bindings[1];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is in every mask, so the next pass rewrites all three groups of views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Only id 9 is accepted and cast to SubtitleItemViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.SubtitleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.SubtitleItemViewModel ViewModel) {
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
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 sets bit 0x1; the timeText handler below does the same with 0x2.
     */
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: if only timeText changed, the snapshot is 0x2, only mask 0xe matches, and only
     * timeView is rewritten. etText and its listener are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeText = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.SubtitleItemViewModel viewModel = this.viewModel;
        android.view.View.OnFocusChangeListener viewModelOnFocus = null;
        java.lang.String viewModelTimeTextGet = null;
        java.lang.String viewModelTextGet = null;
        BindingCommand viewModelExample = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the text bit 0x1 plus 0x4 and 0x8. Registration 0 is re-pointed at the
            // current text observable.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel != null ? viewModel.text : null
                    viewModelText = ((viewModel != null) ? viewModel.text : null);


                    updateRegistration(0, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextGet = viewModelText.get();
                    }
            }
            // clearCommand and focusChangeListener are plain fields. They are re-read only on a
            // model change or a full invalidate (mask 0xc).
            if ((dirtyFlags & 0xcL) != 0) {



                    // read viewModel != null ? viewModel.clearCommand : null
                    viewModelExample = ((viewModel != null) ? viewModel.clearCommand : null);

                    // read viewModel != null ? viewModel.focusChangeListener : null
                    viewModelOnFocus = ((viewModel != null) ? viewModel.focusChangeListener : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel != null ? viewModel.timeText : null
                    viewModelTimeText = ((viewModel != null) ? viewModel.timeText : null);


                    updateRegistration(1, viewModelTimeText);


                    if (viewModelTimeText != null) {
                        // read viewModel.timeText.get()
                        viewModelTimeTextGet = viewModelTimeText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etText, viewModelTextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The focus listener and the click command are updated together, and both become null
            // when the model is null.
            this.etText.setOnFocusChangeListener(viewModelOnFocus);
            ViewAdapter.onClickCommand(this.ivExample, viewModelExample, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewModelTimeTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.timeText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
