/*
 * Shows one directory of a remote file store as a bound list, fetched either from a local-network
 * server or from a wide-area endpoint, with the mode chosen while the list is refreshed.
 * requestNetWork is the entry point: while in local mode it reads the stored device UUID and asks
 * the connect-info API, and connect == 1 switches to wide-area mode, keeps the returned base URL
 * and key, and loads the root listing; any other answer loads from the local server. Each
 * successful listing rebuilds both items, the rows on screen, and allFiles, the unfiltered copy
 * that loadFileList filters by name. Wide-area directories are paged through currentPath and
 * currentPage, which load-more advances and a failed page rolls back. Each response, success or
 * failure, clears loading and fires the finishLoading and refreshLoadMore2 events so the view can
 * stop its refresh and load-more indicators.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.google.gson.Gson;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.FileListItem;
import com.zentato.pelbelia.entity.RootFileEntity;
import com.zentato.pelbelia.entity.YunFilesPageEntity;
import com.zentato.pelbelia.entity.PelbeliaConnectInfoEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.TaskFragment;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.HttpUtils;
import com.zentato.pelbelia.utils.IDirectResponse;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.RetrofitClient;
import com.zentato.pelbelia.utils.ToastUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Builds on ToolbarViewModel: initToolbar uses its title and right-icon setters, and
 * rightIconOnClick is overridden to open the task screen.
 */
public class TabBar2ViewModel extends ToolbarViewModel {

    /**
     * Rows on screen; every listing and every name filter clears and refills it, and each row
     * keeps this view model as its parent.
     */
    public ObservableList<TabBar2ItemViewModel> items = new ObservableArrayList<>();

