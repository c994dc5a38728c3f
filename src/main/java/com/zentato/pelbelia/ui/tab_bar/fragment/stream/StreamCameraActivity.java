/*
 * Runs a camera live-stream screen: it builds one RTMP pusher from the intent's orientation and
 * push URL, previews the camera and microphone, and streams to that URL once the start button is
 * pressed. While pushing, the start button toggles between the live camera and a still pause image
 * fed in as a virtual camera. The same toggle runs automatically when the activity goes to the
 * background and comes back, tracked by isPausedInBackground. An orientation listener, started in
 * onResume and stopped in onPause, rotates the screen within the chosen landscape or portrait axis
 * and re-applies the encoder settings. Back, destroy and the close popup all stop pushing, the
 * camera and the microphone.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.stream;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.ActivityStreamCameraBinding;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.popup.StreamClosePopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.vm.StreamCameraViewModel;
import com.zentato.pelbelia.utils.LanguageUtils;
import com.zentato.pelbelia.utils.ScreenOrientationUtils;
import com.zentato.pelbelia.utils.ToastUtils;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.youth.banner.util.LogUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class StreamCameraActivity extends BaseActivity<ActivityStreamCameraBinding, StreamCameraViewModel> {
    /**
     * Last reading the orientation listener acted on; starting at 0 means a first reading of 0 in
     * portrait mode is dropped as unchanged.
     */
    private int oldOrientation = 0;
    public static final int ORI_LANDSCAPE = 0;
    public static final int ORI_PORTRAIT = 1;
    /**
     * Becomes true on the first successful startPush, so later start clicks go to the pause/resume
     * toggle instead; the Disconnected status resets it to false.
     */
    boolean isStartPush = false;//开始直播
    boolean isSendHeartBeat = false; //发送心跳
    private V2TXLiveDef.V2TXLiveMode mLiveMode = V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP;
    private String mPushUrl = "";
    private String mDevIP = "";

    /**
     * Static, so it is shared by every instance of this activity; onDestroy sets it to null, which
     * is why the lifecycle methods null-check it.
     */
    public static V2TXLivePusher mLivePusher = null;

    private V2TXLiveDef.V2TXLiveVideoResolution mResolutionFlag;
    private boolean isuvcflag;
    boolean isFrontCamera = true;//摄像头状态
    boolean isOpenMicrophone = true;//麦克风状态
    /**
     * True while the real camera is being streamed, false while the pause image is;
     * dealBtnShowModeClick flips it on each call made while pushing.
     */
    boolean isShowVideo = false;//是否切为文字模式
    /**
     * When true, onPause leaves a live stream showing the camera instead of swapping in the pause
     * image.
     */
    boolean isBeautyClick = false;
    int nScreenOri = ORI_LANDSCAPE;
    boolean isShowMirror = false;//是否显示镜像
    /**
     * Set only when onPause swaps in the pause image, so onResume restores only streams that
     * onPause paused, never ones the user paused by hand.
     */
    private boolean isPausedInBackground = false;

    private static final String TAG = "StreamCameraActivity";
    private V2TXLiveDef.V2TXLiveVideoEncoderParam mVideoParam;
    private ScreenOrientationUtils mScreenOrientationUtils;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_stream_camera;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        // Defaults to landscape when there is no "type" extra; any other value than ORI_LANDSCAPE
        // gives a portrait encoder in initLivePusher.
        nScreenOri = bundle.getInt("type",ORI_LANDSCAPE);
        mDevIP = bundle.getString("devIp","192.168.0.1");
        mPushUrl = bundle.getString("pushUrl","");
        // The listener is only created here; onResume starts it and onPause stops it.
        initScreenOrientationListener();
    }

    @Override
    public void initData() {
        super.initData();
        // Pads the root's bottom by the navigation bar inset and returns the insets unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.bottom);
            return windowInsets;
        });
        // Only landscape is forced here; in portrait mode the orientation listener is what later
        // requests an orientation.
        if (nScreenOri == ORI_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        isuvcflag = false;
        /**
         * 初始化状态栏：状态栏透明，隐藏底部虚拟导航栏
         */
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        // Built before the click handlers are attached, since every handler dereferences
        // mLivePusher without a null check.
        initLivePusher();
        //点击开始推流
        binding.startLiveButton.setOnClickListener(view -> dealBtnStartPushClick());
        //关闭推流
        binding.closeLiveImage.setOnClickListener(view -> showStreamClosePopup());
        //切换前后置摄像头
        binding.cameraTransButton.setOnClickListener(view -> dealBtnCameraClick());
        //切换麦克风状态
        binding.microphoneButton.setOnClickListener(view -> dealBtnMicrophoneClick());
        //切换镜像
        binding.mirrorButton.setOnClickListener(view -> {
            Log.e(TAG, "ibMirror onClick: ");
            dealBtnMirrorClick();
        });
    }

    /* 直播初始化 : 创建推流实例，并注册推流事件回调，并设置视频编码参数*/
    protected void initLivePusher() {
        mLiveMode = V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP;
        mLivePusher = new V2TXLivePusherImpl(this, mLiveMode);

        mLivePusher.setObserver(new V2TXLivePusherObserver() {
            // 推流器错误事件回调，推流器出现错误时，会通过此事件回调
            @Override
            public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
                String log = String.format("onError------code[%s]--msg[%s]", String.valueOf(errorCode), errorMsg);
                Log.e("stream", log);
                // Codes listed here get a localized toast; any other code shows the formatted log
                // line itself, e.g. code -9 toasts "onError------code[-9]--msg[...]".
                switch (errorCode) {
                    case -1:
                        errorMsg = getString(R.string.live_room_error_failed);
                        break;
                    case -2:
                        errorMsg = getString(R.string.live_room_error_invalid_parameter);
                        break;
                    case -3:
                        errorMsg = getString(R.string.live_room_error_refused);
                        break;
                    case -4:
                        errorMsg = getString(R.string.live_room_error_not_supported);
                        break;
                    case -5:
                        errorMsg = getString(R.string.live_room_error_invalid_license);
                        break;
                    case -6:
                        errorMsg = getString(R.string.live_room_error_request_timeout);
                        break;
                    case -7:
                        errorMsg = getString(R.string.live_room_error_server_process_failed);
                        break;
                    default:
                        errorMsg = log;
                        break;
                }
                ToastUtils.showShort(errorMsg);
            }

            // 推流器警告事件回调，SDK运行过程中会通过此事件回调一些非严重的问题
            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
                super.onWarning(warningCode, warningMsg, extraInfo);
                Log.d("stream", String.format("onWarning-----code[%s]--msg[%s]", String.valueOf(warningCode), warningMsg));
                // Unlisted warning codes map to an empty string, so they are only logged and no
                // toast is shown.
                switch (warningCode) {
                    case 1101:
                        warningMsg = getString(R.string.live_room_warning_network_busy);
                        break;
                    case 2105:
                        warningMsg = getString(R.string.live_room_warning_video_block);
                        break;
                    case -1319:
                        warningMsg = getString(R.string.live_room_warning_microphone_occupied);
                        break;
                    case -1316:
                        warningMsg = getString(R.string.live_room_warning_camera_occupied);
                        break;
                    case -1317:
                        warningMsg = getString(R.string.live_room_warning_microphone_no_permission);
                        break;
                    case -1314:
                        warningMsg = getString(R.string.live_room_warning_camera_no_permission);
                        break;
                    case -1309:
                        warningMsg = getString(R.string.live_room_warning_capture_no_supported);
                        break;
                    case -1308:
                        warningMsg = getString(R.string.live_room_warning_capture_start_failed);
                        break;
                    case -7001:
                        warningMsg = getString(R.string.live_room_warning_capture_interrupted);
                        break;
                    case -1302:
                        warningMsg = getString(R.string.live_room_warning_microphone_start_failed);
                        break;
                    case -1301:
                        warningMsg = getString(R.string.live_room_warning_camera_strt_failed);
                        break;
                    default:
                        warningMsg = "";
                        break;
                }
                if (!warningMsg.isEmpty()) {
                    ToastUtils.showShort(warningMsg);
                }
            }

            // 推流器状态回调
            @Override
            public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
                super.onPushStatusUpdate(status, msg, extraInfo);
                Log.d("stream", String.format("onPushStatusUpdate-------code[%s]", String.valueOf(status.ordinal())));
                // Only the Disconnected status is acted on; every other status is just logged.
                switch (status) {
                    case V2TXLivePushStatusDisconnected:
                        // Stops the push and restarts the camera so the local preview keeps
                        // running, shows the start button again and clears the flags so the next
                        // click calls startPush afresh.
                        if (!isuvcflag) {
                            mLivePusher.stopPush();
                            mLivePusher.stopCamera();
                            mLivePusher.startCamera(isFrontCamera);
                            binding.startLiveButton.setVisibility(View.VISIBLE);
                            isStartPush = false;
                            isSendHeartBeat = false;
                            //推流超时断开如果需要自动重连，在此处添加自动重连逻辑
                        } else {
                            mLivePusher.stopCamera();
                            mLivePusher.stopPush();
                            //推流超时断开如果需要自动重连，在此处添加自动重连逻辑
                        }
                        break;
                }
            }

        });

        if (isuvcflag) {
            mResolutionFlag = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080;
        } else {
            mResolutionFlag = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080;
        }
        // The encoder is set to 1920x1080 at 24 fps, with the resolution mode taken from
        // nScreenOri; the orientation listener later changes this same object and applies it
        // again.
        mVideoParam = new V2TXLiveDef.V2TXLiveVideoEncoderParam(mResolutionFlag);
        mVideoParam.videoFps = 24;
        if (nScreenOri == ORI_LANDSCAPE) {
            mVideoParam.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape;
        } else {
            mVideoParam.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;
        }

        mLivePusher.setVideoQuality(mVideoParam);
        // The preview is drawn into pusherView, and the camera and microphone start now, so the
        // preview is live before any push begins.
        mLivePusher.setRenderView(binding.pusherView);
        mLivePusher.startCamera(isFrontCamera);//打开摄像头
        mLivePusher.startMicrophone();//打开麦克风
    }
    /* 直播初始化 : end */

    /* 开始推流；已开始时切换暂停/继续 */
    private void dealBtnStartPushClick() {
        // Without a push URL the click only shows a toast and nothing is pushed.
        if (mPushUrl.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.start_live_failed) + " " + getString(R.string.live_room_error_push_url_empty));
        } else {
            // The first click starts pushing; later clicks, while isStartPush is true, toggle the
            // pause image through dealBtnShowModeClick instead of pushing again.
            if (!isStartPush) {
                // Set before the call and reverted if startPush returns a nonzero code, which is
                // then shown in the toast.
                isStartPush = true;
                int nRet = mLivePusher.startPush(mPushUrl);
                Log.d("dealBtnStartPushClick", "---startPush-------------nRet=" + nRet);
                if (nRet == 0) {
                    isShowVideo = true;
                    binding.startLiveButton.setImageResource(R.mipmap.yb_icon_bf);//暂停图标
                    binding.closeLiveImage.setImageResource(R.mipmap.kb_icon_tc_open);//关闭点亮图标
                } else {
                    isStartPush = false;
                    ToastUtils.showShortToast(getString(R.string.start_live_failed) + getString(R.string.error_code) + nRet);
                }
            } else {
                //继续推流
                dealBtnShowModeClick();
            }
        }
    }

    /*前后摄像头切换*/
    private void dealBtnCameraClick() {
        // Flips the flag before switching, so the pusher always receives the camera that is now
        // wanted; this works during preview as well as while pushing.
        isFrontCamera = !isFrontCamera;
        mLivePusher.getDeviceManager().switchCamera(isFrontCamera);
    }

    /*麦克风开启或关闭*/
    private void dealBtnMicrophoneClick() {
        // isOpenMicrophone is also read when resuming from the pause image, so a microphone muted
        // here stays off after a resume.
        if (isOpenMicrophone) {
            //关闭麦克风
            mLivePusher.stopMicrophone();
        } else {
            //开启麦克风
            mLivePusher.startMicrophone();
        }
        isOpenMicrophone = !isOpenMicrophone;
        binding.microphoneButton.setImageResource(isOpenMicrophone ? R.mipmap.yb_icon_mic : R.mipmap.yb_icon_mic_off);
    }

    /*镜像切换*/
    private void dealBtnMirrorClick() {
        // Mirroring is only allowed while isPushing() returns 1; it is applied to the encoded
        // stream and to the local render together so both match.
        if (mLivePusher.isPushing() == 1) {
            isShowMirror = !isShowMirror;
            mLivePusher.setEncoderMirror(isShowMirror);
            mLivePusher.setRenderMirror(isShowMirror ? V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeEnable : V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeDisable);
            Log.d(TAG, "---dealBtnMirrorClick---isShowMirror=" + isShowMirror);
            binding.mirrorButton.setImageResource(isShowMirror ? R.mipmap.icon_mirror_left : R.mipmap.icon_mirror_right);
        } else {
            ToastUtils.showShortToast(getString(R.string.please_start_push));
        }
    }

    // 显示模式切换(即取消/重新推流）
    private void dealBtnShowModeClick() {
        // Toggles between the live camera and the pause image; when not pushing it only shows a
        // toast and isShowVideo keeps its value.
        if (mLivePusher.isPushing() == 1) {
            // Pausing stops the real camera and microphone, decodes a pause image chosen by
            // orientation and language, and feeds it as a virtual camera so the push keeps running
            // with a still picture.
            if (isShowVideo) {
                mLivePusher.stopCamera();
                mLivePusher.stopMicrophone();
                Bitmap bmp;
                if (nScreenOri == ORI_LANDSCAPE) {
                    bmp = LanguageUtils.isChinese() ? BitmapFactory.decodeResource(getResources(), R.mipmap.live_pause_landscape_cn)
                            : BitmapFactory.decodeResource(getResources(), R.mipmap.live_pause_landscape_en);
                } else {
                    bmp = LanguageUtils.isChinese() ? BitmapFactory.decodeResource(getResources(), R.mipmap.live_pause_portrait_cn)
                            : BitmapFactory.decodeResource(getResources(), R.mipmap.live_pause_portrait_en);
                }
                //用暂停图片推流
                mLivePusher.startVirtualCamera(bmp);
                binding.startLiveButton.setImageResource(R.mipmap.yb_icon_zt);
            } else {
                // Resuming restarts the camera, and the microphone only if the user had not muted
                // it, then stops the virtual camera and calls startPush again with the same URL;
                // its result is only logged.
                if (!isuvcflag) {
                    //正常摄像头推流
                    mLivePusher.startCamera(isFrontCamera);
                    if (isOpenMicrophone)
                        mLivePusher.startMicrophone();
                }

                mLivePusher.stopVirtualCamera();
                int nRet = mLivePusher.startPush(mPushUrl);
                LogUtils.d("---startPush-------------nRet=" + nRet);
                binding.startLiveButton.setImageResource(R.mipmap.yb_icon_bf);
            }
            // Flipped after either branch, so consecutive calls alternate between pausing and
            // resuming.
            isShowVideo = !isShowVideo;
        } else {
            ToastUtils.showShortToast(getString(R.string.please_start_push));
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the push only if one is running, but always stops the camera and microphone before
        // the superclass handles back.
        if (mLivePusher != null) {
            if (mLivePusher.isPushing() == 1) {
                mLivePusher.stopPush();
            }
            mLivePusher.stopCamera();
            mLivePusher.stopMicrophone();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mLivePusher != null) {
            if (mLivePusher.isPushing() == 1) {
                mLivePusher.stopPush();
            }
            mLivePusher.stopCamera();
            mLivePusher.stopMicrophone();
            // Clearing the static field makes later null checks in onBackPressed, onPause and
            // onResume skip the pusher.
            mLivePusher = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Orientation readings are not followed while the activity is paused.
        mScreenOrientationUtils.stop();
        if (mLivePusher != null) {
            // Only a stream that is live and showing the camera is switched to the pause image; a
            // stream the user already paused leaves isPausedInBackground false, so onResume will
            // not resume it.
            if (mLivePusher.isPushing() == 1 && isShowVideo && !isBeautyClick) {
                //切到后台时黑屏推流
                dealBtnShowModeClick();
                isPausedInBackground = true;
            }
        }
    }

    private void initScreenOrientationListener() {
        //屏幕方向改变的监听
        mScreenOrientationUtils = new ScreenOrientationUtils(this, new ScreenOrientationUtils.OrientationListener() {
            @Override
            public void onOrientationChanged(int orientation) {
                //横屏直播时忽略0/180，竖屏直播时忽略90/270
                if (((orientation == 180) || (orientation == 0)) && (nScreenOri == ORI_LANDSCAPE)) {
                    return;
                }
                if (((orientation == 90) || (orientation == 270)) && (nScreenOri == ORI_PORTRAIT)) {
                    return;
                }
                //如果和上次的一致 则不回调
                if (orientation == oldOrientation) {
                    return;
                }
                Log.d(TAG, "onOrientationChanged---rotation=" + orientation);
                oldOrientation = orientation;

                // E.g. in landscape, a reading of 270 requests SCREEN_ORIENTATION_LANDSCAPE and a
                // later 90 requests REVERSE_LANDSCAPE, both with landscape encoding; any other
                // reading leaves the mode unchanged.
                switch (orientation) {
                    case 0:
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        mVideoParam.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;
                        break;
                    case 90:
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        mVideoParam.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape;
                        break;
                    case 180:
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mVideoParam.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;
                        break;
                    case 270:
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        mVideoParam.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape;
                        break;
                    default:
                        break;
                }

                // Re-applies the shared encoder params after every accepted change, including
                // readings that fall to the default case.
                mLivePusher.setVideoQuality(mVideoParam);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        mScreenOrientationUtils.start();
        if (mLivePusher != null) {
            // Only pauses that onPause made are resumed; the flag is cleared either way, so a push
            // that stopped while in the background is not toggled.
            if (mLivePusher.isPushing() == 1 && isPausedInBackground) {
                //恢复推流
                dealBtnShowModeClick();
            }
            isPausedInBackground = false;
        }
    }

    //关闭直播
    void showStreamClosePopup() {
        // When nothing is pushing the screen closes at once; otherwise the popup asks for
        // confirmation first and cannot be dismissed by touching outside it.
        if (mLivePusher.isPushing() == 0) {
            dealBtnCloseClick();
            return;
        }
        // Confirming in the popup runs dealBtnCloseClick; dismissing it keeps the stream running.
        StreamClosePopup streamClosePopup = new StreamClosePopup(StreamCameraActivity.this, nScreenOri, new SureCallBack() {
            @Override
            public void call() {
                dealBtnCloseClick();
            }
        });
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(streamClosePopup)
                .show();
    }

    /*退出直播间*/
    private void dealBtnCloseClick() {
        // After these stops, onBackPressed finds isPushing() no longer 1 and only stops the camera
        // and microphone again before the superclass handles back.
        if (mLivePusher.isPushing() == 1) {
            mLivePusher.stopPush();
            mLivePusher.stopCamera();
            mLivePusher.stopMicrophone();
        }
        onBackPressed();
    }
}
