package com.zentato.pelbelia.files;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.cloud.AccountApi;
import java.util.function.BooleanSupplier;

/** Steps the files tests share: let the app run, find a text on screen, tap it, follow a started activity. */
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
        AccountApi.User u = new AccountApi.User();
        u.id = 8;
        u.account = "13800000008";
        u.token = "token-8";
        u.nicename = "Files";
        AccountApi.users(standIns.cloud).put(u.account, u);
        SPUtils.getInstance().put("userInfo", "{\"id\":8,\"token\":\"token-8\",\"mobile\":\"13800000008\",\"nicename\":\"Files\"}");
        SPUtils.getInstance().put("isInstall", false);
    }

    /**
     * Runs the main looper until the condition holds, 10 s at most; its clock moves with real time, so
     * delayed posts (reconnects, queued transfers) come due as they would on a phone.
     */
    static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    static TextView findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // a tall window, so lists lay out all their rows
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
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
        waitFor(() -> true);
    }

    /** The activity the app started last, brought up as Android would. */
    static Activity follow() {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            waitFor(() -> true);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("no activity started");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
            STARTED.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
