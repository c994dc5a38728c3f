/*
 * Lets the user browse NAS disk directories page by page and tick image or video files, with the
 * ticks held in an activity-scoped AlbumSharedViewModel rather than in this fragment. Control
 * starts in initData: it wires the views and listeners, restores the saved filters, then loads the
 * disk list. Once the disks arrive, initDiskSelection picks the saved disk and path, the tabs are
 * built, and requestFolderData starts fetching pages. Each page is appended to folderData and
 * filtered on the client by type, orientation, resolution and age before it reaches the adapter. A
 * request sequence number with beginNewBrowse makes sure responses from an abandoned listing are
 * dropped, and the last disk, path and filters are persisted through SPUtils.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentPelbeliaAlbumBinding;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.DiskEntity;
import com.zentato.pelbelia.entity.NasDiskFileItem;
import com.zentato.pelbelia.entity.NasFilesPageEntity;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultFileAdapter;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSharedViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.PelbeliaAlbumViewModel;
import com.zentato.pelbelia.utils.FileTypeHelper;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 云宝集文件管理。
 * <p>
 * 浏览 NAS 网盘目录并选择文件，选择结果同步到 AlbumSharedViewModel 的云宝集选择集合。
 * 当前页面只支持图片和视频文件。
 * </p>
 */
public class PelbeliaAlbumFragment extends BaseFragment<FragmentPelbeliaAlbumBinding, PelbeliaAlbumViewModel> {
    /**
     * Orientation filter modes stored in currentOrientation and persisted. Only landscape and
     * portrait are wired to buttons here; ORIENTATION_ALL makes matchOrientation accept every
     * item.
     */
    private static final int ORIENTATION_ALL = 0;
    private static final int ORIENTATION_LANDSCAPE = 1;
    private static final int ORIENTATION_PORTRAIT = 2;
    /**
     * Resolution filter modes, chosen by list position 0, 1 or 2 in the resolution popup.
     */
    private static final int RESOLUTION_NONE = 0;
    private static final int RESOLUTION_HD = 1;
    private static final int RESOLUTION_4K = 2;

    private EditText etSearch;
    private TextView tvFilterLandscape;
    private TextView tvFilterPortrait;
    private TextView tvFilterResolution;
    private TextView tvFilterTimeRange;
    private LinearLayout layoutDiskTabs;
    private TextView tvBreadcrumb;
    private TextView tvLoadingFooter;
    private RecyclerView recyclerView;
    private SelectMultFileAdapter adapter;
    /**
     * Taken from the activity scope, so it lives longer than this fragment's view. Its selection
     * set decides each file item's selected flag.
     */
    private AlbumSharedViewModel sharedViewModel;

    // 当前仅允许加载图片/视频
    private final Set<String> fileTypes = new HashSet<>();
    /**
     * Disks in server order with null entries dropped. activeTab is an index into this list.
     */
    private final List<DiskEntity> diskList = new ArrayList<>();
    /**
     * Every item received for the current listing, across all pages loaded so far, before
     * client-side filtering. Only beginNewBrowse clears it.
     */
    private final List<NasDiskFileItem> folderData = new ArrayList<>();
    private int activeTab = 0;
    /**
     * Directory whose pages are being loaded. It is also saved under KEY_CLIP_PATH on every
     * request.
     */
    private String currentPath;
    /**
     * Root path of the active disk. Breadcrumb segments are computed relative to it.
     */
    private String diskPathDefault;
    /**
     * Next 1-based page to request; it advances after each successful response. Once page exceeds
     * the totalPage from the last response, noMore becomes true.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Auto-load threshold: while the filtered list has this many entries or fewer and pages
     * remain, another page is fetched.
     */
    private int moreDataPage = 15;
    /**
     * Set while a page request is in flight, so only one runs at a time.
     */
    private boolean loading = false;
    private boolean noMore = false;
    /** 分页请求序号，切换磁盘/关键字/目录时递增，用于丢弃过期响应。 */
    private int requestSeq = 0;
    private String searchKeyword = "";
    /**
     * Sent with every page request and never reassigned here, so both are always sent as 0.
     */
    private int beginTime = 0;
    private int endTime = 0;
    private int currentOrientation = ORIENTATION_LANDSCAPE;
    private int currentResolution = RESOLUTION_NONE;
    /**
     * Zero means no age filter. Otherwise it is the maximum age, in milliseconds, of an item's
     * createTime measured from now.
     */
    private long timeRangeMillis = 0;

