// Stand-in for com.bytedance.sdk.open.aweme.common.model.BaseReq of the Douyin open SDK (not
// served here): a request carried in an Intent's extras.
package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

public abstract class BaseReq {

    public static final String KEY_TYPE = "_dyopen_type";
    public static final String KEY_CALLER_PACKAGE = "_dyopen_caller_package";

    public String callerPackage;

    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putString(KEY_CALLER_PACKAGE, callerPackage);
    }

    public void fromBundle(Bundle bundle) {
        callerPackage = bundle.getString(KEY_CALLER_PACKAGE);
    }
}
