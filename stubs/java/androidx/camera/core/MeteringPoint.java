// Stand-in for androidx.camera.core.MeteringPoint of CameraX (not served here): a point of the
// camera picture in normalised coordinates (0..1).
package androidx.camera.core;

public class MeteringPoint {

    private final float x;
    private final float y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
