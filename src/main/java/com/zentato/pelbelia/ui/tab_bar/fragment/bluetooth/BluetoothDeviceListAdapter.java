/*
 * Keeps its own copy of the devices handed to updateDevices and draws one row each. Each row's
 * status comes from two sources: the device BluetoothManager reports as connected, and
 * connectingDeviceAddress, set while a connection is under way. Both setters redraw every row, and
 * a tap on a row hands its device to the one click listener.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.utils.BluetoothManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the paired or the discovered Ystreamer devices on the connection screen. A paired row shows
 * whether it is the connected device, the one being connected, or idle; a discovered row shows its address.
 */
public class BluetoothDeviceListAdapter extends RecyclerView.Adapter<BluetoothDeviceListAdapter.DeviceViewHolder> {

    public interface OnDeviceClickListener {
        void onDeviceClick(BluetoothDevice device);
    }

    private final Context context;
    /**
     * Fixed per adapter. true makes rows show connected, connecting or disconnected; false shows
     * only connecting or nothing.
     */
    private final boolean paired;
    private final List<BluetoothDevice> devices = new ArrayList<>();
    /**
     * Address of the device being connected, or null for none; it is compared with each row's
     * address on bind.
     */
    private String connectingDeviceAddress;
    private OnDeviceClickListener listener;

    public BluetoothDeviceListAdapter(Context context, boolean paired) {
        this.context = context;
        this.paired = paired;
    }

    public void updateDevices(List<BluetoothDevice> newDevices) {
        // The devices are copied, so later changes to the caller's list do not show until the next
        // call; null leaves the list empty.
        devices.clear();
        if (newDevices != null) {
            devices.addAll(newDevices);
        }
        notifyDataSetChanged();
    }

    public void setConnectingDeviceAddress(String address) {
        connectingDeviceAddress = address;
        notifyDataSetChanged();
    }

    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bluetooth_device, parent, false);
        return new DeviceViewHolder(view);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        BluetoothDevice device = devices.get(position);
        String name = null;
        try {
            name = device.getName();
        } catch (SecurityException ignored) {
            // no BLUETOOTH_CONNECT: shown as unknown
        }
        // A missing or empty name shows the unknown-device text.
        holder.name.setText(name == null || name.isEmpty() ? context.getString(R.string.ble_unknown_device) : name);
        holder.address.setText(device.getAddress());
        if (paired) {
            BluetoothDevice connected = BluetoothManager.getInstance(context).getConnectedDevice();
            // Connected is checked first, so a device that is both connected and being connected
            // shows as connected. A null connectingDeviceAddress matches no row, since
            // equals(null) is false.
            if (connected != null && connected.getAddress().equals(device.getAddress())) {
                holder.status.setText(R.string.ble_connected);
            } else if (device.getAddress().equals(connectingDeviceAddress)) {
                holder.status.setText(R.string.ble_connecting);
            } else {
                holder.status.setText(R.string.ble_disconnected);
            }
        } else {
            // Discovered rows leave the status blank unless they are the one being connected.
            holder.status.setText(device.getAddress().equals(connectingDeviceAddress) ? context.getString(R.string.ble_connecting) : "");
        }
        // The listener is read at tap time, so one set after binding still gets the click; the
        // device is the one bound to this row.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeviceClick(device);
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView status;

        DeviceViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_device_name);
            address = itemView.findViewById(R.id.tv_device_address);
            status = itemView.findViewById(R.id.tv_device_status);
        }
    }
}
