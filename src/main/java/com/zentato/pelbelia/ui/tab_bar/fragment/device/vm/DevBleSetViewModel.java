/*
 * Drives a Bluetooth settings screen that keeps two bound row lists, one for devices bonded to the
 * phone and one for devices found by discovery, and rebuilds them from system broadcasts.
 * initToolbar registers the broadcast receiver and asks for BLE permissions, and once every
 * permission is granted refreshAllDevice reloads bonded devices and starts discovery. A row click
 * stores the row in selectedEntity, and for rows built from real devices also in selectedDevice.
 * Popups then act on that selection through BluetoothManage, or send commands to the device
 * through DeviceControl. setActivity must be called first, since almost every path reads the
 * activity, and onDestroy undoes the listener, the lists, discovery and the receiver.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device.vm;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.ficat.easyble.BleManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.entity.DevBleEntity;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.BluetoothManage;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.listener.ConnectedDevListener;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.popup.BluetoothConnectPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.popup.BluetoothPairFailedPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.popup.BluetoothPairPopup;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.PermissionUtils;
import com.pelbelia.app.websocket.SocketListener;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.json.JSONObject;

/**
 * Holds the screen state. bondedDevices and bondedItems are cleared and refilled together, so
 * index i in one describes index i in the other. addScanDevice appends to scannedDevices and
 * scanItems together.
 */
