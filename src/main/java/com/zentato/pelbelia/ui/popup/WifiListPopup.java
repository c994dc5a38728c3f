/*
 * Displays a list of scanned Wi-Fi networks in a centered popup by binding its layout to a
 * WifiListViewModel created in onCreate. The network list and any selection listener given earlier
 * are handed to the view model once it exists. The view model's onCleared() is called when the
 * popup is dismissed, and back presses are reported to the caller through the SureCallBack.
 */
package com.zentato.pelbelia.ui.popup;

import android.net.wifi.ScanResult;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.PopupWifiListBinding;
import com.zentato.pelbelia.ui.popup.viewmodel.OnWifiSelectedListener;
import com.zentato.pelbelia.ui.popup.viewmodel.WifiListViewModel;

import java.util.List;

/**
 * Centered popup listing scanned networks. The callback is notified from onBackPressed() before the superclass
 * runs.
 */
public class WifiListPopup extends CenterPopupView {
    private AppCompatActivity activity;
    private List<ScanResult> wifiList;
    private WifiListViewModel viewModel;
    /**
     * Held here so a listener set before onCreate can still reach the view model once it is
     * created.
     */
    private OnWifiSelectedListener wifiSelectedListener;
    private SureCallBack callback;
    public WifiListPopup(AppCompatActivity activity, List<ScanResult> wifiList, SureCallBack sureCallBack) {
        super(activity);
        this.activity = activity;
        this.wifiList = wifiList;
        this.callback = sureCallBack;
    }

    private PopupWifiListBinding binding;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_wifi_list;
    }

    @Override
    protected boolean onBackPressed() {
        // The callback runs first, then super.onBackPressed() runs and its result is returned unchanged.
        Log.i("-------------aaa","onBackPressed: ");
        callback.call();
        return super.onBackPressed();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // DataBindingUtil.bind needs the inflated popup_wifi_list view to be a data-binding layout
        // that declares a viewModel variable.
        binding = DataBindingUtil.bind(getPopupImplView());
        viewModel = new WifiListViewModel(activity);
        binding.setViewModel(viewModel);

        if (wifiSelectedListener != null) {
            viewModel.setOnWifiSelectedListener(wifiSelectedListener);
        }
        // A null list is skipped, leaving the view model's list as it was constructed.
        if (wifiList != null) {
            viewModel.setWifiList(wifiList);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The view model is null only if onCreate never ran.
        if (viewModel != null) {
            viewModel.onCleared();
        }
    }


    /**
     * 设置 OnWifiSelectedListener
     */
    public void setOnWifiSelectedListener(OnWifiSelectedListener listener) {
        this.wifiSelectedListener = listener;
        // If the view model already exists, the listener is passed on at once; otherwise onCreate
        // passes the stored one, so the call works before or after the popup is shown.
        if (viewModel != null) {
            viewModel.setOnWifiSelectedListener(listener);
        }
    }
}
