/*
 * Lets the user pick videos and images from a remote file listing, copies each one into app
 * storage and shares the local copies to Douyin. showFileSelector gathers a selection and addFiles
 * inserts new rows before the trailing add-button row. checkAndDownloadFiles then decides which
 * rows still need fetching, and startDownload runs downloadFile for each on the scheduler.
 * Download callbacks move back to the activity's UI thread to update row progress and re-run
 * checkAllDownloaded, which sets downloadComplete and shareReady. The user's remove action and the
 * background callbacks share downloadCalls and each row's stopped flag, so a removed row ignores
 * late results; most paths read activity, so setActivity has to run first.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.oneClickPublish.vm;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.NasDiskFileItem;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultPageFilterOneClickDialog;
import com.zentato.pelbelia.utils.DouyinShareHelper;
import com.zentato.pelbelia.utils.FileTypeHelper;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import okhttp3.Call;

import java.util.Arrays;

/**
 * 一键发布视图模型
 */
public class OneClickPublishViewModel extends ToolbarViewModel {
    /**
     * Host activity, used for string resources, UI-thread posts, package lookups and dialogs;
     * while it is null, runOnUiThread and checkAllDownloadedOnMainThread drop their work.
     */
    private AppCompatActivity activity;
    /**
     * Three-thread pool that runs download jobs and the delayed force-removals; onDestroy shuts it
     * down.
     */
    private ScheduledExecutorService scheduler;
    /**
     * checkAndDownloadFiles sets this true while some row still lacks a local file or video
     * metadata, and both check methods set it false once every row is ready.
     */
    public ObservableBoolean downloadComplete = new ObservableBoolean(false);
    /**
     * Gates shareToDouyin, which returns at once while this is false.
     */
    public ObservableBoolean shareReady = new ObservableBoolean(false);
    /**
     * True when items holds only the add-button row, which the removal paths test as size 1.
     */
    public ObservableBoolean emptyList = new ObservableBoolean(true);
    // 移除文件时取消下载
    private Map<String, Call> downloadCalls = new ConcurrentHashMap<>();
    /**
     * Held around the insert in addFiles and the scan in checkAndDownloadFiles.
     */
    private ReentrantLock listLock = new ReentrantLock();

