/*
 * Shows one row per channel of a mode's routing matrix, from its own copy of the list given to
 * setData. Each row shows the channel name and two output cells, the USB stream output and the
 * codec monitor output. A cell reads its volume in dB when that output is enabled and a dash when
 * it is not.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.YstreamerModeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The input matrix of the current mode on the control page: one row per input channel, with its
 * routing to the stream (USB) and monitor (codec) outputs and their volumes.
 */
public class YstreamerMatrixAdapter extends RecyclerView.Adapter<YstreamerMatrixAdapter.MatrixViewHolder> {
    private final Context context;
    private final List<YstreamerModeEntity.ChannelMatrix> data = new ArrayList<>();

    public YstreamerMatrixAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<YstreamerModeEntity.ChannelMatrix> matrix) {
        // Clears the list first, so a null list empties the table.
        data.clear();
        if (matrix != null) {
            data.addAll(matrix);
        }
        // Refreshes the whole list; no item-level change events are sent.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MatrixViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ystreamer_matrix, parent, false);
        return new MatrixViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatrixViewHolder holder, int position) {
        YstreamerModeEntity.ChannelMatrix row = data.get(position);
        holder.name.setText(row.getChannelName());
        bindOutput(holder.usb, row.getUsbOutput());
        bindOutput(holder.codec, row.getCodecOutput());
    }

    private void bindOutput(TextView view, YstreamerModeEntity.Output output) {
        // A missing output counts as off, the same as a disabled one.
        boolean on = output != null && output.isEnabled();
        view.setText(on ? output.getVolume() + " dB" : "-");
        // The background is set in both branches because holders are reused and would otherwise
        // keep the previous row's state.
        view.setBackgroundResource(on ? R.drawable.bg_matrix_on : R.drawable.bg_matrix_off);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the three text views found once per inflated row, so binding does not search the
     * layout again.
     */
    static class MatrixViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView usb;
        final TextView codec;

        MatrixViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_matrix_channel);
            usb = itemView.findViewById(R.id.tv_matrix_usb);
            codec = itemView.findViewById(R.id.tv_matrix_codec);
        }
    }
}
