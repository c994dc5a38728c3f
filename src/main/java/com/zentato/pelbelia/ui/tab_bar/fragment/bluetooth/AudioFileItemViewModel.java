/*
 * Holds the display state of one audio file row: observable title, duration, size and selection
 * fields for the layout, plus the file's id, Uri and path copied from an AudioItem. A tap runs
 * itemClickCommand, which passes this view model to the registered listener. Selection changes
 * only through setSelected, not through the click itself.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zentato.pelbelia.model.AudioItem;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class AudioFileItemViewModel extends BaseViewModel {
    // 音频标题
    public ObservableField<String> title = new ObservableField<>("");
    /**
     * These placeholders show until setAudioItem replaces them.
     */
    public ObservableField<String> durationText = new ObservableField<>("00:00");
    public ObservableField<String> sizeText = new ObservableField<>("0 B");
    public ObservableBoolean selected = new ObservableBoolean(false);
    public BindingCommand itemClickCommand;
    public long itemId;
    public Uri uri;
    public String filePath;
    public AudioFileItemViewModel(@NonNull Application application) {
        super(application);
        // Reads onItemClickListener when the click happens, not at construction time, so a
        // listener set later still receives clicks. While none is set, clicks are ignored.
        itemClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                if(onItemClickListener!= null){
                    onItemClickListener.onItemClick(AudioFileItemViewModel.this);
                }
            }
        });
    }

    /**
     * Overwrites all fields from the given item. A null audioItem throws NullPointerException on
     * the first access.
     */
    public void setAudioItem(AudioItem audioItem){
        title.set(audioItem.title);
        durationText.set(audioItem.getDurationString());
        sizeText.set(audioItem.getSizeString());
        itemId = audioItem.id;
        filePath = audioItem.path;
        uri = audioItem.uri;
    }

    /**
     * Holds at most one listener, and each setOnItemClickListener call replaces the previous one.
     */
    private AudioFileItemViewModel.OnItemClickListener onItemClickListener;

    // 定义回调接口
    public interface OnItemClickListener {
        void onItemClick(AudioFileItemViewModel itemViewModel);
    }

    // 设置点击监听器
    public void setOnItemClickListener(AudioFileItemViewModel.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setSelected(boolean selected){
        // Updates only the observable flag that the layout binds to. No listener is notified.
        this.selected.set(selected);
    }
}
