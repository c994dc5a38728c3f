/*
 * Adapts a list of SubtitleItemViewModel to editable subtitle rows and reports the user's typing
 * back to the bound item. Each view holder owns one TextWatcher, added once when the holder is
 * created, which forwards changes to whichever item the holder currently shows. A flag set during
 * binding stops text written by binding from being reported as an edit. Tapping a row's edit icon
 * focuses its field, moves the cursor to the end and asks for the keyboard.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.ItemSubtitleBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.SubtitleItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.SubtitleViewHolder> {
    private List<SubtitleItemViewModel> items = new ArrayList<>();

    public void setItems(List<SubtitleItemViewModel> list) {
        // A null list becomes empty; a non-null list is kept by reference, so later changes to it
        // need another setItems or notify call to show.
        this.items = list == null ? new ArrayList<>() : list;
        // Rebinds every row, since old and new lists are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubtitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSubtitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_subtitle, parent, false);
        return new SubtitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SubtitleViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SubtitleViewHolder extends RecyclerView.ViewHolder {
        private final ItemSubtitleBinding binding;
        private SubtitleItemViewModel item;
        private final TextWatcher watcher;
        /**
         * True only inside bind, while binding writes the new item's text into the field.
         */
        private boolean updating;

        SubtitleViewHolder(ItemSubtitleBinding binding) {
            super(binding.getRoot());
            this.updating = false;
            this.binding = binding;
            this.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!updating && item != null) {
                        item.onTextChanged(s, start, before, count);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {}
            };
            // Added only here, not in bind, so a recycled holder keeps one watcher instead of
            // gaining another on each bind.
            binding.etText.addTextChangedListener(watcher);
        }

        void bind(SubtitleItemViewModel item) {
            // executePendingBindings applies the binding immediately, so the text change it causes
            // fires while updating is still true and is not forwarded to either the old or the new
            // item.
            updating = true;
            this.item = item;
            binding.setVariable(9, item);
            binding.executePendingBindings();
            updating = false;
            // Reassigned on every bind; the new listener replaces the previous one rather than
            // adding to it.
            binding.ivEdit.setOnClickListener(v -> {
                EditText editText = binding.etText;
                if (editText != null) {
                    editText.requestFocus();
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);

                    // Posted so the cursor moves to the end after focus has taken effect; for
                    // example, text of length 12 puts the cursor at 12.
                    editText.post(() -> {
                        if (editText.getText() != null) {
                            Editable editable = editText.getText();
                            editText.setSelection(editable != null ? editable.length() : 0);
                        }
                    });

                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });
        }
    }
}
