/*
 * Wraps one scanned file as a list row for the file picker. The constructor derives the display
 * name, a readable size, an icon and the image/video flags from the FileItem once. A tap is passed
 * to the parent FileCategoryViewModel, which flips this row's selected flag and keeps its own list
 * of selected rows in step.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.file.vm;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.FileItem;
import com.zentato.pelbelia.utils.FileCategory;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FileCategoryItemViewModel extends ItemViewModel<FileCategoryViewModel> {
    /**
     * Kept so the parent can return the underlying FileItems on confirm; resolveFileTypeIcon also
     * reads its category.
     */
    private final FileItem fileItem;
    public ObservableField<String> fileName = new ObservableField<>("");
    public ObservableField<String> fileSizeText = new ObservableField<>("");
    /**
     * Stays empty except for images and videos, the only categories whose path the constructor
     * copies in.
     */
    public ObservableField<String> filePath = new ObservableField<>("");
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableBoolean isImage = new ObservableBoolean(false);
    public ObservableBoolean isVideo = new ObservableBoolean(false);
    public ObservableInt iconRes = new ObservableInt(R.mipmap.files_unknown);

    /**
     * Does not change the flag itself; the parent's toggleItemSelection calls toggleSelection and
     * then adds this row to, or removes it from, its selected list.
     */
    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.toggleItemSelection(FileCategoryItemViewModel.this);
        }
    });


    public FileCategoryItemViewModel(@NonNull FileCategoryViewModel viewModel, FileItem fileItem) {
        super(viewModel);
        // Must be assigned before resolveFileTypeIcon runs below, because that method falls back
        // to this field's category when the extension is not recognised.
        this.fileItem = fileItem;
        this.fileName.set(fileItem.getName());
        this.fileSizeText.set(formatFileSize(fileItem.getSize()));
        this.iconRes.set(resolveFileTypeIcon(fileItem.getName()));
        FileCategory category = fileItem.getCategory();
        if (category == FileCategory.IMAGE) {
            isImage.set(true);
            isVideo.set(false);
            filePath.set(fileItem.getPath());
        } else if (category == FileCategory.VIDEO) {
            isImage.set(false);
            isVideo.set(true);
            filePath.set(fileItem.getPath());
        } else {
            isImage.set(false);
            isVideo.set(false);
        }
    }

    public FileItem getFileItem() {
        return fileItem;
    }

    /**
     * Only flips the bindable flag; call it through the parent's toggleItemSelection so the
     * parent's selected list stays consistent.
     */
    public void toggleSelection() {
        selected.set(!selected.get());
    }

    /**
     * Picks the largest unit the size reaches, in steps of 1024, with one decimal place. For
     * example, 1023 gives "1023 B", 1536 gives 1536 / 1024.0 = "1.5 KB", and 5242880 gives "5.0
     * MB". Sizes of 1 GB and up are shown in GB. String.format uses the default locale, so the
     * decimal separator can vary.
     */
    private String formatFileSize(long sizeBytes) {
        if (sizeBytes < 1024) {
            return sizeBytes + " B";
        }
        if (sizeBytes < 1024L * 1024L) {
            return String.format("%.1f KB", sizeBytes / 1024.0);
        }
        if (sizeBytes < 1024L * 1024L * 1024L) {
            return String.format("%.1f MB", sizeBytes / (1024.0 * 1024.0));
        }
        return String.format("%.1f GB", sizeBytes / (1024.0 * 1024.0 * 1024.0));
    }

    /**
     * 根据文件名/类型返回对应的图标资源
     */
    private int resolveFileTypeIcon(String fileName) {
        if (fileName == null) return R.mipmap.files_unknown;
        // Lower-casing makes the suffix checks case-insensitive, so "Report.PDF" gets the PDF
        // icon. Extensions are tested first, in this order, and only a name that matches none of
        // them falls through to the category default.
        String lower = fileName.toLowerCase();
        if (lower.endsWith(".pdf")) return R.mipmap.files_pdf;
        if (lower.endsWith(".doc") || lower.endsWith(".docx")) return R.mipmap.files_word;
        if (lower.endsWith(".xls") || lower.endsWith(".xlsx")) return R.mipmap.files_excel;
        if (lower.endsWith(".ppt") || lower.endsWith(".pptx")) return R.mipmap.files_ppt;
        if (lower.endsWith(".txt") || lower.endsWith(".csv")) return R.mipmap.files_txt;
        if (lower.endsWith(".zip") || lower.endsWith(".rar") || lower.endsWith(".7z")
                || lower.endsWith(".tar") || lower.endsWith(".gz") || lower.endsWith(".bz2")) {
            return R.mipmap.files_zip;
        }
        if (lower.endsWith(".mp3") || lower.endsWith(".wav") || lower.endsWith(".aac")
                || lower.endsWith(".m4a") || lower.endsWith(".flac") || lower.endsWith(".ogg")
                || lower.endsWith(".opus") || lower.endsWith(".amr") || lower.endsWith(".wma")
                || lower.endsWith(".ape") || lower.endsWith(".aiff") || lower.endsWith(".aif")
                || lower.endsWith(".mid") || lower.endsWith(".midi")) {
            return R.mipmap.files_audio;
        }
        // 未识别的文件类型，按分类给默认图标
        FileCategory category = fileItem.getCategory();
        if (category == FileCategory.DOCUMENT) return R.mipmap.files_document;
        if (category == FileCategory.ARCHIVE) return R.mipmap.files_zip;
        if (category == FileCategory.AUDIO) return R.mipmap.files_audio;
        return R.mipmap.files_unknown;
    }

}
