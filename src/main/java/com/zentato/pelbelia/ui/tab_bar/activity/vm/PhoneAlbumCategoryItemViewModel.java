/*
 * Represents one album bucket row in the phone album picker, with an observable title, subtitle,
 * media count and selected flag for data binding. Tapping the row passes the bucket key back to
 * the parent album view model's selectBucket. The selected flag starts false, and nothing in this
 * class sets it.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.PhoneAlbumViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class PhoneAlbumCategoryItemViewModel extends ItemViewModel<PhoneAlbumViewModel> {
    /**
     * A plain, non-observable string that the click command below reads to tell the parent which
     * bucket was tapped.
     */
    public String           bucket;
    public BindingCommand   clickCommand = (new BindingCommand<>(new BindingAction() {
        public void call() {
            // With no parent view model attached, a tap does nothing instead of throwing.
            if (PhoneAlbumCategoryItemViewModel.this.viewModel != null) {
                PhoneAlbumCategoryItemViewModel.this.viewModel
                        .selectBucket(PhoneAlbumCategoryItemViewModel.this.bucket);
            }
        }
    }));
    public ObservableInt      count      = new ObservableInt(0);
    public ObservableBoolean  selected   = new ObservableBoolean(false);
    public ObservableField<String> subtitle   = new ObservableField<>();
    public ObservableField<String> title      = new ObservableField<>();

    public PhoneAlbumCategoryItemViewModel(PhoneAlbumViewModel phoneAlbumViewModel, String bucket, String title,
                                           String subtitle, int count) {
        super(phoneAlbumViewModel);
        this.bucket = bucket;
        this.title.set(title);
        this.subtitle.set(subtitle);
        this.count.set(count);
    }
}
