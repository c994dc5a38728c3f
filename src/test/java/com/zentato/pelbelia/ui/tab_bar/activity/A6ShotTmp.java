package com.zentato.pelbelia.ui.tab_bar.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zentato.taotv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class A6ShotTmp {
    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/a6/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        StandIns s = StandIns.start(RuntimeEnvironment.getApplication());
        AppSteps.signedIn(s, "13900000009", null);
        TabBarActivity tabs = AppSteps.start();
        AppSteps.meTab(tabs);
        AppSteps.waitFor(() -> false == true);
        shot(tabs, "me");
        AppSteps.tapId(tabs, R.id.tabNewIdea);
        AppSteps.waitFor(() -> AppSteps.shows(tabs, "Travel 1"));
        shot(tabs, "ideas");
        com.zentato.pelbelia.app.AppApplication.setLogin(false);
        android.content.Intent i = new android.content.Intent(tabs, com.zentato.pelbelia.ui.login.LoginActivity.class);
        Activity login = org.robolectric.Robolectric.buildActivity(com.zentato.pelbelia.ui.login.LoginActivity.class, i).setup().get();
        AppSteps.waitFor(() -> true);
        shot(login, "login");
        s.stop();
    }
}
