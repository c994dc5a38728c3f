/*
 * Bottom sheet that lets the user browse folders on a NAS disk and pick one as the upload
 * destination. On creation it fetches the disk list, chooses a starting disk and folder, then
 * loads folder pages from the dirs endpoint, signing each request with a SHA-256 hash of the
 * secret plus a timestamp. Folder clicks, breadcrumb taps, going up, switching disk and creating a
 * folder all reset the paging state before reloading, and a request counter drops responses from
 * outdated requests. The current root and path are saved to SPUtils on each navigation, and
 * "upload here" passes the current path and its last segment to the callback before dismissing.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.file;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.NasDiskFileItem;
import com.zentato.pelbelia.entity.RootFileEntity;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultFileAdapter;
import com.zentato.pelbelia.utils.HttpUtils;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 选择上传存放目录弹窗
 * - 在当前磁盘下浏览文件夹
 * - 选择上传目标目录
 * - 按已勾选的文件数量显示上传按钮文字
 */
public class UploadSelectFolderPopup extends BottomPopupView {
    // 面包屑导航
    private TextView tv_breadcrumb;
    // 磁盘切换
    private View sv_disks;
    private LinearLayout layout_disks;
    // 已勾选文件信息
    private TextView tv_selected_count;
    private View layout_selected_count;
    // 文件夹列表（复用 SelectMultFileAdapter）
    private RecyclerView rv_folders;
    private SelectMultFileAdapter adapter;
    // 按钮
    private View btn_new_folder;
    private TextView btn_upload_here;

    /**
     * Filled by loadDiskList with non-null entries only; diskIndex always points into this list
     * once it is non-empty.
     */
    private final List<RootFileEntity> disks = new ArrayList<>();
    /**
     * Collects every page loaded for currentPath; refreshList hands the adapter a copy of it.
     */
    private final List<NasDiskFileItem> items = new ArrayList<>();
    private int diskIndex = 0;
    private String rootPath;
    private String rootName;
    private String currentPath;
    /**
     * Page number sent with the next request, so after a successful load it already points one
     * past the last page received.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    private boolean loading = false;
    private boolean noMoreData = false;
    /**
     * Incremented by each request; a callback whose captured token no longer equals this value
     * belongs to an outdated request and is ignored.
     */
    private int requestId = 0;

    /**
     * Controls both the selected-files header and which upload button label is used.
     */
    private int selectedCount;
    private final String baseUrl;
    private final String signSecret;
    /**
     * When non-empty, decides both the starting disk and the starting folder; otherwise the cached
     * root path is used.
     */
    private String initialPath;

    private OnFolderSelectedCallback folderCallback;

    public interface OnFolderSelectedCallback {
        void onFolderSelected(String path, String name);
    }

