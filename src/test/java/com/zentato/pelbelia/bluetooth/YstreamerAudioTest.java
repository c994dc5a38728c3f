package com.zentato.pelbelia.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Switch;

import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioChannelConfigFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerMicGainFragment;
import com.zentato.pelbelia.widget.AudioDbfsMeterView;
import com.zentato.taotv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: audio settings (channels, live dBFS meters, speaker), a channel's DSP, the mic gain. */
@RunWith(RobolectricTestRunner.class)
public class YstreamerAudioTest extends MixerSetUp {
    @Test
    public void metersSpeakerDspAndMicGain() {
        Activity control = YsUi.connect();
        // the page opens the settings of the mode it shows (live)
        assertTrue(AppSteps.waitFor(5, () -> AppSteps.shows(control, control.getString(R.string.ystreamer_mode_desc_live))));
        AppSteps.tapRow(control, control.getString(R.string.ystreamer_audio_settings));
        Activity audio = AppSteps.follow(5);
        String mic = audio.getString(R.string.channel_mic);
        assertTrue(AppSteps.waitFor(5, () -> AppSteps.shows(audio, mic)));
        // the meters follow the pushes the page asked for
        assertTrue(AppSteps.waitFor(5, mixer::pushingDbfs));
        AudioDbfsMeterView meter = audio.findViewById(R.id.dbfs_meter_usb);
        assertTrue(AppSteps.waitFor(5, () -> meter.getDbfsValue() > -60f));

        Switch speaker = audio.findViewById(R.id.switch_speaker);
        assertTrue(AppSteps.waitFor(5, speaker::isChecked));
        speaker.performClick();
        assertTrue(AppSteps.waitFor(5, () -> !mixer.state.speaker));

        // the first channel's settings: its DSP modules, restore the reverb's defaults
        mixer.state.dsp.clear();
        audio.findViewById(R.id.iv_channel_status).performClick();
        Activity dsp = AppSteps.follow(5);
        assertEquals(AudioChannelConfigFragment.class.getCanonicalName(), YsUi.fragmentOf(dsp));
        assertTrue(AppSteps.waitFor(5, () -> mixer.receivedOps().contains("E1/31/11")));
        AppSteps.tapRow(dsp, dsp.getString(R.string.audio_reverb));
        assertTrue(AppSteps.waitFor(5, () -> mixer.receivedOps().contains("E1/31/06")));
        mixer.state.setDsp(1, 9, "reverb", com.google.gson.JsonParser.parseString("{\"wet\":90}").getAsJsonObject());
        dsp.findViewById(R.id.btn_restore_default).performClick();
        assertTrue(AppSteps.waitFor(5, () -> mixer.receivedOps().contains("E0/31/08")));
        assertEquals(mixer.received.toString(), 30, mixer.state.dsp(1, 9, "reverb").get("wet").getAsInt());

        // mic gain: the XLR pickup
        audio.findViewById(R.id.ll_mic_gain).performClick();
        Activity gain = AppSteps.follow(5);
        assertEquals(YstreamerMicGainFragment.class.getCanonicalName(), YsUi.fragmentOf(gain));
        assertTrue(AppSteps.waitFor(5, () -> mixer.receivedOps().contains("E1/32/02")));
        AppSteps.tapRow(gain, gain.getString(R.string.ystreamer_xlr_guitar));
        assertTrue(AppSteps.waitFor(5, () -> mixer.state.carrier[0] == 2));
    }
}
