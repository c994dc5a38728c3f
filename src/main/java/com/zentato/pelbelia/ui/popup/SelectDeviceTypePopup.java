/*
 * Centered chooser for one of three device types. Each option row dismisses the popup first and
 * then calls the matching OnDeviceTypeSelectedListener method. A null listener leaves the rows
 * only closing the popup. Unlike DeviceTypeListPopup, it does not show a current selection.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

/**
 * 设备选择 弹窗
 */
public class SelectDeviceTypePopup extends CenterPopupView {

    public interface OnDeviceTypeSelectedListener {
        void onPelbeliaSelected();

        void onYstreamerSelected();
        void onPelbeliaGoSelected();
    }

    /**
     * Set at construction; null is allowed and is checked on each click.
     */
    private final OnDeviceTypeSelectedListener listener;

    public SelectDeviceTypePopup(Context context, OnDeviceTypeSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_device_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // YunBao选项点击
        findViewById(R.id.ll_pelbelia).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onPelbeliaSelected();
            }
        });

        // YStreamer选项点击
        findViewById(R.id.ll_ystreamer).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onYstreamerSelected();
            }
        });

        // PelbeLia Go选项点击
        findViewById(R.id.ll_pelbelia_go).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onPelbeliaGoSelected();
            }
        });
    }
}
