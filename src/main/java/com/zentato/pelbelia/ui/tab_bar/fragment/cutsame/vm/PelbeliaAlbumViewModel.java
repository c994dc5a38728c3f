/*
 * Album page view model that adds nothing beyond building BaseViewModel with the application.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 相册页 ViewModel
 */
public class PelbeliaAlbumViewModel extends BaseViewModel {

    public PelbeliaAlbumViewModel(Application application) {
        super(application);
    }

}
