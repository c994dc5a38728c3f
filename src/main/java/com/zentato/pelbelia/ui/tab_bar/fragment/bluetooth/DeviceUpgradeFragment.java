/*
 * Shows the device upgrade page and, each time the view model's upgradeConfirmEvent fires, opens a
 * confirmation popup. Confirming hands control back to the view model through onUpgradeConfirmed,
 * and cancelling does nothing.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentDeviceUpgradeBinding;
import com.zentato.pelbelia.ui.popup.DeviceUpgradePopup;

import me.goldze.mvvmhabit.base.BaseFragment;

public class DeviceUpgradeFragment extends BaseFragment<FragmentDeviceUpgradeBinding, DeviceUpgradeViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_device_upgrade;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();

        // Tied to the view's lifecycle, so events fire only while the view exists. Each event
        // builds a new popup.
        viewModel.upgradeConfirmEvent.observe(getViewLifecycleOwner(), v -> showUpgradeDialog());
    }

    @Override
    public void initParam() {
        super.initParam();
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    private void showUpgradeDialog() {
        DeviceUpgradePopup popup = new DeviceUpgradePopup(requireActivity());
        // Only onConfirm reaches the view model, so the upgrade starts only after an explicit
        // confirmation.
        popup.setOnUpgradeConfirmListener(new DeviceUpgradePopup.OnUpgradeConfirmListener() {
            @Override
            public void onConfirm() {
                viewModel.onUpgradeConfirmed();
            }

            @Override
            public void onCancel() {
                // 取消时不做任何操作
            }
        });

        // Touching outside does not close the popup, so the user must choose confirm or cancel.
        new XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }
}
