/*
 * Holds one route point's editable state as bindable fields and converts it to and from
 * CheckInRoutePointEntity. routeType decides which source applies: 0 uses a network stream chosen
 * by ipcIndex, 2 uses a UVC channel chosen by captureIndex, and any other value uses a local video
 * path. applyEntity copies an entity in, and refreshSourceDisplay then derives the label, the file
 * name and the has* flags. The selection setters each change only their own source fields.
 * Commands pass popups to the parent ViewModel, and the crop popup writes the chosen start and end
 * seconds back.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lxj.xpopup.XPopup;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.CheckInRoutePointEntity;
import com.zentato.pelbelia.entity.NetworkStreamEntity;
import com.zentato.pelbelia.entity.UvcChannelEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.VideoCropPopup;
import com.zentato.pelbelia.utils.OkHttpHelper;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 剪辑路线列表中单个路线点的 ViewModel。
 */
public class CutVideoRouteItemViewModel extends ItemViewModel<CutVideoRouteViewModel> {
    public ObservableInt routeType = new ObservableInt(0);
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> text = new ObservableField<>("");
    public ObservableField<String> path = new ObservableField<>("");
    /** 本地视频封面 URL（由 path 编码生成） */
    public ObservableField<String> coverUrl = new ObservableField<>("");
    /**
     * -1 means no stream is chosen. Every check treats an index of 0 or more as a selection.
     */
    public ObservableInt ipcIndex = new ObservableInt(-1);
    public ObservableInt captureIndex = new ObservableInt(-1);
    /**
     * Never read from the entity. It is filled only while empty, so an explicit selection label is
     * not overwritten.
     */
    public ObservableField<String> sourceLabel = new ObservableField<>("");
    public ObservableField<String> fileName = new ObservableField<>("");
    /**
     * Held in seconds, as updateDurationText divides the difference by 3600 and 60.
     */
    public ObservableInt startTime = new ObservableInt(0);
    public ObservableInt endTime = new ObservableInt(0);
    /** 切片时长显示文本（HH:mm:ss 或 mm:ss） */
    public ObservableField<String> durationText = new ObservableField<>("");

    // 类型状态标记
    public ObservableBoolean isNetworkType = new ObservableBoolean(true);
    public ObservableBoolean isUvcType = new ObservableBoolean(false);

    // 来源选择标记
    public ObservableBoolean hasIpcSource = new ObservableBoolean(false);
    public ObservableBoolean hasUvcSource = new ObservableBoolean(false);
    public ObservableBoolean hasLocalVideo = new ObservableBoolean(false);

    public ObservableBoolean enabled = new ObservableBoolean(true);

    public CutVideoRouteItemViewModel(CutVideoRouteViewModel viewModel, CheckInRoutePointEntity entity) {
        super(viewModel);
        // The parent must already hold an activity, because a type-0 point with an index reads a
        // string resource through it.
        applyEntity(entity);
    }

    /** 更新类型状态标记（0=网络流，2=UVC，其余为本地视频） */
    private void refreshTypeFlags() {
        isNetworkType.set(routeType.get() == 0);
        isUvcType.set(routeType.get() == 2);
    }

    /** 清空所有来源相关数据。 */
    private void resetSource() {
        ipcIndex.set(-1);
        captureIndex.set(-1);
        sourceLabel.set("");
        path.set("");
        coverUrl.set("");
        fileName.set("");
        startTime.set(0);
        endTime.set(0);
        durationText.set("");
        hasIpcSource.set(false);
        hasUvcSource.set(false);
        hasLocalVideo.set(false);
    }

