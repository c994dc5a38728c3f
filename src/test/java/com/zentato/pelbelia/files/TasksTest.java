package com.zentato.pelbelia.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;

import com.pelbelia.app.upload.UploadManager;
import com.zentato.pelbelia.entity.FileListItem;
import com.zentato.pelbelia.ui.file.activity.FileActivity;
import com.zentato.pelbelia.ui.file.album.ui.AlbumActivity;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Random;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;

/**
 * Job 3: the home backup card leads to the phone album; a download from the device runs as a task, which the
 * task center and its detail show and clear.
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private StandIns standIns;
    private final byte[] clip = new byte[300_000];

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        standIns = StandIns.start(app);
        new Random(7).nextBytes(clip);
        File f = new File(standIns.device.state.root, "Pelbelia/Video/clip.mp4");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), clip);
        SPUtils.getInstance().put("device_ip_pelbelia", standIns.device.address());
        Ui.signIn(standIns);
        SPUtils.getInstance().put("pelbelia_local_user_object", "{\"nicename\":\"Box\",\"token\":\"t\"}");
        // transfers run on Wi-Fi only
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    @After
    public void tearDown() {
        Ui.closeAll();
        standIns.stop();
    }

    @Test
    public void downloadShowsInTheTaskCenterAndIsDeleted() throws Exception {
        Activity tabs = Ui.launch(TabBarActivity.class);
        // home "Phone backup": the backup page, whose start opens the phone's album (type 0)
        Ui.tap(tabs, tabs.getString(R.string.home_mobile_backup));
        Activity backup = Ui.follow();
        assertTrue(backup instanceof FileActivity);
        backup.findViewById(R.id.btn_start_backup).performClick();
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(0, album.getIntExtra("type", -1));

        tabs.findViewById(R.id.tabfile).performClick();
        assertTrue(Ui.waitFor(() -> Ui.shows(tabs, "storage")));
        Ui.tap(tabs, "storage");
        Activity folder = Ui.follow();

        // what the file row's download does: a download task for the device file
        FileListItem item = new FileListItem();
        item.setName("clip.mp4");
        item.setPath("/media/storage/Pelbelia/Video/clip.mp4");
        item.setVpath(URLEncoder.encode(item.getPath(), "UTF-8"));
        item.setSize(clip.length);
        UploadManager.getInstance(folder).addTaskFormDownlaod(item);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TAO/clip.mp4");
        assertTrue(Ui.waitFor(() -> saved.length() == clip.length));
        assertArrayEquals(clip, Files.readAllBytes(saved.toPath()));

        // the folder's task icon opens the task center
        clickTaskIcon(folder);
        Activity center = Ui.follow();
        assertTrue(Ui.waitFor(() -> Ui.shows(center, "clip.mp4") && Ui.shows(center, center.getString(R.string.public_finish))));

        Ui.tap(center, center.getString(R.string.task_download_backup));
        Activity detail = Ui.follow();
        assertTrue(Ui.waitFor(() -> Ui.shows(detail, "clip.mp4")));
        // delete all: the bottom button, then "Delete" in the popup
        detail.findViewById(R.id.iv_delete_all_task).performClick();
        Ui.waitFor(() -> true);
        detail.getWindow().getDecorView().findViewById(R.id.btn_cancel).performClick();
        assertTrue(Ui.waitFor(() -> !Ui.shows(detail, "clip.mp4")));
    }

    private static void clickTaskIcon(Activity folder) {
        // layout_toolbar's right icon (binding_4 under the title bar's RelativeLayout)
        android.view.ViewGroup right = folder.findViewById(R.id.tooltitle);
        for (int i = 0; i < right.getChildCount(); i++) {
            if (right.getChildAt(i) instanceof android.widget.ImageView) right.getChildAt(i).performClick();
        }
        Ui.waitFor(() -> true);
    }
}
