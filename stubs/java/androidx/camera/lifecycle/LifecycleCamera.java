// Stand-in for androidx.camera.lifecycle.LifecycleCamera of CameraX (not served here): the camera
// bound for one lifecycle owner, with its lens, its use cases and the focus requests it received.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleCamera implements ImageCapture.LensCamera {

    private final LifecycleOwner owner;
    private final CameraSelector selector;
    private final List<UseCase> useCases = new ArrayList<>();
    private final List<FocusMeteringAction> focusActions = new ArrayList<>();

    /**
     * Each request is only recorded, and its future is done at once with null. The CameraX control
     * drives the camera and completes with a focus result when focusing ends.
     */
    private final CameraControl control = action -> {
        focusActions.add(action);
        return Futures.immediateFuture(null);
    };

    LifecycleCamera(LifecycleOwner owner, CameraSelector selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public CameraControl getCameraControl() {
        return control;
    }

    @Override
    public int getLensFacing() {
        return selector.getLensFacing();
    }

    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    public CameraSelector getCameraSelector() {
        return selector;
    }

    public List<UseCase> getUseCases() {
        return new ArrayList<>(useCases);
    }

    /** Focus/metering requests received so far (test hook). */
    public List<FocusMeteringAction> getFocusMeteringActions() {
        return new ArrayList<>(focusActions);
    }

    void add(UseCase useCase) {
        if (!useCases.contains(useCase)) {
            useCases.add(useCase);
        }
    }

    void clear() {
        useCases.clear();
    }
}
