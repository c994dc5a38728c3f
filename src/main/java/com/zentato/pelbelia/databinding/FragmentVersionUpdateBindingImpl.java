/*
 * Binds the version-update screen to a VersionUpdateViewModel: versionName into a TextView, an
 * isNew flag into the colours, label and background of the update button and version text, plus
 * the update click command and the toolbar's view model. Changes to the view model or to its
 * observed fields set bits in mDirtyFlags; executeBindings clears them under the lock and
 * recomputes only the masked groups. The included toolbar is invalidated, handed the lifecycle
 * owner and executed together with this binding.
 */
package com.zentato.pelbelia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.VersionUpdateViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentVersionUpdateBindingImpl extends FragmentVersionUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the version text, 2 the update button and 3 the included
        // toolbar declared on the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        // No views are looked up by id alone; all are found through binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView versionNameText;
    @NonNull
    private final TextView updateButton;
    // one bit per observed field, 0x8 for the view model, 0x10 for a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public FragmentVersionUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four slots that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVersionUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields cover ids 0 to 2: versionName, the toolbar include and isNew.
        super(bindingComponent, root, 3
            , (LayoutToolbarBinding) bindings[3]
            );
        // Routes rebind requests from the toolbar through this binding.
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionNameText = (TextView) bindings[1];
        this.versionNameText.setTag(null);
        this.updateButton = (TextView) bindings[2];
        this.updateButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask (0x1d, 0x19, 0x1c, 0x18), so on its own it refreshes
                // everything.
                mDirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setViewModel((VersionUpdateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VersionUpdateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is also in every mask, so a new view model refreshes the text, the styling, the
            // command and the toolbar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 sets 0x1, id 1 sets 0x2 and id 2 sets 0x4; 0x2 is outside 0x1d, so a toolbar change
        // only re-runs executeBindingsOn(toolbarLayout).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersionName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsNew((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersionName(ObservableField<String> viewModelVersionName, int fieldId) {
        // Only fieldId 0, a change of the whole field, marks it dirty; other ids return false and
        // request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(LayoutToolbarBinding include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNew(ObservableBoolean viewModelIsNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        // With a null view model, isNew stays false, so the views get the check styling with a
        // null version text and a null command.
        VersionUpdateViewModel viewModel = this.viewModel;
        java.lang.String viewModelVersionNameGet = null;
        java.lang.String updateButtonText = null;
        BindingCommand viewModelUpdateCommand = null;
        Drawable updateButtonBackground = null;
        boolean viewModelIsNewGet = false;
        int updateButtonTextColor = 0;
        int versionNameTextColor = 0;
        ToolbarViewModel viewModelToolbarViewModel = null;

        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is the versionName bit 0x1 plus the view model and full-rebind bits.
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<String> viewModelVersionName = null;
                    if (viewModel != null) {
                        // read viewModel.versionName
                        viewModelVersionName = viewModel.versionName;
                    }
                    updateRegistration(0, viewModelVersionName);


                    if (viewModelVersionName != null) {
                        // read viewModel.versionName.get()
                        viewModelVersionNameGet = viewModelVersionName.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableBoolean viewModelIsNew = null;
                    if (viewModel != null) {
                        // read viewModel.isNew
                        viewModelIsNew = viewModel.isNew;
                    }
                    // Registers even a null field, moving the listener off any previous view
                    // model's isNew.
                    updateRegistration(2, viewModelIsNew);


                    if (viewModelIsNew != null) {
                        // read viewModel.isNew.get()
                        viewModelIsNewGet = viewModelIsNew.get();
                    }
                // These bits go only into the local copy, one per branch of the four conditional
                // resources below; mDirtyFlags was already cleared, so they do not carry into the
                // next pass.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsNewGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                // colours, text and background follow whether a new version is available
                updateButtonTextColor = viewModelIsNewGet ? ViewDataBinding.getColorFromResource(updateButton, R.color.white) : ViewDataBinding.getColorFromResource(updateButton, R.color.RGB_5AB546);
                // Example: with isNew true the version text uses RGB_5AB546 and the button shows
                // update_now in white on bg_online_update_now; with false the text uses
                // color_999999 and the button shows update_check in RGB_5AB546 on
                // bg_online_update_check.
                versionNameTextColor = viewModelIsNewGet ? ViewDataBinding.getColorFromResource(versionNameText, R.color.RGB_5AB546) : ViewDataBinding.getColorFromResource(versionNameText, R.color.color_999999);
                updateButtonText = viewModelIsNewGet ? updateButton.getResources().getString(R.string.update_now) : updateButton.getResources().getString(R.string.update_check);
                updateButtonBackground = viewModelIsNewGet ? AppCompatResources.getDrawable(updateButton.getContext(), R.drawable.bg_online_update_now) : AppCompatResources.getDrawable(updateButton.getContext(), R.drawable.bg_online_update_check);
            }
            // toolbarViewModel and updateCommand are plain fields, so only a new view model or a
            // full rebind (0x18) re-reads them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.updateCommand
                        viewModelUpdateCommand = viewModel.updateCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.versionNameText, viewModelVersionNameGet);
        }
        // The styling values were computed under the same 0x1c mask, so they are all set in the
        // same pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.versionNameText.setTextColor(versionNameTextColor);
            TextViewBindingAdapter.setText(this.updateButton, updateButtonText);
            this.updateButton.setTextColor(updateButtonTextColor);
            // setBackground exists only from API 16, so on older devices the button keeps its
            // layout background.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.updateButton.setBackground(updateButtonBackground);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
            // The update button's click is driven by the view model's command, or by null when no
            // view model is set.
            ViewAdapter.onClickCommand(this.updateButton, viewModelUpdateCommand, false);
        }
        // Runs the toolbar's pending bindings at the end of each pass, after its view model was
        // set above.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
}
