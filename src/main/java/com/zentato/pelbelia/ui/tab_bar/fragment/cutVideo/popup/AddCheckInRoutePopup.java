/*
 * Centered dialog that asks for a check-in route's name and one of three source types, then hands
 * both to the caller. The name field and the selected type are prefilled from the constructor
 * arguments. Tapping a type row goes through updateTypeUi, which records the choice in currentType
 * and repaints all three rows. Confirm trims the name and rejects an empty one with an inline
 * error; otherwise it calls the listener with the name and currentType, then closes.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

public class AddCheckInRoutePopup extends CenterPopupView {

    private EditText nameEdit;
    private ImageView clearButton;
    private View ipcLayout;
    private View uvcLayout;
    private View localLayout;
    private ImageView ipcRadio;
    private ImageView uvcRadio;
    private ImageView localRadio;

    private final String initialName;
    private final int initialType;
    private final OnConfirmListener listener;
    /**
     * initialType is read only once, in onCreate; currentType tracks the live selection and is the
     * value confirm reports.
     */
    private int currentType;

    public interface OnConfirmListener {
        void onConfirm(String name, int type);
    }

    public AddCheckInRoutePopup(Context context,
                                String initialName,
                                int initialType,
                                OnConfirmListener listener) {
        super(context);
        this.initialName = initialName;
        this.initialType = initialType;
        this.listener = listener;
        // currentType starts equal to initialType, so confirming without tapping a row reports the
        // initial type.
        this.currentType = initialType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_add_checkin_route;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        nameEdit = findViewById(R.id.et_name);
        clearButton = findViewById(R.id.iv_clear_name);
        ipcLayout = findViewById(R.id.layout_ipc);
        uvcLayout = findViewById(R.id.layout_uvc);
        localLayout = findViewById(R.id.layout_local);
        ipcRadio = findViewById(R.id.radio_ipc);
        uvcRadio = findViewById(R.id.radio_uvc);
        localRadio = findViewById(R.id.radio_local);
        TextView cancelButton = findViewById(R.id.btn_cancel);
        TextView confirmButton = findViewById(R.id.btn_confirm);

        // The watcher is attached only after this prefill, so the clear icon's visibility is set
        // by hand here; with a null or empty name the icon keeps its layout default.
        if (!TextUtils.isEmpty(initialName)) {
            nameEdit.setText(initialName);
            nameEdit.setSelection(initialName.length());
            clearButton.setVisibility(VISIBLE);
        }

        // A value other than 0, 1 or 2 leaves every row unselected, yet currentType keeps that
        // value and confirm passes it through unchanged.
        updateTypeUi(initialType);

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tapping the clear icon also lands here through setText(""), so the icon hides
                // itself once the text is empty.
                clearButton.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Type values: 0 = IPC, 1 = local, 2 = UVC
        clearButton.setOnClickListener(v -> nameEdit.setText(""));
        ipcLayout.setOnClickListener(v -> updateTypeUi(0));
        localLayout.setOnClickListener(v -> updateTypeUi(1));
        uvcLayout.setOnClickListener(v -> updateTypeUi(2));
        cancelButton.setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(v -> {
            // Trimming turns a name of only spaces, e.g. "   ", into "", which is rejected below.
            String name = nameEdit.getText() != null ? nameEdit.getText().toString().trim() : "";
            if (TextUtils.isEmpty(name)) {
                nameEdit.setError(getContext().getString(R.string.cut_video_enter_name));
                // Returning here keeps the popup open so the name can be corrected.
                return;
            }
            // With no listener the popup still closes and the input is dropped.
            if (listener != null) {
                listener.onConfirm(name, currentType);
            }
            dismiss();
        });
    }

    /**
     * Each row gets the checked radio and the selected background only when its value matches
     * type, and the others are reset, so one row looks selected, or none for an out-of-range type.
     */
    private void updateTypeUi(int type) {
        currentType = type;
        ipcRadio.setImageResource(type == 0
                ? R.drawable.bg_checkin_route_radio_checked
                : R.drawable.bg_checkin_route_radio_unchecked);
        uvcRadio.setImageResource(type == 2
                ? R.drawable.bg_checkin_route_radio_checked
                : R.drawable.bg_checkin_route_radio_unchecked);
        localRadio.setImageResource(type == 1
                ? R.drawable.bg_checkin_route_radio_checked
                : R.drawable.bg_checkin_route_radio_unchecked);
        ipcLayout.setBackgroundResource(type == 0
                ? R.drawable.bg_checkin_route_type_selected
                : R.drawable.bg_checkin_route_type_normal);
        uvcLayout.setBackgroundResource(type == 2
                ? R.drawable.bg_checkin_route_type_selected
                : R.drawable.bg_checkin_route_type_normal);
        localLayout.setBackgroundResource(type == 1
                ? R.drawable.bg_checkin_route_type_selected
                : R.drawable.bg_checkin_route_type_normal);
    }
}
