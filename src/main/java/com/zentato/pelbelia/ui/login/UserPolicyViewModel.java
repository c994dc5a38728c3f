package com.zentato.pelbelia.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

/**
 * The toolbar of the privacy policy / user agreement page.
 */
public class UserPolicyViewModel extends ToolbarViewModel {

    public UserPolicyViewModel(@NonNull Application application) {
        super(application);
    }
}
