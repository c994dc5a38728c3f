/*
 * Base callback with empty success, failure and update hooks; subclasses override only what they
 * need.
 */
package com.bytedance.android.openlive.broadcast;

public abstract class DouyinBroadcastCallback {

    public void onSuccess() {

    }
    @SuppressWarnings("all")
    public void onFailed(int errorCode, String msg) {

    }

    public void onUpdate(int code, String info) {

    }
}
