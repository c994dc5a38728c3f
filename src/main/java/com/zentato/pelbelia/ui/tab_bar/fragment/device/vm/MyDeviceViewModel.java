/*
 * Backs the device detail screen: it turns one device record into observable fields for name,
 * serial, binding owner, IP addresses, disk usage and cloud capacity, and drives binding,
 * unbinding and control selection for that device. The hosting screen calls setActivity and then
 * setDeviceInfo, which runs initData. initData runs again whenever the "register_device_refresh"
 * message arrives. Device calls go over plain HTTP to the device IP through OkHttpHelper, and
 * cloud binding goes through the Retrofit service. Results are written both to the observable
 * fields and to SPUtils keys (current device uuid, current WiFi info, cached user) that other
 * screens read, and a WebSocket listener can fill the eth and WiFi IPs from device replies.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device.vm;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.BindDeviceBean;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.CaptchaEntity;
import com.zentato.pelbelia.entity.DevNetworkEntity;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.DiskEntity;
import com.zentato.pelbelia.entity.EmptyEntity;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.UploadTask;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.entity.YBUserEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.ControlDevPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;
import com.zentato.pelbelia.ui.popup.UnbindDevPopup;
import com.zentato.pelbelia.ui.popup.UpdateYBNamePopup;
import com.zentato.pelbelia.ui.popup.VerifyCodePopup;
import com.zentato.pelbelia.ui.popup.devConnect.AutoBindDevSuccessPopup;
import com.zentato.pelbelia.ui.tab_bar.activity.ConfigDevWiFiHelper;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.DevBleSetFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.popup.BindTAOCloudFailedPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.popup.BindTAOCloudPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.FaqFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.vip.VipCenterFragment;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.FileSizeUtils;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.websocket.SocketListener;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.lang.reflect.Type;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View model for one device's detail page. deviceInfo is the record every field is derived from,
 * and most methods dereference it, so they assume setDeviceInfo has already run.
 */
public class MyDeviceViewModel extends ToolbarViewModel {
    //界面所用到的控制变量
    private DevicesBean.DataDTO deviceInfo;
    /**
     * True when the page was opened by tapping a list item. initData then skips both the automatic
     * cloud binding and the WiFi step reset.
     */
    private boolean itemClick = false;
    /**
     * Cleared at the end of the first initData run, so the WiFi step reset for an already bound
     * device happens only on the first load and not on later refreshes.
     */
    private boolean firstLoad = true;
    /**
     * Placeholder until initData, the stored WiFi info or a socket reply replaces it.
     */
    public ObservableField<String> wifiIp = new ObservableField<>("192.168.0.0");
    public ObservableField<String> ethIp = new ObservableField<>("0.0.0.0");
    /**
     * setDeviceInfo sets netNotEth and netEqualsEth together as opposites, from whether the stored
     * net address equals the stored eth address, so a layout can switch between two states.
     */
    public ObservableBoolean netNotEth = new ObservableBoolean(false);
    public ObservableBoolean netEqualsEth = new ObservableBoolean(false);
    public ObservableField<String> deviceName = new ObservableField<>("pelbelia");
    public ObservableField<String> deviceSn = new ObservableField<>("pelbelia");
    public ObservableField<String> bindUserText = new ObservableField<>("pelbelia");
    /**
     * Chosen in setDeviceInfo from the device type looked up by uuid.
     */
    public ObservableInt bgResId = new ObservableInt(R.mipmap.mydevicebg);

    public ObservableField<String> disk1Text = new ObservableField<>("0.0/0.0G");
    /**
     * Disk progress values are per-mille (0 to 1000) as computed in getDiskInfo, not percent.
     */
    public ObservableInt disk1Progress = new ObservableInt(0);
    public ObservableField<String> disk2Text = new ObservableField<>("0.0/0.0G");
    public ObservableInt disk2Progress = new ObservableInt(0);
    /**
     * True when the stored current-device uuid equals this device's uuid, meaning this device is
     * the one selected for control.
     */
    public ObservableBoolean controlDev = new ObservableBoolean(false);
    /**
     * Derived from the record: a non-zero user id counts as bound.
     */
    public ObservableBoolean bound = new ObservableBoolean(false);
    public ObservableField<String> capacityText = new ObservableField<>("0.0/0.0G");
    public ObservableInt capacityProgress = new ObservableInt(0);

