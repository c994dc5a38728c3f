/*
 * Backs a file-picker screen that scans device files of one category, shows them as selectable
 * rows, and hands the chosen FileItems and an upload target path back to the view. The view must
 * call setActivity before initFileType, because scanning needs the activity and initFileType
 * starts the first scan; switchType rescans later for another category. Each scan clears the rows
 * and the selection, shows a wait dialog, and refills items inside runOnUiThread from the scanner
 * callback. Rows report taps through toggleItemSelection, and onConfirmClick emits the selection
 * only when it is non-empty and an upload path was set through setUploadPath.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.file.vm;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.FileItem;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.utils.FileCategory;
import com.zentato.pelbelia.utils.FileManagerScanner;
import com.zentato.pelbelia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FileCategoryViewModel extends ToolbarViewModel {
    /**
     * Null until setActivity is called; while it is null, scanFiles returns at once and the list
     * stays unchanged.
     */
    private AppCompatActivity activity;
    /**
     * Raw type key. initFileType replaces this initial value and defaults it to "all" when the
     * arguments carry none.
     */
    private String fileType = "image";

    /**
     * Choices offered by the type picker. "all" is not among them, so getTypeOptionIndex maps it
     * to the first entry.
     */
    public static final List<String> typeOptions = Arrays.asList("image", "video", "audio", "document", "archive");
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableList<FileCategoryItemViewModel> items = new ObservableArrayList<>();
    public ObservableField<String> uploadPathText = new ObservableField<>("");
    public ObservableField<String> uploadNameText = new ObservableField<>("");
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean emptyState = new ObservableBoolean(false);

    public SingleLiveEvent<Void> cancelEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<FileItem>> selectedItemsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> typeClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> pathClickEvent = new SingleLiveEvent<>();

    private final List<FileItem> scannedFiles = new ArrayList<>();
    /**
     * Selected rows in the order they were picked. scanFiles clears this list together with items,
     * so a selection never survives a rescan.
     */
    private final List<FileCategoryItemViewModel> selectedItems = new ArrayList<>();

    /**
     * Empty until setUploadPath is called; while it is empty, onConfirmClick cancels instead of
     * confirming.
     */
    private String uploadTargetPath = "";
    // 9: data binding variable id of the item layout
    public ItemBinding<FileCategoryItemViewModel> itemBinding = ItemBinding.of(9,
            R.layout.item_file_category);

    public BindingCommand onTypeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            typeClickEvent.call();
        }
    });
    public BindingCommand onPathClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            pathClickEvent.call();
        }
    });
    public BindingCommand onCancelClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            cancelEvent.call();
        }
    });
    public BindingCommand onConfirmClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The order of checks matters. An empty selection only shows a toast and keeps the
            // screen as it is, whereas a missing upload path fires cancelEvent.
            if (selectedItems.isEmpty()) {
                ToastUtils.showShort(getApplication().getString(R.string.one_click_publish_select_file_first));
                return;
            }
            if (TextUtils.isEmpty(uploadTargetPath)) {
                cancelEvent.call();
                return;
            }
            // postValue delivers the value on the main thread. The list is built fresh from the
            // selected rows' FileItems.
            selectedItemsEvent.postValue(getSelectedFileItems());
        }
    });

    public FileCategoryViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Matching is case-insensitive, so "Video" maps to VIDEO. Null or empty input means ALL, and
     * any unrecognised key yields UNKNOWN.
     */
    public static FileCategory parseCategory(String value) {
        if (TextUtils.isEmpty(value)) {
            return FileCategory.ALL;
        }
        switch (value.toLowerCase()) {
            case "image":
                return FileCategory.IMAGE;
            case "video":
                return FileCategory.VIDEO;
            case "audio":
                return FileCategory.AUDIO;
            case "document":
                return FileCategory.DOCUMENT;
            case "archive":
                return FileCategory.ARCHIVE;
            case "all":
                return FileCategory.ALL;
            default:
                return FileCategory.UNKNOWN;
        }
    }

    /**
     * Compares fileType exactly, unlike parseCategory. Any value other than the five keys,
     * including "all", gets the all-files title.
     */
    private void updateTitle() {
        if ("image".equals(fileType)) {
            title.set(getApplication().getString(R.string.file_category_image));
            return;
        }
        if ("video".equals(fileType)) {
            title.set(getApplication().getString(R.string.file_category_video));
            return;
        }
        if ("audio".equals(fileType)) {
            title.set(getApplication().getString(R.string.file_category_audio));
            return;
        }
        if ("document".equals(fileType)) {
            title.set(getApplication().getString(R.string.file_category_document));
            return;
        }
        if ("archive".equals(fileType)) {
            title.set(getApplication().getString(R.string.file_category_archive));
            return;
        }
        title.set(getApplication().getString(R.string.file_category_all));
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public String getFileType() {
        return fileType;
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    /**
     * Builds a new list on each call, in selection order, so later changes to the selection do not
     * alter a list already returned.
     */
    public List<FileItem> getSelectedFileItems() {
        List<FileItem> selected = new ArrayList<>();
        for (FileCategoryItemViewModel item : selectedItems) {
            selected.add(item.getFileItem());
        }
        return selected;
    }

    public String getSelectedUploadPath() {
        return uploadTargetPath;
    }

    public String getTypeLabel(String value) {
        if ("image".equals(value)) {
            return getApplication().getString(R.string.file_category_image);
        }
        if ("video".equals(value)) {
            return getApplication().getString(R.string.file_category_video);
        }
        if ("audio".equals(value)) {
            return getApplication().getString(R.string.file_category_audio);
        }
        if ("document".equals(value)) {
            return getApplication().getString(R.string.file_category_document);
        }
        if ("archive".equals(value)) {
            return getApplication().getString(R.string.file_category_archive);
        }
        return getApplication().getString(R.string.file_category_all);
    }

    /**
     * Unknown keys fall back to index 0. For example, "all" is not in typeOptions, so indexOf
     * returns -1 and the picker starts on "image".
     */
    public int getTypeOptionIndex(String value) {
        int index = typeOptions.indexOf(value);
        return index < 0 ? 0 : index;
    }

    public List<String> getTypeOptionLabels() {
        List<String> labels = new ArrayList<>();
        for (String option : typeOptions) {
            labels.add(getTypeLabel(option));
        }
        return labels;
    }

    /**
     * A null Bundle, a missing key or an empty string all resolve to "all". The title is set
     * before the scan starts, and the scan is skipped if setActivity has not been called yet.
     */
    public void initFileType(Bundle arguments) {
        if (arguments == null) {
            fileType = "all";
        } else {
            fileType = arguments.getString("fileType", "all");
        }
        if (TextUtils.isEmpty(fileType)) {
            fileType = "all";
        }
        Log.i("FileCategoryViewModel", "fileType = " + fileType);
        updateTitle();
        scanFiles();
    }

    public void initToolbar() {
        setTitleText(getApplication().getString(R.string.file_category_select_file));
        setRightIconVisible(View.GONE);
        setLeftImgVisible(View.GONE);
    }

    public void scanFiles() {
        if (activity == null) {
            return;
        }
        // Clearing before the scan means rows from the previous type disappear at once and earlier
        // selections are dropped.
        items.clear();
        selectedItems.clear();
        WaitDialog.show(getApplication().getString(R.string.select_file_loading));
        FileManagerScanner scanner = new FileManagerScanner(activity);
        scanner.scanCategory(parseCategory(fileType), new FileManagerScanner.ScanCallback() {
            @Override
            public void onError(Exception e) {
                Log.e("FileCategoryViewModel", "scanFiles onError", e);
                // runOnUiThread runs the block on the UI thread, where the wait dialog is
                // dismissed and the empty state is shown.
                activity.runOnUiThread(() -> {
                    emptyState.set(true);
                    WaitDialog.dismiss();
                });
            }

            @Override
            public void onProgress(int current, int total) {
                Log.i("FileCategoryViewModel", "scanFiles onProgress: " + current + "/" + total);
            }

            @Override
            public void onStart() {
                Log.i("FileCategoryViewModel", "scanFiles onStart");
                emptyState.set(false);
            }

            @Override
            public void onSuccess(List<FileItem> scannedFile) {
                Log.i("FileCategoryViewModel", "scanFiles onSuccess: " + (scannedFile != null ? scannedFile.size() : 0) + " files");
                if(activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // Replaces the previous scan's results rather than adding to them. A null
                    // result counts as an empty list, which turns on the empty state.
                    scannedFiles.clear();
                    if (scannedFile != null) {
                        scannedFiles.addAll(scannedFile);
                    }
                    for (FileItem item : scannedFiles) {
                        items.add(new FileCategoryItemViewModel(FileCategoryViewModel.this, item));
                    }
                    emptyState.set(scannedFiles.isEmpty());
                    WaitDialog.dismiss();
                });
            }
        });
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setUploadPath(String path, String name) {
        uploadTargetPath = path;
        uploadPathText.set(path);
        uploadNameText.set(name);
        // Besides updating the bound texts, persists the target path and name under two preference
        // keys.
        SPUtils.getInstance().put("nas_upload_target_path", path);
        SPUtils.getInstance().put("nas_upload_target_name", name);
    }

    public void switchType(String value) {
        // Choosing the current type again does nothing, which avoids a rescan that would also
        // clear the selection. TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(fileType, value)) {
            return;
        }
        fileType = value;
        updateTitle();
        scanFiles();
    }

    /**
     * Called from each row's clickCommand. The row's flag is flipped first, and its new value
     * decides whether the row is added to or removed from selectedItems, so a selected row appears
     * there once.
     */
    public void toggleItemSelection(FileCategoryItemViewModel item) {
        item.toggleSelection();
        if (item.selected.get()) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }
    }
}
