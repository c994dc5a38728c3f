/*
 * Binds the stream fragment's layout to a DouyinStreamViewModel. It watches three LiveData values
 * (isLive, isAuthorized and nickName) plus the included toolbar binding, and turns them into text,
 * colours, backgrounds and visibilities on seventeen tagged views. onFieldChange and setViewModel
 * only OR bits into mDirtyFlags. The rebind that follows runs executeBindings, which snapshots and
 * clears those bits and recomputes only the groups of views whose bits are set. Six click
 * listeners route through _internalCallbackOnClick to BindingCommand fields read from the view
 * model at click time. Every pass ends by running the toolbar binding's own bindings.
 */
package com.zentato.pelbelia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.more.DouyinStreamViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Implements OnClickListener.Listener so each listener built in the constructor calls back here
 * with its own source id. Bits of mDirtyFlags: 0x1 isLive, 0x2 isAuthorized, 0x4 toolbar include,
 * 0x8 nickName, 0x10 view model, 0x20 full invalidation.
 */
public class FragmentDouyinStreamBindingImpl extends FragmentDouyinStreamBinding implements com.zentato.pelbelia.generated.callback.OnClickListener.Listener {

    /**
     * One include, layout_toolbar under the root, goes to slot 17 of the bindings array; 21 is the
     * total slot count, the same count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {17},
            new int[] {com.zentato.taotv.R.layout.layout_toolbar});
        // Views found by id rather than by binding tag fill slots 18 to 20, which the constructor
        // hands to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_avatar, 18);
        sViewsWithIds.put(com.zentato.taotv.R.id.bg, 19);
        // This id comes from the banner library's R class, so whichever view in this layout
        // carries it lands in slot 20.
        sViewsWithIds.put(com.youth.banner.R.id.title, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the nickName value while authorized, and the douyin_account_label string otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Text is douyin_live while live, douyin_start_live otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Visible only while live.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Clicks run closeCommand; visible only while authorized.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Clicks run logoutCommand; visible only while authorized.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Visible only while authorized.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Clicks run sendRtmpCommand; it has no visibility binding of its own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Clicks run copyRtmpCommand; it has no visibility binding of its own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * Authorization tag whose text, text colour and background all follow isAuthorized.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Visible only while not authorized; mboundView4 below is the opposite.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Visible only while not live; mboundView6 below is visible only while live.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Live status text, coloured RGB_5AB546 while live and color_999999 otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Clicks run loginCommand; shown only while not authorized.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Clicks run startLiveCommand; shown only while authorized.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks the tree under root and fills the 21 slots from binding tags, sIncludes
     * and sViewsWithIds. The private constructor casts each slot, so a layout whose views have
     * other types fails there with a ClassCastException.
     */
    public FragmentDouyinStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDouyinStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: 0 isLive, 1 isAuthorized, 2 the toolbar include, 3
        // nickName, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[19]
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        // Makes this binding the toolbar binding's container; executeBindings drives the toolbar's
        // pass through executeBindingsOn at its end.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag mapBindings used to find this view; each tagged view below gets
        // the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that lookups by root view find it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 3);
        // Source ids map to commands in _internalCallbackOnClick: 1 login, 2 startLive, 3 close, 4
        // logout, 5 sendRtmp, 6 copyRtmp. Field numbers don't match ids; for example, mCallback2
        // above carries id 3.
        mCallback3 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones initial flags with just 0x20, so the first pass binds every view
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 alone matches every mask executeBindings
                // tests.
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated as well, so its views are redone when
        // executeBindingsOn(toolbar) runs.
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
        // A pending toolbar change counts too, since the toolbar is rebound only during this
        // binding's pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the viewModel variable id. Any other id changes nothing and returns false, and a
        // value of another class throws ClassCastException at the cast.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.more.DouyinStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the toolbar's LiveData observers follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.more.DouyinStreamViewModel ViewModel) {
        // Stores the reference, marks 0x10, notifies property 9, then requests a rebind.
        // executeBindings reads mViewModel only when it runs, so the last value set before that
        // pass is the one bound.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true makes the
        // base class schedule a rebind; unknown slots return false and the change is dropped.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAuthorized((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeInclude((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelAccountName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLive, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks isLive dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAuthorized(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAuthorized, int fieldId) {
        // Bit 0x2 drives both the tag styling group and the text of mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.zentato.pelbelia.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Bit 0x4 belongs to the toolbar binding in slot 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountName, int fieldId) {
        // Bit 0x8 belongs to the nickName LiveData, which executeBindings registers in slot 3.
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
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsLiveGetValue = null;
        LiveData<java.lang.String> viewModelAccountName = null;
        boolean safeUnboxViewModelIsLiveGetValue = false;
        int viewModelIsAuthorizedViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> viewModelIsLive = null;
        DouyinStreamViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelIsAuthorized = null;
        java.lang.String viewModelIsLiveDouyinLiveingDouyinWaitingLive = null;
        boolean safeUnboxViewModelIsAuthorizedGetValue = false;
        java.lang.String viewModelIsLiveDouyinLiveDouyinStartLive = null;
        int viewModelIsLiveRGB5AB546Color999999 = 0;
        int viewModelIsLiveViewVISIBLEViewGONE = 0;
        int viewModelIsLiveViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsAuthorizedGetValue = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        java.lang.String viewModelAccountNameDouyinAccountLabel = null;
        int viewModelIsAuthorizedViewGONEViewVISIBLE = 0;
        int viewModelIsAuthorizedRGB4CAF50RGBFF8282 = 0;
        Drawable viewModelIsAuthorizedBgTagAuthorizedBgTagUnauthorized = null;
        java.lang.String viewModelIsAuthorizedDouyinAuthorizedDouyinUnauthorized = null;

