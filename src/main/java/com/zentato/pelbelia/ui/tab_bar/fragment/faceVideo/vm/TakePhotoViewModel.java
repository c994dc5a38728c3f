/*
 * Backs the photo-taking screen with an empty toolbar title and a hidden right icon, and holds the
 * activity set through setActivity, which this class itself never reads.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

public class TakePhotoViewModel extends ToolbarViewModel {
    private AppCompatActivity activity;
    public AppCompatActivity getActivity() {
        return activity;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public TakePhotoViewModel(Application application) {
        super(application);
    }


    public void initToolbar() {
        setTitleText("");
        setRightIconVisible(View.GONE);
    }





}
