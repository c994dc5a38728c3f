/*
 * Sets up the update page. After the base initialisation it gives VersionUpdateViewModel the host
 * activity and sets the toolbar title. When arguments exist, it passes on the isNew flag and the
 * SoftVersionBean, so the page opens in the matching state.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.bean.SoftVersionBean;
import com.zentato.pelbelia.databinding.FragmentVersionUpdateBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.VersionUpdateViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * Online update page, opened from the Me tab with "isNew" and the cloud's "versionBean".
 */
public class VersionUpdateFragment extends BaseFragment<FragmentVersionUpdateBinding, VersionUpdateViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_version_update;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        // Must come before initToolbar, which reads its title string through this activity.
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();
        Bundle arg = getArguments();
        // Without arguments the view model keeps isNew false and the installed version name, so
        // the button starts a fresh check.
        if (arg != null) {
            viewModel.setVersion(arg.getBoolean("isNew"), (SoftVersionBean) arg.getSerializable("versionBean"));
        }
    }
}
