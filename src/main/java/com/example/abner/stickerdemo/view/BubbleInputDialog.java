package com.example.abner.stickerdemo.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentato.stickerview.R;

/**
 * Dialog to type the text of a bubble: counts the characters typed and closes on "done".
 */
public class BubbleInputDialog extends Dialog {

    private static final int MAX_COUNT = 30;

    private final EditText etBubbleInput;
    private final TextView tvShowCount;
    private CompleteCallBack mCompleteCallBack;

    public interface CompleteCallBack {
        void onComplete(View bubbleTextView, String str);
    }

    public BubbleInputDialog(Context context) {
        super(context);
        setContentView(R.layout.view_input_dialog);
        etBubbleInput = findViewById(R.id.et_bubble_input);
        tvShowCount = findViewById(R.id.tv_show_count);
        TextView tvActionDone = findViewById(R.id.tv_action_done);
        etBubbleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int left = MAX_COUNT - s.length();
                tvShowCount.setText(String.valueOf(left));
                tvShowCount.setError(left < 0 ? getContext().getString(R.string.over_text_limit) : null);
            }
        });
        tvActionDone.setOnClickListener(v -> dismiss());
    }

    public void setCompleteCallBack(CompleteCallBack completeCallBack) {
        this.mCompleteCallBack = completeCallBack;
    }
}
