// Stand-in for androidx.camera.core.Preview of CameraX (not served here): the preview use case.
// While bound to a camera it asks its surface provider (a PreviewView) for a surface; when
// unbound the request is withdrawn.
package androidx.camera.core;

public final class Preview extends UseCase {

    /** Receives the preview picture of a bound camera. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;
    private SurfaceRequest request;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        requestSurface();
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    @Override
    public void onBind(Camera camera) {
        super.onBind(camera);
        requestSurface();
    }

    private void requestSurface() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        if (surfaceProvider != null && getCamera() != null) {
            request = new SurfaceRequest(getCamera());
            surfaceProvider.onSurfaceRequested(request);
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
