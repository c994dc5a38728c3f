// Stand-in for com.tencent.live2.impl.V2TXLivePusherImpl of the Tencent LiteAV live SDK (not served
// here). It keeps the state the app's calls set (camera, microphone, mirror, encoder orientation,
// push URL, still picture, screen capture) and calls its observer on the main thread as the SDK
// does: a push reports Connecting, opens a TCP connection to the URL's host and port (1935 by
// default) off the main thread and exchanges the RTMP handshake (C0/C1, S0/S1/S2, C2), then reports
// ConnectSuccess; when the connection is refused or fails it reports onError (-3 refused, -6 timed
// out, -1 else) and Disconnected. A screen capture reports started/stopped. No media is encoded or
// sent. Tests read the state through the getters and drive the other observer paths with
// simulateDisconnect/simulateError/simulateWarning.
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.net.Uri;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class V2TXLivePusherImpl extends V2TXLivePusher implements TXDeviceManager.CameraHolder {

    private static final int OK = 0;
    private static final int ERROR_FAILED = -1;
    private static final int ERROR_INVALID_PARAMETER = -2;
    private static final int ERROR_REFUSED = -3;
    private static final int ERROR_REQUEST_TIMEOUT = -6;
    private static final int RTMP_PORT = 1935;
    private static final int HANDSHAKE_SIZE = 1536;
    private static final int TIMEOUT_MS = 5000;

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
    /** Counts the pushes started and stopped, so the result of a connection that was given up is dropped. */
    private int attempt;
    private Socket connection;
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
        closeConnection();
        pushUrl = url;
        pushing = true;
        final String target = url;
        final int thisAttempt = ++attempt;
        postStatus(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting, "connecting to " + target, target);
        Thread connect = new Thread(() -> connect(target, thisAttempt), "pusher-connect");
        connect.setDaemon(true);
        connect.start();
        return OK;
    }

    /** A stop asked for by the app reports no status, so the app's disconnect handling does not run. */
    @Override
    public int stopPush() {
        pushing = false;
        attempt++;
        closeConnection();
        pushStatus = V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected;
        return OK;
    }

    /** On the connecting thread: the TCP connection and the RTMP handshake, then the result on the main thread. */
    private void connect(String url, int thisAttempt) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        int port = uri.getPort() > 0 ? uri.getPort() : RTMP_PORT;
        if (host != null && host.startsWith("[")) host = host.substring(1, host.length() - 1);
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            byte[] c0c1 = new byte[1 + HANDSHAKE_SIZE];
            c0c1[0] = 3; // RTMP version
            socket.getOutputStream().write(c0c1);
            byte[] s0s1s2 = new byte[1 + 2 * HANDSHAKE_SIZE];
            new DataInputStream(socket.getInputStream()).readFully(s0s1s2);
            if (s0s1s2[0] != 3) throw new IOException("not an RTMP server");
            socket.getOutputStream().write(s0s1s2, 1, HANDSHAKE_SIZE); // C2 echoes S1
            socket.getOutputStream().flush();
        } catch (IOException | IllegalArgumentException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed anyway
            }
            int code = e instanceof ConnectException ? ERROR_REFUSED
                    : e instanceof SocketTimeoutException ? ERROR_REQUEST_TIMEOUT : ERROR_FAILED;
            mainHandler.post(() -> failed(thisAttempt, code, "connect to " + url + " failed: " + e.getMessage()));
            return;
        }
        mainHandler.post(() -> {
            if (thisAttempt != attempt) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // given up
                }
                return;
            }
            connection = socket;
            pushStatus = V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess;
            if (observer != null) {
                observer.onPushStatusUpdate(pushStatus, "connected to " + url, new Bundle());
            }
        });
    }

    private void failed(int thisAttempt, int code, String msg) {
        if (thisAttempt != attempt) return;
        pushing = false;
        pushStatus = V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected;
        if (observer != null) {
            observer.onError(code, msg, new Bundle());
            observer.onPushStatusUpdate(pushStatus, msg, new Bundle());
        }
    }

    private void closeConnection() {
        if (connection != null) {
            try {
                connection.close();
            } catch (IOException ignored) {
                // closed anyway
            }
            connection = null;
        }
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
        attempt++;
        closeConnection();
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
