/*
 * Binds the face video main screen to a FaceVideoMainViewModel and keeps an included toolbar
 * binding in step with it. A long of dirty bits records what changed: bit 1 is the toolbar
 * include, bit 2 is the view model's policyRead field, bit 4 is a new view model and bit 8 is a
 * full invalidation. setViewModel and the observable callbacks set bits and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock and reapplies only the affected
 * views. The policyRead value drives the button backgrounds, the upload button's text color and
 * the check box state, and the view model's commands are attached as click handlers.
 */
package com.zentato.pelbelia.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.FaceVideoMainViewModel;
import com.zentato.pelbelia.widget.RoundImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentFaceVideoMainBindingImpl extends FragmentFaceVideoMainBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray viewIdMap;

    private final LinearLayout rootLayout;
    private final RelativeLayout contentLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 8.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(
                0,
                new String[]{"layout_toolbar"},
                new int[]{5},
                new int[]{R.layout.layout_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_avatar, 6);
        viewIdMap.put(R.id.tv_privacy, 7);
    }

    public FragmentFaceVideoMainBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // Walks the inflated tree once into an array of eight entries, indexed as set up in the
        // static block, and hands that array to the private constructor.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private FragmentFaceVideoMainBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // 2 is the number of observed slots, matching the two localFieldId cases in onFieldChange;
        // each array entry is cast to the view type the superclass expects.
        super(dataBindingComponent, root, 2, (TextView) objects[3], (TextView) objects[4], (CheckBox) objects[2], (LayoutToolbarBinding) objects[5], (RoundImageView) objects[6], (TextView) objects[7]);

        // The tags that let mapBindings find these views are cleared once the views are held.
        this.btnStart.setTag(null);
        this.btnLocalUpload.setTag(null);
        this.checkBox.setTag(null);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) objects[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked too, so pending toolbar work keeps this binding pending.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 8 lies inside both the 14 and the 12 masks in
            // executeBindings, so this one bit makes every group reapply.
            this.dirtyFlags = 8L;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar include and slot 1 is the policyRead field registered in
        // executeBindings; returning true reports that a rebind is needed, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelCkEnable((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInclude(LayoutToolbarBinding toolbarBinding, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, is handled; other property ids
        // are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelCkEnable(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 9 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // refused with false.
        if (9 != variableId) {
            return false;
        }
        setViewModel((FaceVideoMainViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable FaceVideoMainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in both masks, so a new view model refreshes both the policy-driven
            // visuals and the click commands.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        Drawable startBackground;
        BindingCommand checkBoxCommand;
        BindingCommand localUploadCommand;
        ToolbarViewModel toolbarViewModel;
        BindingCommand startCommand;
        Drawable localUploadBackground;
        boolean enabled;
        int localUploadTextColor;
        synchronized (this) {
            // Reads and clears the bits under the same lock the setters use, so a change that
            // arrives during this pass sets fresh bits for the next pass and is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FaceVideoMainViewModel myFaceVideoViewModel = this.mViewModel;
        // Only the parts whose dirty bits are set are re-read and re-applied.
        if ((flags & 14) != 0) {
            // Commands are reread only when bit 4 or bit 8 is set. For example, a policyRead
            // change alone gives flags 2: 2 & 14 is 2, so the visuals refresh, but 2 & 12 is 0, so
            // the commands stay null here and the click block below is skipped, which keeps the
            // old handlers.
            if ((flags & 12) == 0 || myFaceVideoViewModel == null) {
                localUploadCommand = null;
                startCommand = null;
                checkBoxCommand = null;
                toolbarViewModel = null;
            } else {
                startCommand = myFaceVideoViewModel.takePhotoCommand;
                checkBoxCommand = myFaceVideoViewModel.togglePolicyCommand;
                toolbarViewModel = myFaceVideoViewModel.toolbarViewModel;
                localUploadCommand = myFaceVideoViewModel.selectPhotoCommand;
            }
            ObservableField<Boolean> observableField = myFaceVideoViewModel != null ? myFaceVideoViewModel.policyRead : null;
            // Re-registering slot 1 on each pass makes the binding listen to the current view
            // model's field; with no view model, null is registered.
            updateRegistration(1, observableField);
            // safeUnbox turns a null field or a null value into false, so the disabled look is the
            // default.
            enabled = ViewDataBinding.safeUnbox(observableField != null ? observableField.get() : null);
            if ((flags & 14) != 0) {
                flags = enabled ? flags | 512 | 128 | 32 : flags | 256 | 64 | 16;
            }
            // Both buttons and the text color switch on the one enabled value; when disabled, both
            // buttons get the same drawable.
            localUploadTextColor = ViewDataBinding.getColorFromResource(this.btnLocalUpload, enabled ? R.color.RGB_5AB546 : R.color.white);
            if (enabled) {
                startBackground = AppCompatResources.getDrawable(this.btnStart.getContext(), R.drawable.bg_login_button);
            } else {
                startBackground = AppCompatResources.getDrawable(this.btnStart.getContext(), R.drawable.bg_login_button_disable);
            }
            Context context = this.btnLocalUpload.getContext();
            if (enabled) {
                localUploadBackground = AppCompatResources.getDrawable(context, R.drawable.bg_local_upload_button);
            } else {
                localUploadBackground = AppCompatResources.getDrawable(context, R.drawable.bg_login_button_disable);
            }
        } else {
            localUploadCommand = null;
            localUploadBackground = null;
            checkBoxCommand = null;
            toolbarViewModel = null;
            startBackground = null;
            startCommand = null;
            enabled = false;
            localUploadTextColor = 0;
        }
        if ((flags & 14) != 0) {
            ViewBindingAdapter.setBackground(this.btnStart, startBackground);
            ViewBindingAdapter.setBackground(this.btnLocalUpload, localUploadBackground);
            this.btnLocalUpload.setTextColor(localUploadTextColor);
            // The check box mirrors policyRead.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, enabled);
        }
        if ((12 & flags) != 0) {
            ViewAdapter.onClickCommand(this.btnStart, startCommand, false);
            ViewAdapter.onClickCommand(this.btnLocalUpload, localUploadCommand, false);
            ViewAdapter.onClickCommand(this.checkBox, checkBoxCommand, false);
            this.toolbarLayout.setToolbarViewModel(toolbarViewModel);
            // A tap anywhere on the content layout runs the same command as the start button.
            ViewAdapter.onClickCommand(this.contentLayout, startCommand, false);
        }
        // Runs the toolbar include's pending bindings after its view model has been set above.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }
}
