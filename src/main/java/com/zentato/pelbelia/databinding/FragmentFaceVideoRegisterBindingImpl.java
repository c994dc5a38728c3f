/*
 * Binds the face video register form to a FaceVideoRegisterViewModel in both directions. The view
 * model fields email, commitButtonText, name, errorShown and uploadTitle are observed through
 * slots 0, 1, 3, 4 and 5, and each change sets one dirty bit: 1, 2, 8, 16 and 32. Bit 4 marks the
 * toolbar include, bit 64 a new view model and bit 128 a full invalidation. executeBindings takes
 * and clears these bits and reapplies only the views whose mask contains a set bit, while two text
 * listeners copy what the user types back into the email and name fields. errorShown switches the
 * title and the input container between an error look and a normal look.
 */
package com.zentato.pelbelia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.FaceVideoRegisterViewModel;
import com.zentato.pelbelia.widget.RoundImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentFaceVideoRegisterBindingImpl extends FragmentFaceVideoRegisterBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray viewIdMap;

    private final LinearLayout rootLayout;
    /**
     * Shows uploadTitle; its color, background and visibility follow errorShown.
     */
    private final TextView tvTitle;
    private final RelativeLayout inputContainer;
    /**
     * Visible while errorShown is false and gone while it is true.
     */
    private final LinearLayout errorHintLayout;
    /**
     * Copies the email EditText's text into the view model's email field and does nothing while
     * the view model or that field is null. The write fires the field's slot 0 callback, so the
     * value comes back to the EditText on the next pass.
     */
    private InverseBindingListener emailChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etEmail);
            FaceVideoRegisterViewModel faceVideoRegisterViewModel = viewModel;
            if (faceVideoRegisterViewModel != null) {
                ObservableField<String> emailStr = faceVideoRegisterViewModel.email;
                if (emailStr != null) {
                    emailStr.set(textString);
                }
            }
        }
    };
    /**
     * Same as the email listener, but it reads etUserName and writes the name field.
     */
    private InverseBindingListener userNameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etUserName);
            FaceVideoRegisterViewModel faceVideoRegisterViewModel = viewModel;
            if (faceVideoRegisterViewModel != null) {
                ObservableField<String> userName = faceVideoRegisterViewModel.name;
                if (userName != null) {
                    userName.set(textString);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 128.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(
                0,
                new String[]{"layout_toolbar"},
                new int[]{7},
                new int[]{R.layout.layout_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_avatar, 8);
    }

    public FragmentFaceVideoRegisterBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private FragmentFaceVideoRegisterBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // 6 matches the six slots handled in onFieldChange. The casts follow the mapping: 6 is the
        // submit button, 5 the email field, 4 the user name field, 7 the toolbar include and 8 the
        // avatar.
        super(dataBindingComponent, root, 6, (TextView) objects[6], (EditText) objects[5], (EditText) objects[4], (LayoutToolbarBinding) objects[7], (RoundImageView) objects[8]);

        // The tags that let mapBindings find these views are cleared once the views are held.
        this.btnSubmit.setTag(null);
        this.etEmail.setTag(null);
        this.etUserName.setTag(null);
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) objects[1];
        this.tvTitle.setTag(null);
        this.inputContainer = (RelativeLayout) objects[2];
        this.inputContainer.setTag(null);
        this.errorHintLayout = (LinearLayout) objects[3];
        this.errorHintLayout.setTag(null);
        setRootTag(root);
        // Sets bit 128, so the first pass applies every value and attaches the text listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 lies in every mask executeBindings tests, and it is the only bit that attaches
            // the two text listeners.
            this.dirtyFlags = 128L;
        }
        // The include is invalidated as well, so its own views refresh on the same pass.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1, 3, 4 and 5 are the fields registered in executeBindings, and slot 2 is the
        // toolbar include; true reports that a rebind is needed, and unknown slots give false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserEmail((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelBtnText((ObservableField) object, fieldId);
            case 2:
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 3:
                return onChangeViewModelUserName((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelIsError((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelErrorMsg((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelUserEmail(ObservableField<String> observableField, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, counts; the other field handlers
        // below follow the same rule with their own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelBtnText(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelUserName(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelIsError(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewModelErrorMsg(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeInclude(LayoutToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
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
        // 9 is the same id that setViewModel passes to notifyPropertyChanged; other ids are
        // refused with false.
        if (9 != variableId) {
            return false;
        }
        setViewModel((FaceVideoRegisterViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(FaceVideoRegisterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in every group mask except the listener one, so a new view model refreshes
            // all text, commands and error styling.
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String emailText;
        String buttonText;
        ToolbarViewModel toolbarViewModel;
        BindingCommand bindingCommand;
        String userNameText;
        Drawable titleBg;
        Drawable inputBg;
        int color;
        int titleVisibility;
        String errorText;
        int hintVisibility = 0;
        synchronized (this) {
            // Taken and cleared under the lock the setters use, so a change made during this pass
            // is kept for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FaceVideoRegisterViewModel faceVideoRegisterViewModel = this.viewModel;
        // Only the parts whose dirty bits are set are re-read and re-applied.
        if ((flags & 251) != 0) {
            // Each group below runs when its own bit, 64 or 128 is set. For example, a name edit
            // sets only 8: 8 & 251 is nonzero and 8 & 200 rereads the name, but 8 & 193 is 0, so
            // the email group leaves emailText null and the email setText below is skipped, which
            // keeps the email's current text.
            if ((flags & 193) != 0) {
                ObservableField<String> emailStr = faceVideoRegisterViewModel != null ? faceVideoRegisterViewModel.email : null;
                // Registers slot 0 against the current view model's field so that later changes to
                // it cause a rebind; slots 1, 3, 4 and 5 repeat this pattern.
                updateRegistration(0, emailStr);
                if (emailStr != null) {
                    emailText = emailStr.get();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
            if ((flags & 194) != 0) {
                ObservableField<String> btnText = faceVideoRegisterViewModel != null ? faceVideoRegisterViewModel.commitButtonText : null;
                updateRegistration(1, btnText);
                if (btnText != null) {
                    buttonText = btnText.get();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            // The command and the toolbar model are plain fields, reread only when the view model
            // itself changes or on a full pass.
            if ((flags & 192) != 0) {
                if (faceVideoRegisterViewModel != null) {
                    toolbarViewModel = faceVideoRegisterViewModel.toolbarViewModel;
                    bindingCommand = faceVideoRegisterViewModel.commitCommand;
                } else {
                    bindingCommand = null;
                    toolbarViewModel = null;
                }
            } else {
                bindingCommand = null;
                toolbarViewModel = null;
            }
            if ((flags & 200) != 0) {
                ObservableField<String> userName = faceVideoRegisterViewModel != null ? faceVideoRegisterViewModel.name : null;
                updateRegistration(3, userName);
                if (userName != null) {
                    userNameText = userName.get();
                } else {
                    userNameText = null;
                }
            } else {
                userNameText = null;
            }
            if ((flags & 208) != 0) {
                ObservableField<Boolean> isError = faceVideoRegisterViewModel != null ? faceVideoRegisterViewModel.errorShown : null;
                updateRegistration(4, isError);
                // A null field or a null value unboxes to false, which gives the normal look.
                boolean error = ViewDataBinding.safeUnbox(isError != null ? isError.get() : null);
                if ((flags & 208) != 0) {
                    flags |= error ? 512 | 2048 | 8192 | 32768 | 131072 : 256 | 1024 | 4096 | 16384 | 65536;
                }
                inputBg = AppCompatResources.getDrawable(this.inputContainer.getContext(),
                        error ? R.drawable.face_video_img_stroke_error : R.drawable.face_video_img_stroke_normal);
                titleBg = AppCompatResources.getDrawable(this.tvTitle.getContext(),
                        error ? R.drawable.face_video_title_bg_error : R.drawable.face_video_title_bg_normal);
                // 0 and 8 are View.VISIBLE and View.GONE: the title shows only while errorShown is
                // true.
                if (error) {
                    titleVisibility = 0;
                } else {
                    titleVisibility = 8;
                }
                color = ViewDataBinding.getColorFromResource(this.tvTitle, error ? R.color.RGB_FFA000 : R.color.RGB_5AB546);
                // hintVisibility keeps its initial 0, so the hint stays visible unless error is
                // true, in which case it becomes gone.
                if (error) {
                    hintVisibility = 8;
                }
            } else {
                // These fallbacks are never applied, because the styling block below needs the
                // same 208 bits that would have run this group.
                titleVisibility = 0;
                color = 0;
                inputBg = null;
                titleBg = null;
            }
            if ((flags & 224) != 0) {
                // The title text comes from uploadTitle.
                ObservableField<String> errorMsg = faceVideoRegisterViewModel != null ? faceVideoRegisterViewModel.uploadTitle : null;
                updateRegistration(5, errorMsg);
                if (errorMsg != null) {
                    errorText = errorMsg.get();
                } else {
                    errorText = null;
                }
            } else {
                errorText = null;
            }
        } else {
            errorText = null;
            userNameText = null;
            buttonText = null;
            toolbarViewModel = null;
            bindingCommand = null;
            color = 0;
            emailText = null;
            inputBg = null;
            titleVisibility = 0;
            titleBg = null;
        }
        if ((flags & 194) != 0) {
            TextViewBindingAdapter.setText(this.btnSubmit, buttonText);
        }
        if ((192 & flags) != 0) {
            // Re-attaches the submit command and hands the toolbar its view model whenever the
            // view model changes or on a full pass.
            ViewAdapter.onClickCommand(this.btnSubmit, bindingCommand, false);
            this.toolbarLayout.setToolbarViewModel(toolbarViewModel);
        }
        if ((193 & flags) != 0) {
            TextViewBindingAdapter.setText(this.etEmail, emailText);
        }
        if ((128 & flags) != 0) {
            // The watchers are attached only when bit 128 is set, as on the first pass from the
            // constructor.
            TextViewBindingAdapter.setTextWatcher(this.etEmail, null, null, null, this.emailChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.etUserName, null, null, null, this.userNameChangeListener);
        }
        if ((200 & flags) != 0) {
            TextViewBindingAdapter.setText(this.etUserName, userNameText);
        }
        if ((flags & 224) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, errorText);
        }
        // All five settings driven by errorShown are applied together, under the same bits that
        // computed them.
        if ((208 & flags) != 0) {
            this.tvTitle.setTextColor(color);
            ViewBindingAdapter.setBackground(this.tvTitle, titleBg);
            this.tvTitle.setVisibility(titleVisibility);
            ViewBindingAdapter.setBackground(this.inputContainer, inputBg);
            this.errorHintLayout.setVisibility(hintVisibility);
        }
        // Runs the toolbar include's pending bindings after its view model has been set above.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }
}
