/*
 * Shows an LED screen on/off switch and a brightness slider, and keeps both in step with
 * LedFunctionViewModel's enabled and brightness LiveData. initData wires the widget listeners and
 * observes both values for the view's lifetime. It then asks the device for its current state, and
 * the reply updates the LiveData and so the widgets.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.led;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentLedFunctionBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

public class LedFunctionFragment extends BaseFragment<FragmentLedFunctionBinding, LedFunctionViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_led_function;
    }

    @Override
    public int initVariableId() {
        // Id of the layout variable that the base fragment binds the view model to.
        return 9;
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.initToolbar();
        binding.screenSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips enabled first. setValue is synchronous, so setBrightness on the next line
                // already reads the new state and sends it with the current brightness.
                viewModel.setLedEnabled(!viewModel.enabled.getValue());
                viewModel.setBrightness();
            }
        });

        binding.brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.brightnessText.setText(String.valueOf(progress));
                // Only stores the value while dragging; nothing goes to the device until the
                // finger lifts.
                viewModel.setBrightnessProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends one command per drag, carrying the final progress together with the
                // current enabled state.
                viewModel.setBrightness();
            }
        });

        viewModel.brightness.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                binding.brightnessText.setText(String.valueOf(value));
                binding.brightnessBar.setProgress(value);
            }
        });

        viewModel.enabled.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                binding.screenSwitch.setChecked(value);
            }
        });

        // Runs after the observers are attached, so the values in the reply reach the switch,
        // label and slider.
        viewModel.queryBrightness();
    }

    @Override
    public void initParam() {
        super.initParam();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }
}
