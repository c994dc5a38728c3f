/*
 * Shows the control page for a connected device and keeps its widgets in step with
 * DeviceControlViewModel. initData hands the view model the host activity and the device from the
 * arguments, attaches the channel-matrix list, and subscribes to the mode, mode-loaded, matrix,
 * recording and record-time LiveData. It then asks the device for its recording state and device
 * info. Each onResume asks for the current mode again, so the selected mode button is refreshed
 * whenever the page returns to the foreground.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentDeviceControlBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

public class DeviceControlFragment extends BaseFragment<FragmentDeviceControlBinding, DeviceControlViewModel> {
    public static final String TAG = "DeviceControlFragment";
    public static final String EXTRA_DEVICE = "extra_device";

    // 模式按钮ID和模式值映射
    private static final int[] MODE_BTN_IDS = {
            R.id.btn_mode_call,
            R.id.btn_mode_live,
            R.id.btn_mode_game,
            R.id.btn_mode_bluetooth,
            R.id.btn_mode_custom
    };
    /**
     * Matched to MODE_BTN_IDS by position, so the fifth button, custom, stands for mode 15 rather
     * than 4. Both arrays must stay the same length and order.
     */
    private static final int[] MODE_VALUES = {0, 1, 2, 3, 15};

    /**
     * Created in initData and refilled each time the view model posts a non-null matrix.
     */
    private YstreamerMatrixAdapter matrixAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_device_control;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initParam() {
        super.initParam();
        //沉浸式状态栏
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
        // The view model needs this activity to show its disconnect and Wi-Fi popups, so this call
        // must come before any of them can open.
        viewModel.setActivity((AppCompatActivity) requireActivity());

        // 从arguments获取设备信息
        Bundle args = getArguments();
        // With no arguments or no device, the view model keeps its default name.
        if (args != null) {
            BluetoothDevice device = args.getParcelable(EXTRA_DEVICE);
            if (device != null) {
                viewModel.setDevice(device);
            }
        }

        // RecyclerView 初始化
        matrixAdapter = new YstreamerMatrixAdapter(requireContext());
        binding.rvMatrix.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMatrix.setAdapter(matrixAdapter);

        // 模式选中状态（直接操作View）
        viewModel.mode.observe(getViewLifecycleOwner(), mode -> {
            // Re-colours every mode button each time the mode changes, whether the change comes
            // from a tap or from a device reply.
            updateModeButtons(mode);
        });

        // 模式数据是否加载成功
        viewModel.modeLoaded.observe(getViewLifecycleOwner(), loaded -> {
            // The whole mode section stays hidden until the device returns a valid mode reply.
            if (loaded) {
                binding.layoutMode.setVisibility(View.VISIBLE);
            } else {
                binding.layoutMode.setVisibility(View.GONE);
            }
        });

        // 矩阵数据
        viewModel.matrix.observe(getViewLifecycleOwner(), data -> {
            // A null matrix is skipped, so the list keeps its last rows.
            if (data != null) {
                matrixAdapter.setData(data);
            }
        });

        // 录制状态
        viewModel.recording.observe(getViewLifecycleOwner(), recording->{
            binding.ivRecord.setImageResource(Boolean.TRUE.equals(recording) ? R.mipmap.y_record_select : R.mipmap.y_record_unselect);
            // When recording stops, the label returns to its fixed text instead of the last
            // elapsed time.
            if(!Boolean.TRUE.equals(recording)){
                binding.tvRecord.setText(R.string.ystreamer_record);
                binding.tvRecord.setTextColor(0xFF333333);
            }else{
                binding.tvRecord.setTextColor(0xFF5AB546);
            }
        });
        viewModel.recordTime.observe(getViewLifecycleOwner(),recordTime->{
            // Timer ticks reach the label only while recording is true, so the reset to "00:00:00"
            // on stop never overwrites the fixed label.
            if(Boolean.TRUE.equals(viewModel.recording.getValue())){
                binding.tvRecord.setText(recordTime);
            }
        });

        //查询录制状态
        viewModel.queryRecordStatus();

        //读取设备信息
        viewModel.readDeviceInfo();
    }

    /**
     * 更新模式按钮选中状态
     */
    private void updateModeButtons(int selectedMode) {
        // A button missing from the layout is skipped. If selectedMode matches no value, every
        // button is drawn as unselected.
        for (int i = 0; i < MODE_BTN_IDS.length; i++) {
            TextView btn = binding.getRoot().findViewById(MODE_BTN_IDS[i]);
            if (btn == null) continue;
            // Example: selectedMode 15 selects only index 4 (custom), and selectedMode 2 selects
            // only index 2 (game).
            boolean selected = (MODE_VALUES[i] == selectedMode);
            btn.setBackgroundResource(selected ? R.drawable.bg_mode_btn_selected : R.drawable.bg_mode_btn_normal);
            btn.setTextColor(selected ? 0xFFFFFFFF : 0xFF333333);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reply arrives later through the view model's onDataReceived, which posts the new
        // mode and modeLoaded.
        viewModel.queryCurrentMode();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
