/*
 * Drives the app's screens through the AppSteps helpers against the cloud server StandIns starts,
 * covering two ways an account session ends. Logging out from the Me tab must open the login
 * screen, clear the saved user and finish the tabs. Deleting the account from settings needs the
 * code the cloud issued for that user, and afterwards the cloud no longer knows the number and the
 * local user is cleared.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me;

import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.follow;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.meTab;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.shows;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.signedIn;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.start;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.tap;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.type;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zentato.pelbelia.app.AppApplication;
import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.ui.login.LoginActivity;
import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;
import standin.cloud.AccountApi;

/** Log out from the Me tab; deregister the account from the settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountEndTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void logOutFromTheMeTab() {
        // Signs a user in on the cloud side and locally before the app starts, so the tabs open
        // logged in.
        signedIn(standIns, "13900000001", null);
        TabBarActivity tabs = start();
        assertTrue(AppApplication.getLogin());
        meTab(tabs);
        tap(tabs, "Log out");
        assertTrue(shows(tabs, "Log out of this account?"));
        tap(tabs, "Confirm");

        // The confirm step leaves the tabs by starting the login activity; nextStarted yields that
        // intent.
        Intent next = AppSteps.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppApplication.getLogin());
        assertNull(LocalDataSourceImpl.getInstance().getUserInfo());
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void deregisterWithTheCodeSentToTheAccount() {
        AccountApi.User user = signedIn(standIns, "13900000002", null);
        TabBarActivity tabs = start();
        meTab(tabs);
        tap(tabs, "Robin");                    // the profile header opens the settings
        Activity settings = follow();
        tap(settings, "Delete account");
        tap(settings, "Continue");             // LogoffPopup
        Activity logoff = follow();
        // The code is keyed "logoff:" plus the user id; the page requests it on opening, so the
        // test waits until the cloud holds one before typing it.
        assertTrue(waitFor(() -> AccountApi.codes(standIns.cloud).containsKey("logoff:" + user.id)));
        assertTrue(shows(logoff, "13900000002"));
        type(logoff, "Enter the code sent to your account", AccountApi.codes(standIns.cloud).get("logoff:" + user.id));
        tap(logoff, "Delete account");

        assertTrue(waitFor(() -> shows(logoff, "The account is deleted")));
        // Deletion succeeded only if the cloud's user map dropped the number and the local user
        // info is gone.
        assertFalse(AccountApi.users(standIns.cloud).containsKey("13900000002"));
        assertNull(LocalDataSourceImpl.getInstance().getUserInfo());
    }
}
