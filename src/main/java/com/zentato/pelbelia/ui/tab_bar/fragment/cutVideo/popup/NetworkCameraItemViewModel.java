/*
 * Backs one row of the network camera picker. The constructor copies the stream's index and
 * display name. It marks the row selected when that index equals the selected index passed in. A
 * click on a row that is not disabled goes to the parent list view model, which updates the
 * selection of every row and notifies its listener.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zentato.pelbelia.entity.NetworkStreamEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class NetworkCameraItemViewModel extends ItemViewModel<NetworkCameraListViewModel> {

    public ObservableField<String> displayName = new ObservableField<>("");
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableBoolean disabled = new ObservableBoolean(false);
    public ObservableInt index = new ObservableInt(0);
    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A disabled row ignores the click, so neither the selection nor the list's listener
            // changes.
            if (disabled.get()) {
                return;
            }
            viewModel.onItemSelected(NetworkCameraItemViewModel.this);
        }
    });

    private final NetworkStreamEntity entity;

    public NetworkCameraItemViewModel(NetworkCameraListViewModel viewModel, NetworkStreamEntity entity, int selectedIndex, boolean disabled) {
        super(viewModel);
        this.entity = entity;
        this.index.set(entity.getIndex());
        this.displayName.set(NetworkStreamEntity.getDisplayName(entity));
        this.selected.set(entity.getIndex() == selectedIndex);
        this.disabled.set(disabled);
    }

    public NetworkStreamEntity getEntity() {
        return entity;
    }
}
