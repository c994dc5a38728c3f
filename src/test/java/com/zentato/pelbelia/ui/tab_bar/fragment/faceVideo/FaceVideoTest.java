package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.ImageView;

import com.zentato.pelbelia.entity.FaceRecord;
import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TabBar1Fragment;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar1ViewModel;
import com.zentato.pelbelia.utils.FaceRepository;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.device.CheckInApi;

/**
 * Registers a face for the face video from the home grid: the policy, a photo by the camera, the
 * device's face detection, then name and e-mail, against the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FaceVideoTest {
    private Application app;
    private final Map<Activity, ActivityController<ContainerActivity>> opened = new HashMap<>();
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        standIns = StandIns.start(app);
        SPUtils.getInstance().put("device_ip_pelbelia", standIns.device.address());
        SPUtils.getInstance().put("pelbelia_local_user_object", "{\"nicename\":\"Tester\",\"token\":\"tk\"}");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PhoneMediaStore.install();
        // uploads run on Wi-Fi only
        com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.onWifi();
        // the upload manager is a process singleton holding the application and the tasks of the test that made it
        java.lang.reflect.Field manager = com.pelbelia.app.upload.UploadManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void takesAPhotoAndRegistersTheFace() throws Exception {
        TabBarActivity home = AppSteps.start();
        // the home grid keeps the face video card hidden (visible false); its command is what the card runs
        faceVideoCommand(home).execute();
        Activity main = nextContainer(home);
        assertEquals(FaceVideoMainFragment.class.getCanonicalName(), main.getIntent().getStringExtra(ContainerActivity.FRAGMENT));

        // without the policy the camera stays closed
        AppSteps.tap(main, app.getString(R.string.public_disagree));
        AppSteps.tap(main, app.getString(R.string.face_video_btn_camera));
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
        // the policy link under the picture opens it again
        android.widget.TextView privacy = main.findViewById(R.id.tv_privacy);
        android.text.Spanned text = (android.text.Spanned) privacy.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(privacy);
        AppSteps.waitFor(() -> true);
        AppSteps.tap(main, app.getString(R.string.public_agree));
        // a second tap on a button counts only after the click interval
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppSteps.tap(main, app.getString(R.string.face_video_btn_camera));
        Activity camera = nextContainer(main);
        assertEquals(TakePhotoFragment.class.getCanonicalName(), camera.getIntent().getStringExtra(ContainerActivity.FRAGMENT));

        camera.findViewById(R.id.btnCapture).performClick();
        CheckInApi device = (CheckInApi) standIns.device.state.values.get("checkin");
        Activity register = nextContainer(camera);
        assertEquals(FaceVideoRegisterFragment.class.getCanonicalName(), register.getIntent().getStringExtra(ContainerActivity.FRAGMENT));
        assertEquals(1, standIns.device.requests("/api/face/detectionImage").size());
        // it shows the detected face that the device answered, saved as images/face/FACE_<ms>.jpg
        File detected = new File(register.getIntent().getBundleExtra(ContainerActivity.BUNDLE).getString("filePath"));
        assertEquals(new File(app.getExternalFilesDir("images"), "face"), detected.getParentFile());
        assertTrue(detected.getName().matches("FACE_\\d+\\.jpg"));
        assertArrayEquals(standIns.device.requests("/api/face/detectionImage").get(0).files.get("file"), Files.readAllBytes(detected.toPath()));
        ImageView avatar = register.findViewById(R.id.iv_avatar);
        assertTrue(AppSteps.waitFor(() -> avatar.getDrawable() != null));

        AppSteps.type(register, app.getString(R.string.face_video_register_name_tip), "Ann");
        AppSteps.type(register, app.getString(R.string.face_video_register_email_tip), "ann@example.com");
        AppSteps.tap(register, app.getString(R.string.face_video_btn_commit));
        AppSteps.tap(register, app.getString(R.string.public_ok));
        AppSteps.waitFor(() -> AppSteps.shows(register, app.getString(R.string.face_video_register_success)));

        Map<String, Object> face = device.faces.get(0);
        assertEquals("Ann", face.get("name"));
        assertEquals("ann@example.com", face.get("email"));
        List<FaceRecord> kept = new FaceRepository(app).getUnsynced();
        assertEquals(1, kept.size());
        assertEquals("ann@example.com", kept.get(0).email);
        assertTrue(AppSteps.shows(register, app.getString(R.string.public_ok)));
        // the camera, stopped under the register page, opened that page once
        assertEquals(null, shadowOf(camera).peekNextStartedActivity());

        // OK goes home: the home is singleTask, so Android brings the existing one forward and
        // closes the pages above it; the camera is gone and Back cannot reopen the register page
        AppSteps.tap(register, app.getString(R.string.public_ok));
        Intent toHome = AppSteps.nextStarted();
        assertEquals(TabBarActivity.class.getName(), toHome.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(toHome.getComponent(), 0).launchMode);
        opened.get(register).pause().stop();
        for (ActivityController<ContainerActivity> c : opened.values()) c.destroy();
        AppSteps.waitFor(1, () -> false);
        assertEquals(null, shadowOf(camera).peekNextStartedActivity());
    }

    @Test
    public void backFromTheRegisterPageStaysOnTheCamera() throws Exception {
        TabBarActivity home = AppSteps.start();
        faceVideoCommand(home).execute();
        Activity main = nextContainer(home);
        AppSteps.tap(main, app.getString(R.string.public_agree));
        AppSteps.tap(main, app.getString(R.string.face_video_btn_camera));
        Activity camera = nextContainer(main);
        // the capture button is found by its word
        AppSteps.tap(camera, app.getString(R.string.face_video_btn_camera));
        Activity register = nextContainer(camera);
        AppSteps.type(register, app.getString(R.string.face_video_register_name_tip), "Ann");
        AppSteps.type(register, app.getString(R.string.face_video_register_email_tip), "ann@example.com");
        AppSteps.tap(register, app.getString(R.string.face_video_btn_commit));
        AppSteps.tap(register, app.getString(R.string.public_ok));
        AppSteps.waitFor(() -> AppSteps.shows(register, app.getString(R.string.face_video_register_success)));

        // Back closes the register page (its registration added an upload task) and the camera page comes back
        register.onBackPressed(); // closes the success popup
        AppSteps.waitFor(() -> true);
        // the toolbar's Back, found by the word it shows
        java.util.ArrayList<android.view.View> back = new java.util.ArrayList<>();
        register.getWindow().getDecorView().findViewsWithText(back, app.getString(R.string.public_back), android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(back.get(0).isShown());
        back.get(0).performClick();
        AppSteps.waitFor(register::isFinishing);
        opened.get(register).pause().stop().destroy();
        opened.get(camera).restart().resume();
        AppSteps.waitFor(1, () -> false);
        assertTrue(register.isFinishing());
        Intent again = shadowOf(camera).peekNextStartedActivity();
        assertEquals(null, again == null ? null : again.getStringExtra(ContainerActivity.FRAGMENT));
    }

    private static me.goldze.mvvmhabit.binding.command.BindingCommand faceVideoCommand(TabBarActivity home) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabBar1Fragment) {
                try {
                    java.lang.reflect.Field vm = me.goldze.mvvmhabit.base.BaseFragment.class.getDeclaredField("viewModel");
                    vm.setAccessible(true);
                    return ((TabBar1ViewModel) vm.get(f)).faceVideoCommand;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no home tab");
    }

    private Activity nextContainer(Activity from) {
        AppSteps.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing opened from " + from);
        // the page underneath stops, as on Android when a full-screen page opens over it
        if (opened.containsKey(from)) opened.get(from).pause().stop();
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        Activity next = controller.get();
        opened.put(next, controller);
        AppSteps.waitFor(() -> true);
        return next;
    }
}
