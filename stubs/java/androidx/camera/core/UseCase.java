// Stand-in for androidx.camera.core.UseCase of CameraX (not served here): a use case is bound to
// at most one camera at a time.
package androidx.camera.core;

public abstract class UseCase {

    private Camera camera;

    /** The camera this use case is bound to, or null. */
    public Camera getCamera() {
        return camera;
    }

    /** Called by the camera provider when it binds (camera) or unbinds (null) this use case. */
    public void onBind(Camera camera) {
        this.camera = camera;
    }
}
