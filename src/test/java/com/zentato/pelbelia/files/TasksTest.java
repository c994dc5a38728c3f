package com.zentato.pelbelia.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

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

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;

/**
 * The home backup card leads to the phone album; a download from the device over the wide area runs as a
 * task under the file's own name, which the task center and its detail show and clear.
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private StandIns standIns;
    private final byte[] memo = new byte[300_000];

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        standIns = StandIns.start(app);
        new Random(7).nextBytes(memo);
        File f = new File(standIns.device.state.root, "memo.txt");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), memo);
        // signed in, with the device bound to the account, which the cloud reaches remotely (wide area)
        Ui.signIn(standIns);
        SPUtils.getInstance().put("pelbelia_local_user_object", "{\"nicename\":\"Box\",\"token\":\"t\"}");
        Ui.remoteDevice(standIns);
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
        assertTrue(Ui.waitFor(() -> Ui.shows(folder, "memo.txt")));

        // the row's download: the task fetches the wide-area address and saves the file under its name
        Ui.download(folder, "memo.txt");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TAO/memo.txt");
        assertTrue(Ui.waitFor(() -> saved.length() == memo.length));

        // the folder's task icon opens the task center
        clickTaskIcon(folder);
        Activity center = Ui.follow();
        assertTrue(Ui.waitFor(() -> Ui.shows(center, "memo.txt") && Ui.shows(center, center.getString(R.string.public_finish))));

        Ui.tap(center, center.getString(R.string.task_download_backup));
        Activity detail = Ui.follow();
        assertTrue(Ui.waitFor(() -> Ui.shows(detail, "memo.txt")));
        // delete all: the bottom button, then "Delete" in the popup
        detail.findViewById(R.id.iv_delete_all_task).performClick();
        Ui.waitFor(() -> true);
        detail.getWindow().getDecorView().findViewById(R.id.btn_cancel).performClick();
        assertTrue(Ui.waitFor(() -> !Ui.shows(detail, "memo.txt")));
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
