/*
 * Backs the meeting task list screen, talking to a device server whose base address comes from
 * OkHttpHelper.getPrefix(). It loads the task list into row view models and handles delete,
 * download, share and open actions for one task. Each network action first checks that prefix and
 * stops with a toast when none is set. Downloads go to the per-task file from getLocalFile, and
 * shareItem reuses that file when it is non-empty, so sharing after a download skips the network.
 * One-shot events in uiChange carry toasts, a file to share and a task to open to the observing
 * view. setActivity must be called before initToolbar, showDeleteDialog or loadList, since they
 * read strings or build popups through getActivity().
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.MeetingTaskEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;
import com.zentato.pelbelia.utils.HttpUtils;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MeetingViewModel extends ToolbarViewModel {

    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Set true when there is no server prefix, when the list request fails, or when it returns
     * nothing; set false once a non-empty list arrives.
     */
    public ObservableBoolean empty = new ObservableBoolean(false);
    /**
     * Rows in reversed server order; loadList updates them in place or rebuilds them, and a
     * successful delete removes one.
     */
    public ObservableList<MeetingItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<MeetingItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_meeting_task);

    /**
     * Each SingleLiveEvent hands a value to the view once, so a toast or share is not replayed
     * after a configuration change.
     */
    public UIChangeObservable uiChange = new UIChangeObservable();
    /**
     * Bound to the main looper; the download callbacks post their results through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static class UIChangeObservable {
        public SingleLiveEvent<String> toast = new SingleLiveEvent<>();
        public SingleLiveEvent<File> shareFile = new SingleLiveEvent<>();
        public SingleLiveEvent<MeetingTaskEntity> itemEvent = new SingleLiveEvent<>();
    }

    /**
     * Null until setActivity is called; methods that call getActivity() throw a
     * NullPointerException before then.
     */
    private AppCompatActivity activity;


    public MeetingViewModel(Application application) {
        super(application);
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void initToolbar() {
        //初始化标题
        setTitleText(getActivity().getString(R.string.meeting_title));
        //初始化右侧按钮图标
        setRightIconVisible(View.GONE);
    }


    public BindingCommand backCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });


    /**
     * Asks for confirmation; on confirm it sends a DELETE to /api/huiyi/delete/{id} behind a wait
     * dialog, and on success drops that task's row. Cancel does nothing.
     */
    void showDeleteDialog(MeetingTaskEntity entity){
        CommonPopup commonPopup = new CommonPopup(getActivity(), new SureCancelCallBack() {
            @Override
            public void sure() {
                // The wait dialog opens before the prefix check, so the null-prefix branch and
                // both callbacks each dismiss it.
                WaitDialog.show("");
                String reportUrl = OkHttpHelper.getPrefix();
                if (reportUrl == null) {
                    WaitDialog.dismiss();
                    uiChange.toast.postValue(getApplication().getString(R.string.meeting_no_device));
                    return;
                }
                String deleteUrl = reportUrl + "/api/huiyi/delete/" + entity.getId();
                HttpUtils.getInstance().doDeleteAsync(deleteUrl,new IResponse<Object>(){

                    @Override
                    public void onFailure(ApiResponse<Object> apiResponse) {
                        // The failure message goes straight to ToastUtils rather than through
                        // uiChange.
                        ToastUtils.showShort(apiResponse.getMessage());
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        WaitDialog.dismiss();

                        // Rows are searched by task id rather than by position, because loadList
                        // may have rebuilt the list while the dialog was open; the loop stops at
                        // the first match.
                        for (int i = 0; i < items.size(); i++) {
                            MeetingItemViewModel vm = items.get(i);
                            MeetingTaskEntity e = vm.entity.get();
                            // Rows whose entity observable holds null are skipped.
                            if (e != null && e.getId() == entity.getId()) {
                                items.remove(i);
                                break;
                            }
                        }
                    }
                });
            }
            @Override
            public void cancel() {
            }
        }, getActivity().getString(  R.string.public_tips),
                getActivity().getString( R.string.public_delete_ok),
                getActivity().getString(R.string.public_cancel),
                getActivity().getString(R.string.public_ok));

        // Touching outside does not close the popup, so the user has to press one of its buttons.
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(commonPopup)
                .show();
    }

    /**
     * Fetches the task's Word file into the getLocalFile path, posting a "downloading" toast first
     * and then a done or failed toast; progress and cancel callbacks are ignored.
     */
    void download(MeetingTaskEntity entity) {
        String reportUrl = OkHttpHelper.getPrefix();
        if (reportUrl == null) {
            uiChange.toast.postValue(getApplication().getString(R.string.meeting_no_device));
            return;
        }
        uiChange.toast.postValue(getApplication().getString(R.string.meeting_downloading));
        String downloadUrl = reportUrl + "/api/huiyi/wordFile/" + entity.getId();
        // This is the same path shareItem checks, so a completed download lets a later share skip
        // the request.
        String savePath = getLocalFile(entity).getAbsolutePath();
        OkHttpHelper.downloadFile(downloadUrl, savePath, new OkHttpHelper.DownloadCallback() {
            @Override
            public void onSuccess(String savedPath) {
                File file = new File(savedPath);
                // The done toast appears only if a file really exists at the saved path; otherwise
                // nothing is shown.
                if (file.exists()) {
                    handler.post(() -> uiChange.toast.postValue(getApplication().getString(R.string.meeting_download_done)));
                }
            }

            @Override
            public void onFailure(String error) {
                // The error text is appended after a colon, e.g. failed text + ": " + "timeout".
                handler.post(() -> uiChange.toast.postValue(getApplication().getString(R.string.meeting_download_failed) + ": " + error));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onProgressStr(long total) {
            }
        });
    }

    /**
     * Requests /api/huiyi/getAllTaskInfo and mirrors the reply into items, reusing the existing
     * rows when the count is unchanged.
     */
    public void loadList() {
        String reportUrl = OkHttpHelper.getPrefix();
         if (reportUrl == null) {
            empty.set(true);
             uiChange.toast.postValue(getActivity().getString(R.string.toast_task_exec_failed_tip1));
            return;
        }
        String getAllTaskInfo = reportUrl + "/api/huiyi/getAllTaskInfo";
        OkHttpHelper.getInstance().doGetAsync(getAllTaskInfo,new IResponse<List<MeetingTaskEntity>>() {
            @Override
            public void onSuccess(List<MeetingTaskEntity> data) {
                // A null or empty reply clears the rows already shown and sets the empty flag.
                if (data == null || data.isEmpty()) {
                    items.clear();
                    empty.set(true);
                    return;
                }

                empty.set(false);
                // The received list is reversed in place, so a reply [A, B, C] becomes rows C, B,
                // A.
                Collections.reverse(data);

                // With an equal count, each row is refreshed with the entity at the same index,
                // matched by position only and not by id; e.g. three rows and three new tasks give
                // three updateUI calls and no new view models.
                if (items.size() == data.size()) {
                    for (int i = 0; i < data.size(); i++) {
                        items.get(i).updateUI(data.get(i));
                    }
                } else {
                    // A different count discards all rows and builds new ones, each holding this
                    // view model as its parent.
                    items.clear();
                    for (MeetingTaskEntity entity : data) {
                        items.add(new MeetingItemViewModel(MeetingViewModel.this, entity));
                    }
                }
            }

            @Override
            public void onFailure(ApiResponse<List<MeetingTaskEntity>> errorResponse) {
                // Rows already shown stay in items even though empty becomes true.
                loading.set(false);
                empty.set(true);
                // A fixed fallback message is used when no error response is supplied.
                uiChange.toast.postValue(errorResponse != null ? errorResponse.getMessage() : "加载失败");
            }
        });
    }

    /**
     * Per-task cache file in app-specific storage, falling back to internal storage when external
     * storage is unavailable. The name is the display name plus ".docx", in a folder named after
     * the task id, so two tasks with the same display name keep their own files.
     */
    private File getLocalFile(MeetingTaskEntity entity) {
        File dir = getApplication().getExternalFilesDir(null);
        if (dir == null) {
            dir = getApplication().getFilesDir();
        }
        // For example, id 42 with display name "Weekly" gives <dir>/42/Weekly.docx.
        return new File(dir, entity.getId() + "/" + entity.getDisplayName() + ".docx");
    }

    /**
     * Shares the cached file at once when it is usable; otherwise downloads it to the cache path
     * the same way download does and then shares it.
     */
    void shareItem(MeetingTaskEntity entity) {
        File localFile = getLocalFile(entity);
        // A zero-length file counts as missing and is downloaded again.
        if (localFile.exists() && localFile.length() > 0) {
            handler.post(() -> uiChange.shareFile.postValue(localFile));
            return;
        }
        String reportUrl = OkHttpHelper.getPrefix();
        if (reportUrl == null) {
            uiChange.toast.postValue(getApplication().getString(R.string.meeting_no_device));
            return;
        }
        uiChange.toast.postValue(getApplication().getString(R.string.meeting_downloading));
        String downloadUrl = reportUrl + "/api/huiyi/wordFile/" + entity.getId();
        String savePath = getLocalFile(entity).getAbsolutePath();
        OkHttpHelper.downloadFile(downloadUrl, savePath, new OkHttpHelper.DownloadCallback() {
            @Override
            public void onSuccess(String savedPath) {
                File file = new File(savedPath);
                if (file.exists()) {
                    // The share fires only when the downloaded file exists; otherwise the call
                    // ends silently.
                    handler.post(() -> uiChange.shareFile.postValue(file));
                }
            }

            @Override
            public void onFailure(String error) {
                handler.post(() -> uiChange.toast.postValue(getApplication().getString(R.string.meeting_download_failed) + ": " + error));
            }

            @Override
            public void onCancel() { }

            @Override
            public void onProgress(int percent) { }

            @Override
            public void onProgressStr(long total) { }
        });
    }


    /**
     * Writes the bytes as <displayName>.docx into the public Downloads folder and returns a File,
     * or null on failure after posting a toast. On Android Q and later it uses a MediaStore entry
     * and returns a private copy; on older versions it writes the file directly and returns it.
     */
    private File saveFile(MeetingTaskEntity entity, byte[] bytes) {
        String fileName = entity.getDisplayName() + ".docx";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            values.put(MediaStore.Downloads.MIME_TYPE, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            // IS_PENDING = 1 hides the entry from other apps until the write finishes and the flag
            // is cleared below.
            values.put(MediaStore.Downloads.IS_PENDING, 1);
            ContentResolver resolver = getApplication().getContentResolver();
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            // A null Uri means MediaStore refused the insert, so nothing is written.
            if (uri == null) {
                handler.post(() -> uiChange.toast.postValue(getApplication().getString(R.string.meeting_save_failed)));
                return null;
            }
            try (OutputStream os = resolver.openOutputStream(uri)) {
                if (os != null) {
                    os.write(bytes);
                    os.flush();
                }
                values.clear();
                values.put(MediaStore.Downloads.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
                // A MediaStore Uri is not a File, so a second copy is written to app storage and
                // that File is returned.
                return saveToPrivateDir(fileName, bytes);
            } catch (IOException e) {
                // On a write error the pending entry is deleted so no half-written download
                // remains.
                resolver.delete(uri, null, null);
                handler.post(() -> uiChange.toast.postValue(getApplication().getString(R.string.meeting_save_failed) + ": " + e.getMessage()));
                return null;
            }
        } else {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The folder is created if it is missing; mkdirs' result is not checked, and a failure
            // surfaces as an IOException when opening the stream.
            if (downloadsDir != null && !downloadsDir.exists()) {
                downloadsDir.mkdirs();
            }
            File outFile = new File(downloadsDir, fileName);
            try (FileOutputStream fos = new FileOutputStream(outFile)) {
                fos.write(bytes);
                fos.flush();
                // Asks the media scanner to index the new file so it shows in download and media
                // listings.
                MediaScannerConnection.scanFile(getApplication(), new String[]{outFile.getAbsolutePath()}, null, null);
                return outFile;
            } catch (IOException e) {
                handler.post(() -> uiChange.toast.postValue(getApplication().getString(R.string.meeting_save_failed) + ": " + e.getMessage()));
                return null;
            }
        }
    }

    /**
     * Writes the bytes directly in the app-specific root (external, or internal as a fallback)
     * with no per-id folder, unlike getLocalFile. It overwrites a same-named file and returns null
     * on an IOException without any toast.
     */
    private File saveToPrivateDir(String fileName, byte[] bytes) {
        File dir = getApplication().getExternalFilesDir(null);
        if (dir == null) {
            dir = getApplication().getFilesDir();
        }
        File file = new File(dir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bytes);
            fos.flush();
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Passes the task to the view through itemEvent; the view decides how to open it.
     */
    void openItem(MeetingTaskEntity entity) {
        uiChange.itemEvent.postValue(entity);
    }
}
