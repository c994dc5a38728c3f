/*
 * Bottom-sheet popup, built on the XPopup library, that pairs a hue slider with a color picker and
 * reports either the confirmed color or a cancel. beforeShow looks up the views in its layout,
 * links the slider to the picker, applies the initial color if one was set, and wires the close
 * and confirm buttons. Each button notifies the listener and then dismisses. setInitialColor must
 * be called before the popup shows to take effect, while the listener is only read when a button
 * is clicked.
 */
package com.zentato.pelbelia.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BottomPopupView;
import com.zentato.taotv.R;

public class ColorPickerPopupView extends BottomPopupView {

    private CustomColorPickerView colorPickerView;
    private HueSliderView hueSliderView;
    /**
     * Stays 0 until setInitialColor is called; 0 is then read as no initial color.
     */
    private int initialColor;
    private OnColorSelectedListener colorSelectedListener;

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
        void onCancel();
    }

    public ColorPickerPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_color_picker;
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();

        ImageView ivClose = findViewById(R.id.iv_close);
        ImageView ivConfirm = findViewById(R.id.iv_confirm);
        colorPickerView = findViewById(R.id.customColorPickerView);
        hueSliderView = findViewById(R.id.hueSliderView);

        // Slider changes push the hue into the picker; this wiring carries hue in one direction
        // only.
        hueSliderView.setOnHueChangedListener(new HueSliderView.OnHueChangedListener() {
            @Override
            public void onHueChanged(int hue) {
                colorPickerView.setHue(hue);
            }
        });


        // A color value of 0 counts as unset, so a fully transparent black initial color is
        // skipped.
        if (initialColor != 0) {
            colorPickerView.setColor(initialColor);
            // Moves the slider to the hue the picker derived from the initial color, so both start
            // in agreement.
            hueSliderView.setHue(colorPickerView.getHue());
        }

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorSelectedListener != null) {
                    colorSelectedListener.onCancel();
                }
                dismiss();
            }
        });

        ivConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (colorSelectedListener != null) {
                    // Sends the picker's color as it is at the moment of confirmation.
                    colorSelectedListener.onColorSelected(colorPickerView.getColor());
                }
                dismiss();
            }
        });
    }



    public void setInitialColor(int color) {
        this.initialColor = color;
    }


    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.colorSelectedListener = listener;
    }


}
