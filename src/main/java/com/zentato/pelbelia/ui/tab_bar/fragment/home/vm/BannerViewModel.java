/*
 * View model behind BannerFragment that adds nothing to ToolbarViewModel and only passes the
 * Application up.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.home.vm;

import android.app.Application;

import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

public class BannerViewModel extends ToolbarViewModel {
    public BannerViewModel(Application application) {
        super(application);
    }
}
