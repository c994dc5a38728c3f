package com.zentato.pelbelia.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelbelia.app.websocket.WebSocketHelper;
import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyboardManageFragment;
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
import standin.device.DeviceLinkApi;

/**
 * The keyboard key map. With the bound device chosen on the home tab the phone logs in to it and
 * opens the device link; the Keyboard function asks the device for its keyboard (E1/20/00), opens the
 * key map, and saving sends the new map (E0/20/01).
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(RuntimeEnvironment.getApplication());
        DeviceUi.signIn(standIns);
        standIns.device.state.values.put("bind_uid", DeviceUi.USER_ID);
        // the device this phone controls, as a finished set-up leaves it
        String address = standIns.device.address();
        SPUtils.getInstance().put("SELECTED_DEVICE_TYPE", "yunbaogo"); // the home tab was left on another type
        SPUtils.getInstance().put("TOKEN_CONTROL_DEV_UUID_PELBELIA", standIns.device.state.uuid);
        SPUtils.getInstance().put("pelbelia_local_wifiinfo_pelbelia", "{\"net\":\"" + address + "\",\"device_uuid\":\""
                + standIns.device.state.uuid + "\",\"sn\":\"" + standIns.device.state.sn + "\"}");
        SPUtils.getInstance().put("device_ip_pelbelia", address);
    }

    @After
    public void tearDown() {
        DeviceUi.close(standIns);
    }

    @Test
    public void savesANewKeyMapToTheDevice() {
        Activity keyboard = openKeyboard();
        assertEquals(KeyboardManageFragment.class.getCanonicalName(), keyboard.getIntent().getStringExtra("fragment"));

        // Save sits inside the screen's right edge
        View save = DeviceUi.findText(keyboard.getWindow().getDecorView(), keyboard.getString(R.string.public_save));
        int[] at = new int[2];
        save.getLocationInWindow(at);
        assertTrue(at[0] + save.getWidth() < keyboard.getWindow().getDecorView().getWidth());

        // key 1 gets a live scene, then Save
        keyboard.findViewById(R.id.btn_key_1).performClick();
        DeviceUi.tap(keyboard, keyboard.getString(R.string.kb_live_scene, 1));
        DeviceUi.tap(keyboard, keyboard.getString(R.string.public_save));
        DeviceLinkApi link = (DeviceLinkApi) standIns.device.state.values.get("link");
        assertTrue(AppSteps.waitFor(5, () -> !link.keyMap.isEmpty()));
        assertTrue(link.keyMap.containsKey(0));
    }

    @Test
    public void opensTheSavedDevicesLinkAtStart() {
        SPUtils.getInstance().put("SELECTED_DEVICE_TYPE", "pelbelia");
        Robolectric.buildActivity(TabBarActivity.class).setup();
        // no type switch: the home tab checks the saved device and opens its link
        assertTrue(AppSteps.waitFor(10, () -> WebSocketHelper.getInstance().isConnected()));
        assertTrue(WebSocketHelper.getInstance().getWsUrl().contains(standIns.device.address()));
    }

    @Test
    public void showsTheKnownKeysOfAMapWithAnUnknownFunction() {
        DeviceLinkApi link = (DeviceLinkApi) standIns.device.state.values.get("link");
        link.keyMap.put(0, 99999); // a function this app does not know (newer firmware)
        link.keyMap.put(1, 10201); // live scene 1
        Activity keyboard = openKeyboard();

        KeyItem key2 = keyboard.findViewById(R.id.btn_key_2);
        assertTrue(AppSteps.waitFor(5, () -> key2.getFunctionItem() != null));
        assertEquals(10201, key2.getFunctionItem().getId());
        assertNull(((KeyItem) keyboard.findViewById(R.id.btn_key_1)).getFunctionItem());
    }

    /** Home: chooses the device's type, then the Keyboard function; returns the key map's screen. */
    private Activity openKeyboard() {
        Activity home = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        // choosing the device's type checks the device and opens its link
        home.findViewById(R.id.ll_device_type).performClick();
        DeviceUi.tap(home, home.getString(R.string.device_type_pelbelia));
        assertTrue(AppSteps.waitFor(10, () -> WebSocketHelper.getInstance().isConnected()));

        DeviceUi.tap(home, home.getString(R.string.home_keyboard));
        return AppSteps.follow(10);
    }
}
