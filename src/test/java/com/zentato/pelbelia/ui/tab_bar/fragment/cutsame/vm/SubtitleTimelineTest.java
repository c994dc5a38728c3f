/*
 * Parses a three-video recognition result with Gson, runs TemplateEditViewModel.applyTimeOffset on
 * its list, and checks that each video's text lines are shifted by the summed durations of the
 * videos before it.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.zentato.pelbelia.entity.SrtResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recognised lines of several videos move onto the joined timeline of the cut. */
@RunWith(RobolectricTestRunner.class)
public class SubtitleTimelineTest {
    @Test
    public void linesOfLaterVideosStartAfterTheVideosBefore() {
        SrtResponse r = new Gson().fromJson("{\"running\":false,\"srtList\":["
                + "{\"path\":\"a.mp4\",\"duration\":3000,\"textList\":[{\"startTime\":0,\"endTime\":1000,\"text\":\"a\"}]},"
                + "{\"path\":\"b.mp4\",\"duration\":2000,\"textList\":[{\"startTime\":500,\"endTime\":1500,\"text\":\"b\"}]},"
                + "{\"path\":\"c.mp4\",\"duration\":1000,\"textList\":[{\"startTime\":0,\"endTime\":900,\"text\":\"c\"}]}]}",
                SrtResponse.class);
        TemplateEditViewModel.applyTimeOffset(r.getSrtList());
        assertEquals(0, r.getSrtList().get(0).getTextList().get(0).getStartTime());
        assertEquals(3500, r.getSrtList().get(1).getTextList().get(0).getStartTime());
        assertEquals(4500, r.getSrtList().get(1).getTextList().get(0).getEndTime());
        assertEquals(5000, r.getSrtList().get(2).getTextList().get(0).getStartTime());
    }
}
