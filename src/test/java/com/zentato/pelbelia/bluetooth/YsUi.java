package com.zentato.pelbelia.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.utils.BluetoothManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.ystreamer.YstreamerStandIn;

/** Steps of the Ystreamer / Bluetooth tests beyond AppSteps: a phone with Bluetooth, the mixer in reach, the way to it. */
final class YsUi {
    static final String ADDRESS = "00:11:22:33:44:55";
    static final String NAME = "YStreamer-4455";

    private YsUi() {
    }

    /** Bluetooth permissions granted, the app's Bluetooth manager fresh for this app, the mixer switched on. */
    static YstreamerStandIn mixer(boolean bonded) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // the manager is a process singleton holding the application of the test that made it
        Field f = BluetoothManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        SPUtils.getInstance().put("isInstall", false);
        return YstreamerStandIn.start(app, ADDRESS, bonded);
    }

    /** Ends the link of the test's Bluetooth manager (a process singleton) so the next test starts without it. */
    static void release() {
        try {
            Field f = BluetoothManager.class.getDeclaredField("instance");
            f.setAccessible(true);
            BluetoothManager manager = (BluetoothManager) f.get(null);
            if (manager != null) manager.disconnect(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Home, the Ystreamer chosen as the device type -> its card -> the connection screen. */
    static Activity openConnectionScreen() {
        SPUtils.getInstance().put("SELECTED_DEVICE_TYPE", "ystreamer");
        Activity home = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        String card = home.getString(com.zentato.taotv.R.string.device_type_ystreamer);
        if (!AppSteps.waitFor(5, () -> AppSteps.shows(home, card))) throw new AssertionError("no Ystreamer card");
        AppSteps.tapRow(home, card);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next == null) AppSteps.tapRow(home, card);
        return AppSteps.follow(5);
    }

    /** The connection screen -> the paired mixer -> the control page. */
    static Activity connect() {
        Activity connection = openConnectionScreen();
        if (!AppSteps.waitFor(5, () -> AppSteps.shows(connection, NAME))) throw new AssertionError("mixer not listed");
        AppSteps.tapRow(connection, NAME);
        return AppSteps.follow(10);
    }

    /** The first view of the class on screen. */
    static <T extends View> T first(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = first(g.getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts on screen, for a failure message. */
    static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) sb.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    static String fragmentOf(Activity activity) {
        return activity.getIntent().getStringExtra("fragment");
    }
}
