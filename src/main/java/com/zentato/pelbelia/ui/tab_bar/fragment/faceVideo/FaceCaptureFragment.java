/*
 * Sets up a screen for face records that have not been synced. After the base fragment inflates
 * the layout, initData gives the view model the hosting activity and builds its toolbar. It then
 * styles a white status bar with dark icons, reads the unsynced records and passes them to the
 * view model.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentFaceCaptureBinding;
import com.zentato.pelbelia.entity.FaceRecord;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.FaceCaptureViewModel;
import com.zentato.pelbelia.utils.FaceRepository;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class FaceCaptureFragment extends BaseFragment<FragmentFaceCaptureBinding, FaceCaptureViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_face_capture;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();

        ImmersionBar
                .with((AppCompatActivity) getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();


        FaceRepository repository = new FaceRepository(getActivity());
        // getUnsynced returns the list directly, so the read runs on the thread calling initData,
        // once each time initData runs, and whatever it returns, empty or not, goes straight to
        // setData.
        List<FaceRecord> unsynced = repository.getUnsynced();

        viewModel.setData(unsynced);

    }


}
