/*
 * Keeps an ordered media selection of up to five items, mixing phone media and Pelbelia files, and
 * turns it into a list of device paths. Each toggle or removal updates selectedMedia and then
 * calls refresh(), which rebuilds the bound rows, count and tip and bumps a change counter.
 * confirm() sends Pelbelia files straight to the result. Phone files are first checked against the
 * device and uploaded if absent, while a wait dialog shows byte-based progress. A finished counter
 * shared by the asynchronous callbacks decides when the run ends, and then either a failure toast
 * is shown or resultEvent is posted. setActivity must be called before confirm, because the dialog
 * and the UI-thread posts need it.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.FileExists;
import com.zentato.pelbelia.entity.MediaBean;
import com.zentato.pelbelia.entity.MediaItem;
import com.zentato.pelbelia.entity.NasDiskFileItem;
import com.zentato.pelbelia.entity.SelectedMediaWrapper;
import com.zentato.pelbelia.utils.FileTypeHelper;
import com.zentato.pelbelia.utils.FileUtils;
import com.zentato.pelbelia.utils.HttpUtils;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;
import com.zentato.pelbelia.utils.UploadProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 共享 ViewModel：管理已选素材列表。
 * 通过 UIChangeObservable.resultEvent 通知选择结果。
 */
public class AlbumSharedViewModel extends BaseViewModel {
    /**
     * confirm() checks against both bounds, and the adding branches of togglePhone and
     * togglePelbelia also refuse to go past the upper one.
     */
    private final int minSelectCount = 1;
    private final int maxSelectCount = 5;

