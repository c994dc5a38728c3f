/*
 * Drives SDK startup. init checks the config, loads services, and starts or reuses the plugin
 * platform. It then has the broadcast plugin checked, either fetched over the network or loaded
 * from pluginPath. On plugin success, a worker thread gets IBroadcastApi and calls its init with
 * params and the callback map, and ParamsInitCallback ends the flow. The static isLoading and
 * isReady flags are shared by all calls. Results reach sdkInitCallback through CallbackRunnable,
 * with codes tagged by stage: 0 or 1 locally, 1000 and up for the plugin stage, 2000 and up for
 * the params stage.
 */
package com.bytedance.android.openlive.broadcast.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.bytedance.android.dy.sdk.api.DSTools;
import com.bytedance.android.dy.sdk.api.log.DYLogger;
import com.bytedance.android.dy.sdk.platform.PluginInitCallback;
import com.bytedance.android.dy.sdk.platform.ZeusPlatformUtils;
import com.bytedance.android.openlive.broadcast.BroadcastLoadingDialog;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastCallback;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastConfig;
import com.bytedance.android.openlive.broadcast.stub.dsapi.BroadcastApiServiceManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 抖音开播 SDK 初始化入口
 */
public class DouyinBroadcastInit {

    public static final String BROADCAST_PLUGIN_PACKAGE_NAME = "com.byted.broadcast.lite";

    /**
     * True from the start of a run until onFailed or onSuccess. It blocks a second concurrent run
     * and gates delivery of update callbacks.
     */
    private static boolean isLoading = false;
    /**
     * Set only by onSuccess and never cleared here.
     */
    private static boolean isReady = false;

    /**
     * @param config 抖音开播 sdk 配置类
     */
    public static void init(DouyinBroadcastConfig config) {
        // A missing Application or an empty appId is reported with code 0, and nothing else is set
        // up.
        if (config.application == null || config.params.appId == null || config.params.appId.isEmpty()) {
            onFailed(config, 0, "application or appId is null");
            return;
        }
        if (config.params.isDebug) {
            DYLogger.openDebugMode();
        }
        DSTools.init(config.application);
        // A call made while a run is in progress returns with no callback and its config goes
        // unused, so results go only to the first caller's sdkInitCallback.
        if (isLoading) {
            return;
        }
        isLoading = true;
        BroadcastApiServiceManager.init(); // 加载 Service
        int hostVersionCode = config.params.versionCode;
        int hostVersionName = config.params.versionCode;

        ZeusPlatformUtils.addCustomTag("host_version_name", String.valueOf(hostVersionName));
        ZeusPlatformUtils.addCustomTag("host_version_code", String.valueOf(hostVersionCode));
        boolean autoFetchPlugin = config.params.autoFetchPlugin;
        // When the platform is already initialized, a fetch is requested only if autoFetchPlugin
        // is set. Otherwise initZeus receives the flag itself.
        if (!ZeusPlatformUtils.hasInitZeus) {
            ZeusPlatformUtils.initZeus(config.application, autoFetchPlugin, BROADCAST_PLUGIN_PACKAGE_NAME);
        } else {
            if (autoFetchPlugin) {
                ZeusPlatformUtils.fetchPlugin(BROADCAST_PLUGIN_PACKAGE_NAME);
            }
        }

        // One callback object carries the config through the plugin stage, and its codeOffset of
        // 1000 tags this stage's updates.
        final PluginInitCallbackImpl pluginInitCallback = new PluginInitCallbackImpl(config);
        if (autoFetchPlugin) {
            // Connectivity is checked only on the fetch path. Offline fails with code 1, and
            // because that clears isLoading, a later init can start a new run.
            ConnectivityManager connectivityManager = (ConnectivityManager) config.application.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
            boolean isOnline = networkInfo != null && networkInfo.isConnected();
            if (isOnline) {
                onUpdate(config, pluginInitCallback.codeOffset, "on plugin fetch..");
                ZeusPlatformUtils.checkPluginState(BROADCAST_PLUGIN_PACKAGE_NAME, pluginInitCallback);
            } else {
                onFailed(config, 1, "autoFetchPlugin:false");
            }
        } else {
            onUpdate(config, pluginInitCallback.codeOffset, "on plugin load..");
            // The local path skips the network and loads from config.params.pluginPath.
            ZeusPlatformUtils.checkLocalPluginState(BROADCAST_PLUGIN_PACKAGE_NAME, config.params.pluginPath, pluginInitCallback);
        }
    }

    public static boolean isLoading() {
        return isLoading;
    }

    public static boolean isReady() {
        return isReady;
    }

    /**
     * Clearing isLoading here also stops update callbacks still queued on the main handler,
     * because CallbackRunnable reads the flag when it runs.
     */
    private static void onFailed(DouyinBroadcastConfig config, int code, String message) {
        isLoading = false;
        BroadcastLoadingDialog.onInitializeFail();
        if (config.sdkInitCallback != null) {
            new CallbackRunnable(config.sdkInitCallback, CallbackRunnable.FAILED, code, message).execute();
        }
    }

