/*
 * Seeds the device's storage with an Album folder holding a small picture and an 8 s 1280x720
 * video, points the app at the device's address, and grants the media permissions on Wi-Fi. The
 * test then drives the Files tab along one path: search filters the root listing, and taps descend
 * through storage, Pelbelia and Album, each new screen brought up by Ui.follow. It then checks the
 * picture's preview intent, the video player and a row download, in that order. Every screen
 * opened is recorded by Ui, and tearDown closes them all before the device stops.
 */
package com.zentato.pelbelia.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.media3.ui.PlayerView;

import com.pelbelia.app.activity.ImagePreviewActivity;
import com.pelbelia.app.activity.VideoPlayerActivity;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.device.FilesApi;

/**
 * The Files tab browses and searches the device's storage over the LAN, previews a picture, plays a video
 * and downloads a file from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class FilesTabTest {
    private StandIns standIns;
    /**
     * Compared byte for byte after both the HTTP fetch and the download, so its exact content
     * matters, not its format.
     */
    private final byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        standIns = StandIns.start(app);
        // The path is relative to the device's storage root, so the listing reaches the picture as
        // storage, then Pelbelia, then Album.
        File sea = new File(standIns.device.state.root, "Pelbelia/Album/sea.png");
        sea.getParentFile().mkdirs();
        Files.write(sea.toPath(), picture);
        // The video sits in the same folder as the picture; the trailing 8 is the clip length in
        // seconds.
        FilesApi.writeVideo(new File(sea.getParentFile(), "wave.mp4"), 1280, 720, 8);
        // the device the app last reached (OkHttpHelper.getPrefix reads it)
        SPUtils.getInstance().put("device_ip_pelbelia", standIns.device.address());
        // downloads need the media permissions and run on Wi-Fi only
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.onWifi();
    }

    @After
    public void tearDown() {
        // Screens are destroyed before the device stops, so none is left working against servers
        // that are gone.
        Ui.closeAll();
        standIns.stop();
    }

    @Test
    public void browsesPreviewsAndDownloads() throws Exception {
        Activity tabs = Ui.launch(TabBarActivity.class);
        tabs.findViewById(R.id.tabfile).performClick();
        assertTrue(Ui.waitFor(() -> Ui.shows(tabs, "storage")));
        // the search field above the tabs filters the listing by name
        EditText search = tabs.findViewById(R.id.et_search);
        search.setText("photos");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No name contains "photos", so the storage row drops out; waiting for it to disappear
        // proves the query reached the listing.
        assertTrue(Ui.waitFor(() -> !Ui.shows(tabs, "storage")));
        search.setText("sto");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A partial name such as "sto" matches "storage" again, and the new search replaces the
        // previous filter.
        assertTrue(Ui.waitFor(() -> Ui.shows(tabs, "storage")));

        Ui.tap(tabs, "storage");
        Activity storage = Ui.follow();
        assertTrue(Ui.waitFor(() -> Ui.shows(storage, "Pelbelia")));
        Ui.tap(storage, "Pelbelia");
        Activity pelbelia = Ui.follow();
        assertTrue(Ui.waitFor(() -> Ui.shows(pelbelia, "Album")));
        Ui.tap(pelbelia, "Album");
        Activity album = Ui.follow();
        assertTrue(Ui.waitFor(() -> Ui.shows(album, "sea.png")));

        Ui.tap(album, "sea.png");
        // This tap is not followed. Its intent is taken off Robolectric's started-activity queue
        // here, so the next Ui.follow picks up only the player.
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // the preview's address serves the picture itself
        HttpURLConnection c = (HttpURLConnection) new URL(preview.getStringExtra("imageUrl")).openConnection();
        assertEquals(200, c.getResponseCode());
        try (java.io.InputStream in = c.getInputStream()) {
            // ISO-8859-1 maps each byte to one char, so bytes above 0x7F survive the String
            // comparison unchanged.
            assertEquals(new String(picture, "ISO-8859-1"), new String(in.readAllBytes(), "ISO-8859-1"));
        }

        // a video plays in the player, streamed from the device
        Ui.tap(album, "wave.mp4");
        Activity player = Ui.follow();
        assertTrue(player instanceof VideoPlayerActivity);
        PlayerView view = player.findViewById(R.id.player_view);
        // The media item names the device's vplay endpoint, so the video is streamed rather than
        // saved first.
        assertTrue(view.getPlayer().getCurrentMediaItem().toString().contains("/api/nas/vplay?path="));

        // the row's download icon, then "Download": the picture lands in Download/TAO
        Ui.download(album, "sea.png");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TAO/sea.png");
        // Length is polled because the file can appear before the transfer ends; the byte
        // comparison below runs only once it reaches 7 bytes.
        assertTrue(Ui.waitFor(() -> saved.length() == picture.length));
        assertArrayEquals(picture, Files.readAllBytes(saved.toPath()));
    }
}
