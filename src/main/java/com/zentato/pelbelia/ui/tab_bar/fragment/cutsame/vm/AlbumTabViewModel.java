/*
 * Holds a bindable title, empty at first, and a back command that calls finish() from
 * BaseViewModel when the layout triggers it.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm;

import android.app.Application;

import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Tab 页的 ViewModel：管理标题 / 返回事件。
 */
public class AlbumTabViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>("");

    public BindingCommand backCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public AlbumTabViewModel(Application application) {
        super(application);
    }
}
