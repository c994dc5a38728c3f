// Stand-in for com.tencent.liteav.device.TXDeviceManager of the Tencent LiteAV SDK (not served
// here): the camera switch of a pusher, which keeps the front/back choice on its pusher.
package com.tencent.liteav.device;

public class TXDeviceManager {

    /** What a device manager acts on: the pusher that owns it. */
    public interface CameraHolder {
        void onSwitchCamera(boolean frontCamera);

        boolean isFrontCamera();
    }

    private final CameraHolder holder;

    public TXDeviceManager(CameraHolder holder) {
        this.holder = holder;
    }

    public int switchCamera(boolean frontCamera) {
        holder.onSwitchCamera(frontCamera);
        return 0;
    }

    public boolean isFrontCamera() {
        return holder.isFrontCamera();
    }
}
