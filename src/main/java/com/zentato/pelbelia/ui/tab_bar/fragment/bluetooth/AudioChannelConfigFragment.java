/*
 * Shows one audio channel's processing modules as a three-column grid, with a panel below for the
 * selected module: one shared on/off switch plus that module's sliders. initData reads the
 * arguments and registers an observer on each ViewModel LiveData. It then builds the grid, wires
 * every listener and selects "noise_gate". Choosing a module hides all panels, shows that module's
 * panel, fills it from the cached LiveData value and asks the ViewModel to query fresh data. While
 * a slider is dragged, its 0–100 progress is converted to display units. On release, the new value
 * is written into the cached data object and the module's full parameter set goes to a config call
 * on the ViewModel. currentModuleId is shared state: it decides which incoming updates reach the
 * shared switch and which branch the switch and restore-default handlers take. The support-status
 * LiveData filters the grid.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentAudioChannelConfigBinding;
import com.zentato.pelbelia.entity.AdvancedSettingResponse;
import com.zentato.pelbelia.entity.ChannelSupportStatus;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * Binds FragmentAudioChannelConfigBinding to AudioChannelConfigViewModel through the mvvmhabit
 * BaseFragment, which supplies the binding and viewModel fields used everywhere below.
 */
public class AudioChannelConfigFragment extends BaseFragment<FragmentAudioChannelConfigBinding, AudioChannelConfigViewModel> {
    /**
     * Starts as "noise_gate" so initRecyclerView can highlight a valid item before selectModule
     * first runs. Each data observer compares against this value before touching the shared switch
     * or sliders. The switch listener and the restore-default button branch on it.
     */
    private String currentModuleId = "noise_gate"; // 当前选中的模块ID
    /**
     * Stays null until initRecyclerView creates it. selectModule, updateModules and
     * updateModuleIcon each check for null, so any of them called earlier leaves the grid alone.
     */
    private ModuleAdapter moduleAdapter;
    private RecyclerView recyclerView;
    /**
     * Raised only for the length of setSwitchChecked. Programmatic setChecked calls then reach the
     * switch listener but return early, so loading a module's state does not send a config command
     * back to the device.
     */
    private boolean isSettingSwitch = false; // 防止手动设置开关时触发监听器
    /**
     * Read from the "channel_id" argument in initData and passed to createModuleItems through
     * updateModules. It keeps its 0 default when there are no arguments.
     */
    private int channelId = 0; // 当前音频通道ID
    /**
     * Null until the first non-null value arrives from viewModel.supportStatus. While null,
     * isModuleEnabled reports every module as supported, so the grid starts with all eight
     * entries.
     */
    private ChannelSupportStatus.Data supportStatus = null; // 支持状态数据
    /**
     * Bundle key under which newInstance stores the channel name.
     */
    private static final String ARG_CHANNEL_NAME = "channelName";