public class DevBleSetViewModel extends ToolbarViewModel {
    /**
     * Filled by setDevDto. Being an ObservableField, bound views are notified when it changes.
     */
    public ObservableField<DevicesBean.DataDTO> devDto = new ObservableField<>();
    /**
     * Host activity given by setActivity. It is used for permission checks, receiver registration,
     * popups and starting the settings screen, so it must be set before initToolbar.
     */
    private AppCompatActivity activity;
    //已配对的蓝牙设备
    private ArrayList<BluetoothDevice> bondedDevices = new ArrayList<>();
    /**
     * Devices found by discovery, one entry per address. addScanDevice uses it to drop repeated
     * results, and scan-row clicks use it to map an address back to its BluetoothDevice.
     */
    private ArrayList<BluetoothDevice> scannedDevices = new ArrayList<>();
    //配对列表条目
    public ObservableList<DevBleSetItemViewModel> bondedItems = new ObservableArrayList<>();
    //列表条目绑定
    public ItemBinding<DevBleSetItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_dev_ble);
    //扫描列表条目
    public ObservableList<DevBleSetItemViewModel> scanItems = new ObservableArrayList<>();
    //蓝牙开关
    public ObservableBoolean bluetoothEnabled = new ObservableBoolean(true);
    public ObservableInt statusCode = new ObservableInt(0);
    public ObservableInt availableIconWaitVisible = new ObservableInt(View.VISIBLE);
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();

    /**
     * Row data of the last clicked row. The popups show its name, and setDevBluetoothConnectState
     * sends its name and address.
     */
    private DevBleEntity.BluetoothDTO selectedEntity;
    /**
     * Platform device matched by address to the last clicked scanned or bonded row. The connect,
     * disconnect, ignore and pair actions all pass it to BluetoothManage.
     */
    private BluetoothDevice selectedDevice;

    /**
     * Kept so onDestroy removes the same listener that initWebSocket added. It stays null when
     * initWebSocket did not create one.
     */
    private SocketListener socketListener;
    private int scanCount = 0;
    /**
     * Guards unregisterReceiver in onDestroy. That call throws IllegalArgumentException for a
     * receiver that was never registered, which is the case on hardware without BLE, where
     * initReceiver is skipped.
     */
    private boolean receiverRegistered = false;

    /**
     * discoveryEvent is set with setValue from bluetoothReceiver. setValue must run on the main
     * thread, and a receiver registered without a handler is called there.
     */
    public class UIChangeObservable {
        //扫描状态：开始扫描为true，结束扫描为false
        public SingleLiveEvent<Boolean> discoveryEvent = new SingleLiveEvent<>();
    }

    public DevBleSetViewModel(Application application) {
        super(application);
    }

    /**
     * Adds a discovered device as a scan row unless a device with the same address is already
     * listed. The row index is scanItems.size() at that moment, so the first device after a
     * cleared list gets 0. Clicking the row finds its BluetoothDevice by address and opens the
     * connect popup with type 2.
     */
    @SuppressLint("MissingPermission")
    private void addScanDevice(BluetoothDevice device) {
        if (!BluetoothManage.hasBluetoothConnectPermission(getActivity())) {
            Log.w("DevBleSetViewModel", "addScanDevice: missing BLUETOOTH_CONNECT permission");
            return;
        }
        // Discovery can report one device several times. This linear search by address keeps one
        // row per address.
        for (int i = 0; i < scannedDevices.size(); i++) {
            if (scannedDevices.get(i).getAddress().equals(device.getAddress())) {
                return;
            }
        }

        DevBleEntity.BluetoothDTO dto = new DevBleEntity.BluetoothDTO(device.getName(), device.getAddress(), scanItems.size(), false, false, 0);
        DevBleSetItemViewModel item = new DevBleSetItemViewModel(this, dto);
        item.clickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                Log.i("DevBleSetViewModel", "onItemClick");
                selectedEntity = item.getEntity();
                // Looks the device up by address, because the row holds only name and address. If
                // nothing matches, selectedDevice keeps its previous value.
                for (int i = 0; i < scannedDevices.size(); i++) {
                    if (scannedDevices.get(i).getAddress().equals(selectedEntity.getAddress())) {
                        selectedDevice = scannedDevices.get(i);
                    }
                }
                showPopupBluetoothConnect(2);
            }
        });

        scannedDevices.add(device);
        scanItems.add(item);
    }

    /**
     * Chooses enable or disable from the bound switch value, not from the adapter. The value is
     * corrected by refreshAllDevice and by the STATE_OFF broadcast.
     */
    public BindingCommand bleSwitchClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Log.i("DevBleSetViewModel", "bleSwitchOnClick");
            dealBleSwitchClicked();
        }
    });

    private void dealBleSwitchClicked() {
        Log.d("DevBleSetViewModel", "dealBleSwitchClicked: ");
        if (!bluetoothEnabled.get()) {
            Log.d("DevBleSetViewModel", "enableBluetooth: ");
            BluetoothManage.getInstance().enableBluetooth(getActivity());
        } else {
            Log.d("DevBleSetViewModel", "toggleBluetooth: ");
            BluetoothManage.getInstance().disableBluetooth(getActivity());
        }
    }

    /**
     * Returns the row's position in the bonded list or the scan list, or -1 when the row is not in
     * that list, as List.indexOf does.
     */
    public int getItemPosition(DevBleSetItemViewModel devBleSetItemViewModel, boolean bonded) {
        if (bonded) {
            return bondedItems.indexOf(devBleSetItemViewModel);
        } else {
            return scanItems.indexOf(devBleSetItemViewModel);
        }
    }

    /**
     * Sets the title and hides the right icon. On BLE-capable hardware it registers the receiver
     * before asking for permissions, so broadcasts from the refresh that runs after a grant are
     * received. When the permission list is empty, no request is made and refreshAllDevice is not
     * called from here.
     */
    public void initToolbar() {
        setTitleText(getActivity().getString(R.string.my_device_ble_set));
        setRightIconVisible(View.GONE);
        if (BleManager.supportBle(getActivity())) {
            initReceiver();
            List<String> permissions = BleManager.getBleRequiredPermissions();
            if (!permissions.isEmpty()) {
                // 申请权限
                Log.d("DevBleSetViewModel", "permissions: " + permissions);
                requestPermissions(permissions);
            }
        } else {
            // 该硬件不支持蓝牙BLE
            bluetoothEnabled.set(false);
        }
    }

    /**
     * Adds a listener to the shared WebSocketHelper that reacts to command 0xE1 with DAT1 0x16.
     * The listener is stored so onDestroy can remove it.
     */
    public void initWebSocket() {
        WebSocketHelper webSocketHelper = WebSocketHelper.getInstance();
        if (webSocketHelper == null) {
            LocalLogUtils.showInfoLog("connectDev-extracted", "设备websocket已连接，不需要重新创建");
        } else {
            socketListener = new SocketListener() {
                @Override
                public void onMessage(String message) {
                    KLog.i("websocket onMessage=[" + message + "]");
                    // Frames that DeviceControl returns as null fall through both branches and are
                    // ignored.
                    ProtocolDataBean protocolDataBean = DeviceControl.getInstance().dealReceiveMsg(message.getBytes());
                    // The two branches differ only in DAT2. A reply with 0 answers
                    // getDevBluetoothInfoState and triggers getDevBluetoothInfo, so the state
                    // query sent by requestData leads to a second query. A reply with 1 answers
                    // that second query.
                    if (protocolDataBean != null && protocolDataBean.getCMD() == 0xE1 && protocolDataBean.getDAT1() == 0x16 && protocolDataBean.getDAT2() == 0) {
                        getDevBluetoothInfo();
                    } else if (protocolDataBean != null && protocolDataBean.getCMD() == 0xE1 && protocolDataBean.getDAT1() == 0x16 && protocolDataBean.getDAT2() == 1) {
                        String jsonStr = new String(protocolDataBean.getArryDatablock());
                        // TypeToken keeps the generic argument, so Gson fills DevBleEntity objects
                        // inside DeviceResponse instead of generic maps.
                        Type type = new TypeToken<DeviceResponse<DevBleEntity>>() {
                        }.getType();
                        // The parsed reply is only logged; neither row list is updated from it.
                        DeviceResponse<DevBleEntity> res = new Gson().fromJson(jsonStr, type);
                        LocalLogUtils.showDebLog("", "设备应答[" + res.getCode() + "]-data[" + new Gson().toJson(res) + "]");
                    }
                }

                @Override
                public void onSendTimeout() {
                    LocalLogUtils.showDebLog("DevBleSetViewModel", "onSendTimeout");
                }

                @Override
                public void onError(Exception e) {
                }

                @Override
                public void onConnected() {
                }

                @Override
                public void onDisconnected(int code, String reason, boolean remote) {
                }
            };
            webSocketHelper.addListener(socketListener);
        }
    }

    @Override
    public void onDestroy() {
        // Runs in this order: remove the socket listener, then clear the lists and stop discovery
        // (which still needs the activity), then unregister the receiver. The flag makes a second
        // call, or a call after an unsupported-BLE start, skip the unregister.
        super.onDestroy();
        if (socketListener != null) {
            WebSocketHelper.getInstance().removeListener(socketListener);
        }
        resetState();

        if (receiverRegistered) {
            getActivity().unregisterReceiver(bluetoothReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Empties all four lists and stops discovery. It is package-private, so other classes in this
     * package can call it.
     */
    void resetState() {
        scanCount = 0;
        bondedDevices.clear();
        scannedDevices.clear();
        bondedItems.clear();
        scanItems.clear();
        BluetoothManage.getInstance().stopSearchBlue(getActivity());
    }

    /**
     * Clears both row lists and sends the 0xE1/0x16 state query. It then adds three bonded rows
     * (indexes 0 to 2) and three scan rows (indexes 3 to 5). It does not touch bondedDevices or
     * scannedDevices, so clicks on these rows set only selectedEntity.
     */
    public void requestData() {
        bondedItems.clear();
        scanItems.clear();
        getDevBluetoothInfoState();
        //测试数据-配对列表第一个设备
        DevBleEntity.BluetoothDTO dto = new DevBleEntity.BluetoothDTO("设备名称" + 0, "设备地址" + 0, 0, true, true, 0);
        DevBleSetItemViewModel item = new DevBleSetItemViewModel(this, dto);
        item.clickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                Log.i("DevBleSetViewModel", "onItemClick");
                selectedEntity = dto;
                showPopupBluetoothConnect(0);
            }
        });
        bondedItems.add(item);
        //测试数据-配对列表其余设备
        for (int i = 1; i < 3; i++) {
            DevBleEntity.BluetoothDTO dto1 = new DevBleEntity.BluetoothDTO("设备名称" + i, "设备地址" + i, i, false, true, 0);
            DevBleSetItemViewModel item1 = new DevBleSetItemViewModel(this, dto1);
            item1.clickCommand = new BindingCommand(new BindingAction() {
                @Override
                public void call() {
                    Log.i("DevBleSetViewModel", "onItemClick");
                    selectedEntity = dto1;
                    showPopupBluetoothConnect(1);
                }
            });
            bondedItems.add(item1);
        }
        //设置最后一个item的是否连接状态为连接-其余没【连接】按钮
        for (int i = 0; i < bondedItems.size(); i++) {
            // With three rows, only i == 2 matches size minus one, so rows 0 and 1 get false and
            // row 2 gets true.
            bondedItems.get(i).connected.set(i == bondedItems.size() - 1);
        }
        //测试数据-扫描列表设备
        for (int i = 3; i < 6; i++) {
            DevBleEntity.BluetoothDTO dto1 = new DevBleEntity.BluetoothDTO("设备名称" + i, "设备地址" + i, i, false, false, 0);
            DevBleSetItemViewModel item1 = new DevBleSetItemViewModel(this, dto1);
            item1.clickCommand = new BindingCommand(new BindingAction() {
                @Override
                public void call() {
                    Log.i("DevBleSetViewModel", "onItemClick");
                    // Unlike bonded rows, these rows open the pair popup, which sends a command to
                    // the device rather than calling BluetoothManage.
                    selectedEntity = dto1;
                    //配对
                    showPopupBluetoothPair();
                }
            });
            scanItems.add(item1);
        }
        //设置最后一个item的是否连接状态为连接-扫描列表
        for (int i = 0; i < scanItems.size(); i++) {
            // scanItems holds only the three rows added just above, so the row built with i = 5,
            // at list index 2, is the one set to true.
            scanItems.get(i).connected.set(i == scanItems.size() - 1);
        }
    }

    /////////////////////////////////////////////其他/////////////////////////////////////////////

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Must be called before initToolbar and before any command runs. The view model keeps this
     * reference until it is replaced.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * One filter covers discovery start and end, each found device, ACL connect and disconnect,
     * bond changes and adapter on/off. All of these are handled in bluetoothReceiver.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(bluetoothReceiver, filter);
        // Set right after registering, so onDestroy unregisters only when this succeeded.
        receiverRegistered = true;
    }


    /**
     * Dispatches on the action string. Cases not listed in initReceiver's filter never arrive.
     */
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d("DevBleSetViewModel", "-----action=" + action);
            switch (action) {
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    Log.d("DevBleSetViewModel", "start discovery");
                    uiChangeObservable.discoveryEvent.setValue(true);
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    Log.d("DevBleSetViewModel", "stop discovery");
                    uiChangeObservable.discoveryEvent.setValue(false);
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Devices with no name are skipped, as is every device while the connect
                    // permission is missing, so no unnamed device reaches the scan list.
                    if (!BluetoothManage.hasBluetoothConnectPermission(context) || device.getName() == null) {
                        break;
                    }
                    Log.d("DevBleSetViewModel", "onReceive--" + "device=" + device.getName() + "--address=" + device.getAddress() + "--type=" + device.getType() + "--bondState=" + device.getBondState() + "--MajorDeviceClass=" + device.getBluetoothClass().getMajorDeviceClass());
                    addScanDevice(device);
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    // A connect is followed by a reload of bonded rows 4000 ms later, and a
                    // disconnect by one 2000 ms later. The delay runs on the main looper, so the
                    // reload runs on the main thread. Each event posts its own reload, so several
                    // events cause several rebuilds.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getBluetoothBondDevices();
                        }
                    }, 4000);
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getBluetoothBondDevices();
                        }
                    }, 2000);
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                    BluetoothDevice device1 = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (!BluetoothManage.hasBluetoothConnectPermission(context) || device1.getName() == null) {
                        break;
                    }
                    Log.d("DevBleSetViewModel", "BOND_STATE_CHANGED--" + "device=" + device1.getName() + "--address=" + device1.getAddress() + "--type=" + device1.getType() + "--bondState=" + device1.getBondState() + "--MajorDeviceClass=" + device1.getBluetoothClass().getMajorDeviceClass());
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Only STATE_ON and STATE_OFF act. STATE_ON calls refreshAllDevice, which
                    // turns the switch on, reloads bonded rows and restarts discovery with a
                    // cleared scan list. STATE_OFF only clears the switch and leaves the rows. A
                    // missing extra yields 0, which matches no case.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_ON:
                            Log.i("DevBleSetViewModel", "open blue-refreshAllDevice");
                            refreshAllDevice();
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            bluetoothEnabled.set(false);
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            break;
                    }
                    break;
            }
        }
    };


    /**
     * Sends {"language":1} with command 0xE1, DAT1 0x16 and DAT2 0. Its reply reaches the DAT2 0
     * branch of the socket listener. Errors from building or sending are printed and swallowed.
     */
    public void getDevBluetoothInfoState() {
        try {
            JSONObject object = new JSONObject();
            object.put("language", 1);
            DeviceControl.getInstance().sendCmd(0xE1, 0X16, 0, object.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload with DAT2 1. The socket listener calls it once the state reply arrives.
     */
    public void getDevBluetoothInfo() {
        try {
            JSONObject object = new JSONObject();
            object.put("language", 1);
            DeviceControl.getInstance().sendCmd(0xE1, 0X16, 1, object.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends 0xE0, 0x16, 2 with the given type and the selected row's name and address. A row click
     * must have set selectedEntity first. Without it, getName throws, the catch prints the
     * exception and nothing is sent.
     */
    public void setDevBluetoothConnectState(int state) {
        try {
            JSONObject object = new JSONObject();
            object.put("language", 1);
            object.put("type", state);
            object.put("name", selectedEntity.getName());
            object.put("address", selectedEntity.getAddress());
            DeviceControl.getInstance().sendCmd(0xE0, 0X16, 2, object.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDevDto(DevicesBean.DataDTO dataDTO) {
        devDto.set(dataDTO);
    }

    /**
     * Rebuilds the bonded list from the system's bonded set, with every row first built as not
     * connected. It then asks BluetoothManage for the connected devices and replaces the data of
     * each bonded row whose address matches with a connected copy. Clicks open the connect popup
     * with type 0 for connected rows and 1 for the others.
     */
    @SuppressLint("MissingPermission")
    private void getBluetoothBondDevices() {
        if (!BluetoothManage.hasBluetoothConnectPermission(getActivity())) {
            Log.w("DevBleSetViewModel", "getBluetoothBondDevices: missing BLUETOOTH_CONNECT permission");
            return;
        }
        bondedDevices.clear();
        bondedItems.clear();
        Set<BluetoothDevice> bondedDevices1 = BluetoothManage.getInstance().getBondedDevices(getActivity());
        // Both lists were cleared above, so a null set leaves the bonded list empty.
        if (bondedDevices1 == null) {
            return;
        }
        for (BluetoothDevice device1 : bondedDevices1) {
            Log.d("DevBleSetViewModel", "-paired-getBluetoothBondDevices--" + "device=" + device1.getName() + "--address=" + device1.getAddress() + "--bondState=" + device1.getBondState() + "--type=" + device1.getType() + "--uuids=" + device1.getUuids());
            bondedDevices.add(device1);
        }

        for (int i = 0; i < bondedDevices.size(); i++) {
            // For example, with bonded devices A and B, A becomes row 0 and B row 1, each with the
            // fourth argument false. A later connected callback for B rebuilds row 1 with true.
            DevBleEntity.BluetoothDTO dto1 = new DevBleEntity.BluetoothDTO(bondedDevices.get(i).getName(), bondedDevices.get(i).getAddress(), i, false, true, 0);
            DevBleSetItemViewModel item1 = new DevBleSetItemViewModel(this, dto1);
            item1.clickCommand = new BindingCommand(new BindingAction() {
                @Override
                public void call() {
                    selectedEntity = item1.getEntity();
                    Log.i("DevBleSetViewModel", "onItemClick" + selectedEntity);
                    for (int i = 0; i < bondedDevices.size(); i++) {
                        if (bondedDevices.get(i).getAddress().equals(selectedEntity.getAddress())) {
                            selectedDevice = bondedDevices.get(i);
                        }
                    }
                    // Reads the entity at click time, so a row already updated by the connected
                    // callback below opens type 0.
                    if (selectedEntity.isConnected()) {
                        showPopupBluetoothConnect(0);
                    } else {
                        showPopupBluetoothConnect(1);
                    }

                }
            });
            bondedItems.add(item1);
        }


        BluetoothManage bluetoothManage = BluetoothManage.getInstance();
        // The callback indexes bondedItems with positions from bondedDevices. This relies on the
        // two lists being filled in the same order by the loops above.
        bluetoothManage.getConnectedDevices(getActivity(), new ConnectedDevListener() {
            @Override
            public void onConnected(List<BluetoothDevice> devices) {
                if (!BluetoothManage.hasBluetoothConnectPermission(getActivity())) {
                    return;
                }
                for (BluetoothDevice device1 : devices) {
                    Log.d("DevBleSetViewModel", "-connected-getConnectedDevices--" + "device=" + device1.getName() + "--address=" + device1.getAddress() + "--bondState=" + device1.getBondState() + "--type=" + device1.getType() + "--uuids=" + device1.getUuids());
                    for (int i = 0; i < bondedDevices.size(); i++) {
                        if (bondedDevices.get(i).getAddress().equals(device1.getAddress())) {
                            bondedItems.get(i).updateEntity(new DevBleEntity.BluetoothDTO(device1.getName(), device1.getAddress(), i, true, true, 0));
                        }
                    }
                }
            }
        });


    }

    /**
     * Syncs the switch with the adapter. When Bluetooth is off it stops there and leaves the rows
     * as they are. When it is on, it reloads bonded rows and starts discovery with a cleared scan
     * list. It is called after a full permission grant and on STATE_ON.
     */
    private void refreshAllDevice() {
        if (!BleManager.isBluetoothOn()) {
            bluetoothEnabled.set(false);
            return;
        } else {
            bluetoothEnabled.set(true);
        }
        getBluetoothBondDevices();
        Log.d("DevBleSetViewModel", "startScanDevice--");
        startScanDevice(true);


    }

    /**
     * firstScan true clears found devices and their rows so results start fresh. false keeps them,
     * and addScanDevice's address check stops repeats. Results reach addScanDevice through the
     * ACTION_FOUND case of bluetoothReceiver.
     */
    public void startScanDevice(boolean firstScan) {
        if (firstScan) {
            scannedDevices.clear();
            scanItems.clear();
        }
        Log.d("DevBleSetViewModel", "startScanDevice: ");
        BluetoothManage.getInstance().startDiscovery(getActivity());
    }

    /**
     * Only a grant of every permission refreshes the devices; a partial grant returns without
     * action. onDenied shows the rejection popup with code 4.
     */
    private void requestPermissions(List<String> permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                refreshAllDevice();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                PermissionUtils.showRejectPermissionPopup(getActivity(),4);
            }
        });
    }

    /**
     * Opens the connect popup for the current selection, with type chosen by the caller: 0 for
     * connected bonded rows, 1 for other bonded rows, 2 for scanned rows. The popup reports
     * connect, disconnect, ignore or paired; any other string does nothing.
     */
    @SuppressLint("MissingPermission")
    private void showPopupBluetoothConnect(int type) {
        if (!BluetoothManage.hasBluetoothConnectPermission(getActivity())) {
            Log.w("DevBleSetViewModel", "showPopupBluetoothConnect: missing BLUETOOTH_CONNECT permission");
            return;
        }
        // The title uses selectedDevice's name when it is set, else selectedEntity's. selectedDevice is set only
        // by clicks on scanned rows or on rows built from real bonded devices.
        BluetoothConnectPopup popupButtomIn = new BluetoothConnectPopup(getActivity(), type, selectedDevice != null ? selectedDevice.getName() : selectedEntity.getName(), new SureParamCallBack() {
            @Override
            public void call(String action) {
                if (Objects.equals(action, "connect")) {
                    try {
                        Log.d("DevBleSetViewModel", ": disconnect---selDevBleInfo=" + selectedDevice);
                        // A listener state of 2 opens the system Bluetooth settings screen; other
                        // states are ignored.
                        BluetoothManage.getInstance().connectDevice(getActivity(), selectedDevice, new BluetoothManage.ConnectStateListener() {
                            @Override
                            public void onStateChange(BluetoothDevice device, int state) {
                                if (2 == state) {
                                    // 从app中打开系统蓝牙设置界面
                                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                    getActivity().startActivity(intent);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Objects.equals(action, "disconnect")) {
                    try {
                        Log.d("DevBleSetViewModel", ": disconnect---selDevBleInfo=" + selectedDevice);
                        BluetoothManage.getInstance().disconnectDevice(getActivity(), selectedDevice, new BluetoothManage.ConnectStateListener() {
                            @Override
                            public void onStateChange(BluetoothDevice device, int state) {
                                if (2 == state) {
                                    // 从app中打开系统蓝牙设置界面
                                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                    // Disconnect opens the settings screen with
                                    // startActivityForResult and request code 4, while connect
                                    // uses startActivity. So only the disconnect path can report
                                    // back to the activity's onActivityResult.
                                    getActivity().startActivityForResult(intent, 4);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Objects.equals(action, "ignore")) {
                    try {
                        Log.d("DevBleSetViewModel", ": ignore-1--selDevBleInfo=" + selectedDevice);
                        // When ignoreDevice returns true, bonded rows are reloaded 1000 ms later;
                        // when it returns false, nothing is reloaded.
                        boolean flag = BluetoothManage.getInstance().ignoreDevice(getActivity(), selectedDevice);
                        if (flag) {
                            Log.d("DevBleSetViewModel", ": ignore-2--selDevBleInfo=" + selectedDevice);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getBluetoothBondDevices();
                                }
                            }, 1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (Objects.equals(action, "paired")) {
                    try {
                        Log.d("DevBleSetViewModel", ": 配对-1--selDevBleInfo=" + selectedDevice);
                        boolean flag = BluetoothManage.getInstance().bondDevice(getActivity(), selectedDevice);
                        if (flag) {
                            Log.d("DevBleSetViewModel", ": 配对-2--selDevBleInfo=" + selectedDevice);
                        }
                        // Runs whether or not bondDevice returned true. 10000 ms later it reloads
                        // bonded rows and continues discovery without clearing the scan list.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getBluetoothBondDevices();
                                startScanDevice(false);
                            }
                        }, 10000);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        // dismissOnTouchOutside(true) lets this popup close on an outside tap, unlike the pair and
        // pair-failed popups.
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popupButtomIn)
                .show();

    }

    /**
     * Shows the pair popup for the selected row. Whatever string the popup returns, it sends
     * setDevBluetoothConnectState(0) with that row's name and address. An outside tap does not
     * dismiss it.
     */
    private void showPopupBluetoothPair() {
        BluetoothPairPopup popupButtomIn = new BluetoothPairPopup(getActivity(), 1, selectedEntity.getName(), "", new SureParamCallBack() {
            @Override
            public void call(String str) {
                setDevBluetoothConnectState(0);
            }
        });
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popupButtomIn)
                .show();

    }

    /**
     * Codes 1, 2 and 3 map to one fixed message and any other code to an empty message. The
     * failure popup's callback does nothing, and an outside tap does not close it.
     */
    private void showPopupBluetoothPairFailed(int code) {
        String msg = "";
        if (code == 1 || code == 2 || code == 3) {
            msg = "设备未响应";
        }
        BluetoothPairFailedPopup popupButtomIn = new BluetoothPairFailedPopup(getActivity(), 1, selectedEntity.getName(), msg, new SureParamCallBack() {
            @Override
            public void call(String str) {
            }
        });
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popupButtomIn)
                .show();

    }
}
