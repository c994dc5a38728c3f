// Stand-in for com.tencent.live2.V2TXLivePusher of the Tencent LiteAV live SDK (not served here):
// the pusher API the app calls; V2TXLivePusherImpl does the work.
package com.tencent.live2;

import android.graphics.Bitmap;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Declares only the pusher calls the app makes; the SDK class also has others, such as
 * getBeautyManager and snapshot.
 */
public abstract class V2TXLivePusher {

    public abstract void setObserver(V2TXLivePusherObserver observer);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param);

    public abstract int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality);

    public abstract int startCamera(boolean frontCamera);

    public abstract int stopCamera();

    public abstract int startMicrophone();

    public abstract int stopMicrophone();

    public abstract int startVirtualCamera(Bitmap image);

    public abstract int stopVirtualCamera();

    public abstract int startScreenCapture();

    public abstract int stopScreenCapture();

    public abstract int startSystemAudioLoopback();

    public abstract int stopSystemAudioLoopback();

    public abstract int setEncoderMirror(boolean mirror);

    public abstract int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType mirrorType);

    public abstract int startPush(String url);

    public abstract int stopPush();

    /** 1 while pushing, else 0. */
    public abstract int isPushing();

    public abstract TXDeviceManager getDeviceManager();
}
