/*
 * Lets the user build, reorder, edit and save an ordered list of check-in route points, and
 * exchanges that list with a device over a shared WebSocket. Each request goes out through
 * DeviceControl.sendCmdWithTimeout with a command triple. The socket listener parses each reply
 * and handleProtocolResponse routes it by the same triple. pendingNetworkItem and pendingUvcItem
 * remember which row asked for a camera list, so the selection popup opens only when the reply
 * arrives. setActivity must be called before anything that reads strings or shows popups, because
 * getActivity returns null until then.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.CheckInRouteDataEntity;
import com.zentato.pelbelia.entity.CheckInRoutePointEntity;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.NetworkStreamDataEntity;
import com.zentato.pelbelia.entity.NetworkStreamEntity;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.UvcChannelEntity;
import com.zentato.pelbelia.entity.UvcDataEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultPageFilterDialog;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultPageFilterResult;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.AddCheckInRoutePopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.CheckInRouteSaveSuccessPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.NetworkCameraSelectPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.UvcCameraSelectPopup;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.websocket.SocketListener;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

public class CutVideoRouteViewModel extends ToolbarViewModel {

    /**
     * Supplies string resources and the popup host; null until setActivity is called.
     */
    private AppCompatActivity activity;

    // 数据列表
    private List<NetworkStreamEntity> networkStreams = new ArrayList<>();

    private List<UvcChannelEntity> uvcChannels = new ArrayList<>();
    /**
     * Set before the first query is sent, so loadRouteIfNeeded queries at most once per model.
     */
    private boolean routeLoaded = false;

    // 打卡路线列表
    public ObservableList<CutVideoRouteItemViewModel> routeItems = new ObservableArrayList<>();

    /** 每次新增一行后翻转 */
    public ObservableBoolean routeAddedSignal = new ObservableBoolean(false);

    // item binding
    public ItemBinding<CutVideoRouteItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_cut_video_route);

    // 列表状态
    public ObservableBoolean emptyListVisible = new ObservableBoolean(true);
    /**
     * Goes false once the list reaches 16 rows; addRouteCommand checks it before opening the add
     * popup.
     */
    public ObservableBoolean addEnabled = new ObservableBoolean(true);
    /**
     * True from sending a save until its reply, a send timeout, or a send exception.
     */
    public ObservableBoolean saving = new ObservableBoolean(false);

    /**
     * Row waiting for the network stream list; null means the reply only refreshes camera details
     * on existing rows without opening a popup.
     */
    private CutVideoRouteItemViewModel pendingNetworkItem;
    /**
     * Row waiting for the UVC channel list; same null rule as pendingNetworkItem.
     */
    private CutVideoRouteItemViewModel pendingUvcItem;

    /**
     * Held so that onDestroy removes the same instance it registered.
     */
    private SocketListener socketListener;

    // Commands
    public BindingCommand addRouteCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (!addEnabled.get()) return;
            showAddRoutePopup(null);
        }
    });

    public BindingCommand saveRouteCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            saveRoute();
        }
    });

    /**
     * Registers the socket listener at construction, so replies can arrive before any request from
     * this screen.
     */
    public CutVideoRouteViewModel(Application application) {
        super(application);
        initWebSocket();
    }

    /**
     * Collects the camera indices held by other network-camera rows (type 0), skipping the unset
     * value -1, so the popup can mark cameras already taken; excluding the edited row keeps its
     * own camera choosable, e.g. rows at 2 and 3, editing the second, gives {2}.
     */
    private Set<Integer> getUsedIpcIndices(CutVideoRouteItemViewModel excludeItem) {
        Set<Integer> used = new HashSet<>();
        for (CutVideoRouteItemViewModel item : routeItems) {
            if (item == excludeItem) continue;
            if (item.routeType.get() == 0 && item.ipcIndex.get() >= 0) {
                used.add(item.ipcIndex.get());
            }
        }
        return used;
    }

    /**
     * Same as getUsedIpcIndices, but for UVC rows (type 2) and their capture index.
     */
    private Set<Integer> getUsedUvcCaptureIndices(CutVideoRouteItemViewModel excludeItem) {
        Set<Integer> used = new HashSet<>();
        for (CutVideoRouteItemViewModel item : routeItems) {
            if (item == excludeItem) continue;
            if (item.routeType.get() == 2 && item.captureIndex.get() >= 0) {
                used.add(item.captureIndex.get());
            }
        }
        return used;
    }

    /**
     * Each reply is matched on the same CMD, DAT1 and DAT2 triple that its request was sent with;
     * any other message is ignored.
     */
    private void handleProtocolResponse(ProtocolDataBean data) {
        int cmd  = data.getCMD();
        int dat1 = data.getDAT1();
        int dat2 = data.getDAT2();

        if (cmd == 225 && dat1 == 33 && dat2 == 5) {
            handleQueryRouteResponse(data);
            // After the route reply, streams are queried with no pending row, so the stream reply
            // fills in camera details on the loaded rows and opens no popup.
            showNetworkCameraPopup(null);
        } else if (cmd == 224 && dat1 == 33 && dat2 == 5) {
            handleSetRouteResponse(data);
        } else if (cmd == 225 && dat1 == 34 && dat2 == 0) {
            handleQueryStreamResponse(data);
        } else if (cmd == 225 && dat1 == 8 && dat2 == 2) {
            handleQueryUVCResponse(data);
        }
    }

    private void handleQueryRouteResponse(ProtocolDataBean data) {
        WaitDialog.dismiss();
        // The block is decoded with the platform default charset and parsed as a typed response; a
        // non-zero code leaves the current list as it is and shows the device message.
        String json = new String(data.getArryDatablock());
        Type type = new TypeToken<DeviceResponse<CheckInRouteDataEntity>>() {}.getType();
        DeviceResponse<CheckInRouteDataEntity> response = new Gson().fromJson(json, type);
        if (response != null && response.getCode() == 0) {
            // The device's list replaces local rows entirely rather than merging with them.
            routeItems.clear();
            CheckInRouteDataEntity routeData = response.getData();
            if (routeData != null && routeData.getPoints() != null) {
                for (CheckInRoutePointEntity point : routeData.getPoints()) {
                    routeItems.add(new CutVideoRouteItemViewModel(this, point));
                }
            }
            refreshListState();
        } else {
            ToastUtils.showShort(response != null ? response.getMsg() : getActivity().getString(R.string.cut_video_query_failed));
        }
    }

    /**
     * Replaces the stream cache, then gives every type-0 row whose ipcIndex equals a stream's
     * index that stream's details; if the device sends no stream array the cache ends empty and
     * rows stay untouched.
     */
    private void handleQueryStreamResponse(ProtocolDataBean data) {
        WaitDialog.dismiss();
        String json = new String(data.getArryDatablock());
        Type type = new TypeToken<DeviceResponse<NetworkStreamDataEntity>>() {}.getType();
        DeviceResponse<NetworkStreamDataEntity> response = new Gson().fromJson(json, type);
        if (response != null && response.getCode() == 0 && response.getData() != null) {
            networkStreams.clear();
            if (response.getData().getStream() != null) {
                networkStreams.addAll(response.getData().getStream());
                for (int i = 0 ; i<routeItems.size() ; i++){
                    for (int j = 0 ; j<networkStreams.size() ; j++){
                        if (routeItems.get(i).routeType.get() == 0 && routeItems.get(i).ipcIndex.get() == networkStreams.get(j).getIndex()){
                            routeItems.get(i).setIpcSelection(networkStreams.get(j));
                        }
                    }
                }

            }
            // With no pending row, the reply only refreshes the cache and the rows.
            if (pendingNetworkItem == null) return;
            CutVideoRouteItemViewModel item = pendingNetworkItem;
            // Cleared before the popup opens, so a later stream reply cannot reopen it for the
            // same row.
            pendingNetworkItem = null;
            showNetworkCameraPopupInternal(item);
        } else {
            ToastUtils.showShort(response != null ? response.getMsg() : getActivity().getString(R.string.cut_video_query_camera_failed));
        }
    }

    private void handleQueryUVCResponse(ProtocolDataBean data) {
        WaitDialog.dismiss();
        String json = new String(data.getArryDatablock());
        Type type = new TypeToken<DeviceResponse<UvcDataEntity>>() {}.getType();
        DeviceResponse<UvcDataEntity> response = new Gson().fromJson(json, type);
        if (response != null && response.getCode() == 0 && response.getData() != null) {
            uvcChannels.clear();
            if (response.getData().getChannel() != null) {
                uvcChannels.addAll(response.getData().getChannel());
            }

            // UVC rows are matched by comparing captureIndex with each channel's type value; the
            // loop also runs when the channel array was absent, in which case nothing matches.
            for (int i = 0 ; i < routeItems.size(); i++){
                for (int j = 0 ; j < uvcChannels.size(); j++){
                    if (routeItems.get(i).routeType.get() == 2 && routeItems.get(i).captureIndex.get() == uvcChannels.get(j).getType()){
                        routeItems.get(i).setUvcSelection(uvcChannels.get(j));
                    }
                }
            }
            if (pendingUvcItem == null) return;
            CutVideoRouteItemViewModel item = pendingUvcItem;
            pendingUvcItem = null;
            showUvcPopupInternal(item);
        } else {
            // Clears the pending row, so a later successful reply opens no popup for it.
            pendingUvcItem = null;
            ToastUtils.showShort(response != null ? response.getMsg() : getActivity().getString(R.string.cut_video_query_camera_failed));
        }
    }

    private void handleSetRouteResponse(ProtocolDataBean data) {
        WaitDialog.dismiss();
        // Cleared before parsing, so the save button state recovers even when the body does not
        // parse.
        saving.set(false);
        String json = new String(data.getArryDatablock());
        // Parsed untyped because only the code and message are read.
        DeviceResponse response = new Gson().fromJson(json, DeviceResponse.class);
        if (response != null && response.getCode() == 0) {
            showSaveSuccessPopup();
        } else {
            ToastUtils.showShort(response != null ? response.getMsg() : getActivity().getString(R.string.cut_video_save_failed));
        }
    }

    private void initWebSocket() {
        socketListener = new SocketListener() {
            @Override public void onConnected() {}
            @Override public void onDisconnected(int code, String reason, boolean remote) {}
            @Override public void onError(Exception error) {}
            @Override
            public void onMessage(String text) {
                // Frames that DeviceControl cannot turn into a protocol bean come back as null and
                // are dropped.
                ProtocolDataBean data = DeviceControl.getInstance().dealReceiveMsg(text.getBytes());
                if (data == null) return;
                handleProtocolResponse(data);
            }
            @Override
            public void onSendTimeout() {
                WaitDialog.dismiss();
                saving.set(false);
                pendingNetworkItem = null;
                pendingUvcItem = null;
                ToastUtils.showShort(getActivity().getString(R.string.cut_video_request_timeout));
            }
        };
        WebSocketHelper helper = WebSocketHelper.getInstance();
        // The listener is attached whether or not the socket is connected when this model is
        // built, so replies reach this screen once connected.
        if (helper != null) {
            helper.addListener(socketListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the shared helper from calling into this model after the screen is gone.
        WebSocketHelper helper = WebSocketHelper.getInstance();
        if (helper != null) {
            helper.removeListener(socketListener);
        }
    }

    public void setActivity(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Needs setActivity to have been called first.
     */
    public void initToolbar() {
        setTitleText(getActivity().getString(R.string.cut_video_checkin_route_title));
        setRightIconVisible(View.GONE);
    }

    /**
     * Sends an empty JSON object as the query; the reply arrives asynchronously through the
     * listener, so only a send exception is handled here, by closing the wait dialog and logging.
     */
    public void loadRoute() {
        WaitDialog.show("");
        try {
            JSONObject param = new JSONObject();
            DeviceControl.getInstance().sendCmdWithTimeout(225, 33, 5, param.toString().getBytes());
        } catch (Exception e) {
            WaitDialog.dismiss();
            LocalLogUtils.showErrorLog("CutVideoRouteViewModel", "query route failed: " + e.getMessage());
        }
    }

    /** 仅在未加载过时请求 */
    public void loadRouteIfNeeded() {
        // The flag is set even if the send then fails, so a failed first load is not retried here;
        // loadRoute can still be called directly.
        if (routeLoaded) {
            return;
        }
        routeLoaded = true;
        loadRoute();
    }

    /**
     * Editing reuses the add popup with the row's name and type filled in.
     */
    public void showEditRoutePopup(CutVideoRouteItemViewModel item) {
        showAddRoutePopup(item);
    }

    public void confirmDeleteRoute(CutVideoRouteItemViewModel item) {
        // The row is removed only on confirm; the dialog cannot be dismissed by touching outside
        // it.
        CommonPopup popup = new CommonPopup(getActivity(), new SureCancelCallBack() {
            @Override
            public void sure() {
                // After removal, only the last point is disabled, and the empty hint and the add
                // limit follow the new count.
                routeItems.remove(item);
                refreshListState();
            }

            @Override
            public void cancel() {
            }
        }, getActivity().getString(R.string.cut_video_delete_checkin_point), getActivity().getString(R.string.cut_video_confirm_delete_point), getActivity().getString(R.string.cut_video_cancel), getActivity().getString(R.string.cut_video_confirm));
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

    public void moveRouteItem(int fromPosition, int toPosition) {
        // Out-of-range positions are ignored rather than thrown.
        if (fromPosition < 0 || toPosition < 0) return;
        if (fromPosition >= routeItems.size() || toPosition >= routeItems.size()) return;

        // Inserts into the shortened list, so moving index 0 to 2 in [A,B,C] gives [B,C] and then
        // [B,C,A]; enabled flags are reset later by onRouteMoveFinished.
        CutVideoRouteItemViewModel item = routeItems.remove(fromPosition);
        routeItems.add(toPosition, item);
    }

    /**
     * Re-applies the rule that every row except the last is enabled, e.g. three rows give true,
     * true, false.
     */
    public void onRouteMoveFinished() {
        for (int i = 0; i < routeItems.size(); i++) {
            routeItems.get(i).enabled.set(i < routeItems.size() - 1);
        }
    }

    // ---- Popup Methods ----

    public void showAddRoutePopup(CutVideoRouteItemViewModel editItem) {
        // A new row defaults to an empty name and type 0.
        String existingName = editItem != null ? editItem.name.get() : "";
        int existingRouteType = editItem != null ? editItem.routeType.get() : 0;

        AddCheckInRoutePopup popup = new AddCheckInRoutePopup(getActivity(), existingName, existingRouteType, (name, routeType) -> {
            // Captured up front because only additions should flip routeAddedSignal.
            boolean isNew = editItem == null;
            if (editItem != null) {
                editItem.name.set(name);
                // setRouteType runs only when the type actually changes; a plain rename only sets
                // the name.
                if (editItem.routeType.get() != routeType) {
                    editItem.setRouteType(routeType);
                }
            } else {
                CheckInRoutePointEntity entity = new CheckInRoutePointEntity();
                entity.setName(name);
                entity.setType(routeType);
                entity.setText("");
                entity.setPath("");
                // -1 marks an unset camera; getUsed* skips it and saveRoute sends it as 0.
                entity.setIpc_index(-1);
                entity.setCapture_index(-1);
                routeItems.add(new CutVideoRouteItemViewModel(CutVideoRouteViewModel.this, entity));
            }
            refreshListState();
            if (isNew) {
                // Toggled rather than set to true, because ObservableBoolean notifies only when
                // its value changes, so every addition must change it to fire.
                routeAddedSignal.set(!routeAddedSignal.get());
            }
        });
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

    public void showNetworkCameraPopup(CutVideoRouteItemViewModel item) {
        // The popup is not shown here; handleQueryStreamResponse opens it for this row when the
        // stream list arrives.
        pendingNetworkItem = item;
        WaitDialog.show("");
        try {
            JSONObject param = new JSONObject();
            DeviceControl.getInstance().sendCmdWithTimeout(225, 34, 0, param.toString().getBytes());
        } catch (Exception e) {
            WaitDialog.dismiss();
            pendingNetworkItem = null;
            ToastUtils.showShort(getActivity().getString(R.string.cut_video_query_camera_failed));
        }
    }

    public void showUvcPopup(CutVideoRouteItemViewModel item) {
        // The popup opens from handleQueryUVCResponse once the channel list arrives.
        pendingUvcItem = item;
        WaitDialog.show("");
        try {
            JSONObject param = new JSONObject();
            DeviceControl.getInstance().sendCmdWithTimeout(225, 8, 2, param.toString().getBytes());
        } catch (Exception e) {
            WaitDialog.dismiss();
            pendingUvcItem = null;
            ToastUtils.showShort(getActivity().getString(R.string.cut_video_query_camera_failed));
        }
    }

    public void showSelectLocalVideo(CutVideoRouteItemViewModel item) {
        // Single-file picker limited to videos; cancelling or picking nothing leaves the row as it
        // is.
        SelectMultPageFilterDialog.show(getActivity(), Arrays.asList("video"), false, (SelectMultPageFilterResult result) -> {
            if (result.isCancel() || result.getSingle() == null) return;
            String path = result.getUrl();
            if (!isMp4File(path)) {
                ToastUtils.showShort(getActivity().getString(R.string.cut_video_select_mp4_only));
                return;
            }
            item.setLocalVideoPath(path, result.getSingle().getVpath());
            // 设置默认时长为整个视频
            int duration = (int) result.getSingle().getDuration();
            item.startTime.set(0);
            item.endTime.set(duration);
            item.updateDurationText();
            item.refreshSourceDisplay();
        });
    }

    private void showNetworkCameraPopupInternal(CutVideoRouteItemViewModel item) {
        boolean hasOpenableStream = false;
        for (NetworkStreamEntity stream : networkStreams) {
            if (isStreamOpenable(stream)) {
                hasOpenableStream = true;
                break;
            }
        }

        Set<Integer> usedIndices = getUsedIpcIndices(item);
        // Gets the cached stream list, the row's current index and the indices other rows use;
        // touching outside dismisses without changing the row.
        NetworkCameraSelectPopup popup = new NetworkCameraSelectPopup(getActivity(), networkStreams, item.ipcIndex.get(), usedIndices, selected -> {
            item.setIpcSelection(selected);
            item.refreshSourceDisplay();
        });
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

    private void showUvcPopupInternal(CutVideoRouteItemViewModel item) {
        Set<Integer> usedIndices = getUsedUvcCaptureIndices(item);
        // Gets the cached channel list, the row's current capture index and those used by other
        // rows.
        UvcCameraSelectPopup popup = new UvcCameraSelectPopup(getActivity(), uvcChannels, item.captureIndex.get(), usedIndices, selected -> {
            item.setUvcSelection(selected);
            item.refreshSourceDisplay();
        });
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

    private void saveRoute() {
        // 校验
        for (CutVideoRouteItemViewModel item : routeItems) {
            if (TextUtils.isEmpty(item.name.get())) {
                ToastUtils.showShort(getActivity().getString(R.string.cut_video_enter_checkin_name));
                return;
            }
            if (item.routeType.get() == 0 && !item.hasIpcSource.get()) {
                ToastUtils.showShort(getActivity().getString(R.string.cut_video_select_camera));
                return;
            }
            if (item.routeType.get() == 2 && !item.hasUvcSource.get()) {
                ToastUtils.showShort(getActivity().getString(R.string.cut_video_select_uvc));
                return;
            }
            if (item.routeType.get() == 1 && !item.hasLocalVideo.get()) {
                ToastUtils.showShort(getActivity().getString(R.string.cut_video_add_video));
                return;
            }
        }

        saving.set(true);
        WaitDialog.show("");
        try {
            JSONObject param = new JSONObject();

            JSONArray pointsArray = new JSONArray();
            for (CutVideoRouteItemViewModel item : routeItems) {
                CheckInRoutePointEntity entity = item.toEntity();
                JSONObject pointObj = new JSONObject();
                pointObj.put("type", entity.getType());
                // Unset indices go out as 0, and null path or text as empty strings, so every
                // point has each field.
                pointObj.put("ipc_index", entity.getIpc_index() >= 0 ? entity.getIpc_index() : 0);
                pointObj.put("capture_index", entity.getCapture_index() >= 0 ? entity.getCapture_index() : 0);
                pointObj.put("path", entity.getPath() != null ? entity.getPath() : "");
                pointObj.put("name", entity.getName());
                pointObj.put("text", entity.getText() != null ? entity.getText() : "");
                pointObj.put("start_time", entity.getStart_time());
                pointObj.put("end_time", entity.getEnd_time());
                pointsArray.put(pointObj);
            }
            param.put("points", pointsArray);

            // saving stays true until handleSetRouteResponse or onSendTimeout clears it.
            DeviceControl.getInstance().sendCmdWithTimeout(224, 33, 5, param.toString().getBytes());
        } catch (Exception e) {
            // Covers JSON building and send errors; no request is in flight, so all save state
            // resets here.
            WaitDialog.dismiss();
            saving.set(false);
            ToastUtils.showShort(getActivity().getString(R.string.cut_video_save_failed));
        }
    }

    private void showSaveSuccessPopup() {
        // Confirming the success popup finishes the screen.
        CheckInRouteSaveSuccessPopup popup = new CheckInRouteSaveSuccessPopup(getActivity(), new SureCallBack() {
            @Override
            public void call() {
                finish();
            }
        });
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

    /**
     * Run after every add, load or delete: shows the empty hint for zero rows, disables adding at
     * 16 rows, and enables every row except the last.
     */
    private void refreshListState() {
        emptyListVisible.set(routeItems.isEmpty());
        addEnabled.set(routeItems.size() < 16);
        for (int i = 0; i < routeItems.size(); i++) {
            routeItems.get(i).enabled.set(i < routeItems.size() - 1);
        }
    }

    /**
     * Checks the text after the last dot without regard to case: "clip.MP4" passes, while "clip",
     * "clip." and "a.mp4.mov" fail.
     */
    private boolean isMp4File(String path) {
        if (TextUtils.isEmpty(path)) return false;
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot >= path.length() - 1) return false;
        String ext = path.substring(dot + 1).toLowerCase();
        return "mp4".equals(ext);
    }

    private boolean isStreamOpenable(NetworkStreamEntity stream) {
        // Null streams count as not openable; otherwise the stream's isRecord flag decides.
        return stream != null && stream.isRecord();
    }
}
