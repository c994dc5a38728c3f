// Stand-in for com.bytedance.sdk.open.aweme.share.Share of the Douyin open SDK (not served here):
// the share request sent to the Douyin app (type 3) and its response (type 4).
package com.bytedance.sdk.open.aweme.share;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Share {

    public static final int TYPE_REQUEST = 3;
    public static final int TYPE_RESPONSE = 4;

    static final String KEY_STATE = "_dyopen_share_state";
    static final String KEY_SHARE_TO_PUBLISH = "_dyopen_share_to_publish";
    static final String KEY_SUB_ERROR_CODE = "_dyopen_share_sub_error_code";

    public static class Request extends BaseReq {

        /** Returned unchanged in the response, to match it to this request. */
        public String mState;
        public MediaContent mMediaContent;
        /** Open the Douyin publish page directly instead of its editor. */
        public boolean shareToPublish;

        @Override
        public int getType() {
            return TYPE_REQUEST;
        }

        @Override
        public boolean checkArgs() {
            return mMediaContent != null && mMediaContent.checkArgs();
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_STATE, mState);
            bundle.putBoolean(KEY_SHARE_TO_PUBLISH, shareToPublish);
            if (mMediaContent != null) {
                mMediaContent.toBundle(bundle);
            }
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            mState = bundle.getString(KEY_STATE);
            shareToPublish = bundle.getBoolean(KEY_SHARE_TO_PUBLISH);
        }
    }

    public static class Response extends BaseResp {

        public String mState;
        /** The Douyin app's finer reason when errorCode is not 0. */
        public int subErrorCode;

        @Override
        public int getType() {
            return TYPE_RESPONSE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_STATE, mState);
            bundle.putInt(KEY_SUB_ERROR_CODE, subErrorCode);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            mState = bundle.getString(KEY_STATE);
            subErrorCode = bundle.getInt(KEY_SUB_ERROR_CODE);
        }
    }
}
