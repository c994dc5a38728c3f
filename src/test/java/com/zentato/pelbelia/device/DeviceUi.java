package com.zentato.pelbelia.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.cloud.AccountApi;

/** Steps the device tests share: a signed-in user, letting the app run, finding, tapping, following. */
final class DeviceUi {
    static final int USER_ID = 7;

    private DeviceUi() {
    }

    /** A cloud account signed in on the phone (SP "userInfo"), past the first-run consent. */
    static void signIn(StandIns standIns) {
        AccountApi.User u = new AccountApi.User();
        u.id = USER_ID;
        u.account = "13800000007";
        u.token = "token-7";
        u.nicename = "Tester";
        AccountApi.users(standIns.cloud).put(u.account, u);
        SPUtils.getInstance().put("userInfo", "{\"id\":7,\"token\":\"token-7\",\"mobile\":\"13800000007\",\"nicename\":\"Tester\"}");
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

    /** Runs the main looper (and the stand-ins' answers) until the condition holds, `seconds` at most. */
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

    /** A visible text view showing exactly the text, else one containing it; popups (added last) first. */
    static TextView findText(View view, String text) {
        TextView exact = find(view, text, true);
        return exact != null ? exact : find(view, text, false);
    }

    private static TextView find(View view, String text, boolean exact) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                TextView found = find(g.getChildAt(i), text, exact);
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
}
