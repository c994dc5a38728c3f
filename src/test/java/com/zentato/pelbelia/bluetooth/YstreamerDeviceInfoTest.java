package com.zentato.pelbelia.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.DeviceUpgradeFragment;
import com.zentato.taotv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Device info: the upgrade (Wi-Fi up: versions, confirm, progress) and the factory reset. */
@RunWith(RobolectricTestRunner.class)
public class YstreamerDeviceInfoTest extends MixerSetUp {
    @Test
    public void upgradesOverWifiAndResets() {
        mixer.state.joinedSsid = "HomeNet";
        Activity control = YsUi.connect();
        AppSteps.tapRow(control, control.getString(R.string.my_device_info));
        Activity info = AppSteps.follow(5);

        // Wi-Fi is up (wlan0 has an address): the upgrade page opens with the versions
        AppSteps.tapRow(info, info.getString(R.string.ystreamer_device_upgrade));
        assertTrue(AppSteps.waitFor(5, () -> mixer.receivedOps().contains("E1/03/00")));
        Activity upgrade = AppSteps.follow(5);
        assertEquals(DeviceUpgradeFragment.class.getCanonicalName(), YsUi.fragmentOf(upgrade));
        String offered = upgrade.getString(R.string.upgrade_new_version_found) + "1.1.0";
        assertTrue(AppSteps.waitFor(5, () -> AppSteps.shows(upgrade, offered)));
        AppSteps.tapRow(upgrade, upgrade.getString(R.string.upgrade_now));
        AppSteps.tapRow(upgrade, "OK");
        assertTrue(AppSteps.waitFor(5, () -> mixer.receivedOps().contains("E0/03/33")));
        // progress is read every second until 100 %
        assertTrue(AppSteps.waitFor(15, () -> "1.1.0".equals(mixer.state.currentVersion)));
        assertTrue(AppSteps.waitFor(5, () -> AppSteps.shows(upgrade, upgrade.getString(R.string.upgrade_current_version) + "1.1.0")));

        AppSteps.tapRow(info, info.getString(R.string.ystreamer_device_factory_reset));
        AppSteps.tapRow(info, info.getString(R.string.public_ok));
        assertTrue(AppSteps.waitFor(5, () -> mixer.receivedOps().contains("E0/34/02")));
        assertEquals("", mixer.state.joinedSsid);
    }

    @Test
    public void setsUpWifiOverBluetooth() {
        Activity control = YsUi.connect();
        AppSteps.tapRow(control, control.getString(R.string.my_device_info));
        Activity info = AppSteps.follow(5);
        // no Wi-Fi yet: the upgrade asks the device for the networks it sees, then the password
        AppSteps.tapRow(info, info.getString(R.string.ystreamer_device_upgrade));
        assertTrue(AppSteps.waitFor(5, () -> AppSteps.shows(info, "OfficeNet")));
        // a wrong password: the device's answer under the failure popup's title
        AppSteps.tapRow(info, "HomeNet");
        AppSteps.type(info, "Wi-Fi password", "homepass2");
        AppSteps.tapRow(info, "OK");
        assertTrue(AppSteps.waitFor(10, () -> AppSteps.shows(info, info.getString(R.string.connect_dev_wifi_set_failed_1001))));
        assertTrue(AppSteps.shows(info, info.getString(R.string.connect_dev_wifi_failed)));
        AppSteps.tapRow(info, "OK");
        AppSteps.tapRow(info, info.getString(R.string.ystreamer_device_upgrade));
        assertTrue(AppSteps.waitFor(5, () -> AppSteps.shows(info, "OfficeNet")));
        AppSteps.tapRow(info, "HomeNet");
        AppSteps.type(info, "Wi-Fi password", "homepass1");
        AppSteps.tapRow(info, "OK");
        assertTrue(AppSteps.waitFor(10, () -> "HomeNet".equals(mixer.state.joinedSsid)));
        // the device joined: the success popup leads on to the upgrade page
        assertTrue(AppSteps.waitFor(5, () -> AppSteps.shows(info, "OK")));
        AppSteps.tapRow(info, "OK");
        assertEquals(DeviceUpgradeFragment.class.getCanonicalName(), YsUi.fragmentOf(AppSteps.follow(5)));
    }

    @Test
    public void listsNoNetworksWhenTheDeviceSeesNone() {
        mixer.state.networks.clear();
        Activity control = YsUi.connect();
        AppSteps.tapRow(control, control.getString(R.string.my_device_info));
        Activity info = AppSteps.follow(5);
        AppSteps.tapRow(info, info.getString(R.string.ystreamer_device_upgrade));
        assertTrue(AppSteps.waitFor(5, () -> mixer.receivedOps().contains("E1/03/43")));
        // no network to pick: none is made up for the list
        assertFalse(AppSteps.waitFor(2, () -> AppSteps.shows(info, "Test-WiFi-2.4G")));
    }
}
