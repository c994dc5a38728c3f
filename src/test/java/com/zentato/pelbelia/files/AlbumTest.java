package com.zentato.pelbelia.files;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelbelia.app.websocket.WebSocketHelper;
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
import java.text.SimpleDateFormat;
import java.util.Locale;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;

/** The device album (home "Pictures") groups the device's pictures by day and deletes them. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private StandIns standIns;
    /**
     * Kept so the tests can check on disk which picture was deleted.
     */
    private File first;
    private File second;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(RuntimeEnvironment.getApplication());
        // Parsing uses the default time zone and gives local midnight. Adding 3_600_000 ms sets
        // 01:00 on that day, e.g. 2024/05/01 01:00, clear of the day boundary. The pattern matches
        // the day headers the album shows.
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        first = picture("Pelbelia/Album/boat.png", day.parse("2024/05/01").getTime() + 3_600_000);
        second = picture("Pelbelia/Album/sunset.png", day.parse("2024/06/02").getTime() + 3_600_000);
        // signed in to the cloud, logged in to the device, linked to it: the gates of the home grid
        Ui.signIn(standIns);
        SPUtils.getInstance().put("pelbelia_local_user_object", "{\"nicename\":\"Box\",\"token\":\"t\"}");
        SPUtils.getInstance().put("device_ip_pelbelia", standIns.device.address());
        WebSocketHelper.getInstance().reconnect("ws://" + standIns.device.address() + "/local/web", false);
    }

    /**
     * Writes a 3-byte file at path under the device root, creating its folders, and returns it.
     */
    private File picture(String path, long time) throws Exception {
        File f = new File(standIns.device.state.root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        // Set after the write, which would otherwise leave the file's time as now.
        f.setLastModified(time);
        return f;
    }

    @After
    public void tearDown() {
        Ui.closeAll();
        WebSocketHelper.getInstance().destroy();
        standIns.stop();
    }

    @Test
    public void groupsByDayAndDeletesTheSelection() {
        Activity tabs = Ui.launch(TabBarActivity.class);
        assertTrue(Ui.waitFor(() -> WebSocketHelper.getInstance().isConnected()));
        Ui.tap(tabs, tabs.getString(R.string.home_image));
        Activity album = Ui.follow();
        // Each day holds one picture, so each header ends in the count text for 1.
        assertTrue(Ui.waitFor(() -> Ui.shows(album, "2024/06/02 (" + album.getString(R.string.home_backup_item_file, 1) + ")")));
        assertTrue(Ui.shows(album, "2024/05/01 (" + album.getString(R.string.home_backup_item_file, 1) + ")"));

        // a long press starts selecting; select all, delete, confirm
        longClickable(album.getWindow().getDecorView()).performLongClick();
        Ui.waitFor(() -> true);
        Ui.tap(album, album.getString(R.string.public_sel_all));
        Ui.tap(album, album.getString(R.string.public_delete));
        View confirm = album.getWindow().getDecorView().findViewById(R.id.btn_confirm);
        confirm.performClick();

        assertTrue(Ui.waitFor(() -> !first.exists() && !second.exists()));
        assertTrue(Ui.waitFor(() -> Ui.shows(album, album.getString(R.string.select_file_empty))));
        assertFalse(Ui.shows(album, "2024/06/02 (" + album.getString(R.string.home_backup_item_file, 1) + ")"));
    }

    @Test
    public void selectAllUnderASearchDeletesOnlyWhatItShows() {
        Activity tabs = Ui.launch(TabBarActivity.class);
        assertTrue(Ui.waitFor(() -> WebSocketHelper.getInstance().isConnected()));
        Ui.tap(tabs, tabs.getString(R.string.home_image));
        Activity album = Ui.follow();
        assertTrue(Ui.waitFor(() -> Ui.shows(album, "2024/06/02 (" + album.getString(R.string.home_backup_item_file, 1) + ")")));

        // search "boat", then select all that shows and delete it
        ((EditText) album.findViewById(R.id.et_search)).setText("boat");
        // Only boat.png matches, so the June header for sunset.png must disappear before
        // selecting.
        assertTrue(Ui.waitFor(() -> !Ui.shows(album, "2024/06/02 (" + album.getString(R.string.home_backup_item_file, 1) + ")")));
        longClickable(album.getWindow().getDecorView()).performLongClick();
        Ui.waitFor(() -> true);
        Ui.tap(album, album.getString(R.string.public_sel_all));
        Ui.tap(album, album.getString(R.string.public_delete));
        album.getWindow().getDecorView().findViewById(R.id.btn_confirm).performClick();

        assertTrue(Ui.waitFor(() -> !first.exists()));
        // sunset.png survives, because select all covered only the filtered pictures.
        assertTrue(second.exists());
    }

    /**
     * Depth-first search in child order for the first visible, long-clickable ImageView; returns
     * null when there is none.
     */
    private static View longClickable(View v) {
        if (v instanceof ImageView && v.isLongClickable() && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = longClickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
