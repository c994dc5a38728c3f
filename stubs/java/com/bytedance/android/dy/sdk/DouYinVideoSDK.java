// Stand-in for com.bytedance.android.dy.sdk.DouYinVideoSDK of the Douyin SDK (not served here):
// the video part behind the tree's DouYinSDK facade. It initialises (needs the application),
// offers the live plugin (flag 1) and keeps the recommendation setting and a device id. There is no
// Douyin video or short-drama content on this machine: pages open nothing, layouts and cards are
// null, and series and MaaS token requests fail with that reason.
package com.bytedance.android.dy.sdk;

import android.app.Activity;
import android.content.Context;

import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.base.CommonErrorInfo;
import com.bytedance.android.dy.sdk.api.base.VideoCommonCallback;
import com.bytedance.android.dy.sdk.api.c2card.C2CardActivityConfig;
import com.bytedance.android.dy.sdk.api.c2card.C2CardLayoutConfig;
import com.bytedance.android.dy.sdk.api.c2card.IC2CardLayout;
import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;
import com.bytedance.android.dy.sdk.api.feed.FeedActivityConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;
import com.bytedance.android.dy.sdk.api.feed.IGetMassTokenCallback;
import com.bytedance.android.dy.sdk.api.log.DYLogger;
import com.bytedance.android.dy.sdk.api.series.ISeriesFeedLayout;
import com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout;
import com.bytedance.android.dy.sdk.api.series.SeriesFeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeActivityConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesVideoActivityConfig;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightLayout;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightManager;
import com.bytedance.android.dy.sdk.api.series.model.OpenSeriesDetail;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightManagerConfig;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightViewConfig;
import com.bytedance.android.dy.sdk.internal.awemeopen.VideoInitConfig;
import com.bytedance.android.dy.sdk.internal.awemeopen.series.SeriesInitConfig;
import com.bytedance.android.dy.sdk.platform.PluginStateListener;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Initialisation succeeds just when the config and its application are non-null, ignores the video
 * and series configs, and can be repeated, each call overwriting the flag. Each call reports first
 * to the listener passed in, then to every registered one, all tagged "video". A listener
 * registered later hears nothing of an earlier result, and addIfAbsent keeps the same listener
 * from being added twice. Plugin load listeners are answered at once with the current initialised
 * flag. The device id is a random UUID fixed for the single instance, and the recommendation flag
 * only stores what it is given.
 */
public class DouYinVideoSDK {

    /** Bit 1 of the live plugin flag: the live plugin is available. */
    public static final int LIVE_PLUGIN_AVAILABLE = 1;
    public static final String VIDEO_PLUGIN = "com.bytedance.android.dy.video";
    public static final String PLAYER_PLUGIN = "com.bytedance.android.dy.player";
    private static final String NO_CONTENT = "no Douyin video content on this machine";

    private static final DouYinVideoSDK INSTANCE = new DouYinVideoSDK();

    private final CopyOnWriteArrayList<InitializeListener> initializeListeners = new CopyOnWriteArrayList<>();
    private final String deviceId = UUID.randomUUID().toString();
    private volatile boolean initialized;
    private volatile boolean needPersonalRecommend = true;

    public static DouYinVideoSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(SdkInitConfig config, VideoInitConfig videoConfig, SeriesInitConfig seriesConfig,
                           InitializeListener listener) {
        boolean ok = config != null && config.application != null;
        initialized = ok;
        String message = ok ? "initialized" : "application is null";
        if (listener != null) {
            listener.onInitializeFinished(ok, "video", message);
        }
        for (InitializeListener l : initializeListeners) {
            l.onInitializeFinished(ok, "video", message);
        }
    }

    public int getLivePluginFlag() {
        return LIVE_PLUGIN_AVAILABLE;
    }

    public boolean isAwemeInitialized() {
        return initialized;
    }

    /** The plugins are part of this build: a listener hears at once whether they are usable. */
    public void registerPluginLoadListener(PluginStateListener listener) {
        if (listener != null) {
            listener.onPluginLoaded(VIDEO_PLUGIN, initialized);
        }
    }

    public void registerPlayerPluginLoadListenenr(PluginStateListener listener) {
        if (listener != null) {
            listener.onPluginLoaded(PLAYER_PLUGIN, initialized);
        }
    }

    public void registerInitializeListener(InitializeListener listener) {
        if (listener != null) {
            initializeListeners.addIfAbsent(listener);
        }
    }

    public void unregisterInitializeListener(InitializeListener listener) {
        initializeListeners.remove(listener);
    }

    public void getSeriesDetail(Long seriesId, int pageIndex, int pageSize, int sortType, String anchorId,
                                VideoCommonCallback<OpenSeriesDetail, String> callback) {
        if (callback != null) {
            callback.onFailed(NO_CONTENT);
        }
    }

    public void getSeriesDetail(Long seriesId, int pageIndex, int pageSize, String anchorId,
                                VideoCommonCallback<OpenSeriesDetail, CommonErrorInfo> callback) {
        if (callback != null) {
            callback.onFailed(new CommonErrorInfo(-1, NO_CONTENT));
        }
    }

    public void openFeedActivity(Context context) {
        openFeedActivity(context, null);
    }

    public void openFeedActivity(Context context, FeedActivityConfig config) {
        DYLogger.e("openFeedActivity: " + NO_CONTENT);
    }

    public void openSeriesHomeActivity(Context context, SeriesHomeActivityConfig config) {
        DYLogger.e("openSeriesHomeActivity: " + NO_CONTENT);
    }

    public void openSeriesVideoActivity(Context context, SeriesVideoActivityConfig config) {
        DYLogger.e("openSeriesVideoActivity: " + NO_CONTENT);
    }

    public void openC2CardActivity(Context context, C2CardActivityConfig config) {
        DYLogger.e("openC2CardActivity: " + NO_CONTENT);
    }

    public IFeedLayout createFeedLayout(Activity activity, FeedLayoutConfig config) {
        return null;
    }

    public ISeriesHomeLayout createSeriesHomeLayout(Activity activity, SeriesHomeLayoutConfig config) {
        return null;
    }

    public ISeriesFeedLayout createSeriesFeedLayout(Activity activity, SeriesFeedLayoutConfig config) {
        return null;
    }

    public IC2CardLayout createC2CardLayout(Activity activity, C2CardLayoutConfig config) {
        return null;
    }

    public ISeriesLightLayout createSeriesLightView(SeriesLightViewConfig config) {
        return null;
    }

    public ISeriesLightManager initSeriesLight(SeriesLightManagerConfig config) {
        return null;
    }

    public ICardView createVideoStdCard(int maxTryTime, IVideoStdCard card) {
        return null;
    }

    public ICardView createVideoHozScrollCard(IVideoHozScrollCard card) {
        return null;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setNeedPersonalRecommend(boolean needPersonalRecommend) {
        this.needPersonalRecommend = needPersonalRecommend;
    }

    public boolean getNeedPersonalRecommend() {
        return needPersonalRecommend;
    }

    public void getMaaSToken(String appId, IGetMassTokenCallback callback) {
        if (callback != null) {
            callback.onFailed(-1, NO_CONTENT);
        }
    }

    public void notifyTTAdLoadFinished() {
        DYLogger.d("notifyTTAdLoadFinished");
    }
}
