/*
 * Lists disk entries as rows in a file-picker popup and decides which rows get a selection
 * checkbox. For each row, onBindViewHolder picks a layout by type: folder, audio, video, image or
 * other. isFileAllowed checks the file against allowedTypes and the per-type extension filters,
 * and the listener's isFileSelectable can then hide the checkbox further. The selected state is
 * read from each item's isSelected flag, not stored here. Check changes and clicks go to the
 * listener. setItems and setClearItems replace the adapter's own list and redraw every row.
 */
package com.zentato.pelbelia.ui.popup.selectfile;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.NasDiskFileItem;
import com.zentato.pelbelia.utils.FileTypeHelper;
import com.zentato.pelbelia.utils.OkHttpHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SelectMultFileAdapter extends RecyclerView.Adapter<SelectMultFileAdapter.ItemHolder> {

    /**
     * isFileSelectable is asked on every bind, so its answer should be cheap and follow the item's
     * current state.
     */
    public interface OnItemActionListener {
        void onFolderClick(NasDiskFileItem item);
        void onFileClick(NasDiskFileItem item);
        void onFileCheckChanged(NasDiskFileItem item, boolean checked);

        boolean isFileSelectable(NasDiskFileItem item);
    }

    /**
     * setItems copies entries in here, so later edits to the caller's list show only after another
     * setItems call.
     */
    private final List<NasDiskFileItem> items = new ArrayList<>();
    /**
     * An empty set means no type restriction in isFileAllowed.
     */
    private final Set<String> allowedTypes;
    /**
     * Keys are type names from FileTypeHelper and values are extensions. getExtension lowercases
     * the path's extension, so entries must be lowercase to match. A null or empty map turns
     * extension filtering off.
     */
    private final Map<String, Set<String>> extensionFilters;
    private final boolean multiSelect;
    private OnItemActionListener itemActionListener;

    /**
     * Delegates with a null extension map, so only type rules apply.
     */
    public SelectMultFileAdapter(Set<String> allowedTypes, boolean multiSelect) {
        this(allowedTypes, null, multiSelect);
    }

    public SelectMultFileAdapter(Set<String> allowedTypes, Map<String, Set<String>> extensionFilters, boolean multiSelect) {
        // A null argument becomes an empty set, so isFileAllowed can call isEmpty and contains
        // without a null check.
        this.allowedTypes = allowedTypes != null ? allowedTypes : Collections.emptySet();
        this.extensionFilters = extensionFilters;
        this.multiSelect = multiSelect;
    }

    /**
     * Drops every row and redraws.
     */
    public void setClearItems(){
        items.clear();
        notifyDataSetChanged();

    }

    /**
     * A null list just clears the rows.
     */
    public void setItems(List<NasDiskFileItem> nodes) {
        items.clear();
        if (nodes != null) {
            items.addAll(nodes);
        }
        notifyDataSetChanged();
    }


    /**
     * The click lambdas read this field when tapped, so a listener set after binding still gets
     * clicks. isFileSelectable, however, applies only at the next bind.
     */
    public void setListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_mult_file, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        NasDiskFileItem item = items.get(position);
        boolean isFolder = item.isFolder();
        // The type picks which branch below formats the row. Files of the same type share one
        // layout.
        String type = FileTypeHelper.getFileTypeByExtension(item.getPath());

        // 类型/后缀校验：文件必须在允许类型内
        boolean canSelect = !isFolder && isFileAllowed(item.getPath());
        holder.checkBox.setVisibility(canSelect ? View.VISIBLE : View.GONE);
        // 防止 RecyclerView 复用导致旧回调干扰：先清空监听再更新选中态
        holder.checkBox.setOnCheckedChangeListener(null);
        // The state is set after the old listener is removed and before the new one is added, so
        // restoring it never fires onFileCheckChanged.
        holder.checkBox.setChecked(item.isSelected());
        // The listener can only hide a checkbox that isFileAllowed showed. It can never show one
        // that isFileAllowed hid.
        if (itemActionListener != null && !itemActionListener.isFileSelectable(item)){
          holder.checkBox.setVisibility(View.GONE);
        }
        // The lambda captures this bind's item. A recycled holder gets a fresh lambda on its next
        // bind.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (itemActionListener != null) {
                itemActionListener.onFileCheckChanged(item, isChecked);
            }
        });
        holder.nameView.setText(item.getName());

        // Folder rows show the creation time, which is empty when it is zero or less. Tapping a
        // folder calls onFolderClick, and the return skips the file branches.
        if (isFolder) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(formatCreateTime(item.getCreateTime()));
            holder.icon.setImageResource(R.mipmap.files_folder);
            holder.itemView.setOnClickListener(v -> {
                if (itemActionListener != null) itemActionListener.onFolderClick(item);
            });
            return;
        }

        // Audio rows show only a duration and a fixed icon. isFileAllowed rejects audio, so they
        // never have a checkbox.
        if ("audio".equals(type)) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(FileTypeHelper.formatDurationSeconds(item.getDuration()));
            holder.icon.setImageResource(R.mipmap.files_audio);
            holder.itemView.setOnClickListener(v -> {
                if (itemActionListener != null) itemActionListener.onFileClick(item);
            });
            return;
        }

        if ("video".equals(type)) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            // For example, the subtitle reads as the formatted duration, two spaces, then
            // "1920x1080".
            holder.subtitleView.setText(FileTypeHelper.formatDurationSeconds(item.getDuration()) + "  " + item.getWidth() + "x" + item.getHeight());
            loadCover(holder.icon, item);
            holder.itemView.setOnClickListener(v -> {
                if (itemActionListener != null) itemActionListener.onFileClick(item);
            });
            return;
        }

        if ("image".equals(type)) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(item.getWidth() + "x" + item.getHeight());
            loadCover(holder.icon, item);
            holder.itemView.setOnClickListener(v -> {
                if (itemActionListener != null) itemActionListener.onFileClick(item);
            });
            return;
        }

        // Any other type hides the subtitle and clears the click listener, so a recycled holder
        // drops the handler from its earlier row.
        holder.subtitleView.setVisibility(View.GONE);
        holder.icon.setImageResource(R.mipmap.files_folder);
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four child views once per holder so binds don't repeat findViewById.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final ImageView icon;
        final TextView nameView;
        final TextView subtitleView;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_select);
            icon = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
        }
    }

    /**
     * Builds the cover address from the OkHttpHelper prefix, the cover API path and the item's
     * vpath, then lets Glide load it with the static icon as placeholder and error image. A null
     * prefix or empty vpath skips the network load entirely.
     */
    private void loadCover(@NonNull ImageView imageView, @NonNull NasDiskFileItem item) {
        String baseUrl = OkHttpHelper.getPrefix();
        if (baseUrl == null || TextUtils.isEmpty(item.getVpath())) {
            imageView.setImageResource(R.mipmap.files_video);
            return;
        }
        String coverUrl = baseUrl + "/api/codec/cover?path=" + item.getVpath();
        Glide.with(imageView.getContext())
                .load(coverUrl)
                .placeholder(R.mipmap.files_video)
                .error(R.mipmap.files_video)
                .into(imageView);
    }

    /**
     * Times are in seconds and are multiplied by 1000 for Date. Zero or negative returns "".
     * Output uses the device's default locale and time zone.
     */
    private static String formatCreateTime(long createTimeSeconds) {
        if (createTimeSeconds <= 0) return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(new Date(createTimeSeconds * 1000L));
    }

    /**
     * Checks run in order: allowed types, then video/image only, then extension. Example: with
     * allowedTypes {video} and filters {video: {mp4}}, a path that FileTypeHelper reports as video
     * passes if it ends in ".MP4" and fails if it ends in ".mkv".
     */
    private boolean isFileAllowed(String path) {
        String type = FileTypeHelper.getFileTypeByExtension(path);
        if (!allowedTypes.isEmpty() && !allowedTypes.contains(type)) {
            return false;
        }
        // 仅视频/图片可选，并支持按后缀过滤
        if (!"video".equals(type) && !"image".equals(type)) {
            return false;
        }
        if (extensionFilters == null || extensionFilters.isEmpty()) {
            return true;
        }
        Set<String> exts = extensionFilters.get(type);
        // When a type has no entry, or an empty one, any extension of that type passes.
        if (exts == null || exts.isEmpty()) {
            return true;
        }
        String ext = getExtension(path);
        return ext != null && exts.contains(ext);
    }

    /**
     * Takes the text after the last dot, lowercased. "clip.MP4" gives "mp4", while "name" and
     * "name." give null, which isFileAllowed treats as no match.
     */
    private static String getExtension(String path) {
        if (path == null) return null;
        int idx = path.lastIndexOf('.');
        if (idx < 0 || idx == path.length() - 1) return null;
        return path.substring(idx + 1).toLowerCase();
    }
}
