/*
 * Declares the stream camera screen's binding base. It exposes each view of activity_stream_camera
 * as a final field and holds the StreamCameraViewModel for subclasses to set. The static inflate
 * and bind methods pass the layout id and a layout inflater or view to ViewDataBinding. The
 * shorter overloads fill in the default binding component, and the subclass supplies setViewModel
 * and the view lookup.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.vm.StreamCameraViewModel;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivityStreamCameraBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton startLiveButton;
    @NonNull
    public final ImageButton cameraTransButton;
    @NonNull
    public final ImageButton microphoneButton;
    @NonNull
    public final ImageButton mirrorButton;
    @NonNull
    public final ImageView closeLiveImage;
    @NonNull
    public final LinearLayout llBottomMenu;
    @NonNull
    public final TXCloudVideoView pusherView;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout taoLive;
    /**
     * Null until a subclass's setViewModel stores a value. getViewModel returns whatever is held.
     */
    protected StreamCameraViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding. Each view argument is stored in the field
     * listed in the same position.
     */
    protected ActivityStreamCameraBinding(Object _bindingComponent, View _root, int localFieldCount
        , ImageButton btnStartLive, ImageButton ibCameraTrans, ImageButton ibMicrophone
        , ImageButton ibMirror, ImageView ivCloseLive, LinearLayout llBottomMenu
        , TXCloudVideoView pusherTxCloudView, RelativeLayout rlTitle, RelativeLayout rootLayout
        , LinearLayout taoLive
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.startLiveButton = btnStartLive;
        this.cameraTransButton = ibCameraTrans;
        this.microphoneButton = ibMicrophone;
        this.mirrorButton = ibMirror;
        this.closeLiveImage = ivCloseLive;
        this.llBottomMenu = llBottomMenu;
        this.pusherView = pusherTxCloudView;
        this.rlTitle = rlTitle;
        this.rootLayout = rootLayout;
        this.taoLive = taoLive;
    }

    public abstract void setViewModel(@Nullable StreamCameraViewModel viewModel);

    @Nullable
    public StreamCameraViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with the default binding component. attachToRoot decides whether the new views are
     * added to root.
     */
    @NonNull
    public static ActivityStreamCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, not attached, and with the default binding component.
     */
    @NonNull
    public static ActivityStreamCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view using the default binding component.
     */
    @NonNull
    public static ActivityStreamCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityStreamCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_stream_camera and returns its binding, which is cast
        // to this type.
        return (ActivityStreamCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_stream_camera, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityStreamCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Like the four-argument overload, with no parent and not attached.
        return (ActivityStreamCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_stream_camera, null, false, bindingComponent);
    }
    @Deprecated
    @Nullable
    @SuppressWarnings("unchecked")
    public static ActivityStreamCameraBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view of activity_stream_camera. The result is
        // marked nullable.
        return (ActivityStreamCameraBinding)bind(bindingComponent, view, R.layout.activity_stream_camera);
    }
}
