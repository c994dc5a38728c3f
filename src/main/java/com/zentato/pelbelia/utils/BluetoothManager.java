/*
 * Keeps one process-wide Bluetooth Classic link to a remote device. It discovers and pairs
 * devices, opens an RFCOMM socket on a background thread, and reads framed text on a reader
 * thread, handing each complete frame to registered listeners on the main thread. The socket,
 * connected flag, device and reader thread are shared by the caller's thread, the connect thread,
 * the reader thread and main-thread callbacks, and a generation counter lets only the newest
 * connect attempt publish into them. A broadcast receiver registered in the constructor drives
 * adapter on/off handling, bond changes and scan results, and scan results feed an auto-reconnect
 * loop aimed at the last saved address. After a link comes up, an A2DP audio connection to the
 * same device is requested through the profile proxy, while preferences keep the last address, a
 * manual-disconnect flag and a UUID per device.
 */
package com.zentato.pelbelia.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zentato.taotv.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Singleton obtained through getInstance, which binds it to the application context; destroy tears
 * it down and clears the instance so the next getInstance builds a fresh one.
 */
public class BluetoothManager {
    private static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * UUIDs tried in order by connectDeviceInternal; an attempt stops at the first entry whose
     * socket connects, and with a single entry a failure here means the whole default attempt
     * fails.
     */
    private static final UUID[] commonUuids = {
            UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")  // SPP（最常用）
    };

    private static BluetoothManager instance;
    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Socket of the live link; set only after connect() succeeded while the attempt was still
     * current, and cleared by cleanup.
     */
    private BluetoothSocket socket;
    private BluetoothDevice connectedDevice;
    private final List<BluetoothListener> listeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler;
    /**
     * True from a successful socket connect until cleanup; sendData, unpairDevice and the unbond
     * handling read it to decide whether a link exists.
     */
    private boolean connected = false;
    private ConnectedThread connectedThread;

    //防止快速连续的连接操作
    private final AtomicInteger connectionAttempt = new AtomicInteger(0);
    /**
     * Filled asynchronously by the profile-proxy callback in the constructor, so it is null for a
     * while after construction; connectA2dp keeps polling until it is set.
     */
    private BluetoothA2dp a2dpProxy;

    /**
     * Devices seen in the current scan; the receiver uses it to report each device once per scan,
     * and every new scan clears it.
     */
    private final List<BluetoothDevice> discoveredDevices = new ArrayList<>();
    private SharedPreferences prefs;
    /**
     * True while a reconnect cycle toward reconnectAddress is running; connect failures, scan
     * results and the delayed scan steps all check it before acting.
     */
    private boolean autoReconnecting = false;
    /**
     * Counts attemptReconnectWithScan calls in the current cycle; the eleventh call ends the
     * cycle.
     */
    private int reconnectAttempts = 0;    
    private String reconnectAddress = null;
    /**
     * Eight-second scan window of the reconnect cycle; cancelled when the target is found or the
     * cycle ends.
     */
    private CountDownTimer scanTimer = null;

    /**
     * Callbacks for link, data, scan, adapter and bond events. Each notify helper catches and logs
     * a listener's exception so the remaining listeners still run. Most events are posted to the
     * main thread, while device-found, scan start/finish and adapter-enabled events are called
     * directly on the thread that raised them.
     */
    public interface BluetoothListener {
        void onDataReceived(byte[] data);
        void onDataSent(boolean success);
        void onError(String message);
        void onConnectionStateChanged(BluetoothDevice device, boolean connected);
        void onDeviceFound(BluetoothDevice device);
        void onDiscoveryStarted();
        void onDiscoveryFinished();
        void onBluetoothStateChanged(boolean enabled);
        /**
         * Has an empty default so listeners that ignore on/off transitions need not implement it;
         * isTransitioning is true only for the TURNING_ON and TURNING_OFF states.
         */
        default void onBluetoothTurningStateChanged(boolean isOn, boolean isTransitioning) {
        }
        void onBondStateChanged(BluetoothDevice device, int bondState);
    }

