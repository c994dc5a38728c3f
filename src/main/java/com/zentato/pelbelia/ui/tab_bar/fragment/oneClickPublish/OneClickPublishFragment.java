/*
 * Hosts the one-click publish screen using the layout and view model bound through the base
 * fragment. On setup it hands the hosting activity to the view model, builds the toolbar, gives
 * the status bar a white background with dark icons, and then starts watching the view model's
 * shareReady flag. Each change of that flag enables or disables the content layout and swaps its
 * background between green and gray. Destroying the fragment also tears down the view model.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.oneClickPublish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentOneClickPublishBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.oneClickPublish.vm.OneClickPublishViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class OneClickPublishFragment extends BaseFragment<FragmentOneClickPublishBinding, OneClickPublishViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_one_click_publish;
    }

    @Override
    public int initVariableId() {
        return 9;
    }


    @Override
    public void initData() {
        super.initData();

        // The cast assumes the fragment is hosted by an AppCompatActivity, and the activity is
        // handed over before the toolbar is built on the next line.
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();

        ImmersionBar.with(getActivity()).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The listener is registered only after the view model is set up, so only changes from
        // here on update the content layout.
        observeData();

    }

    private void observeData() {
        viewModel.shareReady.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback reads shareReady again instead of using propertyId, so the enabled
                // state always matches the flag's latest value.
                binding.contentLayout.setEnabled(viewModel.shareReady.get());
                if(viewModel.shareReady.get()){
                    binding.contentLayout.setBackgroundResource(R.drawable.bg_btn_green_round);
                }else{
                    binding.contentLayout.setBackgroundResource(R.drawable.bg_btn_gray_round);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The check avoids a crash if the view model was never created.
        if(viewModel != null){
            viewModel.onDestroy();
        }
    }
}
