/*
 * Backs one row of the UVC camera picker. It shows the channel's display name and is marked
 * selected when the channel's type equals the selected type. It forwards clicks to the parent list
 * view model unless the row is disabled.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zentato.pelbelia.entity.UvcChannelEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class UvcCameraItemViewModel extends ItemViewModel<UvcCameraListViewModel> {

    public ObservableField<String> displayName = new ObservableField<>("");
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableBoolean disabled = new ObservableBoolean(false);

    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Clicks on a disabled row are dropped, leaving the selection and the listener
            // untouched.
            if (disabled.get()) {
                return;
            }
            viewModel.onItemSelected(UvcCameraItemViewModel.this);
        }
    });

    private final UvcChannelEntity entity;

    public UvcCameraItemViewModel(UvcCameraListViewModel viewModel, UvcChannelEntity entity, int selectedType, boolean disabled) {
        super(viewModel);
        this.entity = entity;
        this.displayName.set(UvcChannelEntity.getDisplayName(entity));
        // Selection matches on type, not on position, so every listed channel sharing the selected
        // type starts out selected.
        this.selected.set(entity.getType() == selectedType);
        this.disabled.set(disabled);
    }

    public UvcChannelEntity getEntity() {
        return entity;
    }
}
