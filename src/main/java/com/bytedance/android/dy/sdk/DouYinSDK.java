/*
 * Acts as the app-facing entry point. Most calls go straight to the DouYinVideoSDK singleton,
 * while this class owns the startup order and the live-feature gate. init stores the SdkInitConfig
 * and prepares DSTools and ZeusPlatformUtils. intVideoConfig and intSeriesConfig can store extra
 * configs, and start then hands all three to DouYinVideoSDK.initialize. Only when that reports
 * success does initLiveInner read the live plugin flag bits and possibly start LiveSdkWrapper,
 * whose result sets isLiveInit and is forwarded to the static AwemeLiveEntrance.
 */
package com.bytedance.android.dy.sdk;

import android.app.Activity;
import android.content.Context;

import com.bytedance.android.dy.sdk.api.DSTools;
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
import com.bytedance.android.dy.sdk.internal.live.AwemeLiveEntrance;
import com.bytedance.android.dy.sdk.live.LiveSdkWrapper;
import com.bytedance.android.dy.sdk.platform.PluginStateListener;
import com.bytedance.android.dy.sdk.platform.ZeusPlatformUtils;
import com.bytedance.android.live.base.api.IOuterLiveRoomService;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastApi;

/**
 * 抖音的SDK
 */
public class DouYinSDK {
    private static final String TAG_INIT = "DouYinSDK_init";
    /**
     * Set to true only by the live init success callback and never reset here; isLiveReady returns
     * it, so it stays false when live init is skipped or fails.
     */
    boolean isLiveInit = false;
    /**
     * Held from init until start reads it; start refuses to run while it is null, and
     * initLiveInner reads forceInitLive from it.
     */
    private SdkInitConfig mSdkInitConfig;
    /**
     * Optional: if intVideoConfig is never called, start passes null here, and the value is only
     * read when start runs, so setting it afterwards does not reach that initialize call.
     */
    private VideoInitConfig mVideoInitConfig;
    /**
     * Same lifecycle as mVideoInitConfig, passed as the series argument of initialize.
     */
    private SeriesInitConfig mSeriesInitConfig;

    private final LiveSdkWrapper mLiveSdkWrapper;
    /**
     * Static, so getLiveOuterRoomService can reach it without the singleton; the live init
     * callbacks report into this same object.
     */
    private static AwemeLiveEntrance liveEntrance = new AwemeLiveEntrance();

    private DouYinSDK() {
        // The live wrapper is created with the singleton, so one wrapper serves every start call.
        mLiveSdkWrapper = new LiveSdkWrapper();
    }

    /**
     * The JVM runs Holder's static initializer once, on the first getInstance call, so the single
     * instance and its LiveSdkWrapper are created lazily.
     */
    private static class Holder {
        private static final DouYinSDK INSTANCE = new DouYinSDK();
    }

    public static DouYinSDK getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 初始化
     *
     * @param initConfig init配置
     * @return 成功返回true
     */
    public boolean init(SdkInitConfig initConfig) {
        // A null config is rejected before any state changes, so an earlier successful init keeps
        // its config.
        if (initConfig == null) {
            return false;
        }
        DYLogger.d("DouYinSDK.init(...)");
        // Calling init again replaces the stored config and reruns both platform initializers with
        // the new application.
        mSdkInitConfig = initConfig;
        // DSTools and the Zeus platform are set up from the application here, before start reads
        // any config.
        DSTools.init(initConfig.application);
        ZeusPlatformUtils.initZeus(initConfig.application);
        return true;
    }

    /**
     * 视频相关的配置，和 {@link #init(SdkInitConfig)} 接口类似
     *
     * @param videoInitConfig 配置
     * @return 成功返回true
     */
    public boolean intVideoConfig(VideoInitConfig videoInitConfig) {
        if (videoInitConfig == null) {
            return false;
        }
        // Only stores the reference; nothing is checked or applied until start passes it on.
        mVideoInitConfig = videoInitConfig;
        return true;
    }

