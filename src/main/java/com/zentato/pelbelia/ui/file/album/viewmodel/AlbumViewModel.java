/*
 * Drives an album screen in one of three modes chosen by setActivity's albumType: 0 reads media
 * from the device after a media-permission request, and 1 and 2 page through remote image or video
 * lists over HTTP. Each source becomes MediaBean lists, which are grouped into date-keyed buckets
 * by sortType, narrowed by filterKeyword and rebuilt into albumItems, with one AlbumItemViewModel
 * per bucket. Selection lives on the MediaItemViewModel objects and is mirrored into selectedIds
 * so it survives rebuilds, refreshes and extra pages. Backup hands paths to UploadManager, and
 * delete posts ids to the server and then reloads from page 0. setActivity must run first, because
 * it sets activity, albumType and uploadManager, which the loading, selection and upload paths
 * read.
 */
package com.zentato.pelbelia.ui.file.album.viewmodel;

import android.Manifest;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.ImageEntity;
import com.zentato.pelbelia.entity.MediaBean;
import com.zentato.pelbelia.entity.SortType;
import com.zentato.pelbelia.entity.VedioEntity;
import com.zentato.pelbelia.entity.YBUserEntity;
import com.zentato.pelbelia.ui.file.album.ui.DeleteAllPopup;
import com.zentato.pelbelia.ui.file.album.ui.DeleteItemPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.TaskFragment;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.MediaLoader;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.PermissionUtils;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.upload.UploadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AlbumViewModel extends BaseViewModel {

    private final String tag = "AlbumViewModel";
    /**
     * Bound list with one entry per date bucket; updateObservableList replaces all of its entries
     * on every regroup or filter.
     */
    public ObservableList<AlbumItemViewModel> albumItems = new ObservableArrayList<>();
    /**
     * startSelectMode always sets this and selectModeVisibility to opposite values, so exactly one
     * toolbar shows.
     */
    public ObservableInt normalModeVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt selectModeVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> title = new ObservableField<>("");
    /**
     * setActivity sets this and the other visibility flags according to albumType; otherwise they
     * keep these defaults.
     */
    public ObservableInt contentVisibility = new ObservableInt(View.GONE);
    public ObservableInt tabBarVisibility = new ObservableInt(View.GONE);
    public ObservableInt subtitleVisibility = new ObservableInt(View.GONE);
    public ObservableInt headerVisibility = new ObservableInt(View.GONE);
    /**
     * Holds either the select-all or the cancel-select-all string, picked from allSelected each
     * time that flag changes.
     */
    public ObservableField<String> selectAllText = new ObservableField<>("");
    /**
     * Only the remote loaders set this, from allMedia after each page; device mode (albumType 0)
     * leaves it false.
     */
    public ObservableBoolean empty = new ObservableBoolean(false);
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication());
    public final ItemBinding<AlbumItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_album_group);

    private AppCompatActivity activity;

    /**
     * Read by groupMediaData to pick the bucket key format; DAY is also the fallback branch there.
     */
    private SortType sortType = SortType.DAY;
    private String filterKeyword = "";
    /**
     * Stays null until the first load finishes; filterData stores the keyword but returns early
     * while this is null.
     */
    private  Map<String, List<MediaBean>> groupedMedia;
    /**
     * 0 means device media, 1 remote images and 2 remote videos; the loaders, sort commands and
     * delete URLs branch on these three values only.
     */
    private  int albumType = 0;

    /**
     * Zero-based page number sent as the page query parameter; load more raises it, a failed load
     * lowers it again and refresh or delete resets it to 0.
     */
    private int pageIndex = 0;

    /**
     * When true, updateItemSelectedStatus marks every item as selected, including items from pages
     * loaded later.
     */
    public boolean allSelected = false;
    public boolean selectMode = false;
    /**
     * Accumulates every remote page loaded so far and is regrouped in full after each page; device
     * mode groups its freshly loaded list instead and never fills this.
     */
    private List<MediaBean> allMedia = new ArrayList<>();
    /**
     * Selected media ids narrowed to int; this list carries the selection across list rebuilds,
     * because each rebuild creates new item view models.
     */
    List<Integer> selectedIds = new ArrayList<>();
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();
    private UploadManager uploadManager;

    /**
     * Subscribes this instance to two Messenger tokens: a long click on an item enters select
     * mode, and the un-select-all token clears allSelected and resets the label.
     */
    public AlbumViewModel(Application application) {
        super(application);
        Messenger.getDefault().register(this, "TOKEN_ALBUM_ITEM_LONG_CLICK",new BindingAction(){//订阅事件
            @Override
            public void call() {
                Log.e("AlbumItemViewModel", "call: " );
                startSelectMode(true);
            }
        });
        Messenger.getDefault().register(this, "TOKEN_ALBUM_ITEM_UN_SEL_ALL",new BindingAction(){//订阅事件
            @Override
            public void call() {
                allSelected = false;
                selectAllText.set(getActivity().getString(allSelected ? R.string.public_cancel_sel_all : R.string.public_sel_all));
            }
        });
    }

    /**
     * Shows a cancelable wait dialog, reads device media on an io-scheduler thread and returns to
     * the main thread to regroup and reapply the current filter.
     */
    private void loadAlbumData() {
        WaitDialog.show(activity, getApplication().getString(R.string.toast_please_waiting))
                .setCancelable(true);
        // 使用RxJava在子线程加载媒体数据
        Disposable disposable = Observable.<List<MediaBean>>create(emitter -> {
                    List<MediaBean> mediaList = MediaLoader.loadMediaData(getApplication());
                    emitter.onNext(mediaList);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaList -> {
                    WaitDialog.dismiss();
                    // 更新UI或ViewModel
                    this.groupedMedia = groupMediaData(mediaList); // 存储完整分组数据
                    filterData(filterKeyword); // 更新显示
                    // The async_data preference switches automatic backup on; when it is on, every
                    // loaded device path is queued for upload, not just the selected ones.
                    Boolean isRun = SPUtils.getInstance().getBoolean("async_data",false);
                    Log.i(tag, "是否开启自动备份isRun=" + isRun);
                    if(isRun){
                        // A plain worker thread keeps mapping the list to paths and calling
                        // addTasks off the main thread.
                        new Thread(() -> {
                            List<String> locPathList =  mediaList.stream().map(MediaBean::getPath)
                                    .collect(Collectors.toList());
                            uploadManager.addTasks(locPathList, 10);
                        }).start();
                    }

                });
        addSubscribe(disposable);
    }

    /**
     * Fetches one page of remote images; both callbacks dismiss the dialog and fire the loading,
     * load-complete and refresh-complete events, so pull-to-refresh and load-more indicators stop
     * either way.
     */
    private void getImagesData(AppCompatActivity activity){
        WaitDialog.show(activity, getApplication().getString(R.string.toast_please_waiting))
                .setCancelable(true);

        OkHttpHelper.getInstance().doGetAsync(
                OkHttpHelper.getPrefix() + "/api/mobile/albumList?page=" + pageIndex,
                new IResponse<ImageEntity>() {
                    @Override
                    public void onFailure(ApiResponse response) {
                        Log.i("doGetAsync", new Gson().toJson(response));
                        WaitDialog.dismiss();
                        // Rolls back the increment made by loadMoreCommand: if load more moves
                        // pageIndex from 1 to 2 and the request fails, pageIndex returns to 1, so
                        // the next load more asks for page 2 again. The guard keeps page 0 from
                        // going negative.
                        if (pageIndex > 0) {
                            pageIndex--;
                        }
                        uiChangeObservable.loadingEvent.setValue(false);
                        uiChangeObservable.loadCompleteEvent.call();
                        uiChangeObservable.refreshCompleteEvent.call();
                    }
                    @Override
                    public void onSuccess(ImageEntity data) {
                        Log.i("doGetAsync", new Gson().toJson(data));
                        List<MediaBean> mediaList = new ArrayList<>();
                        for(ImageEntity.AlbumsDTO m : data.getAlbums()){
                            MediaBean mediaBean = new MediaBean();
                            mediaBean.setId(m.getId());
                            // Keeps the text after the last slash, so a/b/c.jpg gives c.jpg; a
                            // path with no slash gives lastIndexOf -1, hence index 0 and the whole
                            // path.
                            mediaBean.setDisplayName(m.getPath().substring(m.getPath().lastIndexOf("/") + 1));
                            // The whole assembled URL goes through URLDecoder.decode, so percent
                            // escapes and plus signs in the vpath are decoded before the URL is
                            // stored.
                            mediaBean.setThumbnailPath(URLDecoder.decode(OkHttpHelper.getPrefix() + "/api/nas/image?path=" + m.getVpath()));
                            // Converts seconds to milliseconds for Date; the long literal makes
                            // the product long, so 3,000,000 s becomes 3,000,000,000 ms without
                            // int overflow.
                            mediaBean.setDate(m.getCreateTime() * 1000L);
                            // Images keep the raw server path, which backup and display read;
                            // getVideoData stores a play URL in this field instead.
                            mediaBean.setPath(m.getPath());
                            mediaBean.setTypeStatus(1);
                            mediaBean.setType(1);
                            mediaList.add(mediaBean);
                        }
                        // Page 0 replaces earlier results; every later page is appended to
                        // allMedia.
                        if(pageIndex == 0){
                            albumItems.clear();
                            allMedia.clear();
                        }
                        // A page with fewer than 50 entries ends paging. A full page of exactly 50
                        // sets hasMore to true, and if the next page then returns 0 entries, this
                        // branch turns it off.
                        if(mediaList.size() < 50){
                            uiChangeObservable.hasMoreEvent.setValue(false);
                        }else{
                            uiChangeObservable.hasMoreEvent.setValue(true);
                        }
                        Log.i("mediaList", new Gson().toJson(mediaList));
                        allMedia.addAll(mediaList);
                        empty.set(allMedia.isEmpty());
                        // Regroups all accumulated pages, not just the new one, so a day split
                        // across pages merges into one bucket: 3 items at the end of page 0 plus 2
                        // at the start of page 1 give one group of 5.
                        groupedMedia = groupMediaData(allMedia); // 存储完整分组数据
                        filterData(filterKeyword);
                        WaitDialog.dismiss();
                        uiChangeObservable.loadCompleteEvent.call();
                        uiChangeObservable.refreshCompleteEvent.call();
                        uiChangeObservable.loadingEvent.setValue(false);
                    }
                }
        );
    }

    /**
     * Same flow as getImagesData for the video list; the thumbnail comes from the image vpath, and
     * the path becomes a play URL built on the prefix.
     */
    private void getVideoData(AppCompatActivity activity){
        WaitDialog.show(activity, getApplication().getString(R.string.toast_please_waiting))
                .setCancelable(true);

        OkHttpHelper.getInstance().doGetAsync(
                OkHttpHelper.getPrefix() + "/api/mobile/videoList?page=" + pageIndex,
                new IResponse<VedioEntity>() {
                    @Override
                    public void onFailure(ApiResponse response) {
                        Log.i("doGetAsync", new Gson().toJson(response));
                        WaitDialog.dismiss();
                        if (pageIndex > 0) {
                            pageIndex--;
                        }
                        uiChangeObservable.loadingEvent.setValue(false);
                        uiChangeObservable.loadCompleteEvent.call();
                        uiChangeObservable.refreshCompleteEvent.call();
                    }
                    @Override
                    public void onSuccess(VedioEntity data) {
                        Log.i("doGetAsync", new Gson().toJson(data));
                        List<MediaBean> mediaList = new ArrayList<>();
                        for(VedioEntity.VideosDTO m : data.getVideos()){
                            MediaBean mediaBean = new MediaBean();
                            mediaBean.setId(m.getId());
                            mediaBean.setDisplayName(m.getPath().substring(m.getPath().lastIndexOf("/") + 1));
                            mediaBean.setThumbnailPath(URLDecoder.decode(OkHttpHelper.getPrefix() + "/api/nas/image?path=" + m.getImageVpath()));
                            mediaBean.setDate(m.getCreateTime() * 1000L);
                            // Unlike images, the stored path is a streaming URL, so a backup of
                            // selected videos passes these URLs to UploadManager.
                            mediaBean.setPath(OkHttpHelper.getPrefix() + "/api/nas/vplay?path=" + m.getVpath());
                            mediaBean.setTypeStatus(2);
                            mediaBean.setType(2);
                            mediaList.add(mediaBean);
                        }
                        if(pageIndex == 0){
                            albumItems.clear();
                            allMedia.clear();
                        }
                        if(mediaList.size() < 50){
                            uiChangeObservable.hasMoreEvent.setValue(false);
                        }else{
                            uiChangeObservable.hasMoreEvent.setValue(true);
                        }
                        Log.i("mediaList", new Gson().toJson(mediaList));
                        allMedia.addAll(mediaList);
                        empty.set(allMedia.isEmpty());
                        groupedMedia = groupMediaData(allMedia); // 存储完整分组数据
                        filterData(filterKeyword);
                        WaitDialog.dismiss();
                        uiChangeObservable.loadCompleteEvent.call();
                        uiChangeObservable.refreshCompleteEvent.call();
                        uiChangeObservable.loadingEvent.setValue(false);
                    }
                }
        );
    }

    /**
     * Buckets media under a date string chosen by sortType. The TreeMap sorts the keys in reverse
     * string order, and because every format is year first with zero-padded fields, that order is
     * newest first (month 09 sorts below 10).
     */
    private Map<String, List<MediaBean>> groupMediaData(List<MediaBean> mediaList) {
        Map<String, List<MediaBean>> map = new TreeMap<>(Collections.reverseOrder());
        SimpleDateFormat sdf;

        switch (sortType) {
            case YEAR:
                sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
                break;
            case MONTH:
                sdf = new SimpleDateFormat("yyyy/MM", Locale.getDefault());
                break;
            default:
                sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                break;
        }

        for (MediaBean media : mediaList) {
            String dateKey = sdf.format(new Date(media.getDate()));
            // Creates each bucket on first use, so no bucket is ever empty, and items keep their
            // input order within a bucket.
            map.computeIfAbsent(dateKey, k -> new ArrayList<>()).add(media);
        }
        return map;
    }

    /**
     * Stores the keyword before the null check so a filter typed before data arrives is applied
     * once loading finishes. A null or empty keyword shows every bucket.
     */
    public void filterData(String keyword) {
        filterKeyword = keyword;
        if (groupedMedia == null) return;

        if (keyword == null || keyword.isEmpty()) {
            updateObservableList(groupedMedia);
            return;
        }

        Map<String, List<MediaBean>> filteredMap = new TreeMap<>(Collections.reverseOrder());

        for (Map.Entry<String, List<MediaBean>> entry : groupedMedia.entrySet()) {
            List<MediaBean> filteredMedia = new ArrayList<>();
            for (MediaBean media : entry.getValue()) {
                // Case-insensitive substring match on getName, lowercased in the default locale;
                // buckets left with no match are dropped just below.
                if (media.getName().toLowerCase().contains(keyword.toLowerCase())) {
                    filteredMedia.add(media);
                }
            }

            if (!filteredMedia.isEmpty()) {
                filteredMap.put(entry.getKey(), filteredMedia);
            }
        }

        updateObservableList(filteredMap);
    }

    /**
     * mergeSelectItemIds must run before clear() because it reads the selection from the items
     * still shown; after the rebuild, updateItemSelectedStatus applies selectedIds to the new
     * items.
     */
    private void updateObservableList(Map<String, List<MediaBean>> dataMap) {
        mergeSelectItemIds();
        albumItems.clear();
        for (Map.Entry<String, List<MediaBean>> entry : dataMap.entrySet()) {
            AlbumItemViewModel item = new AlbumItemViewModel(this, entry.getKey(), entry.getValue());
            albumItems.add(item);
        }
        // 遍历更新新数据中的选中状态
        updateItemSelectedStatus(selectedIds);
    }

    /**
     * In device mode a sort change reloads from storage, which brings back the wait dialog and the
     * auto-backup check. Remote modes only regroup the cached allMedia without a new request. The
     * month and day commands below follow the same pattern.
     */
    public BindingCommand sortYearCommand = new BindingCommand<>(()->{
        // 按年分组
        this.sortType = SortType.YEAR;
        if(this.albumType == 0){
            loadAlbumData();
        }else if(this.albumType == 1 || this.albumType == 2){
            this.groupedMedia = groupMediaData(allMedia); // 存储完整分组数据
            filterData(filterKeyword); // 更新显示
        }
    });

    public BindingCommand sortMonthCommand = new BindingCommand<>(()->{
        // 按月分组
        this.sortType = SortType.MONTH;
        if(this.albumType == 0){
            loadAlbumData();
        }else if(this.albumType == 1 || this.albumType == 2){
            this.groupedMedia = groupMediaData(allMedia); // 存储完整分组数据
            filterData(filterKeyword); // 更新显示
        }
    });

    public BindingCommand sortDayCommand = new BindingCommand<>(()->{
        this.sortType = SortType.DAY;
        if(this.albumType == 0){
            loadAlbumData();
        }else if(this.albumType == 1 || this.albumType == 2){
            this.groupedMedia = groupMediaData(allMedia); // 存储完整分组数据
            filterData(filterKeyword); // 更新显示
        }
    });


    /**
     * The preference flag marks that the explanation popup has been confirmed once; until then the
     * popup is shown, and the flag is only set inside its confirm callback, right before the
     * request.
     */
    private void checkPermissionBack(){
        // 判断存备权限是否是第一次被拒绝
        boolean hasRequested = SPUtils.getInstance().getBoolean("TOKEN_PERMISSION_BACKUP", false);
        if(!hasRequested){
            PermissionUtils.showMediaPermissionPopup(getActivity(),new SureCallBack() {
                @Override
                public void call() {
                    SPUtils.getInstance().put("TOKEN_PERMISSION_BACKUP", true);
                    requestPermission();
                }
            });
        }else{
            requestPermission();
        }
    }

    /**
     * Asks for image and video read permissions together; loading starts only when both are
     * granted, and a partial grant neither loads nor shows the toast, which appears only on
     * denial.
     */
    private void requestPermission() {
        if (activity == null) {
            return;
        }
        List<String> permissions = new ArrayList<>();
        // 针对Android 13+的预请求
        permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        permissions.add(Manifest.permission.READ_MEDIA_VIDEO);

        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            loadAlbumData();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        ToastUtils.showShort(getActivity().getString(R.string.toast_permissions_media));
                    }
                });
    }

    /**
     * 获取视图指针
     */
    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Stores the host activity and mode, obtains the UploadManager for this activity and then
     * starts the first load for that mode; the network callback only logs.
     */
    public void setActivity(AppCompatActivity activity, int albumType) {
        this.activity = activity;
        this.albumType = albumType;
        uploadManager = UploadManager.getInstance(activity);
        // 设置回调监听
        uploadManager.setNetworkCallback(new UploadManager.NetworkCallback() {
            @Override
            public void onNonWifiNetwork() {
                // 非wifi通知
                Log.e(tag, "No WifiNetwork");
            }
        });
        // Cleared before the first load, so nothing from an earlier mode is merged into the new
        // mode's pages.
        allMedia.clear();
        if(albumType == 0){
            this.contentVisibility.set(View.VISIBLE);
            checkPermissionBack();
        }else if(albumType == 1){
            this.tabBarVisibility.set(View.VISIBLE);
            this.headerVisibility.set(View.GONE);
            this.title.set(getActivity().getString(R.string.home_image));
            getImagesData(activity);
        }else if(albumType == 2){
            this.tabBarVisibility.set(View.VISIBLE);
            this.headerVisibility.set(View.GONE);
            this.title.set(getActivity().getString(R.string.home_video));
            getVideoData(activity);
        }
        allSelected = false;
        // Resets the select-all state so a reused view model starts with the select-all label.
        selectAllText.set(getActivity().getString(allSelected ? R.string.public_cancel_sel_all : R.string.public_sel_all));
    }

    public final BindingCommand backCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * Collects selected media from the shown items only, so items hidden by the filter are not
     * backed up. Collecting must happen before startSelectMode(false), which clears every selected
     * flag.
     */
    public BindingCommand itemBackupCommand = new BindingCommand<>(()->{
        //提交备份
        Log.i(tag, "itemBackupClickCommand");
        List<MediaBean> selMediaList = new ArrayList<>();
        for(AlbumItemViewModel albumItemViewModel : albumItems){
            if (albumItemViewModel.mediaItems == null) {
                continue;
            }
            for(MediaItemViewModel mediaItemViewModel : albumItemViewModel.mediaItems){
                if (mediaItemViewModel == null) {
                    continue;
                }
                if(mediaItemViewModel.selected){
                    selMediaList.add(mediaItemViewModel.media);
                }
            }
        }
        Log.i(tag, "itemBackupClickCommand selMediaList:" + selMediaList);
        // 发送备份请求
        startSelectMode(false);
        // Paths are queued 500 ms later on the main looper, and the mapping and addTasks call then
        // run on a new worker thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread(() -> {
                    List<String> locPathList =  selMediaList.stream().map(MediaBean::getPath)
                            .collect(Collectors.toList());
                Log.i(tag, "addTasks pathList:" + locPathList );
                    uploadManager.addTasks(locPathList, 100);
                }).start();
            }
        }, 500);
    });

    /**
     * Only logs; no download is started.
     */
    public BindingCommand itemDownloadCommand = new BindingCommand<>(()->{
        //批量下载
        Log.i(tag, "itemDownloadClickCommand");
    });
    /**
     * 删除选中按钮执行
     */
    public BindingCommand itemDeleteCommand = new BindingCommand<>(()->{
        //批量删除
        Log.i(tag, "itemDeleteClickCommand");
        // After confirmation, gathers the selected ids from the shown items into a local list that
        // hides the field of the same name; with nothing selected, no request is sent.
        DeleteItemPopup popupView = new DeleteItemPopup(getActivity(),new SureCallBack() {
            @Override
            public void call() {
                //执行删除操作
                List<Integer> selectedIds = new ArrayList<>();
                for(AlbumItemViewModel albumItemViewModel : albumItems) {
                    if (albumItemViewModel.mediaItems == null) {
                        continue;
                    }
                    for(MediaItemViewModel mediaItemViewModel : albumItemViewModel.mediaItems){
                        if (mediaItemViewModel == null) {
                            continue;
                        }

                        if (mediaItemViewModel.selected) {
                            // Ids are narrowed to int to match the Integer lists used for
                            // selection.
                            selectedIds.add((int)mediaItemViewModel.media.getId());
                        }
                    }
                }
                Log.i(tag, "itemDeleteClickCommand selectedIds:" + selectedIds );
                // 发送删除请求
                if(!selectedIds.isEmpty()){
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ids",selectedIds);
                    // With select-all on and no filter, the server is also told to delete
                    // everything, not only the listed ids.
                    if (allSelected && (filterKeyword == null || filterKeyword.isEmpty())) {
                        params.put("deleteAll", true);
                    }
                    String url = OkHttpHelper.getPrefix();
                    if(albumType == 1){
                        url = OkHttpHelper.getPrefix() + "/api/mobile/albumDelete";
                    }else if(albumType == 2){
                        url = OkHttpHelper.getPrefix() + "/api/mobile/videoDelete";
                    }else{
                        // Device mode has no delete endpoint, so the callback returns without a
                        // request.
                        return;
                    }
                    OkHttpHelper.getInstance().doPostAsync(
                            url,
                            params,
                            new IResponse<YBUserEntity>() {
                                @Override
                                public void onFailure(ApiResponse response) {
                                    // On failure the toast shows the server message, and select
                                    // mode and the current selection stay as they are.
                                    ToastUtils.showShort("清空失败["+response.getMessage()+"]");
                                }
                                @Override
                                public void onSuccess(YBUserEntity data) {
                                    //执行刷新操作
                                    pageIndex = 0;
                                    if(albumType == 1){
                                        getImagesData(activity);
                                    }else if(albumType == 2){
                                        getVideoData(activity);
                                    }
                                    //执行完成后，关闭选择模式
                                    startSelectMode(false);
                                }
                            }
                    );
                }
            }
        });
        new XPopup.Builder(getActivity())
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(popupView).show();
    });

    /**
     * 删除全部按钮执行
     */
    public BindingCommand itemDeleteAllCommand = new BindingCommand<>(()->{
        //批量删除
        Log.i(tag, "itemDeleteAllClickCommand");
        // The confirm callback sends an empty ids list with deleteAll set, so it does not depend
        // on any selection; device mode again returns before posting.
        DeleteAllPopup popupView = new DeleteAllPopup(getActivity(),albumType,new SureParamCallBack() {
            @Override
            public void call(String password) {

                List<Integer> selectedIds = new ArrayList<>();

                HashMap<String, Object> params = new HashMap<>();
                params.put("ids",selectedIds);
                params.put("deleteAll", true);
                String url = OkHttpHelper.getPrefix();
                if(albumType == 1){
                    url = OkHttpHelper.getPrefix() + "/api/mobile/albumDelete";
                }else if(albumType == 2){
                    url = OkHttpHelper.getPrefix() + "/api/mobile/videoDelete";
                }else{
                    return;
                }
                OkHttpHelper.getInstance().doPostAsync(
                        url,
                        params,
                        new IResponse<YBUserEntity>() {
                            @Override
                            public void onFailure(ApiResponse response) {
                                ToastUtils.showShort("清空失败["+response.getMessage()+"]");
                            }
                            @Override
                            public void onSuccess(YBUserEntity data) {
                                //执行刷新操作
                                pageIndex = 0;
                                if(albumType == 1){
                                    getImagesData(activity);
                                }else if(albumType == 2){
                                    getVideoData(activity);
                                }
                                //执行完成后，关闭选择模式
                                startSelectMode(false);
                            }
                        }
                );

            }
        });
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popupView).show();
    });

    /**
     * Entering and leaving select mode both clear selectedIds and allSelected and uncheck every
     * item and group, so a new selection always starts empty.
     */
    private void startSelectMode(boolean isSelect) {
        selectMode = isSelect;
        selectedIds.clear();
        normalModeVisibility.set(isSelect ? View.GONE : View.VISIBLE);
        selectModeVisibility.set(isSelect ? View.VISIBLE : View.GONE);
        allSelected = false;
        selectAllText.set(getActivity().getString(allSelected ? R.string.public_cancel_sel_all : R.string.public_sel_all));
        for(AlbumItemViewModel albumItemViewModel : albumItems) {
            for(MediaItemViewModel mediaItemViewModel : albumItemViewModel.mediaItems){
                mediaItemViewModel.checkboxVisible.set(selectMode);
                mediaItemViewModel.selected = false;
                mediaItemViewModel.selectIcon.set(R.mipmap.icon_item_unsel);
            }
            // 确保相册项状态刷新
            albumItemViewModel.selectVisibility.set(isSelect ? View.VISIBLE : View.GONE);
            albumItemViewModel.selectIcon.set(R.mipmap.icon_item_unsel);
        }
    }

    /**
     * 刷新操作
     */
    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Taking the snapshot is needed because a page 0 success clears albumItems before
            // updateObservableList runs, so mergeSelectItemIds would then find nothing to read;
            // the snapshot carries the selection to the reloaded items.
            pageIndex = 0;
            updateSelectItemIds();
            if(albumType == 1){
                getImagesData(activity);
            }else if(albumType == 2){
                getVideoData(activity);
            }
        }
    });

    /**
     * 加载更多操作
     */
    public BindingCommand loadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uiChangeObservable.loadingEvent.setValue(true);
            pageIndex++;
            updateSelectItemIds();
            if(albumType == 1){
                getImagesData(activity);
            }else if(albumType == 2){
                getVideoData(activity);
            }
        }
    });

    /**
     * 取消选择操作
     */
    public BindingCommand cancelSelectCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startSelectMode(false);
        }
    });

    /**
     * 选择所有
     */
    public BindingCommand selectAllCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            allSelected = !allSelected;
            selectAllText.set(getActivity().getString(allSelected ? R.string.public_cancel_sel_all : R.string.public_sel_all));
            for(AlbumItemViewModel albumItemViewModel : albumItems) {
                albumItemViewModel.selectIcon.set(allSelected ? R.mipmap.icon_item_sel : R.mipmap.icon_item_unsel);
                for(MediaItemViewModel mediaItemViewModel : albumItemViewModel.mediaItems){
                    mediaItemViewModel.selected = allSelected;
                    mediaItemViewModel.selectIcon.set(mediaItemViewModel.selected ? R.mipmap.icon_item_sel : R.mipmap.icon_item_unsel);
                }
            }
        }
    });

    /**
     * 传输任务页面
     */
    public BindingCommand taskCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(TaskFragment.class.getCanonicalName());
        }
    });

    /**
     * 窗口销毁时释放界面引用
     */
    @Override
    public void onCleared() {
        super.onCleared();
        // Drops the activity reference once the view model is cleared; getActivity returns null
        // after this.
        this.activity = null;
    }
    //封装一个界面发生改变的观察者
    public class UIChangeObservable {
        //下拉刷新完成
        public SingleLiveEvent refreshCompleteEvent = new SingleLiveEvent();
        //加载更多完成
        public SingleLiveEvent loadCompleteEvent = new SingleLiveEvent();
        //是否还有更多
        public SingleLiveEvent<Boolean> hasMoreEvent = new SingleLiveEvent<>();
        //是否正在加载更多
        public SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();
    }

    /**
     * Rebuilds selectedIds from the shown items alone, so ids of items hidden by the current
     * filter are dropped, unlike mergeSelectItemIds.
     */
    private void updateSelectItemIds() {
        selectedIds.clear();
        for(AlbumItemViewModel albumItemViewModel : albumItems) {
            if (albumItemViewModel.mediaItems == null) {
                continue;
            }
            for(MediaItemViewModel mediaItemViewModel : albumItemViewModel.mediaItems){
                if (mediaItemViewModel == null) {
                    continue;
                }

                if (mediaItemViewModel.selected) {
                    selectedIds.add((int)mediaItemViewModel.media.getId());
                }
            }
        }
        Log.i("updateSelectItemIds", selectedIds.size() + "");
    }

    /**
     * Folds the selection of the items now shown into selectedIds, keeping ids of items not shown.
     */
    private void mergeSelectItemIds() {
        for (AlbumItemViewModel albumItemViewModel : albumItems) {
            if (albumItemViewModel.mediaItems == null) {
                continue;
            }
            for (MediaItemViewModel mediaItemViewModel : albumItemViewModel.mediaItems) {
                if (mediaItemViewModel == null) {
                    continue;
                }
                // Boxed as Integer so that List.remove below removes by value; an int argument
                // would call remove by index.
                Integer id = (int) mediaItemViewModel.media.getId();
                if (mediaItemViewModel.selected) {
                    // The contains check keeps each id in the list at most once.
                    if (!selectedIds.contains(id)) {
                        selectedIds.add(id);
                    }
                } else {
                    selectedIds.remove(id);
                }
            }
        }
    }

    /**
     * Outside select mode it does nothing. Each group icon shows full, empty or partial: a group
     * of 4 items with 2 ids in the list gets icon_item_sub, and with allSelected set all 4 count,
     * so it gets icon_item_sel.
     */
    private void updateItemSelectedStatus(List<Integer> ids) {
        if (!selectMode) return;

        for (AlbumItemViewModel item : albumItems) {
            int selectedCount = 0;
            for (MediaItemViewModel viewModel : item.mediaItems) {
                if (viewModel == null) {
                    continue;
                }
                viewModel.checkboxVisible.set(true);
                // allSelected overrides the list, so every item counts as selected even if its id
                // was never recorded.
                if (ids.contains((int)viewModel.media.getId()) || allSelected) {
                    viewModel.selected = true;
                    selectedCount++;
                    viewModel.selectIcon.set(R.mipmap.icon_item_sel);
                } else {
                    viewModel.selected = false;
                    viewModel.selectIcon.set(R.mipmap.icon_item_unsel);
                }
            }
            // 刷新项目级UI
            item.selectVisibility.set(View.VISIBLE);
            // The total counts every entry in mediaItems, while selectedCount skips null entries.
            int totalItems = item.mediaItems.size();
            item.selectIcon.set(
                    selectedCount == totalItems ? R.mipmap.icon_item_sel :
                            selectedCount == 0 ? R.mipmap.icon_item_unsel :
                                    R.mipmap.icon_item_sub
            );
        }
    }


}