    public ObservableField<String> disk1Name = new ObservableField<>("pelbelia");
    public ObservableField<String> disk2Name = new ObservableField<>("pelbelia");
    /**
     * Stays GONE until getDiskInfo receives at least two disks.
     */
    public ObservableInt disk2Visibility = new ObservableInt(View.GONE);

    /**
     * Set through setActivity. initData, the popups and getActivity read it, so it must be set
     * before setDeviceInfo.
     */
    private AppCompatActivity activity;

    public UIChangeObservable uiChangeObservable = new UIChangeObservable();//进度变化监听

    //绑定TAO云
    private BindDeviceBean.DataDTO bindInfo;

    /**
     * Holds one event per progress bar. Each event is fired with the same per-mille value written
     * to the matching observable field.
     */
    public class UIChangeObservable {
        //刷新
        public SingleLiveEvent<Integer> disk1ProgressEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> disk2ProgressEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> capacityProgressEvent = new SingleLiveEvent<>();
    }

    /**
     * Registers for the refresh message, so any sender can make this instance rebuild its fields,
     * including this class after a control change or an unbind. The handler runs initData, which
     * needs deviceInfo and activity to be set already.
     */
    public MyDeviceViewModel(@NonNull Application application) {
        super(application);
        Messenger.getDefault().register(this, "register_device_refresh", new BindingAction() {
            @Override
            public void call() {
                initData();
            }
        });
    }

    public void initToolbar() {
        // Reads the title from the activity's resources, so setActivity must come first.
        setTitleText(getActivity().getString(R.string.me_my_device));
        setRightIconVisible(View.GONE);
    }

    /**
     * Recomputes the fields from deviceInfo and the stored current-device uuid, and starts the
     * disk and cloud capacity loads. When the page was not opened from a list item, it either
     * auto-binds an unbound device or resets the WiFi step for a bound one on the first load.
     */
    private void initData() {
        String currentDevUuid = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentDevUuidKey());
        // Compares against the uuid saved by the control popup or by dealControlDev. Equality
        // marks this device as the controlled one.
        controlDev.set(currentDevUuid.equals(deviceInfo.getDevice_uuid()));
        bound.set(deviceInfo.getUser_id()!=0);
        deviceName.set(deviceInfo.getDevice_name());
        // Only an unbound device takes its WiFi IP from the record. For a bound device,
        // setDeviceInfo fills it from the stored WiFi info after this method returns.
        if(!bound.get()){
            wifiIp.set(deviceInfo.getIp());
        }
        if(deviceInfo.getUser_id()==0){
            //显示待绑定
            bindUserText.set(activity.getString(R.string.public_no_bind));
        }else{
            //显示已绑定
            bindUserText.set(deviceInfo.getUser_id()+"");
        }
        deviceSn.set(deviceInfo.getSn());
        // Both loads run on every refresh. getDiskInfo answers asynchronously, while getYBUserInfo
        // computes its result at once from the cache.
        getDiskInfo();
        getYBUserInfo();

