package com.zentato.pelbelia.files;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;

import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.utils.DeviceTypeManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.cloud.DeviceCloudApi;
import java.util.function.BooleanSupplier;

/** Steps of the files tests beyond AppSteps: activities closed at the end, a tall window, the looper's clock moving. */
final class Ui {
    /** The activities a test brought up, closed again at its end (the app's singletons outlive a test). */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    private Ui() {
    }

    static <T extends Activity> T launch(Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls).setup();
        STARTED.add(c);
        return c.get();
    }

    /** Destroys what the test started, newest first, so no screen of it keeps listening. */
    static void closeAll() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            try {
                STARTED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        STARTED.clear();
    }

    /** A cloud account signed in on the phone (its token is known to the cloud stand-in), privacy consent given. */
    static void signIn(StandIns standIns) {
        AppSteps.signedIn(standIns, 8, "13800000008", null, "token-8", "Files");
        SPUtils.getInstance().put("isInstall", false);
    }

    /**
     * The device bound to the account, which the cloud reaches remotely (wide area); the phone grants
     * the media permissions and is on Wi-Fi (transfers run on Wi-Fi only).
     */
    static void remoteDevice(StandIns standIns) {
        standIns.device.state.values.put("bind_uid", 8);
        SPUtils.getInstance().put(DeviceTypeManager.getCurrentDevUuidKey(), standIns.device.state.uuid);
        ((DeviceCloudApi) standIns.cloud.values.get("devices")).remote = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        AppSteps.onWifi();
    }

    /**
     * Runs the main looper until the condition holds, 10 s at most; its clock moves with real time, so
     * delayed posts (reconnects, queued transfers) come due as they would on a phone.
     */
    static boolean waitFor(BooleanSupplier condition) {
        return AppSteps.idleUntil(500, 20, 20, condition);
    }

    static boolean shows(Activity activity, String text) {
        // a tall window, so lists lay out all their rows
        return AppSteps.findText(AppSteps.laidOut(activity, 8000), text, true, false) != null;
    }

    /** Taps the text's row: the nearest view up the tree that listens to clicks. */
    static void tap(Activity activity, String text) {
        shows(activity, text);
        AppSteps.click(AppSteps.findText(activity.getWindow().getDecorView(), text, true, false), text, false);
        waitFor(() -> true);
    }

    /** Taps the download icon at the end of the file's row (it must show), then "Download" in the options popup. */
    static void download(Activity folder, String name) {
        shows(folder, name);
        View row = AppSteps.findText(folder.getWindow().getDecorView(), name, true, false);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        View icon = ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1);
        if (icon.getVisibility() != View.VISIBLE) throw new AssertionError("no download icon on " + name);
        icon.performClick();
        waitFor(() -> true);
        folder.getWindow().getDecorView().findViewById(R.id.ll_download).performClick();
        waitFor(() -> true);
    }

    /** The activity the app started last, brought up as Android would. */
    static Activity follow() {
        ActivityController<? extends Activity> c = AppSteps.start(AppSteps.nextIntent(100, () -> waitFor(() -> true)));
        STARTED.add(c);
        return c.get();
    }
}