    /**
     * 短剧相关的配置，和 {@link #init(SdkInitConfig)} 接口类似
     *
     * @param seriesInitConfig 配置
     * @return 成功返回true
     */
    public boolean intSeriesConfig(SeriesInitConfig seriesInitConfig) {
        if (seriesInitConfig == null) {
            return false;
        }
        // As in intVideoConfig, a non-null config simply replaces the previous one.
        mSeriesInitConfig = seriesInitConfig;
        return true;
    }

    /**
     * 启动抖音SDK，需要在 {@link #init(SdkInitConfig)} 调用后执行
     */
    public void start() {
        // Without init there is no SdkInitConfig to pass on, so start only logs and returns; with
        // no return value, callers learn of this only from the log.
        if (mSdkInitConfig == null) {
            DYLogger.e("has not involve init method before !");
            return;
        }

        DYLogger.d("DouYinSDK.start()");

        // The outcome is reported through this listener rather than returned; on failure the tag
        // and message are only logged and live setup is not attempted.
        DouYinVideoSDK.getInstance().initialize(mSdkInitConfig, mVideoInitConfig, mSeriesInitConfig, new InitializeListener() {
            @Override
            public void onInitializeFinished(boolean succeed, String tag, String message) {
                // Only a successful result continues to live setup; a repeated start that succeeds
                // again calls initLiveInner again.
                if (succeed) {
                    DYLogger.d("douyin sdk init mege success");
                    // Live setup has to follow the video SDK result because the live plugin flag
                    // is read from DouYinVideoSDK.
                    initLiveInner();
                } else {
                    DYLogger.d("douyin init mege faild!!!" + tag + " " + message);
                }
            }
        });
    }

    /**
     * 开播能力初始化，内部接口，外部无需关注
     */
    final void initLiveInner() {
        // Expects init to have run, since the bit 2 check reads mSdkInitConfig. Bit value 1 means
        // the live plugin is usable and bit value 2 means live starts only with forceInitLive; for
        // example flag 1 goes ahead, 3 goes ahead only when forceInitLive is true, and 0 or 2 skip
        // because bit 1 is clear.
        int livePluginFlags = DouYinVideoSDK.getInstance().getLivePluginFlag();
        // bit 1: 直播插件可用
        if ((livePluginFlags & 1) == 0) {
            // A clear bit 1 leaves the wrapper untouched, so isLiveReady stays false.
            DYLogger.d("skip init live; flag=" + livePluginFlags);
            return;
        }
        // bit 2: 仅在 forceInitLive 时初始化
        if ((livePluginFlags & 2) == 2
                && !mSdkInitConfig.forceInitLive
        ) {
            // Bit 2 set without forceInitLive leaves live off even though bit 1 says the plugin is
            // usable.
            DYLogger.d("skip init live; forceInitLive=false; flag=" + livePluginFlags);
            return;
        }

        // The wrapper gets the whole SdkInitConfig, and its callback is the only place the live
        // outcome is recorded.
        mLiveSdkWrapper.init(mSdkInitConfig, new AwemeLiveEntrance.LiveSdkInitialCallback() {
            @Override
            public void onInitSuccess() {
                // The flag is set before the entrance is notified, so isLiveReady is already true
                // when onLiveInitialized runs.
                isLiveInit = true;
                liveEntrance.onLiveInitialized(true, null, null);
                DYLogger.d("dylive init success");
            }

            @Override
            public void onInitFailed(String tag, String msg) {
                // On failure isLiveInit is left untouched and the tag and message are passed to
                // the entrance and logged.
                liveEntrance.onLiveInitialized(false, tag, msg);
                DYLogger.d("init dylive faild!!!" + tag + " " + msg);
            }
        });
    }

    /**
     * 注册抖音内部组件插件加载状态回调接口
     */
    public void registerPluginLoadListener(PluginStateListener listener) {
        // Listeners are handed to DouYinVideoSDK; this class keeps no copy of them.
        DouYinVideoSDK.getInstance().registerPluginLoadListener(listener);
    }

