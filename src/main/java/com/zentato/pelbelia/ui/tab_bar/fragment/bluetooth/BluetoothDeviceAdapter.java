/*
 * Renders Bluetooth devices in a ListView-style list, showing each device's name, address and bond
 * status, and passes row clicks to an optional listener. The adapter owns its own list. addDevice
 * adds a device only once, updateDevices replaces the whole contents, and every change calls
 * notifyDataSetChanged.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentato.taotv.R;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDeviceAdapter extends BaseAdapter {
    private Context context;
    /**
     * The adapter's own list; updateDevices copies entries into it rather than keeping the
     * caller's list.
     */
    private List<BluetoothDevice> devices;
    private LayoutInflater inflater;
    private OnDeviceClickListener deviceClickListener;

    public interface OnDeviceClickListener {
        void onDeviceClick(BluetoothDevice device);
    }

    public BluetoothDeviceAdapter(Context context) {
        this.context = context;
        this.devices = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    public void addDevice(BluetoothDevice device) {
        // Null devices are ignored, and contains relies on BluetoothDevice.equals, which compares
        // hardware addresses, so a device that is already listed is not added again.
        if (device != null && !devices.contains(device)) {
            devices.add(device);
            notifyDataSetChanged();
        }
    }

    public void clearDevices() {
        devices.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public BluetoothDevice getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids move when the list changes.
        return position;
    }

    @SuppressLint("MissingPermission")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // New rows are inflated and their views cached in a holder tag; recycled rows reuse that
        // holder without another lookup.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bluetooth_device, parent, false);
            holder = new ViewHolder();
            holder.deviceNameView = convertView.findViewById(R.id.tv_device_name);
            holder.deviceAddressView = convertView.findViewById(R.id.tv_device_address);
            holder.deviceStatusView = convertView.findViewById(R.id.tv_device_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BluetoothDevice device = getItem(position);
        String deviceName = device.getName();

        // 设置设备名称
        if (deviceName == null || deviceName.isEmpty()) {
            // A null or empty name is replaced by a fixed placeholder label.
            deviceName = "未知设备";
        }
        holder.deviceNameView.setText(deviceName);

        // 设置设备地址
        holder.deviceAddressView.setText(device.getAddress());

        // 设置设备状态
        String status = getDeviceStatus(device);
        holder.deviceStatusView.setText(status);

        // 设置点击事件
        convertView.setOnClickListener(v -> {
            // The click handler is set again on every bind, so a recycled row reports its current
            // device. With no listener set, clicks are ignored.
            if (deviceClickListener != null) {
                deviceClickListener.onDeviceClick(device);
            }
        });

        return convertView;
    }

    @SuppressLint("MissingPermission")
    private String getDeviceStatus(BluetoothDevice device) {
        // 根据绑定状态确定状态
        int bondState = device.getBondState();
        // BONDING shows as in progress; BOND_NONE and any unknown value fall through to unpaired.
        switch (bondState) {
            case BluetoothDevice.BOND_BONDED:
                return "已配对";
            case BluetoothDevice.BOND_BONDING:
                return "配对中";
            case BluetoothDevice.BOND_NONE:
            default:
                return "未配对";
        }
    }

    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        this.deviceClickListener = listener;
    }

    // 批量更新设备列表
    public void updateDevices(List<BluetoothDevice> newDevices) {
        // The list is cleared first, and null is treated as empty, so updateDevices(null) leaves
        // no rows.
        devices.clear();
        if (newDevices != null) {
            devices.addAll(newDevices);
        }
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView deviceNameView;
        TextView deviceAddressView;
        TextView deviceStatusView;
    }
}
