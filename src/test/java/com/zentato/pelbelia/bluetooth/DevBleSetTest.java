package com.zentato.pelbelia.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import androidx.recyclerview.widget.RecyclerView;

import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.DevBleSetFragment;
import com.zentato.taotv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Me -> Bluetooth settings: the phone's bonded devices; forgetting one; the scan finding it. */
@RunWith(RobolectricTestRunner.class)
public class DevBleSetTest extends MixerSetUp {
    @Test
    public void listsTheBondedMixerAndForgetsIt() {
        Activity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        tabs.findViewById(R.id.tabmy).performClick();
        AppSteps.waitFor(1, () -> false);
        AppSteps.tapRow(tabs, tabs.getString(R.string.my_device_ble_set));
        Activity settings = AppSteps.follow(5);
        assertEquals(DevBleSetFragment.class.getCanonicalName(), YsUi.fragmentOf(settings));
        assertTrue(YsUi.texts(settings), AppSteps.waitFor(5, () -> AppSteps.shows(settings, YsUi.NAME)));
        assertTrue(AppSteps.shows(settings, settings.getString(R.string.my_device_ble_state_disconnected)));

        // the screen's scan finds the mixer too; its row in the paired list offers to forget it
        RecyclerView paired = YsUi.first(settings.getWindow().getDecorView(), RecyclerView.class);
        AppSteps.click(AppSteps.findText(paired, YsUi.NAME), YsUi.NAME, false);
        AppSteps.tapRow(settings, settings.getString(R.string.my_device_ble_ignored));
        assertEquals(BluetoothDevice.BOND_NONE, mixer.device.getBondState());
        // the paired list is read again a second later, without the forgotten device; the scan still finds it
        assertTrue(YsUi.texts(settings), AppSteps.waitFor(5, () -> AppSteps.shows(settings, YsUi.NAME) && AppSteps.findText(paired, YsUi.NAME) == null));
    }
}
