/*
 * Drives an audio settings screen by trading JSON-payload packets with the connected device
 * through the shared BluetoothManager, and shows the device's state as LiveData. Each request
 * method builds a JSON object, wraps it with DeviceControl.sendCmd3 under a CMD/DAT1/DAT2 triple
 * and sends the bytes of the resulting string. onDataReceived parses incoming packets with
 * DeviceControl and routes replies by the same triples into speakerEnabled, currentMode, modeData
 * and dbfsModeData. The view model calls finish when Bluetooth is switched off or the device
 * disconnects, and it removes the listener registered in the constructor in onDestroy.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.YstreamerDbfsModeEntity;
import com.zentato.pelbelia.entity.YstreamerModeEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.zentato.pelbelia.utils.DeviceControl;

import java.lang.reflect.Type;

/**
 * Ystreamer 音频设置ViewModel
 */
public class YstreamerAudioSettingsViewModel extends ToolbarViewModel implements BluetoothManager.BluetoothListener {

    /**
     * Obtained from the application-wide singleton; all sending and callback registration go
     * through this one instance.
     */
    private BluetoothManager bluetoothManager;

    // 扬声器开关状态
    public MutableLiveData<Boolean> speakerEnabled = new MutableLiveData<>(false);

    // 当前模式
    public MutableLiveData<Integer> currentMode = new MutableLiveData<>(0);

    // 模式数据
    public MutableLiveData<YstreamerModeEntity> modeData = new MutableLiveData<>();

    // Dbfs 模式数据
    public MutableLiveData<YstreamerDbfsModeEntity> dbfsModeData = new MutableLiveData<>();

    /**
     * Registers as a listener as soon as it is built, so packets can arrive before this page sends
     * any request; onDestroy undoes the registration.
     */
    public YstreamerAudioSettingsViewModel(Application application) {
        super(application);
        bluetoothManager = BluetoothManager.getInstance(application);
        bluetoothManager.registerListener(this);
    }


    public void initToolbar() {
        setTitleText(getApplication().getString(R.string.ystreamer_audio_settings));
    }

