/*
 * Drives a settings screen for 18 keys, shown six at a time on pages 0 to 2, where each key has a
 * type (input source, mute, effect or voice mode), a parameter and a colour. The view model owns
 * the key state. This fragment keeps display names and play timers in 18-entry arrays indexed by
 * global key number, and redraws the six visible slots from them. Tapping a slot selects it and,
 * if the key is active, executes it. Picks in the type tabs, option grids, custom-effect grid and
 * colour row write back through setKeyType, setKeyParam, setKeyActive or setKeyColor, then call
 * configCurrentPageKeys. Observers on the page, effect list, status version and execute results
 * rebuild names and redraw after each update.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentYstreamerKeySettingsBinding;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.CustomKeyEditPopup;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;
import com.zentato.pelbelia.widget.ColorPickerPopupView;
import com.zentato.pelbelia.widget.ConfigurableSectorProgressView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class YstreamerKeySettingsFragment extends BaseFragment<FragmentYstreamerKeySettingsBinding, YstreamerKeySettingsViewModel> {

    /**
     * Colour buttons run parallel to PRESET_COLORS. Index 0 is the colour-picker button, and its
     * white entry is never matched by updateColorButtonSelection because that search starts at 1.
     * Indexes 1 to 7 are fixed swatches.
     */
    private static final int[] COLOR_BTN_IDS = {R.id.colorBtn_0, R.id.colorBtn_1, R.id.colorBtn_2, R.id.colorBtn_3, R.id.colorBtn_4, R.id.colorBtn_5, R.id.colorBtn_6, R.id.colorBtn_7};
    private static final int[] PRESET_COLORS = {
            0xFFFFFFFF, Color.parseColor("#DC1819"), Color.parseColor("#FF7A01"), Color.parseColor("#FDB900"), Color.parseColor("#7ECB00"), Color.parseColor("#00CAF8"), Color.parseColor("#0147FF"), Color.parseColor("#A000EB")
    };
    
    // 输入源名称
    private static final String[] INPUT_NAMES = {"XLR", "TRS", "TRRS", "Bluetooth", "UAC 1", "UAC 2", "HDMI 1", "HDMI 2"};
    // 输入源按钮ID
    private static final int[] INPUT_BTN_IDS = {R.id.btn_input_0, R.id.btn_input_1, R.id.btn_input_2, R.id.btn_input_3, R.id.btn_input_4, R.id.btn_input_5, R.id.btn_input_6, R.id.btn_input_7};
    
    // 输入源图标ID与输入源按钮ID一一对应
    private static final int[] INPUT_IV_IDS = {R.id.iv_input_0, R.id.iv_input_1, R.id.iv_input_2, R.id.iv_input_3, R.id.iv_input_4, R.id.iv_input_5, R.id.iv_input_6, R.id.iv_input_7};
    // 效果按钮ID
    private static final int[] EFFECT_BTN_IDS = {R.id.btn_effect_0, R.id.btn_effect_1, R.id.btn_effect_2, R.id.btn_effect_3, R.id.btn_effect_4, R.id.btn_effect_5};
    
    // 效果图标ID与效果按钮ID一一对应
    private static final int[] EFFECT_IV_IDS = {R.id.iv_effect_0, R.id.iv_effect_1, R.id.iv_effect_2, R.id.iv_effect_3, R.id.iv_effect_4, R.id.iv_effect_5};
    // 模式按钮ID
    private static final int[] MODE_BTN_IDS = {R.id.btn_mode_0, R.id.btn_mode_1, R.id.btn_mode_2, R.id.btn_mode_3, R.id.btn_mode_4};
    
    // 模式图标ID与模式按钮ID一一对应
    private static final int[] MODE_IV_IDS = {R.id.iv_mode_0, R.id.iv_mode_1, R.id.iv_mode_2, R.id.iv_mode_3, R.id.iv_mode_4};
    // 静音按钮ID
    private static final int[] MUTE_BTN_IDS = {R.id.btn_mute_input, R.id.btn_mute_output};
    
    // 静音图标ID与静音按钮ID一一对应
    private static final int[] MUTE_IV_IDS = {R.id.iv_mute_input, R.id.iv_mute_output};

    /**
     * Slot on the visible page (0 to 5) that the settings panel is editing, or -1 when none.
     * Option handlers change nothing in the view model while it is negative, and paging, clearing
     * or restoring defaults sets it back to -1.
     */
    private int selectedSlot = -1;

    /**
     * Position in the colour row last chosen, where 0 means the picker button.
     * showColorPickerDialog puts it back when the picker is cancelled.
     */
    private int selectedColorIndex = 0;
    /**
     * Per-slot view id arrays, filled in initData, with six entries each. Index i is the button,
     * icon, progress ring and label of visible slot i. They must be assigned before the first
     * refreshKeyColors or refreshKeyNames call.
     */
    private int[] keyBtnIds, keyImgIds, keyProgressIds, keyNameTvIds;
    /**
     * Callback that stopSimulatedProgress removes from progressHandler when the view is destroyed.
     */
    private Runnable progressRunnable;
    /**
     * Display name for each global key (0 to 17). updateKeyIndexesFromBluetooth rebuilds it from
     * view-model state, and refreshKeyNames copies the six visible entries to the labels. An empty
     * string leaves a label blank.
     */
    private final String[] keyNames = new String[18];
    /**
     * Last parameter seen for input-type keys, used as a position in INPUT_NAMES; a negative
     * parameter is cached as 0.
     */
    private final int[] keyInputIndex = new int[18];
    
    // 效果索引，与内置效果名称数组对应
    private final int[] keyEffectIndex = new int[18];
    
    // 自定义效果列表（包含ID和名称），用于映射设备返回的效果ID到名称
    private final List<YstreamerKeySettingsViewModel.EffectItem> effectItems = new ArrayList<>();
    
    /**
     * Position in MODE_NAMES for mode-type keys; selectTypeTab clamps it to the last mode.
     */
    private final int[] keyModeIndex = new int[18];
    
    /**
     * Mute-type keys use 0 for the input entry and 1 for the output entry of MUTE_NAMES.
     */
    private final int[] keyMuteMode = new int[18];

    
    // 记录每个键位的播放开始时间和时长，-1表示未播放
    private final long[] keyPlayStartTime = new long[18]; // 播放开始时间戳
    /**
     * Together with keyPlayStartTime this forms a play timer for each global key. A start of -1 or
     * a duration of 0 means idle. Otherwise restoreKeyProgress derives the remaining time from the
     * wall clock, so a running ring keeps its place across redraws of the same page.
     */
    private final long[] keyPlayDuration = new long[18];  // 播放时长(毫秒)

    // UI状态
    private String[] EFFECT_NAMES; // 将在initData中初始化
    /**
     * These localised tables stay null until initData fills them, so nothing that indexes them may
     * run earlier. For input, mute and mode keys the parameter is a position in the matching
     * table.
     */
    private String[] MODE_NAMES; // 将在initData中初始化
    private String[] MUTE_NAMES; // 将在initData中初始化

    /**
     * Holds one inflated item per custom effect plus the add-button container. If the layout lacks
     * it, this stays null and updateCustomKeysUI returns at once.
     */
    private GridLayout customKeysGrid;
    /**
     * Refresh icon. A tap requests the effect list with the flag true, unlike the request made in
     * onResume.
     */
    private ImageView autoRefresh;

    // 进度相关
    private final Handler progressHandler = new Handler(Looper.getMainLooper());

    private int simulatedProgress = 0; // 模拟进度
    private int simulatedSlot = -1; // 模拟进度的键位

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ystreamer_key_settings;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initParam() {
        // The cast requires the host to be an AppCompatActivity. The status bar is set to white
        // with dark icons, and the content is fitted below it.
        super.initParam();
        // 状态栏设置
        ImmersionBar.with((AppCompatActivity) getActivity()).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    /**
     * Wires the whole screen once the binding exists, and the order matters. The localised name
     * tables come first because the default-name loop indexes them. The slot id arrays come before
     * the first refreshKeyColors and refreshKeyNames. The key status is requested last, after
     * every observer is registered.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();

        // 初始化本地化的字符串数组
        EFFECT_NAMES = new String[]{
            getString(R.string.effect_cheer),
            getString(R.string.effect_caw),
            getString(R.string.effect_dindin),
            getString(R.string.effect_airhorn),
            getString(R.string.effect_kiss),
            getString(R.string.effect_laughter)
        };
        
        MODE_NAMES = new String[]{
            getString(R.string.mode_video_call),
            getString(R.string.mode_streaming),
            getString(R.string.mode_gaming),
            getString(R.string.mode_bluetooth),
            getString(R.string.mode_custom)
        };
        
        MUTE_NAMES = new String[]{
            getString(R.string.key_settings_input),
            getString(R.string.key_settings_output)
        };

        keyBtnIds = new int[]{R.id.btn_reverb, R.id.btn_applause, R.id.btn_trumpet, R.id.btn_mixer, R.id.btn_megaphone, R.id.btn_cricket};
        keyImgIds = new int[]{R.id.img_reverb, R.id.img_applause, R.id.img_trumpet, R.id.img_mixer, R.id.img_megaphone, R.id.img_cricket};
        keyProgressIds = new int[]{R.id.progress_reverb, R.id.progress_applause, R.id.progress_trumpet, R.id.progress_mixer, R.id.progress_megaphone, R.id.progress_cricket};
        keyNameTvIds = new int[]{R.id.tv_key_name_reverb, R.id.tv_key_name_applause, R.id.tv_key_name_trumpet, R.id.tv_key_name_mixer, R.id.tv_key_name_megaphone, R.id.tv_key_name_cricket};

        // 初始化播放时间记录
        Arrays.fill(keyPlayStartTime, -1L);
        Arrays.fill(keyPlayDuration, 0L);
        
        // Seeds names and parameter caches for all 18 keys from their types alone, without reading
        // the stored parameter. For example, an effect key at global index 10 starts as
        // EFFECT_NAMES[1]. updateKeyIndexesFromBluetooth later replaces these from view-model
        // state.
        for (int i = 0; i < 18; i++) {
            // 根据键位控制字设置默认功能名称
            int type = viewModel.getKeyType(i);
            
            switch (type) {
                case 0: // 输入源
                    keyInputIndex[i] = 0;
                    keyNames[i] = INPUT_NAMES[0];
                    break;
                case 1: // 静音
                    keyMuteMode[i] = 0; // 默认输入静音
                    keyNames[i] = MUTE_NAMES[0];
                    break;
                case 2: // 效果
                    // 4、10、16键位默认使用第二个效果
                    if (i == 4 || i == 10 || i == 16) {
                        keyEffectIndex[i] = 1; // 效果2（索引0开始，所以索引1是效果2）
                    } else {
                        keyEffectIndex[i] = 0;
                    }
                    keyNames[i] = EFFECT_NAMES[keyEffectIndex[i]];
                    break;
                case 3: // 语音模式
                    keyModeIndex[i] = 0; // 默认视频通话模式
                    keyNames[i] = MODE_NAMES[0];
                    break;
                // Any other type, such as -1 for a cleared key, gets a blank label.
                default:
                    keyNames[i] = "";
                    break;
            }
        }
        
        // First draw of the six slots for the page the view model currently reports.
        refreshKeyColors();
        refreshKeyNames();

        initColorButtons();

        // Each listener captures a slot number, not a global key, so the same six listeners serve
        // whichever page is shown.
        for (int i = 0; i < keyBtnIds.length; i++) {
            View btn = binding.getRoot().findViewById(keyBtnIds[i]);
            if (btn != null) {
                int finalSlot = i;
                btn.setOnClickListener(v -> onKeyClicked(finalSlot));
            }
        }

        // With a slot selected, this resets its key to type -1, parameter -1 and colour 0, keeping
        // the stored colour index, and marks it inactive. It then calls configCurrentPageKeys,
        // rebuilds every cached name from the view model, redraws, and hides the editor. With no
        // selection, only the selection state and clear button are reset.
        binding.btnClearKey.setOnClickListener(v -> {
            if (selectedSlot >= 0) {
                int globalKeyIndex = viewModel.getGlobalKeyIndex(selectedSlot);
                viewModel.setKeyType(globalKeyIndex, -1);
                viewModel.setKeyParam(globalKeyIndex, -1);
                viewModel.setKeyColor(globalKeyIndex, 0, viewModel.getKeyColorIndex(globalKeyIndex));
                viewModel.setKeyActive(globalKeyIndex, false);

                viewModel.configCurrentPageKeys(selectedSlot);
                
                // 同步更新所有键位状态和显示
                updateKeyIndexesFromBluetooth();
                refreshKeyColors();
                refreshKeyNames();
                
                binding.tvSelectedKeyName.setText("");
                // Type -1 hides every tab's content, and because it is negative it writes nothing
                // back to the view model.
                selectTypeTab(-1);
                refreshInputSelection(-1);
                refreshMuteSelection(-1);
                refreshEffectSelection(-1);
                refreshModeSelection(-1);
                
                binding.layoutKeySettings.setVisibility(View.GONE);
            }
            // The reset comes after the block because the block still needs the old slot to find
            // its global key.
            selectedSlot = -1;
            viewModel.clearSelectedKey();
            binding.btnClearKey.setVisibility(View.GONE);
        });

        // Running rings on the visible slots are stopped and their timers cleared, and the
        // selection is dropped before the page changes. This way no ring or editor state carries
        // over to the other page's slots.
        binding.btnPrevPage.setOnClickListener(v -> {
            pauseCurrentPageProgress();
            selectedSlot = -1;
            viewModel.prevPage();
            binding.layoutKeySettings.setVisibility(View.GONE);
        });
        binding.btnNextPage.setOnClickListener(v -> {
            pauseCurrentPageProgress();
            selectedSlot = -1;
            viewModel.nextPage();
            binding.layoutKeySettings.setVisibility(View.GONE);
        });

        // The switch only mirrors its checked state into the view model's isLoading LiveData.
        binding.switchLoading.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.isLoading.setValue(isChecked));

        // The label follows every drag step, but sendBrightness runs once, when the finger lifts.
        // A drag from 10 to 80 therefore produces a single sendBrightness(80).
        binding.seekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 显示亮度值
                binding.tvBrightness.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 发送亮度值到设备
                viewModel.sendBrightness(seekBar.getProgress());
            }
        });

        // Opens a confirmation dialog that tapping outside cannot dismiss. Only the OK path calls
        // resetDefault and then clears the selection, header, tabs and option highlights, the same
        // way the clear button does.
        binding.btnRestoreDefaults.setOnClickListener(v -> {
            CommonPopup popup = new CommonPopup(getActivity(), new SureCancelCallBack() {
                @Override
                public void cancel() {
                }

                @Override
                public void sure() {
                    viewModel.resetDefault();
                    selectedSlot = -1;
                    viewModel.clearSelectedKey();
                    binding.btnClearKey.setVisibility(View.GONE);
                    binding.tvSelectedKeyName.setText("");
                    selectTypeTab(-1);
                    refreshInputSelection(-1);
                    refreshMuteSelection(-1);
                    refreshEffectSelection(-1);
                    refreshModeSelection(-1);
                    binding.layoutKeySettings.setVisibility(View.GONE);
                }
            }, getActivity().getString(R.string.audio_restore_defaults), getActivity().getString(R.string.audio_restore_defaults_tip), getActivity().getString(R.string.public_cancel), getActivity().getString(R.string.public_ok));
            new XPopup.Builder(getActivity()).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(popup).show();
        });

        // 类型标签切换
        binding.tabInput.setOnClickListener(v -> selectTypeTab(0));
        // Tab taps go through selectTypeTab. With a key selected, switching tab immediately
        // changes that key's type, sets its parameter to 0 when negative, and reconfigures the
        // page.
        binding.tabMute.setOnClickListener(v -> selectTypeTab(1));
        binding.tabFx.setOnClickListener(v -> selectTypeTab(2));
        binding.tabMode.setOnClickListener(v -> selectTypeTab(3));

        // Input grid 点击事件
        for (int i = 0; i < INPUT_BTN_IDS.length; i++) {
            // Each option grid passes the button's position as the parameter, so button order must
            // follow INPUT_NAMES, EFFECT_NAMES, MODE_NAMES and MUTE_NAMES. Buttons missing from
            // the layout are skipped.
            View inputBtn = binding.getRoot().findViewById(INPUT_BTN_IDS[i]);
            if (inputBtn != null) {
                final int finalIndex = i;
                inputBtn.setOnClickListener(v -> onInputSelected(finalIndex));
            }
        }

        // Effect grid 点击事件
        for (int i = 0; i < EFFECT_BTN_IDS.length; i++) {
            View effectBtn = binding.getRoot().findViewById(EFFECT_BTN_IDS[i]);
            if (effectBtn != null) {
                final int finalIndex = i;
                effectBtn.setOnClickListener(v -> onEffectSelected(finalIndex));
            }
        }

        // Mode grid 点击事件
        for (int i = 0; i < MODE_BTN_IDS.length; i++) {
            View modeBtn = binding.getRoot().findViewById(MODE_BTN_IDS[i]);
            if (modeBtn != null) {
                final int finalIndex = i;
                modeBtn.setOnClickListener(v -> onModeSelected(finalIndex));
            }
        }

        // Mute grid 点击事件
        for (int i = 0; i < MUTE_BTN_IDS.length; i++) {
            View muteBtn = binding.getRoot().findViewById(MUTE_BTN_IDS[i]);
            if (muteBtn != null) {
                final int finalIndex = i;
                muteBtn.setOnClickListener(v -> onMuteSelected(finalIndex));
            }
        }

        // 加号按钮点击事件
        ImageView addCustomKeyBtn = binding.getRoot().findViewById(R.id.iv_add_custom_key);
        // Both the plus icon and its container open the audio file picker screen.
        if (addCustomKeyBtn != null) {
            addCustomKeyBtn.setOnClickListener(v -> {
                // 弹出音频文件选择对话框
                showAudioFilePicker();
            });
        }

        // 自动刷新按钮
        autoRefresh = binding.getRoot().findViewById(R.id.auto_refresh);
        if (autoRefresh != null) {
            autoRefresh.setOnClickListener(v -> {
                // 立即刷新效果列表
                viewModel.requestEffectList(true);
            });
        }

        // 自定义按键网格
        customKeysGrid = binding.getRoot().findViewById(R.id.custom_keys_grid);
        // 加号按钮容器
        View addBtnContainer = binding.getRoot().findViewById(R.id.iv_add_custom_key_container);
        if (addBtnContainer != null) {
            addBtnContainer.setOnClickListener(v -> {
                showAudioFilePicker();
            });
        }
        
        // The page number is shown 1-based, so page 0 reads 1. On each page change the six slots
        // are redrawn from that page's keys, and the arrow buttons are re-enabled to match.
        viewModel.currentPage.observe(getViewLifecycleOwner(), page -> {
            binding.tvPageNumber.setText(String.valueOf(page + 1));
            refreshKeyColors();
            refreshKeyNames();
            updatePageButtons(page);
        });

        // 监听自定义效果列表，用于映射设备返回的效果ID
        viewModel.effectList.observe(getViewLifecycleOwner(), items -> {
            // A null list is ignored. Otherwise the local copy is replaced, the custom grid is
            // rebuilt, and all 18 names are resolved again. An effect key whose parameter is a
            // custom id gets its real name only once that id is present in effectItems.
            if (items != null) {
                effectItems.clear();
                effectItems.addAll(items);
                updateCustomKeysUI();
                
                // 有了效果ID到名称的映射后，重新从蓝牙读取键位信息，更新所有显示
                updateKeyIndexesFromBluetooth();
                refreshKeyNames();
                refreshKeyColors();
            }
        });

        // 监听键位状态更新
        viewModel.statusVersion.observe(getViewLifecycleOwner(), version -> {
            // 状态更新完成后，刷新界面
            updateKeyIndexesFromBluetooth();
            refreshKeyColors();
            refreshKeyNames();
            // 如果当前有选中的键位，更新类型选择
            if (selectedSlot >= 0) {
                // For an active key, going through selectTypeTab writes the type and active flag
                // back and calls configCurrentPageKeys, so each status update re-sends the selected
                // key's configuration. An inactive key only has its tabs cleared.
                int globalKeyIndex = viewModel.getGlobalKeyIndex(selectedSlot);
                int type = viewModel.getKeyType(globalKeyIndex);
                selectTypeTab(viewModel.isKeyActive(globalKeyIndex) ? type : -1);
            }
        });

        // The key is rebuilt as page * 6 + pad, so page 1 pad 2 gives key 8. The ring starts only
        // when getGlobalKeyIndex(pad) maps to that same key. Results whose key does not match the
        // slot's current mapping draw nothing.
        viewModel.executeResult.observe(getViewLifecycleOwner(), param -> {
            if (param != null) {
                int currentPageStartIndex = param.page * 6;
                int color = viewModel.getKeyColor(currentPageStartIndex + param.pad);
                // 按键执行后启动进度
                if (viewModel.getGlobalKeyIndex(param.pad) == currentPageStartIndex + param.pad) {
                    updateKeyProgress(true, param.pad, color, param.duration);
                }
            }
        });

        // The arrows start in the page-0 state; the currentPage observer updates them on each page
        // change.
        updatePageButtons(0);
        
        // 请求一次键位状态
        viewModel.requestKeyStatus();
    }

    /**
     * Requests the effect list each time the fragment resumes, with the flag false, unlike the
     * manual refresh button.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 发送效果列表请求
        viewModel.requestEffectList(false);
    }
    
    /**
     * 弹出音频文件选择界面
     */
    private void showAudioFilePicker() {
        // Opens AudioFilePickerFragment through the base class's container activity rather than a
        // popup.
        startContainerActivity(AudioFilePickerFragment.class.getCanonicalName());
    }
    
    /**
     * 更新自定义效果UI
     */
    private void updateCustomKeysUI() {
        // Rebuilds the custom-effect grid from effectItems. Every child except the add-button
        // container is removed, then each item is inflated and inserted at the container's
        // position. An item is highlighted when the selected key is an effect key whose parameter
        // equals that item's id. Every insert uses the same position, so items end up in reverse
        // list order ahead of the add button; with no container they are appended.
        if (customKeysGrid == null) {
            return;
        }
        
        // 清除旧的自定义按键（保留加号按钮）
        for (int i = customKeysGrid.getChildCount() - 1; i >= 0; i--) {
            View child = customKeysGrid.getChildAt(i);
            if (child.getId() != R.id.iv_add_custom_key_container) {
                customKeysGrid.removeViewAt(i);
            }
        }
        
        // 获取加号按钮在GridLayout中的位置
        int addButtonIndex = -1;
        for (int i = 0; i < customKeysGrid.getChildCount(); i++) {
            View child = customKeysGrid.getChildAt(i);
            if (child.getId() == R.id.iv_add_custom_key_container) {
                addButtonIndex = i;
                break;
            }
        }
        
        // 获取当前选中键位的效果ID
        int selectedEffect = -1;
        // Only an effect-type key (type 2) carries a custom id in its parameter; for any other
        // type selectedEffect stays -1.
        if (selectedSlot >= 0) {
            int globalKeyIndex = viewModel.getGlobalKeyIndex(selectedSlot);
            int keyType = viewModel.getKeyType(globalKeyIndex);
            
            // 如果当前选中的不是效果类型，不自动选中任何自定义效果
            if (keyType == 2) {
                selectedEffect = viewModel.getKeyParam(globalKeyIndex);
            }
        }
        
        // 添加自定义效果按钮
        for (int i = 0; i < effectItems.size(); i++) {
            YstreamerKeySettingsViewModel.EffectItem customEffect = effectItems.get(i);
            
            LinearLayout customEffectView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_custom_effect, customKeysGrid, false);
            
            ImageView icon = customEffectView.findViewById(R.id.iv_custom_effect);
            TextView name = customEffectView.findViewById(R.id.tv_custom_effect_name);
            
            boolean isSelected = (selectedEffect == customEffect.id);
            icon.setBackgroundResource(isSelected ? R.drawable.bg_mode_img_selected : R.drawable.bg_mode_img_normal);
            name.setText(customEffect.name);
            name.setTextColor(isSelected ? 0xFF4CAF50 : 0xFF888888);
            
            final int index = i; // 保存索引用于回调
            // The click passes the list position, while the long press captures the item itself
            // and opens the rename/delete popup with its current name and id.
            customEffectView.setOnClickListener(v -> {
                // 自定义效果选择：直接设置效果
                onCustomEffectSelected(index);
            });
            
            // 添加长按监听器，用于删除或改名
            customEffectView.setOnLongClickListener(v -> {
                showCustomKeyEditPopup(customEffect.name, customEffect.id);
                return true; // 消费长按事件
            });
            
            // 将自定义按键插入到加号按钮的位置
            if (addButtonIndex >= 0) {
                customKeysGrid.addView(customEffectView, addButtonIndex);
            } else {
                customKeysGrid.addView(customEffectView);
            }
        }
    }
    
    /**
     * 自定义效果选择（不涉及滑块）
     */
    private void onCustomEffectSelected(int index) {
        // Does nothing without a selected slot, or when the position is past the end of the list.
        // The key stores the effect's id, not a list position, in both keyEffectIndex and the
        // view-model parameter. selectTypeTab(2) then re-reads that parameter, resolves the name
        // and reconfigures the page, and the built-in effect highlights are cleared last.
        if (selectedSlot < 0 || index >= effectItems.size()) return;
        
        int globalKeyIndex = viewModel.getGlobalKeyIndex(selectedSlot);
        YstreamerKeySettingsViewModel.EffectItem customEffect = effectItems.get(index);
        
        // 自定义效果只能设置为效果类型
        int type = 2; // KEY_TYPE_FX
        keyEffectIndex[globalKeyIndex] = customEffect.id;  // 使用ID而不是索引
        viewModel.setKeyParam(globalKeyIndex, customEffect.id);

        updateKeyName(selectedSlot, customEffect.name);
        updateKeyIcon(selectedSlot, R.drawable.ic_key_reverb);
        viewModel.setKeyType(globalKeyIndex, type);
        viewModel.setKeyActive(globalKeyIndex, true);
        viewModel.configCurrentPageKeys(selectedSlot);
        // 自动选中效果标签
        selectTypeTab(2);
        updateCustomKeysUI();
        refreshEffectSelection(-1); 
    }
    
    /**
     * 显示自定义按键编辑弹窗
     * @param effectId 效果ID，用于标识要重命名或删除的自定义效果
     */
    private void showCustomKeyEditPopup(String currentName, int effectId) {
        // 使用自定义弹窗
        CustomKeyEditPopup popup = new CustomKeyEditPopup(getActivity());
        // Confirming with an empty name does nothing. Delete passes the name as it was when the
        // popup opened, captured in currentName. Neither path edits effectItems here; the list
        // changes only when the view model posts a new effectList.
        popup.setInitialName(currentName);
        popup.setEffectId(effectId);
        popup.setListener(new CustomKeyEditPopup.OnCustomKeyEditListener() {
            @Override
            public void onConfirm(String name, int effectId) {
                if (!name.isEmpty()) {
                    // 通过效果ID修改自定义效果名称
                    viewModel.renameCustomEffect(effectId, name);
                }
            }
            
            @Override
            public void onCancel() {
                // 取消操作
            }
            
            @Override
            public void onDelete(int effectId) {
                // 删除自定义效果，同时传递当前名称
                viewModel.deleteCustomEffect(effectId, currentName);
            }
        });
        new XPopup.Builder(getActivity())
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(popup)
            .show();
    }

    /**
     * 更新键位的播放进度
     * @param isShow 是否显示进度
     * @param slot 键位在当前页面中的索引(0-5)
     * @param color 颜色
     * @param duration 播放时长（毫秒），小于等于0时隐藏进度
     */
    public void updateKeyProgress(boolean isShow, int slot, int color, long duration) {
        // Slots outside 0 to 5 are ignored, and a duration of 0 or less clears the key's timer and
        // hides its ring. A positive duration always records the start time and duration, even
        // when isShow is false and the ring is hidden. A later restoreKeyProgress can then show
        // whatever time remains.
        if (slot < 0 || slot >= keyProgressIds.length) return;
        

        int globalKeyIndex = viewModel.getGlobalKeyIndex(slot);

        if (duration <= 0L) {
            keyPlayStartTime[globalKeyIndex] = -1L;
            keyPlayDuration[globalKeyIndex] = 0L;
            
            // 隐藏进度动画
            ConfigurableSectorProgressView progressView = binding.getRoot().findViewById(keyProgressIds[slot]);
            if (progressView != null) {
                progressView.stopTimerAnimation();
                progressView.setVisibility(View.GONE);
            }
        } else {
            keyPlayStartTime[globalKeyIndex] = System.currentTimeMillis();
            keyPlayDuration[globalKeyIndex] = duration;
            
            // 开始播放动画
            ConfigurableSectorProgressView progressView = binding.getRoot().findViewById(keyProgressIds[slot]);
            if (progressView != null){
                if (!isShow) {
                    progressView.stopTimerAnimation();
                    progressView.setVisibility(View.GONE);
                } else {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setInnerBgColor(color);
                    // When the animation ends, the timer is marked idle so later redraws do not
                    // restart it.
                    progressView.setOnTimerFinishListener(p -> {
                        keyPlayStartTime[globalKeyIndex] = -1L;
                        keyPlayDuration[globalKeyIndex] = 0L;
                        progressView.setVisibility(View.GONE);
        
                    });
                    progressView.startTimerAnimation(duration, 100);
                }
            }

        }
    }
    
    private void startSimulatedProgress() {
    }
    
    /**
     * 停止模拟进度条
     */
    private void stopSimulatedProgress() {
        // Removing the callback from the main-looper handler keeps it from running after the view
        // is gone. Nulling the field makes a second call a no-op.
        if (progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
    }

    /**
     * 输入源选择
     */
    private void onInputSelected(int index) {
        // Without a selected slot, only the highlight moves. Otherwise the parameter, name, type
        // and active flag are all set before configCurrentPageKeys is called. The index is the
        // button position, 0 to 7, into INPUT_NAMES.
        if (selectedSlot >= 0) {
            int globalKeyIndex = viewModel.getGlobalKeyIndex(selectedSlot);
            
            keyInputIndex[globalKeyIndex] = index;
            viewModel.setKeyParam(globalKeyIndex, index);

            updateKeyName(selectedSlot, INPUT_NAMES[index]);
            viewModel.setKeyType(globalKeyIndex, 0);
            viewModel.setKeyActive(globalKeyIndex, true);
            viewModel.configCurrentPageKeys(selectedSlot);
        }

        refreshInputSelection(index);
    }

    /**
     * 效果选择
     */
    private void onEffectSelected(int index) {
        // Same sequence as input selection, with type 2 and the effect icon. The index is a
        // built-in effect from 0 to 5. The custom grid is rebuilt afterwards, so any custom
        // highlight for this key goes away.
        if (selectedSlot >= 0) {
            int globalKeyIndex = viewModel.getGlobalKeyIndex(selectedSlot);
            
            keyEffectIndex[globalKeyIndex] = index;
            viewModel.setKeyParam(globalKeyIndex, index);

            String name = EFFECT_NAMES[index];

            updateKeyName(selectedSlot, name);
            updateKeyIcon(selectedSlot, R.drawable.ic_key_reverb);
            viewModel.setKeyType(globalKeyIndex, 2);
            viewModel.setKeyActive(globalKeyIndex, true);
            viewModel.configCurrentPageKeys(selectedSlot);
        }
        refreshEffectSelection(index);

        updateCustomKeysUI();
    }

    /**
     * 模式选择
     */
    private void onModeSelected(int index) {
        // Type 3, with an index from 0 to 4 into MODE_NAMES. The slot icon is not set here; the
        // next refreshKeyColors redraws it by type.
        if (selectedSlot >= 0) {
            int globalKeyIndex = viewModel.getGlobalKeyIndex(selectedSlot);

            keyModeIndex[globalKeyIndex] = index;
            viewModel.setKeyParam(globalKeyIndex, index);

            String name = MODE_NAMES[index];
            updateKeyName(selectedSlot, name);
            viewModel.setKeyType(globalKeyIndex, 3);
            viewModel.setKeyActive(globalKeyIndex, true);
            viewModel.configCurrentPageKeys(selectedSlot);
        }
        refreshModeSelection(index);
    }

    /**
     * 静音选择
     */
    private void onMuteSelected(int index) {
        // Type 1, with index 0 or 1 into MUTE_NAMES. As with modes, the slot icon is left for the
        // next refreshKeyColors.
        if (selectedSlot >= 0) {
            int globalKeyIndex = viewModel.getGlobalKeyIndex(selectedSlot);

            keyMuteMode[globalKeyIndex] = index; // 0:输入静音, 1:输出静音
            viewModel.setKeyParam(globalKeyIndex, index);

            String name = MUTE_NAMES[index];
            updateKeyName(selectedSlot, name);
            viewModel.setKeyType(globalKeyIndex, 1);
            viewModel.setKeyActive(globalKeyIndex, true);
            viewModel.configCurrentPageKeys(selectedSlot);
        }
        refreshMuteSelection(index);
    }

    /**
     * 点击键位
     */
    private void onKeyClicked(int slot) {
        // Reads the slot's colour, type, parameter and active flag from the view model, and stops
        // any running ring on the page first if the key is an effect key. An active key with a
        // type gets its tab and option highlighted and is then executed, so tapping a configured
        // key also triggers it. An inactive or untyped key has all tabs and highlights cleared.
        selectedSlot = slot;
        binding.btnClearKey.setVisibility(View.VISIBLE);

        int globalKeyIndex = viewModel.getGlobalKeyIndex(slot);
        int color = viewModel.getKeyColor(globalKeyIndex);
        int type = viewModel.getKeyType(globalKeyIndex);
        int param = viewModel.getKeyParam(globalKeyIndex);
        boolean active = viewModel.isKeyActive(globalKeyIndex);

        // 更新颜色选择状态
        updateColorButtonSelection(color);

        // 如果键位原本是效果类型，则暂停播放效果
        if (type == 2) {
            pauseCurrentPageProgress();
        }

        binding.tvSelectedKeyName.setText(keyNames[globalKeyIndex]);
        binding.layoutKeySettings.setVisibility(View.VISIBLE);

        // 根据键位控制字参数设置UI状态 - 仅在键位已激活且有有效参数时才高亮
        if (active && type >= 0) {
            // 有有效的类型和参数，高亮对应选项
            selectTypeTab(type);
            
            // The raw parameter goes to the grid. A value outside the grid's range, such as input
            // 9, highlights nothing, even though selectTypeTab showed the clamped name.
            if (type == 0 && param >= 0) {
                // 输入类型
                refreshInputSelection(param);
            } else if (type == 1 && param >= 0) {
                // 静音类型
                refreshMuteSelection(param);
            } else if (type == 2 && param >= 0) {
                // 效果类型
                refreshEffectSelection(param);
            } else if (type == 3 && param >= 0) {
                // 模式类型
                refreshModeSelection(param);
            } else {
                // 其他情况，默认不选中
                refreshInputSelection(-1);
                refreshMuteSelection(-1);
                refreshEffectSelection(-1);
                refreshModeSelection(-1);
            }

            viewModel.executeKey(slot);
            
        } else {
            // updateKeyBackground colours only a slot that is both selected and active, so
            // redrawing here leaves the newly selected inactive slot plain.
            refreshKeyColors();
            selectTypeTab(-1);
            refreshInputSelection(-1);
            refreshMuteSelection(-1);
            refreshEffectSelection(-1);
            refreshModeSelection(-1);
        }
    }

    /**
     * Redraws the six visible slots: the background from colour, selection and active flag, the
     * ring from the stored timer, and the icon from the type. restoreKeyProgress restarts a
     * running ring from its remaining time, so every call, including the ones made on each status
     * update, re-syncs the animation with the wall clock.
     */
    private void refreshKeyColors() {
        for (int i = 0; i < keyBtnIds.length; i++) {
            int globalKeyIndex = viewModel.getGlobalKeyIndex(i);

            int color = viewModel.getKeyColor(globalKeyIndex);
            int type = viewModel.getKeyType(globalKeyIndex);
            boolean active = viewModel.isKeyActive(globalKeyIndex);

            updateKeyBackground(i, color, i == selectedSlot, active);

            restoreKeyProgress(i, globalKeyIndex, color);
            // 更新所有键位的图标
            updateKeyIconByType(i, type);
        }
    }

    /**
     * Only copies cached keyNames to the labels, so callers must update keyNames first, as the
     * status and effect-list observers do through updateKeyIndexesFromBluetooth.
     */
    private void refreshKeyNames() {
        for (int i = 0; i < keyNameTvIds.length; i++) {
            int globalKeyIndex = viewModel.getGlobalKeyIndex(i);
            TextView tv = binding.getRoot().findViewById(keyNameTvIds[i]);
            if (tv != null) {
                tv.setText(keyNames[globalKeyIndex]);
            }
        }
    }
    
    /**
     * Remaining time is the duration minus the wall-clock time elapsed. A key started 2000 ms ago
     * with a 5000 ms duration resumes with 3000 ms. One started 6000 ms ago is marked idle and
     * hidden instead.
     */
    private void restoreKeyProgress(int slot, int globalKeyIndex, int color) {
        ConfigurableSectorProgressView progressView = binding.getRoot().findViewById(keyProgressIds[slot]);
        if (progressView == null) return;
        
        long startTime = keyPlayStartTime[globalKeyIndex];
        long duration = keyPlayDuration[globalKeyIndex];
        
        if (startTime < 0 || duration <= 0) {
            progressView.stopTimerAnimation();
            progressView.setVisibility(View.GONE);
            return;
        }
        
        // 计算剩余时间
        long elapsed = System.currentTimeMillis() - startTime;
        long remaining = duration - elapsed;
        
        if (remaining <= 0) {
            keyPlayStartTime[globalKeyIndex] = -1;
            keyPlayDuration[globalKeyIndex] = 0;
            progressView.stopTimerAnimation();
            progressView.setVisibility(View.GONE);
            return;
        }
        
        // 显示进度并恢复动画
        progressView.setVisibility(View.VISIBLE);
        progressView.setInnerBgColor(color);
        progressView.setOnTimerFinishListener(v -> {
            keyPlayStartTime[globalKeyIndex] = -1;
            keyPlayDuration[globalKeyIndex] = 0;
            progressView.setVisibility(View.GONE);
        });
        progressView.startTimerAnimation(remaining, 100);
    }

    /**
     * Only a slot that is selected and active shows its colour: a tinted background when the
     * colour is non-zero, otherwise the default image. Every other slot gets the default image
     * with no tint. The icon is always tinted with the key colour, or black when the colour is 0.
     * A black circle sits behind the icon only on a selected, active, coloured slot.
     */
    @SuppressLint("ResourceAsColor")
    private void updateKeyBackground(int index, int color, boolean selected, boolean active) {
        View btn = binding.getRoot().findViewById(keyBtnIds[index]);
        if (btn != null) {
            if (selected && active) {
                if (color == 0) {
                    btn.setBackground(getResources().getDrawable(R.mipmap.btn_audio_setting_bg, null));
                    btn.setBackgroundTintList(null);
                } else {
                    btn.setBackground(getResources().getDrawable(R.drawable.bg_key_btn_normal, null));
                    btn.setBackgroundTintList(ColorStateList.valueOf(color));
                }
            } else {
                btn.setBackgroundTintList(null);
                btn.setBackground(getResources().getDrawable(R.mipmap.btn_audio_setting_bg, null));
            }

            View iv = binding.getRoot().findViewById(keyImgIds[index]);
            if (iv != null && iv instanceof ImageView) {
                // 根据是否有颜色来决定图标颜色
                if (color == 0) {
                    // 没有背景颜色时，将图标着色为黑色
                    ((ImageView) iv).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                } else {
                    // 有背景颜色时，使用背景颜色作为图标颜色
                    ((ImageView) iv).setImageTintList(ColorStateList.valueOf(color));
                }

                if (selected && active) {
                    if (color == 0) {
                        iv.setBackground(null);
                    }else {
                        iv.setBackground(getResources().getDrawable(R.drawable.bg_circle_black));
                    }
                } else {
                    iv.setBackground(null);
                }
            }
        }
    }

    /**
     * The second argument is a drawable resource id, passed straight to setImageResource.
     */
    private void updateKeyIcon(int slot, int type) {
        ImageView iv = binding.getRoot().findViewById(keyImgIds[slot]);
        if (iv != null) {
            iv.setImageResource(type);
        }
    }

    /**
     * Writes the cached name for the key behind the slot and the slot's label, and also the panel
     * header when this slot is the selected one.
     */
    private void updateKeyName(int slot, String name) {
        int globalKeyIndex = viewModel.getGlobalKeyIndex(slot);
        
        keyNames[globalKeyIndex] = name;
        TextView tv = binding.getRoot().findViewById(keyNameTvIds[slot]);
        if (tv != null)
            tv.setText(name);

        // 如果是当前选中按钮，更新标题
        if (slot == selectedSlot)
            binding.tvSelectedKeyName.setText(name);
    }

    /**
     * Looks for the swatch whose preset equals the key colour, searching from index 1. A colour
     * outside the presets, 0, or white leaves index 0, the picker. For example, 0xFFFDB900 selects
     * swatch 3.
     */
    private void updateColorButtonSelection(int color) {
        // 未匹配到预设颜色时选中取色器按钮
        int index = 0;
        for (int i = 1; i < PRESET_COLORS.length; i++) {
            if (PRESET_COLORS[i] == color) {
                index = i;
                break;
            }
        }
        selectedColorIndex = index;

        updateColorButtonSelectionUI(index);
    }

    /**
     * Swatches 1 to 7 get their preset colour, while button 0 keeps its layout background. A tap
     * highlights the button first, then either opens the picker seeded with the selected key's
     * colour or applies the preset, and stores the index last.
     */
    private void initColorButtons() {
        for (int i = 0; i < COLOR_BTN_IDS.length; i++) {
            ImageView btn = binding.getRoot().findViewById(COLOR_BTN_IDS[i]);
            if (btn != null) {
                // 保留原有颜色作为背景色
                if (i > 0) {
                    btn.setBackgroundColor(PRESET_COLORS[i]);
                }

                final int finalIndex = i;
                btn.setOnClickListener(v -> {
                    updateColorButtonSelectionUI(finalIndex);

                    if (finalIndex == 0) {
                        // 取色器，传递当前键位的颜色
                        showColorPickerDialog(viewModel.getKeyColor(viewModel.getGlobalKeyIndex(selectedSlot)));
                    } else {
                        applySelectedColor(PRESET_COLORS[finalIndex]);
                    }
                    selectedColorIndex = finalIndex;
                });
            }
        }

        updateColorButtonSelectionUI(0);
    }

    /**
     * The chosen button is raised to elevation 8. A chosen swatch draws a LayerDrawable of its
     * colour circle under the selection border, while unchosen swatches get a plain circle. The
     * picker button keeps its icon and switches between the border and a transparent background.
     */
    private void updateColorButtonSelectionUI(int selectedIndex) {
        for (int i = 0; i < COLOR_BTN_IDS.length; i++) {
            ImageView btn = binding.getRoot().findViewById(COLOR_BTN_IDS[i]);
            if (btn != null) {
                if (i == selectedIndex) {
                    btn.setElevation(8f);
                    if (i == 0) {
                        btn.setImageResource(R.mipmap.color_more);
                        btn.setBackgroundResource(R.drawable.bg_color_btn_selected_with_shadow);
                    } else {
                        GradientDrawable circle = new GradientDrawable();
                        circle.setShape(GradientDrawable.OVAL);
                        circle.setColor(PRESET_COLORS[i]);
                        Drawable border = getResources().getDrawable(R.drawable.bg_color_btn_selected_with_shadow);
                        btn.setBackgroundDrawable(new LayerDrawable(new Drawable[]{circle, border}));
                    }
                } else {
                    btn.setElevation(0f);
                    if (i == 0) {
                        btn.setImageResource(R.mipmap.color_more);
                        btn.setBackgroundResource(android.R.color.transparent);
                    } else {
                        GradientDrawable circle = new GradientDrawable();
                        circle.setShape(GradientDrawable.OVAL);
                        circle.setColor(PRESET_COLORS[i]);
                        btn.setBackgroundDrawable(circle);
                    }
                }
            }
        }
    }

    /**
     * Saves the index in effect when the picker opens, so Cancel can put it back. A picked colour
     * always selects button 0 and is applied to the selected key.
     */
    private void showColorPickerDialog(int initialColor) {
        final int savedColorIndex = selectedColorIndex;

        ColorPickerPopupView pickerView = new ColorPickerPopupView(getContext());

        pickerView.setInitialColor(initialColor);

        pickerView.setOnColorSelectedListener(new ColorPickerPopupView.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                YstreamerKeySettingsFragment.this.selectedColorIndex = 0;
                updateColorButtonSelectionUI(0);
                applySelectedColor(color);
            }

            @Override
            public void onCancel() {
                YstreamerKeySettingsFragment.this.selectedColorIndex = savedColorIndex;
                updateColorButtonSelectionUI(savedColorIndex);
            }
        });

        new XPopup.Builder(getContext()).asCustom(pickerView).show();
    }

    /**
     * Does nothing without a selected slot. Otherwise the colour is stored with index 0, the slot
     * is redrawn as selected, its ring takes the new inner colour, and configCurrentPageKeys runs.
     * The log prints the colour in hex, for example ffdc1819 for the red preset.
     */
    private void applySelectedColor(int color) {
        if (selectedSlot >= 0) {
            int globalKeyIndex = viewModel.getGlobalKeyIndex(selectedSlot);
            // 发送指令和保存颜色状态
            viewModel.setKeyColor(globalKeyIndex, color, 0);
            // 更新键位背景
            boolean active = viewModel.isKeyActive(globalKeyIndex);
            updateKeyBackground(selectedSlot, color, true, active);
            ConfigurableSectorProgressView progressView = binding.getRoot().findViewById(keyProgressIds[selectedSlot]);
            progressView.setInnerBgColor(color);
            viewModel.configCurrentPageKeys(selectedSlot);
            Log.i("KeySettings", "slot=" + selectedSlot + " color=" + Integer.toHexString(color));
        }
    }

    /**
     * Publishes type to selectedPad and shows only the matching tab and content, or none for -1.
     * With a selected slot and a type of 0 or more, it also writes the type and active flag and
     * sets a negative parameter to 0. It then sets the icon and name, highlights the option, and
     * reconfigures the page, so a tab change alters the key immediately.
     */
    private void selectTypeTab(int type) {
        viewModel.selectedPad.setValue(type);

        // 标签ID数组: INPUT, MUTE, FX, MODE
        int[] tabIds = {R.id.tab_input, R.id.tab_mute, R.id.tab_fx, R.id.tab_mode};
        int[] tabIconIds = {R.id.tab_input_icon, R.id.tab_mute_icon, R.id.tab_fx_icon, R.id.tab_mode_icon};
        int[] tabTextIds = {R.id.tab_input_text, R.id.tab_mute_text, R.id.tab_fx_text, R.id.tab_mode_text};
        int[] contentIds = {R.id.content_input, R.id.content_mute, R.id.content_fx, R.id.content_mode};
        
        for (int i = 0; i < tabIds.length; i++) {
            boolean selected = (i == type);
            View tab = binding.getRoot().findViewById(tabIds[i]);
            ImageView icon = binding.getRoot().findViewById(tabIconIds[i]);
            View content = binding.getRoot().findViewById(contentIds[i]);
            TextView text = binding.getRoot().findViewById(tabTextIds[i]);
            
            if (tab != null) {
                tab.setBackground(getResources().getDrawable(selected ? R.drawable.bg_key_type_selected : R.drawable.bg_key_type_normal, null));
            }
            if (icon != null) {
                icon.setImageTintList(selected ? ColorStateList.valueOf(Color.WHITE) : ColorStateList.valueOf(Color.parseColor("#999999")));
            }
            if (text != null) {
                text.setTextColor(selected ? Color.WHITE : Color.GRAY);
            }
            if (content != null) {
                content.setVisibility(selected ? View.VISIBLE : View.GONE);
            }
        }
        
        // Update key type in view model
        if (selectedSlot >= 0 && type >= 0) {
            int globalKeyIndex = viewModel.getGlobalKeyIndex(selectedSlot);
            viewModel.setKeyType(globalKeyIndex, type);
            viewModel.setKeyActive(globalKeyIndex, true);

            // Get current param or default to 0
            int param = viewModel.getKeyParam(globalKeyIndex);
            if (param < 0) {
                viewModel.setKeyParam(globalKeyIndex, 0);
                param = 0;
            }
            
            // Input, mute and mode clamp the parameter to the last name; for example, input
            // parameter 12 becomes 7, HDMI 2. Any type above 2 takes the mode branch.
            if (type == 0) {
                updateKeyIcon(selectedSlot, R.drawable.input); 
                // Input
                keyInputIndex[globalKeyIndex] = Math.min(param, INPUT_NAMES.length - 1);
                updateKeyName(selectedSlot, INPUT_NAMES[Math.min(keyInputIndex[globalKeyIndex], INPUT_NAMES.length - 1)]);
                refreshInputSelection(keyInputIndex[globalKeyIndex]);
            } else if (type == 1) {
                updateKeyIcon(selectedSlot, R.drawable.mute);
                // Mute
                keyMuteMode[globalKeyIndex] = Math.min(param, MUTE_NAMES.length - 1);
                updateKeyName(selectedSlot, MUTE_NAMES[Math.min(keyMuteMode[globalKeyIndex], MUTE_NAMES.length - 1)]);
                refreshMuteSelection(keyMuteMode[globalKeyIndex]);
            } else if (type == 2) {
                updateKeyIcon(selectedSlot, R.drawable.ic_key_reverb);
                // FX
                // param是效果ID，需要找到对应的索引
                int fxId = param;
                // The effect parameter is kept unclamped. Below EFFECT_NAMES.length it is a
                // built-in index; otherwise it is a custom id looked up in effectItems, falling
                // back to the first built-in name when no item has that id.
                keyEffectIndex[globalKeyIndex] = fxId;
                
                String effectName;
                if (fxId < EFFECT_NAMES.length) {
                    // 内置效果
                    effectName = EFFECT_NAMES[fxId];
                    refreshEffectSelection(fxId);
                } else {
                    // 自定义效果：通过ID查找名称
                    effectName = findCustomEffectName(fxId);
                    if (effectName == null) {
                        effectName = EFFECT_NAMES[0]; // 找不到时使用默认值
                    }
                    refreshEffectSelection(-1); // 不在内置列表中，不高亮内置效果
                    updateCustomKeysUI();
                }
                updateKeyName(selectedSlot, effectName);
            } else {
                updateKeyIcon(selectedSlot, R.drawable.mode);
                //Mode
                keyModeIndex[globalKeyIndex] = Math.min(param, MODE_NAMES.length - 1);
                updateKeyName(selectedSlot, MODE_NAMES[Math.min(keyModeIndex[globalKeyIndex], MODE_NAMES.length - 1)]);
                refreshModeSelection(keyModeIndex[globalKeyIndex]);
            }

            // Configure and redraw run once, after whichever branch ran has set its cache, icon
            // and name.
            viewModel.configCurrentPageKeys(selectedSlot);
            refreshKeyColors();
        }
    }

    /**
     * For the matching index, highlights the icon background and turns every direct TextView child
     * of the button green. An index of -1 or any out-of-range index clears them all.
     */
    private void refreshInputSelection(int selectedIndex) {
        for (int i = 0; i < INPUT_IV_IDS.length; i++) {
            View iv = binding.getRoot().findViewById(INPUT_IV_IDS[i]);
            if (iv != null) {
                iv.setBackgroundResource(i == selectedIndex ? R.drawable.bg_mode_img_selected : R.drawable.bg_mode_img_normal);
            }

            View btn = binding.getRoot().findViewById(INPUT_BTN_IDS[i]);
            if (btn instanceof LinearLayout) {
                for (int j = 0; j < ((LinearLayout) btn).getChildCount(); j++) {
                    View child = ((LinearLayout) btn).getChildAt(j);
                    if (child instanceof TextView) {
                        ((TextView) child).setTextColor(i == selectedIndex ? 0xFF4CAF50 : 0xFF888888);
                    }
                }
            }
        }
    }

    /**
     * Same highlighting for the built-in effects. For a built-in index it also rebuilds the custom
     * grid, so a key switched to a built-in effect loses its custom highlight. An index of -1
     * leaves the custom grid untouched.
     */
    private void refreshEffectSelection(int selectedIndex) {
        // 更新默认效果
        for (int i = 0; i < EFFECT_IV_IDS.length; i++) {
            ImageView iv = binding.getRoot().findViewById(EFFECT_IV_IDS[i]);
            if (iv != null) {
                iv.setBackgroundResource(i == selectedIndex ? R.drawable.bg_mode_img_selected : R.drawable.bg_mode_img_normal);
            }

            // Update button text colors
            View btn = binding.getRoot().findViewById(EFFECT_BTN_IDS[i]);
            if (btn instanceof LinearLayout) {
                for (int j = 0; j < ((LinearLayout) btn).getChildCount(); j++) {
                    View child = ((LinearLayout) btn).getChildAt(j);
                    if (child instanceof TextView) {
                        ((TextView) child).setTextColor(i == selectedIndex ? 0xFF4CAF50 : 0xFF888888);
                    }
                }
            }
        }
        
        // 更新自定义效果（只有当选中的是内置效果时才清除自定义效果的高亮）
        if (selectedIndex >= 0 && selectedIndex < EFFECT_NAMES.length) {
            updateCustomKeysUI();
        }
    }

    /**
     * Same highlighting rule for the five mode buttons.
     */
    private void refreshModeSelection(int selectedIndex) {
        for (int i = 0; i < MODE_IV_IDS.length; i++) {
            View iv = binding.getRoot().findViewById(MODE_IV_IDS[i]);
            if (iv != null) {
                iv.setBackgroundResource(i == selectedIndex ? R.drawable.bg_mode_img_selected : R.drawable.bg_mode_img_normal);
            }
            View btn = binding.getRoot().findViewById(MODE_BTN_IDS[i]);
            if (btn instanceof LinearLayout) {
                for (int j = 0; j < ((LinearLayout) btn).getChildCount(); j++) {
                    View child = ((LinearLayout) btn).getChildAt(j);
                    if (child instanceof TextView) {
                        ((TextView) child).setTextColor(i == selectedIndex ? 0xFF4CAF50 : 0xFF888888);
                    }
                }
            }
        }
    }

    /**
     * Same highlighting rule for the input and output mute buttons.
     */
    private void refreshMuteSelection(int selectedIndex) {
        for (int i = 0; i < MUTE_IV_IDS.length; i++) {
            View iv = binding.getRoot().findViewById(MUTE_IV_IDS[i]);
            if (iv != null) {
                iv.setBackgroundResource(i == selectedIndex ? R.drawable.bg_mode_img_selected : R.drawable.bg_mode_img_normal);
            }
            
            // Update button text colors
            View btn = binding.getRoot().findViewById(MUTE_BTN_IDS[i]);
            if (btn instanceof LinearLayout) {
                for (int j = 0; j < ((LinearLayout) btn).getChildCount(); j++) {
                    View child = ((LinearLayout) btn).getChildAt(j);
                    if (child instanceof TextView) {
                        ((TextView) child).setTextColor(i == selectedIndex ? 0xFF4CAF50 : 0xFF888888);
                    }
                }
            }
        }
    }

    /**
     * Valid pages are 0 to 2, which fits 18 keys six at a time. Page 0 disables previous, page 2
     * disables next, and a disabled button is greyed.
     */
    private void updatePageButtons(int currentPage) {
        boolean prevEnabled = currentPage > 0;
        boolean nextEnabled = currentPage < 2;

        // Set prev button state
        binding.btnPrevPage.setEnabled(prevEnabled);
        binding.btnPrevPage.setTextColor(prevEnabled ? 0xFF4CAF50 : 0xFFCCCCCC);
        binding.btnPrevPage.setBackgroundResource(prevEnabled ? R.drawable.bg_circle_green_light : R.drawable.bg_circle_gray);

        // Set next button state
        binding.btnNextPage.setEnabled(nextEnabled);
        binding.btnNextPage.setTextColor(nextEnabled ? 0xFF4CAF50 : 0xFFCCCCCC);
        binding.btnNextPage.setBackgroundResource(nextEnabled ? R.drawable.bg_circle_green_light : R.drawable.bg_circle_gray);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending handler work is removed after the base class has torn down the view.
        stopSimulatedProgress();
    }
    
    /**
     * 停止当前页播放中的效果进度
     */
    private void pauseCurrentPageProgress() {
        // Stops and hides all six rings and marks their keys idle, so a following refreshKeyColors
        // will not restart them. Timers of keys on other pages are left as they are.
        for (int i = 0; i < keyProgressIds.length; i++) {
            int globalKeyIndex = viewModel.getGlobalKeyIndex(i);
            ConfigurableSectorProgressView progressView = binding.getRoot().findViewById(keyProgressIds[i]);
            if (progressView != null) {
                progressView.stopTimerAnimation();
                progressView.setVisibility(View.GONE);
            }
            keyPlayStartTime[globalKeyIndex] = -1L;
            keyPlayDuration[globalKeyIndex] = 0L;
        }
    }
    
    /**
     * 根据按键类型更新图标
     */
    private void updateKeyIconByType(int slot, int type) {
        // An icon id of 0 means no icon, so an unknown or cleared type such as -1 empties the
        // image rather than keeping the previous one.
        int iconResId = 0;
        
        switch (type) {
            case 0: // 输入源类型
                iconResId = R.drawable.input;
                break;
            case 1: // 静音类型
                iconResId = R.drawable.mute;
                break;
            case 2: // 效果类型
                iconResId = R.drawable.ic_key_reverb;
                break;
            case 3: // 语音模式类型
                iconResId = R.drawable.mode;
                break;
            default:
                // 未设置或类型不匹配，清空图标
                iconResId = 0;
                break;
        }
        
        ImageView icon = binding.getRoot().findViewById(keyImgIds[slot]);
        if (icon != null) {
            if (iconResId != 0) {
                icon.setImageResource(iconResId);
            } else {
                icon.setImageDrawable(null);
            }
        }
    }
    
    /**
     * 根据蓝牙当前状态更新键位索引和名称
     */
    private void updateKeyIndexesFromBluetooth() {
        // 从ViewModel中读取当前设备上的键位信息
        for (int i = 0; i < 18; i++) {
            // Rebuilds caches and names for all 18 keys from the view model. Negative parameters
            // are cached as 0 and names are clamped into range, so an active input key with
            // parameter -1 shows XLR. An inactive key gets a blank name, except a mode key, which
            // shows the no-key-selected string.
            int type = viewModel.getKeyType(i);
            int param = viewModel.getKeyParam(i);
            boolean active = viewModel.isKeyActive(i);
            
            switch (type) {
                case 0: // 输入源
                    keyInputIndex[i] = param >= 0 ? param : 0;
                    keyNames[i] = active ? INPUT_NAMES[Math.min(Math.max(param, 0), INPUT_NAMES.length - 1)] : "";
                    break;
                case 1: // 静音
                    keyMuteMode[i] = param >= 0 ? param : 0;
                    keyNames[i] = active ? MUTE_NAMES[Math.min(Math.max(param, 0), MUTE_NAMES.length - 1)] : "";
                    break;
                case 2: // 效果
                    keyEffectIndex[i] = param >= 0 ? param : 0;
                    // A parameter below EFFECT_NAMES.length is built-in; anything else is a custom
                    // id. An id not yet in effectItems shows the first built-in name until the
                    // effect-list observer runs this again.
                    if (active && param >= 0 && param < EFFECT_NAMES.length) {
                        // 内置效果
                        keyNames[i] = EFFECT_NAMES[param];
                    } else if (active && param >= 0) {
                        // 自定义效果（param作为效果ID）
                        String effectName = findCustomEffectName(param);
                        keyNames[i] = (effectName != null) ? effectName : EFFECT_NAMES[0];
                    } else {
                        // 未激活，清空名称
                        keyNames[i] = "";
                    }
                    break;
                case 3: // 语音模式
                    keyModeIndex[i] = param >= 0 ? param : 0;
                    keyNames[i] = active ? MODE_NAMES[Math.min(Math.max(param, 0), MODE_NAMES.length - 1)] : getString(R.string.key_settings_no_key_selected);
                    break;
                default:
                    // type无效，清空名称
                    keyNames[i] = "";
                    break;
            }
        }
    }
    
    /**
     * 通过效果ID查找自定义效果名称
     */
    private String findCustomEffectName(int effectId) {
        // Linear search returning the first item with a matching id, or null when none matches or
        // the list is still empty. Every caller replaces null with EFFECT_NAMES[0].
        for (YstreamerKeySettingsViewModel.EffectItem item : effectItems) {
            if (item.id == effectId) {
                return item.name;
            }
        }
        return null;
    }
}
