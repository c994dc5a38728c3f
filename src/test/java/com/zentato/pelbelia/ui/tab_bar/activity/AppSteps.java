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

import java.util.function.BooleanSupplier;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.cloud.AccountApi;

/** The steps the account/shell tests share: start the app, let it run, find and tap texts, follow activities. */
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
        AccountApi.User user = new AccountApi.User();
        user.id = 4242;
        user.account = account;
        user.password = password;
        user.nicename = "Robin";
        user.token = "token-" + account;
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
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    public static TextView findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            // the last child is on top (a popup over the screen)
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        return findText(root, text) != null;
    }

    /** Taps the text: the nearest view up the tree that takes clicks. */
    public static void tap(Activity activity, String text) {
        shows(activity, text);
        View v = findText(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("not on screen: " + text);
        while (v != null && !v.hasOnClickListeners() && !(v.isClickable() && !(v instanceof TextView))) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) throw new AssertionError("nothing to tap at: " + text);
        v.performClick();
        waitFor(() -> true);
    }

    public static void tapId(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** The intent of the next activity the app started (waits for it). */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (next[0] == null) throw new AssertionError("no activity started");
        return next[0];
    }

    /** The next activity the app started, brought up as Android would. */
    public static Activity follow() {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            waitFor(() -> true);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("no activity started");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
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

    /** Opens the Me tab of the launcher. */
    public static void meTab(TabBarActivity activity) {
        tapId(activity, R.id.tabmy);
    }
}
