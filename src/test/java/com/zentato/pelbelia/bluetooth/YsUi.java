package com.zentato.pelbelia.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.utils.BluetoothManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.ystreamer.YstreamerStandIn;

/** Steps the Ystreamer / Bluetooth tests share: a phone with Bluetooth, the mixer in reach, finding, tapping, following. */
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
        if (!waitFor(5, () -> shows(home, card))) throw new AssertionError("no Ystreamer card");
        tap(home, card);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next == null) tap(home, card);
        return follow(5);
    }

    /** The connection screen -> the paired mixer -> the control page. */
    static Activity connect() {
        Activity connection = openConnectionScreen();
        if (!waitFor(5, () -> shows(connection, NAME))) throw new AssertionError("mixer not listed");
        tap(connection, NAME);
        return follow(10);
    }

    static boolean waitFor(int seconds, BooleanSupplier condition) {
        for (int i = 0; i < seconds * 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    static TextView findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        return findText(root, text) != null;
    }

    /** Taps the text's row: the nearest view up the tree that listens to clicks. */
    static void tap(Activity activity, String text) {
        shows(activity, text);
        View v = findText(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("not on screen: " + text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) throw new AssertionError("nothing to tap at: " + text);
        v.performClick();
        waitFor(1, () -> false);
    }

    /** The activity the app started last, brought up as Android would. */
    static Activity follow(int seconds) {
        Intent[] next = new Intent[1];
        waitFor(seconds, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (next[0] == null) throw new AssertionError("no activity started");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return Robolectric.buildActivity(cls, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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
