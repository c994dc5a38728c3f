/*
 * Shows a full-screen picker over a NAS listing. It first fetches the disk list, then pages
 * through one folder at a time with a POST carrying path, page, search keyword and time bounds,
 * appending each page to fileItems. Every display pass runs fileItems through filterDisplayList,
 * which keeps folders and drops files that fail the allowed-type, orientation, resolution or
 * creation-time checks, so changing a filter does not alter the request parameters. When the
 * filtered result holds pageSize items or fewer, the next page is requested automatically.
 * Selection flags live on the items; confirm or cancel reports through the callback and dismisses,
 * and disk, folder and filter choices are persisted with SPUtils so the next opening resumes
 * there.
 */
package com.zentato.pelbelia.ui.popup.selectfile;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
 * 文件选择弹窗（增强版），带筛选条件。
 *  - 筛选区：横竖屏、分辨率、时间范围（SP 持久化）
 *  - 盘符 Tabs
 *  - 面包屑路径导航
 *
 * <p>使用示例：
 * <pre>{@code
 * new XPopup.Builder(context)
 *     .asCustom(new SelectMultPageFilterPopup(context, types, exts, false, result -> { ... }))
 *     .show();
 * }</pre>
 */
public class SelectMultPageFilterPopup extends FullScreenPopupView {

    /**
     * File type names accepted by isFileAllowed; an empty set lets every type through. It is built
     * as a new set from the caller's list, so later edits to that list have no effect here.
     */
    private final Set<String> allowedTypes;
    /**
     * Maps a lowercased type name to lowercase extensions without a leading dot. Types whose list
     * had no usable entries are left out, and isFileAllowed then accepts any extension for them.
     */
    private final Map<String, Set<String>> extensionMap;
    /**
     * True gives per-file toggles plus the select-all row; false keeps at most one allowed file
     * selected, clearing the others on each pick.
     */
    private final boolean multiSelect;
    /**
     * Notified on cancel and on a confirm that has at least one selected item; null is tolerated
     * and the popup still dismisses.
     */
    private final SelectMultPageFilterCallback callback;

    // 盘符
    private final List<DiskEntity> disks = new ArrayList<>();
    /**
     * Disk path of the selected tab; breadcrumb segments are computed relative to it, and
     * refreshBreadcrumb rebuilds paths on top of it.
     */
    private String diskRootPath;
    /**
     * Folder being listed; requestFolderData overwrites it with the path it is given and saves it
     * under nas_clip_path before the response arrives.
     */
    private String currentPath;
    /**
     * Index into disks of the highlighted tab; initDiskSelection restores it from the saved root
     * path and falls back to 0.
     */
    private int selectedDiskIndex = 0;

    // 数据
    private final List<NasDiskFileItem> fileItems = new ArrayList<>();
    /**
     * Next page to request, 1-based; it is bumped after each successful non-null response, so
     * after page 1 loads it holds 2.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest response; it stays 1 until the first response arrives.
     */
    private int totalPages = 1;
    /**
     * Threshold for auto-loading: while the filtered list holds this many items or fewer, another
     * page is fetched. It is not sent to the server.
     */
    private final int pageSize = 15;
    /**
     * True while a listing request is outstanding; only the callback whose token is still current
     * clears it.
     */
    private boolean loading = false;
    /**
     * Incremented on each request; callbacks compare their captured copy with it and return early
     * when a newer request has started, so a stale page is not merged into a new listing.
     */
    private int requestToken = 0;
    /**
     * Set once currentPage passes totalPages; e.g. totalPages 3 with page 3 just loaded gives
     * currentPage 4 and noMore true. Every listing reset clears it.
     */
    private boolean noMore = false;
    /**
     * Trimmed search text sent with every page request; folder, disk and breadcrumb navigation
     * reset it to empty.
     */
    private String searchKeyword = "";
    /**
     * Sent as beginTime and endTime with every page request; no code in this class changes either
     * from 0.
     */
    private int beginTime = 0;
    private int endTime = 0;

    // 筛选（SP 持久化）
    private int orientationFilter = 1;   // 0=全部 1=横屏 2=竖屏
    /**
     * Which pixel bands a value selects depends on orientationFilter, as matchResolution shows.
     */
    private int resolutionFilter = 0;    // 0=无 1=高清 2=4K
    /**
     * updateFilterButtons only labels 0, 30 minutes, 1 hour, 2 hours and 1 day; any other restored
     * value leaves the button's text and colours as they were.
     */
    private long timeRangeFilter = 0;    // 毫秒 0=无

    // 视图引用
    private EditText searchEditText;
    /**
     * updateFilterButtons swaps the background and text colour of these filter buttons to mark the
     * active choice.
     */
    private TextView landscapeFilterButton;
    private TextView portraitFilterButton;
    private TextView resolutionFilterButton;
    private TextView timeRangeFilterButton;
    private LinearLayout diskTabsLayout;
    private TextView breadcrumbView;
    /**
     * Visible only in multi-select mode.
     */
    private LinearLayout selectAllLayout;
    private CheckBox selectAllCheckBox;
    private TextView selectCountView;
    /**
     * Footer used by showLoading for the loading, no-more and empty-folder messages.
     */
    private TextView loadingFooterView;
    private RecyclerView filesRecyclerView;

