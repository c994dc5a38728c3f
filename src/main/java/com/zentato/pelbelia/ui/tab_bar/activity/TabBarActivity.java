package com.zentato.pelbelia.ui.tab_bar.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.pelbelia.app.websocket.WebSocketManager;
import com.zentato.taotv.R;
import com.zentato.pelbelia.app.AppApplication;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.SoftVersionBean;
import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.databinding.ActivityTabBarBinding;
import com.zentato.pelbelia.ui.popup.UserPolicyPopup;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TabBar1Fragment;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TabBar2Fragment;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TabBar3Fragment;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TabBar4Fragment;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TemplateFragment;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.ToastUtils;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * The app's first screen: the tabs home, ideas, files, templates and me in frameLayout, the search
 * bar of the files tab, the QR scan that starts a device's Wi-Fi set-up, and the results of the
 * set-up's scan and system Wi-Fi pages.
 */
public class TabBarActivity extends BaseActivity<ActivityTabBarBinding, BaseViewModel> {
    static final int TAB_HOME = 0, TAB_IDEA = 1, TAB_FILE = 2, TAB_TEMPLATE = 3, TAB_ME = 4;

    private final Fragment[] fragments = new Fragment[5];
    private ImageView[] icons;
    private TextView[] titles;
    private int current = -1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tab_bar;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        // the saved account (SP "userInfo") is the signed-in user of this run
        AppApplication.setLogin(LocalDataSourceImpl.getInstance().getUserInfo() != null);
        ConfigDevWiFiHelper.getInstance().init(this);
        // the device link's listener acts on its home screen: this one makes its own (after a new login too)
        ConfigDevWiFiHelper.getInstance().socketListener = null;
        // the Ystreamer connected last comes back at the app's start
        BluetoothManager.getInstance(this).autoConnectOnAppStart();

        icons = new ImageView[]{binding.imgHome, binding.imgNewIdea, binding.imgFile, binding.imgShare, binding.imgMy};
        titles = new TextView[]{binding.tvHome, binding.tvNewIdea, binding.tvFile, binding.tvShare, binding.tvMy};
        View[] tabs = {binding.tabHome, binding.tabNewIdea, binding.tabFile, binding.tabShare, binding.tabMy};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        binding.ivScan.setOnClickListener(v -> ConfigDevWiFiHelper.getInstance().startScanCode(this));
        binding.ivScanCode.setOnClickListener(v -> ConfigDevWiFiHelper.getInstance().startScanCode(this));
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                Messenger.getDefault().sendNoMsg("register_search_data");
                return true;
            }
            return false;
        });
        selectTab(TAB_HOME);
        checkVersion();

        // the privacy consent on first run; declining leaves the app (UserPolicyPopup)
        if (SPUtils.getInstance().getBoolean("isInstall", true)) {
            new XPopup.Builder(this).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(new UserPolicyPopup(this, () -> SPUtils.getInstance().put("isInstall", false))).show();
        }
    }

    @Override
    public void initViewObservable() {
        Messenger.getDefault().register(this, "TOKEN_START_SCAN_CODE", new BindingAction() {
            @Override
            public void call() {
                ConfigDevWiFiHelper.getInstance().startScanCode(TabBarActivity.this);
            }
        });
        Messenger.getDefault().register(this, "show_device_popup", new BindingAction() {
            @Override
            public void call() {
                selectTab(TAB_HOME);
                ((TabBar1Fragment) fragments[TAB_HOME]).showDeviceBindPopup();
            }
        });
        Messenger.getDefault().register(this, "refresh_ip_udp_pelbelia", new BindingAction() {
            @Override
            public void call() {
                DeviceControl.getInstance().sendBroastCard(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the signed-in user's cloud socket (closed at logout, TabBar4Fragment): the device's answers to
        // what the app publishes through the cloud (LED, Douyin canvas mode) come back on it
        if (AppApplication.getLogin()) {
            WebSocketManager.getInstance().connect(String.valueOf(LocalDataSourceImpl.getInstance().getUserInfo().getId()));
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case TAB_HOME:
                return new TabBar1Fragment();
            case TAB_IDEA:
                return new TabBar3Fragment();
            case TAB_FILE:
                return new TabBar2Fragment();
            case TAB_TEMPLATE:
                return new TemplateFragment();
            default:
                return new TabBar4Fragment();
        }
    }

    void selectTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        } else {
            // the tabs the fragment manager brings back after a recreation
            for (int i = 0; i < fragments.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    fragments[i] = restored;
                    transaction.hide(restored);
                }
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.frameLayout, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNow();
        current = index;
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == index);
            titles[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.RGB_5AB546 : R.color.color_999999));
        }
        // the search bar belongs to the files tab
        binding.llHead.setVisibility(index == TAB_FILE ? View.VISIBLE : View.GONE);
    }

    /** The home tab's file card: show the files tab. */
    public void setFileStatus() {
        selectTab(TAB_FILE);
    }

    /** The files tab's search text. */
    public String getSearchText() {
        return binding.etSearch.getText().toString();
    }

    /** The Me tab's badge when the cloud has a newer version. */
    private void checkVersion() {
        HttpManager.getZentaToService().androidUpdate().enqueue(new ResponseCallback<SoftVersionBean>() {
            @Override
            protected void onSuccess(SoftVersionBean response) {
                int versionCode = 0;
                try {
                    versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                binding.tvVersionUpdate.setVisibility(versionCode < response.getData().getVersion() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onError(String errorCode, String errorMessage) {
                binding.tvVersionUpdate.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The set-up's pages: 11111 the QR scan (the device's hotspot as a Wi-Fi QR code, WIFI:S:..;P:..;;),
     * 22222 system Wi-Fi switched to the set-up network, 33333 back from switching during the
     * set-up, 44444 the device hotspot joined by hand (below Android 10).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ConfigDevWiFiHelper helper = ConfigDevWiFiHelper.getInstance();
        switch (requestCode) {
            case 11111:
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return;
                }
                HmsScan scan = data.getParcelableExtra(ScanUtil.RESULT);
                String ssid = scan == null ? null : wifiField(scan.getOriginalValue(), "S:");
                if (ssid == null || ssid.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.toast_scan_qr_code_error));
                    return;
                }
                helper.scanCodeText = ssid;
                String key = wifiField(scan.getOriginalValue(), "P:");
                helper.scanCodeKey = key == null ? "" : key;
                helper.requestLocationPermissionForWifiScan(this);
                break;
            case 22222:
                if (helper.selectedResult != null) {
                    helper.connectSelfWifi(this, helper.selectedResult.SSID, helper.selectedPassword, helper.devIp);
                }
                break;
            case 33333:
                helper.sendBroadcastForScanDev(this);
                break;
            case 44444:
                if (ConfigDevWiFiHelper.wifiHelper != null) {
                    helper.createWebSocketForScanConnect(this, ConfigDevWiFiHelper.deviceHost(),
                            ConfigDevWiFiHelper.wifiHelper.getCurrentWifiSSID());
                }
                break;
            default:
                break;
        }
    }

    /** A field ("S:" the SSID, "P:" the password) of a Wi-Fi QR code. */
    static String wifiField(String text, String name) {
        if (text == null || !text.startsWith("WIFI:")) {
            return null;
        }
        for (String part : text.substring(5).split(";")) {
            if (part.startsWith(name)) {
                return part.substring(name.length());
            }
        }
        return null;
    }
}