    /**
     * 注册抖音内部播放器插件加载状态回调接口
     */
    public void registerPlayerPluginLoadListener(PluginStateListener listener) {
        DouYinVideoSDK.getInstance().registerPlayerPluginLoadListenenr(listener);
    }

    /**
     * 注册抖音内部SDK初始化状态回调接口
     */
    public void registerInitializeListener(InitializeListener listener) {
        DouYinVideoSDK.getInstance().registerInitializeListener(listener);
    }

    /**
     * 取消注册抖音内部SDK初始化状态回调接口
     */
    public void unregisterInitializeListener(InitializeListener listener) {
        DouYinVideoSDK.getInstance().unregisterInitializeListener(listener);
    }

    /**
     * 抖音视频SDK是否ready
     *
     * @return boolean
     */
    public boolean isSVideoReady() {
        // Reports DouYinVideoSDK's own initialized state, independent of isLiveInit.
        return DouYinVideoSDK.getInstance().isAwemeInitialized();
    }

    /**
     * 获取短剧系类详情
     * 注意：此接口已过期
     *
     * @param seriesId     短剧系类id
     * @param pageIndex    索引
     * @param pageSize     大小
     * @param sortType     短剧sort类型
     * @param anchorId     初始Id
     * @param requestClick 请求短剧series结果接口
     */
    @Deprecated
    public void getSeriesDetail(Long seriesId, int pageIndex, final int pageSize, int sortType, String anchorId,
                                final VideoCommonCallback<OpenSeriesDetail, String> requestClick) {
        // Older form with a sort type and a String error type; the current overload drops sortType
        // and reports CommonErrorInfo.
        DouYinVideoSDK.getInstance().getSeriesDetail(seriesId, pageIndex, pageSize, sortType, anchorId, requestClick);
    }

    /**
     * 获取短剧系类详情
     *
     * @param seriesId     短剧系类id
     * @param pageIndex    索引
     * @param pageSize     大小
     * @param anchorId     初始Id
     * @param requestClick 请求短剧series结果接口
     */
    public void getSeriesDetail(Long seriesId, int pageIndex, final int pageSize, String anchorId,
                                final VideoCommonCallback<OpenSeriesDetail, CommonErrorInfo> requestClick) {
        DouYinVideoSDK.getInstance().getSeriesDetail(seriesId, pageIndex, pageSize, anchorId, requestClick);
    }

    /**
     * 直播SDK是否ready
     */
    public boolean isLiveReady() {
        // Reports only this class's flag, so skipped and failed live setups both read as false.
        return isLiveInit;
    }

    /**
     * 弹幕Ready获取，参考 {@link #isSVideoReady()}
     */
    public boolean isBroadcastReady() {
        // Unlike isSVideoReady, this asks DouyinBroadcastApi directly rather than the
        // DouYinVideoSDK singleton.
        return DouyinBroadcastApi.isBroadcastReady();
    }

    /**
     * 抖音视频SDK作为沉浸式feed混排播放页
     *
     * @param context 上下文
     */
    public void openSVideoFeedActivity(Context context) {
        DYLogger.d("openSVideoFeedActivity context=" + context);
        DouYinVideoSDK.getInstance().openFeedActivity(context);
    }

    /**
     * 抖音视频SDK作为沉浸式feed混排播放页
     *
     * @param context    上下文
     * @param activityConfig 自定义属性
     */
    public void openSVideoFeedActivity(Context context, FeedActivityConfig activityConfig) {
        DYLogger.d("openSVideoFeedActivity context=" + context, " feedLayoutConfig=" + activityConfig);
        DouYinVideoSDK.getInstance().openFeedActivity(context, activityConfig);
    }

    /**
     * 短剧入口页面
     *
     * @param context 上下文
     */
    public void openSeriesHomeActivity(Context context) {
        DYLogger.d("openSeriesHomeActivity context=" + context);
        // The one-argument overloads here and below call the same DouYinVideoSDK method with a
        // null config.
        DouYinVideoSDK.getInstance().openSeriesHomeActivity(context, null);
    }

