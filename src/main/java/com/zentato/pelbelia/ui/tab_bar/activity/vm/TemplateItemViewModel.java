/*
 * Wraps one VideoTemplateEntity as a list row for data binding: the constructor copies its name,
 * cover, existence and download flags into observable fields. The three commands forward taps to
 * the parent TemplateFragmentViewModel with this item as the argument. updateData later refreshes
 * both the held entity and the observables from a newer entity.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zentato.pelbelia.entity.VideoTemplateEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * @Description：模版列表
 */
public class TemplateItemViewModel extends ItemViewModel<TemplateFragmentViewModel> {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> cover = new ObservableField<>();
    public ObservableBoolean notExist = new ObservableBoolean(false);
    public ObservableBoolean downloaded = new ObservableBoolean(false);
    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //点击模版
            if (fragmentViewModel != null) {
                // Routes to downloadTemplate when the item is flagged as not existing or as
                // downloaded, and to onTemplateClicked in every other case.
                if (notExist.get() || downloaded.get())
                    fragmentViewModel.downloadTemplate(TemplateItemViewModel.this);
                else
                    fragmentViewModel.onTemplateClicked(TemplateItemViewModel.this);
            }
        }
    });
    public BindingCommand goCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (fragmentViewModel != null) {
                fragmentViewModel.onGoClickClicked(TemplateItemViewModel.this);
            }
        }
    });
    public BindingCommand downloadCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (fragmentViewModel != null) {
                fragmentViewModel.downloadTemplate(TemplateItemViewModel.this);
            }
        }
    });


    private TemplateFragmentViewModel fragmentViewModel;
    private VideoTemplateEntity entity;

    /**
     * The entity must be non-null because its getters are called at once; notExist holds the
     * inverse of isExist, so an entity with exist = false starts with notExist = true.
     */
    public TemplateItemViewModel(TemplateFragmentViewModel fragmentViewModel, VideoTemplateEntity entity) {
        super(fragmentViewModel);
        this.fragmentViewModel = fragmentViewModel;
        this.entity = entity;
        this.name.set(entity.getName());
        this.cover.set(entity.getCover());
        this.notExist.set(!entity.isExist());
        this.downloaded.set(entity.isDownload());
    }

    public VideoTemplateEntity getEntity() {
        return entity;
    }

    /**
     * Copies each field into the entity already held rather than swapping the reference, so a
     * caller that kept the object from getEntity sees the new values; a null argument leaves
     * everything unchanged.
     */
    public void updateData(VideoTemplateEntity entity) {
        if (entity == null)
            return;
        this.entity.setId(entity.getId());
        this.entity.setName(entity.getName());
        this.entity.setCover(entity.getCover());
        this.entity.setExist(entity.isExist());
        this.entity.setUrl(entity.getUrl());
        this.entity.setMode(entity.getMode());
        this.entity.setType(entity.getType());
        this.entity.setDownload(entity.isDownload());
        // The observables are set only after the copy, from the held entity, so bound views show
        // the values just written.
        this.name.set(this.entity.getName());
        this.cover.set(this.entity.getCover());
        this.notExist.set(!this.entity.isExist());
        this.downloaded.set(this.entity.isDownload());
    }
}
