/*
 * Carries one observable title for a section header row in the phone album list, bound to the
 * parent album view model; nothing here changes the title after construction.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import androidx.databinding.ObservableField;

import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.PhoneAlbumViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class PhoneAlbumHeaderItemViewModel extends ItemViewModel<PhoneAlbumViewModel> {
    public ObservableField<String> title;

    public PhoneAlbumHeaderItemViewModel(PhoneAlbumViewModel phoneAlbumViewModel, String title) {
        super(phoneAlbumViewModel);
        this.title = new ObservableField<>();
        this.title.set(title);
    }
}
