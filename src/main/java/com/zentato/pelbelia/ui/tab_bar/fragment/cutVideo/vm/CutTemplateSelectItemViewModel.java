/*
 * Represents one row of the template picker, copying a VideoTemplateEntity into observable fields
 * for binding. Selection is not stored by the row itself; it is recomputed by comparing the entity
 * id with the parent's selected template id. Tapping the row asks the parent to select it, unless
 * it is marked downloaded or its file does not exist. The download button hands the whole row to
 * the parent. updateData swaps in a new entity and refreshes every bound field, including
 * selection.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zentato.pelbelia.entity.VideoTemplateEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CutTemplateSelectItemViewModel extends ItemViewModel<CutTemplateSelectViewModel> {
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> cover = new ObservableField<>("");
    /**
     * Changed only through refreshSelected, never directly by a click.
     */
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableBoolean notExisted = new ObservableBoolean(false);
    public ObservableBoolean downloaded = new ObservableBoolean(false);
    private VideoTemplateEntity entity;

    public VideoTemplateEntity getEntity() {
        return entity;
    }

    public CutTemplateSelectItemViewModel(CutTemplateSelectViewModel viewModel, VideoTemplateEntity entity) {
        super(viewModel);
        this.entity = entity;
        this.name.set(entity.getName());
        this.cover.set(entity.getCover());
        // Bound as the inverse of isExist, so true means the template file is missing.
        this.notExisted.set(!entity.isExist());
        this.downloaded.set(entity.isDownload());
        refreshSelected();
    }

    /**
     * 根据父 ViewModel 的当前模板 ID 刷新选中状态
     */
    public void refreshSelected() {
        // True only for the row whose id equals the parent's selected id; other rows change only
        // when refreshSelected is called on them.
        selected.set(viewModel.getSelectedTemplateId() == entity.getId());
    }

    public void updateData(VideoTemplateEntity entity) {
        if (entity == null) return;
        this.entity = entity;
        this.entity.setName(entity.getName());
        this.entity.setCover(entity.getCover());
        this.entity.setExist(entity.isExist());
        this.entity.setUrl(entity.getUrl());
        this.entity.setMode(entity.getMode());
        this.entity.setType(entity.getType());
        this.entity.setDownload(entity.isDownload());   // 同步下载状态

        // Every bound field is re-read from the new entity, and selection is recomputed because
        // the id may have changed.
        this.name.set(this.entity.getName());
        this.cover.set(this.entity.getCover());
        this.notExisted.set(!this.entity.isExist());
        // downloaded is set in the constructor and refreshed here when the entity changes.
        this.downloaded.set(this.entity.isDownload());  // 更新下载UI状态
        refreshSelected();
    }

    /**
     * 条目点击：直接本地切换选中模板
     * 若模板文件不存在则不操作
     */
    public BindingCommand selectCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // 已下载时不执行选择
            if (downloaded.get()) return;
            // 若模板文件不存在则不允许选择
            if (!entity.isExist()) {
                // Selection needs both downloaded false and the file present; for example,
                // downloaded=false and exist=true leads to selectTemplate with this id.
                return;
            }
            viewModel.selectTemplate(entity.getId());
        }
    });

    /**
     * 下载按钮点击：通知父 ViewModel 开始下载
     */
    public BindingCommand downloadCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (downloaded.get()) return;
            // Passes this row itself rather than just its id, and skips rows already marked
            // downloaded.
            viewModel.downloadTemplate(CutTemplateSelectItemViewModel.this);
        }
    });
}
