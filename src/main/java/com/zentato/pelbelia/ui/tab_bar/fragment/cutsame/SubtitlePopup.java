/*
 * Shows a bottom popup that lists subtitle items and polls the server for a subtitle recognition
 * result. onCreate binds the layout, builds the view model and adapter, loads any list already set
 * and starts polling. onDismiss stops polling, and onShow resumes it while no finished result has
 * arrived. Each poll is a Runnable on a main-looper Handler that sends an async GET; its callback
 * either reposts the Runnable after a delay or stores the finished list and refreshes the adapter.
 * srtList is shared by the setters, the poll callback and the save button, which hands it to the
 * OnSaveListener.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentSubtitlePopupBinding;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.SrtResponse;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.SubtitlePopupViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.TemplateEditViewModel;
import com.zentato.pelbelia.utils.HttpUtils;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 字幕弹窗
 * <p>
 * 弹出后轮询服务器获取字幕识别结果，也可通过 {@link #setSrtList(List)} 传入。
 * <p>
 * 提供 getSrtList() 返回 SrtItem 字幕数据给外部保存。
 * 点击 ivIcon 保存按钮，通过 {@link OnSaveListener} 回调将数据传递给外部。
 */
public class SubtitlePopup extends BottomPopupView {

    private FragmentSubtitlePopupBinding binding;
    private SubtitlePopupViewModel viewModel;
    private SubtitleAdapter adapter;
    private Application application;

    /** 字幕数据列表 */
    private List<SrtResponse.SrtItem> srtList = new ArrayList<>();

    /** 保存监听器：点击 ivIcon 时通过此接口回调字幕数据 */
    private OnSaveListener saveListener;

    /** 轮询请求标记 */
    private boolean polling = false;
    /**
     * Set once a finished result arrives, after which onShow no longer restarts polling; nothing
     * in this class clears it again.
     */
    private boolean resultLoaded = false;
    private Handler handler;
    private Runnable pollingRunnable;