    /**
     * Row list bound to the UI; the add-button row is added in the constructor and stays last
     * because new file rows are inserted before it.
     */
    public ObservableList<MultiItemViewModel> items = new ObservableArrayList<>();
    /**
     * Picks the layout from the row's type string, "file" or "add", and binds the row under
     * binding variable 9; rows of any other type get no layout set here.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            String itemType = (String) item.getItemType();
            if ("file".equals(itemType)) {
                itemBinding.set(9, R.layout.item_selected_file);
            } else if ("add".equals(itemType)) {
                itemBinding.set(9, R.layout.item_add_button);
            }
        }
    });
    public BindingCommand selectFileCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            showFileSelector();
        }
    });

    /**
     * Adding the button row first means items is never empty, so a size of 1 means no files are
     * selected.
     */
    public OneClickPublishViewModel(Application application) {
        super(application);
        AddButtonItemViewModel addItem = new AddButtonItemViewModel(this);
        addItem.multiItemType("add");
        items.add(addItem);
        scheduler = Executors.newScheduledThreadPool(3);
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * 检查文件是否已存在
     */
    private boolean isFileAlreadyAdded(String filePath) {
        for (MultiItemViewModel item : items) {
            if (item instanceof SelectedFileItemViewModel) {
                SelectedFileItemViewModel fileItem = (SelectedFileItemViewModel) item;
                if (fileItem.fileItem.get() != null) {
                    String itemPath = fileItem.fileItem.get().getPath();
                    if (filePath.equals(itemPath)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 添加选中的文件
     */
    private void addFiles(List<SelectedFileItemViewModel> viewModels) {
        listLock.lock();
        try {
            int insertIndex = items.size() - 1; // 添加按钮前
            items.addAll(insertIndex, viewModels);
            emptyList.set(false);
        } finally {
            listLock.unlock();
        }
        List<DownloadTask> tasks = checkAndDownloadFiles();
        startDownload(tasks);
    }

    /**
     * 检查文件是否已在本地，收集需要下载的任务并更新状态
     */
    private List<DownloadTask> checkAndDownloadFiles() {
        listLock.lock();
        List<DownloadTask> tasks;
        try {
            List<SelectedFileItemViewModel> selectedItems = getSelectedFileItems();
            if (selectedItems.isEmpty()) {
                shareReady.set(false);
                downloadComplete.set(false);
                return new ArrayList<>();
            }
            tasks = new ArrayList<>();
            boolean allReady = true;
            for (SelectedFileItemViewModel itemVm : selectedItems) {
                NasDiskFileItem item = itemVm.fileItem.get();
                if (item == null) {
                    continue;
                }
                // Local copies are keyed by file name alone, so two remote files with the same
                // name in different folders share one local path.
                String localFilePath = getLocalFilePath(item.getName());
                File localFile = new File(localFilePath);
                String type = FileTypeHelper.getFileTypeByExtension(item.getPath());
                // A video whose copy exists but whose duration, width or height is still zero
                // keeps the screen not ready, though its row shows 100%.
                if (localFile.exists()) {
                    if ("video".equals(type)
                            && (item.getDuration() == 0L || item.getWidth() == 0 || item.getHeight() == 0)) {
                        allReady = false;
                    }
                    itemVm.updateDownloadStatus("100%", false);
                    continue;
                }
                // Rows already downloading only count as not ready; only idle rows are reset to 0%
                // and queued.
                if (!itemVm.downloading.get()) {
                    itemVm.updateDownloadStatus("0%", true);
                    tasks.add(new DownloadTask(item, itemVm.uuid));
                }
                allReady = false;
            }
            // Example: one image on disk and one video still missing gives allReady false, so
            // downloadComplete becomes true and shareReady false.
            if (allReady) {
                downloadComplete.set(false);
                shareReady.set(true);
            } else {
                downloadComplete.set(true);
                shareReady.set(false);
            }
        } finally {
            listLock.unlock();
        }
        return tasks;
    }

    /**
     * 启动下载任务
     */
    private void startDownload(List<DownloadTask> tasks) {
        // Each task becomes one job on the scheduler, which runs at most three of these jobs at a
        // time.
        for (DownloadTask task : tasks) {
            scheduler.execute(() -> downloadFile(task.item, task.itemId));
        }
    }

    /**
     * 下载文件
     */
    private void downloadFile(NasDiskFileItem fileItem, String itemId) {
        // The row is looked up again by uuid because it may have been removed between queueing and
        // running.
        SelectedFileItemViewModel itemVm = findItemViewModelByItemId(itemId);
        if (itemVm == null || itemVm.stopped) return; // 已移除，不再处理

        // Without a server prefix the job ends quietly, and the row keeps the 0% and downloading
        // state set by checkAndDownloadFiles.
        String downloadUrl = OkHttpHelper.getPrefix();
        if (downloadUrl == null) return;

        String filePath = fileItem.getPath();
        // The single-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+'.
        String encodedPath = URLEncoder.encode(filePath);
        String fullUrl = downloadUrl + "/api/nas/download?path=" + encodedPath;
        // This is the same path that checkAndDownloadFiles and checkAllDownloaded test, so a
        // finished download is seen as complete.
        String localFilePath = getLocalFilePath(fileItem.getName());

        // Each callback checks stopped twice: once before posting, and again on the UI thread,
        // because removeFile may set it in between.
        Call call = OkHttpHelper.downloadFile(fullUrl, localFilePath, new OkHttpHelper.DownloadCallback() {
            @Override
            public void onSuccess(String message) {
                // 下载任务已完成，立即从 map 中移除（如果还在）
                downloadCalls.remove(itemId);
                if (itemVm.stopped) return; // 已标记移除，忽略回调
                runOnUiThread(() -> {
                    if (itemVm.stopped) return;
                    itemVm.updateDownloadStatus("100%", false);
                    checkAllDownloadedOnMainThread();
                });
            }

            @Override
            public void onFailure(String error) {
                downloadCalls.remove(itemId);
                if (itemVm.stopped) return; // 已标记移除，忽略回调
                runOnUiThread(() -> {
                    if (itemVm.stopped) return;
                    // The failure text is stored as the row's progress text, and
                    // checkAllDownloaded compares against the same string to spot failed rows.
                    String failedMessage = activity.getString(R.string.one_click_publish_download_failed);
                    itemVm.updateDownloadStatus(failedMessage, false);
                    checkAllDownloadedOnMainThread();
                });
            }

            @Override
            public void onProgressStr(long bytesDownloaded) {
                if (itemVm.stopped) return;
                runOnUiThread(() -> {
                    if (itemVm.stopped) return;
                    long totalSize = itemVm.fileItem.get().getSize();
                    // Example: 512000 of 2048000 bytes gives 25. With a size of zero, the double
                    // division gives infinity or NaN, which the int cast turns into
                    // Integer.MAX_VALUE or 0.
                    int newProgress = (int) (bytesDownloaded * 100.0 / totalSize);
                    Log.i("updateProgressOnMainThread", String.valueOf(newProgress));
                    itemVm.updateProgressThrottled(newProgress);
                });
            }

            @Override
            public void onProgress(int progress) {
                if (itemVm.stopped) return;
                runOnUiThread(() -> {
                    if (itemVm.stopped) return;
                    Log.i("updateProgressOnMainThread", progress + "%");
                    itemVm.updateProgressThrottled(progress);
                });
            }

            @Override
            public void onCancel() {
                downloadCalls.remove(itemId);
                runOnUiThread(() -> {
                    // 下载被取消时，强制同步移除条目
                    int size = items.size();
                    // The search runs from the end and compares by identity, so only this exact
                    // row object is removed, and a second removal attempt finds nothing.
                    for (int i = size - 1; i >= 0; i--) {
                        MultiItemViewModel item = items.get(i);
                        if (item == itemVm) {
                            items.remove(i);
                            WaitDialog.dismiss();
                            checkAllDownloadedOnMainThread();
                            emptyList.set(items.size() == 1);
                            return;
                        }
                    }
                });
            }
        });
        // The call is stored so that removeFile and onDestroy can cancel it.
        downloadCalls.put(itemId, call);
    }

    /**
     * 根据 itemId 查找 ItemViewModel
     */
    private SelectedFileItemViewModel findItemViewModelByItemId(String itemId) {
        for (MultiItemViewModel item : items.toArray(new MultiItemViewModel[0])) {
            if (item instanceof SelectedFileItemViewModel) {
                SelectedFileItemViewModel fileItem = (SelectedFileItemViewModel) item;
                if (itemId.equals(fileItem.uuid)) {
                    return fileItem;
                }
            }
        }
        return null;
    }

    /**
     * 检查所有文件是否下载完成
     */
    private void checkAllDownloaded() {
        // 获取所有 SelectedFileItemViewModel
        List<SelectedFileItemViewModel> selectedItems = getSelectedFileItems();

        // With no rows, only shareReady is cleared; downloadComplete keeps its last value.
        if (selectedItems.size() == 0) {
            shareReady.set(false);
        } else {
            boolean allComplete = true;
            boolean hasFailed = false;
            // This must be the same resource string that downloadFile writes on failure, or failed
            // rows would block readiness.
            String failedText = activity.getString(R.string.one_click_publish_download_failed);

            for (SelectedFileItemViewModel itemVm : selectedItems) {
                String fileName = itemVm.fileItem.get().getName();
                String localFilePath = getLocalFilePath(fileName);
                File localFile = new File(localFilePath);

                String type = FileTypeHelper.getFileTypeByExtension(itemVm.fileItem.get().getPath());

                boolean isComplete = localFile.exists();
                if (!isComplete) {
                    String text = itemVm.progressText.get();
                    if (failedText.equals(text)) {
                        hasFailed = true;
                        continue;
                    } else {
                        allComplete = false;
                    }
                }
                // Failed rows never reach this test because of the continue above, so only rows
                // that exist or are pending are checked for video metadata.
                if ("video".equals(type) && (itemVm.fileItem.get().getDuration() == 0 || itemVm.fileItem.get().getWidth() == 0 || itemVm.fileItem.get().getHeight() == 0)) {
                    allComplete = false;
                }
            }

            if (allComplete) {
                downloadComplete.set(false);
                shareReady.set(true);
                if (hasFailed) {
                    ToastUtils.showShort(activity.getString(R.string.one_click_publish_download_failed_partial));
                }
            }
        }
    }

    /**
     * Returns the file rows in display order, without the add-button row.
     */
    private List<SelectedFileItemViewModel> getSelectedFileItems() {
        List<SelectedFileItemViewModel> result = new ArrayList<>();
        for (MultiItemViewModel item : items) {
            if (item instanceof SelectedFileItemViewModel) {
                result.add((SelectedFileItemViewModel) item);
            }
        }
        return result;
    }

    /**
     * Pairs the remote item with its row's uuid, so that the background job can find the row again
     * and skip it if the row has been removed.
     */
    private static class DownloadTask {
        NasDiskFileItem item;
        String itemId;

        DownloadTask(NasDiskFileItem item, String itemId) {
            this.item = item;
            this.itemId = itemId;
        }
    }


    /**
     * 获取本地文件路径
     */
    private String getLocalFilePath(String fileName) {
        File downloadDir = getApplication().getExternalFilesDir(null);
        if (downloadDir == null) {
            downloadDir = getApplication().getFilesDir();
        }
        File file = new File(downloadDir, fileName);
        return file.getAbsolutePath();
    }

    /**
     * Posts to the activity's UI thread, or drops the runnable when no activity is set.
     */
    private void runOnUiThread(Runnable r) {
        if (activity != null) {
            activity.runOnUiThread(r);
        }
    }

    /**
     * 切换主线程检查所有文件是否下载完成
     */
    private void checkAllDownloadedOnMainThread() {
        if (activity != null) {
            activity.runOnUiThread(() -> checkAllDownloaded());
        }
    }

    public void onShareClick(View view) {
        shareToDouyin();
    }

    /**
     * Flow: return if not ready, clear earlier highlights, keep only rows whose local copy exists,
     * validate them, then either show the invalid-files popup or share.
     */
    private void shareToDouyin() {
        if (!shareReady.get())
            return;

        List<SelectedFileItemViewModel> selectedItems = getSelectedFileItems();
        if (selectedItems.isEmpty()) {
            String message = activity.getString(R.string.one_click_publish_select_file_first);
            ToastUtils.showShort(message);
            return;
        }

        // 准备有效的文件路径列表（仅包含本地存在的文件）
        List<SelectedFileItemViewModel> validItems = new ArrayList<>();
        List<String> filePaths = new ArrayList<>();
        for (SelectedFileItemViewModel itemVm : selectedItems) {
            NasDiskFileItem item = itemVm.fileItem.get();
            // Clears highlights from an earlier failed validation before the rows are checked
            // again.
            itemVm.selected.set(false); // 重置选择状态
            if (item != null) {
                String fileName = item.getName();
                String localFilePath = getLocalFilePath(fileName);
                File localFile = new File(localFilePath);
                if (localFile.exists()) {
                    validItems.add(itemVm);
                    filePaths.add(localFilePath);
                }
            }
        }

        // This covers the case where every selected row's local copy has been deleted or never
        // arrived.
        if (filePaths.isEmpty()) {
            String noShareable = activity.getString(R.string.one_click_publish_no_shareable_files);
            ToastUtils.showShort(noShareable);
            return;
        }

        // Only rows with local copies are validated, and only those paths are passed on for
        // sharing.
        List<SelectedFileItemViewModel> invalidVideoItems = validateDouyinShareAndGetInvalid(validItems);

        if (!invalidVideoItems.isEmpty()) {
            // 高亮无效项（selected = true）
            for (SelectedFileItemViewModel invalidItem : invalidVideoItems) {
                invalidItem.selected.set(true);
            }
            // 显示弹窗，让用户选择是否移除
            showInvalidFilesPopup(invalidVideoItems);
            return;
        }

        // 所有文件均有效，直接分享
        performShareToDouyin(filePaths);
    }

    // 提取分享逻辑为独立方法
    private void performShareToDouyin(List<String> filePaths) {
        // Passes the local paths to the helper; the failure message is formatted with the helper's
        // error text.
        DouyinShareHelper.getInstance(activity).shareFilesToDouyin(
                activity,
                filePaths,
                new DouyinShareHelper.ShareCallback() {
                    @Override
                    public void onShareSuccess(Object o) {
                        String success = activity.getString(R.string.one_click_publish_share_success);
                        ToastUtils.showShort(success);
                    }

                    @Override
                    public void onShareFail(String error) {
                        String failed = activity.getString(R.string.one_click_publish_share_failed);
                        String message = String.format(failed, error);
                        ToastUtils.showShort(message);
                    }
                }
        );
    }

    /**
     * Videos must end in .mp4, have a duration of at most 3600 and stay below 4K; for example,
     * 3840x2160 is rejected because its shorter side reaches 2160. Images with an unknown size,
     * and all other types, pass.
     */
    private List<SelectedFileItemViewModel> validateDouyinShareAndGetInvalid(List<SelectedFileItemViewModel> items) {
        List<SelectedFileItemViewModel> invalidItems = new ArrayList<>();
        String versionName = getDouyinVersion();
        // The installed app's version string is packed into an integer, and the images'
        // aspect-ratio limit depends on it.
        int versionCode = parseVersionCode(versionName);

        for (SelectedFileItemViewModel itemVm : items) {
            NasDiskFileItem item = itemVm.fileItem.get();
            if (item == null) continue;

            String type = FileTypeHelper.getFileTypeByExtension(item.getPath());
            if ("video".equals(type)) {
                // 视频校验规则：仅 mp4、时长不超过 3600、分辨率低于 4K
                if (!item.getPath().toLowerCase().endsWith(".mp4")) {
                    invalidItems.add(itemVm);
                    continue;
                }
                if (item.getDuration() > 3600) {
                    invalidItems.add(itemVm);
                    continue;
                }
                int width = item.getWidth();
                int height = item.getHeight();
                int shorterSide = Math.min(width, height);
                int longerSide = Math.max(width, height);
                if (shorterSide >= 2160 || longerSide >= 4096) {
                    invalidItems.add(itemVm);
                    continue;
                }
            } else if ("image".equals(type)) {
                // 图片校验：根据版本号动态调整宽高比
                int width = item.getWidth();
                int height = item.getHeight();
                if (width <= 0 || height <= 0) {
                    continue;
                }
                // The ratio is the longer side over the shorter side; example: 1080x2400 gives
                // about 2.22, which passes at versionCode 1740 or above but fails under the 2.2
                // limit.
                float ratio = (float) Math.max(width, height) / Math.min(width, height);
                // 版本号 >= 1740：允许宽高比 1:3 ~ 3:1 （即 1/3 <= ratio <= 3）
                // 版本号 < 1740：允许宽高比 1:2.2 ~ 2.2:1 （即 0.4545 <= ratio <= 2.2）
                if (versionCode >= 1740) {
                    if (ratio < 1.0f / 3.0f || ratio > 3.0f) {
                        invalidItems.add(itemVm);
                    }
                } else {
                    if (ratio < 1.0f / 2.2f || ratio > 2.2f) {
                        invalidItems.add(itemVm);
                    }
                }
            }
        }
        return invalidItems;
    }

    /**
     * The message is formatted with the count of invalid rows. Confirming removes each invalid row
     * and then re-runs shareToDouyin on what remains, while cancelling leaves the rows
     * highlighted.
     */
    private void showInvalidFilesPopup(List<SelectedFileItemViewModel> invalidItems) {
        String message = String.format(activity.getString(R.string.one_click_publish_invalid_files_tip),
                invalidItems.size());
        String cancel = activity.getString(R.string.public_cancel);
        String ok = activity.getString(R.string.public_ok);
        String title = activity.getString(R.string.public_tips);
        CommonPopup commonPopup = new CommonPopup(getActivity(), new SureCancelCallBack() {
            @Override
            public void sure() {
                // 移除所有无效项（注意：removeFile 会处理下载取消等）
                for (SelectedFileItemViewModel item : invalidItems) {
                    // These rows had local copies, so their calls are normally already gone from
                    // downloadCalls and removeFile takes them out at once.
                    removeFile(item);
                }
                // 移除完成后，重新触发分享流程
                shareToDouyin();
            }

            @Override
            public void cancel() {
            }
        }, title, message, cancel, ok);
        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(commonPopup)
                .show();
    }

    /**
     * Tries the first package name, then the second, and returns "0" when neither is installed,
     * which parses to version 0.
     */
    private String getDouyinVersion() {
        String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
        String DOUYIN_HOTSOON = "com.ss.android.ugc.trill";
        String versionName = null;
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo info = pm.getPackageInfo(DOUYIN_PACKAGE, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                PackageManager pm = activity.getPackageManager();
                PackageInfo info = pm.getPackageInfo(DOUYIN_HOTSOON, 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException ex) {
                versionName = "0";
            }
        }
        return versionName;
    }

    /**
     * Splits on dots and hyphens, strips non-digits from at most the first three parts and packs
     * each part as two decimal places. Example: "17.4.0" gives 17, then 1704, then 170400. A part
     * with no digits throws on the empty string and stops parsing, so "17.beta" gives 17.
     */
    private int parseVersionCode(String version) {
        if (version == null || version.isEmpty()) return 0;
        String[] parts = version.split("[.\\-]");
        int code = 0;
        for (int i = 0; i < parts.length && i < 3; i++) {
            try {
                String numStr = parts[i].replaceAll("[^0-9]", "");
                int num = Integer.parseInt(numStr);
                code = code * 100 + num;
            } catch (NumberFormatException e) {
                break;
            }
        }
        return code;
    }

    /**
     * Counts the selected video and image rows, sums the video durations and collects the existing
     * paths, then passes these to the dialog along with the allowed types.
     */
    private void showFileSelector() {
        // 计算当前 items 中的视频和图片数量及视频总时长
        int selectedVideoImageCount = 0;
        long selectedVideoDuration = 0;
        Set<String> alreadySelectedVideoImagePaths = new HashSet<>(); // 已选中的视频/图片路径
        for (MultiItemViewModel itemVm : items) {
            if (itemVm instanceof SelectedFileItemViewModel) {
                SelectedFileItemViewModel fileVm = (SelectedFileItemViewModel) itemVm;
                NasDiskFileItem fileItem = fileVm.fileItem.get();
                if (fileItem != null) {
                    String type = FileTypeHelper.getFileTypeByExtension(fileItem.getPath());
                    if ("video".equals(type) || "image".equals(type)) {
                        selectedVideoImageCount++;
                        alreadySelectedVideoImagePaths.add(fileItem.getPath());
                    }
                    if ("video".equals(type)) {
                        selectedVideoDuration += fileItem.getDuration();
                    }
                }
            }
        }

        // 打开文件选择弹窗，传入已选中统计
        SelectMultPageFilterOneClickDialog.show(
                activity,
                Arrays.asList("video", "image"),
                true,
                selectedVideoImageCount,
                selectedVideoDuration,
                alreadySelectedVideoImagePaths,
                result -> {
                    // A cancelled or empty result changes nothing.
                    if (result.isCancel() || result.getList() == null || result.getList().isEmpty()) {
                        return;
                    }
                    List<SelectedFileItemViewModel> addedItems = new ArrayList<>();
                    for (NasDiskFileItem fileItem : result.getList()) {
                        // Folders, types other than video and image, and paths already in the list
                        // are dropped, so re-picking a file adds no second row.
                        if (!fileItem.isFolder()) {
                            String type = FileTypeHelper.getFileTypeByExtension(fileItem.getPath());
                            if ("video".equals(type) || "image".equals(type)) {
                                if (!isFileAlreadyAdded(fileItem.getPath())) {
                                    SelectedFileItemViewModel fileVm = new SelectedFileItemViewModel(this, fileItem);
                                    fileVm.multiItemType("file");
                                    addedItems.add(fileVm);
                                }
                            }
                        }
                    }
                    if (!addedItems.isEmpty()) {
                        addFiles(addedItems);
                    }
                }
        );
    }

    /**
     * Reads strings through getActivity, so setActivity has to run first.
     */
    public void initToolbar() {
        setTitleText(getActivity().getString(R.string.home_douyin_publish));
        setRightIconVisible(View.GONE);
    }

    @Override
    public void onDestroy() {
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdownNow();
        }
        // 取消所有下载任务，静默处理
        for (Call call : downloadCalls.values()) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
        downloadCalls.clear();
    }

    /**
     * Must be set before initToolbar, file selection, sharing or any download callback needs the
     * activity.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * stopped is set first so that in-flight callbacks ignore the row. If a live call existed, the
     * row's removal is left to onCancel or the 500 ms timer, whichever runs first; otherwise the
     * row is removed at once. In both cases the local copy is deleted right away.
     */
    public void removeFile(SelectedFileItemViewModel viewModel) {
        WaitDialog.show("");
        // 标记为已移除，后台回调检查此标志并忽略
        viewModel.stopped = true;

        Call call = downloadCalls.remove(viewModel.uuid);
        if (call != null && !call.isCanceled()) {
            call.cancel();
            // 取消后，设置定时器确保最终从 UI 移除
            scheduleForceRemove(viewModel);
        } else {
            // 不在下载状态，直接移除
            int size = items.size();
            for (int i = size - 1; i >= 0; i--) {
                MultiItemViewModel item = items.get(i);
                if (item == viewModel) {
                    items.remove(i);
                    WaitDialog.dismiss();
                    checkAllDownloadedOnMainThread();
                    emptyList.set(items.size() == 1);
                    break;
                }
            }
        }
        viewModel.deleteLocalFile(); // 删除本地文件
    }

    /**
     * 下载任务取消后，定时强制从 UI 移除条目（兜底）
     */
    private void scheduleForceRemove(SelectedFileItemViewModel viewModel) {
        scheduler.schedule(() -> {
            if (!viewModel.stopped) return; // 理论上 stopped 总是为 true，但安全起见
            runOnUiThread(() -> {
                int size = items.size();
                for (int i = size - 1; i >= 0; i--) {
                    MultiItemViewModel item = items.get(i);
                    if (item == viewModel) {
                        items.remove(i);
                        WaitDialog.dismiss();
                        checkAllDownloadedOnMainThread();
                        emptyList.set(items.size() == 1);
                        break;
                    }
                }
            });
        }, 500, TimeUnit.MILLISECONDS); // 延迟500ms
    }
}