        // 0x3b is the union of 0x31 (isLive, view model, full) and 0x3a (isAuthorized, nickName,
        // view model, full).
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With no view model, isLive stays null and safeUnbox yields false, so the
                    // not-live state is shown.
                    if (viewModel != null) {
                        // read viewModel.isLive
                        viewModelIsLive = viewModel.isLive;
                    }
                    // Registering slot 0 again on each pass moves the observer to the new isLive
                    // LiveData when the view model is swapped.
                    updateLiveDataRegistration(0, viewModelIsLive);


                    if (viewModelIsLive != null) {
                        // read viewModel.isLive.getValue()
                        viewModelIsLiveGetValue = viewModelIsLive.getValue();
                    }

                    // safeUnbox maps a null Boolean, such as one with no value posted yet, to
                    // false.
                    safeUnboxViewModelIsLiveGetValue = ViewDataBinding.safeUnbox(viewModelIsLiveGetValue);
                // The high bits added here go only into the local copy, never back into
                // mDirtyFlags, so they last for this pass alone.
                if((dirtyFlags & 0x31L) != 0) {
                    if(safeUnboxViewModelIsLiveGetValue) {
                            dirtyFlags |= 0x2822200L;
                    }
                    else {
                            dirtyFlags |= 0x1411100L;
                    }
                }


                    // read viewModel.isLive ? View.VISIBLE : View.GONE
                    viewModelIsLiveViewVISIBLEViewGONE = ((safeUnboxViewModelIsLiveGetValue) ? (View.VISIBLE) : (View.GONE));