    @Override
    public void initParam() {
        super.initParam();
        // The cast requires the host activity to be an AppCompatActivity. With any other host it
        // throws ClassCastException. The status bar is set to white with dark icons, and
        // fitsSystemWindows keeps content out from under it.
        ImmersionBar.with((AppCompatActivity) getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

    }

    /**
     * 根据支持状态创建模块列表
     * @param channelId 通道ID
     */
    private List<ModuleAdapter.ModuleItem> createModuleItems(int channelId) {
        // Builds the grid entries in a fixed order that matches the array in firstSupportedModule,
        // so the first item shown is the module firstSupportedModule returns. Keep the two orders
        // in step when adding a module. Each entry carries an id, a string-resource label, a
        // mipmap icon and two true flags. Example: with a status where only the equalizer and
        // limiter flags are true, the list is [eq, limiter]. With every flag false the list is
        // empty.
        List<ModuleAdapter.ModuleItem> items = new ArrayList<>();
        // 按顺序添加所有支持的模块及其显示属性
        if (isModuleEnabled("noise_gate")) {
            items.add(new ModuleAdapter.ModuleItem(
                    "noise_gate", 
                    getString(R.string.audio_noise_gate), 
                    R.mipmap.noisegate,
                    true, 
                    true
            ));
        }
        
        if (isModuleEnabled("echo_cancel")) {
            items.add(new ModuleAdapter.ModuleItem(
                    "echo_cancel", 
                    getString(R.string.audio_echo_cancellation), 
                    R.mipmap.y_j_echo,
                    true, 
                    true
            ));
        }
        
        if (isModuleEnabled("eq")) {
            items.add(new ModuleAdapter.ModuleItem(
                    "eq", 
                    getString(R.string.audio_eq), 
                    R.mipmap.y_eq_s,
                    true, 
                    true
            ));
        }
        
        if (isModuleEnabled("reverb")) {
            items.add(new ModuleAdapter.ModuleItem(
                    "reverb", 
                    getString(R.string.audio_reverb), 
                    R.mipmap.hunxiang,
                    true, 
                    true
            ));
        }
        
        if (isModuleEnabled("noise_reduction")) {
            items.add(new ModuleAdapter.ModuleItem(
                    "noise_reduction", 
                    getString(R.string.audio_noise_reduction), 
                    R.mipmap.y_noise_gate,
                    true, 
                    true
            ));
        }
        
        if (isModuleEnabled("limiter")) {
            items.add(new ModuleAdapter.ModuleItem(
                    "limiter", 
                    getString(R.string.audio_limiter), 
                    R.mipmap.y_limiter,
                    true, 
                    true
            ));
        }
        
        if (isModuleEnabled("compressor")) {
            items.add(new ModuleAdapter.ModuleItem(
                    "compressor", 
                    getString(R.string.audio_compressor), 
                    R.mipmap.y_compressor,
                    true, 
                    true
            ));
        }
        
        if (isModuleEnabled("high_pass_filter")) {
            items.add(new ModuleAdapter.ModuleItem(
                    "high_pass_filter", 
                    getString(R.string.audio_high_pass_filter), 
                    R.mipmap.y_highpassfilter,
                    true, 
                    true
            ));
        }
        
        return items;
    }
    
    /**
     * 检查模块是否支持
     */
    private boolean isModuleEnabled(String moduleId) {
        // Before any status has arrived, every module counts as supported. This lets the grid and
        // panel work without waiting for the first status reply.
        if (supportStatus == null) {
            return true; // 如果还没收到支持状态，默认显示所有模块
        }
        
        // Each grid id maps to one flag of the status data. The "noise_gate" id reads
        // isNoise_suppression and the "noise_reduction" id reads isNoise_gate, while labels and
        // icons follow the grid id. Any id not listed falls through to true.
        switch (moduleId) {
            case "noise_gate":
                return supportStatus.isNoise_suppression();
            case "echo_cancel":
                return supportStatus.isEcho_cancellation();
            case "eq":
                return supportStatus.isEqualizer();
            case "reverb":
                return supportStatus.isReverb();
            case "noise_reduction":
                return supportStatus.isNoise_gate();
            case "limiter":
                return supportStatus.isLimiter();
            case "compressor":
                return supportStatus.isCompressor();
            case "high_pass_filter":
                return supportStatus.isHigh_pass();
            default:
                return true;
        }
    }
    
    /**
     * 获取第一个支持的模块
     */
    private String firstSupportedModule() {
        // Walks the ids in grid order and returns the first supported one. It returns null only
        // when every flag is false. Example: if only reverb and compressor are supported, the
        // result is "reverb".
        String[] moduleIds = {"noise_gate", "echo_cancel", "eq", "reverb", "noise_reduction", "limiter", "compressor", "high_pass_filter"};
        for (String moduleId : moduleIds) {
            if (isModuleEnabled(moduleId)) {
                return moduleId;
            }
        }
        return null; // 所有模块都不支持
    }
    
    /**
     * 支持状态更新回调
     */
    private void onSupportStatusUpdated(ChannelSupportStatus.Data data) {
        // A null status is ignored, so the last known status stays in effect. The field is stored
        // before updateModules runs because createModuleItems reads it through isModuleEnabled.
        if (data != null) {
            supportStatus = data;
            
            // 更新模块列表
            updateModules(channelId);
            
            // 检查选中的模块是否支持，如果不支持则选择第一个支持的模块
            String firstSupported = firstSupportedModule();
            // Null here means the grid is now empty. The whole name-and-switch area is hidden, but
            // currentModuleId keeps its old value.
            if (firstSupported == null) {
                // 所有模块都不支持，隐藏底部模块配置区域
                binding.llModuleNameSwitch.setVisibility(View.GONE);
            } else {
                // 有支持的模块，显示底部模块配置区域
                binding.llModuleNameSwitch.setVisibility(View.VISIBLE);
                // The user's choice is kept while it is still supported. Example: with "eq"
                // selected and a new status that drops the equalizer but supports echo
                // cancellation first, selectModule("echo_cancel") runs. That switches the panel
                // and also triggers queryEchoCancel.
                if (!isModuleEnabled(currentModuleId)) {
                    selectModule(firstSupported);
                }
            }
        }
    }

    public static AudioChannelConfigFragment newInstance(String channelName) {
        // Builds the fragment with its argument bundle. Arguments set this way are restored by the
        // framework when the fragment is recreated.
        AudioChannelConfigFragment fragment = new AudioChannelConfigFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL_NAME, channelName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_audio_channel_config;
    }

    @Override
    public int initVariableId() {
        // 布局中ViewModel变量的绑定ID
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        
        // 获取传入的title（从Bundle的title键获取）
        String title = getArguments() != null ? getArguments().getString("title", "") : "";
        viewModel.initToolbar(title);
        viewModel.initConfigData(getArguments());
        // 获取通道ID（使用arguments作为初始值，确保在initRecyclerView之前有正确的值）
        if (getArguments() != null) {
            // Defaults to channel 0 when the key is absent. This keeps the value used by
            // initRecyclerView and the later updateModules call defined.
            channelId = getArguments().getInt("channel_id", 0);
        }
        // 观察通道名称变化
        viewModel.channelName.observe(getViewLifecycleOwner(), name -> {
        });
        // 观察噪声抑制数据变化，使用当前选中的模块ID判断是否更新UI
        viewModel.noiseReductionData.observe(getViewLifecycleOwner(), data -> {
            updateNoiseReductionUI(data);
        });
        
        // 观察回声消除数据变化
        viewModel.echoCancelData.observe(getViewLifecycleOwner(), data -> {
            updateEchoCancelUI(data);
        });
        
        // 观察均衡器数据变化
        viewModel.eqData.observe(getViewLifecycleOwner(), data -> {
            updateEqUI(data);
        });
        
        // 观察混响数据变化
        viewModel.reverbData.observe(getViewLifecycleOwner(), data -> {
            updateReverbUI(data);
        });
        
        // 观察噪声门数据变化
        viewModel.noiseReductionGateData.observe(getViewLifecycleOwner(), data -> {
            // Note the cross naming: noiseReductionGateData feeds the panel of the
            // "noise_reduction" grid id, while noiseReductionData feeds "noise_gate".
            updateNoiseReductionGateUI(data);
        });
        
        // 观察限幅器数据变化
        viewModel.limiterData.observe(getViewLifecycleOwner(), data -> {
            updateLimiterUI(data);
        });
        
        // 观察压缩器数据变化
        viewModel.compressorData.observe(getViewLifecycleOwner(), data -> {
            updateCompressorUI(data);
        });
        
        // 观察高通滤波器数据变化
        viewModel.highPassFilterData.observe(getViewLifecycleOwner(), data -> {
            updateHighPassFilterUI(data);
        });
        
        // 观察支持状态数据变化
        viewModel.supportStatus.observe(getViewLifecycleOwner(), data -> {
            // Status updates can rebuild the grid, hide the module area or move the selection, as
            // handled in onSupportStatusUpdated.
            onSupportStatusUpdated(data);
        });
        
        // 初始化RecyclerView
        initRecyclerView();
        
        // 恢复默认按钮点击事件
        binding.btnRestoreDefault.setOnClickListener(v -> {
            // Only modules with slider panels have a case. For "noise_gate" and "echo_cancel" a
            // click does nothing, and selectModule also leaves the button hidden for them.
            switch (currentModuleId) {
                case "noise_reduction":
                    viewModel.restoreNoiseReductionGateDefaults();
                    break;
                case "eq":
                    viewModel.restoreEqDefaults();
                    break;
                case "reverb":
                    viewModel.restoreReverbDefaults();
                    break;
                case "compressor":
                    viewModel.restoreCompressorDefaults();
                    break;
                case "high_pass_filter":
                    viewModel.restoreHighPassFilterDefaults();
                    break;
                case "limiter":
                    viewModel.restoreLimiterDefaults();
                    break;
            }
        });
        
        // 混响滑块监听（roomsize）
        binding.seekBarRoomsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvRoomsizeValue.setText(getString(R.string.audio_value_percent, progress));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // If no reverb reply has been cached yet, the change is dropped. Otherwise the
                // cached object is updated in place, and configReverb gets the live positions of
                // all four reverb sliders, so each release sends the complete reverb set.
                AdvancedSettingResponse.AdvancedSettingData reverbData = viewModel.reverbData.getValue();
                if (reverbData != null) {
                    reverbData.setRoomsize(binding.seekBarRoomsize.getProgress());
                    viewModel.configReverb(
                        reverbData.isActive(),
                        binding.seekBarRoomsize.getProgress(),
                        binding.seekBarDamp.getProgress(),
                        binding.seekBarWet.getProgress(),
                        binding.seekBarDry.getProgress()
                    );
                }
            }
        });
        
        // 混响滑块监听（damp）
        binding.seekBarDamp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvDampValue.setText(getString(R.string.audio_value_percent, progress));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData reverbData = viewModel.reverbData.getValue();
                if (reverbData != null) {
                    // Same pattern as roomsize: the damp field is patched on the cached object,
                    // then all four current slider positions are sent together.
                    reverbData.setDamp(binding.seekBarDamp.getProgress());
                    viewModel.configReverb(
                        reverbData.isActive(),
                        binding.seekBarRoomsize.getProgress(),
                        binding.seekBarDamp.getProgress(),
                        binding.seekBarWet.getProgress(),
                        binding.seekBarDry.getProgress()
                    );
                }
            }
        });
        
        // 混响滑块监听（wet）
        binding.seekBarWet.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvWetValue.setText(getString(R.string.audio_value_percent, progress));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData reverbData = viewModel.reverbData.getValue();
                if (reverbData != null) {
                    // Wet follows the same rule. Because every reverb call reads all four sliders,
                    // a slider that was never touched still sends its displayed value.
                    reverbData.setWet(binding.seekBarWet.getProgress());
                    viewModel.configReverb(
                        reverbData.isActive(),
                        binding.seekBarRoomsize.getProgress(),
                        binding.seekBarDamp.getProgress(),
                        binding.seekBarWet.getProgress(),
                        binding.seekBarDry.getProgress()
                    );
                }
            }
        });
        
        // 混响滑块监听（dry）
        binding.seekBarDry.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvDryValue.setText(getString(R.string.audio_value_percent, progress));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData reverbData = viewModel.reverbData.getValue();
                if (reverbData != null) {
                    // Dry completes the reverb group. The order of arguments to configReverb is
                    // roomsize, damp, wet, dry in each of the four handlers.
                    reverbData.setDry(binding.seekBarDry.getProgress());
                    viewModel.configReverb(
                        reverbData.isActive(),
                        binding.seekBarRoomsize.getProgress(),
                        binding.seekBarDamp.getProgress(),
                        binding.seekBarWet.getProgress(),
                        binding.seekBarDry.getProgress()
                    );
                }
            }
        });
        
        // EQ滑块监听（high_bell）
        binding.seekBarHighBell.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the raw 0–100 progress through the audio_value_hz format string.
                // The curve is redrawn on every step, so it follows the thumb during a drag.
                binding.tvHighBellValue.setText(getString(R.string.audio_value_hz, progress));
                updateEQCurveView();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // As with reverb, a missing cached EQ object drops the change. Otherwise the field
                // is patched and configEq receives all six EQ slider positions in high, mid, low
                // order, each band as bell then gain.
                AdvancedSettingResponse.AdvancedSettingData eqData = viewModel.eqData.getValue();
                if (eqData != null) {
                    eqData.setHigh_bell(binding.seekBarHighBell.getProgress());
                    viewModel.configEq(
                        eqData.isActive(),
                        binding.seekBarHighBell.getProgress(),
                        binding.seekBarHighGain.getProgress(),
                        binding.seekBarMidBell.getProgress(),
                        binding.seekBarMidGain.getProgress(),
                        binding.seekBarLowBell.getProgress(),
                        binding.seekBarLowGain.getProgress()
                    );
                }
            }
        });
        
        // EQ滑块监听（high_gain）
        binding.seekBarHighGain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Gain sliders use the audio_value_db format with the raw progress. They redraw
                // the curve like the bell sliders.
                binding.tvHighGainValue.setText(getString(R.string.audio_value_db, progress));
                updateEQCurveView();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData eqData = viewModel.eqData.getValue();
                if (eqData != null) {
                    // High gain is patched into the cache before configEq, so a later switch
                    // toggle, which reads the cached getters, sends this value too.
                    eqData.setHigh_gain(binding.seekBarHighGain.getProgress());
                    viewModel.configEq(
                        eqData.isActive(),
                        binding.seekBarHighBell.getProgress(),
                        binding.seekBarHighGain.getProgress(),
                        binding.seekBarMidBell.getProgress(),
                        binding.seekBarMidGain.getProgress(),
                        binding.seekBarLowBell.getProgress(),
                        binding.seekBarLowGain.getProgress()
                    );
                }
            }
        });
        
        // EQ滑块监听（mid_bell）
        binding.seekBarMidBell.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvMidBellValue.setText(getString(R.string.audio_value_hz, progress));
                updateEQCurveView();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData eqData = viewModel.eqData.getValue();
                if (eqData != null) {
                    // Mid bell: same full six-value send as the other EQ sliders.
                    eqData.setMid_bell(binding.seekBarMidBell.getProgress());
                    viewModel.configEq(
                        eqData.isActive(),
                        binding.seekBarHighBell.getProgress(),
                        binding.seekBarHighGain.getProgress(),
                        binding.seekBarMidBell.getProgress(),
                        binding.seekBarMidGain.getProgress(),
                        binding.seekBarLowBell.getProgress(),
                        binding.seekBarLowGain.getProgress()
                    );
                }
            }
        });
        
        // EQ滑块监听（mid_gain）
        binding.seekBarMidGain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvMidGainValue.setText(getString(R.string.audio_value_db, progress));
                updateEQCurveView();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData eqData = viewModel.eqData.getValue();
                if (eqData != null) {
                    // Mid gain: same full six-value send.
                    eqData.setMid_gain(binding.seekBarMidGain.getProgress());
                    viewModel.configEq(
                        eqData.isActive(),
                        binding.seekBarHighBell.getProgress(),
                        binding.seekBarHighGain.getProgress(),
                        binding.seekBarMidBell.getProgress(),
                        binding.seekBarMidGain.getProgress(),
                        binding.seekBarLowBell.getProgress(),
                        binding.seekBarLowGain.getProgress()
                    );
                }
            }
        });
        
        // EQ滑块监听（low_bell）
        binding.seekBarLowBell.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvLowBellValue.setText(getString(R.string.audio_value_hz, progress));
                updateEQCurveView();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData eqData = viewModel.eqData.getValue();
                if (eqData != null) {
                    // Low bell: same full six-value send.
                    eqData.setLow_bell(binding.seekBarLowBell.getProgress());
                    viewModel.configEq(
                        eqData.isActive(),
                        binding.seekBarHighBell.getProgress(),
                        binding.seekBarHighGain.getProgress(),
                        binding.seekBarMidBell.getProgress(),
                        binding.seekBarMidGain.getProgress(),
                        binding.seekBarLowBell.getProgress(),
                        binding.seekBarLowGain.getProgress()
                    );
                }
            }
        });
        
        // EQ滑块监听（low_gain）
        binding.seekBarLowGain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvLowGainValue.setText(getString(R.string.audio_value_db, progress));
                updateEQCurveView();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData eqData = viewModel.eqData.getValue();
                if (eqData != null) {
                    // Low gain: the last of the six EQ handlers, each of which sends the whole
                    // band set.
                    eqData.setLow_gain(binding.seekBarLowGain.getProgress());
                    viewModel.configEq(
                        eqData.isActive(),
                        binding.seekBarHighBell.getProgress(),
                        binding.seekBarHighGain.getProgress(),
                        binding.seekBarMidBell.getProgress(),
                        binding.seekBarMidGain.getProgress(),
                        binding.seekBarLowBell.getProgress(),
                        binding.seekBarLowGain.getProgress()
                    );
                }
            }
        });
        
        // 开关状态改变监听（通用开关，根据当前选中的模块处理）
        binding.switchNoiseGate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setSwitchChecked raises this flag while it sets the checked state, so only user
            // toggles reach the branches below.
            if (isSettingSwitch) {
                return; // 防止手动设置开关时触发监听器
            }
            switch (currentModuleId) {
                case "noise_gate":
                    // 噪声抑制开关
                    viewModel.configNoiseReduction(isChecked);
                    break;
                case "noise_reduction":
                    // 噪声门开关
                    AdvancedSettingResponse.AdvancedSettingData data = viewModel.noiseReductionGateData.getValue();
                    if (data != null) {
                        // Active is written into the cache before the seekbars refresh, so
                        // updateNoiseReductionGateSeekbars reads the new state. Example: switching
                        // off greys the six sliders to 0.3 alpha and disables them and the restore
                        // button.
                        data.setActive(isChecked);
                        // 获取当前的参数值
                        float threshold = data.getThreshold();
                        float attack = data.getAttack();
                        float release = data.getRelease();
                        float hold = data.getHold();
                        float range = data.getRange();
                        float hysteresis = data.getHysteresis();
                        viewModel.configNoiseReductionGate(isChecked, threshold, attack, release, hold, range, hysteresis);
                        updateNoiseReductionGateSeekbars(data);
                    }
                    break;
                case "echo_cancel":
                    // 回声消除开关
                    viewModel.configEchoCancel(isChecked);
                    break;
                case "eq":
                    // 均衡器开关
                    AdvancedSettingResponse.AdvancedSettingData eqData = viewModel.eqData.getValue();
                    if (eqData != null) {
                        // Unlike the EQ slider handlers, the toggle resends the cached getter
                        // values rather than the slider positions.
                        eqData.setActive(isChecked);
                        viewModel.configEq(
                            isChecked,
                            eqData.getHigh_bell(),
                            eqData.getHigh_gain(),
                            eqData.getMid_bell(),
                            eqData.getMid_gain(),
                            eqData.getLow_bell(),
                            eqData.getLow_gain()
                        );
                        updateEqSeekbars(eqData);
                    }
                    break;
                case "reverb":
                    // 混响开关
                    AdvancedSettingResponse.AdvancedSettingData reverbData = viewModel.reverbData.getValue();
                    if (reverbData != null) {
                        // 立即更新内存中的数据
                        reverbData.setActive(isChecked);
                        // Reverb toggles also send the cached values. The seekbar refresh then
                        // re-enables or greys the four reverb sliders to match.
                        viewModel.configReverb(isChecked, reverbData.getRoomsize(), reverbData.getDamp(), reverbData.getWet(), reverbData.getDry());
                        updateReverbSeekbars(reverbData);
                    }
                    break;
                case "compressor":
                    // 压缩器开关
                    AdvancedSettingResponse.AdvancedSettingData compressorData = viewModel.compressorData.getValue();
                    if (compressorData != null) {
                        compressorData.setActive(isChecked);
                        // Compressor toggle resends threshold, ratio, attack, release and gain
                        // from the cache in that order.
                        viewModel.configCompressor(
                            isChecked,
                            compressorData.getThreshold(),
                            compressorData.getRatio(),
                            compressorData.getAttack(),
                            compressorData.getRelease(),
                            compressorData.getGain()
                        );
                        updateCompressorSeekbars(compressorData);
                    }
                    break;
                case "high_pass_filter":
                    // 高通滤波器开关
                    AdvancedSettingResponse.AdvancedSettingData highPassFilterData = viewModel.highPassFilterData.getValue();
                    if (highPassFilterData != null) {
                        highPassFilterData.setActive(isChecked);
                        // High-pass toggle resends the cached freq and slope.
                        viewModel.configHighPassFilter(
                            isChecked,
                            highPassFilterData.getFreq(),
                            highPassFilterData.getSlope()
                        );
                        updateHighPassFilterSeekbars(highPassFilterData);
                    }
                    break;
                case "limiter":
                    // 限幅器开关
                    AdvancedSettingResponse.AdvancedSettingData limiterData = viewModel.limiterData.getValue();
                    if (limiterData != null) {
                        limiterData.setActive(isChecked);
                        // Limiter toggle resends threshold, attack, release, hold and lookahead
                        // from the cache.
                        viewModel.configLimiter(
                            isChecked,
                            limiterData.getThreshold(),
                            limiterData.getAttack(),
                            limiterData.getRelease(),
                            limiterData.getHold(),
                            limiterData.getLookahead()
                        );
                        updateLimiterSeekbars(limiterData);
                    }
                    break;
            }
        });
        
        // 噪声门滑块监听（threshold）
        binding.seekBarNoiseReductionThreshold.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围-60～0 dBFS
                float value = -60.0f + (progress / 100.0f) * 60.0f;
                binding.tvNoiseReductionThresholdValue.setText(String.format("%.1f dB", value));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.noiseReductionGateData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    // The value is recomputed from the final progress with the same formula as the
                    // label, so what is sent matches what was last shown.
                    float threshold = -60.0f + (progress / 100.0f) * 60.0f;
                    data.setThreshold(threshold);
                    viewModel.configNoiseReductionGate(
                        data.isActive(),
                        threshold,
                        data.getAttack(),
                        data.getRelease(),
                        data.getHold(),
                        data.getRange(),
                        data.getHysteresis()
                    );
                }
            }
        });
        
        // 噪声门滑块监听（attack）
        binding.seekBarNoiseReductionAttack.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围0.1～100 ms
                float value = 0.1f + (progress / 100.0f) * 99.9f;
                binding.tvNoiseReductionAttackValue.setText(String.format("%.1f ms", value));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.noiseReductionGateData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    // The attack value is computed with the same formula as the label. Only attack
                    // comes from the slider; the other five gate parameters come from the cached
                    // object.
                    float attack = 0.1f + (progress / 100.0f) * 99.9f;
                    data.setAttack(attack);
                    viewModel.configNoiseReductionGate(
                        data.isActive(),
                        data.getThreshold(),
                        attack,
                        data.getRelease(),
                        data.getHold(),
                        data.getRange(),
                        data.getHysteresis()
                    );
                }
            }
        });
        
        // 噪声门滑块监听（release）
        binding.seekBarNoiseReductionRelease.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围5～200 ms
                float value = 5.0f + (progress / 100.0f) * 195.0f;
                binding.tvNoiseReductionReleaseValue.setText(String.format("%.1f ms", value));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.noiseReductionGateData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    float release = 5.0f + (progress / 100.0f) * 195.0f;
                    data.setRelease(release);
                    viewModel.configNoiseReductionGate(
                        data.isActive(),
                        data.getThreshold(),
                        data.getAttack(),
                        release,
                        data.getHold(),
                        data.getRange(),
                        data.getHysteresis()
                    );
                }
            }
        });
        
        // 噪声门滑块监听（hold）
        binding.seekBarNoiseReductionHold.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围0～100 ms
                float value = (progress / 100.0f) * 100.0f;
                binding.tvNoiseReductionHoldValue.setText(String.format("%.1f ms", value));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.noiseReductionGateData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    float hold = (progress / 100.0f) * 100.0f;
                    data.setHold(hold);
                    viewModel.configNoiseReductionGate(
                        data.isActive(),
                        data.getThreshold(),
                        data.getAttack(),
                        data.getRelease(),
                        hold,
                        data.getRange(),
                        data.getHysteresis()
                    );
                }
            }
        });
        
        // 噪声门滑块监听（range）
        binding.seekBarNoiseReductionRange.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围-60～0 dB
                float value = -60.0f + (progress / 100.0f) * 60.0f;
                binding.tvNoiseReductionRangeValue.setText(String.format("%.1f dB", value));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.noiseReductionGateData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    float range = -60.0f + (progress / 100.0f) * 60.0f;
                    data.setRange(range);
                    viewModel.configNoiseReductionGate(
                        data.isActive(),
                        data.getThreshold(),
                        data.getAttack(),
                        data.getRelease(),
                        data.getHold(),
                        range,
                        data.getHysteresis()
                    );
                }
            }
        });
        
        // 噪声门滑块监听（hysteresis）
        binding.seekBarNoiseReductionHysteresis.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围0～6 dB
                float value = (progress / 100.0f) * 6.0f;
                binding.tvNoiseReductionHysteresisValue.setText(String.format("%.1f dB", value));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.noiseReductionGateData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    float hysteresis = (progress / 100.0f) * 6.0f;
                    data.setHysteresis(hysteresis);
                    viewModel.configNoiseReductionGate(
                        data.isActive(),
                        data.getThreshold(),
                        data.getAttack(),
                        data.getRelease(),
                        data.getHold(),
                        data.getRange(),
                        hysteresis
                    );
                }
            }
        });
        
        // 限幅器滑块监听（threshold）
        binding.seekBarLimiterThreshold.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围-60～0 dB
                float value = -60.0f + (progress / 100.0f) * 60.0f;
                binding.tvLimiterThresholdValue.setText(String.format("%.1f dB", value));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.limiterData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    float threshold = -60.0f + (progress / 100.0f) * 60.0f;
                    data.setThreshold(threshold);
                    viewModel.configLimiter(
                        data.isActive(),
                        threshold,
                        data.getAttack(),
                        data.getRelease(),
                        data.getHold(),
                        data.getLookahead()
                    );
                }
            }
        });
        
        // 限幅器滑块监听（attack）
        binding.seekBarLimiterAttack.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围0.01～10 ms
                float value = 0.01f + (progress / 100.0f) * 9.99f;
                binding.tvLimiterAttackValue.setText(String.format("%.2f ms", value));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.limiterData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    float attack = 0.01f + (progress / 100.0f) * 9.99f;
                    data.setAttack(attack);
                    viewModel.configLimiter(
                        data.isActive(),
                        data.getThreshold(),
                        attack,
                        data.getRelease(),
                        data.getHold(),
                        data.getLookahead()
                    );
                }
            }
        });
        
        // 限幅器滑块监听（release）
        binding.seekBarLimiterRelease.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围1～200 ms
                float value = 1.0f + (progress / 100.0f) * 199.0f;
                binding.tvLimiterReleaseValue.setText(String.format("%.1f ms", value));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.limiterData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    float release = 1.0f + (progress / 100.0f) * 199.0f;
                    data.setRelease(release);
                    viewModel.configLimiter(
                        data.isActive(),
                        data.getThreshold(),
                        data.getAttack(),
                        release,
                        data.getHold(),
                        data.getLookahead()
                    );
                }
            }
        });
        
        // 限幅器滑块监听（hold）
        binding.seekBarLimiterHold.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围0～50 ms
                float value = (progress / 100.0f) * 50.0f;
                binding.tvLimiterHoldValue.setText(String.format("%.1f ms", value));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.limiterData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    float hold = (progress / 100.0f) * 50.0f;
                    data.setHold(hold);
                    viewModel.configLimiter(
                        data.isActive(),
                        data.getThreshold(),
                        data.getAttack(),
                        data.getRelease(),
                        hold,
                        data.getLookahead()
                    );
                }
            }
        });
        
        // 限幅器滑块监听（lookahead）
        binding.seekBarLimiterLookahead.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围0～10 ms
                float value = (progress / 100.0f) * 10.0f;
                binding.tvLimiterLookaheadValue.setText(String.format("%.1f ms", value));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.limiterData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    float lookahead = (progress / 100.0f) * 10.0f;
                    data.setLookahead(lookahead);
                    viewModel.configLimiter(
                        data.isActive(),
                        data.getThreshold(),
                        data.getAttack(),
                        data.getRelease(),
                        data.getHold(),
                        lookahead
                    );
                }
            }
        });
        
        // 压缩器滑块监听（threshold）
        binding.seekBarCompressorThreshold.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围-60～0 dBFS
                float value = -60.0f + (progress / 100.0f) * 60.0f;
                binding.tvCompressorThresholdValue.setText(String.format("%.1f dB", value));
                // The curve depends only on threshold, ratio and gain. Only those three sliders
                // redraw it; attack and release do not.
                updateCompressorCurveView();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.compressorData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    float threshold = -60.0f + (progress / 100.0f) * 60.0f;
                    data.setThreshold(threshold);
                    viewModel.configCompressor(
                        data.isActive(),
                        threshold,
                        data.getRatio(),
                        data.getAttack(),
                        data.getRelease(),
                        data.getGain()
                    );
                }
            }
        });
        
        // 压缩器滑块监听（ratio）
        binding.seekBarCompressorRatio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围1.5～4.5
                float value = 1.5f + (progress / 100.0f) * 3.0f;
                binding.tvCompressorRatioValue.setText(String.format("%.1f", value));
                updateCompressorCurveView();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.compressorData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    float ratio = 1.5f + (progress / 100.0f) * 3.0f;
                    data.setRatio(ratio);
                    viewModel.configCompressor(
                        data.isActive(),
                        data.getThreshold(),
                        ratio,
                        data.getAttack(),
                        data.getRelease(),
                        data.getGain()
                    );
                }
            }
        });
        
        // 压缩器滑块监听（attack）
        binding.seekBarCompressorAttack.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围0.1～10 ms
                float value = 0.1f + (progress / 100.0f) * 9.9f;
                binding.tvCompressorAttackValue.setText(String.format("%.1f ms", value));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.compressorData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    float attack = 0.1f + (progress / 100.0f) * 9.9f;
                    data.setAttack(attack);
                    viewModel.configCompressor(
                        data.isActive(),
                        data.getThreshold(),
                        data.getRatio(),
                        attack,
                        data.getRelease(),
                        data.getGain()
                    );
                }
            }
        });
        
        // 压缩器滑块监听（release）
        binding.seekBarCompressorRelease.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围5～200 ms
                float value = 5.0f + (progress / 100.0f) * 195.0f;
                binding.tvCompressorReleaseValue.setText(String.format("%.1f ms", value));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.compressorData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    float release = 5.0f + (progress / 100.0f) * 195.0f;
                    data.setRelease(release);
                    viewModel.configCompressor(
                        data.isActive(),
                        data.getThreshold(),
                        data.getRatio(),
                        data.getAttack(),
                        release,
                        data.getGain()
                    );
                }
            }
        });
        
        // 压缩器滑块监听（gain）
        binding.seekBarCompressorGain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围0～9 dB
                float value = (progress / 100.0f) * 9.0f;
                binding.tvCompressorGainValue.setText(String.format("%.1f dB", value));
                updateCompressorCurveView();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.compressorData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    float gain = (progress / 100.0f) * 9.0f;
                    data.setGain(gain);
                    viewModel.configCompressor(
                        data.isActive(),
                        data.getThreshold(),
                        data.getRatio(),
                        data.getAttack(),
                        data.getRelease(),
                        gain
                    );
                }
            }
        });
        
        // 高通滤波器滑块监听（freq）
        binding.seekBarHighPassFilterFreq.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将0-100映射到范围20～200 Hz
                int freq = 20 + progress * 180 / 100;
                binding.tvHighPassFilterFreqValue.setText(String.format("%d Hz", freq));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.highPassFilterData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    int freq = 20 + progress * 180 / 100;
                    data.setFreq(freq);
                    viewModel.configHighPassFilter(
                        data.isActive(),
                        freq,
                        data.getSlope()
                    );
                }
            }
        });
        
        // 高通滤波器滑块监听（slope）
        binding.seekBarHighPassFilterSlope.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 将进度值映射到slope值：0=6dB/oct, 1=12dB/oct, 2=18dB/oct, 3=24dB/oct
                int[] slopeValues = {6, 12, 18, 24};
                // Integer division buckets the progress: 0–24 → 6, 25–49 → 12, 50–74 → 18, 75–99 →
                // 24. Progress 100 gives index 4, which the clamp below pulls back to 3, so it
                // also shows 24.
                int index = progress / 25; // 映射到 0-3
                if (index >= slopeValues.length) {
                    index = slopeValues.length - 1;
                }
                int slope = slopeValues[index];
                binding.tvHighPassFilterSlopeValue.setText(String.format("%d", slope));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AdvancedSettingResponse.AdvancedSettingData data = viewModel.highPassFilterData.getValue();
                if (data != null) {
                    int progress = seekBar.getProgress();
                    // 将进度值映射到slope值：0=6dB/oct, 1=12dB/oct, 2=18dB/oct, 3=24dB/oct
                    int[] slopeValues = {6, 12, 18, 24};
                    // This table and bucketing must stay identical to onProgressChanged and to
                    // updateHighPassFilterSeekbars. Otherwise the sent slope would differ from the
                    // one shown.
                    int index = progress / 25; // 映射到 0-3
                    if (index >= slopeValues.length) {
                        index = slopeValues.length - 1;
                    }
                    int slope = slopeValues[index];
                    data.setSlope(slope);
                    viewModel.configHighPassFilter(
                        data.isActive(),
                        data.getFreq(),
                        slope
                    );
                }
            }
        });
        
        // 根据通道类型更新模块列表
        updateModules(channelId);
        
        // 默认选中噪声抑制模块
        selectModule("noise_gate");
    }
    
    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView = binding.rvModules;
        // Three columns. The 3 used in the decoration below must match this span.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        
        // 添加间距装饰
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Splits the spacing so every cell gets the same total horizontal inset. Example
                // with spacing 30: column 0 gets left 30 and right 10, column 1 gets 20 and 20,
                // column 2 gets 10 and 30, each summing to 40.
                int column = position % 3;
                
                outRect.left = spacing - column * spacing / 3;
                outRect.right = (column + 1) * spacing / 3;
                
                // 第一行不添加顶部间距，第二行开始添加顶部间距
                if (position < 3) {
                    outRect.top = 0;
                } else {
                    outRect.top = spacing;
                }
            }
        });
        
        // 初始化适配器
        moduleAdapter = new ModuleAdapter(createModuleItems(channelId), this::selectModule);
        // Highlights the default id before any selection is made. The constructor receives
        // selectModule as its click callback, so grid taps go through the same path as
        // programmatic selection.
        moduleAdapter.setSelectedModuleId(currentModuleId);
        recyclerView.setAdapter(moduleAdapter);
    }
    
    /**
     * 选择模块，切换右侧内容
     */
    private void selectModule(String moduleId) {
        // The field is set before the query calls below, so an observer that fires in response
        // already sees this module as selected and updates the panel.
        currentModuleId = moduleId;
        
        // 更新适配器的选中状态
        if (moduleAdapter != null) {
            moduleAdapter.setSelectedModuleId(moduleId);
        }
        
        // 隐藏所有配置区域
        binding.llNoiseGateSettings.setVisibility(View.GONE);
        binding.llNoiseReductionSettings.setVisibility(View.GONE);
        binding.llLimiterSettings.setVisibility(View.GONE);
        binding.llCompressorSettings.setVisibility(View.GONE);
        binding.llHighPassFilterSettings.setVisibility(View.GONE);
        binding.llExtraSettings.setVisibility(View.GONE);
        binding.llEqSettings.setVisibility(View.GONE);
        binding.llEqBolang.setVisibility(View.GONE); // 默认隐藏均衡器图表区域
        binding.llCompressorCurveView.setVisibility(View.GONE); // 默认隐藏压缩器曲线区域
        binding.llReverbSettings.setVisibility(View.GONE);
        
        // 隐藏恢复默认按钮（默认隐藏，只有特定模块需要显示）
        binding.btnRestoreDefault.setVisibility(View.GONE);
        
        // 根据选中的模块显示对应的配置区域
        switch (moduleId) {
            case "noise_gate":
                binding.tvModuleName.setText(R.string.audio_noise_gate);
                binding.llExtraSettings.setVisibility(View.GONE);
                // 噪声抑制没有复杂配置，直接显示开关配置
                // 加载噪声抑制数据
                setSwitchChecked(viewModel.noiseReductionData.getValue());
                viewModel.queryNoiseReduction();
                break;
            case "reverb":
                binding.tvModuleName.setText(R.string.audio_reverb);
                binding.llExtraSettings.setVisibility(View.GONE);
                binding.llReverbSettings.setVisibility(View.VISIBLE);
                binding.btnRestoreDefault.setVisibility(View.VISIBLE); // 混响模块显示恢复默认按钮
                // 加载当前混响数据到UI
                setSwitchChecked(viewModel.reverbData.getValue());
                // The panel is filled from the cache before the query, so stale values show at
                // once instead of an empty panel. They are replaced when the reverbData observer
                // fires.
                updateReverbSeekbars(viewModel.reverbData.getValue());
                // 请求混响数据
                viewModel.queryReverb();
                break;
            case "eq":
                binding.tvModuleName.setText(R.string.audio_eq);
                binding.llEqBolang.setVisibility(View.VISIBLE);
                binding.llEqSettings.setVisibility(View.VISIBLE);
                binding.btnRestoreDefault.setVisibility(View.VISIBLE); // 均衡器模块显示恢复默认按钮
                // 加载当前EQ数据到UI
                setSwitchChecked(viewModel.eqData.getValue());
                // 请求EQ数据
                viewModel.queryEq();
                break;
            case "echo_cancel":
                binding.tvModuleName.setText(R.string.audio_echo_cancellation);
                binding.llExtraSettings.setVisibility(View.GONE);
                // 回声消除没有复杂配置，直接显示开关配置
                // 加载回声消除数据
                setSwitchChecked(viewModel.echoCancelData.getValue());
                viewModel.queryEchoCancel();
                break;
            case "noise_reduction":
                binding.tvModuleName.setText(R.string.audio_noise_reduction);
                binding.llExtraSettings.setVisibility(View.GONE);
                binding.llNoiseReductionSettings.setVisibility(View.VISIBLE);
                binding.btnRestoreDefault.setVisibility(View.VISIBLE); // 噪声门模块显示恢复默认按钮
                // 加载噪声门数据到UI
                setSwitchChecked(viewModel.noiseReductionGateData.getValue());
                updateNoiseReductionGateSeekbars(viewModel.noiseReductionGateData.getValue());
                // 请求噪声门数据
                viewModel.queryNoiseReductionGate();
                break;
            case "limiter":
                binding.tvModuleName.setText(R.string.audio_limiter);
                binding.llExtraSettings.setVisibility(View.GONE);
                binding.llLimiterSettings.setVisibility(View.VISIBLE);
                binding.btnRestoreDefault.setVisibility(View.VISIBLE); // 限幅器模块显示恢复默认按钮
                // 加载限幅器数据到UI
                setSwitchChecked(viewModel.limiterData.getValue());
                updateLimiterSeekbars(viewModel.limiterData.getValue());
                // 请求限幅器数据
                viewModel.queryLimiter();
                break;
            case "compressor":
                binding.tvModuleName.setText(R.string.audio_compressor);
                binding.llExtraSettings.setVisibility(View.GONE);
                // The compressor shows both its curve view and its settings panel. The curve is
                // drawn from slider progress as the seekbars are filled.
                binding.llCompressorCurveView.setVisibility(View.VISIBLE); // 显示压缩器曲线图区域
                binding.llCompressorSettings.setVisibility(View.VISIBLE);
                binding.btnRestoreDefault.setVisibility(View.VISIBLE); // 压缩器模块显示恢复默认按钮
                // 加载压缩器数据到UI
                setSwitchChecked(viewModel.compressorData.getValue());
                updateCompressorSeekbars(viewModel.compressorData.getValue());
                // 请求压缩器数据
                viewModel.queryCompressor();
                break;
            case "high_pass_filter":
                binding.tvModuleName.setText(R.string.audio_high_pass_filter);
                binding.llExtraSettings.setVisibility(View.GONE);
                binding.llHighPassFilterSettings.setVisibility(View.VISIBLE);
                binding.btnRestoreDefault.setVisibility(View.VISIBLE); // 高通滤波器模块显示恢复默认按钮
                // 加载高通滤波器数据到UI
                setSwitchChecked(viewModel.highPassFilterData.getValue());
                // Filling the seekbars also sets the shared restore button's enabled state to the
                // filter's active flag.
                updateHighPassFilterSeekbars(viewModel.highPassFilterData.getValue());
                // 请求高通滤波器数据
                viewModel.queryHighPassFilter();
                break;
        }
    }
    
    /**
     * 更新模块列表（根据通道类型）
     */
    private void updateModules(int channelId) {
        if (moduleAdapter != null) {
            // The list is rebuilt from the current supportStatus. The selection is reapplied
            // because the new items lose the previous highlight.
            moduleAdapter.setItems(createModuleItems(channelId));
            moduleAdapter.setSelectedModuleId(currentModuleId);
        }
    }
    private void setSwitchChecked(AdvancedSettingResponse.AdvancedSettingData data){
        // Raised before any switch change so the OnCheckedChangeListener returns early. It is
        // lowered at the end so later user taps are handled again.
        isSettingSwitch = true;
        if (data == null) {
            // 初始状态：不可点击，默认未打开
            binding.switchNoiseGate.setEnabled(false);
            binding.switchNoiseGate.setChecked(false);
            binding.switchNoiseGate.setAlpha(0.3f);
        } else {
            // 根据返回结果设置开关状态
            binding.switchNoiseGate.setEnabled(data.isEnabled());
            binding.switchNoiseGate.setChecked(data.isActive());
            // 根据返回的值设置透明度：enable=true 时 1，enable=false 时 0.3
            binding.switchNoiseGate.setAlpha(data.isEnabled() ? 1.0f : 0.3f);
        }
        isSettingSwitch = false;
    }
    
    /**
     * 更新噪声抑制UI
     */
    private void updateNoiseReductionUI(AdvancedSettingResponse.AdvancedSettingData data) {
        if (data == null) {
            return;
        }
        
        // 只有当噪声抑制模块是当前选中的模块时，才更新开关状态
        if ("noise_gate".equals(currentModuleId)) {
            setSwitchChecked(data);
        }
        
        // 更新模块图标显示
        updateModuleIcon("noise_gate");
    }
    
    /**
     * 更新回声消除UI
     */
    private void updateEchoCancelUI(AdvancedSettingResponse.AdvancedSettingData data) {
        if (data == null) {
            return;
        }
        
        // 只有当回声消除模块是当前选中的模块时，才更新开关状态
        if ("echo_cancel".equals(currentModuleId)) {
            setSwitchChecked(data);
        }
        
        // 更新模块图标显示
        updateModuleIcon("echo_cancel");
    }
    
    /**
     * 更新均衡器UI
     */
    private void updateEqUI(AdvancedSettingResponse.AdvancedSettingData data) {
        if (data == null) {
            return;
        }
        
        // 只有当均衡器模块是当前选中的模块时，才更新开关状态和滑块
        if ("eq".equals(currentModuleId)) {
            setSwitchChecked(data);
            updateEqSeekbars(data);
        }
        
        // 更新模块图标显示
        updateModuleIcon("eq");
    }
    
    /**
     * 更新模块图标显示
     */
    private void updateModuleIcon(String moduleId) {
        if (moduleAdapter != null) {
            // Reapplies currentModuleId to the adapter so its highlight matches the fragment after
            // each data update, whichever module the update was for.
            moduleAdapter.setSelectedModuleId(currentModuleId);
        }
    }
    
    /**
     * 更新均衡器滑块状态
     */
    private void updateEqSeekbars(AdvancedSettingResponse.AdvancedSettingData data) {
        if (data == null) {
            return;
        }
        // An inactive module keeps its values visible but locks and dims every slider and label to
        // 0.3 alpha. Only the switch can turn it back on.
        boolean isActive = data.isActive();
        float alpha = isActive ? 1.0f : 0.3f;
        
        // 更新滑块启用状态和透明度
        binding.seekBarHighBell.setEnabled(isActive);
        binding.seekBarHighBell.setAlpha(alpha);
        binding.seekBarHighGain.setEnabled(isActive);
        binding.seekBarHighGain.setAlpha(alpha);
        binding.seekBarMidBell.setEnabled(isActive);
        binding.seekBarMidBell.setAlpha(alpha);
        binding.seekBarMidGain.setEnabled(isActive);
        binding.seekBarMidGain.setAlpha(alpha);
        binding.seekBarLowBell.setEnabled(isActive);
        binding.seekBarLowBell.setAlpha(alpha);
        binding.seekBarLowGain.setEnabled(isActive);
        binding.seekBarLowGain.setAlpha(alpha);
        
        // 更新滑块标签透明度
        binding.tvHighBellValue.setAlpha(alpha);
        binding.tvHighGainValue.setAlpha(alpha);
        binding.tvMidBellValue.setAlpha(alpha);
        binding.tvMidGainValue.setAlpha(alpha);
        binding.tvLowBellValue.setAlpha(alpha);
        binding.tvLowGainValue.setAlpha(alpha);
        
        // 更新恢复默认按钮状态
        binding.btnRestoreDefault.setEnabled(isActive);
        binding.tvRestoreDefault.setTextColor(isActive ? 0xFF666666 : 0xFF999999);
        binding.ivRestoreDefault.setAlpha(isActive ? 1.0f : 0.3f);
        
        // 更新滑块进度
        binding.seekBarHighBell.setProgress((int) data.getHigh_bell());
        binding.tvHighBellValue.setText(getString(R.string.audio_value_hz_float, data.getHigh_bell()));
        binding.seekBarHighGain.setProgress((int) data.getHigh_gain());
        binding.tvHighGainValue.setText(getString(R.string.audio_value_db_float, data.getHigh_gain()));
        binding.seekBarMidBell.setProgress((int) data.getMid_bell());
        binding.tvMidBellValue.setText(getString(R.string.audio_value_hz_float, data.getMid_bell()));
        binding.seekBarMidGain.setProgress((int) data.getMid_gain());
        binding.tvMidGainValue.setText(getString(R.string.audio_value_db_float, data.getMid_gain()));
        binding.seekBarLowBell.setProgress((int) data.getLow_bell());
        binding.tvLowBellValue.setText(getString(R.string.audio_value_hz_float, data.getLow_bell()));
        binding.seekBarLowGain.setProgress((int) data.getLow_gain());
        binding.tvLowGainValue.setText(getString(R.string.audio_value_db_float, data.getLow_gain()));
        
        // 更新EQ曲线视图
        updateEQCurveView();
    }
    
    /**
     * 更新混响UI
     */
    private void updateReverbUI(AdvancedSettingResponse.AdvancedSettingData data) {
        if (data == null) {
            return;
        }
        
        // 只有当混响模块是当前选中的模块时，才更新开关状态和滑块
        if ("reverb".equals(currentModuleId)) {
            // Only the selected reverb panel is refreshed. Otherwise the value waits in the
            // LiveData.
            setSwitchChecked(data);
            updateReverbSeekbars(data);
        }
        
        // 更新模块图标显示
        updateModuleIcon("reverb");
    }
    
    /**
     * 更新混响滑块状态
     */
    private void updateReverbSeekbars(AdvancedSettingResponse.AdvancedSettingData data) {
        if (data == null) {
            return;
        }
        // Same enable and dimming rules as the EQ panel, applied to the four reverb sliders and
        // their labels.
        boolean isActive = data.isActive();
        float alpha = isActive ? 1.0f : 0.3f;
        
        // 更新滑块启用状态和透明度
        binding.seekBarRoomsize.setEnabled(isActive);
        binding.seekBarRoomsize.setAlpha(alpha);
        binding.seekBarDamp.setEnabled(isActive);
        binding.seekBarDamp.setAlpha(alpha);
        binding.seekBarWet.setEnabled(isActive);
        binding.seekBarWet.setAlpha(alpha);
        binding.seekBarDry.setEnabled(isActive);
        binding.seekBarDry.setAlpha(alpha);
        
        // 更新滑块标签透明度
        binding.tvRoomsizeValue.setAlpha(alpha);
        binding.tvDampValue.setAlpha(alpha);
        binding.tvWetValue.setAlpha(alpha);
        binding.tvDryValue.setAlpha(alpha);
        
        // 更新恢复默认按钮状态
        binding.btnRestoreDefault.setEnabled(isActive);
        binding.tvRestoreDefault.setTextColor(isActive ? 0xFF666666 : 0xFF999999);
        binding.ivRestoreDefault.setAlpha(isActive ? 1.0f : 0.3f);
        
        // 更新滑块进度
        binding.seekBarRoomsize.setProgress(data.getRoomsize());
        binding.tvRoomsizeValue.setText(getString(R.string.audio_value_percent, data.getRoomsize()));
        binding.seekBarDamp.setProgress(data.getDamp());
        binding.tvDampValue.setText(getString(R.string.audio_value_percent, data.getDamp()));
        binding.seekBarWet.setProgress(data.getWet());
        binding.tvWetValue.setText(getString(R.string.audio_value_percent, data.getWet()));
        binding.seekBarDry.setProgress(data.getDry());
        binding.tvDryValue.setText(getString(R.string.audio_value_percent, data.getDry()));
    }
    
    /**
     * 更新噪声门UI
     */
    private void updateNoiseReductionGateUI(AdvancedSettingResponse.AdvancedSettingData data) {
        if (data == null) {
            return;
        }
        
        // 只有当噪声门模块是当前选中的模块时，才更新开关状态和滑块
        if ("noise_reduction".equals(currentModuleId)) {
            // Only the selected gate panel is refreshed.
            setSwitchChecked(data);
            updateNoiseReductionGateSeekbars(data);
        }
        
        // 更新模块图标显示
        updateModuleIcon("noise_reduction");
    }
    
    /**
     * 更新噪声门滑块状态
     */
    private void updateNoiseReductionGateSeekbars(AdvancedSettingResponse.AdvancedSettingData data) {
        if (data == null) {
            return;
        }
        // Same enable and dimming rules, applied to the six gate sliders and their labels.
        boolean isActive = data.isActive();
        float alpha = isActive ? 1.0f : 0.3f;
        
        // 更新滑块启用状态和透明度
        binding.seekBarNoiseReductionThreshold.setEnabled(isActive);
        binding.seekBarNoiseReductionThreshold.setAlpha(alpha);
        binding.seekBarNoiseReductionAttack.setEnabled(isActive);
        binding.seekBarNoiseReductionAttack.setAlpha(alpha);
        binding.seekBarNoiseReductionRelease.setEnabled(isActive);
        binding.seekBarNoiseReductionRelease.setAlpha(alpha);
        binding.seekBarNoiseReductionHold.setEnabled(isActive);
        binding.seekBarNoiseReductionHold.setAlpha(alpha);
        binding.seekBarNoiseReductionRange.setEnabled(isActive);
        binding.seekBarNoiseReductionRange.setAlpha(alpha);
        binding.seekBarNoiseReductionHysteresis.setEnabled(isActive);
        binding.seekBarNoiseReductionHysteresis.setAlpha(alpha);
        
        // 更新滑块标签透明度
        binding.tvNoiseReductionThresholdValue.setAlpha(alpha);
        binding.tvNoiseReductionAttackValue.setAlpha(alpha);
        binding.tvNoiseReductionReleaseValue.setAlpha(alpha);
        binding.tvNoiseReductionHoldValue.setAlpha(alpha);
        binding.tvNoiseReductionRangeValue.setAlpha(alpha);
        binding.tvNoiseReductionHysteresisValue.setAlpha(alpha);
        
        // 更新恢复默认按钮状态
        binding.btnRestoreDefault.setEnabled(isActive);
        binding.tvRestoreDefault.setTextColor(isActive ? 0xFF666666 : 0xFF999999);
        binding.ivRestoreDefault.setAlpha(isActive ? 1.0f : 0.3f);
        
        // 更新滑块进度
        // threshold: 范围 -60～0 dBFS，对应 0-100
        float thresholdProgress = (data.getThreshold() + 60.0f) / 60.0f * 100.0f;
        binding.seekBarNoiseReductionThreshold.setProgress((int) Math.max(0, Math.min(100, thresholdProgress)));
        binding.tvNoiseReductionThresholdValue.setText(String.format("%.1f dB", data.getThreshold()));
        
        // attack: 范围 0.1～100 ms，对应 0-100
        float attackProgress = (data.getAttack() - 0.1f) / 99.9f * 100.0f;
        binding.seekBarNoiseReductionAttack.setProgress((int) Math.max(0, Math.min(100, attackProgress)));
        binding.tvNoiseReductionAttackValue.setText(String.format("%.1f ms", data.getAttack()));
        
        // release: 范围 5～200 ms，对应 0-100
        float releaseProgress = (data.getRelease() - 5.0f) / 195.0f * 100.0f;
        binding.seekBarNoiseReductionRelease.setProgress((int) Math.max(0, Math.min(100, releaseProgress)));
        binding.tvNoiseReductionReleaseValue.setText(String.format("%.1f ms", data.getRelease()));
        
        // hold: 范围 0～100 ms，对应 0-100
        float holdProgress = data.getHold() / 100.0f * 100.0f;
        binding.seekBarNoiseReductionHold.setProgress((int) Math.max(0, Math.min(100, holdProgress)));
        binding.tvNoiseReductionHoldValue.setText(String.format("%.1f ms", data.getHold()));
        
        // range: 范围 -60～0 dB，对应 0-100
        float rangeProgress = (data.getRange() + 60.0f) / 60.0f * 100.0f;
        binding.seekBarNoiseReductionRange.setProgress((int) Math.max(0, Math.min(100, rangeProgress)));
        binding.tvNoiseReductionRangeValue.setText(String.format("%.1f dB", data.getRange()));
        
        // hysteresis: 范围 0～6 dB，对应 0-100
        float hysteresisProgress = data.getHysteresis() / 6.0f * 100.0f;
        binding.seekBarNoiseReductionHysteresis.setProgress((int) Math.max(0, Math.min(100, hysteresisProgress)));
        binding.tvNoiseReductionHysteresisValue.setText(String.format("%.1f dB", data.getHysteresis()));
    }
    
    /**
     * 更新限幅器UI
     */
    private void updateLimiterUI(AdvancedSettingResponse.AdvancedSettingData data) {
        if (data == null) {
            return;
        }
        
        // 只有当限幅器模块是当前选中的模块时，才更新开关状态和滑块
        if ("limiter".equals(currentModuleId)) {
            // Only the selected limiter panel is refreshed.
            setSwitchChecked(data);
            updateLimiterSeekbars(data);
        }
        
        // 更新模块图标显示
        updateModuleIcon("limiter");
    }
    
    /**
     * 更新限幅器滑块状态
     */
    private void updateLimiterSeekbars(AdvancedSettingResponse.AdvancedSettingData data) {
        if (data == null) {
            return;
        }
        // Same enable and dimming rules, applied to the five limiter sliders and their labels.
        boolean isActive = data.isActive();
        float alpha = isActive ? 1.0f : 0.3f;
        
        // 更新滑块启用状态和透明度
        binding.seekBarLimiterThreshold.setEnabled(isActive);
        binding.seekBarLimiterThreshold.setAlpha(alpha);
        binding.seekBarLimiterAttack.setEnabled(isActive);
        binding.seekBarLimiterAttack.setAlpha(alpha);
        binding.seekBarLimiterRelease.setEnabled(isActive);
        binding.seekBarLimiterRelease.setAlpha(alpha);
        binding.seekBarLimiterHold.setEnabled(isActive);
        binding.seekBarLimiterHold.setAlpha(alpha);
        binding.seekBarLimiterLookahead.setEnabled(isActive);
        binding.seekBarLimiterLookahead.setAlpha(alpha);
        
        // 更新滑块标签透明度
        binding.tvLimiterThresholdValue.setAlpha(alpha);
        binding.tvLimiterAttackValue.setAlpha(alpha);
        binding.tvLimiterReleaseValue.setAlpha(alpha);
        binding.tvLimiterHoldValue.setAlpha(alpha);
        binding.tvLimiterLookaheadValue.setAlpha(alpha);
        
        // 更新恢复默认按钮状态
        binding.btnRestoreDefault.setEnabled(isActive);
        binding.tvRestoreDefault.setTextColor(isActive ? 0xFF666666 : 0xFF999999);
        binding.ivRestoreDefault.setAlpha(isActive ? 1.0f : 0.3f);
        
        // 更新滑块进度
        // threshold: 范围 -60～0 dB，对应 0-100
        float thresholdProgress = (data.getThreshold() + 60.0f) / 60.0f * 100.0f;
        binding.seekBarLimiterThreshold.setProgress((int) Math.max(0, Math.min(100, thresholdProgress)));
        binding.tvLimiterThresholdValue.setText(String.format("%.1f dB", data.getThreshold()));
        
        // attack: 范围 0.01～10 ms，对应 0-100
        float attackProgress = (data.getAttack() - 0.01f) / 9.99f * 100.0f;
        binding.seekBarLimiterAttack.setProgress((int) Math.max(0, Math.min(100, attackProgress)));
        binding.tvLimiterAttackValue.setText(String.format("%.2f ms", data.getAttack()));
        
        // release: 范围 1～200 ms，对应 0-100
        float releaseProgress = (data.getRelease() - 1.0f) / 199.0f * 100.0f;
        binding.seekBarLimiterRelease.setProgress((int) Math.max(0, Math.min(100, releaseProgress)));
        binding.tvLimiterReleaseValue.setText(String.format("%.1f ms", data.getRelease()));
        
        // hold: 范围 0～50 ms，对应 0-100
        float holdProgress = data.getHold() / 50.0f * 100.0f;
        binding.seekBarLimiterHold.setProgress((int) Math.max(0, Math.min(100, holdProgress)));
        binding.tvLimiterHoldValue.setText(String.format("%.1f ms", data.getHold()));
        
        // lookahead: 范围 0～10 ms，对应 0-100
        float lookaheadProgress = data.getLookahead() / 10.0f * 100.0f;
        binding.seekBarLimiterLookahead.setProgress((int) Math.max(0, Math.min(100, lookaheadProgress)));
        binding.tvLimiterLookaheadValue.setText(String.format("%.1f ms", data.getLookahead()));
    }
    
    /**
     * 更新压缩器UI
     */
    private void updateCompressorUI(AdvancedSettingResponse.AdvancedSettingData data) {
        if (data == null) {
            return;
        }
        
        // 只有当压缩器模块是当前选中的模块时，才更新开关状态和滑块
        if ("compressor".equals(currentModuleId)) {
            // Only the selected compressor panel is refreshed.
            setSwitchChecked(data);
            updateCompressorSeekbars(data);
        }
        
        // 更新模块图标显示
        updateModuleIcon("compressor");
    }
    
    /**
     * 更新压缩器滑块状态
     */
    private void updateCompressorSeekbars(AdvancedSettingResponse.AdvancedSettingData data) {
        if (data == null) {
            return;
        }
        // Same enable and dimming rules, applied to the five compressor sliders and their labels.
        boolean isActive = data.isActive();
        float alpha = isActive ? 1.0f : 0.3f;
        
        // 更新滑块启用状态和透明度
        binding.seekBarCompressorThreshold.setEnabled(isActive);
        binding.seekBarCompressorThreshold.setAlpha(alpha);
        binding.seekBarCompressorRatio.setEnabled(isActive);
        binding.seekBarCompressorRatio.setAlpha(alpha);
        binding.seekBarCompressorAttack.setEnabled(isActive);
        binding.seekBarCompressorAttack.setAlpha(alpha);
        binding.seekBarCompressorRelease.setEnabled(isActive);
        binding.seekBarCompressorRelease.setAlpha(alpha);
        binding.seekBarCompressorGain.setEnabled(isActive);
        binding.seekBarCompressorGain.setAlpha(alpha);
        
        // 更新滑块标签透明度
        binding.tvCompressorThresholdValue.setAlpha(alpha);
        binding.tvCompressorRatioValue.setAlpha(alpha);
        binding.tvCompressorAttackValue.setAlpha(alpha);
        binding.tvCompressorReleaseValue.setAlpha(alpha);
        binding.tvCompressorGainValue.setAlpha(alpha);
        
        // 更新恢复默认按钮状态
        binding.btnRestoreDefault.setEnabled(isActive);
        binding.tvRestoreDefault.setTextColor(isActive ? 0xFF666666 : 0xFF999999);
        binding.ivRestoreDefault.setAlpha(isActive ? 1.0f : 0.3f);
        
        // 更新滑块进度
        // threshold: 范围 -60～0 dBFS，对应 0-100
        float thresholdProgress = (data.getThreshold() + 60.0f) / 60.0f * 100.0f;
        binding.seekBarCompressorThreshold.setProgress((int) Math.max(0, Math.min(100, thresholdProgress)));
        binding.tvCompressorThresholdValue.setText(String.format("%.1f dB", data.getThreshold()));
        
        // ratio: 范围 1.5～4.5，对应 0-100
        float ratioProgress = (data.getRatio() - 1.5f) / 3.0f * 100.0f;
        binding.seekBarCompressorRatio.setProgress((int) Math.max(0, Math.min(100, ratioProgress)));
        binding.tvCompressorRatioValue.setText(String.format("%.1f", data.getRatio()));
        
        // attack: 范围 0.1～10 ms，对应 0-100
        float attackProgress = (data.getAttack() - 0.1f) / 9.9f * 100.0f;
        binding.seekBarCompressorAttack.setProgress((int) Math.max(0, Math.min(100, attackProgress)));
        binding.tvCompressorAttackValue.setText(String.format("%.1f ms", data.getAttack()));
        
        // release: 范围 5～200 ms，对应 0-100
        float releaseProgress = (data.getRelease() - 5.0f) / 195.0f * 100.0f;
        binding.seekBarCompressorRelease.setProgress((int) Math.max(0, Math.min(100, releaseProgress)));
        binding.tvCompressorReleaseValue.setText(String.format("%.1f ms", data.getRelease()));
        
        // gain: 范围 0～9 dB，对应 0-100
        float gainProgress = data.getGain() / 9.0f * 100.0f;
        binding.seekBarCompressorGain.setProgress((int) Math.max(0, Math.min(100, gainProgress)));
        binding.tvCompressorGainValue.setText(String.format("%.1f dB", data.getGain()));
        
        // 更新压缩器曲线视图
        if (binding.compressorCurveView != null) {
            binding.compressorCurveView.setParams(data.getThreshold(), data.getRatio(), data.getGain());
        }
    }
    
    /**
     * 更新压缩器曲线视图
     */
    private void updateCompressorCurveView() {
        // 将SeekBar的0-100值转换为实际参数值
        // Threshold: -60～0 dBFS
        float threshold = -60.0f + (binding.seekBarCompressorThreshold.getProgress() / 100.0f) * 60.0f;
        // Ratio: 1.5～4.5
        float ratio = 1.5f + (binding.seekBarCompressorRatio.getProgress() / 100.0f) * 3.0f;
        // Gain: 0～9 dB
        float gain = (binding.seekBarCompressorGain.getProgress() / 100.0f) * 9.0f;
        
        // Reads the three live slider positions and converts them with the same formulas as the
        // listeners. Example: progress 50, 50, 50 gives threshold -30 dB, ratio 3.0 and gain 4.5
        // dB.
        binding.compressorCurveView.setParams(threshold, ratio, gain);
    }
    
    /**
     * 更新高通滤波器UI
     */
    private void updateHighPassFilterUI(AdvancedSettingResponse.AdvancedSettingData data) {
        if (data == null) {
            return;
        }
        
        // 只有当高通滤波器模块是当前选中的模块时，才更新开关状态和滑块
        if ("high_pass_filter".equals(currentModuleId)) {
            // Only the selected high-pass panel is refreshed.
            setSwitchChecked(data);
            updateHighPassFilterSeekbars(data);
        }
        
        // 更新模块图标显示
        updateModuleIcon("high_pass_filter");
    }
    
    /**
     * 更新高通滤波器滑块状态
     */
    private void updateHighPassFilterSeekbars(AdvancedSettingResponse.AdvancedSettingData data) {
        if (data == null) {
            return;
        }
        // Same enable and dimming rules, applied to the two filter sliders and their labels.
        boolean isActive = data.isActive();
        float alpha = isActive ? 1.0f : 0.3f;
        
        // 更新滑块启用状态和透明度
        binding.seekBarHighPassFilterFreq.setEnabled(isActive);
        binding.seekBarHighPassFilterFreq.setAlpha(alpha);
        binding.seekBarHighPassFilterSlope.setEnabled(isActive);
        binding.seekBarHighPassFilterSlope.setAlpha(alpha);
        
        // 更新滑块标签透明度
        binding.tvHighPassFilterFreqValue.setAlpha(alpha);
        binding.tvHighPassFilterSlopeValue.setAlpha(alpha);
        
        // 更新恢复默认按钮状态
        binding.btnRestoreDefault.setEnabled(isActive);
        binding.tvRestoreDefault.setTextColor(isActive ? 0xFF666666 : 0xFF999999);
        binding.ivRestoreDefault.setAlpha(isActive ? 1.0f : 0.3f);
        
        // 更新滑块进度
        // freq: 范围 20～200 Hz，对应 0-100
        float freqProgress = (data.getFreq() - 20) / 180.0f * 100.0f;
        binding.seekBarHighPassFilterFreq.setProgress((int) Math.max(0, Math.min(100, freqProgress)));
        binding.tvHighPassFilterFreqValue.setText(String.format("%d Hz", data.getFreq()));
        
        // slope: 值 6, 12, 18, 24，对应 SeekBar 的 0-75 进度（步长25）
        int[] slopeValues = {6, 12, 18, 24};
        // A slope not in the table keeps index 0, so the slider sits at the 6 dB/oct position
        // while the label prints the raw stored value.
        int slopeIndex = 0;
        for (int i = 0; i < slopeValues.length; i++) {
            if (data.getSlope() == slopeValues[i]) {
                slopeIndex = i;
                break;
            }
        }
        // Only the bucket starts 0, 25, 50 and 75 are set, and each maps back to its slope through
        // progress / 25.
        binding.seekBarHighPassFilterSlope.setProgress(slopeIndex * 25);
        binding.tvHighPassFilterSlopeValue.setText(String.format("%d", data.getSlope()));
    }
    
    /**
     * 更新EQ曲线视图
     */
    private void updateEQCurveView() {
        // 更新EQ曲线视图，传入各个波段的频率和增益值
        binding.eqCurveView.setParams(
            binding.seekBarLowBell.getProgress(),   // low_bell (低频带)
            binding.seekBarLowGain.getProgress(),   // low_gain
            binding.seekBarMidBell.getProgress(),    // mid_bell (中频带)
            binding.seekBarMidGain.getProgress(),   // mid_gain
            binding.seekBarHighBell.getProgress(),   // high_bell (高频带)
            binding.seekBarHighGain.getProgress()    // high_gain
        );
    }
}
