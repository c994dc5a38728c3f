// Stand-in for com.tencent.live2.impl.V2TXLivePusherImpl of the Tencent LiteAV live SDK (not served
// here). It keeps the state the app's calls set (camera, microphone, mirror, encoder orientation,
// push URL, still picture, screen capture) and calls its observer on the main thread as the SDK
// does: a push reports Connecting then ConnectSuccess, a screen capture reports started/stopped.
// No media is encoded or sent. Tests read the state through the getters and drive the other
// observer paths with simulateDisconnect/simulateError/simulateWarning.
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusherImpl extends V2TXLivePusher implements TXDeviceManager.CameraHolder {

    private static final int OK = 0;
    private static final int ERROR_INVALID_PARAMETER = -2;

    private final Context context;
    private final V2TXLiveDef.V2TXLiveMode mode;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXDeviceManager deviceManager = new TXDeviceManager(this);

    private V2TXLivePusherObserver observer;
    private TXCloudVideoView renderView;
    private V2TXLiveDef.V2TXLiveVideoResolution videoResolution;
    private V2TXLiveDef.V2TXLiveVideoResolutionMode videoResolutionMode;
    private int videoFps;
    private V2TXLiveDef.V2TXLiveAudioQuality audioQuality;
    private boolean cameraStarted;
    private boolean frontCamera = true;
    private boolean microphoneStarted;
    private Bitmap virtualCameraImage;
    private boolean screenCaptureStarted;
    private boolean systemAudioLoopbackStarted;
    private boolean encoderMirror;
    private V2TXLiveDef.V2TXLiveMirrorType renderMirror = V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeAuto;
    private String pushUrl;
    private boolean pushing;
    private V2TXLiveDef.V2TXLivePushStatus pushStatus = V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        if (renderView != null && renderView != view) {
            renderView.setRendering(false);
        }
        renderView = view;
        updateRenderView();
        return OK;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        if (param == null) {
            return ERROR_INVALID_PARAMETER;
        }
        // The parameter object is copied: later changes by the caller take effect only when it is
        // set again, as with the SDK.
        videoResolution = param.videoResolution;
        videoResolutionMode = param.videoResolutionMode;
        videoFps = param.videoFps;
        return OK;
    }

    @Override
    public int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality) {
        audioQuality = quality;
        return OK;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        cameraStarted = true;
        updateRenderView();
        return OK;
    }

    @Override
    public int stopCamera() {
        cameraStarted = false;
        updateRenderView();
        return OK;
    }

    @Override
    public int startMicrophone() {
        microphoneStarted = true;
        return OK;
    }

    @Override
    public int stopMicrophone() {
        microphoneStarted = false;
        return OK;
    }

    @Override
    public int startVirtualCamera(Bitmap image) {
        if (image == null) {
            return ERROR_INVALID_PARAMETER;
        }
        virtualCameraImage = image;
        updateRenderView();
        return OK;
    }

    @Override
    public int stopVirtualCamera() {
        virtualCameraImage = null;
        updateRenderView();
        return OK;
    }

    @Override
    public int startScreenCapture() {
        if (!screenCaptureStarted) {
            screenCaptureStarted = true;
            mainHandler.post(() -> {
                if (observer != null && screenCaptureStarted) {
                    observer.onScreenCaptureStarted();
                }
            });
        }
        return OK;
    }

    @Override
    public int stopScreenCapture() {
        if (screenCaptureStarted) {
            screenCaptureStarted = false;
            mainHandler.post(() -> {
                if (observer != null) {
                    // reason 0: stopped by the app
                    observer.onScreenCaptureStopped(0);
                }
            });
        }
        return OK;
    }

    @Override
    public int startSystemAudioLoopback() {
        systemAudioLoopbackStarted = true;
        return OK;
    }

    @Override
    public int stopSystemAudioLoopback() {
        systemAudioLoopbackStarted = false;
        return OK;
    }

    @Override
    public int setEncoderMirror(boolean mirror) {
        encoderMirror = mirror;
        return OK;
    }

    @Override
    public int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType mirrorType) {
        renderMirror = mirrorType;
        return OK;
    }

    /**
     * Accepts an rtmp:// URL in RTMP mode (else -2). Starting again while pushing to the same URL
     * keeps the running push; another URL restarts it there.
     */
    @Override
    public int startPush(String url) {
        if (url == null || !url.trim().toLowerCase().startsWith("rtmp://")) {
            return ERROR_INVALID_PARAMETER;
        }
        if (pushing && url.equals(pushUrl)) {
            return OK;
        }
        pushUrl = url;
        pushing = true;
        final String target = url;
        postStatus(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting, "connecting to " + target, target);
        postStatus(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess, "connected to " + target, target);
        return OK;
    }

    /** A stop asked for by the app reports no status, so the app's disconnect handling does not run. */
    @Override
    public int stopPush() {
        pushing = false;
        pushStatus = V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected;
        return OK;
    }

    @Override
    public int isPushing() {
        return pushing ? 1 : 0;
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    @Override
    public void onSwitchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    // ---- test hooks ----

    /** The push server drops the connection: the push stops and the observer hears Disconnected. */
    public void simulateDisconnect() {
        pushing = false;
        postStatus(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected, "server closed the connection", null);
    }

    public void simulateError(int code, String msg) {
        mainHandler.post(() -> {
            if (observer != null) {
                observer.onError(code, msg, new Bundle());
            }
        });
    }

    public void simulateWarning(int code, String msg) {
        mainHandler.post(() -> {
            if (observer != null) {
                observer.onWarning(code, msg, new Bundle());
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public V2TXLiveDef.V2TXLiveMode getMode() {
        return mode;
    }

    public V2TXLivePusherObserver getObserver() {
        return observer;
    }

    public TXCloudVideoView getRenderView() {
        return renderView;
    }

    public V2TXLiveDef.V2TXLiveVideoResolution getVideoResolution() {
        return videoResolution;
    }

    public V2TXLiveDef.V2TXLiveVideoResolutionMode getVideoResolutionMode() {
        return videoResolutionMode;
    }

    public int getVideoFps() {
        return videoFps;
    }

    public V2TXLiveDef.V2TXLiveAudioQuality getAudioQuality() {
        return audioQuality;
    }

    public boolean isCameraStarted() {
        return cameraStarted;
    }

    @Override
    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isMicrophoneStarted() {
        return microphoneStarted;
    }

    public boolean isVirtualCameraStarted() {
        return virtualCameraImage != null;
    }

    public Bitmap getVirtualCameraImage() {
        return virtualCameraImage;
    }

    public boolean isScreenCaptureStarted() {
        return screenCaptureStarted;
    }

    public boolean isSystemAudioLoopbackStarted() {
        return systemAudioLoopbackStarted;
    }

    public boolean getEncoderMirror() {
        return encoderMirror;
    }

    public V2TXLiveDef.V2TXLiveMirrorType getRenderMirror() {
        return renderMirror;
    }

    /** The last URL a push was started with (kept after stopPush). */
    public String getPushUrl() {
        return pushUrl;
    }

    /** The last status reported to the observer. */
    public V2TXLiveDef.V2TXLivePushStatus getPushStatus() {
        return pushStatus;
    }

    private void postStatus(V2TXLiveDef.V2TXLivePushStatus status, String msg, String forUrl) {
        mainHandler.post(() -> {
            // A status of a push that was stopped or replaced meanwhile is not reported.
            if (forUrl != null && (!pushing || !forUrl.equals(pushUrl))) {
                return;
            }
            pushStatus = status;
            if (observer != null) {
                observer.onPushStatusUpdate(status, msg, new Bundle());
            }
        });
    }

    private void updateRenderView() {
        if (renderView != null) {
            renderView.setRendering(cameraStarted || virtualCameraImage != null);
        }
    }
}
