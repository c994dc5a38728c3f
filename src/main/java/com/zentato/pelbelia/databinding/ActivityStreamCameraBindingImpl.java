/*
 * Wires the stream camera screen's views to their base-class fields without any binding
 * expressions. Every view is found by id through sSl, and only the root keeps a tag. No observable
 * fields are registered, so onFieldChange never asks for a rebind. executeBindings only clears the
 * dirty mask.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.vm.StreamCameraViewModel;

public class ActivityStreamCameraBindingImpl extends ActivityStreamCameraBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sSl = new android.util.SparseIntArray();
    static {
        // Each id maps to the slot the constructor reads. Slot 0 is the root view, and slots 1 to
        // 9 are the views below.
        sSl.put(R.id.pusher_tx_cloud_view, 1);
        sSl.put(R.id.rl_title, 2);
        sSl.put(R.id.iv_close_live, 3);
        sSl.put(R.id.tao_live, 4);
        sSl.put(R.id.ib_camera_trans, 5);
        sSl.put(R.id.ib_microphone, 6);
        sSl.put(R.id.ib_mirror, 7);
        sSl.put(R.id.ll_bottom_menu, 8);
        sSl.put(R.id.btn_startLive, 9);
    }

    private long mDirtyFlags = -1L;

    public ActivityStreamCameraBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots: the root plus the nine ids in sSl.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sSl));
    }
    private ActivityStreamCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here observes view-model values.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit. No code here reads it, but it keeps hasPendingBindings
            // true until the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 9 is the variable id of viewModel
        if (9 == variableId) {
            setViewModel((StreamCameraViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Only stores the model. No dirty bit is set and no rebind is requested, so no view changes
     * when it is called.
     */
    @Override
    public void setViewModel(@Nullable StreamCameraViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no values to apply; it just clears the mask so hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
