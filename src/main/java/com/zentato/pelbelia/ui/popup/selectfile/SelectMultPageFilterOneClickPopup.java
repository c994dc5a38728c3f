/*
 * Presents a full-screen picker for files on a network disk, loads a folder page by page from the
 * device's HTTP API, and returns the chosen files through a callback. onCreate wires the views,
 * restores the saved filters and loads the disk list. Choosing a disk then drives
 * requestFolderData, which appends each page to fileItems, and every display path reads that list
 * back through filterDisplayList, which applies the type, orientation, resolution and age filters.
 * Selection state lives on the items themselves and is checked against per-file rules, a total
 * video length cap and a file-count cap, all of which include the files already in the task. The
 * chosen disk, folder and filter settings are persisted in SPUtils, so the next opening resumes
 * where the last one stopped.
 */
package com.zentato.pelbelia.ui.popup.selectfile;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.DiskEntity;
import com.zentato.pelbelia.entity.NasDiskFileItem;
import com.zentato.pelbelia.entity.NasFilesPageEntity;
import com.zentato.pelbelia.utils.FileTypeHelper;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * The confirm and cancel buttons each report one result to the callback and then dismiss the
 * popup. Selection only lasts while the current list is kept, because opening a folder, searching
 * or switching disk clears fileItems.
 */
public class SelectMultPageFilterOneClickPopup extends FullScreenPopupView {

    /**
     * File type names as returned by FileTypeHelper. An empty set means every type passes
     * isFileAllowed.
     */
    private final Set<String> allowedTypes;
    /**
     * Maps a lower-cased type name to bare lower-case extensions without the dot, as built by
     * toExtensionSetMap. An empty map, or a type missing from it, means that type has no extension
     * restriction.
     */
    private final Map<String, Set<String>> extensionMap;
    /**
     * When false, clicks and check changes become single selection, the select-all row is hidden,
     * and handleConfirm returns only the first selected item.
     */
    private final boolean multiple;
    private final SelectMultPageFilterCallback callback;
    /**
     * Filled by loadDiskList. Its indexes line up with selectedTabIndex and with the tab views
     * built by buildDiskTabs.
     */
    private final List<DiskEntity> disks = new ArrayList<>();
    /**
     * Holds every item loaded for the current folder and search, across pages, in arrival order.
     * The adapter only ever receives a filtered copy, while the selection checks and handleConfirm
     * read this full list.
     */
    private final List<NasDiskFileItem> fileItems = new ArrayList<>();
    /**
     * validateFileCount counts these as taking slots before any item here is selected.
     */
    private final int existingFileCount; // 已有的文件数量（图片+视频）
    /**
     * validateFileForDouyin adds this to the durations of the selected videos when it checks the
     * one-hour total.
     */
    private final long existingDuration; // 已有的视频总时长（秒）
    /**
     * The set is held by reference rather than copied. Paths in it are greyed out through
     * isFileSelectable and refused by every selection path.
     */
    private final Set<String> addedPaths; // 已添加到任务中的文件路径（用于展示和选中屏蔽）

    private SelectMultFileAdapter adapter;
    private TextView breadcrumbView;
    private TextView selectCountView;
    private TextView loadingFooter;
    private RecyclerView fileRecyclerView;
    private LinearLayout selectAllLayout;
    private LinearLayout diskTabsLayout;
    private CheckBox selectAllCheckBox;
    private EditText searchInput;
    private TextView portraitButton;
    private TextView landscapeButton;
    private TextView resolutionButton;
    private TextView timeRangeButton;

    /**
     * Path of the selected disk. The breadcrumbs and refreshBreadcrumb build folder paths relative
     * to it.
     */
    private String diskRootPath;
    /**
     * Folder being listed. requestFolderData overwrites it and saves it under "nas_clip_path".
     */
    private String currentPath;
    private int selectedTabIndex = 0;
    /**
     * One-based number of the next page to request, not of the last page loaded. It is reset to 1
     * whenever the list is cleared.
     */
    private int currentPage = 1;
    /**
     * Taken from the last page response; together with currentPage it decides noMore.
     */
    private int totalPages = 1;
    /**
     * Not sent to the server. It is only the threshold below which a filtered list triggers
     * loading another page.
     */
    private int pageSize = 15;
    /**
     * True while a page request is in flight. It blocks scroll-triggered loads but not a fresh
     * first-page request.
     */
    private boolean loading = false;
    /**
     * Incremented for each request, and responses whose captured number no longer matches are
     * dropped. This stops a slow reply from a folder the user already left from appending to the
     * new list.
     */
    private int requestSeq = 0;
    /**
     * Set once currentPage passes totalPages. It stops further requests until a reset clears it.
     */
    private boolean noMore = false;
    private String searchKeyword = "";
    /**
     * Sent with every page request; no code in this class changes them from 0.
     */
    private int beginTime = 0;
    private int endTime = 0;

    // 筛选参数
    private int orientationFilter = 1; // 0=全部 1=横版 2=竖版
    /**
     * What counts as HD or 4K depends on orientationFilter; see matchResolution.
     */
    private int resolutionFilter = 0;  // 0=全部 1=高清1080P 2=4K
    /**
     * Maximum age, measured from now against the item's create time.
     */
    private long timeRangeFilter = 0;  // 0=全部 毫秒数=时间范围

    /**
     * 构造方法（不带扩展名过滤）
     */
    public SelectMultPageFilterOneClickPopup(Context context, List<String> allowedTypes, boolean multiple, SelectMultPageFilterCallback callback) {
        // Delegates with no extension map, no existing files, zero existing duration and no added
        // paths.
        this(context, allowedTypes, null, multiple, 0, 0, null, callback);
    }

    /**
     * 构造方法（带扩展名过滤）
     */
    public SelectMultPageFilterOneClickPopup(Context context, List<String> allowedTypes, Map<String, List<String>> allowedExtensionMap, boolean multiple, SelectMultPageFilterCallback callback) {
        this(context, allowedTypes, allowedExtensionMap, multiple, 0, 0, null, callback);
    }