    /**
     * Filled by refreshList from filterDisplayList, whose list holds the same item objects as
     * fileItems, so selection flags set on items are seen after notifyDataSetChanged.
     */
    private SelectMultFileAdapter fileAdapter;

    /**
     * Stores configuration only; views exist from onCreate, which also starts the first network
     * request. A null type list or extension map becomes an empty collection, which isFileAllowed
     * treats as no restriction.
     */
    public SelectMultPageFilterPopup(@NonNull Context context,
                                     List<String> allowedTypes,
                                     Map<String, List<String>> allowedExtensions,
                                     boolean multiSelect,
                                     SelectMultPageFilterCallback callback) {
        super(context);
        this.allowedTypes = (allowedTypes != null) ? new HashSet<>(allowedTypes) : new HashSet<>();
        this.extensionMap = toExtensionSetMap(allowedExtensions);
        this.multiSelect = multiSelect;
        this.callback = callback;
    }

    /**
     * Layout the popup base class inflates; onCreate looks up every view id it uses in this
     * layout.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_mult_file;
    }

    /**
     * Wires views and listeners, restores filters, then loads disks. loadDiskList comes last
     * because its callback uses the adapter, tab layout, footer and filter values set up above.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout root = findViewById(R.id.root_layout);

        // 根布局避开状态栏和导航栏
        int statusBarHeight = getStatusBarHeights();
        int navBarHeight = getNavigationBarHeight();
        // Each height is 0 when the system dimension is not found, in which case that side gets no
        // padding.
        root.setPadding(0, statusBarHeight, 0, navBarHeight);

        searchEditText = findViewById(R.id.et_search);
        landscapeFilterButton = findViewById(R.id.tv_filter_landscape);
        portraitFilterButton = findViewById(R.id.tv_filter_portrait);
        resolutionFilterButton = findViewById(R.id.tv_filter_resolution);
        timeRangeFilterButton = findViewById(R.id.tv_filter_time_range);
        diskTabsLayout = findViewById(R.id.layout_disk_tabs);
        breadcrumbView = findViewById(R.id.tv_breadcrumb);
        selectAllLayout = findViewById(R.id.layout_select_all);
        selectAllCheckBox = findViewById(R.id.cb_select_all);
        selectCountView = findViewById(R.id.tv_select_count);
        loadingFooterView = findViewById(R.id.tv_loading_footer);
        filesRecyclerView = findViewById(R.id.rv_files);

        selectAllLayout.setVisibility(multiSelect ? View.VISIBLE : View.GONE);

        // Handed the same type and extension restrictions that isFileAllowed applies.
        fileAdapter = new SelectMultFileAdapter(allowedTypes, extensionMap, multiSelect);
        filesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        filesRecyclerView.setAdapter(fileAdapter);
        // Row callbacks: folder taps navigate into the folder, while checkbox changes and row taps
        // update selection flags and the select-all summary.
        fileAdapter.setListener(new SelectMultFileAdapter.OnItemActionListener() {
            @Override
            public void onFolderClick(NasDiskFileItem item) {
                openFolder(item.getPath());
            }

            @Override
            public boolean isFileSelectable(NasDiskFileItem item) {
                // Every row reaching the adapter is reported selectable; disallowed files were
                // already removed by filterDisplayList.
                return true;
            }

            @Override
            public void onFileCheckChanged(NasDiskFileItem item, boolean checked) {
                item.setSelected(checked);
                // In single-select mode every other item whose path passes isFileAllowed is
                // cleared, whether or not this item was checked or unchecked, and all rows are
                // redrawn to show it.
                if (!multiSelect) {
                    for (NasDiskFileItem other : fileItems) {
                        if (other != item && isFileAllowed(other.getPath())) {
                            other.setSelected(false);
                        }
                    }
                    fileAdapter.notifyDataSetChanged();
                }
                updateSelectAllState();
            }

            @Override
            public void onFileClick(NasDiskFileItem item) {
                handleFileClick(item);
            }
        });

        // 滚动到底部时加载下一页
        filesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads only on a downward scroll that reaches the bottom, with no request in
                // flight and pages left; e.g. currentPage 3 and totalPages 5 requests page 3.
                if (dy > 0 && !recyclerView.canScrollVertically(1)
                        && !loading && !noMore && currentPage <= totalPages) {
                    requestFolderData(currentPath);
                }
            }
        });

        // The close icon and the cancel button both report a cancel result before dismissing.
        findViewById(R.id.iv_close).setOnClickListener(v -> handleCancel());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> handleCancel());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> handleConfirm());
        findViewById(R.id.btn_search).setOnClickListener(v -> handleSearch());
        findViewById(R.id.tv_back_parent).setOnClickListener(v -> goToParentDirectory());

        // No button sets the all-orientations value 0; only landscape (1) and portrait (2) can be
        // chosen here.
        landscapeFilterButton.setOnClickListener(v -> setOrientationFilter(1));
        portraitFilterButton.setOnClickListener(v -> setOrientationFilter(2));
        resolutionFilterButton.setOnClickListener(v -> showResolutionPopup());
        timeRangeFilterButton.setOnClickListener(v -> showTimeRangePopup());

        // First select-all handler; updateSelectAllState later swaps it for one calling
        // selectSectionAll, which does the same work.
        selectAllCheckBox.setOnCheckedChangeListener((btn, checked) -> {
            // Only files that pass the current filters change; hidden files keep their flag, and
            // handleConfirm still counts them because it reads fileItems.
            List<NasDiskFileItem> displayList = filterDisplayList();
            for (NasDiskFileItem item : displayList) {
                if (!item.isFolder()) {
                    item.setSelected(checked);
                }
            }
            fileAdapter.notifyDataSetChanged();
            updateSelectAllState();
        });

        // Filters must be in place before the first page arrives, since every display pass and
        // auto-load check reads them.
        loadSavedFilterSettings();
        loadDiskList();
    }

    // ==================== Filter 持久化 ====================

    private void loadSavedFilterSettings() {
        // Defaults are landscape, no resolution filter and no time range.
        orientationFilter = SPUtils.getInstance().getInt("nas_filter_orientation", 1);
        resolutionFilter = SPUtils.getInstance().getInt("nas_filter_resolution", 0);
        timeRangeFilter = SPUtils.getInstance().getLong("nas_filter_time_range", 0L);
        updateFilterButtons();
    }

    /**
     * Written on every filter change so the next popup instance starts with the same filters.
     */
    private void saveFilterSettings() {
        SPUtils.getInstance().put("nas_filter_orientation", orientationFilter);
        SPUtils.getInstance().put("nas_filter_resolution", resolutionFilter);
        SPUtils.getInstance().put("nas_filter_time_range", timeRangeFilter);
    }

