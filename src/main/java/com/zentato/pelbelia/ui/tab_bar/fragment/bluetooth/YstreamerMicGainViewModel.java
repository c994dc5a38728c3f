/*
 * Holds the microphone gain settings of a Bluetooth device for one screen, using the shared
 * BluetoothManager. The constructor registers this object as a listener, and onDestroy removes it.
 * queryMicGain sends a request with command 0xe1, sub-code 0x32 and mode 2. DeviceControl decodes
 * the reply in onDataReceived, and its JSON payload is posted to the four LiveData gain fields.
 * The user-change handlers first set a field on the main thread and then send a 0xe0 command to
 * the device. If Bluetooth is turned off or the link drops, the screen closes through finish().
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.YstreamerMicGainEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.zentato.pelbelia.utils.DeviceControl;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class YstreamerMicGainViewModel extends ToolbarViewModel implements BluetoothManager.BluetoothListener {
    /**
     * Comes from the application-wide singleton, so the listener registration made in the
     * constructor outlives this object unless onDestroy runs.
     */
    private BluetoothManager bluetoothManager;
    
    // 麦克风增益参数
    public MutableLiveData<Integer> xlrCarrier = new MutableLiveData<>(0);
    /**
     * Channel 0 is XLR, which has both a carrier and a gain, channel 1 is TRS and channel 2 is
     * TRRS. Each field stays 0 until a device reply or user change sets it.
     */
    public MutableLiveData<Integer> xlrGain = new MutableLiveData<>(0);
    public MutableLiveData<Integer> trsGain = new MutableLiveData<>(0);
    public MutableLiveData<Integer> trrsGain = new MutableLiveData<>(0);
    
    public YstreamerMicGainViewModel(Application application) {
        super(application);
        bluetoothManager = BluetoothManager.getInstance(application);
        bluetoothManager.registerListener(this);
    }

    /**
     * Only sends the query. The values arrive later and asynchronously through onDataReceived.
     */
    public void initDefaultChannels() {
        queryMicGain();

    }

    public void initToolbar() {
        setTitleText(getApplication().getString(R.string.ystreamer_mic_gain));
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bluetoothManager != null) {
            bluetoothManager.unregisterListener(this);
        }
    }
    
    @Override
    public void onBluetoothStateChanged(boolean enabled) {
        // Closes the screen for any disable event, because no command can reach the device without
        // Bluetooth.
        if (!enabled) {
            finish();
        }
    }
    
    @Override
    public void onConnectionStateChanged(BluetoothDevice device, boolean connected) {
        // Reacts to a disconnect of any device, since the device argument is not compared with
        // anything.
        if (!connected) {
            finish();
        }
    }
    
    @Override
    public void onDiscoveryStarted() {
    }
    
    @Override
    public void onDeviceFound(BluetoothDevice device) {
    }
    
    @Override
    public void onDiscoveryFinished() {
    }
    
    @Override
    public void onBondStateChanged(BluetoothDevice device, int bondState) {
    }
    
    @Override
    public void onDataSent(boolean success) {
    }
    
    @Override
    public void onError(String error) {
    }
    
    @Override
    public void onDataReceived(byte[] data) {
        // A null result means the bytes did not decode into a frame, and the data is dropped.
        ProtocolDataBean protocolDataBean = DeviceControl.getInstance().dealReceiveMsg(data);
        if (protocolDataBean != null) {
                    // Matches the same command, sub-code and mode that queryMicGain sends. The
                    // payload is JSON whose "data" is an array. A missing "code" defaults to -1
                    // and is treated as a failure.
                    if (protocolDataBean.getCMD() == 0xe1 && protocolDataBean.getDAT1() == 0x32 && protocolDataBean.getDAT2() == 2) {
            // 麦克风增益查询返回
            try {
                String jsonStr = new String(protocolDataBean.getArryDatablock());
                JSONObject jsonObject = new JSONObject(jsonStr);
                int code = jsonObject.optInt("code", -1);
                if (code == 0) {
                    JSONArray dataArray = jsonObject.optJSONArray("data");
                    if (dataArray != null) {
                        parseMicGainDataArray(dataArray);
                    }
                }
            } catch (Exception e) {
                // Malformed JSON is only logged, and the LiveData fields keep their previous
                // values.
                e.printStackTrace();
            }
        }
            if (protocolDataBean.getCMD() == 0xe0 && protocolDataBean.getDAT1() == 0x32) {
                protocolDataBean.getDAT2();
            }
            // Matches the mode-3 frame that setXLRGain sends. Here "data" is a single object, not
            // an array.
            if (protocolDataBean.getCMD() == 0xe0 && protocolDataBean.getDAT1() == 0x32 && protocolDataBean.getDAT2() == 0x3) {
                // xlr增益设置结果，刷新当前增益
                try {
                    String jsonStr = new String(protocolDataBean.getArryDatablock());
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    int code = jsonObject.optInt("code", -1);
                    if (code == 0) {
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        if (dataObj != null) {
                            int channelId = dataObj.optInt("channel_id", -1);
                            int channelCarrier = dataObj.optInt("channel_carrier", -1);
                            int channelGain = dataObj.optInt("channel_gain", -1);

                            // Only channel 0 is applied. For example,
                            // {"code":0,"data":{"channel_id":0,"channel_carrier":1,"channel_gain":20}}
                            // posts 1 and 20, while a missing carrier or gain key posts -1.
                            if (channelId == 0) {
                                // postValue is used because this callback may run off the main
                                // thread; the values reach observers later on the main thread.
                                xlrCarrier.postValue(channelCarrier);
                                xlrGain.postValue(channelGain);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void onXlrCarrierChanged(int carrier) {
        // setValue must run on the main thread. It updates the UI before the device confirms the
        // change, and the confirmation arrives as the mode-3 reply.
        xlrCarrier.setValue(carrier);
        setXLRGain(0, carrier);
    }

    public void onXlrGainChanged(int gain) {
        xlrGain.setValue(gain);
        // Resends the current carrier and falls back to 0 while the field is null. Replies to this
        // mode-2 set command have no matching branch in onDataReceived.
        setMicGain(0, xlrCarrier.getValue() != null ? xlrCarrier.getValue() : 0, gain);
    }

    public void onTrsGainChanged(int gain) {
        trsGain.setValue(gain);
        // channel_id = 1, channel_carrier = 0
        setMicGain(1  , 0, gain);
    }

    public void onTrrsGainChanged(int gain) {
        trrsGain.setValue(gain);
        // channel_id = 2, channel_carrier = 0
        setMicGain(2, 0, gain);
    }

    public void queryMicGain() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The payload is an empty JSON object, "{}". sendCmd3 returns the frame as a string,
            // and that string's bytes are what gets sent.
            String cmdStr = DeviceControl.getInstance().sendCmd3(0xe1, 0x32, 2, jsonObject.toString().getBytes());
            bluetoothManager.sendData(cmdStr.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMicGain(int channelId, int channelCarrier, int channelGain) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channel_id", channelId);
            jsonObject.put("channel_carrier", channelCarrier);
            jsonObject.put("channel_gain", channelGain);
            // Sends all three values with command 0xe0, sub-code 0x32 and mode 2. Any exception is
            // only logged, so a failure gives no feedback.
            String cmdStr = DeviceControl.getInstance().sendCmd3(0xe0, 0x32, 2, jsonObject.toString().getBytes());
            bluetoothManager.sendData(cmdStr.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setXLRGain(int channelId, int channelGain) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channel_id", channelId);
            // The second argument is sent under the "channel_carrier" key; onXlrCarrierChanged
            // passes the carrier value here.
            jsonObject.put("channel_carrier", channelGain);
            String cmdStr = DeviceControl.getInstance().sendCmd3(0xe0, 0x32, 3, jsonObject.toString().getBytes());
            bluetoothManager.sendData(cmdStr.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 通用的麦克风增益查询返回数据解析方法
    private void parseMicGainDataArray(JSONArray dataArray) {
        try {
            // Gson needs a TypeToken because the generic List element type is erased at runtime.
            Type type = new TypeToken<List<YstreamerMicGainEntity.ChannelGain>>(){}.getType();
            List<YstreamerMicGainEntity.ChannelGain> channels = new Gson().fromJson(dataArray.toString(), type);
            
            if (channels != null) {
                for (YstreamerMicGainEntity.ChannelGain channel : channels) {
                    // Ids other than 0, 1 and 2 are skipped. If a channel appears twice, the last
                    // entry wins, because only the most recent postValue is delivered.
                    switch (channel.getChannel_id()) {
                        case 0: // XLR
                            xlrCarrier.postValue(channel.getChannel_carrier());
                            xlrGain.postValue(channel.getChannel_gain());
                            break;
                        case 1: // TRS
                            trsGain.postValue(channel.getChannel_gain());
                            break;
                        case 2: // TRRS
                            trrsGain.postValue(channel.getChannel_gain());
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void accept(Object o) throws Exception {

    }
}
