/*
 * Shows the UVC channel list as a centered popup. The constructor only stores the channels, the
 * current type, the used types and the listener. onCreate binds the inflated layout, builds and
 * fills the list view model, and registers a handler. That handler passes the chosen channel to
 * the caller's listener and then dismisses the popup.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.PopupUvcCameraSelectBinding;
import com.zentato.pelbelia.entity.UvcChannelEntity;

import java.util.List;
import java.util.Set;

public class UvcCameraSelectPopup extends CenterPopupView {

    private final AppCompatActivity activity;
    private final List<UvcChannelEntity> channels;
    private final int selectedType;
    private final UvcCameraListViewModel.OnUvcCameraSelectedListener selectedListener;
    private final Set<Integer> usedTypes;

    private PopupUvcCameraSelectBinding binding;
    private UvcCameraListViewModel viewModel;

    public UvcCameraSelectPopup(AppCompatActivity activity,
                                List<UvcChannelEntity> channels,
                                int selectedType,
                                Set<Integer> usedTypes,
                                UvcCameraListViewModel.OnUvcCameraSelectedListener listener) {
        super(activity);
        this.activity = activity;
        this.channels = channels;
        this.selectedType = selectedType;
        this.usedTypes = usedTypes;
        this.selectedListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_uvc_camera_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the view already inflated from getImplLayoutId instead of inflating another one.
        binding = DataBindingUtil.bind(getPopupImplView());
        viewModel = new UvcCameraListViewModel(activity);
        binding.setViewModel(viewModel);
        viewModel.setChannelList(channels, selectedType, usedTypes);
        // Every accepted pick closes the popup, whether or not a listener was given. Clicks on
        // disabled rows are dropped earlier and keep the popup open.
        viewModel.setOnUvcCameraSelectedListener(entity -> {
            if (selectedListener != null) {
                selectedListener.onSelected(entity);
            }
            dismiss();
        });
    }
}
