// Stand-in for androidx.camera.core.MeteringPointFactory of CameraX (not served here): turns view
// coordinates into metering points.
package androidx.camera.core;

public abstract class MeteringPointFactory {

    public abstract MeteringPoint createPoint(float x, float y);
}
