/*
 * Shows the network camera list as a centered popup. The constructor only stores the streams, the
 * current selection, the used indexes and the listener. onCreate binds the inflated layout,
 * creates the list view model and fills it. It then wires a selection handler that forwards the
 * chosen stream to the caller's listener and closes the popup.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.PopupNetworkCameraSelectBinding;
import com.zentato.pelbelia.entity.NetworkStreamEntity;

import java.util.List;
import java.util.Set;

public class NetworkCameraSelectPopup extends CenterPopupView {

    private final AppCompatActivity activity;
    private final List<NetworkStreamEntity> entities;
    private final int selectedIndex;
    private final NetworkCameraListViewModel.OnNetworkCameraSelectedListener selectedListener;
    private final Set<Integer> usedIndexes;

    private PopupNetworkCameraSelectBinding binding;
    private NetworkCameraListViewModel viewModel;

    public NetworkCameraSelectPopup(AppCompatActivity activity,
                                    List<NetworkStreamEntity> entities,
                                    int selectedIndex,
                                    Set<Integer> usedIndexes,
                                    NetworkCameraListViewModel.OnNetworkCameraSelectedListener listener) {
        super(activity);
        this.activity = activity;
        this.entities = entities;
        this.selectedIndex = selectedIndex;
        this.usedIndexes = usedIndexes;
        this.selectedListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_network_camera_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the view already inflated from getImplLayoutId rather than inflating a new one.
        binding = DataBindingUtil.bind(getPopupImplView());
        viewModel = new NetworkCameraListViewModel(activity);
        binding.setViewModel(viewModel);
        viewModel.setStreamList(entities, selectedIndex, usedIndexes);
        // The popup closes after every accepted pick, even when no listener was given. Clicks on
        // disabled rows are dropped in the item view model and never reach this handler, so they
        // leave the popup open.
        viewModel.setOnNetworkCameraSelectedListener(entity -> {
            if (selectedListener != null) {
                selectedListener.onSelected(entity);
            }
            dismiss();
        });
    }
}
