/*
 * Declares the view references and the view model slot for the face video register layout, plus
 * static helpers that inflate or bind that layout. Each helper without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component. That twin then calls
 * ViewDataBinding with R.layout.fragment_face_video_register and casts the result. setViewModel is
 * left to the subclass, which stores the model and schedules the rebind.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.FaceVideoRegisterViewModel;
import com.zentato.pelbelia.widget.RoundImageView;

public abstract class FragmentFaceVideoRegisterBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etUserName;
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    @NonNull
    public final RoundImageView ivAvatar;
    protected FaceVideoRegisterViewModel viewModel;

    /**
     * i is passed through to ViewDataBinding unchanged, and the subclass passes 6, its count of
     * observed slots. The last view is stored as ivAvatar.
     */
    protected FragmentFaceVideoRegisterBinding(Object obj, View root, int i, TextView btnSubmit, EditText etEmail, EditText etUserName, LayoutToolbarBinding toolbarLayout, RoundImageView root2) {
        super(obj, root, i);
        this.btnSubmit = btnSubmit;
        this.etEmail = etEmail;
        this.etUserName = etUserName;
        this.toolbarLayout = toolbarLayout;
        this.ivAvatar = root2;
    }

    @NonNull
    public static FragmentFaceVideoRegisterBinding bind(@NonNull View root) {
        // Uses the default component from DataBindingUtil; it may be null when none has been set.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFaceVideoRegisterBinding bind(@NonNull View root, @Nullable Object obj) {
        // Binds views that are already inflated; the cast holds only for a root that comes from
        // fragment_face_video_register.
        return (FragmentFaceVideoRegisterBinding) ViewDataBinding.bind(obj, root, R.layout.fragment_face_video_register);
    }

    @NonNull
    public static FragmentFaceVideoRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean container) {
        return inflate(inflater, parent, container, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFaceVideoRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean container, @Nullable Object obj) {
        // container is the attach-to-parent flag, passed straight to inflateInternal.
        return (FragmentFaceVideoRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_video_register, parent, container, obj);
    }

    @NonNull
    public static FragmentFaceVideoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFaceVideoRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (FragmentFaceVideoRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_video_register, null, false, obj);
    }

    @Nullable
    public FaceVideoRegisterViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable FaceVideoRegisterViewModel faceVideoRegisterViewModel);
}
