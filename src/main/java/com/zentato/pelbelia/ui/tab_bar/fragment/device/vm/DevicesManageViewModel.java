/*
 * Builds the device list for a device-management screen from three sources: the server's
 * bound-device list, a connected Bluetooth device, and LAN broadcast replies that arrive through
 * the Messenger under "device_board_list". getAllDevices is the entry point. It clears the list,
 * starts the HTTP request and appends the Bluetooth device. On one shared Handler it then
 * schedules a LAN broadcast after 1 s, a ping check of offline entries after 6 s, and, via
 * searchDevice, an empty check 10 s after the broadcast. Three ObservableInt fields switch the
 * screen between its loading, empty and list states. setActivity must run before initToolbar, the
 * add-device popup or a token-error toast, because they read the activity.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device.vm;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.SelectDeviceTypePopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.BluetoothConnectionFragment;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.PingUtil;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.websocket.WebSocketHelper;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DevicesManageViewModel extends ToolbarViewModel {

    /**
     * Null until setActivity is called; used for resources, the popup and the token-error toast.
     */
    private AppCompatActivity activity;
    /**
     * Bound to the looper of the thread that builds the view model; every delayed post in this
     * class goes here, so onDestroy can clear them all at once.
     */
    private Handler handler = new Handler();
    private boolean scanning = false;
    /**
     * Raised by each getAllDevices call and captured by requestDeviceList, so a reply belonging to
     * an older refresh is dropped. Example: two quick refreshes capture 1 and 2; when the first
     * reply arrives the counter is 2, so that reply is ignored.
     */
    private int deviceListRequestId = 0;
    /**
     * The three flags are set together so that one of loading, empty or list is VISIBLE; the
     * screen starts in the loading state.
     */
    public ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public ObservableInt listVisibility = new ObservableInt(View.GONE);


    public ObservableList<DevicesManageItemVIewModel> deviceItems = new ObservableArrayList<>();
    /**
     * ItemBinding.of takes the binding variable id and the row layout, so 9 has to match the
     * variable that item_device_manage declares.
     */
    public ItemBinding<DevicesManageItemVIewModel> itemBinding = ItemBinding.of(9, R.layout.item_device_manage);
    /**
     * Runs the same full reload as the first load: it clears the list and restarts every timer.
     */
    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            getAllDevices();
        }
    });


    public DevicesManageViewModel(Application application) {
        super(application);
    }
    public void setActivity(final AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * 检查并添加已连接的蓝牙设备
     */
    private void checkAndAppendBluetoothDevice() {
        // 获取蓝牙管理器
        BluetoothManager bluetoothManager = BluetoothManager.getInstance(getApplication());

        // 获取已连接的设备
        BluetoothDevice connectedDevice = bluetoothManager.getConnectedDevice();



        // With no connected Bluetooth device, neither the list nor the visibility flags change.
        if (connectedDevice == null) {
            return;
        }
        String deviceName;
        // getName can throw SecurityException when Bluetooth permission is missing; the MAC
        // address is shown instead.
        try {
            deviceName = connectedDevice.getName();
        } catch (SecurityException e) {
            // 如果没有权限获取设备名称，使用设备地址
            deviceName = connectedDevice.getAddress();
        }

        // A null or empty name falls back to "Ystreamer".
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = "Ystreamer";
        }
        final String finalDeviceName = deviceName;

        // 更新UI显示设备已连接
         loadingVisibility.set(View.GONE);
        // Shows the list at once, even before the HTTP reply, since this entry is already known.
        emptyVisibility.set(View.GONE);
        listVisibility.set(View.VISIBLE);

        // 创建设备信息条目并添加到列表
        final DevicesBean.DataDTO devInfoBean = new DevicesBean.DataDTO();
        devInfoBean.setDevice_name(finalDeviceName);
        devInfoBean.setDevice_type("ystreamer");
        devInfoBean.setOn_line(1);  // 设置为在线
        // A non-zero user_id counts as bound for bindedDevItemClicked and checkHasBindedDev;
        // on_line 1 makes the 6 s ping check skip this entry.
        devInfoBean.setUser_id(1);  // 设置已绑定

        // 设置设备地址
        devInfoBean.setSn(connectedDevice.getAddress());

        // Called only from getAllDevices right after the list is cleared, so no duplicate check is
        // done here.
        deviceItems.add(new DevicesManageItemVIewModel(this, devInfoBean));


    }

    /**
     * 添加ystreamer设备到设备列表
     *
     * @param deviceName 设备名称
     */
    public void addYstreamerDevice(String deviceName) {

        // Switches to the list before the search, so the list shows whether the entry is updated
        // or added.
        loadingVisibility.set(View.GONE);
        emptyVisibility.set(View.GONE);
        listVisibility.set(View.VISIBLE);
        // 检查是否已经存在ystreamer设备，避免重复添加
        for (int i = 0; i < deviceItems.size(); i++) {
            // Only the first item whose type is "ystreamer" is updated in place, and the method
            // returns without adding a new one.
            DevicesBean.DataDTO tmpDevInfoBean = deviceItems.get(i).itemData.get();
            if (tmpDevInfoBean != null && "ystreamer".equals(tmpDevInfoBean.getDevice_type())) {
                // 已存在ystreamer设备，更新信息
                tmpDevInfoBean.setDevice_name(TextUtils.isEmpty(deviceName) ? "Ystreamer" : deviceName);
                tmpDevInfoBean.setOn_line(1);
                // Refreshes that row's display after its bean was changed.
                deviceItems.get(i).updateItemInfo();
                return;
            }
        }

        // 不存在则添加新的ystreamer设备
        final DevicesBean.DataDTO devInfoBean = new DevicesBean.DataDTO();

        String displayName = deviceName;
        if(displayName == null || TextUtils.isEmpty(displayName)) {

            displayName = "Ystreamer";
        }

        devInfoBean.setDevice_name(displayName);
        devInfoBean.setDevice_type("ystreamer");
        devInfoBean.setOn_line(1);
        devInfoBean.setUser_id(1); // 设置为已绑定状态

        // 设置设备地址
        devInfoBean.setSn(deviceName); // 使用传入的设备名作为SN

        // Appended at the end, so it appears after any server or broadcast entries already
        // present.
        deviceItems.add(new DevicesManageItemVIewModel(this, devInfoBean));




    }

    /**
     * Fires the click command of the first item whose user_id is non-zero, then stops; with no
     * bound item nothing happens.
     */
    public void bindedDevItemClicked() {
        for (int i = 0; i < deviceItems.size(); i++) {
            if (deviceItems.get(i).itemData.get().getUser_id() != 0) {
                deviceItems.get(i).itemClickCommand.execute();
                break;
            }
        }
    }

    /**
     * Maps each item's device_uuid to a type through DeviceTypeManager and returns true if any
     * bound item (user_id not 0) has the requested type; it returns false on an empty list.
     */
    public boolean checkHasBindedDev(String gobaoType) {
        boolean exist = false;
        for (int i = 0; i < deviceItems.size(); i++) {
            DevicesBean.DataDTO devInfoBean = deviceItems.get(i).itemData.get();
            if (DeviceTypeManager.getDeviceType(devInfoBean.getDevice_uuid()).equals(gobaoType) && devInfoBean.getUser_id() != 0) {
                exist = true;
            }
        }

        return exist;
    }

    @Override
    protected void rightIconOnClick() {
        super.rightIconOnClick();
        // Sends the scan-code token with no payload; whatever registered for it on the Messenger
        // opens the scanner.
        Messenger.getDefault().sendNoMsg("TOKEN_START_SCAN_CODE");
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Posted by searchDevice 10 s after the broadcast; it switches to the empty view only if
     * nothing has arrived by then, and leaves the flags alone otherwise.
     */
    private Runnable emptyCheckRunnable = new Runnable() {
        @Override
        public void run() {

                //检测如果没有查到设备，则显示空界面
                KLog.i("-------------------observableList.size()=" + deviceItems.size());
                if (deviceItems.size() == 0) {
                    loadingVisibility.set(View.GONE);
                    emptyVisibility.set(View.VISIBLE);
                    listVisibility.set(View.GONE);
                }


        }
    };


    /**
     * Timeline from a call: at 0 s the HTTP request and the Bluetooth check, at 1 s the LAN
     * broadcast, at 6 s the ping check, at 11 s the empty check. The counter is raised before the
     * request so that replies to earlier calls no longer match.
     */
    public void getAllDevices() {
        deviceListRequestId++;
        deviceItems.clear();
        loadingVisibility.set(View.VISIBLE);
        emptyVisibility.set(View.GONE);
        listVisibility.set(View.GONE);
        requestDeviceList();

        // 检查蓝牙连接状态，添加已连接的蓝牙设备
        checkAndAppendBluetoothDevice();

        //异步扫描局域网设备
        handler.postDelayed(() -> {
            // Posted with a delay so that the HTTP request and the Bluetooth entry go first.
            searchDevice();
        }, 1000);

        //检测局域网返回状态
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // 获取缓存的UUID和WifiEntity
                String cachedUuid = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentDevUuidKey(), "");
                // The ping check needs both a cached device UUID and cached Wi-Fi JSON; if either
                // is empty, the check does nothing.
                if (TextUtils.isEmpty(cachedUuid)) {
                    return;
                }

                final String cachedWifiInfo = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey(), "");

                if (TextUtils.isEmpty(cachedWifiInfo)) {
                    return;
                }
                Gson gson = new Gson();    // 使用Gson解析JSON到WifiEntity对象
                final WifiEntity cachWifiEntity = gson.fromJson(cachedWifiInfo, WifiEntity.class);

                // 遍历deviceItems检查设备状态
                for (DevicesManageItemVIewModel deviceItemVM : deviceItems) {
                    final DevicesBean.DataDTO deviceInfo = deviceItemVM.itemData.get();
                    // 只检查离线设备
                    if (deviceInfo.getOn_line() == 0) {

                        // 检查UUID是否匹配
                        if (deviceInfo.getDevice_uuid().equals(cachWifiEntity.getDevice_uuid())) {
                            Log.e("PING", "通过ping进一步判断是否在线,"
                                    + "UUID[" + deviceInfo.getDevice_uuid() + "]"
                                    + "--IP[" + cachWifiEntity.getNet() + "]");
                            // 在线程中使用PingUtil检查设备是否在线
                            new Thread(() -> {
                                if (!TextUtils.isEmpty(cachWifiEntity.getNet())) {
                                    boolean isOnline = PingUtil.isHostReachable(cachWifiEntity.getNet(), 3000);
                                    Log.d("PING", "isHostReachable = " + isOnline);
                                    if (isOnline) {
                                        // 设备在线，更新UI
                                        deviceInfo.setOn_line(1);
                                        deviceInfo.setIp(cachWifiEntity.getNet());
                                        deviceInfo.setSn(cachWifiEntity.getSn());
                                        // Copies IP and SN from the cache and re-sets the bean,
                                        // then refreshes the row.
                                        deviceItemVM.itemData.set(deviceInfo);
                                        deviceItemVM.updateItemInfo();
                                    }
                                }
                            }).start();
                        }
                    }
                }
            }
        }, 6000);
    }

    public int getItemPosition(DevicesManageItemVIewModel deviceItemVM) {
        // Uses List.indexOf, so it returns -1 for an item that is not in the list.
        return deviceItems.indexOf(deviceItemVM);
    }


    /**
     * Each broadcast reply builds an online bean; a reply whose UUID matches an existing item
     * updates that item instead of adding a row. The view model itself is the subscriber token
     * passed to the Messenger.
     */
    public void initBoardcast() {
        Messenger.getDefault().register(this, "device_board_list", WifiEntity.class, new BindingConsumer<WifiEntity>() {
            @Override
            public void call(WifiEntity wifiEntity) {

                loadingVisibility.set(View.GONE);
                emptyVisibility.set(View.GONE);
                listVisibility.set(View.VISIBLE);

                Log.d("DEVICE_BOARD_LIST", new Gson().toJson(wifiEntity));

                DevicesBean.DataDTO gobaoInfoBean = new DevicesBean.DataDTO();
                gobaoInfoBean.setDevice_uuid(wifiEntity.getDevice_uuid());
                gobaoInfoBean.setDevice_name(wifiEntity.getName());
                gobaoInfoBean.setSn(wifiEntity.getSn());
                gobaoInfoBean.setIp(wifiEntity.getNet());
                gobaoInfoBean.setOn_line(1);
                gobaoInfoBean.setEth(wifiEntity.getEth());
                gobaoInfoBean.setUser_id(wifiEntity.getBind_uid());
                // An empty list needs no search, so the reply is appended directly.
                if (deviceItems.size() == 0) {

                    deviceItems.add(new DevicesManageItemVIewModel(DevicesManageViewModel.this, gobaoInfoBean));
                }
                else {

                    int flag = 0;
                    for (int index = 0; index < deviceItems.size(); index++) {
                        // Items with a null UUID, such as the Bluetooth entry, are never matched
                        // and stay as separate rows.
                        if (deviceItems.get(index).itemData.get().getDevice_uuid() != null &&
                                deviceItems.get(index).itemData.get().getDevice_uuid().equals(wifiEntity.getDevice_uuid())) {
                            // An existing item keeps its own user_id; the reply's bind_uid is used
                            // only when a new row is created.
                            deviceItems.get(index).itemData.get().setOn_line(1);
                            deviceItems.get(index).itemData.get().setIp(wifiEntity.getNet());
                            deviceItems.get(index).itemData.get().setSn(wifiEntity.getSn());
                            deviceItems.get(index).itemData.get().setDevice_name(wifiEntity.getName());
                            deviceItems.get(index).updateItemInfo();
                            flag = 1;
                            break;
                        }
                    }
                    // A reply with no matching UUID is appended as a new row.
                    if (flag == 0) {

                        deviceItems.add(new DevicesManageItemVIewModel(DevicesManageViewModel.this, gobaoInfoBean));
                    }
                }
            }
        });
    }

    public void initToolbar() {
        // Reads colour and strings from the activity, so setActivity must be called first.
        setTitleText(getApplication().getString(R.string.home_dev));
        // The scan icon's source is set, but it stays hidden; the add-device text is the visible
        // action.
        setRightIconVisible(View.GONE);
        setRightIconSrc(R.mipmap.scan_code);


        rightTextVisible.set(View.VISIBLE);
        setRightTextColor(activity.getColor(R.color.RGB_5AB546));
        setRightText(activity.getString(R.string.ble_add_device));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every pending post on this handler, so none can run after destroy.
        if (handler != null && emptyCheckRunnable != null) {

            handler.removeCallbacksAndMessages(null);
        }
    }

    public void requestDeviceList() {
        Log.i("requestDeviceList", "getDevices");
        // Captures the counter value current when the request starts, for the stale-reply check in
        // onSuccess.
        final int requestId = deviceListRequestId;
        HttpManager.getZentaToService().getDevices().enqueue(new ResponseCallback<DevicesBean>() {
            @Override
            protected void onError(String code, String msg) {
                Log.e("getDevices", msg);


                // A token error is shown as a login prompt, which reads the activity's strings;
                // any other message is shown as it is.
                if (msg.contains("Token Error")) {

                    ToastUtils.showShort(getActivity().getString(R.string.login_unlogin_tips));
                } else {

                    ToastUtils.showShort(msg);
                }
            }
            @Override
            protected void onSuccess(DevicesBean devicesBean) {
                // Drops replies that belong to an earlier getAllDevices call.
                if (requestId != deviceListRequestId) {
                    return;
                }

                // Stores how many devices the server returned under "TOKEN_BIND_DEV_NUM".
                SPUtils.getInstance().put("TOKEN_BIND_DEV_NUM", devicesBean.getData().size());
                // An empty server list leaves the loading view in place, so the Bluetooth entry, a
                // broadcast reply or the empty check decides what shows.
                if (devicesBean.getData().size() > 0) {

                    loadingVisibility.set(View.GONE);
                    emptyVisibility.set(View.GONE);
                    listVisibility.set(View.VISIBLE);
                }

                final WebSocketHelper socketHelper = WebSocketHelper.getInstance();
                // The cached Wi-Fi entity is parsed once per reply and compared with every device.
                final String cachedWifiInfo = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey(), "");
                WifiEntity tmpWifiEntity = null;
                if (!TextUtils.isEmpty(cachedWifiInfo)) {
                    Gson gson = new Gson();
                        // 使用Gson解析JSON到WifiEntity对象
                    tmpWifiEntity = gson.fromJson(cachedWifiInfo, WifiEntity.class);
                }
                final WifiEntity finalTmpWifiEntity = tmpWifiEntity;

                for (DevicesBean.DataDTO devInfoBean : devicesBean.getData()) {
                    devInfoBean.setOn_line(0); //就必须先设置为离线


                    // A server device is marked online only if the WebSocket is connected, its
                    // UUID matches the cached entity, and the WebSocket URL contains the cached
                    // IP. In that case its IP, SN and name are taken from the cache.
                    if (socketHelper != null && socketHelper.isConnected() && finalTmpWifiEntity != null &&  devInfoBean.getDevice_uuid().equals(finalTmpWifiEntity.getDevice_uuid()) &&  socketHelper.getWsUrl().contains(finalTmpWifiEntity.getNet())) {

                        devInfoBean.setIp(finalTmpWifiEntity.getNet());
                        devInfoBean.setOn_line(1);
                        devInfoBean.setSn(finalTmpWifiEntity.getSn());
                        devInfoBean.setDevice_name(finalTmpWifiEntity.getName());

                    }

                    // Rows are appended in the order the server returns them, after any row
                    // already added in this refresh.
                    DevicesManageItemVIewModel deviceItemVM = new DevicesManageItemVIewModel(DevicesManageViewModel.this, devInfoBean);//请求接口添加ViewModel
                    // 把每一个ViewModel添加到ObservableList
                    deviceItems.add(deviceItemVM);

                }


            }
        });

    }

    @Override
    protected void rightTextOnClick() {
        super.rightTextOnClick();
        // The Ystreamer choice opens the Bluetooth connection screen in a container activity. The
        // other two choices close this screen and send the scan token.
        SelectDeviceTypePopup selectPopup = new SelectDeviceTypePopup(activity, new SelectDeviceTypePopup.OnDeviceTypeSelectedListener() {
            @Override
            public void onYstreamerSelected() {
                // 启动蓝牙连接页面
                startContainerActivity(BluetoothConnectionFragment.class.getCanonicalName());
            }

            @Override
            public void onPelbeliaGoSelected() {
                // 启动云宝Go的扫码页面
                finish();
                // Posting to the main looper sends the token in a later message pass, after
                // finish() has returned.
                new Handler(Looper.getMainLooper()).post(() -> {
                    Messenger.getDefault().sendNoMsg("TOKEN_START_SCAN_CODE");
                });
            }

            @Override
            public void onPelbeliaSelected() {
                // 启动云宝的扫码页面
                finish();
                new Handler(Looper.getMainLooper()).post(() -> {
                    Messenger.getDefault().sendNoMsg("TOKEN_START_SCAN_CODE");
                });
            }
        });

        // Shows the type picker as a centred popup that closes on a touch outside it.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(selectPopup)
                .show();
    }

    public void searchDevice() {
        // Starts the LAN broadcast; replies come back through the "device_board_list" subscription
        // set up in initBoardcast.
        DeviceControl.getInstance().sendBroastCard(false);
        // Each call posts the same runnable again, so every call leads to one more empty check.
        handler.postDelayed(emptyCheckRunnable, 10 * 1000);

    }

    /**
     * 更新所有设备项的显示
     */
    public void updateAllDeviceItem() {
        // 遍历所有设备项并更新
        for (int i = 0; i < deviceItems.size(); i++) {
            // Refreshes every row in list order without changing any data.
            DevicesManageItemVIewModel itemViewModel = deviceItems.get(i);
            itemViewModel.updateItemInfo();
        }
    }

}
