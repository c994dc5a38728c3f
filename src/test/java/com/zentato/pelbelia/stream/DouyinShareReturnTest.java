/*
 * Robolectric tests that fill a Douyin share response, wrap it with the SDK's responseIntent and
 * launch DouYinEntryActivity on that intent; one checks the toast a failed share shows, the other
 * that a successful share shows none.
 */
package com.zentato.pelbelia.stream;

import static com.zentato.pelbelia.stream.StreamTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.impl.DouYinOpenApiImpl;
import com.zentato.pelbelia.douyinapi.DouYinEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Douyin app returns a share's result to DouYinEntryActivity, which tells it. */
@RunWith(RobolectricTestRunner.class)
public class DouyinShareReturnTest {

    @Test
    public void reportsTheShareResult() {
        Share.Response resp = new Share.Response();
        resp.errorCode = -2;
        resp.subErrorCode = 20012;
        resp.errorMsg = "cancelled";
        Robolectric.buildActivity(DouYinEntryActivity.class, DouYinOpenApiImpl.responseIntent(app(), resp)).setup();
        // The expected text joins the three fields as they are set: errorCode -2, then "subcode"
        // with 20012, then "Error Msg : cancelled".
        assertEquals("分享失败,errorCode: -2subcode20012 Error Msg : cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSuccessfulShareIsNotReportedAsFailed() {
        Share.Response resp = new Share.Response();
        // Only errorCode is set, to 0; no sub-code or message is given.
        resp.errorCode = 0;
        Robolectric.buildActivity(DouYinEntryActivity.class, DouYinOpenApiImpl.responseIntent(app(), resp)).setup();
        // A null latest toast means the activity showed no toast at all for this response.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
