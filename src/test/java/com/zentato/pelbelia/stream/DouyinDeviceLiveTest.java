/*
 * Hosts the Douyin fragment in a ContainerActivity for a signed-in user whose device is bound
 * under that user's id. It then chooses landscape, starts a camera live and closes it. The
 * device's StreamApi, kept in its state under the class name, records what the app sent: canvas
 * mode, push state, push address and commands in order. Each step waits with until for that state,
 * since the app reaches the device over the cloud.
 */
package com.zentato.pelbelia.stream;

import static com.zentato.pelbelia.stream.StreamTestSupport.*;
import static org.junit.Assert.*;

import com.bytedance.android.openlive.broadcast.DouyinBroadcastApi;
import com.bytedance.android.openlive.broadcast.api.model.CamType;
import com.bytedance.android.openlive.broadcast.stub.dsapi.BroadcastApiService;
import com.bytedance.android.openlive.broadcast.stub.dsapi.BroadcastApiServiceManager;
import com.zentato.pelbelia.ui.tab_bar.fragment.sdk.douyin.DouyinFragment;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.device.StreamApi;

/** Douyin camera live through the device: started and stopped over the cloud pub, canvas mode. */
@RunWith(RobolectricTestRunner.class)
public class DouyinDeviceLiveTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = startSignedIn();
        DouyinBroadcastApi.quitLogin(); // the SDK keeps its sign-in for the process
        // the account's device, bound and online (the binding screens are tested elsewhere)
        standIns.device.state.uuid = "pelbelia-live-0001";
        standIns.device.state.values.put("bind_uid", USER_ID);
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void cameraLiveStartsAndStopsOnTheDevice() throws Exception {
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class,
                ContainerActivity.intent(app(), DouyinFragment.class.getCanonicalName(), null)).setup().get();
        until(DouyinBroadcastApi::isAuthorized); // a ready SDK without a sign-in asks for it at once
        // Fetched after the screen starts, from the device state map keyed by StreamApi's class
        // name.
        StreamApi device = (StreamApi) standIns.device.state.values.get(StreamApi.class.getName());

        tapText(screen, R.string.stream_ori_landscape);
        // Landscape reaches the device as canvas mode 1 before any live starts.
        until(() -> device.canvasMode == 1);

        tapText(screen, R.string.douyin_start_live);
        until(() -> device.pushing);
        BroadcastApiService.Room room = BroadcastApiServiceManager.getApiService().currentRoom();
        assertEquals(CamType.CAM, room.camType);
        assertEquals(room.pushUrl, device.pushUrl);
        // Checks the earliest recorded command, where the chosen landscape mode must appear.
        assertTrue(device.commands.get(0).contains("\"canvas_mode\":1"));
        until(() -> shows(screen, R.string.douyin_close_live));

        tapText(screen, R.string.douyin_close_live);
        // Closing asks for confirmation; the push stops only after the dialog's confirm.
        tapId(screen, R.id.btn_confirm);
        until(() -> !device.pushing);
        assertFalse(room.open);
        // getString falls back to its default for a missing key, so a removed entry passes as well
        // as an emptied one.
        assertEquals("", SPUtils.getInstance().getString("DOUYIN_EXECT_PARAM", ""));
    }
}