    /**
     * 短剧入口页面
     *
     * @param context  上下文
     * @param activityConfig 自定义属性
     */
    public void openSeriesHomeActivity(Context context, SeriesHomeActivityConfig activityConfig) {
        DYLogger.d("openSeriesHomeActivity context=" + context, " SeriesHomeActivityConfig=" + activityConfig);
        DouYinVideoSDK.getInstance().openSeriesHomeActivity(context, activityConfig);
    }

    /**
     * 短剧普通sdk页面
     *
     * @param context 上下文
     */
    public void openSeriesVideoActivity(Context context) {
        DYLogger.d("openSeriesVideoActivity context=" + context);
        DouYinVideoSDK.getInstance().openSeriesVideoActivity(context, null);
    }

    /**
     * 短剧普通sdk页面
     *
     * @param context  上下文
     * @param activityConfig 自定义属性
     */
    public void openSeriesVideoActivity(Context context, SeriesVideoActivityConfig activityConfig) {
        DYLogger.d("openSeriesVideoActivity context=" + context, " SeriesVideoActivityConfig=" + activityConfig);
        DouYinVideoSDK.getInstance().openSeriesVideoActivity(context, activityConfig);
    }

    /**
     * 抖音视频SDK作为混排页
     *
     * @param activity context
     */
    public IFeedLayout createSVideoFeedLayout(Activity activity) {
        DYLogger.d("createSVideoFeedLayout activity=" + activity);
        return DouYinVideoSDK.getInstance().createFeedLayout(activity, null);
    }

    /**
     * 抖音视频SDK作为混排页
     *
     * @param activity         context
     * @param feedLayoutConfig 自定义属性
     */
    public IFeedLayout createSVideoFeedLayout(Activity activity, FeedLayoutConfig feedLayoutConfig) {
        DYLogger.d("createSVideoFeedLayout activity=" + activity + " feedLayoutConfig=" + feedLayoutConfig);
        return DouYinVideoSDK.getInstance().createFeedLayout(activity, feedLayoutConfig);
    }

    /**
     * 短剧首页inflate
     *
     * @param activity context
     */
    public ISeriesHomeLayout createSeriesHomeLayout(Activity activity) {
        DYLogger.d("createSeriesHomeLayout activity=" + activity);
        return DouYinVideoSDK.getInstance().createSeriesHomeLayout(activity, null);
    }

    /**
     * 短剧首页inflate
     *
     * @param activity             context
     * @param seriesHomeLayoutConfig 自定义属性
     */
    public ISeriesHomeLayout createSeriesHomeLayout(Activity activity, SeriesHomeLayoutConfig seriesHomeLayoutConfig) {
        DYLogger.d("createSeriesHomeLayout activity=" + activity + " SeriesHomeLayoutConfig=" + seriesHomeLayoutConfig);
        return DouYinVideoSDK.getInstance().createSeriesHomeLayout(activity, seriesHomeLayoutConfig);
    }

    /**
     * 短剧inflate的sdk页面
     *
     * @param activity             context
     * @param seriesFeedLayoutConfig 自定义属性
     */
    public ISeriesFeedLayout createSeriesFeedLayout(Activity activity, SeriesFeedLayoutConfig seriesFeedLayoutConfig) {
        DYLogger.d("createSeriesFeedLayout activity=" + activity + " SeriesFeedLayoutConfig =" + seriesFeedLayoutConfig);
        return DouYinVideoSDK.getInstance().createSeriesFeedLayout(activity, seriesFeedLayoutConfig);
    }

    /**
     * 短剧直接创建短剧界面
     *
     * @param c2CardLayoutConfig 配置
     * @return IC2CardLayout
     */
    public IC2CardLayout createC2CardLayout(Activity activity, C2CardLayoutConfig c2CardLayoutConfig) {
        // Unlike its neighbours this call is not logged.
        return DouYinVideoSDK.getInstance().createC2CardLayout(activity, c2CardLayoutConfig);
    }

