package com.zentato.pelbelia.device;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;

/** Steps of the device tests beyond AppSteps: a signed-in user, the link closed, texts found also by a part. */
final class DeviceUi {
    static final int USER_ID = 7;

    private DeviceUi() {
    }

    /** A cloud account signed in on the phone (SP "userInfo"), past the first-run consent. */
    static void signIn(StandIns standIns) {
        AppSteps.signedIn(standIns, USER_ID, "13800000007", null, "token-7", "Tester");
        SPUtils.getInstance().put("isInstall", false);
    }

    /** Ends a test: the device link (a singleton of the app) and the stand-ins. */
    static void close(StandIns standIns) {
        try {
            com.pelbelia.app.websocket.WebSocketManager.getInstance().disconnect();
            com.pelbelia.app.websocket.WebSocketHelper.getInstance().destroy();
        } finally {
            standIns.stop();
        }
    }

    /** A visible text view showing exactly the text, else one containing it; popups (added last) first. */
    static TextView findText(View view, String text) {
        TextView exact = AppSteps.findText(view, text, true, true);
        return exact != null ? exact : AppSteps.findText(view, text, false, true);
    }

    static boolean shows(Activity activity, String text) {
        return findText(AppSteps.laidOut(activity, 2200), text) != null;
    }

    /** Taps the text's row: the nearest view up the tree that listens to clicks. */
    static void tap(Activity activity, String text) {
        shows(activity, text);
        AppSteps.click(findText(activity.getWindow().getDecorView(), text), text, false);
        AppSteps.waitFor(1, () -> false);
    }
}