    public SubtitlePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_subtitle_popup;
    }

    /**
     * 返回弹窗最大高度为屏幕高度的 60%
     */
    @Override
    protected int getMaxHeight() {
        // On a 2400-pixel-tall screen this gives 2400 * 0.6 = 1440 pixels; the cast drops any
        // fraction.
        return (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
    }

    /**
     * 获取字幕数据列表
     */
    public List<SrtResponse.SrtItem> getSrtList() {
        // Returns the held list itself; the setters and the poll callback swap in new list
        // objects, so a reference taken earlier does not follow later replacements.
        return srtList;
    }

    /**
     * 获取视频数量
     */
    public int getVideoCount() {
        // Counts the subtitle items in srtList, so it is 0 before any list is set or loaded.
        return srtList.size();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        // An Application given through setApplication takes priority, so it only has effect if set
        // before the popup is created; otherwise the context's application context is used.
        viewModel = new SubtitlePopupViewModel(application != null
                ? application : (Application) getContext().getApplicationContext());

        // binding
        binding.setVariable(9, viewModel);
        binding.executePendingBindings();

        // 初始化 RecyclerView
        adapter = new SubtitleAdapter();
        binding.rvSubtitles.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSubtitles.setAdapter(adapter);

        // 保存按钮点击事件：将字幕数据回调给外部
        binding.ivIcon.setOnClickListener(v -> {
            // An empty list is never passed on, so tapping save before any result arrives does
            // nothing.
            if (saveListener != null && !srtList.isEmpty()) {
                saveListener.onSave(srtList);
            }
        });

        // 初始化时如已有数据，直接加载
        if (!srtList.isEmpty()) {
            // Covers setSrtList called before onCreate, when viewModel was still null and the list
            // was only stored.
            updateAllItems();
        }

        // 启动轮询获取识别结果（不阻塞 UI）
        startPolling();
    }

    @Override
    protected void onDismiss() {
        // stopPolling both clears the flag and removes the queued Runnable, so a pending retry
        // does not fire after dismissal; a request already in flight sees polling false in its
        // callback and does not repost.
        super.onDismiss();
        // 弹窗关闭时停止轮询
        stopPolling();
        Log.d("SubtitlePopup", "onDismiss: polling stopped");
    }

    @Override
    protected void onShow() {
        super.onShow();
        // 再次弹出且识别尚未完成时恢复轮询
        if (!resultLoaded) {
            // If a loop is still running, the polling flag makes startPolling return early, so no
            // second loop starts.
            startPolling();
        }
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * 设置保存监听器
     */
    public void setOnSaveListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    /**
     * 设置字幕数据（从外部传入识别结果）
     */
    public void setSrtList(List<SrtResponse.SrtItem> srtList) {
        // A null argument becomes an empty list, so later isEmpty checks never meet null.
        this.srtList = srtList != null ? srtList : new ArrayList<>();
        if (viewModel != null) {
            updateAllItems();
        }
    }

    /**
     * 更新所有字幕项
     */
    public void updateAllItems() {
        // An empty list leaves the adapter's previous items in place; viewModel must already
        // exist, which the callers here check first.
        if (srtList.isEmpty()) return;
        viewModel.setSrtList(srtList);
        // The adapter receives the items the view model built from srtList, so
        // viewModel.setSrtList must run first.
        adapter.setItems(viewModel.subtitleItems);
    }

    /**
     * 在 RecyclerView 所在线程刷新识别结果
     */
    private void postUpdateResult() {
        if (binding == null) return;
        // Posting to the RecyclerView runs the refresh on its UI thread whatever thread delivered
        // the HTTP callback; the check is repeated inside because state may change before the post
        // runs.
        binding.rvSubtitles.post(() -> {
            if (viewModel != null && !srtList.isEmpty()) {
                updateAllItems();
            }
        });
    }

    /**
     * 启动轮询，在主线程 Handler 上请求识别结果；
     * 识别仍在进行时 2 秒后重试，失败或无结果时 3 秒后重试，识别完成后停止。
     */
    private void startPolling() {
        if (polling) {
            Log.d("SubtitlePopup", "startPolling: already polling, skip");
            return;
        }
        polling = true;
        Log.d("SubtitlePopup", "startPolling: begin");

        if (handler == null) {
            // A main-looper Handler runs every poll start and every delayed retry on the UI
            // thread, while the request itself is asynchronous.
            handler = new Handler(Looper.getMainLooper());
        }

        pollingRunnable = new Runnable() {
            @Override
            public void run() {
                // Catches a Runnable that was already taken off the queue when stopPolling ran.
                if (!polling) {
                    Log.d("SubtitlePopup", "polling stopped, skipping");
                    return;
                }

                String url = OkHttpHelper.getPrefix() + "/api/srt/getResult";
                Log.d("SubtitlePopup", "polling getResult: " + url);
                // The next run is scheduled only from this request's callback, not on a fixed
                // timer, so the delay counts from each response.
                HttpUtils.getInstance().doGetAsync(url, new IResponse<SrtResponse>() {
                    @Override
                    public void onFailure(ApiResponse<SrtResponse> response) {
                        Log.e("SubtitlePopup", "polling failed: " + (response != null ? response.getMessage() : "null"));
                        // 失败继续轮询
                        if (polling) {
                            // Failures retry every 3000 ms for as long as polling stays on, with
                            // no retry limit.
                            handler.postDelayed(pollingRunnable, 3000);
                        }
                    }

                    @Override
                    public void onSuccess(SrtResponse data) {
                        if (!polling) return;
                        Log.i("srtResponse", new Gson().toJson(data));
                        // A non-null response with isRunning false ends the loop; polling is
                        // cleared first so no further retry is scheduled.
                        if (data != null && !data.isRunning()){
                            polling = false;
                            resultLoaded = true;
                            viewModel.setRecognizing(data.isRunning());
                            TemplateEditViewModel.applyTimeOffset(data.getSrtList());
                            srtList = data.getSrtList() != null ? data.getSrtList() : new ArrayList<>();
                            Log.i("srtResponse2", new Gson().toJson(srtList));
                            Log.d("SubtitlePopup", "polling done, srtList size=" + srtList.size());
                            // 回到主线程更新 UI
                            postUpdateResult();
                        } else if (data != null && data.isRunning()) {
                            // Still running: retry after 2000 ms, sooner than the 3000 ms used for
                            // a null response or a failure.
                            Log.d("SubtitlePopup", "polling: still running, retry in 2s");
                            // 继续轮询
                            handler.postDelayed(pollingRunnable, 2000);
                        } else {
                            // 其他情况继续轮询
                            handler.postDelayed(pollingRunnable, 3000);
                        }
                    }
                });
            }
        };

        // 立即开始第一次请求
        handler.post(pollingRunnable);
    }

    /**
     * 停止轮询
     */
    private void stopPolling() {
        polling = false;
        if (handler != null && pollingRunnable != null) {
            handler.removeCallbacks(pollingRunnable);
        }
    }

    /**
     * 更新识别结果（供外部手动调用）
     */
    public void updateRecognitionResult(List<SrtResponse.SrtItem> items) {
        // Same null rule as setSrtList, but the view only refreshes for a non-empty list, and
        // polling is left as is, so a later finished poll result can still replace this list.
        this.srtList = items != null ? items : new ArrayList<>();
        if (viewModel != null && !this.srtList.isEmpty()) {
            updateAllItems();
        }
    }

    // ==================== 保存监听器接口 ====================

    /**
     * 字幕保存监听器接口。
     * 点击 ivIcon 时，将字幕数据通过此接口回调给外部。
     */
    public interface OnSaveListener {
        /**
         * 回调字幕保存事件
         *
         * @param srtList 字幕数据列表
         */
        void onSave(List<SrtResponse.SrtItem> srtList);
    }
}
