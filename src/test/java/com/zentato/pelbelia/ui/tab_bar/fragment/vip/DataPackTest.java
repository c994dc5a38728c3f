package com.zentato.pelbelia.ui.tab_bar.fragment.vip;

import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.follow;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.meTab;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.shows;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.signedIn;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.start;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.tap;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.jpay.alipay.JPay;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.utils.DeviceTypeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.cloud.VipApi;

/** Buy a data pack for the current device: packs, order popup, device order, Alipay (unpaid, or paid once by the test). */
@RunWith(RobolectricTestRunner.class)
public class DataPackTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(RuntimeEnvironment.getApplication());
        signedIn(standIns, "13900000005", null);
        // the device the phone is linked to, as after its device login: its address and token
        standin.device.AccountApi device = (standin.device.AccountApi) standIns.device.state.values.get("account");
        // The key must equal the token in the local user object stored at the end of setUp, or the
        // device account will not recognise the page's calls.
        device.tokens.put("device-token", "user:4242");
        WifiEntity wifi = new Gson().fromJson("{\"net\":\"" + standIns.device.address() + "\",\"device_uuid\":\""
                + standIns.device.state.uuid + "\",\"name\":\"Hall box\"}", WifiEntity.class);
        SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(), new Gson().toJson(wifi));
        SPUtils.getInstance().put("pelbelia_local_user_object", "{\"token\":\"device-token\",\"nicename\":\"Box\"}");
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void orderIsCreatedOnTheDeviceAndTheUnpaidAlipayShowsTheFailure() {
        TabBarActivity tabs = start();
        meTab(tabs);
        tap(tabs, "Data pack");
        Activity packs = follow();
        assertTrue(waitFor(() -> shows(packs, "￥99")));

        tap(packs, "￥99");
        tap(packs, "Pay");                            // OrderPopup
        assertTrue(waitFor(() -> shows(packs, "Payment failed")));
        Map<String, Map<String, Object>> payments = VipApi.payments(standIns.cloud);
        assertEquals(1, payments.size());
        Map<String, Object> payment = payments.values().iterator().next();
        assertEquals(standIns.device.state.uuid, payment.get("deviceUuid"));
        assertEquals(1, payment.get("type"));
    }

    @Test
    public void aPaidPackIsAddedToTheDevice() {
        TabBarActivity tabs = start();
        meTab(tabs);
        tap(tabs, "Data pack");
        Activity packs = follow();
        assertTrue(waitFor(() -> shows(packs, "100G data pack")));
        assertTrue(shows(packs, "Hall box"));        // the device the pack is for

        tap(packs, "￥99");
        // Armed before tapping Pay because the approval covers only the next payment.
        JPay.approveNextPaymentForTest();
        tap(packs, "Pay");
        assertTrue(waitFor(() -> shows(packs, "The data pack is added to your device.")));
        tap(packs, "OK");
        // the page reads the device's capacity back 5 s later: 48G free + the 100G pack
        assertTrue(waitFor(10, () -> shows(packs, "Available: 148.0G")));
    }
}