    /**
     * uploadPhoneItems uses this for the wait dialog, and progress and failure messages use it to
     * reach the UI thread; confirm() returns silently while it is null.
     */
    private AppCompatActivity activity;
    /**
     * refresh() rebuilds this list, one AlbumSelectedItemViewModel per selectedMedia entry, in the
     * same order.
     */
    public ObservableList<AlbumSelectedItemViewModel> items = new ObservableArrayList<>();
    // 9：BR 中绑定变量的 id
    public ItemBinding<AlbumSelectedItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_album_selected);

    /**
     * These are the bound summary of the selection; tipVisibility is GONE only while nothing is
     * selected.
     */
    public ObservableInt selectedCount = new ObservableInt(0);
    public ObservableField<String> tipText = new ObservableField<>("");
    public ObservableInt tipVisibility = new ObservableInt(View.GONE);

    /**
     * This list holds the current selection in the order items were picked. The items list is
     * rebuilt from it on every refresh(). Source 0 is keyed by the phone media id as a string;
     * source 1 is keyed by the Pelbelia path.
     */
    private final List<SelectedMediaWrapper> selectedMedia = new ArrayList<>();

    /** Set when any phone item fails its check or upload in the current confirm run. */
    private volatile boolean uploadFailed;

    public UIChangeObservable uiChangeObservable = new UIChangeObservable();

    /**
     * resultEvent carries each confirmed list to one delivery. countEvent is a change counter
     * raised by every refresh(), not the selection size.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<List<MediaItem>> resultEvent = new SingleLiveEvent<>();
        public MutableLiveData<Integer> countEvent = new MutableLiveData<>(0);
    }

    public BindingCommand confirmCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            confirm();
        }
    });

    public AlbumSharedViewModel(Application application) {
        super(application);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * This reads selectedMedia directly, so it agrees with selectedCount after each refresh().
     */
    public int getSelectedCount() {
        return selectedMedia.size();
    }

    /**
     * Entries match only when both source and key are equal. This keeps a phone id and a Pelbelia
     * path with the same text from being treated as the same entry.
     */
    private int indexOf(int source, String key) {
        for (int i = 0; i < selectedMedia.size(); i++) {
            SelectedMediaWrapper w = selectedMedia.get(i);
            if (w.getSource() == source && TextUtils.equals(w.getKey(), key)) return i;
        }
        return -1;
    }

    /**
     * Phone ids are compared as decimal strings, the same form togglePhone stores.
     */
    public boolean isPhoneSelected(long id) {
        return indexOf(0, String.valueOf(id)) >= 0;
    }

    public boolean isPelbeliaSelected(String path) {
        return indexOf(1, path) >= 0;
    }

    /**
     * Returns true whenever the selection changed, either by removing an existing entry or by
     * adding a new one. Returns false only when adding would go past maxSelectCount; then a toast
     * is shown and nothing changes.
     */
    public boolean togglePhone(MediaBean bean) {
        int idx = indexOf(0, String.valueOf(bean.getId()));
        if (idx >= 0) {
            selectedMedia.remove(idx);
            refresh();
            return true;
        }
        if (selectedMedia.size() >= maxSelectCount) {
            ToastUtils.showShort(getApplication().getString(R.string.toast_max_select_count, maxSelectCount));
            return false;
        }
        // When there is no thumbnail, the full media path is used instead.
        String thumb = bean.getThumbnailPath() != null ? bean.getThumbnailPath() : bean.getPath();
        selectedMedia.add(SelectedMediaWrapper.fromPhone(bean, thumb));
        refresh();
        return true;
    }

    /**
     * Works the same way as togglePhone, but entries are keyed by the Pelbelia path.
     */
    public boolean togglePelbelia(NasDiskFileItem item) {
        int idx = indexOf(1, item.getPath());
        if (idx >= 0) {
            selectedMedia.remove(idx);
            refresh();
            return true;
        }
        if (selectedMedia.size() >= maxSelectCount) {
            ToastUtils.showShort(getApplication().getString(R.string.toast_max_select_count, maxSelectCount));
            return false;
        }
        String fileType = FileTypeHelper.getFileTypeByExtension(item.getPath());
        // 2：视频，1：图片
        int mediaType = "video".equals(fileType) ? 2 : 1;
        String coverUrl = buildPelbeliaCover(item);
        selectedMedia.add(SelectedMediaWrapper.fromPelbelia(item, mediaType, coverUrl));
        refresh();
        return true;
    }

    /**
     * Returns null when there is no device prefix or the item has no vpath. Otherwise it returns
     * the cover endpoint with the vpath appended as is.
     */
    private String buildPelbeliaCover(NasDiskFileItem item) {
        String prefix = OkHttpHelper.getPrefix();
        if (prefix == null || TextUtils.isEmpty(item.getVpath())) return null;
        return prefix + "/api/codec/cover?path=" + item.getVpath();
    }

    /**
     * The entry is found by source and key rather than by reference, so any wrapper with the same
     * pair removes the stored one. If there is no match, nothing changes and refresh() is skipped.
     */
    public void removeSelected(SelectedMediaWrapper wrapper) {
        int idx = indexOf(wrapper.getSource(), wrapper.getKey());
        if (idx >= 0) {
            selectedMedia.remove(idx);
            refresh();
        }
    }

    /**
     * Only phone items (source 0) need uploading; Pelbelia items already have a device path. If
     * activity is null, no result is delivered and no message is shown.
     */
    public void confirm() {
        int count = selectedMedia.size();
        if (count < minSelectCount) {
            ToastUtils.showShort(getApplication().getString(R.string.toast_min_select_count, minSelectCount));
            return;
        }
        if (count > maxSelectCount) {
            ToastUtils.showShort(getApplication().getString(R.string.toast_max_select_count, maxSelectCount));
            return;
        }

        if (activity == null) return;

        // Phone entries are collected in selection order. Pelbelia entries stay in selectedMedia
        // and are picked up later by deliverResult.
        List<SelectedMediaWrapper> phoneItems = new ArrayList<>();
        for (SelectedMediaWrapper w : selectedMedia) {
            if (w.getSource() == SelectedMediaWrapper.SOURCE_PHONE) {
                phoneItems.add(w);
            }
        }

        // With only Pelbelia items nothing needs uploading, so the result is delivered at once
        // without a dialog.
        if (phoneItems.isEmpty()) {
            deliverResult();
            return;
        }

        uploadPhoneItems(phoneItems);
    }

    /**
     * 直接在 ViewModel 中上传手机端素材：先检查设备上是否已存在，不存在再上传。
     */
    private static final String TAG = "AlbumSharedViewModel";
    /** 视频云端存储根路径 */
    private static final String REMOTE_VIDEO_ROOT = "/media/storage/Pelbelia/Video/";
    /** 图片云端存储根路径 */
    private static final String REMOTE_IMG_ROOT = "/media/storage/Pelbelia/Album/";

    /**
     * Each entry ends in one increment of finishedCount, whether it is skipped, found on the
     * device, uploaded or failed. The increment that reaches total calls onUploadFinished. Skipped
     * entries are counted synchronously in the loop, so if every entry is skipped, the run ends
     * before this method returns.
     */
    private void uploadPhoneItems(List<SelectedMediaWrapper> phoneItems) {
        // ① 取设备连接前缀
        String prefix = OkHttpHelper.getPrefix();
        // Without a prefix no request URL can be built, so the method returns before showing the
        // dialog.
        if (prefix == null) {
            ToastUtils.showShort(getApplication().getString(R.string.cut_video_device_not_connected));
            return;
        }

        // ② 显示 loading
        WaitDialog.show(activity, getApplication().getString(R.string.toast_please_waiting))
                .setCancelable(false);

        // This is reset for each run, so a failure from an earlier confirm does not block this
        // one.
        uploadFailed = false;
        // The same token is passed to every upload request in this run.
        final String sessionId = OkHttpHelper.getToken();
        // total includes entries that later turn out to be unreadable, because those still add to
        // finishedCount.
        final int total = phoneItems.size();
        Context appCtx = getApplication().getApplicationContext();

        // ③ 统计待上传的总字节数
        final AtomicLong totalUploadBytes = new AtomicLong(0);
        final AtomicLong uploadedBytes = new AtomicLong(0);
        final AtomicInteger finishedCount = new AtomicInteger(0);
        // For each local path, this holds the bytes already added to uploadedBytes, so that
        // cumulative progress reports can be turned into increments.
        final ConcurrentHashMap<String, Long> lastTransferred = new ConcurrentHashMap<>();

        // The first pass sums the sizes of files that resolve to an existing local path; the
        // second loop skips the same entries.
        for (SelectedMediaWrapper wrapper : phoneItems) {
            if (wrapper == null || wrapper.getMediaBean() == null) continue;
            MediaBean mb = wrapper.getMediaBean();
            String path = FileUtils.getPath(appCtx, mb.getContentUri());
            if (path == null) continue;
            File f = new File(path);
            if (!f.exists()) continue;
            totalUploadBytes.addAndGet(f.length());
            lastTransferred.put(path, 0L);
        }
        Log.d(TAG, "upload total bytes = " + totalUploadBytes.get());

        // ④ 逐个上传
        for (SelectedMediaWrapper wrapper : phoneItems) {
            // An entry that cannot be resolved counts as finished but does not set uploadFailed.
            // deliverResult later leaves out phone items whose filepath is empty.
            if (wrapper == null || wrapper.getMediaBean() == null) {
                if (finishedCount.incrementAndGet() >= total) {
                    onUploadFinished();
                }
                continue;
            }
            MediaBean mb = wrapper.getMediaBean();

            String path = FileUtils.getPath(appCtx, mb.getContentUri());
            if (path == null) {
                if (finishedCount.incrementAndGet() >= total) {
                    onUploadFinished();
                }
                continue;
            }

            File file = new File(path);
            if (!file.exists()) {
                if (finishedCount.incrementAndGet() >= total) {
                    onUploadFinished();
                }
                continue;
            }

            final String fileName = file.getName();
            final String fileType = FileTypeHelper.getFileTypeByExtension(fileName);
            String checkApiUrl;
            String uploadApiUrl;
            String remoteDir;

            // Only the extension picks the endpoints and the remote root; every non-video file
            // goes to the image endpoints.
            if ("video".equals(fileType)) {
                checkApiUrl = prefix + "/api/mobile/videoIsExists";
                uploadApiUrl = prefix + "/api/mobile/uploadVideo";
                remoteDir = REMOTE_VIDEO_ROOT;
            } else {
                checkApiUrl = prefix + "/api/mobile/imgIsExists";
                uploadApiUrl = prefix + "/api/mobile/uploadImg";
                remoteDir = REMOTE_IMG_ROOT;
            }
            // The remote path depends only on the root and the file name. It is stored the same
            // way whether the file was found on the device or uploaded.
            final String remotePath = remoteDir + fileName;

            HashMap<String, Object> checkParams = new HashMap<>();
            checkParams.put("name", fileName);

            // The check sends only the file name, and the upload runs only if the device reports
            // no match.
            HttpUtils.getInstance().doPostJsonAsync(checkApiUrl, checkParams, new IResponse<FileExists>() {
                @Override
                public void onSuccess(FileExists fileExists) {
                    // A file that is already on the device counts its full local length as
                    // uploaded, so the percentage can still reach 100.
                    if (fileExists != null && fileExists.isExists()) {
                        mb.setFilepath(remotePath);
                        long skipped = file.length();
                        uploadedBytes.addAndGet(skipped);
                        updateUploadProgress(uploadedBytes.get(), totalUploadBytes.get());
                        if (finishedCount.incrementAndGet() >= total) {
                            onUploadFinished();
                        }
                        return;
                    }

                    HttpUtils.getInstance().uploadFileAsync(uploadApiUrl, file, remotePath, sessionId,
                            new UploadProgressListener() {
                                @Override
                                public void onProgress(int progress, long written, long totalBytes) {
                                    // written is cumulative, so only the growth since the last
                                    // report is added. For example, reports of 40 and then 100
                                    // bytes on a 120-byte file add 40 and then 60.
                                    long delta = written - lastTransferred.getOrDefault(path, 0L);
                                    if (delta > 0) {
                                        lastTransferred.put(path, written);
                                        long done = uploadedBytes.addAndGet(delta);
                                        updateUploadProgress(done, totalUploadBytes.get());
                                    }
                                }
                            },
                            new IResponse<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    mb.setFilepath(remotePath);
                                    long fileLen = file.length();
                                    // This tops up to the full file length when the last progress
                                    // report fell short of it; in the example above it adds the
                                    // remaining 20.
                                    long delta = fileLen - lastTransferred.getOrDefault(path, 0L);
                                    if (delta > 0) {
                                        uploadedBytes.addAndGet(delta);
                                        lastTransferred.put(path, fileLen);
                                    }
                                    updateUploadProgress(uploadedBytes.get(), totalUploadBytes.get());
                                    if (finishedCount.incrementAndGet() >= total) {
                                        onUploadFinished();
                                    }
                                }

                                @Override
                                public void onFailure(ApiResponse apiResponse) {
                                    // The item still counts as finished so the run can end, and
                                    // the flag makes onUploadFinished show the failure toast
                                    // instead of delivering.
                                    uploadFailed = true;
                                    if (finishedCount.incrementAndGet() >= total) {
                                        onUploadFinished();
                                    }
                                }
                            });
                }

                @Override
                public void onFailure(ApiResponse apiResponse) {
                    Log.e(TAG, "check file exists failed");
                    // A failed check is handled like a failed upload: the flag is set and the item
                    // counts as finished.
                    uploadFailed = true;
                    if (finishedCount.incrementAndGet() >= total) {
                        onUploadFinished();
                    }
                }
            });
        }
    }

    /**
     * Turns byte counts into a percentage clamped to 0–100 and shows it in the wait dialog; with a
     * zero total nothing is shown. Example: 30 MB of 120 MB gives 30·100/120 = 25%.
     */
    private void updateUploadProgress(long uploadedBytes, long totalBytes) {
        if (totalBytes <= 0L) return;
        int progress = (int) (uploadedBytes * 100 / totalBytes);
        if (progress > 100) progress = 100;
        if (progress < 0) progress = 0;
        Log.d(TAG, "上传进度: " + progress + "% " + uploadedBytes + "/" + totalBytes);
        final int p = progress;
        // Network callbacks may run off the main thread, so the dialog update is posted through
        // activity.
        activity.runOnUiThread(() ->
                WaitDialog.show(String.format(
                        getApplication().getString(R.string.device_upgrade_upload_progress), p)));
    }

    /**
     * The dialog is dismissed in both outcomes. On failure no result is posted and selectedMedia
     * is left as it was, so confirm can be run again.
     */
    private void onUploadFinished() {
        WaitDialog.dismiss();
        if (uploadFailed) {
            AppCompatActivity act = activity;
            if (act != null) {
                act.runOnUiThread(() -> ToastUtils.showShort("Upload failed, please try again"));
            }
            return;
        }
        deliverResult();
    }

    /**
     * Phone items use the remote filepath set during upload; Pelbelia items use their NAS path.
     * Items with an empty path are left out. postValue lets this run from a network callback
     * thread.
     */
    private void deliverResult() {
        List<MediaItem> result = new ArrayList<>();
        // The result follows the selection order.
        for (SelectedMediaWrapper w : selectedMedia) {
            String filepath = w.getSource() == SelectedMediaWrapper.SOURCE_PHONE
                    ? w.getMediaBean().getFilepath()
                    : w.getNasItem().getPath();
            if (TextUtils.isEmpty(filepath)) continue;
            result.add(new MediaItem(w.getType(), filepath));
        }
        uiChangeObservable.resultEvent.postValue(result);
    }

    /**
     * Every row view model is recreated rather than patched, so the rows always match
     * selectedMedia.
     */
    private void refresh() {
        items.clear();
        for (SelectedMediaWrapper wrapper : selectedMedia) {
            AlbumSelectedItemViewModel vm = new AlbumSelectedItemViewModel(this, wrapper);
            items.add(vm);
        }
        int count = selectedMedia.size();
        selectedCount.set(count);
        // The tip string is formatted with the current count.
        tipText.set(getApplication().getString(R.string.select_4_10_photos, count));
        tipVisibility.set(selectedMedia.isEmpty() ? View.GONE : View.VISIBLE);
        // 递增计数，通知 View 层刷新
        Integer current = uiChangeObservable.countEvent.getValue();
        // Because the current value is read and value+1 is posted, observers see a change even
        // when the size stays the same, for example after removing one item and adding another.
        uiChangeObservable.countEvent.postValue((current != null ? current : 0) + 1);
    }
}
