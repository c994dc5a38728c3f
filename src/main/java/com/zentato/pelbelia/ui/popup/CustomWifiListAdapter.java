/*
 * RecyclerView adapter that renders scanned Wi-Fi networks as rows with a name and a lock icon,
 * and forwards a tapped row's CustomScanResult to an OnWifiClickListener. The list reference given
 * in the constructor or in updateWifiList is used directly, and updateWifiList redraws every row.
 */
package com.zentato.pelbelia.ui.popup;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.CustomScanResult;

import java.util.List;

public class CustomWifiListAdapter extends RecyclerView.Adapter<CustomWifiListAdapter.WifiViewHolder> {

    private List<CustomScanResult> wifiResults;
    private OnWifiClickListener listener;

    public CustomWifiListAdapter(List<CustomScanResult> wifiResults) {
        this.wifiResults = wifiResults;
    }

    @NonNull
    @Override
    public WifiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_custom_wifi, parent, false);
        return new WifiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WifiViewHolder holder, int position) {
        CustomScanResult wifiResult = wifiResults.get(position);
        // A null or empty SSID is shown as a fixed placeholder name instead of a blank row.
        holder.tvWifiName.setText(wifiResult.getSsid() != null && !wifiResult.getSsid().isEmpty()
                ? wifiResult.getSsid() : "未知网络");

        // 显示或隐藏锁图标
        holder.ivLock.setVisibility(wifiResult.getEncryption().length()==0 ? View.GONE : View.VISIBLE);

        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so a listener set after rows were bound still
            // receives their clicks.
            if (listener != null) {
                listener.onWifiClick(wifiResult);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built or updated with null.
        return wifiResults != null ? wifiResults.size() : 0;
    }

    public void setOnWifiClickListener(OnWifiClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateWifiList(List<CustomScanResult> newWifiList) {
        // Replaces the reference instead of copying the list, and uses a full notify because no
        // diff against the old list is computed.
        this.wifiResults = newWifiList;
        notifyDataSetChanged();
    }

    public interface OnWifiClickListener {
        void onWifiClick(CustomScanResult wifiResult);
    }

    static class WifiViewHolder extends RecyclerView.ViewHolder {
        TextView tvWifiName;
        ImageView ivSignalStrength;
        ImageView ivLock;

        public WifiViewHolder(@NonNull View itemView) {
            super(itemView);
            tvWifiName = itemView.findViewById(R.id.tv_wifi_name);
            ivSignalStrength = itemView.findViewById(R.id.iv_signal_strength);
            ivLock = itemView.findViewById(R.id.iv_lock);
        }
    }
}