    /**
     * Preference keys that keep the browse position and filters across fragment instances.
     */
    private static final String KEY_CLIP_PATH = "nas_clip_path";
    private static final String KEY_CLIP_ROOT_PATH = "nas_clip_root_path";
    private static final String KEY_FILTER_ORIENTATION = "nas_filter_orientation";
    private static final String KEY_FILTER_RESOLUTION = "nas_filter_resolution";
    private static final String KEY_FILTER_TIME_RANGE = "nas_filter_time_range";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_pelbelia_album;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        // The order matters here. The type set is filled before the adapter receives it, and the
        // views are bound before loadSavedFilterSettings restyles them.
        super.initData();
        fileTypes.add("image");
        fileTypes.add("video");
        // Activity scope, so the selection survives this fragment being recreated.
        sharedViewModel = ViewModelProviders.of(requireActivity()).get(AlbumSharedViewModel.class);
        etSearch = binding.etSearch;
        tvFilterLandscape = binding.tvFilterLandscape;
        tvFilterPortrait = binding.tvFilterPortrait;
        tvFilterResolution = binding.tvFilterResolution;
        tvFilterTimeRange = binding.tvFilterTimeRange;
        layoutDiskTabs = binding.layoutDiskTabs;
        tvBreadcrumb = binding.tvBreadcrumb;
        tvLoadingFooter = binding.tvLoadingFooter;
        recyclerView = binding.rvFiles;
        adapter = new SelectMultFileAdapter(fileTypes, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new SelectMultFileAdapter.OnItemActionListener() {
            @Override
            public void onFolderClick(NasDiskFileItem item) {
                openFolder(item.getPath());
            }

            @Override
            public void onFileClick(NasDiskFileItem item) {
                handleFileClick(item);
            }

            @Override
            public void onFileCheckChanged(NasDiskFileItem item, boolean checked) {
                handleFileToggle(item, checked);
            }

            @Override
            public boolean isFileSelectable(NasDiskFileItem item) {
                // Folders always pass, so they stay openable. Files pass only when validateFile
                // returns null.
                return PelbeliaAlbumFragment.this.isFileSelectable(item);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerViewParam, int dx, int dy) {
                // Only downward scrolls can trigger loading. Upward scrolls and layout passes with
                // dy of 0 are ignored.
                if (dy <= 0) {
                    return;
                }
                // canScrollVertically(1) is false when the list cannot move further down, meaning
                // its end is visible.
                boolean reachBottom = !recyclerViewParam.canScrollVertically(1);
                // These checks stop a burst of scroll events from each calling requestFolderData;
                // the method checks loading and noMore again itself.
                if (reachBottom && !loading && !noMore && page <= totalPage) {
                    requestFolderData(currentPath);
                }
            }
        });
        // Any editor action, not only the search key, runs the search. Returning true consumes the
        // event.
        etSearch.setOnEditorActionListener((view, actionId, keyEvent) -> {
            handleSearch();
            return true;
        });
        binding.btnSearch.setOnClickListener(view -> handleSearch());
        binding.tvBackParent.setOnClickListener(view -> goToParentDirectory());
        tvFilterLandscape.setOnClickListener(view -> setOrientationFilter(ORIENTATION_LANDSCAPE));
        tvFilterPortrait.setOnClickListener(view -> setOrientationFilter(ORIENTATION_PORTRAIT));
        tvFilterResolution.setOnClickListener(view -> showResolutionPopup());
        tvFilterTimeRange.setOnClickListener(view -> showTimeRangePopup());
        // Filters are restored before the disk list loads, so the very first page is already
        // filtered with the saved values.
        loadSavedFilterSettings();
        loadDiskList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each count event re-reads the selected flags, so changes to the shared set show up in
        // this list.
        sharedViewModel.uiChangeObservable.countEvent.observe(getViewLifecycleOwner(), count -> syncSelectionFromShared());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared selection is re-read on every resume, as well as by the count observer.
        syncSelectionFromShared();
    }

    /**
     * 加载磁盘列表并默认进入上一次浏览路径。
     */
    private void loadDiskList() {
        // A null prefix means no device is connected. A toast is shown and no request is sent.
        String prefix = OkHttpHelper.getPrefix();
        if (prefix == null) {
            ToastUtils.showShort(getString(R.string.meeting_no_device));
            return;
        }
        showLoading(true);
        OkHttpHelper.getInstance().doGetAsync(prefix + "/api/nas/disk", new IResponse<DiskEntity[]>() {
            @Override
            public void onSuccess(DiskEntity[] diskEntities) {
                // Callbacks can arrive after the fragment is detached. getString and the views
                // must not be used then, because getString on a detached fragment throws.
                if (!isAdded()) {
                    return;
                }
                showLoading(false);
                diskList.clear();
                if (diskEntities != null) {
                    for (DiskEntity entity : diskEntities) {
                        if (entity != null) {
                            diskList.add(entity);
                        }
                    }
                }
                // With no usable disk the flow stops here: no tabs are built and no folder is
                // requested.
                if (diskList.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.select_file_disk_empty));
                    return;
                }
                // initDiskSelection must run first, because it sets the activeTab and currentPath
                // that buildDiskTabs and requestFolderData read.
                initDiskSelection();
                buildDiskTabs();
                requestFolderData(currentPath);
            }

            @Override
            public void onFailure(ApiResponse<DiskEntity[]> response) {
                if (!isAdded()) {
                    return;
                }
                showLoading(false);
                // Generic text is used when the failure carries no response object.
                ToastUtils.showShort(response != null ? response.getMessage() : "load disk failed");
            }
        });
    }

    /**
     * 初始化当前磁盘和路径。
     * <p>
     * 优先恢复上一次浏览的磁盘和目录。
     * </p>
     */
    private void initDiskSelection() {
        String rootPath = SPUtils.getInstance().getString(KEY_CLIP_ROOT_PATH, "");
        String clipPath = SPUtils.getInstance().getString(KEY_CLIP_PATH, "");
        activeTab = 0;
        // If the saved root matches no disk, activeTab stays 0.
        if (!TextUtils.isEmpty(rootPath)) {
            for (int i = 0; i < diskList.size(); i++) {
                if (rootPath.equals(diskList.get(i).getDisk_path())) {
                    activeTab = i;
                    break;
                }
            }
        }
        // For example, a saved root "/d2" at index 1 with a saved path "/d2/a" resumes at "/d2/a".
        // A saved path "/d1/x" does not start with "/d2", so the view falls back to the "/d2"
        // root.
        diskPathDefault = diskList.get(activeTab).getDisk_path();
        currentPath = TextUtils.isEmpty(clipPath) || !clipPath.startsWith(diskPathDefault)
                ? diskPathDefault
                : clipPath;
        // The resolved values are written back, so the preferences match what is shown even after
        // a fallback.
        SPUtils.getInstance().put(KEY_CLIP_ROOT_PATH, diskPathDefault);
        SPUtils.getInstance().put(KEY_CLIP_PATH, currentPath);
    }

    /**
     * 重新构建磁盘 Tab。
     */
    private void buildDiskTabs() {
        // Every tab is recreated so the highlight colour follows activeTab; this runs after each
        // switch.
        layoutDiskTabs.removeAllViews();
        for (int i = 0; i < diskList.size(); i++) {
            DiskEntity entity = diskList.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(entity.getName());
            textView.setPadding(20, 10, 20, 10);
            textView.setTextSize(14);
            // The active tab is green and the others are grey.
            textView.setTextColor(i == activeTab ? 0xFF5AB546 : 0xFF999999);
            final int index = i;
            textView.setOnClickListener(view -> selectTab(index));
            layoutDiskTabs.addView(textView);
        }
    }

    /**
     * 切换磁盘。
     * <p>
     * 每次切换都把浏览状态重置到该磁盘根目录。
     * </p>
     */
    private void selectTab(int index) {
        // Indexes outside the disk list are ignored.
        if (index < 0 || index >= diskList.size()) {
            return;
        }
        // beginNewBrowse must come first. It bumps requestSeq so in-flight responses for the old
        // disk are dropped, and it clears loading and noMore so the request below is not blocked.
        beginNewBrowse();
        activeTab = index;
        searchKeyword = "";
        // Clearing the field does not start a search; only editor actions and the search button
        // call handleSearch.
        etSearch.setText("");
        diskPathDefault = diskList.get(index).getDisk_path();
        currentPath = diskPathDefault;
        SPUtils.getInstance().put(KEY_CLIP_ROOT_PATH, diskPathDefault);
        SPUtils.getInstance().put(KEY_CLIP_PATH, currentPath);
        buildDiskTabs();
        updateBreadcrumb();
        requestFolderData(currentPath);
    }

    /**
     * 打开目录。
     * <p>
     * 打开新目录时清空搜索关键字。
     * </p>
     */
    private void openFolder(String folderPath) {
        // Resets paging so the folder starts from page 1 with empty data; without this, loading or
        // noMore from the old folder could block the request.
        beginNewBrowse();
        etSearch.setText("");
        searchKeyword = "";
        requestFolderData(folderPath);
    }

    /**
     * 请求当前目录分页数据。
     */
    private void requestFolderData(String path) {
        // Returns silently while a page is in flight or after the last page. Callers that start a
        // new listing must call beginNewBrowse first to reset these flags.
        if (loading || noMore) {
            return;
        }
        String prefix = OkHttpHelper.getPrefix();
        if (prefix == null) {
            return;
        }
        // The sequence number is captured now and compared in the callbacks. If a newer browse has
        // started in the meantime, the response is discarded.
        final int seq = requestSeq;
        loading = true;
        showLoading(true);
        // currentPath and the saved path change before the response arrives, so the breadcrumb
        // shows the target directory even if the request fails.
        currentPath = path;
        SPUtils.getInstance().put(KEY_CLIP_PATH, currentPath);
        HashMap<String, Object> params = new HashMap<>();
        params.put("path", path);
        params.put("page", page);
        params.put("search", searchKeyword);
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        updateBreadcrumb();
        OkHttpHelper.getInstance().doPostAsync(prefix + "/api/nas/filesv2ByPage", params, new IResponse<NasFilesPageEntity>() {
            @Override
            public void onSuccess(NasFilesPageEntity pageEntity) {
                // A stale or detached response returns before touching any state. beginNewBrowse
                // has already reset loading for the newer listing.
                if (!isAdded() || seq != requestSeq) {
                    return;
                }
                loading = false;
                showLoading(false);
                // With a null page entity, loading is cleared but page is not advanced and the
                // list is not refreshed.
                if (pageEntity != null) {
                    // Example: totalPage 3 and page 1. After a success page becomes 2 and noMore
                    // stays false; after the third success page is 4 and noMore turns true.
                    totalPage = pageEntity.getTotalPage();
                    page++;
                    if (pageEntity.getFilelist() != null) {
                        // New items are appended, so the list grows across pages of the same
                        // listing.
                        folderData.addAll(pageEntity.getFilelist());
                    }
                    noMore = page > totalPage;
                    showLoading(false);
                    refreshList();
                    updateBreadcrumb();
                    // Pages are chained while the filtered list stays small. For example, if each
                    // page yields 10 visible items, page 1 gives 10 (not above 15), so page 2 is
                    // fetched; that gives 20 and chaining stops. loading was cleared above, so the
                    // nested call is not blocked.
                    if (filterDisplayList().size() <= moreDataPage && page <= totalPage && !noMore) {
                        requestFolderData(currentPath);
                    }
                }
            }

            @Override
            public void onFailure(ApiResponse<NasFilesPageEntity> response) {
                if (!isAdded() || seq != requestSeq) {
                    return;
                }
                loading = false;
                showLoading(false);
                // page is not advanced on failure, so the next scroll retries the same page.
                ToastUtils.showShort(response != null ? response.getMessage() : "load files failed");
            }
        });
    }

    /**
     * 重置公共分页浏览状态。
     * <p>
     * 用于搜索、打开目录、切换磁盘和面包屑跳转等场景，确保分页游标从第一页开始请求。
     * </p>
     */
    private void beginNewBrowse() {
        // Incrementing the sequence invalidates the callbacks of every earlier request.
        requestSeq++;
        page = 1;
        totalPage = 1;
        folderData.clear();
        noMore = false;
        // loading is cleared even if a request is still outstanding; its response is ignored by
        // the sequence check.
        loading = false;
        adapter.setClearItems();
    }

    /**
     * 执行服务端文件名搜索。
     */
    private void handleSearch() {
        // The keyword is trimmed. An empty keyword lists the folder without a search term.
        searchKeyword = etSearch.getText() != null ? etSearch.getText().toString().trim() : "";
        beginNewBrowse();
        // The search runs inside currentPath, not from the disk root.
        requestFolderData(currentPath);
    }

    /**
     * 处理文件点击，切换勾选状态。
     */
    private void handleFileClick(NasDiskFileItem item) {
        // A row click inverts the current flag and then takes the same path as a checkbox change.
        handleFileToggle(item, !item.isSelected());
    }

    private void handleFileToggle(NasDiskFileItem item, boolean checked) {
        // Validation applies only when ticking; unticking always reaches the shared model.
        if (checked) {
            String errorMsg = validateFile(item);
            if (errorMsg != null) {
                ToastUtils.showShort(errorMsg);
                // The refresh redraws the checkbox from the item's unchanged selected flag, which
                // undoes the visual tick.
                adapter.notifyDataSetChanged();
                return;
            }
        }
        // The shared model decides whether the toggle happens. On false the list is redrawn so the
        // row shows its old state.
        boolean result = sharedViewModel.togglePelbelia(item);
        if (!result) {
            adapter.notifyDataSetChanged();
            return;
        }
        // The flag is read back from the shared set instead of using checked, so the row always
        // mirrors the model.
        item.setSelected(sharedViewModel.isPelbeliaSelected(item.getPath()));
        adapter.notifyDataSetChanged();
    }

    private boolean isFileSelectable(NasDiskFileItem item) {
        // Folders are always selectable so they can be opened.
        if (item.isFolder()) {
            return true;
        }
        return validateFile(item) == null;
    }

    private String validateFile(NasDiskFileItem item) {
        // The type comes from the file extension. Both rejections return the same message.
        String fileType = FileTypeHelper.getFileTypeByExtension(item.getPath());
        if (!"video".equals(fileType) && !"image".equals(fileType)) {
            return getString(R.string.one_click_publish_size_zero_error);
        }
        // A width or height of 0 or less is rejected, for example when the dimensions are missing.
        if (item.getWidth() <= 0 || item.getHeight() <= 0) {
            return getString(R.string.one_click_publish_size_zero_error);
        }
        return null;
    }

    private void setOrientationFilter(int orientation) {
        currentOrientation = orientation;
        saveFilterSettings();
        updateFilterButtons();
        refreshList();
        // Filtering may shrink the visible list below the threshold, so more pages are fetched if
        // any remain.
        autoLoadMoreIfNeeded();
    }

    private void autoLoadMoreIfNeeded() {
        // Same condition as the chaining in onSuccess, plus a loading check, because a request may
        // already be running when a filter changes.
        if (filterDisplayList().size() <= moreDataPage && page <= totalPage && !noMore && !loading) {
            requestFolderData(currentPath);
        }
    }

    private void showResolutionPopup() {
        String[] options = {
                getString(R.string.select_filter_none),
                getString(R.string.select_filter_hd),
                getString(R.string.select_filter_4k)
        };
        new XPopup.Builder(getContext())
                .asBottomList(getString(R.string.select_filter_resolution), options, (position, text) -> {
                    // Positions follow the order of the options array above.
                    if (position == 0) {
                        currentResolution = RESOLUTION_NONE;
                    } else if (position == 1) {
                        currentResolution = RESOLUTION_HD;
                    } else if (position == 2) {
                        currentResolution = RESOLUTION_4K;
                    }
                    saveFilterSettings();
                    updateFilterButtons();
                    refreshList();
                    autoLoadMoreIfNeeded();
                })
                .show();
    }

    private void showTimeRangePopup() {
        String[] options = {
                getString(R.string.select_filter_none),
                getString(R.string.select_filter_30min),
                getString(R.string.select_filter_1hour),
                getString(R.string.select_filter_2hours),
                getString(R.string.select_filter_1day)
        };
        new XPopup.Builder(getContext())
                .asBottomList(getString(R.string.select_filter_time_range), options, (position, text) -> {
                    if (position == 0) {
                        timeRangeMillis = 0;
                    } else if (position == 1) {
                        // For example, 30 × 60 × 1000 = 1,800,000 ms; the other options scale the
                        // same way up to 86,400,000 ms for one day.
                        timeRangeMillis = 30L * 60L * 1000L;
                    } else if (position == 2) {
                        timeRangeMillis = 60L * 60L * 1000L;
                    } else if (position == 3) {
                        timeRangeMillis = 2L * 60L * 60L * 1000L;
                    } else if (position == 4) {
                        timeRangeMillis = 24L * 60L * 60L * 1000L;
                    }
                    saveFilterSettings();
                    updateFilterButtons();
                    refreshList();
                    autoLoadMoreIfNeeded();
                })
                .show();
    }

    /**
     * 刷新列表。
     * <p>
     * 从 SharedViewModel 同步文件选中状态，再按筛选条件重新设置列表数据。
     * </p>
     */
    private void refreshList() {
        // Selected flags are synced from the shared set before filtering, so the new list shows
        // current ticks.
        for (NasDiskFileItem item : folderData) {
            if (!item.isFolder()) {
                item.setSelected(sharedViewModel.isPelbeliaSelected(item.getPath()));
            }
        }
        // The adapter receives a freshly filtered list on every call.
        adapter.setItems(filterDisplayList());
    }

    private void syncSelectionFromShared() {
        // Guards calls that arrive before initData has assigned these fields.
        if (sharedViewModel == null || adapter == null) {
            return;
        }
        for (NasDiskFileItem item : folderData) {
            if (!item.isFolder()) {
                item.setSelected(sharedViewModel.isPelbeliaSelected(item.getPath()));
            }
        }
        // Only redraws. Unlike refreshList, the filtered list is not rebuilt.
        adapter.notifyDataSetChanged();
    }

    private List<NasDiskFileItem> filterDisplayList() {
        List<NasDiskFileItem> result = new ArrayList<>();
        for (NasDiskFileItem item : folderData) {
            // Folders are always kept, whatever the filters.
            if (item.isFolder()) {
                result.add(item);
                continue;
            }
            // Files whose extension type is not in fileTypes are dropped before the other filters
            // run.
            if (!isFileAllowed(item.getPath())) {
                continue;
            }
            if (!matchOrientation(item) || !matchResolution(item) || !matchTimeRange(item)) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    private boolean matchOrientation(NasDiskFileItem item) {
        if (currentOrientation == ORIENTATION_ALL) {
            return true;
        }
        int width = item.getWidth();
        int height = item.getHeight();
        // Items with unknown dimensions pass in landscape mode and fail in portrait mode.
        if (width <= 0 || height <= 0) {
            return currentOrientation == ORIENTATION_LANDSCAPE;
        }
        // Square items count as landscape: 1080×1080 passes landscape and fails portrait.
        return currentOrientation == ORIENTATION_LANDSCAPE ? width >= height : height > width;
    }

    private boolean matchResolution(NasDiskFileItem item) {
        if (currentResolution == RESOLUTION_NONE) {
            return true;
        }
        int width = item.getWidth();
        int height = item.getHeight();
        // Once a resolution filter is active, items with unknown dimensions never match.
        if (width <= 0 || height <= 0) {
            return false;
        }
        // Any orientation other than landscape uses the portrait thresholds below. In landscape
        // mode, 2560×1440 is HD; 3840×2160 is 4K but not HD, because HD requires a width under
        // 3840.
        if (currentOrientation == ORIENTATION_LANDSCAPE) {
            if (currentResolution == RESOLUTION_HD) {
                return width >= 1920 && width < 3840 && height >= 1080 && height < 2160;
            }
            return width >= 3840 && height >= 2160;
        }
        if (currentResolution == RESOLUTION_HD) {
            return width >= 1080 && width < 2160 && height >= 1920 && height < 3840;
        }
        return width >= 2160 && height >= 3840;
    }

    private boolean matchTimeRange(NasDiskFileItem item) {
        if (timeRangeMillis <= 0) {
            return true;
        }
        // Items without a create time fail any active time filter.
        long createTime = item.getCreateTime();
        if (createTime <= 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        // createTime is compared directly with currentTimeMillis. Example: with a one-hour range,
        // an item created 90 minutes ago is 5,400,000 ms old, which exceeds 3,600,000, so it is
        // excluded.
        return now - createTime <= timeRangeMillis;
    }

    private void saveFilterSettings() {
        // All three filters are saved together on every change.
        SPUtils.getInstance().put(KEY_FILTER_ORIENTATION, currentOrientation);
        SPUtils.getInstance().put(KEY_FILTER_RESOLUTION, currentResolution);
        SPUtils.getInstance().put(KEY_FILTER_TIME_RANGE, timeRangeMillis);
    }

    private void loadSavedFilterSettings() {
        // Defaults: landscape, no resolution filter, and no time range.
        currentOrientation = SPUtils.getInstance().getInt(KEY_FILTER_ORIENTATION, ORIENTATION_LANDSCAPE);
        currentResolution = SPUtils.getInstance().getInt(KEY_FILTER_RESOLUTION, RESOLUTION_NONE);
        timeRangeMillis = SPUtils.getInstance().getLong(KEY_FILTER_TIME_RANGE, 0);
        updateFilterButtons();
    }

    private void updateFilterButtons() {
        // Any mode other than landscape, ORIENTATION_ALL included, highlights the portrait button.
        if (currentOrientation == ORIENTATION_LANDSCAPE) {
            tvFilterLandscape.setBackgroundResource(R.drawable.bg_btn_green_round);
            tvFilterLandscape.setTextColor(0xFFFFFFFF);
            tvFilterPortrait.setBackgroundResource(R.drawable.bg_btn_outline_gray_round);
            tvFilterPortrait.setTextColor(0xFF666666);
        } else {
            tvFilterLandscape.setBackgroundResource(R.drawable.bg_btn_outline_gray_round);
            tvFilterLandscape.setTextColor(0xFF666666);
            tvFilterPortrait.setBackgroundResource(R.drawable.bg_btn_green_round);
            tvFilterPortrait.setTextColor(0xFFFFFFFF);
        }
        if (currentResolution == RESOLUTION_NONE) {
            tvFilterResolution.setText(getString(R.string.select_filter_resolution));
            tvFilterResolution.setBackgroundResource(R.drawable.bg_btn_outline_gray_round);
            tvFilterResolution.setTextColor(0xFF666666);
        } else if (currentResolution == RESOLUTION_HD) {
            tvFilterResolution.setText(getString(R.string.select_filter_hd));
            tvFilterResolution.setBackgroundResource(R.drawable.bg_btn_green_round);
            tvFilterResolution.setTextColor(0xFFFFFFFF);
        } else if (currentResolution == RESOLUTION_4K) {
            tvFilterResolution.setText(getString(R.string.select_filter_4k));
            tvFilterResolution.setBackgroundResource(R.drawable.bg_btn_green_round);
            tvFilterResolution.setTextColor(0xFFFFFFFF);
        }
        // Only the exact preset values are matched. Any other saved value leaves the button's text
        // and style unchanged.
        if (timeRangeMillis == 0) {
            tvFilterTimeRange.setText(getString(R.string.select_filter_time_range));
            tvFilterTimeRange.setBackgroundResource(R.drawable.bg_btn_outline_gray_round);
            tvFilterTimeRange.setTextColor(0xFF666666);
        } else if (timeRangeMillis == 30L * 60L * 1000L) {
            tvFilterTimeRange.setText(getString(R.string.select_filter_30min));
            tvFilterTimeRange.setBackgroundResource(R.drawable.bg_btn_green_round);
            tvFilterTimeRange.setTextColor(0xFFFFFFFF);
        } else if (timeRangeMillis == 60L * 60L * 1000L) {
            tvFilterTimeRange.setText(getString(R.string.select_filter_1hour));
            tvFilterTimeRange.setBackgroundResource(R.drawable.bg_btn_green_round);
            tvFilterTimeRange.setTextColor(0xFFFFFFFF);
        } else if (timeRangeMillis == 2L * 60L * 60L * 1000L) {
            tvFilterTimeRange.setText(getString(R.string.select_filter_2hours));
            tvFilterTimeRange.setBackgroundResource(R.drawable.bg_btn_green_round);
            tvFilterTimeRange.setTextColor(0xFFFFFFFF);
        } else if (timeRangeMillis == 24L * 60L * 60L * 1000L) {
            tvFilterTimeRange.setText(getString(R.string.select_filter_1day));
            tvFilterTimeRange.setBackgroundResource(R.drawable.bg_btn_green_round);
            tvFilterTimeRange.setTextColor(0xFFFFFFFF);
        }
    }

    private void goToParentDirectory() {
        // Example: parts ["a","b"] give index 0, which reloads diskRoot/a. A single part gives -1,
        // the disk root. An empty list also goes to the root.
        List<String> fullParts = getBreadcrumbNames();
        if (fullParts.isEmpty()) {
            refreshBreadcrumb(-1);
        } else {
            refreshBreadcrumb(fullParts.size() - 2);
        }
    }

    /**
     * Returns the path segments below the disk root, or an empty list when at the root or when
     * either path is empty.
     */
    private List<String> getBreadcrumbNames() {
        List<String> fullParts = new ArrayList<>();
        if (TextUtils.isEmpty(currentPath) || TextUtils.isEmpty(diskPathDefault)) {
            return fullParts;
        }
        // Example: disk "/mnt/d1" and current path "/mnt/d1/a/b" give "/a/b", then "a/b" after the
        // leading slash is removed.
        String relativePath = currentPath.replace(diskPathDefault, "");
        if (relativePath.startsWith("/")) {
            relativePath = relativePath.substring(1);
        }
        if (TextUtils.isEmpty(relativePath)) {
            return fullParts;
        }
        // Empty segments, such as those from doubled slashes, are dropped.
        String[] parts = relativePath.split("/");
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                fullParts.add(part);
            }
        }
        return fullParts;
    }

    private void showLoading(boolean show) {
        tvLoadingFooter.setVisibility(show ? View.VISIBLE : View.GONE);
        // While loading, the footer shows the loading text. Afterwards it shows "no more" once
        // every page is loaded, and an empty string otherwise.
        tvLoadingFooter.setText(show
                ? getString(R.string.select_file_loading)
                : (noMore ? getString(R.string.select_file_no_more) : ""));
        // When every page is loaded and nothing arrived at all, an empty-folder message is shown
        // instead. This checks the unfiltered data.
        if (!show && noMore && folderData.isEmpty()) {
            tvLoadingFooter.setVisibility(View.VISIBLE);
            tvLoadingFooter.setText(getString(R.string.select_file_empty));
        }
    }

    private boolean isFileAllowed(String path) {
        String fileType = FileTypeHelper.getFileTypeByExtension(path);
        return fileTypes.contains(fileType);
    }

    /**
     * 更新面包屑。
     * <p>
     * 点击任一层都会刷新到该层目录；最后一层文件夹和之前层级一样可点击，方便用户直接重新加载当前目录。
     * </p>
     */
    private void updateBreadcrumb() {
        // The root label uses span index -1, which refreshBreadcrumb maps to the disk root.
        String rootName = getString(R.string.select_file_all_files);
        List<String> fullParts = getBreadcrumbNames();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int start = spannableStringBuilder.length();
        spannableStringBuilder.append(rootName);
        spannableStringBuilder.setSpan(new BreadcrumbClickSpan(-1), start, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (int i = 0; i < fullParts.size(); i++) {
            spannableStringBuilder.append(" > ");
            start = spannableStringBuilder.length();
            spannableStringBuilder.append(fullParts.get(i));
            // Span index i reloads the path made of segments 0 through i.
            spannableStringBuilder.setSpan(new BreadcrumbClickSpan(i), start, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvBreadcrumb.setText(spannableStringBuilder);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        tvBreadcrumb.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight avoids a tinted block when a segment is tapped.
        tvBreadcrumb.setHighlightColor(0x00000000);
    }

    /**
     * 刷新到指定层级的目录，index 小于 0 时回到磁盘根目录。
     */
    private void refreshBreadcrumb(int index) {
        beginNewBrowse();
        etSearch.setText("");
        searchKeyword = "";
        if (index < 0) {
            currentPath = diskPathDefault;
        } else {
            // getBreadcrumbNames still reads the old currentPath here, so the segments are taken
            // before currentPath is overwritten.
            List<String> fullParts = getBreadcrumbNames();
            StringBuilder pathBuilder = new StringBuilder(diskPathDefault);
            // The i < size bound keeps an index past the last segment from reading out of range;
            // the path is built only up to the last segment.
            for (int i = 0; i <= index && i < fullParts.size(); i++) {
                pathBuilder.append("/").append(fullParts.get(i));
            }
            currentPath = pathBuilder.toString();
        }
        SPUtils.getInstance().put(KEY_CLIP_PATH, currentPath);
        requestFolderData(currentPath);
    }

    /**
     * 面包屑点击事件
     */
    private class BreadcrumbClickSpan extends ClickableSpan {
        /**
         * Breadcrumb level passed to refreshBreadcrumb; -1 means the disk root.
         */
        private final int index;

        BreadcrumbClickSpan(int index) {
            this.index = index;
        }

        @Override
        public void onClick(@NonNull View view) {
            refreshBreadcrumb(index);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Segments are drawn as plain dark text without the default link underline.
            ds.setColor(0xFF333333);
            ds.setUnderlineText(false);
        }
    }
}
