/*
 * Runs a screen that logs in through the DouyinBroadcastApi SDK, starts or closes a game
 * broadcast, and sends the resulting RTMP push URL to a device over a WebSocket. The host must
 * call setActivity before any command runs, because login, init loading, the broadcast dialog and
 * colseFun's UI-thread hops all use that activity. The shared state is the SPUtils key
 * DOUYIN_EXECT_PARAM. The broadcast callbacks write it, initToolbar derives isLive from it,
 * sendData forwards it, and colseFun reads it and then clears it. LiveData fields and single
 * events carry auth state, account details, toasts, dialogs and log lines to the view.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.more;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.DouyinCloseApi;
import com.bytedance.android.dy.sdk.api.http.DSHttpManager;
import com.bytedance.android.dy.sdk.api.log.DYLogger;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastApi;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastBridge;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastCallback;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastConfig;
import com.bytedance.android.openlive.broadcast.api.model.ResumeLiveResp;
import com.bytedance.android.openlive.broadcast.api.model.StartLiveResp;
import com.google.gson.Gson;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.DouyinLogcatReader;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.websocket.SocketListener;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.util.HashMap;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DouyinStreamViewModel extends ToolbarViewModel {

    /**
     * Kept so onDestroy can remove exactly the listener that initWebSocket registered on the
     * shared WebSocketHelper.
     */
    private SocketListener socketListener;
    /**
     * Assigned only by setActivity; it stays null until the host calls that.
     */
    private AppCompatActivity activity;
    /**
     * Push URL from the latest start or resume result. It is null before any broadcast and ""
     * after a close; the send and copy commands refuse both.
     */
    private String rtmpUrl;
    /**
     * In-memory copy only; colseFun and sendData read the persisted SPUtils value instead.
     */
    private String extraParams;
    /**
     * Non-null only while a reader is running; startLogcatReader checks it so that a second reader
     * is never started.
     */
    private DouyinLogcatReader logcatReader;

    public MutableLiveData<Boolean> isAuthorized = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isLive = new MutableLiveData<>(false);
    public MutableLiveData<String> nickName = new MutableLiveData<>("");
    public MutableLiveData<String> avatarUrl = new MutableLiveData<>("");
    public SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
    /**
     * Each value is {title, message, button text} for the view's dialog.
     */
    public SingleLiveEvent<String[]> dialogEvent = new SingleLiveEvent<>();
    /**
     * Each value is {method, json} as reported by the logcat reader.
     */
    public SingleLiveEvent<String[]> logcatEvent = new SingleLiveEvent<>();

    public BindingCommand loginCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // When the SDK is not ready, this tap only starts initialization; logging in needs
            // another tap after init succeeds.
            if (!DouyinBroadcastApi.isBroadcastReady()) {
                initSdk();
                return;
            }
            DouyinBroadcastApi.login(activity, false, false, true, new DouyinBroadcastCallback() {
                @Override
                public void onSuccess() {
                    // After login, the account fetch fills isAuthorized, nickName and avatarUrl.
                    fetchAccountInfo();
                }

                @Override
                public void onFailed(int code, String msg) {
                    toastEvent.postValue(getString(R.string.douyin_auth_failed) + msg);
                }

                @Override
                public void onUpdate(int type, String msg) {
                }
            });
        }
    });

    public BindingCommand startLiveCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Both SDK readiness and authorization are required; otherwise the user is only asked
            // to authorize.
            if (!DouyinBroadcastApi.isBroadcastReady() || !DouyinBroadcastApi.isAuthorized()) {
                toastEvent.setValue(getString(R.string.douyin_please_authorize));
                return;
            }
            // All dialog parameters are passed as strings, numeric ones included.
            HashMap<String, String> params = new HashMap<>();
            params.put("live_title", "DemoCast直播");
            params.put("team_play_join_mode", "2");
            params.put("default_position_x", "0");
            params.put("padding_top", "600");
            params.put("appid", "YOUR_APP_ID");
            // The bridge reports both a fresh start (onCreateResult) and a resumed broadcast
            // (onContinueResult). Each path stores the push URL, persists the extra params under
            // DOUYIN_EXECT_PARAM and starts the logcat reader. Note that the two response types
            // name the URL field differently: pushUrl and rtmpPushUrl.
            DouyinBroadcastApi.startGameBroadcastWithDialog(activity, params, new DouyinBroadcastBridge() {
                @Override
                public void onContinueResult(ResumeLiveResp resp) {
                    isLive.setValue(true);
                    rtmpUrl = resp.pushUrl;
                    extraParams = resp.extraParams;
                    SPUtils.getInstance().put("DOUYIN_EXECT_PARAM", extraParams);
                    startLogcatReader();
                }

                @Override
                public void onCreateResult(StartLiveResp resp) {
                    isLive.setValue(true);
                    rtmpUrl = resp.rtmpPushUrl;
                    extraParams = resp.extraParams;
                    SPUtils.getInstance().put("DOUYIN_EXECT_PARAM", extraParams);
                    startLogcatReader();
                }

                @Override
                public void onCancelClick() {
                }

                @Override
                public void onCloseClick() {
                    // Only the in-memory params are dropped here; rtmpUrl, the stored key and
                    // isLive stay until onClosed.
                    extraParams = null;
                }

                @Override
                public void onClosed(int code) {
                    // Full reset once the broadcast ends, so the send and copy commands refuse
                    // from then on and initToolbar will report not live.
                    extraParams = null;
                    rtmpUrl = "";
                    SPUtils.getInstance().remove("DOUYIN_EXECT_PARAM");
                    isLive.setValue(false);
                }

                @Override
                public void onMoreClick() {
                }

                @Override
                public boolean canAttach(Activity activity) {
                    return true;
                }

                @Override
                public void onError(int type, String msg) {
                    // Type 4019002 reruns the login command, 10011 is dropped silently, and every
                    // other type shows a toast with the SDK message appended.
                    if (type == 4019002) {
                        loginCommand.execute();
                    } else if (type == 10011) {
                        // this error code is ignored without a message
                    } else {
                        toastEvent.postValue(getString(R.string.douyin_live_failed) + msg);
                    }
                }
            });
        }
    });

    public BindingCommand closeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A close from the UI shows a result toast; logout passes false to stay quiet.
            colseFun(true);
        }
    });

    public BindingCommand sendRtmpCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Both null (no broadcast yet) and "" (after a close) count as having no URL.
            if (rtmpUrl == null || rtmpUrl.isEmpty()) {
                toastEvent.setValue(getString(R.string.douyin_no_rtmp));
                return;
            }
            // This toast goes straight through ToastUtils instead of toastEvent.
            if (!WebSocketHelper.getInstance().isConnected()) {
                ToastUtils.showShort(getString(R.string.toast_keyboard_dev_connect));
                return;
            }
            sendData();
        }
    });

    public BindingCommand copyRtmpCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (rtmpUrl == null || rtmpUrl.isEmpty()) {
                toastEvent.setValue(getString(R.string.douyin_no_rtmp));
                return;
            }
            ClipboardManager clipboardManager = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            // Plain-text clip labelled "rtmp" on the system clipboard.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("rtmp", rtmpUrl));
            toastEvent.setValue(getString(R.string.douyin_rtmp_copied));
        }
    });

    public BindingCommand logoutCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Clears the SDK login and the local account fields, then closes any live broadcast
            // without a toast.
            DouyinBroadcastApi.quitLogin();
            isAuthorized.setValue(false);
            nickName.setValue("");
            avatarUrl.setValue("");
            colseFun(false);

        }
    });

    public DouyinStreamViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stops the logcat reader at once and makes the close call on a new thread. When a stored
     * param exists, closeCameraBroadcast is called with it, and its callback resets the URL, the
     * stored key and the live flag. With no stored param, at most a "not live" toast appears and
     * nothing is reset.
     */
    public void colseFun(boolean showToast) {
        stopLogcatReader();
        //调用close接口在线程执行
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reading the persisted value means a broadcast started before this ViewModel
                // existed can still be closed.
                String extParam = SPUtils.getInstance().getString("DOUYIN_EXECT_PARAM", "");
                if (!TextUtils.isEmpty(extParam)) {
                    DouyinCloseApi.closeCameraBroadcast(extParam, new DouyinCloseApi.DouyinCallBack() {
                        @Override
                        public void result(String response) {
                            // The reset runs whatever the response text says; runOnUiThread is
                            // needed because LiveData.setValue must be called on the main thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    rtmpUrl = "";
                                    SPUtils.getInstance().remove("DOUYIN_EXECT_PARAM");
                                    isLive.setValue(false);
                                    if (showToast) {
                                        ToastUtils.showLongToast(getString(R.string.douyin_close_success));
                                    }
                                }
                            });
                        }
                    });
                }else{
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (showToast) {
                                ToastUtils.showLongToast(getString(R.string.douyin_unlive));
                            }
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * If the SDK is already ready, this only refreshes auth state. Otherwise it configures and
     * starts init, and init's success callback runs the same refresh.
     */
    public void initSdk() {
        if (DouyinBroadcastApi.isBroadcastReady()) {
            refreshAuthState();
            return;
        }
        DYLogger.openDebugMode();
        DSHttpManager.update(null, "tob_demo");
        DouyinBroadcastConfig broadcastConfig = new DouyinBroadcastConfig();
        broadcastConfig.application = this.getApplication();
        broadcastConfig.params.appId = "YOUR_APP_ID";// 填写你申请的 AppId
        broadcastConfig.params.appName = "DemoCast直播";// 填写你的 App 名称
        broadcastConfig.params.isDebug = true;
        broadcastConfig.params.pauseWhenAppBackground = false;
        broadcastConfig.sdkInitCallback = new DouyinBroadcastCallback() {
            @Override
            public void onSuccess() {
                refreshAuthState();
            }

            @Override
            public void onFailed(int code, String msg) {
                toastEvent.postValue(getString(R.string.douyin_sdk_init_failed) + msg);
            }

            @Override
            public void onUpdate(int type, String msg) {
            }
        };
        // The loading UI is shown on the activity, so setActivity must have been called first.
        DouyinBroadcastApi.showBroadcastInitLoading(activity);
        DouyinBroadcastApi.init(broadcastConfig);
    }

    /**
     * Besides setting up the toolbar, this connects the socket and restores isLive. For example,
     * reopening the screen while a stored param is non-empty shows it as live.
     */
    public void initToolbar() {
        setTitleText(getApplication().getString(R.string.douyin_stream_title));
        setRightIconVisible(View.GONE);
        initWebSocket();
        String execParam = SPUtils.getInstance().getString("DOUYIN_EXECT_PARAM", "");
        if (!TextUtils.isEmpty(execParam)) {
            isLive.setValue(true);
        } else {
            isLive.setValue(false);
        }
    }

    public void initWebSocket() {
        socketListener = new SocketListener() {
            @Override
            public void onConnected() {
                KLog.i("websocket onConnected");
            }

            @Override
            public void onDisconnected(int code, String reason, boolean remote) {
                KLog.i("websocket onDisconnected");
            }

            @Override
            public void onSendTimeout() {
                KLog.i("websocket onSendTimeout");
            }

            @Override
            public void onError(Exception e) {
                KLog.i("websocket onError");
            }

            @Override
            public void onMessage(String text) {
                KLog.i("websocket onMessage=[" + text + "]");
                // Only replies with command 0xe0 and data 0x01/0x08 are handled, the same triple
                // that sendData sends.
                ProtocolDataBean bean = DeviceControl.getInstance().dealReceiveMsg(text.getBytes());
                if (bean != null && bean.getCMD() == 0xe0 && bean.getDAT1() == 0x01 && bean.getDAT2() == 0x08) {
                    //成功接收到设备返回信息
                    try {
                        // The data block is JSON for DeviceResponse. Code 1070 shows the failure
                        // dialog and any other code shows the success dialog; an empty block shows
                        // nothing.
                        if (bean.getArryDatablock().length > 0) {
                            String result = new String(bean.getArryDatablock());
                            Gson gson = new Gson();
                            DeviceResponse response = gson.fromJson(result, DeviceResponse.class);
                            if (response.getCode() == 1070) {
                                String message = getString(R.string.douyin_send_rtmp_device_fail);
                                dialogEvent.postValue(new String[]{getString(R.string.douyin_dialog_tips_title), message, getString(R.string.douyin_dialog_ok_btn)});
                            } else {
                                String message = getString(R.string.douyin_send_rtmp_device_sucess2);
                                dialogEvent.postValue(new String[]{getString(R.string.douyin_dialog_tips_title), message, getString(R.string.douyin_dialog_ok_btn)});
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors are only printed, so the user sees no dialog.
                        e.printStackTrace();
                    }
                }
            }
        };
        WebSocketHelper.getInstance().addListener(socketListener);
        String keyCurrentWifiInfo = DeviceTypeManager.getCurrentWifiInfoKey();
        Gson gson = new Gson();
        String wifiInfoJson = SPUtils.getInstance().getString(keyCurrentWifiInfo, "");
        // Gson returns null for an empty string, so no stored entry means no connection attempt.
        WifiEntity wifiEntity = gson.fromJson(wifiInfoJson, WifiEntity.class);
        if (wifiEntity != null && !wifiEntity.getNet().isEmpty()) {
            if (!WebSocketHelper.getInstance().isConnected()) {
                String url = "ws://" + wifiEntity.getNet() + "/local/web";
                WebSocketHelper.getInstance().reconnect(url, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the singleton socket helper from calling into this ViewModel
        // after it is destroyed.
        stopLogcatReader();
        if (socketListener != null) {
            WebSocketHelper.getInstance().removeListener(socketListener);
        }
    }


    private void fetchAccountInfo() {
        // On success, this marks the user authorized and posts the nickname and avatar thumbnail
        // when the SDK holds account info.
        DouyinBroadcastApi.fetchAccountInfo(new DouyinBroadcastCallback() {
            @Override
            public void onSuccess() {
                isAuthorized.postValue(true);
                if (DouyinBroadcastApi.getAccountInfo() != null) {
                    nickName.postValue(DouyinBroadcastApi.getAccountInfo().nickName);
                    avatarUrl.postValue(DouyinBroadcastApi.getAccountInfo().avatarThumb);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                isAuthorized.postValue(true);
            }
        });
    }

    public void refreshAuthState() {
        // When the user is authorized, cached account info is used if present and fetched
        // otherwise. When not authorized, the current nickname and avatar are left unchanged.
        boolean authorized = DouyinBroadcastApi.isAuthorized();
        isAuthorized.postValue(authorized);
        if (authorized) {
            if (DouyinBroadcastApi.getAccountInfo() != null) {
                nickName.postValue(DouyinBroadcastApi.getAccountInfo().nickName);
                avatarUrl.postValue(DouyinBroadcastApi.getAccountInfo().avatarThumb);
            } else {
                fetchAccountInfo();
            }
        }
    }

    /**
     * Builds {"type":1,"url":rtmpUrl,"param":stored param} and sends its bytes with command 0xe0,
     * 0x01, 0x08. The device's reply arrives in the socket listener's onMessage. For example, URL
     * U and param P give type 1, url U, param P.
     */
    public void sendData() {
        try {
            String extParam = SPUtils.getInstance().getString("DOUYIN_EXECT_PARAM", "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 1);
            jsonObject.put("url", rtmpUrl);
            jsonObject.put("param", extParam);
            DeviceControl.getInstance().sendCmd(0xe0, 0x01, 0x08, jsonObject.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before initSdk or any command that uses the activity.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    private String getString(int resId) {
        // Resolves text through the application context rather than the activity.
        return getApplication().getString(resId);
    }

    private void startLogcatReader() {
        // Repeated calls while a reader runs do nothing, so start and resume results never stack
        // readers.
        if (logcatReader != null) return;
        logcatReader = new DouyinLogcatReader();
        logcatReader.setOnMessageListener((method, json) -> {
            // Each message is logged and then forwarded to the view as {method, json}.
            Log.d("DouyinMsg", "method=" + method + ",json:" + json);
            logcatEvent.postValue(new String[]{method, json});
        });
        logcatReader.start();
    }

    private void stopLogcatReader() {
        if (logcatReader != null) {
            logcatReader.stop();
            // Clearing the field lets the next startLogcatReader create a fresh reader.
            logcatReader = null;
        }
    }
}
