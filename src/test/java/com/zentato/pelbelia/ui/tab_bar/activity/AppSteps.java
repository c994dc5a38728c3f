package com.zentato.pelbelia.ui.tab_bar.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zentato.pelbelia.app.AppViewModelFactory;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.taotv.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.cloud.AccountApi;

/** The steps the app tests share: start the app, let it run, find and tap texts, follow activities. */
public final class AppSteps {
    private AppSteps() {
    }

    /** The launcher as the user starts it; the first-run privacy popup is agreed to. */
    public static TabBarActivity start() {
        // the factory keeps the Application of its first use: each test's app gets a new one
        AppViewModelFactory.destroyInstance();
        TabBarActivity activity = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        waitFor(() -> shows(activity, "Agree"));
        if (shows(activity, "Agree")) {
            tap(activity, "Agree");
        }
        return activity;
    }

    /** A registered cloud user, saved on the phone as after a login (SP "userInfo"). */
    public static AccountApi.User signedIn(StandIns standIns, String account, String password) {
        return signedIn(standIns, 4242, account, password, "token-" + account, "Robin");
    }

    public static AccountApi.User signedIn(StandIns standIns, int id, String account, String password, String token, String nicename) {
        AccountApi.User user = new AccountApi.User();
        user.id = id;
        user.account = account;
        user.password = password;
        user.nicename = nicename;
        user.token = token;
        AccountApi.users(standIns.cloud).put(account, user);
        UserEntity entity = new UserEntity();
        entity.setId(user.id);
        entity.setToken(user.token);
        entity.setMobile(account);
        entity.setNicename(user.nicename);
        SPUtils.getInstance().put("userInfo", new Gson().toJson(entity));
        return user;
    }

    /** Runs the main looper (and the stand-ins' answers) until the condition holds, 10 s at most. */
    public static boolean waitFor(BooleanSupplier condition) {
        return idleUntil(500, 0, 20, condition);
    }

    /** The same with the looper's clock moving on (delayed posts come due), `seconds` at most. */
    public static boolean waitFor(int seconds, BooleanSupplier condition) {
        return idleUntil(seconds * 20, 50, 10, condition);
    }

    /** Runs the main looper up to `tries` times (moving its clock tickMs; 0: only what is due) until the condition holds. */
    public static boolean idleUntil(int tries, long tickMs, long sleepMs, BooleanSupplier condition) {
        for (int i = 0; i < tries; i++) {
            if (tickMs == 0) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tickMs));
            }
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(sleepMs);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    public static TextView findText(View view, String text) {
        return findText(view, text, true, true);
    }

    /** A visible text view showing the text (exactly, or containing it); with topFirst the last child (a popup over the screen) is searched first. */
    public static TextView findText(View view, String text, boolean exact, boolean topFirst) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            int n = g.getChildCount();
            for (int i = 0; i < n; i++) {
                TextView found = findText(g.getChildAt(topFirst ? n - 1 - i : i), text, exact, topFirst);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        return findText(laidOut(activity, 2200), text) != null;
    }

    /** The window laid out 1080 wide and `height` tall (a tall one lays out all rows of a list). */
    public static View laidOut(Activity activity, int height) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
        return root;
    }

    /** Taps the text: the nearest view up the tree that takes clicks. */
    public static void tap(Activity activity, String text) {
        shows(activity, text);
        click(findText(activity.getWindow().getDecorView(), text), text, true);
        waitFor(() -> true);
    }

    /** Taps the text's row: the nearest view up the tree that listens to clicks; the app runs on a second. */
    public static void tapRow(Activity activity, String text) {
        shows(activity, text);
        click(findText(activity.getWindow().getDecorView(), text), text, false);
        waitFor(1, () -> false);
    }

    /** Clicks the found view or the nearest one up the tree that listens to clicks (or, with clickable, is a clickable non-text view). */
    public static void click(View found, String text, boolean clickable) {
        View v = found;
        if (v == null) throw new AssertionError("not on screen: " + text);
        while (v != null && !v.hasOnClickListeners() && !(clickable && v.isClickable() && !(v instanceof TextView))) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) throw new AssertionError("nothing to tap at: " + text);
        v.performClick();
    }

    public static void tapId(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** The next intent the app started, passing over the system's permission dialog. */
    private static Intent nextStartedByApp() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** The intent of the next activity the app started (waits for it). */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStartedByApp()) != null);
        if (next[0] == null) throw new AssertionError("no activity started");
        return next[0];
    }

    /** The next activity the app started, brought up as Android would. */
    public static Activity follow() {
        return start(nextIntent(100, () -> waitFor(() -> true))).get();
    }

    /** The same, waiting with the looper's clock moving on, `seconds` at most. */
    public static Activity follow(int seconds) {
        Intent[] next = new Intent[1];
        waitFor(seconds, () -> (next[0] = nextStartedByApp()) != null);
        if (next[0] == null) throw new AssertionError("no activity started");
        return start(next[0]).get();
    }

    /** The intent of the next activity started, looked for after each of up to `tries` ticks. */
    public static Intent nextIntent(int tries, Runnable tick) {
        Intent next = null;
        for (int i = 0; i < tries && next == null; i++) {
            tick.run();
            next = nextStartedByApp();
        }
        if (next == null) throw new AssertionError("no activity started");
        return next;
    }

    /** The activity of the intent, brought up as Android would. */
    public static ActivityController<? extends Activity> start(Intent next) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types into the field that shows the hint. */
    public static void type(Activity activity, String hint, String text) {
        shows(activity, hint);
        android.widget.EditText field = findHint(activity.getWindow().getDecorView(), hint);
        if (field == null) throw new AssertionError("no field: " + hint);
        field.setText(text);
        waitFor(() -> true);
    }

    static android.widget.EditText findHint(View view, String hint) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.EditText && ((android.widget.EditText) view).getHint() != null
                && hint.contentEquals(((android.widget.EditText) view).getHint())) {
            return (android.widget.EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                android.widget.EditText found = findHint(g.getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The phone is on Wi-Fi (the app's transfers run on Wi-Fi only). */
    public static void onWifi() {
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    /** Opens the Me tab of the launcher. */
    public static void meTab(TabBarActivity activity) {
        tapId(activity, R.id.tabmy);
    }
}
