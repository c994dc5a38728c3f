/*
 * Drives a Douyin live-broadcast screen. It initialises the Douyin SDK, authorises the account,
 * starts and ends a broadcast, and relays the push address and canvas mode to a bound device.
 * Device commands are framed by DeviceControl.sendCmd3, prefixed with "<mqtt>" and posted through
 * pubBytes to the HTTP service, each addressed to a device uuid. Broadcast state lives in the
 * rtmpUrl and extraParams fields and in SPUtils under DOUYIN_EXECT_PARAM, DOUYIN_DEVICE_UUID and
 * DOUYIN_TYPE_PORTRAIT_LANDSCAPE. A non-empty DOUYIN_EXECT_PARAM is what marks a broadcast as
 * running, both for initToolbar and for whether startLiveCommand starts or ends one. Device
 * replies arrive through WebSocket listener callbacks, registered between onStart and onStop, and
 * update canvasMode and the two highlight colours; setActivity must run before any command or
 * callback that touches activity.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.sdk.vm;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.DouyinCloseApi;
import com.bytedance.android.dy.sdk.api.http.DSHttpManager;
import com.bytedance.android.dy.sdk.api.log.DYLogger;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastApi;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastBridge;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastCallback;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastConfig;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastParams;
import com.bytedance.android.openlive.broadcast.api.model.CamType;
import com.bytedance.android.openlive.broadcast.api.model.LiveAngle;
import com.bytedance.android.openlive.broadcast.api.model.ResumeLiveResp;
import com.bytedance.android.openlive.broadcast.api.model.StartLiveResp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.data.source.http.bean.ResultBean;
import com.zentato.pelbelia.entity.CanvasMode;
import com.zentato.pelbelia.entity.ChatContent;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.PubRequest;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.DouyinLogcatReader;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.websocket.WebSocketHelper;
import com.pelbelia.app.websocket.WebSocketManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Optional;
import java.util.stream.Collectors;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抖音直播 ViewModel，管理授权、开播/关播指令及 UI 状态。
 */
public class DouyinViewModel extends ToolbarViewModel implements WebSocketManager.WSListener {

    /**
     * Push address taken from the last create or resume result, and cleared to "" when the
     * broadcast closes. The copy and keyboard commands treat null or empty as no broadcast. It is
     * held only in memory, so after a restart it is null even while DOUYIN_EXECT_PARAM is still
     * stored. sendData puts this value in its payload, so it must be assigned before sendData
     * runs.
     */
    private String rtmpUrl;
    /**
     * Non-null only while a reader is running. startLogcatReader keeps an existing reader instead
     * of starting a second one, and stopLogcatReader nulls the field so that a later start creates
     * a fresh reader.
     */
    private DouyinLogcatReader logcatReader;
    /**
     * In-memory copy of the SDK's extra params from the last create or resume result; set to null
     * on close. The device payloads read the persisted DOUYIN_EXECT_PARAM copy, not this field.
     */
    private String extraParams;

    /** 授权状态 */
    public MutableLiveData<Boolean> authorized = new MutableLiveData<>(false);

    /** 开播状态 */
    public MutableLiveData<Boolean> liveRunning = new MutableLiveData<>(false);

    /** SDK 获取到的账号昵称 */
    public MutableLiveData<String> nickname = new MutableLiveData<>("");

    /** SDK 获取到的账号头像 URL */
    public MutableLiveData<String> avatarUrl = new MutableLiveData<>("");

    /** 单次事件：提示文案 */
    public SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();

    /** 提示弹窗：[title, message, button] */
    public SingleLiveEvent<String[]> dialogEvent = new SingleLiveEvent<>();

    /** Logcat 拦截日志事件：[tag, json] */
    public SingleLiveEvent<String[]> logcatEvent = new SingleLiveEvent<>();

