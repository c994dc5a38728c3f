// Stand-in for androidx.camera.core.CameraControl of CameraX (not served here): focus/metering
// requests of a bound camera.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {

    ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action);
}
