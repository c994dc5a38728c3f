/*
 * Holds no state or behavior of its own and only passes the Application to the MVVM base view
 * model.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.stream.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class StreamCameraViewModel extends BaseViewModel {

    public StreamCameraViewModel(@NonNull Application application) {
        super(application);
    }
}
