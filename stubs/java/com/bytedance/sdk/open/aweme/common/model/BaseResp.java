// Stand-in for com.bytedance.sdk.open.aweme.common.model.BaseResp of the Douyin open SDK (not
// served here): a response the Douyin app returns in an Intent's extras (errorCode 0 = success,
// -2 = cancelled by the user).
package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

public abstract class BaseResp {

    public static final String KEY_ERROR_CODE = "_dyopen_error_code";
    public static final String KEY_ERROR_MSG = "_dyopen_error_msg";

    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt(BaseReq.KEY_TYPE, getType());
        bundle.putInt(KEY_ERROR_CODE, errorCode);
        bundle.putString(KEY_ERROR_MSG, errorMsg);
    }

    public void fromBundle(Bundle bundle) {
        errorCode = bundle.getInt(KEY_ERROR_CODE);
        errorMsg = bundle.getString(KEY_ERROR_MSG);
    }
}
