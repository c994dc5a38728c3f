/*
 * Binds the microphone gain screen, which has three fader sliders (XLR, TRS, TRRS) and a three-way
 * XLR pickup choice, each linked both ways to the view model. Tapping a pickup tile reports 0, 1
 * or 2, and the observed xlrCarrier value then recolours every tile, icon and label. A fader
 * reports its value only when a drag stops, rounded to an integer. A view-model value is written
 * back to a fader only when it differs by more than half a step, so an echoed value does not move
 * the slider. initParam sets up the status bar through ImmersionBar.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentYstreamerMicGainBinding;
import com.zentato.pelbelia.widget.AudioFaderSliderView;

import me.goldze.mvvmhabit.base.BaseFragment;

public class YstreamerMicGainFragment extends BaseFragment<FragmentYstreamerMicGainBinding, YstreamerMicGainViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ystreamer_mic_gain;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
        viewModel.initDefaultChannels();

        // 点击切换 XLR 拾音方式
        binding.xlrCapacitorLayout.setOnClickListener(v -> viewModel.onXlrCarrierChanged(0));
        binding.xlrDynamicLayout.setOnClickListener(v -> viewModel.onXlrCarrierChanged(1));
        binding.xlrGuitarLayout.setOnClickListener(v -> viewModel.onXlrCarrierChanged(2));

        // 响应拾音方式状态变化
        viewModel.xlrCarrier.observe(getViewLifecycleOwner(), this::updateXlrCarrierSelection);

        // XLR 增益监听与双向绑定
        binding.xlrGainFader.setOnFaderChangeListener(new AudioFaderSliderView.OnFaderChangeListener() {
            // Movements during a drag are ignored; only onStopTracking reports a value.
            @Override
            public void onProgressChanged(float value) { }

            @Override
            public void onStartTracking() { }

            @Override
            public void onStopTracking() {
                // Rounds the float position to the nearest integer, e.g. 47.6 becomes 48, so the
                // view model receives only whole gain steps.
                int finalValue = Math.round(binding.xlrGainFader.getFaderValue());
                viewModel.onXlrGainChanged(finalValue);
            }
        });
        viewModel.xlrGain.observe(getViewLifecycleOwner(), val -> {
            // The 0.5 tolerance skips values that match what the fader already shows; e.g. fader
            // at 47.6 and value 48 differ by 0.4, so the slider stays where the user released it.
            if (Math.abs(binding.xlrGainFader.getFaderValue() - val) > 0.5f) {
                binding.xlrGainFader.setFaderValue(val);
            }
        });

        // TRS 增益监听与双向绑定
        binding.trsGainFader.setOnFaderChangeListener(new AudioFaderSliderView.OnFaderChangeListener() {
            @Override
            public void onProgressChanged(float value) { }

            @Override
            public void onStartTracking() { }

            @Override
            public void onStopTracking() {
                // Same stop-only, rounded reporting as the XLR fader.
                int finalValue = Math.round(binding.trsGainFader.getFaderValue());
                viewModel.onTrsGainChanged(finalValue);
            }
        });
        viewModel.trsGain.observe(getViewLifecycleOwner(), val -> {
            // Same half-step tolerance as the XLR fader, so echoed TRS values do not move the
            // slider.
            if (Math.abs(binding.trsGainFader.getFaderValue() - val) > 0.5f) {
                binding.trsGainFader.setFaderValue(val);
            }
        });

        // TRRS 监听与双向绑定
        binding.trrsGainFader.setOnFaderChangeListener(new AudioFaderSliderView.OnFaderChangeListener() {
            @Override
            public void onProgressChanged(float value) { }

            @Override
            public void onStartTracking() { }

            @Override
            public void onStopTracking() {
                // Same stop-only, rounded reporting as the XLR fader.
                int finalValue = Math.round(binding.trrsGainFader.getFaderValue());
                viewModel.onTrrsGainChanged(finalValue);
            }
        });
        viewModel.trrsGain.observe(getViewLifecycleOwner(), val -> {
            // Same half-step tolerance as the XLR fader.
            if (Math.abs(binding.trrsGainFader.getFaderValue() - val) > 0.5f) {
                binding.trrsGainFader.setFaderValue(val);
            }
        });
    }

    /**
     * Highlights the tile whose position matches carrierIndex (0 capacitor, 1 dynamic, 2 guitar)
     * and greys the other two; any other value leaves all three unselected.
     */
    private void updateXlrCarrierSelection(int carrierIndex) {
        // 选中态背景色
        binding.xlrCapacitorLayout.setBackgroundResource(carrierIndex == 0 ? R.drawable.bg_mic_type_selected : R.drawable.bg_mic_type_normal);
        binding.xlrDynamicLayout.setBackgroundResource(carrierIndex == 1 ? R.drawable.bg_mic_type_selected : R.drawable.bg_mic_type_normal);
        binding.xlrGuitarLayout.setBackgroundResource(carrierIndex == 2 ? R.drawable.bg_mic_type_selected : R.drawable.bg_mic_type_normal);

        // 选中态图标色设置（选中为白色，未选中为灰色 0xFF999999）
        binding.dnmIcon.setImageTintList(carrierIndex == 0 ? ColorStateList.valueOf(0xFFFFFFFF) : ColorStateList.valueOf(0xFF999999));
        binding.dqmIcon.setImageTintList(carrierIndex == 1 ? ColorStateList.valueOf(0xFFFFFFFF) : ColorStateList.valueOf(0xFF999999));
        binding.jtIcon.setImageTintList(carrierIndex == 2 ? ColorStateList.valueOf(0xFFFFFFFF) : ColorStateList.valueOf(0xFF999999));

        // 选中态文字色设置
        binding.xlrCapacitorLabel.setTextColor(carrierIndex == 0 ? 0xFFFFFFFF : 0xFF999999);
        binding.xlrDynamicLabel.setTextColor(carrierIndex == 1 ? 0xFFFFFFFF : 0xFF999999);
        binding.xlrGuitarLabel.setTextColor(carrierIndex == 2 ? 0xFFFFFFFF : 0xFF999999);
    }

    @Override
    public void initParam() {
        super.initParam();
        // The cast requires the host activity to be an AppCompatActivity; the content fits system
        // windows and the status bar turns white with dark icons.
        ImmersionBar.with((AppCompatActivity) getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }
}
