/*
 * Home tab for choosing and reaching a device. It shows a ViewPager2 carousel of device cards, a
 * two-column grid of function cards, and popups for picking a device type and binding a device.
 * The selected type is stored in DeviceTypeManager. A user swipe, a tap on another type's card, or
 * a pick in the type popup all lead to switchDeviceType, which saves the type, moves the carousel,
 * drops the WebSocket link and then checks Bluetooth or the saved Wi-Fi info. The card observer,
 * the page callback and the refresh handler share isProgrammaticScroll and lastSelectedCardIndex,
 * so that page moves made by code are not taken as swipes. The Wi-Fi receiver registered in
 * initData and the Messenger registrations made in initViewObservable are released in
 * onDestroyView.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.app.AppApplication;
import com.zentato.pelbelia.databinding.FragmentTabBar1Binding;
import com.zentato.pelbelia.entity.YBUserEntity;
import com.zentato.pelbelia.ui.popup.BindDevicePopup;
import com.zentato.pelbelia.ui.popup.DeviceTypeListPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultPageFilterDialog;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultPageFilterResult;
import com.zentato.pelbelia.ui.tab_bar.activity.ConfigDevWiFiHelper;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.activity.adapter.DeviceCardAdapter;
import com.zentato.pelbelia.ui.tab_bar.activity.adapter.FunctionCardAdapter;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.DeviceCardItem;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar1ViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.BluetoothConnectionFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.DeviceControlFragment;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.FunctionCardSpacingItemDecoration;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.util.List;
import java.util.stream.IntStream;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

import java.util.Arrays;

public class TabBar1Fragment extends BaseFragment<FragmentTabBar1Binding, TabBar1ViewModel> {

    /**
     * Kept in a field so a second bind popup is not opened while one is showing, and so the
     * register_device_refresh handler can dismiss it once a device uuid has been saved.
     */
    BindDevicePopup bindDevicePopup;

    private ViewPager2 viewPagerDevice;
    private FunctionCardAdapter functionCardAdapter;
    private DeviceCardAdapter deviceCardAdapter;
    /**
     * -1 means the carousel has not yet been placed on the saved type. The first deviceCards
     * emission that has a matching card jumps to it; later emissions only recolor the dots.
     */
    private int lastSelectedCardIndex = -1;
    private AppCompatActivity activity;
    /**
     * Set to true around setCurrentItem calls made by code, so onPageSelected does not treat those
     * moves as user swipes and call switchDeviceType again.
     */
    private boolean isProgrammaticScroll = false; // 防止循环更新的标志

    /**
     * 处理当前设备类型卡片点击
     */
    private void handleCurrentTypeClick(String deviceType) {
        // Reached only when the tapped card's type is already the selected one. Any type other
        // than the three listed does nothing.
        switch (deviceType) {
            case "ystreamer":
                BluetoothDevice    bindDev    = BluetoothManager.getInstance(getActivity()).getConnectedDevice();
                // A connected device with a non-empty address opens the control screen with it
                // passed as extra_device. With no connected device, or an empty address, the
                // Bluetooth connection screen opens instead.
                if (bindDev != null && bindDev.getAddress().length() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("extra_device", bindDev);
                    startContainerActivity(DeviceControlFragment.class.getCanonicalName(), bundle);
                } else {
                    startContainerActivity(BluetoothConnectionFragment.class.getCanonicalName());
                }
                break;
            case "pelbelia":
            case "yunbaogo":
                // Both Wi-Fi types share the same scan-code flow, started on the cached host
                // activity.
                ConfigDevWiFiHelper.getInstance().startScanCode(this.activity);
                break;
            default:
                break;
        }
    }

    /**
     * 设置设备卡片轮播
     */
    private void setupDeviceCardCarousel() {
        // 获取ViewPager2的引用并初始化
        viewPagerDevice = binding.viewPagerDevice;

        // 触发加载设备卡片数据
        viewModel.initDeviceCards();

        // 设置ViewPager2适配器
        deviceCardAdapter = new DeviceCardAdapter();
        viewPagerDevice.setAdapter(deviceCardAdapter);
        viewPagerDevice.setOffscreenPageLimit(1);

        // 观察设备卡片数据变化并更新轮播
        viewModel.deviceCards.observe(this, deviceCards -> {
            // Each emission replaces the adapter items and rebuilds the dots before any
            // repositioning, so the updateIndicatorDots calls below color a row that already
            // matches the new card count.
            deviceCardAdapter.setItems(deviceCards);

            // 更新页面指示器
            updatePageIndicator(deviceCards.size());

            // 根据当前选中的设备类型设置正确的页面
            String currentDeviceType = DeviceTypeManager.getSelectedType();
            // Finds the first card whose type equals the saved type, or -1 when none matches; in
            // that case the page and dots are left as they are. For example, cards [ystreamer,
            // pelbelia, yunbaogo] with pelbelia saved give 1.
            int currentIndex = IntStream.range(0, deviceCards.size())
                    .filter(i -> deviceCards.get(i).getDeviceType().equals(currentDeviceType))
                    .findFirst()
                    .orElse(-1);

            if (currentIndex >= 0) {
                // 只有在首次加载时才切换页面
                if (lastSelectedCardIndex == -1) {
                    // The first jump is instant, with no animation. The flag is cleared only in a
                    // later main-thread message via post, so page callbacks dispatched before then
                    // still see it set and do not switch the type.
                    isProgrammaticScroll = true;
                    viewPagerDevice.setCurrentItem(currentIndex, false);
                    lastSelectedCardIndex = currentIndex;
                    viewPagerDevice.post(() -> {
                        updateIndicatorDots(currentIndex);
                        isProgrammaticScroll = false;
                    });
                } else {
                    // 非首次加载，只更新指示器点
                    updateIndicatorDots(currentIndex);
                }
            }
        });

        // 监听ViewPager2页面切换
        viewPagerDevice.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Reads the latest card list. The size check skips a position that is past the end
                // of the current list.
                List<DeviceCardItem> cards = viewModel.deviceCards.getValue();
                if (cards != null && position < cards.size()) {
                    String selectedType = cards.get(position).getDeviceType();
                    String currentType = DeviceTypeManager.getSelectedType();

                    // 只有在手动滑动时才切换设备类型，避免程序化滚动时的循环调用
                    if (!isProgrammaticScroll && !selectedType.equals(currentType)) {
                        // Only a user swipe onto a card of a different type switches to that type.
                        // Moves made by code, and swipes onto the type already selected, only
                        // recolor the dots.
                        switchDeviceType(selectedType);
                    }
                    updateIndicatorDots(position);
                }
            }
        });

        // 设置设备卡片点击事件
        deviceCardAdapter.setOnItemClickListener((position, cardItem) -> {
            String deviceType = cardItem.getDeviceType();
            String currentDeviceType = DeviceTypeManager.getSelectedType();

            // Tapping the card of the active type acts on it, by connecting or scanning. Tapping
            // any other card only switches to its type, so a second tap is needed to act on it.
            if (deviceType.equals(currentDeviceType)) {
                handleCurrentTypeClick(deviceType);
            } else {
                switchDeviceType(deviceType);
            }
        });
    }

    /**
     * 显示设备类型列表弹窗
     */
    private void showDeviceTypePopup() {
        String currentDeviceType = DeviceTypeManager.getSelectedType();
        // The popup is given the current type. Each of its three callbacks passes a fixed type
        // string to switchDeviceType, which ignores a pick of the type already active.
        DeviceTypeListPopup popup = new DeviceTypeListPopup(activity, currentDeviceType, new DeviceTypeListPopup.OnDeviceTypeClickListener() {
            @Override
            public void onYstreamerClick() {
                switchDeviceType("ystreamer");
            }

            @Override
            public void onPelbeliaClick() {
                switchDeviceType("pelbelia");
            }

            @Override
            public void onPelbeliaGoClick() {
                switchDeviceType("yunbaogo");
            }
        });

        // Anchored below the device-type row, with no dimmed background.
        new XPopup.Builder(activity)
                .atView(binding.llDeviceType)
                .hasShadowBg(false)
                .asCustom(popup)
                .show();
    }

    /**
     * Asks for a fresh device list on each Wi-Fi network state change. It is registered in
     * initData and unregistered in onDestroyView.
     */
    private BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                // 刷新设备列表
                viewModel.requestDeviceList();
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_bar_1;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        // Caches the host as an AppCompatActivity. The popups, the Wi-Fi scan-code flow and the
        // connection-status checks use this field, not a new getActivity() call.
        activity = (AppCompatActivity) getActivity();

        viewModel.setActivity(activity);
        viewModel.initBoardcast();

        // 初始化设备卡片轮播
        setupDeviceCardCarousel();

        // 注册wifi监听事件
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registered on the host activity, so it stays registered until the matching
        // unregisterReceiver call in onDestroyView.
        getActivity().registerReceiver(wifiStateReceiver, filter);

        // 初始化功能卡片适配器
        functionCardAdapter = new FunctionCardAdapter(getContext());
        binding.recyclerFunctions.setAdapter(functionCardAdapter);
        // Two columns, with spacing added by the custom item decoration.
        binding.recyclerFunctions.setLayoutManager(new GridLayoutManager(getContext(), 2)); // 2列布局
        binding.recyclerFunctions.addItemDecoration(new FunctionCardSpacingItemDecoration(getContext()));
        viewModel.functionItems.observe(this, cardItems -> {
            functionCardAdapter.setItems(cardItems); // 更新适配器中的数据
        });

        // The user is stored as a JSON string. When nothing is saved, the empty default makes Gson
        // return null, which is handled the same as a user with no nickname.
        String localUserStr = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
        Gson gson= new Gson();
        YBUserEntity localUser = gson.fromJson(localUserStr, YBUserEntity.class);
        if (localUser == null || TextUtils.isEmpty(localUser.getNicename())) {
            // 仅在没有用户昵称时需要判断自动弹出绑定设备，已经绑定设备了就不用判断
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This runs two seconds after setup. The bind popup opens only if no device
                    // uuid is saved for the current type and TOKEN_SHOW_SCAN_VIEW is not set. Both
                    // values are read when the runnable runs, not when it is scheduled.
                    if (!SPUtils.getInstance().getString(DeviceTypeManager.getCurrentDevUuidKey(),"").isEmpty() ||
                            SPUtils.getInstance().getBoolean("TOKEN_SHOW_SCAN_VIEW", false) == true) {
                        return;
                    }

                    //弹出设备绑定对话框
                    showDeviceBindPopup();
                }
            }, 2000L);

            // On first load the title shows only when there is no nickname. The
            // register_device_refresh handler later sets it by whether a device uuid is saved
            // instead.
            binding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }

        // 设置设备类型选择器点击事件
        binding.llDeviceType.setOnClickListener(v -> {
            showDeviceTypePopup();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Once a device uuid is saved for the current type, this hides the title and closes any
        // open bind popup. Without a saved uuid it shows the title. In both cases the card list is
        // rebuilt.
        Messenger.getDefault().register(this, "register_device_refresh", new BindingAction() {
            @Override
            public void call() {
                if (SPUtils.getInstance().getString(DeviceTypeManager.getCurrentDevUuidKey(),"").isEmpty()) {
                    binding.tvTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTitle.setVisibility(View.GONE);

                    if (bindDevicePopup != null && bindDevicePopup.isShow()) {
                        bindDevicePopup.dismiss();
                    }
                }
                // 更新设备卡片列表
                viewModel.updateDeviceCards();
                
                // 注册成功后，更新ViewPager位置到当前设备类型
                List<DeviceCardItem> deviceCards = viewModel.deviceCards.getValue();
                // Puts the carousel back on the saved type with an instant jump. Unlike the first
                // load, the flag is cleared right after the call, not in a post.
                if (deviceCards != null) {
                    String currentDeviceType = DeviceTypeManager.getSelectedType();
                    int currentIndex = IntStream.range(0, deviceCards.size())
                            .filter(i -> deviceCards.get(i).getDeviceType().equals(currentDeviceType))
                            .findFirst()
                            .orElse(-1);

                    if (currentIndex >= 0) {
                        isProgrammaticScroll = true;
                        viewPagerDevice.setCurrentItem(currentIndex, false);
                        lastSelectedCardIndex = currentIndex;
                        updateIndicatorDots(currentIndex);
                        isProgrammaticScroll = false;
                    }
                }
            }
        });

        // 监听网络状态变更
        Messenger.getDefault().register(this, "TOKEN_SHOW_PHONE_NET_ERROR", new BindingAction() {
            @Override
            public void call() {
                // Shows the network error bar when getIsTAOCloudConnect returns false, and hides
                // it when it returns true.
                binding.llNetworkError.setVisibility(
                        AppApplication.getIsTAOCloudConnect() ? View.GONE : View.VISIBLE);
            }
        });

        // 文件列表状态改变
        viewModel.uiChangeObservable.toggleEvent.observe(this, new Observer<Boolean>() {
            // The Boolean value is ignored. Every emission asks the host, cast to TabBarActivity,
            // to refresh its file status.
            @Override
            public void onChanged(Boolean aBoolean) {
                ((TabBarActivity)getActivity()).setFileStatus();
            }
        });

        // 弹出设备绑定对话框
        viewModel.uiChangeObservable.loginRequestEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Every emission is subject to the login and already-showing checks in
                // showDeviceBindPopup.
                showDeviceBindPopup();
            }
        });

        // 扫码点击
        viewModel.uiChangeObservable.startEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                TabBarActivity parentActivity = (TabBarActivity) getActivity();
                // Scanning starts only when a host is attached and checkLogin passes for it.
                if (parentActivity != null && ConfigDevWiFiHelper.getInstance().checkLogin(parentActivity)) {
                    ConfigDevWiFiHelper.getInstance().startScanCode(parentActivity);
                }
            }
        });
    }

    private void showSelectMultPageFilterDialog() {
        TabBarActivity parentActivity = (TabBarActivity) getActivity();
        // Needs an attached host that passes checkLogin. The dialog is limited to the "video"
        // type, and a result that is not cancelled and has a single pick shows that item's name in
        // a toast.
        if (parentActivity == null || !ConfigDevWiFiHelper.getInstance().checkLogin(parentActivity)) {
            return;
        }

        String type = "video";
        SelectMultPageFilterDialog.show(activity, Arrays.asList(type), false,
                (SelectMultPageFilterResult result) -> {
                    if (!result.isCancel()) {
                        if (result.getSingle() != null) {
                            Toast.makeText(getContext(), result.getSingle().getName(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * 切换设备类型
     */
    private void switchDeviceType(String deviceType) {
        String currentType = DeviceTypeManager.getSelectedType();

        // Picking the type that is already active changes nothing, so the connection is not torn
        // down again.
        if (deviceType.equals(currentType)) {
            return;
        }

        // 保存选中的设备类型
        DeviceTypeManager.setSelectedType(deviceType);

        // 更新 ViewPager 位置
        List<DeviceCardItem> deviceCards = viewModel.deviceCards.getValue();
        if (deviceCards != null) {
            // Moves the carousel, with animation, to the first card of the new type. The flag is
            // set around the call so that onPageSelected does not call back into this method.
            for (int i = 0; i < deviceCards.size(); i++) {
                if (deviceCards.get(i).getDeviceType().equals(deviceType)) {
                    isProgrammaticScroll = true;
                    viewPagerDevice.setCurrentItem(i, true);
                    lastSelectedCardIndex = i;
                    updateIndicatorDots(i);
                    isProgrammaticScroll = false;
                    break;
                }
            }
        }

        // 更新设备卡片列表
        viewModel.updateDeviceCards();

        // Every real switch drops the WebSocket link, removing listeners first and then
        // disconnecting. A Wi-Fi type with saved info reaches checkDevConnectStatus at the end of
        // this method.
        WebSocketHelper webSocketHelper = WebSocketHelper.getInstance();
        webSocketHelper.removeAllListener();
        webSocketHelper.disconnect();

        // The Bluetooth type asks BluetoothManager for the connected device and returns before the
        // Wi-Fi status check.
        if ("ystreamer".equals(deviceType)) {
            // 查询已连接的蓝牙设备
            BluetoothManager btManager = BluetoothManager.getInstance(getActivity());
            btManager.getConnectedDevice();
            return;
        } else {
            // Wi-Fi info is read from a key specific to each type. If none is saved, the method
            // calls sendBroastCard(false) and returns without the status check.
            String key = DeviceTypeManager.getWifiInfoKey(deviceType);
            String wifiInfo = SPUtils.getInstance().getString(key, "");
            if (TextUtils.isEmpty(wifiInfo)) {
                // 没有任何数据，发送广播
                DeviceControl.getInstance().sendBroastCard(false);
                return;
            }
        }

        // The status check runs only when the cached host is a TabBarActivity.
        if (this.activity instanceof TabBarActivity) {
            ConfigDevWiFiHelper.getInstance().checkDevConnectStatus((TabBarActivity) this.activity);
        }
    }

    /**
     * 更新页面指示器（显示设备总数）
     */
    private void updatePageIndicator(int totalCount) {
        // Does nothing once there is no context or no binding.
        if (getContext() == null || binding == null) return;

        // 移除所有现有的指示器
        binding.llPageIndicator.removeAllViews();

        // 如果只有一页，不显示指示器
        if (totalCount <= 1) {
            // With zero or one card the row stays empty, so updateIndicatorDots then finds no dots
            // to color.
            return;
        }

        // 根据页数动态创建指示器点
        for (int i = 0; i < totalCount; i++) {
            View dot = new View(getContext());
            // Dots are 6dp wide with 4dp side margins, converted to pixels for the screen's
            // density. At a density of 2.0 that gives 12px dots with 8px margins, so adjacent dots
            // are 16px apart.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    6, getResources().getDisplayMetrics());
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    4, getResources().getDisplayMetrics());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);

            // Every dot starts grey, and updateIndicatorDots recolors the selected one.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.RGB_C0C0C0));
            dot.setBackground(drawable);

            binding.llPageIndicator.addView(dot);
        }
    }

    /**
     * 更新指示器点的选中状态
     */
    private void updateIndicatorDots(int selectedPosition) {
        // Same guard as updatePageIndicator, because the observers and callbacks can call this at
        // any time.
        if (getContext() == null || binding == null) return;

        for (int i = 0; i < binding.llPageIndicator.getChildCount(); i++) {
            View dot = binding.llPageIndicator.getChildAt(i);
            // Each dot gets a new oval drawable. The dot at selectedPosition is colored RGB_5AB546
            // and the rest RGB_C0C0C0, so a position outside the row leaves every dot grey.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);

            if (i == selectedPosition) {
                drawable.setColor(ContextCompat.getColor(getContext(), R.color.RGB_5AB546));
            } else {
                drawable.setColor(ContextCompat.getColor(getContext(), R.color.RGB_C0C0C0));
            }

            dot.setBackground(drawable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            // Skipped when the host activity is already gone.
            getActivity().unregisterReceiver(wifiStateReceiver);
        }

        // Removes every Messenger registration made for this fragment in initViewObservable.
        Messenger.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Every resume asks for the device list again, on top of the refreshes from the Wi-Fi
        // receiver.
        viewModel.requestDeviceList();
        // and brings up the saved device's link, as a switch to its type does (Bluetooth has none)
        if (!"ystreamer".equals(DeviceTypeManager.getSelectedType())) {
            ConfigDevWiFiHelper.getInstance().checkDevConnectStatus(activity);
        }
    }

    public void showDeviceBindPopup() {
        TabBarActivity parentActivity = (TabBarActivity) getActivity();
        // Public so other code can open the bind popup. It needs an attached host that passes
        // checkLogin.
        if (parentActivity == null || !ConfigDevWiFiHelper.getInstance().checkLogin(parentActivity)) {
            return;
        }

        // 防止连续弹出，正在弹窗中则不再处理
        if (bindDevicePopup != null && bindDevicePopup.isShow()) {
            return;
        }

        // Confirming in the popup calls viewModel.start().
        bindDevicePopup = new BindDevicePopup(activity, new SureCallBack() {
            @Override
            public void call() {
                viewModel.start();
            }
        });

        // Touching outside does not dismiss the popup. It closes through the popup itself or
        // through the dismiss call in the register_device_refresh handler.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(bindDevicePopup)
                .show();
    }
}
