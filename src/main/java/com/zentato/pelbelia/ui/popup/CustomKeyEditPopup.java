/*
 * Dialog for renaming or deleting an existing custom key tied to an effect id. Callers set the
 * initial name, the effect id and an OnCustomKeyEditListener, and the views are looked up and
 * wired in initPopupContent. Confirm sends the trimmed name with the effect id, delete sends only
 * the effect id, and close reports a cancel. Each of these dismisses the popup even when there is
 * no listener.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.utils.ToastUtils;

public class CustomKeyEditPopup extends CenterPopupView {

    private EditText nameInput;
    private ImageView clearNameButton;
    private ImageView closeButton;
    private Button deleteButton;
    private Button confirmButton;

    private OnCustomKeyEditListener listener;
    private String initialName;
    /**
     * Defaults to 0 when setEffectId is never called, and that 0 is what onConfirm and onDelete
     * receive.
     */
    private int effectId;

    public CustomKeyEditPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_key_edit;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initViews();
        setupListeners();
    }

    private void initViews() {
        nameInput = findViewById(R.id.et_custom_key_name);
        clearNameButton = findViewById(R.id.iv_clear_name);
        closeButton = findViewById(R.id.iv_close);
        deleteButton = findViewById(R.id.btn_delete);
        confirmButton = findViewById(R.id.btn_confirm);

        // 设置初始值
        if (initialName != null) {
            // Applies a name given through setInitialName before the views existed.
            nameInput.setText(initialName);
        }
    }

    private void setupListeners() {
        // 名称输入框文本变化监听
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field holds at least one character, and an
                // empty field hides it.
                clearNameButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 清除按钮点击
        clearNameButton.setOnClickListener(v -> {
            nameInput.setText("");
        });

        // 关闭按钮点击
        closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });

        // 删除按钮点击
        deleteButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(effectId);
            }
            dismiss();
        });

        // 确定按钮点击
        confirmButton.setOnClickListener(v -> {
            // Trimmed, so a name made only of spaces is rejected with a toast and the popup stays
            // open.
            String name = nameInput.getText().toString().trim();

            // 验证输入
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(getContext().getString(R.string.audio_picker_edit_name));
                return;
            }

            if (listener != null) {
                listener.onConfirm(name, effectId);
            }
            dismiss();
        });
    }

    // 设置初始名称
    public void setInitialName(String name) {
        this.initialName = name;
        // Before initPopupContent the views are null, so the name is only stored and initViews
        // applies it later. Afterwards the field is updated at once.
        if (nameInput != null) {
            nameInput.setText(name);
        }
    }

    // 设置效果ID
    public void setEffectId(int effectId) {
        // Read when a button is clicked, so it can be set before or after the popup is shown.
        this.effectId = effectId;
    }

    // 设置监听器
    public void setListener(OnCustomKeyEditListener listener) {
        this.listener = listener;
    }

    // 自定义键编辑监听器接口
    public interface OnCustomKeyEditListener {
        void onConfirm(String name, int effectId);

        void onDelete(int effectId);

        void onCancel();
    }
}
