/*
 * Dropdown attached to a view that lists three device types and highlights the current one. The
 * constructor takes the selected type key. onCreate first styles each row from that key, then
 * wires each row to dismiss the popup and report the choice through OnDeviceTypeClickListener. The
 * listener may be null, in which case a click only closes the list.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.zentato.taotv.R;

/**
 * 设备类型的Popup
 */
public class DeviceTypeListPopup extends AttachPopupView {

    private final OnDeviceTypeClickListener listener;
    /**
     * The key is compared with equals on the constant side, so null or an unknown key leaves every
     * row unhighlighted.
     */
    private final String selectedType; // "pelbelia", "ystreamer" 或 "yunbaogo"

    /**
     * One method per row; each is called after the popup has been dismissed.
     */
    public interface OnDeviceTypeClickListener {
        void onPelbeliaClick();

        void onYstreamerClick();

        void onPelbeliaGoClick();
    }

    public DeviceTypeListPopup(Context context, String selectedType, OnDeviceTypeClickListener listener) {
        super(context);
        this.selectedType = selectedType;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_device_type_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Runs once per creation and before the click listeners are attached, so the highlight
        // reflects only the type passed to the constructor.
        updateSelectionIndicator();

        // 设置点击监听
        findViewById(R.id.tv_pelbelia).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onPelbeliaClick();
        });

        findViewById(R.id.tv_ystreamer).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onYstreamerClick();
        });

        findViewById(R.id.tv_pelbelia_go).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onPelbeliaGoClick();
        });
    }

    /**
     * 更新选中指示器的显示状态
     */
    private void updateSelectionIndicator() {
        // PelbeLia 选项
        LinearLayout pelbeliaLayout = findViewById(R.id.tv_pelbelia);
        TextView pelbeliaText = findViewById(R.id.tv_text_pelbelia);
        // The checkmark is taken to be the row's second child. getChildAt returns null when the
        // row has fewer than two children, and the null check below allows for that. The row id
        // must belong to a LinearLayout, or the assignment above fails with a ClassCastException.
        View pelbeliaCheckmark = pelbeliaLayout.getChildAt(1);
        // A selected row gets the primary text color and a tinted background; the others get grey
        // text on white. For example, selectedType "ystreamer" highlights only the second row and
        // hides the checkmarks of the other two.
        boolean isPelbeliaSelected = "pelbelia".equals(selectedType);
        pelbeliaText.setTextColor(isPelbeliaSelected ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_666666));
        pelbeliaLayout.setBackgroundResource(isPelbeliaSelected ? R.color.color_EFF8ED : R.color.white);
        if (pelbeliaCheckmark != null) {
            pelbeliaCheckmark.setVisibility(isPelbeliaSelected ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // YStreamer 选项
        LinearLayout ystreamerLayout = findViewById(R.id.tv_ystreamer);
        TextView ystreamerText = findViewById(R.id.tv_text_ystreamer);
        View ystreamerCheckmark = ystreamerLayout.getChildAt(1);
        boolean isYstreamerSelected = "ystreamer".equals(selectedType);
        ystreamerText.setTextColor(isYstreamerSelected ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_666666));
        ystreamerLayout.setBackgroundResource(isYstreamerSelected ? R.color.color_EFF8ED : R.color.white);
        if (ystreamerCheckmark != null) {
            ystreamerCheckmark.setVisibility(isYstreamerSelected ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // PelbeLia Go 选项
        LinearLayout pelbeliaGoLayout = findViewById(R.id.tv_pelbelia_go);
        TextView pelbeliaGoText = findViewById(R.id.tv_text_pelbelia_go);
        View pelbeliaGoCheckmark = pelbeliaGoLayout.getChildAt(1);
        // This row is selected by the key "yunbaogo", not by a key built from the row's id.
        boolean isPelbeliaGoSelected = "yunbaogo".equals(selectedType);
        pelbeliaGoText.setTextColor(isPelbeliaGoSelected ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_666666));
        pelbeliaGoLayout.setBackgroundResource(isPelbeliaGoSelected ? R.color.color_EFF8ED : R.color.white);
        if (pelbeliaGoCheckmark != null) {
            pelbeliaGoCheckmark.setVisibility(isPelbeliaGoSelected ? View.VISIBLE : GONE);
        }
    }
}
