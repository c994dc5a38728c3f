/*
 * Puts two 12 s videos on the device's storage root, one 1280x720 and one 5120x2880. It signs the
 * user in, points the app and its websocket at the device, and registers a Douyin app whose share
 * activity answers the SDK's share action. The test opens one-click publish from home once the
 * websocket connects. The NAS picker refuses the oversized video with a toast, and the small one
 * is confirmed. Share is then pressed until an intent leaves, and the shared content Uri is read
 * back and compared with the file on the device.
 */
package com.zentato.pelbelia.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.bytedance.sdk.open.douyin.impl.DouYinOpenApiImpl;

import com.pelbelia.app.websocket.WebSocketHelper;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.device.FilesApi;

/** One-click publish picks a device video in the NAS picker, downloads it and shares it to the Douyin app. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        standIns = StandIns.start(app);
        // a 12 s 1280x720 MP4 on the disk, and a 5K one the Douyin rules refuse
        FilesApi.writeVideo(new File(standIns.device.state.root, "clip.mp4"), 1280, 720, 12);
        FilesApi.writeVideo(new File(standIns.device.state.root, "huge.mp4"), 5120, 2880, 12);
        Ui.signIn(standIns);
        // A stored local user with a nickname and token, alongside the cloud sign-in above.
        SPUtils.getInstance().put("pelbelia_local_user_object", "{\"nicename\":\"Box\",\"token\":\"t\"}");
        SPUtils.getInstance().put("device_ip_pelbelia", standIns.device.address());
        // The helper is a process-wide singleton, so it is pointed at this test's device here and
        // destroyed in tearDown.
        WebSocketHelper.getInstance().reconnect("ws://" + standIns.device.address() + "/local/web", false);
        // the Douyin app on the phone, taking share requests
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        douyin.versionName = "30.1.0";
        // The package, activity and intent filter together make the app visible and its share
        // activity resolvable for ACTION_SHARE with the default category.
        shadowOf(app.getPackageManager()).installPackage(douyin);
        ComponentName share = new ComponentName(douyin.packageName, douyin.packageName + ".share.ShareActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(DouYinOpenApiImpl.ACTION_SHARE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(share, filter);
    }

    @After
    public void tearDown() {
        Ui.closeAll();
        WebSocketHelper.getInstance().destroy();
        standIns.stop();
    }

    @Test
    public void picksDownloadsAndSharesAVideo() throws Exception {
        Activity tabs = Ui.launch(TabBarActivity.class);
        // The connection is awaited first, so the publish flow starts with the device link up.
        assertTrue(Ui.waitFor(() -> WebSocketHelper.getInstance().isConnected()));
        Ui.tap(tabs, tabs.getString(R.string.home_douyin_publish));
        Activity publish = Ui.follow();
        assertTrue(Ui.waitFor(() -> Ui.shows(publish, publish.getString(R.string.one_click_publish_tip))));

        // the add button opens the NAS picker on the disk's root
        publish.findViewById(R.id.iv_add_file).performClick();
        assertTrue(Ui.waitFor(() -> Ui.shows(publish, "clip.mp4") && Ui.shows(publish, "huge.mp4")));
        Ui.tap(publish, "huge.mp4");
        // 5120x2880 exceeds what the publish rules allow, so picking it only raises the size-error
        // toast and the same screen takes the next tap.
        assertEquals(publish.getString(R.string.one_click_publish_video_size_error), ShadowToast.getTextOfLatestToast());
        Ui.tap(publish, "clip.mp4");
        publish.getWindow().getDecorView().findViewById(R.id.btn_confirm).performClick();

        // the share button works once the download has landed: the Douyin app gets the video, readable through its Uri
        Intent[] sent = new Intent[1];
        // Share is tapped on every poll because it does nothing until the download lands. The
        // one-slot array carries the intent out of the lambda, which can only capture effectively
        // final locals.
        assertTrue(Ui.waitFor(() -> {
            Ui.tap(publish, publish.getString(R.string.one_click_publish_share_btn));
            // getNextStartedActivity removes the intent from the queue, so it must be kept the
            // first time it is non-null.
            return (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        }));
        assertEquals(DouYinOpenApiImpl.ACTION_SHARE, sent[0].getAction());
        assertEquals("com.ss.android.ugc.aweme", sent[0].getPackage());
        Uri video = sent[0].getClipData().getItemAt(0).getUri();
        // What is handed over is a content Uri, not a file path; reading it through the resolver
        // and matching the device's bytes proves the whole file arrived.
        assertEquals("content", video.getScheme());
        try (InputStream in = publish.getContentResolver().openInputStream(video)) {
            assertArrayEquals(Files.readAllBytes(new File(standIns.device.state.root, "clip.mp4").toPath()), in.readAllBytes());
        }
    }
}
