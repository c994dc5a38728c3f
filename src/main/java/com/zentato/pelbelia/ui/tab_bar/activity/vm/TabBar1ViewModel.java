/*
 * Backs a home tab screen: it keeps the selected device's name and online flag, a list of three
 * device cards and a grid of function items whose commands open feature screens or raise UI events
 * for the view. Device state flows from requestDeviceList, which loads the bound devices and marks
 * them online from the WebSocket URL and the saved Wi-Fi info, and from broadcast messages and a
 * delayed ping, all of which change the shared devices object and then call setStatus. setStatus
 * runs on the UI thread, fills deviceName and online, and then updateDeviceCards refreshes every
 * card. For the selected type, a card that is not connected locally triggers an HTTP check that
 * may mark it remote. setActivity must be called first, and initDeviceCards must run before card
 * updates have any effect.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.app.AppApplication;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.entity.FunctionItem;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.entity.YBUserEntity;
import com.zentato.pelbelia.entity.PelbeliaConnectInfoEntity;
import com.zentato.pelbelia.ui.file.activity.FileActivity;
import com.zentato.pelbelia.ui.file.album.ui.AlbumActivity;
import com.zentato.pelbelia.ui.login.LoginActivity;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;
import com.zentato.pelbelia.ui.popup.UnLoginPopup;
import com.zentato.pelbelia.ui.tab_bar.activity.ConfigDevWiFiHelper;
import com.zentato.pelbelia.ui.tab_bar.fragment.community.CommunityMainFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.CutVideoChenckInFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.DevicesManageFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.FaceVideoMainFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.utils.KeyboardControl;
import com.zentato.pelbelia.ui.tab_bar.fragment.led.LedFunctionFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.RecordFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.more.MoreFunctionFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.oneClickPublish.OneClickPublishFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.StreamManageFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.TaskFragment;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.HttpUtils;
import com.zentato.pelbelia.utils.IDirectResponse;
import com.zentato.pelbelia.utils.PingUtil;
import com.zentato.pelbelia.utils.RetrofitClient;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.SPUtils;

public class TabBar1ViewModel extends BaseViewModel {


    /**
     * Set only through setActivity and null until then; popups, string lookups, runOnUiThread and
     * Bluetooth access all go through it.
     */
    private AppCompatActivity activity;

    /**
     * Holds the selected device's name, or an empty string when setStatus finds no matching bound
     * device.
     */
    public MutableLiveData<String> deviceName = new MutableLiveData<>("");
    public ObservableBoolean online = new ObservableBoolean(false);
    /**
     * Filled by initDeviceCards; later updates change the card objects in place and re-publish the
     * same list reference so observers redraw.
     */
    public MutableLiveData<List<DeviceCardItem>> deviceCards = new MutableLiveData<>(); // 设备卡片列表
    /**
     * Only stored and returned here; the default 0 is the first card in the order initDeviceCards
     * builds.
     */
    private int selectedDeviceCardIndex = 0; // 当前选中的设备卡片索引

    public UIChangeObservable uiChangeObservable = new UIChangeObservable();

    /**
     * Latest response from getDevices, null until the first successful request; the broadcast
     * handler, the request callback and ping threads all change its entries in place.
     */
    private DevicesBean devices;

    /**
     * Set once by initFunctionItems when the activity is attached.
     */
    public MutableLiveData<List<FunctionItem>> functionItems = new MutableLiveData<>();


    public TabBar1ViewModel(Application application) {
        super(application);

    }

    /**
     * Returns true when the app reports a login; otherwise shows a popup whose confirm action
     * opens LoginActivity and returns false, so callers stop at their first line.
     */
    private boolean checkLogin(){
        if (!AppApplication.getLogin()) {
            UnLoginPopup unLoginPopup = new UnLoginPopup(getActivity(), new SureCallBack() {
                @Override
                public void call() {
                    startActivity(LoginActivity.class);
                }
            });


        // Touches outside do not dismiss the popup, so the user has to answer it through its
        // buttons.
        new XPopup.Builder(getActivity())
                        .dismissOnTouchOutside(false)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(unLoginPopup)
                        .show();
        return false;
    }
        return true;
    }

    /**
     * 检查远程网络连接
     */
    private void checkRemoteNetwork(DeviceCardItem deviceCard, String deviceSn) {
        // Posts the device uuid to the connect-info endpoint and updates the given card when the
        // answer arrives. An empty uuid is still sent as is.
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("device_uuid", deviceSn);

        HttpUtils.getInstance().doPostJsonDirectAsync(RetrofitClient.baseUrl + "api/device/pelbeliaConnectInfo", dataMap, new IDirectResponse<PelbeliaConnectInfoEntity.Data>() {
            @Override
            public void onSuccess(PelbeliaConnectInfoEntity.Data data) {
                // A connect value of 1 marks the card remote and connected. postValue is used
                // because LiveData accepts it from any thread, and re-posting the same list
                // notifies observers of the in-place change.
                if (data != null && data.getConnect() == 1) {
                    // 广域网模式
                    deviceCard.setRemote(true);
                    deviceCard.setConnected(true);
                    deviceCards.postValue(deviceCards.getValue());
                    Log.i("PelbeliaConnectInfo", "广域网模式: ");
                } else {
                    // 局域网模式（无法连接）
                    markLocalMode(deviceCard);
                    Log.i("PelbeliaConnectInfo", "局域网模式");
                }
            }

            @Override
            public void onFailure(BaseResponse<PelbeliaConnectInfoEntity.Data> response) {
                // 请求失败，使用局域网模式
                Log.i("PelbeliaConnectInfo", "获取连接信息失败，使用局域网模式");
                // A failed request is treated the same as a non-remote answer.
                markLocalMode(deviceCard);
            }
        });
    }

    /**
     * Marks the card as neither remote nor connected on the main thread, unless the WebSocket has
     * connected in the meantime.
     */
    private void markLocalMode(DeviceCardItem deviceCard) {
        // Posted to the main looper because setValue must be called on the main thread and the
        // HTTP callback gives no such guarantee.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (WebSocketHelper.getInstance().isConnected()) return;
            deviceCard.setRemote(false);
            deviceCard.setConnected(false);
            // Re-sets the same list so observers see the flags changed on the card object.
            deviceCards.setValue(deviceCards.getValue());
        });
    }

    public BindingCommand taskCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Opens the task screen with no login or connection check.
            startContainerActivity(TaskFragment.class.getCanonicalName());
        }
    });

    public BindingCommand toggleCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // A null value counts as false, so the first tap emits true; after that each tap flips
            // the last value (true to false, false to true).
            uiChangeObservable.toggleEvent.setValue(uiChangeObservable.toggleEvent.getValue() == null || !uiChangeObservable.toggleEvent.getValue());
        }
    });

    public BindingCommand startCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Delegates to start, which fires startEvent for the view.
            start();
        }
    });

    public BindingCommand logoutCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Logs out locally by overwriting the stored user JSON and the current device type's
            // Wi-Fi info with empty strings, then sends a payload-free refresh message.
            SPUtils.getInstance().put("pelbelia_local_user_object", "");
            SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(), "");
            Messenger.getDefault().sendNoMsg("register_device_refresh");
        }
    });

    /**
     * 备份
     */
    public BindingCommand backupCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Uses two gates: the app login flag, then a stored user with a non-empty nicename.
            // Gson returns null for an empty string, so a cleared user also raises
            // loginRequestEvent. No WebSocket check is made before opening FileActivity.
            if (!checkLogin()) return;
            String yb_user = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
            YBUserEntity localUser = new Gson().fromJson(yb_user, YBUserEntity.class);
            Log.i("YBUserEntity", new Gson().toJson(localUser));
            if (null == localUser || TextUtils.isEmpty(localUser.getNicename())) {
                uiChangeObservable.loginRequestEvent.call();
                return;
            } else {
                startActivity(FileActivity.class);
            }
        }
    });

    public BindingCommand placeholderCommandV = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * 影像
     */
    public BindingCommand imageCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Uses the same login and stored-user gates as backup, plus a live WebSocket. Without
            // the socket, showTip explains why the feature is unavailable.
            if (!checkLogin()) return;
            String yb_user = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
            YBUserEntity localUser = new Gson().fromJson(yb_user, YBUserEntity.class);
            Log.i("YBUserEntity", new Gson().toJson(localUser));
            if (null == localUser || TextUtils.isEmpty(localUser.getNicename())) {
                uiChangeObservable.loginRequestEvent.call();
                return;
            } else {
                if (WebSocketHelper.getInstance().isConnected()) {
                    Bundle bundle = new Bundle();
                    // Type 1 opens the album in image mode; videoCommand passes 2 to the same
                    // activity.
                    bundle.putInt("type", 1);
                    startActivity(AlbumActivity.class, bundle);
                } else {
                    showTip();
                }
            }

        }
    });

    /**
     * 视频
     */
    public BindingCommand videoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Same three gates as imageCommand, but it skips the JSON logging and opens the album
            // with type 2.
            if (!checkLogin()) return;
            String yb_user = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
            YBUserEntity localUser = new Gson().fromJson(yb_user, YBUserEntity.class);
            if (null == localUser || TextUtils.isEmpty(localUser.getNicename())) {
                uiChangeObservable.loginRequestEvent.call();
                return;
            } else {
                if (WebSocketHelper.getInstance().isConnected()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    startActivity(AlbumActivity.class, bundle);
                } else {
                    showTip();
                }

            }
        }
    });

    public BindingCommand placeholderCommandY = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * 社区
     */
    public BindingCommand communityCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Opens the community screen with no login or connection check.
            startContainerActivity(CommunityMainFragment.class.getCanonicalName());
        }
    });

    public BindingCommand placeholderCommandA = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * 设备
     */
    public BindingCommand devicesCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Requires only the login flag; the device manager opens even when no device is
            // connected.
            if (!checkLogin()) return;
            startContainerActivity(DevicesManageFragment.class.getCanonicalName());
        }
    });

    /**
     * 推流
     */
    public BindingCommand streamCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Uses the same three gates as the media commands before opening the stream manager.
            if (!checkLogin()) return;
            String yb_user = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
            YBUserEntity localUser = new Gson().fromJson(yb_user, YBUserEntity.class);
            Log.i("YBUserEntity", new Gson().toJson(localUser));
            if (null == localUser || TextUtils.isEmpty(localUser.getNicename())) {
                uiChangeObservable.loginRequestEvent.call();
                return;
            } else {
                if (WebSocketHelper.getInstance().isConnected()) {
                    Bundle bundle = new Bundle();
                    // The isYB flag is passed as a Serializable Boolean, so the receiving fragment
                    // has to read it through the serializable getter.
                    bundle.putSerializable("isYB", true);
                    startContainerActivity(StreamManageFragment.class.getCanonicalName(), bundle);
                } else {
                    showTip();
                }
            }
        }
    });

    /**
     * 键盘
     */
    public BindingCommand keyboardCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // This command does not call checkLogin; only the stored-user check and the WebSocket
            // check decide whether it runs.
            String yb_user = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
            YBUserEntity localUser = new Gson().fromJson(yb_user, YBUserEntity.class);
            Log.i("YBUserEntity", new Gson().toJson(localUser));
            if (null == localUser || TextUtils.isEmpty(localUser.getNicename())) {
                uiChangeObservable.loginRequestEvent.call();
                return;
            } else {
                if (WebSocketHelper.getInstance().isConnected()) {
                    // The keyboard flag is stored before the connection check starts, so anything
                    // that reads it during that check already sees true.
                    SPUtils.getInstance().put("params_keyboard_show", true);
                    KeyboardControl.checkKeyboardConnect();
                } else {
                    showTip();
                }

            }
        }
    });

    /**
     * 人脸视频长按
     */
    public BindingCommand faceVideoLongClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only logs; it is passed as the long-click command of function item 7.
            Log.i("faceVideoOnLongClickCommand", "call");
        }
    });

    /**
     * 即时分割
     */
    public BindingCommand cutVideoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Uses the same three gates (login flag, stored nicename, live WebSocket) before
            // opening the instant-cut screen.
            if (!checkLogin()) return;
            Log.i("cutVideoOnClickCommand", "call");
            String yb_user = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
            YBUserEntity localUser = new Gson().fromJson(yb_user, YBUserEntity.class);
            Log.i("YBUserEntity", new Gson().toJson(localUser));
            if (null == localUser || TextUtils.isEmpty(localUser.getNicename())) {
                uiChangeObservable.loginRequestEvent.call();
                return;
            } else {
                if (WebSocketHelper.getInstance().isConnected()) {
                    startContainerActivity(CutVideoChenckInFragment.class.getCanonicalName());
                } else {
                    showTip();
                }
            }
        }
    });

    /**
     * 人脸视频
     */
    public BindingCommand faceVideoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Log.i("faceVideoOnClickCommand", "call");
            // Opens the face video screen with no login or connection check.
            startContainerActivity(FaceVideoMainFragment.class.getCanonicalName());
        }
    });

    /**
     * 更多
     */
    public BindingCommand moreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (!checkLogin()) return;
            // Requires only the login flag before opening the more-functions screen.
            startContainerActivity(MoreFunctionFragment.class.getCanonicalName());
        }
    });

    /**
     * 大屏操控
     */
    public BindingCommand ledCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Uses the same three gates as the other connected features before opening the
            // large-screen control page.
            if (!checkLogin()) return;
            String yb_user = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
            YBUserEntity localUser = new Gson().fromJson(yb_user, YBUserEntity.class);
            Log.i("YBUserEntity", new Gson().toJson(localUser));
            if (null == localUser || TextUtils.isEmpty(localUser.getNicename())) {
                uiChangeObservable.loginRequestEvent.call();
                return;
            } else {
                if (WebSocketHelper.getInstance().isConnected()) {
                    startContainerActivity(LedFunctionFragment.class.getCanonicalName());
                } else {
                    showTip();
                }
            }

        }
    });

    /**
     * 云会议
     */
    public BindingCommand meetingCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Uses the same three gates before opening the recording screen.
            if (!checkLogin()) return;
            String yb_user = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
            YBUserEntity localUser = new Gson().fromJson(yb_user, YBUserEntity.class);
            Log.i("YBUserEntity", new Gson().toJson(localUser));
            if (null == localUser || TextUtils.isEmpty(localUser.getNicename())) {
                uiChangeObservable.loginRequestEvent.call();
                return;
            } else {
                if (WebSocketHelper.getInstance().isConnected()) {
                    startContainerActivity(RecordFragment.class.getCanonicalName());
                } else {
                    showTip();
                }
            }

        }
    });

    /**
     * 一键发布
     */
    public BindingCommand publishCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Uses the same three gates before opening the one-click publish screen.
            if (!checkLogin()) return;
            String yb_user = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
            YBUserEntity localUser = new Gson().fromJson(yb_user, YBUserEntity.class);
            Log.i("YBUserEntity", new Gson().toJson(localUser));
            if (null == localUser || TextUtils.isEmpty(localUser.getNicename())) {
                uiChangeObservable.loginRequestEvent.call();
                return;
            } else {
                if (WebSocketHelper.getInstance().isConnected()) {
                    startContainerActivity(OneClickPublishFragment.class.getCanonicalName());
                } else {
                    showTip();
                }
            }
        }
    });

    /**
     * Single-shot events observed by the view: toggleEvent carries a Boolean, while
     * loginRequestEvent and startEvent are fired with call() and carry no value.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> toggleEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> loginRequestEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> startEvent = new SingleLiveEvent<>();
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Also builds the function items, because their commands rely on the activity; call this
     * before initDeviceCards, setStatus or showTip, which use getActivity() without a null check.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
        initFunctionItems();

    }

    /**
     * 初始化设备卡片列表
     */
    public void initDeviceCards() {
        // Cards are built in the fixed order pelbelia, ystreamer, yunbaogo. Their type strings are
        // compared with DeviceTypeManager.getSelectedType() in updateDeviceCards and showTip, so
        // they must stay in sync. setValue requires the main thread.
        String pelbeliaName = getActivity().getString(R.string.device_type_pelbelia);
        String pelbeliaGoName = getActivity().getString(R.string.device_type_pelbelia_go);
        String ystreamerName = getActivity().getString(R.string.device_type_ystreamer);

        // Each card starts with an empty SN and disconnected; updateDeviceCards fills both from
        // stored keys, the WebSocket or Bluetooth.
        List<DeviceCardItem> cardList = new ArrayList<>();

        // 添加云宝
        cardList.add(new DeviceCardItem("pelbelia",
                pelbeliaName,
                "", // SN号，稍后通过 SP 读取
                false, // 连接状态
                R.mipmap.pelbelia));

        // 添加 ystreamer
        cardList.add(new DeviceCardItem("ystreamer",
                ystreamerName,
                "",
                false,
                R.mipmap.ystreamer));

        // 添加云宝Go
        cardList.add(new DeviceCardItem("yunbaogo",
                pelbeliaGoName,
                "",
                false,
                R.mipmap.yunbaogo));

        deviceCards.setValue(cardList);
    }

    /**
     * 获取选中的设备卡片索引
     */
    public int getSelectedDeviceCardIndex() {
        // Returns the value last set, or 0 if it was never set.
        return selectedDeviceCardIndex;
    }

    /**
     * 设置选中的设备卡片索引
     */
    public void setSelectedDeviceCardIndex(int index) {
        // Stores the index without a range check; with three cards the meaningful range is 0 to 2.
        this.selectedDeviceCardIndex = index;
    }


    public void initBoardcast() {
        // Registers this ViewModel on the "device_board_list" channel; each WifiEntity received
        // there may refresh a bound device's state.
        Messenger.getDefault().register(this, "device_board_list", WifiEntity.class, new BindingConsumer<WifiEntity>() {
            @Override
            public void call(WifiEntity wifiEntity) {

                Log.d("DEVICE_BOARD_LIST", new Gson().toJson(wifiEntity));
                DevicesBean.DataDTO dataDTO = new DevicesBean.DataDTO();
                dataDTO.setDevice_uuid(wifiEntity.getDevice_uuid());
                dataDTO.setDevice_name(wifiEntity.getName());
                dataDTO.setSn(wifiEntity.getSn());
                dataDTO.setIp(wifiEntity.getNet());
                dataDTO.setOn_line(1);
                dataDTO.setEth(wifiEntity.getEth());
                dataDTO.setUser_id(wifiEntity.getBind_uid());
                // Runs only after a non-empty device list has loaded. Every bound entry whose uuid
                // equals the broadcast uuid is marked online and takes the broadcast net as IP,
                // plus its sn and name. setStatus is called even when nothing matched.
                if (devices != null && devices.getData().size() != 0) {
                    String dev_id = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentDevUuidKey());
                    //需要判断当前获取到的数据是否是已绑定过的设备 如果已绑定则需要更新设备状态，否则不处理
                    for (int i = 0; i < devices.getData().size(); i++) {
                        if (devices.getData().get(i).getDevice_uuid() != null && devices.getData().get(i).getDevice_uuid().equals(wifiEntity.getDevice_uuid())) {
                            devices.getData().get(i).setOn_line(1);
                            devices.getData().get(i).setIp(wifiEntity.getNet());
                            devices.getData().get(i).setSn(wifiEntity.getSn());
                            devices.getData().get(i).setDevice_name(wifiEntity.getName());
                        }
                    }
                    setStatus();
                }


            }
        });
    }

    /**
     * 请求设备列表
     */
    public void requestDeviceList() {
        Log.i("requestDeviceList", "getDevices");
        // Fetches the bound devices asynchronously; the callback below replaces the shared devices
        // object.
        HttpManager.getZentaToService()
                .getDevices()
                .enqueue(new ResponseCallback<DevicesBean>() {
                    @Override
                    protected void onFailure(String s, String m) {
                        Log.i("onFailure", m);
                    }

                    @Override
                    protected void onSuccess(DevicesBean response) {
                        // 保存绑定设备数量到SP
                        SPUtils.getInstance().put("TOKEN_BIND_DEV_NUM", response.getData().size());

                        // Replaced before any status is computed, so later broadcasts and the
                        // delayed ping work on this new list.
                        devices = response;

                        // 先假设所有设备都不在线
                        WebSocketHelper webSocketHelper = WebSocketHelper.getInstance();

                        String wifiInfoSp = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey(), "");
                        WifiEntity currentWifiEntity = null;
                        if (!TextUtils.isEmpty(wifiInfoSp)) {
                            currentWifiEntity = new Gson().fromJson(wifiInfoSp, WifiEntity.class);


                        }
                        for (DevicesBean.DataDTO dto : devices.getData()) {
                            dto.setOn_line(0);
                            if (webSocketHelper != null &&
                                    webSocketHelper.isConnected() &&
                                    currentWifiEntity != null &&
                                    !TextUtils.isEmpty(webSocketHelper.getWsUrl()) &&
                                    webSocketHelper.getWsUrl().contains(currentWifiEntity.getNet())) {
                                dto.setIp(currentWifiEntity.getNet());
                                dto.setOn_line(1);
                                dto.setSn(currentWifiEntity.getSn());
                                dto.setDevice_name(currentWifiEntity.getName());
                            }
                        }


                        // Publishes the new online states; setStatus moves to the UI thread
                        // itself.
                        setStatus();

                        DeviceControl.getInstance().sendBroastCard(true);

                    }
                });

        /**
         * Ping
         */
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                // Runs 6000 ms after the request is queued, whether or not the response has
                // arrived. If the list is still null by then, nothing happens. The check needs
                // both a stored current device uuid and saved Wi-Fi info.
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString(DeviceTypeManager.getCurrentDevUuidKey(), ""))) {
                    String wifiInfoSp = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey(), "");
                    if (TextUtils.isEmpty(wifiInfoSp)) return;
                    WifiEntity wifiEntity = new Gson().fromJson(wifiInfoSp, WifiEntity.class);
                    if (devices != null && wifiEntity != null) {
                        for (DevicesBean.DataDTO dto : devices.getData()) {
                            // Only the entry that is still offline and matches the saved uuid is
                            // pinged; entries already online are left alone.
                            if (dto.getOn_line() == 0 && dto.getDevice_uuid().equals(wifiEntity.getDevice_uuid())) {
                                Log.e("PING", "通过ping进一步判断是否在线,UUID[" + dto.getDevice_uuid() + "]--IP[" + wifiEntity.getNet() + "]");
                                // Pinging blocks for up to 3000 ms, so it runs on a new thread. A
                                // reachable host marks the entry online, and setStatus posts the
                                // UI update back to the main thread.
                                new Thread(() -> {
                                    if (TextUtils.isEmpty(wifiEntity.getNet())) return;
                                    boolean isPing = PingUtil.isHostReachable(wifiEntity.getNet(), 3000);
                                    Log.d("PING", "isHostReachable = " + isPing);
                                    if (isPing) {
                                        dto.setOn_line(1);
                                        dto.setIp(wifiEntity.getNet());
                                        dto.setSn(wifiEntity.getSn());
                                        setStatus();
                                    }
                                }).start();
                            }

                        }
                    }
                }
            }
        }, 6000);

    }


    private void initFunctionItems() {
        // Items are numbered 1 to 11 in display order. Item 7 is the only one built with false and
        // with an extra long-click command; every other item passes true and one click command.
        List<FunctionItem> items = new ArrayList<>();
        items.add(new FunctionItem(1, R.string.home_mobile_backup, R.string.home_mobile_backup_tips, R.mipmap.files_bg_backup, true, backupCommand));
        items.add(new FunctionItem(2, R.string.home_dev, R.string.home_dev_tips, R.mipmap.files_bg_device, true, devicesCommand));
        items.add(new FunctionItem(3, R.string.home_image, R.string.home_image_tips, R.mipmap.files_bg_image, true, imageCommand));
        items.add(new FunctionItem(4, R.string.home_call, R.string.home_call_easier, R.mipmap.files_bg_cut, true, cutVideoCommand));
        items.add(new FunctionItem(5, R.string.home_video, R.string.home_video_tips, R.mipmap.files_bg_video, true, videoCommand));

        items.add(new FunctionItem(6, R.string.home_meeting, R.string.home_meeting_easier, R.mipmap.phone_bg_meeting, true, meetingCommand));
        items.add(new FunctionItem(7, R.string.home_face_video, R.string.home_face_video_tips, R.mipmap.files_face_video, false, faceVideoCommand, faceVideoLongClickCommand));
        items.add(new FunctionItem(8, R.string.home_douyin_publish, R.string.home_douyin_publish_tips, R.mipmap.phone_bg_one_shop, true, publishCommand));
        items.add(new FunctionItem(9, R.string.home_stream, R.string.home_stream_tips, R.mipmap.files_bg_phone, true, streamCommand));
        items.add(new FunctionItem(10, R.string.home_led_screen_control, R.string.home_make_operation_easier, R.mipmap.led_bg, true, ledCommand));
        items.add(new FunctionItem(11, R.string.home_keyboard, R.string.home_keyboard_tips, R.mipmap.files_bg_keyboard, true, keyboardCommand));

        functionItems.setValue(items);
    }

    public void setStatus() {
        // The body is posted with runOnUiThread, so this can be called from broadcast, HTTP or
        // ping threads while setValue still runs on the main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No device list has loaded yet, so the name, the online flag and the cards are
                // left unchanged.
                if (devices == null) {
                    return;
                }
                // 更新设备信息（用于状态显示）
                String selectedType = DeviceTypeManager.getSelectedType();
                String currentUuid = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentDevUuidKey());

                // First keeps entries whose type, as DeviceTypeManager derives it from the uuid,
                // equals the selected type. It then takes the first one whose uuid equals the
                // stored current uuid.
                Optional<?> selectedDevice = devices.getData().stream()
                        .filter(dto -> DeviceTypeManager.getDeviceType(dto.getDevice_uuid()).equals(selectedType))
                        .collect(Collectors.toList())
                        .stream()
                        .filter(dto -> dto.getDevice_uuid().equals(currentUuid))
                        .findFirst();

                if (selectedDevice.isPresent()) {
                    // The cast is needed because the stream result is typed as Optional<?>.
                    DevicesBean.DataDTO deviceData = (DevicesBean.DataDTO) selectedDevice.get();
                    deviceName.setValue(deviceData.getDevice_name());
                    // Online only when on_line is exactly 1; any other value shows offline.
                    online.set(deviceData.getOn_line() == 1);
                } else {
                    deviceName.setValue("");
                    online.set(false);
                }

                // 更新所有设备卡片的连接状态
                updateDeviceCards();
            }
        });
    }

    /**
     * 更新设备卡片的连接状态
     * 只更新选中的设备类型卡片的连接状态，其他卡片只显示是否已绑定
     */
    public void updateDeviceCards() {
        // Returns quietly if initDeviceCards has not run, so nothing updates until the card list
        // exists.
        List<DeviceCardItem> cardList = deviceCards.getValue();
        if (cardList == null) return;

        String selectedType = DeviceTypeManager.getSelectedType();


        for (int i = 0; i < cardList.size(); i++) {
            DeviceCardItem card = cardList.get(i);

            // 检查当前卡片是否是选中的设备类型
            boolean isSelectedType = card.getDeviceType().equals(selectedType);

            // The ystreamer card always takes its state from Bluetooth, whether or not it is the
            // selected type.
            if ("ystreamer".equals(card.getDeviceType())) {
                // ystreamer 特殊处理：蓝牙连接
                BluetoothManager bluetoothManager = BluetoothManager.getInstance(getActivity());
                boolean connected = bluetoothManager.isConnected();
                card.setConnected(connected);
                // 设置显示SN：优先显示已连接设备，其次显示上次的设备地址
                String sn = "";
                if (connected && bluetoothManager.getConnectedDevice() != null) {
                    sn = bluetoothManager.getConnectedDevice().getAddress();
                } else {
                    sn = bluetoothManager.getLastDeviceAddress();
                }
                // Shows the connected device's address, or else the last known address, or an
                // empty string when both are missing.
                card.setDeviceSn(sn != null ? sn : "");

            } else if (isSelectedType && devices != null) {
                // 选中的设备类型：使用 WebSocket 连接状态

                // 读取绑定状态
                String uuid = SPUtils.getInstance().getString(DeviceTypeManager.getDevUuidKey(card.getDeviceType()), "");
                // Reads the uuid and Wi-Fi info stored under this card type's own keys. Empty
                // Wi-Fi info parses to null in Gson, so the card cannot count as connected.
                String wifiInfo = SPUtils.getInstance().getString(DeviceTypeManager.getWifiInfoKey(card.getDeviceType()), "");

                // 检查连接状态
                boolean connected = false;
                String sn = "";
                if (!uuid.isEmpty()) {
                    for (DevicesBean.DataDTO dto : devices.getData()) {
                        if (dto.getDevice_uuid() != null && dto.getDevice_uuid().equals(uuid)) {
                            // WebSocket 连接检查
                            WifiEntity wifiEntity = new Gson().fromJson(wifiInfo, WifiEntity.class);
                            WebSocketHelper webSocketHelper = WebSocketHelper.getInstance();
                            // Connected only when the stored uuid is in the loaded list and the
                            // socket URL contains the saved net. The SN then comes from the saved
                            // Wi-Fi info, or is empty when that has no sn.
                            if (webSocketHelper.isConnected() &&
                                    wifiEntity != null &&
                                    !TextUtils.isEmpty(webSocketHelper.getWsUrl()) &&
                                    webSocketHelper.getWsUrl().contains(wifiEntity.getNet())) {
                                connected = true;
                                sn = wifiEntity.getSn() != null ? wifiEntity.getSn() : "";
                            }
                        }
                    }
                }

                // Clears any remote flag from an earlier check before the new local result is
                // applied, so a card that has dropped off the network stops looking remote.
                card.setRemote(false);
                card.setDeviceSn(sn);
                card.setConnected(connected);

                // 如果未连接，检查是否可以通过广域网模式连接
                if (!connected) {
                    // Starts an asynchronous check; its callback may later mark the card remote
                    // and connected, or confirm local mode, unless the socket connects first.
                    checkRemoteNetwork(card, uuid);
                }

            } else {
                // 未选中的设备类型：只检查是否绑定，不更新连接状态

                // 读取绑定状态
                String uuid = SPUtils.getInstance().getString(DeviceTypeManager.getDevUuidKey(card.getDeviceType()), "");

                // 设置SN号：有绑定显示已绑定，无绑定显示空
                String sn = "";
                // Bound but unselected cards, and the selected card before any device list loads,
                // show the bound text in place of an SN; unbound cards show an empty string.
                if (!uuid.isEmpty()) {
                    // 设备已绑定，显示已绑定提示
                    sn = getActivity().getString(R.string.device_bound);
                }
                card.setDeviceSn(sn);

                // 未选中的卡片也不显示连接状态
                card.setConnected(false);
            }
        }

        // Re-sets the same list so observers redraw; this must run on the main thread, which
        // setStatus ensures.
        deviceCards.setValue(cardList);
    }

    public void showRemoteTip() {
        // 远程连接状态弹窗，取消按钮和确定按钮事件一致
        CommonPopup deviceDisconnectPopup = new CommonPopup(getActivity(), new SureCancelCallBack() {
            @Override
            public void cancel() {
                // 取消按钮点击事件
            }

            @Override
            public void sure() {
                // 确定按钮点击事件
            }
        },
                getApplication().getString(R.string.public_tips),
                getApplication().getString(R.string.device_connected) + "\r\n" + getApplication().getString(R.string.remote_connection_file_access_only),
                getApplication().getString(R.string.public_cancel),
                getApplication().getString(R.string.public_ok));

        // Same non-dismissable popup style as the login prompt.
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(deviceDisconnectPopup)
                .show();
    }

    public void showTip() {
        // Reads the remote flag from the first card whose type equals the selected type. If there
        // is no card list or no match, the flag stays false. For example, a selected card that the
        // connect-info check marked remote gets the remote tip.
        String selectedType = DeviceTypeManager.getSelectedType();
        List<DeviceCardItem> cardList = deviceCards.getValue();
        boolean isRemote = false;

        if (cardList != null) {
            for (int i = 0; i < cardList.size(); i++) {
                if (cardList.get(i).getDeviceType().equals(selectedType)) {
                    isRemote = cardList.get(i).isRemote();
                    break;
                }
            }
        }

        if (isRemote) {
            showRemoteTip();
        } else {
            // Local or unknown state falls back to the shared device-disconnected popup.
            ConfigDevWiFiHelper.getInstance().showDeviceDisconnectPopup(getActivity());
        }
    }

    public void start() {
        // Fired with no value; the view observes startEvent and decides what starting means.
        uiChangeObservable.startEvent.call();
    }
}
