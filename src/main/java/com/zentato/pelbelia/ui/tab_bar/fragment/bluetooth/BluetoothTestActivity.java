/*
 * Runs a Bluetooth test screen. It connects its views to a BluetoothManager and gets that
 * manager's callbacks through the BluetoothListener interface. Both user actions and callbacks
 * become list updates, dialogs, toasts and timestamped log lines. onCreate calls initViews, then
 * initBluetooth, then checkPermissions, and onPermissionsGranted fills the paired list once no
 * permission is missing. updateUI sets the switch, buttons and status text from the manager's
 * enabled and connected state, and most callbacks end by calling it. Permission requests use
 * request code 1001, the system enable prompt uses 1002, and the text log is kept in logBuilder
 * and copied into logText on every addLog.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zentato.taotv.R;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.zentato.pelbelia.utils.DeviceControl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 蓝牙测试Activity
 * 提供蓝牙开关控制、设备扫描、连接管理、数据通信等功能
 * 
 * 功能特性：
 * - 蓝牙开关控制
 * - 设备扫描和连接
 * - 已配对设备管理
 * - 设备配对/取消配对
 * - 数据发送接收
 * - 广播接收器支持
 * - 实时状态更新
 *
 */
public class BluetoothTestActivity extends AppCompatActivity implements BluetoothManager.BluetoothListener {

    // UI组件
    private Switch bluetoothSwitch;
    /**
     * Scan, auto-connect and send start disabled in initViews and are enabled by updateUI; the
     * discovery callbacks also toggle the scan button on their own.
     */
    private Button scanButton;
    private Button autoConnectButton;
    private ProgressBar scanProgress;
    private TextView statusText;
    private ListView pairedListView;
    private ListView discoveredListView;
    private TextView logText;
    private ScrollView logScroll;
    private EditText sendInput;
    private Button sendButton;
    private Button clearLogButton;
    
    // 蓝牙管理器
    private BluetoothManager bluetoothManager;
    
    // 适配器
    private BluetoothDeviceAdapter pairedAdapter;
    /**
     * Grows one device at a time through onDeviceFound and is emptied at each scan start and when
     * Bluetooth turns off. The paired adapter is instead replaced as a whole by loadPairedDevices.
     */
    private BluetoothDeviceAdapter discoveredAdapter;
    
    // 日志
    private StringBuilder logBuilder = new StringBuilder();
    /**
     * Prefixes each log line with wall-clock time such as 14:03:07. SimpleDateFormat is not
     * thread-safe, so formatting must stay on one thread at a time.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_test);
        
        // Views must exist before initBluetooth runs, because its failure paths and updateUI write
        // to logText, statusText and the buttons.
        initViews();
        initBluetooth();
        // Runs after the manager is set up, so that when nothing needs requesting,
        // onPermissionsGranted can query the manager for state and paired devices right away.
        checkPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registerListener call made in initBluetooth. The null check covers the path
        // where getInstance returned null and the activity was finished.
        if (bluetoothManager != null) {
            bluetoothManager.unregisterListener(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        // Every permission request in this class uses 1001: the startup batch, the
        // BLUETOOTH_CONNECT request from enableBluetooth and the one from the permission dialog.
        if (requestCode == 1001) {
            // Every result must be granted. If grantResults is empty, which Android delivers when
            // a request is interrupted, the loop never runs and allGranted stays true.
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            
            if (allGranted) {
                addLog("蓝牙权限已授予");
                // A grant does not retry the action that triggered the request. It only refreshes
                // the UI and the paired list.
                onPermissionsGranted();
            } else {
                addLog("蓝牙权限被拒绝");
                showToast("需要蓝牙权限才能正常使用");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // 1002 is the request code of the ACTION_REQUEST_ENABLE prompt started in enableBluetooth.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                addLog("蓝牙已启用");
            } else {
                addLog("用户拒绝启用蓝牙");
                // The user turned the switch on before the prompt appeared, so it is turned back
                // off when they decline.
                bluetoothSwitch.setChecked(false);
            }
            // Runs for both outcomes so the switch and buttons match the adapter's actual state.
            updateUI();
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        bluetoothSwitch = findViewById(R.id.switch_bluetooth);
        scanButton = findViewById(R.id.btn_scan);
        autoConnectButton = findViewById(R.id.btn_auto_connect);
        scanProgress = findViewById(R.id.progress_scan);
        statusText = findViewById(R.id.tv_status);
        pairedListView = findViewById(R.id.lv_paired_devices);
        discoveredListView = findViewById(R.id.lv_discovered_devices);
        logText = findViewById(R.id.tv_log);
        logScroll = findViewById(R.id.scroll_log);
        sendInput = findViewById(R.id.et_send_data);
        sendButton = findViewById(R.id.btn_send_data);
        clearLogButton = findViewById(R.id.btn_clear_log);
        
        // 设置监听器
        bluetoothSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 只有当用户真正操作开关时才执行操作
            if (buttonView.isPressed()) {
                // The isPressed check ignores changes made in code, such as setChecked in updateUI
                // or in the dialogs that restore the switch, so those changes start no enable or
                // disable request.
                addLog("用户" + (isChecked ? "启用" : "禁用") + "蓝牙开关");
                if (isChecked) {
                    enableBluetooth();
                } else {
                    disableBluetooth();
                }
            }
        });
        
        // Each handler checks the manager state again itself instead of relying on whether its
        // button is enabled.
        scanButton.setOnClickListener(v -> startScan());
        autoConnectButton.setOnClickListener(v -> autoConnect());
        sendButton.setOnClickListener(v -> sendData());
        clearLogButton.setOnClickListener(v -> clearLog());
        
        // 添加长按监听器用于高级功能
        scanButton.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so the normal click does not also start a
            // scan.
            showAdvancedOptions();
            return true;
        });
        
        // 初始化适配器
        pairedAdapter = new BluetoothDeviceAdapter(this);
        discoveredAdapter = new BluetoothDeviceAdapter(this);
        
        pairedListView.setAdapter(pairedAdapter);
        discoveredListView.setAdapter(discoveredAdapter);
        
        // 设置设备点击监听
        pairedAdapter.setOnDeviceClickListener(this::onPairedDeviceClick);
        // A paired row offers connect or unpair; a scanned row offers pair or connect, depending
        // on its bond state.
        discoveredAdapter.setOnDeviceClickListener(this::onDiscoveredDeviceClick);
        
        // 初始化UI状态
        bluetoothSwitch.setChecked(false);
        // Everything starts disabled. updateUI, called from initBluetooth and
        // onPermissionsGranted, later sets the real state.
        scanButton.setEnabled(false);
        autoConnectButton.setEnabled(false);
        sendButton.setEnabled(false);
        statusText.setText("正在初始化...");
    }

    /**
     * 初始化蓝牙管理器
     */
    private void initBluetooth() {
        try {
            bluetoothManager = BluetoothManager.getInstance(this);
            
            // 检查蓝牙管理器是否初始化成功
            if (bluetoothManager == null) {
                // addLog works here because initViews has already run. finish only schedules the
                // activity to close, so the return keeps the rest of setup from running.
                addLog("蓝牙管理器初始化失败");
                showToast("蓝牙管理器初始化失败");
                finish();
                return;
            }
            
            // 先注册监听器，确保能接收状态回调
            bluetoothManager.registerListener(this);
            
            // The listener is already registered at this point, so finishing on an unsupported
            // device reaches onDestroy, which unregisters it.
            if (!bluetoothManager.isBluetoothSupported()) {
                showToast("设备不支持蓝牙");
                finish();
                return;
            }
            
            // 蓝牙管理器初始化完成
            addLog("蓝牙管理器初始化成功");
            
            // 初始化UI状态
            updateUI();
        } catch (Exception e) {
            // An exception from getInstance, registerListener or the support check closes the
            // screen the same way a null manager does.
            addLog("蓝牙管理器初始化异常: " + e.getMessage());
            showToast("蓝牙管理器初始化异常: " + e.getMessage());
            finish();
        }
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        // Only permissions not yet held are collected. An app that already holds all of them skips
        // the request dialog and goes straight to onPermissionsGranted.
        List<String> permissionsNeeded = new ArrayList<>();
        
        // 基础蓝牙权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.BLUETOOTH);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.BLUETOOTH_ADMIN);
        }
        