    /** 授权命令 */
    public BindingCommand loginCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // When the SDK is not ready, a tap only starts initialisation. initSdk's success
            // callback then runs refreshAuthState, which calls this command again if the account
            // is still unauthorised. So a tap before init still ends in a login attempt once init
            // has finished.
            if (!DouyinBroadcastApi.isBroadcastReady()) {
                // 未初始化时先初始化
                initSdk();
                return;
            }
            // The login result is asynchronous. authorized is not set here: fetchAccountInfo sets
            // it, together with the nickname and avatar, after a successful login.
            DouyinBroadcastApi.login(activity, false, false, true, new DouyinBroadcastCallback() {
                @Override
                public void onSuccess() {
                    fetchAccountInfo();
                }

                @Override
                public void onFailed(int i, String s) {
                    // The SDK's failure text is appended straight after the localised prefix, with
                    // no separator added.
                    toastEvent.postValue(getString(R.string.douyin_auth_failed) + s);
                }

                @Override
                public void onUpdate(int i, String s) {
                }
            });
        }
    });

    /** 开播 / 结束直播命令 */
    public BindingCommand startLiveCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Starting and ending both require an initialised and authorised SDK. If either check
            // fails, only a toast is posted and nothing else runs.
            if (!DouyinBroadcastApi.isBroadcastReady() || !DouyinBroadcastApi.isAuthorized()) {
                toastEvent.postValue(getString(R.string.douyin_please_authorize));
                return;
            }
            // The persisted extra param selects the branch: empty means no broadcast is running
            // and leads to the start flow; non-empty leads to the end-confirmation popup.
            String extraParam = SPUtils.getInstance().getString("DOUYIN_EXECT_PARAM", "");
            if (TextUtils.isEmpty(extraParam)){
                // The bound-device list is fetched again on every tap, so the online state of the
                // chosen device is current when the broadcast starts.
                HttpManager.getZentaToService().getDevices().enqueue(new ResponseCallback<DevicesBean>() {
                    @Override
                    protected void onError(String code, String message) {
                        Log.e("getDevices", message);
                        // A server message containing "Token Error" is replaced by the
                        // not-logged-in tip; any other message is shown as it is.
                        if(message.contains("Token Error")){
                            ToastUtils.showShort(activity.getString(R.string.login_unlogin_tips));
                        }else {
                            ToastUtils.showShort(message);
                        }
                    }

                    @Override
                    protected void onSuccess(DevicesBean response) {
                        // The bound-device count is stored before the empty check, so it is also
                        // updated to 0 when the list is empty.
                        SPUtils.getInstance().put("TOKEN_BIND_DEV_NUM",response.getData().size());

                        // With no bound devices, the current device uuid and the cached list are
                        // cleared, messages ask other screens to refresh and to show the device
                        // popup, and the page is finished. No broadcast starts.
                        if(response.getData().isEmpty()){
                            SPUtils.getInstance().put(DeviceTypeManager.getCurrentDevUuidKey(), "");
                            Messenger.getDefault().sendNoMsg("register_device_refresh");
                            Messenger.getDefault().sendNoMsg("show_device_popup");
                            SPUtils.getInstance().put(
                                    "TOKEN_BIND_DEV_LIST", "");
                            finish();
                            return;
                        }

                        // The whole response is cached as JSON under TOKEN_BIND_DEV_LIST for later
                        // readers.
                        SPUtils.getInstance().put(
                                "TOKEN_BIND_DEV_LIST",
                                new Gson().toJson(response)
                        );
                        String key = DeviceTypeManager.getSelectedType();

                        // Keeps devices whose type, derived from their uuid, equals the selected
                        // type, then takes the first one whose on_line is 1. Example: with [A type
                        // X, offline; B type X, online; C type X, online] and X selected, B is
                        // chosen. With only offline devices, or only devices of another type, the
                        // result is empty.
                        Optional<DevicesBean.DataDTO> deviceOpt = response.getData().stream()
                                .filter(o -> DeviceTypeManager
                                        .getDeviceType(o.getDevice_uuid())
                                        .equals(key))
                                .collect(Collectors.toList())
                                .stream()
                                .filter(o -> o.getOn_line() == 1).findFirst();
                        // dataDTO is captured by the bridge callbacks below, so the later start
                        // and stop payloads go to this same device even if the device list changes
                        // meanwhile.
                        if (deviceOpt.isPresent()){
                            DevicesBean.DataDTO dataDTO = deviceOpt.get();
                            // The map is String to String, so every value is passed as text,
                            // including the numeric settings.
                            HashMap<String, String> params = new HashMap<>();
// 标题
                            params.put("live_title", "ExampleCam直播");
// 连麦模式
                            params.put("team_play_join_mode", "2");
                            params.put("default_position_x", "0");
                            params.put("padding_top", String.valueOf("600"));
                            params.put("appid", "YOUR_DOUYIN_APP_ID");
                            // Camera type and angle are constants; see getBroadcastType.
                            CamTypeLivePair pair = getBroadcastType();
                            DouyinBroadcastApi.startBroadcastWithDialog(activity,
                                    params,
                                    pair.liveAngle,
                                    pair.camType,
                                    new DouyinBroadcastBridge() {
                                        @Override
                                        public boolean canAttach(Activity activity) {
                                            return super.canAttach(activity);
                                        }

                                        @Override
                                        public void onCancelClick() {
                                            super.onCancelClick();
                                        }

                                        @Override
                                        public void onCloseClick() {
                                            // Only the in-memory extra params are dropped here.
                                            // The persisted value, rtmpUrl and liveRunning stay as
                                            // they are until onClosed reports the close.
                                            extraParams = null;
                                        }

                                        @Override
                                        public void onClosed(int i) {
                                            // Clears broadcast state in memory and in SPUtils
                                            // before the device is told to stop. Once
                                            // DOUYIN_EXECT_PARAM is removed, the next
                                            // startLiveCommand goes to the start flow again.
                                            extraParams = null;
                                            rtmpUrl = "";
                                            SPUtils.getInstance().remove("DOUYIN_EXECT_PARAM");
                                            liveRunning.postValue(false);
                                            stopLogcatReader();
                                            // The stop payload goes to the device captured when
                                            // this dialog was opened, not to the stored uuid.
                                            sendColseData(dataDTO.getDevice_uuid());
                                        }

                                        @Override
                                        public void onContinueResult(ResumeLiveResp resumeLiveResp) {
                                            // Resume and create store the same state. They differ
                                            // only in the response field that holds the push
                                            // address: pushUrl here, rtmpPushUrl in
                                            // onCreateResult.
                                            liveRunning.postValue(true);
                                            rtmpUrl = resumeLiveResp.pushUrl;
                                            extraParams = resumeLiveResp.extraParams;
                                            // Persists the canvas mode that is current at start,
                                            // so sendData can include it. sendData falls back to 1
                                            // only if no value was ever stored.
                                            SPUtils.getInstance().put("DOUYIN_TYPE_PORTRAIT_LANDSCAPE", canvasMode.get());
                                            // Persisting the extra params marks the broadcast as
                                            // running across restarts (see initToolbar) and
                                            // switches startLiveCommand to its end flow.
                                            SPUtils.getInstance().put("DOUYIN_EXECT_PARAM",resumeLiveResp.extraParams);
                                            // The uuid is kept so that ending the broadcast,
                                            // revoking authorisation and the canvas query in
                                            // fetchAccountInfo can reach this same device later.
                                            SPUtils.getInstance().put("DOUYIN_DEVICE_UUID",dataDTO.getDevice_uuid());
                                            startLogcatReader();
                                            // Must come after rtmpUrl and DOUYIN_EXECT_PARAM are
                                            // set, because sendData reads both into its payload.
                                            sendData(dataDTO.getDevice_uuid());
                                        }

                                        @Override
                                        public void onCreateResult(StartLiveResp startLiveResp) {
                                            // Same steps as onContinueResult, with rtmpPushUrl as
                                            // the push address.
                                            liveRunning.postValue(true);
                                            rtmpUrl = startLiveResp.rtmpPushUrl;
                                            extraParams = startLiveResp.extraParams;
                                            SPUtils.getInstance().put("DOUYIN_TYPE_PORTRAIT_LANDSCAPE", canvasMode.get());
                                            SPUtils.getInstance().put("DOUYIN_EXECT_PARAM",startLiveResp.extraParams);
                                            SPUtils.getInstance().put("DOUYIN_DEVICE_UUID",dataDTO.getDevice_uuid());
                                            startLogcatReader();
                                            sendData(dataDTO.getDevice_uuid());
                                        }

                                        @Override
                                        public void onError(int errorCode, String errorMessage) {
                                            // Code 4019002 runs the login command again instead of
                                            // showing an error, and code 10011 is dropped without
                                            // any message. Every other code shows the live-failed
                                            // toast followed by the SDK message.
                                            if (errorCode == 4019002) {
                                                loginCommand.execute();
                                                return;
                                            } else if (errorCode == 10011) {
                                                return;
                                            }
                                            toastEvent.postValue(getString(R.string.douyin_live_failed) + errorMessage);
                                        }

                                        @Override
                                        public void onMoreClick() {
                                            super.onMoreClick();
                                        }
                                    });
                        }else {
                            // Reached when no device of the selected type is online. The array
                            // follows the [title, message, button] order expected by dialogEvent.
                            dialogEvent.postValue(new String[]{getString(R.string.douyin_start_live_failed), getString(R.string.device_offline_tips), getString(R.string.douyin_dialog_ok_btn)});
                        }

                    }
                });
            }else {
                // End flow: nothing happens until the user confirms in the popup, and cancel does
                // nothing at all.
                CommonPopup commonPopup = new CommonPopup(activity, new SureCancelCallBack() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void sure() {
                        // The device list is fetched again only to find a fallback target for the
                        // case where no uuid was stored at start.
                        HttpManager.getZentaToService().getDevices().enqueue(new ResponseCallback<DevicesBean>() {
                            @Override
                            protected void onError(String code, String message) {
                                Log.e("getDevices", message);
                                if(message.contains("Token Error")){
                                    ToastUtils.showShort(activity.getString(R.string.login_unlogin_tips));
                                }else {
                                    ToastUtils.showShort(message);
                                }
                            }

                            @Override
                            protected void onSuccess(DevicesBean response) {
                                // The list is cached as in the start flow, but the bound-device
                                // count is not updated here, and an empty list gets no separate
                                // handling.
                                SPUtils.getInstance().put(
                                        "TOKEN_BIND_DEV_LIST",
                                        new Gson().toJson(response)
                                );
                                String key = DeviceTypeManager.getSelectedType();

                                Optional<DevicesBean.DataDTO> deviceOpt = response.getData().stream()
                                        .filter(o -> DeviceTypeManager
                                                .getDeviceType(o.getDevice_uuid())
                                                .equals(key))
                                        .collect(Collectors.toList())
                                        .stream()
                                        .filter(o -> o.getOn_line() == 1).findFirst();
                                String storedUuid = SPUtils.getInstance().getString("DOUYIN_DEVICE_UUID","");
                                if (!TextUtils.isEmpty(storedUuid)){
                                    // The close command goes to the device stored when the
                                    // broadcast started, whether or not it is online now.
                                    colseFun(true, storedUuid);
                                }else if (deviceOpt.isPresent()){
                                    DevicesBean.DataDTO dataDTO = deviceOpt.get();
                                    // Without a stored uuid, the close command goes to whichever
                                    // online device of the selected type is first now.
                                    colseFun(true, dataDTO.getDevice_uuid());
                                }else {
                                    // Only reached when no uuid was stored and no device of the
                                    // selected type is online; the dialog uses the stop-failed
                                    // title.
                                    dialogEvent.postValue(new String[]{getString(R.string.douyin_stop_live_failed), getString(R.string.device_offline_tips), getString(R.string.douyin_dialog_ok_btn)});
                                }

                            }
                        });
                    }
                }, "关播提示","确定结束直播吗？",getString(R.string.public_cancel),getString(R.string.public_ok));
                // Touching outside does not dismiss the popup, so the user has to choose cancel or
                // OK.
                new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(commonPopup).show();
            }
        }
    });

    public BindingCommand emptyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /** 检查 rtmpUrl 与键盘设备连接状态 */
    public BindingCommand keyboardConnectCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only posts messages: a missing push address gives the no-RTMP toast, a connected
            // WebSocket returns silently, and otherwise the connect-device tip is shown. No
            // connection is opened here.
            if (rtmpUrl == null || rtmpUrl.isEmpty()) {
                toastEvent.postValue(getString(R.string.douyin_no_rtmp));
                return;
            }

            if (WebSocketHelper.getInstance().isConnected()){
                return;
            }
            ToastUtils.showShort(getString(R.string.toast_keyboard_dev_connect));
        }
    });

    /** 复制 RTMP 地址命令 */
    public BindingCommand copyRtmpCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (rtmpUrl == null || rtmpUrl.isEmpty()) {
                toastEvent.postValue(getString(R.string.douyin_no_rtmp));
                return;
            }
            // The guard above ensures the address is non-empty; it is copied as plain text with
            // the clip label "rtmp".
            ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("rtmp", rtmpUrl));
            toastEvent.postValue(getString(R.string.douyin_rtmp_copied));
        }
    });

    /** 撤销授权命令 */
    public BindingCommand revokeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Does nothing unless authorized is true; the actual logout happens only after the
            // user confirms.
            if (authorized.getValue()) {
                CommonPopup commonPopup = new CommonPopup(activity, new SureCancelCallBack() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void sure() {
                        // Logging out clears the account fields at once. If a broadcast is marked
                        // running, it is also ended on the device stored at start, with the
                        // success toast shown.
                        DouyinBroadcastApi.quitLogin();
                        authorized.postValue(false);
                        nickname.postValue("");
                        avatarUrl.postValue("");
                        if (liveRunning.getValue()){
                            String device_uuid = SPUtils.getInstance().getString("DOUYIN_DEVICE_UUID","");
                            colseFun(true, device_uuid);
                        }
                    }
                }, getString(R.string.device_revoke_authorization),getString(R.string.device_sure_revoke_authorization),getString(R.string.public_cancel),getString(R.string.public_ok));
                new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(commonPopup).show();

            }
        }
    });

    /**
     * 0 for portrait and 1 for landscape, as set by portraitCommand and landscapeCommand. It is
     * also overwritten by device replies in onMessage, and its value at broadcast start is
     * persisted.
     */
    public ObservableInt canvasMode = new ObservableInt(0);
    /**
     * After the constructor both colour fields hold resolved colour ints, not resource ids. The
     * button for the selected mode gets RGB_5AB546 and the other gets RGB_C0C0C0.
     */
    public ObservableInt firstModeColor = new ObservableInt(R.color.RGB_EEF8EC);
    public ObservableInt secondModeColor = new ObservableInt(R.color.RGB_EEF8EC);

    /**
     * Both mode commands go through setCanvasMode, which changes the UI only after an online
     * device has been found.
     */
    public BindingCommand portraitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            setCanvasMode(0);
        }
    });
    public BindingCommand landscapeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            setCanvasMode(1);
        }
    });
    /**
     * Set through setActivity. Used for SDK dialogs, popups, colour lookups and runOnUiThread, so
     * it must be set before any of these run.
     */
    private AppCompatActivity activity;

    /**
     * Both mode buttons start with the same neutral colour until a device reply or a mode choice
     * marks one of them as selected.
     */
    public DouyinViewModel(Application application) {
        super(application);
        firstModeColor.set(application.getColor(R.color.RGB_EEF8EC));
        secondModeColor.set(application.getColor(R.color.RGB_EEF8EC));
    }

    /**
     * 初始化 SDK，已初始化时直接刷新授权状态。
     */
    public void initSdk() {
        // Once the SDK is ready, only the auth state is refreshed, so repeated calls never
        // initialise the SDK a second time.
        if (DouyinBroadcastApi.isBroadcastReady()) {
            refreshAuthState();
            return;
        }
        DYLogger.openDebugMode();
        DSHttpManager.update(null, "tob_demo");
        DouyinBroadcastConfig config = new DouyinBroadcastConfig();
        config.application = getApplication();

        DouyinBroadcastParams params = config.params;
        params.appId = "YOUR_DOUYIN_APP_ID";
        params.appName = "ExampleCam直播";
        params.isDebug = true;
        params.pauseWhenAppBackground = false;

        // Initialisation is asynchronous. The success callback continues with refreshAuthState,
        // which can open the login flow.
        config.sdkInitCallback = new DouyinBroadcastCallback() {
            @Override
            public void onSuccess() {
                refreshAuthState();
            }

            @Override
            public void onFailed(int code, String message) {
                toastEvent.postValue(getString(R.string.douyin_sdk_init_failed) + message);
            }

            @Override
            public void onUpdate(int progress, String status) {

            }
        };
        // The loading UI is shown on activity before init starts, so setActivity must already have
        // run.
        DouyinBroadcastApi.showBroadcastInitLoading(activity);
        DouyinBroadcastApi.init(config);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** 刷新授权状态，未授权时发起登录 */
    public void refreshAuthState() {
        // Posts the SDK's current auth flag. An authorised account goes on to fetch its info;
        // otherwise the login command runs, and that command would itself initialise the SDK if it
        // were not ready.
        boolean flag = DouyinBroadcastApi.isAuthorized();
        authorized.postValue(flag);
        if (flag) {
            fetchAccountInfo();
        } else {
            loginCommand.execute();
        }
    }

    /**
     * 从 SDK 拉取账号信息并更新昵称/头像。
     */
    private void fetchAccountInfo() {
        // This runs only after a successful login or a positive auth check, so both outcomes set
        // authorized to true. On success it also queries the stored device's canvas mode, and
        // copies the nickname and avatar when the SDK holds account info.
        DouyinBroadcastApi.fetchAccountInfo(new DouyinBroadcastCallback() {
            @Override
            public void onSuccess() {
                authorized.postValue(true);
                String uuid = SPUtils.getInstance().getString("DOUYIN_DEVICE_UUID","");
                // The uuid is "" if no broadcast was ever started; the query is still sent with
                // that value.
                findCanvasMode(uuid);
                if (DouyinBroadcastApi.getAccountInfo() != null) {
                    nickname.postValue(DouyinBroadcastApi.getAccountInfo().nickName);
                    avatarUrl.postValue(DouyinBroadcastApi.getAccountInfo().avatarThumb);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // 已登录但拉取昵称失败，不影响主流程
                authorized.postValue(true);
            }
        });
    }

    /** 内部辅助：摄像头/直播角度 */
    static class CamTypeLivePair {
        /**
         * Immutable pair returned by getBroadcastType, so startBroadcastWithDialog receives the
         * camera type and the angle from one place.
         */
        final CamType camType;
        final LiveAngle liveAngle;

        CamTypeLivePair(CamType camType, LiveAngle liveAngle) {
            this.camType = camType;
            this.liveAngle = liveAngle;
        }
    }

    // 获取摄像头配置，供 startLiveCommand 使用
    private CamTypeLivePair getBroadcastType() {
        // 固定使用 CAM 类型与标准角度
        CamType camType = CamType.CAM;
        // Neither value depends on canvasMode; orientation reaches the device only through the
        // canvas_mode field in sendData.
        LiveAngle liveAngle = LiveAngle.STANDARD;
        return new CamTypeLivePair(camType, liveAngle);
    }

    /**
     * Resolves strings through the Application context, so it does not depend on activity being
     * set.
     */
    private String getString(int resId) {
        return getApplication().getString(resId);
    }

    /**
     * Restores liveRunning from storage. DOUYIN_EXECT_PARAM is written by a create or resume
     * result and removed on close, so a non-empty value shows the broadcast as running.
     */
    public void initToolbar() {
        setTitleText(getApplication().getString(R.string.douyin_stream_title));
        setRightIconVisible(View.GONE);
        initWebSocket();
        String extraParam = SPUtils.getInstance().getString("DOUYIN_EXECT_PARAM","");
        if (!TextUtils.isEmpty(extraParam)){
            liveRunning.postValue(true);
        }else {
            liveRunning.postValue(false);
        }
    }

    public void initWebSocket() {
    }

    @Override
    public void onOpen() {
        // Posted through activity.runOnUiThread, so activity must be set while this listener is
        // registered.
        activity.runOnUiThread(() -> {
            Log.d("WS", "连接成功");

        });
    }

    @Override
    public void onMessage(String text) {
        activity.runOnUiThread(() -> Log.d("WS", "收到消息：" + text));

        // The text is converted to bytes and parsed by DeviceControl; a null result matches
        // neither branch below and is ignored.
        ProtocolDataBean protocolDataBean = DeviceControl.getInstance().dealReceiveMsg(text.getBytes());
        // 0xE1/0x14/0x0F is the same command triple that findCanvasMode sends. Its data block is
        // parsed as a JSON DeviceResponse holding the canvas mode. 0xE0/0x14/0x0F is the triple
        // that setCanvasMode sends.
        if (protocolDataBean != null && protocolDataBean.getCMD() == 0xE1 && protocolDataBean.getDAT1() == 0x14 && protocolDataBean.getDAT2() == 0x0F) {
            try {
                // An empty data block is skipped. Malformed JSON or a missing data field throws,
                // and the exception is caught below, leaving canvasMode and the colours unchanged.
                if (protocolDataBean.getArryDatablock().length > 0) {
                    String json = new String(protocolDataBean.getArryDatablock());
                    Type type = new TypeToken<DeviceResponse<CanvasMode>>() {
                    }.getType();
                    DeviceResponse<CanvasMode> deviceResponse = new Gson().fromJson(json, type);
                    canvasMode.set(deviceResponse.getData().getCanvas_mode());
                    // Mode 0 highlights the first button; any other value highlights the second.
                    if (deviceResponse.getData().getCanvas_mode() == 0) {
                        firstModeColor.set(activity.getColor(R.color.RGB_5AB546));
                        secondModeColor.set(activity.getColor(R.color.RGB_C0C0C0));
                    } else {
                        firstModeColor.set(activity.getColor(R.color.RGB_C0C0C0));
                        secondModeColor.set(activity.getColor(R.color.RGB_5AB546));
                    }
                }



            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (protocolDataBean != null && protocolDataBean.getCMD() == 0xE0 && protocolDataBean.getDAT1() == 0x14 && protocolDataBean.getDAT2() == 0x0F){
            // After an 0xE0/0x14/0x0F frame the mode is queried again from the device stored at
            // start, so the display is read back from that device instead of being assumed.
            String uuid = SPUtils.getInstance().getString("DOUYIN_DEVICE_UUID","");
            findCanvasMode(uuid);
        }

    }

    /** 启动 logcat 读取器 */
    private void startLogcatReader() {
        // Keeps a single reader: a second start while one is running does nothing.
        if (logcatReader != null) return;
        logcatReader = new DouyinLogcatReader();
        logcatReader.setOnMessageListener((tag, json) -> {
            // Each intercepted line is parsed as ChatContent. Every line is then forwarded to
            // logcatEvent as [tag, json], whether or not it holds a user nickname and content.
            ChatContent content = new Gson().fromJson(json, ChatContent.class);
            if (content.getUser() != null && !TextUtils.isEmpty(content.getUser().getNickname()) && !TextUtils.isEmpty(content.getContent())) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                },0);
            }
            logcatEvent.postValue(new String[]{tag, json});
        });
        logcatReader.start();
    }

    /** 停止 logcat 读取器并清除引用 */
    private void stopLogcatReader() {
        // With no reader running this does nothing, so it can be called more than once.
        if (logcatReader != null) {
            logcatReader.stop();
            logcatReader = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the reader when the view model is destroyed, so it does not keep running after the
        // screen is gone.
        stopLogcatReader();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so device replies that arrive while the
        // screen is stopped are not applied to the UI.
        WebSocketManager.getInstance().addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        WebSocketManager.getInstance().removeListener(this);
    }

    /**
     * Sends the stop payload {ispush: false, type: 0, mode: 0, path: ""} as command 0xE0/0x01/0x05
     * to the given device. The payload carries neither the push address nor the extra params.
     */
    public void sendColseData(String device_uuid){
        try {
            String extraParam = SPUtils.getInstance().getString("DOUYIN_EXECT_PARAM","");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ispush", false);
            jsonObject.put("type",0);
            jsonObject.put("mode", 0);
            jsonObject.put("path", "");
            String cmdCam = "<mqtt>" + DeviceControl.getInstance().sendCmd3(0xE0, 0x01, 0x05, jsonObject.toString().getBytes());
            PubRequest pubRequestCam = new PubRequest(device_uuid,cmdCam);
            pubBytes(pubRequestCam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void pubBytes(PubRequest pubRequest) {
        // Fire-and-forget: a failure shows the server message as a toast, a success is ignored,
        // and callers receive no result.
        HttpManager.getZentaToService().pubBytes(pubRequest).enqueue(new ResponseCallback<ResultBean>() {
            @Override
            protected void onError(String code, String message) {
                ToastUtils.showShortToast(message);
            }

            @Override
            protected void onSuccess(ResultBean response) {
            }
        });
    }

    /**
     * Start payload for command 0xE0/0x01/0x08: type 1, the canvas mode stored at start (1 if none
     * was stored), the in-memory rtmpUrl and the persisted extra params. Example: a portrait start
     * with push address U and params P sends type 1, canvas_mode 0, url U and param P.
     */
    public void sendData(String device_uuid){

        try {
            String extraParam = SPUtils.getInstance().getString("DOUYIN_EXECT_PARAM","");
            int portraitLandscape = SPUtils.getInstance().getInt("DOUYIN_TYPE_PORTRAIT_LANDSCAPE",1);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 1);
            jsonObject.put("canvas_mode", portraitLandscape);
            jsonObject.put("url", rtmpUrl);
            jsonObject.put("param", extraParam);
            String cmdCam = "<mqtt>" + DeviceControl.getInstance().sendCmd3(0xE0, 0x01, 0x08, jsonObject.toString().getBytes());
            PubRequest pubRequestCam = new PubRequest(device_uuid,cmdCam);
            pubBytes(pubRequestCam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void colseFun(boolean showToast, String device_uuid){
        // The reader stops at once. The close call then runs on a new thread and uses the
        // persisted extra params; if none are stored, nothing further happens and liveRunning is
        // left unchanged.
        stopLogcatReader();
        Thread taskThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String extraParam = SPUtils.getInstance().getString("DOUYIN_EXECT_PARAM","");
                if(!TextUtils.isEmpty(extraParam)){
                    DouyinCloseApi.closeCameraBroadcast(extraParam, new DouyinCloseApi.DouyinCallBack() {
                        @Override
                        public void result(String s) {
                            // State is cleared on the UI thread, while the device stop command is
                            // sent from the callback thread right after the post, so either may
                            // run first. The stop payload does not use the cleared values.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    rtmpUrl = "";
                                    SPUtils.getInstance().remove("DOUYIN_EXECT_PARAM");
                                    liveRunning.postValue(false);
                                    if(showToast){
                                        ToastUtils.showLongToast(getString(R.string.douyin_close_success));
                                    }
                                }
                            });
                            sendColseData(device_uuid);

                        }
                    });
                }
            }
        });
        taskThread.start();
    }

    /**
     * Queries the device's canvas mode with command 0xE1/0x14/0x0F and an empty JSON object as
     * payload. The answer comes back later through onMessage, not from this call.
     */
    public void findCanvasMode(String device_uuid) {
        try {
            JSONObject jsonObject = new JSONObject();
            String cmdCam = "<mqtt>" + DeviceControl.getInstance().sendCmd3(0xE1, 0x14, 0x0F, jsonObject.toString().getBytes());
            PubRequest pubRequestCam = new PubRequest(device_uuid,cmdCam);
            pubBytes(pubRequestCam);
        } catch (Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the first online device of the selected type, as the start flow does, and takes it
     * from the live list rather than from DOUYIN_DEVICE_UUID. Only then are canvasMode and the
     * colours updated and {canvas_mode: mode} sent to it as 0xE0/0x14/0x0F. Example:
     * landscapeCommand passes 1, which highlights the second button and sends canvas_mode 1.
     */
    public void setCanvasMode(int mode){
        HttpManager.getZentaToService().getDevices().enqueue(new ResponseCallback<DevicesBean>() {
            @Override
            protected void onError(String code, String message) {
                Log.e("getDevices", message);
                if(message.contains("Token Error")){
                    ToastUtils.showShort(activity.getString(R.string.login_unlogin_tips));
                }else {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            protected void onSuccess(DevicesBean response) {
                // An empty list resets the device state and finishes the page, as in the start
                // flow; the mode is left unchanged.
                if(response.getData().isEmpty()){
                    SPUtils.getInstance().put(DeviceTypeManager.getCurrentDevUuidKey(), "");
                    Messenger.getDefault().sendNoMsg("register_device_refresh");
                    Messenger.getDefault().sendNoMsg("show_device_popup");
                    SPUtils.getInstance().put(
                            "TOKEN_BIND_DEV_LIST", "");
                    finish();
                    return;
                }

                SPUtils.getInstance().put(
                        "TOKEN_BIND_DEV_LIST",
                        new Gson().toJson(response)
                );
                String key = DeviceTypeManager.getSelectedType();

                Optional<DevicesBean.DataDTO> deviceOpt = response.getData().stream()
                        .filter(o -> DeviceTypeManager
                                .getDeviceType(o.getDevice_uuid())
                                .equals(key))
                        .collect(Collectors.toList())
                        .stream()
                        .filter(o -> o.getOn_line() == 1).findFirst();
                if (deviceOpt.isPresent()){
                    try {
                        canvasMode.set(mode);
                        if (mode == 0) {
                            firstModeColor.set(activity.getColor(R.color.RGB_5AB546));
                            secondModeColor.set(activity.getColor(R.color.RGB_C0C0C0));
                        } else {
                            firstModeColor.set(activity.getColor(R.color.RGB_C0C0C0));
                            secondModeColor.set(activity.getColor(R.color.RGB_5AB546));
                        }
                        DevicesBean.DataDTO data = deviceOpt.get();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("canvas_mode", mode);
                        String cmdCam = "<mqtt>" + DeviceControl.getInstance().sendCmd3(0xE0, 0x14, 0x0F, jsonObject.toString().getBytes());
                        PubRequest pubRequestCam = new PubRequest(data.getDevice_uuid(),cmdCam);
                        pubBytes(pubRequestCam);
                    } catch (Exception e ) {
                        e.printStackTrace();
                    }
                }else {
                    // No online device: the displayed mode stays as it was, and the dialog reuses
                    // the start-failed title.
                    dialogEvent.postValue(new String[]{getString(R.string.douyin_start_live_failed), getString(R.string.device_offline_tips), getString(R.string.douyin_dialog_ok_btn)});
                }

            }
        });
    }
}