    /**
     * 单独的短剧模式页面
     *
     * @param context  上下文
     * @param activityConfig 自定义属性
     */
    public void openC2CardActivity(Context context, C2CardActivityConfig activityConfig) {
        DYLogger.d("openC2CardActivity context=" + context, " C2CardActivityConfig=" + activityConfig);
        DouYinVideoSDK.getInstance().openC2CardActivity(context, activityConfig);
    }


    /**
     * 短剧视频悬浮窗
     */
    public ISeriesLightLayout createSeriesLightView(SeriesLightViewConfig seriesLightViewConfig) {
        return DouYinVideoSDK.getInstance().createSeriesLightView(seriesLightViewConfig);
    }

    /**
     * 获取短剧的悬浮窗manager
     */
    public ISeriesLightManager initSeriesLight(SeriesLightManagerConfig seriesLightManagerConfig) {
        return DouYinVideoSDK.getInstance().initSeriesLight(seriesLightManagerConfig);
    }

    /**
     * 获取广告卡片组件
     *
     * @return 返回广告卡片组件
     */
    public ICardView createVideoStdCard(int maxTryTime, IVideoStdCard videoCard) {
        return DouYinVideoSDK.getInstance().createVideoStdCard(maxTryTime, videoCard);
    }


    /**
     * 获取横滑推荐流广告组件
     *
     * @param videoCard 获取横滑参数
     * @return 返回ICardView组件
     */
    public ICardView createVideoHozScrollCard(IVideoHozScrollCard videoCard) {
        return DouYinVideoSDK.getInstance().createVideoHozScrollCard(videoCard);
    }

    /**
     * 获取广告卡片组件，同 {@link #createVideoStdCard(int, IVideoStdCard)}
     */
    public ICardView getVideoStdCard(int maxTryTime, IVideoStdCard extensionAdVideoCard) {
        // Calls the same DouYinVideoSDK method as createVideoStdCard with the same arguments.
        return DouYinVideoSDK.getInstance().createVideoStdCard(maxTryTime, extensionAdVideoCard);
    }

    /**
     * 获取横滑推荐流广告组件，同 {@link #createVideoHozScrollCard(IVideoHozScrollCard)}
     */
    public ICardView getVideoHozScrollCard(IVideoHozScrollCard extensionAdVideoCard) {
        return DouYinVideoSDK.getInstance().createVideoHozScrollCard(extensionAdVideoCard);
    }

    /**
     * 获取deviceID
     *
     * @return deviceID
     */
    public String getDeviceId() {
        return DouYinVideoSDK.getInstance().getDeviceId();
    }

    /**
     * 获取直播间外部服务
     *
     * @return IOuterLiveRoomService
     */
    public static IOuterLiveRoomService getLiveOuterRoomService() {
        // Static, so callers can use it without getInstance; it reads the shared entrance that the
        // live init callbacks update.
        return liveEntrance.getLiveOuterRoomService();
    }

    /**
     * 设置是否需要个性化推荐
     *
     * @param needPersonalRecommend true 开启，false 关闭
     */
    public void setNeedPersonalRecommend(boolean needPersonalRecommend) {
        DouYinVideoSDK.getInstance().setNeedPersonalRecommend(needPersonalRecommend);
    }

    /**
     * 获取是否需要个性化推荐
     *
     * @return true 开启，false 关闭
     */
    public boolean getNeedPersonalRecommend() {
        return DouYinVideoSDK.getInstance().getNeedPersonalRecommend();
    }

    /**
     * 获取MaaS token
     *
     * @param appId                appId
     * @param getMaasTokenCallback 结果回调
     */
    public void getMaaSToken(String appId, IGetMassTokenCallback getMaasTokenCallback) {
        DouYinVideoSDK.getInstance().getMaaSToken(appId, getMaasTokenCallback);
    }

    /**
     * 通知广告初始化成功
     */
    public void notifyTTAdLoadFinished() {
        DYLogger.d("notifyTTAdLoadFinished");
        // Only logs and forwards; handling of the ad-load notice happens inside DouYinVideoSDK.
        DouYinVideoSDK.getInstance().notifyTTAdLoadFinished();
    }
}