        // 位置权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Fine location is requested on every SDK level.
            permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        
        // Android 12+权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist only from Android 12 (API 31), hence the
            // SDK guard around them.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.BLUETOOTH_SCAN);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.BLUETOOTH_CONNECT);
            }
        }
        
        if (!permissionsNeeded.isEmpty()) {
            // The result comes back in onRequestPermissionsResult under code 1001.
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[0]), 1001);
        } else {
            onPermissionsGranted();
        }
    }

    /**
     * 权限已授予
     */
    private void onPermissionsGranted() {
        // Refreshes the UI first so the switch and buttons reflect the manager before the paired
        // list is loaded and logged.
        updateUI();
        loadPairedDevices();
    }

    // BluetoothListener 接口实现
    @Override
    public void onDeviceFound(BluetoothDevice device) {
        try {
            // On Android 12+ getName throws SecurityException without BLUETOOTH_CONNECT. The catch
            // still adds the device, so it can be selected by its address.
            String deviceName = device.getName();
            if (deviceName == null || deviceName.isEmpty()) {
                deviceName = "未知设备";
            }
            addLog("发现设备: " + deviceName + " (" + device.getAddress() + ")");
            // Any handling of duplicates is left to BluetoothDeviceAdapter.addDevice; nothing here
            // filters repeated reports of the same device.
            discoveredAdapter.addDevice(device);
        } catch (SecurityException e) {
            addLog("发现设备但无法获取名称: " + device.getAddress());
            discoveredAdapter.addDevice(device);
        }
    }

    @Override
    public void onDiscoveryStarted() {
        addLog("开始扫描设备");
        scanProgress.setVisibility(View.VISIBLE);
        scanButton.setText("扫描中...");
        // The button stays disabled during discovery, so a second scan cannot start until
        // onDiscoveryFinished enables it again.
        scanButton.setEnabled(false);
    }

    @Override
    public void onDiscoveryFinished() {
        addLog("扫描完成");
        scanProgress.setVisibility(View.GONE);
        scanButton.setText("扫描设备");
        // Enabled without checking the adapter. If Bluetooth went off in the meantime, the next
        // updateUI disables it again.
        scanButton.setEnabled(true);
    }

    @Override
    public void onConnectionStateChanged(BluetoothDevice device, boolean connected) {
        try {
            String deviceName = device.getName();
            if (deviceName == null || deviceName.isEmpty()) {
                deviceName = "未知设备";
            }
            addLog("连接状态改变: " + deviceName + " " + (connected ? "已连接" : "已断开"));
        } catch (SecurityException e) {
            addLog("连接状态改变: " + device.getAddress() + " " + (connected ? "已连接" : "已断开"));
        }
        // updateUI enables the send button, and shows the device name, only when the manager
        // reports a connection.
        updateUI();
        
        if (connected) {
            showToast("设备连接成功");
        } else {
            showToast("设备连接断开");
        }
    }

    @Override
    public void onBondStateChanged(BluetoothDevice device, int bondState) {
        try {
            String deviceName = device.getName();
            if (deviceName == null || deviceName.isEmpty()) {
                deviceName = "未知设备";
            }
            String stateText;
            switch (bondState) {
                case BluetoothDevice.BOND_NONE:
                    stateText = "配对已取消";
                    // Both final bond states reload the paired list, so a newly bonded device
                    // appears and an unpaired one disappears. BOND_BONDING leaves the list
                    // unchanged.
                    loadPairedDevices();
                    break;
                case BluetoothDevice.BOND_BONDING:
                    stateText = "配对中";
                    break;
                case BluetoothDevice.BOND_BONDED:
                    stateText = "配对成功";
                    loadPairedDevices();
                    break;
                default:
                    stateText = "未知状态";
                    break;
            }
            addLog("配对状态改变: " + deviceName + " " + stateText);
            // Toasts appear only for the two final states, not while bonding is still in progress.
            if (bondState == BluetoothDevice.BOND_BONDED) {
                showToast(deviceName + " 配对成功");
            } else if (bondState == BluetoothDevice.BOND_NONE) {
                showToast(deviceName + " 配对已取消");
            }
        } catch (SecurityException e) {
            // Without permission to read the name, the raw bond constant is logged, for example 12
            // for BOND_BONDED or 10 for BOND_NONE.
            addLog("配对状态改变: " + device.getAddress() + " 状态=" + bondState);
        }
    }

    @Override
    public void onDataReceived(byte[] data) {
        // new String(byte[]) decodes with the platform default charset, so the logged text is only
        // a readable view. DeviceControl receives the untouched bytes before anything is logged.
        String dataStr = new String(data);
        DeviceControl.getInstance().dealReceiveMsg(data);
        addLog("接收数据: " + dataStr);
    }

    @Override
    public void onDataSent(boolean success) {
        addLog("数据发送: " + (success ? "成功" : "失败"));
        if (!success) {
            showToast("数据发送失败");
        }
    }

    @Override
    public void onError(String error) {
        // The manager's error text is shown unchanged in both the log and a toast.
        addLog("错误: " + error);
        showToast(error);
    }

    @Override
    public void onBluetoothStateChanged(boolean enabled) {
        addLog("蓝牙状态改变: " + (enabled ? "启用" : "禁用"));
        
        // The view updates are posted through runOnUiThread, so they run on the main thread even
        // if the manager reports from another thread.
        runOnUiThread(() -> {
            updateUI();
            
            if (enabled) {
                showToast("蓝牙已启用");
                // 蓝牙启用后自动加载配对设备
                loadPairedDevices();
            } else {
                showToast("蓝牙已关闭");
                // 蓝牙关闭后清空设备列表
                pairedAdapter.clearDevices();
                // Both lists are emptied when the adapter turns off. The paired list is filled
                // again by loadPairedDevices on the next enable.
                discoveredAdapter.clearDevices();
                addLog("蓝牙已关闭，清空设备列表");
            }
        });
    }

    @Override
    public void onBluetoothTurningStateChanged(boolean turningOn, boolean inProgress) {
        // Example: turningOn=false with inProgress=true picks the turning-off text and also shows
        // a toast, while turningOn=true with inProgress=true only updates statusText.
        String stateText;
        if (inProgress) {
            stateText = turningOn ? "正在启用蓝牙..." : "正在关闭蓝牙...";
        } else {
            stateText = turningOn ? "蓝牙启用完成" : "蓝牙关闭完成";
        }
        addLog("蓝牙转换状态: " + stateText);
        
        runOnUiThread(() -> {
            if (inProgress) {
                statusText.setText(stateText);
                if (!turningOn) {
                    showToast(stateText);
                }
            } else {
                // When the transition ends, updateUI replaces the interim text with the state read
                // from the manager.
                updateUI();
            }
        });
    }

    /**
     * 启用蓝牙
     */
    private void enableBluetooth() {
        // If the adapter is already on, the system prompt is skipped, so turning the switch on
        // twice does nothing.
        if (bluetoothManager == null || bluetoothManager.isBluetoothEnabled()) return;
        
        // 请求系统启用蓝牙（BLUETOOTH_CONNECT 仅在 Android 12+ 上需要）
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Below Android 12 the enable intent needs no runtime permission; from Android 12 on it
        // needs BLUETOOTH_CONNECT.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(enableBtIntent, 1002);
        } else {
            addLog("缺少 BLUETOOTH_CONNECT 权限，无法启用蓝牙");
            showToast("需要蓝牙权限才能启用蓝牙");
            // The switch is reset and the permission requested. After a grant,
            // onRequestPermissionsResult does not resume enabling, so the user must turn the
            // switch on again.
            bluetoothSwitch.setChecked(false);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1001);
        }
    }

    /**
     * 关闭蓝牙
     */
    private void disableBluetooth() {
        if (bluetoothManager == null) {
            // The switch is set back on because the user turned it off but nothing was done.
            addLog("蓝牙管理器为空，无法关闭蓝牙");
            showToast("蓝牙管理器未初始化");
            // 恢复开关状态
            bluetoothSwitch.setChecked(true);
            return;
        }
        
        // 首先检查是否应该引导用户手动操作
        if (bluetoothManager.shouldGuideManualDisable()) {
            // Android 13+，直接引导用户手动操作
            showManualDisableDialog("Android 13+ 系统限制");
            return;
        }
        
        // The manager's checks are made in order: manual guidance first, then a direct attempt
        // where mayDirectDisable holds, otherwise a direct attempt with a different log line and
        // dialog reason.
        if (bluetoothManager.mayDirectDisable()) {
            // Android 10及以下，可能可以直接关闭
            addLog("Android 10及以下，尝试直接关闭蓝牙...");
            // true means only that the request was sent. The visible state changes when the
            // manager reports through the state callbacks, which call updateUI.
            boolean success = bluetoothManager.disableBluetooth();
            if (success) {
                addLog("蓝牙关闭请求已发送，等待系统响应...");
                showToast("正在关闭蓝牙...");
            } else {
                // 直接关闭失败，引导用户手动关闭
                addLog("蓝牙关闭失败");
                showManualDisableDialog("关闭失败");
            }
        } else {
            // Android 11-12，可能受限，先尝试直接关闭
            addLog("Android 11-12，尝试关闭蓝牙（可能受限）...");
            
            // 尝试直接关闭蓝牙
            boolean success = bluetoothManager.disableBluetooth();
            if (success) {
                addLog("蓝牙关闭请求已发送，等待系统响应...");
                showToast("正在关闭蓝牙...");
            } else {
                addLog("蓝牙关闭受系统限制");
                showManualDisableDialog("系统限制");
            }
        }
    }

    /**
     * 检查关闭蓝牙所需的权限
     */
    private boolean checkBluetoothDisablePermission() {
        // Returns true below Android 12 or when BLUETOOTH_CONNECT is held. Otherwise it shows a
        // dialog and returns false at once, without waiting for the user's choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            addLog("缺少 BLUETOOTH_CONNECT 权限，无法关闭蓝牙");
            new AlertDialog.Builder(this)
                    .setTitle("权限不足")
                    .setMessage("Android 12+ 需要 BLUETOOTH_CONNECT 权限才能关闭蓝牙。\n\n请授予权限后重试。")
                    .setPositiveButton("授予权限", (dialog, which) -> {
                        // This request also uses 1001, so a grant goes through
                        // onPermissionsGranted rather than coming back here.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1001);
                    })
                    .setNegativeButton("手动关闭", (dialog, which) -> {
                        // Wrapped because startActivity throws ActivityNotFoundException when no
                        // activity handles ACTION_BLUETOOTH_SETTINGS.
                        try {
                            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                        } catch (Exception e) {
                            addLog("无法打开蓝牙设置: " + e.getMessage());
                        }
                    })
                    .show();
            return false;
        }
        return true;
    }

    /**
     * 开始扫描
     */
    private void startScan() {
        if (bluetoothManager == null) {
            showToast("蓝牙管理器未初始化");
            addLog("扫描失败：蓝牙管理器未初始化");
            return;
        }
        if (!bluetoothManager.isBluetoothEnabled()) {
            showToast("请先启用蓝牙");
            addLog("扫描失败：蓝牙未启用");
            return;
        }
        
        addLog("开始扫描蓝牙设备...");
        // Old results are cleared before discovery starts, so the list shows only devices found in
        // this scan.
        discoveredAdapter.clearDevices();
        // A false return is reported to the user. The button and progress bar change in
        // onDiscoveryStarted, not here.
        boolean started = bluetoothManager.startDiscovery();
        addLog("扫描启动结果: " + started);
        if (!started) {
            showToast("启动扫描失败，请检查权限");
        }
    }

    /**
     * 自动连接
     */
    private void autoConnect() {
        if (bluetoothManager == null || !bluetoothManager.isBluetoothEnabled()) {
            showToast("请先启用蓝牙");
            return;
        }
        // The result of this call is not checked here; only the state checks above guard it.
        bluetoothManager.autoConnectLastDevice();
    }

    /**
     * 发送数据
     */
    private void sendData() {
        if (bluetoothManager == null) {
            showToast("蓝牙管理器未初始化");
            addLog("发送失败：蓝牙管理器未初始化");
            return;
        }
        if (!bluetoothManager.isConnected()) {
            showToast("请先连接设备");
            addLog("发送失败：设备未连接");
            return;
        }
        
        try {
            // The payload is a fixed JSON object {"language":1}. The text typed in sendInput is
            // not part of it.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("language", 1);
            // The JSON bytes and the numeric arguments go to DeviceControl.sendCmd3. The returned
            // string is logged, then sent as bytes in the platform default charset.
            String data = DeviceControl.getInstance().sendCmd3(104, 0, 0, jsonObject.toString().getBytes());
            addLog("发送数据: " + data);
            bluetoothManager.sendData(data.getBytes());
            // The input box is cleared after every send attempt that reaches this point.
            sendInput.setText("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载已配对设备
     */
    private void loadPairedDevices() {
        if (bluetoothManager == null) {
            addLog("蓝牙管理器未初始化，无法加载已配对设备");
            return;
        }
        // The adapter's list is replaced, not merged, so unpaired devices drop out.
        // getPairedDevices must return a non-null list, because its size is read without a check.
        List<BluetoothDevice> pairedDevices = bluetoothManager.getPairedDevices();
        pairedAdapter.updateDevices(pairedDevices);
        addLog("已配对设备数量: " + pairedDevices.size());
    }

    /**
     * 点击已配对设备
     */
    @SuppressLint("MissingPermission")
    private void onPairedDeviceClick(BluetoothDevice device) {
        if (bluetoothManager == null) {
            showToast("蓝牙管理器未初始化");
            addLog("操作失败：蓝牙管理器未初始化");
            return;
        }
        
        // The default name is kept when getName throws, and a null or empty name also falls back
        // to it.
        String deviceName = "未知设备";
        String deviceAddress = device.getAddress();
        
        try {
            deviceName = device.getName();
            if (deviceName == null || deviceName.isEmpty()) {
                deviceName = "未知设备";
            }
        } catch (SecurityException e) {
            addLog("获取设备名称失败：权限不足");
        }
        
        addLog("点击已配对设备: " + deviceName + " (" + deviceAddress + ")");
        
        // 获取设备的UUID信息
        UUID[] uuids = bluetoothManager.getDeviceUuids(device);
        // getDeviceUuids must not return null, because its length is read directly. With two UUIDs
        // the message gets a header line, then "1. <uuid>" and "2. <uuid>".
        StringBuilder uuidInfo = new StringBuilder();
        if (uuids.length > 0) {
            uuidInfo.append("\n支持的UUID:\n");
            for (int i = 0; i < uuids.length; i++) {
                uuidInfo.append((i + 1)).append(". ").append(uuids[i]).append("\n");
            }
        } else {
            uuidInfo.append("\n未检测到设备UUID");
        }
        
        // A final copy is needed because deviceName is reassigned, and lambdas can only capture
        // effectively final locals.
        String finalDeviceName = deviceName;
        
        // 显示设备操作对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("已配对设备操作")
                .setMessage("设备: " + deviceName + "\n地址: " + deviceAddress + uuidInfo.toString())
                .setPositiveButton("连接", (dialog, which) -> {
                    addLog("开始连接设备: " + finalDeviceName);
                    showToast("正在连接 " + finalDeviceName + "...");
                    bluetoothManager.connectDevice(device);
                })
                .setNegativeButton("取消配对", (dialog, which) -> {
                    addLog("开始取消配对: " + finalDeviceName);
                    showToast("正在取消配对 " + finalDeviceName + "...");
                    // On success the list is refreshed at once; onBondStateChanged with BOND_NONE
                    // also reloads it when the manager reports the change.
                    boolean success = bluetoothManager.unpairDevice(device);
                    if (success) {
                        addLog("取消配对成功");
                        loadPairedDevices(); // 刷新设备列表
                    } else {
                        addLog("取消配对失败");
                    }
                })
                .setNeutralButton("取消", (dialog, which) -> {
                    addLog("用户取消操作");
                });
        
        // 如果有多个UUID，添加UUID选择按钮
        if (uuids.length > 1) {
            // The builder keeps only one neutral button, so with more than one UUID this replaces
            // the plain cancel button. With zero or one UUID, the cancel button stays.
            builder.setNeutralButton("选择UUID", (dialog, which) -> {
                showUuidSelectionDialog(device, uuids, finalDeviceName);
            });
        }
        
        builder.show();
    }
    
    /**
     * 显示UUID选择对话框
     */
    @SuppressLint("MissingPermission")
    private void showUuidSelectionDialog(BluetoothDevice device, UUID[] uuids, String deviceName) {
        // Labels are numbered from 1, for example "UUID 1: …", while which from setItems is
        // zero-based and indexes uuids directly.
        String[] uuidArray = new String[uuids.length];
        for (int i = 0; i < uuids.length; i++) {
            uuidArray[i] = "UUID " + (i + 1) + ": " + uuids[i].toString();
        }
        
        new AlertDialog.Builder(this)
                .setTitle("选择连接UUID")
                .setItems(uuidArray, (dialog, which) -> {
                    UUID selectedUuid = uuids[which];
                    addLog("选择UUID连接: " + selectedUuid);
                    showToast("使用UUID连接 " + deviceName + "...");
                    // This overload connects with the chosen UUID, while connectDevice(device)
                    // leaves the choice of UUID to the manager.
                    bluetoothManager.connectDevice(device, selectedUuid);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 点击可配对设备（扫描到的设备）
     */
    @SuppressLint("MissingPermission")
    private void onDiscoveredDeviceClick(BluetoothDevice device) {
        if (bluetoothManager == null) {
            showToast("蓝牙管理器未初始化");
            addLog("操作失败：蓝牙管理器未初始化");
            return;
        }
        
        String deviceName = "未知设备";
        String deviceAddress = device.getAddress();
        
        try {
            deviceName = device.getName();
            if (deviceName == null || deviceName.isEmpty()) {
                deviceName = "未知设备";
            }
        } catch (SecurityException e) {
            addLog("获取设备名称失败：权限不足");
        }
        
        addLog("点击扫描设备: " + deviceName + " (" + deviceAddress + ")");
        
        // Only BOND_BONDED offers a connection. BOND_NONE and BOND_BONDING both lead to the pair
        // dialog.
        int bondState = device.getBondState();
        String finalDeviceName = deviceName;
        
        if (bondState == BluetoothDevice.BOND_BONDED) {
            // 设备已配对，显示连接操作
            new AlertDialog.Builder(this)
                    .setTitle("设备操作")
                    .setMessage("设备: " + deviceName + "\n地址: " + deviceAddress + "\n状态: 已配对")
                    .setPositiveButton("连接", (dialog, which) -> {
                        addLog("开始连接已配对设备: " + finalDeviceName);
                        showToast("正在连接 " + finalDeviceName + "...");
                        bluetoothManager.connectDevice(device);
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        addLog("用户取消连接");
                    })
                    .show();
        } else {
            // 设备未配对，显示配对操作
            new AlertDialog.Builder(this)
                    .setTitle("设备操作")
                    .setMessage("设备: " + deviceName + "\n地址: " + deviceAddress + "\n状态: 未配对")
                    .setPositiveButton("配对", (dialog, which) -> {
                        addLog("开始配对设备: " + finalDeviceName);
                        showToast("正在配对 " + finalDeviceName + "...");
                        // true means the pair request was sent. The paired list changes later
                        // through onBondStateChanged.
                        boolean success = bluetoothManager.pairDevice(device);
                        if (success) {
                            addLog("配对请求已发送");
                            // 配对成功后会通过广播接收器更新UI
                        } else {
                            addLog("配对请求失败");
                        }
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        addLog("用户取消配对");
                    })
                    .show();
        }
    }

    /**
     * 清空日志
     */
    private void clearLog() {
        // setLength(0) empties the buffer, so the next addLog starts a fresh log.
        logBuilder.setLength(0);
        logText.setText("");
    }

    /**
     * 更新UI
     */
    private void updateUI() {
        // 检查蓝牙管理器是否已初始化
        if (bluetoothManager == null) {
            // With no manager, every control is disabled and the progress bar is hidden.
            bluetoothSwitch.setChecked(false);
            scanButton.setEnabled(false);
            autoConnectButton.setEnabled(false);
            sendButton.setEnabled(false);
            scanProgress.setVisibility(View.GONE);
            statusText.setText("蓝牙管理器未初始化");
            return;
        }
        
        boolean enabled = bluetoothManager.isBluetoothEnabled();
        boolean connected = bluetoothManager.isConnected();
        
        // This setChecked does not reach enableBluetooth or disableBluetooth, because the switch
        // listener only acts while the switch is pressed.
        bluetoothSwitch.setChecked(enabled);
        scanButton.setEnabled(enabled);
        autoConnectButton.setEnabled(enabled);
        // Send depends on a connection; scan and auto-connect depend only on the adapter being on.
        sendButton.setEnabled(connected);
        
        // 确保进度条在蓝牙关闭时隐藏
        if (!enabled) {
            // Resets the scan widgets whenever the adapter is off, even if onDiscoveryFinished
            // never restored them.
            scanProgress.setVisibility(View.GONE);
            scanButton.setText("扫描设备");
        }
        
        String status;
        // Order of precedence is off, then connected, then on but idle. For example, an enabled
        // adapter with a connected device whose name raises SecurityException gives the connected
        // status with the default name.
        if (!enabled) {
            status = "蓝牙已关闭";
        } else if (connected) {
            BluetoothDevice device = bluetoothManager.getConnectedDevice();
            String deviceName = "未知设备";
            if (device != null) {
                try {
                    String name = device.getName();
                    if (name != null && !name.isEmpty()) {
                        deviceName = name;
                    }
                } catch (SecurityException e) {
                    // 权限不足时显示默认名称
                }
            }
            status = "已连接: " + deviceName;
        } else {
            status = "蓝牙已启用，未连接设备";
        }
        
        statusText.setText(status);
        // Every call adds a log line, so frequent state callbacks make the log grow.
        addLog("UI状态更新: " + status);
    }

    /**
     * 显示Toast消息
     */
    private void showToast(String message) {
        // Uses the short duration for all messages in this screen.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * 显示高级选项菜单
     */
    private void showAdvancedOptions() {
        String[] options = {
            "使用自定义UUID连接",
            "查看常用UUID列表",
            "测试连接诊断",
            "蓝牙关闭帮助",
            "测试广播接收器",
            "数据读取模式设置"
        };
        
        new AlertDialog.Builder(this)
                .setTitle("高级蓝牙选项")
                .setItems(options, (dialog, which) -> {
                    // The case numbers are positions in options, so reordering the array requires
                    // reordering the cases.
                    switch (which) {
                        case 0:
                            showCustomUuidDialog();
                            break;
                        case 1:
                            showCommonUuidList();
                            break;
                        case 2:
                            showConnectionDiagnostics();
                            break;
                        case 3:
                            showBluetoothDisableHelp();
                            break;
                        case 4:
                            testBroadcastReceiver();
                            break;
                        case 5:
                            showDataReadModeOptions();
                            break;
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
    
    /**
     * 显示自定义UUID输入对话框
     */
    private void showCustomUuidDialog() {
        EditText uuidInput = new EditText(this);
        uuidInput.setHint("输入UUID，例如：00001101-0000-1000-8000-00805F9B34FB");
        // Prefilled with the same value shown in the hint, so confirming right away parses
        // successfully.
        uuidInput.setText("00001101-0000-1000-8000-00805F9B34FB"); // 默认SPP UUID
        
        new AlertDialog.Builder(this)
                .setTitle("输入自定义UUID")
                .setView(uuidInput)
                .setPositiveButton("确定", (dialog, which) -> {
                    String uuidStr = uuidInput.getText().toString().trim();
                    try {
                        // UUID.fromString throws IllegalArgumentException for malformed text,
                        // which the catch turns into a log line and a toast. A parsed value is
                        // logged and announced.
                        UUID customUuid = UUID.fromString(uuidStr);
                        addLog("设置自定义UUID: " + customUuid);
                        showToast("自定义UUID已设置，请选择设备连接");
                    } catch (IllegalArgumentException e) {
                        addLog("UUID格式错误: " + uuidStr);
                        showToast("UUID格式错误，请检查输入");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
    
    /**
     * 显示常用UUID列表
     */
    private void showCommonUuidList() {
        // A reference list for reading: the items have no click handler and nothing here uses
        // their values.
        String[] commonUuids = {
            "SPP (串口): 00001101-0000-1000-8000-00805F9B34FB",
            "A2DP: 0000110E-0000-1000-8000-00805F9B34FB",
            "HFP: 0000111E-0000-1000-8000-00805F9B34FB",
            "HID: 00001124-0000-1000-8000-00805F9B34FB",
            "Nordic UART: 6E400001-B5A3-F393-E0A9-E50E24DCCA9E",
            "自定义1: 0000FFE0-0000-1000-8000-00805F9B34FB",
            "自定义2: 0000FFE1-0000-1000-8000-00805F9B34FB"
        };
        
        new AlertDialog.Builder(this)
                .setTitle("常用UUID列表")
                .setItems(commonUuids, null)
                .setPositiveButton("确定", null)
                .show();
    }
    
    /**
     * 显示连接诊断信息
     */
    private void showConnectionDiagnostics() {
        StringBuilder diagnostics = new StringBuilder();
        diagnostics.append("蓝牙诊断信息:\n\n");
        
        // Android版本信息
        diagnostics.append("Android版本: ").append(Build.VERSION.SDK_INT)
                   .append(" (").append(Build.VERSION.RELEASE).append(")\n");
        
        if (bluetoothManager != null) {
            // 蓝牙关闭能力
            if (bluetoothManager.shouldGuideManualDisable()) {
                // Same check order as disableBluetooth, so the label matches the branch that
                // turning the switch off would take.
                diagnostics.append("蓝牙关闭: ❌ 系统禁止 (需手动关闭)\n");
            } else if (bluetoothManager.mayDirectDisable()) {
                diagnostics.append("蓝牙关闭: ✅ 支持直接关闭\n");
            } else {
                diagnostics.append("蓝牙关闭: ⚠️ 有限制 (可能需手动)\n");
            }
            
            diagnostics.append("蓝牙支持: ").append(bluetoothManager.isBluetoothSupported() ? "是" : "否").append("\n");
            diagnostics.append("蓝牙启用: ").append(bluetoothManager.isBluetoothEnabled() ? "是" : "否").append("\n");
            diagnostics.append("当前连接: ").append(bluetoothManager.isConnected() ? "已连接" : "未连接").append("\n");
            
            if (bluetoothManager.isConnected()) {
                BluetoothDevice device = bluetoothManager.getConnectedDevice();
                if (device != null) {
                    try {
                        diagnostics.append("连接设备: ").append(device.getName()).append("\n");
                        diagnostics.append("设备地址: ").append(device.getAddress()).append("\n");
                    } catch (SecurityException e) {
                        diagnostics.append("连接设备: 权限不足\n");
                    }
                }
            }
            
            // 已配对设备数量
            List<BluetoothDevice> pairedDevices = bluetoothManager.getPairedDevices();
            // Reads the manager's lists when the dialog is built, so the counts are a snapshot.
            diagnostics.append("已配对设备数: ").append(pairedDevices.size()).append("\n");
            
            // 显示扫描到的设备数量
            List<BluetoothDevice> discoveredDevices = bluetoothManager.getDiscoveredDevices();
            diagnostics.append("扫描到设备数: ").append(discoveredDevices.size()).append("\n");
            
            // 权限状态
            diagnostics.append("\n权限状态:\n");
            // The runtime Bluetooth permissions are listed only on Android 12+, where they exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                boolean hasConnectPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
                boolean hasScanPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
                diagnostics.append("BLUETOOTH_CONNECT: ").append(hasConnectPermission ? "✅" : "❌").append("\n");
                diagnostics.append("BLUETOOTH_SCAN: ").append(hasScanPermission ? "✅" : "❌").append("\n");
            }
            boolean hasLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            diagnostics.append("ACCESS_FINE_LOCATION: ").append(hasLocationPermission ? "✅" : "❌").append("\n");
        } else {
            diagnostics.append("蓝牙管理器: 未初始化\n");
        }
        
        new AlertDialog.Builder(this)
                .setTitle("连接诊断")
                .setMessage(diagnostics.toString())
                .setPositiveButton("确定", null)
                .show();
    }
    
    /**
     * 查看连接线程状态
     */
    private void showConnectionThreadStatus() {
        if (bluetoothManager == null) {
            showToast("蓝牙管理器未初始化");
            return;
        }
        
        // The manager's status text is both logged and shown, so it remains in the log after the
        // dialog closes.
        String status = bluetoothManager.getConnectionThreadStatus();
        addLog("连接线程状态查询:\n" + status);
        
        new AlertDialog.Builder(this)
                .setTitle("连接线程状态")
                .setMessage(status)
                .setPositiveButton("确定", null)
                .show();
    }
    
    /**
     * 测试广播接收器
     */
    private void testBroadcastReceiver() {
        if (bluetoothManager != null) {
            addLog("开始测试广播接收器...");
            bluetoothManager.testBroadcastReceiver();
            // The completion message is logged as soon as testBroadcastReceiver returns.
            addLog("广播接收器测试完成，请查看日志");
            showToast("广播接收器测试完成");
        } else {
            addLog("蓝牙管理器未初始化，无法测试");
            showToast("蓝牙管理器未初始化");
        }
    }
    
    /**
     * 显示数据读取模式设置选项
     */
    private void showDataReadModeOptions() {
        // Read-mode switching is offered only while the manager reports an active connection.
        if (bluetoothManager == null || !bluetoothManager.isConnected()) {
            showToast("请先连接蓝牙设备");
            addLog("未连接设备，无法设置读取模式");
            return;
        }
        
        String[] options = {
            "非阻塞读取模式（推荐）",
            "阻塞读取模式（调试用）",
            "查看连接线程状态"
        };
        
        new AlertDialog.Builder(this)
                .setTitle("数据读取模式设置")
                .setItems(options, (dialog, which) -> {
                    // which is the index into options: 0 selects non-blocking, 1 selects blocking,
                    // 2 shows the thread status.
                    switch (which) {
                        case 0:
                            bluetoothManager.switchToNonBlockingReadMode();
                            addLog("已切换到非阻塞读取模式");
                            showToast("已切换到非阻塞读取模式");
                            break;
                        case 1:
                            bluetoothManager.switchToBlockingReadMode();
                            addLog("已切换到阻塞读取模式");
                            showToast("已切换到阻塞读取模式");
                            break;
                        case 2:
                            showConnectionThreadStatus();
                            break;
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
    
    /**
     * 显示蓝牙关闭帮助信息
     */
    private void showBluetoothDisableHelp() {
        // Combines the current SDK level and release string with fixed text describing each
        // version range.
        String androidVersion = "当前设备: Android " + Build.VERSION.SDK_INT + " (" + Build.VERSION.RELEASE + ")";
        String helpText = androidVersion + "\n\n";
        helpText += "Android版本对蓝牙关闭的限制:\n\n";
        helpText += "📱 Android 10及以下\n";
        helpText += "✅ 可以直接关闭\n";
        helpText += "• 应用可直接调用disable()关闭蓝牙\n\n";
        helpText += "📱 Android 11-12\n";
        helpText += "⚠️ 有限制\n";
        helpText += "• 需要BLUETOOTH_CONNECT权限\n";
        helpText += "• 部分设备可能限制应用关闭\n";
        helpText += "• 失败时需引导用户手动关闭\n\n";
        helpText += "📱 Android 13+\n";
        helpText += "❌ 基本禁止\n";
        helpText += "• 系统安全策略禁止应用关闭蓝牙\n";
        helpText += "• disable()直接返回false\n";
        helpText += "• 必须引导用户手动关闭\n\n";
        helpText += "解决方案:\n";
        helpText += "• 自动检测Android版本\n";
        helpText += "• 高版本直接跳转设置页面\n";
        helpText += "• 低版本尝试直接关闭\n";
        helpText += "• 失败时提供手动关闭选项";
        
        new AlertDialog.Builder(this)
                .setTitle("蓝牙关闭帮助")
                .setMessage(helpText)
                .setPositiveButton("打开设置", (dialog, which) -> {
                    // Uses the same route to settings as the manual disable dialog.
                    openBluetoothSettings();
                })
                .setNegativeButton("确定", null)
                .show();
    }
    
    /**
     * 跳转到蓝牙设置页面
     */
    private void openBluetoothSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(intent);
            addLog("已跳转到蓝牙设置页面");
            showToast("请在设置中手动关闭蓝牙");
        } catch (Exception e) {
            addLog("无法打开蓝牙设置页面: " + e.getMessage());
            // When the settings screen cannot open, the switch is set back on, matching the
            // disable flows that lead here. Because the change is made in code, the isPressed
            // guard keeps it from triggering disableBluetooth.
            showToast("无法打开设置页面");
            // 恢复开关状态
            bluetoothSwitch.setChecked(true);
        }
    }

    /**
     * 显示手动关闭蓝牙的对话框
     */
    private void showManualDisableDialog(String reason) {
        // reason is the only part of the message that varies between callers.
        String message = "原因：" + reason + "\n\n";
        message += "Android系统限制应用直接关闭蓝牙，需要您手动操作。\n\n";
        message += "点击\"去设置\"将跳转到蓝牙设置页面。";
        
        // The negative button and the cancel listener (back key or a tap outside) both set the
        // switch back on, since Bluetooth is still on when the user declines.
        new AlertDialog.Builder(this)
                .setTitle("需要手动关闭蓝牙")
                .setMessage(message)
                .setPositiveButton("去设置", (dialog, which) -> {
                    addLog("用户选择手动关闭蓝牙");
                    openBluetoothSettings();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    addLog("用户取消蓝牙关闭操作");
                    // 恢复开关状态
                    bluetoothSwitch.setChecked(true);
                })
                .setOnCancelListener(dialog -> {
                    // 恢复开关状态
                    bluetoothSwitch.setChecked(true);
                })
                .show();
    }

    /**
     * 添加日志
     */
    private void addLog(String message) {
        String timestamp = timeFormat.format(new Date());
        String logEntry = timestamp + " " + message + "\n";
        logBuilder.append(logEntry);
        // The whole buffer is copied into logText on every call and is emptied only by clearLog,
        // so each call costs more as the log grows. The scroll is posted so it runs after the new
        // text is laid out.
        logText.setText(logBuilder.toString());
        
        // 自动滚动到底部
        logScroll.post(() -> logScroll.fullScroll(View.FOCUS_DOWN));
    }
}
