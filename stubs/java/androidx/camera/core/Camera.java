// Stand-in for androidx.camera.core.Camera of CameraX (not served here): a bound camera.
package androidx.camera.core;

public interface Camera {

    CameraControl getCameraControl();
}
