// Stand-in for androidx.camera.core.SurfaceRequest of CameraX (not served here): a bound
// camera's request for a preview surface; the provider hears when it is withdrawn.
package androidx.camera.core;

public final class SurfaceRequest {

    private final Camera camera;
    private Runnable onCancelled;
    private boolean cancelled;

    SurfaceRequest(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Runs when the camera no longer feeds this surface (unbound or replaced). */
    public void setOnCancelledListener(Runnable listener) {
        onCancelled = listener;
        if (cancelled && listener != null) {
            listener.run();
        }
    }

    void cancel() {
        cancelled = true;
        if (onCancelled != null) {
            onCancelled.run();
        }
    }
}
