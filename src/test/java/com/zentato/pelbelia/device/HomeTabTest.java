package com.zentato.pelbelia.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.DevicesManageFragment;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;

/** The home tab's device cards and function grid, its gates, and a function opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(RuntimeEnvironment.getApplication());
        DeviceUi.signIn(standIns);
        // the scan page was seen before, so the home tab does not offer a device by itself
        me.goldze.mvvmhabit.utils.SPUtils.getInstance().put("TOKEN_SHOW_SCAN_VIEW", true);
    }

    @After
    public void tearDown() {
        DeviceUi.close(standIns);
    }

    @Test
    public void gatesDeviceFunctionsAndOpensTheDeviceList() {
        Activity home = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        String keyboard = home.getString(R.string.home_keyboard);
        assertTrue(AppSteps.waitFor(5, () -> DeviceUi.shows(home, keyboard)));
        assertTrue(DeviceUi.shows(home, home.getString(R.string.device_type_pelbelia)));
        // the type switch at the top reads its label beside its arrow
        assertEquals(home.getString(R.string.home_device_type), ((TextView) home.findViewById(R.id.tv_device_type)).getText().toString());

        // no device user yet: a device function offers to add a device instead
        DeviceUi.tap(home, keyboard);
        assertTrue(AppSteps.waitFor(3, () -> DeviceUi.shows(home, home.getString(R.string.home_add_device))));

        // the device list needs only the account
        DeviceUi.tap(home, home.getString(R.string.public_cancel));
        DeviceUi.tap(home, home.getString(R.string.home_dev));
        Activity list = AppSteps.follow(5);
        assertEquals(DevicesManageFragment.class.getCanonicalName(), list.getIntent().getStringExtra("fragment"));
    }
}
