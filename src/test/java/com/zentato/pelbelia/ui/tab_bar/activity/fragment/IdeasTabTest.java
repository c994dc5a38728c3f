/*
 * Checks the Ideas tab against the cloud that StandIns runs. After start() the test opens the tab,
 * expects the first category's videos to appear without a tap, picks a second category, and taps
 * one of its videos. That tap must start VideoPlayerActivity with that video's URL, built from the
 * cloud's base URL.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.fragment;

import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.shows;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.start;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.tap;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.tapId;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelbelia.app.activity.VideoPlayerActivity;
import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;

/** The Ideas tab lists the cloud's categories and their videos; a tap plays one. */
@RunWith(RobolectricTestRunner.class)
public class IdeasTabTest {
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
    public void categoriesVideosAndPlay() {
        TabBarActivity tabs = start();
        tapId(tabs, R.id.tabNewIdea);
        assertTrue(waitFor(() -> shows(tabs, "Travel 1")));   // the first category loads by itself
        assertTrue(shows(tabs, "Food"));

        // "Food 2" only appears after this tap loads the Food category, which is why the next
        // check waits for it.
        tap(tabs, "Food");
        assertTrue(waitFor(() -> shows(tabs, "Food 2")));
        tap(tabs, "Food 2");
        // The expected URL is built from baseUrl() plus the media path, so the check holds
        // whatever address the cloud was given.
        Intent play = AppSteps.nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(standIns.cloud.baseUrl() + "media/idea2_2.mp4", play.getStringExtra("videoUrl"));
    }
}