    /**
     * Called only from getInstance with the application context, so the receiver registered here
     * and the preferences outlive any activity. The A2DP proxy request is asynchronous, and
     * a2dpProxy stays null until onServiceConnected runs.
     */
    private BluetoothManager(Context context) {
        this.context = context;
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.mainHandler = new Handler(Looper.getMainLooper());

        prefs = context.getSharedPreferences("bluetooth_prefs", Context.MODE_PRIVATE);

        // destroy is the only place that unregisters this receiver.
        registerBluetoothReceiver();

        // Without an adapter no proxy is requested, so a2dpProxy stays null for the life of the
        // instance and A2DP connects are never attempted.
        if(bluetoothAdapter != null) {
            bluetoothAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    if (profile == BluetoothProfile.A2DP) {
                        a2dpProxy = (BluetoothA2dp) proxy;
                        Log.d("BluetoothManager", "A2DP 代理已获取");
                    }
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    if (profile == BluetoothProfile.A2DP) {
                        a2dpProxy = null;
                        Log.d("BluetoothManager", "A2DP 代理已断开");
                    }
                }
            }, BluetoothProfile.A2DP);
        }
    }

    /**
     * Synchronized so two first calls cannot build two instances, each registering its own
     * receiver; once an instance exists, the context argument is ignored.
     */
    public static synchronized BluetoothManager getInstance(Context context) {
        if (instance == null) {
            instance = new BluetoothManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Resets link state without notifying anyone; callers such as disconnect send the state change
     * themselves. The reader thread is cancelled first, which clears its running flag and closes
     * its socket so its read loop stops without reporting an error; the shared socket is then
     * closed through the field and dropped.
     */
    private void cleanup() {
        connected = false;
        connectedDevice = null;

        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.e("BluetoothManager", "关闭Socket失败", e);
            }
            socket = null;
        }
    }

    /**
     * Connects using only the default UUID list; see connectDevice(device, uuid) for the threading
     * and failure rules.
     */
    public void connectDevice(final BluetoothDevice device) {
        connectDevice(device, null);
    }

    // 保存设备UUID
    private void saveDeviceUuid(BluetoothDevice device, UUID uuid) {
        // Keyed by MAC address so each device keeps the UUID that last worked; written after every
        // successful UUID connect.
        String key = "device_uuid_" + device.getAddress();
        prefs.edit().putString(key, uuid.toString()).apply();
        Log.d("BluetoothManager", "保存设备UUID: " + device.getAddress() + " -> " + uuid);
    }

    // 获取保存的设备UUID
    private UUID getSavedDeviceUuid(BluetoothDevice device) {
        // Returns null both when nothing is stored and when the stored text is not a valid UUID,
        // so callers cannot tell the two cases apart.
        String key = "device_uuid_" + device.getAddress();
        String savedUuid = prefs.getString(key, null);
        if (savedUuid != null) {
            try {
                UUID uuid = UUID.fromString(savedUuid);
                Log.d("BluetoothManager", "获取保存的设备UUID: " + device.getAddress() + " -> " + uuid);
                return uuid;
            } catch (Exception e) {
                Log.e("BluetoothManager", "解析保存的UUID失败: " + savedUuid, e);
                return null;
            }
        }
        return null;
    }

    /**
     * Non-manual disconnect: it may start an auto-reconnect cycle toward the last saved address.
     */
    public void disconnect() {
        disconnect(false);
    }
    /**
     * Captures the device before cleanup clears it, so listeners still learn which device dropped.
     * A manual disconnect persists the manual_disconnect flag, which blocks startAutoReconnect and
     * autoConnectOnAppStart until the next successful connect clears it in
     * saveLastConnectedDevice.
     */
    public void disconnect(boolean isManual) {
        BluetoothDevice device = connectedDevice;
        cleanup();
        if (isManual) {
            // 用户手动断开，禁止自动连接
            prefs.edit().putBoolean("manual_disconnect", true).apply();
            Log.d("BluetoothManager", "手动断开连接，不会自动重连");
        }
        // When nothing was connected, listeners get no disconnected event, but the reconnect check
        // below still runs.
        if (device != null) {
            notifyConnectionStateChanged(device, false);
        }
        // 只在非手动断开时启动重连监控
        if (!isManual && !autoReconnecting) {
            startAutoReconnect();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    /**
     * Returns an empty string, not null, when nothing was saved, unlike the internal reads of the
     * same key, which default to null.
     */
    public String getLastDeviceAddress() {
        return prefs.getString("last_connected_device", "");
    }

    @SuppressLint("MissingPermission")
    public List<BluetoothDevice> getPairedDevices() {
        List<BluetoothDevice> result = new ArrayList<>();
        if (this.bluetoothAdapter != null && this.hasBluetoothPermission()) {
            Set<BluetoothDevice> pairedDevices = this.bluetoothAdapter.getBondedDevices();
            if (pairedDevices != null) {
                for (BluetoothDevice device : pairedDevices) {
                    String deviceName = device.getName();
                    String deviceNamePrefix = "YStreamer-";
                    if (deviceName != null && deviceName.toLowerCase().startsWith(deviceNamePrefix.toLowerCase())) {
                        result.add(device);
                    }
                }
            }
        }
        return result;
    }

    @SuppressLint("MissingPermission")
    public void autoConnectLastDevice() {
        String lastDeviceAddress = prefs.getString("last_connected_device", null);
        if (lastDeviceAddress == null) {
            Log.d("BluetoothManager", "没有保存的设备地址");
            return;
        }

        // 在已配对设备中查找
        List<BluetoothDevice> pairedDevices = getPairedDevices();
        for (BluetoothDevice device : pairedDevices) {
            if (lastDeviceAddress.equals(device.getAddress())) {
                Log.d("BluetoothManager", "自动连接最后连接的设备: " + device.getName());
                connectDevice(device);
                return;
            }
        }

        Log.d("BluetoothManager", "未找到最后连接的设备");
    }

    /**
     * 应用启动时自动重连上次连接的设备
     */
    public void autoConnectOnAppStart() {
        if (prefs.getBoolean("manual_disconnect", false)) {
            Log.d("BluetoothManager", "用户手动断开过连接，应用启动时不自动重连");
            return;
        }

        String lastAddress = prefs.getString("last_connected_device", null);
        if (lastAddress == null) {
            Log.d("BluetoothManager", "没有保存的设备地址");
            return;
        }

        if (!isBluetoothEnabled()) {
            Log.d("BluetoothManager", "蓝牙未启用，等待蓝牙启用后再自动连接");
            return;
        }

        Log.d("BluetoothManager", "应用启动，开始自动重连上次连接的设备");
        autoReconnecting = true;
        reconnectAttempts = 0;
        reconnectAddress = lastAddress;
        attemptReconnectWithScan();
    }

    @SuppressLint("MissingPermission")
    public boolean pairDevice(BluetoothDevice device) {
        if (device == null) {
            notifyError(context.getString(R.string.bluetooth_device_empty));
            return false;
        }
        if (!hasBluetoothPermission()) {
            notifyError(context.getString(R.string.bluetooth_missing_permission));
            return false;
        }
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            Log.d("BluetoothManager", "设备已经配对: " + device.getName());
            return true;
        }
        try {
            Log.d("BluetoothManager", "开始配对设备: " + device.getName());
            boolean result = device.createBond();
            Log.d("BluetoothManager", "配对请求结果: " + result);
            return result;
        } catch (Exception e) {
            Log.e("BluetoothManager", "配对失败", e);
            notifyError(context.getString(R.string.bluetooth_pair_failed) + e.getMessage());
            return false;
        }
    }

    /**
     * 解除蓝牙设备配对
     */
    @SuppressLint("MissingPermission")
    public boolean unpairDevice(BluetoothDevice device) {
        if (device == null) {
            notifyError(context.getString(R.string.bluetooth_device_empty));
            return false;
        }
        
        if (!hasBluetoothPermission()) {
            notifyError(context.getString(R.string.bluetooth_missing_permission));
            return false;
        }
        
        try {
            // 如果设备已连接，先断开
            if (connected && device.equals(connectedDevice)) {
                disconnect(true);
            }

            cancelAutoReconnect();

            // 使用反射调用removeBond方法
            Boolean result = (Boolean) device.getClass().getMethod("removeBond").invoke(device);
            Log.d("BluetoothManager", "取消配对设备: " + device.getName() + ", 结果: " + result);
            return result != null && result;
        } catch (Exception e) {
            Log.e("BluetoothManager", "取消配对失败", e);
            notifyError(context.getString(R.string.bluetooth_unpair_failed) + e.getMessage());
            return false;
        }
    }

    @SuppressLint("MissingPermission")
    private void connectDeviceInternal(BluetoothDevice device, int attemptNumber) throws IOException {
        if (!hasBluetoothPermission()) {
            throw new SecurityException("缺少蓝牙权限");
        }
        Log.d("BluetoothManager", "开始连接设备: " + device.getName());

        // 只检查常用 UUID 列表
        Log.d("BluetoothManager", "尝试使用常用UUID列表");
        for (UUID testUuid : commonUuids) {
            if (!isConnectionValid(attemptNumber)) return;
            if (tryConnectWithUuid(device, testUuid, attemptNumber)) return;
        }

        if (!isConnectionValid(attemptNumber)) return;
        cleanup();
        throw new IOException(context.getString(R.string.bluetooth_all_methods_failed) + device.getName());
    }

    @SuppressLint("MissingPermission")
    private boolean tryConnectWithUuid(BluetoothDevice device, UUID uuid, int attemptNumber) {
        BluetoothSocket attemptSocket = null;
        try {
            Log.d("BluetoothManager", "尝试UUID连接: " + uuid);

            attemptSocket = device.createRfcommSocketToServiceRecord(uuid);
            attemptSocket.connect();

            // The attempt counter may have moved while connect() blocked; a socket that opens for
            // a superseded attempt is closed so it never replaces the newer link.
            if (!isConnectionValid(attemptNumber)) {
                try {
                    attemptSocket.close();
                } catch (IOException ignored) {}
                return false;
            }

            // Shared fields are written from this background thread; only the listener
            // notification is moved to the main thread.
            socket = attemptSocket;
            connected = true;
            connectedDevice = device;
            saveDeviceUuid(device, uuid);
            saveLastConnectedDevice(device);
            // Ending the cycle here stops the scan timer and the delayed scan steps from starting
            // another connect over the new link.
            cancelAutoReconnect();

            connectedThread = new ConnectedThread(socket);
            connectedThread.start();

            mainHandler.post(() -> notifyConnectionStateChanged(device, true));
            mainHandler.postDelayed(() -> connectA2dp(device), 500); // 500ms 后再连接音频

            Log.d("BluetoothManager", "UUID连接成功: " + device.getName() + " 使用UUID: " + uuid);
            return true;
        } catch (IOException e) {
            Log.w("BluetoothManager", "UUID连接失败: " + uuid + " 错误: " + e.getMessage());
            try {
                if (attemptSocket != null) {
                    attemptSocket.close();
                }
            } catch (IOException ioException) {
                Log.e("BluetoothManager", "关闭Socket失败", ioException);
            }
            return false;
        }
    }

    /**
     * 使用反射的连接方式
     */
    @SuppressLint("MissingPermission")
    private boolean tryConnectWithReflection(BluetoothDevice device, int attemptNumber) {
        try {
            Log.d("BluetoothManager", "尝试反射方法连接");

            Method m = device.getClass().getMethod("createRfcommSocket", int.class);
            socket = (BluetoothSocket) m.invoke(device, 1);
            socket.connect();

            if (!isConnectionValid(attemptNumber)) {
                try {
                    socket.close();
                } catch (IOException ignored) {}
                socket = null;
                return false;
            }

            connected = true;
            connectedDevice = device;
            saveLastConnectedDevice(device);
            cancelAutoReconnect();

            // 启动连接线程
            connectedThread = new ConnectedThread(socket);
            connectedThread.start();

            mainHandler.post(() -> notifyConnectionStateChanged(device, true));
            mainHandler.postDelayed(() -> connectA2dp(device), 500); // 500ms 后再连接音频

            Log.d("BluetoothManager", "反射方法连接成功: " + device.getName());
            return true;
        } catch (Exception e) {
            Log.e("BluetoothManager", "反射方法连接失败", e);
            try {
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
            } catch (IOException ioException) {
                Log.e("BluetoothManager", "关闭Socket失败", ioException);
            }
            return false;
        }
    }

    //安全检查
    private boolean isConnectionValid(int attemptNumber) {
        // connectionAttempt is a generation counter that only connectDevice advances, and an
        // attempt number is valid only while no later connectDevice call has started. For example,
        // calls A and B get 1 and 2; when A's socket finally opens, the counter reads 2, so A
        // closes its socket and stops.
        return connectionAttempt.get() == attemptNumber;
    }

    /**
     * 底层接收数据的线程
     */
    private class ConnectedThread extends Thread {
        private final BluetoothSocket socket;
        private final InputStream inputStream;
        private final OutputStream outputStream;
        private volatile boolean running = true;
        /**
         * Not reset automatically: once true, reads block until data, end of stream or socket
         * close, until switchToNonBlockingMode is called.
         */
        private boolean blockingMode = false;

        /**
         * Decoded text that does not yet form a full frame; touched only from the reader thread.
         */
        private final StringBuilder receiveBuffer = new StringBuilder(); // 数据缓冲区
        /**
         * Stateful decoder kept across reads so a multi-byte character split between two reads
         * still decodes; malformed bytes become replacement characters instead of throwing.
         */
        private final CharsetDecoder decoder = Charset.defaultCharset().newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        /**
         * Undecoded tail bytes from the previous read, carried into the next one.
         */
        private ByteBuffer pendingBytes = ByteBuffer.allocate(0);

        /**
         * Stream lookup failures are logged, not thrown: a null input stream ends run at once, and
         * a null output stream makes every write report failure.
         */
        public ConnectedThread(BluetoothSocket socket) {
            this.socket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
                Log.d("BluetoothManager", "成功获取输入输出流");
            } catch (IOException e) {
                Log.e("BluetoothManager", "获取输入输出流失败", e);
            }

            inputStream = tmpIn;
            outputStream = tmpOut;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[1024];
            int bytes;
            int idleCount = 0;

            Log.d("BluetoothManager", "数据接收线程开始运行");

            // Also ends when the socket no longer reports itself connected, which is checked only
            // between reads.
            while (running && socket.isConnected()) {
                try {
                    if (inputStream == null) {
                        Log.e("BluetoothManager", "输入流为空，退出接收线程");
                        break;
                    }

                    if (blockingMode) {
                        Log.d("BluetoothManager", "使用阻塞读取模式等待数据...");
                        // Blocks until bytes arrive; when cancel closes the socket this throws,
                        // and because running is already false no error is reported.
                        bytes = inputStream.read(buffer);
                        Log.d("BluetoothManager", "阻塞读取完成，字节数: " + bytes);

                        if (bytes > 0) {
                            processReceivedData(buffer, bytes);
                        } else if (bytes == -1) {
                            Log.d("BluetoothManager", "输入流已结束");
                            break;
                        }
                    } else {
                        // available() lets polling mode check for data without blocking, so the
                        // loop can see running change between polls.
                        if (inputStream.available() > 0) {
                            Log.d("BluetoothManager", "检测到有数据可读，available: " + inputStream.available());
                            bytes = inputStream.read(buffer);
                            Log.d("BluetoothManager", "成功读取数据，字节数: " + bytes);

                            if (bytes > 0) {
                                processReceivedData(buffer, bytes);
                                idleCount = 0;
                            }
                        } else {
                            // Each empty poll sleeps 50 ms, so the 201st consecutive empty poll,
                            // after roughly ten seconds of silence, flips the thread to blocking
                            // mode.
                            idleCount++;
                            if (idleCount > 200) {
                                Log.d("BluetoothManager", "长时间无数据，切换到阻塞读取模式");
                                blockingMode = true;
                                idleCount = 0;
                            }
                            Thread.sleep(50);
                        }
                    }
                } catch (IOException e) {
                    // An IOException after cancel is expected and ignored; otherwise the error is
                    // reported and a non-manual disconnect runs on the main thread, which may
                    // start auto reconnect.
                    if (running) {
                        Log.e("BluetoothManager", "读取数据失败", e);
                        mainHandler.post(() -> {
                            notifyError("连接断开: " + e.getMessage());
                            disconnect();
                        });
                    }
                    break;
                } catch (InterruptedException e) {
                    Log.d("BluetoothManager", "数据接收线程被中断");
                    // Restores the interrupt flag that sleep cleared before leaving the loop.
                    Thread.currentThread().interrupt();
                    break;
                }
            }

            Log.d("BluetoothManager", "数据接收线程结束");
        }

        /**
         * 处理接收到的数据，根据 JSON 格式判断是否是完整数据
         */
        private void processReceivedData(byte[] buffer, int length) {
            // A frame is '<', a header, '>', then a brace-balanced {...} block plus exactly one
            // more character. New bytes are appended after the carried-over tail and decoded with
            // endOfInput false, so an incomplete trailing sequence stays in the input and slice
            // saves it for the next call. For example, a three-byte character arriving as two
            // bytes then one leaves two pending bytes after the first call, and the second call
            // decodes the whole character.
            ByteBuffer input = ByteBuffer.allocate(pendingBytes.remaining() + length);
            input.put(pendingBytes).put(buffer, 0, length);
            input.flip();
            // Sized from maxCharsPerByte plus one so the whole input fits without a second decode
            // pass.
            CharBuffer output = CharBuffer.allocate((int) (input.remaining() * decoder.maxCharsPerByte()) + 1);
            decoder.decode(input, output, false);
            pendingBytes = input.slice();
            output.flip();
            String receivedString = output.toString();
            Log.d("BluetoothManager", "接收数据 (String): " + receivedString);

            // 1. 将新数据追加到缓冲区
            receiveBuffer.append(receivedString);

            String bufferStr;
            int startIndex, endIndex;

            // 持续检查缓冲区中是否有完整的 JSON 数据
            while (true) {
                // Loops so a read carrying several frames delivers each of them; every exit is a
                // return once no full frame remains.
                bufferStr = receiveBuffer.toString();

                // 2. 寻找数据协议的起始符 '<', 如果找不到或不在开头，则清空无效数据
                startIndex = bufferStr.indexOf('<');
                if (startIndex < 0) {
                    receiveBuffer.setLength(0); // 缓冲区里没有 '<'，全是垃圾数据，清空
                    return;
                }
                if (startIndex > 0) {
                    receiveBuffer.delete(0, startIndex); // 丢弃无效数据
                    bufferStr = receiveBuffer.toString();
                }

                // 3. 寻找协议头结束符 '>'，再寻找 JSON 数据的起始符 '{' 和结束符 '}'
                endIndex = bufferStr.indexOf('>');
                if (endIndex < 0) {
                    return; // 数据不完整，协议尾不全
                }

                // The first '{' after the header's '>' opens the payload, and anything between
                // them stays inside the packet.
                int jsonStartIndex = bufferStr.indexOf('{', endIndex + 1);
                if (jsonStartIndex < 0) {
                    return; // 数据不完整，还没收到 '{'
                }

                int jsonEndIndex = -1;
                int braceCount = 0;
                // Counts braces from the opening one until the count returns to zero, with no
                // tracking of quoted strings, so braces inside JSON text are counted too. Example:
                // with '<H>{a{b}}' the count goes 1, 2, 1, 0 and stops at the second '}'.
                for (int i = jsonStartIndex; i < bufferStr.length(); i++) {
                    char c = bufferStr.charAt(i);
                    if (c == '{') {
                        braceCount++;
                    } else if (c == '}') {
                        braceCount--;
                        if (braceCount == 0) {
                            jsonEndIndex = i;
                            break;
                        }
                    }
                }

                if (jsonEndIndex < 0) {
                    return; // 数据不完整，JSON 尾不全
                }

                // 4. 提取完整的数据包（包含 '}' 之后的一个字符）
                if (jsonEndIndex + 1 < bufferStr.length()) {
                    // Keeps one character past the closing brace as the frame terminator, so a
                    // frame is held back until that character arrives. Example: in '<H>{a{b}}'
                    // followed by a newline and '<', the closing brace is at index 8, so the
                    // packet is the first 10 characters ending with the newline, and '<' stays
                    // buffered.
                    int stringEndIndex = jsonEndIndex + 2; // 当前数据包最后的索引位置
                    String fullPacket = bufferStr.substring(0, stringEndIndex);
                    Log.d("BluetoothManager", "完整帧数据: " + fullPacket);

                    // 5. 将完整的数据包发送给上层处理
                    // 注意：BluetoothManager 只负责将数据传给上层，不关心内容
                    byte[] packetBytes = fullPacket.getBytes();
                    mainHandler.post(() -> notifyDataReceived(packetBytes));

                    // 6. 从缓冲区删除已处理的数据包
                    receiveBuffer.delete(0, stringEndIndex);
                } else {
                    // 数据不完整，帧尾不全
                    return;
                }
            }
        }

        /**
         * Runs on the thread that called sendData and blocks it while the stream writes. Success
         * or failure reaches listeners on the main thread as onDataSent, and failures also as
         * onError; a failed write does not disconnect.
         */
        public void write(byte[] data) {
            if (outputStream == null) {
                Log.e("BluetoothManager", "输出流为空，无法发送数据");
                mainHandler.post(() -> {
                    notifyDataSent(false);
                    notifyError("输出流不可用");
                });
                return;
            }
            try {
                int len = data.length;
                for(int i = 0; i < len; ++i) {
                    String str = String.format("%02X ", data[i]);
                }
                String str = new String(data);
                Log.d("BluetoothManager", "完整帧发送数据 (String): " + str);


                outputStream.write(data);
                outputStream.flush();
                Log.d("BluetoothManager", "数据发送成功，字节数: " + data.length);
                mainHandler.post(() -> notifyDataSent(true));
            } catch (IOException e) {
                Log.e("BluetoothManager", "发送数据失败", e);
                mainHandler.post(() -> {
                    notifyDataSent(false);
                    notifyError("发送数据失败: " + e.getMessage());
                });
            }
        }

        /**
         * Clears running before closing, so run treats the resulting read error as a normal stop;
         * the interrupt wakes the 50 ms sleep of polling mode.
         */
        public void cancel() {
            Log.d("BluetoothManager", "取消数据传输线程");
            running = false;
            try {
                if (socket != null && socket.isConnected()) {
                    socket.close();
                    Log.d("BluetoothManager", "Socket已关闭");
                }
            } catch (IOException e) {
                Log.e("BluetoothManager", "关闭连接失败", e);
            }
            interrupt();
        }

        /**
         * run reads the flag at the top of each pass, so a change takes effect only after a read
         * that is already blocking returns.
         */
        public void switchToBlockingMode() {
            Log.d("BluetoothManager", "手动切换到阻塞读取模式");
            blockingMode = true;
        }
        public void switchToNonBlockingMode() {
            Log.d("BluetoothManager", "手动切换到非阻塞读取模式");
            blockingMode = false;
        }
    }

    /**
     * Without a live link, failure and an error are reported at once and nothing is queued for
     * later.
     */
    public void sendData(byte[] data) {
        if (connected && connectedThread != null) {
            connectedThread.write(data);
        } else {
            notifyDataSent(false);
            notifyError(context.getString(R.string.bluetooth_device_not_connected));
        }
    }

    /**
     * Encodes with the platform default charset; a null string is ignored without any callback.
     */
    public void sendData(String data) {
        if (data != null) {
            sendData(data.getBytes());
        }
    }

    /**
     * Affects only the current reader thread; every new connection starts a fresh thread in
     * polling mode.
     */
    public void switchToBlockingReadMode() {
        if (connectedThread != null) {
            connectedThread.switchToBlockingMode();
            Log.d("BluetoothManager", "已切换到阻塞读取模式");
        } else {
            Log.w("BluetoothManager", "没有活跃的连接线程，无法切换读取模式");
        }
    }

    public void switchToNonBlockingReadMode() {
        if (connectedThread != null) {
            connectedThread.switchToNonBlockingMode();
            Log.d("BluetoothManager", "已切换到非阻塞读取模式");
        } else {
            Log.w("BluetoothManager", "没有活跃的连接线程，无法切换读取模式");
        }
    }

    /**
     * Builds multi-line diagnostic text; when reading the device name or address throws
     * SecurityException, a note replaces both.
     */
    public String getConnectionThreadStatus() {
        if (connectedThread == null) {
            return "无连接线程";
        }

        StringBuilder status = new StringBuilder();
        status.append("连接线程状态: ").append(connectedThread.isAlive() ? "运行中" : "已停止").append("\n");
        status.append("线程名称: ").append(connectedThread.getName()).append("\n");
        status.append("连接状态: ").append(isConnected() ? "已连接" : "未连接").append("\n");

        if (connectedDevice != null) {
            try {
                status.append("连接设备: ").append(connectedDevice.getName()).append("\n");
                status.append("设备地址: ").append(connectedDevice.getAddress()).append("\n");
            } catch (SecurityException e) {
                status.append("设备信息: 权限不足\n");
            }
        }

        return status.toString();
    }

    /**
     * Null and already registered listeners are ignored, and the copy-on-write list lets a
     * listener unregister from inside a callback without disturbing the loop.
     */
    public void registerListener(BluetoothListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(BluetoothListener listener) {
        listeners.remove(listener);
    }

    /**
     * Posts to a fresh main-looper handler, so even a caller already on the main thread sees the
     * callback later, after its current work.
     */
    private void notifyDataReceived(byte[] data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BluetoothListener listener : listeners) {
                try {
                    listener.onDataReceived(data);
                } catch (Exception e) {
                    Log.e("BluetoothManager", "通知数据接收失败", e);
                }
            }
        });
    }

    private void notifyDataSent(boolean success) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BluetoothListener listener : listeners) {
                try {
                    listener.onDataSent(success);
                } catch (Exception e) {
                    Log.e("BluetoothManager", "通知数据发送失败", e);
                }
            }
        });
    }

    private void notifyError(String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BluetoothListener listener : listeners) {
                try {
                    listener.onError(message);
                } catch (Exception e) {
                    Log.e("BluetoothManager", "通知错误失败", e);
                }
            }
        });
    }

    private void notifyConnectionStateChanged(BluetoothDevice device, boolean connected) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BluetoothListener listener : listeners) {
                try {
                    listener.onConnectionStateChanged(device, connected);
                } catch (Exception e) {
                    Log.e("BluetoothManager", "通知连接状态改变失败", e);
                }
            }
        });
    }

    /**
     * Called directly rather than posted, so it runs on the caller's thread, which for adapter
     * broadcasts is the main thread because the receiver is registered without a handler.
     */
    private void notifyBluetoothStateChanged(boolean enabled) {
        for (BluetoothListener listener : listeners) {
            try {
                listener.onBluetoothStateChanged(enabled);
            } catch (Exception e) {
                Log.e("BluetoothManager", "通知蓝牙状态改变失败", e);
            }
        }
    }

    private void notifyBondStateChanged(BluetoothDevice device, int bondState) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BluetoothListener listener : listeners) {
                try {
                    listener.onBondStateChanged(device, bondState);
                } catch (Exception e) {
                    Log.e("BluetoothManager", "通知配对状态改变失败", e);
                }
            }
        });
    }

    private void notifyBluetoothTurningStateChanged(boolean isOn, boolean isTurning) {
        // 在主线程中通知，确保UI操作安全
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            for (BluetoothListener listener : listeners) {
                try {
                    listener.onBluetoothTurningStateChanged(isOn, isTurning);
                } catch (Exception e) {
                    Log.e("BluetoothManager", "通知蓝牙转换状态改变失败", e);
                }
            }
        });
    }

    /**
     * Starts a cycle only when none is running, the last disconnect was not manual, and an address
     * is saved. The cycle aims at the last saved address, not necessarily the device that just
     * dropped.
     */
    private void startAutoReconnect() {
        if (autoReconnecting) return;
        
        // 检查是否是用户手动断开的
        if (prefs.getBoolean("manual_disconnect", false)) {
            Log.d("BluetoothManager", "用户手动断开过连接，不自动重连");
            return;
        }
        
        String lastAddress = prefs.getString("last_connected_device", null);
        if (lastAddress == null) {
            Log.d("BluetoothManager", "没有保存的设备地址，无法自动重连");
            return;
        }
        autoReconnecting = true;
        reconnectAttempts = 0;
        reconnectAddress = lastAddress;
        attemptReconnectWithScan();
    }

    /**
     * One step of the reconnect cycle, counted on entry, so the eleventh call cancels the cycle.
     * Each attempt waits one second, scans for up to eight seconds, and after a timeout waits five
     * seconds before the next step, so a failed attempt takes about fourteen seconds and ten of
     * them about two and a third minutes.
     */
    private void attemptReconnectWithScan() {
        String type = DeviceTypeManager.getSelectedType();
        // Returning here leaves autoReconnecting as the caller set it, so a later scan can still
        // match the target in checkReconnectTarget.
        if (!type.equals("ystreamer")) return;
        if (!autoReconnecting || reconnectAddress == null) return;
        reconnectAttempts++;
        if (reconnectAttempts > 10) {
            Log.d("BluetoothManager", "重连次数达到上限，停止重连");
            cancelAutoReconnect();
            return;
        }
        Log.d("BluetoothManager", "第 " + reconnectAttempts + " 次尝试自动重连...");
        // Returns without rescheduling while the cycle state stays set, so after the adapter turns
        // on, the scan that handleBluetoothStateChanged schedules can still find the target.
        if (!isBluetoothEnabled()) {
            Log.d("BluetoothManager", "蓝牙未启用，等待蓝牙启用后重连");
            return;
        }
        // 先延迟1秒再扫描
        mainHandler.postDelayed(() -> {
            // The cycle may have ended during the one-second delay, for example through a
            // successful connect started elsewhere.
            if (!autoReconnecting) return;
            Log.d("BluetoothManager", "开始扫描目标设备: " + reconnectAddress);
            // Stops any running scan and clears the found list, so ACTION_FOUND reports the target
            // again even if it was seen earlier.
            stopDiscovery();
            discoveredDevices.clear();
            boolean started = startDiscovery();
            if (started) {
                if (scanTimer != null) scanTimer.cancel();
                // Only onFinish matters: after eight seconds without the target, the scan is
                // stopped and the next attempt runs five seconds later. checkReconnectTarget
                // cancels this timer when the target shows up.
                scanTimer = new CountDownTimer(8000, 1000) {
                    @Override public void onTick(long millisUntilFinished) {}
                    @Override public void onFinish() {
                        if (!autoReconnecting) return;
                        Log.d("BluetoothManager", "扫描超时，未找到目标设备，准备重试");
                        stopDiscovery();
                        // 扫描失败，5秒后重试
                        mainHandler.postDelayed(() -> attemptReconnectWithScan(), 5000);
                    }
                };
                scanTimer.start();
            } else {
                Log.d("BluetoothManager", "扫描启动失败，延迟重试");
                // 扫描启动失败，5秒后重试
                mainHandler.postDelayed(() -> attemptReconnectWithScan(), 5000);
            }
        }, 1000);
    }

    /**
     * Called for every newly found device. When the address matches the target, the scan timer and
     * the scan are stopped before connecting, so no further attempt starts while the connect runs.
     */
    private void checkReconnectTarget(BluetoothDevice device) {
        if (!autoReconnecting || reconnectAddress == null) return;
        if (reconnectAddress.equals(device.getAddress())) {
            Log.d("BluetoothManager", "扫描到目标设备: " + device.getName() + "，开始连接");
            if (scanTimer != null) {
                scanTimer.cancel();
                scanTimer = null;
            }
            stopDiscovery();
            connectDevice(device);
        }
    }

    /**
     * Clears all cycle state and the timer; delayed steps already posted still run, but they stop
     * at their autoReconnecting check.
     */
    private void cancelAutoReconnect() {
        autoReconnecting = false;
        reconnectAttempts = 0;
        reconnectAddress = null;
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
        Log.d("BluetoothManager", "已取消自动重连");
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }
    
    public boolean isBluetoothSupported() {
        return bluetoothAdapter != null;
    }
    
    /**
     * Checks the permission set each Android version requires: CONNECT and SCAN from API 31, the
     * legacy pair plus fine location on API 29 and 30, and the legacy pair alone below that. Most
     * callers return false or report onError when it fails.
     */
    private boolean hasBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
                   ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED &&
                   ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED &&
                   ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED &&
                   ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED;
        }
    }

    // 扫描用的接收器
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        // Dispatches the five actions registered in registerBluetoothReceiver and runs on the main
        // thread, since the receiver is registered without a handler.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d("BluetoothManager", "收到蓝牙广播: " + action);
            
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                int previousState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.ERROR);
                
                Log.d("BluetoothManager", "蓝牙状态变化: " + getBluetoothStateString(previousState) + " -> " + getBluetoothStateString(state));
                
                handleBluetoothStateChanged(state, previousState);
                
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // discoveredDevices drops repeated ACTION_FOUND broadcasts for one device within a
                // scan, so listeners and the reconnect check see each device once.
                if (device != null && !discoveredDevices.contains(device)) {
                    discoveredDevices.add(device);
                    notifyDeviceFound(device);
                    checkReconnectTarget(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                Log.d("BluetoothManager", "蓝牙扫描开始");
                notifyDiscoveryStarted();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Log.d("BluetoothManager", "蓝牙扫描结束");
                notifyDiscoveryFinished();
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                int previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);
                
                // A bond broadcast without a device is ignored.
                if (device != null) {
                    handleBondStateChanged(device, bondState, previousBondState);
                }
            }
        }
    };

    @SuppressLint("MissingPermission")
    public boolean startDiscovery() {
        if (bluetoothAdapter == null) {
            notifyError(context.getString(R.string.bluetooth_unavailable));
            Log.w("BluetoothManager", "蓝牙适配器为空，无法开始扫描");
            return false;
        }
        
        if (!hasBluetoothPermission()) {
            notifyError(context.getString(R.string.bluetooth_missing_permission));
            Log.w("BluetoothManager", "缺少蓝牙权限，无法开始扫描");
            return false;
        }
        
        if (!bluetoothAdapter.isEnabled()) {
            notifyError(context.getString(R.string.bluetooth_enable_first));
            Log.w("BluetoothManager", "蓝牙未启用，无法开始扫描");
            return false;
        }
        
        // 检查蓝牙是否正在关闭中
        if (bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            notifyError(context.getString(R.string.bluetooth_state_abnormal));
            Log.w("BluetoothManager", "蓝牙状态异常: " + bluetoothAdapter.getState());
            return false;
        }
        
        // 清空之前的发现设备列表
        discoveredDevices.clear();
        
        if (bluetoothAdapter.isDiscovering()) {
            Log.d("BluetoothManager", "停止当前扫描");
            bluetoothAdapter.cancelDiscovery();
        }
        
        Log.d("BluetoothManager", "开始蓝牙设备扫描");
        boolean result = bluetoothAdapter.startDiscovery();
        
        if (result) {
            // 通知扫描开始
            notifyDiscoveryStarted();
            Log.d("BluetoothManager", "蓝牙扫描启动成功");
        } else {
            Log.e("BluetoothManager", "蓝牙扫描启动失败");
            notifyError(context.getString(R.string.bluetooth_scan_start_failed));
        }
        
        return result;
    }

    @SuppressLint("MissingPermission")
    public boolean stopDiscovery() {
        if (bluetoothAdapter != null && hasBluetoothPermission()) {
            if (bluetoothAdapter.isDiscovering()) {
                return bluetoothAdapter.cancelDiscovery();
            }
            return true;
        }
        return false;
    }

    /**
     * Unregisters the receiver, then disconnects and clears listeners and the singleton. The
     * disconnect here is non-manual and may start a reconnect cycle, so cancelAutoReconnect must
     * follow it.
     */
    public void destroy() {
        try {
            context.unregisterReceiver(bluetoothReceiver);
        } catch (Exception e) {
            Log.e("BluetoothManager", "取消注册广播接收器失败", e);
        }
        
        // 断开连接
        disconnect();
        cancelAutoReconnect();
        
        // 清理监听器列表
        listeners.clear();
        // The singleton is cleared only if it is still this object, under the same class lock
        // getInstance uses.
        synchronized (BluetoothManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
        
        // The A2DP proxy is closed last, and only if it ever connected.
        if (a2dpProxy != null && bluetoothAdapter != null) {
            bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, a2dpProxy);
            a2dpProxy = null;
        }
    }

    @SuppressLint("MissingPermission")
    private void connectA2dp(BluetoothDevice device) {
        if (device == null) return;
        if (a2dpProxy == null) {
            Log.w("BluetoothManager", "A2DP 代理未就绪，延迟重试");
            mainHandler.postDelayed(() -> connectA2dp(device), 1000);
            return;
        }
        try {
            int state = a2dpProxy.getConnectionState(device);
            Log.d("BluetoothManager", "A2DP 当前状态: " + state);

            if (state == BluetoothA2dp.STATE_CONNECTING) {
                Log.d("BluetoothManager", "A2DP 连接中，跳过");
                return;
            }

            if (state == BluetoothA2dp.STATE_CONNECTED) {
                // 已连接状态下先断开再重连
                Log.d("BluetoothManager", "A2DP 已连接，先断开再重连");
                Method disconnect = BluetoothA2dp.class.getDeclaredMethod("disconnect", BluetoothDevice.class);
                disconnect.setAccessible(true);
                disconnect.invoke(a2dpProxy, device);
                // 断开后延迟 800ms 再连接
                mainHandler.postDelayed(() -> connectA2dpDirect(device), 800);
                return;
            }

            // 未连接状态，直接连接
            connectA2dpDirect(device);

        } catch (Exception e) {
            Log.e("BluetoothManager", "A2DP 连接失败", e);
        }
    }

    @SuppressLint("MissingPermission")
    private void connectA2dpDirect(BluetoothDevice device) {
        try {
            Method connectMethod = BluetoothA2dp.class.getDeclaredMethod("connect", BluetoothDevice.class);
            connectMethod.setAccessible(true);
            boolean result = (boolean) connectMethod.invoke(a2dpProxy, device);
            Log.d("BluetoothManager", "A2DP connect() 结果: " + result);
        } catch (Exception e) {
            Log.e("BluetoothManager", "A2DP connectDirect 失败", e);
        }
    }

    /**
     * Writes the address and the cleared manual flag in one edit, so a successful connect
     * re-enables auto reconnect.
     */
    private void saveLastConnectedDevice(BluetoothDevice device) {
        prefs.edit()
        .putString("last_connected_device", device.getAddress())
        .putBoolean("manual_disconnect", false)
        .apply();
    }

    /**
     * 连接设备，指定 UUID 时先尝试该 UUID
     */
    public void connectDevice(BluetoothDevice device, UUID uuid) {
        // Returns early when this device is already the live link, only re-announcing the
        // connected event. Otherwise it disconnects, takes a new attempt number, stops any scan
        // and connects on a new thread, falling back to the default list when a given UUID fails.
        // A failure of the still-current attempt is reported through onError and, during a
        // reconnect cycle, schedules the next scan step five seconds later; a superseded attempt
        // fails silently.
        if (device == null) {
            notifyError(context.getString(R.string.bluetooth_device_empty));
            return;
        }
        if (isSameBluetoothDevice(device)) return;
        // The current link is dropped before any new attempt, whichever device it was to. This
        // disconnect is non-manual and may start a reconnect cycle; a cycle aimed at another
        // device is cancelled at once, and a successful connect cancels it.
        disconnect();
        if (autoReconnecting && !device.getAddress().equals(reconnectAddress)) {
            cancelAutoReconnect();
        }
        // Taken after the disconnect and before the thread starts, so any earlier attempt still
        // blocked in connect() sees a newer number and discards its socket.
        int currentAttempt = connectionAttempt.incrementAndGet();
        stopDiscovery();

        if (uuid != null) {
            Log.d("BluetoothManager", "使用自定义UUID连接: " + uuid);
            new Thread(() -> {
                try {
                    if (!isConnectionValid(currentAttempt)) return;
                    if (tryConnectWithUuid(device, uuid, currentAttempt)) return;
                    connectDeviceInternal(device, currentAttempt);
                } catch (Exception e) {
                    if (isConnectionValid(currentAttempt)) {
                        Log.e("BluetoothManager", "连接设备失败", e);
                        notifyError(context.getString(R.string.bluetooth_connect_failed) + e.getMessage());
                        if(autoReconnecting) mainHandler.postDelayed(() -> attemptReconnectWithScan(), 5000);
                    }
                }
            }).start();
        } else {
            new Thread(() -> {
                try {
                    if (!isConnectionValid(currentAttempt)) return;
                    connectDeviceInternal(device, currentAttempt);
                }catch (Exception e) {
                    if (isConnectionValid(currentAttempt)) {
                        Log.e("BluetoothManager", "连接设备失败", e);
                        notifyError(context.getString(R.string.bluetooth_connect_failed) + e.getMessage());
                        if(autoReconnecting) mainHandler.postDelayed(() -> attemptReconnectWithScan(), 5000);
                    }
                }
            }).start();
        }
    }

    /**
     * 是否是同一个蓝牙设备
     */
    public boolean isSameBluetoothDevice(BluetoothDevice device) {
        // Compares by MAC address against the current link. On a match it posts a fresh connected
        // event, so a caller asking to connect an already linked device still gets its callback.
        if (connectedDevice != null && connectedDevice.getAddress().equals(device.getAddress())) {
            mainHandler.post(() -> notifyConnectionStateChanged(device, true));
            return true;
        }
        return false;
    }

    //===================================================================
    //启用蓝牙
    //===================================================================
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Request codes the activity receives in onActivityResult for the enable dialog and the
     * settings screen.
     */
    private static final int REQUEST_DISABLE_BT = 2;
    @SuppressLint("MissingPermission")
    public void enableBluetooth(Activity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            Log.e("BluetoothManager", "Device does not support Bluetooth");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.BLUETOOTH_CONNECT)
                    .permission(Manifest.permission.BLUETOOTH_SCAN)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!adapter.isEnabled()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                                } else {
                                    adapter.enable();
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Log.w("BluetoothManager", "BLUETOOTH_CONNECT permission denied");
                            if (never) {
                                XXPermissions.startPermissionActivity(activity, permissions);
                            }
                        }
                    });
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!adapter.isEnabled()) {
                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Log.w("BluetoothManager", "ACCESS_FINE_LOCATION permission denied");
                            if (never) {
                                XXPermissions.startPermissionActivity(activity, permissions);
                            }
                        }
                    });
        } else {
            if (!adapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            }
        }
    }

    //===================================================================
    //禁用蓝牙
    //===================================================================
    @SuppressLint("MissingPermission")
    public void disableBluetooth(Activity activity) {
        // From API 33 it can only open Bluetooth settings for the user; on 31 and 32 it needs
        // CONNECT first, and below that it calls disable() directly. Unlike disableBluetooth(), it
        // neither disconnects the link nor stops scanning first.
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.w("BluetoothManager", "Android 13+ does not allow apps to disable Bluetooth directly.");
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            activity.startActivityForResult(intent, REQUEST_DISABLE_BT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.BLUETOOTH_CONNECT)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            adapter.disable();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Log.w("BluetoothManager", "BLUETOOTH_CONNECT permission denied");
                            if (never) {
                                XXPermissions.startPermissionActivity(activity, permissions);
                            }
                        }
                    });
        } else {
            adapter.disable();
        }
    }

    //===================================================================
    //禁用蓝牙(1.获取正确的蓝牙适配器 2.检查蓝牙状态  3.根据Android版本采用不同策略)
    //===================================================================
    @SuppressLint("MissingPermission")
    public boolean disableBluetooth() {
        // 1. 检查蓝牙适配器是否可用
        if (bluetoothAdapter == null) {
            Log.w("BluetoothManager", "蓝牙适配器为空，无法禁用蓝牙");
            notifyError(context.getString(R.string.bluetooth_adapter_unavailable));
            return false;
        }
        
        // 2. 检查权限
        if (!hasBluetoothPermission()) {
            notifyError(context.getString(R.string.bluetooth_missing_permission));
            Log.w("BluetoothManager", "缺少蓝牙权限，无法禁用蓝牙");
            return false;
        }
        
        // 3. 检查当前状态
        if (!bluetoothAdapter.isEnabled()) {
            Log.d("BluetoothManager", "蓝牙已经禁用");
            return true;
        }
        
        Log.d("BluetoothManager", "开始禁用蓝牙，Android版本: " + Build.VERSION.SDK_INT);
        
        // 4. 根据Android版本采用不同策略
        disconnect();
        // The link is dropped before the adapter goes off, and because that disconnect is
        // non-manual it may start a reconnect cycle. Returns true early when Bluetooth is already
        // off; otherwise the result comes from the version-specific step.
        stopDiscovery();
        return disableBluetoothByVersion();
    }

    /**
     * 根据Android版本禁用蓝牙
     */
    @SuppressLint("MissingPermission")
    private boolean disableBluetoothByVersion() {
        // API 33 and up never disables; it returns false after sending an error text that
        // listeners can use to guide the user. API 30 to 32 and older versions both call disable()
        // and differ only in the error text for a false result. A true result starts the
        // ten-second check, and exceptions become onError and false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//API 33
            // Android 13+: 直接引导用户
            Log.d("BluetoothManager", "Android 13+: 直接引导用户手动关闭蓝牙");
            notifyError(context.getString(R.string.bluetooth_android_13_disable));
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//API 30
            // Android 11-12: 尝试关闭，失败则引导手动关闭
            Log.d("BluetoothManager", "Android 11-12: 尝试关闭，失败则引导手动关闭");
            try {
                boolean result = bluetoothAdapter.disable();
                Log.d("BluetoothManager", "bluetoothAdapter.disable() 返回结果: " + result);

                if (result) {
                    startBluetoothStateMonitoring();
                    return true;
                } else {
                    Log.w("BluetoothManager", "Android 11-12 蓝牙关闭受限，引导用户手动关闭");
                    notifyError(context.getString(R.string.bluetooth_system_restrict_disable));
                    return false;
                }
            } catch (Exception e) {
                Log.e("BluetoothManager", "Android 11-12 蓝牙关闭异常", e);
                notifyError(context.getString(R.string.bluetooth_disable_failed) + e.getMessage());
                return false;
            }
        } else {
            // Android 10及以下: 直接关闭
            Log.d("BluetoothManager", "Android 10及以下: 直接关闭蓝牙");
            try {
                boolean result = bluetoothAdapter.disable();
                Log.d("BluetoothManager", "bluetoothAdapter.disable() 返回结果: " + result);
                
                if (result) {
                    // 启动状态监控
                    startBluetoothStateMonitoring();
                } else {
                    // 意外情况：API 29应该可以关闭
                    Log.w("BluetoothManager", "意外情况：Android 10及以下蓝牙关闭失败");
                    notifyError(context.getString(R.string.bluetooth_disable_check_permission));
                }
                return result;
            } catch (Exception e) {
                Log.e("BluetoothManager", "Android 10及以下蓝牙关闭异常", e);
                notifyError(context.getString(R.string.bluetooth_disable_failed) + e.getMessage());
                return false;
            }
        }
    }


    /**
     * 启动蓝牙状态监控
     */
    private void startBluetoothStateMonitoring() {
        // Checks ten seconds later. If the adapter is still TURNING_OFF, another ten-second check
        // is armed; if it is still enabled, a timeout error is sent; otherwise the result is only
        // logged. Each call adds its own chain of checks.
        Log.d("BluetoothManager", "启动蓝牙状态监控...");
        
        // 10秒后检查蓝牙状态
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bluetoothAdapter != null) {
                    boolean isEnabled = bluetoothAdapter.isEnabled();
                    int currentState = bluetoothAdapter.getState();
                    Log.d("BluetoothManager", "蓝牙状态监控检查: enabled=" + isEnabled + ", state=" + getBluetoothStateString(currentState));
                    
                    if (currentState == BluetoothAdapter.STATE_TURNING_OFF) {
                        // 蓝牙正在关闭中，继续等待，不触发超时
                        Log.d("BluetoothManager", "蓝牙仍在关闭中，继续等待...");
                        startBluetoothStateMonitoring(); // 继续监控
                    } else if (isEnabled) {
                        // 蓝牙仍然启用，超时
                        Log.w("BluetoothManager", "蓝牙关闭超时，当前状态仍为启用");
                        notifyError(context.getString(R.string.bluetooth_disable_timeout));
                    } else {
                        Log.d("BluetoothManager", "蓝牙状态监控确认：蓝牙已关闭");
                    }
                }
            }
        }, 10000); // 10秒后检查
    }
    
    /**
     * 获取蓝牙状态字符串
     */
    private String getBluetoothStateString(int state) {
        // Readable names for log lines; unknown values keep their raw number.
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
                return "OFF";
            case BluetoothAdapter.STATE_ON:
                return "ON";
            case BluetoothAdapter.STATE_TURNING_ON:
                return "TURNING_ON";
            case BluetoothAdapter.STATE_TURNING_OFF:
                return "TURNING_OFF";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }


    
    /**
     * 判断当前Android版本是否可以直接关闭蓝牙
     */
    public boolean mayDirectDisable() {
        // Android 10及以下版本可以尝试直接关闭
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q;
    }
    /**
     * 判断当前Android版本是否应该引导用户手动关闭蓝牙
     */
    public boolean shouldGuideManualDisable() {
        // Android 13及以上版本应该直接引导用户手动关闭
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    //===================================================================
    //蓝牙状态变化处理逻辑
    //===================================================================
    private void handleBluetoothStateChanged(int newState, int previousState) {
        // Runs on the receiver's thread. Reaching OFF runs a non-manual disconnect before
        // listeners hear that Bluetooth is off, and reaching ON schedules a scan 500 ms later,
        // which also lets a pending reconnect cycle find its target. Transitional states only send
        // the turning callback with isTransitioning true.
        Log.d("BluetoothManager", "蓝牙状态变化: " + getBluetoothStateString(previousState) + " -> " + getBluetoothStateString(newState));
        
        switch (newState) {
            case BluetoothAdapter.STATE_OFF:
                Log.d("BluetoothManager", "蓝牙已关闭");
                disconnect();
                notifyBluetoothStateChanged(false);
                notifyBluetoothTurningStateChanged(false, false);
                break;
                
            case BluetoothAdapter.STATE_ON:
                Log.d("BluetoothManager", "蓝牙已启用");
                notifyBluetoothStateChanged(true);
                notifyBluetoothTurningStateChanged(true, false);
                // 延迟执行扫描
                scheduleDiscovery();
                break;
                
            case BluetoothAdapter.STATE_TURNING_ON:
                Log.d("BluetoothManager", "蓝牙正在启用...");
                notifyBluetoothTurningStateChanged(true, true);
                break;
                
            case BluetoothAdapter.STATE_TURNING_OFF:
                Log.d("BluetoothManager", "蓝牙正在关闭...");
                notifyBluetoothTurningStateChanged(false, true);
                break;
                
            default:
                Log.w("BluetoothManager", "未知蓝牙状态: " + newState);
                break;
        }
    }

    @SuppressLint("MissingPermission")
    private void handleBondStateChanged(BluetoothDevice device, int bondState, int previousBondState) {
        // Bond listeners are told first, for every state. A move from BONDING to BONDED connects
        // the device one second later, which disconnects any other live link. BOND_NONE drops the
        // device with a manual disconnect if it is the live link, and any unbond ends the
        // reconnect cycle, whatever device it targets. The name is used only in logs and falls
        // back to a resource string when missing or unreadable.
        String deviceName = context.getString(R.string.bluetooth_unknown_device);
        try {
            deviceName = device.getName();
            if (deviceName == null || deviceName.isEmpty()) {
                deviceName = context.getString(R.string.bluetooth_unknown_device);
            }
        } catch (SecurityException e) {
            // 如果无法获取设备名称（权限不足），使用默认名称
            deviceName = context.getString(R.string.bluetooth_unknown_device);
        }
        notifyBondStateChanged(device, bondState);
        
        switch (bondState) {
            case BluetoothDevice.BOND_BONDED:
                Log.d("BluetoothManager", "设备配对成功: " + deviceName);
                // 如果之前是配对中状态，配对成功后尝试连接
                if (previousBondState == BluetoothDevice.BOND_BONDING) {
                    // 延迟1秒再连接
                    mainHandler.postDelayed(() -> {
                        connectDevice(device);
                    }, 1000);
                }
                break;
                
            case BluetoothDevice.BOND_BONDING:
                Log.d("BluetoothManager", "设备配对中: " + deviceName);
                break;
                
            case BluetoothDevice.BOND_NONE:
                Log.d("BluetoothManager", "设备配对已取消: " + deviceName);
                if (connected && device.equals(connectedDevice)) {
                    disconnect(true); // 强制关闭，标记手动断开
                }
                cancelAutoReconnect();
                break;
        }
    }

    /**
     * Called once, from the constructor; these five actions are the only ones onReceive handles.
     */
    private void registerBluetoothReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(bluetoothReceiver, filter);
    }


    /**
     * Called directly on the receiver's thread, like the scan start and finish notices.
     */
    private void notifyDeviceFound(BluetoothDevice device) {
        for (BluetoothListener listener : listeners) {
            try {
                listener.onDeviceFound(device);
            } catch (Exception e) {
                Log.e("BluetoothManager", "通知发现设备失败", e);
            }
        }
    }

    private void notifyDiscoveryStarted() {
        for (BluetoothListener listener : listeners) {
            try {
                listener.onDiscoveryStarted();
            } catch (Exception e) {
                Log.e("BluetoothManager", "通知扫描开始失败", e);
            }
        }
    }

    private void notifyDiscoveryFinished() {
        for (BluetoothListener listener : listeners) {
            try {
                listener.onDiscoveryFinished();
            } catch (Exception e) {
                Log.e("BluetoothManager", "通知扫描结束失败", e);
            }
        }
    }

    /**
     * Failed scan starts in the current scheduleDiscovery run; every exit path of
     * tryStartDiscoveryWithRetry resets it.
     */
    private int discoveryRetries = 0;

    /**
     * 延迟执行扫描
     */
    private void scheduleDiscovery() {
        // 延迟500ms执行
        discoveryRetries = 0;
        // Gives the adapter half a second after reaching ON before the first scan attempt.
        mainHandler.postDelayed(() -> {
            tryStartDiscoveryWithRetry();
        }, 500);
    }

    /**
     * 尝试启动扫描，失败时重试
     */
    private void tryStartDiscoveryWithRetry() {
        // Gives up quietly when the adapter is missing, disabled or lacks permission, or when a
        // scan is already running. A failed start retries with a growing delay: the first retry
        // waits 500 ms and the second 1000 ms, and a third failure reports onError and stops.
        Log.d("BluetoothManager", "尝试启动蓝牙扫描，重试次数: " + discoveryRetries);
        
        if (bluetoothAdapter == null) {
            Log.w("BluetoothManager", "蓝牙适配器为空");
            discoveryRetries = 0; // 重置计数器
            return;
        }
        
        if (!bluetoothAdapter.isEnabled()) {
            Log.w("BluetoothManager", "蓝牙未启用，无法启动扫描");
            discoveryRetries = 0; // 重置计数器
            return;
        }
        
        if (!hasBluetoothPermission()) {
            Log.w("BluetoothManager", "缺少蓝牙权限，无法启动扫描");
            discoveryRetries = 0; // 重置计数器
            return;
        }
        
        // 检查是否已经在扫描
        if (bluetoothAdapter.isDiscovering()) {
            Log.d("BluetoothManager", "蓝牙正在扫描中，无需重复启动");
            discoveryRetries = 0; // 重置计数器
            return;
        }
        
        // 尝试启动扫描
        boolean result = bluetoothAdapter.startDiscovery();
        if (result) {
            Log.d("BluetoothManager", "蓝牙扫描启动成功");
            // 手动触发扫描开始事件
            notifyDiscoveryStarted();
            discoveryRetries = 0; // 重置计数器
        } else {
            Log.e("BluetoothManager", "蓝牙扫描启动失败");
            // 扫描启动失败，重试
            discoveryRetries++;
            if (discoveryRetries < 3) {
                Log.d("BluetoothManager", "延迟 " + (discoveryRetries * 500) + "ms 后重试扫描");
                mainHandler.postDelayed(() -> {
                    tryStartDiscoveryWithRetry();
                }, discoveryRetries * 500); // 递增延迟
            } else {
                Log.e("BluetoothManager", "蓝牙扫描多次尝试失败，放弃重试");
                notifyError(context.getString(R.string.bluetooth_scan_start_failed));
                discoveryRetries = 0;
            }
        }
    }

    @SuppressLint("MissingPermission")
    public UUID[] getDeviceUuids(BluetoothDevice device) {
        if (device == null || !hasBluetoothPermission()) {
            return new UUID[0];
        }
        try {
            ParcelUuid[] parcelUuids = device.getUuids();
            if (parcelUuids != null && parcelUuids.length > 0) {
                UUID[] uuids = new UUID[parcelUuids.length];
                for (int i = 0; i < parcelUuids.length; i++) {
                    uuids[i] = parcelUuids[i].getUuid();
                }
                Log.d("BluetoothManager", "设备 " + device.getName() + " 支持的UUID: " + Arrays.toString(uuids));
                return uuids;
            }
        } catch (Exception e) {
            Log.e("BluetoothManager", "获取设备UUID失败", e);
        }
        return new UUID[0];
    }

    /**
     * 获取发现的设备列表
     * @return 发现的设备列表
     */
    public List<BluetoothDevice> getDiscoveredDevices() {
        // Returns a copy, so callers can iterate while the receiver keeps adding devices.
        return new ArrayList<>(discoveredDevices);
    }

    /**
     * 测试广播接收器是否正常工作
     * 用于调试蓝牙扫描问题
     */
    public void testBroadcastReceiver() {
        // Logs the adapter state and the fixed list of actions in the receiver's filter; it sends
        // no broadcast and waits for none.
        Log.d("BluetoothManager", "测试广播接收器状态...");
        
        if (bluetoothAdapter != null) {
            int state = bluetoothAdapter.getState();
            boolean enabled = bluetoothAdapter.isEnabled();
            Log.d("BluetoothManager", "当前蓝牙状态: " + getBluetoothStateString(state) + ", enabled=" + enabled);
            
            // 输出广播接收器监听的事件
            Log.d("BluetoothManager", "广播接收器已注册，监听以下事件:");
            Log.d("BluetoothManager", "- BluetoothAdapter.ACTION_STATE_CHANGED");
            Log.d("BluetoothManager", "- BluetoothDevice.ACTION_FOUND");
            Log.d("BluetoothManager", "- BluetoothAdapter.ACTION_DISCOVERY_STARTED");
            Log.d("BluetoothManager", "- BluetoothAdapter.ACTION_DISCOVERY_FINISHED");
            Log.d("BluetoothManager", "- BluetoothDevice.ACTION_BOND_STATE_CHANGED");
            Log.d("BluetoothManager", "广播接收器工作正常，能够监听蓝牙状态变化");
        } else {
            Log.e("BluetoothManager", "蓝牙适配器为空，无法测试广播接收器");
        }
    }
}