    @Override
    public void onBluetoothStateChanged(boolean enabled) {
        if (!enabled) {
            // 蓝牙被关闭，关闭当前页面
            finish();
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        // 暂时不需要
    }

    @Override
    public void onDiscoveryStarted() {
        // 暂时不需要
    }

    @Override
    public void onDiscoveryFinished() {
        // 暂时不需要
    }

    @Override
    public void onConnectionStateChanged(BluetoothDevice device, boolean connected) {
        if (!connected) {
            // 设备断开，关闭当前页面
            finish();
        }
    }

    @Override
    public void onBondStateChanged(BluetoothDevice device, int bondState) {
        // 暂时不需要
    }

    /**
     * Checks the parsed packet against each reply pattern in separate if blocks rather than an
     * else-if chain; the triples differ, so at most one block acts on a packet. Results are
     * published with postValue, which may be called from any thread, and parse failures are
     * printed and swallowed, leaving the LiveData unchanged.
     */
    @Override
    public void onDataReceived(byte[] data) {
        ProtocolDataBean dataBean = DeviceControl.getInstance().dealReceiveMsg(data);

        // Packets that DeviceControl cannot turn into a ProtocolDataBean are ignored without
        // logging.
        if (dataBean != null) {
            // 解析返回的数据
            // 查询扬声器应答 (CMD=0xe1, DAT1=0x32)
            if (dataBean.getCMD() == 0xe1 && dataBean.getDAT1() == 0x32 && dataBean.getDAT2() == 0x00) {
                // A missing code reads as -1 and a missing enable as false, so only an explicit
                // code 0 updates the switch; for example {"code":0,"enable":true} posts true, and
                // {"enable":true} with no code posts nothing.
                try {
                    // The payload bytes are decoded with the platform default charset.
                    String jsonString = new String(dataBean.getArryDatablock());
                    org.json.JSONObject jsonObject = new org.json.JSONObject(jsonString);
                    int code = jsonObject.optInt("code", -1);
                    if (code == 0) {
                        boolean enable = jsonObject.optBoolean("enable", false);
                        speakerEnabled.postValue(enable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // CMD=0xe0, DAT1=0x32 的消息暂不处理
            if (dataBean.getCMD() == 0xe0 && dataBean.getDAT1() == 0x32) {
                int dat2 = dataBean.getDAT2();
                if (dat2 == 0x01) {
                } else if (dat2 == 0x02) {
                }
            }
            // 当前模式应答 (CMD=0xe1, DAT1=0x30, DAT2=0x00)
            // 模式设置应答 (CMD=0xe0, DAT1=0x30, DAT2=0x01)
            if ((dataBean.getCMD() == 0xe1 && dataBean.getDAT1() == 0x30 && dataBean.getDAT2() == 0x00) ||
                    (dataBean.getCMD() == 0xe0 && dataBean.getDAT1() == 0x30 && dataBean.getDAT2() == 0x01)) {
                // The query reply and the set reply share one DeviceResponse shape, so either one
                // refreshes both the plain mode integer and the full modeData.
                try {
                    String jsonString = new String(dataBean.getArryDatablock());
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson can
                    // build the nested YstreamerModeEntity instead of a plain map.
                    Type type = new TypeToken<DeviceResponse<YstreamerModeEntity>>() {
                    }.getType();
                    DeviceResponse<YstreamerModeEntity> response = new Gson().fromJson(jsonString, type);
                    // A null response, a non-zero code or missing data leaves both LiveData values
                    // as they were.
                    if (response != null && response.getCode() == 0 && response.getData() != null) {
                        YstreamerModeEntity modeEntity = response.getData();
                        currentMode.postValue(modeEntity.getMode());
                        modeData.postValue(modeEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 监听 Dbfs 推送结果 (CMD=0xe0, DAT1=0x31, DAT2=0x00)
            if (dataBean.getCMD() == 0xe0 && dataBean.getDAT1() == 0x31 && dataBean.getDAT2() == 0x00) {
                // Pushed packets use the same triple as the startSpeakerStatus request, and each
                // valid one replaces dbfsModeData wholesale.
                try {
                    String jsonString = new String(dataBean.getArryDatablock());
                    Type type = new TypeToken<DeviceResponse<YstreamerDbfsModeEntity>>() {
                    }.getType();
                    DeviceResponse<YstreamerDbfsModeEntity> response = new Gson().fromJson(jsonString, type);
                    if (response != null && response.getCode() == 0 && response.getData() != null) {
                        YstreamerDbfsModeEntity dbfsModeEntity = response.getData();
                        dbfsModeData.postValue(dbfsModeEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDataSent(boolean success) {
        // 暂时不需要
    }

    @Override
    public void onError(String error) {
        // 暂时不需要
    }

    /**
     * 查询扬声器状态
     * CMD=0xe1, DAT1=0x32, DAT2=0x00, Payload: {}
     */
    public void querySpeakerStatus() {
        // The payload is an empty object, {}; the answer arrives later through onDataReceived, not
        // as a return value.
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            String sendJson = DeviceControl.getInstance().sendCmd3(0xe1, 0x32, 0x00, jsonObject.toString().getBytes());
            bluetoothManager.sendData(sendJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扬声器开关切换
     */
    public void onSpeakerToggle(boolean enabled) {
        // The switch changes on the main thread before anything is sent, so the UI shows the
        // choice even if the device never answers. Packets with CMD 0xe0 and DAT1 0x32 are not
        // parsed, so only a later querySpeakerStatus reply can bring it back in line with the
        // device.
        speakerEnabled.setValue(enabled);
        // CMD=0xe0, DAT1=0x32, DAT2=0x00, Payload: {"enable": true}
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("enable", enabled);
            String sendJson = DeviceControl.getInstance().sendCmd3(0xe0, 0x32, 0x00, jsonObject.toString().getBytes());
            bluetoothManager.sendData(sendJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取当前模式
    public void queryCurrentMode(int mode) {
        // The requested mode is shown at once; a reply with the same triple later overwrites it
        // with the mode the device reports.
        currentMode.setValue(mode);
        // CMD=0xe1, DAT1=0x30, DAT2=0x00, Payload: {"mode":0}
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("mode", mode);
            String sendJson = DeviceControl.getInstance().sendCmd3(0xe1, 0x30, 0x00, jsonObject.toString().getBytes());
            bluetoothManager.sendData(sendJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 设置当前模式
    public void onModeSelected(int mode) {
        // CMD=0xe0, DAT1=0x30, DAT2=0x01, Payload: {"mode":1}
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("mode", mode);
            // Unlike queryCurrentMode, nothing is set locally here; currentMode changes only when
            // the device's set reply is parsed.
            String sendJson = DeviceControl.getInstance().sendCmd3(0xe0, 0x30, 0x01, jsonObject.toString().getBytes());
            bluetoothManager.sendData(sendJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // DBFS 模式
    public void setModeData(int mode, int channelId, int streamVolume, int monitorVolume) {
        // CMD=0xe0, DAT1=0x31, DAT2=0x02, Payload: {"mode":0,"channel_id":1,"stream_volume":1,"monitor_volume":1}
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("mode", mode);
            jsonObject.put("channel_id", channelId);
            jsonObject.put("stream_volume", streamVolume);
            jsonObject.put("monitor_volume", monitorVolume);
            // No reply with DAT2 0x02 is parsed in onDataReceived, so the new values show only if
            // they come back in later pushed packets.
            String sendJson = DeviceControl.getInstance().sendCmd3(0xe0, 0x31, 0x02, jsonObject.toString().getBytes());
            bluetoothManager.sendData(sendJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * DBFS 模式 数据主动推送
     * CMD=0xe0, DAT1=0x31, DAT2=0x00, Payload: {"interval":100}
     */
    public void startSpeakerStatus() {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            // The interval value 100 is sent as is.
            jsonObject.put("interval", 100);
            String sendJson = DeviceControl.getInstance().sendCmd3(0xe0, 0x31, 0x00, jsonObject.toString().getBytes());
            bluetoothManager.sendData(sendJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止 DBFS 模式数据主动推送
     * CMD=0xe0, DAT1=0x31, DAT2=0x01, Payload: {}
     */
    public void stopSpeakerStatus() {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            // Shares CMD and DAT1 with the start request and differs only in DAT2.
            String sendJson = DeviceControl.getInstance().sendCmd3(0xe0, 0x31, 0x01, jsonObject.toString().getBytes());
            bluetoothManager.sendData(sendJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void accept(Object o) throws Exception {

    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first; the listener is then removed so the shared manager stops
        // calling into a destroyed view model.
        super.onDestroy();
        if (bluetoothManager != null) {
            bluetoothManager.unregisterListener(this);
        }
    }
}
