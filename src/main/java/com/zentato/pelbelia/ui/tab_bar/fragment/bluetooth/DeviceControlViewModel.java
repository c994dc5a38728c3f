/*
 * Backs the device control page by talking to the device through the shared BluetoothManager,
 * which it listens to from construction until onDestroy. Each outgoing request is a small JSON
 * payload framed by DeviceControl.sendCmd3 under a (CMD, DAT1, DAT2) triple, and onDataReceived
 * routes each reply by that triple. Mode replies fill mode, modeLoaded, matrix and the mode name
 * and description. Record replies drive recording and a main-thread one-second timer that formats
 * recordTime. Device-info replies fill deviceModel, and a disconnected link or Bluetooth being
 * turned off closes the page. The host fragment must call setActivity before any popup is shown.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.CustomScanResult;
import com.zentato.pelbelia.entity.DeviceInfoEntity;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.YstreamerModeEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;
import com.zentato.pelbelia.ui.popup.WifiBlePassSettingPopup;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceControlViewModel extends ToolbarViewModel implements BluetoothManager.BluetoothListener {

    // 设备信息
    public MutableLiveData<String> deviceName = new MutableLiveData<>("Ystreamer");
    public MutableLiveData<String> deviceModel = new MutableLiveData<>("");
    public MutableLiveData<Boolean> ready = new MutableLiveData<>(true);
    // Record
    public MutableLiveData<Boolean> recording = new MutableLiveData<>(false);
    public MutableLiveData<String> recordTime = new MutableLiveData<>("00:00:00");

    // 模式
    public MutableLiveData<Integer> mode = new MutableLiveData<>(0);
    /**
     * Becomes true only after a mode reply with code 0 and data, and false after any other parsed
     * mode reply.
     */
    public MutableLiveData<Boolean> modeLoaded = new MutableLiveData<>(false);
    public MutableLiveData<String> modeName = new MutableLiveData<>("");
    public MutableLiveData<String> modeDescription = new MutableLiveData<>("");

    // 矩阵输入通道
    public MutableLiveData<List<YstreamerModeEntity.ChannelMatrix>> matrix = new MutableLiveData<>();

    //模式名字和描述
    private static String[] modeNames;
    /**
     * Rebuilt from string resources by each constructor. Indexes 0 to 3 match mode values 0 to 3,
     * and index 4 is used for mode 15.
     */
    private static String[] modeDescriptions;

    //录制计时器
    private Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the single live tick chain, so startRecordTimer can cancel it before starting a new
     * one.
     */
    private Runnable recordTimer;
    /**
     * Elapsed seconds shown by recordTime. A record-status query reply seeds it from the device's
     * duration, and it is reset to 0 on start and stop.
     */
    private int recordSeconds = 0;

    //蓝牙管理器
    private BluetoothManager bluetoothManager;

    //当前activity，用于弹窗
    private AppCompatActivity activity;
    //录制请求标记，用于在收到确认后启动/停止计时器
    private boolean recordRequested = false;

    public void accept(Object o) throws Exception {

    }

    /**
     * Passes the current mode to the audio settings page under the key "mode".
     * onAudioSettingsClick opens the same page with no bundle.
     */
    public void onModeSettingsClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode.getValue());
        startContainerActivity(YstreamerAudioSettingsFragment.class.getCanonicalName(), bundle);
    }

    //当前模式设置
    public void onAudioSettingsClick(){
        startContainerActivity(YstreamerAudioSettingsFragment.class.getCanonicalName());
    }

    //按键设置
    public void onKeySettingsClick(){
        startContainerActivity(YstreamerKeySettingsFragment.class.getCanonicalName());
    }

    public void onDeviceInfoClick() {
        Bundle bundle = new Bundle();
        // Falls back to the default name and an empty model when the LiveData hold null.
        bundle.putString("extra_device_name", deviceName.getValue() != null ? deviceName.getValue() : "Ystreamer");
        bundle.putString("extra_device_model", deviceModel.getValue() != null ? deviceModel.getValue() : "");
        startContainerActivity(YstreamerDeviceInfoFragment.class.getCanonicalName(), bundle);
    }

    public BindingCommand backCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });
    public BindingCommand disconnectCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // 使用传入的设备名称
            String deviceNameValue = deviceName.getValue() != null ? deviceName.getValue() : "";
            String deviceModelValue = deviceModel.getValue() != null ? deviceModel.getValue() : "";

            // 使用自定义弹窗（通过构造函数传递标题和描述）
            String title  = getApplication().getString(R.string.ble_disconnect_title);
            String description  = getApplication().getString(R.string.ble_disconnect_desc,deviceNameValue,deviceModelValue);
            String cancel  = getApplication().getString(R.string.public_cancel);
            String sure  = getApplication().getString(R.string.public_ok);
            CommonPopup disconnectPopup = new CommonPopup(activity, new SureCancelCallBack() {
                // Confirming calls bluetoothManager.disconnect(). If the manager then reports the
                // link as down, onConnectionStateChanged closes the page.
                @Override
                public void sure() {
                    // 用户点击"确定"，断开连接
                    bluetoothManager.disconnect();
                }

                @Override
                public void cancel() {
                    // 用户点击"取消"，不做任何处理
                }
            },title, description,  cancel,sure);

            new XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(disconnectPopup)
                    .show();
        }
    });

    public DeviceControlViewModel(Application application) {
        super(application);
        // Registering here is paired with unregisterListener in onDestroy, so every Bluetooth
        // event between the two reaches this view model.
        bluetoothManager = BluetoothManager.getInstance(getApplication());
        // 注册蓝牙事件监听
        bluetoothManager.registerListener(this);

        // Order matters: updateModeNameDesc indexes these arrays by mode value.
        modeNames = new String[] {
            application.getString(R.string.ystreamer_mode_call),
                application.getString(R.string.ystreamer_mode_live),
                application.getString(R.string.ystreamer_mode_game),
                application.getString(R.string.ystreamer_mode_bluetooth),
                application.getString(R.string.ystreamer_mode_custom)
        };

        modeDescriptions = new String[] {
            application.getString(R.string.ystreamer_mode_desc_call),
                application.getString(R.string.ystreamer_mode_desc_live),
                application.getString(R.string.ystreamer_mode_desc_game),
                application.getString(R.string.ystreamer_mode_desc_bluetooth),
                application.getString(R.string.ystreamer_mode_desc_custom)
        };
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity getActivity(){
        return this.activity;
    }

    /**
     * 设置设备信息
     */
    public void setDevice(BluetoothDevice device) {
        // A null device, or one with a null or empty name, leaves deviceName at its current value
        // ("Ystreamer" by default).
        if (device != null) {
            String name = device.getName();
            if (name != null && !name.isEmpty()) {
                deviceName.setValue(name);
            }
        }
    }



    public void initToolbar(){
        setTitleText("Ystreamer");
        setRightIconVisible(View.GONE);
    }

    /**
     * 模式切换
     */
    public void onModeSelected(int modeValue) {
        // Updates the UI at once, before the device confirms. The device's switch reply later
        // overwrites mode with whatever the device actually reports.
        mode.setValue(modeValue);
        updateModeNameDesc(modeValue);
        sendSwitchMode(modeValue);
    }

    /**
     * 录制按钮点击
     */
    public void onRecordClick() {
        // The request is for the opposite of the current state. recordRequested remembers that
        // target, because the reply only carries a code, and on code 0 it becomes the new
        // recording value.
        boolean isRecording = Boolean.TRUE.equals(recording.getValue());
        boolean newState = !isRecording;
        // 发起请求前先记录目标状态，根据模块响应再决定是否启动计时器
        recordRequested = newState;
        sendRecordCommand(newState);
    }

    // ==================== 蓝牙回调 ====================

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        // Ystreamer不需要处理
    }

    @Override
    public void onDiscoveryStarted() {
        // Ystreamer不需要处理
    }

    @Override
    public void onDiscoveryFinished() {
        // Ystreamer不需要处理
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onConnectionStateChanged(BluetoothDevice device, boolean connected) {
        // Any disconnect closes the page, whichever device the callback names.
        if (!connected) {
            // 连接断开，关闭页面
            finish();
        }
    }

    @Override
    public void onBluetoothStateChanged(boolean enabled) {
        // 蓝牙状态改变时也退出
        if (!enabled) {
            finish();
        }
    }

    @Override
    public void onBondStateChanged(BluetoothDevice device, int bondState) {
    }

    @Override
    public void onDataReceived(byte[] data) {
        // Kept only for logging when the frame cannot be parsed or belongs to no handled command.
        String msg = new String(data);
        ProtocolDataBean control=DeviceControl.getInstance().dealReceiveMsg(data);
        // Frames that DeviceControl cannot turn into a ProtocolDataBean are logged and dropped.
        if(control==null){
            logger.info("接收数据: "+msg);
            return;
        }
        int tCMD=control.getCMD();
        int tDAT1=control.getDAT1();
        int tDAT2=control.getDAT2();
        // Both the mode query reply (E1,30,00) and the mode switch reply (E0,30,01) carry the same
        // JSON, so one branch handles both.
        if((tCMD == 0xE1 && tDAT1 == 0x30 && tDAT2 == 0x00) ||
                (tCMD == 0xE0 && tDAT1 == 0x30 && tDAT2 == 0x01) ){//查询模式
            try {
                String jsonStr = new String(control.getArryDatablock());
                //用 Gson 解析接收的json数据
                Type type = new TypeToken<DeviceResponse<YstreamerModeEntity>>() {}.getType();
                DeviceResponse<YstreamerModeEntity> response = new com.google.gson.Gson().fromJson(jsonStr, type);
                // A null response, a non-zero code or a missing data object all count as not
                // loaded. A parse exception is only printed and changes nothing.
                if (response != null && response.getCode() == 0 && response.getData() != null) {
                    YstreamerModeEntity data1 = response.getData();
                    mode.postValue(data1.getMode());
                    modeLoaded.postValue(true);
                    updateModeNameDesc(data1.getMode());
                    matrix.postValue(data1.getMatrix());
                } else {
                    modeLoaded.postValue(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(tCMD == 0xE0 && tDAT1 == 0x32 && tDAT2 == 0x01){//录制状态响应
            try {
                String jsonStr = new String(control.getArryDatablock());
                JSONObject obj = new JSONObject(jsonStr);
                // A missing "code" reads as -1, which matches no branch below, so such a reply is
                // ignored.
                int code = obj.optInt("code", -1);
                if (code == 0) {
                    // The reply confirms the last request, so the state becomes the requested one,
                    // not the opposite of the current one.
                    recording.postValue(recordRequested);
                    // 录制状态改变，重置计时
                    recordSeconds = 0;
                    if (recordRequested) {
                        startRecordTimer();
                    } else {
                        stopRecordTimer();
                    }
                } else if (code == -1001) {
                    ToastUtils.showLongToast(getApplication().getString(R.string.ystreamer_record_no_disk));
                } else if (code == -1002) {
                    ToastUtils.showLongToast(getApplication().getString(R.string.ystreamer_record_disk_full));
                } else if (code == -1003) {
                    ToastUtils.showLongToast(getApplication().getString(R.string.ystreamer_record_disk_readonly));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(tCMD == 0xE1 && tDAT1 == 0x32 && tDAT2 == 0x01) {//录制状态查询响应
            try {
                String jsonStr = new String(control.getArryDatablock());
                JSONObject obj = new JSONObject(jsonStr);
                int code = obj.optInt("code", -1);
                // Unlike the command reply, the query reply reports the device's real state and
                // elapsed duration, so a recording already running when the page opens resumes
                // counting from there.
                if (code == 0) {
                    JSONObject data2 = obj.optJSONObject("data");
                    if (data2 != null) {
                        boolean enable = data2.optBoolean("enable", false);
                        int duration = data2.optInt("duration", 0);
                        recording.postValue(enable);
                        if(enable){
                            recordSeconds = duration;
                            // Example: duration 3725 gives 3725/3600 = 1 hour, (3725%3600)/60 = 2
                            // minutes and 3725%60 = 5 seconds, so "01:02:05".
                            recordTime.postValue(String.format("%02d:%02d:%02d", recordSeconds / 3600, (recordSeconds % 3600) / 60, recordSeconds % 60));
                            startRecordTimer();
                        }else{
                            stopRecordTimer();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // The device-info reply sets deviceModel from the serial number, and only when the
            // code is 0 and a serial number is present. The frame is logged either way.
            if(tCMD == 0xE1 && tDAT1 == 0x03 && tDAT2 == 0x30) {//设备信息查询响应
                String jsonStr = new String(control.getArryDatablock());
                Type type = new TypeToken<DeviceResponse<DeviceInfoEntity>>() {}.getType();
                DeviceResponse<DeviceInfoEntity> response = new com.google.gson.Gson().fromJson(jsonStr, type);
                if (response != null && response.getCode() == 0 && response.getData() != null
                        && response.getData().getSerialnumber()!=null) {
                    deviceModel.postValue(response.getData().getSerialnumber());
                }
            }

            logger.info("接收数据: "+msg);
        }
    }

    @Override
    public void onDataSent(boolean success) {
    }

    /**
     * 发送录制命令
     */
    private void sendRecordCommand(boolean enable){
        try {
            JSONObject json = new JSONObject();
            json.put("enable", enable);
            // The JSON is turned into bytes for the data block. sendCmd3 frames it under E0,32,01,
            // and the returned string's bytes are what gets sent.
            byte[] data = json.toString().getBytes();
            String commandStr = DeviceControl.getInstance().sendCmd3(0xE0, 0x32, 0x01, data);
            bluetoothManager.sendData(commandStr.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSwitchMode(int mode){
        try {
            JSONObject json = new JSONObject();
            json.put("mode", mode);
            byte[] data = json.toString().getBytes();
            String commandStr = DeviceControl.getInstance().sendCmd3(0xE0, 0x30, 0x01, data);
            bluetoothManager.sendData(commandStr.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动录制计时器
     */
    private void startRecordTimer() {
        // Cancels any earlier chain so that two record replies in a row cannot make the counter
        // advance twice per second.
        if (recordTimer != null) {
            timerHandler.removeCallbacks(recordTimer);
        }
        recordTimer = new Runnable() {
            @Override
            public void run() {
                recordSeconds++;
                recordTime.setValue(String.format("%02d:%02d:%02d",
                        recordSeconds / 3600,
                        (recordSeconds % 3600) / 60,
                        recordSeconds % 60));
                // Reschedules itself each second until stopRecordTimer removes it.
                timerHandler.postDelayed(this, 1000);
            }
        };
        // The first tick comes one second after start, so the display moves from the current
        // recordSeconds to recordSeconds + 1.
        timerHandler.postDelayed(recordTimer, 1000);
    }

    /**
     * 停止录制计时器
     */
    private void stopRecordTimer() {
        // Safe to call when no timer is running. It still resets the seconds and the text to
        // "00:00:00".
        if (recordTimer != null) {
            timerHandler.removeCallbacks(recordTimer);
            recordTimer = null;
        }
        recordSeconds = 0;
        recordTime.setValue("00:00:00");
    }

    /**
     * 更新模式名称和描述（映射表）
     */
    private void updateModeNameDesc(int modeValue) {
        // Example: mode 15 uses index 4 (custom), and mode 3 uses index 3. A value outside both
        // cases, such as 7, leaves the previous name and description in place.
        if (modeValue == 15) {
            modeName.setValue(modeNames[4]);
            modeDescription.setValue(modeDescriptions[4]);
        } else if (modeValue >= 0 && modeValue < modeNames.length) {
            modeName.setValue(modeNames[modeValue]);
            modeDescription.setValue(modeDescriptions[modeValue]);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the ticking and unregisters, so that a destroyed view model no longer receives
        // Bluetooth events or updates the timer.
        super.onDestroy();
        // 停止录制计时器
        stopRecordTimer();

        // 注销蓝牙事件监听
        if (bluetoothManager != null) {
            bluetoothManager.unregisterListener(this);
        }
    }

    /**
     * 查询录制状态
     */
    public void queryRecordStatus() {
        try {
            JSONObject json = new JSONObject();
            // An empty JSONObject serialises to "{}", so queries send an empty object as their
            // data block.
            byte[] data = json.toString().getBytes();
            String commandStr = DeviceControl.getInstance().sendCmd3(0xE1, 0x32, 0x01, data);
            bluetoothManager.sendData(commandStr.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询当前模式
     */
    public void queryCurrentMode() {
        try {
            JSONObject json = new JSONObject();
            byte[] data = json.toString().getBytes();
            // This query triple's reply (E1,30,00) is one of the two that onDataReceived treats as
            // a mode reply.
            String commandStr = DeviceControl.getInstance().sendCmd3(0xE1, 0x30, 0x00, data);
            bluetoothManager.sendData(commandStr.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取设备信息
     */
    public void readDeviceInfo() {
        try {
            JSONObject json = new JSONObject();
            byte[] data = json.toString().getBytes();
            // Answered by E1,03,30, the device-info branch in onDataReceived.
            String commandStr = DeviceControl.getInstance().sendCmd3(0xE1, 0x03, 0x30, data);
            bluetoothManager.sendData(commandStr.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void WifiPassPopup(CustomScanResult result) {
        WifiBlePassSettingPopup disconnectPopup = new WifiBlePassSettingPopup(activity,result, new SureParamCallBack() {
            @Override
            public void call(String param) {
                // The popup passes the literal "cancel" when dismissed. Any other value is taken
                // as the password and sent with the scan result's SSID.
                if(!param.equals("cancel")){
                    try {
                        JSONObject json = new JSONObject();
                        json.put("ssid",result.getSsid());
                        json.put("password", param);
                        byte[] data = json.toString().getBytes();
                        String commandStr = DeviceControl.getInstance().sendCmd3(0xE0, 0x03, 0x41, data);
                        bluetoothManager.sendData(commandStr.getBytes());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Uses the activity from setActivity, like the disconnect popup.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(disconnectPopup)
                .show();
    }
}
