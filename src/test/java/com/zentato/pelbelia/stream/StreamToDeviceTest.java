package com.zentato.pelbelia.stream;

import static com.zentato.pelbelia.stream.StreamTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.pelbelia.app.websocket.WebSocketHelper;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.activity.adapter.FunctionCardAdapter;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.StreamCameraActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.StreamScreenActivity;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.device.StreamApi;

/** Stream setup (from the home grid or Me) -> the phone camera or screen pushed to the device over RTMP. */
@RunWith(RobolectricTestRunner.class)
public class StreamToDeviceTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = startSignedIn();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    /** The device the user picked on the home tab, its local account and its link (tested with the device screens). */
    private void pickTheDevice() throws Exception {
        WifiEntity picked = new WifiEntity();
        picked.setNet(standIns.device.address());
        SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(), new Gson().toJson(picked));
        SPUtils.getInstance().put("pelbelia_local_user_object", "{\"nicename\":\"admin\"}");
        WebSocketHelper.getInstance().reconnect("ws://" + standIns.device.address() + "/local/web", true);
        until(() -> WebSocketHelper.getInstance().isConnected());
    }

    /** Scrolls the home tab's function grid to a card, as the user would. */
    private static void scrollTo(android.view.View v, int position) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() instanceof FunctionCardAdapter) {
            ((androidx.recyclerview.widget.RecyclerView) v).scrollToPosition(position);
            idle();
            v.measure(android.view.View.MeasureSpec.makeMeasureSpec(v.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(v.getHeight(), android.view.View.MeasureSpec.EXACTLY));
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        } else if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) scrollTo(g.getChildAt(i), position);
        }
    }

    private static EditText firstEditText(android.view.View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void cameraStreamFromTheHomeGridReachesTheDevicePausesAndCloses() throws Exception {
        pickTheDevice();
        TabBarActivity home = launch();
        scrollTo(home.getWindow().getDecorView(), 8); // the grid's ninth card
        tapText(home, R.string.home_stream);
        ContainerActivity setup = nextActivity();
        tapText(setup, R.string.stream_model_camera);
        tapText(setup, R.string.stream_ori_landscape);
        tapText(setup, R.string.stream_preview);
        tapId(setup, R.id.btn_confirm); // the permissions, explained before Android asks
        StreamCameraActivity camera = nextActivity();
        V2TXLivePusherImpl pusher = (V2TXLivePusherImpl) StreamCameraActivity.mLivePusher;
        assertTrue(pusher.isCameraStarted());
        assertEquals(V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape,
                pusher.getVideoResolutionMode());

        tapId(camera, R.id.btn_startLive);
        assertEquals("rtmp://" + standIns.device.address() + "/pelbelia/mobile", pusher.getPushUrl());
        StreamApi device = (StreamApi) standIns.device.state.values.get(StreamApi.class.getName());
        until(() -> device.streamsReceived.get() == 1);
        until(() -> pusher.getPushStatus() == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess);

        tapId(camera, R.id.btn_startLive); // pause: a still picture instead of the camera
        assertTrue(pusher.isVirtualCameraStarted());
        assertFalse(pusher.isCameraStarted());
        tapId(camera, R.id.btn_startLive); // go on
        assertFalse(pusher.isVirtualCameraStarted());
        assertTrue(pusher.isCameraStarted());

        tapId(camera, R.id.ib_camera_trans);
        assertFalse(pusher.isFrontCamera());
        tapId(camera, R.id.ib_microphone);
        assertFalse(pusher.isMicrophoneStarted());
        tapId(camera, R.id.ib_mirror);
        assertTrue(pusher.getEncoderMirror());

        tapId(camera, R.id.iv_close_live); // asks first while pushing
        assertEquals(1, pusher.isPushing());
        tapId(camera, R.id.btn_confirm);
        assertEquals(0, pusher.isPushing());
        assertTrue(camera.isFinishing());
        assertEquals(1, device.streamsReceived.get());
    }

    @Test
    public void aPausedCameraStreamStaysPausedAfterTheAppComesBack() throws Exception {
        // the bundle the stream setup sends in Wi-Fi mode (that path is tested above)
        Intent intent = new Intent(app(), StreamCameraActivity.class)
                .putExtra("devIp", standIns.device.address())
                .putExtra("pushUrl", "rtmp://" + standIns.device.address() + "/pelbelia/mobile");
        ActivityController<StreamCameraActivity> controller = Robolectric.buildActivity(StreamCameraActivity.class, intent).setup();
        StreamCameraActivity camera = controller.get();
        V2TXLivePusherImpl pusher = (V2TXLivePusherImpl) StreamCameraActivity.mLivePusher;
        tapId(camera, R.id.btn_startLive);
        until(() -> pusher.getPushStatus() == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess);
        tapId(camera, R.id.btn_startLive); // pause

        controller.pause().stop();
        controller.restart().resume();
        idle();
        assertTrue(pusher.isVirtualCameraStarted());
        assertFalse(pusher.isCameraStarted());
    }

    @Test
    public void screenCastToAnAddressWhereNothingListensFails() throws Exception {
        // Me -> screen casting to a typed address: the push goes to its port 1935, where nothing listens here
        TabBarActivity home = launch();
        tapId(home, R.id.tabmy);
        tapText(home, R.string.me_casting);
        ContainerActivity setup = nextActivity();
        assertTrue(shows(setup, R.string.stream_title));
        EditText address = firstEditText(setup.getWindow().getDecorView());
        address.setText("127.0.0.1");
        tapText(setup, R.string.stream_model_screen);
        tapText(setup, R.string.stream_preview);
        tapId(setup, R.id.btn_confirm);
        StreamScreenActivity screen = nextActivity();
        V2TXLivePusherImpl pusher = (V2TXLivePusherImpl) StreamScreenActivity.mLivePusher;

        tapId(screen, R.id.btn_startLive);
        assertEquals("rtmp://127.0.0.1:1935/live/av0", pusher.getPushUrl());
        String refused = screen.getString(R.string.live_room_error_refused);
        until(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, pusher.isPushing());
        assertFalse(pusher.isScreenCaptureStarted());
        assertTrue(shows(screen, R.string.stream_screen_start));
    }
}
