/*
 * Gives the feedback page its toolbar title. The title is read through the activity stored by
 * setActivity, so that call must come before initToolbar.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

/**
 * The toolbar of the feedback page (the page itself sends the feedback).
 */
public class FeedBackViewModel extends ToolbarViewModel {
    private AppCompatActivity activity;

    public FeedBackViewModel(@NonNull Application application) {
        super(application);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void initToolbar() {
        // Fails with a NullPointerException if setActivity has not run, since activity is still
        // null.
        setTitleText(activity.getString(R.string.my_feed_back));
    }
}
