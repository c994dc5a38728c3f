/*
 * Backs one row of the Bluetooth device list. The row keeps the device record in an observable
 * field and turns its connected flag into a localized state label. On click it opens a container
 * screen for BluetoothInfoFragment, passing the record under "entity". The parent list view model
 * supplies the activity for strings, item positions and navigation.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device.vm;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.DevBleEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.BluetoothInfoFragment;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Description: the viewModel of an item of the bluetooth device list.
 */
public class DevBleSetItemViewModel extends ItemViewModel<DevBleSetViewModel> {
    public ObservableField<DevBleEntity.BluetoothDTO> deviceEntity = new ObservableField<>();

    public ObservableField<String> stateText = new ObservableField<>();
    public ObservableBoolean connected = new ObservableBoolean(false);
    public ObservableBoolean isLastItem = new ObservableBoolean(false);


    /**
     * The record is read at click time, so a record swapped in by updateEntity is the one passed
     * on.
     */
    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", deviceEntity.get());
            viewModel.startContainerActivity(BluetoothInfoFragment.class.getCanonicalName(), bundle);
        }
    });

    public DevBleSetItemViewModel(DevBleSetViewModel viewModel, DevBleEntity.BluetoothDTO deviceEntity) {
        super(viewModel);

        this.deviceEntity.set(deviceEntity);

        // Strings come through the parent's activity, so the parent must already hold one when
        // rows are built.
        String text = deviceEntity.isConnected() ? viewModel.getActivity().getString(R.string.my_device_ble_state_connected)
                : viewModel.getActivity().getString(R.string.my_device_ble_state_disconnected);
        stateText.set(text);
    }

    public DevBleEntity.BluetoothDTO getEntity() {
        return deviceEntity.get();
    }

    /**
     * Delegates to the parent, handing it this row together with the record's paired flag.
     */
    public int getPosition() {
        return viewModel.getItemPosition(this, deviceEntity.get().isPaired());
    }

    /**
     * Recomputes the state label the same way the constructor does, so the row follows the new
     * record's connection state.
     */
    public void updateEntity(DevBleEntity.BluetoothDTO entity) {

        deviceEntity.set(entity);
        String text = deviceEntity.get().isConnected() ? viewModel.getActivity().getString(R.string.my_device_ble_state_connected)
                : viewModel.getActivity().getString(R.string.my_device_ble_state_disconnected);
        stateText.set(text);
    }
}
