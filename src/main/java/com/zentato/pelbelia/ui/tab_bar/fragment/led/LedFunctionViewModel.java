/*
 * Controls an LED screen's on/off state and brightness on a remote device and mirrors the device's
 * reported values in two LiveData fields. Outgoing commands are JSON bodies framed by
 * DeviceControl.sendCmd3 and prefixed with "<mqtt>". They are published over HTTP to the first
 * online bound device of the selected type, after a fresh fetch of the device list. Replies arrive
 * through the WebSocket listener, which is registered only between onStart and onStop; a matching
 * query reply updates both fields. The fragment writes the fields from its widgets and calls
 * setBrightness to push them.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.led;

import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.data.source.http.bean.ResultBean;
import com.zentato.pelbelia.entity.Brightness;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.PubRequest;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.websocket.WebSocketManager;

import java.lang.reflect.Type;
import java.util.Optional;
import java.util.stream.Collectors;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LedFunctionViewModel extends ToolbarViewModel implements WebSocketManager.WSListener {
    /**
     * Off and 0 are shown until a query reply posts the device's real values.
     */
    public MutableLiveData<Boolean> enabled = new MutableLiveData<>(false);
    public MutableLiveData<Integer> brightness = new MutableLiveData<>(0);
    public LedFunctionViewModel(@NonNull Application application) {
        super(application);
    }
    public void initToolbar() {
        setTitleText(getApplication().getString(R.string.home_led_screen_control));
        setRightIconVisible(View.GONE);
    }

    @Override
    public void onOpen() {

    }

    @Override
    public void onMessage(String message) {
        ProtocolDataBean protocolDataBean = DeviceControl.getInstance().dealReceiveMsg(message.getBytes());
        // Accepts only the reply to queryBrightness: the same command 225 and sub-code 37, with
        // DAT2 equal to 0.
        if (protocolDataBean != null && protocolDataBean.getCMD() == 225 && protocolDataBean.getDAT1() == 37 && protocolDataBean.getDAT2() == 0x00) {
            String dataStr = null;
            try {
                // An empty data block is ignored and leaves both fields unchanged.
                if(protocolDataBean.getArryDatablock().length>0) {
                    dataStr = new String(protocolDataBean.getArryDatablock());

                    Type listType = new TypeToken<DeviceResponse<Brightness>>() {
                    }.getType();
                    // Any parse failure, including a body that is not JSON, lands in the catch
                    // below and leaves the fields untouched.
                    DeviceResponse<Brightness> deviceResponse = new Gson().fromJson(dataStr, listType);
                    if(deviceResponse.getCode() == 0 && deviceResponse.getData()!=null) {
                        // postValue may be called from any thread, while setValue must run on the
                        // main thread, and this callback may arrive off it. The two posts are
                        // delivered separately, so observers can see the new brightness before the
                        // new enabled state.
                        brightness.postValue(deviceResponse.getData().getBrightness());
                        enabled.postValue(deviceResponse.getData().isEnable());
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(protocolDataBean!=null && protocolDataBean.getCMD() == 224 && protocolDataBean.getDAT1() == 37){

            protocolDataBean.getDAT2();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener exists only while the view model is started, so replies that arrive after
        // onStop are not seen.
        WebSocketManager.getInstance().addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        WebSocketManager.getInstance().removeListener(this);
    }

    /**
     * 查询发送指令
     */
    public void queryBrightness() {
        JSONObject object = new JSONObject();
        // The query carries an empty JSON object, "{}", as its data block.
        pubTaoBytes("<mqtt>" + DeviceControl.getInstance().sendCmd3(225, 37, 0, object.toString().getBytes()));
    }
    public void setBrightness(){
        try {
            JSONObject object = new JSONObject();
            // The body has the form {"enable":true,"brightness":60}. Both values are read from the
            // LiveData, so callers must update the fields before calling this.
            object.put("enable",enabled.getValue());
            object.put("brightness",brightness.getValue());
            pubTaoBytes("<mqtt>" + DeviceControl.getInstance().sendCmd3(224, 37, 0, object.toString().getBytes()));
        }catch (JSONException e){
            // The JSONException is rethrown unchecked, so a failure here propagates into the click
            // or seek listener that called this.
            throw new RuntimeException(e);
        }
    }

    // 这是一个不做任何操作的命令
    public BindingCommand placeholderCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public void setBrightnessProgress(int progressValue){
        brightness.setValue(progressValue);
    }

    public void setLedEnabled(Boolean enabledValue){
        enabled.setValue(enabledValue);
    }
    public void pubTaoBytes(String hex) {
        // Fetches the bound device list on every publish instead of reusing a stored target.
        HttpManager.getZentaToService().getDevices().enqueue(new ResponseCallback<DevicesBean>() {
            @Override
            protected void onError(String code, String msg) {
                Log.e("getDevices", msg);

                // A token failure shows the localized not-logged-in message instead of the raw
                // server text.
                if (msg.contains("Token Error")) {
                    ToastUtils.showShort(getString(R.string.login_unlogin_tips));
                    return;
                }
                ToastUtils.showShort(msg);
            }

            @Override
            protected void onSuccess(DevicesBean one) {
                // With no bound devices, clears the stored current device id and the cached list,
                // and posts two Messenger notifications for other screens to react to.
                if (one.getData().isEmpty()) {
                    SPUtils.getInstance().put(DeviceTypeManager.getCurrentDevUuidKey(), "");
                    Messenger.getDefault().sendNoMsg("register_device_refresh");
                    Messenger.getDefault().sendNoMsg("show_device_popup");
                    SPUtils.getInstance().put("TOKEN_BIND_DEV_LIST", "");
                } else {
                    SPUtils.getInstance().put("TOKEN_BIND_DEV_LIST", new Gson().toJson(one));

                    String currentType = DeviceTypeManager.getSelectedType();

                    // Keeps devices whose type, derived from the uuid, equals the selected type,
                    // then takes the first with on_line == 1. For example, A (selected type,
                    // offline), B (selected type, online) and C (other type, online) yield B.
                    Optional<DevicesBean.DataDTO> onLineDevice = one.getData().stream().filter(data -> DeviceTypeManager.getDeviceType(data.getDevice_uuid()).equals(currentType)).collect(Collectors.toList()).stream().filter(data -> data.getOn_line() == 1).findFirst();
                    if (onLineDevice.isPresent()) {
                        try {
                            DevicesBean.DataDTO device = onLineDevice.get();
                            PubRequest request = new PubRequest(device.getDevice_uuid(), hex);
                            pubBytes(request);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        // Also reached when devices of the selected type exist but none of them is
                        // online.
                        ToastUtils.showShort(getString(R.string.device_offline_tips));
                    }
                }
            }
        });
    }
    private void pubBytes(PubRequest request) {
        //发布topic指令
        HttpManager.getZentaToService().pubBytes(request).enqueue(new ResponseCallback<ResultBean>() {
            @Override
            protected void onError(String code, String msg) {
                // Publish errors surface as a toast; success needs no action.
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onSuccess(ResultBean data) {

            }
        });
    }

    /**
     * Resolves strings through the Application context, because the view model holds no Activity.
     */
    private String getString(@StringRes int resId){
        return getApplication().getString(resId);
    }
}