    /**
     * Selection is cleared first so items selected under the old filter cannot become hidden and
     * still be confirmed. The list is then re-filtered from fileItems in memory, and a further
     * page is fetched only if the result is short.
     */
    private void setOrientationFilter(int orientation) {
        clearAllSelection();
        orientationFilter = orientation;
        saveFilterSettings();
        updateFilterButtons();
        refreshList();
        autoLoadMoreIfNeeded();
    }

    /**
     * Any orientation value other than 1, including 0, highlights the portrait button.
     */
    private void updateFilterButtons() {
        // 横竖屏
        if (orientationFilter == 1) {
            landscapeFilterButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            landscapeFilterButton.setTextColor(0xFFFFFFFF);
            portraitFilterButton.setBackgroundResource(R.drawable.bg_btn_outline_gray_round);
            portraitFilterButton.setTextColor(0xFF666666);
        } else {
            landscapeFilterButton.setBackgroundResource(R.drawable.bg_btn_outline_gray_round);
            landscapeFilterButton.setTextColor(0xFF666666);
            portraitFilterButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            portraitFilterButton.setTextColor(0xFFFFFFFF);
        }
        // 分辨率
        if (resolutionFilter == 0) {
            resolutionFilterButton.setText(getContext().getString(R.string.select_filter_resolution));
            resolutionFilterButton.setBackgroundResource(R.drawable.bg_btn_outline_gray_round);
            resolutionFilterButton.setTextColor(0xFF666666);
        } else if (resolutionFilter == 1) {
            resolutionFilterButton.setText(getContext().getString(R.string.select_filter_hd));
            resolutionFilterButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            resolutionFilterButton.setTextColor(0xFFFFFFFF);
        } else if (resolutionFilter == 2) {
            resolutionFilterButton.setText(getContext().getString(R.string.select_filter_4k));
            resolutionFilterButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            resolutionFilterButton.setTextColor(0xFFFFFFFF);
        }
        // 时间范围
        if (timeRangeFilter == 0) {
            timeRangeFilterButton.setText(getContext().getString(R.string.select_filter_time_range));
            timeRangeFilterButton.setBackgroundResource(R.drawable.bg_btn_outline_gray_round);
            timeRangeFilterButton.setTextColor(0xFF666666);
        } else if (timeRangeFilter == 30 * 60 * 1000L) {
            timeRangeFilterButton.setText(getContext().getString(R.string.select_filter_30min));
            timeRangeFilterButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            timeRangeFilterButton.setTextColor(0xFFFFFFFF);
        } else if (timeRangeFilter == 60 * 60 * 1000L) {
            timeRangeFilterButton.setText(getContext().getString(R.string.select_filter_1hour));
            timeRangeFilterButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            timeRangeFilterButton.setTextColor(0xFFFFFFFF);
        } else if (timeRangeFilter == 2 * 60 * 60 * 1000L) {
            timeRangeFilterButton.setText(getContext().getString(R.string.select_filter_2hours));
            timeRangeFilterButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            timeRangeFilterButton.setTextColor(0xFFFFFFFF);
        } else if (timeRangeFilter == 24 * 60 * 60 * 1000L) {
            timeRangeFilterButton.setText(getContext().getString(R.string.select_filter_1day));
            timeRangeFilterButton.setBackgroundResource(R.drawable.bg_btn_green_round);
            timeRangeFilterButton.setTextColor(0xFFFFFFFF);
        }
    }

