// Stand-in for androidx.camera.core.FocusMeteringAction of CameraX (not served here): a focus
// and/or metering request at a point, cancelled after a set time.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {

    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 2;
    public static final int FLAG_AWB = 4;

    private final MeteringPoint point;
    private final int meteringMode;
    private final long autoCancelDurationInMillis;

    private FocusMeteringAction(Builder builder) {
        point = builder.point;
        meteringMode = builder.meteringMode;
        autoCancelDurationInMillis = builder.autoCancelDurationInMillis;
    }

    public MeteringPoint getMeteringPoint() {
        return point;
    }

    public int getMeteringMode() {
        return meteringMode;
    }

    public long getAutoCancelDurationInMillis() {
        return autoCancelDurationInMillis;
    }

    public static class Builder {
        private final MeteringPoint point;
        private final int meteringMode;
        private long autoCancelDurationInMillis = 5000;

        public Builder(MeteringPoint point, int meteringMode) {
            this.point = point;
            this.meteringMode = meteringMode;
        }

        /**
         * Any duration is kept here, even zero or negative, whereas CameraX's builder rejects a
         * duration below one with IllegalArgumentException.
         */
        public Builder setAutoCancelDuration(long duration, TimeUnit timeUnit) {
            autoCancelDurationInMillis = timeUnit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
