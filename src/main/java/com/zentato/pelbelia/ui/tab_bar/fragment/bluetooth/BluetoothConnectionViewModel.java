/*
 * Holds the Bluetooth screen's state as LiveData and links it to the app-wide BluetoothManager,
 * whose listener callbacks it implements. initBluetooth must run first; methods other than
 * pairDevice return early or post a toast while the manager is null. Devices are matched by
 * address: scan results go into availableDevices unless they are already paired or listed, and
 * bond or connection success moves a device from available to paired before the paired list is
 * reloaded. connectingDeviceAddress marks the single device being connected. While it is set,
 * connection callbacks for other addresses are ignored, and it is cleared on completion, error or
 * failed pairing.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.utils.BluetoothManager;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BluetoothConnectionViewModel extends ToolbarViewModel implements BluetoothManager.BluetoothListener {


    // 状态LiveData
    public MutableLiveData<List<BluetoothDevice>> pairedDevices = new MutableLiveData<List<BluetoothDevice>>(new ArrayList<BluetoothDevice>());
    /**
     * Both lists start empty and non-null. Most updates replace them with a new list, but
     * onDeviceFound adds to the current list and sets it again.
     */
    public MutableLiveData<List<BluetoothDevice>> availableDevices = new MutableLiveData<List<BluetoothDevice>>(new ArrayList<BluetoothDevice>());
    public MutableLiveData<Boolean> connecting = new MutableLiveData<>(false);
    /**
     * Set true by onDiscoveryStarted and false by onDiscoveryFinished.
     */
    public MutableLiveData<Boolean> discovering = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> bluetoothEnabled = new MutableLiveData<Boolean>(false);
    public MutableLiveData<String> toastMessage = new MutableLiveData<String>("");
    // 正在连接的设备地址
    public MutableLiveData<String> connectingDeviceAddress = new MutableLiveData<String>(null);

    /**
     * Fires only when a connection succeeds for the address this view model was connecting.
     */
    public SingleLiveEvent<BluetoothDevice> connectedDevice = new SingleLiveEvent<>();

    // 连接结果事件
    public SingleLiveEvent<Boolean> connectionResult = new SingleLiveEvent<Boolean>();
    // 命令
    public BindingCommand scanCommand;

    public BindingCommand toggleCommand;

    private BluetoothManager bluetoothManager;
    private AppCompatActivity activity;

    public BluetoothConnectionViewModel(@NonNull Application application) {
        super(application);
        // Both commands forward directly to startScan and toggleBluetooth, the same paths the
        // fragment uses.
        scanCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                startScan();
            }
        });
        toggleCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                toggleBluetooth();
            }
        });
    }

    private String getString(int id) {
        return getApplication().getString(id);
    }

    // 检查设备是否已配对
    private boolean isDeviceAlreadyPaired(BluetoothDevice device) {
        // A null paired list counts as not paired.
        List<BluetoothDevice> paired = pairedDevices.getValue();
        if (paired != null) {
            for (BluetoothDevice pairedDevice : paired) {
                if (pairedDevice.getAddress().equals(device.getAddress())) {
                    return true;
                }
            }
        }
        return false;
    }

    // 加载已配对设备
    private void loadPairedDevices() {
        // When Bluetooth is off, the paired list keeps its previous value; onBluetoothStateChanged
        // is what clears it.
        if (bluetoothManager != null && bluetoothManager.isBluetoothEnabled()) {
            pairedDevices.setValue(bluetoothManager.getPairedDevices());
        }
    }

    // 将设备从可用列表移至已配对列表
    private void moveDeviceFromAvailableToPaired(BluetoothDevice device) {
        // 从可用设备列表中移除
        List<BluetoothDevice> available = availableDevices.getValue();
        if (available != null) {
            // A copy is filtered and set, so observers get a new list instance. Every entry with a
            // matching address is removed.
            List<BluetoothDevice> updatedAvailable = new ArrayList<>(available);
            updatedAvailable.removeIf(d -> d.getAddress().equals(device.getAddress()));
            availableDevices.setValue(updatedAvailable);
        }

        // 添加到已配对设备列表（如果不存在）
        List<BluetoothDevice> paired = pairedDevices.getValue();
        if (paired != null) {
            List<BluetoothDevice> updatedPaired = new ArrayList<>(paired);
            boolean exists = false;
            for (BluetoothDevice d : updatedPaired) {
                if (d.getAddress().equals(device.getAddress())) {
                    exists = true;
                    break;
                }
            }
            // The paired list is set only when the device is new. If the address already exists,
            // nothing is emitted.
            if (!exists) {
                updatedPaired.add(device);
                pairedDevices.setValue(updatedPaired);
            }
        }
    }

    // 更新蓝牙状态
    private void updateBluetoothStatus() {
        if (bluetoothManager != null) {
            bluetoothEnabled.setValue(bluetoothManager.isBluetoothEnabled());
        }
    }

    // 自动连接上次连接的设备
    public void autoConnectLastDevice() {
        // 蓝牙未启用，不进行自动连接
        if (bluetoothManager == null || !bluetoothManager.isBluetoothEnabled()) {
            return;
        }
        // Nothing is attempted without a manager or while Bluetooth is disabled.
        bluetoothManager.autoConnectLastDevice();
    }

    // 连接到设备
    @SuppressLint("MissingPermission")
    public void connectToDevice(BluetoothDevice device) {
        if (bluetoothManager == null) {
            toastMessage.setValue(getString(R.string.ble_manager_not_init));
            return;
        }
        // Any current link is dropped first. The address is published before pairing, so the row
        // shows as connecting during the bond attempt as well.
        bluetoothManager.disconnect();
        connecting.setValue(true);
        connectingDeviceAddress.setValue(device.getAddress());
        // 先尝试配对（如果未配对）
        if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
            // pairDevice returns false when Bluetooth is off or the manager rejects pairing. In
            // that case the toast is posted and both connecting fields are reset; otherwise the
            // connect request follows immediately.
            if (!pairDevice(device)) {
                toastMessage.setValue(getString(R.string.ble_pair_failed));
                connecting.setValue(false);
                connectingDeviceAddress.setValue(null);
                return;
            }
        }
        bluetoothManager.connectDevice(device);
    }

    // 断开连接
    public void disconnect() {
        if (bluetoothManager != null) {
            bluetoothManager.disconnect();
        }
    }

    // 初始化蓝牙
    public void initBluetooth() {
        // Gets the shared manager and registers this object as a listener. onDestroy must
        // unregister it, because the manager outlives this view model.
        bluetoothManager = BluetoothManager.getInstance(getApplication());
        bluetoothManager.registerListener(this);
        updateBluetoothStatus();
        loadPairedDevices();
    }

    // 初始化工具栏
    public void initToolbar() {
        setTitleText(getString(R.string.ble_add_device));
        setRightIconVisible(View.GONE);
    }

    public boolean isInitialized() {
        return bluetoothManager != null;
    }

    public boolean isSameBluetoothDevice(BluetoothDevice device) {
        // False while uninitialised, so the fragment then always asks for a new connection.
        return bluetoothManager != null && bluetoothManager.isSameBluetoothDevice(device);
    }

    // 蓝牙状态改变回调
    @Override
    public void onBluetoothStateChanged(boolean enabled) {
        // Turning on reloads the paired list and starts a scan automatically, while turning off
        // empties both lists.
        bluetoothEnabled.setValue(enabled);
        if (enabled) {
            loadPairedDevices();
            startScan();  // 自动开始扫描
        } else {
            // 清空设备列表
            pairedDevices.setValue(new ArrayList<>());
            availableDevices.setValue(new ArrayList<>());
        }
    }
    /**
     * Any bond change reloads the paired list, but only BOND_BONDED first moves the device out of
     * the available list.
     */
    @Override
    public void onBondStateChanged(BluetoothDevice device, int bondState) {
        // 处理蓝牙配对状态变化
        if (bondState == BluetoothDevice.BOND_BONDED) {
            // 设备配对成功，移至已配对列表
            moveDeviceFromAvailableToPaired(device);
        }
        // 刷新已配对设备列表
        loadPairedDevices();
    }

    @Override
    public void onConnectionStateChanged(BluetoothDevice device, boolean connected) {
        // Example: while "AA" is connecting, a callback for "BB" returns here unchanged. With no
        // attempt in progress, callbacks for any device are processed, but connectedDevice is not
        // fired.
        String connectingAddress = connectingDeviceAddress.getValue();
        if (connectingAddress != null && !connectingAddress.equals(device.getAddress())) {
            return;
        }

        // 重置连接状态
        connecting.setValue(false);
        connectingDeviceAddress.setValue(null);
        // 如果是连接成功的设备，从可用列表中移除并添加到已配对列表
        if (connected) {
            if (connectingAddress != null && connectingAddress.equals(device.getAddress())) {
                // Navigation fires only for the device this screen itself asked to connect.
                connectedDevice.setValue(device);
            }
            moveDeviceFromAvailableToPaired(device);
        }

        // 刷新设备列表
        loadPairedDevices();
        // 设置连接结果事件
        connectionResult.setValue(connected);
    }

    // 数据接收回调
    @Override
    public void onDataReceived(byte[] data) {
    }

    // 数据发送回调
    @Override
    public void onDataSent(boolean success) {

    }

    // 销毁时调用
    @Override
    public void onDestroy() {
        // Stops the manager from calling back into this view model and stops discovery; it does
        // not disconnect any current link.
        if (bluetoothManager != null) {
            bluetoothManager.unregisterListener(this);
            bluetoothManager.stopDiscovery();
        }
    }

    // 发现新设备回调
    @Override
    public void onDeviceFound(BluetoothDevice device) {
        // 获取当前可用设备列表
        List<BluetoothDevice> currentAvailable = availableDevices.getValue();
        // Falls back to a fresh list if the LiveData holds null.
        if (currentAvailable == null) {
            currentAvailable = new ArrayList<>();
        }

        // 检查设备是否已存在（在可用列表或已配对列表中）
        boolean exists = false;

        // 检查可用设备列表
        if (!isDeviceAlreadyPaired(device)) {
            // Paired devices are skipped entirely, and an address already listed is not added
            // again. A new device is added to the current list, which is then set again so
            // observers fire; for example, finding "CC" when "AA" is listed gives the list AA, CC.
            for (BluetoothDevice d : currentAvailable) {
                if (d.getAddress().equals(device.getAddress())) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                currentAvailable.add(device);
                availableDevices.setValue(currentAvailable);
            }
        }

    }


    // 扫描完成回调
    @Override
    public void onDiscoveryFinished() {
        // discovering falls back to false when the manager reports the end of a scan.
        discovering.setValue(false);
    }

    // 扫描开始回调
    @Override
    public void onDiscoveryStarted() {
        discovering.setValue(true);
    }

    // 错误回调
    @Override
    public void onError(String error) {
        // Any error ends the connect attempt and clears the connecting row.
        toastMessage.setValue(error);
        connecting.setValue(false);
        connectingDeviceAddress.setValue(null);
    }

    // 配对设备
    public boolean pairDevice(BluetoothDevice device) {
        // Uses the manager without a null check, so initBluetooth must have run before this. It
        // sets the connecting address so the row is marked even when called from the pairing
        // dialog.
        if (bluetoothManager.isBluetoothEnabled()) {
            connectingDeviceAddress.setValue(device.getAddress());
            return bluetoothManager.pairDevice(device);
        }
        return false;
    }

    // 设置Activity
    public void setActivity(AppCompatActivity activity) {
        // The stored activity is later passed to the manager's enable and disable calls.
        this.activity = activity;
    }

    // 开始扫描设备
    public void startScan() {
        if (bluetoothManager == null) {
            toastMessage.setValue(getString(R.string.ble_manager_not_init));
            return;
        }
        if (!bluetoothManager.isBluetoothEnabled()) {
            toastMessage.setValue(getString(R.string.ble_please_enable));
            return;
        }
        // 清空可用设备列表
        availableDevices.setValue(new ArrayList<>());
        // The available list is cleared before discovery starts, so rows from an earlier scan
        // disappear.
        bluetoothManager.startDiscovery();
    }

    // 切换蓝牙状态
    public void toggleBluetooth() {
        if (bluetoothManager == null) {
            return;
        }

        // The direction is chosen from the manager's live adapter state, not from the
        // bluetoothEnabled LiveData.
        if (bluetoothManager.isBluetoothEnabled()) {
            // 如果蓝牙已开启，则关闭
            bluetoothManager.disableBluetooth(activity);
        } else {
            // 如果蓝牙已关闭，则开启
            bluetoothManager.enableBluetooth(activity);
        }
    }
}
