/*
 * Turns lifecycle ON_STOP and ON_START events into one integer callback: 1 for going to the
 * background and 0 for coming back. With a null callback, both events do nothing.
 */
package com.zentato.pelbelia.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class AppLifecycleObserver implements LifecycleObserver {
    private AppStateCallback callback;

    public AppLifecycleObserver(AppStateCallback callback) {
        this.callback = callback;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        if (callback != null) {
            callback.onAppStateChanged(1);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        if (callback != null) {
            callback.onAppStateChanged(0);
        }
    }

    /**
     * This class passes only 0 or 1 here.
     */
    public interface AppStateCallback {
        void onAppStateChanged(int currentState);
    }
}
