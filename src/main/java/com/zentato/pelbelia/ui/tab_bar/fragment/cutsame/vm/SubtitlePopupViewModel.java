/*
 * Holds the subtitle popup's state: a recognizing flag with its status text, an empty flag, and
 * one row view model per TextItem flattened out of the SrtItem list. setSrtList keeps the given
 * SrtItem list and builds rows that edit its TextItems in place. saveCommand later passes that
 * same, already edited list to the OnSaveListener. subtitleItems is a plain list and notifyChange
 * does nothing, so changes to it are not announced.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.SrtResponse;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 字幕生成弹窗 ViewModel
 * 负责管理字幕列表数据和保存功能
 */
public class SubtitlePopupViewModel extends BaseViewModel {

    /**
     * 识别中状态
     */
    public ObservableBoolean recognizing = new ObservableBoolean(true);

    /**
     * 空状态
     */
    public ObservableBoolean empty = new ObservableBoolean(false);

    /**
     * 状态文案（识别中 / 已识别）
     */
    public ObservableField<String> statusText = new ObservableField<>(getApplication().getString(R.string.subtitle_recognizings));

    /**
     * 字幕列表数据
     */
    public List<SubtitleItemViewModel> subtitleItems = new ArrayList<>();

    /**
     * 原始SRT数据（用于保存）
     */
    private List<SrtResponse.SrtItem> srtItems = new ArrayList<>();

    /**
     * 保存命令
     */
    public BindingCommand saveCommand = new BindingCommand(() -> {
        // Save is skipped without a listener or with an empty list. A list whose items have no
        // text still counts as non-empty and is passed on.
        if (this.saveListener != null && !srtItems.isEmpty()) {
            // 回调完整的SrtItem列表
            this.saveListener.onSave(srtItems);
        }
    });

    /**
     * 保存监听器接口
     */
    public interface OnSaveListener {
        void onSave(List<SrtResponse.SrtItem> items);
    }

    /**
     * 保存监听器
     */
    private OnSaveListener saveListener;

    public SubtitlePopupViewModel(Application application) {
        super(application);
    }

    /**
     * 数据变化通知（空实现）
     */
    public void notifyChange() {}

    /**
     * 设置识别状态
     * @param isRecognizing true=识别中, false=已识别
     */
    public void setRecognizing(boolean isRecognizing) {
        // statusText follows the flag; the field already starts with the recognizing text.
        this.recognizing.set(isRecognizing);
        this.statusText.set(isRecognizing ? getApplication().getString(R.string.subtitle_recognizings) : getApplication().getString(R.string.subtitle_recognized));
    }

    /**
     * 设置字幕列表数据
     * @param srtItems 字幕列表
     */
    public void setSrtList(List<SrtResponse.SrtItem> srtItems) {
        // The given list is kept, not copied, so row edits reach the caller's objects; null
        // becomes an empty list so save and getSrtItemList never see null.
        this.srtItems = srtItems != null ? srtItems : new ArrayList<>();

        // 转换为 ViewModel 列表（按展开后的 TextItem 生成）
        subtitleItems.clear();
        for (SrtResponse.SrtItem item : this.srtItems) {
            // Null items, or items without a text list, add no rows.
            if (item == null || item.getTextList() == null) continue;
            for (SrtResponse.TextItem textItem : item.getTextList()) {
                // The change listener does nothing; edits still land in textItem itself.
                subtitleItems.add(new SubtitleItemViewModel(textItem, new SubtitleItemViewModel.OnTextChangeListener() {
                    @Override
                    public void onTextChanged(SrtResponse.TextItem textItem) {
                    }
                }));
            }
        }

        // 检查是否为空
        if (subtitleItems.size() == 0) {
            // empty reflects the number of rows, not of SrtItems: one SrtItem with a null text
            // list gives true.
            empty.set(true);
        } else {
            empty.set(false);
        }

        // 通知数据变化
        notifyChange();
    }

    /**
     * 设置保存监听器
     */
    public void setSaveListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    /**
     * 获取 SRT Item 列表（用于回调传给父级 ViewModel）
     */
    public List<SrtResponse.SrtItem> getSrtItemList() {
        // This is the same list the rows edit, so it includes every change made since setSrtList.
        return srtItems;
    }


}
