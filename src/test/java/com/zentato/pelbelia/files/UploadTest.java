/*
 * Makes an empty Pelbelia folder on the device, writes a six-byte picture into the phone's DCIM
 * folder, and reaches the device over the wide area as a signed-in owner. The test opens the
 * upload menu on the Files tab, picks the image category, selects the picture and uploads it. It
 * then waits for the picture to appear on the device.
 */
package com.zentato.pelbelia.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;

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

import standin.StandIns;

/**
 * With the device reached over the wide area, a phone picture is picked by category and
 * uploaded into the device folder chosen for it.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private StandIns standIns;
    private final byte[] beach = {(byte) 0xFF, (byte) 0xD8, 9, 8, 7, 6};

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        standIns = StandIns.start(app);
        // This is the target folder; the test expects "upload here" to put the picture in it.
        new File(standIns.device.state.root, "Pelbelia").mkdirs();
        File phone = new File(Environment.getExternalStorageDirectory(), "DCIM/beach.jpg");
        phone.getParentFile().mkdirs();
        // The picture is placed in external storage, where the image category's list below is
        // expected to show it.
        Files.write(phone.toPath(), beach);
        // signed in, with the device bound to the account, which the cloud reaches remotely (wide area)
        Ui.signIn(standIns);
        Ui.remoteDevice(standIns);
    }

    @After
    public void tearDown() {
        Ui.closeAll();
        standIns.stop();
    }

    @Test
    public void uploadsAPhonePictureIntoTheDevice() throws Exception {
        Activity tabs = Ui.launch(TabBarActivity.class);
        tabs.findViewById(R.id.tabfile).performClick();
        assertTrue(Ui.waitFor(() -> Ui.shows(tabs, "storage")));

        tabs.findViewById(R.id.iv_upload).performClick();
        assertTrue(Ui.waitFor(() -> Ui.shows(tabs, tabs.getString(R.string.upload_file_image))));
        Ui.tap(tabs, tabs.getString(R.string.upload_file_image));
        Activity pick = Ui.follow();
        assertTrue(Ui.waitFor(() -> Ui.shows(pick, "beach.jpg")));
        Ui.tap(pick, "beach.jpg");
        Ui.tap(pick, pick.getString(R.string.file_upload_here));

        File landed = new File(standIns.device.state.root, "Pelbelia/beach.jpg");
        // Length is checked first because the file can exist while the upload is still writing;
        // after that, the bytes must match exactly.
        assertTrue(Ui.waitFor(() -> landed.length() == beach.length));
        assertArrayEquals(beach, Files.readAllBytes(landed.toPath()));
    }
}
