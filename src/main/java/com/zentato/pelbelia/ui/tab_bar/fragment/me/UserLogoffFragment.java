/*
 * Shows the account deregistration screen. It inflates fragment_user_logoff and binds
 * UserLogoffViewModel, then, once the base initialisation is done, asks the view model for a
 * verification code without any user action.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentUserLogoffBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.UserLogoffViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * The deregistration page (settings -> LogoffPopup): the code goes out when the page opens.
 */
public class UserLogoffFragment extends BaseFragment<FragmentUserLogoffBinding, UserLogoffViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_user_logoff;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        // Runs on every initData call, so each opening of the page requests a new code. sendCode
        // returns without a request when no saved user exists.
        viewModel.sendCode();
    }
}
