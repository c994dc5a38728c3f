/*
 * Bottom sheet showing one file entry's name, size and type icon, with a download action and a
 * close button. onCreate fills the views from the FileListItem given to the constructor. It picks
 * the icon from the isdir flag and, for plain files, from the numeric type that
 * FileUtils.getFileType returns for the name. Download runs the SureCallBack and then dismisses;
 * close only dismisses.
 */
package com.zentato.pelbelia.ui.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.BottomPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.FileListItem;
import com.zentato.pelbelia.utils.FileSizeUtils;
import com.zentato.pelbelia.utils.FileUtils;

/**
 * 文件操作选项弹窗
 */
public class FileOptionsPopup extends BottomPopupView {

    /**
     * Must be non-null by the time onCreate runs, since its name, size and isdir are read there
     * without checks.
     */
    FileListItem fileItem;
    SureCallBack callback;

    public FileOptionsPopup(AppCompatActivity activity, FileListItem fileItem, SureCallBack callback) {
        super(activity);
        this.callback = callback;
        this.fileItem = fileItem;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_file_options;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout download = findViewById(R.id.ll_download);

        download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before dismiss; the callback is required and is not null-checked.
                callback.call();
                dismiss();
            }
        });

        ImageView closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView fileName = findViewById(R.id.tv_file_name);
        fileName.setText(fileItem.getName());
        TextView fileSize = findViewById(R.id.tv_file_size);
        // The size is always formatted here, then hidden below for both kinds of folder.
        fileSize.setText(FileSizeUtils.FormatFileSize(fileItem.getSize()));

        ImageView iv_file_type = findViewById(R.id.iv_file_type);
        // The initial 0 never reaches the ImageView, because every branch below assigns an icon.
        int iconRes = 0;
        // isdir values 1 and 2 hide the size and get folder icons; every other value, including 0
        // or a negative number, is treated as a file.
        if (fileItem.getIsdir() == 1) {
            // Folder
            iconRes = R.mipmap.files_folder;
            fileSize.setVisibility(View.GONE);
        } else if (fileItem.getIsdir() == 2) {
            // Shared folder
            iconRes = R.mipmap.files_folder_share;
            fileSize.setVisibility(View.GONE);
        } else {
            // File - determine icon by file type
            int fileType = FileUtils.getFileType(fileItem.getName());
            // Each type code maps to one icon. A code with no case, such as 9 or -1, falls through
            // to the unknown icon. Code 10 shows the folder icon even though the entry is not
            // flagged as a directory.
            switch (fileType) {
                case 0:
                    iconRes = R.mipmap.files_image;
                    break;
                case 1:
                    iconRes = R.mipmap.files_video;
                    break;
                case 2:
                    iconRes = R.mipmap.files_pdf;
                    break;
                case 3:
                    iconRes = R.mipmap.files_audio;
                    break;
                case 4:
                    iconRes = R.mipmap.files_word;
                    break;
                case 5:
                    iconRes = R.mipmap.files_ppt;
                    break;
                case 6:
                    iconRes = R.mipmap.files_excel;
                    break;
                case 7:
                    iconRes = R.mipmap.files_zip;
                    break;
                case 8:
                    iconRes = R.mipmap.files_txt;
                    break;
                case 10:
                    iconRes = R.mipmap.files_folder;
                    break;
                default:
                    iconRes = R.mipmap.files_unknown;
                    break;
            }
        }
        iv_file_type.setImageResource(iconRes);
    }

    public void setFileItem(FileListItem fileItem) {
    }
}
