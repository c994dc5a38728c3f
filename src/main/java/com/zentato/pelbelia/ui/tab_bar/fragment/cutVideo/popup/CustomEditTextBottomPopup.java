/*
 * Bottom sheet for editing one text item whose state lives in the shared view model. There,
 * editingText holds the draft and editingTextIndex names the item being edited, with -1 meaning
 * none. The field is prefilled from the draft, and every keystroke is copied back into it. Confirm
 * saves the draft to the item at the current index and resets both values; closing the sheet by
 * any route resets them again through onDismiss.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lxj.xpopup.core.BottomPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.EditTextViewModel;

public class CustomEditTextBottomPopup extends BottomPopupView {

    private EditTextViewModel viewModel;
    private EditText editText;
    private ImageView clearButton;
    private ImageView confirmButton;

    public CustomEditTextBottomPopup(Context context, EditTextViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_text_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        editText = findViewById(R.id.et_edit_text);
        clearButton = findViewById(R.id.iv_clear);
        confirmButton = findViewById(R.id.iv_confirm);

        // A null draft leaves the field empty; otherwise the cursor goes after the last character,
        // e.g. position 5 for "hello".
        if (viewModel.getEditingText().get() != null) {
            editText.setText(viewModel.getEditingText().get());
            editText.setSelection(viewModel.getEditingText().get().length());
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeping the view model in step on each change lets confirm read the draft from
                // there instead of from the view.
                viewModel.getEditingText().set(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
                viewModel.getEditingText().set("");
            }
        });

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int editingIndex = viewModel.getEditingTextIndex().get();
                // With an index of -1 nothing is saved, and the button only closes the sheet.
                if (editingIndex >= 0) {
                    // A null draft is saved as an empty string.
                    String newText = viewModel.getEditingText().get() != null ? viewModel.getEditingText().get() : "";
                    viewModel.saveEditedText(editingIndex, newText);
                    viewModel.getEditingTextIndex().set(-1);
                    viewModel.getEditingText().set("");
                }
                dismiss();
            }
        });
    }

    // Resets the editing state when the popup goes away
    @Override
    protected void onDismiss() {
        super.onDismiss();
        viewModel.getEditingTextIndex().set(-1);
        viewModel.getEditingText().set("");
    }
}
