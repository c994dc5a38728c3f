/*
 * Backs one editable subtitle row for a shared TextItem: it shows the start time as MM:SS and
 * holds the text in an ObservableField. Edits are written back along two paths, onTextChanged on
 * each change and the focus listener when the field loses focus. Each path updates the TextItem
 * first, sets text only when it differs, then notifies the listener.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import com.zentato.pelbelia.entity.SrtResponse;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 字幕列表单项 ViewModel
 * 负责管理单个字幕项的数据和行为
 */
public class SubtitleItemViewModel {

    /**
     * 时间文本（格式：MM:SS）
     */
    public ObservableField<String> timeText = new ObservableField<>("");

    /**
     * 字幕文本内容
     */
    public ObservableField<String> text = new ObservableField<>("");

    /**
     * 清空文本点击命令
     */
    public BindingCommand clearCommand = new BindingCommand(() -> text.set(""));

    /**
     * 编辑框焦点状态（用于控制清叉显示）
     */
    public final ObservableField<Boolean> focused = new ObservableField<>(false);

    /**
     * 文本变化监听器接口
     */
    public interface OnTextChangeListener {
        void onTextChanged(SrtResponse.TextItem textItem);
    }

    /**
     * 关联的数据项
     */
    private SrtResponse.TextItem textItem;

    /**
     * 文本变化监听器
     */
    private OnTextChangeListener listener;

    /**
     * 焦点变化监听器 - 控制清叉显示/隐藏
     * 使用 View.OnFocusChangeListener 代替 BindingCommand
     */
    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // focused controls the clear button and is set both when focus is gained and when it
            // is lost.
            focused.set(hasFocus);

            // 失去焦点时把 EditText 的实际文本写回 textItem
            if (!hasFocus && textItem != null) {
                // The listener must be attached to an EditText; the cast throws for any other
                // view.
                EditText editText = (EditText) v;
                CharSequence editable = editText.getText();
                String newText = editable != null ? editable.toString() : "";
                textItem.setText(newText);
                // 同步 ObservableField（防止后续 Binding 双向更新覆盖）
                if (!newText.equals(text.get())) {
                    text.set(newText);
                }
                if (listener != null) {
                    listener.onTextChanged(textItem);
                }
            }
        }
    };

    /**
     * textItem must not be null here, since updateTimeText and getText both read it straight away.
     */
    public SubtitleItemViewModel(SrtResponse.TextItem textItem, OnTextChangeListener listener) {
        this.textItem = textItem;
        this.listener = listener;
        updateTimeText();
        // 初始化 text
        this.text.set(textItem.getText());
    }

    private void updateTimeText() {
        // The start time is read as milliseconds and cut to whole seconds: 754300 gives 754 s,
        // shown as '12:34'. Minutes do not roll into hours, so 3725000 shows '62:05'.
        long startSeconds = textItem.getStartTime() / 1000;
        long minutes = startSeconds / 60;
        long seconds = startSeconds % 60;
        timeText.set(String.format("%02d:%02d", minutes, seconds));
    }

    /**
     * 文本框内容变化回调
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // start, before and count are unused; the whole text replaces the item's text.
        if (textItem != null) {
            String newText = s.toString();
            textItem.setText(newText);
            // 防止 Binding 再次 setText 触发循环
            if (!newText.equals(text.get())) {
                text.set(newText);
            }
            if (listener != null) {
                listener.onTextChanged(textItem);
            }
        }
    }
}
