/*
 * Stores the device's link address as the current Wi-Fi device, then walks from home through More
 * to the Douyin live screen. There it authorizes an account set on the SDK's auth service and
 * starts a game broadcast. It sends the room's push address to the device, copies it to the
 * clipboard, closes the room through the open platform and logs out. The room from
 * BroadcastApiServiceManager, the device's StreamApi and the cloud's request log each confirm a
 * step the screen shows.
 */
package com.zentato.pelbelia.stream;

import static com.zentato.pelbelia.stream.StreamTestSupport.*;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;

import com.bytedance.android.openlive.broadcast.DouyinBroadcastApi;
import com.bytedance.android.openlive.broadcast.stub.dsapi.BroadcastApiService;
import com.bytedance.android.openlive.broadcast.stub.dsapi.BroadcastApiServiceManager;
import com.google.gson.Gson;
import com.pelbelia.app.websocket.WebSocketHelper;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TabBar1Fragment;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar1ViewModel;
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
import standin.device.StreamApi;

/** Home -> more -> Douyin live: authorize, start a game broadcast, its RTMP address to the device, close, log out. */
@RunWith(RobolectricTestRunner.class)
public class DouyinLiveTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = startSignedIn();
        DouyinBroadcastApi.quitLogin(); // the SDK keeps its sign-in for the process
        // the device the user picked on the home tab (its link address)
        WifiEntity device = new WifiEntity();
        device.setNet(standIns.device.address());
        // Saved as JSON under the current Wi-Fi info key, so the screens below find the device at
        // this address.
        SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(), new Gson().toJson(device));
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void gameBroadcastGoesToTheDeviceAndClosesFromOutside() throws Exception {
        TabBarActivity home = launch();
        TabBar1ViewModel homeModel = viewModelOf(fragment(home, TabBar1Fragment.class));
        // Runs the home view model's command directly rather than tapping its view; nextActivity
        // then starts the screen it launched.
        homeModel.moreCommand.execute();
        ContainerActivity more = nextActivity();
        tapText(more, R.string.douyin_stream_title);
        ContainerActivity douyin = nextActivity();
        until(DouyinBroadcastApi::isBroadcastReady);
        // Set after the SDK is ready and before authorize, so the authorization yields this
        // nickname.
        BroadcastApiServiceManager.getAuthService().setAccount("open_test", "Lin Live", null);

        tapText(douyin, R.string.douyin_authorize_btn);
        until(() -> findText(douyin.getWindow().getDecorView(), "Lin Live") != null);

        tapText(douyin, R.string.douyin_start_live);
        until(() -> shows(douyin, R.string.douyin_liveing));
        BroadcastApiService.Room room = BroadcastApiServiceManager.getApiService().currentRoom();
        assertTrue(room.gameBroadcast);

        StreamApi device = (StreamApi) standIns.device.state.values.get(StreamApi.class.getName());
        // The websocket is waited for first, so the device link is up before the push address is
        // sent.
        until(() -> WebSocketHelper.getInstance().isConnected());
        tapText(douyin, R.string.douyin_send_rtmp_device);
        until(() -> device.pushing);
        assertEquals(room.pushUrl, device.pushUrl);
        until(() -> shows(douyin, R.string.douyin_dialog_tips_title));
        // The tips dialog shown after sending is dismissed, so the copy button below can be
        // tapped.
        tapText(douyin, R.string.douyin_dialog_ok_btn);

        tapText(douyin, R.string.douyin_copy_rtmp);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(room.pushUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tapText(douyin, R.string.douyin_close_live); // closed through the open platform, not the SDK page
        until(() -> shows(douyin, R.string.douyin_waiting_live));
        assertFalse(room.open);
        // Exactly one request reached the cloud's close endpoint, confirming the room was closed
        // there.
        assertEquals(1, standIns.cloud.requests("/api/webcast/v1/lightweight_room/close/").size());
        assertEquals("", SPUtils.getInstance().getString("DOUYIN_EXECT_PARAM", ""));

        tapText(douyin, R.string.douyin_quit_login);
        // No wait is needed here, because the authorize button is back at once after logout.
        assertTrue(shows(douyin, R.string.douyin_authorize_btn));
        assertFalse(DouyinBroadcastApi.isAuthorized());
    }
}
