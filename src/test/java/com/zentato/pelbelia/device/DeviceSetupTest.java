package com.zentato.pelbelia.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.pelbelia.app.websocket.WebSocketHelper;
import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.ConfigDevWiFiHelper;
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
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;

import standin.StandIns;
import standin.device.DeviceLinkApi;

/**
 * Adding a LAN device. The QR code names the device's hotspot; the phone joins it, reads the
 * networks the device sees over the link, the user picks one and types its password, the device
 * joins it (E0/03/41, polled with E1/03/40), the phone logs in to the device and My device binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSetupTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        standIns = StandIns.start(app);
        DeviceUi.signIn(standIns);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                "android.permission.NEARBY_WIFI_DEVICES");
        ScanUtil.setScanResult("WIFI:S:PELBELIA-0001;P:12345678;;");
        ScanResult hotspot = new ScanResult();
        hotspot.SSID = "PELBELIA-0001";
        hotspot.BSSID = "02:00:00:00:00:01";
        hotspot.capabilities = "[WPA2-PSK-CCMP][ESS]";
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Collections.singletonList(hotspot));
        // after the set-up the phone is on the network the device joined
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(wifi).setConnectionInfo(info);
    }

    @After
    public void tearDown() {
        ScanUtil.setScanResult(null);
        DeviceUi.close(standIns);
    }

    /** The app's request for the device hotspot (WifiHelper's network callback), or null. */
    private static ConnectivityManager.NetworkCallback hotspotRequest(ConnectivityManager cm) {
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) {
            if (c.getClass().getName().startsWith("com.zentato.pelbelia.utils.WifiHelper")) return c;
        }
        return null;
    }

    @Test
    public void setsTheDeviceWifiLogsInAndBindsIt() {
        Activity home = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        for (Context c : new Context[]{home, RuntimeEnvironment.getApplication()}) {
            shadowOf((LocationManager) c.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        }
        // no device yet: the home tab offers to bind one; binding starts with the QR scan
        assertTrue(AppSteps.waitFor(5, () -> DeviceUi.shows(home, home.getString(R.string.home_add_device))));
        DeviceUi.tap(home, home.getString(R.string.public_bind));
        DeviceUi.tap(home, home.getString(R.string.public_confirm)); // the camera notice

        // the phone joins the device hotspot the code names (the system answers the network request)
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(AppSteps.waitFor(10, () -> hotspotRequest(cm) != null));
        hotspotRequest(cm).onAvailable(ShadowNetwork.newInstance(1));

        // over the link: the bind check and the device's networks, then the list to choose from
        assertTrue(AppSteps.waitFor(20, () -> DeviceUi.shows(home, "HomeNet")));
        DeviceUi.tap(home, "HomeNet");
        assertTrue(AppSteps.waitFor(3, () -> home.getWindow().getDecorView().findViewById(R.id.et_password) != null));
        ((EditText) home.getWindow().getDecorView().findViewById(R.id.et_password)).setText("homepass1");
        DeviceUi.tap(home, "OK");

        DeviceLinkApi link = (DeviceLinkApi) standIns.device.state.values.get("link");
        assertTrue(AppSteps.waitFor(20, () -> "HomeNet".equals(link.joinedSsid)));
        // the device is on the Wi-Fi: the phone follows it there and logs in to it
        assertTrue(AppSteps.waitFor(10, () -> DeviceUi.shows(home, "OK")));
        DeviceUi.tap(home, "OK");
        Activity myDevice = AppSteps.follow(30);
        assertEquals(MyDevicelFragment.class.getCanonicalName(), myDevice.getIntent().getStringExtra("fragment"));
        // My device binds an unbound device to the account (captcha, then the cloud's bind)
        assertTrue(AppSteps.waitFor(10, () -> DeviceLinkApi.bindUid(standIns.device.state) == DeviceUi.USER_ID));
    }

    /** Below Android 10 the user joins the hotspot in the system settings (44444); back in the app the link opens. */
    @Test
    public void opensTheLinkAfterTheHotspotIsJoinedByHand() {
        TabBarActivity home = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        ConfigDevWiFiHelper.getInstance().openSystemWifiSetting(home, 44444);
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(AppSteps.waitFor(10, () -> WebSocketHelper.getInstance().isConnected()));
        assertTrue(WebSocketHelper.getInstance().getWsUrl().contains(standIns.device.address()));
    }
}
