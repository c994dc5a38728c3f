package com.zentato.pelbelia.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerKeySettingsFragment;
import com.zentato.taotv.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The key pad: a page of keys, running a key, the brightness, the reset; the audio file picker and its share. */
@RunWith(RobolectricTestRunner.class)
public class YstreamerKeyPadTest extends MixerSetUp {
    @Test
    public void runsAKeySetsTheBrightnessAndResets() {
        mixer.state.keys[0].color = 0; // the first key has no colour yet: the picker gives it one
        Activity control = YsUi.connect();
        AppSteps.tapRow(control, control.getString(R.string.ystreamer_key_settings));
        Activity keys = AppSteps.follow(5);
        assertEquals(YstreamerKeySettingsFragment.class.getCanonicalName(), YsUi.fragmentOf(keys));
        assertTrue(AppSteps.waitFor(5, () -> mixer.receivedOps().contains("E1/33/01") && mixer.receivedOps().contains("E1/33/00")));

        // the first key of the page is an input key that is set up: selecting it runs it on the device
        AppSteps.waitFor(1, () -> false);
        keys.findViewById(R.id.btn_reverb).performClick();
        assertTrue(AppSteps.waitFor(5, () -> mixer.received.stream().anyMatch(r -> r.startsWith("E0/33/03") && r.contains("\"pad\":0"))));
        // the key shows its input's name, and the Input tab's button for it reads the same; so does a mode picked for it
        TextView keyName = keys.findViewById(R.id.tv_key_name_reverb);
        assertEquals("XLR", keyName.getText().toString());
        assertEquals("XLR", YsUi.first(keys.findViewById(R.id.btn_input_0), TextView.class).getText().toString());
        keys.findViewById(R.id.btn_mode_2).performClick();
        assertEquals(keys.getString(R.string.mode_gaming), keyName.getText().toString());
        assertEquals(keyName.getText(), YsUi.first(keys.findViewById(R.id.btn_mode_2), TextView.class).getText());

        // the colour picker, seeded with the key's colour: confirming sets that colour on the key
        keys.findViewById(R.id.colorBtn_0).performClick();
        AppSteps.waitFor(() -> true);
        keys.findViewById(R.id.iv_confirm).performClick();
        // (the mode's pick sent pad 0 already: wait for the colour itself, not for any E0/33/01)
        assertTrue(AppSteps.waitFor(5, () -> { synchronized (mixer.state) { return mixer.state.keys[0].color != 0; } }));

        // the brightness goes to the key pad's own command family (0x33)
        SeekBar brightness = keys.findViewById(R.id.seekbar_brightness);
        brightness.setProgress(40);
        shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
        assertTrue(AppSteps.waitFor(5, () -> mixer.state.brightness == 40));
        assertTrue(mixer.received.stream().noneMatch(r -> r.startsWith("E0/31/01")));

        mixer.state.keys[0].func = -1;
        keys.findViewById(R.id.iv_restore_default).performClick();
        AppSteps.tapRow(keys, keys.getString(R.string.public_ok));
        assertTrue(AppSteps.waitFor(5, () -> mixer.receivedOps().contains("E0/33/04")));
        assertEquals(0, mixer.state.keys[0].func);
        assertEquals(68, mixer.state.brightness);
    }

    @Test
    public void sharesTheAudioFileChosenInASearch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // the shared storage the FileProvider serves (external-path) holds the public folders, as on a phone
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Downloads is scanned before Music: intro.mp3 is first in the full list, beat.mp3 second
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        downloads.mkdirs();
        music.mkdirs();
        Files.write(new File(downloads, "intro.mp3").toPath(), new byte[64]);
        Files.write(new File(music, "beat.mp3").toPath(), new byte[128]);

        Activity control = YsUi.connect();
        AppSteps.tapRow(control, control.getString(R.string.ystreamer_key_settings));
        Activity keys = AppSteps.follow(5);
        keys.findViewById(R.id.iv_add_custom_key).performClick();
        Activity picker = AppSteps.follow(5);
        assertTrue(AppSteps.waitFor(5, () -> AppSteps.shows(picker, "intro.mp3") && AppSteps.shows(picker, "beat.mp3")));

        // the second file, found by a search, is the first row of the filtered list
        YsUi.first(picker.getWindow().getDecorView(), EditText.class).setText("beat");
        AppSteps.tapRow(picker, "Search");
        assertTrue(AppSteps.waitFor(5, () -> !AppSteps.shows(picker, "intro.mp3")));
        AppSteps.tapRow(picker, "beat.mp3");
        AppSteps.tapRow(picker, picker.getString(R.string.audio_picker_share_file));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString(), stream.getPath().endsWith("beat.mp3"));
    }
}
