/*
 * Abstract handler that is given a Callback and reports its outcome through one of the onSuccess
 * or onFailed overloads. Callback's SUCCESS is 1 and FAILED is 0.
 */
package com.bytedance.android.openlive.broadcast;

public abstract class DouyinBroadcastDelegate {
    public abstract void handle(Callback callback);

    public interface Callback {
        /**
         * success code
         */
        int SUCCESS = 1;
        /**
         * failure code
         */
        int FAILED = 0;

        void onSuccess();

        void onSuccess(int code, Object message);

        void onSuccess(int code, String message);

        void onSuccess(Object message);

        void onSuccess(String message);

        void onFailed(String error);

        void onFailed(int code, String error);
    }

}
