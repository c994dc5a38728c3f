/*
 * Configures the audio processing of one device channel over Bluetooth and mirrors the device's
 * replies into LiveData for the UI. Every query, config and restore method puts the current mode
 * and channel_id, plus any parameters, into a JSON object, frames it with DeviceControl.sendCmd3
 * and sends it through the shared BluetoothManager. Queries use command 225 (0xE1), and writes and
 * restores use 224 (0xE0). Each command carries 49 (0x31) as the second byte and a per-feature
 * code as the third. Replies arrive later in onDataReceived, which parses them with Gson and posts
 * them to the matching LiveData. initConfigData should run first so that mode and channelId hold
 * this channel's values.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zentato.pelbelia.entity.AdvancedSettingResponse;
import com.zentato.pelbelia.entity.ChannelSupportStatus;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.zentato.pelbelia.utils.DeviceControl;

import org.json.JSONObject;

/**
 * Registers itself as a BluetoothManager listener in the constructor and stays registered until
 * onDestroy, so every Bluetooth event reaches this instance in between.
 */
public class AudioChannelConfigViewModel extends ToolbarViewModel implements BluetoothManager.BluetoothListener {

    /**
     * Holds the bundle's "title", or the built-in fallback text when that key is missing.
     */
    public MutableLiveData<String> channelName = new MutableLiveData<>();

    private BluetoothManager bluetoothManager;
    /**
     * Copied into every outgoing payload together with channelId. Only initConfigData changes it,
     * so before that call both fields stay 0.
     */
    private int mode=0;
    private int channelId=0;

    /**
     * Each settings LiveData below is filled only from onDataReceived, keyed by the reply's DAT2
     * code. For EQ, reverb, noise gate, limiter, compressor and high-pass, query replies and
     * restore-default replies feed the same LiveData, so observers handle both in one place. Noise
     * reduction and echo cancel are fed by query replies only.
     */
    public MutableLiveData<AdvancedSettingResponse.AdvancedSettingData> noiseReductionData = new MutableLiveData<>();
    public MutableLiveData<AdvancedSettingResponse.AdvancedSettingData> echoCancelData = new MutableLiveData<>();
    public MutableLiveData<AdvancedSettingResponse.AdvancedSettingData> eqData = new MutableLiveData<>();
    public MutableLiveData<AdvancedSettingResponse.AdvancedSettingData> reverbData = new MutableLiveData<>();
    public MutableLiveData<AdvancedSettingResponse.AdvancedSettingData> noiseReductionGateData = new MutableLiveData<>();
    public MutableLiveData<AdvancedSettingResponse.AdvancedSettingData> limiterData = new MutableLiveData<>();
    public MutableLiveData<AdvancedSettingResponse.AdvancedSettingData> compressorData = new MutableLiveData<>();
    public MutableLiveData<AdvancedSettingResponse.AdvancedSettingData> highPassFilterData = new MutableLiveData<>();
    /**
     * Filled from the reply to querySurport (DAT2 0x11), which is parsed as ChannelSupportStatus
     * rather than AdvancedSettingResponse.
     */
    public MutableLiveData<ChannelSupportStatus.Data> supportStatus = new MutableLiveData<>();
    /**
     * BluetoothManager is obtained as a singleton, so this ViewModel shares one connection with
     * the rest of the app.
     */
    public AudioChannelConfigViewModel(@NonNull Application application) {
        super(application);
        // 获取蓝牙管理器实例
        bluetoothManager = BluetoothManager.getInstance(application);
        // 注册监听器
        bluetoothManager.registerListener(this);
    }

    public void initToolbar(String title){
        setTitleText(title);
    }



    // 在 ViewModel 中处理业务逻辑
    public void initConfigData(Bundle bundle) {


        // With a null bundle, channelName, mode and channelId keep their current values (0 on a
        // fresh instance), but the support query below is still sent.
        if(bundle!=null){
            // The literal is only a fallback for when the bundle has no "title" key.
            String name = bundle.getString("title","XLR: \u5361\u4fac\u63a5\u53e3");
            channelName.setValue(name);
            // A missing key yields 0 for both channel_id and mode.
            channelId = bundle.getInt("channel_id",0);
            mode = bundle.getInt("mode",0);
            logger.info("channelId:"+channelId);

        }
        // Runs after the fields are set so that the support query already carries this channel's
        // id and mode.
        querySurport();

    }



