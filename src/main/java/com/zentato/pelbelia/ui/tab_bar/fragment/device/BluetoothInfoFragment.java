/*
 * Opens the detail screen for one phone Bluetooth device. initData gives the view model the
 * hosting activity first and then the device read from the "entity" argument. When that argument
 * is missing, no device is set.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentBluetoothInfoBinding;
import com.zentato.pelbelia.entity.DevBleEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.BluetoothInfoViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * One phone Bluetooth device of the settings list ("entity" = DevBleEntity.BluetoothDTO): its name in the
 * toolbar.
 */
public class BluetoothInfoFragment extends BaseFragment<FragmentBluetoothInfoBinding, BluetoothInfoViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_bluetooth_info;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        // The cast requires the host to be an AppCompatActivity; any other host type throws a
        // ClassCastException.
        viewModel.setActivity((AppCompatActivity) getActivity());
        Bundle arguments = getArguments();
        // The null check means a missing argument leaves the view model without a device instead
        // of passing it null.
        if (arguments != null && arguments.getSerializable("entity") != null) {
            viewModel.setDeviceInfo((DevBleEntity.BluetoothDTO) arguments.getSerializable("entity"));
        }
    }
}