    // ==================== 筛选弹框 ====================

    private void showResolutionPopup() {
        // Option order must match the position checks below: 0 none, 1 HD, 2 4K.
        String[] options = {
                getContext().getString(R.string.select_filter_none),
                getContext().getString(R.string.select_filter_hd),
                getContext().getString(R.string.select_filter_4k)
        };
        new XPopup.Builder(getContext())
                .asBottomList(getContext().getString(R.string.select_filter_resolution), options,
                        (position, text) -> {
                            clearAllSelection();
                            // The tapped position is stored directly as the filter code, so the
                            // order of options is what ties label to value.
                            if (position == 0) resolutionFilter = 0;
                            else if (position == 1) resolutionFilter = 1;
                            else if (position == 2) resolutionFilter = 2;
                            saveFilterSettings();
                            updateFilterButtons();
                            refreshList();
                            autoLoadMoreIfNeeded();
                        })
                .show();
    }

    private void showTimeRangePopup() {
        // Positions 0 to 4 store 0, 30 minutes, 1 hour, 2 hours and 24 hours in milliseconds; e.g.
        // position 2 stores 60 * 60 * 1000 = 3,600,000.
        String[] options = {
                getContext().getString(R.string.select_filter_none),
                getContext().getString(R.string.select_filter_30min),
                getContext().getString(R.string.select_filter_1hour),
                getContext().getString(R.string.select_filter_2hours),
                getContext().getString(R.string.select_filter_1day)
        };
        new XPopup.Builder(getContext())
                .asBottomList(getContext().getString(R.string.select_filter_time_range), options,
                        (position, text) -> {
                            clearAllSelection();
                            if (position == 0) timeRangeFilter = 0;
                            else if (position == 1) timeRangeFilter = 30 * 60 * 1000L;
                            else if (position == 2) timeRangeFilter = 60 * 60 * 1000L;
                            else if (position == 3) timeRangeFilter = 2 * 60 * 60 * 1000L;
                            else if (position == 4) timeRangeFilter = 24 * 60 * 60 * 1000L;
                            saveFilterSettings();
                            updateFilterButtons();
                            refreshList();
                            autoLoadMoreIfNeeded();
                        })
                .show();
    }

    // ==================== 清空选择 ====================

    private void clearAllSelection() {
        // Clears every loaded item, including those hidden by filters. The adapter is not notified
        // here, so both callers follow with refreshList.
        for (NasDiskFileItem item : fileItems) {
            item.setSelected(false);
        }
    }

    // ==================== 客户端筛选 ====================

    private List<NasDiskFileItem> filterDisplayList() {
        // Keeps the order of fileItems. Folders always pass so navigation stays possible; files
        // must pass type, orientation, resolution and age checks in that order.
        List<NasDiskFileItem> result = new ArrayList<>();
        for (NasDiskFileItem item : fileItems) {
            if (item.isFolder()) {
                result.add(item);
                continue;
            }
            if (!isFileAllowed(item.getPath())) continue;
            if (!matchOrientation(item)) continue;
            if (!matchResolution(item)) continue;
            if (!matchTimeRange(item)) continue;
            result.add(item);
        }
        return result;
    }

    /**
     * Square files count as landscape. Files with unknown size (width or height 0 or less) pass
     * only the landscape filter; e.g. 0x0 is shown in landscape mode and hidden in portrait.
     */
    private boolean matchOrientation(NasDiskFileItem item) {
        if (orientationFilter == 0) return true;
        int w = item.getWidth();
        int h = item.getHeight();
        if (w <= 0 || h <= 0) return orientationFilter == 1;
        if (orientationFilter == 1) return w >= h;
        else return h > w;
    }

    /**
     * With landscape, HD is width 1920 to 3839 and height 1080 to 2159, and 4K is at least
     * 3840x2160; any other orientation value uses the same bands with axes swapped. E.g. 2560x1440
     * passes HD landscape, 3840x2160 only 4K. Unknown dimensions never pass an active resolution
     * filter.
     */
    private boolean matchResolution(NasDiskFileItem item) {
        if (resolutionFilter == 0) return true;
        int w = item.getWidth();
        int h = item.getHeight();
        if (w <= 0 || h <= 0) return false;

        if (orientationFilter == 1) {
            if (resolutionFilter == 1) {
                return w >= 1920 && w < 3840 && h >= 1080 && h < 2160;
            } else {
                return w >= 3840 && h >= 2160;
            }
        } else {
            if (resolutionFilter == 1) {
                return w >= 1080 && w < 2160 && h >= 1920 && h < 3840;
            } else {
                return w >= 2160 && h >= 3840;
            }
        }
    }

