package com.zentato.pelbelia.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Switch;

import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioChannelConfigFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerMicGainFragment;
import com.zentato.pelbelia.widget.AudioDbfsMeterView;
import com.zentato.pelbelia.widget.AudioFaderSliderView;
import com.zentato.taotv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Audio settings (channels, live dBFS meters, speaker), a channel's DSP, the mic gain. */
@RunWith(RobolectricTestRunner.class)
public class YstreamerAudioTest extends MixerSetUp {
    @Test
    public void metersSpeakerDspAndMicGain() {
        // Uses the bonded mixer that MixerSetUp started: home, then the connection screen, then
        // the mixer's row, then the control page.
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
        // Any reading above -60 dBFS shows that at least one pushed level reached the USB meter
        // view.
        assertTrue(AppSteps.waitFor(5, () -> meter.getDbfsValue() > -60f));

        Switch speaker = audio.findViewById(R.id.switch_speaker);
        // The switch starts checked from the mixer's speaker state, so the click turns it off, and
        // 393 waits for the mixer to hold false.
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
        // Tapping the reverb row sends the module's read (E1/31/06) after the page's own read
        // (E1/31/11).
        assertTrue(AppSteps.waitFor(5, () -> mixer.receivedOps().contains("E1/31/06")));
        // Plants a non-default wet value of 90 on channel 1, slot 9, so that the restore has
        // something to change: 90 before, and 30 expected at 406.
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
        // Choosing the XLR guitar pickup must set the first carrier entry to 2.
        assertTrue(AppSteps.waitFor(5, () -> mixer.state.carrier[0] == 2));

        // the faders show the mixer's gains (30, 12, 0 dB); a drag of the TRS one sends a gain the mixer holds
        AudioFaderSliderView xlr = gain.findViewById(R.id.fader_xlr_gain), trs = gain.findViewById(R.id.fader_trs_gain),
                trrs = gain.findViewById(R.id.fader_trrs_gain);
        // Exact float equality holds because 30, 12 and 0 are exactly representable integers.
        assertTrue(AppSteps.waitFor(5, () -> xlr.getFaderValue() == 30f && trs.getFaderValue() == 12f && trrs.getFaderValue() == 0f));
        // All three events share the down time t and are stamped at t, t+50 and t+100. They drag
        // at mid-height from x=10 to half the width, which must lift the TRS fader above its 12.
        long t = SystemClock.uptimeMillis();
        float y = trs.getHeight() / 2f;
        trs.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        trs.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, trs.getWidth() / 2f, y, 0));
        trs.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, trs.getWidth() / 2f, y, 0));
        assertTrue(trs.getFaderValue() > 12f);
        // gain[1] is compared with the TRS fader. Math.round maps the fader's float to the mixer's
        // integer, for example 17.6 to 18.
        assertTrue(mixer.received.toString(), AppSteps.waitFor(5, () -> mixer.state.gain[1] == Math.round(trs.getFaderValue())));
    }
}
