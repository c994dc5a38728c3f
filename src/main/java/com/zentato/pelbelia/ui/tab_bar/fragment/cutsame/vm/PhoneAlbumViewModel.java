/*
 * Lets the user browse device images and videos grouped by date, pick up to ten, and upload them
 * to a connected device before handing the uploaded items back through an event. Once the activity
 * is set, startIfNeeded checks or requests media permissions, then loadBuckets reads the album
 * list and selectBucket loads that album's media. That media is grouped on a background thread
 * into header and photo rows for the bound list. Selection lives either in the local id set and
 * bean list or in the shared view model when one is set. Confirming runs one existence check, and
 * an upload if needed, for each selected file, and the results are gathered once every file has
 * reported.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.FileExists;
import com.zentato.pelbelia.entity.MediaBean;
import com.zentato.pelbelia.entity.SortType;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumCategoryItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumHeaderItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumPhotoItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumSelectedItemViewModel;
import com.zentato.pelbelia.utils.FileTypeHelper;
import com.zentato.pelbelia.utils.FileUtils;
import com.zentato.pelbelia.utils.HttpUtils;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.MediaLoader;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PhoneAlbumViewModel extends BaseViewModel {
    /**
     * Must be set through setActivity before use: uploading, permission requests and settings
     * navigation all return early while it is null, and it is the host for the wait dialogs.
     */
    private AppCompatActivity activity;
    /**
     * When this is non-null, selection checks and toggles are delegated to it, and the local
     * selectedIds and selectedBeans are bypassed.
     */
    private AlbumSharedViewModel sharedViewModel;
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication());
    public ObservableList<PhoneAlbumCategoryItemViewModel> categoryItems = new ObservableArrayList<>();
    public ItemBinding<PhoneAlbumCategoryItemViewModel> categoryItemBinding = ItemBinding.of(9, R.layout.item_phone_album_category);
    public ObservableList<Object> contentItems = new ObservableArrayList<>();
    /**
     * The content list mixes header and photo row view models. The layout is picked per item by
     * type: a header row gets the header layout and anything else gets the photo layout.
     */
    public ItemBinding<Object> contentItemBinding = ItemBinding.of((itemBinding, position, item) -> {
        if (item instanceof PhoneAlbumHeaderItemViewModel) {
            itemBinding.set(9, R.layout.item_phone_album_header);
        } else {
            itemBinding.set(9, R.layout.item_phone_album_photo);
        }
    });

    public ObservableList<PhoneAlbumSelectedItemViewModel> selectedItems = new ObservableArrayList<>();
    public ItemBinding<PhoneAlbumSelectedItemViewModel> selectedItemBinding = ItemBinding.of(9, R.layout.item_phone_album_selected);
    /**
     * True when the loaded album returned no media. It is also reset when permission ends up
     * denied, so the denied view shows instead of the empty view.
     */
    public ObservableBoolean emptyState = new ObservableBoolean(false);
    public ObservableBoolean permissionDenied = new ObservableBoolean(false);
    /**
     * True only when the two full media read permissions are not both granted but the Android 14+
     * user-selected media access is granted.
     */
    public ObservableBoolean partialAccess = new ObservableBoolean(false);
    /**
     * Makes startIfNeeded request permissions automatically only once. Later calls without access
     * just show the denied state until the user retries.
     */
    private boolean permissionRequested = false;
    private boolean bucketsLoaded = false;
    /**
     * Guards loadBuckets against starting a second concurrent load. It is cleared on success, on
     * error, and by the permission paths.
     */
    private boolean bucketsLoading = false;
    private boolean permissionRequesting = false;
    public ObservableField<String> templateName = new ObservableField<>("");
    public ObservableField<String> nextStepText = new ObservableField<>("");
    public ObservableInt selectedCount = new ObservableInt(0);
    public ObservableInt selectedListVisibility = new ObservableInt(View.GONE);
    private List<MediaLoader.AlbumBucket> buckets = new ArrayList<>();
    private List<MediaBean> mediaBeans = new ArrayList<>();
    /**
     * The album id shown in the list. It starts at the all-media bucket and is reselected after
     * every bucket reload.
     */
    private String currentBucket = "ALL_MEDIA";
    private SortType sortType = SortType.DAY;
    /**
     * Bounds enforced when confirming. The upper bound is also checked before adding a selection
     * on the local selection path.
     */
    private final int minSelectCount = 1;
    private final int maxSelectCount = 10;
    public UIChangeObservable uiChange = new UIChangeObservable();
    public class UIChangeObservable {
        public SingleLiveEvent<List<MediaBean>> mediaEvent = new SingleLiveEvent<>();
    }
    public BindingCommand retryCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            retryPermission();
        }
    });
    /**
     * Incremented for each grouping request so that only the newest background result is applied
     * to contentItems.
     */
    private int groupVersion = 0;
    /**
     * Keys are zero-padded and start with the year, so reverse string order puts the newest group
     * first. For example, day 10 of a month sorts before day 09 of the same month, and month 12
     * sorts before month 01 of the same year. The bean date is read as epoch milliseconds. Within
     * a group, beans keep the order of the input list.
     */
    private Map<String, List<MediaBean>> groupMediaData(List<MediaBean> list) {
        Map<String, List<MediaBean>> map = new TreeMap<>(Collections.reverseOrder());
        DateFormat formatter;
        switch (sortType) {
            case YEAR: formatter = new SimpleDateFormat("yyyy", Locale.getDefault()); break;
            case MONTH: formatter = new SimpleDateFormat("yyyy/MM", Locale.getDefault()); break;
            default: formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        }
        for (MediaBean bean : list) {
            String group = formatter.format(new Date(bean.getDate()));
            map.computeIfAbsent(group, k -> new ArrayList<>()).add(bean);
        }
        return map;
    }
    private void groupMediaDataAndUpdate() {
        // The version is bumped before the empty check, so a grouping still running for older data
        // is discarded even when the list is now cleared.
        final int version = ++groupVersion;
        if (mediaBeans.isEmpty()) {
            contentItems.clear();
            return;
        }
        // The background task works on a snapshot, so later changes to mediaBeans on the main
        // thread cannot affect the running task.
        final List<MediaBean> data = new ArrayList<>(mediaBeans);
        WaitDialog.show(activity, getApplication().getString(R.string.toast_please_waiting)) .setCancelable(true);
        // Builds a flat row list on the io thread, with one header and then that group's photo
        // rows. A group of 3 items yields a header labeled with its key followed by (3).
        addSubscribe(Observable.create(emitter -> {
            Map<String, List<MediaBean>> grouped = groupMediaData(data);
            List<Object> items = new ArrayList<>();
            for (Map.Entry<String, List<MediaBean>> entry : grouped.entrySet()) {
                String key = entry.getKey();
                List<MediaBean> groupList = entry.getValue();
                items.add(new PhoneAlbumHeaderItemViewModel(PhoneAlbumViewModel.this, key + " (" + groupList.size() + ")"));
                for (MediaBean media : groupList) {
                    items.add(new PhoneAlbumPhotoItemViewModel(PhoneAlbumViewModel.this, media));
                }
            }
            emitter.onNext(items);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemsObj -> {
                    // The dialog is dismissed before the version check, so it is closed whether or
                    // not the result is applied.
                    WaitDialog.dismiss();
                    // A newer grouping request has started; drop this outdated result
                    if (version != groupVersion) return;
                    List<Object> items = (List<Object>) itemsObj;
                    contentItems.clear();
                    contentItems.addAll(items);
                }, e -> {
                    WaitDialog.dismiss();
                }));
    }
    /**
     * The id set answers isSelected quickly, and the list keeps the selection order used for the
     * selected strip and upload results. toggleSelect and removeSelectedItem update both together.
     */
    private final Set<Long> selectedIds = new HashSet<>();
    private final List<MediaBean> selectedBeans = new ArrayList<>();
    public BindingCommand switchToYearCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            switchToYear();
        }
    });
    public BindingCommand switchToMonthCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            switchToMonth();
        }
    });
    public BindingCommand switchToDayCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            switchToDay();
        }
    });
    public BindingCommand finishCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    /**
     * Uploads start only when the selected count is between 1 and 10 inclusive. Otherwise a toast
     * names the violated bound.
     */
    public BindingCommand confirmCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            int count = selectedCount.get();
            if (count < minSelectCount) {
                ToastUtils.showShort(getApplication().getString(R.string.toast_min_select_count, minSelectCount));
                return;
            }
            if (count > maxSelectCount) {
                ToastUtils.showShort(getApplication().getString(R.string.toast_max_select_count, maxSelectCount));
                return;
            }
            uploadSelectedFiles();
        }
    });

    public PhoneAlbumViewModel(Application application) {
        super(application);
        // Seeds the button label with the zero-count text before any selection happens.
        updateNextStepText();
    }

    /**
     * Static and reassigned per file inside the upload loop, to the video or album directory, just
     * before that file's target path is built.
     */
    private static String uploadBaseDir = "/media/storage/Pelbelia/";

    /**
     * Called by whichever callback makes the completed count reach the total. The copy is taken
     * under the same lock the callbacks use when adding beans. When nothing was uploaded, a toast
     * is shown and no event is posted.
     */
    private void handleUploadResult(ArrayList<MediaBean> uploaded, AtomicInteger completed, int total) {
        WaitDialog.dismiss();

        final List<MediaBean> snapshot;
        synchronized (uploaded) {
            snapshot = new ArrayList<>(uploaded);
        }

        if (snapshot.isEmpty()) {
            ToastUtils.showShort(getApplication().getString(R.string.upload_partial_failed, snapshot.size()));
            return;
        } else {
            // Uploads finish in any order; the uploaded beans are posted in the order of selection.
            List<MediaBean> uploadedInOrder = new ArrayList<>(selectedBeans);
            // The retained order follows selectedBeans, and matching relies on MediaBean equality.
            uploadedInOrder.retainAll(snapshot);
            uiChange.mediaEvent.postValue(uploadedInOrder);
        }
    }
    /**
     * Each selected bean takes one of these paths: an unresolvable path, an existence-check
     * failure, an already-existing file, or an upload success or failure. Each path increments
     * completedCount exactly once, so handleUploadResult runs when the count reaches totalCount.
     */
    private void uploadSelectedFiles() {
        if (selectedBeans.isEmpty() || activity == null) {
            return;
        }

        WaitDialog.show(activity, getApplication().getString(R.string.toast_please_waiting))
                .setCancelable(false);

        // A null prefix means no connected device. The dialog is closed and nothing is attempted.
        String ip = OkHttpHelper.getPrefix();
        if (ip == null) {
            WaitDialog.dismiss();
            ToastUtils.showShort(getApplication().getString(R.string.cut_video_device_not_connected));
            return;
        }
        String token = OkHttpHelper.getToken();

        final ArrayList<MediaBean> uploadedBeans = new ArrayList<>();
        final AtomicInteger completedCount = new AtomicInteger(0);
        // Fixed before the loop, so the completion threshold matches the number of beans iterated.
        final int totalCount = selectedBeans.size();
        final Context appContext = getApplication().getApplicationContext();

        // The display name is used first, then the last path segment, then media_ plus the id. For
        // example, a path ending in /a.jpg gives a.jpg. A path ending in a slash gives nothing, so
        // an id of 42 gives media_42. This name only decides the file type.
        for (final MediaBean mediaBean : selectedBeans) {
            String filename = mediaBean.getDisplayName();
            if (TextUtils.isEmpty(filename)) {
                String path = mediaBean.getPath();
                if (!TextUtils.isEmpty(path)) {
                    int lastSlash = path.lastIndexOf('/');
                    if (lastSlash >= 0 && lastSlash < path.length() - 1) {
                        filename = path.substring(lastSlash + 1);
                    }
                }
                if (TextUtils.isEmpty(filename)) {
                    filename = "media_" + mediaBean.getId();
                }
            }
            // If the content URI cannot be resolved to a file path, the bean counts as completed
            // without being uploaded. This can trigger the result handling synchronously inside
            // the loop.
            String absPath = FileUtils.getPath(appContext, mediaBean.getContentUri());

            if (absPath == null) {
                int completed = completedCount.incrementAndGet();
                if (completed >= totalCount) {
                    handleUploadResult(uploadedBeans, completedCount, totalCount);
                }
                continue;
            }

            final File file = new File(absPath);

            String isExistsUrl;
            String uploadUrl;
            // The type decides both the remote directory and which existence-check and upload
            // endpoints are used.
            String type = FileTypeHelper.getFileTypeByExtension(filename);
            if ("video".equals(type)) {
                uploadBaseDir = "/media/storage/Pelbelia/Video/";
                isExistsUrl = ip + "/api/mobile/videoIsExists";
                uploadUrl = ip + "/api/mobile/uploadVideo";
            } else {
                uploadBaseDir = "/media/storage/Pelbelia/Album/";
                isExistsUrl = ip + "/api/mobile/imgIsExists";
                uploadUrl = ip + "/api/mobile/uploadImg";
            }

            // The remote name comes from the resolved file, not from the display name derived
            // above.
            final String name = file.getName();
            // For example, a video named clip.mp4 gets "/media/storage/Pelbelia/Video/clip.mp4".
            final String targetPath = uploadBaseDir + name;

            HashMap<String, Object> params = new HashMap<>();
            params.put("name", file.getName());
            // Existence is checked first, so a file already stored on the device is recorded
            // without being sent again.
            HttpUtils.getInstance().doPostJsonAsync(isExistsUrl, params, new IResponse<FileExists>() {
                @Override
                public void onSuccess(FileExists data) {
                    // An existing file is counted as uploaded and gets its remote path assigned.
                    if (data.isExists()) {
                        mediaBean.setFilepath(targetPath);
                        synchronized (uploadedBeans) {
                            uploadedBeans.add(mediaBean);
                        }
                        int completed = completedCount.incrementAndGet();
                        if (completed >= totalCount) {
                            handleUploadResult(uploadedBeans, completedCount, totalCount);
                        }
                    } else {
                        // Sends the file with its target path and the token captured before the
                        // loop. Success and failure both funnel into the same completion check.
                        HttpUtils.getInstance().uploadFileAsync(uploadUrl, file, targetPath, token, new IResponse<String>() {
                            @Override
                            public void onSuccess(String data) {
                                mediaBean.setFilepath(targetPath);
                                synchronized (uploadedBeans) {
                                    uploadedBeans.add(mediaBean);
                                }
                                checkCompletion();
                            }
                            @Override
                            public void onFailure(ApiResponse response) {
                                checkCompletion();
                            }
                            private void checkCompletion() {
                                int completed = completedCount.incrementAndGet();
                                if (completed >= totalCount) {
                                    handleUploadResult(uploadedBeans, completedCount, totalCount);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(ApiResponse response) {
                    Log.i("requestWideAreaFiles", "获取文件列表失败");
                    int completed = completedCount.incrementAndGet();
                    if (completed >= totalCount) {
                        handleUploadResult(uploadedBeans, completedCount, totalCount);
                    }
                }
            });
        }
    }

    /**
     * The user-selected media permission is checked only on Android 14 and above. On earlier
     * versions this always returns false.
     */
    private boolean isPartialAccessGranted() {
        if (activity == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            int permissionResult = activity.checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            return permissionResult == PackageManager.PERMISSION_GRANTED;
        } else {
            return false;
        }
    }

    /**
     * Reads the album's media on the io thread, then replaces mediaBeans on the main thread and
     * regroups it. A null result is treated as empty.
     */
    private void loadBucketMedia(String bucketId) {
        WaitDialog.show(activity, getApplication().getString(R.string.toast_please_waiting))
                .setCancelable(true);
        addSubscribe(Observable.create(emitter -> {
            List<MediaBean> list = MediaLoader.loadMediaData(getApplication(), bucketId);
            emitter.onNext(list);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    WaitDialog.dismiss();
                    List<MediaBean> list = (List<MediaBean>) bean;
                    emptyState.set(list == null || list.isEmpty());
                    mediaBeans.clear();
                    if (list != null) {
                        mediaBeans.addAll(list);
                    }
                    groupMediaDataAndUpdate();
                }, e -> {
                    WaitDialog.dismiss();
                }));
    }

    /**
     * On success, the category rows are rebuilt and the current album is reloaded. On error, only
     * the loading flag is cleared, so bucketsLoaded stays false and a later startIfNeeded loads
     * again.
     */
    private void loadBuckets() {
        if (bucketsLoading) {
            return;
        }
        bucketsLoading = true;
        WaitDialog.show(activity, getApplication().getString(R.string.toast_please_waiting))
                .setCancelable(true);
        addSubscribe(Observable.create(emitter -> {
            emitter.onNext(MediaLoader.loadBuckets(getApplication()));
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    WaitDialog.dismiss();
                    bucketsLoading = false;
                    List<MediaLoader.AlbumBucket> list = (List<MediaLoader.AlbumBucket>) bean;
                    buckets.clear();
                    buckets.addAll(list);
                    bucketsLoaded = true;
                    refreshCategoryList();
                    selectBucket(currentBucket);
                }, e -> {
                    WaitDialog.dismiss();
                    bucketsLoading = false;
                }));
    }

    private void openAppSettings() {
        if (activity == null) {
            return;
        }
        // Opens this app's system details page. If starting it throws, a normal permission request
        // is made instead.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            requestPermission();
        }
    }

    private void refreshCategoryList() {
        categoryItems.clear();
        for (MediaLoader.AlbumBucket bucket : buckets) {
            PhoneAlbumCategoryItemViewModel itemViewModel = new PhoneAlbumCategoryItemViewModel(
                    this, bucket.id, bucket.name, bucket.path, bucket.count
            );
            // Marks the all-media row selected at build time. In loadBuckets, the selectBucket
            // call that follows resets the marks to the actual current album.
            itemViewModel.selected.set("ALL_MEDIA".equals(bucket.id));
            categoryItems.add(itemViewModel);
        }
    }

    private void refreshPhotoItems() {
        // Photo rows recompute their own selected state, so this must run after any change to the
        // selection.
        for (Object item : contentItems) {
            if (item instanceof PhoneAlbumPhotoItemViewModel) {
                ((PhoneAlbumPhotoItemViewModel) item).refreshSelected();
            }
        }
    }

    private void refreshSelectedList() {
        selectedItems.clear();
        for (MediaBean bean : selectedBeans) {
            selectedItems.add(new PhoneAlbumSelectedItemViewModel(this, bean));
        }
        // The selected strip is hidden whenever nothing is selected.
        selectedListVisibility.set(selectedBeans.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void requestPermission() {
        // The requesting flag blocks overlapping requests and also makes startIfNeeded wait until
        // the callback arrives.
        if (activity == null || permissionRequesting) {
            return;
        }
        permissionRequesting = true;
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                permissionRequesting = false;
                permissionDenied.set(false);
                bucketsLoaded = false;
                bucketsLoading = false;
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    updatePartialAccessState();
                    loadBuckets();
                }, 300);
            }
            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                permissionRequesting = false;
                bucketsLoaded = false;
                bucketsLoading = false;
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    updatePartialAccessState();
                    if (isPartialAccessGranted()) {
                        permissionDenied.set(false);
                        loadBuckets();
                    } else {
                        permissionDenied.set(true);
                        partialAccess.set(false);
                        emptyState.set(false);
                    }
                }, 300);
            }
        });
    }

    /**
     * Shows the plain label at zero, and otherwise the label formatted with the count.
     */
    private void updateNextStepText() {
        int count = selectedCount.get();
        if (count == 0) {
            nextStepText.set(getApplication().getString(R.string.public_next_step));
        } else {
            nextStepText.set(getApplication().getString(R.string.public_next_step_count, count));
        }
    }

    private void updatePartialAccessState() {
        // Both full media permissions must be granted for access to count as full. Otherwise
        // partial access is checked.
        boolean hasImagePermission = XXPermissions.isGranted(activity, Manifest.permission.READ_MEDIA_IMAGES);
        boolean hasVideoPermission = XXPermissions.isGranted(activity, Manifest.permission.READ_MEDIA_VIDEO);
        if (hasImagePermission && hasVideoPermission) {
            partialAccess.set(false);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (isPartialAccessGranted()) {
                    partialAccess.set(true);
                } else {
                    partialAccess.set(false);
                }
            } else {
                partialAccess.set(false);
            }
        }
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public SortType getCurrentSortType() {
        return sortType;
    }

    public List<MediaBean> getSelectedMediaBeans() {
        // Returns a copy, so callers cannot change the internal selection order.
        return new ArrayList<>(selectedBeans);
    }

    public boolean isSelected(MediaBean mediaBean) {
        // The shared view model is the source of truth whenever it is set.
        if (sharedViewModel != null) {
            return sharedViewModel.isPhoneSelected(mediaBean.getId());
        } else {
            return selectedIds.contains(mediaBean.getId());
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        bucketsLoading = false;
        permissionRequesting = false;
        bucketsLoaded = false;
        permissionRequested = false;
    }

    public void refreshSelectionUi() {
        refreshPhotoItems();
    }

    /**
     * Removes the bean from both selection collections, then refreshes the count, the strip, the
     * photo rows and the label so they stay in sync.
     */
    public void removeSelectedItem(MediaBean mediaBean) {
        selectedIds.remove(mediaBean.getId());
        selectedBeans.remove(mediaBean);
        selectedCount.set(selectedBeans.size());
        refreshSelectedList();
        refreshPhotoItems();
        updateNextStepText();
    }

    /**
     * With partial access already granted, the user is sent to app settings to widen access.
     * Otherwise the system permission request runs again.
     */
    public void retryPermission() {
        permissionRequesting = false;
        bucketsLoaded = false;
        bucketsLoading = false;
        if (partialAccess.get() && isPartialAccessGranted()) {
            openAppSettings();
        } else {
            requestPermission();
        }
    }

    /**
     * bucketId must be non-null because it is dereferenced when compared with each category row.
     */
    public void selectBucket(String bucketId) {
        currentBucket = bucketId;
        for (PhoneAlbumCategoryItemViewModel item : categoryItems) {
            item.selected.set(bucketId.equals(item.bucket));
        }
        loadBucketMedia(bucketId);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setSharedViewModel(AlbumSharedViewModel viewModel) {
        this.sharedViewModel = viewModel;
    }

    public void setTemplateName(String name) {
        templateName.set(name == null ? "" : name);
    }

    /**
     * Full access loads albums once. Android 14+ partial access also loads albums and shows the
     * partial-access state. Without access, the first call requests permissions and later calls
     * show the denied state.
     */
    public void startIfNeeded() {
        if (activity == null || permissionRequesting) {
            return;
        }

        boolean hasImagePermission = XXPermissions.isGranted(activity, Manifest.permission.READ_MEDIA_IMAGES);
        boolean hasVideoPermission = XXPermissions.isGranted(activity, Manifest.permission.READ_MEDIA_VIDEO);

        if (hasImagePermission && hasVideoPermission) {
            permissionDenied.set(false);
            partialAccess.set(false);
            if (!bucketsLoaded) {
                loadBuckets();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                boolean isPartialGranted = isPartialAccessGranted();
                if (isPartialGranted) {
                    permissionDenied.set(false);
                    partialAccess.set(true);
                    if (!bucketsLoaded) {
                        loadBuckets();
                    }
                    return;
                }
            }
            if (permissionRequested) {
                permissionDenied.set(true);
                partialAccess.set(false);
            } else {
                permissionRequested = true;
                requestPermission();
            }
        }
    }

    /**
     * Changing the grouping period regroups the media already loaded, without reloading it.
     */
    public void switchToDay() {
        sortType = SortType.DAY;
        groupMediaDataAndUpdate();
    }

    public void switchToMonth() {
        sortType = SortType.MONTH;
        groupMediaDataAndUpdate();
    }

    public void switchToYear() {
        sortType = SortType.YEAR;
        groupMediaDataAndUpdate();
    }

    /**
     * On the shared path, the toggle and any limits are left to the shared view model. The local
     * path refuses to add a bean once 10 are selected, but still allows removal.
     */
    public void toggleSelect(MediaBean mediaBean) {
        if (sharedViewModel != null) {
            sharedViewModel.togglePhone(mediaBean);
            refreshPhotoItems();
        } else {
            boolean selected = isSelected(mediaBean);
            if (!selected && selectedCount.get() >= maxSelectCount) {
                ToastUtils.showShort(getApplication().getString(R.string.toast_max_select_count, maxSelectCount));
                return;
            }
            if (!selected) {
                selectedIds.add(mediaBean.getId());
                selectedBeans.add(mediaBean);
            } else {
                selectedIds.remove(mediaBean.getId());
                selectedBeans.remove(mediaBean);
            }
            selectedCount.set(selectedBeans.size());
            refreshSelectedList();
            refreshPhotoItems();
            updateNextStepText();
        }
    }
}