    /**
     * createTime is subtracted from System.currentTimeMillis, so it is read as epoch milliseconds.
     * With a 1-hour filter, a file created 59 minutes ago passes and one from 61 minutes ago
     * fails; a missing creation time (0 or less) always fails.
     */
    private boolean matchTimeRange(NasDiskFileItem item) {
        if (timeRangeFilter <= 0) return true;
        long createTime = item.getCreateTime();
        if (createTime <= 0) return false;
        long now = System.currentTimeMillis();
        return (now - createTime) <= timeRangeFilter;
    }

    /**
     * Same rule as the check after each response in requestFolderData. E.g. 40 loaded items with
     * only 12 visible after filtering triggers the next page.
     */
    private void autoLoadMoreIfNeeded() {
        List<NasDiskFileItem> displayList = filterDisplayList();
        // Folders count toward the size, since filterDisplayList always keeps them.
        if (displayList.size() <= pageSize && currentPage <= totalPages && !noMore && !loading) {
            requestFolderData(currentPath);
        }
    }

    // ==================== 数据加载 ====================

    private void loadDiskList() {
        // Without a device prefix a toast is shown and nothing is requested, so the list stays
        // empty.
        String prefix = OkHttpHelper.getPrefix();
        if (prefix == null) {
            ToastUtils.showShort(getContext().getString(R.string.meeting_no_device));
            return;
        }
        showLoading(true);
        String apiUrl = prefix + "/api/nas/disk";
        // Disks arrive as an array; a null array or null entries are dropped.
        OkHttpHelper.getInstance().doGetAsync(apiUrl, new IResponse<DiskEntity[]>() {
            @Override
            public void onSuccess(DiskEntity[] diskEntities) {
                showLoading(false);
                disks.clear();
                if (diskEntities != null) {
                    for (DiskEntity e : diskEntities) {
                        if (e != null) disks.add(e);
                    }
                }
                // Stops here when no disks remain; initDiskSelection reads disks.get(0) and needs
                // at least one entry.
                if (disks.isEmpty()) {
                    ToastUtils.showShort(getContext().getString(R.string.select_file_disk_empty));
                    return;
                }
                // Order matters: selection sets selectedDiskIndex and currentPath, the tabs
                // highlight that index, then the first page of currentPath is fetched.
                initDiskSelection();
                buildDiskTabs();
                requestFolderData(currentPath);
            }

            @Override
            public void onFailure(ApiResponse<DiskEntity[]> apiResponse) {
                showLoading(false);
                ToastUtils.showShort(apiResponse != null ? apiResponse.getMessage()
                        : "load disk failed");
            }
        });
    }

    /**
     * The saved root picks the tab whose disk path equals it, otherwise tab 0; the saved folder is
     * reused only if it starts with that disk's path, else the disk root is used. E.g. disks
     * /mnt/a and /mnt/b with saved root /mnt/b and saved path /mnt/a/x select index 1 and list
     * /mnt/b. Both values are written back at once.
     */
    private void initDiskSelection() {
        String savedRootPath = SPUtils.getInstance().getString("nas_clip_root_path", "");
        String savedPath = SPUtils.getInstance().getString("nas_clip_path", "");
        selectedDiskIndex = 0;
        if (!TextUtils.isEmpty(savedRootPath)) {
            for (int i = 0; i < disks.size(); i++) {
                if (savedRootPath.equals(disks.get(i).getDisk_path())) {
                    selectedDiskIndex = i;
                    break;
                }
            }
        }
        diskRootPath = disks.get(selectedDiskIndex).getDisk_path();

        if (!TextUtils.isEmpty(savedPath) && savedPath.startsWith(diskRootPath)) {
            currentPath = savedPath;
        } else {
            currentPath = diskRootPath;
        }
        SPUtils.getInstance().put("nas_clip_root_path", diskRootPath);
        SPUtils.getInstance().put("nas_clip_path", currentPath);
    }

    private void requestFolderData(String path) {
        // Requests are dropped after the last page, and while one is in flight unless they start
        // a new listing, whose response then replaces the older one. Any caller that
        // starts a new listing must reset noMore, currentPage and fileItems first, as openFolder,
        // selectTab, refreshBreadcrumb and handleSearch do.
        if (noMore || (loading && (currentPage > 1 || !fileItems.isEmpty()))) return;
        // With no device prefix the call returns before changing loading, the footer or
        // currentPath.
        String prefix = OkHttpHelper.getPrefix();
        if (prefix == null) return;

        loading = true;
        // Captured for this request; any later request raises requestToken and makes this callback
        // ignore its response.
        final int token = ++requestToken;
        showLoading(true);
        // currentPath follows the request at once, so breadcrumb, scroll paging and auto-load all
        // target the new folder.
        currentPath = path;
        SPUtils.getInstance().put("nas_clip_path", currentPath);

        // page carries currentPage before its increment; pageSize is not sent.
        Map<String, Object> params = new HashMap<>();
        params.put("path", path);
        params.put("page", currentPage);
        params.put("search", searchKeyword);
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);

