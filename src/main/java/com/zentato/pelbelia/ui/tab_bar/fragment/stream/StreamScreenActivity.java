/*
 * Runs a screen-casting session that captures the device screen, system audio and optionally the
 * microphone, and pushes them over RTMP to a URL taken from the launch intent. initParam reads the
 * intent extras and builds the orientation listener; initData locks the orientation, builds the
 * static pusher and wires the start, close and microphone buttons. A start press only turns on
 * capture, and the pusher's onScreenCaptureStarted callback is what calls startPush; later presses
 * toggle between the live screen and a pause image. Click handlers, pusher callbacks and the
 * orientation listener share isStartPush, isShowVideo, isOpenMicrophone and nScreenOri, and
 * dealStopCaptureAndPush resets them on errors, disconnects and close.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.stream;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.ActivityStreamScreenBinding;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.popup.StreamClosePopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.vm.StreamScreenViewModel;
import com.zentato.pelbelia.utils.LanguageUtils;
import com.zentato.pelbelia.utils.ScreenOrientationUtils;
import com.zentato.pelbelia.utils.ToastUtils;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.youth.banner.util.LogUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class StreamScreenActivity extends BaseActivity<ActivityStreamScreenBinding, StreamScreenViewModel> {

    /**
     * nScreenOri holds one of these two values; the intent extra "type" sets the first one and the
     * orientation listener rewrites it as the device turns.
     */
    public static final int ORI_LANDSCAPE = 0;  //横屏
    public static final int ORI_PORTRAIT = 1; //竖屏

    /**
     * Last angle the orientation listener acted on; because it starts at 0, a first report of 0
     * counts as no change and does not re-orient the screen.
     */
    private int oldOrientation = 0;

    /**
     * True from the moment startPush begins until dealStopCaptureAndPush; it stops
     * onScreenCaptureStarted from pushing twice and sends later start presses to the pause/resume
     * toggle.
     */
    boolean isStartPush = false;

    private ScreenOrientationUtils mScreenOrientationUtils;

    private static final String TAG = StreamScreenActivity.class.getSimpleName();
    TextView tvBgTips;

    //推屏SDK实例
    public static V2TXLivePusher mLivePusher;
    /**
     * Reassigned in initLivePusher right before the pusher is created, so this initial value is
     * not what the pusher is built with.
     */
    private V2TXLiveDef.V2TXLiveMode mLiveMode = V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP;
    /**
     * Stays empty when the intent has no "pushUrl", in which case dealBtnStartPushClick refuses to
     * start.
     */
    private String mPushUrl = "";
    private String mDevIP = "";
    /**
     * Built once in initLivePusher; the orientation listener changes only its videoResolutionMode
     * and hands the same object back to setVideoQuality.
     */
    private V2TXLiveDef.V2TXLiveVideoEncoderParam mVideoParam;
    private V2TXLiveDef.V2TXLiveVideoResolution mResolutionFlag;

    /**
     * Local switch state; it reaches the pusher only on a start press or a microphone button
     * press.
     */
    boolean isOpenMicrophone = true; //是否打开麦克风
    /**
     * True while the real screen is being pushed, false before a successful push and while the
     * pause image is shown.
     */
    boolean isShowVideo = false;

    /**
     * initData and initLivePusher read this to choose the screen lock and encoder layout, so
     * initParam must have set it from the intent first.
     */
    int nScreenOri = ORI_LANDSCAPE;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_stream_screen;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();

        // Pads the root's bottom by the navigation bar height so the controls sit above it, and
        // returns the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            // 为这个view的底部设置导航栏高度的内边距，顶部不设置
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemBars.bottom);
            return insets;
        });

        // Initial lock follows the launch value; the orientation listener can later replace it
        // with the reverse or normal variant.
        if(nScreenOri == ORI_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        // 初始化LivePusher
        initLivePusher();

        // startPush and dealStopCaptureAndPush both write the status text into this view.
        tvBgTips = findViewById(R.id.tv_bg_tips);

        //开始/停止推流
        binding.btnStartLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开始直播
                dealBtnStartPushClick();
            }
        });

        //关闭推屏
        binding.ivCloseLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes at once when nothing is pushing, otherwise asks for confirmation first.
                showStreamClosePopup();
            }
        });

        //打开/关闭麦克风
        binding.ibMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dealBtnMicrophoneClick();
            }
        });
    }

    /**
     * Creates the pusher in RTMP mode, registers an observer that maps SDK codes to localized
     * toasts and stops the session on fatal events, then applies a 1920x1080, 24 fps encoder in
     * the current orientation and default audio quality.
     */
    protected void initLivePusher() {
        mLiveMode = V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP;
        // 创建推流实例
        mLivePusher = new V2TXLivePusherImpl(this, mLiveMode);
        // 设置推流的监听
        mLivePusher.setObserver(new V2TXLivePusherObserver() {
            @Override
            public void onError(int code, String msg, Bundle extraInfo) {
                // Everything is stopped before the message is chosen, so any error ends the
                // session; the formatted log text is kept as the toast when the code has no case
                // below.
                String errorMessage = String.format("onError------code[%s]--msg[%s]", String.valueOf(code), msg);
                Log.e(TAG, errorMessage);
                dealStopCaptureAndPush();

                // For example, code -6 shows the request-timeout string, while a code such as -9
                // falls through and toasts "onError------code[-9]--msg[...]".
                switch (code) {
                    case -1:
                        errorMessage = getString(R.string.live_room_error_failed);
                        break;
                    case -2: //参数设置错误
                        errorMessage = getString(R.string.live_room_error_invalid_parameter);
                        break;
                    case -3:
                        errorMessage = getString(R.string.live_room_error_refused);
                        break;
                    case -4:
                        errorMessage = getString(R.string.live_room_error_not_supported);
                        break;
                    case -5: //使用了破损的 License
                        errorMessage = getString(R.string.live_room_error_invalid_license);
                        break;
                    case -6: //请求超时
                        errorMessage = getString(R.string.live_room_error_request_timeout);
                        break;
                    case -7: //服务器处理失败
                        errorMessage = getString(R.string.live_room_error_server_process_failed);
                        break;
                }

                ToastUtils.showShort(errorMessage);
            }

            @Override
            public void onWarning(int code, String msg, Bundle extraInfo) {
                super.onWarning(code, msg, extraInfo);
                Log.d(TAG, String.format("onWarning-----code[%s]--msg[%s]", String.valueOf(code), msg));
                // Starting empty means warning codes not listed below produce no toast, only the
                // log line.
                String warningMessage = "";
                // Only -7001 and -1309 also end the session; every other listed warning just shows
                // its message.
                switch (code) {
                    case -1301: //摄像头启动失败时触发
                        warningMessage = getString(R.string.live_room_warning_camera_strt_failed);
                        break;
                    case -1316: //摄像头启动失败时触发，此时摄像头被其它应用占用
                        warningMessage = getString(R.string.live_room_warning_camera_occupied);
                        break;
                    case -1314: //摄像头启动失败时触发，此时没有权限
                        warningMessage = getString(R.string.live_room_warning_camera_no_permission);
                        break;
                    case -1319: //开启麦克风失败时触发，此时麦克风被其它应用占用
                        warningMessage = getString(R.string.live_room_warning_microphone_occupied);
                        break;
                    case -1317: //开启麦克风失败时触发，此时没有权限
                        warningMessage = getString(R.string.live_room_warning_microphone_no_permission);
                        break;
                    case 2105:
                        warningMessage = getString(R.string.live_room_warning_video_block);
                        break;
                    case 1101: //当前网络环境不理想
                        warningMessage = getString(R.string.live_room_warning_network_busy);
                        break;
                    case -7001://录屏被系统中断
                        warningMessage = getString(R.string.live_room_warning_capture_interrupted);
                        dealStopCaptureAndPush();
                        break;
                    case -1308://录屏启动失败
                        warningMessage = getString(R.string.live_room_warning_capture_start_failed);
                        break;
                    case -1309://不支持录屏
                        warningMessage = getString(R.string.live_room_warning_capture_no_supported);
                        dealStopCaptureAndPush();
                        break;
                    case -1302://开启麦克风失败
                        warningMessage = getString(R.string.live_room_warning_microphone_start_failed);
                        break;
                }

                if(!warningMessage.isEmpty()){
                    ToastUtils.showShort(warningMessage);
                }
            }

            @Override
            public void onScreenCaptureStarted() {
                Log.d(TAG, "onScreenCaptureStarted");
                // A capture start is what triggers pushing; if capture restarts while a push is
                // running, the flag prevents a second startPush.
                if (!isStartPush) {
                    startPush();
                }
            }

            @Override
            public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
                super.onPushStatusUpdate(status, msg, extraInfo);
                Log.d(TAG, String.format("onPushStatusUpdate-------code[%s]", String.valueOf(status.ordinal())));

                // Only a disconnect acts here; every other status is just logged above.
                switch (status) {
                    case V2TXLivePushStatusDisconnected:
                        //推流断开连接,主动停止录屏和推流
                        dealStopCaptureAndPush();
                        break;
                }
            }

            @Override
            public void onScreenCaptureStopped(int reason) {
                Log.d(TAG, "onScreenCaptureStopped-reason=" + reason);
            }
        });

        // The resolution is fixed at 1080p and 24 fps; only videoResolutionMode varies, picking
        // landscape or portrait frame layout from nScreenOri.
        mResolutionFlag = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080;
        mVideoParam = new V2TXLiveDef.V2TXLiveVideoEncoderParam(mResolutionFlag);
        mVideoParam.videoFps = 24;
        if(nScreenOri == ORI_LANDSCAPE){
            mVideoParam.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape;
        }
        else {
            mVideoParam.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;
        }
        // Encoder and audio settings are applied before any push, so the first startPush already
        // uses them.
        mLivePusher.setVideoQuality(mVideoParam);
        mLivePusher.setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault);
    }

    @Override
    public void initParam() {
        // Expects the launch intent to carry extras; "type" falls back to landscape and "pushUrl"
        // to an empty string.
        super.initParam();
        //获取推流地址

        this.nScreenOri = getIntent().getExtras().getInt("type",ORI_LANDSCAPE);
        this.mDevIP = getIntent().getExtras().getString("devIp", "192.168.0.1");
        this.mPushUrl = getIntent().getExtras().getString("pushUrl","");

        // The listener is only created here; onResume starts it and onPause stops it.
        initScreenOrientationListener();
    }

    @Override
    public void onBackPressed() {
        // isPushing() returning 1 means a push is live, so stopPush is only called then; the
        // pusher itself stays alive until onDestroy clears it.
        if (mLivePusher != null) {
            if(mLivePusher.isPushing() == 1){
                mLivePusher.stopPush();
            }
            mLivePusher.stopMicrophone();
            mLivePusher.stopSystemAudioLoopback();
            mLivePusher.stopScreenCapture();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mLivePusher != null) {
            // mLivePusher is static and was created with this activity as its context, so it is
            // stopped and cleared when the activity goes away.
            mLivePusher.stopPush();
            mLivePusher.stopMicrophone();
            mLivePusher.stopSystemAudioLoopback();
            mLivePusher.stopScreenCapture();
            mLivePusher = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops reacting to rotation while the activity is in the background, so the requested
        // orientation is not changed while paused.
        mScreenOrientationUtils.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScreenOrientationUtils.start();
    }

    // 启动推流
    private void startPush() {
        // The flag is set before startPush returns; a non-zero nRet clears it again through
        // dealStopCaptureAndPush.
        isStartPush = true;
        int nRet = mLivePusher.startPush(mPushUrl);
        Log.d(TAG,"---startPush-------------mPushUrl/nRet="+nRet +" "+ mPushUrl);
        // On success the icons switch to their active state and isShowVideo becomes true, so the
        // next start press shows the pause image instead of restarting.
        if(nRet == 0){
            binding.btnStartLive.setImageResource(R.mipmap.yb_icon_bf);
            binding.ivCloseLive.setImageResource(R.mipmap.kb_icon_tc_open);

            isShowVideo = true;
            tvBgTips.setText(getString(R.string.stream_screen_casting));

        }
        else{
            // The failure toast appends the numeric code after the error_code text, then the
            // session is torn down.
            ToastUtils.showShortToast(getString(R.string.start_live_failed)+ getString(R.string.error_code)+nRet);
            dealStopCaptureAndPush();
            tvBgTips.setText(getString(R.string.stream_screen_start));
        }
    }

    /**
     * 停止录屏和推流
     */
    private void dealStopCaptureAndPush(){
        //停止录屏
        tvBgTips.setText(getString(R.string.stream_screen_start));
        // Clearing the flag lets the next capture start trigger a fresh push; the UI reset above
        // runs even when the pusher is already null.
        isStartPush = false;
        binding.btnStartLive.setImageResource(R.mipmap.yb_icon_zt);
        binding.ivCloseLive.setImageResource(R.mipmap.kb_icon_tc);
        if(mLivePusher != null){
            mLivePusher.stopScreenCapture();
            mLivePusher.stopSystemAudioLoopback();
            mLivePusher.stopPush();
        }
    }

    /**
     * 处理开启/关闭麦克风的点击事件
     */
    private void dealBtnMicrophoneClick(){
        // The pusher call reflects the old state and the flag is flipped afterwards, so the icon
        // matches the new state.
        if(isOpenMicrophone){
            mLivePusher.stopMicrophone();
        }
        else {
            mLivePusher.startMicrophone();
        }
        isOpenMicrophone = !isOpenMicrophone;
        binding.ibMicrophone.setImageResource(isOpenMicrophone ? R.mipmap.yb_icon_mic : R.mipmap.yb_icon_mic_off);
    }

    /**
     * 处理推流/暂停推流点击事件
     */
    private void dealBtnShowModeClick(){
        // Does nothing but toast unless a push is live; pausing swaps the screen for a still image
        // and mutes the microphone, resuming drops the image and pushes again.
        if(mLivePusher.isPushing() != 1){
            ToastUtils.showShortToast(getString(R.string.please_start_push));
            return;
        }
        //推流或暂停推流事件
        if(isShowVideo){
            mLivePusher.stopMicrophone();

            Bitmap bitmap;

            // One of four images is chosen: landscape or portrait, each with a Chinese variant and
            // a variant for every other language.
            if(nScreenOri == ORI_LANDSCAPE){
                if(LanguageUtils.isChinese()){
                    bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.live_pause_landscape_cn);
                }
                else {
                    bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.live_pause_landscape_en);
                }
            }
            else {
                if(LanguageUtils.isChinese()){
                    bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.live_pause_portrait_cn);
                }
                else {
                    bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.live_pause_portrait_en);
                }
            }

            mLivePusher.startVirtualCamera(bitmap);
            binding.btnStartLive.setImageResource(R.mipmap.yb_icon_zt);

            tvBgTips.setText(getString(R.string.stream_screen_start));

        }
        else {
            // Resuming calls startPush on the same URL; its result is only logged and the icon and
            // text switch to casting regardless.
            mLivePusher.stopVirtualCamera();
            int nRet = mLivePusher.startPush(mPushUrl);
            LogUtils.d("---startPush-------------nRet="+nRet);

            binding.btnStartLive.setImageResource(R.mipmap.yb_icon_bf);

            tvBgTips.setText(getString(R.string.stream_screen_casting));
        }
        // Flipped after either branch so the next press does the opposite.
        isShowVideo = !isShowVideo;
    }

    private void dealBtnCloseClick(){
        // 点击关闭按钮，停止推流和录屏并返回上一页
        dealStopCaptureAndPush();
        // onBackPressed repeats the stop calls, which the pusher receives again, and then finishes
        // through the superclass.
        onBackPressed();
    }

    void showStreamClosePopup() {
        // Only a return of 0 closes without asking; any other value opens a popup that knows the
        // orientation and cannot be dismissed by tapping outside.
        if(mLivePusher.isPushing() == 0){
            dealBtnCloseClick();
        }
        else {
            StreamClosePopup popup = new StreamClosePopup(this, nScreenOri, new SureCallBack() {
                @Override
                public void call() {
                    dealBtnCloseClick();
                }
            });
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(popup)
                    .show();
        }
    }

    /*
    处理开始推流或停止点击事件
     */
    private void dealBtnStartPushClick(){
        //推流地址为空时提示失败
        if (mPushUrl.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.start_live_failed)+" "
                    +getString(R.string.live_room_error_push_url_empty));
        } else {
            //按开关状态打开/关闭麦克风
            if (isOpenMicrophone) {
                mLivePusher.startMicrophone();
            } else {
                mLivePusher.stopMicrophone();
            }
            //开始录制直播内部系统音频
            mLivePusher.startSystemAudioLoopback();
            //开始录屏
            mLivePusher.startScreenCapture();
            //是否点击暂停或推流
            if(isStartPush){
                dealBtnShowModeClick();
            }
        }
    }

    /**
     * 当前手机自动旋转事件，记录当前机器的旋转角度，推流中横屏/竖屏之间的旋转不做处理，其余情况按旋转角度设置屏幕方向和推流画面方向
     */
    private void initScreenOrientationListener() {
        // Rotates the activity and the encoder layout to follow the device, except for a mode
        // change during a live push.
        mScreenOrientationUtils = new ScreenOrientationUtils(this, new ScreenOrientationUtils.OrientationListener() {
            @Override
            public void onOrientationChanged(int orientation) {
                // While pushing, angles that contradict the current mode are ignored: 0 or 180
                // while landscape, 90 or 270 while portrait. For example, a portrait push that
                // reports 90 returns here, while 180 passes on and only flips the portrait
                // direction.
                if (null != mLivePusher
                        && mLivePusher.isPushing() == 1 &&
                        ((orientation == 0 || orientation == 180) && nScreenOri == ORI_LANDSCAPE
                                || ((orientation == 90 || orientation == 270) && nScreenOri == ORI_PORTRAIT))) {
                    // 推流中旋转方向与推流方向不一致时，不旋转屏幕
                    return;
                } else {
                    if (orientation != oldOrientation) {
                        Log.d(TAG, "onOrientationChanged---rotation=" + orientation);
                        oldOrientation = orientation;
                        // Portrait is the default mode; only 90 and 270 change it to landscape.
                        // Any other angle leaves nScreenOri and the screen lock alone but still
                        // applies portrait below.
                        V2TXLiveDef.V2TXLiveVideoResolutionMode flag = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;
                        switch (orientation) {
                            //竖屏
                            case 0:
                                nScreenOri = ORI_PORTRAIT;
                                // Angle 0 maps to reverse portrait and 180 to normal portrait;
                                // likewise 90 maps to reverse landscape and 270 to normal
                                // landscape.
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                                break;

                            //横屏
                            case 90:
                                nScreenOri = ORI_LANDSCAPE;
                                flag = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape;
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                                break;

                            //竖屏
                            case 180:
                                nScreenOri = ORI_PORTRAIT;
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                break;
                            case 270:
                                nScreenOri = ORI_LANDSCAPE;
                                flag = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape;
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                break;
                        }
                        if (mVideoParam == null || mLivePusher == null) {
                            return;
                        }
                        // Reuses the encoder parameters built in initLivePusher, so resolution and
                        // fps stay the same and only the layout changes.
                        mVideoParam.videoResolutionMode = flag;
                        mLivePusher.setVideoQuality(mVideoParam);
                    }
                }
            }
        });
    }
}
