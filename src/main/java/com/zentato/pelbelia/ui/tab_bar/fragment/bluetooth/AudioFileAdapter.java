/*
 * Shows AudioFileItemViewModel rows in a RecyclerView, inflating item_audio_file through data
 * binding and binding each row's view model to its layout.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.ItemAudioFileBinding;

import java.util.List;

public class AudioFileAdapter extends RecyclerView.Adapter<AudioFileAdapter.ViewHolder> {
    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it appear only after
     * the adapter is notified.
     */
    private List<AudioFileItemViewModel> items;

    public AudioFileAdapter(List<AudioFileItemViewModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return items != null ? items.size() : 0;
    }


    @Override
    public void onBindViewHolder(@NonNull AudioFileAdapter.ViewHolder holder, int position) {
        AudioFileItemViewModel itemViewModel = items.get(position);
        holder.bind(itemViewModel);
    }

    @NonNull
    @Override
    public AudioFileAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attachToParent because RecyclerView attaches the row itself.
        ItemAudioFileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_audio_file, parent, false);
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemAudioFileBinding binding;

        public ViewHolder(ItemAudioFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AudioFileItemViewModel itemViewModel){
            // Uses variable id 9, the same number AudioFilePickerFragment returns from
            // initVariableId. If the item layout declares no variable with that id, setVariable
            // returns false and the row stays unbound.
            binding.setVariable(9, itemViewModel);
            // Applies the binding immediately, so a recycled row does not show the previous item's
            // values until the next frame.
            binding.executePendingBindings();
        }
    }
}
