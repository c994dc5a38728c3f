/*
 * Activity that passes the data URI of its launching intent to DSRouterManager as a public-only
 * open, then finishes at once.
 */
package com.bytedance.android.dy.sdk.api.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.android.dy.sdk.api.DSApiVersion;

@DSApiVersion(310)
public class DSRouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        // Null is passed here, so no saved instance state is restored.
        super.onCreate(null);
        final Intent intent = getIntent();
        if (intent != null) {
            DSRouterManager.logD("DSRouterActivity : uri=" + intent.getData());
            DSRouterManager.open(this, intent.getData(), true);
        }
        finish();
    }
}
