package com.zentato.pelbelia.utils;

import android.app.Activity;
import android.view.OrientationEventListener;

/**
 * Watches how the phone is held (through the orientation sensor) while started, and reports the
 * angle rounded to 0, 90, 180 or 270 degrees. Angles between those bands are not reported, so a
 * phone held near a diagonal does not flip back and forth.
 */
public class ScreenOrientationUtils {

    public interface OrientationListener {
        void onOrientationChanged(int orientation);
    }

    private static final int BAND = 15;

    private final OrientationEventListener eventListener;

    public ScreenOrientationUtils(Activity activity, OrientationListener listener) {
        eventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                int rounded = ((degrees + 45) / 90 % 4) * 90;
                int distance = Math.abs(degrees - rounded);
                if (Math.min(distance, 360 - distance) > BAND) {
                    return;
                }
                listener.onOrientationChanged(rounded);
            }
        };
    }

    public void start() {
        if (eventListener.canDetectOrientation()) {
            eventListener.enable();
        }
    }

    public void stop() {
        eventListener.disable();
    }
}
