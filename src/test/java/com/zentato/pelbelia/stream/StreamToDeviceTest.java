package com.zentato.pelbelia.stream;

import static com.zentato.pelbelia.stream.StreamTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.StreamCameraActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.StreamScreenActivity;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.goldze.mvvmhabit.base.ContainerActivity;
import standin.StandIns;

/** Job 1: Me -> casting -> stream setup -> the phone camera (or screen) pushed to the device over RTMP. */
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
    public void screenCastPushesTheScreen() throws Exception {
        StreamScreenActivity screen = openStream(R.string.stream_model_screen);
        V2TXLivePusherImpl pusher = (V2TXLivePusherImpl) StreamScreenActivity.mLivePusher;

        tapId(screen, R.id.btn_startLive);
        assertTrue(pusher.isScreenCaptureStarted());
        assertEquals("rtmp://127.0.0.1:1935/live/av0", pusher.getPushUrl());
        assertTrue(shows(screen, R.string.stream_screen_casting));

        tapId(screen, R.id.ib_microphone);
        assertFalse(pusher.isMicrophoneStarted());
    }
}