                    // read viewModel.isLive ? @string/douyin_liveing : @string/douyin_waiting_live
                    viewModelIsLiveDouyinLiveingDouyinWaitingLive = ((safeUnboxViewModelIsLiveGetValue) ? (mboundView7.getResources().getString(com.zentato.taotv.R.string.douyin_liveing)) : (mboundView7.getResources().getString(com.zentato.taotv.R.string.douyin_waiting_live)));
                    // read viewModel.isLive ? @string/douyin_live : @string/douyin_start_live
                    viewModelIsLiveDouyinLiveDouyinStartLive = mboundView10.getResources().getString((safeUnboxViewModelIsLiveGetValue) ? (com.zentato.taotv.R.string.douyin_live) : (com.zentato.taotv.R.string.douyin_start_live));
                    // read viewModel.isLive ? @color/RGB_5AB546 : @color/color_999999
                    viewModelIsLiveRGB5AB546Color999999 = ((safeUnboxViewModelIsLiveGetValue) ? (ViewDataBinding.getColorFromResource(mboundView7, com.zentato.taotv.R.color.RGB_5AB546)) : (ViewDataBinding.getColorFromResource(mboundView7, com.zentato.taotv.R.color.color_999999)));
                    // read viewModel.isLive ? View.GONE : View.VISIBLE
                    viewModelIsLiveViewGONEViewVISIBLE = ((safeUnboxViewModelIsLiveGetValue) ? (View.GONE) : (View.VISIBLE));
            }

            // 0x3a includes the nickName bit, so a nickName change re-reads isAuthorized as well;
            // the text of mboundView1 depends on both.
            if ((dirtyFlags & 0x3aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAuthorized
                    viewModelIsAuthorized = viewModel.isAuthorized;
                }
                // Slot 1 follows the current view model's isAuthorized in the same way as slot 0.
                updateLiveDataRegistration(1, viewModelIsAuthorized);


                if (viewModelIsAuthorized != null) {
                    // read viewModel.isAuthorized.getValue()
                    viewModelIsAuthorizedGetValue = viewModelIsAuthorized.getValue();
                }

                safeUnboxViewModelIsAuthorizedGetValue = ViewDataBinding.safeUnbox(viewModelIsAuthorizedGetValue);
                // 0x32 lacks the nickName bit, so a nickName change alone leaves the tag styling
                // and visibilities untouched.
                if((dirtyFlags & 0x32L) != 0) {
                    if(safeUnboxViewModelIsAuthorizedGetValue) {
                            dirtyFlags |= 0x288880L;
                    }
                    else {
                            dirtyFlags |= 0x144440L;
                    }
                }
                // Bit 0x8000000 is set only when authorized; the next block tests it to decide
                // whether to read nickName at all.
                if((dirtyFlags & 0x3aL) != 0) {
                    if(safeUnboxViewModelIsAuthorizedGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // Example: isAuthorized posts true and dirty is 0x2, which matches 0x32. The
                // authorized drawable, RGB_4CAF50 and douyin_authorized are picked, and the two
                // visibility values become VISIBLE and GONE.
                if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.isAuthorized ? @drawable/bg_tag_authorized : @drawable/bg_tag_unauthorized
                    viewModelIsAuthorizedBgTagAuthorizedBgTagUnauthorized = AppCompatResources.getDrawable(mboundView2.getContext(), (safeUnboxViewModelIsAuthorizedGetValue) ? (com.zentato.taotv.R.drawable.bg_tag_authorized) : (com.zentato.taotv.R.drawable.bg_tag_unauthorized));
                    // read viewModel.isAuthorized ? @color/RGB_4CAF50 : @color/RGB_FF8282
                    viewModelIsAuthorizedRGB4CAF50RGBFF8282 = ((safeUnboxViewModelIsAuthorizedGetValue) ? (ViewDataBinding.getColorFromResource(mboundView2, com.zentato.taotv.R.color.RGB_4CAF50)) : (ViewDataBinding.getColorFromResource(mboundView2, com.zentato.taotv.R.color.RGB_FF8282)));
                    // read viewModel.isAuthorized ? View.VISIBLE : View.GONE
                    viewModelIsAuthorizedViewVISIBLEViewGONE = ((safeUnboxViewModelIsAuthorizedGetValue) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.isAuthorized ? @string/douyin_authorized : @string/douyin_unauthorized
                    viewModelIsAuthorizedDouyinAuthorizedDouyinUnauthorized = ((safeUnboxViewModelIsAuthorizedGetValue) ? (mboundView2.getResources().getString(com.zentato.taotv.R.string.douyin_authorized)) : (mboundView2.getResources().getString(com.zentato.taotv.R.string.douyin_unauthorized)));
                    // read viewModel.isAuthorized ? View.GONE : View.VISIBLE
                    viewModelIsAuthorizedViewGONEViewVISIBLE = ((safeUnboxViewModelIsAuthorizedGetValue) ? (View.GONE) : (View.VISIBLE));
                }
            }
        }
        // Reached only in passes where isAuthorized is true, and the LiveData read is
        // viewModel.nickName. Example: nickName changes while authorized, dirty 0x8 matches 0x3a,
        // 0x8000000 is added, and the new name is read for mboundView1.
        if ((dirtyFlags & 0x8000000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.accountName
                    viewModelAccountName = viewModel.nickName;
                }
                // Slot 3 is registered only on this path, that is, in passes where isAuthorized is
                // true.
                updateLiveDataRegistration(3, viewModelAccountName);


                if (viewModelAccountName != null) {
                    // read viewModel.accountName.getValue()
                    viewModelAccountNameDouyinAccountLabel = viewModelAccountName.getValue();
                }
        }
        // When not authorized, the label string replaces whatever was read, so mboundView1 shows
        // douyin_account_label.
        if ((dirtyFlags & 0x3aL) != 0) {
            // the account name is only shown while authorized, otherwise the label
            if(!safeUnboxViewModelIsAuthorizedGetValue) {
                viewModelAccountNameDouyinAccountLabel = mboundView1.getResources().getString(com.zentato.taotv.R.string.douyin_account_label);
            }
        }
        // The toolbar's view model is read only when the view model changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // With no view model, null is passed on to the toolbar binding.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // Runs for any 0x3a bit, including a nickName change alone, using the text chosen
            // above.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelAccountNameDouyinAccountLabel);
        }
        // Example: isLive posts true and dirty 0x1 matches 0x31. mboundView10 shows douyin_live, 6
        // and 11 become VISIBLE, 5 becomes GONE, and mboundView7 shows douyin_liveing in
        // RGB_5AB546.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelIsLiveDouyinLiveDouyinStartLive);
            this.mboundView11.setVisibility(viewModelIsLiveViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelIsLiveViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelIsLiveViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelIsLiveDouyinLiveingDouyinWaitingLive);
            this.mboundView7.setTextColor(viewModelIsLiveRGB5AB546Color999999);
        }
        // Listeners are attached only on full invalidation. They need no rebinding when the view
        // model changes, because each click reads mViewModel afresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView12.setOnClickListener(mCallback2);
            this.mboundView13.setOnClickListener(mCallback4);
            this.mboundView15.setOnClickListener(mCallback1);
            this.mboundView16.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
        }
        // mboundView2 gets its tag styling, 3 and 8 are shown only when not authorized, and 4, 9,
        // 12, 13 and 14 are shown only when authorized.
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView12.setVisibility(viewModelIsAuthorizedViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(viewModelIsAuthorizedViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(viewModelIsAuthorizedViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.mboundView2, viewModelIsAuthorizedBgTagAuthorizedBgTagUnauthorized);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelIsAuthorizedDouyinAuthorizedDouyinUnauthorized);
            this.mboundView2.setTextColor(viewModelIsAuthorizedRGB4CAF50RGBFF8282);
            this.mboundView3.setVisibility(viewModelIsAuthorizedViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelIsAuthorizedViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelIsAuthorizedViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(viewModelIsAuthorizedViewVISIBLEViewGONE);
        }
        // The toolbar runs last, after it may have received its view model above.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id a listener was built with. A null view model or null command makes
        // the click do nothing, and an unknown id matches no case.
        switch(sourceId) {
            // Id 3 comes from mCallback2 on mboundView12.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.zentato.pelbelia.ui.tab_bar.fragment.more.DouyinStreamViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The command field is read at click time, so a command replaced in the view
                    // model after binding is still picked up.
                    BindingCommand command = viewModel.closeCommand;
                    if (command != null) {
                        command.execute();
                    }
                }
                break;
            }
            // Id 6 comes from mCallback3 on mboundView16.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.zentato.pelbelia.ui.tab_bar.fragment.more.DouyinStreamViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    BindingCommand command = viewModel.copyRtmpCommand;
                    if (command != null) {
                        command.execute();
                    }
                }
                break;
            }
            // Id 4 comes from mCallback4 on mboundView13.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.zentato.pelbelia.ui.tab_bar.fragment.more.DouyinStreamViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    BindingCommand command = viewModel.logoutCommand;
                    if (command != null) {
                        command.execute();
                    }
                }
                break;
            }
            // Id 5 comes from mCallback1 on mboundView15.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.zentato.pelbelia.ui.tab_bar.fragment.more.DouyinStreamViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    BindingCommand command = viewModel.sendRtmpCommand;
                    if (command != null) {
                        command.execute();
                    }
                }
                break;
            }
            // Id 1 comes from mCallback5 on mboundView8, shown only while not authorized.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.zentato.pelbelia.ui.tab_bar.fragment.more.DouyinStreamViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    BindingCommand command = viewModel.loginCommand;
                    if (command != null) {
                        command.execute();
                    }
                }
                break;
            }
            // Id 2 comes from mCallback6 on mboundView9, shown only while authorized.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.zentato.pelbelia.ui.tab_bar.fragment.more.DouyinStreamViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    BindingCommand command = viewModel.startLiveCommand;
                    if (command != null) {
                        command.execute();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
