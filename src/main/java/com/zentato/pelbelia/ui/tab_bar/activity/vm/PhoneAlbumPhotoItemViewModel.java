/*
 * Builds the display state for one media tile in the phone album grid: which image to load, an
 * mm:ss duration badge for type 2 media, and a selected or unselected icon. Selection lives in the
 * parent album view model. A tap asks the parent to toggle this media and then reads the result
 * back through refreshSelected. The constructor also ends with refreshSelected, so a new tile
 * starts out matching the current selection.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.MediaBean;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.PhoneAlbumViewModel;

import java.util.Locale;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class PhoneAlbumPhotoItemViewModel extends ItemViewModel<PhoneAlbumViewModel> {
    public BindingCommand         clickCommand;
    public ObservableField<String> durationText;
    public ObservableInt          durationVisible;
    public ObservableField<String> imagePath;
    public MediaBean              media;
    public ObservableInt          selectIcon;

    public PhoneAlbumPhotoItemViewModel(PhoneAlbumViewModel phoneAlbumViewModel, MediaBean media) {
        super(phoneAlbumViewModel);
        this.clickCommand = (new BindingCommand<>(new BindingAction() {
            public void call() {
                PhoneAlbumPhotoItemViewModel.this.viewModel
                        .toggleSelect(PhoneAlbumPhotoItemViewModel.this.media);
                // Must run after toggleSelect so that the icon shows the state the parent has just
                // stored.
                PhoneAlbumPhotoItemViewModel.this.refreshSelected();
            }
        }));
        this.imagePath = new ObservableField<>();
        this.durationVisible = new ObservableInt(View.GONE);
        this.durationText = new ObservableField<>("");
        this.selectIcon   = new ObservableInt(R.mipmap.icon_item_unsel);
        this.media = media;
        // Type 2 media get a visible duration badge and use a thumbnail when one exists; every
        // other type shows the raw path with no badge.
        if (media.getType() == 2) {
            this.durationVisible.set(View.VISIBLE);
            long duration = media.getDuration();
            if (duration > 0L) {
                // Divides by 1000 and truncates, treating the duration as milliseconds: 125900
                // gives 125 s, shown as 02:05. Minutes have no cap, so 3725000 shows 62:05. A zero
                // or negative duration leaves the text empty while the badge stays visible.
                int totalSeconds = (int) (duration / 1000L);
                this.durationText.set(String.format(Locale.getDefault(), "%02d:%02d", new Object[] {
                        Integer.valueOf(totalSeconds / 60), Integer.valueOf(totalSeconds % 60)
                }));
            }
            // A null thumbnail falls back to the media's own path.
            if (media.getThumbnailPath() != null) {
                this.imagePath.set(media.getThumbnailPath());
            } else {
                this.imagePath.set(media.getPath());
            }
        } else {
            this.durationVisible.set(View.GONE);
            this.imagePath.set(media.getPath());
        }
        // Relies on the super call having set viewModel and on media being assigned above.
        refreshSelected();
    }

    /**
     * Asks the parent each time instead of caching the answer, so a call after any selection
     * change brings the icon back in line.
     */
    public void refreshSelected() {
        boolean selected = this.viewModel.isSelected(this.media);
        this.selectIcon.set(selected ? R.mipmap.icon_item_sel : R.mipmap.icon_item_unsel);
    }
}
