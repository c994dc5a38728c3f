/*
 * Runs the Bluetooth screen: it shows paired and discovered devices, a Bluetooth on/off switch and
 * a scan button, and it drives pairing and connecting through the view model. initData sets things
 * up in order: it initialises the view model's Bluetooth manager, wires the switch and scan
 * button, and registers a receiver for adapter state changes. It then builds both lists before
 * subscribing to the view model's LiveData, and scans straight away only if every permission is
 * already held. Tapping a paired row goes through connectToDevice, and tapping a discovered row
 * opens a pairing dialog. The device-control screen opens either from connectToDevice or when
 * connectedDevice fires. The switch is kept in step from three places: the bluetoothEnabled
 * LiveData, the state broadcast receiver and onResume.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentBluetoothConnectionBinding;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class BluetoothConnectionFragment extends BaseFragment<FragmentBluetoothConnectionBinding, BluetoothConnectionViewModel> {

    /**
     * Compared with the request code in onRequestPermissionsResult; results carrying any other
     * code only reach super.
     */
    private static final int REQUEST_BLUETOOTH_PERMISSIONS = 1001;

    // 设备列表适配器
    private BluetoothDeviceListAdapter pairedDeviceAdapter;
    /**
     * Both adapters are created in setupRecyclerViews, so they are null until initData has called
     * it, and the observers that use them must be registered after that.
     */
    private BluetoothDeviceListAdapter availableDeviceAdapter;

    /**
     * If the view model matches this device to the manager's current one, the control screen opens
     * at once with the device under "extra_device". Otherwise a connection is started, and the
     * control screen opens later when the connectedDevice observer fires.
     */
    private void connectToDevice(BluetoothDevice device) {
        if (viewModel.isSameBluetoothDevice(device)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_device", device);
            startContainerActivity(DeviceControlFragment.class.getCanonicalName(), bundle);
        } else {
            viewModel.connectToDevice(device);
        }
    }

    /**
     * From Android 12 the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions apply. Earlier
     * versions use the legacy BLUETOOTH and BLUETOOTH_ADMIN permissions plus fine location, which
     * discovery needs to return results.
     */
    private String[] getRequiredPermissions() {
        // 根据不同的Android版本返回所需的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
            return new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else {
            return new String[]{
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        }
    }


    // 检查是否有所有必要的权限
    private boolean hasRequiredPermissions() {
        // Returns false at the first permission not granted, so true means every entry for this
        // API level is held.
        for (String permission : getRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // 观察ViewModel中的LiveData
    private void observeViewModel() {
        // 观察已配对设备列表
        viewModel.pairedDevices.observe(getViewLifecycleOwner(), devices -> {
            // A null list is ignored and the adapter keeps its old rows; the paired adapter is
            // refreshed explicitly after each update.
            if (devices != null) {
                pairedDeviceAdapter.updateDevices(devices);
                pairedDeviceAdapter.notifyDataSetChanged();
            }
        });

        // A success and a failure both just redraw the paired rows, so each row reflects the
        // cleared connecting state and the reloaded list.
        viewModel.connectionResult.observe(getViewLifecycleOwner(), isConnected -> pairedDeviceAdapter.notifyDataSetChanged());
        // The view model sets this address when an attempt starts and resets it to null when the
        // attempt ends, fails or errors, so the adapter can mark exactly one row as connecting.
        viewModel.connectingDeviceAddress.observe(getViewLifecycleOwner(), address -> pairedDeviceAdapter.setConnectingDeviceAddress(address));


        // 观察可用设备列表
        viewModel.availableDevices.observe(getViewLifecycleOwner(), devices -> {
            if (devices != null) {
                availableDeviceAdapter.updateDevices(devices);
            }
        });

        // 观察蓝牙状态
        viewModel.bluetoothEnabled.observe(getViewLifecycleOwner(), enabled -> {
            if (enabled != null) {
                // setChecked also fires the switch listener from initData. That listener compares
                // isChecked with bluetoothEnabled, so syncing from the same value causes no
                // toggle. For example, enabled true gives setChecked(true), and true equals true,
                // so nothing happens.
                binding.switchBluetooth.setChecked(enabled);
            }
        });

        // 观察Toast消息
        viewModel.toastMessage.observe(getViewLifecycleOwner(), message -> {
            // toastMessage starts as "", so this check stops a toast from appearing as soon as the
            // observer subscribes.
            if (message != null && !message.isEmpty()) {
                XPopupUtils.showToast(requireContext(), message);
            }
        });
        viewModel.connectedDevice.observe(getViewLifecycleOwner(), it -> {
            // The view model sets this only when a connection succeeds for the address this screen
            // asked to connect, so it repaints the paired rows and then opens the control screen
            // with the device.
            if (it != null) {
                pairedDeviceAdapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra_device", it);
                startContainerActivity(DeviceControlFragment.class.getCanonicalName(), bundle);
            }
        });

    }

    // 请求权限并启动扫描
    private void requestPermissionsAndScan() {
        // When every permission is held, the manager is created lazily if needed and a scan
        // starts. Otherwise permissions are requested and the callbacks only try to switch the
        // adapter on; the scan is not started directly from here.
        if (hasRequiredPermissions()) {
            if (!viewModel.isInitialized()) {
                viewModel.initBluetooth();
            }
            viewModel.startScan();
        } else {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // 请求权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                XXPermissions.with(getActivity())
                        .permission(Manifest.permission.BLUETOOTH_CONNECT)
                        .permission(Manifest.permission.BLUETOOTH_SCAN)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                if (!bluetoothAdapter.isEnabled()) {
                                    // From Android 13 the system enable dialog is used instead of
                                    // calling enable(). On 12, enable() is called only after
                                    // confirming BLUETOOTH_CONNECT.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableBtIntent, 1);
                                    } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                                        bluetoothAdapter.enable();
                                    }
                                }
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                // A permanent denial can no longer be prompted for, so the app's
                                // permission settings page is opened instead.
                                if (doNotAskAgain) {
                                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                                }
                            }
                        });

            } else {
                // Below Android 12, scanning needs the location permission granted at run time.
                XXPermissions.with(getActivity())
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .request((permissions, all) -> {
                            // This callback handles only a grant; if the adapter is off, the
                            // system enable dialog is shown.
                            if (!bluetoothAdapter.isEnabled()) {
                                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                            }
                        });
            }
        }
    }

    // 设置RecyclerViews
    private void setupRecyclerViews() {
        // 设置已配对设备列表
        pairedDeviceAdapter = new BluetoothDeviceListAdapter(requireContext(), true);
        // The paired list adapter is built with true and the available list adapter with false;
        // each gets its own layout manager and divider.
        binding.rvPairedDevices.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvPairedDevices.setAdapter(pairedDeviceAdapter);
        binding.rvPairedDevices.addItemDecoration(new CustomDividerItemDecoration(requireContext()));

        // 设置可用设备列表
        availableDeviceAdapter = new BluetoothDeviceListAdapter(requireContext(), false);
        binding.rvAvailableDevices.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvAvailableDevices.setAdapter(availableDeviceAdapter);
        binding.rvAvailableDevices.addItemDecoration(new CustomDividerItemDecoration(requireContext()));

        // 设置已配对设备点击监听器
        pairedDeviceAdapter.setOnDeviceClickListener(this::connectToDevice);

        // 设置可用设备点击监听器
        availableDeviceAdapter.setOnDeviceClickListener(device -> {
            // 有权限才连接
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // The dialog is shown only when BLUETOOTH_CONNECT is held on Android 12+, and
                // always below 12. Confirming starts pairing, while cancel does nothing. The
                // message is filled with the device name and address.
                CommonPopup commonPopup = new CommonPopup(requireActivity(), new SureCancelCallBack() {
                    @Override
                    public void sure() {
                        viewModel.pairDevice(device);
                    }

                    @Override
                    public void cancel() {

                    }
                }, getString(R.string.home_device_ble_pair), getString(R.string.home_device_ble_pair_desc, device.getName(), device.getAddress()), getString(R.string.public_cancel), getString(R.string.public_ok));
                // Tapping outside does not close the dialog, so it ends only through its two
                // buttons.
                new XPopup.Builder(requireContext()).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(commonPopup).show();
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_bluetooth_connection;
    }

    @Override
    public int initVariableId() {
        // Returns the data-binding variable id that the base fragment binds the view model to.
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
        viewModel.setActivity((AppCompatActivity) requireActivity());
        // The manager must exist before the switch listener, scan and auto-connect below can act,
        // since each of them checks for it or uses it.
        viewModel.initBluetooth();

        // 监听蓝牙开关状态，当switch状态改变时切换蓝牙
        binding.switchBluetooth.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Switch changes are ignored until the manager exists. A toggle is requested only when
            // the new position differs from the last known adapter state.
            if (viewModel.isInitialized()) {
                // 只有当开关状态与当前蓝牙状态不一致时才执行切换
                if (isChecked != Boolean.TRUE.equals(viewModel.bluetoothEnabled.getValue())) {
                    viewModel.toggleBluetooth();
                }
            }
        });

        // 添加扫描按钮点击监听器
        binding.btnScan.setOnClickListener(v -> requestPermissionsAndScan());
        // 注册蓝牙广播接收器
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on the host activity and removed in onDestroyView, so the two calls must stay
        // paired with the view's lifecycle.
        getActivity().registerReceiver(bluetoothStateReceiver, intentFilter);


        // 设置RecyclerViews
        setupRecyclerViews();

        // 观察ViewModel中的数据变化
        observeViewModel();

        // 检查权限并开始扫描
        if (hasRequiredPermissions()) {
            // Scanning and auto-connect run on open only when permissions are already granted;
            // otherwise they wait for the scan button.
            viewModel.startScan();
            // The view model returns early when Bluetooth is off, so this has no effect in that
            // case.
            viewModel.autoConnectLastDevice();
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        // Sets a white status bar with dark icons, and lets the content fit inside the system
        // windows.
        ImmersionBar.with((AppCompatActivity) getActivity()).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清理资源
        if (viewModel != null) {
            // Detaches the view model from the shared manager and stops discovery before the
            // receiver is unregistered.
            viewModel.onDestroy();
        }
        getActivity().unregisterReceiver(bluetoothStateReceiver);
    }

    // 定义蓝牙状态变化的广播接收器
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // -1 is used when the extra is missing. Only STATE_OFF and STATE_ON are handled,
                // so the turning-on and turning-off states leave the switch as it is.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.d("BT", "Bluetooth OFF");
                        binding.switchBluetooth.setChecked(false);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.d("BT", "Bluetooth ON");
                        binding.switchBluetooth.setChecked(true);
                        break;
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_BLUETOOTH_PERMISSIONS) {
            // 检查权限请求结果
            boolean allPermissionsGranted = true;
            // Any single denied entry makes the result false. An empty grantResults array skips
            // the loop and counts as all granted.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }

            if (allPermissionsGranted) {
                // 权限已授予，可以开始扫描设备
                viewModel.startScan();
            } else {
                // 权限被拒绝，显示提示信息
                XPopupUtils.showToast(requireContext(), getString(R.string.permission_reject_bluetooth));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 检查蓝牙状态并更新UI
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            // Re-syncs the switch on every return to the screen, for example after the system
            // enable dialog or the settings page.
            binding.switchBluetooth.setChecked(bluetoothAdapter.isEnabled());
        }
    }
}
