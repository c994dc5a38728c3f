/*
 * Binds a DouyinViewModel to the Douyin fragment's views: account name, authorization badge, live
 * status, orientation options, seven click targets and an included toolbar binding. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the instance lock, recomputes only the values whose bits are set and
 * pushes them to the views. Each pass re-registers every observable field it reads, so after the
 * view model is replaced, a pass that reads a field observes the new model's field. Clicks come
 * back through _internalCallbackOnClick with a source id and run the matching command on whichever
 * view model is current at click time.
 */
package com.zentato.pelbelia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zentato.pelbelia.generated.callback.OnClickListener;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.sdk.vm.DouyinViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentDouyinBindingImpl extends FragmentDouyinBinding implements com.zentato.pelbelia.generated.callback.OnClickListener.Listener {

    /**
     * The toolbar layout is included inside the root view at index 0, and its binding is stored at
     * slot 21 of the 23-slot bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {21},
            new int[] {com.zentato.taotv.R.layout.layout_toolbar});
        // The avatar view has no binding expression, so it is located by its id and lands in slot
        // 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_avatar, 22);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each field holds the view found at the bindings-array slot named by its number; every one of
     * them receives an expression result or a click listener in executeBindings.
     */
    private final TextView mboundView1;
    private final LinearLayout mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final LinearLayout mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final TextView mboundView17;
    private final LinearLayout mboundView18;
    private final LinearLayout mboundView19;
    private final TextView mboundView2;
    private final LinearLayout mboundView20;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;
    private final ImageView mboundView5;
    private final ImageView mboundView6;
    private final ImageView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback60;
    /**
     * Created once in the constructor and never replaced; each wraps this binding together with a
     * fixed source id that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback63;

    /**
     * Walks the inflated view tree once through mapBindings to fill the 23-slot array, then hands
     * that array to the private constructor.
     */
    public FragmentDouyinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Seven local fields are declared to the base class, matching the ids 0 to 6 that
     * onFieldChange dispatches on. Slot 10 becomes containerLayout, slot 21 the toolbar binding
     * and slot 22 the avatar.
     */
    private FragmentDouyinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[10]
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[22]
            );
        this.containerLayout.setTag(null);
        // Registers the toolbar binding as a child of this one, so rebind requests from the
        // toolbar go through this binding.
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) clears the binding marker tag that the inflated layout placed on that
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so that later lookups of the binding from the root view
        // find it.
        setRootTag(root);
        // listeners
        mCallback60 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 6);
        mCallback58 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 1);
        mCallback64 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 7);
        mCallback62 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 3);
        mCallback59 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 2);
        mCallback65 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 4);
        mCallback63 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 5);
        // Sets the 0x100 bit, overwriting the all-ones initial flag value, so the first
        // executeBindings pass computes every value and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed because 0x100 alone is enough: every base mask
        // tested in executeBindings includes it. The toolbar is invalidated as well so that its
        // own bindings also recompute.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending when any local dirty bit is still set, or when the included toolbar
        // still has bindings of its own to run.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the view model, is accepted; any other id leaves the binding
        // untouched and returns false.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.sdk.vm.DouyinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.sdk.vm.DouyinViewModel ViewModel) {
        // The model is assigned before 0x80 is set, so the next pass reads the new model. Bit 0x80
        // appears in every mask that reads the model (0x180, 0x181, 0x193, 0x184, 0x1a0, 0x1c0),
        // so every model-derived value is recomputed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that property 9, the view model, has changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that LiveData observed by the toolbar follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to the dirty bit 1 << id: 0 is liveRunning (0x1), 1 authorized
        // (0x2), 2 firstModeColor (0x4), 3 the toolbar (0x8), 4 nickname (0x10), 5 canvasMode
        // (0x20) and 6 secondModeColor (0x40). Returning true requests a rebind; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAuthorized((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLandscapeTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeInclude((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
            case 4 :
                return onChangeViewModelAccountName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMOrientation((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelPortraitTextColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLive, int fieldId) {
        // Only a change reported with field id 0 marks the bit; any other field id is ignored and
        // returns false. Each handler below follows the same rule for its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAuthorized(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAuthorized, int fieldId) {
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
    private boolean onChangeInclude(com.zentato.pelbelia.databinding.LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMOrientation(androidx.databinding.ObservableInt ViewModelMOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPortraitTextColor(androidx.databinding.ObservableInt ViewModelPortraitTextColor, int fieldId) {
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
        // Flags are read and cleared in one locked step, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so a concurrent setViewModel cannot mix two models within a
        // single pass.
        DouyinViewModel viewModel = mViewModel;
        String accountText = null;
        int portraitTextColor;
        BindingCommand landscapeCommand;
        int authTextColor;
        int authorizedVisibility;
        Boolean isLiveValue;
        int optionVisibility;
        String liveStatusText;
        BindingCommand portraitCommand;
        String authText;
        ToolbarViewModel toolbarViewModel;
        int landscapeTextColor;
        Drawable landscapeBackground;
        int notLiveVisibility;
        Drawable portraitBackground;
        int liveStatusTextColor;
        Drawable authBackground;
        boolean isAuthorized;
        String liveButtonText;
        LiveData<Boolean> isLiveData;
        int unauthorizedVisibility;
        int liveVisibility;

        // 0x1f7 is every local bit except the toolbar's 0x8. A toolbar-only change therefore skips
        // this whole block and falls through to the defaults below.
        if ((dirtyFlags & 0x1f7L) != 0L) {
            // Live state is recomputed when the liveRunning LiveData (0x1), the view model (0x80)
            // or a full invalidation (0x100) is flagged.
            long liveFlags = dirtyFlags & 0x181L;
            if (liveFlags != 0L) {
                if (viewModel != null) {
                    isLiveData = viewModel.liveRunning;
                } else {
                    isLiveData = null;
                }
                // Points local field 0 at the current LiveData so its changes reach
                // onChangeViewModelIsLive; a null source only drops the previous observation.
                updateLiveDataRegistration(0, isLiveData);
                if (isLiveData != null) {
                    isLiveValue = isLiveData.getValue();
                } else {
                    isLiveValue = null;
                }
                // A null model, a null LiveData and a null value all count as not live.
                boolean isLive = ViewDataBinding.safeUnbox(isLiveValue);
                if (liveFlags != 0L) {
                    if (isLive) {
                        dirtyFlags |= 0x10401004400L;
                    } else {
                        dirtyFlags |= 0x8200802200L;
                    }
                }
                // Example: when isLive is true, mboundView8 shows douyin_liveing in RGB_5AB546,
                // mboundView6 and mboundView7 become VISIBLE, mboundView5 becomes GONE and
                // mboundView15 reads douyin_close_live. When isLive is false, each of these
                // choices is reversed.
                liveStatusText = isLive
                        ? mboundView8.getResources().getString(com.zentato.taotv.R.string.douyin_liveing)
                        : mboundView8.getResources().getString(com.zentato.taotv.R.string.douyin_waiting_live);
                liveVisibility = isLive ? View.VISIBLE : View.GONE;
                liveButtonText = isLive
                        ? mboundView15.getResources().getString(com.zentato.taotv.R.string.douyin_close_live)
                        : mboundView15.getResources().getString(com.zentato.taotv.R.string.douyin_start_live);
                notLiveVisibility = isLive ? View.GONE : View.VISIBLE;
                liveStatusTextColor = ViewDataBinding.getColorFromResource(mboundView8,
                        isLive ? com.zentato.taotv.R.color.RGB_5AB546 : com.zentato.taotv.R.color.color_999999);
            } else {
                // These zero and null defaults never reach a view, because the views they feed are
                // written only under the same 0x181 mask, which is clear in this branch.
                liveVisibility = 0;
                notLiveVisibility = 0;
                liveStatusTextColor = 0;
                liveStatusText = null;
                isLiveData = null;
                isLiveValue = null;
                liveButtonText = null;
            }
            // The toolbar model and the orientation commands change only with the model itself
            // (0x80) or with a full invalidation (0x100).
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                toolbarViewModel = viewModel.toolbarViewModel;
                landscapeCommand = viewModel.portraitCommand;
                portraitCommand = viewModel.landscapeCommand;
            } else {
                toolbarViewModel = null;
                landscapeCommand = null;
                portraitCommand = null;
            }
            // 0x193 covers every consumer of isAuthorized: the badge (0x182), the container
            // (0x183, which adds live bit 0x1) and the account text (0x192, which adds nickname
            // bit 0x10).
            if ((dirtyFlags & 0x193L) != 0L) {
                LiveData<Boolean> isAuthorizedData;
                if (viewModel != null) {
                    isAuthorizedData = viewModel.authorized;
                } else {
                    isAuthorizedData = null;
                }
                // Field 1 tracks the authorized LiveData. A missing model, LiveData or value
                // unboxes to false, which is treated as unauthorized.
                updateLiveDataRegistration(1, isAuthorizedData);
                isAuthorized = ViewDataBinding.safeUnbox(isAuthorizedData != null ? isAuthorizedData.getValue() : null);
                if ((dirtyFlags & 0x182L) != 0L) {
                    dirtyFlags |= isAuthorized ? 5436149760L : 2718074880L;
                }
                // Bit 0x1000000000L is set only when the user is authorized and the container
                // inputs (0x183) changed; it gates the later live-state read used for the
                // container's visibility.
                if ((dirtyFlags & 0x183L) != 0L) {
                    if (isAuthorized) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                // Bit 0x4000000000L is set only when the user is authorized and the account inputs
                // (0x192) changed; it gates reading the nickname LiveData, so an unauthorized
                // user's nickname is not read.
                if ((dirtyFlags & 0x192L) != 0L) {
                    if (isAuthorized) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x182L) != 0L) {
                    // Example: when authorized, mboundView2 gets bg_tag_authorized, RGB_4CAF50
                    // text and douyin_authorized, mboundView4 and mboundView14 are shown, and
                    // mboundView3 and mboundView9 are hidden. When unauthorized, each of these is
                    // reversed.
                    authBackground = isAuthorized
                            ? AppCompatResources.getDrawable(mboundView2.getContext(), com.zentato.taotv.R.drawable.bg_tag_authorized)
                            : AppCompatResources.getDrawable(mboundView2.getContext(), com.zentato.taotv.R.drawable.bg_tag_unauthorized);
                    authTextColor = ViewDataBinding.getColorFromResource(mboundView2,
                            isAuthorized ? com.zentato.taotv.R.color.RGB_4CAF50 : com.zentato.taotv.R.color.RGB_FF8282);
                    authorizedVisibility = isAuthorized ? View.VISIBLE : View.GONE;
                    authText = isAuthorized
                            ? mboundView2.getResources().getString(com.zentato.taotv.R.string.douyin_authorized)
                            : mboundView2.getResources().getString(com.zentato.taotv.R.string.douyin_unauthorized);
                    // optionVisibility is GONE on every pass that enters this branch, whatever the
                    // authorization state, so mboundView16, 17 and 18 are set to GONE.
                    optionVisibility = View.GONE;
                    unauthorizedVisibility = isAuthorized ? View.GONE : View.VISIBLE;
                } else {
                    // These defaults are never applied: the views they feed are written only under
                    // 0x182, which is clear when this branch runs.
                    authText = null;
                    authBackground = null;
                    unauthorizedVisibility = 0;
                    authTextColor = 0;
                    optionVisibility = 0;
                    authorizedVisibility = 0;
                }
            } else {
                authText = null;
                authBackground = null;
                authorizedVisibility = 0;
                isAuthorized = false;
                unauthorizedVisibility = 0;
                authTextColor = 0;
                optionVisibility = 0;
            }
            // Field 2 tracks firstModeColor. The int becomes mboundView12's text color, or 0
            // (fully transparent as an ARGB value) when the model or the field is null.
            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableInt landscapeTextColorField;
                if (viewModel != null) {
                    landscapeTextColorField = viewModel.firstModeColor;
                } else {
                    landscapeTextColorField = null;
                }
                updateRegistration(2, landscapeTextColorField);
                if (landscapeTextColorField != null) {
                    landscapeTextColor = landscapeTextColorField.get();
                } else {
                    landscapeTextColor = 0;
                }
            } else {
                landscapeTextColor = 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                ObservableInt orientationField;
                if (viewModel != null) {
                    orientationField = viewModel.canvasMode;
                } else {
                    orientationField = null;
                }
                // Field 5 tracks canvasMode. A null model or field reads as 0, which highlights
                // mboundView12.
                updateRegistration(5, orientationField);
                int orientation;
                if (orientationField != null) {
                    orientation = orientationField.get();
                } else {
                    orientation = 0;
                }
                // orientation 0 highlights the landscape option, 1 the portrait option
                boolean isLandscape = orientation == 0;
                boolean isPortrait = orientation == 1;
                if ((dirtyFlags & 0x1a0L) != 0L) {
                    dirtyFlags |= isLandscape ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x1a0L) != 0L) {
                    dirtyFlags |= isPortrait ? 268435456L : 134217728L;
                }
                // Any orientation other than 0 or 1, for example 2, leaves both options on
                // bg_stream_screen_ori_normal.
                landscapeBackground = isLandscape
                        ? AppCompatResources.getDrawable(mboundView12.getContext(), com.zentato.taotv.R.drawable.bg_stream_screen_ori_sel)
                        : AppCompatResources.getDrawable(mboundView12.getContext(), com.zentato.taotv.R.drawable.bg_stream_screen_ori_normal);
                portraitBackground = isPortrait
                        ? AppCompatResources.getDrawable(mboundView13.getContext(), com.zentato.taotv.R.drawable.bg_stream_screen_ori_sel)
                        : AppCompatResources.getDrawable(mboundView13.getContext(), com.zentato.taotv.R.drawable.bg_stream_screen_ori_normal);
            } else {
                landscapeBackground = null;
                portraitBackground = null;
            }
            // Field 6 tracks secondModeColor for mboundView13's text color, mirroring the
            // firstModeColor step above.
            if ((dirtyFlags & 0x1c0L) != 0L) {
                ObservableInt portraitTextColorField;
                if (viewModel != null) {
                    portraitTextColorField = viewModel.secondModeColor;
                } else {
                    portraitTextColorField = null;
                }
                updateRegistration(6, portraitTextColorField);
                if (portraitTextColorField != null) {
                    portraitTextColor = portraitTextColorField.get();
                } else {
                    portraitTextColor = 0;
                }
            } else {
                portraitTextColor = 0;
            }
        } else {
            // In this branch only the toolbar bit 0x8 can be set, so none of these defaults
            // reaches a view; only the toolbar's own pass runs.
            landscapeCommand = null;
            portraitCommand = null;
            authText = null;
            authBackground = null;
            portraitBackground = null;
            liveButtonText = null;
            landscapeBackground = null;
            toolbarViewModel = null;
            isLiveData = null;
            isLiveValue = null;
            liveStatusText = null;
            landscapeTextColor = 0;
            portraitTextColor = 0;
            authorizedVisibility = 0;
            optionVisibility = 0;
            unauthorizedVisibility = 0;
            authTextColor = 0;
            isAuthorized = false;
            liveStatusTextColor = 0;
            liveVisibility = 0;
            notLiveVisibility = 0;
        }
        boolean notLive;
        // This step runs only when the user is authorized and the container inputs changed. It
        // re-reads liveRunning, falls back to the value read earlier when there is no LiveData,
        // and repeats field 0's registration.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            if (viewModel != null) {
                isLiveData = viewModel.liveRunning;
            }
            updateLiveDataRegistration(0, isLiveData);
            boolean isLive = ViewDataBinding.safeUnbox(isLiveData != null ? isLiveData.getValue() : isLiveValue);
            if ((dirtyFlags & 0x181L) != 0L) {
                if (isLive) {
                    dirtyFlags |= 0x10401004400L;
                } else {
                    dirtyFlags |= 0x8200802200L;
                }
            }
            notLive = !isLive;
        } else {
            notLive = false;
        }
        String accountName;
        // When the nickname is read, field 4 is pointed at that LiveData, so later nickname
        // changes set bit 0x10 and feed mask 0x192.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            LiveData<String> accountNameData;
            if (viewModel != null) {
                accountNameData = viewModel.nickname;
            } else {
                accountNameData = null;
            }
            updateLiveDataRegistration(4, accountNameData);
            if (accountNameData != null) {
                accountName = accountNameData.getValue();
            } else {
                accountName = null;
            }
        } else {
            accountName = null;
        }
        // 0x183 combines live bit 0x1 and authorized bit 0x2 with the model and invalidation bits,
        // because the result depends on both states. Example: authorized with liveRunning true
        // gives notLive false, so containerLayout and mboundView11 become GONE.
        long containerFlags = dirtyFlags & 0x183L;
        int containerVisibility;
        if (containerFlags != 0L) {
            // the container is shown only while authorized and not live
            if (!isAuthorized) {
                notLive = false;
            }
            if (containerFlags != 0L) {
                dirtyFlags |= notLive ? 4194304L : 2097152L;
            }
            containerVisibility = notLive ? View.VISIBLE : View.GONE;
        } else {
            containerVisibility = 0;
        }
        // Example: when unauthorized, mboundView1 shows douyin_account_label instead of a
        // nickname. When authorized, it shows the nickname, or null text if the LiveData holds no
        // value.
        boolean accountChanged = (dirtyFlags & 0x192L) != 0L;
        if (accountChanged) {
            if (!isAuthorized) {
                accountName = mboundView1.getResources().getString(com.zentato.taotv.R.string.douyin_account_label);
            }
            accountText = accountName;
        }
        if ((dirtyFlags & 0x183L) != 0L) {
            this.containerLayout.setVisibility(containerVisibility);
            this.mboundView11.setVisibility(containerVisibility);
        }
        // The toolbar model and the two orientation click commands are pushed under the same 0x180
        // mask that read them, so a null model clears all three.
        if ((dirtyFlags & 0x180L) != 0L) {
            this.toolbarLayout.setToolbarViewModel(toolbarViewModel);
            ViewAdapter.onClickCommand(this.mboundView12, landscapeCommand, false);
            ViewAdapter.onClickCommand(this.mboundView13, portraitCommand, false);
        }
        if (accountChanged) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, accountText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, landscapeBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, portraitBackground);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.mboundView12.setTextColor(landscapeTextColor);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.mboundView13.setTextColor(portraitTextColor);
        }
        // The listeners are final, so they are attached only under the invalidation bit 0x100,
        // which is set by each call to invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView14.setOnClickListener(mCallback62);
            this.mboundView16.setOnClickListener(mCallback65);
            this.mboundView17.setOnClickListener(mCallback63);
            this.mboundView19.setOnClickListener(mCallback60);
            this.mboundView2.setOnClickListener(mCallback58);
            this.mboundView20.setOnClickListener(mCallback64);
            this.mboundView9.setOnClickListener(mCallback59);
        }
        // The badge and all authorization-dependent visibilities are applied together under 0x182:
        // the authorized bit plus the model and invalidation bits.
        if ((dirtyFlags & 0x182L) != 0) {
            this.mboundView14.setVisibility(authorizedVisibility);
            this.mboundView16.setVisibility(optionVisibility);
            this.mboundView17.setVisibility(optionVisibility);
            this.mboundView18.setVisibility(optionVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, authBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, authText);
            this.mboundView2.setTextColor(authTextColor);
            this.mboundView3.setVisibility(unauthorizedVisibility);
            this.mboundView4.setVisibility(authorizedVisibility);
            this.mboundView9.setVisibility(unauthorizedVisibility);
        }
        // Live-dependent texts, icons and colors are applied under 0x181, the same mask that
        // computed them above.
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, liveButtonText);
            this.mboundView5.setVisibility(notLiveVisibility);
            this.mboundView6.setVisibility(liveVisibility);
            this.mboundView7.setVisibility(liveVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, liveStatusText);
            this.mboundView8.setTextColor(liveStatusTextColor);
        }

        // Runs the included toolbar's pending bindings within this pass, after its view model has
        // been set above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map back to the listeners attached in executeBindings: 1 is mboundView2
        // (revokeCommand), 2 mboundView9 (loginCommand), 3 mboundView14 (startLiveCommand), 4
        // mboundView16 (keyboardConnectCommand), 5 mboundView17 (copyRtmpCommand), 6 mboundView19
        // (emptyCommand) and 7 mboundView20 (revokeCommand).
        switch(sourceId) {
            case 1: {
                // The model is read at click time, so a click with no model set, or with a null
                // command, does nothing; every case below follows this pattern.
                DouyinViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    BindingCommand command = viewModel.revokeCommand;
                    if (command != null) {
                        command.execute();
                    }
                }
                return;
            }
            case 2: {
                DouyinViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    BindingCommand command = viewModel.loginCommand;
                    if (command != null) {
                        command.execute();
                    }
                }
                return;
            }
            case 3: {
                DouyinViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    BindingCommand command = viewModel.startLiveCommand;
                    if (command != null) {
                        command.execute();
                    }
                }
                return;
            }
            case 4: {
                DouyinViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    BindingCommand command = viewModel.keyboardConnectCommand;
                    if (command != null) {
                        command.execute();
                    }
                }
                return;
            }
            case 5: {
                DouyinViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    BindingCommand command = viewModel.copyRtmpCommand;
                    if (command != null) {
                        command.execute();
                    }
                }
                return;
            }
            case 6: {
                DouyinViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    BindingCommand command = viewModel.emptyCommand;
                    if (command != null) {
                        command.execute();
                    }
                }
                return;
            }
            case 7: {
                DouyinViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    BindingCommand command = viewModel.revokeCommand;
                    if (command != null) {
                        command.execute();
                    }
                }
                return;
            }
            // Any other source id is ignored.
            default:
                return;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
