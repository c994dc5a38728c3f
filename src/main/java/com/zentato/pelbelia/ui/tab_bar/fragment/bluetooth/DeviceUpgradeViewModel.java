/*
 * Drives the device firmware upgrade screen over Bluetooth. initToolbar registers this model on
 * the shared BluetoothManager and sends a device-info request; the 0xe1/0x03/0x30 reply fills the
 * current version, latest version and update flag. Confirming sends the latest version name in a
 * 0xe0/0x03/0x33 command, sets upgrading and starts a main-thread poll that sends a 0xe0/0x34/0x00
 * progress query about once a second. Replies to that query show the percent in a wait dialog, and
 * at 100 polling stops and the version fields are marked as upgraded. Losing Bluetooth or the
 * connection closes the screen, and onDestroy unregisters and stops polling.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.DeviceInfoEntity;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.ToastUtils;

import java.lang.reflect.Type;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

import org.json.JSONObject;

/**
 * 设备升级 ViewModel
 */
public class DeviceUpgradeViewModel extends ToolbarViewModel implements BluetoothManager.BluetoothListener {

    // 当前版本号
    public MutableLiveData<String> currentVersion = new MutableLiveData<>("");
    
    // 最新版本号
    public MutableLiveData<String> latestVersion = new MutableLiveData<>("");
    
    // 是否可升级
    public MutableLiveData<Boolean> updateAvailable = new MutableLiveData<>(false);
    
    // 是否正在升级
    public MutableLiveData<Boolean> upgrading = new MutableLiveData<>(false);
    
    // 升级确认对话框事件
    public SingleLiveEvent<Void> upgradeConfirmEvent = new SingleLiveEvent<>();
    /**
     * Created on the main looper the first time polling starts and reused after that; it stays
     * null until then, which stopProgressQuery checks.
     */
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * Keeps a second start from creating another poll chain, and lets an already posted runnable
     * stop once polling is turned off.
     */
    private boolean progressQuerying = false;
    /**
     * Last percent reported by the device; it is reset to 0 on both start and stop so a new poll
     * is not ended by an old value.
     */
    private int progress = 0;

    /**
     * Only set in initToolbar, so readDeviceInfo, updateSoft and the progress query depend on
     * initToolbar having run first.
     */
    private BluetoothManager bluetoothManager;

