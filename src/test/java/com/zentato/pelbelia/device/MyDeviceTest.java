package com.zentato.pelbelia.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.pelbelia.app.websocket.WebSocketHelper;
import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.device.DeviceLinkApi;

/** My device of a bound device: its name and SN, renaming it, unbinding it from the account. */
@RunWith(RobolectricTestRunner.class)
public class MyDeviceTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(RuntimeEnvironment.getApplication());
        DeviceUi.signIn(standIns);
        SPUtils.getInstance().put("TOKEN_SHOW_SCAN_VIEW", true);
        standIns.device.state.values.put("bind_uid", DeviceUi.USER_ID); // bound to the account in the cloud
    }

    @After
    public void tearDown() {
        DeviceUi.close(standIns);
    }

    @Test
    public void renamesAndUnbindsTheDevice() {
        Activity home = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        assertTrue(AppSteps.waitFor(5, () -> DeviceUi.shows(home, home.getString(R.string.home_dev))));
        DeviceUi.tap(home, home.getString(R.string.home_dev));
        Activity list = AppSteps.follow(5);
        assertTrue(AppSteps.waitFor(10, () -> DeviceUi.shows(list, standIns.device.state.name)));
        // listed by the cloud as offline until the LAN discovery finds it
        DeviceLinkApi link = (DeviceLinkApi) standIns.device.state.values.get("link");
        assertTrue(AppSteps.waitFor(10, () -> link.discoveryAnswers > 0));
        // The condition is never true, so this waits out its whole limit as a plain pause before
        // the tap.
        AppSteps.waitFor(1, () -> false);
        DeviceUi.tap(list, standIns.device.state.name);
        Activity myDevice = AppSteps.follow(10);
        assertTrue(AppSteps.waitFor(5, () -> DeviceUi.shows(myDevice, standIns.device.state.sn)));

        // a bound device: its verify code, fetched once when the popup opens
        standin.device.AccountApi account = (standin.device.AccountApi) standIns.device.state.values.get("account");
        DeviceUi.tap(myDevice, myDevice.getString(R.string.public_rebind));
        // The code must be non-empty and shown in the popup, with exactly one captcha request so
        // far.
        assertTrue(AppSteps.waitFor(5, () -> !account.captcha.isEmpty() && DeviceUi.shows(myDevice, account.captcha)));
        assertEquals(1, standIns.device.requests("/api/user/captcha").size());
        AppSteps.tapId(myDevice, R.id.btn_cancel);
        // the closed popup's countdown ends with it: past its 120 s, no new code is fetched
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        // Its false result is ignored; it only gives a stray request time to arrive before the
        // count is checked.
        AppSteps.waitFor(1, () -> standIns.device.requests("/api/user/captcha").size() > 1);
        assertEquals(1, standIns.device.requests("/api/user/captcha").size());
        // a popup closed before its code's answer comes starts no countdown either
        String rebind = myDevice.getString(R.string.public_rebind);
        // Clicked directly rather than through DeviceUi.tap, which pauses after tapping, so the
        // cancel below lands before the code's answer.
        AppSteps.click(DeviceUi.findText(myDevice.getWindow().getDecorView(), rebind), rebind, false);
        AppSteps.tapId(myDevice, R.id.btn_cancel);
        // The request from the reopened popup still goes out, making two.
        assertTrue(AppSteps.waitFor(5, () -> standIns.device.requests("/api/user/captcha").size() == 2));
        AppSteps.waitFor(1, () -> false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        AppSteps.waitFor(1, () -> standIns.device.requests("/api/user/captcha").size() > 2);
        // Still two after the clock passes 120 s again, so no third fetch happened.
        assertEquals(2, standIns.device.requests("/api/user/captcha").size());

        DeviceUi.tap(myDevice, "Rename");
        EditText name = myDevice.getWindow().getDecorView().findViewById(R.id.et_name);
        name.setText("Studio box");
        DeviceUi.tap(myDevice, "OK");
        assertTrue(AppSteps.waitFor(5, () -> "Studio box".equals(standIns.device.state.name)));

        DeviceUi.tap(myDevice, myDevice.getString(R.string.public_unbind));
        DeviceUi.tap(myDevice, myDevice.getString(R.string.my_device_unbind_now));
        // Unbinding must set bind_uid back to 0, with exactly one reset request.
        assertTrue(AppSteps.waitFor(5, () -> DeviceLinkApi.bindUid(standIns.device.state) == 0));
        assertEquals(1, standIns.device.requests("/api/user/reset").size());
    }

    /** My device from the Me tab, for the device stored on the phone: its link closes when the screen is left. */
    @Test
    public void leavingTheStoredDeviceClosesItsLink() {
        SPUtils.getInstance().put("pelbelia_local_user_object", "{\"nicename\":\"Box\",\"token\":\"t\"}");
        SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(), "{\"net\":\"" + standIns.device.address()
                + "\",\"sn\":\"" + standIns.device.state.sn + "\",\"bind_uid\":" + DeviceUi.USER_ID + "}");
        TabBarActivity home = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        AppSteps.meTab(home);
        DeviceUi.tap(home, home.getString(R.string.me_my_device));
        // Started through a controller so the test can drive its lifecycle itself below.
        ActivityController<? extends Activity> myDevice = AppSteps.start(AppSteps.nextStarted());
        assertTrue(AppSteps.waitFor(5, () -> WebSocketHelper.getInstance().isConnected()));
        // Pause, stop and destroy in the normal order; the link must drop afterwards.
        myDevice.pause().stop().destroy();
        assertTrue(AppSteps.waitFor(3, () -> !WebSocketHelper.getInstance().isConnected()));
    }
}
