package com.zentato.pelbelia.stream;

import static com.zentato.pelbelia.stream.StreamTestSupport.app;
import static org.junit.Assert.*;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.impl.DouYinOpenApiImpl;
import com.zentato.pelbelia.douyinapi.DouYinEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the Douyin app returns a share's result to DouYinEntryActivity, which tells it and closes. */
@RunWith(RobolectricTestRunner.class)
public class DouyinShareReturnTest {

    private DouYinEntryActivity returnWith(int errorCode) {
        Share.Response resp = new Share.Response();
        resp.errorCode = errorCode;
        resp.subErrorCode = errorCode == 0 ? 0 : 20012;
        resp.errorMsg = errorCode == 0 ? null : "cancelled";
        Intent intent = DouYinOpenApiImpl.responseIntent(app(), resp);
        return Robolectric.buildActivity(DouYinEntryActivity.class, intent).setup().get();
    }

    @Test
    public void reportsTheShareResultAndCloses() {
        DouYinEntryActivity ok = returnWith(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ok.isFinishing());

        DouYinEntryActivity failed = returnWith(-2);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败,errorCode: -2"));
        assertTrue(failed.isFinishing());
    }
}