    /**
     * isReady is set before notifying, so isReady() already returns true inside the callback's
     * onSuccess.
     */
    private static void onSuccess(DouyinBroadcastConfig config) {
        isLoading = false;
        isReady = true;
        BroadcastLoadingDialog.onInitializeSuccess();
        if (config.sdkInitCallback != null) {
            new CallbackRunnable(config.sdkInitCallback, CallbackRunnable.SUCCESS, 0, null).execute();
        }
    }

    /**
     * Progress only: unlike onFailed and onSuccess, it leaves both flags untouched.
     */
    private static void onUpdate(DouyinBroadcastConfig config, int code, String message) {
        if (config.sdkInitCallback != null) {
            new CallbackRunnable(config.sdkInitCallback, CallbackRunnable.UPDATE, code, message).execute();
        }
    }

    /**
     * 内部 class 实现{@link PluginInitCallback}
     */
    private static class PluginInitCallbackImpl implements PluginInitCallback, Runnable {

        private final int codeOffset = 1000;
        private final DouyinBroadcastConfig config;
        /**
         * Static, so every callback instance shares this one worker thread. run() executes there,
         * off the thread that reported plugin success.
         */
        private static final ScheduledExecutorService sExecutor = Executors.newSingleThreadScheduledExecutor(
                new DefaultThreadFactory());

        private static class DefaultThreadFactory implements ThreadFactory {
            private final ThreadGroup group;
            private final AtomicInteger threadNumber = new AtomicInteger(1);
            private static final String namePrefix = "tob_douyin_broadcast_thread_init";

            private DefaultThreadFactory() {
                group = new ThreadGroup("tob_douyin_broadcast_group");
            }

            /**
             * Threads are numbered from 1 (for example, tob_douyin_broadcast_thread_init1), forced
             * non-daemon and given maximum priority. A stack size of 0 requests no particular
             * size.
             */
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(group, r,
                        namePrefix + threadNumber.getAndIncrement(),
                        0);
                if (thread.isDaemon())
                    thread.setDaemon(false);
                if (thread.getPriority() != Thread.MAX_PRIORITY)
                    thread.setPriority(Thread.MAX_PRIORITY);
                return thread;
            }
        }

        private PluginInitCallbackImpl(DouyinBroadcastConfig config) {
            this.config = config;
        }

        @Override
        public void onPluginInitFailed(String message) {
            // A plugin failure arrives as 3 + 1000 = 1003.
            onFailed(config, 3 + codeOffset, message);
        }

        @Override
        public void onPluginInitSuccess() {
            onUpdate(config, codeOffset, "on plugin init finished");
            // Hands the rest of the work to the worker thread, which calls run().
            sExecutor.execute(this);
        }

        @Override
        public void run() {
            onUpdate(config, codeOffset, "start init params");
            final IBroadcastApi ds = BroadcastApiServiceManager.getBroadcastApi();
            if (ds != null) {
                // prepare must come before ds.init so callbackMap already holds the delegates and
                // this ParamsInitCallback under paramsInit.
                config.prepare(new ParamsInitCallback(config));
                ds.init(config.params, config.callbackMap);
            } else {
                // A missing API service after a successful plugin load fails with 4 + 1000 = 1004.
                onFailed(config, 4 + codeOffset, "IBroadcastApi");
            }

        }
    }

    /**
     * Receives the outcome of IBroadcastApi.init and maps it onto the init flow, adding 2000 to
     * codes. For example, failure code 5 reaches sdkInitCallback as 2005.
     */
    private static class ParamsInitCallback extends DouyinBroadcastCallback {

        private final int codeOffset = 2000;
        private final DouyinBroadcastConfig config;

        private ParamsInitCallback(DouyinBroadcastConfig config) {
            this.config = config;
        }

        @Override
        public void onSuccess() {
            DouyinBroadcastInit.onSuccess(config);
        }

        @Override
        public void onUpdate(int code, String message) {
            DouyinBroadcastInit.onUpdate(config, code + codeOffset, message);
        }

        @Override
        public void onFailed(int code, String message) {
            DouyinBroadcastInit.onFailed(config, code + codeOffset, message);
        }
    }

    /**
     * Delivers one callback. Its type values (0 success, 1 failure, 2 update) are separate from
     * DouyinBroadcastDelegate.Callback's codes.
     */
    private static class CallbackRunnable implements Runnable {

        // success
        public static final int SUCCESS = 0;
        // failure
        public static final int FAILED = 1;
        // on update
        public static final int UPDATE = 2;

        private final DouyinBroadcastCallback callback;
        private final int type;
        private final int code;
        private final String message;

        public CallbackRunnable(DouyinBroadcastCallback callback, int type, int code, String message) {
            this.callback = callback;
            this.type = type;
            this.code = code;
            this.message = message;
        }

        public void execute() {
            // Runs inline on the main looper's thread, and otherwise posts itself to DSTools' main
            // handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                run();
            } else {
                DSTools.getMainHandler().post(this);
            }
        }

        /**
         * isLoading is read when this runs, not when it was created. An update queued before
         * success or failure but run after it is dropped, while success and failure are always
         * passed on.
         */
        public void run() {
            if (type == SUCCESS) {
                callback.onSuccess();
            } else if (type == FAILED) {
                callback.onFailed(code, message);
            } else if (isLoading) {
                callback.onUpdate(code, message);
            }
        }
    }

}
