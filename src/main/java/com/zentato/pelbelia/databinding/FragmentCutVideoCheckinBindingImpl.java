/*
 * Binds a check-in screen's views to a CutVideoCheckInViewModel and to an included toolbar layout.
 * Calls to setViewModel or invalidateAll set bits in the shared mAll dirty mask and request a
 * rebind. The observable fields and LiveData registered during executeBindings set their own bit
 * through onFieldChange whenever they change. executeBindings copies and clears mAll under the
 * object's lock, then reads only the view-model members whose bits are dirty. From them it derives
 * texts, colors, drawables, visibilities and click commands, writes only the views those bits
 * gate, and finally runs the toolbar's pending bindings. A null view model yields null texts and
 * commands and false flags.
 */
package com.zentato.pelbelia.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zentato.pelbelia.ui.adapter.ImageViewBindingAdapter;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoCheckInViewModel;
import com.zentato.pelbelia.widget.RoundImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentCutVideoCheckinBindingImpl extends FragmentCutVideoCheckinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings fills the 14 slots only from the layout's binding tags and the toolbar
     * include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Views at binding slots 0, 1, 12, 2, 5, 6, 8 and 9 that have no public field on the base
     * class; the numeric suffix is the slot index.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // observable fields
    private static final int LAYOUT_0 = 0;
    /**
     * Local observable ids, used by updateRegistration and updateLiveDataRegistration and switched
     * on in onFieldChange. Starting from LAYOUT_0, id N owns dirty bit 1<<N, so LAYOUT_5
     * (faceSelected) is 0x20 and LAYOUT_7 (isRecording) is 0x80.
     */
    private static final int LAYOUT_1 = 1;
    private static final int LAYOUT_2 = 2;
    private static final int LAYOUT_3 = 3;
    private static final int LAYOUT_4 = 4;
    private static final int LAYOUT_5 = 5;
    private static final int LAYOUT_6 = 6;
    private static final int LAYOUT_7 = 7;

    static {
        // Sized 14 to match the bindings array. Index 0 is the root LinearLayout that holds the
        // toolbar include, and 13 is the slot where the include's binding is stored.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
                , new String[] {"layout_toolbar"}
                , new int[] {13}
                , new int[] {com.zentato.taotv.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // dirty flags
    private long mAll = -1L;


    /**
     * mapBindings walks the inflated tree and returns the 14 tagged views and the toolbar include
     * binding, indexed by slot; the private constructor then casts them.
     */
    public FragmentCutVideoCheckinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCutVideoCheckinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable ids (LAYOUT_0 to LAYOUT_7). Each slot cast must
        // match the view type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 8
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (LayoutToolbarBinding) bindings[13]
                , (RoundImageView) bindings[3]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[4]
                );
        // Each setTag(null) clears the tag by which mapBindings located that view in the layout.
        this.timeText.setTag(null);
        this.pointsText.setTag(null);
        // Links the toolbar include to this binding as its containing binding.
        setContainedBinding(this.toolbar);
        this.avatarImage.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.iconImage.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 512 (0x200) is the invalidate-all bit. Every view-model mask tested in
                // executeBindings (0x3bf, 0x301, 0x322, 0x380 and so on) includes it, so the next
                // pass recomputes and writes every view. It is assigned rather than ORed, because
                // this bit already covers all the others.
                mAll = 512L;
        }
        // The toolbar include keeps its own dirty flags, so it has to be invalidated separately;
        // its bindings then run at the end of executeBindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit, or if the included toolbar still has
        // changes it has not applied.
        synchronized(this) {
            if (mAll != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the bindable id of the viewModel variable, the same id that setViewModel announces.
        // Any other id is left unset and returns false, which tells the caller the variable does
        // not belong to this layout.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoCheckInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoCheckInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 marks the view-model reference itself as changed. Every view-model mask
            // includes this bit, so the next pass re-reads all members from the new object and
            // moves each registration off the old object's observables.
            mAll |= 256L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData registrations observe only once a lifecycle owner is set, and forwarding the
        // owner gives the included toolbar binding the same one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change, and the local id picks the handler
        // that sets that observable's dirty bit. A true result makes the framework schedule a
        // rebind; an unknown id returns false.
        switch (localFieldId) {
            case LAYOUT_0 :
                return onChangeViewModelTimeDurationLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case LAYOUT_1 :
                return onChangeViewModelStatusField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case LAYOUT_2 :
                return onChangeViewModelIsCliping((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case LAYOUT_3 :
                return onChangeViewModelTotalRecordTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case LAYOUT_4 :
                return onChangeViewModelFaceAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case LAYOUT_5 :
                return onChangeViewModelHasSelectedFace((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case LAYOUT_6 :
                return onChangeInclude((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
            case LAYOUT_7 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeDurationLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeDurationLiveData, int fieldId) {
        // fieldId 0 is the whole-object change that these registrations report, and any
        // property-specific id is ignored. This handler owns bit 0x1 (local id 0), and the
        // handlers below own 0x2 through 0x80 in the same order.
        if (fieldId == 0) {
            synchronized(this) {
                    mAll |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStatusField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mAll |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCliping(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCliping, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mAll |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalRecordTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalRecordTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mAll |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFaceAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelFaceAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mAll |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSelectedFace(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasSelectedFace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mAll |= 32L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.zentato.pelbelia.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Bit 0x40 falls outside the 0x3bf mask. A change reported for the toolbar include alone
        // therefore skips every update of this binding's own views in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mAll |= 64L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStatus, int fieldId) {
        // Bit 0x80 feeds only the duration text color (mask 0x380). The button and status texts
        // follow recordingState (bit 0x2), not this LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mAll |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset share the lock the change handlers use. A change that arrives
        // mid-pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mAll;
            mAll = 0;
        }
        // Read once into a local, so the whole pass works from one view-model reference.
        CutVideoCheckInViewModel viewModel = mViewModel;
        Drawable viewModelStatusFieldStrokeDrawable;
        BindingCommand viewModelPointsCommand;
        BindingCommand viewModelRouteCommand;
        BindingCommand viewModelClipSettingsCommand;
        boolean viewModelStatusFieldGetValue;
        boolean viewModelHasSelectedFaceGetValue;
        BindingCommand viewModelClearFaceCommand;
        ToolbarViewModel viewModelToolbarViewModel;
        Drawable viewModelStatusFieldButtonDrawable;
        String viewModelFaceAvatarGetValue;
        String viewModelTotalRecordTimeGetValue;
        BindingCommand viewModelFaceCommand;
        int timeDurationTextColor;
        String viewModelTimeDurationLiveDataGetValue;
        int viewModelIsClipingVisibility;
        int viewModelHasSelectedFaceVisibility;

        // 0x3bf covers every view-model bit (0x1 to 0x20, 0x80, 0x100 and 0x200) except the
        // toolbar bit 0x40. When none of them is dirty, the else branch sets defaults that no
        // later block applies.
        if ((dirtyFlags & 0x3bfL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<String> viewModelTimeDurationLiveData;
                if (viewModel != null) {
                    viewModelTimeDurationLiveData = viewModel.recordDuration;
                } else {
                    viewModelTimeDurationLiveData = null;
                }
                // With no view model this registers null, which removes any earlier observer for
                // local id 0, so a previous view model's LiveData stops driving this binding.
                updateLiveDataRegistration(0, viewModelTimeDurationLiveData);
                if (viewModelTimeDurationLiveData != null) {
                    viewModelTimeDurationLiveDataGetValue = viewModelTimeDurationLiveData.getValue();
                } else {
                    viewModelTimeDurationLiveDataGetValue = null;
                }
            } else {
                viewModelTimeDurationLiveDataGetValue = null;
            }
            // Commands and the toolbar view model are plain references, not observables. They are
            // re-read only when the view model changes or everything is invalidated (0x300).
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                viewModelClipSettingsCommand = viewModel.clipSettingsCommand;
                viewModelToolbarViewModel = viewModel.self;
                viewModelRouteCommand = viewModel.routeCommand;
                viewModelFaceCommand = viewModel.faceCommand;
                viewModelClearFaceCommand = viewModel.clearFaceCommand;
                viewModelPointsCommand = viewModel.myVideoCommand;
            } else {
                viewModelClipSettingsCommand = null;
                viewModelToolbarViewModel = null;
                viewModelRouteCommand = null;
                viewModelFaceCommand = null;
                viewModelClearFaceCommand = null;
                viewModelPointsCommand = null;
            }
            // recordingState (bit 0x2) and faceSelected (bit 0x20) are read together because both
            // decide the button text, status text, colors, button command and clear-icon
            // visibility.
            if ((dirtyFlags & 0x322L) != 0) {
                ObservableField<Boolean> viewModelStatusField;
                ObservableField<Boolean> viewModelHasSelectedFace;
                if (viewModel != null) {
                    viewModelStatusField = viewModel.recordingState;
                    viewModelHasSelectedFace = viewModel.faceSelected;
                } else {
                    viewModelStatusField = null;
                    viewModelHasSelectedFace = null;
                }
                updateRegistration(1, viewModelStatusField);
                updateRegistration(5, viewModelHasSelectedFace);
                Boolean viewModelStatusFieldBoxed = viewModelStatusField != null ? viewModelStatusField.get() : null;
                Boolean viewModelHasSelectedFaceBoxed = viewModelHasSelectedFace != null ? viewModelHasSelectedFace.get() : null;
                // safeUnbox turns a null Boolean, from a null field or a missing view model, into
                // false. An unset field therefore behaves as not recording and no face selected.
                viewModelStatusFieldGetValue = ViewDataBinding.safeUnbox(viewModelStatusFieldBoxed);
                viewModelHasSelectedFaceGetValue = ViewDataBinding.safeUnbox(viewModelHasSelectedFaceBoxed);
                if ((dirtyFlags & 0x302L) != 0) {
                    dirtyFlags |= viewModelStatusFieldGetValue ? 0x808000L : 0x404000L;
                }
                if ((dirtyFlags & 0x322L) != 0) {
                    // Bits above 0x200 are never stored in mAll; they are scratch flags, set
                    // during this pass, that record which branch each derived value takes. When
                    // not recording, 0x5011040000 sets 0x4000000000 (button text by face),
                    // 0x1000000000 (status text by face), 0x10000000 (status background),
                    // 0x1000000 (green status text) and 0x40000 (command by face). When recording,
                    // 0xA022080000 includes 0x80000, which makes the toggle-record command be
                    // fetched.
                    dirtyFlags |= viewModelStatusFieldGetValue ? 0xA022080000L : 0x5011040000L;
                }
                if ((dirtyFlags & 0x4000000000L) != 0) {
                    dirtyFlags |= viewModelHasSelectedFaceGetValue ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    dirtyFlags |= viewModelHasSelectedFaceGetValue ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x1000000L) != 0) {
                    dirtyFlags |= viewModelHasSelectedFaceGetValue ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x10000000L) != 0) {
                    dirtyFlags |= viewModelHasSelectedFaceGetValue ? 0x8000000L : 0x4000000L;
                }
                // 0x40000 is present only when not recording. The face flag then picks
                // 0x200000000, which fetches toggleRecordCommand further down, or 0x100000000,
                // which fetches faceCommand.
                if ((dirtyFlags & 0x40000L) != 0) {
                    if (viewModelHasSelectedFaceGetValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // 0x800000000 is set only when a face is selected. Only then is the clear icon's
                // visibility computed from the recording state.
                if ((dirtyFlags & 0x322L) != 0) {
                    if (viewModelHasSelectedFaceGetValue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x1000000000L) != 0) {
                    dirtyFlags |= viewModelHasSelectedFaceGetValue ? 0x80000000000L : 0x40000000000L;
                }
                // Recording swaps the frame drawable on mboundView2 (pink or normal stroke) and
                // the timeText background (red or plain button). These depend only on bit 0x2 and
                // the view-model bits.
                if ((dirtyFlags & 0x302L) != 0) {
                    Context strokeContext;
                    int strokeDrawableId;
                    if (viewModelStatusFieldGetValue) {
                        strokeContext = mboundView2.getContext();
                        strokeDrawableId = com.zentato.taotv.R.drawable.face_video_img_stroke_pink;
                    } else {
                        strokeContext = mboundView2.getContext();
                        strokeDrawableId = com.zentato.taotv.R.drawable.face_video_img_stroke_normal;
                    }
                    viewModelStatusFieldStrokeDrawable = AppCompatResources.getDrawable(strokeContext, strokeDrawableId);
                    viewModelStatusFieldButtonDrawable = viewModelStatusFieldGetValue
                            ? AppCompatResources.getDrawable(timeText.getContext(),
                            com.zentato.taotv.R.drawable.bg_login_button_red)
                            : AppCompatResources.getDrawable(timeText.getContext(),
                            com.zentato.taotv.R.drawable.bg_login_button);
                } else {
                    viewModelStatusFieldButtonDrawable = null;
                    viewModelStatusFieldStrokeDrawable = null;
                }
                // Hides the panel in contentLayout only when no face is selected. Otherwise it stays
                // VISIBLE.
                if ((dirtyFlags & 0x320L) != 0 && !viewModelHasSelectedFaceGetValue) {
                    viewModelHasSelectedFaceVisibility = View.GONE;
                } else {
                    viewModelHasSelectedFaceVisibility = View.VISIBLE;
                }
            } else {
                viewModelStatusFieldButtonDrawable = null;
                viewModelStatusFieldGetValue = false;
                viewModelHasSelectedFaceGetValue = false;
                viewModelStatusFieldStrokeDrawable = null;
                viewModelHasSelectedFaceVisibility = View.VISIBLE;
            }
            // A null field counts as false here, so mboundView12 is VISIBLE only while
            // faceListBusy holds true and is GONE otherwise.
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<Boolean> viewModelIsCliping;
                if (viewModel != null) {
                    viewModelIsCliping = viewModel.faceListBusy;
                } else {
                    viewModelIsCliping = null;
                }
                updateRegistration(2, viewModelIsCliping);
                boolean viewModelIsClipingGetValue = ViewDataBinding.safeUnbox(viewModelIsCliping != null ? viewModelIsCliping.get() : null);
                viewModelIsClipingVisibility = viewModelIsClipingGetValue ? View.VISIBLE : View.GONE;
                dirtyFlags |= viewModelIsClipingGetValue ? 0x80000000L : 0x40000000L;
            } else {
                viewModelIsClipingVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> viewModelTotalRecordTime;
                if (viewModel != null) {
                    viewModelTotalRecordTime = viewModel.totalRecordTime;
                } else {
                    viewModelTotalRecordTime = null;
                }
                updateRegistration(3, viewModelTotalRecordTime);
                if (viewModelTotalRecordTime != null) {
                    viewModelTotalRecordTimeGetValue = viewModelTotalRecordTime.get();
                } else {
                    viewModelTotalRecordTimeGetValue = null;
                }
            } else {
                viewModelTotalRecordTimeGetValue = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> viewModelFaceAvatar;
                if (viewModel != null) {
                    viewModelFaceAvatar = viewModel.faceAvatar;
                } else {
                    viewModelFaceAvatar = null;
                }
                updateRegistration(4, viewModelFaceAvatar);
                if (viewModelFaceAvatar != null) {
                    viewModelFaceAvatarGetValue = viewModelFaceAvatar.get();
                } else {
                    viewModelFaceAvatarGetValue = null;
                }
            } else {
                viewModelFaceAvatarGetValue = null;
            }
            // isRecording sets only the text color of mboundView8; that view's text comes from
            // recordDuration (bit 0x1).
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<Boolean> viewModelStatus;
                if (viewModel != null) {
                    viewModelStatus = viewModel.isRecording;
                } else {
                    viewModelStatus = null;
                }
                updateLiveDataRegistration(7, viewModelStatus);
                boolean viewModelStatusGetValue = ViewDataBinding.safeUnbox(viewModelStatus != null ? viewModelStatus.getValue() : null);
                dirtyFlags |= viewModelStatusGetValue ? 0x2000L : 0x1000L;
                // read viewModel.isRecording.getValue() ? @color/RGB_0D1618 : @color/color_999999
                if (viewModelStatusGetValue) {
                    timeDurationTextColor = ViewDataBinding.getColorFromResource(mboundView8, com.zentato.taotv.R.color.RGB_0D1618);
                } else {
                    timeDurationTextColor = ViewDataBinding.getColorFromResource(mboundView8, com.zentato.taotv.R.color.color_999999);
                }
            } else {
                // This 0 is never applied, because the setter for mboundView8's text color is
                // gated by the same 0x380 mask.
                timeDurationTextColor = 0;
            }
        } else {
            // Only the toolbar bit, or nothing, is dirty. These defaults just give every local a
            // value, and every setter below is gated by a mask that stays clear in this case.
            viewModelHasSelectedFaceVisibility = View.VISIBLE;
            viewModelIsClipingVisibility = View.VISIBLE;
            viewModelFaceAvatarGetValue = null;
            timeDurationTextColor = 0;
            viewModelTotalRecordTimeGetValue = null;
            viewModelStatusFieldButtonDrawable = null;
            viewModelClipSettingsCommand = null;
            viewModelTimeDurationLiveDataGetValue = null;
            viewModelToolbarViewModel = null;
            viewModelRouteCommand = null;
            viewModelFaceCommand = null;
            viewModelClearFaceCommand = null;
            viewModelPointsCommand = null;
            viewModelStatusFieldStrokeDrawable = null;
            viewModelStatusFieldGetValue = false;
            viewModelHasSelectedFaceGetValue = false;
        }

        String buttonText;
        // Worked case for timeText, not recording: with a face the text is
        // cut_video_start_checkin_btn, without one cut_video_upload_photo_btn. Recording replaces
        // both with cut_video_end_checkin_btn in the 0x322 block below.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (viewModelHasSelectedFaceGetValue) {
                buttonText = timeText.getResources().getString(com.zentato.taotv.R.string.cut_video_start_checkin_btn);
            } else {
                buttonText = timeText.getResources().getString(com.zentato.taotv.R.string.cut_video_upload_photo_btn);
            }
        } else {
            buttonText = null;
        }
        // the clear button is shown only with a selected face and while not recording
        boolean clearFaceVisible;
        if ((dirtyFlags & 0x800000000L) != 0) {
            clearFaceVisible = !viewModelStatusFieldGetValue;
        } else {
            clearFaceVisible = false;
        }
        int statusTextColor;
        // The green color is the not-recording value; the 0x322 block below replaces it with
        // color_FE2C55 while recording.
        if ((dirtyFlags & 0x1000000L) != 0) {
            statusTextColor = ViewDataBinding.getColorFromResource(mboundView1, com.zentato.taotv.R.color.RGB_5AB546);
        } else {
            statusTextColor = 0;
        }
        int statusBackgroundColor;
        // Both branches pick color_EFF8ED, so face selection leaves the status background
        // unchanged; only recording replaces it with color_FFEAEE below.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (viewModelHasSelectedFaceGetValue) {
                statusBackgroundColor = ViewDataBinding.getColorFromResource(mboundView1, com.zentato.taotv.R.color.color_EFF8ED);
            } else {
                statusBackgroundColor = ViewDataBinding.getColorFromResource(mboundView1, com.zentato.taotv.R.color.color_EFF8ED);
            }
        } else {
            statusBackgroundColor = 0;
        }
        String statusText;
        // When not recording, the status text is cut_video_start_checkin with a face and
        // cut_video_upload_face without one; recording overrides it with cut_video_recording
        // below.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            if (viewModelHasSelectedFaceGetValue) {
                statusText = mboundView1.getResources().getString(com.zentato.taotv.R.string.cut_video_start_checkin);
            } else {
                statusText = mboundView1.getResources().getString(com.zentato.taotv.R.string.cut_video_upload_face);
            }
        } else {
            statusText = null;
        }
        BindingCommand viewModelToggleRecordCommand;
        // 0x80000 (recording) or 0x200000000 (not recording, face selected) fetches
        // toggleRecordCommand. 0x100000000 (neither) re-fetches faceCommand, because when only
        // field bits are dirty, the 0x300 read above left it null.
        if ((dirtyFlags & 0x300080000L) != 0) {
            if ((dirtyFlags & 0x200080000L) != 0 && viewModel != null) {
                viewModelToggleRecordCommand = viewModel.toggleRecordCommand;
            } else {
                viewModelToggleRecordCommand = null;
            }
            if ((dirtyFlags & 0x100000000L) != 0 && viewModel != null) {
                viewModelFaceCommand = viewModel.faceCommand;
            }
        } else {
            viewModelToggleRecordCommand = null;
        }
        int clearFaceVisibility;
        // The recording overrides must run after the not-recording values chosen above. Example:
        // recording with a face gives color_FE2C55 text on color_FFEAEE, status
        // cut_video_recording, button cut_video_end_checkin_btn, and a GONE clear icon.
        if ((dirtyFlags & 0x322L) != 0) {
            if (viewModelStatusFieldGetValue) {
                statusTextColor = ViewDataBinding.getColorFromResource(mboundView1, com.zentato.taotv.R.color.color_FE2C55);
            }
            if (viewModelStatusFieldGetValue) {
                statusBackgroundColor = ViewDataBinding.getColorFromResource(mboundView1, com.zentato.taotv.R.color.color_FFEAEE);
            }
            if (!viewModelHasSelectedFaceGetValue) {
                clearFaceVisible = false;
            }
            if (viewModelStatusFieldGetValue) {
                statusText = mboundView1.getResources().getString(com.zentato.taotv.R.string.cut_video_recording);
            }
            if (viewModelStatusFieldGetValue) {
                buttonText = timeText.getResources().getString(com.zentato.taotv.R.string.cut_video_end_checkin_btn);
            }
            dirtyFlags |= clearFaceVisible ? 0x20000000000L : 0x10000000000L;
            clearFaceVisibility = clearFaceVisible ? View.VISIBLE : View.GONE;
        } else {
            statusTextColor = 0;
            statusText = null;
            // Never applied, because iconImage's visibility is set only under 0x322.
            clearFaceVisibility = 0;
            buttonText = null;
            statusBackgroundColor = 0;
        }
        // Only set when not recording: a selected face gives toggleRecordCommand, no face gives
        // faceCommand. While recording it is null, and the next step uses toggleRecordCommand
        // directly.
        BindingCommand hasSelectedFaceCommand = (dirtyFlags & 0x40000L) != 0
                ? (viewModelHasSelectedFaceGetValue ? viewModelToggleRecordCommand : viewModelFaceCommand) : null;
        BindingCommand buttonCommand;
        if ((dirtyFlags & 0x322L) != 0) {
            buttonCommand = viewModelStatusFieldGetValue ? viewModelToggleRecordCommand : hasSelectedFaceCommand;
        } else {
            buttonCommand = null;
        }
        // The drawables are applied only under 0x302, so a faceSelected change alone does not
        // reload them.
        if ((dirtyFlags & 0x302L) != 0) {
            ViewBindingAdapter.setBackground(this.timeText, viewModelStatusFieldButtonDrawable);
            ViewBindingAdapter.setBackground(this.mboundView2, viewModelStatusFieldStrokeDrawable);
        }
        // Every value that depends on both recordingState and faceSelected is written here in one
        // place, including timeText's click command.
        if ((dirtyFlags & 0x322L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, buttonText);
            ViewAdapter.onClickCommand(this.timeText, buttonCommand, false);
            TextViewBindingAdapter.setText(this.mboundView1, statusText);
            this.mboundView1.setTextColor(statusTextColor);
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(statusBackgroundColor));
            this.iconImage.setVisibility(clearFaceVisibility);
        }
        // Click targets and the toolbar view model change only with the view-model reference. Here
        // mboundView2 runs faceCommand, mboundView5 routeCommand, mboundView6 clipSettingsCommand
        // and iconImage clearFaceCommand.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewAdapter.onClickCommand(this.pointsText, viewModelPointsCommand, false);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelFaceCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelRouteCommand, false);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelClipSettingsCommand, false);
            ViewAdapter.onClickCommand(this.iconImage, viewModelClearFaceCommand, false);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // A null URI, from no view model or no avatar, is passed through together with the
            // take_photo mipmap; ImageViewBindingAdapter decides what is then shown.
            ImageViewBindingAdapter.setImageUris(this.avatarImage, viewModelFaceAvatarGetValue, com.zentato.taotv.R.mipmap.take_photo);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.contentLayout.setVisibility(viewModelHasSelectedFaceVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.mboundView12.setVisibility(viewModelIsClipingVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelTimeDurationLiveDataGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.mboundView8.setTextColor(timeDurationTextColor);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelTotalRecordTimeGetValue);
        }
        // Runs the toolbar's own pending bindings after this binding's views, so the toolbar view
        // model set under 0x300 is applied in the same pass.
        executeBindingsOn(toolbar);
    }
}
