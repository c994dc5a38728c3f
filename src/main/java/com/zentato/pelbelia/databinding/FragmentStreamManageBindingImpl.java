/*
 * Keeps the stream-management screen in step with a StreamManageViewModel. Each observable field
 * of the model is watched through a numbered registration slot, and a change sets the matching bit
 * in mDirtyFlags. executeBindings later reads only the changed values and pushes them to the
 * views. The IP box is two-way, because devIpListener copies typed text back into the model's
 * devIp field. Clickable TextViews get commands, text colours and selected or normal backgrounds
 * from the model, and the stream area is shown or hidden from a boolean. The included toolbar
 * binding gets its own view model and lifecycle owner, and its rebind runs after this one.
 */
package com.zentato.pelbelia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.vm.StreamManageViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentStreamManageBindingImpl extends FragmentStreamManageBinding {

    /**
     * Describes the included toolbar layout. It sits under view slot 0, and its binding is stored
     * in slot 8 of the 11-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {com.zentato.taotv.R.layout.layout_toolbar});
        // Views found by id instead of by a binding tag, with their slots in the same array. Slot
        // 9 becomes llPhone and slot 10 becomes rlTop.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_phone, 9);
        sViewsWithIds.put(com.zentato.taotv.R.id.head, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.TextView tvCameraStream;
    @NonNull
    private final android.widget.TextView tvScreenStream;
    @NonNull
    private final android.widget.TextView tvLandscape;
    @NonNull
    private final android.widget.TextView tvPortrait;
    @NonNull
    private final android.widget.TextView tvDefault;
    /**
     * Reverse half of the two-way text binding on editDevIp: on each text change it copies the
     * current text into viewModel.devIp. Nothing is written when the model or its devIp field is
     * null, so typing then changes only the view.
     */
    private InverseBindingListener devIpListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.devIP.get()
            //         is viewModel.devIP.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editDevIp);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.devIP
            androidx.databinding.ObservableField<java.lang.String> viewModelDevIP = null;
            // viewModel
            com.zentato.pelbelia.ui.tab_bar.fragment.stream.vm.StreamManageViewModel viewModel = FragmentStreamManageBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDevIP = viewModel.devIp;

                if (viewModelDevIP != null) {
                    // Setting the field notifies this binding through slot 3. That sets bit 0x8,
                    // and the next pass calls setText with the string just typed.
                    viewModelDevIP.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.screenStreamTextColor
        flag 1 (0x2L): viewModel.isYB
        flag 2 (0x4L): viewModel.landscapeTextColor
        flag 3 (0x8L): viewModel.devIP
        flag 4 (0x10L): toolbar
        flag 5 (0x20L): viewModel.cameraStreamTextColor
        flag 6 (0x40L): viewModel.mOrientation
        flag 7 (0x80L): viewModel.isCameraStream
        flag 8 (0x100L): viewModel.portraitTextColor
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        higher flags record which branch of a conditional was taken
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root tree once and collects the 11 tagged or id-mapped views into an
     * array, which the private constructor then unpacks by slot.
     */
    public FragmentStreamManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentStreamManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable registration slots, 0 to 8, that onFieldChange
        // dispatches on. Slot 8 of the array holds the toolbar binding built from the include.
        super(bindingComponent, root, 9
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Each bound view's binding tag is cleared once it has been picked up, and setRootTag
        // below then tags the root with this binding.
        this.editDevIp.setTag(null);
        // Registers the toolbar binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        this.rlStreamArea.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvCameraStream = (android.widget.TextView) bindings[3];
        this.tvCameraStream.setTag(null);
        this.tvScreenStream = (android.widget.TextView) bindings[4];
        this.tvScreenStream.setTag(null);
        this.tvLandscape = (android.widget.TextView) bindings[5];
        this.tvLandscape.setTag(null);
        this.tvPortrait = (android.widget.TextView) bindings[6];
        this.tvPortrait.setTag(null);
        this.tvDefault = (android.widget.TextView) bindings[7];
        this.tvDefault.setTag(null);
        setRootTag(root);
        // The first pass must bind every view before any model is set, so all work is marked
        // pending here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x400 is set, yet every block in executeBindings tests a mask that
                // includes it, so one pass refreshes every view. For example, 0x400 & 0x601 and
                // 0x400 & 0x640 are both nonzero. This bit alone also installs the text watcher on
                // editDevIp.
                mDirtyFlags = 0x400L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too, since this binding runs
        // it at the end of executeBindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the view model, the same id passed to notifyPropertyChanged in setViewModel. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.stream.vm.StreamManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.stream.vm.StreamManageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x200 is part of every per-field mask, so a new model, or null, makes the next
            // pass re-read all fields and move each registration to the new observables. With
            // null, every value falls back to 0, false or null.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        // Schedules executeBindings instead of running it here, so several setters in a row lead
        // to one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar always gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // sets bit 1 << n in mDirtyFlags. A true result asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScreenStreamTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsYB((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLandscapeTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelDevIP((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeInclude((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
            case 5 :
                return onChangeViewModelCameraStreamTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelMOrientation((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelIsCameraStream((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelPortraitTextColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScreenStreamTextColor(androidx.databinding.ObservableInt ViewModelScreenStreamTextColor, int fieldId) {
        // fieldId 0 is the id an observable field reports when its whole value is set. Any other
        // id returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsYB(androidx.databinding.ObservableBoolean ViewModelIsYB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLandscapeTextColor(androidx.databinding.ObservableInt ViewModelLandscapeTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevIP(androidx.databinding.ObservableField<java.lang.String> ViewModelDevIP, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.zentato.pelbelia.databinding.LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraStreamTextColor(androidx.databinding.ObservableInt ViewModelCameraStreamTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMOrientation(androidx.databinding.ObservableInt ViewModelMOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCameraStream(androidx.databinding.ObservableBoolean ViewModelIsCameraStream, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPortraitTextColor(androidx.databinding.ObservableInt ViewModelPortraitTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StreamManageViewModel viewModel = this.viewModel;
        int viewModelScreenStreamTextColorGet = 0;
        BindingCommand viewModelDefaultCommand = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        BindingCommand viewModelLandscapeCommand = null;
        BindingCommand viewModelPortraitCommand = null;
        BindingCommand viewModelCameraStreamCommand = null;
        BindingCommand viewModelScreenStreamCommand = null;
        int viewModelIsYBViewGoneViewVisible = 0;
        String viewModelDevIPGet = null;
        int viewModelCameraStreamTextColorGet = 0;
        Drawable tvLandscapeBackground = null;
        Drawable tvScreenStreamBackground = null;
        int viewModelPortraitTextColorGet = 0;
        Drawable tvCameraStreamBackground = null;
        int viewModelLandscapeTextColorGet = 0;
        Drawable tvPortraitBackground = null;

        // 0x7ef covers every bit from 0x1 to 0x400 except 0x10, so the model is not read when only
        // the toolbar bit is set.
        if ((dirtyFlags & 0x7efL) != 0) {


            // Each mask pairs one field's bit with 0x200 (new model) and 0x400 (full refresh).
            // Here bit 0x1 belongs to screenTabColor.
            if ((dirtyFlags & 0x601L) != 0) {
                    ObservableInt viewModelScreenStreamTextColor = null;
                    if (viewModel != null) {
                        // read viewModel.screenStreamTextColor
                        viewModelScreenStreamTextColor = viewModel.screenTabColor;
                    }
                    // Moves slot 0's listener to the current observable, dropping any earlier one.
                    // A null observable simply leaves the slot unwatched.
                    updateRegistration(0, viewModelScreenStreamTextColor);


                    if (viewModelScreenStreamTextColor != null) {
                        // read viewModel.screenStreamTextColor.get()
                        viewModelScreenStreamTextColorGet = viewModelScreenStreamTextColor.get();
                    }
            }
            // The commands and the toolbar model are plain fields, not observables. They are
            // re-read only when the whole model changes or on a full refresh.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        viewModelDefaultCommand = viewModel.onStartClick;
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        viewModelLandscapeCommand = viewModel.onTabOneClick;
                        viewModelPortraitCommand = viewModel.onTabTwoClick;
                        viewModelCameraStreamCommand = viewModel.onCameraClick;
                        viewModelScreenStreamCommand = viewModel.onScreenClick;
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    ObservableBoolean viewModelIsYB = null;
                    boolean viewModelIsYBGet = false;
                    if (viewModel != null) {
                        // read viewModel.isYB
                        viewModelIsYB = viewModel.wifiMode;
                    }
                    updateRegistration(1, viewModelIsYB);


                    if (viewModelIsYB != null) {
                        // read viewModel.isYB.get()
                        viewModelIsYBGet = viewModelIsYB.get();
                    }
                    if (viewModelIsYBGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }


                    // read viewModel.isYB.get() ? View.GONE : View.VISIBLE
                    viewModelIsYBViewGoneViewVisible = ((viewModelIsYBGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    ObservableInt viewModelLandscapeTextColor = null;
                    if (viewModel != null) {
                        // read viewModel.landscapeTextColor
                        viewModelLandscapeTextColor = viewModel.tabOneColor;
                    }
                    updateRegistration(2, viewModelLandscapeTextColor);


                    if (viewModelLandscapeTextColor != null) {
                        // read viewModel.landscapeTextColor.get()
                        viewModelLandscapeTextColorGet = viewModelLandscapeTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    ObservableField<String> viewModelDevIP = null;
                    if (viewModel != null) {
                        // read viewModel.devIP
                        viewModelDevIP = viewModel.devIp;
                    }
                    updateRegistration(3, viewModelDevIP);


                    if (viewModelDevIP != null) {
                        // read viewModel.devIP.get()
                        viewModelDevIPGet = viewModelDevIP.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    ObservableInt viewModelCameraStreamTextColor = null;
                    if (viewModel != null) {
                        // read viewModel.cameraStreamTextColor
                        viewModelCameraStreamTextColor = viewModel.cameraTabColor;
                    }
                    updateRegistration(5, viewModelCameraStreamTextColor);


                    if (viewModelCameraStreamTextColor != null) {
                        // read viewModel.cameraStreamTextColor.get()
                        viewModelCameraStreamTextColorGet = viewModelCameraStreamTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    ObservableInt viewModelMOrientation = null;
                    int viewModelMOrientationGet = 0;
                    if (viewModel != null) {
                        // read viewModel.mOrientation
                        viewModelMOrientation = viewModel.streamType;
                    }
                    updateRegistration(6, viewModelMOrientation);


                    if (viewModelMOrientation != null) {
                        // read viewModel.mOrientation.get()
                        viewModelMOrientationGet = viewModelMOrientation.get();
                    }


                    // orientation 0 selects the landscape button, 1 the portrait button
                    boolean viewModelMOrientationInt0 = (viewModelMOrientationGet) == (0);
                    // For example, streamType 1 selects the portrait button and leaves landscape
                    // normal. A value such as 2 leaves both normal, and a null field reads as 0,
                    // so landscape is selected.
                    boolean viewModelMOrientationInt1 = (viewModelMOrientationGet) == (1);

                    if (viewModelMOrientationInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    if (viewModelMOrientationInt1) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }


                    // Both buttons draw from the same pair of drawables, and only the button
                    // matching the current value gets the selected one.
                    tvLandscapeBackground = ((viewModelMOrientationInt0) ? (AppCompatResources.getDrawable(tvLandscape.getContext(), R.drawable.bg_stream_screen_ori_sel)) : (AppCompatResources.getDrawable(tvLandscape.getContext(), R.drawable.bg_stream_screen_ori_normal)));
                    tvPortraitBackground = AppCompatResources.getDrawable(tvPortrait.getContext(), (viewModelMOrientationInt1) ? (R.drawable.bg_stream_screen_ori_sel) : (R.drawable.bg_stream_screen_ori_normal));
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    ObservableBoolean viewModelIsCameraStream = null;
                    boolean viewModelIsCameraStreamGet = false;
                    if (viewModel != null) {
                        // read viewModel.isCameraStream
                        viewModelIsCameraStream = viewModel.cameraStream;
                    }
                    updateRegistration(7, viewModelIsCameraStream);


                    if (viewModelIsCameraStream != null) {
                        // read viewModel.isCameraStream.get()
                        viewModelIsCameraStreamGet = viewModelIsCameraStream.get();
                    }
                    if (viewModelIsCameraStreamGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800L;
                    }


                    // The two stream buttons are opposites, so exactly one of tvCameraStream and
                    // tvScreenStream gets the selected background. With a null field, cameraStream
                    // counts as false and the screen button is selected.
                    tvCameraStreamBackground = AppCompatResources.getDrawable(tvCameraStream.getContext(), (viewModelIsCameraStreamGet) ? (R.drawable.bg_stream_screen_ori_sel) : (R.drawable.bg_stream_screen_ori_normal));
                    tvScreenStreamBackground = AppCompatResources.getDrawable(tvScreenStream.getContext(), (!viewModelIsCameraStreamGet) ? (R.drawable.bg_stream_screen_ori_sel) : (R.drawable.bg_stream_screen_ori_normal));
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    ObservableInt viewModelPortraitTextColor = null;
                    if (viewModel != null) {
                        // read viewModel.portraitTextColor
                        viewModelPortraitTextColor = viewModel.tabTwoColor;
                    }
                    updateRegistration(8, viewModelPortraitTextColor);


                    if (viewModelPortraitTextColor != null) {
                        // read viewModel.portraitTextColor.get()
                        viewModelPortraitTextColorGet = viewModelPortraitTextColor.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x608L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.editDevIp, viewModelDevIPGet);
        }
        // The watcher that drives devIpListener is attached only when 0x400 is set, which happens
        // through invalidateAll, not on ordinary field changes.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.editDevIp, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, devIpListener);
        }
        // With a null model, all five commands and the toolbar model are set to null here.
        if ((dirtyFlags & 0x600L) != 0) {
            // api target 1

            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
            ViewAdapter.onClickCommand(this.tvCameraStream, viewModelCameraStreamCommand, false);
            ViewAdapter.onClickCommand(this.tvScreenStream, viewModelScreenStreamCommand, false);
            ViewAdapter.onClickCommand(this.tvLandscape, viewModelLandscapeCommand, false);
            ViewAdapter.onClickCommand(this.tvPortrait, viewModelPortraitCommand, false);
            ViewAdapter.onClickCommand(this.tvDefault, viewModelDefaultCommand, false);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // api target 1

            this.rlStreamArea.setVisibility(viewModelIsYBViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.tvCameraStream, tvCameraStreamBackground);
            ViewBindingAdapter.setBackground(this.tvScreenStream, tvScreenStreamBackground);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // api target 1

            this.tvCameraStream.setTextColor(viewModelCameraStreamTextColorGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            this.tvScreenStream.setTextColor(viewModelScreenStreamTextColorGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.tvLandscape, tvLandscapeBackground);
            ViewBindingAdapter.setBackground(this.tvPortrait, tvPortraitBackground);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // api target 1

            this.tvLandscape.setTextColor(viewModelLandscapeTextColorGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // api target 1

            this.tvPortrait.setTextColor(viewModelPortraitTextColorGet);
        }
        // Runs after setToolbarViewModel above, so the toolbar binds its new model in this same
        // pass.
        executeBindingsOn(toolbar);
    }
}
