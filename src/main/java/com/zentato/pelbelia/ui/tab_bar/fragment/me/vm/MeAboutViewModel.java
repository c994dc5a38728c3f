/*
 * Builds the About screen's state. The constructor reads the installed version name once from
 * PackageManager, and the toolbar title is read through the activity the page sets. Two bound
 * commands open the privacy policy activity and the feedback page in the container activity.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me.vm;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.login.UserPolicyActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.FeedBackFragment;
import com.zentato.pelbelia.utils.LanguageUtils;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * About: the installed version, the privacy policy and the feedback page.
 */
public class MeAboutViewModel extends ToolbarViewModel {
    private AppCompatActivity activity;
    public ObservableField<String> versionName = new ObservableField<>("");

    public MeAboutViewModel(@NonNull Application application) {
        super(application);
        try {
            // Joins the public_version label and the package's versionName with one space. If the
            // package lookup fails, the field stays the empty string it started with.
            versionName.set(application.getString(R.string.public_version) + " "
                    + application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void initToolbar() {
        setTitleText(activity.getString(R.string.my_about));
    }

    public BindingCommand policyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // UserPolicyActivity gets the policy address under the key "type".
            // LanguageUtils.isChinese is checked on each tap, so a language change takes effect
            // without rebuilding the view model.
            bundle.putString("type", LanguageUtils.isChinese() ? "https://policy.example/cn/privacyPolicy" : "https://policy.example/en/privacyPolicy");
            startActivity(UserPolicyActivity.class, bundle);
        }
    });

    public BindingCommand feedbackCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens FeedBackFragment inside the framework's container activity, which finds the
            // fragment by its canonical class name.
            startContainerActivity(FeedBackFragment.class.getCanonicalName());
        }
    });
}
