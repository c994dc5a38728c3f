// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider of CameraX (not served here): the
// process-wide provider that binds use cases to a camera for a lifecycle owner. Bound use cases
// are unbound when the owner is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<LifecycleCamera> cameras = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /**
     * This future is already done, whereas CameraX's completes only after the camera system has
     * started.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * No main-thread check and no camera lookup: any selector gets a camera at once. CameraX
     * throws off the main thread and fails when no camera matches.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        for (UseCase useCase : useCases) {
            Camera bound = useCase.getCamera();
            if (bound instanceof LifecycleCamera && ((LifecycleCamera) bound).getLifecycleOwner() != owner) {
                throw new IllegalStateException("Use case " + useCase + " already bound to a different lifecycle.");
            }
        }
        LifecycleCamera camera = null;
        for (LifecycleCamera c : cameras) {
            if (c.getLifecycleOwner() == owner) {
                camera = c;
            }
        }
        if (camera != null && camera.getCameraSelector() != selector) {
            // One lifecycle owns one camera: binding another lens moves the owner's use cases.
            for (UseCase useCase : camera.getUseCases()) {
                useCase.onBind(null);
            }
            cameras.remove(camera);
            camera = null;
        }
        if (camera == null) {
            camera = new LifecycleCamera(owner, selector);
            cameras.add(camera);
            final LifecycleCamera created = camera;
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unbind(created);
                }
            });
        }
        for (UseCase useCase : useCases) {
            camera.add(useCase);
            useCase.onBind(camera);
        }
        return camera;
    }

    public boolean isBound(UseCase useCase) {
        return useCase.getCamera() != null;
    }

    public void unbindAll() {
        for (LifecycleCamera camera : new ArrayList<>(cameras)) {
            unbind(camera);
        }
    }

    /** The cameras bound now (test hook). */
    public List<LifecycleCamera> getBoundCameras() {
        return new ArrayList<>(cameras);
    }

    private void unbind(LifecycleCamera camera) {
        for (UseCase useCase : camera.getUseCases()) {
            if (useCase.getCamera() == camera) {
                useCase.onBind(null);
            }
        }
        camera.clear();
        cameras.remove(camera);
    }
}
