/*
 * Builds the display state for one entry in the strip of already selected media: the image path,
 * plus a visible mm:ss duration badge for type 2 media. The remove command asks the parent album
 * view model to drop this media from its selection. The item keeps no selection state of its own.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zentato.pelbelia.entity.MediaBean;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.PhoneAlbumViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class PhoneAlbumSelectedItemViewModel extends ItemViewModel<PhoneAlbumViewModel> {
    public ObservableField<String> durationText;
    public ObservableInt          durationVisible;
    public ObservableField<String> imagePath;
    public MediaBean              media;
    public BindingCommand         removeCommand = (new BindingCommand<>(new BindingAction() {
        public void call() {
            // With no parent view model attached, a tap on remove does nothing.
            if (PhoneAlbumSelectedItemViewModel.this.viewModel != null) {
                PhoneAlbumSelectedItemViewModel.this.viewModel
                        .removeSelectedItem(PhoneAlbumSelectedItemViewModel.this.media);
            }
        }
    }));

    public PhoneAlbumSelectedItemViewModel(PhoneAlbumViewModel phoneAlbumViewModel, MediaBean media) {
        super(phoneAlbumViewModel);
        this.imagePath      = new ObservableField<>();
        this.durationText   = new ObservableField<>("");
        this.durationVisible = new ObservableInt(View.GONE);
        this.media          = media;
        if (media.getType() == 2) {
            this.durationVisible.set(View.VISIBLE);
            long duration = media.getDuration();
            if (duration > 0L) {
                int totalSeconds = (int) (duration / 1000L);
                // Uses the same truncating conversion as the grid tile, so 61999 becomes 61 s and
                // shows as 01:01. Without an explicit Locale, String.format uses the default
                // format locale.
                this.durationText.set(String.format("%02d:%02d", new Object[] {
                        Integer.valueOf(totalSeconds / 60), Integer.valueOf(totalSeconds % 60)
                }));
            }
            if (media.getThumbnailPath() != null) {
                this.imagePath.set(media.getThumbnailPath());
                // The early returns skip the final assignment, which only media of any type other
                // than 2 reach. A null thumbnail falls back to the raw path.
                return;
            } else {
                this.imagePath.set(media.getPath());
                return;
            }
        }
        this.imagePath.set(media.getPath());
    }
}
