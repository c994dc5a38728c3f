package com.zentato.pelbelia.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.MyDevicelFragment;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;

/**
 * Finding devices. The account has no device in the cloud; the list finds the device on the LAN
 * (UDP discovery, "device_board_list"), and tapping it logs in to the device (mobileLogin) and opens
 * My device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(RuntimeEnvironment.getApplication());
        DeviceUi.signIn(standIns);
        // Marks the scan page as seen, so the home tab does not offer a device by itself.
        SPUtils.getInstance().put("TOKEN_SHOW_SCAN_VIEW", true);
        // The list shows this name, and the tests find and tap the row by this exact text, here
        // and in tapTheFoundDevice.
        standIns.device.state.name = "Living room box";
    }

    @After
    public void tearDown() {
        DeviceUi.close(standIns);
    }

    @Test
    public void findsTheDeviceOnTheLanAndLogsInToIt() {
        Activity home = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        assertTrue(AppSteps.waitFor(5, () -> DeviceUi.shows(home, home.getString(R.string.home_dev))));
        DeviceUi.tap(home, home.getString(R.string.home_dev));
        Activity list = AppSteps.follow(5);

        assertTrue(AppSteps.waitFor(10, () -> DeviceUi.shows(list, "Living room box")));
        assertTrue(DeviceUi.shows(list, standIns.device.address()));
        DeviceUi.tap(list, "Living room box");

        Activity myDevice = AppSteps.follow(10);
        assertEquals(MyDevicelFragment.class.getCanonicalName(), myDevice.getIntent().getStringExtra("fragment"));
        assertTrue(AppSteps.waitFor(5, () -> DeviceUi.shows(myDevice, standIns.device.state.sn)));
        // Exactly one login request is allowed, so the tap must not log in twice.
        assertEquals(1, standIns.device.requests("/api/admin/mobileLogin").size());
    }

    @Test
    public void aDeviceOfAnotherAccountRefusesTheLogin() {
        // 99 differs from DeviceUi.USER_ID (7), so the device counts as bound to another account.
        standIns.device.state.values.put("bind_uid", 99);
        Activity list = tapTheFoundDevice();

        assertTrue(AppSteps.waitFor(5, () -> list.getString(R.string.toast_device_login_failed).equals(ShadowToast.getTextOfLatestToast())));
        // No activity was started, so the list stays open after the refused login.
        assertEquals(null, org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aDeviceNamedWithTheGoSuffixOpensAsAYunbaogo() {
        // a yunbaogo: its name is a pelbelia one ending in -1
        standIns.device.state.uuid = "pelbelia-go-1";
        standIns.device.state.sn = "pelbelia-go-1";
        tapTheFoundDevice();

        // tapTheFoundDevice returns the list without following the tap, so the started screen is
        // taken here; its icon's drawable must come from the yunbaogo mipmap.
        Activity myDevice = AppSteps.follow(10);
        ImageView icon = myDevice.findViewById(R.id.iv_device);
        assertEquals(R.mipmap.yunbaogo, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** Home -> Devices: taps the device that the list found on the LAN; returns the list. */
    private Activity tapTheFoundDevice() {
        Activity home = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        assertTrue(AppSteps.waitFor(5, () -> DeviceUi.shows(home, home.getString(R.string.home_dev))));
        DeviceUi.tap(home, home.getString(R.string.home_dev));
        Activity list = AppSteps.follow(5);
        assertTrue(AppSteps.waitFor(10, () -> DeviceUi.shows(list, "Living room box")));
        DeviceUi.tap(list, "Living room box");
        return list;
    }
}
