/*
 * Connects a TemplateEditViewModel to the template edit layout: six click commands go to two icons
 * and four option rows, templateName feeds templateNameText, and layersCount feeds titleText.
 * Setters and observable listeners only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the view model
 * members the bits call for, and writes them to the views. invalidateAll runs at the end of
 * construction and sets the bit that makes every group refresh on the first pass.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.TemplateEditViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentTemplateEditBindingImpl extends FragmentTemplateEditBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids that have no binding expressions to slots 9–11 of the bindings array;
     * mapBindings finds slots 0–8 through the views' binding tags.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.canvas_container, 9);
        viewIds.put(R.id.canvas_layout, 10);
        viewIds.put(R.id.ll_setting, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView templateNameText;
    @NonNull
    private final android.widget.LinearLayout optionLayout1;
    @NonNull
    private final android.widget.LinearLayout optionLayout2;
    @NonNull
    private final android.widget.LinearLayout optionLayout3;
    @NonNull
    private final android.widget.LinearLayout optionLayout4;

    public FragmentTemplateEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array: slots 0–8 hold tagged views and slots 9–11 come
        // from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }
    private FragmentTemplateEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, matching registration ids 0
        // (templateName) and 1 (layersCount) used in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate the view.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.templateNameText = (android.widget.TextView) bindings[2];
        this.templateNameText.setTag(null);
        this.optionLayout1 = (android.widget.LinearLayout) bindings[5];
        this.optionLayout1.setTag(null);
        this.optionLayout2 = (android.widget.LinearLayout) bindings[6];
        this.optionLayout2.setTag(null);
        this.optionLayout3 = (android.widget.LinearLayout) bindings[7];
        this.optionLayout3.setTag(null);
        this.optionLayout4 = (android.widget.LinearLayout) bindings[8];
        this.optionLayout4.setTag(null);
        this.titleText.setTag(null);
        // setRootTag stores this binding on the root view so DataBindingUtil.getBinding(root) can
        // find it. invalidateAll then replaces the all-ones initial flags with 0x8 and schedules
        // the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set flag means some view still lags behind the model, including a flag left by a
            // rebind that has not run yet.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, because 0x8 alone is enough: every mask in
                // executeBindings (0xc, 0xd, 0xe) includes it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 9, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 9 is the variable id of viewModel
        if (9 == variableId) {
            setViewModel((TemplateEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TemplateEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 lies in all three masks, so a new view model refreshes the commands and
            // both texts.
            dirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding itself that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 for templateName and 1 for layersCount.
        // Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTemplateName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLayersCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0, which ObservableField.set reports) marks flag 0x1.
     * Returning true lets the base class request a rebind.
     */
    private boolean onChangeViewModelTemplateName(androidx.databinding.ObservableField<java.lang.String> ViewModelTemplateName, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for templateName, but it marks flag 0x2 for layersCount.
     */
    private boolean onChangeViewModelLayersCount(androidx.databinding.ObservableField<java.lang.String> ViewModelLayersCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.TemplateEditViewModel viewModel = mViewModel;
        // Every read starts as null, so a null view model clears the commands and texts instead of
        // keeping old values.
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectMedia = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFinish = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTemplateName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLayersCount = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitSrt = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelToggleLayers = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAddText = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAddVideoText = null;
        java.lang.String viewModelTemplateNameGet = null;
        java.lang.String viewModelLayersCountGet = null;

        // 0xf covers all four flags; when none is set, the whole read stage is skipped.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is the viewModel bit (0x4) or the invalidateAll bit (0x8). A templateName change
            // alone gives 0x1 & 0xc = 0, so the commands are not read again.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read the click commands of viewModel
                        viewModelFinish = viewModel.finish;
                        viewModelAddText = viewModel.addText;
                        viewModelSubmitSrt = viewModel.submitSrt;
                        viewModelSelectMedia = viewModel.selectMedia;
                        viewModelAddVideoText = viewModel.addVideoText;
                        viewModelToggleLayers = viewModel.toggleLayers;
                    }
            }
            // 0xd adds the templateName flag. After that field changes, dirtyFlags is 0x1 and 0x1
            // & 0xd = 1, so only this branch and its matching setText run.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.templateName
                        viewModelTemplateName = viewModel.templateName;
                    }
                    // Moves listener slot 0 onto the current field, or drops it when the field is
                    // null, so later set calls on that field reach onFieldChange with id 0.
                    updateRegistration(0, viewModelTemplateName);


                    if (viewModelTemplateName != null) {
                        // read viewModel.templateName.get()
                        viewModelTemplateNameGet = viewModelTemplateName.get();
                    }
            }
            // 0xe pairs the layersCount flag with the view model and full-refresh bits.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layersCount
                        viewModelLayersCount = viewModel.layersCount;
                    }
                    // Slot 1 follows layersCount in the same way that slot 0 follows templateName.
                    updateRegistration(1, viewModelLayersCount);


                    if (viewModelLayersCount != null) {
                        // read viewModel.layersCount.get()
                        viewModelLayersCountGet = viewModelLayersCount.get();
                    }
            }
        }
        // The write stage reuses the read-stage masks, so a view is touched only when its values
        // were read in this pass.
        if ((dirtyFlags & 0xcL) != 0) {

            // Each command, which may be null, is handed to ViewAdapter.onClickCommand together
            // with the view it belongs to.
            ViewAdapter.onClickCommand(this.leftIcon, viewModelFinish, false);
            ViewAdapter.onClickCommand(this.rightIcon, viewModelToggleLayers, false);
            ViewAdapter.onClickCommand(this.optionLayout1, viewModelSelectMedia, false);
            ViewAdapter.onClickCommand(this.optionLayout2, viewModelAddText, false);
            ViewAdapter.onClickCommand(this.optionLayout3, viewModelAddVideoText, false);
            ViewAdapter.onClickCommand(this.optionLayout4, viewModelSubmitSrt, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateNameText, viewModelTemplateNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // titleText shows the value of layersCount, not templateName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelLayersCountGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.templateName
        flag 1 (0x2L): viewModel.layersCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