    /**
     * 构造方法（带已有文件数量和视频总时长，不带已添加文件路径）
     */
    public SelectMultPageFilterOneClickPopup(Context context, List<String> allowedTypes, boolean multiple, int existingFileCount, long existingDuration, SelectMultPageFilterCallback callback) {
        // Used when the task already holds files, so that the count and duration caps include
        // them.
        this(context, allowedTypes, null, multiple, existingFileCount, existingDuration, null, callback);
    }

    /**
     * 构造方法（带已有文件数量和视频总时长，带已添加文件路径）
     */
    public SelectMultPageFilterOneClickPopup(Context context, List<String> allowedTypes, boolean multiple, int existingFileCount, long existingDuration, Set<String> addedPaths, SelectMultPageFilterCallback callback) {
        this(context, allowedTypes, null, multiple, existingFileCount, existingDuration, addedPaths, callback);
    }

    /**
     * 完整构造方法
     *
     * @param context             上下文
     * @param allowedTypes        允许的文件类型（可空）
     * @param allowedExtensionMap 允许的文件扩展名（可空，null 表示不限制）
     * @param multiple            是否支持多选
     * @param existingFileCount   已有的文件数量（图片+视频）
     * @param existingDuration    已有的视频总时长（秒）
     * @param addedPaths          已添加到任务中的文件路径（展示但置灰不可选中）
     * @param callback            选择回调
     */
    public SelectMultPageFilterOneClickPopup(Context context, List<String> allowedTypes, Map<String, List<String>> allowedExtensionMap, boolean multiple, int existingFileCount, long existingDuration, Set<String> addedPaths, SelectMultPageFilterCallback callback) {
        super(context);
        // Copying into a new HashSet means later changes to the caller's list do not affect
        // filtering.
        this.allowedTypes = allowedTypes != null ? new HashSet<>(allowedTypes) : new HashSet<>();
        this.extensionMap = toExtensionSetMap(allowedExtensionMap);
        this.multiple = multiple;
        this.existingFileCount = existingFileCount;
        this.existingDuration = existingDuration;
        // A null set becomes an empty one, so the membership checks always have a set to query.
        this.addedPaths = addedPaths != null ? addedPaths : new HashSet<>();
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_mult_file;
    }