    // 查询动态降噪
    public void queryNoiseReduction(){
        // Sends feature code 0x05, and the reply lands in noiseReductionData. Any exception from
        // building the JSON, framing or sending is printed and swallowed, so the caller gets no
        // signal and no LiveData update follows.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            // getBytes uses the platform default charset, which is UTF-8 on Android. For mode 0
            // and channel 2 the text is {"mode":0,"channel_id":2}.
            byte[] data = obj.toString().getBytes();
            // sendCmd3 returns the framed command as a String, which is turned back into bytes
            // before sending.
            String sendMsg = DeviceControl.getInstance().sendCmd3(225,(byte) 49,(byte) 0x05,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 查询EC消除
    public void queryEchoCancel(){
        // Sends feature code 0x04, and the reply lands in echoCancelData.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(225,(byte) 49,(byte) 0x04,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    // 查询均衡器
    public void queryEq(){
        // Sends feature code 0x03, and the reply lands in eqData.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(225,(byte) 49,(byte) 0x03,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    // 查询混响
    public void queryReverb(){
        // Sends feature code 0x06, and the reply lands in reverbData.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(225,(byte) 49,(byte) 0x06,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    // 查询通道支持的功能
    public void querySurport(){
        // Sends code 0x11, and the reply lands in supportStatus. initConfigData calls this
        // automatically.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(225,(byte) 49,(byte) 0x11,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 查询噪声门
    public void queryNoiseReductionGate(){
        // Sends feature code 0x09, and the reply lands in noiseReductionGateData.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(225,(byte) 49,(byte) 0x09,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 查询限制器
    public void queryLimiter(){
        // Sends feature code 0x0a, and the reply lands in limiterData.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(225,(byte) 49,(byte) 0x0a,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 查询压缩器
    public void queryCompressor(){
        // Sends feature code 0x0b, and the reply lands in compressorData.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(225,(byte) 49,(byte) 0x0b,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 查询高通滤波器
    public void queryHighPassFilter(){
        // Sends feature code 0x0c, and the reply lands in highPassFilterData.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(225,(byte) 49,(byte) 0x0c,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    // 设置动态降噪
    public void configNoiseReduction(boolean open){
        // Writes with command 224 and the same code 0x05 that the matching query uses, adding
        // "active", for example {"mode":0,"channel_id":2,"active":true}. Write replies with DAT2
        // 0x05 match no case in onDataReceived, so noiseReductionData changes only after a later
        // query.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            obj.put("active", open);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(224,(byte) 49,(byte) 0x05,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 设置EC消除
    public void configEchoCancel(boolean open){
        // Writes code 0x04 with "active". As with the other writes, the reply is not posted
        // anywhere, so echoCancelData reflects the device only after queryEchoCancel.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            obj.put("active", open);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(224,(byte) 49,(byte) 0x04,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    // 重置均衡器
    public void restoreEqDefaults(){
        // Restores use their own codes rather than the feature's query code: 0x07 here instead of
        // the EQ code 0x03. The reply with DAT2 0x07 is posted to eqData.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(224,(byte) 49,(byte) 0x07,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sends restore code 0x08, and the reply is posted to reverbData.
     */
    public void restoreReverbDefaults(){
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);

            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(224,(byte) 49,(byte) 0x08,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends restore code 0x0d, and the reply is posted to noiseReductionGateData.
     */
    public void restoreNoiseReductionGateDefaults(){
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);

            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(224,(byte) 49,(byte) 0x0d,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sends restore code 0x0e, and the reply is posted to limiterData.
     */
    public void restoreLimiterDefaults(){
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);

            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(224,(byte) 49,(byte) 0x0e,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends restore code 0x0f, and the reply is posted to compressorData.
     */
    public void restoreCompressorDefaults(){
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);

            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(224,(byte) 49,(byte) 0x0f,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends restore code 0x10, and the reply is posted to highPassFilterData.
     */
    public void restoreHighPassFilterDefaults(){
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);

            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(224,(byte) 49,(byte) 0x10,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }




    // 设置均衡器
    public void configEq(boolean active, float high_bell,float high_gain,float mid_bell,float mid_gain,float low_bell,float low_gain){
        // JSONObject.put widens each float to a double and throws JSONException for NaN or
        // infinite values. Such input is caught below, and no command is sent. The key names must
        // match what the device expects.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            obj.put("active", active);
            obj.put("high_bell", high_bell);
            obj.put("high_gain", high_gain);
            obj.put("mid_bell", mid_bell);
            obj.put("mid_gain", mid_gain);
            obj.put("low_bell", low_bell);
            obj.put("low_gain", low_gain);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(224,(byte) 49,(byte) 0x03,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    // 设置混响
    public void configReverb(boolean active, int roomSize, int damp, int wet, int dry){
        // The roomSize argument is sent under the all-lowercase key "roomsize".
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            obj.put("active", active);
            obj.put("roomsize", roomSize);
            obj.put("damp", damp);
            obj.put("wet", wet);
            obj.put("dry", dry);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(224,(byte) 49,(byte) 0x06,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 设置噪声门
    public void configNoiseReductionGate(boolean active, float threshold, float attack,
                                         float release, float hold, float gate_range, float hysteresis){
        // The gate_range argument is sent under the key "range", not "gate_range".
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            obj.put("active", active);
            obj.put("threshold", threshold);
            obj.put("attack", attack);
            obj.put("release", release);
            obj.put("hold", hold);
            obj.put("range", gate_range);
            obj.put("hysteresis", hysteresis);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(224,(byte) 49,(byte) 0x09,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 设置压缩器
    public void configCompressor(boolean active, float threshold, float ratio,
                                         float attack, float release, float gain){
        // Writes feature code 0x0b. A NaN or infinite float makes put throw, and then nothing is
        // sent.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            obj.put("active", active);
            obj.put("threshold", threshold);
            obj.put("ratio", ratio);
            obj.put("attack", attack);
            obj.put("release", release);
            obj.put("gain", gain);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(224,(byte) 49,(byte) 0x0b,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 设置高通滤波器
    public void configHighPassFilter(boolean active, int freq,int slope){
        // Writes feature code 0x0c. The int freq and slope values go into the JSON unchanged.
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            obj.put("active", active);
            obj.put("freq", freq);
            obj.put("slope", slope);
            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(224,(byte) 49,(byte) 0x0c,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 设置限制器
    public void configLimiter(boolean active, float threshold, float attack,
                                     float release, float hold, float lookAhead){
        // The lookAhead argument is sent under the lowercase key "lookahead".
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode",mode);
            obj.put("channel_id", channelId);
            obj.put("active", active);
            obj.put("threshold", threshold);
            obj.put("attack", attack);
            obj.put("release", release);
            obj.put("hold", hold);
            obj.put("lookahead", lookAhead);

            byte[] data = obj.toString().getBytes();
            String sendMsg = DeviceControl.getInstance().sendCmd3(224,(byte) 49,(byte) 0x0a,data);
            bluetoothManager.sendData(sendMsg.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }





    public void accept(Object value) throws Exception {

    }

    /**
     * Unregistering stops the singleton BluetoothManager from holding this ViewModel and calling
     * it after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除监听器避免内存泄漏
        if (bluetoothManager != null) {
            bluetoothManager.unregisterListener(this);
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {

    }

    @Override
    public void onBondStateChanged(BluetoothDevice device, int state) {

    }

    /**
     * Only a disconnect reacts, by calling finish(). Connect events are ignored.
     */
    @Override
    public void onConnectionStateChanged(BluetoothDevice device, boolean connected) {
        if(!connected){
            finish();
        }
    }

    @Override
    public void onDataReceived(byte[] data) {



        // The raw text is used only for the log line when the message cannot be parsed.
        String msg = new String(data);
        ProtocolDataBean bean = DeviceControl.getInstance().dealReceiveMsg(data);
        // When dealReceiveMsg yields null, the data is only logged and no LiveData changes.
        if(bean==null){
            logger.info("接收数据: " + msg);
            return;
        }
        int CMD = bean.getCMD();
        int DAT1 = bean.getDAT1();
        int DAT2 = bean.getDAT2();
        // 查询结果
        if(CMD==0xE1&&DAT1==(byte)0x31){

            try {
                // An absent or empty data block posts nothing.
                if(bean.getArryDatablock()!=null&&bean.getArryDatablock().length>0){
                    String datablockStr = new String(bean.getArryDatablock());

                    if(DAT2==(byte)0x11){
                        ChannelSupportStatus channelSupportStatus= new Gson().fromJson(datablockStr, ChannelSupportStatus.class);
                        if(channelSupportStatus!=null&&channelSupportStatus.getData()!=null){
                            // postValue can be called from any thread, so delivery does not depend
                            // on which thread BluetoothManager invokes this callback on.
                            supportStatus.postValue(channelSupportStatus.getData());
                        }
                    }else {

                        // Every other DAT2 code is parsed as AdvancedSettingResponse. Malformed
                        // JSON throws, is caught below, and posts nothing.
                        AdvancedSettingResponse advancedSettingData= new Gson().fromJson(datablockStr, AdvancedSettingResponse.class);
                        if(advancedSettingData!=null&&advancedSettingData.getData()!=null){

                            // The reply's DAT2 selects the LiveData; for example, 0x0b goes to
                            // compressorData. Codes without a case are dropped silently.
                            switch (DAT2){
                                case 0x04:
                                    echoCancelData.postValue(advancedSettingData.getData());
                                    break;

                                case 0x05:

                                    noiseReductionData.postValue(advancedSettingData.getData());
                                    break;
                                case 0x06:
                                    reverbData.postValue(advancedSettingData.getData());
                                    break;
                                case 0x03:
                                    eqData.postValue(advancedSettingData.getData());
                                    break;
                                case 0x0b:
                                    compressorData.postValue(advancedSettingData.getData());
                                    break;
                                case 0x09:
                                    noiseReductionGateData.postValue(advancedSettingData.getData());
                                    break;
                                case 0x0a:
                                    limiterData.postValue(advancedSettingData.getData());
                                    break;
                                case 0x0c:
                                    highPassFilterData.postValue(advancedSettingData.getData());
                                    break;

                                            }


                        }
                    }


                }
            }catch (Exception e){
                e.printStackTrace();
            }
        // 恢复默认值的结果
        }else if(CMD==0xE0&&DAT1==(byte)0x31){
            try {
                if(bean.getArryDatablock()!=null&&bean.getArryDatablock().length>0){
                    String datablockStr = new String(bean.getArryDatablock());

                    AdvancedSettingResponse advancedSettingData= new Gson().fromJson(datablockStr, AdvancedSettingResponse.class);
                    if(advancedSettingData!=null&&advancedSettingData.getData()!=null){
                        // Restore codes 0x07 and 0x08 are handled by these if checks, and the
                        // other restore codes by the switch. Config reply codes (0x03–0x06,
                        // 0x09–0x0c) match nothing and are ignored.
                        if(DAT2==(byte)0x07){
                            eqData.postValue(advancedSettingData.getData());
                        }else if(DAT2==(byte)0x08){
                            reverbData.postValue(advancedSettingData.getData());
                        }else {
                            switch (DAT2){
                                case 0x0f:
                                    compressorData.postValue(advancedSettingData.getData());
                                    break;
                                case 0x0d:
                                    noiseReductionGateData.postValue(advancedSettingData.getData());
                                    break;
                                case 0x0e:
                                    limiterData.postValue(advancedSettingData.getData());
                                    break;
                                case 0x10:
                                    highPassFilterData.postValue(advancedSettingData.getData());
                                    break;


                            }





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
    public void onError(String message) {

    }

    @Override
    public void onBluetoothStateChanged(boolean enabled) {
        // Turning Bluetooth off calls finish(). Turning it on is ignored.
        if(!enabled){
            finish();
        }
    }

    @Override
    public void onDiscoveryStarted() {

    }

    @Override
    public void onDiscoveryFinished() {

    }
}