    /**
     * Only stores arguments; views are looked up and loading starts in onCreate.
     */
    public UploadSelectFolderPopup(@NonNull Context context, int selectedCount,
                                   @NonNull String baseUrl, @NonNull String signSecret,
                                   String initialPath,
                                   OnFolderSelectedCallback callback) {
        super(context);
        this.selectedCount = selectedCount;
        this.baseUrl = baseUrl;
        this.signSecret = signSecret;
        this.initialPath = initialPath;
        this.folderCallback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_upload_select_folder;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80% of the screen height, e.g. 2000 px becomes 1600 px.
        return (int) (getResources().getDisplayMetrics().heightPixels * 0.8f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_breadcrumb = findViewById(R.id.tv_breadcrumb);
        sv_disks = findViewById(R.id.sv_disks);
        layout_disks = findViewById(R.id.layout_disks);
        tv_selected_count = findViewById(R.id.tv_selected_count);
        layout_selected_count = findViewById(R.id.layout_selected_count);
        rv_folders = findViewById(R.id.rv_folders);
        btn_new_folder = findViewById(R.id.btn_new_folder);
        btn_upload_here = findViewById(R.id.btn_upload_here);

        // 初始化已勾选文件信息
        if (selectedCount > 0) {
            layout_selected_count.setVisibility(View.VISIBLE);
            tv_selected_count.setText(getContext().getString(R.string.file_selected_count, selectedCount));
        } else {
            layout_selected_count.setVisibility(View.GONE);
        }

        // 配置文件夹列表
        adapter = new SelectMultFileAdapter(null, true);
        rv_folders.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_folders.setAdapter(adapter);
        // The popup only picks folders: files cannot be checked, file clicks and check changes do
        // nothing, and a folder click opens that folder with fresh paging.
        adapter.setListener(new SelectMultFileAdapter.OnItemActionListener() {
            @Override
            public void onFileClick(NasDiskFileItem item) {}

            @Override
            public void onFolderClick(NasDiskFileItem item) {
                openFolder(item.getPath());
            }

            @Override
            public boolean isFileSelectable(NasDiskFileItem item) {
                return false;
            }

            @Override
            public void onFileCheckChanged(NasDiskFileItem item, boolean checked) {}
        });

        rv_folders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only when scrolling down, the list cannot scroll further
                // down, no request is in flight and the end has not been reached.
                if (dy <= 0 || recyclerView.canScrollVertically(1)
                        || loading || noMoreData || currentPage > totalPages) {
                    return;
                }
                requestFolderData(currentPath);
            }
        });

        // 关闭按钮
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // 返回上级
        findViewById(R.id.tv_back_parent).setOnClickListener(v -> goToParentDirectory());
        // 新建文件夹
        btn_new_folder.setOnClickListener(v -> showNewFolderDialog());
        // 上传到此目录
        btn_upload_here.setOnClickListener(v -> handleUploadHere());

        // Set before any disk is loaded because the label depends only on selectedCount.
        updateUploadButtonText();
        loadDiskList();
    }

    // ======================== 磁盘加载 ========================

    private void loadDiskList() {
        // Without a base URL nothing is loaded and currentPath stays null, so "upload here" later
        // does nothing.
        if (TextUtils.isEmpty(baseUrl)) {
            ToastUtils.showShort(getContext().getString(R.string.meeting_no_device));
            return;
        }
        HashMap<String, Object> parameters = new HashMap<>();
        OkHttpHelper.getInstance().doPostAsync(baseUrl + "/yun/rootDir", parameters, new IResponse<RootFileEntity[]>() {
            @Override
            public void onFailure(ApiResponse<RootFileEntity[]> apiResponse) {
                ToastUtils.showShort(apiResponse != null ? apiResponse.getMessage() : "load disk failed");
            }

            @Override
            public void onSuccess(RootFileEntity[] disksDto) {
                // Null entries are dropped; if none remain the popup shows a toast and loads no
                // folders.
                disks.clear();
                if (disksDto != null) {
                    for (RootFileEntity d : disksDto) {
                        if (d != null) disks.add(d);
                    }
                }
                if (disks.isEmpty()) {
                    ToastUtils.showShort(getContext().getString(R.string.select_file_disk_empty));
                    return;
                }
                // Order matters: initDiskSelection sets rootPath and currentPath, which the chips,
                // breadcrumb and folder request all read.
                initDiskSelection();
                renderDiskChips();
                updateBreadcrumb();
                requestFolderData(currentPath);
            }
        });
    }

    /**
     * With initialPath, picks the disk whose path is the longest whole-segment prefix of it, e.g.
     * disks "/media" and "/media/a" both match "/media/a/b" and "/media/a" wins. If no disk
     * matches, index 0 is kept but currentPath is still initialPath. Without initialPath, the disk
     * whose path equals the cached root is chosen, falling back to index 0.
     */
    private void initDiskSelection() {
        diskIndex = 0;
        if (!TextUtils.isEmpty(initialPath)) {
            int bestIndex = -1;
            int bestPathLength = -1;
            // 选取与初始路径匹配的最长磁盘路径
            for (int i = 0; i < disks.size(); i++) {
                String diskPath = disks.get(i).getPath();
                if (isDiskPathMatch(initialPath, diskPath) && diskPath.length() > bestPathLength) {
                    bestIndex = i;
                    bestPathLength = diskPath.length();
                }
            }
            if (bestIndex >= 0) {
                diskIndex = bestIndex;
            }
        } else {
            String cachedRootPath = SPUtils.getInstance().getString("nas_upload_clip_root_path", "");
            if (!TextUtils.isEmpty(cachedRootPath)) {
                for (int i = 0; i < disks.size(); i++) {
                    if (cachedRootPath.equals(disks.get(i).getPath())) {
                        diskIndex = i;
                        break;
                    }
                }
            }
        }
        RootFileEntity disk = disks.get(diskIndex);
        rootPath = disk.getPath();
        rootName = disk.getName();
        currentPath = TextUtils.isEmpty(initialPath) ? rootPath : initialPath;
        // Persisted so that a later popup opened without initialPath starts on the same disk.
        SPUtils.getInstance().put("nas_upload_clip_root_path", rootPath);
        SPUtils.getInstance().put("nas_upload_clip_path", currentPath);
    }

    /**
     * True when diskPath equals path or is followed in it by '/', so "/media/a" matches "/media/a"
     * and "/media/a/x" but not "/media/ab".
     */
    private boolean isDiskPathMatch(String path, String diskPath) {
        if (path == null || diskPath == null) return false;
        if (!path.startsWith(diskPath)) return false;
        if (path.length() == diskPath.length()) return true;
        char next = path.charAt(diskPath.length());
        return next == '/';
    }

    private void renderDiskChips() {
        layout_disks.removeAllViews();
        // With a single disk there is nothing to switch to, so the chip row is hidden.
        if (disks.size() <= 1) {
            sv_disks.setVisibility(View.GONE);
            return;
        }
        sv_disks.setVisibility(View.VISIBLE);
        // Converts dp to pixels; at density 2 this gives 28 px, 14 px and 16 px.
        int paddingH = (int) (14 * getResources().getDisplayMetrics().density);
        int paddingV = (int) (7 * getResources().getDisplayMetrics().density);
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < disks.size(); i++) {
            RootFileEntity disk = disks.get(i);
            TextView chip = new TextView(getContext());
            // Falls back to the disk path when the name is null.
            chip.setText(disk.getName() != null ? disk.getName() : disk.getPath());
            chip.setTextSize(14);
            chip.setPadding(paddingH, paddingV, paddingH, paddingV);
            boolean selected = i == diskIndex;
            chip.setBackgroundResource(selected
                    ? R.drawable.bg_upload_path_pill
                    : R.drawable.bg_disk_chip_normal);
            chip.setTextColor(selected ? 0xFF5AB546 : 0xFF666666);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = margin;
            chip.setLayoutParams(lp);
            // Copied into a final local so the lambda captures this chip's index rather than the
            // loop variable.
            final int idx = i;
            chip.setOnClickListener(v -> switchDisk(idx));
            layout_disks.addView(chip);
        }
    }

    private void switchDisk(int index) {
        // Ignores out-of-range indexes and taps on the disk already shown.
        if (index < 0 || index >= disks.size() || index == diskIndex) return;
        RootFileEntity disk = disks.get(index);
        diskIndex = index;
        rootPath = disk.getPath();
        rootName = disk.getName();
        // A switch always starts at the new disk's root, regardless of initialPath.
        currentPath = rootPath;
        SPUtils.getInstance().put("nas_upload_clip_root_path", rootPath);
        SPUtils.getInstance().put("nas_upload_clip_path", currentPath);
        currentPage = 1;
        items.clear();
        noMoreData = false;
        // Clearing loading lets the new request start even if one for the old location is still
        // running; that older response is then dropped by the requestId check.
        loading = false;
        renderDiskChips();
        updateBreadcrumb();
        requestFolderData(currentPath);
    }

    // ======================== 文件夹加载 ========================

    private void openFolder(String path) {
        // Resets paging so requestFolderData is not blocked by an earlier end-of-data or in-flight
        // flag and page 1 replaces the list.
        currentPage = 1;
        items.clear();
        noMoreData = false;
        loading = false;
        requestFolderData(path);
    }

    private void requestFolderData(String path) {
        // Navigation clears loading, and only the latest request's response is applied. A call
        // made while loading, after noMoreData is set, or with no baseUrl returns without any
        // request.
        if (loading || noMoreData || TextUtils.isEmpty(baseUrl)) return;
        loading = true;
        // Captured per request so the callbacks can tell whether a newer request has started
        // since.
        final int requestToken = ++requestId;
        // currentPath changes when the request starts, not when it succeeds, so "upload here" uses
        // the new path even if loading fails.
        currentPath = path;
        SPUtils.getInstance().put("nas_upload_clip_path", currentPath);

        // Seconds since the epoch; the sign is the hash of the secret and this number joined with
        // no separator.
        long timestamp = System.currentTimeMillis() / 1000;
        HashMap<String, Object> params = new HashMap<>();
        params.put("path", path);
        params.put("page", currentPage);
        params.put("sign", sha256(signSecret + timestamp));
        params.put("time", timestamp);
        HttpUtils.getInstance().doPostJsonAsync(baseUrl + "/yun/dirs", params, new IResponse<NasDiskFileItem[]>() {
            @Override
            public void onFailure(ApiResponse apiResponse) {
                // An outdated failure neither clears loading nor shows a toast, since a newer
                // request owns the flag.
                if (requestToken != requestId) return;
                loading = false;
                ToastUtils.showShort(apiResponse != null ? apiResponse.getMessage() : "load files failed");
            }

            @Override
            public void onSuccess(NasDiskFileItem[] response) {
                if (requestToken != requestId) return;
                loading = false;
                // A null body leaves the list unchanged and noMoreData false, so the next scroll
                // to the bottom retries the same page.
                if (response == null) return;
                // An empty page marks the end, but the list and breadcrumb are still refreshed
                // below.
                if (response.length == 0) noMoreData = true;
                // 按创建时间倒序
                Arrays.sort(response, new Comparator<NasDiskFileItem>() {
                    @Override
                    public int compare(NasDiskFileItem o1, NasDiskFileItem o2) {
                        return Long.compare(o2.getCreateTime(), o1.getCreateTime());
                    }
                });
                // Page 1 replaces the list; later pages are appended to it.
                if (currentPage == 1) items.clear();
                Collections.addAll(items, response);
                // Trace: page 1 returns items, currentPage becomes 2 and totalPages 2; page 2
                // returns nothing, so noMoreData is set, currentPage becomes 3 and totalPages
                // stays 2.
                currentPage++;
                if (response.length > 0) totalPages = currentPage;
                refreshList();
                updateBreadcrumb();
            }
        });
    }

    private void refreshList() {
        // Passes a copy so later appends to items do not change the adapter's list directly.
        adapter.setItems(new ArrayList<>(items));
    }

    // ======================== 面包屑导航 ========================

    private void updateBreadcrumb() {
        // The root label gets index -1 and each folder segment its position, so a tap can rebuild
        // the path up to that segment.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Uses the fixed label "STORAGE" when the disk has no name.
        String rootLabel = !TextUtils.isEmpty(rootName) ? rootName : "STORAGE";
        int start = builder.length();
        builder.append(rootLabel);
        builder.setSpan(new ForegroundColorSpan(0xFF5AB546), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BreadcrumbClickSpan(-1), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        List<String> breadcrumbNames = getBreadcrumbNames();
        for (int i = 0; i < breadcrumbNames.size(); i++) {
            builder.append("  ▸  ");
            start = builder.length();
            builder.append(breadcrumbNames.get(i));
            builder.setSpan(new ForegroundColorSpan(0xFF666666), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new BreadcrumbClickSpan(i), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_breadcrumb.setText(builder);
        // LinkMovementMethod is what makes the ClickableSpans receive taps; the transparent
        // highlight hides the tap background.
        tv_breadcrumb.setMovementMethod(LinkMovementMethod.getInstance());
        tv_breadcrumb.setHighlightColor(Color.TRANSPARENT);
        updateNewFolderVisibility();
    }

    /**
     * Returns the path segments below rootPath, e.g. root "/media/a" and current "/media/a/x//y"
     * give [x, y]; empty segments are skipped, and a path outside the root gives an empty list.
     */
    private List<String> getBreadcrumbNames() {
        List<String> names = new ArrayList<>();
        if (TextUtils.isEmpty(currentPath) || TextUtils.isEmpty(rootPath)) return names;
        if (!isDiskPathMatch(currentPath, rootPath)) return names;
        String relative = currentPath.substring(rootPath.length());
        if (relative.startsWith("/")) relative = relative.substring(1);
        if (TextUtils.isEmpty(relative)) return names;
        String[] segments = relative.split("/");
        for (String seg : segments) {
            if (!TextUtils.isEmpty(seg)) names.add(seg);
        }
        return names;
    }

    private void updateNewFolderVisibility() {
        // At these top-level paths, including an empty one, neither creating a folder nor
        // uploading is offered.
        boolean storageRoot = "/media/storage".equals(currentPath) || "/media".equals(currentPath) || "".equals(currentPath);
        btn_new_folder.setVisibility(storageRoot ? View.GONE : View.VISIBLE);
        btn_upload_here.setVisibility(storageRoot ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds the target from rootPath plus the first index + 1 segments of the current path,
     * e.g. names [x, y, z] and index 1 give root + "/x/y"; index -1 returns to the root.
     */
    private void refreshBreadcrumb(int index) {
        currentPage = 1;
        items.clear();
        noMoreData = false;
        loading = false;
        if (index < 0) {
            currentPath = rootPath;
        } else {
            List<String> names = getBreadcrumbNames();
            StringBuilder sb = new StringBuilder(rootPath);
            for (int i = 0; i <= index && i < names.size(); i++) {
                sb.append("/").append(names.get(i));
            }
            currentPath = sb.toString();
        }
        // Saved here as well because requestFolderData may return early without saving, for
        // instance when baseUrl is empty.
        SPUtils.getInstance().put("nas_upload_clip_path", currentPath);
        updateBreadcrumb();
        requestFolderData(currentPath);
    }

    /**
     * Goes up one level: names [x, y] lead to index 0, root + "/x"; [x] leads to index -1, the
     * root; at the root the root is reloaded.
     */
    private void goToParentDirectory() {
        List<String> names = getBreadcrumbNames();
        if (names.isEmpty()) {
            refreshBreadcrumb(-1);
            return;
        }
        refreshBreadcrumb(names.size() - 2);
    }

    /**
     * Holds the breadcrumb position it was created for; -1 means the disk root.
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
            // Not calling super skips the default link colour and underline, so the
            // ForegroundColorSpan colour shows and no underline is drawn.
            ds.setUnderlineText(false);
        }
    }

    // ======================== 新建文件夹 ========================

    private void showNewFolderDialog() {
        // The dialog creates the folder under currentPath; on success the new folder becomes the
        // current one, with paging reset and its contents loaded, and the breadcrumb updates when
        // that load succeeds.
        NewFolderDialog dialog = new NewFolderDialog(getContext(), baseUrl, currentPath,
                (folderPath, folderName) -> {
                    SPUtils.getInstance().put("nas_upload_clip_path", folderPath);
                    currentPage = 1;
                    items.clear();
                    noMoreData = false;
                    loading = false;
                    requestFolderData(folderPath);
                });
        new XPopup.Builder(getContext())
                .asCustom(dialog)
                .show();
    }

    // ======================== 上传到此目录 ========================

    private void handleUploadHere() {
        // currentPath is null only when no disk was ever loaded.
        if (currentPath == null) return;
        if (folderCallback != null) {
            // Takes the text after the last '/', e.g. "/media/a/x" gives "x"; a path ending in '/'
            // gives an empty name.
            String folderName = currentPath.substring(currentPath.lastIndexOf("/") + 1);
            folderCallback.onFolderSelected(currentPath, folderName);
        }
        dismiss();
    }

    // ======================== SHA-256 ========================

    private String sha256(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Hashes the UTF-8 bytes and hex-encodes the 32-byte digest into 64 lowercase
            // characters.
            byte[] bytes = digest.digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                String hex = Integer.toHexString(0xff & b);
                // Pads single-digit bytes so each byte is exactly two characters, e.g. 0x0a
                // becomes "0a" rather than "a".
                if (hex.length() == 1) sb.append('0');
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is printed and the request is then sent with an empty sign.
            return "";
        }
    }

    private void updateUploadButtonText() {
        // The counted label is used only when at least one file was selected before opening the
        // popup.
        if (selectedCount > 0) {
            btn_upload_here.setText(getContext().getString(R.string.file_upload_here_with_count, selectedCount));
        } else {
            btn_upload_here.setText(getContext().getString(R.string.file_upload_here));
        }
    }
}
