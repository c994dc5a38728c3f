package com.zentato.pelbelia.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelbelia.app.websocket.WebSocketHelper;
import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.led.LedFunctionFragment;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.cloud.AccountApi;
import standin.cloud.LedApi;

/** The LED screen: its state asked for and switched off through the cloud's pub to the device. */
@RunWith(RobolectricTestRunner.class)
public class LedTest {
    /**
     * Shared by setUp and tearDown. It stays null if StandIns.start throws, which is why tearDown
     * checks it.
     */
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(RuntimeEnvironment.getApplication());
        AccountApi.User u = new AccountApi.User();
        // The id, token and account here must match the userInfo JSON at 166 and the device's
        // bind_uid at 168; the account appears there as mobile.
        u.id = 9;
        u.account = "13800000009";
        u.token = "token-9";
        u.nicename = "Tester";
        AccountApi.users(standIns.cloud).put(u.account, u);
        SPUtils.getInstance().put("userInfo", "{\"id\":9,\"token\":\"token-9\",\"mobile\":\"13800000009\",\"nicename\":\"Tester\"}");
        SPUtils.getInstance().put("isInstall", false);
        standIns.device.state.values.put("bind_uid", 9);
        // the cloud names a device by its type: the app picks the LED's device by that prefix
        standIns.device.state.uuid = "pelbelia-0001";
        String address = standIns.device.address();
        // Starting from the Ystreamer type makes the pick of the pelbelia type at 194 a change,
        // which is what opens the link.
        SPUtils.getInstance().put("SELECTED_DEVICE_TYPE", "ystreamer");
        // These keys copy the uuid assigned at 170, so they must be written after it.
        SPUtils.getInstance().put("TOKEN_CONTROL_DEV_UUID_PELBELIA", standIns.device.state.uuid);
        SPUtils.getInstance().put("pelbelia_local_wifiinfo_pelbelia", "{\"net\":\"" + address + "\",\"device_uuid\":\""
                + standIns.device.state.uuid + "\",\"sn\":\"" + standIns.device.state.sn + "\"}");
        SPUtils.getInstance().put("device_ip_pelbelia", address);
    }

    @After
    public void tearDown() {
        com.pelbelia.app.websocket.WebSocketManager.getInstance().disconnect();
        WebSocketHelper.getInstance().destroy();
        if (standIns != null) standIns.stop();
    }

    @Test
    public void asksAndSwitchesTheScreenThroughTheCloud() {
        LedApi led = (LedApi) standIns.cloud.values.get("led");
        // Off at 35 gives the test two visible checks: the brightness text must read 35, and
        // enable must flip to true.
        led.enable = false;
        led.brightness = 35;
        Activity home = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        // choosing the device (another type was chosen before) opens its link
        home.findViewById(R.id.ll_device_type).performClick();
        AppSteps.tapRow(home, home.getString(R.string.device_type_pelbelia));
        // The screen texts serve as the failure message if the socket never reports connected.
        assertTrue(YsUi.texts(home), AppSteps.waitFor(10, () -> WebSocketHelper.getInstance().isConnected()));

        AppSteps.tapRow(home, home.getString(R.string.home_led_screen_control));
        Activity screen = AppSteps.follow(10);
        // fragmentOf reads the intent's fragment extra, which tells which fragment the followed
        // Activity hosts.
        assertEquals(LedFunctionFragment.class.getCanonicalName(), YsUi.fragmentOf(screen));
        assertTrue(AppSteps.waitFor(10, () -> led.received.stream().anyMatch(r -> r.startsWith("E1/25/00"))));
        // the device's answer comes back on the cloud's socket (WebSocketManager) and shows its brightness
        assertTrue(AppSteps.waitFor(10, () -> "35".equals(((android.widget.TextView) screen.findViewById(R.id.txt_brightness)).getText().toString())));

        // the switch publishes {enable, brightness}; the device answers (to the cloud's socket)
        screen.findViewById(R.id.switch_screen).performClick();
        assertTrue(AppSteps.waitFor(10, () -> led.enable));
        // Checked only after enable turned true at 206, so the publish has already been recorded.
        assertTrue(led.received.stream().anyMatch(r -> r.startsWith("E0/25/00") && r.contains("\"enable\":true")));
        // A non-empty reply list shows that the device answered the publish.
        assertFalse(led.replies.isEmpty());
    }
}
