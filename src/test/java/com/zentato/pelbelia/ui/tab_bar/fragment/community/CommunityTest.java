/*
 * Reaches the community list from the home tab, then checks a like and paging against the cloud
 * that StandIns runs. setUp signs in account 13900000004 before each test. The test runs the home
 * view model's communityCommand directly instead of tapping, takes the activity it started, and
 * reads the list's view model through reflection so that it can check the items and run
 * loadMoreCommand.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.community;

import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.follow;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.shows;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.signedIn;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.start;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.tap;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TabBar1Fragment;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar1ViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.community.vm.CommunityMainViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import me.goldze.mvvmhabit.base.BaseFragment;
import standin.StandIns;
import standin.cloud.ContentApi;

/** The community list from the home tab's community command, a like, the next page. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(RuntimeEnvironment.getApplication());
        // The user is signed in before start() builds any screen, so every screen is created with
        // this account already signed in.
        signedIn(standIns, "13900000004", null);
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    /**
     * Finds the first fragment of the given class and reads mvvmhabit's BaseFragment viewModel
     * field from it through reflection with setAccessible. When no fragment of that class is
     * present it throws an AssertionError that names the class.
     */
    private static Object viewModelOf(FragmentActivity activity, Class<?> fragmentClass) throws Exception {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f)) {
                Field field = BaseFragment.class.getDeclaredField("viewModel");
                field.setAccessible(true);
                return field.get(f);
            }
        }
        throw new AssertionError("no " + fragmentClass.getSimpleName());
    }

    @Test
    public void listLikeAndNextPage() throws Exception {
        TabBarActivity tabs = start();
        ((TabBar1ViewModel) viewModelOf(tabs, TabBar1Fragment.class)).communityCommand.execute();
        // follow() supplies the activity the command started, and the test treats it as the
        // community screen.
        Activity community = follow();
        assertTrue(waitFor(() -> shows(community, "Post 1")));

        CommunityMainViewModel list = (CommunityMainViewModel) viewModelOf((FragmentActivity) community, CommunityMainFragment.class);
        tap(community, "1");                          // Post 1's likes (the only "1" on screen)
        // Post 1 starts at 1 like, so a count of 2 shows the cloud took exactly one like. The
        // second wait checks that the list item's observable text followed the change.
        assertTrue(waitFor(() -> ContentApi.posts(standIns.cloud).get(0).likes == 2));
        assertTrue(waitFor(() -> "2".equals(list.items.get(0).likes.get())));

        // Loading more grows the list to 12 items, and index 11 must be "Post 12", so the new page
        // is added after the first one, in order.
        list.loadMoreCommand.execute();
        assertTrue(waitFor(() -> list.items.size() == 12));
        assertEquals("Post 12", list.items.get(11).describe.get());
    }
}
