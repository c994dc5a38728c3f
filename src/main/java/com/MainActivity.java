/*
 * Demo screen for the live broadcast SDK (DouyinBroadcastApi). Its buttons run SDK setup,
 * authorization, account lookup, starting a broadcast from a dialog, closing, an external close on
 * a background thread, token inspection and refresh, logout and copying the push URL. Every
 * outcome is appended to an on-screen console through logMsg. The SDK must be initialized before
 * login, and both initialized and authorized before a broadcast starts; each method checks this
 * and logs instead of going on. Start and resume callbacks store the push URL, extraParams and
 * openRoomId in fields and persist extraParams in preferences, which executeExternalClose later
 * reads.
 */
package com;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.zentato.taotv.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import me.goldze.mvvmhabit.utils.SPUtils;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; logMsg dereferences it, so logging must not happen before onCreate has
     * run.
     */
    private TextView consoleView;
    /**
     * Stays null until onCreateResult or onContinueResult runs; the copy button passes it as it
     * is.
     */
    private String pushUrl;

    /** 保存最近一次开播返回的 extraParams */
    private String extraParams = null;

    /** 保存最近一次开播返回的 openRoomId */
    private String openRoomId = null;

    /**
     * 检查当前保存的access_token
     * 用于调试token相关问题
     */
    private void checkAccessToken() {
        // Any exception from the SDK calls or the string handling below is caught, logged and
        // toasted, so this debug action does not end the activity.
        try {
            // 检查SDK是否已初始化
            if (!DouyinBroadcastApi.isBroadcastReady()) {
                logMsg("SDK未初始化");
                Toast.makeText(this, "SDK未初始化", Toast.LENGTH_SHORT).show();
                return;
            }

            // 检查是否已授权
            if (!DouyinBroadcastApi.isAuthorized()) {
                logMsg("用户未授权");
                Toast.makeText(this, "用户未授权，请先授权", Toast.LENGTH_SHORT).show();
                return;
            }

            // 获取access_token信息
            if (DouyinBroadcastApi.getAccessToken() != null) {
                String token = DouyinBroadcastApi.getAccessToken().accessToken;
                String openId = DouyinBroadcastApi.getAccessToken().openId;
                
                logMsg("=== Token检查结果 ===");
                logMsg("  openId: " + openId);
                // Only a 20-character prefix is shown; Math.min keeps substring in range, so a
                // 12-character token prints all 12 characters plus "...".
                logMsg("  access_token: " + (token != null ? (token.substring(0, Math.min(20, token.length())) + "...") : "null"));
                logMsg("  token长度: " + (token != null ? token.length() : 0));
                logMsg("  房间ID: " + (openRoomId != null ? openRoomId : "无"));
                
                // 检查token格式
                if (token != null) {
                    // 检查token是否包含特殊字符或格式问题
                    logMsg("  token开头: " + token.substring(0, Math.min(50, token.length())));
                    // Math.max(0, length - 20) yields the last 20 characters, or the whole token
                    // when it is shorter; for a 64-character token the slice starts at index 44.
                    logMsg("  token结尾: " + token.substring(Math.max(0, token.length() - 20)));
                    logMsg("  是否包含空格: " + token.contains(" "));
                    logMsg("  是否包含换行: " + (token.contains("\n") || token.contains("\r")));
                }
                
                // 显示extraParams
                if (extraParams != null) {
                    logMsg("=== 当前extraParams ===");
                    logMsg(extraParams);
                    logMsg("=== extraParams解析 ===");
                    // The description and the validity check are delegated to
                    // ExternalCloseManager, and both run only after a start or resume callback has
                    // stored extraParams.
                    logMsg(ExternalCloseManager.getExtraParamsDescription(extraParams));
                } else {
                    logMsg("当前extraParams: 无（需要先开始直播）");
                }
                
                // 验证extraParams格式
                if (extraParams != null) {
                    boolean isValid = ExternalCloseManager.isValidExtraParams(extraParams);
                    logMsg("extraParams格式验证: " + (isValid ? "有效" : "无效"));
                }
                
                logMsg("=== 检查完成 ===");
                Toast.makeText(this, "Token检查完成，详情见日志", Toast.LENGTH_SHORT).show();
            } else {
                logMsg("access_token为空");
                Toast.makeText(this, "access_token为空", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            logMsg("检查Token异常: " + e.getMessage());
            Toast.makeText(this, "检查Token异常: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Places the text on the system clipboard as a plain-text clip labelled "text"; it is static,
     * so any Context can be passed in.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
    }

    // 执行外部关播（通过execParam）
    private void executeExternalClose() {
        // A new thread keeps the preference read and the close request off the UI thread; the
        // result is passed back with runOnUiThread because logMsg touches views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the value persisted by onCreateResult or onContinueResult; with the empty
                // default nothing is sent and nothing is logged.
                final String execParam = SPUtils.getInstance().getString("DOUYIN_EXECT_PARAM", "");
                if(!TextUtils.isEmpty(execParam)) {
                    // onCloseClick and onClosed clear only the in-memory fields, not this
                    // preference, so the value from the last start or resume is used.
                    DouyinCloseApi.closeCameraBroadcast(execParam, new DouyinCloseApi.DouyinCallBack() {
                        @Override
                        public void result(String result) {
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity.this.postLog("外部关播:" + result);
                                }
                            });
                        }
                    });
                }
            }
        }).start();
    }

    // 获取当前直播类型
    private CamTypeLivePair getBroadcastType() {
        // Maps the two radio groups to SDK enums; any camera choice other than the hardware
        // button, including no selection, gives APP, and any angle other than 180 or 360 gives
        // STANDARD.
        CamType camType;
        LiveAngle liveAngle;

        RadioGroup camTypeRG = (RadioGroup)this.findViewById(R.id.cam_type_rg);
        if (camTypeRG.getCheckedRadioButtonId() == R.id.cam_type_hardware) {
            camType = CamType.CAM;
        } else {
            camType = CamType.APP;
        }

        RadioGroup liveTypeRG = (RadioGroup)this.findViewById(R.id.live_type_rg);
        int checkedId = liveTypeRG.getCheckedRadioButtonId();
        if (checkedId == R.id.live_type_180) {
            liveAngle = LiveAngle.ANGLE_180;
        } else if (checkedId == R.id.live_type_360) {
            liveAngle = LiveAngle.ANGLE_360;
        } else {
            liveAngle = LiveAngle.STANDARD;
        }
        return new CamTypeLivePair(camType, liveAngle);
    }

    // 初始化
    private void initBroadcast() {
        // A second press after a successful init only logs; the config below is built and passed
        // to init only while the SDK is not ready.
        if (DouyinBroadcastApi.isBroadcastReady()) {
            logMsg("已初始化");
        } else {
            DYLogger.openDebugMode();
            DSHttpManager.update(null, "tob_demo");  // 设置http

            DouyinBroadcastConfig config = new DouyinBroadcastConfig();
            config.application = this.getApplication();

            // params is the config's own object, so the fields set here travel with the config
            // handed to init.
            DouyinBroadcastParams params = config.params;
            params.appId = "YOUR_APP_ID";       // 申请的账号信息
            params.appName = "示例直播";
            params.isDebug = true;
            params.pauseWhenAppBackground = false;

            // Reports progress and outcome; on success getAccessToken() is dereferenced only when
            // isAuthorized() is true.
            config.sdkInitCallback = new DouyinBroadcastCallback() {
                @Override
                public void onFailed(int code, String message) {
                    MainActivity.this.postLog("初始化失败：code=" + code + ", msg=" + message);
                }

                @Override
                public void onSuccess() {
                    if (DouyinBroadcastApi.isAuthorized()) {
                        MainActivity.this.postLog("初始化成功 openid: " + DouyinBroadcastApi.getAccessToken().openId);
                    } else {
                        MainActivity.this.postLog("初始化成功, 未授权");
                    }
                }

                @Override
                public void onUpdate(int code, String message) {
                    MainActivity.this.postLog("正在初始化：code=" + code + ", msg=" + message);
                }
            };

            // 显示初始化过程的 loading
            DouyinBroadcastApi.showBroadcastInitLoading(this);
            // 初始化SDK
            DouyinBroadcastApi.init(config);
        }
    }

    // 登录授权
    private void login() {
        // Authorization needs an initialized SDK; without one this only logs.
        if (!DouyinBroadcastApi.isBroadcastReady()) {
            logMsg("SDK未初始化，请先初始化");
            return;
        }

        // 申请授权 / 重新授权
        DouyinBroadcastApi.login(this,false, false, true, new DouyinBroadcastCallback() {
            @Override
            public void onFailed(int code, String message) {
                MainActivity.this.postLog("授权失败：code=" + code + ", msg=" + message);
            }

            @Override
            public void onSuccess() {
                // A success with no token is logged on its own line rather than dereferenced.
                if (DouyinBroadcastApi.getAccessToken() == null) {
                    MainActivity.this.postLog("授权成功，但 token 为空");
                } else {
                    MainActivity.this.postLog("授权成功，openid: "
                            + DouyinBroadcastApi.getAccessToken().openId + "，"
                            + DouyinBroadcastApi.getAccessToken().accessToken);
                }
            }

            @Override
            public void onUpdate(int code, String message) {
                MainActivity.this.postLog("正在授权中：code=" + code + ", msg=" + message);
            }
        });
    }

    // 获取用户信息
    private void getAccountInfo() {
        if (!DouyinBroadcastApi.isBroadcastReady()) {
            logMsg("SDK未初始化，请先初始化");
            return;
        }

        // The result is read back through getAccountInfo(), and nickName is accessed only when
        // that is non-null.
        DouyinBroadcastApi.fetchAccountInfo(new DouyinBroadcastCallback() {
            @Override
            public void onFailed(int code, String message) {
                MainActivity.this.postLog("获取账号信息失败：code=" + code + ", msg=" + message);
            }

            @Override
            public void onSuccess() {
                if (DouyinBroadcastApi.getAccountInfo() == null) {
                    MainActivity.this.postLog("获取账号信息成功，但 accountInfo 为空");
                } else {
                    MainActivity.this.postLog("获取账号信息成功，accountInfo: "
                            + DouyinBroadcastApi.getAccountInfo().nickName);
                }
            }
        });
    }

    /**
     * Requires both init and authorization; the bridge below receives every event from the start
     * dialog, for game and regular broadcasts alike.
     */
    private void startBroadcastWithDialog() {
        if (!DouyinBroadcastApi.isBroadcastReady()) {
            logMsg("未初始化，请先初始化");
            return;
        }
        if (!DouyinBroadcastApi.isAuthorized()) {
            logMsg("未授权，请先授权");
            return;
        }

        DouyinBroadcastBridge bridge = new DouyinBroadcastBridge() {
            @Override
            public boolean canAttach(Activity activity) {
                return true;
            }

            @Override
            public void onCreateResult(StartLiveResp response) {
                // Stores the push URL, extraParams (in the field and in preferences) and the room
                // id, then logs them back through the getters.
                MainActivity.this.setPushUrl(response.rtmpPushUrl);
                
                // 保存execParam用于外部关播
                MainActivity.this.setExtraParams(response.extraParams);
                // The key must match the one executeExternalClose reads, or the external close
                // finds nothing to send.
                SPUtils.getInstance().put("DOUYIN_EXECT_PARAM",response.extraParams);
                
                // 保存roomId
                MainActivity.this.setOpenRoomId(response.openRoomId);
                
                MainActivity.this.postLog("开始直播成功，openRoomId:" + response.openRoomId + ", rtmpPushUrl:" + response.rtmpPushUrl);
                MainActivity.this.postLog("外部关播参数已保存: " + (MainActivity.this.getExtraParams() != null ? "有效" : "无效"));
                MainActivity.this.postLog("房间ID: " + MainActivity.this.getOpenRoomId());
            }

            @Override
            public void onContinueResult(ResumeLiveResp response) {
                // Resume takes the URL from pushUrl where create uses rtmpPushUrl; the rest of the
                // bookkeeping is the same.
                MainActivity.this.setPushUrl(response.pushUrl);
                
                // 保存execParam用于外部关播
                MainActivity.this.setExtraParams(response.extraParams);
                SPUtils.getInstance().put("DOUYIN_EXECT_PARAM",response.extraParams);
                
                // 保存roomId
                MainActivity.this.setOpenRoomId(response.openRoomId);
                
                MainActivity.this.postLog("继续直播成功，openRoomId:" + response.openRoomId + ", rtmpPushUrl:" + response.pushUrl);
                MainActivity.this.postLog("外部关播参数已保存: " + (MainActivity.this.getExtraParams() != null ? "有效" : "无效"));
                MainActivity.this.postLog("房间ID: " + MainActivity.this.getOpenRoomId());
            }

            @Override
            public void onCloseClick() {
                // 清空保存的关播参数
                MainActivity.this.setExtraParams(null);
                MainActivity.this.setOpenRoomId(null);
                MainActivity.this.postLog("用户操作关闭直播");
            }

            @Override
            public void onCancelClick() {
                MainActivity.this.postLog("用户取消直播");
            }

            @Override
            public void onClosed(int reason) {
                // 清空保存的关播参数
                MainActivity.this.setExtraParams(null);
                MainActivity.this.setOpenRoomId(null);
                MainActivity.this.postLog("直播已结束，code: " + reason);
            }

            @Override
            public void onMoreClick() {
                MainActivity.this.postLog("点击更多");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Only this error code triggers automatic re-authorization through relogin; every
                // other code is just logged.
                if (errorCode == 4019002) {
                    MainActivity.this.postLog("开始直播失败，未授权，跳转授权");
                    MainActivity.this.relogin();
                } else {
                    MainActivity.this.postLog("开始直播失败，errorCode: " + errorCode + ", errorMsg: " + errorMsg);
                }
            }
        };

        // 开播参数
        HashMap<String, String> liveParams = new HashMap<String, String>();
        liveParams.put("team_play_join_mode","2");
        liveParams.put("default_position_x","400");
        liveParams.put("live_title", "测试直播间");
        liveParams.put("padding_top", "500");
        liveParams.put("appid", "500");

        Switch gameSwitch = (Switch)this.findViewById(R.id.switch_to_game);
        // A game broadcast takes no angle or camera type; only the regular path reads the radio
        // groups.
        if (gameSwitch.isChecked()) {
            // 游戏直播
            DouyinBroadcastApi.startGameBroadcastWithDialog(this, liveParams, bridge);

        } else {
            // 开播
            CamTypeLivePair pair = getBroadcastType();
            DouyinBroadcastApi.startBroadcastWithDialog(this, liveParams, pair.liveAngle, pair.camType, bridge);
        }
    }

    /**
     * Delegates to login, so the init check and callbacks are identical.
     */
    private void relogin() {
        login();
    }

    /**
     * Prefixes each entry with four spaces and a local "yyyy-MM-dd HH:mm:ss" timestamp, then
     * appends it on a new line unless the console is empty. It touches views, so it must run on
     * the UI thread.
     */
    private void logMsg(String msg) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date curDate =  new Date(System.currentTimeMillis()); //获取当前时间
        String time = formatter.format(curDate);

        msg = "    " + time + " " + msg;
        // The whole console text is rebuilt on each call, so the cost grows with the log's length.
        if (consoleView.getText() != null && consoleView.getText().length() != 0) {
            consoleView.setText(consoleView.getText().toString() + "\n" + msg);
        } else {
            consoleView.setText(msg);
        }

        // Posting the scroll runs it after the text change is applied; the cast requires the
        // console's direct parent to be a ScrollView, or a ClassCastException is thrown.
        consoleView.post(() -> ((ScrollView)consoleView.getParent()).fullScroll(ScrollView.FOCUS_DOWN));
    }

    /**
     * Performs no thread switch of its own; callers off the UI thread must switch first, as
     * executeExternalClose does.
     */
    private void postLog(String msg) {
        this.logMsg(msg);
    }

    private void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    /**
     * 刷新access_token
     */
    private void refreshAccessToken() {
        // Only init is required, not an existing authorization, because the refresh is a new
        // login.
        if (!DouyinBroadcastApi.isBroadcastReady()) {
            logMsg("SDK未初始化，无法刷新token");
            Toast.makeText(this, "SDK未初始化", Toast.LENGTH_SHORT).show();
            return;
        }

        logMsg("开始刷新access_token...");
        Toast.makeText(this, "正在刷新access_token...", Toast.LENGTH_SHORT).show();
        
        // 通过重新登录刷新token
        DouyinBroadcastApi.login(this, false, false, true, new DouyinBroadcastCallback() {
            @Override
            public void onFailed(int code, String message) {
                MainActivity.this.postLog("刷新token失败：code=" + code + ", msg=" + message);
                // Inside the anonymous callback, MainActivity.this supplies the Context for the
                // toast.
                Toast.makeText(MainActivity.this, "刷新token失败: " + message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess() {
                if (DouyinBroadcastApi.getAccessToken() == null) {
                    MainActivity.this.postLog("刷新token成功，但 token 为空");
                    Toast.makeText(MainActivity.this, "刷新token失败", Toast.LENGTH_SHORT).show();
                } else {
                    String newToken = DouyinBroadcastApi.getAccessToken().accessToken;
                    String openId = DouyinBroadcastApi.getAccessToken().openId;
                    MainActivity.this.postLog("刷新token成功:");
                    MainActivity.this.postLog("  openId: " + openId);
                    // Uses the same 20-character truncation as checkAccessToken, with "null" when
                    // the token string is absent.
                    MainActivity.this.postLog("  新access_token: " + (newToken != null ? (newToken.substring(0, Math.min(20, newToken.length())) + "...") : "null"));
                    MainActivity.this.postLog("  token长度: " + (newToken != null ? newToken.length() : 0));
                    Toast.makeText(MainActivity.this, "刷新token成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUpdate(int code, String message) {
                MainActivity.this.postLog("正在刷新token：code=" + code + ", msg=" + message);
            }
        });
    }
    
    private void setExtraParams(String param) {
        this.extraParams = param;
    }

    /**
     * 设置房间ID
     */
    private void setOpenRoomId(String openRoomId) {
        this.openRoomId = openRoomId;
    }

    /**
     * 获取房间ID
     */
    private String getOpenRoomId() {
        return this.openRoomId;
    }

    /**
     * 获取外部关播参数（extraParams）
     *
     * @return extraParams，如果未开播则返回 null
     */
    private String getExtraParams() {
        return this.extraParams;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_douyin_main);

        this.consoleView = (TextView)this.findViewById(R.id.result_console);

        this.findViewById(R.id.init_btn).setOnClickListener(v -> initBroadcast());
        this.findViewById(R.id.auth_btn).setOnClickListener(v -> login());
        this.findViewById(R.id.get_account_info_btn).setOnClickListener(v -> getAccountInfo());

        Switch gameSwitch = (Switch)this.findViewById(R.id.switch_to_game);
        // The listener is registered after setChecked(true), so this initial check does not fire
        // it; the starting visibility of the two option views comes from the layout.
        gameSwitch.setChecked(true);
        View gameBroadcastView1 = this.findViewById(R.id.game_broadcast_option);
        View gameBroadcastView2 = this.findViewById(R.id.broadcast_option);
        gameSwitch.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                gameBroadcastView1.setVisibility(View.VISIBLE);
                gameBroadcastView2.setVisibility(View.GONE);
            } else {
                gameBroadcastView1.setVisibility(View.GONE);
                gameBroadcastView2.setVisibility(View.VISIBLE);
            }
        });

        this.findViewById(R.id.start_broadcast_with_dialog).setOnClickListener(v -> startBroadcastWithDialog());
        // Calls the SDK directly; the stored fields are cleared only by the bridge callbacks, not
        // here.
        this.findViewById(R.id.close_btn).setOnClickListener(v -> DouyinBroadcastApi.turnOffBroadcast());
        this.findViewById(R.id.external_close_btn).setOnClickListener(v -> executeExternalClose());
        this.findViewById(R.id.check_token_btn).setOnClickListener(v -> checkAccessToken());
        this.findViewById(R.id.refresh_token_btn).setOnClickListener(v -> refreshAccessToken());
        // Logging out leaves pushUrl, the room fields and the persisted close parameter unchanged.
        this.findViewById(R.id.quit_btn).setOnClickListener(v -> DouyinBroadcastApi.quitLogin());
        // Copies whatever pushUrl holds at click time, which is null before any start or resume.
        this.findViewById(R.id.copy_btn).setOnClickListener(v -> copyToClipboard(this, pushUrl));
    }

    /**
     * Holder that lets getBroadcastType return both values; its package-private fields are read
     * directly by startBroadcastWithDialog.
     */
    static class CamTypeLivePair {
        CamType camType;
        LiveAngle liveAngle;

        CamTypeLivePair(CamType camType, LiveAngle liveAngle) {
            this.camType = camType;
            this.liveAngle = liveAngle;
        }
    }
}