    // 升级按钮点击事件
    public BindingCommand upgradeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // While an upgrade runs, a tap only shows a toast; otherwise the view is asked to
            // confirm, and it then calls onUpgradeConfirmed.
            if (upgrading.getValue()){
                ToastUtils.showLongToast(getApplication().getString(R.string.upgrade_dialog_message));
            }else{
                upgradeConfirmEvent.call();
            }
        }
    });

    public DeviceUpgradeViewModel(@NonNull Application application) {
        super(application);
        // Each run sends one progress query and posts itself again one second later, but only
        // while polling is on and the last percent is below 100.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (progressQuerying) {
                    queryUpgradeProgress();
                    if (progress < 100) {
                        progressHandler.postDelayed(this, 1000);
                    }
                }
            }
        };
    }

    public void accept(Object o) throws Exception {

    }

    public void initToolbar() {
        //初始化标题
        setTitleText(getApplication().getString(R.string.device_upgrade));
        //隐藏右边菜单按钮
        setRightIconVisible(android.view.View.GONE);

        // Registering before the info request is sent means its reply reaches onDataReceived.
        bluetoothManager = BluetoothManager.getInstance(getApplication());
        bluetoothManager.registerListener(this);
        readDeviceInfo();
    }

    @Override
    public void onBluetoothStateChanged(boolean enabled) {
        // Turning Bluetooth off closes the screen, as a lost connection does below.
        if (!enabled) {
            finish();
        }
    }

    @Override
    public void onBondStateChanged(BluetoothDevice device, int state) {

    }

    @Override
    public void onConnectionStateChanged(BluetoothDevice device, boolean connected) {
        if (!connected) {
            finish();
        }
    }

    @Override
    public void onDataReceived(byte[] data) {
        new String(data);
        // Each incoming frame is parsed by DeviceControl; null results and frames matching neither
        // command triple are ignored.
        ProtocolDataBean protocol = DeviceControl.getInstance().dealReceiveMsg(data);
        if (protocol != null &&protocol.getCMD() == 0xe1&&protocol.getDAT1()==0x03&&protocol.getDAT2()==0x30 ) {
            // The data block holds JSON for a DeviceInfoEntity response; fields apply only when
            // the code is 0, and each is copied only when present, so a missing key keeps its
            // earlier value.
            String jsonStr = new String(protocol.getArryDatablock());
            Type type = new TypeToken<DeviceResponse<DeviceInfoEntity>>() {}.getType();
            DeviceResponse<DeviceInfoEntity> response = new Gson().fromJson(jsonStr, type);
            if (response.getCode()==0){
                if (response.getData().getUpdate()!=null){
                    updateAvailable.setValue(response.getData().getUpdate());
                }
                if (response.getData().getCurrentversion()!=null){
                    currentVersion.setValue(response.getData().getCurrentversion());
                }
                if (response.getData().getLatestVersion()!=null){
                    latestVersion.setValue(response.getData().getLatestVersion());
                }
            }
            // Closes the wait dialog opened by readDeviceInfo, whatever the response code.
            WaitDialog.dismiss();
        } else if (protocol != null && protocol.getCMD() == 0xe0&&protocol.getDAT1()==0x34&&protocol.getDAT2()==0x00) {
            String jsonStr = new String(protocol.getArryDatablock());
            try{
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("code")) {
                    int code = jsonObject.getInt("code");
                    // With code 0 the percent is stored and shown, e.g. percent 42 shows the
                    // progress string formatted with 42; a missing data object or percent key
                    // throws and is dropped by the catch below.
                    if (code == 0) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        int percent = dataObj.getInt("percent");
                        progress = percent;
                        
                        WaitDialog.show(String.format(getApplication().getString(R.string.device_upgrade_download_progress), percent));
                        
                        // At 100 or more the poll ends, the dialog closes, and the UI takes the
                        // latest version as current with no update left.
                        if (percent >= 100) {
                            stopProgressQuery();
                            WaitDialog.dismiss();
                            ToastUtils.showLongToast(getApplication().getString(R.string.device_upgrade_installing));
                            upgrading.setValue(false);
                            currentVersion.setValue(latestVersion.getValue());
                            updateAvailable.setValue(false);
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDataSent(boolean success) {

    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {

    }

    @Override
    public void onDiscoveryStarted() {

    }

    @Override
    public void onDiscoveryFinished() {

    }

    @Override
    public void onError(String message) {

    }

    /**
     * 确认升级后开始升级
     */
    public void onUpgradeConfirmed(){
        // Reached from the view after the user accepts the dialog raised by upgradeConfirmEvent.
        updateSoft();
    }

    public void readDeviceInfo(){
        // The empty wait dialog stays up until the info reply arrives in onDataReceived.
        WaitDialog.show("");
        try {
            JSONObject sendObj = new JSONObject();
            // sendCmd3 builds the framed command as a String, which is then sent as its bytes.
            String commands = DeviceControl.getInstance().sendCmd3(0xe1,0x03,0x30,sendObj.toString().getBytes());
            bluetoothManager.sendData(commands.getBytes());
        }catch (Exception e){
            e.printStackTrace();
        }
     }
    public void updateSoft(){
        try {
            JSONObject sendObj = new JSONObject();
            // Names the target build from the info reply; before any reply this is the empty
            // starting string.
            sendObj.put("updatename",latestVersion.getValue());
            // If building or sending throws, the catch skips both setting upgrading and starting
            // the poll.
            String commands = DeviceControl.getInstance().sendCmd3(0xe0,0x03,0x33,sendObj.toString().getBytes());
            bluetoothManager.sendData(commands.getBytes());
            
            // 开始进度查询
            upgrading.setValue(true);
            startProgressQuery();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    
    /**
     * 开始进度查询
     */
    private void startProgressQuery() {
        // Ignoring a repeat start keeps exactly one runnable chain on the handler.
        if (progressQuerying) {
            return;
        }
        progressQuerying = true;
        progress = 0;
        
        if (progressHandler == null) {
            progressHandler = new Handler(Looper.getMainLooper());
        }
        
        // 立即查询一次
        queryUpgradeProgress();
        
        // 每1秒查询一次进度
        progressHandler.postDelayed(progressRunnable, 1000);
    }
    
    /**
     * 停止进度查询
     */
    private void stopProgressQuery() {
        // Clearing the flag stops a runnable that is already running from posting itself again,
        // and removeCallbacks drops the one still waiting.
        progressQuerying = false;
        progress = 0;
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
    }
    
    /**
     * 查询升级进度
     * 命令: cmd=0xe0, dat1=0x34, dat2=0x00, 数据: {}
     */
    private void queryUpgradeProgress() {
        try {
            JSONObject sendObj = new JSONObject();
            // The body is an empty JSON object; the answer arrives later in onDataReceived.
            String commands = DeviceControl.getInstance().sendCmd3(0xe0, 0x34, 0x00, sendObj.toString().getBytes());
            bluetoothManager.sendData(commands.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if initToolbar never ran.
        if (bluetoothManager != null) {
            bluetoothManager.unregisterListener(this);
        }
        stopProgressQuery();
    }
}
