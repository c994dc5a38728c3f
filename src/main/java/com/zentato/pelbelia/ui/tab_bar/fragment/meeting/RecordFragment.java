/*
 * Runs the recording screen. Tapping the hint text asks for microphone permission and then starts
 * recording in RecordViewModel. Events from the view model open a stop confirmation, show toasts,
 * and open MeetingFragment after an upload or a confirm event. The screen is kept awake from
 * initData until onDestroy.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentRecordBinding;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class RecordFragment  extends BaseFragment<FragmentRecordBinding, RecordViewModel> {

    /**
     * Confirm stops and uploads the recording; cancel resumes it. Touching outside does not
     * dismiss the popup.
     */
    private void showStopConfirmDialog() {
        CommonPopup popup = new CommonPopup(requireActivity(), new SureCancelCallBack() {
            @Override
            public void sure() {
                viewModel.confirmStopAndUpload();
            }

            @Override
            public void cancel() {
                viewModel.continueRecording();
            }
        },
                getString(R.string.record_stop_dialog_title),
                getString(R.string.record_stop_dialog_msg),
                getString(R.string.record_stop_dialog_continue),
                getString(R.string.record_stop_dialog_confirm));
        new XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_record;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        // Keeps the display from sleeping while this screen is up; onDestroy clears the same flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(((AppCompatActivity) getActivity()))
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        viewModel.setActivity(((AppCompatActivity) getActivity()));
        viewModel.initToolbar();
        // Recording can be started only from this tap, and it always goes through the permission
        // request first.
        binding.hintText.setOnClickListener(v -> requestMicAndStart());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observers are bound to the view lifecycle, so events stop reaching a destroyed view.
        viewModel.uiChangeObservable.stopRecordingEvent.observe(getViewLifecycleOwner(), v -> showStopConfirmDialog());
        // After a task is created, a success toast is shown and MeetingFragment is opened in a
        // container activity.
        viewModel.uiChangeObservable.taskCreatedEvent.observe(getViewLifecycleOwner(), v -> {
            Toast.makeText(getContext(), getString(R.string.meeting_upload_success), Toast.LENGTH_SHORT).show();
            startContainerActivity(MeetingFragment.class.getCanonicalName());
        });
        viewModel.uiChangeObservable.confirmDialogEvent.observe(getViewLifecycleOwner(), v -> startContainerActivity(MeetingFragment.class.getCanonicalName()));
        viewModel.uiChangeObservable.toastEvent.observe(getViewLifecycleOwner(), s -> Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Only RECORD_AUDIO is requested, so onGranted means the microphone is available and recording
     * starts. A denial shows a toast; a permanent denial also opens the permission settings page
     * so the user can grant it there.
     */
    public void requestMicAndStart() {
        XXPermissions.with(this)
                .permission(Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        viewModel.startRecording();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        Toast.makeText(getContext(), getString(R.string.record_mic_permission), Toast.LENGTH_SHORT).show();
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        }
                    }
                });
    }
}
