/*
 * Builds the audio file picking screen on top of AudioFilePickerViewModel. initData sets up the
 * toolbar, hands the host activity to the view model, wires a vertical list to audioFileItems and
 * starts loading files. It also routes the confirm button to shareCommand, which runs only when
 * something is selected. initParam styles the status bar with a white background and dark icons.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentAudioFilePickerBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

public class AudioFilePickerFragment extends BaseFragment<FragmentAudioFilePickerBinding, AudioFilePickerViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_audio_file_picker;
    }

    @Override
    public int initVariableId() {
        // Tells the base class to bind the view model under variable id 9, the same id
        // AudioFileAdapter uses for its rows.
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        viewModel.setActivity((AppCompatActivity) requireActivity());


        // 设置 RecyclerView 布局管理器
        binding.audioList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Observed with the view's lifecycle owner, so the observer goes away with the fragment's
        // view. Each non-null list builds a fresh adapter, while a null list leaves the previous
        // adapter in place.
        viewModel.audioFileItems.observe(getViewLifecycleOwner(),(list) -> {
                    if(list!=null){
                        // 设置 Adapter
                        AudioFileAdapter adapter = new AudioFileAdapter(list);

                        binding.audioList.setAdapter(adapter);
                    }
                }
        );

        // Called after the observer is registered, so the list published by loading reaches the
        // RecyclerView.
        viewModel.loadAudioFiles();

        binding.confirmButton.setOnClickListener(v-> {
            // Tapping confirm without a selection does nothing.
            if(viewModel.hasSelection.get()){
                viewModel.shareCommand.execute();
            }

        });



    }

    @Override
    public void initParam() {
        super.initParam();
        //状态栏颜色和间距处理
        ImmersionBar.with((AppCompatActivity) getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }
}
