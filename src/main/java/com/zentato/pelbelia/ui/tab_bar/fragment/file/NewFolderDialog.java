/*
 * Center popup that asks for a folder name and creates that folder on the server under folderPath.
 * The name field starts with a default name. Confirm trims the input, rejects an empty name and
 * posts the joined path to the createDir endpoint. On success the callback receives the full path
 * and the name and the dialog closes; on failure a toast shows and the dialog stays open for
 * another try.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.file;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 新建文件夹对话框
 */
public class NewFolderDialog extends CenterPopupView {

    /**
     * Server root; an empty value stops creation with a toast before any request is sent.
     */
    private final String baseUrl;
    private final String folderPath;
    /**
     * May be null, in which case success only closes the dialog.
     */
    private final OnNewFolderCallback callback;

    private EditText nameInput;
    private ImageView clearButton;
    private TextView cancelButton;
    private TextView confirmButton;

    public NewFolderDialog(Context context, String baseUrl, String folderPath, OnNewFolderCallback callback) {
        super(context);
        this.baseUrl = baseUrl;
        this.folderPath = folderPath;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_new_folder;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        nameInput = findViewById(R.id.et_folder_name);
        clearButton = findViewById(R.id.iv_clear);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);

        nameInput.setText(getContext().getString(R.string.file_new_folder_default_name));
        // Puts the cursor at the end so typing extends the default name.
        nameInput.setSelection(nameInput.getText().length());

        clearButton.setOnClickListener(v -> nameInput.setText(""));

        cancelButton.setOnClickListener(v -> dismiss());

        confirmButton.setOnClickListener(v -> {
            // Trimmed, so a name of only spaces counts as empty and is rejected, and outer spaces
            // are removed from a valid name before it is sent.
            String folderName = nameInput.getText().toString().trim();
            if (TextUtils.isEmpty(folderName)) {
                ToastUtils.showShort(getContext().getString(R.string.file_new_folder_empty_hint));
                return;
            }
            createFolder(folderName);
        });
    }

    /**
     * 通过接口创建文件夹
     */
    private void createFolder(String folderName) {
        if (TextUtils.isEmpty(baseUrl)) {
            ToastUtils.showShort(getContext().getString(R.string.meeting_no_device));
            return;
        }

        // 拼接路径
        String path = folderPath;
        // Adds a separator only when missing, so "/media/storage/Pelbelia" and "New" give
        // "/media/storage/Pelbelia/New".
        if (!path.endsWith("/")) {
            path += "/";
        }
        path += folderName;

        String createDirUrl = baseUrl + "/yun/createDir";
        Map<String, String> params = new HashMap<>();
        // The server receives the full joined path as a single "path" parameter.
        params.put("path", path);

        // Copied into a final local because the anonymous callback can capture only effectively
        // final variables, and path was reassigned above.
        final String finalPath = path;
        OkHttpHelper.getInstance().doPostAsync(
                createDirUrl,
                params,
                new IResponse<String>() {
                    @Override
                    public void onFailure(ApiResponse<String> apiResponse) {
                        // Uses the response's message when a response object is present, otherwise
                        // the local failure text. The dialog is not dismissed, so the name can be
                        // edited and sent again.
                        String msg = apiResponse != null
                                ? apiResponse.getMessage()
                                : getContext().getString(R.string.file_new_folder_create_failed);
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (callback != null) {
                            callback.onNewFolderCreated(finalPath, folderName);
                        }
                        // The callback runs before dismissal, so the caller learns of the new
                        // folder before the dialog closes.
                        dismiss();
                    }
                }
        );
    }

    /**
     * 新建文件夹回调
     */
    public interface OnNewFolderCallback {
        void onNewFolderCreated(String fullPath, String folderName);
    }
}
