package com.zentato.pelbelia.stream;

import static com.zentato.pelbelia.stream.StreamTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import org.robolectric.RobolectricTestRunner;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;

/** Job 1: stream setup (from Me or the home grid) -> the phone camera or screen pushed to the device over RTMP. */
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

    /** Opens the stream setup from the Me tab, types the device address and starts with the chosen source. */
    private <T extends android.app.Activity> T openStream(int sourceText) throws Exception {
        TabBarActivity home = launch();
        tapId(home, R.id.tabmy);
        tapText(home, R.string.me_casting);
        ContainerActivity setup = nextActivity();
        assertTrue(shows(setup, R.string.stream_title));
        EditText address = firstEditText(setup.getWindow().getDecorView());
        address.setText("127.0.0.1");
        tapText(setup, sourceText);
        tapText(setup, R.string.stream_ori_landscape);
        tapText(setup, R.string.stream_preview);
        // the first start explains the permissions; confirming asks Android, then starts
        tapId(setup, R.id.btn_confirm);
        return nextActivity();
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
    public void cameraStreamStartsPausesAndCloses() throws Exception {
        StreamCameraActivity camera = openStream(R.string.stream_model_camera);
        V2TXLivePusherImpl pusher = (V2TXLivePusherImpl) StreamCameraActivity.mLivePusher;
        assertTrue(pusher.isCameraStarted());
        assertEquals(V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape,
                pusher.getVideoResolutionMode());

        tapId(camera, R.id.btn_startLive);
        assertEquals("rtmp://127.0.0.1:1935/live/av0", pusher.getPushUrl());
        assertEquals(1, pusher.isPushing());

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
    }

    @Test
    public void screenCastFromTheHomeGridPushesToTheDevice() throws Exception {
        // the device the user picked on the home tab, its local account and its link (tested with the device screens)
        WifiEntity picked = new WifiEntity();
        picked.setNet(standIns.device.address());
        SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(), new Gson().toJson(picked));
        SPUtils.getInstance().put("pelbelia_local_user_object", "{\"nicename\":\"admin\"}");
        WebSocketHelper.getInstance().reconnect("ws://" + standIns.device.address() + "/local/web", true);
        until(() -> WebSocketHelper.getInstance().isConnected());

        TabBarActivity home = launch();
        scrollTo(home.getWindow().getDecorView(), 8); // the grid's ninth card
        tapText(home, R.string.home_stream);
        ContainerActivity setup = nextActivity();
        tapText(setup, R.string.stream_model_screen);
        tapText(setup, R.string.stream_preview);
        tapId(setup, R.id.btn_confirm); // the permissions, explained before Android asks
        StreamScreenActivity screen = nextActivity();
        V2TXLivePusherImpl pusher = (V2TXLivePusherImpl) StreamScreenActivity.mLivePusher;

        tapId(screen, R.id.btn_startLive);
        assertTrue(pusher.isScreenCaptureStarted());
        assertEquals("rtmp://" + standIns.device.address() + "/pelbelia/mobile", pusher.getPushUrl());
        assertTrue(shows(screen, R.string.stream_screen_casting));

        tapId(screen, R.id.ib_microphone);
        assertFalse(pusher.isMicrophoneStarted());
    }
}