    public ItemBinding<TabBar2ItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_file_list);

    private AppCompatActivity activity;

    /**
     * Directory being browsed; null or an empty name means the root listing is requested instead
     * of a directory's files.
     */
    public ObservableField<FileListItem> currentDir = new ObservableField<>();

    public ObservableBoolean empty = new ObservableBoolean(false);
    /**
     * Starts true so a progress state shows until the first response arrives.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);

    /**
     * Display flag for the layout; it is set by the connect-info result or by setRemoteNetwork and
     * does not itself change which requests are sent.
     */
    public ObservableBoolean remoteNetwork = new ObservableBoolean(false);

    /**
     * Unfiltered copy of the current listing; loadFileList filters from here, so it is refilled
     * whenever items is rebuilt from the network.
     */
    private List<FileListItem> allFiles = new ArrayList<>();

    /**
     * Starts false so the first requestNetWork goes through checkPelbeliaConnectInfo; the lines
     * that set it false run only in that path, which is entered while it is already false, so once
     * true it changes back only through setWideAreaNetwork.
     */
    private boolean wideAreaNetwork = false; // false: 局域网模式, true: 广域网模式

    // 广域网相关字段
    private String pelbeliaBaseUrl = "";
    /**
     * Key used only to sign filesByPage requests.
     */
    private String pelbeliaKey = "";
    /**
     * One-based page last requested in wide-area mode.
     */
    private int currentPage = 1;
    /**
     * Wide-area directory being paged; empty means the root listing is shown, which comes from
     * rootDir and is not paged.
     */
    private String currentPath = "";

    /**
     * Run once when set and again after each root-disk response, whether it succeeds or fails.
     */
    private Runnable refreshLoadMoreListener;

    public TabBar2ViewModel(Application application) {
        super(application);
    }

    /**
     * Must be called before initToolbar, which reads currentDir without a null check.
     */
    public void setDemoEntity(FileListItem fileListItem) {

        enabledFlag.set(true);
        currentDir.set(fileListItem);

    }

    public void initToolbar() {
        if (!TextUtils.isEmpty(currentDir.get().getName()))
            setTitleText(currentDir.get().getName());

        setRightIconVisible(View.VISIBLE);
        setRightIconSrc(R.mipmap.task);
    }




    /**
     * One-shot events the view observes; finishLoading and refreshLoadMore2 fire after every
     * listing response, and noMoreData fires once the last wide-area page has arrived.
     */
    public class UIChangeObservable {
        public SingleLiveEvent refreshLoadMore2 = new SingleLiveEvent<>();
        public SingleLiveEvent finishLoading = new SingleLiveEvent<>();
        public SingleLiveEvent noMoreData = new SingleLiveEvent<>();
    }
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();

    // 下拉刷新
    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Wide-area refresh restarts paging at page 1 and reloads either the root or the
            // current directory; local refresh goes back through requestNetWork, which asks for
            // connect info again.
            if (wideAreaNetwork) {
                // 广域网模式：重新获取文件列表
                currentPage = 1;
                if (TextUtils.isEmpty(currentPath)) {
                    requestWideAreaDiskInfo();
                } else {
                    requestWideAreaFiles(currentPath, 1);
                }
            } else {
                requestNetWork();
            }
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            loadMoreFiles();
        }
    });

    /**
     * Cuts at the last slash, for example "/a/b" gives "/a"; "/a" has its slash at index 0 and "a"
     * has none, so both give "/", as do null, "" and "/".
     */
    private String getParentPath(String path) {
        if (path != null && !path.equals("/") && !path.isEmpty()) {
            int lastIndex = path.lastIndexOf("/");
            if (lastIndex <= 0) {
                return "/";
            }
            return path.substring(0, lastIndex);
        }
        return "/";
    }

    /**
     * The local server's address comes from OkHttpHelper.getPrefix(); a null prefix means no
     * device is connected, so nothing is requested and the list is shown as empty with a toast.
     */
    private void requestLocalNetwork()
    {

        // 获取根目录
        if (OkHttpHelper.getPrefix() != null)
        {

            // No directory chosen yet, so the server's root entries are fetched with a GET;
            // otherwise the chosen directory's path is POSTed.
            if (currentDir.get() == null || TextUtils.isEmpty(currentDir.get().getName()))
            {
                String strUrl = OkHttpHelper.getPrefix()+ "/api/nas/rootDir";
                OkHttpHelper.getInstance().doGetAsync(strUrl, new IResponse<RootFileEntity[]>() {
                    public void onFailure(ApiResponse body) {
                        Log.i("doGetAsync", (new Gson()).toJson(body));

                        loading.set(false);
                        uiChangeObservable.finishLoading.call();
                        uiChangeObservable.refreshLoadMore2.call();
                    }

                    public void onSuccess(RootFileEntity[] list) {
                        // Both lists are cleared before refilling so items and allFiles hold the
                        // same entries and loadFileList filters the current listing.
                        items.clear();
                        allFiles.clear();

                        for (int i = 0; i < list.length; i++) {

                            RootFileEntity item = list[i];

                            Log.i("entity", (new Gson()).toJson(item));

                            FileListItem fileListItem = new FileListItem();
                            fileListItem.setName(item.getName());
                            fileListItem.setPath(item.getPath());
                            fileListItem.setIsdir(item.getIsdir());
                            fileListItem.setCreateTime(item.getCreateTime());
                            fileListItem.setVpath(item.getVpath());
                            fileListItem.setSize(item.getSize());

                            TabBar2ItemViewModel itemViewModel = new TabBar2ItemViewModel(TabBar2ViewModel.this, fileListItem);
                            items.add(itemViewModel);

                            allFiles.add(fileListItem);
                        }
                        // empty follows the number of entries returned, so a directory with no
                        // entries shows the empty state.
                        empty.set(list.length == 0 ? true:false);
                        loading.set(false);
                        uiChangeObservable.finishLoading.call();
                        uiChangeObservable.refreshLoadMore2.call();
                    }

                });

            }else
            {
                Log.i("requestNetWork-getName=", currentDir.get().getName());

                // The request body carries only the path of the directory whose entries are
                // wanted.
                HashMap map = new HashMap<>();
                map.put("path", currentDir.get().getPath());

                String strUrl = OkHttpHelper.getPrefix()+"/api/nas/files";
                OkHttpHelper.getInstance().doPostAsync(strUrl, map, new IResponse<RootFileEntity[]>() {
                    public void onFailure(ApiResponse body) {
                        Log.i("onFailure-response", (new Gson()).toJson(body));

                        loading.set(false);
                        uiChangeObservable.finishLoading.call();
                        uiChangeObservable.refreshLoadMore2.call();
                    }

                    public void onSuccess(RootFileEntity[] list) {
                        items.clear();
                        allFiles.clear();

                        for (int i = 0; i < list.length; i++) {

                            RootFileEntity item = list[i];

                            Log.i("entity", (new Gson()).toJson(item));

                            FileListItem fileListItem = new FileListItem();
                            fileListItem.setName(item.getName());
                            fileListItem.setPath(item.getPath());
                            fileListItem.setIsdir(item.getIsdir());
                            fileListItem.setCreateTime(item.getCreateTime());
                            fileListItem.setVpath(item.getVpath());
                            fileListItem.setSize(item.getSize());

                            TabBar2ItemViewModel itemViewModel = new TabBar2ItemViewModel(TabBar2ViewModel.this, fileListItem);
                            items.add(itemViewModel);

                            allFiles.add(fileListItem);
                        }

                        empty.set(list.length == 0 ? true:false);

                        loading.set(false);
                        uiChangeObservable.finishLoading.call();
                        uiChangeObservable.refreshLoadMore2.call();
                    }

                });

            }

        }
        else
        {
            // Settles every UI flag and fires both events even though no request was made, so the
            // refresh indicator stops.
            empty.set(true);
            loading.set(false);
            uiChangeObservable.finishLoading.call();
            uiChangeObservable.refreshLoadMore2.call();

            ToastUtils.showShort(getApplication().getString(R.string.cut_video_device_not_connected));
        }

    }

    public void requestNetWork(){

        // Set before either branch so the progress state shows while the mode check or the listing
        // is in flight.
        loading.set(true);

        if (wideAreaNetwork) {
            // 广域网模式：直接使用获取到的yunbaoBaseUrl
            if (currentDir.get() == null || TextUtils.isEmpty(currentDir.get().getName())) {
                // 获取根目录
                requestWideAreaDiskInfo();
            } else {
                // 获取指定目录下的文件
                currentPath = currentDir.get().getPath();
                // Recording the path and page 1 lets a later load-more ask for page 2 of this same
                // directory.
                currentPage = 1;
                requestWideAreaFiles(currentDir.get().getPath(), 1);
            }
        } else {
            // 查询连接信息，决定使用哪种模式
            checkPelbeliaConnectInfo();
        }

    }

    /**
     * The UUID is stored in SPUtils under a key that depends on the current device type; without
     * it there is nothing to look up, so local mode is used directly.
     */
    private void checkPelbeliaConnectInfo() {
        // 获取当前设备的UUID
        String deviceKey = DeviceTypeManager.getCurrentDevUuidKey();
        String currentDevUUID = SPUtils.getInstance().getString(deviceKey, "");
        
        if (TextUtils.isEmpty(currentDevUUID)) {
            // 没有UUID，使用局域网模式
            requestLocalNetwork();
            return;
        }
        
        // 调用API获取云宝连接信息
        String url = RetrofitClient.baseUrl + "api/device/pelbeliaConnectInfo";
        HashMap params = new HashMap<>();
        params.put("device_uuid", currentDevUUID);
        
        // The server's answer decides the mode for this refresh and for every later one.
        HttpUtils.getInstance().doPostJsonDirectAsync(url, params, new IDirectResponse<PelbeliaConnectInfoEntity.Data>() {
            @Override
            public void onFailure(BaseResponse<PelbeliaConnectInfoEntity.Data> response) {
                // 获取失败，使用局域网模式
                Log.i("PelbeliaConnectInfo", "获取连接信息失败，使用局域网模式:"+new Gson().toJson(response));
                ToastUtils.showShort("获取连接信息失败，使用局域网模式");
                wideAreaNetwork = false;
                requestLocalNetwork();
            }



            @Override
            public void onSuccess(PelbeliaConnectInfoEntity.Data data) {

                // Only connect == 1 selects wide-area mode; a null payload or any other value
                // falls back to the local server.
                if (data != null && data.getConnect() == 1) {
                    // 广域网模式
                    wideAreaNetwork = true;

                    remoteNetwork.set(true);
                    // Every later wide-area URL is built from this base, and the key stored next
                    // is what filesByPage signs with.
                    pelbeliaBaseUrl = data.getBase_url();
                    pelbeliaKey = data.getKey();

                    Log.i("PelbeliaConnectInfo", "广域网模式: " + pelbeliaBaseUrl);
                    // 进入广域网模式，获取磁盘信息
                    requestWideAreaDiskInfo();
                } else {
                    // 局域网模式
                    wideAreaNetwork = false;

                    remoteNetwork.set(false);
                    // Only the base URL is cleared; pelbeliaKey keeps its previous value.
                    pelbeliaBaseUrl = "";

                    Log.i("PelbeliaConnectInfo", "局域网模式");
                    requestLocalNetwork();
                }
            }
        });
    }

    /**
     * POSTs an empty body to the base URL plus "/yun/rootDir" without a signature; success
     * replaces the listing and resets paging to the root.
     */
    private void requestWideAreaDiskInfo() {
        String url = pelbeliaBaseUrl + "/yun/rootDir";
        HashMap params = new HashMap<>();
        
        OkHttpHelper.getInstance().doPostAsync(url, params, new IResponse<RootFileEntity[]>() {
            @Override
            public void onFailure(ApiResponse body) {
                ToastUtils.showShort("获取磁盘信息失败:"+(new Gson()).toJson(body));
                Log.i("requestWideAreaDiskInfo", "获取磁盘信息失败");
                loading.set(false);
                // On failure the existing rows are left untouched and empty is cleared, so the
                // previous rows stay visible.
                empty.set(false);
                uiChangeObservable.finishLoading.call();
                uiChangeObservable.refreshLoadMore2.call();
                // Runs the listener after both outcomes, the only place besides
                // setRefreshLoadMoreListener that does so.
                notifyRefreshLoadMore();
            }

            @Override
            public void onSuccess(RootFileEntity[] res) {
                items.clear();
                allFiles.clear();

                RootFileEntity[] list = res;
                for (RootFileEntity item : list) {
                    FileListItem fileListItem = new FileListItem();
                    fileListItem.setName(item.getName());
                    fileListItem.setPath(item.getPath());
                    fileListItem.setIsdir(item.getIsdir());
                    fileListItem.setCreateTime(item.getCreateTime());
                    fileListItem.setVpath(item.getVpath());
                    fileListItem.setSize(item.getSize());

                    TabBar2ItemViewModel itemViewModel = new TabBar2ItemViewModel(TabBar2ViewModel.this, fileListItem);
                    items.add(itemViewModel);
                    allFiles.add(fileListItem);
                }

                empty.set(list.length == 0);
                // Page 1 and an empty path mark the root as shown, so pull-to-refresh calls this
                // method again rather than filesByPage.
                currentPage = 1;
                currentPath = "";

                loading.set(false);
                uiChangeObservable.finishLoading.call();
                uiChangeObservable.refreshLoadMore2.call();
                notifyRefreshLoadMore();
            }
        });
    }

    /**
     * Sends a signed JSON POST for one page of a directory; page 1 replaces the list and later
     * pages append to it. Each page is sorted newest first by createTime on its own, so rows from
     * page 2 follow the rows of page 1 whatever their times.
     */
    public void requestWideAreaFiles(String path, int page) {
        // Whole seconds since the epoch, so the signed string and the "time" field use the same
        // number.
        long timestamp = System.currentTimeMillis() / 1000;
        // The sign is the SHA-256 hex of the key followed by the decimal seconds value, and the
        // same value goes out as "time" so both can be checked together. For example, timestamp
        // 1000 hashes pelbeliaKey + "1000".
        String sign = sha256(pelbeliaKey + timestamp);
        
        String url = pelbeliaBaseUrl + "/yun/filesByPage";
        HashMap params = new HashMap<>();
        params.put("path", path);
        params.put("page", page);
        params.put("sign", sign);
        params.put("time", timestamp);
        
        HttpUtils.getInstance().doPostJsonAsync(url, params, new IResponse<YunFilesPageEntity>() {
            @Override
            public void onFailure(ApiResponse body) {
                Log.i("requestWideAreaFiles", "获取文件列表失败");
                // Load-more raises currentPage before requesting, so a failed page steps it back
                // and the next load-more asks for the same page again; for example page 3 failing
                // leaves currentPage at 2. The currentPage == page check leaves the counter alone
                // if another request has already moved it.
                if (page > 1 && currentPage == page) {
                    currentPage = page - 1;
                }
                loading.set(false);
                uiChangeObservable.finishLoading.call();
                uiChangeObservable.refreshLoadMore2.call();
            }

            @Override
            public void onSuccess(YunFilesPageEntity res) {
                // A null response or null file list leaves the rows as they were, but the events
                // below still fire so the indicators stop.
                if (res != null && res.getFilelist() != null) {
                    if (page == 1) {
                        items.clear();
                        allFiles.clear();
                    }
                    
                    // 按创建时间降序排序（最新的在前）
                    List<YunFilesPageEntity.FilelistDTO> sortedFiles = new ArrayList<>(res.getFilelist());
                    Collections.sort(sortedFiles, (item1, item2) -> 
                        Long.compare(item2.getCreateTime(), item1.getCreateTime()));
                    
                    for (YunFilesPageEntity.FilelistDTO item : sortedFiles) {
                        FileListItem fileListItem = new FileListItem();
                        fileListItem.setName(item.getName());
                        fileListItem.setPath(item.getPath());
                        fileListItem.setIsdir(item.getIsdir());
                        fileListItem.setSize(item.getSize());
                        fileListItem.setCreateTime(item.getCreateTime());
                        fileListItem.setVpath(item.getVpath());
                        
                        TabBar2ItemViewModel itemViewModel = new TabBar2ItemViewModel(TabBar2ViewModel.this, fileListItem);
                        items.add(itemViewModel);
                        allFiles.add(fileListItem);
                    }
                    
                    // empty is computed from this response's entries alone.
                    empty.set(res.getFilelist().isEmpty());
                }
                
                loading.set(false);
                uiChangeObservable.finishLoading.call();
                uiChangeObservable.refreshLoadMore2.call();
                // Fires once the server's current page reaches its total, for example page 3 of 3,
                // telling the view to stop offering load-more.
                if (res != null && res.getCurrentPage() >= res.getTotalPage())
                    uiChangeObservable.noMoreData.call();
            }
        });
    }

    /**
     * Produces lowercase hex, two characters per byte and 64 in all; any exception is logged and
     * an empty string is returned, and the request is then sent with that empty sign.
     */
    private String sha256(String data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(data.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff keeps negative bytes from sign-extending, so byte -1 gives
                // "ff" rather than "ffffffff".
                String hex = Integer.toHexString(0xff & b);
                // Single-digit values get a leading zero, so byte 0x0a becomes "0a" and every byte
                // keeps two characters.
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void loadMoreFiles() {
        // Wide-area mode asks for the page after currentPage; local listings are not paged, so
        // only finishLoading fires to stop the load-more indicator.
        if (wideAreaNetwork) {
            currentPage++;
            requestWideAreaFiles(currentPath, currentPage);
        } else {
            // 局域网模式不支持分页加载
            uiChangeObservable.finishLoading.call();
        }
    }

    /**
     * Kept for getActivity so item view models can use it as a context.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Rebuilds items from allFiles, keeping entries whose name contains s as a case-sensitive
     * substring; for example "ab" keeps "tab.mp4" but not "AB.mp4". A null or empty s keeps every
     * entry. allFiles and empty are left unchanged, so clearing the filter restores the full
     * listing without a request.
     */
    public void loadFileList(String s) {
        if (s == null) s = "";

        Log.i("loadFileList", s);

        items.clear();

        List<FileListItem> data = new ArrayList<>();

        for (int i = 0 ; i< allFiles.size();i++)
        {
            FileListItem item = allFiles.get(i);

            if (item.getName().contains(s) || s.isEmpty()) {
                data.add(item);

                TabBar2ItemViewModel itemViewModel = new TabBar2ItemViewModel(this, item);
                items.add(itemViewModel);
            }
        }

        // data is built only so its size can be logged.
        Log.i("-----", ""+data.size());
    }

    @Override
    protected void rightIconOnClick() {
        super.rightIconOnClick();

        Log.d("", "ivRightIcon setOnClickListener");

        // The fragment's canonical class name is passed so the base class can open it in its
        // container activity.
        String canonicalName = TaskFragment.class.getCanonicalName();
        startContainerActivity(canonicalName);

    }

    // 设置刷新回调，并立即执行一次
    public void setRefreshLoadMoreListener(Runnable refreshLoadMoreListener) {
        // Runs the callback at once as well as storing it, so the caller is notified immediately
        // and again after each root-disk response.
        this.refreshLoadMoreListener = refreshLoadMoreListener;
        if (refreshLoadMoreListener != null) {
            refreshLoadMoreListener.run();
        }
    }

    // 通知刷新加载更多
    private void notifyRefreshLoadMore() {
        // Called only from requestWideAreaDiskInfo.
        if (refreshLoadMoreListener != null) {
            refreshLoadMoreListener.run();
        }
    }

    public boolean isWideAreaNetwork() {
        return wideAreaNetwork;
    }
    
    /**
     * These setters change mode, base URL, key and paging state directly without a connect-info
     * query; wide-area requests build their URL from the base URL and sign with the key, so both
     * need values before this mode is set true.
     */
    public void setWideAreaNetwork(boolean wideAreaNetwork) {
        this.wideAreaNetwork = wideAreaNetwork;
    }
    
    public String getPelbeliaBaseUrl() {
        return pelbeliaBaseUrl;
    }
    
    public void setPelbeliaBaseUrl(String pelbeliaBaseUrl) {
        this.pelbeliaBaseUrl = pelbeliaBaseUrl;
    }
    
    public String getPelbeliaKey() {
        return pelbeliaKey;
    }
    
    public void setPelbeliaKey(String pelbeliaKey) {
        this.pelbeliaKey = pelbeliaKey;
    }
    
    public AppCompatActivity getActivity() {
        return activity;
    }
    
    public int getCurrentPage() {
        return currentPage;
    }
    
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
    
    public String getCurrentPath() {
        return currentPath;
    }
    
    public void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
    }
    
    public void setRemoteNetwork(boolean isRemote) {
        this.remoteNetwork.set(isRemote);
    }

    /**
     * Uses indexOf, so it returns -1 for a row not in the current list, for example one dropped by
     * loadFileList, which creates new row objects on each filter.
     */
    public int getItemPosition(TabBar2ItemViewModel item) {
        return items.indexOf(item);
    }

}
