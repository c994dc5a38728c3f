/*
 * Supplies the FAQ title through the stored activity, so the page must call setActivity before
 * initToolbar.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

/**
 * The toolbar of the FAQ page.
 */
public class FaqViewModel extends ToolbarViewModel {
    private AppCompatActivity activity;

    public FaqViewModel(@NonNull Application application) {
        super(application);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void initToolbar() {
        // Fails with a NullPointerException if setActivity was not called first, because the
        // string is read through the activity.
        setTitleText(activity.getString(R.string.me_faq));
    }
}