    /**
     * Runs only once the popup is shown, so the views exist from here on. Every method that
     * touches a view depends on this having run first.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) findViewById(R.id.root_layout);
        // The popup covers the whole screen, so the root is padded by the system bar heights to
        // keep its content out from under them.
        int statusBarHeight = getStatusBarHeights();
        int navBarHeight = getNavigationBarHeight();
        rootLayout.setPadding(0, statusBarHeight, 0, navBarHeight);

        searchInput = findViewById(R.id.et_search);
        landscapeButton = findViewById(R.id.tv_filter_landscape);
        portraitButton = findViewById(R.id.tv_filter_portrait);
        resolutionButton = findViewById(R.id.tv_filter_resolution);
        timeRangeButton = findViewById(R.id.tv_filter_time_range);
        diskTabsLayout = findViewById(R.id.layout_disk_tabs);
        breadcrumbView = findViewById(R.id.tv_breadcrumb);
        selectAllLayout = findViewById(R.id.layout_select_all);
        selectAllCheckBox = findViewById(R.id.cb_select_all);
        selectCountView = findViewById(R.id.tv_select_count);
        loadingFooter = findViewById(R.id.tv_loading_footer);
        fileRecyclerView = findViewById(R.id.rv_files);

        selectAllLayout.setVisibility(multiple ? View.VISIBLE : View.GONE);

        // The adapter gets the same type and extension rules so it can draw items consistently;
        // the listener below still decides what gets selected.
        adapter = new SelectMultFileAdapter(allowedTypes, extensionMap, multiple);
        fileRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        fileRecyclerView.setAdapter(adapter);
        adapter.setListener(new SelectMultFileAdapter.OnItemActionListener() {
            @Override
            public boolean isFileSelectable(NasDiskFileItem item) {
                return SelectMultPageFilterOneClickPopup.this.isFileSelectable(item);
            }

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
                // 添加抖音限制校验（增量校验，基于已有数据）
                if (checked) {
                    // 文件是否已添加到任务（基于路径集合判断）
                    if (addedPaths != null && addedPaths.contains(item.getPath())) {
                        ToastUtils.showShort(getContext().getString(R.string.one_click_publish_file_already_added));
                        adapter.notifyDataSetChanged();
                        return;
                    }

                    // The per-file limits and the running video total are checked before the count
                    // cap, so the toast reports the first rule that fails.
                    String douyinValidation = validateFileForDouyin(item);
                    if (douyinValidation != null) {
                        ToastUtils.showShort(douyinValidation);
                        adapter.notifyDataSetChanged();
                        return;
                    }

                    // 页面数量校验
                    String countValidation = validateFileCount(item);
                    if (countValidation != null) {
                        ToastUtils.showShort(countValidation);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }

                item.setSelected(checked);
                // In single mode every other allowed item is cleared after this one is set, which
                // leaves at most one selection among allowed files.
                if (!multiple) {
                    // 单选模式下取消其他选择
                    for (NasDiskFileItem other : fileItems) {
                        if (other != item && isFileAllowed(other.getPath())) {
                            other.setSelected(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                updateSelectAllState();
            }
        });

        // 滚动加载更多
        fileRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only when a downward scroll reaches the bottom, where
                // canScrollVertically(1) is false. The loading and noMore checks stop repeat
                // requests while one is pending or after the last page.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && !noMore && currentPage <= totalPages) {
                    requestFolderData(currentPath);
                }
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(v -> handleCancel());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> handleCancel());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> handleConfirm());
        findViewById(R.id.btn_search).setOnClickListener(v -> handleSearch());
        findViewById(R.id.tv_back_parent).setOnClickListener(v -> goToParentDirectory());

        // 筛选按钮点击事件
        landscapeButton.setOnClickListener(v -> {
            setOrientationFilter(1);
        });
        portraitButton.setOnClickListener(v -> {
            setOrientationFilter(2);
        });
        resolutionButton.setOnClickListener(v -> {
            showResolutionPopup();
        });
        timeRangeButton.setOnClickListener(v -> {
            showTimeRangePopup();
        });

        // 全选/取消全选
        selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            List<NasDiskFileItem> filteredList = filterDisplayList();
            for (NasDiskFileItem item : filteredList) {
                if (!item.isFolder()) {
                    item.setSelected(isChecked);
                }
            }
            adapter.notifyDataSetChanged();
            updateSelectAllState();
        });

        // 加载保存的筛选参数
        loadSavedFilterSettings();
        loadDiskList();
    }

    /**
     * Rebuilds the clickable path line. The root label carries span index -1 and each folder
     * segment its own index, which BreadcrumbClickSpan passes to refreshBreadcrumb. For root
     * "/mnt/sda1" and current path "/mnt/sda1/Photos/Trip", the text is the root label, " >
     * Photos" and " > Trip", with indexes -1, 0 and 1.
     */
    private void updateBreadcrumb() {
        String allFilesText = getContext().getString(R.string.select_file_all_files);
        List<String> segments = getBreadcrumbNames();
        android.text.SpannableStringBuilder spannable = new android.text.SpannableStringBuilder();

        int start = spannable.length();
        spannable.append(allFilesText);
        spannable.setSpan(new BreadcrumbClickSpan(-1), start, spannable.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        for (int i = 0; i < segments.size(); i++) {
            spannable.append(" > ");
            start = spannable.length();
            spannable.append(segments.get(i));
            spannable.setSpan(new BreadcrumbClickSpan(i), start, spannable.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        breadcrumbView.setText(spannable);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps; the transparent
        // highlight hides the flash on press.
        breadcrumbView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        breadcrumbView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Recreates all tab views on each call, so the highlighted colour always follows
     * selectedTabIndex.
     */
    private void buildDiskTabs() {
        diskTabsLayout.removeAllViews();
        for (int i = 0; i < disks.size(); i++) {
            DiskEntity disk = disks.get(i);
            TextView tab = new TextView(getContext());
            tab.setText(disk.getName());
            tab.setPadding(20, 10, 20, 10);
            tab.setTextSize(14);
            tab.setTextColor(i == selectedTabIndex ? 0xFF5AB546 : 0xFF999999);
            final int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            diskTabsLayout.addView(tab);
        }
    }

    /**
     * Switching disk drops the loaded list, the search and the paging state, and starts at the
     * disk root. Both root and path are persisted, so the next opening lands on this disk.
     */
    private void selectTab(int index) {
        if (index < 0 || index >= disks.size()) {
            return;
        }
        selectedTabIndex = index;
        currentPage = 1;
        fileItems.clear();
        noMore = false;
        searchKeyword = "";
        searchInput.setText("");
        DiskEntity disk = disks.get(index);
        currentPath = diskRootPath = disk.getDisk_path();

        SPUtils.getInstance().put("nas_clip_root_path", diskRootPath);
        SPUtils.getInstance().put("nas_clip_path", currentPath);

        buildDiskTabs();
        updateBreadcrumb();
        requestFolderData(currentPath);
    }

    /**
     * Fetches the disks, then on success picks the starting disk and folder, draws the tabs and
     * requests the first page. With no device prefix, nothing is requested.
     */
    private void loadDiskList() {
        String prefix = OkHttpHelper.getPrefix();
        if (prefix == null) {
            ToastUtils.showShort(getContext().getString(R.string.meeting_no_device));
            return;
        }
        showLoading(true);
        OkHttpHelper.getInstance().doGetAsync(prefix + "/api/nas/disk", new IResponse<DiskEntity[]>() {
            @Override
            public void onSuccess(DiskEntity[] entitys) {
                showLoading(false);
                // Null entries are dropped, so every index in disks refers to a usable entry and
                // the tab index stays aligned with it.
                disks.clear();
                if (entitys != null) {
                    for (DiskEntity entity : entitys) {
                        if (entity != null) {
                            disks.add(entity);
                        }
                    }
                }
                // initDiskSelection reads an entry by index, so it must not run when no disk came
                // back.
                if (disks.isEmpty()) {
                    ToastUtils.showShort(getContext().getString(R.string.select_file_disk_empty));
                    return;
                }
                initDiskSelection();
                buildDiskTabs();
                requestFolderData(currentPath);
            }

            @Override
            public void onFailure(ApiResponse<DiskEntity[]> response) {
                showLoading(false);
                ToastUtils.showShort(response != null ? response.getMessage() : "load disk failed");
            }
        });
    }

    /**
     * Restores the last disk and folder. The saved root picks the matching disk, otherwise the
     * first one, and the saved folder is kept only if it starts with that disk's root. Example: a
     * saved root "/mnt/sdb1" matching index 1 keeps the saved path "/mnt/sdb1/Clips". If that disk
     * is gone, index 0 is used and its root becomes the path.
     */
    private void initDiskSelection() {
        String lastRootPath = SPUtils.getInstance().getString("nas_clip_root_path", "");
        String lastPath = SPUtils.getInstance().getString("nas_clip_path", "");
        int matchedIndex = 0;
        if (!TextUtils.isEmpty(lastRootPath)) {
            for (int i = 0; i < disks.size(); i++) {
                if (lastRootPath.equals(disks.get(i).getDisk_path())) {
                    matchedIndex = i;
                    break;
                }
            }
        }
        selectedTabIndex = matchedIndex;
        diskRootPath = disks.get(selectedTabIndex).getDisk_path();
        if (!TextUtils.isEmpty(lastPath) && lastPath.startsWith(diskRootPath)) {
            currentPath = lastPath;
        } else {
            currentPath = diskRootPath;
        }
        // Writes the resolved values back, so stale saved values are replaced.
        SPUtils.getInstance().put("nas_clip_root_path", diskRootPath);
        SPUtils.getInstance().put("nas_clip_path", currentPath);
    }

    /**
     * Requests page currentPage of path and appends the result. Callers starting a new list reset
     * currentPage, fileItems and noMore first.
     */
    private void requestFolderData(String path) {
        // While a request is in flight, only a first-page request may start. This lets a folder
        // change restart loading, and the sequence number then discards the older reply.
        if ((loading && currentPage != 1) || noMore) {
            return;
        }
        String prefix = OkHttpHelper.getPrefix();
        if (prefix == null) {
            return;
        }
        final int seq = ++requestSeq;
        loading = true;
        showLoading(true);
        currentPath = path;
        // Saved before the reply arrives, so even a failed load resumes at this folder next time.
        SPUtils.getInstance().put("nas_clip_path", currentPath);

        HashMap<String, Object> params = new HashMap<>();
        params.put("path", path);
        params.put("page", currentPage);
        params.put("search", searchKeyword);
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);

        OkHttpHelper.getInstance().doPostAsync(prefix + "/api/nas/filesv2ByPage", params, new IResponse<NasFilesPageEntity>() {
            @Override
            public void onSuccess(NasFilesPageEntity entity) {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                showLoading(false);
                if (entity != null) {
                    // currentPage moves past the page just received. Example: with totalPages 3
                    // and page 3 received, currentPage becomes 4 and noMore turns true.
                    totalPages = entity.getTotalPage();
                    currentPage++;
                    if (entity.getFilelist() != null) {
                        fileItems.addAll(entity.getFilelist());
                    }
                    noMore = currentPage > totalPages;
                    refreshList();
                    // The breadcrumb is redrawn here because this request may have changed
                    // currentPath.
                    updateBreadcrumb();

                    // 筛选后的数据不足一页时，自动加载下一页
                    List<NasDiskFileItem> filteredList = filterDisplayList();
                    if (filteredList.size() <= pageSize && currentPage <= totalPages && !noMore) {
                        requestFolderData(currentPath);
                    }
                }
            }

            @Override
            public void onFailure(ApiResponse<NasFilesPageEntity> response) {
                if (seq != requestSeq) {
                    return;
                }
                // currentPage is not advanced on failure, so the next scroll retries the same
                // page.
                loading = false;
                showLoading(false);
                ToastUtils.showShort(response != null ? response.getMessage() : "load files failed");
            }
        });
    }

    /**
     * Entering a folder starts a fresh list from page 1 with no search, which also drops any
     * selection made in the previous folder.
     */
    private void openFolder(String path) {
        currentPage = 1;
        fileItems.clear();
        noMore = false;
        searchInput.setText("");
        searchKeyword = "";
        requestFolderData(path);
    }

    /**
     * Moves up one level by breadcrumb index. With segments Photos and Trip the index is 0, so
     * Photos opens; with one segment the index is -1, meaning the disk root; at the root itself,
     * the root is reloaded.
     */
    private void goToParentDirectory() {
        List<String> segments = getBreadcrumbNames();
        if (segments.isEmpty()) {
            refreshBreadcrumb(-1);
            return;
        }
        int parentIndex = segments.size() - 2;
        refreshBreadcrumb(parentIndex);
    }

    /**
     * Rebuilds a path from diskRootPath and the first index+1 breadcrumb segments, then reloads it
     * from page 1; a negative index means the root itself. Example: root "/mnt/sda1", segments
     * Photos and Trip, and index 0 give "/mnt/sda1/Photos".
     */
    private void refreshBreadcrumb(int index) {
        currentPage = 1;
        fileItems.clear();
        noMore = false;
        searchInput.setText("");
        searchKeyword = "";

        if (index < 0) {
            currentPath = diskRootPath;
        } else {
            List<String> segments = getBreadcrumbNames();
            StringBuilder pathBuilder = new StringBuilder(diskRootPath);
            for (int i = 0; i <= index && i < segments.size(); i++) {
                pathBuilder.append("/").append(segments.get(i));
            }
            currentPath = pathBuilder.toString();
        }

        SPUtils.getInstance().put("nas_clip_path", currentPath);
        requestFolderData(currentPath);
    }

    /**
     * Returns the lower-cased text after the last dot, or null when there is no dot or the dot
     * ends the path. "clip.MP4" gives "mp4" and "clip." gives null.
     */
    private static String getExtension(String path) {
        if (path == null) return null;
        int dotIndex = path.lastIndexOf('.');
        if (dotIndex < 0 || dotIndex == path.length() - 1) {
            return null;
        }
        return path.substring(dotIndex + 1).toLowerCase();
    }

    /**
     * 文件是否可被选中：
     * 1. 已在任务列表中的文件不可选（屏蔽）
     * 2. 灰色文件（异常文件）不可选
     */
    private boolean isFileSelectable(NasDiskFileItem item) {
        // 文件夹总是可选的（点击进入）
        if (item.isFolder()) {
            return true;
        }
        // 已在任务列表中的文件不可选
        if (addedPaths != null && addedPaths.contains(item.getPath())) {
            return false;
        }
        // 灰色文件（不符合抖音规则）不可选
        return validateFileForGray(item) == null;
    }

    /**
     * 处理文件点击：选中前先做已添加、抖音限制和数量校验
     */
    private void handleFileClick(NasDiskFileItem item) {
        // 取消选中不需要校验
        if (!item.isSelected()) {
            // 已添加到任务的文件不可选
            if (addedPaths != null && addedPaths.contains(item.getPath())) {
                ToastUtils.showShort(getContext().getString(R.string.one_click_publish_file_already_added));
                return;
            }

            // 添加抖音限制校验（单选时不计入将被取消的已选文件）
            List<NasDiskFileItem> previous = new ArrayList<>();
            if (!multiple) {
                for (NasDiskFileItem other : fileItems) {
                    if (other.isSelected()) {
                        previous.add(other);
                        other.setSelected(false);
                    }
                }
            }
            String douyinValidation = validateFileForDouyin(item);
            // 页面数量校验
            String countValidation = douyinValidation == null ? validateFileCount(item) : null;
            for (NasDiskFileItem other : previous) {
                other.setSelected(true);
            }
            if (douyinValidation != null) {
                ToastUtils.showShort(douyinValidation);
                return;
            }
            if (countValidation != null) {
                ToastUtils.showShort(countValidation);
                return;
            }
        }

        // Multiple mode toggles the item. Single mode clears every allowed non-folder item and
        // then selects this one.
        if (multiple) {
            item.setSelected(!item.isSelected());
            adapter.notifyDataSetChanged();
            updateSelectAllState();
        } else {
            for (NasDiskFileItem other : fileItems) {
                if (!other.isFolder() && isFileAllowed(other.getPath())) {
                    other.setSelected(false);
                }
            }
            item.setSelected(true);
            adapter.notifyDataSetChanged();
            updateSelectAllState();
        }
    }

    /**
     * 全选/取消全选：跳过灰色异常文件和超出数量的文件
     */
    private void selectSectionAll(boolean isSelect) {
        int unSelectCount = 0;
        List<NasDiskFileItem> filteredList = filterDisplayList();
        if (isSelect) {
            for (NasDiskFileItem item : filteredList) {
                if (!item.isFolder()) {
                    // 灰色文件不允许全选
                    if (!isFileSelectable(item)) {
                        item.setSelected(false);
                        unSelectCount++;
                    } else if (!item.isSelected()) {
                        // 页面数量和视频总时长校验（已选中的文件保持选中）
                        String countValidation = validateFileCount(item);
                        if (countValidation == null) {
                            countValidation = validateFileForDouyin(item);
                        }
                        if (countValidation != null) {
                            item.setSelected(false);
                            unSelectCount++;
                        } else {
                            item.setSelected(true);
                        }
                    }
                }
            }
            if (unSelectCount > 0) {
                ToastUtils.showShort(getContext().getString(R.string.one_click_publish_select_all_skipped, unSelectCount));
            }
        } else {
            for (NasDiskFileItem item : filteredList) {
                if (!item.isFolder()) {
                    item.setSelected(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateSelectAllState();
    }

    /**
     * 校验文件是否可用于抖音图集，用于文件选中时的校验，返回错误提示
     */
    @Nullable
    private String validateFileForDouyin(NasDiskFileItem item) {
        String fileType = FileTypeHelper.getFileTypeByExtension(item.getPath());
        int width = item.getWidth();
        int height = item.getHeight();

        // 尺寸为0，灰色文件，不可选中
        if (width <= 0 || height <= 0) {
            return getContext().getString(R.string.one_click_publish_size_zero_error);
        }

        if ("video".equals(fileType)) {
            // 检验文件后缀名，仅支持mp4格式
            if (!item.getPath().toLowerCase().endsWith(".mp4")) {
                return getContext().getString(R.string.one_click_publish_video_format_error);
            }
            // 检验视频时长，上限60分钟（3600秒）
            long durationSeconds = item.getDuration();
            if (durationSeconds > 3600) {
                return getContext().getString(R.string.one_click_publish_video_duration_error);
            }

            // 校验1小时的时间总和（包含已有的）
            long videoDurTot = existingDuration + durationSeconds;
            for (NasDiskFileItem tmpItem : fileItems) {
                if (tmpItem.isSelected() && !tmpItem.isFolder() && "video".equals(FileTypeHelper.getFileTypeByExtension(tmpItem.getPath()))) {
                    long tmpDur = tmpItem.getDuration();
                    videoDurTot += tmpDur;
                }
            }
            if (videoDurTot > 3600) {
                return getContext().getString(R.string.one_click_publish_video_total_duration_error);
            }

            // 校验视频尺寸（短边需小于2160，长边需小于4096）
            int minSide = Math.min(width, height);
            int maxSide = Math.max(width, height);
            if (minSide >= 2160 || maxSide >= 4096) {
                return getContext().getString(R.string.one_click_publish_video_size_error);
            }
        } else if ("image".equals(fileType)) {
            // 校验宽高比，允许范围随抖音版本不同，不符合，不可选中
            float ratio = (float) (Math.max(width, height)) / Math.min(width, height);
            // Compared against parseVersionCode of the installed app's versionName. If neither
            // package is installed the version is "0", which selects the stricter 2.2 limit.
            int dyVersionCode = parseVersionCode(getDouyinVersion());
            if (dyVersionCode >= 1740) {
                // 3.0 — 1:3
                if (ratio < 0.33333334f || ratio > 3.0f) {
                    return getContext().getString(R.string.one_click_publish_image_ratio_error_3);
                }
            } else {
                // 2.2 — 1:2.2
                if (ratio < 0.45454544f || ratio > 2.2f) {
                    return getContext().getString(R.string.one_click_publish_image_ratio_error_22);
                }
            }
        }
        return null;
    }

    /**
     * 校验文件是否为灰色（异常文件），用于判断文件是否可选
     */
    @Nullable
    private String validateFileForGray(NasDiskFileItem item) {
        String fileType = FileTypeHelper.getFileTypeByExtension(item.getPath());
        int width = item.getWidth();
        int height = item.getHeight();

        // 尺寸为0，灰色文件，不可选中
        if (width <= 0 || height <= 0) {
            return getContext().getString(R.string.one_click_publish_size_zero_error);
        }

        if ("video".equals(fileType)) {
            // 检验文件后缀名，仅支持mp4格式
            if (!item.getPath().toLowerCase().endsWith(".mp4")) {
                return getContext().getString(R.string.one_click_publish_video_format_error);
            }
            // 检验视频时长，上限60分钟（3600秒）
            long durationSeconds = item.getDuration();
            if (durationSeconds > 3600) {
                return getContext().getString(R.string.one_click_publish_video_duration_error);
            }
            // 校验视频尺寸（短边需小于2160，长边需小于4096）
            int minSide = Math.min(width, height);
            int maxSide = Math.max(width, height);
            if (minSide >= 2160 || maxSide >= 4096) {
                return getContext().getString(R.string.one_click_publish_video_size_error);
            }
        } else if ("image".equals(fileType)) {
            // 校验宽高比，允许范围随抖音版本不同，不符合，不可选中
            float ratio = (float) (Math.max(width, height)) / Math.min(width, height);
            int dyVersionCode = parseVersionCode(getDouyinVersion());
            if (dyVersionCode >= 1740) {
                // 3.0 — 1:3
                if (ratio < 0.33333334f || ratio > 3f) {
                    return getContext().getString(R.string.one_click_publish_image_ratio_error_3);
                }
            } else {
                // 2.2 — 1:2.2
                if (ratio < 0.45454544f || ratio > 2.2f) {
                    return getContext().getString(R.string.one_click_publish_image_ratio_error_22);
                }
            }
        }
        return null;
    }

    /**
     * 校验文件数量（图片和视频总数上限随系统版本不同）
     */
    @Nullable
    private String validateFileCount(NasDiskFileItem item) {
        String fileType = FileTypeHelper.getFileTypeByExtension(item.getPath());
        // 页面数量限制：已有 + 当前页选中项，加上本项后不能超过上限
        int total = existingFileCount;
        for (NasDiskFileItem cfItem : fileItems) {
            if (!cfItem.isSelected() || cfItem.isFolder()) {
                continue;
            }
            String itemFileType = FileTypeHelper.getFileTypeByExtension(cfItem.getPath());
            if ("video".equals(itemFileType) || "image".equals(itemFileType)) {
                total++;
            }
        }
        int maxNum;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            maxNum = 35;
        } else {
            maxNum = 12;
        }
        if (total >= maxNum) {
            return getContext().getString(R.string.one_click_publish_file_count_error, maxNum);
        }
        return null;
    }

    /**
     * 解析版本号为数字，用于版本比较。
     * 例如 "48.7" → 4807, "3.14.0" → 31400, "1.0.1" → 10101
     */
    private int parseVersionCode(String versionName) {
        if (versionName == null || versionName.isEmpty()) return 0;
        String[] parts = versionName.split("[.\\-]");
        int code = 0;
        for (int i = 0; i < 3 && i < parts.length; i++) {
            try {
                code = code * 100 + Integer.parseInt(parts[i].replaceAll("[^0-9]", ""));
            } catch (NumberFormatException e) {
                break;
            }
        }
        return code;
    }

    /**
     * 获取抖音安装版本号。
     */
    private String getDouyinVersion() {
        String packageName = "com.ss.android.ugc.aweme";
        try {
            PackageInfo pi = getContext().getPackageManager().getPackageInfo(packageName, 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            try {
                return getContext().getPackageManager().getPackageInfo("com.ss.android.ugc.trill", 0).versionName;
            } catch (PackageManager.NameNotFoundException e2) {
                return "0";
            }
        }
    }


    /**
     * Gathers the selected items from the whole loaded list and reports them. An empty selection
     * keeps the popup open and shows a prompt. Single mode reports the first selected item
     * together with its type from FileTypeHelper.
     */
    private void handleConfirm() {
        List<NasDiskFileItem> selected = new ArrayList<>();
        for (NasDiskFileItem item : fileItems) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        if (selected.isEmpty()) {
            ToastUtils.showShort(getContext().getString(R.string.select_file_title));
            return;
        }

        if (multiple) {
            if (callback != null) {
                callback.onResult(SelectMultPageFilterResult.multiple(selected));
            }
        } else {
            NasDiskFileItem selectedItem = selected.get(0);
            String fileType = FileTypeHelper.getFileTypeByExtension(selectedItem.getPath());
            if (callback != null) {
                callback.onResult(SelectMultPageFilterResult.single(selectedItem, fileType));
            }
        }
        dismiss();
    }

    /**
     * Reports a cancel result before dismissing, so the caller is told even when nothing was
     * picked.
     */
    private void handleCancel() {
        if (callback != null) {
            callback.onResult(SelectMultPageFilterResult.cancel());
        }
        dismiss();
    }

    /**
     * A new search restarts paging in the current folder, sending the trimmed keyword as the
     * search parameter.
     */
    private void handleSearch() {
        searchKeyword = searchInput.getText() != null ? searchInput.getText().toString().trim() : "";
        currentPage = 1;
        fileItems.clear();
        noMore = false;
        requestFolderData(currentPath);
    }

    /**
     * 判断文件是否允许（支持文件类型和扩展名双重校验）
     * 当 allowedTypes 为空时，表示不限制文件类型
     */
    private boolean isFileAllowed(String path) {
        String fileType = FileTypeHelper.getFileTypeByExtension(path);
        boolean typeMatch = allowedTypes.isEmpty() || allowedTypes.contains(fileType);
        if (!typeMatch) {
            return false;
        }
        // 如果扩展名映射为空，则只校验文件类型
        if (extensionMap == null || extensionMap.isEmpty()) {
            return true;
        }
        // 获取该文件类型允许的扩展名列表
        Set<String> allowedExtensions = extensionMap.get(fileType);
        if (allowedExtensions == null || allowedExtensions.isEmpty()) {
            // 该文件类型无扩展名限制，允许
            return true;
        }
        // 提取文件扩展名并进行精确匹配
        String ext = getExtension(path);
        return ext != null && allowedExtensions.contains(ext);
    }

    /**
     * Hands the adapter a freshly filtered copy and resyncs the select-all row; call it after any
     * change to fileItems or the filters.
     */
    private void refreshList() {
        List<NasDiskFileItem> filteredList = filterDisplayList();
        adapter.setItems(filteredList);
        updateSelectAllState();
    }

    /**
     * Counts selections among displayed files only. The box shows checked only when every
     * displayed file is selected. Its listener is removed around setChecked so the programmatic
     * change does not run selectSectionAll and select or clear everything.
     */
    private void updateSelectAllState() {
        List<NasDiskFileItem> filteredList = filterDisplayList();
        int selectedCount = 0;
        List<NasDiskFileItem> allFiles = new ArrayList<>();
        for (NasDiskFileItem item : filteredList) {
            if (!item.isFolder()) {
                allFiles.add(item);
                if (item.isSelected()) {
                    selectedCount++;
                }
            }
        }
        if (selectedCount == 0) {
            selectCountView.setText(getContext().getString(R.string.select_file_select_all));
            selectAllCheckBox.setOnCheckedChangeListener(null);
            selectAllCheckBox.setChecked(false);
            selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                selectSectionAll(isChecked);
            });
        } else {
            selectCountView.setText(getContext().getString(R.string.select_file_selected_count, selectedCount));
            selectAllCheckBox.setOnCheckedChangeListener(null);
            selectAllCheckBox.setChecked(selectedCount == allFiles.size() && selectedCount > 0);
            selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                selectSectionAll(isChecked);
            });
        }
    }

    /**
     * 清空所有选中状态
     */
    private void clearAllSelection() {
        for (NasDiskFileItem item : fileItems) {
            item.setSelected(false);
        }
    }

    /**
     * 筛选显示列表：根据 orientationFilter, resolutionFilter, timeRangeFilter 过滤文件
     * 文件夹始终显示，不参与筛选
     */
    private List<NasDiskFileItem> filterDisplayList() {
        List<NasDiskFileItem> result = new ArrayList<>();
        for (NasDiskFileItem item : fileItems) {
            // 文件夹始终显示
            if (item.isFolder()) {
                result.add(item);
                continue;
            }
            // 类型过滤
            if (!isFileAllowed(item.getPath())) {
                continue;
            }
            // 方向、分辨率、时间范围筛选
            if (!matchOrientation(item) || !matchResolution(item) || !matchTimeRange(item)) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    /**
     * 判断文件是否符合方向筛选条件
     */
    private boolean matchOrientation(NasDiskFileItem item) {
        if (orientationFilter == 0) {
            return true;
        }
        int width = item.getWidth();
        int height = item.getHeight();
        // 宽或高 <= 0 的灰色文件（尺寸未知）只在横版筛选下显示
        if (width <= 0 || height <= 0) {
            return orientationFilter == 1;
        }
        if (orientationFilter == 1) {
            // 横版：宽 >= 高
            return width >= height;
        } else {
            // 竖版：高 > 宽
            return height > width;
        }
    }

    /**
     * 判断文件是否符合分辨率筛选条件
     */
    private boolean matchResolution(NasDiskFileItem item) {
        if (resolutionFilter == 0) {
            return true;
        }
        int width = item.getWidth();
        int height = item.getHeight();
        // 宽或高 <= 0 的灰色文件（尺寸未知）不参与筛选，视为不符合筛选条件
        if (width <= 0 || height <= 0) {
            return false;
        }
        if (orientationFilter == 1) {
            // 横版：长边为 width
            if (resolutionFilter == 1) {
                // 高清1080P: 1920 <= width < 3840, 1080 <= height < 2160
                return width >= 1920 && width < 3840 && height >= 1080 && height < 2160;
            } else {
                // 4K: width >= 3840, height >= 2160
                return width >= 3840 && height >= 2160;
            }
        } else {
            // 竖版：长边为 height
            if (resolutionFilter == 1) {
                // 高清1080P: 1080 <= width < 2160, 1920 <= height < 3840
                return width >= 1080 && width < 2160 && height >= 1920 && height < 3840;
            } else {
                // 4K: width >= 2160, height >= 3840
                return width >= 2160 && height >= 3840;
            }
        }
    }

    /**
     * 判断文件是否符合时间范围筛选条件
     */
    private boolean matchTimeRange(NasDiskFileItem item) {
        if (timeRangeFilter <= 0) {
            return true;
        }
        long createTime = item.getCreateTime();
        if (createTime <= 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        return (now - createTime) <= timeRangeFilter;
    }

    /**
     * 设置方向筛选
     *
     * @param value 1=横版 2=竖版
     */
    private void setOrientationFilter(int value) {
        clearAllSelection();
        orientationFilter = value;
        saveFilterSettings();
        updateFilterButtons();
        refreshList();
        autoLoadMoreIfNeeded();
    }

    /**
     * 显示分辨率选择弹窗
     */
    private void showResolutionPopup() {
        String[] items = new String[]{
                getContext().getString(R.string.select_filter_none),
                getContext().getString(R.string.select_filter_hd),
                getContext().getString(R.string.select_filter_4k)
        };
        new XPopup.Builder(getContext())
                .asBottomList(getContext().getString(R.string.select_filter_resolution), items, (position, text) -> {
                    clearAllSelection();
                    if (position == 0) {
                        resolutionFilter = 0;
                    } else if (position == 1) {
                        resolutionFilter = 1;
                    } else if (position == 2) {
                        resolutionFilter = 2;
                    }
                    saveFilterSettings();
                    updateFilterButtons();
                    refreshList();
                    autoLoadMoreIfNeeded();
                })
                .show();
    }

    /**
     * 显示时间范围选择弹窗
     */
    private void showTimeRangePopup() {
        String[] items = new String[]{
                getContext().getString(R.string.select_filter_none),
                getContext().getString(R.string.select_filter_30min),
                getContext().getString(R.string.select_filter_1hour),
                getContext().getString(R.string.select_filter_2hours),
                getContext().getString(R.string.select_filter_1day)
        };
        new XPopup.Builder(getContext())
                .asBottomList(getContext().getString(R.string.select_filter_time_range), items, (position, text) -> {
                    clearAllSelection();
                    if (position == 0) {
                        timeRangeFilter = 0;
                    } else if (position == 1) {
                        timeRangeFilter = 30 * 60 * 1000L;       // 30分钟
                    } else if (position == 2) {
                        timeRangeFilter = 60 * 60 * 1000L;       // 1小时
                    } else if (position == 3) {
                        timeRangeFilter = 2 * 60 * 60 * 1000L;   // 2小时
                    } else if (position == 4) {
                        timeRangeFilter = 24 * 60 * 60 * 1000L;  // 1天
                    }
                    saveFilterSettings();
                    updateFilterButtons();
                    refreshList();
                    autoLoadMoreIfNeeded();
                })
                .show();
    }

    /**
     * 根据筛选结果自动加载更多页
     */
    private void autoLoadMoreIfNeeded() {
        List<NasDiskFileItem> filteredList = filterDisplayList();
        if (filteredList.size() <= pageSize && currentPage <= totalPages && !noMore && !loading) {
            requestFolderData(currentPath);
        }
    }

    /**
     * 更新筛选按钮的 UI 状态
     */
    private void updateFilterButtons() {
        // 横版/竖版按钮（选中绿色实心，未选中灰色描边）
        if (orientationFilter == 1) {
            landscapeButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            landscapeButton.setTextColor(0xFFFFFFFF);
            portraitButton.setBackgroundResource(R.drawable.bg_btn_outline_gray_round);
            portraitButton.setTextColor(0xFF666666);
        } else {
            landscapeButton.setBackgroundResource(R.drawable.bg_btn_outline_gray_round);
            landscapeButton.setTextColor(0xFF666666);
            portraitButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            portraitButton.setTextColor(0xFFFFFFFF);
        }

        // 分辨率按钮
        if (resolutionFilter == 0) {
            resolutionButton.setText(getContext().getString(R.string.select_filter_resolution));
            resolutionButton.setBackgroundResource(R.drawable.bg_btn_outline_gray_round);
            resolutionButton.setTextColor(0xFF666666);
        } else if (resolutionFilter == 1) {
            resolutionButton.setText(getContext().getString(R.string.select_filter_hd));
            resolutionButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            resolutionButton.setTextColor(0xFFFFFFFF);
        } else if (resolutionFilter == 2) {
            resolutionButton.setText(getContext().getString(R.string.select_filter_4k));
            resolutionButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            resolutionButton.setTextColor(0xFFFFFFFF);
        }

        // 时间范围按钮
        if (timeRangeFilter == 0) {
            timeRangeButton.setText(getContext().getString(R.string.select_filter_time_range));
            timeRangeButton.setBackgroundResource(R.drawable.bg_btn_outline_gray_round);
            timeRangeButton.setTextColor(0xFF666666);
        } else if (timeRangeFilter == 30 * 60 * 1000L) {
            timeRangeButton.setText(getContext().getString(R.string.select_filter_30min));
            timeRangeButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            timeRangeButton.setTextColor(0xFFFFFFFF);
        } else if (timeRangeFilter == 60 * 60 * 1000L) {
            timeRangeButton.setText(getContext().getString(R.string.select_filter_1hour));
            timeRangeButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            timeRangeButton.setTextColor(0xFFFFFFFF);
        } else if (timeRangeFilter == 2 * 60 * 60 * 1000L) {
            timeRangeButton.setText(getContext().getString(R.string.select_filter_2hours));
            timeRangeButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            timeRangeButton.setTextColor(0xFFFFFFFF);
        } else if (timeRangeFilter == 24 * 60 * 60 * 1000L) {
            timeRangeButton.setText(getContext().getString(R.string.select_filter_1day));
            timeRangeButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            timeRangeButton.setTextColor(0xFFFFFFFF);
        }
    }

    /**
     * 保存筛选参数到 SharedPreferences
     */
    private void saveFilterSettings() {
        SPUtils.getInstance().put("nas_filter_orientation", orientationFilter);
        SPUtils.getInstance().put("nas_filter_resolution", resolutionFilter);
        SPUtils.getInstance().put("nas_filter_time_range", timeRangeFilter);
    }

    /**
     * 加载保存的筛选参数
     */
    private void loadSavedFilterSettings() {
        orientationFilter = SPUtils.getInstance().getInt("nas_filter_orientation", 1); // 默认横版
        resolutionFilter = SPUtils.getInstance().getInt("nas_filter_resolution", 0);
        timeRangeFilter = SPUtils.getInstance().getLong("nas_filter_time_range", 0);
        updateFilterButtons();
    }

    /**
     * Splits currentPath below diskRootPath into folder names, skipping empty parts; if either
     * path is empty, the list is empty. replace removes every occurrence of the root string, not
     * only the prefix.
     */
    private List<String> getBreadcrumbNames() {
        List<String> names = new ArrayList<>();
        if (TextUtils.isEmpty(currentPath) || TextUtils.isEmpty(diskRootPath)) {
            return names;
        }
        String relative = currentPath.replace(diskRootPath, "");
        if (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        if (TextUtils.isEmpty(relative)) {
            return names;
        }
        String[] segments = relative.split("/");
        for (String segment : segments) {
            if (!TextUtils.isEmpty(segment)) {
                names.add(segment);
            }
        }
        return names;
    }

    /**
     * Normalises the caller's extensions by trimming, lower-casing and dropping a leading dot, so
     * " .MP4" becomes "mp4". Null or empty entries, and types left with no extensions, are
     * dropped; type keys are lower-cased.
     */
    private static Map<String, Set<String>> toExtensionSetMap(Map<String, List<String>> source) {
        if (source == null || source.isEmpty()) {
            return new HashMap<>();
        }
        Map<String, Set<String>> result = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : source.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            Set<String> exts = new HashSet<>();
            for (String ext : entry.getValue()) {
                if (ext == null) continue;
                String normalized = ext.trim().toLowerCase();
                if (normalized.isEmpty()) continue;
                if (normalized.startsWith(".")) {
                    normalized = normalized.substring(1);
                }
                exts.add(normalized);
            }
            if (!exts.isEmpty()) {
                result.put(entry.getKey().toLowerCase(), exts);
            }
        }
        return result;
    }

    /**
     * The footer shows a loading text during requests, the no-more text after the last page, and
     * an empty text when the last page came back with nothing loaded at all.
     */
    private void showLoading(boolean show) {
        loadingFooter.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            loadingFooter.setText(getContext().getString(R.string.select_file_loading));
        } else {
            if (noMore) {
                loadingFooter.setText(getContext().getString(R.string.select_file_no_more));
            } else {
                loadingFooter.setText("");
            }
        }

        // Tests fileItems, not the filtered list, so a folder whose items are all filtered out
        // shows the no-more text instead of the empty one.
        if (!show && noMore && fileItems.isEmpty()) {
            loadingFooter.setVisibility(View.VISIBLE);
            loadingFooter.setText(getContext().getString(R.string.select_file_empty));
        }
    }

    /**
     * A tappable breadcrumb piece. segmentIndex -1 is the disk root; other values index into
     * getBreadcrumbNames.
     */
    private class BreadcrumbClickSpan extends ClickableSpan {
        private final int segmentIndex;

        BreadcrumbClickSpan(int segmentIndex) {
            this.segmentIndex = segmentIndex;
        }

        @Override
        public void onClick(@NonNull View widget) {
            refreshBreadcrumb(segmentIndex);
        }

        @Override
        public void updateDrawState(@NonNull android.text.TextPaint ds) {
            ds.setColor(0xFF333333);
            ds.setUnderlineText(false);
        }
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeights() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取导航栏高度
     */
    private int getNavigationBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
