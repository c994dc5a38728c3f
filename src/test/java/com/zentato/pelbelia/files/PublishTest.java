package com.zentato.pelbelia.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.device.FilesApi;

/** Job 5: one-click publish picks a device video in the NAS picker, downloads it and shares it to Douyin. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(RuntimeEnvironment.getApplication());
        // a 12 s 1280x720 MP4 on the disk, and a 5K one the Douyin rules refuse
        FilesApi.writeVideo(new File(standIns.device.state.root, "clip.mp4"), 1280, 720, 12);
        FilesApi.writeVideo(new File(standIns.device.state.root, "huge.mp4"), 5120, 2880, 12);
        Ui.signIn(standIns);
        SPUtils.getInstance().put("pelbelia_local_user_object", "{\"nicename\":\"Box\",\"token\":\"t\"}");
        SPUtils.getInstance().put("device_ip_pelbelia", standIns.device.address());
        WebSocketHelper.getInstance().reconnect("ws://" + standIns.device.address() + "/local/web", false);
    }

    @After
    public void tearDown() {
        Ui.closeAll();
        WebSocketHelper.getInstance().destroy();
        standIns.stop();
    }

    @Test
    public void picksDownloadsAndSharesAVideo() {
        Activity tabs = Ui.launch(TabBarActivity.class);
        assertTrue(Ui.waitFor(() -> WebSocketHelper.getInstance().isConnected()));
        Ui.tap(tabs, tabs.getString(R.string.home_douyin_publish));
        Activity publish = Ui.follow();
        assertTrue(Ui.waitFor(() -> Ui.shows(publish, publish.getString(R.string.one_click_publish_tip))));

        // the add button opens the NAS picker on the disk's root
        publish.findViewById(R.id.iv_add_file).performClick();
        assertTrue(Ui.waitFor(() -> Ui.shows(publish, "clip.mp4") && Ui.shows(publish, "huge.mp4")));
        Ui.tap(publish, "huge.mp4");
        assertEquals(publish.getString(R.string.one_click_publish_video_size_error), ShadowToast.getTextOfLatestToast());
        Ui.tap(publish, "clip.mp4");
        publish.getWindow().getDecorView().findViewById(R.id.btn_confirm).performClick();

        // the share button works once the download has landed
        String shared = publish.getString(R.string.one_click_publish_share_success);
        assertTrue(Ui.waitFor(() -> {
            Ui.tap(publish, publish.getString(R.string.one_click_publish_share_btn));
            return shared.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
        }));
    }
}
