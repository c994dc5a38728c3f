/*
 * Dialog for creating a custom key from a name and an audio item. The name field starts with a
 * default built from customIndex. The audio area switches between an add button and a card showing
 * title, mm:ss duration and size, driven by setSelectedAudioItem or the clear-audio button. The
 * add button is enabled and styled only when the trimmed name is non-empty and an audio item is
 * selected. Choosing audio is left to the listener: onAddAudioClicked notifies the caller, and the
 * choice comes back through setSelectedAudioItem.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.model.AudioItem;

public class CustomKeyPopup extends CenterPopupView {

    private EditText keyNameInput;
    private ImageButton clearNameButton;
    private TextView audioLabel;
    private RelativeLayout audioSelectedLayout;
    private ImageView playIcon;
    private TextView audioNameView;
    private TextView durationView;
    private TextView sizeView;
    private ImageButton clearAudioButton;
    private LinearLayout addAudioContainer;
    private ImageView addAudioIcon;
    private TextView addAudioHint;
    private Button cancelButton;
    private Button addButton;

    private OnCustomKeyListener listener;
    /**
     * Starts at 1 and feeds both the default text set in initViews and the fallback name in
     * getKeyName.
     */
    private int customIndex = 1;
    private AudioItem selectedAudio;

    public CustomKeyPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_key;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        setupListeners();
    }

    private void initViews() {
        keyNameInput = findViewById(R.id.et_key_name);
        clearNameButton = findViewById(R.id.btn_clear_name);
        audioLabel = findViewById(R.id.tv_audio_file_label);
        audioSelectedLayout = findViewById(R.id.ll_audio_file_selected);
        playIcon = findViewById(R.id.iv_play_icon);
        audioNameView = findViewById(R.id.tv_audio_name);
        durationView = findViewById(R.id.tv_audio_duration);
        sizeView = findViewById(R.id.tv_audio_size);
        clearAudioButton = findViewById(R.id.btn_clear_audio);
        addAudioContainer = findViewById(R.id.ll_add_audio_container);
        addAudioIcon = findViewById(R.id.iv_add_audio);
        addAudioHint = findViewById(R.id.tv_add_audio_hint);
        cancelButton = findViewById(R.id.btn_cancel);
        addButton = findViewById(R.id.btn_add);

        // 设置默认名称
        keyNameInput.setText("自定义" + customIndex);
    }

    private void setupListeners() {
        // 名称输入框文本变化监听
        keyNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {  }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so clearing the name disables the add button at once.
                updateAddButtonState();
            }
        });

        // 清除按钮点击
        clearNameButton.setOnClickListener(v -> {
            keyNameInput.setText("");
        });

        // 添加音频按钮点击
        addAudioContainer.setOnClickListener(v -> {
            if (listener != null) {
                // Only notifies the listener; the selected audio reaches this popup through
                // setSelectedAudioItem.
                listener.onAddAudioClicked();
            }
        });

        // 清除音频按钮点击
        clearAudioButton.setOnClickListener(v -> {
            selectedAudio = null;
            updateAudioFileDisplay();
            updateAddButtonState();
        });

        // 取消按钮点击
        cancelButton.setOnClickListener(v -> {
            // Cancel dismisses first and then notifies, while add notifies first and then
            // dismisses.
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });

        // 添加按钮点击
        addButton.setOnClickListener(v -> {
            if (listener != null) {
                // The name comes from getKeyName, which returns the default name when the field is
                // blank after trimming.
                listener.onAdd(getKeyName(), selectedAudio);
            }
            dismiss();
        });
    }

    // 设置已选音频
    public void setSelectedAudioItem(AudioItem audioItem) {
        // Must be called after onCreate, because the update helpers use views found in initViews.
        // Passing null switches the area back to the add button.
        this.selectedAudio = audioItem;
        updateAudioFileDisplay();
        updateAddButtonState();
    }

    // 获取键名称
    public String getKeyName() {
        String name = keyNameInput.getText().toString().trim();
        // Example: with customIndex 3 and a field holding only spaces, the result is the default
        // name ending in 3.
        return TextUtils.isEmpty(name) ? "自定义" + customIndex : name;
    }

    // 获取选中的音频
    public AudioItem getSelectedAudioItem() {
        return selectedAudio;
    }

    // 设置自定义键索引
    public void setCustomIndex(int index) {
        // Affects the initial field text only if set before onCreate, while getKeyName reads it at
        // call time.
        this.customIndex = index;
    }

    // 设置监听器
    public void setListener(OnCustomKeyListener listener) {
        this.listener = listener;
    }

    // 更新音频文件显示
    private void updateAudioFileDisplay() {
        if (selectedAudio != null) {
            // 显示已选择的音频文件
            audioLabel.setVisibility(View.VISIBLE);
            audioSelectedLayout.setVisibility(View.VISIBLE);
            addAudioContainer.setVisibility(View.GONE);

            audioNameView.setText(selectedAudio.title);
            durationView.setText(formatDuration(selectedAudio.duration));
            sizeView.setText(formatSize(selectedAudio.size));
        } else {
            // 显示添加音频按钮
            audioLabel.setVisibility(View.GONE);
            audioSelectedLayout.setVisibility(View.GONE);
            addAudioContainer.setVisibility(View.VISIBLE);
        }
    }

    // 更新添加按钮状态
    private void updateAddButtonState() {
        boolean nameEmpty = TextUtils.isEmpty(keyNameInput.getText().toString().trim());
        boolean noAudio = selectedAudio == null;

        // 如果名称为空或没有选择音频，禁用添加按钮
        addButton.setEnabled(!nameEmpty && !noAudio);

        // Both states use white text; only the background drawable marks the disabled state.
        if (nameEmpty || noAudio) {
            addButton.setBackgroundResource(R.drawable.bg_button_green_disabled);
            addButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            addButton.setBackgroundResource(R.drawable.bg_button_green);
            addButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

    // 格式化时长
    private String formatDuration(long duration) {
        // Duration is in milliseconds: 125000 becomes 125 seconds, split into 2 minutes and 5
        // seconds, and shown as 02:05. Minutes are not capped at 59, so 3725000 gives 62:05.
        long seconds = duration / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    // 格式化文件大小
    private String formatSize(long size) {
        // Thresholds use 1024: 1023 shows as 1023B, 1536 as 1.5KB, and 2621440 as 2.5MB.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format("%.1fKB", size / 1024.0);
        } else {
            return String.format("%.1fMB", size / (1024.0 * 1024.0));
        }
    }

    // 自定义键监听器接口
    public interface OnCustomKeyListener {
        void onAddAudioClicked();

        void onAdd(String keyName, AudioItem audioItem);

        void onCancel();
    }
}
