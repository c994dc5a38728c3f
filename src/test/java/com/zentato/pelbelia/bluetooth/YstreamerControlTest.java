package com.zentato.pelbelia.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.DeviceControlFragment;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.zentato.taotv.R;

import me.goldze.mvvmhabit.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

/** Pair list -> RFCOMM connect -> the control page: mode, input matrix, record on and off. */
@RunWith(RobolectricTestRunner.class)
public class YstreamerControlTest extends MixerSetUp {
    @Test
    public void connectsAndControlsTheMixer() {
        Activity control = YsUi.connect();
        assertEquals(DeviceControlFragment.class.getCanonicalName(), YsUi.fragmentOf(control));
        // the page reads the mode (live) with its matrix, the record state and the device info
        String live = control.getString(R.string.ystreamer_mode_desc_live);
        assertTrue(AppSteps.waitFor(5, () -> AppSteps.shows(control, live)));
        assertTrue(AppSteps.shows(control, "XLR"));
        assertTrue(mixer.receivedOps().contains("E1/32/01"));
        assertTrue(mixer.receivedOps().contains("E1/03/30"));

        AppSteps.tapRow(control, control.getString(R.string.ystreamer_mode_game));
        assertTrue(AppSteps.waitFor(5, () -> mixer.state.mode == 2));
        assertTrue(AppSteps.waitFor(5, () -> AppSteps.shows(control, control.getString(R.string.ystreamer_mode_desc_game))));

        AppSteps.tapRow(control, control.getString(R.string.ystreamer_record));
        assertTrue(AppSteps.waitFor(5, () -> mixer.state.recording));
        // the label turns into the running time
        assertTrue(AppSteps.waitFor(5, () -> AppSteps.shows(control, "00:00:01") || AppSteps.shows(control, "00:00:02")));
        AppSteps.tapRow(control, ((android.widget.TextView) control.findViewById(R.id.tv_record)).getText().toString());
        assertTrue(AppSteps.waitFor(5, () -> !mixer.state.recording));
        assertTrue(mixer.rejected.isEmpty());
    }

    @Test
    public void aFullDiskKeepsTheRecordOff() {
        mixer.state.diskError = -1002;
        Activity control = YsUi.connect();
        assertTrue(AppSteps.waitFor(5, () -> mixer.receivedOps().contains("E1/32/01")));
        AppSteps.tapRow(control, control.getString(R.string.ystreamer_record));
        assertTrue(AppSteps.waitFor(5, () -> mixer.receivedOps().contains("E0/32/01")));
        AppSteps.waitFor(1, () -> false);
        assertTrue(!mixer.state.recording);
        assertEquals(control.getString(R.string.ystreamer_record), ((android.widget.TextView) control.findViewById(R.id.tv_record)).getText().toString());
    }

    @Test
    public void reconnectsTheLastMixerAtStart() {
        RuntimeEnvironment.getApplication().getSharedPreferences("bluetooth_prefs", 0).edit()
                .putString("last_connected_device", YsUi.ADDRESS).commit();
        SPUtils.getInstance().put("SELECTED_DEVICE_TYPE", "ystreamer");
        Robolectric.buildActivity(TabBarActivity.class).setup();
        // the reconnect scans for it after a second, finds it, then opens the link to it
        BluetoothManager manager = BluetoothManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(AppSteps.waitFor(10, manager::isConnected));
    }

    @Test
    public void bondsAFoundMixerAndConnects() {
        // not paired yet: the scan finds it, the user's tap bonds it (createBond), the phone reports the bond, then the link and the control page
        shadowOf(mixer.device).setBondState(BluetoothDevice.BOND_NONE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>());
        Activity connection = YsUi.openConnectionScreen();
        assertTrue(AppSteps.waitFor(5, () -> AppSteps.shows(connection, YsUi.NAME)));
        // the phone's scan ends after its usual time; Scan then shows and scans again, finding the mixer again
        ArrayList<View> scan = new ArrayList<>();
        BooleanSupplier scanShows = () -> {
            scan.clear();
            connection.getWindow().getDecorView().findViewsWithText(scan, connection.getString(R.string.public_scan), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !scan.isEmpty();
        };
        assertTrue(AppSteps.waitFor(15, scanShows));
        scan.get(0).performClick();
        assertFalse(AppSteps.shows(connection, YsUi.NAME));
        assertTrue(AppSteps.waitFor(5, () -> AppSteps.shows(connection, YsUi.NAME)));
        AppSteps.tapRow(connection, YsUi.NAME);
        AppSteps.tapRow(connection, connection.getString(R.string.public_ok));
        Activity control = AppSteps.follow(10);
        assertEquals(DeviceControlFragment.class.getCanonicalName(), YsUi.fragmentOf(control));
        assertTrue(AppSteps.waitFor(5, () -> mixer.receivedOps().contains("E1/03/30")));
        // the app cancelled that scan to connect (the mixer was tapped while it ran): the phone says it ended, so Back finds Scan again
        control.onBackPressed();
        assertTrue(AppSteps.waitFor(1, scanShows));
    }
}
