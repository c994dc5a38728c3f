/*
 * Robolectric tests of the app's start: each test starts a fresh StandIns before it runs and stops
 * it after, builds TabBarActivity through Robolectric, and drives it with the AppSteps helpers.
 * The first test checks the DialogX set-up, how the launcher intent resolves, the first-run
 * consent and which fragment each bottom tab shows. The second feeds a scanned Wi-Fi code straight
 * into the activity's result callback and reads what ConfigDevWiFiHelper kept. The third recreates
 * the activity and counts the visible fragments.
 */
package com.zentato.pelbelia.ui.tab_bar.activity;

import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.shows;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.tap;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.tapId;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.style.MaterialStyle;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TabBar1Fragment;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TabBar2Fragment;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TabBar3Fragment;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TabBar4Fragment;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TemplateFragment;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;

/** The start: the Application's set-up ran, the manifest's launcher opens with its tabs and first-run consent. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        // A new StandIns is started for every test and stopped in tearDown, so no instance carries
        // over from one test to the next.
        standIns = StandIns.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible. The
     * callers assume at most one tab is visible at a time, which rotationKeepsOneTabShown checks
     * directly.
     */
    private static Fragment shown(TabBarActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void launcherOpensWithTabsAndConsent() {
        // These checks run before any activity is built, so the DialogX mode and style must
        // already be set by the Application's set-up, not by the launcher activity.
        assertEquals(DialogX.IMPL_MODE.VIEW, DialogX.implIMPLMode);
        assertTrue(DialogX.globalStyle instanceof MaterialStyle);

        // The intent is limited to this app's package, so only the app's own launcher activities
        // can match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // An empty result makes get(0) throw an index exception rather than fail an assertion with
        // a message.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(TabBarActivity.class.getName(), launchers.get(0).activityInfo.name);

        // The same launcher intent is passed to the activity, and setup() takes it through create,
        // start and resume before the screen is checked.
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class, main).setup().get();
        // waitFor is used because the consent text may appear only after setup() returns.
        assertTrue(waitFor(() -> shows(tabs, "Please read the Privacy Policy before using the app. Tap Agree to accept it.")));
        tap(tabs, "Agree");
        // The default of true passed to getBoolean means a key that was never written fails this
        // check, so the Agree tap must store isInstall as false.
        assertFalse(SPUtils.getInstance().getBoolean("isInstall", true));
        assertTrue(shown(tabs) instanceof TabBar1Fragment);

        // The tabs are tapped out of their bar order; each tap must swap the visible fragment, and
        // the llhead header must show on the file tab and be hidden on the my tab.
        tapId(tabs, R.id.tabNewIdea);
        assertTrue(shown(tabs) instanceof TabBar3Fragment);
        tapId(tabs, R.id.tabfile);
        assertTrue(shown(tabs) instanceof TabBar2Fragment);
        assertTrue(tabs.findViewById(R.id.llhead).isShown());
        tapId(tabs, R.id.tabshare);
        assertTrue(shown(tabs) instanceof TemplateFragment);
        tapId(tabs, R.id.tabmy);
        assertTrue(shown(tabs) instanceof TabBar4Fragment);
        assertFalse(tabs.findViewById(R.id.llhead).isShown());
    }

    @Test
    public void scannedWifiCodeStartsTheSetUp() {
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        // The code travels as an HmsScan under ScanUtil.RESULT; the assertions below expect its S
        // field as the scanned text and its P field as the key.
        Intent result = new Intent().putExtra(com.huawei.hms.hmsscankit.ScanUtil.RESULT,
                new com.huawei.hms.ml.scan.HmsScan("WIFI:S:PELBELIA-ABC123;T:WPA;P:pass1234;;"));
        // The callback is called directly with request code 11111 and RESULT_OK, so no scanner
        // screen is involved.
        tabs.onActivityResult(11111, android.app.Activity.RESULT_OK, result);
        assertEquals("PELBELIA-ABC123", ConfigDevWiFiHelper.getInstance().scanCodeText);
        assertEquals("pass1234", ConfigDevWiFiHelper.getInstance().scanCodeKey);
        // All three values are read right after the call, so the parsing and the creation of
        // wifiHelper must both happen inside onActivityResult.
        assertNotNull(ConfigDevWiFiHelper.wifiHelper);
    }

    @Test
    public void rotationKeepsOneTabShown() {
        // The controller is kept so that the same activity can be recreated, as on a configuration
        // change.
        ActivityController<TabBarActivity> controller = Robolectric.buildActivity(TabBarActivity.class).setup();
        // The file tab is chosen before recreation, so the state that gets restored holds a tab
        // other than the first.
        tapId(controller.get(), R.id.tabfile);
        controller.recreate();
        TabBarActivity tabs = controller.get();
        // Fragments restored by the manager and fragments added again by the new activity could
        // both end up visible; a count of exactly 1 rules out a duplicate.
        long visible = tabs.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count();
        assertEquals(1, visible);
        // Tapping the tab that is already selected must reuse its fragment; the count of
        // TabBar2Fragment instances stays at 1.
        tapId(tabs, R.id.tabfile);
        assertTrue(shown(tabs) instanceof TabBar2Fragment);
        assertEquals(1, tabs.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TabBar2Fragment).count());
    }
}
