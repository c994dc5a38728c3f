/*
 * Drives a paged list of task items fetched from the device's HTTP API, with delete, share and
 * save-to-gallery actions for each item. loadTasks fetches page 0 and hands it to refreshList,
 * which either rebinds the existing item view models or rebuilds the list; loadMore fetches
 * currentPage + 1 and appends it through appendList. Both list requests share one loading flag, so
 * only one is in flight at a time, and both change the list on the activity's UI thread.
 * setActivity must therefore be called before anything else. Results for the screen go out through
 * the single-shot events in UIChangeObservable as a message, a local File or a gallery Uri to
 * share.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm;

import android.app.Application;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.VideoTaskEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.VideoGalleryUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 我的作品 ViewModel
 * 负责管理作品列表数据、事件处理和网络请求
 */
public class MyWorksViewModel extends ToolbarViewModel {

    private static final String TAG = "MyWorksViewModel";

    /**
     * 作品列表数据
     */
    public ObservableList<MyWorksItemViewModel> items = new ObservableArrayList<>();

    /**
     * 列表项绑定（变量 ID 9）
     */
    public ItemBinding<MyWorksItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_my_work);

    private AppCompatActivity activity;

    /**
     * 当前加载页码
     */
    private int currentPage = 0;

    /**
     * 总页数
     */
    private int totalPage = 1;

    /**
     * 加载状态
     */
    private boolean loading = false;

    /**
     * The activity supplies strings, popups and UI-thread posting. Most methods here dereference
     * it without a null check; only showProgress and dismissProgress skip their work when it is
     * null.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * 作品列表 UI 事件
     */
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();

    /**
     * Values are published with postValue, so callbacks on any thread can deliver them.
     * messageEvent carries ready-to-show text, fileEvent a local file to share, and uriEvent a
     * gallery content Uri to share.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<File> fileEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Uri> uriEvent = new SingleLiveEvent();
    }

    public MyWorksViewModel(Application application) {
        super(application);
    }

    /**
     * The title string is read through the activity, so setActivity must come first.
     */
    public void initToolbar() {
        setTitleText(getActivity().getString(R.string.template_my_works));
        setRightIconVisible(View.GONE);
    }

    /**
     * 加载作品列表第一页
     */
    public void loadTasks() {
        loadTasks(true);
    }

    /**
     * 加载作品列表第一页
     * @param showDialog 是否显示全局 WaitDialog（静默刷新传 false）
     */
    public void loadTasks(boolean showDialog) {
        // loadMore uses the same flag, so a refresh requested while any page request is pending is
        // dropped, not queued.
        if (loading) return;
        loading = true;
        // A refresh reads page 0; the pages loaded beyond it stay, unless refreshList rebuilds the
        // list. Pages are zero-based, so with totalPage 3 the valid pages are 0, 1 and 2.

        if (showDialog) {
            // The user can cancel the dialog, but the request keeps running and the flag is still
            // cleared in the callback.
            WaitDialog.show("").setCancelable(true);
        }

        String url = OkHttpHelper.getPrefix() + "/api/srt/tasks?page=0";
        OkHttpHelper.getInstance().doGetAsync(url, new IResponse<VideoTaskEntity>() {
            @Override
            public void onSuccess(VideoTaskEntity response) {
                // The flag is cleared before the null check, so a null response does not block
                // every later load.
                loading = false;
                if (showDialog) {
                    WaitDialog.dismiss();
                }
                if (response == null) return;

                // This bound is what loadMore tests before asking for the next page.
                totalPage = response.getTotalPage();
                List<VideoTaskEntity.VideoTaskItem> videos = response.getVideos();
                // A missing list is treated as empty, so refreshList can take its size without a
                // null check.
                if (videos == null) {
                    videos = new ArrayList<>();
                }

                refreshList(videos);
            }

            @Override
            public void onFailure(ApiResponse<VideoTaskEntity> response) {
                loading = false;
                if (showDialog) {
                    WaitDialog.dismiss();
                }
                // On failure the rows, currentPage and totalPage stay as they were.
                Log.e(TAG, "loadTasks failed: " + (response != null ? response.getMessage() : "null"));
            }
        });
    }

    /**
     * 加载更多（下一页）
     */
    public void loadMore() {
        if (loading) return;
        // Pages are zero-based. With currentPage 1 and totalPage 3, page 2 loads; with totalPage
        // 2, the test 2 >= 2 stops it.
        if (currentPage + 1 >= totalPage) return;

        loading = true;
        // nextPage is captured here so the callback records the page it actually requested.
        int nextPage = currentPage + 1;
        String url = OkHttpHelper.getPrefix() + "/api/srt/tasks?page=" + nextPage;
        OkHttpHelper.getInstance().doGetAsync(url, new IResponse<VideoTaskEntity>() {
            @Override
            public void onSuccess(VideoTaskEntity response) {
                loading = false;
                if (response == null) return;

                totalPage = response.getTotalPage();
                // currentPage advances only on a non-null success, so after a failure the next
                // loadMore asks for the same page again.
                currentPage = nextPage;

                List<VideoTaskEntity.VideoTaskItem> videos = response.getVideos();
                // An empty page still advances currentPage but adds no rows.
                if (videos != null && !videos.isEmpty()) {
                    appendList(videos);
                }
            }

            @Override
            public void onFailure(ApiResponse<VideoTaskEntity> response) {
                loading = false;
                Log.e(TAG, "loadMore failed: " + (response != null ? response.getMessage() : "null"));
            }
        });
    }

    /**
     * 刷新列表数据（ID 一致时复用已有 ViewModel，否则重建列表）
     */
    private void refreshList(List<VideoTaskEntity.VideoTaskItem> newItems) {
        // The rows are an ObservableList bound to the adapter, so the changes run on the UI
        // thread.
        activity.runOnUiThread(() -> {
            int newSize = newItems.size();
            int oldSize = items.size();

            // The list counts as unchanged only when it is at least as long as the new page and
            // its first newSize ids match in order. Old ids [5,4,3,2] against new [5,4,3] match;
            // new [6,5,4] fails at the first row.
            boolean sameData = (oldSize >= newSize);
            if (sameData) {
                for (int i = 0; i < newSize; i++) {
                    VideoTaskEntity.VideoTaskItem oldTask = items.get(i).task;
                    // A row whose task is null also forces a rebuild.
                    if (oldTask == null || oldTask.getId() != newItems.get(i).getId()) {
                        sameData = false;
                        break;
                    }
                }
            }


            if (sameData) {
                // 数据没变，只更新已有 ViewModel 的数据
                for (int i = 0; i < newSize; i++) {
                    // Matching rows keep their view model and only rebind data. Rows past newSize
                    // that came from later pages stay, and currentPage is left as it is.
                    items.get(i).bindData(newItems.get(i));
                }
            } else {
                // 数据真的变了（删除/新增），才重建 ViewModel 列表
                items.clear();
                for (VideoTaskEntity.VideoTaskItem item : newItems) {
                    items.add(new MyWorksItemViewModel(this, item));
                }
                currentPage = 0;
            }

        });
    }

    /**
     * 追加视频到列表末尾（UI 线程）
     */
    private void appendList(List<VideoTaskEntity.VideoTaskItem> videos) {
        // Each video gets a new item view model that holds this view model, added after the
        // existing rows.
        activity.runOnUiThread(() -> {
            for (VideoTaskEntity.VideoTaskItem video : videos) {
                items.add(new MyWorksItemViewModel(this, video));
            }
        });
    }

    /**
     * The delete request is sent only from the popup's sure(). On success the first row whose task
     * id matches is removed; on failure a message is posted and the list stays unchanged.
     */
    public void deleteTask(int id) {
        CommonPopup popup = new CommonPopup(getActivity(), new SureCancelCallBack() {
            @Override
            public void sure() {
                WaitDialog.show("");
                HashMap params = new HashMap();
                // The request body carries only the task id.
                params.put("id", id);

                String url = OkHttpHelper.getPrefix() + "/api/srt/delete";
                OkHttpHelper.getInstance().doPostAsync(url, params, new IResponse<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        WaitDialog.dismiss();

                        // The break matters: removing a row shifts the later indexes, while n
                        // still holds the old size.
                        getActivity().runOnUiThread(() -> {
                            int n = items.size();
                            for (int i = 0; i < n; i++) {
                                // 安全地检查任务是否匹配
                                VideoTaskEntity.VideoTaskItem itemTask = items.get(i).task;
                                if (itemTask != null && itemTask.getId() == id) {
                                    items.remove(i);
                                    break; // 找到并删除后就退出循环
                                }
                            }
                        });
                        // The success text is posted even when no row matched, for example after a
                        // refresh already removed it.
                        uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_delete_success));
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        WaitDialog.dismiss();
                        uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_delete_failed));
                    }
                });
            }

            @Override
            public void cancel() {

            }
        }, getActivity().getString(R.string.public_tips),
                getActivity().getString(R.string.public_delete_ok),
                getActivity().getString(R.string.public_cancel),
                getActivity().getString(R.string.public_ok));

        // Touching outside does not close the popup, so the user has to answer it.
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();

    }

    /**
     * 根据 task 信息计算本地视频文件路径（与下载时 savePath 一致）
     */
    private File getLocalVideoFile(VideoTaskEntity.VideoTaskItem task) {
        // If the external files directory is unavailable, the file goes to internal storage
        // instead.
        File dir = getApplication().getExternalFilesDir(null);
        if (dir == null) dir = getApplication().getFilesDir();
        // Only the text after the last '/' is kept, so 'a/b/clip.mp4' gives 'clip.mp4'. A path
        // without '/' gives -1 + 1 = 0, which keeps the whole path.
        String fileName = task.getPath().substring(task.getPath().lastIndexOf("/") + 1);
        return new File(dir, fileName);
    }

    /**
     * 分享视频：优先用已有文件或相册中的文件，都不存在则下载后再通知分享
     */
    public void shareVideo(VideoTaskEntity.VideoTaskItem item) {
        // A zero-length local file counts as absent, so an empty file left behind by a broken
        // download is not shared and is fetched again.
        File localFile = getLocalVideoFile(item);

        // 1. 本地文件存在且有效，直接分享
        if (localFile.exists() && localFile.length() > 0) {
            uiChangeObservable.fileEvent.postValue(localFile);
            return;
        }

        // The gallery is matched by file name only, the same name that getLocalVideoFile derives.
        Uri uri = VideoGalleryUtils.findInGallery(getActivity(), localFile.getName());
        if (uri != null) {
            uiChangeObservable.uriEvent.postValue(uri);
            return;
        }

        // 2. 下载文件
        String baseUrl = OkHttpHelper.getPrefix();
        // A null prefix means there is no device address, so not-connected is reported instead of
        // building a URL.
        if (baseUrl == null) {
            uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_device_not_connected));
            return;
        }

        // Encoding with '/' allowed escapes spaces and reserved characters but keeps the
        // separators: 'my dir/a b.mp4' becomes 'my%20dir/a%20b.mp4'.
        String downloadUrl = baseUrl + "/api/nas/download?path=" + Uri.encode(item.getVpath(), "/");

        // The download is saved to the same path the first check looks at, so a later share finds
        // the file locally.
        OkHttpHelper.downloadFile(downloadUrl, localFile.getAbsolutePath(), new OkHttpHelper.DownloadCallback() {
            @Override
            public void onSuccess(String savePath) {
                dismissProgress();

                File file = new File(savePath);
                if (file.exists()) {
                    // Only an existing file is shared; otherwise nothing is posted and the user
                    // sees no message.
                    uiChangeObservable.fileEvent.postValue(file);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgress();
                uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_share_failed, error));
            }

            @Override
            public void onCancel() {
                dismissProgress();
            }

            @Override
            public void onProgress(int progress) {
                // The integer progress is only logged; the dialog is driven by the byte count in
                // onProgressStr.
                Log.i("onProgress 2", progress + "");
            }

            @Override
            public void onProgressStr(long downloadedBytes) {
                // 根据总文件大小计算百分比
                int percent = item.getFileSize() > 0
                        ? (int) (downloadedBytes * 100.0 / item.getFileSize())
                        : 0;
                // With a fileSize of 200000000 and 50000000 bytes downloaded, percent is 25. A
                // size of 0 or less shows 0, which avoids dividing by zero.
                Log.i("progressStr shareVideo", downloadedBytes + "," + percent);

                showProgress(percent);
            }
        });
    }


    /**
     * 下载视频文件到私有目录，完成后保存到媒体库
     */
    public void downloadVideo(VideoTaskEntity.VideoTaskItem item) {
        // Unlike shareVideo, the connection check comes first and an existing local file is not
        // reused; only a gallery entry with the same name skips the download.
        String baseUrl = OkHttpHelper.getPrefix();
        if (baseUrl == null) {
            uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_device_not_connected));
            return;
        }

        // 1. 计算目标文件路径
        File localFile = getLocalVideoFile(item);
        String fileName = localFile.getName();

        // 2. 已在相册中存在，直接提示
        if (VideoGalleryUtils.existsInGallery(getActivity(), fileName)) {
            // The tip names where the existing copy is found.
            uiChangeObservable.messageEvent.postValue(savedTipOf(fileName));
            return;
        }

        // 3. 下载到应用私有目录
        String downloadUrl = baseUrl + "/api/nas/download?path=" + Uri.encode(item.getVpath(), "/");
        String savePath = localFile.getAbsolutePath();
        Log.i("savePath", savePath);
        OkHttpHelper.downloadFile(downloadUrl, savePath, new OkHttpHelper.DownloadCallback() {
            @Override
            public void onSuccess(String downloadedPath) {
                File file = new File(downloadedPath);
                // If the reported file is missing, nothing is saved and no message is posted,
                // though the dialog is still dismissed.
                if (file.exists()) {


                    // 4. 保存媒体库
                    VideoGalleryUtils.saveMediaToGallery(getActivity(), file, file.getName(), new VideoGalleryUtils.SaveCallback() {
                        @Override
                        public void onSuccess(Uri uri) {
                            Log.d("VideoSave", "保存媒体库成功: " + uri);

                            // 5. Android 10+: Gallery 已持有内容，释放临时文件
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                // Below Android 10 the private copy is kept, where shareVideo's
                                // local check can find it.
                                deleteTempFile(file);
                            }
                            uiChangeObservable.messageEvent.postValue(savedTipOf(file.getName()));


                        }

                        @Override
                        public void onFailed(String error) {
                            Log.e("VideoSave", "保存媒体库失败: " + error);
                            // The downloaded file stays in the private directory when the gallery
                            // save fails.
                            uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_download_failed, error));
                        }
                    });
                }
                // This runs right after the gallery save is started, whether or not the file
                // existed.
                dismissProgress();
            }

            @Override
            public void onFailure(String error) {
                // error is inserted into the failure text shown to the user.
                uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_download_failed, error));
                dismissProgress();
            }

            @Override
            public void onCancel() {
                dismissProgress();
            }

            @Override
            public void onProgress(int progress) {
                Log.i("onProgress", progress + "");
            }

            @Override
            public void onProgressStr(long progress) {
                // 根据总文件大小计算百分比
                int percent = item.getFileSize() > 0
                        ? (int) (progress * 100.0 / item.getFileSize())
                        : 0;
                Log.i("progressStr", progress + "," + percent);

                // Same percent calculation as in shareVideo: 0 when the size is unknown.
                showProgress(percent);
            }
        });
    }

    /**
     * 删除临时文件并记录结果
     */
    private void deleteTempFile(File file) {
        // Null or already deleted files are ignored, and a failed delete is only logged.
        if (file == null || !file.exists()) return;
        boolean deleted = file.delete();
        Log.d(TAG, "临时文件删除" + (deleted ? "成功" : "失败") + ": " + file.getAbsolutePath());
    }

    /**
     * 在UI线程显示下载进度 Dialog
     */
    private void showProgress(int percent) {
        // The integer percent is filled into the download-progress format resource. Each call
        // shows the dialog again with the new text.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            WaitDialog.show(String.format(
                    getApplication().getString(R.string.device_upgrade_download_progress),
                    percent
            ));
        });
    }

    /**
     * 关闭下载进度 Dialog
     */
    private void dismissProgress() {
        // Called from every download outcome (success, failure and cancel) so the progress dialog
        // never stays open.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            WaitDialog.dismiss();
        });
    }

    /**
     * 返回保存成功的提示文案
     */
    private String savedTipOf(String fileName) {
        // The wording depends on whether VideoGalleryUtils treats the name as gallery media, and
        // both versions insert the saveDirDisplay text.
        String display = VideoGalleryUtils.saveDirDisplay(fileName);
        if (VideoGalleryUtils.isGalleryMedia(fileName)) {
            return getActivity().getString(R.string.cut_video_saved_to_gallery, display);
        } else {
            return getActivity().getString(R.string.cut_video_saved_to_dir, display);
        }
    }



}