        String apiUrl = prefix + "/api/nas/filesv2ByPage";
        OkHttpHelper.getInstance().doPostAsync(apiUrl, params, new IResponse<NasFilesPageEntity>() {
            @Override
            public void onSuccess(NasFilesPageEntity entity) {
                // A stale response returns without touching loading, which belongs to the newer
                // request.
                if (token != requestToken) return;
                loading = false;
                showLoading(false);
                // A null entity leaves loading cleared but paging unchanged, so the same page is
                // requested next time.
                if (entity != null) {
                    // Pages are appended and currentPage moves to the next one; e.g. totalPages 2
                    // with page 2 just loaded gives currentPage 3 and noMore true.
                    totalPages = entity.getTotalPage();
                    currentPage += 1;
                    if (entity.getFilelist() != null) {
                        fileItems.addAll(entity.getFilelist());
                    }
                    noMore = currentPage > totalPages;
                    showLoading(false);
                    // Re-filters the whole accumulated list, then redraws the breadcrumb for the
                    // path just loaded.
                    refreshList();
                    updateBreadcrumb();
                    // 过滤后结果太少，自动加载下一页
                    List<NasDiskFileItem> displayList = filterDisplayList();
                    // Chains page after page while the filtered result stays at pageSize or below,
                    // ending when pages run out. loading is already false here, so the guard at
                    // the top lets the call through.
                    if (displayList.size() <= pageSize && currentPage <= totalPages && !noMore) {
                        requestFolderData(currentPath);
                    }
                }
            }

            @Override
            public void onFailure(ApiResponse<NasFilesPageEntity> apiResponse) {
                if (token != requestToken) return;
                // A failure keeps currentPage, so a later scroll or filter change retries the same
                // page.
                loading = false;
                showLoading(false);
                ToastUtils.showShort(apiResponse != null ? apiResponse.getMessage()
                        : "load files failed");
            }
        });
    }

    /**
     * Re-filters in memory only; no request is made.
     */
    private void refreshList() {
        fileAdapter.setItems(filterDisplayList());
        updateSelectAllState();
    }

    /**
     * While loading the footer shows the loading text; afterwards it shows the no-more text once
     * pages are exhausted, or is hidden. Empty means fileItems is empty, so a folder whose files
     * are all filtered out still shows the no-more text.
     */
    private void showLoading(boolean show) {
        loadingFooterView.setVisibility(show ? View.VISIBLE : View.GONE);
        loadingFooterView.setText(show
                ? getContext().getString(R.string.select_file_loading)
                : (noMore ? getContext().getString(R.string.select_file_no_more) : ""));
        if (!show && noMore && fileItems.isEmpty()) {
            loadingFooterView.setVisibility(View.VISIBLE);
            loadingFooterView.setText(getContext().getString(R.string.select_file_empty));
        }
    }

    // ==================== 盘符 Tab & 面包屑 ====================

    private void buildDiskTabs() {
        // Rebuilt from scratch so only the tab at selectedDiskIndex carries the highlight colour;
        // each tab captures its own index for its click.
        diskTabsLayout.removeAllViews();
        for (int i = 0; i < disks.size(); i++) {
            final int index = i;
            DiskEntity disk = disks.get(index);
            TextView tab = new TextView(getContext());
            tab.setText(disk.getName());
            tab.setPadding(20, 10, 20, 10);
            tab.setTextSize(14);
            tab.setTextColor(index == selectedDiskIndex ? 0xFF5AB546 : 0xFF999999);
            tab.setOnClickListener(v -> selectTab(index));
            diskTabsLayout.addView(tab);
        }
    }

    /**
     * Resets paging, items and search before requesting, which the guard in requestFolderData
     * needs; out-of-range indices are ignored.
     */
    private void selectTab(int index) {
        if (index < 0 || index >= disks.size()) return;
        selectedDiskIndex = index;
        currentPage = 1;
        fileItems.clear();
        noMore = false;
        searchKeyword = "";
        searchEditText.setText("");
        diskRootPath = disks.get(index).getDisk_path();
        currentPath = diskRootPath;

        SPUtils.getInstance().put("nas_clip_root_path", diskRootPath);
        SPUtils.getInstance().put("nas_clip_path", currentPath);

        buildDiskTabs();
        updateBreadcrumb();
        requestFolderData(currentPath);
    }

    /**
     * The root label gets span index -1 and each path segment its position, which
     * refreshBreadcrumb treats as the deepest segment to keep. E.g. root /mnt/a and currentPath
     * /mnt/a/x/y render root > x > y with indices -1, 0 and 1.
     */
    private void updateBreadcrumb() {
        String rootName = getContext().getString(R.string.select_file_all_files);
        List<String> segments = getBreadcrumbNames();
        SpannableStringBuilder builder = new SpannableStringBuilder();

        int rootStart = builder.length();
        builder.append(rootName);
        builder.setSpan(new BreadcrumbClickSpan(-1), rootStart, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        for (int i = 0; i < segments.size(); i++) {
            builder.append(" > ");
            int start = builder.length();
            builder.append(segments.get(i));
            builder.setSpan(new BreadcrumbClickSpan(i), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        breadcrumbView.setText(builder);
        // LinkMovementMethod lets the ClickableSpans receive taps; the transparent highlight hides
        // the press colour.
        breadcrumbView.setMovementMethod(LinkMovementMethod.getInstance());
        breadcrumbView.setHighlightColor(0x00000000);
    }

    /**
     * Strips the disk root and one leading slash, then splits on '/' and drops empty parts; e.g.
     * root /mnt/a and path /mnt/a//x/y/ give [x, y]. If currentPath does not start with the root,
     * the whole path is split.
     */
    private List<String> getBreadcrumbNames() {
        List<String> names = new ArrayList<>();
        if (TextUtils.isEmpty(currentPath) || TextUtils.isEmpty(diskRootPath)) return names;
        String relative = currentPath.startsWith(diskRootPath)
                ? currentPath.substring(diskRootPath.length()) : currentPath;
        if (relative.startsWith("/")) relative = relative.substring(1);
        if (TextUtils.isEmpty(relative)) return names;
        for (String s : relative.split("/")) {
            if (!TextUtils.isEmpty(s)) names.add(s);
        }
        return names;
    }

    /**
     * Clickable range for one breadcrumb entry; the index it holds is passed to refreshBreadcrumb.
     */
    private class BreadcrumbClickSpan extends ClickableSpan {
        private final int index;

        BreadcrumbClickSpan(int index) {
            this.index = index;
        }

        @Override
        public void onClick(@NonNull View widget) {
            refreshBreadcrumb(index);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Fixed colour with no underline, so the path reads as plain text.
            ds.setColor(0xFF333333);
            ds.setUnderlineText(false);
        }
    }

    // ==================== 文件夹导航 ====================

    private void openFolder(String folderPath) {
        // Starts a fresh listing of the folder. Paging, items and search are cleared first so the
        // guard in requestFolderData accepts the request even while an older page is still
        // loading.
        currentPage = 1;
        fileItems.clear();
        noMore = false;
        searchEditText.setText("");
        searchKeyword = "";
        requestFolderData(folderPath);
    }

    /**
     * Builds the disk root plus the first index + 1 segments, or just the root for a negative
     * index; e.g. segments [x, y, z] with index 1 give root/x/y. Segments are read before
     * currentPath is replaced, so they describe the folder being left.
     */
    private void refreshBreadcrumb(int index) {
        currentPage = 1;
        fileItems.clear();
        noMore = false;
        searchEditText.setText("");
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
        // Saved here too, since requestFolderData can return before saving when there is no device
        // prefix.
        SPUtils.getInstance().put("nas_clip_path", currentPath);
        requestFolderData(currentPath);
    }

    /**
     * Drops the last segment: [x, y] keeps index 0 and lists root/x, a single segment gives -1 and
     * lists the root, and at the root the root is reloaded.
     */
    private void goToParentDirectory() {
        List<String> segments = getBreadcrumbNames();
        if (segments.isEmpty()) {
            refreshBreadcrumb(-1);
        } else {
            refreshBreadcrumb(segments.size() - 2);
        }
    }

    // ==================== 搜索 / 选择 ====================

    private void handleSearch() {
        // Stays in the current folder and restarts paging with the new keyword; a blank box sends
        // an empty search string.
        searchKeyword = searchEditText.getText() != null
                ? searchEditText.getText().toString().trim() : "";
        currentPage = 1;
        fileItems.clear();
        noMore = false;
        requestFolderData(currentPath);
    }

    /**
     * Multi-select toggles the tapped file. Single-select clears every other allowed non-folder
     * item and sets the tapped one, so tapping it again keeps it selected.
     */
    private void handleFileClick(NasDiskFileItem item) {
        if (multiSelect) {
            item.setSelected(!item.isSelected());
            fileAdapter.notifyDataSetChanged();
            updateSelectAllState();
        } else {
            for (NasDiskFileItem other : fileItems) {
                if (!other.isFolder() && isFileAllowed(other.getPath())) {
                    other.setSelected(false);
                }
            }
            item.setSelected(true);
            fileAdapter.notifyDataSetChanged();
            updateSelectAllState();
        }
    }

    /**
     * Counts selected files among those visible now. With none selected the select-all label is
     * shown; otherwise the count is shown and the box is ticked only when every visible file is
     * selected, e.g. 3 of 5 shows 3 with the box unticked. The listener is detached around
     * setChecked so the programmatic change does not run selectSectionAll.
     */
    private void updateSelectAllState() {
        List<NasDiskFileItem> displayList = filterDisplayList();
        List<NasDiskFileItem> selectableFiles = new ArrayList<>();
        for (NasDiskFileItem item : displayList) {
            if (!item.isFolder()) {
                selectableFiles.add(item);
            }
        }
        int selectedCount = 0;
        for (NasDiskFileItem item : selectableFiles) {
            if (item.isSelected()) selectedCount++;
        }
        if (selectedCount == 0) {
            selectCountView.setText(getContext().getString(R.string.select_file_select_all));
            selectAllCheckBox.setOnCheckedChangeListener(null);
            selectAllCheckBox.setChecked(false);
            selectAllCheckBox.setOnCheckedChangeListener((btn, checked) -> {
                selectSectionAll(checked);
            });
        } else {
            selectCountView.setText(getContext().getString(R.string.select_file_selected_count,
                    selectedCount));
            selectAllCheckBox.setOnCheckedChangeListener(null);
            selectAllCheckBox.setChecked(selectedCount == selectableFiles.size()
                    && selectedCount > 0);
            selectAllCheckBox.setOnCheckedChangeListener((btn, checked) -> {
                selectSectionAll(checked);
            });
        }
    }

    /**
     * Applies to visible files only, then recomputes the summary, which also reattaches the
     * checkbox listener.
     */
    private void selectSectionAll(boolean flag) {
        List<NasDiskFileItem> displayList = filterDisplayList();
        for (NasDiskFileItem item : displayList) {
            if (!item.isFolder()) item.setSelected(flag);
        }
        fileAdapter.notifyDataSetChanged();
        updateSelectAllState();
    }

    /**
     * Gathers selected items from all loaded items in load order, including any hidden by filters.
     * With none selected a toast is shown and the popup stays open. In single-select mode only the
     * first selected item is reported, together with its type from FileTypeHelper.
     */
    private void handleConfirm() {
        List<NasDiskFileItem> selectedItems = new ArrayList<>();
        for (NasDiskFileItem item : fileItems) {
            if (item.isSelected()) selectedItems.add(item);
        }
        if (selectedItems.isEmpty()) {
            ToastUtils.showShort(getContext().getString(R.string.select_file_title));
            return;
        }
        if (multiSelect) {
            if (callback != null) callback.onResult(SelectMultPageFilterResult.multiple(selectedItems));
        } else {
            NasDiskFileItem item = selectedItems.get(0);
            if (callback != null)
                callback.onResult(SelectMultPageFilterResult.single(item, FileTypeHelper.getFileTypeByExtension(item.getPath())));
        }
        dismiss();
    }

    /**
     * Reports cancel even when items are selected, then closes.
     */
    private void handleCancel() {
        if (callback != null) callback.onResult(SelectMultPageFilterResult.cancel());
        dismiss();
    }

    // ==================== 工具 ====================

    private boolean isFileAllowed(String path) {
        // A path passes when its type is allowed, or no types are set, and, if that type has an
        // extension list, its lowercase extension is in it. E.g. if FileTypeHelper maps a path to
        // type T and T lists {mp4}, then a.MP4 passes while a.mkv and a path with no extension
        // fail.
        String fileType = FileTypeHelper.getFileTypeByExtension(path);
        if (!allowedTypes.isEmpty() && !allowedTypes.contains(fileType)) return false;
        if (extensionMap == null || extensionMap.isEmpty()) return true;
        Set<String> exts = extensionMap.get(fileType);
        if (exts == null || exts.isEmpty()) return true;
        String ext = getExtension(path);
        return ext != null && exts.contains(ext);
    }

    /**
     * Text after the last dot, lowercased; null when the path is null, has no dot, or ends with
     * the dot. E.g. /a/b.tar.GZ gives gz and /a/b. gives null.
     */
    private static String getExtension(String path) {
        if (path == null) return null;
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1) return null;
        return path.substring(dot + 1).toLowerCase();
    }

    /**
     * Trims and lowercases each extension and strips one leading dot, so " .MP4" becomes mp4; null
     * or blank entries are skipped and keys are lowercased. A type whose list ends up empty gets
     * no entry, which isFileAllowed treats as allowing any extension.
     */
    private static Map<String, Set<String>> toExtensionSetMap(Map<String, List<String>> map) {
        if (map == null || map.isEmpty()) return new HashMap<>();
        Map<String, Set<String>> result = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null || entry.getValue().isEmpty()) continue;
            Set<String> set = new HashSet<>();
            for (String ext : entry.getValue()) {
                if (ext == null) continue;
                String lower = ext.trim().toLowerCase();
                if (lower.isEmpty()) continue;
                if (lower.startsWith(".")) lower = lower.substring(1);
                set.add(lower);
            }
            if (!set.isEmpty()) result.put(entry.getKey().toLowerCase(), set);
        }
        return result;
    }

    /**
     * Looks up the platform dimension by name in the android package and returns 0 when no
     * resource id is found.
     */
    private int getNavigationBarHeight() {
        int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 获取顶部状态栏的高度（像素）。
     *
     * <p>实现：从系统资源 {@code status_bar_height} 中读取，
     * 查询时显式指定 "android" package。
     *
     * @return 状态栏高度（像素）；资源不存在时返回 0
     */
    private int getStatusBarHeights() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
