/*
 * Builds the audio settings screen, connecting a channel list adapter and a row of mode buttons to
 * its ViewModel. Volume changes from the adapter go to setModeData, and tapping a channel's status
 * opens the channel config screen. LiveData observers push the active mode, channel data, dbfs
 * data and speaker state back into the views. After the observers are set, initData queries
 * speaker status and the current mode, seeded from the mode argument or 0. Speaker status polling
 * runs from onResume until onStop, and the mic gain row opens its own screen.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentYstreamerAudioSettingsBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

public class YstreamerAudioSettingsFragment extends BaseFragment<FragmentYstreamerAudioSettingsBinding, YstreamerAudioSettingsViewModel> {

    private AudioChannelAdapter channelAdapter;
    private int[] modeBtnIds;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ystreamer_audio_settings;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();

        //初始化标题
        viewModel.initToolbar();

        // 初始化 RecyclerView
        channelAdapter = new AudioChannelAdapter();
        
        // 设置音量变化监听
        channelAdapter.setOnVolumeChangedListener(new AudioChannelAdapter.OnVolumeChangedListener() {
            @Override
            public void updateData(int mode, int channel, int volume, int dbfs) {
                viewModel.setModeData(mode, channel, volume, dbfs);
            }
        });
        
        // 设置通道状态点击监听
        channelAdapter.setOnChannelStatusClickListener(new AudioChannelAdapter.OnChannelStatusClickListener() {
            @Override
            public void onChannelStatusClick(int channel, int mode, int channelId, String channelName) {
                // 跳转到通道配置界面
                Bundle bundle = new Bundle();
                // The config screen receives the mode, the channel id and the channel name as its
                // title.
                bundle.putInt("mode", mode);
                bundle.putInt("channel_id", channelId);
                bundle.putString("title", channelName);
                startContainerActivity(AudioChannelConfigFragment.class.getCanonicalName(), bundle);
            }
        });
        
        binding.channelList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.channelList.setAdapter(channelAdapter);

        // 将 Adapter 绑定到 RecyclerView
        channelAdapter.attachToRecyclerView(binding.channelList);

        // 初始化模式按钮 ID 数组
        modeBtnIds = new int[]{
            R.id.audio_btn_mode_call,
            R.id.audio_btn_mode_live,
            R.id.audio_btn_mode_game,
            R.id.audio_btn_mode_bluetooth,
            R.id.audio_btn_mode_custom
        };

        // 监听模式变化
        viewModel.currentMode.observe(getViewLifecycleOwner(), mode -> {
            // The value is the active mode number, which updateModeButtons matches to a button.
            updateModeButtons(mode);
        });

        // 监听模式数据变化
        viewModel.modeData.observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                // Null values are skipped so the adapter keeps what it showed before.
                channelAdapter.setData(data);
            }
        });

        // 监听 dbfs 数据变化
        viewModel.dbfsModeData.observe(getViewLifecycleOwner(), dbfsData -> {
            if (dbfsData != null) {
                // As with mode data, a null dbfs value leaves the adapter's last dbfs data in
                // place.
                channelAdapter.setDbfsData(dbfsData);
            }
        });

        // 查询外放状态
        viewModel.querySpeakerStatus();

        // 初始查询模式（获取传递的 mode 参数）
        Bundle arguments = getArguments();
        // Without arguments or without a mode key, mode 0 is queried.
        int initialMode = 0;
        if (arguments != null) {
            initialMode = arguments.getInt("mode", 0);
        }
        viewModel.queryCurrentMode(initialMode);

        // 监听外放状态变化
        viewModel.speakerEnabled.observe(getViewLifecycleOwner(), enabled -> {
            // 临时移除listener，避免设置状态时触发回调
            binding.speakerSwitch.setOnCheckedChangeListener(null);
            // The listener is removed before setChecked and added back after it, so a state coming
            // from the device is not sent back as a toggle; Boolean.TRUE.equals treats null as
            // off.
            binding.speakerSwitch.setChecked(Boolean.TRUE.equals(enabled));
            binding.speakerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                viewModel.onSpeakerToggle(isChecked);
            });
        });

        // 麦克风增益点击事件
        binding.micGainLayout.setOnClickListener(v -> {
            // Opens with no arguments.
            startContainerActivity(YstreamerMicGainFragment.class.getCanonicalName(), null);
        });
    }

    @Override
    public void initParam() {
        super.initParam();
        // Casts the host activity to AppCompatActivity, then sets a white status bar with dark
        // icons.
        ImmersionBar.with((AppCompatActivity) this.getActivity()).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 更新模式按钮状态
     */
    private void updateModeButtons(int activeMode) {
        // modeValues[i] is the mode number for modeBtnIds[i], so both arrays must stay in the same
        // order; e.g. mode 15 highlights the custom button, and a mode like 4 highlights none.
        int[] modeValues = {0, 1, 2, 3, 15};
        for (int i = 0; i < modeBtnIds.length; i++) {
            // Buttons are looked up by id on each update, and any that are missing are skipped.
            TextView btn = binding.getRoot().findViewById(modeBtnIds[i]);
            if (btn != null) {
                boolean isActive = (modeValues[i] == activeMode);
                btn.setBackgroundResource(isActive ? R.drawable.bg_mode_btn_selected : R.drawable.bg_mode_btn_normal);
                btn.setTextColor(isActive ? 0xFFFFFFFF : 0xFF333333);
            }
        }
    }

    @Override
    public void onResume() {
        // Polling starts on each resume and stops in onStop, so coming back to the screen starts
        // it again.
        super.onResume();
        // 进入界面时启动状态轮询
        viewModel.startSpeakerStatus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 离开界面时停止状态轮询
        viewModel.stopSpeakerStatus();
    }
}
