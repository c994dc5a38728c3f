/*
 * Keeps a bit set of pending changes. Swapping the view model fills it, and so do the change
 * callbacks of three observed values. Each binding pass copies and clears the bits, then refreshes
 * only the views whose mask matches. The included toolbar binding is invalidated along with this
 * one, gets the same lifecycle owner and is executed at the end of every pass.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoMainViewModel;
import com.zentato.pelbelia.widget.RoundImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds the cut-video main screen: the face entry, the face extraction progress, the route, clip
 * settings and my-video entries, the recording state and the toolbar.
 */
public class FragmentCutVideoMainBindingImpl extends FragmentCutVideoMainBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 root, 1 avatar, 2 progress text, 3 route, 4 clip settings, 5 state text,
        // 6 my videos, 7 the toolbar.
        sIncludes = new IncludedLayouts(8);
        // Registers layout_toolbar as an include under the root view, so mapBindings stores its
        // child binding in slot 7, which the constructor casts to LayoutToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {7}, new int[] {R.layout.layout_toolbar});
        // Null because no view is looked up by id alone; every slot is filled from the binding
        // tags that mapBindings reads.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;

    // 0x1 recording, 0x2 hasFace, 0x4 faceProgress, 0x8 view model, 0x10 everything.
    private long mDirtyFlags = -1L;

    public FragmentCutVideoMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an eight-entry array by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCutVideoMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three local field ids, one for each observed value: recording, hasFace and
        // faceProgress. These match the registration ids 0 to 2 used in executeBindings.
        super(bindingComponent, root, 3, (TextView) bindings[5], (TextView) bindings[6], (LayoutToolbarBinding) bindings[7], (RoundImageView) bindings[1]);
        // Ties the toolbar binding to this one, so the toolbar's rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.timeText.setTag(null);
        this.pointsText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Marks everything dirty, resets the toolbar and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either this binding or the toolbar has changes that
        // have not been applied.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them. 0x10 alone is enough because every mask
            // in executeBindings (0x19, 0x1e, 0x18) includes it.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only whole-value changes (fieldId 0) of local ids 0 to 2. Any other combination
        // is ignored and triggers no rebind.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // The local id doubles as the bit index: id 2 (faceProgress) sets 1 << 2 = 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CutVideoMainViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelRecording = null;
        ObservableField<Boolean> viewModelHasFace = null;
        ObservableInt viewModelFaceProgress = null;
        BindingCommand viewModelFaceCommand = null;
        BindingCommand viewModelRouteCommand = null;
        BindingCommand viewModelClipSettingsCommand = null;
        BindingCommand viewModelMyVideoCommand = null;
        ToolbarViewModel viewModelSelf = null;

        // Every view-model member is read on each pass. They all stay null when no view model is
        // set, and the blocks below turn null into defaults.
        if (viewModel != null) {
            viewModelRecording = viewModel.recording;
            viewModelHasFace = viewModel.hasFace;
            viewModelFaceProgress = viewModel.faceProgress;
            viewModelFaceCommand = viewModel.faceCommand;
            viewModelRouteCommand = viewModel.routeCommand;
            viewModelClipSettingsCommand = viewModel.clipSettingsCommand;
            viewModelMyVideoCommand = viewModel.myVideoCommand;
            viewModelSelf = viewModel.self;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Re-registers the LiveData under id 0 so it is observed through the lifecycle owner.
            // Swapping the view model moves the observer to the new instance.
            updateLiveDataRegistration(0, viewModelRecording);
            // A null LiveData or a null value unboxes to false, so the text falls back to the
            // start-check-in string.
            boolean recording = ViewDataBinding.safeUnbox(viewModelRecording != null ? viewModelRecording.getValue() : null);
            TextViewBindingAdapter.setText(this.timeText, this.timeText.getResources().getString(
                    recording ? R.string.cut_video_recording : R.string.cut_video_start_checkin));
        }
        // The mask covers hasFace, faceProgress, the view model and a full rebind. For example, a
        // faceProgress change alone (0x4) enters this block but skips the recording block, since
        // 0x4 & 0x19 = 0.
        if ((dirtyFlags & 0x1eL) != 0) {
            updateRegistration(1, viewModelHasFace);
            updateRegistration(2, viewModelFaceProgress);
            boolean hasFace = ViewDataBinding.safeUnbox(viewModelHasFace != null ? viewModelHasFace.get() : null);
            // With faceProgress at 42 the text reads "42%"; without a view model it reads "0%".
            int progress = viewModelFaceProgress != null ? viewModelFaceProgress.get() : 0;
            // The progress text is shown only while hasFace is true; a null value counts as false
            // and hides it.
            this.mboundView2.setVisibility(hasFace ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mboundView2, progress + "%");
        }
        // Click commands and the toolbar model change only with the view model or a full rebind,
        // so field updates (bits 0x1 to 0x4) skip this block.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.avatarImage, viewModelFaceCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelRouteCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelClipSettingsCommand, false);
            ViewAdapter.onClickCommand(this.pointsText, viewModelMyVideoCommand, false);
            this.toolbar.setToolbarViewModel(viewModelSelf);
        }
        // Runs the toolbar's own pending bindings in the same pass, whether or not this binding's
        // flags touched it.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so any LiveData it binds is observed too.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 9 is the one variable id this binding accepts, and it is routed to setViewModel. Any
        // other id is reported as not set.
        if (9 == variableId) {
            setViewModel((CutVideoMainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CutVideoMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 makes the next pass re-read every view-model member, re-register the observed
            // values and rebind the commands.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that its view model variable changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