        //接收设备绑定信息,通知界面刷新
        Messenger.getDefault().register(this, "device_board_list", WifiEntity.class,
                new BindingConsumer<WifiEntity>() {
                    @Override
                    public void call(WifiEntity wifiEntity) {
                        // The incoming sn is compared with the device uuid, not with the record's
                        // sn field.
                        if(wifiEntity.getSn().equals(deviceInfo.getDevice_uuid())){
                            deviceInfo.setUser_id(wifiEntity.getBind_uid());
                            if(deviceInfo.getUser_id()==0){
                                bindUserText.set(activity.getString(R.string.public_no_bind));
                            }else{
                                bindUserText.set(deviceInfo.getUser_id()+"");
                            }
                            bound.set(deviceInfo.getUser_id()!=0);
                        }
                    }
                });
        if(!itemClick){
            if(!bound.get()){
                // Auto-binding runs 100 ms later on the main thread, and only if a local user is
                // signed in. That user's id becomes the account the device is bound to.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //当前未绑定,自动绑定TAO云
                        UserEntity userEntity = LocalDataSourceImpl.getInstance().getUserInfo();
                        if(null!=userEntity) {
                            Log.d("connectDev", "设备未绑定,延迟500ms后自动将设备绑定到当前TAO账号[" + userEntity.getId() + "]");
                            bindCurTaoAccount(userEntity.getId() + "");
                        }
                    }
                },100);
            }else{
                // A bound device opened normally clears the WiFi configuration step, but only on
                // the first run.
                if(firstLoad){
                    disconnectAppWiFi();
                }
            }
        }
        firstLoad = false;
    }

    /*==========================================================================*/
    /*===========================   UI 切换事件   ===============================*/
    /*==========================================================================*/

    public BindingCommand bindTaoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A bound device shows the verification code popup. An unbound one first asks for
            // confirmation before binding to the signed-in account.
            if(bound.get()){
                //已绑定时弹出验证码
                showVerifyCodePopup();
            }else{
                showBindTAOCloudPopup();
            }
        }
    });

    public BindingCommand openWebCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Log.d("MyDeviceViewModel","openWebClickCommand");
            dealCopyOrOpenWeb("open");
        }
    });

    public BindingCommand copyIpCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Log.d("MyDeviceViewModel","copyIPClickCommand");
            dealCopyOrOpenWeb("copy");
        }
    });

    public BindingCommand unbindCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Unbinding starts only after the user confirms in the popup.
            UnbindDevPopup customAttachPopup = new UnbindDevPopup(MyDeviceViewModel.this.getActivity(), new SureCallBack() {
                @Override
                public void call() {
                    unBindDev();
                }
            });
            new XPopup.Builder(MyDeviceViewModel.this.getActivity())
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(customAttachPopup)
                    .show();
        }
    });

    public BindingCommand controlDevCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Log.d("MyDeviceViewModel", "isControlDev 1:" + controlDev.get());
            // The popup receives the current state, and its callback decides the new one.
            ControlDevPopup comfirmPopup = new ControlDevPopup(MyDeviceViewModel.this.getActivity(), controlDev.get(), new SureParamCallBack() {
                @Override
                public void call(String param) {
                    // Once this device is the controlled one, this popup cannot turn that off: the
                    // flag stays true whatever param is. Otherwise only the string "true" turns it
                    // on.
                    if (controlDev.get()) {
                        controlDev.set(true);
                    } else {
                        controlDev.set(param.equals("true"));
                    }
                    Log.d("MyDeviceViewModel", "isControlDev 2:" + controlDev.get());
                    // Saving an empty string leaves no device selected. The refresh and control
                    // messages are sent only when this device is selected, and the refresh re-runs
                    // initData on this instance.
                    String devUuid = controlDev.get() ? deviceInfo.getDevice_uuid() : "";
                    SPUtils.getInstance().put(DeviceTypeManager.getCurrentDevUuidKey(), devUuid);
                    if (controlDev.get()) {
                        Messenger.getDefault().sendNoMsg("register_device_refresh");
                        Messenger.getDefault().sendNoMsg("TOKEN_CONTROL_DEV_UUID");
                    }
                }
            });
            new XPopup.Builder(MyDeviceViewModel.this.getActivity())
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(comfirmPopup)
                    .show();
        }
    });

    public BindingCommand updateNameCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            updateYBNamePopup();
        }
    });
    public BindingCommand vipCenterCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Both the VIP page and the Bluetooth settings page receive the whole device record
            // under the key "entity".
            bundle.putSerializable("entity",deviceInfo);
            startContainerActivity(VipCenterFragment.class.getCanonicalName(),bundle);
        }
    });
    public BindingCommand bleSetCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity",deviceInfo);
            startContainerActivity(DevBleSetFragment.class.getCanonicalName(),bundle);
        }
    });

    /*==========================================================================*/
    /*============================   查询设备的磁盘信息   =============================*/
    /*==========================================================================*/
    public void getDiskInfo(){
        // The request is skipped unless a cached user object with a non-empty token exists. This
        // method does not send that token with the request.
        String userJson = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
        YBUserEntity ybUserEntity = new Gson().fromJson(userJson,YBUserEntity.class);
        if(null==ybUserEntity||ybUserEntity.getToken().isEmpty()){
            return;
        }
        OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
        // The disk list comes from the device at its own IP. Failures are only logged and leave
        // the fields unchanged.
        okHttpHelper.doGetAsync("http://"+deviceInfo.getIp()+"/api/nas/disk", new IResponse<DiskEntity[]>() {
            @Override
            public void onFailure(ApiResponse apiResponse) {
                Log.i("onFailure-response", new Gson().toJson(apiResponse));
            }
            @Override
            public void onSuccess(DiskEntity[] diskEntities) {
                if(diskEntities==null||diskEntities.length==0){
                    return;
                }
                String usedText = getActivity().getString(R.string.public_used);
                for(int i=0;i<diskEntities.length;i++){
                    long all = diskEntities[i].getAll_capacity();
                    long use  = diskEntities[i].getUsage_capacity();
                    // Usage is computed in per-mille using integer division before rounding. For
                    // example, 3 used of 8 gives 3000 / 8 = 375, and a zero total gives 0 instead
                    // of dividing by zero.
                    int size = all > 0 ? Math.round(1000 * use / all) : 0;
                    Log.i("disk-size",size + "-");
                    String allStr   = FileSizeUtils.FormatDiskSize(all);
                    String usageStr = FileSizeUtils.FormatDiskSize(use);
                    // Only the first two disks are shown. Further entries are computed and logged
                    // but not displayed.
                    if(i==0){
                        disk1Name.set(diskEntities[i].getName());
                        disk1Progress.set(size);
                        uiChangeObservable.disk1ProgressEvent.setValue(size);
                        uiChangeObservable.disk1ProgressEvent.call();
                        disk1Text.set(usedText + " " + usageStr+"/"+allStr);
                    }else if(i==1){
                        disk2Visibility.set(View.VISIBLE);//当有第二个磁盘时
                        disk2Name.set(diskEntities[i].getName());
                        disk2Progress.set(size);
                        uiChangeObservable.disk2ProgressEvent.setValue(size);
                        uiChangeObservable.disk2ProgressEvent.call();
                        disk2Text.set(usedText + " " + usageStr+"/"+allStr);
                    }
                }
            }
        });
    }

    /**
     * Reads the cached user and treats capacity as the free part, so used is total minus capacity.
     * When capacity is zero or negative, it shows the placeholder and stops.
     */
    public void getYBUserInfo(){
        String userJson = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
        YBUserEntity ybUserEntity = new Gson().fromJson(userJson,YBUserEntity.class);
        Log.i("YBUserEntity",new Gson().toJson(ybUserEntity));
        if(null==ybUserEntity){
            return;
        }
        //设备容量为0,不进行展示
        if(ybUserEntity.getCapacity()<=0){
            capacityProgress.set(0);
            capacityText.set("0.0/0.0G");
            return;
        }
        Log.i("capacity",Math.round(ybUserEntity.getCapacity()/1024.0/1024.0)+"");
        // Both values are divided by 1024 twice and rounded before the ratio is taken. For
        // example, a total of 10485760 and a capacity of 4194304 become 10 and 4, giving
        // round(1000 * 6 / 10) = 600.
        double capacity = Math.round(ybUserEntity.getCapacity()/1024.0/1024.0);
        double total = Math.round(ybUserEntity.getTotal()/1024.0/1024.0);
        long size = Math.round(1000 * (total-capacity) / total);
        Log.i("capacity","-size="+size);
        capacityProgress.set((int) size);
        uiChangeObservable.capacityProgressEvent.setValue((int) size);
        uiChangeObservable.capacityProgressEvent.call();
        String usedText = getActivity().getString(R.string.public_used);
        // The text is built from the raw byte counts, not from the rounded values behind the bar.
        String totalStr = FileSizeUtils.FormatDiskSize(ybUserEntity.getTotal());
        String usedStr  = FileSizeUtils.FormatDiskSize(ybUserEntity.getTotal()-ybUserEntity.getCapacity());
        capacityText.set(usedText + " " + usedStr+"/"+totalStr);
    }

    /*==========================================================================*/
    /*=============================   其他方法   ===============================*/
    /*==========================================================================*/
    private void bindCurTaoAccount(String userId){
        // Binding takes two steps: fetch a one-time code from the device at /api/user/captcha,
        // then send that code with the device name to the cloud bindDevice call. userId only
        // appears in the wait dialog text, and the dialog can be cancelled.
        WaitDialog.show(getActivity(),getActivity().getString(R.string.my_device_bind_tao_cloud_tip1,userId)).setCancelable(true);
        String req_url = "http://"+deviceInfo.getIp()+"/api/user/captcha";
        OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
        okHttpHelper.doGetAsync(req_url, new IResponse<CaptchaEntity>() {
            @Override
            public void onFailure(ApiResponse<CaptchaEntity> apiResponse) {
                WaitDialog.dismiss();
                showBindTAOCloudFailedPopup(getActivity().getString(R.string.my_device_bind_tao_cloud_failed_tip2));
            }
            @Override
            public void onSuccess(CaptchaEntity captchaEntity) {
                if(null==captchaEntity||captchaEntity.getCode().isEmpty()){
                    WaitDialog.dismiss();
                    showBindTAOCloudFailedPopup(getActivity().getString(R.string.my_device_bind_tao_cloud_failed_tip2));
                    // An empty or missing code also clears the stored current-device uuid, so no
                    // device stays selected.
                    SPUtils.getInstance().put(DeviceTypeManager.getCurrentDevUuidKey(),"");
                    Log.i("connectDev","captchaEntity.getCode() is null");
                    return;
                }
                Log.i("bindCurTAO",""+captchaEntity.getCode());

                MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
                JSONObject bindJson = new JSONObject();
                try {
                    bindJson.put("code",    captchaEntity.getCode());
                    bindJson.put("deviceName",deviceInfo.getDevice_name());
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                RequestBody requestBody = RequestBody.create(MEDIA_TYPE, bindJson.toString());
                //----------------------------------------------------------------------------------
                retrofit2.Call<BindDeviceBean> bindDeviceBeanCall = HttpManager.getZentaToService().bindDevice(requestBody);
                bindDeviceBeanCall.enqueue(new ResponseCallback<BindDeviceBean>() {
                    @Override
                    protected void onError(String code, String msg) {
                        WaitDialog.dismiss();
                        Log.i("connectDev","绑定失败,code["+code+"]-msg["+msg+"]");
                        // A message containing the token-invalid text only shows a toast. Every
                        // other cloud error shows the failure popup, which also resets the WiFi
                        // step.
                        if(msg.contains("Token不合法")){
                            ToastUtils.showShort(getActivity().getString(R.string.login_token_invalid));
                        }else {
                            showBindTAOCloudFailedPopup(getActivity().getString(R.string.my_device_bind_tao_cloud_failed_tip1));
                        }
                    }

                    @Override
                    protected void onSuccess(BindDeviceBean bindDeviceBean) {
                        // The cloud reply supplies the owner id and the device uuid. Both
                        // overwrite the record, so later uuid comparisons use the cloud's value.
                        bindInfo = bindDeviceBean.getData();
                        WaitDialog.dismiss();
                        deviceInfo.setUser_id(bindInfo.getUserId());
                        deviceInfo.setDevice_uuid(bindInfo.getDeviceUuid());
                        bindUserText.set(deviceInfo.getUser_id()+"");
                        bound.set(true);
                        // The saved WiFi info uses the device IP for both the wifi and net
                        // addresses. setDeviceInfo later treats net and eth as equal only when
                        // this IP matches the record's eth.
                        WifiEntity entity = new WifiEntity();
                        entity.setSn(deviceInfo.getSn());
                        entity.setDevice_uuid(deviceInfo.getDevice_uuid());
                        entity.setWifi(deviceInfo.getIp());
                        entity.setBind_uid(deviceInfo.getUser_id());
                        entity.setName(deviceInfo.getDevice_name());
                        entity.setNet(deviceInfo.getIp());
                        entity.setEth(deviceInfo.getEth());
                        SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(),new Gson().toJson(entity));
                        // The success popup is shown first, and then this device is made the
                        // controlled one.
                        showBindTAOCloudSuccessPopup();
                        dealControlDev();
                    }
                });
            }
        });
    }

    private void showBindTAOCloudPopup(){
        // Confirming re-reads the signed-in user. If no user is signed in, nothing happens.
        BindTAOCloudPopup popup = new BindTAOCloudPopup(getActivity(), new SureCallBack() {
            @Override
            public void call() {
                UserEntity userEntity = LocalDataSourceImpl.getInstance().getUserInfo();
                if(null!=userEntity){
                    bindCurTaoAccount(userEntity.getId()+"");
                }
            }
        });
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

    private void showBindTAOCloudSuccessPopup(){
        // The WiFi step reset is scheduled before the popup opens. The popup's result goes to
        // dealCopyOrOpenWeb, which acts only on "open" and "copy".
        disconnectAppWiFi();
        AutoBindDevSuccessPopup popup = new AutoBindDevSuccessPopup(getActivity(), new SureParamCallBack() {
            @Override
            public void call(String param) {
                dealCopyOrOpenWeb(param);
            }
        });
        // Unlike the other popups here, this one closes when the user touches outside it.
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

    /**
     * Asks the device to reset its user at /api/user/reset. On success it posts to
     * /api/mobile/syncBindUid with no body and ignores that result. Local state is cleared right
     * away, while the final cleanup waits 10 seconds.
     */
    private void unBindDev(){
        Log.i("MyDevice","通知TAO云进行解绑");
        WaitDialog.show(getActivity(),getActivity().getString(R.string.my_device_info_un_bind_tip));
        String req_url = "http://"+deviceInfo.getIp()+"/api/user/reset";
        OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
        okHttpHelper.doGetAsync(req_url, new IResponse<CaptchaEntity>() {
            @Override
            public void onFailure(ApiResponse<CaptchaEntity> apiResponse) {
                // On failure, only the device's message is shown as a toast, and all local state
                // stays as it was.
                WaitDialog.dismiss();
                ToastUtils.showShort(apiResponse.getMessage());
            }

            @Override
            public void onSuccess(CaptchaEntity captchaEntity) {
                Log.i("MyDevice","通知设备进行解绑");
                String syncUrl = "http://"+deviceInfo.getIp()+"/api/mobile/syncBindUid";
                okHttpHelper.doPostAsync(syncUrl,null,new IResponse<EmptyEntity>() {
                    @Override
                    public void onFailure(ApiResponse<EmptyEntity> apiResponse) {

                    }
                    @Override
                    public void onSuccess(EmptyEntity entity) {

                    }
                });
                // Clears the cached user, the WiFi info, the selected device and the cached bind
                // list, so screens that read these keys see no device.
                bound.set(false);
                //清理缓存
                SPUtils.getInstance().put("pelbelia_local_user_object","");
                //清空WIFI信息
                SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(),"");
                //清理当前选择设置
                SPUtils.getInstance().put(DeviceTypeManager.getCurrentDevUuidKey(),"");
                //清理缓存中的绑定设备列表
                SPUtils.getInstance().put("TOKEN_BIND_DEV_LIST","");
                // The refresh message re-runs initData here. initData recomputes bound from
                // deviceInfo, whose user id this method leaves unchanged, so the delayed block
                // sets bound to false again.
                Messenger.getDefault().sendNoMsg("TOKEN_CONTROL_DEV_UUID");
                Messenger.getDefault().sendNoMsg("register_device_refresh");

                // After 10 seconds the block closes the wait dialog, removes all socket listeners,
                // drops the connection and leaves the page.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    WaitDialog.dismiss();
                    ToastUtils.showShort(getActivity().getString(R.string.my_device_info_un_bind_success));
                    WebSocketHelper webSocketHelper = WebSocketHelper.getInstance();
                    webSocketHelper.removeAllListener();
                    webSocketHelper.disconnect();
                    bound.set(false);
                    onBackPressed();
                }, 10000);
            }
        });
    }

    public void createWebSocketForControl(String url){
        WebSocketHelper webSocketHelper = WebSocketHelper.getInstance();
        SocketListener socketListener = new SocketListener() {
            @Override
            public void onMessage(String message) {
                ProtocolDataBean pdb = DeviceControl.getInstance().dealReceiveMsg(message.getBytes());
                // Only replies with command 225, DAT1 3 and DAT2 0 are handled, the same values
                // onConnected sends. Their data block is JSON for a DeviceResponse of
                // DevNetworkEntity.
                if (null != pdb && pdb.getCMD() == 225 && pdb.getDAT1() == 3 && pdb.getDAT2() == 0) {
                    String result = new String(pdb.getArryDatablock());
                    Type type = new TypeToken<DeviceResponse<DevNetworkEntity>>() {
                    }.getType();
                    DeviceResponse deviceResponse = new Gson().fromJson(result, type);
                    LocalLogUtils.showDebLog("MyDeviceViewModel", "查询设备网络信息,设备应答[" + deviceResponse.getCode() + "]-data[" + new Gson().toJson(deviceResponse) + "]");
                    // Only code 0 is acted on. The reply's ethType chooses the target: eth0
                    // updates ethIp and the stored eth, wlan0 updates wifiIp and the stored wifi,
                    // and any other type is ignored.
                    if (deviceResponse.getCode() == 0) {
                        String wifiInfoJson = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey(), "");
                        if (((DevNetworkEntity) deviceResponse.getData()).getEthType().equals("eth0")) {
                            LocalLogUtils.showDebLog("MyDeviceViewModel", "查询eth0-ip[" + ((DevNetworkEntity) deviceResponse.getData()).getIpaddress());
                            ethIp.set(((DevNetworkEntity) deviceResponse.getData()).getIpaddress());
                            // The stored WiFi info is patched only when it exists. Its other
                            // fields are kept as they are.
                            if(!TextUtils.isEmpty(wifiInfoJson)) {
                                WifiEntity entity = new Gson().fromJson(wifiInfoJson, WifiEntity.class);
                                entity.setEth(((DevNetworkEntity)deviceResponse.getData()).getIpaddress());
                                SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(), new Gson().toJson(entity));
                            }
                        }else if(((DevNetworkEntity) deviceResponse.getData()).getEthType().equals("wlan0")){
                            LocalLogUtils.showDebLog("MyDeviceViewModel", "查询wlan0-ip[" + ((DevNetworkEntity) deviceResponse.getData()).getIpaddress());
                            wifiIp.set(((DevNetworkEntity) deviceResponse.getData()).getIpaddress());
                            if(!TextUtils.isEmpty(wifiInfoJson)) {
                                WifiEntity entity = new Gson().fromJson(wifiInfoJson, WifiEntity.class);
                                entity.setWifi(((DevNetworkEntity) deviceResponse.getData()).getIpaddress());
                                SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(), new Gson().toJson(entity));
                            }
                        }
                    }
                }
            }
            @Override
            public void onConnected() {
                try{
                    // On connect, two queries go out, one per interface, each as JSON with
                    // language and ethType. Both replies arrive through onMessage above.
                    JSONObject jo = new JSONObject();
                    jo.put("language", 1);
                    jo.put("ethType","eth0");
                    DeviceControl.getInstance().sendCmd(225,3,0,jo.toString().getBytes());
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                JSONObject jo = new JSONObject();
                                jo.put("language", 1);
                                jo.put("ethType","wlan0");
                                DeviceControl.getInstance().sendCmd(225,3,0,jo.toString().getBytes());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }, 50);//控制命令发送间隔延迟,防止粘包
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onDisconnected(int code, String reason, boolean remote) {
                LocalLogUtils.showDebLog("connectDev-extracted", "onDisconnected-code[" + code + "]-reason[" + reason + "]-remote[" + remote + "]");
            }
            @Override
            public void onError(Exception e) {

            }
            @Override
            public void onSendTimeout() {
                LocalLogUtils.showDebLog("connectDev", "onSendTimeout");
            }
        };
        // Callbacks and listeners are cleared first so that only this listener receives messages.
        // An existing connection is kept and simply gets the new listener.
        webSocketHelper.removeAllCallbacks();
        webSocketHelper.removeAllListener();
        webSocketHelper.addListener(socketListener);
        if(null!=url&&!webSocketHelper.isConnected()) {
            String wsUrl = "ws://" + url + "/local/web";
            webSocketHelper.reconnect(wsUrl, true);
        }
    }

    /**
     * Forces this device to be the controlled one: it stores the device's uuid as current and
     * sends the refresh and control messages. Because the flag was just set, the ternary and the
     * check always take the true branch.
     */
    public void dealControlDev() {
        controlDev.set(true);
        Log.d("MyDeviceViewModel", "isControlDev:" + controlDev.get());
        String devUuid = controlDev.get() ? deviceInfo.getDevice_uuid() : "";
        SPUtils.getInstance().put(DeviceTypeManager.getCurrentDevUuidKey(), devUuid);
        if (controlDev.get()) {
            Messenger.getDefault().sendNoMsg("register_device_refresh");
            Messenger.getDefault().sendNoMsg("TOKEN_CONTROL_DEV_UUID");
        }
    }

    /**
     * 延迟2秒后将设备WiFi配置状态复位
     */
    public void disconnectAppWiFi(){
        // Nothing is scheduled when the step is already 0.
        if(ConfigDevWiFiHelper.getInstance().configDevWiFiStep==0){
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ConfigDevWiFiHelper.getInstance().configDevWiFiStep=0;//当前处于未连接设备WiFi状态
        }, 2000);
    }

    public void showVerifyCodePopup(){
        // The popup gets the whole device record, and its callback does nothing.
        VerifyCodePopup popup = new VerifyCodePopup(activity, deviceInfo, new SureParamCallBack() {
            @Override
            public void call(String param) {
            }
        });
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

    public void updateYBNamePopup(){
        // The new name updates only the record and the field. This code sends nothing to the
        // device or the cloud.
        UpdateYBNamePopup popup = new UpdateYBNamePopup(activity, deviceInfo.getDevice_name(),new SureParamCallBack() {
            @Override
            public void call(String param) {
                deviceInfo.setDevice_name(param);
                deviceName.set(param);
            }
        });
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

    private void dealCopyOrOpenWeb(String action){
        if(action.equals("open")){
            String url = "http://"+deviceInfo.getIp();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        }else if(action.equals("copy")){
            ClipboardManager cmb = (ClipboardManager)getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("label",deviceInfo.getIp()));
            ToastUtils.showShort(getActivity().getString(R.string.toast_ip_copy_success));
        }
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Entry point after setActivity: stores the record, picks the background, runs initData to
     * compute bound, then fills the IP fields for the bound or unbound case. This order is needed
     * because the IP branch reads bound.
     */
    public void setDeviceInfo(DevicesBean.DataDTO deviceInfo) {
        this.deviceInfo = deviceInfo;
        String devType = DeviceTypeManager.getDeviceType(deviceInfo.getDevice_uuid());
        if ("yunbaogo".equals(devType)) {
            bgResId.set(R.mipmap.yunbaogo);
        } else {
            bgResId.set(R.mipmap.mydevicebg);
        }
        initData();
        if(bound.get()){//当前显示的是已绑定设备详情,IP显示WIFI IP状态,网络显示eth IP信息
            // For a bound device, the IPs come from the stored WiFi info written by
            // bindCurTaoAccount or the socket listener, not from the record. If nothing is stored,
            // the fields keep their earlier values.
            String wifiInfoJson = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey(),"");
            if(!TextUtils.isEmpty(wifiInfoJson)) {
                WifiEntity entity = new Gson().fromJson(wifiInfoJson,WifiEntity.class);
                Log.e("1111111111111", wifiInfoJson+"---getEth()="+entity.getEth()+" ---getWifi()=" +entity.getWifi());
                ethIp.set(entity.getEth());
                wifiIp.set(entity.getWifi());
                netNotEth.set(!entity.getNet().equals(entity.getEth()));
                netEqualsEth.set(entity.getNet().equals(entity.getEth()));
            }
        }else{//当前显示的是未绑定设备详情
            // An unbound device shows the eth address from its own record.
            ethIp.set(deviceInfo.getEth());
        }
    }

    public DevicesBean.DataDTO getDeviceInfo(){
        return deviceInfo;
    }

    public void setData(List<UploadTask> taskList) {

    }

    /**
     * Must be called before setDeviceInfo to suppress auto-binding, because initData reads this
     * flag.
     */
    public void setItemClick(boolean click) {
        this.itemClick = click;
    }

    /**
     * Resets the WiFi step, then shows the failure tip. A "help" result opens the FAQ page, and
     * other results do nothing here.
     */
    public void showBindTAOCloudFailedPopup(String tip){
        //绑定失败后将WiFi连接断开
        disconnectAppWiFi();
        BindTAOCloudFailedPopup popup = new BindTAOCloudFailedPopup(getActivity(), tip, new SureParamCallBack() {
            @Override
            public void call(String param) {
                if(param.equals("help")){
                    startContainerActivity(FaqFragment.class.getCanonicalName());
                }
            }
        });
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

    /**
     * Returns the activity passed to setActivity, which is null until that call.
     */
    public AppCompatActivity getActivity() {
        return activity;
    }
}
