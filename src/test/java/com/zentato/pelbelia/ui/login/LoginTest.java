package com.zentato.pelbelia.ui.login;

import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.follow;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.nextStarted;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.shows;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.start;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.tap;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.tapId;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.type;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zentato.pelbelia.app.AppApplication;
import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.cloud.AccountApi;

import static org.robolectric.Shadows.shadowOf;

/** Log in by phone + SMS code through a gate (a wrong code and no number refused); register by e-mail, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    /** The Files tab's scan needs a login: the gate opens the login screen. */
    private Activity loginScreen() {
        TabBarActivity tabs = start();
        assertFalse(AppApplication.getLogin());
        tapId(tabs, R.id.tabfile);
        tapId(tabs, R.id.iv_scan);
        assertTrue(shows(tabs, "Please log in to use this feature."));
        tap(tabs, "Log in");
        Activity login = follow();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    @Test
    public void phoneLoginWithTheSmsCode() {
        Activity login = loginScreen();
        type(login, "Phone number", "13800138000");
        tap(login, "Send code");
        assertTrue(waitFor(() -> AccountApi.codes(standIns.cloud).containsKey("sms:13800138000")));
        type(login, "Verification code", AccountApi.codes(standIns.cloud).get("sms:13800138000"));
        tap(login, "I have read and agree to the");
        tap(login, "Log in");

        assertTrue(waitFor(AppApplication::getLogin));
        assertEquals("13800138000", LocalDataSourceImpl.getInstance().getUserInfo().getMobile());
        assertEquals(AccountApi.users(standIns.cloud).get("13800138000").token, LocalDataSourceImpl.getInstance().getUserInfo().getToken());
        Intent back = nextStarted();
        assertEquals(TabBarActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void registerByEmailThenLogIn() {
        Activity login = loginScreen();
        tap(login, "E-mail");
        tap(login, "Privacy Policy");
        Intent policy = nextStarted();
        assertEquals(UserPolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertTrue(policy.getExtras().getString("type").endsWith("privacyPolicy"));

        tap(login, "Register");
        Activity register = follow();
        type(register, "E-mail address", "ann@example.com");
        type(register, "Password (at least 6 characters)", "secret1");
        type(register, "Repeat the password", "secret1");
        tap(register, "Send code");
        assertTrue(waitFor(() -> AccountApi.codes(standIns.cloud).containsKey("email:ann@example.com")));
        type(register, "Verification code", AccountApi.codes(standIns.cloud).get("email:ann@example.com"));
        tap(register, "I have read and agree to the");
        tap(register, "Register");
        assertTrue(waitFor(() -> AccountApi.users(standIns.cloud).containsKey("ann@example.com")));
        assertTrue(waitFor(register::isFinishing));

        type(login, "E-mail address", "ann@example.com");
        type(login, "Password", "secret1");
        tap(login, "I have read and agree to the");
        tap(login, "Log in");
        assertTrue(waitFor(AppApplication::getLogin));
        assertNotNull(LocalDataSourceImpl.getInstance().getUserInfo().getToken());
        assertEquals("ann", LocalDataSourceImpl.getInstance().getUserInfo().getNicename());
    }

    @Test
    public void anEmptyPhoneNumberAndAWrongCodeAreRefused() {
        Activity login = loginScreen();
        tap(login, "Send code");
        assertEquals("Enter your phone number", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountApi.codes(standIns.cloud).isEmpty());
        waitFor(1, () -> false);                      // taps within a second count as one

        type(login, "Phone number", "13800138000");
        tap(login, "Send code");
        assertTrue(waitFor(() -> AccountApi.codes(standIns.cloud).containsKey("sms:13800138000")));
        String sent = AccountApi.codes(standIns.cloud).get("sms:13800138000");
        type(login, "Verification code", sent.equals("000000") ? "111111" : "000000");
        tap(login, "I have read and agree to the");
        tap(login, "Log in");
        assertTrue(waitFor(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(AppApplication.getLogin());
        assertFalse(login.isFinishing());
    }
}