    public void applyEntity(CheckInRoutePointEntity entity) {
        // A null entity clears only the source fields. routeType, name and text keep their values,
        // and the flags are not refreshed.
        if (entity == null) {
            resetSource();
            return;
        }
        routeType.set(entity.getType());
        name.set(entity.getName() != null ? entity.getName() : "");
        text.set(entity.getText() != null ? entity.getText() : "");
        path.set(entity.getPath() != null ? entity.getPath() : "");
        // The single-argument URLEncoder.encode escapes the whole path. For example, "/a b.mp4"
        // becomes "%2Fa+b.mp4", so it fits safely into the query string.
        coverUrl.set(entity.getPath() != null
                ? OkHttpHelper.getPrefix() + "/api/codec/cover?path=" + java.net.URLEncoder.encode(entity.getPath()) : "");
        ipcIndex.set(entity.getIpc_index());
        captureIndex.set(entity.getCapture_index());
        startTime.set(entity.getStart_time());
        endTime.set(entity.getEnd_time());
        updateDurationText();

        if (routeType.get() == 0 && ipcIndex.get() >= 0 && TextUtils.isEmpty(sourceLabel.get())) {
            // The label is 1-based: ipcIndex 0 shows the stream-address text followed by 1.
            sourceLabel.set(viewModel.getActivity().getString(R.string.cut_video_stream_address) + (ipcIndex.get() + 1));
        }
        if (routeType.get() == 2 && captureIndex.get() >= 0 && TextUtils.isEmpty(sourceLabel.get())) {
            sourceLabel.set(UvcChannelEntity.getDisplayNameByCaptureIndex(captureIndex.get()));
        }

        refreshTypeFlags(); // 数据加载后刷新 type 状态
        refreshSourceDisplay();
    }

    /**
     * Clears only the local-video fields. routeType, ipcIndex, captureIndex and sourceLabel are
     * left as they are.
     */
    public void clearLocalVideo() {
        path.set("");
        coverUrl.set("");
        fileName.set("");
        startTime.set(0);
        endTime.set(0);
        durationText.set("");
        hasLocalVideo.set(false);
    }

    public void refreshSourceDisplay() {
        // Each branch sets all three has* flags, so at most one can be true, and only the one
        // matching routeType.
        refreshTypeFlags();
        if (routeType.get() == 0) {
            if (ipcIndex.get() >= 0 && TextUtils.isEmpty(sourceLabel.get())) {
                sourceLabel.set(viewModel.getActivity().getString(R.string.cut_video_stream_address) + (ipcIndex.get() + 1));
            }
            hasIpcSource.set(ipcIndex.get() >= 0);
            hasUvcSource.set(false);
            hasLocalVideo.set(false);
        } else if (routeType.get() == 2) {
            if (captureIndex.get() >= 0 && TextUtils.isEmpty(sourceLabel.get())) {
                sourceLabel.set(UvcChannelEntity.getDisplayNameByCaptureIndex(captureIndex.get()));
            }
            hasUvcSource.set(captureIndex.get() >= 0);
            hasIpcSource.set(false);
            hasLocalVideo.set(false);
        } else {
            hasLocalVideo.set(!TextUtils.isEmpty(path.get()));
            if (hasLocalVideo.get()) {
                String currentPath = path.get();
                int slash = currentPath != null ? currentPath.lastIndexOf('/') : -1;
                // The file name is the text after the last slash: "/sd/v/a.mp4" gives "a.mp4", and
                // a path without a slash is used whole.
                fileName.set(slash >= 0 ? currentPath.substring(slash + 1) : currentPath);
            } else {
                fileName.set("");
            }
            hasIpcSource.set(false);
            hasUvcSource.set(false);
        }
    }

    /**
     * Null is ignored. routeType is not changed and other sources are not cleared, so this assumes
     * the item is already type 0.
     */
    public void setIpcSelection(NetworkStreamEntity ipc) {
        if (ipc == null) {
            return;
        }
        ipcIndex.set(ipc.getIndex());
        sourceLabel.set(NetworkStreamEntity.getDisplayName(ipc));
        hasIpcSource.set(true);
    }

    public void setLocalVideoPath(String selectedPath, String displayName) {
        path.set(selectedPath != null ? selectedPath : "");
        // Mirrors applyEntity for a non-empty path, computing the file name and building the cover
        // URL with the same encoding.
        if (!TextUtils.isEmpty(selectedPath)) {
            int slash = selectedPath.lastIndexOf('/');
            fileName.set(slash >= 0 ? selectedPath.substring(slash + 1) : selectedPath);
            coverUrl.set(OkHttpHelper.getPrefix() + "/api/codec/cover?path=" + java.net.URLEncoder.encode(selectedPath));
            hasLocalVideo.set(true);
        } else {
            fileName.set("");
            hasLocalVideo.set(false);
        }
    }

