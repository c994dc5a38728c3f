/*
 * Backs the more-functions screen. initToolbar sets the title and hides the right icon, and
 * douyinCommand opens DouyinStreamFragment in the container activity.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.more;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class MoreFunctionViewModel extends ToolbarViewModel {
    public MoreFunctionViewModel(@NonNull Application application) {
        super(application);
    }


    public void initToolbar() {
        setTitleText(getApplication().getString(R.string.more_function_title));
        setRightIconVisible(View.GONE);
    }

    //打开抖音直播页面
    public BindingCommand douyinCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The fragment is passed by canonical class name, so moving or renaming that class
            // changes the string sent.
            startContainerActivity(DouyinStreamFragment.class.getCanonicalName());
        }
    });

}