    public void setRouteType(int selectedType) {
        routeType.set(selectedType);
        // Clearing sourceLabel lets the next refresh rebuild the label for the new type. Name and
        // text survive the switch.
        resetSource(); // 更改类型时，重置所有跨类型数据
        refreshTypeFlags();
    }

    /**
     * Builds a fresh entity each time. Null strings become "" and unset indexes are written as -1.
     */
    public CheckInRoutePointEntity toEntity() {
        CheckInRoutePointEntity entity = new CheckInRoutePointEntity();
        entity.setType(routeType.get());
        entity.setName(name.get() != null ? name.get() : "");
        entity.setText(text.get() != null ? text.get() : "");
        entity.setPath(path.get() != null ? path.get() : "");
        entity.setIpc_index(ipcIndex.get());
        entity.setCapture_index(captureIndex.get());
        entity.setStart_time(startTime.get());
        entity.setEnd_time(endTime.get());
        return entity;
    }

    public void setUvcSelection(UvcChannelEntity uvc) {
        if (uvc == null) {
            return;
        }
        // The channel's type value is stored as the capture index, and the label is derived from
        // that same number.
        captureIndex.set(uvc.getType());
        sourceLabel.set(UvcChannelEntity.getDisplayNameByCaptureIndex(uvc.getType()));
        hasUvcSource.set(true);
    }

    /**
     * 根据结束时间和开始时间，计算剪切时长
     */
    public void updateDurationText() {
        int start = startTime.get();
        int end = endTime.get();
        // Example: start 30 and end 3725 give diff 3695, so h = 1, m = 1, s = 35 and the text is
        // "01:01:35". Start 10 and end 95 give "01:25". When end is not after start, the text is
        // empty.
        if (end > start) {
            int diff = end - start;
            int h = diff / 3600;
            int m = (diff % 3600) / 60;
            int s = diff % 60;
            if (h > 0) {
                durationText.set(String.format("%02d:%02d:%02d", h, m, s));
            } else {
                durationText.set(String.format("%02d:%02d", m, s));
            }
        } else {
            durationText.set("");
        }
    }

    public BindingCommand editCommand = new BindingCommand<Object>(new BindingAction() {
        @Override
        public void call() {
            viewModel.showEditRoutePopup(CutVideoRouteItemViewModel.this);
        }
    });

    public BindingCommand deleteCommand = new BindingCommand<Object>(new BindingAction() {
        @Override
        public void call() {
            viewModel.confirmDeleteRoute(CutVideoRouteItemViewModel.this);
        }
    });

    public BindingCommand selectSourceCommand = new BindingCommand<Object>(new BindingAction() {
        @Override
        public void call() {
            // Uses the same type split as refreshSourceDisplay: 0 opens the network popup, 2 opens
            // the UVC popup, and any other value opens the local picker.
            if (routeType.get() == 0) {
                viewModel.showNetworkCameraPopup(CutVideoRouteItemViewModel.this);
                return;
            }
            if (routeType.get() == 2) {
                viewModel.showUvcPopup(CutVideoRouteItemViewModel.this);
                return;
            }
            viewModel.showSelectLocalVideo(CutVideoRouteItemViewModel.this);
        }
    });

    public BindingCommand clearVideoCommand = new BindingCommand<Object>(new BindingAction() {
        @Override
        public void call() {
            clearLocalVideo();
        }
    });

    public BindingCommand cropCommand = new BindingCommand<Object>(new BindingAction() {
        @Override
        public void call() {
            String currentPath = path.get();
            // Cropping needs a file, so this does nothing for items without a path.
            if (TextUtils.isEmpty(currentPath)) return;

            // The current range is passed in as the starting value. The callback overwrites both
            // times and recomputes durationText.
            VideoCropPopup popup = new VideoCropPopup(viewModel.getActivity(), currentPath, startTime.get(), endTime.get(), (startSec, endSec) -> {
                startTime.set(startSec);
                endTime.set(endSec);
                updateDurationText();
            });
            // With dismissOnTouchOutside(false), tapping outside does not close the crop popup.
            new XPopup.Builder(viewModel.getActivity())
                    .dismissOnTouchOutside(false)
                    .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(popup)
                    .show();
        }
    });
}
