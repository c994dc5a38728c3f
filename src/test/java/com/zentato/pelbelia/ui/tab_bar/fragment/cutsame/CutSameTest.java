/*
 * Drives the app through Robolectric from the launcher's templates tab into template download and
 * detail, media picking from the device and the phone, the template editor with subtitles and
 * export, and the my-works list with playback, deletion, gallery download and sharing. Each test
 * starts a fresh `StandIns` in setUp, points the app's saved device address and logged-in user at
 * it, and stops it in tearDown. Tests act on screens through `AppSteps` and check both what the
 * screens show and what reached the device: its recorded requests and the lists in its templates
 * state. `nextContainer` has to build each `ContainerActivity` by hand from the intent the
 * previous screen started, because Robolectric launches no started activity by itself.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TemplateDetailFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.PhoneMediaStore;
import com.zentato.taotv.R;
import com.pelbelia.app.activity.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.device.CheckInApi;
import standin.device.TemplatesApi;

/**
 * Templates, cut-same and my works, from the launcher's templates tab the way a user gets there,
 * against the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CutSameTest {
    private Context context;
    private StandIns standIns;
    /**
     * The "templates" entry of the device state; tests read `srtVideos`, `submitted` and `tasks`
     * from it to see what the app sent.
     */
    private TemplatesApi device;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        standIns = StandIns.start(context);
        // The cast ties this test to the "templates" key holding a `TemplatesApi`; any other value
        // there fails every test here with a ClassCastException in setUp.
        device = (TemplatesApi) standIns.device.state.values.get("templates");
        // the phone reaches the device on the LAN, logged in to it
        SPUtils.getInstance().put("device_ip_pelbelia", standIns.device.address());
        // The app reads the logged-in user as JSON from this key; the test only needs a name and a
        // token for its device requests.
        SPUtils.getInstance().put("pelbelia_local_user_object", "{\"nicename\":\"Tester\",\"token\":\"tk\"}");
    }

    @After
    public void tearDown() {
        // Stops the device started in setUp, so no files, tasks or requests carry over to the next
        // test.
        standIns.stop();
    }

    @Test
    public void listsTemplatesDownloadsOneAndOpensTheDetail() {
        TabBarActivity home = templatesTab();
        AppSteps.waitFor(() -> AppSteps.shows(home, "Campus tour"));
        // the device's list changes to as many templates, in another order and one of them another
        CheckInApi checkIn = (CheckInApi) standIns.device.state.values.get("checkin");
        // Swaps the templates at indexes 3 and 4 of the check-in list, then renames and re-ids the
        // one first at index 3, keeping the count the same.
        Map<String, Object> visit = checkIn.templates.get(3);
        checkIn.templates.set(3, checkIn.templates.get(4));
        checkIn.templates.set(4, visit);
        visit.put("id", 14);
        visit.put("name", "Harbour walk");
        // The limit of 6 leaves room for one of the refreshes the list makes every 5 s.
        assertTrue(AppSteps.waitFor(6, () -> AppSteps.shows(home, "Harbour walk")));
        // not on the device yet: a tap downloads it
        AppSteps.tap(home, "Campus tour");
        AppSteps.waitFor(() -> !standIns.device.requests("/api/template/download").isEmpty());
        // The first download request carries the tapped template's id; the detail request below is
        // checked for the same "12".
        assertEquals("12", standIns.device.requests("/api/template/download").get(0).param("id"));
        // downloading until the list, looked at again every 5 s, has it on the device
        assertTrue(AppSteps.shows(home, context.getString(R.string.cut_video_downloading)));
        assertTrue(AppSteps.waitFor(6, () -> !AppSteps.shows(home, context.getString(R.string.cut_video_downloading))));

        // on the device: a tap opens its detail, which loads it and offers the cut
        AppSteps.tap(home, "Campus tour");
        Activity detail = nextContainer(home);
        // The started intent names the fragment the container shows, so comparing the class name
        // tells which screen opened.
        assertEquals(TemplateDetailFragment.class.getCanonicalName(), detail.getIntent().getStringExtra(ContainerActivity.FRAGMENT));
        AppSteps.waitFor(() -> !standIns.device.requests("/api/template/getTemplateByTid").isEmpty());
        assertEquals("12", standIns.device.requests("/api/template/getTemplateByTid").get(0).param("id"));
        assertTrue(AppSteps.shows(detail, context.getString(R.string.template_cut_same)));
    }

    @Test
    public void picksDeviceMediaEditsSubtitlesAndExports() throws Exception {
        File clip = new File(standIns.device.state.root, "clip.mp4");
        // Written at the device root; the device reports it back as "/media/storage/clip.mp4", as
        // the subtitle check below shows.
        Files.write(clip.toPath(), mp4(1920, 1080, 3));

        TabBarActivity home = templatesTab();
        AppSteps.waitFor(() -> AppSteps.shows(home, "Company visit"));
        AppSteps.tap(home, context.getString(R.string.template_cut_same));
        Activity album = nextContainer(home);
        // Tapping cut-same opens the album picker inside a `ContainerActivity`.
        assertEquals(AlbumTabFragment.class.getCanonicalName(), album.getIntent().getStringExtra(ContainerActivity.FRAGMENT));
        AppSteps.waitFor(() -> AppSteps.shows(album, "clip.mp4"));
        AppSteps.tap(album, "clip.mp4");
        AppSteps.tap(album, context.getString(R.string.public_next_step));

        Activity editor = AppSteps.follow();
        assertTrue(editor instanceof TemplateEditActivity);
        // the template's text layer on the canvas; turned to landscape, the floating menu takes over
        AppSteps.waitFor(() -> ((ViewGroup) editor.findViewById(R.id.canvas_layout)).getChildCount() == 1);
        // `waitFor` above does not fail on timeout by itself here, so this assertion turns a
        // missing text layer into a failure.
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.canvas_layout)).getChildCount());
        editor.findViewById(R.id.ll_orientation).performClick();
        // The orientation button requests landscape and hides the settings panel.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, editor.getRequestedOrientation());
        assertEquals(View.GONE, editor.findViewById(R.id.ll_setting).getVisibility());
        AppSteps.tap(editor, context.getString(R.string.template_subtitle));
        AppSteps.waitFor(() -> !device.srtVideos.isEmpty());
        // Subtitle recognition is asked for by the media's path on the device, not by its file
        // name.
        assertEquals("/media/storage/clip.mp4", device.srtVideos.get(0));
        // the popup polls the device until the recognition is done
        for (int i = 0; i < 5 && !AppSteps.shows(editor, context.getString(R.string.subtitle_recognized)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppSteps.waitFor(() -> AppSteps.shows(editor, context.getString(R.string.subtitle_recognized)));
        }
        assertTrue(AppSteps.shows(editor, "00:02"));
        // Clicks the first view with id `iv_icon` in the editor's window.
        editor.getWindow().getDecorView().findViewById(R.id.iv_icon).performClick();
        // A condition already true, kept only for whatever `waitFor` runs before it checks.
        AppSteps.waitFor(() -> true);

        AppSteps.tap(editor, context.getString(R.string.cut_video_template_export));
        AppSteps.waitFor(() -> !device.submitted.isEmpty());
        JsonObject task = device.submitted.get(0);
        // The submitted task carries the template's name and one item per picked media, holding
        // its device path and the recognised subtitles.
        assertEquals("Expo check-in", task.get("name").getAsString());
        JsonObject item = task.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("/media/storage/clip.mp4", item.get("filepath").getAsString());
        assertTrue(item.get("srt").getAsString().contains("clip.mp4 1"));
        // The editor closes itself once the export is submitted.
        AppSteps.waitFor(editor::isFinishing);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void picksPhoneMediaAndUploadsWhatTheDeviceLacks() throws Exception {
        PhoneMediaStore.install();
        // The duration of 3000 ms is what the phone page shows as "00:03" on the video's cell.
        PhoneMediaStore.add(context, "beach.mp4", mp4(1920, 1080, 3), 3000);
        PhoneMediaStore.add(context, "sun.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, 1}, 0);
        // The same picture is placed in the device's album folder, so the app finds it there and
        // has no reason to upload it.
        File onDevice = new File(standIns.device.state.root, "Pelbelia/Album/sun.jpg");
        onDevice.getParentFile().mkdirs();
        Files.write(onDevice.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1});

        TabBarActivity home = templatesTab();
        AppSteps.waitFor(() -> AppSteps.shows(home, "Company visit"));
        AppSteps.tap(home, context.getString(R.string.template_cut_same));
        Activity album = nextContainer(home);
        ((TabLayout) album.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // the phone page asks for the media permissions, which the user grants
        AppSteps.waitFor(() -> shadowOf(album).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest ask = shadowOf(album).getLastRequestedPermission();
        assertTrue(Arrays.asList(ask.requestedPermissions).contains(Manifest.permission.READ_MEDIA_VIDEO));
        shadowOf((Application) context).grantPermissions(ask.requestedPermissions);
        // An array of zeros reports every permission as granted, since
        // `PackageManager.PERMISSION_GRANTED` is 0.
        album.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppSteps.waitFor(() -> AppSteps.shows(album, "00:03"));
        // the video (its length shows on it) and the picture beside it
        ViewGroup video = (ViewGroup) AppSteps.findText(album.getWindow().getDecorView(), "00:03").getParent();
        ViewGroup grid = (ViewGroup) video.getParent();
        // Each grid child of the same class as the video cell gets its first child clicked, which
        // selects both the video and the picture.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).getClass() == video.getClass()) ((ViewGroup) grid.getChildAt(i)).getChildAt(0).performClick();
        }
        AppSteps.tap(album, context.getString(R.string.public_next_step));
        AppSteps.waitFor(() -> !standIns.device.requests("/api/mobile/uploadVideo").isEmpty());

        // Given a larger limit than in the other tests, leaving room for the upload before the
        // editor starts.
        Activity editor = AppSteps.follow(10);
        assertTrue(editor instanceof TemplateEditActivity);
        // One video upload and no picture upload: only what the device lacked was sent, and the
        // video landed in Pelbelia/Video.
        assertEquals(1, standIns.device.requests("/api/mobile/uploadVideo").size());
        assertTrue(standIns.device.requests("/api/mobile/uploadImg").isEmpty());
        assertTrue(new File(standIns.device.state.root, "Pelbelia/Video/beach.mp4").isFile());
        List<?> picked = (List<?>) editor.getIntent().getSerializableExtra("mediaBeans");
        // Both picks reach the editor, including the picture the device already had.
        assertEquals(2, picked.size());
    }

    @Test
    public void picksTwoDeviceItemsExportsAndFollowsTheWorkIntoMyWorks() throws Exception {
        // Two clips of 3 s and 2 s at the device root, both listed by the album.
        Files.write(new File(standIns.device.state.root, "hall.mp4").toPath(), mp4(1920, 1080, 3));
        Files.write(new File(standIns.device.state.root, "gate.mp4").toPath(), mp4(1920, 1080, 2));

        TabBarActivity home = templatesTab();
        AppSteps.waitFor(() -> AppSteps.shows(home, "Company visit"));
        AppSteps.tap(home, context.getString(R.string.template_cut_same));
        Activity album = nextContainer(home);
        AppSteps.waitFor(() -> AppSteps.shows(album, "hall.mp4"));
        // the second pick, below the tray of the first
        AppSteps.tap(album, "hall.mp4");
        AppSteps.tap(album, "gate.mp4");
        AppSteps.tap(album, context.getString(R.string.public_next_step));

        Activity editor = AppSteps.follow();
        AppSteps.waitFor(() -> ((ViewGroup) editor.findViewById(R.id.canvas_layout)).getChildCount() == 1);
        AppSteps.tap(editor, context.getString(R.string.cut_video_template_export));
        AppSteps.waitFor(() -> !device.tasks.isEmpty());
        // The export holds one item per pick.
        assertEquals(2, device.submitted.get(0).getAsJsonArray("items").size());
        String path = (String) device.tasks.get(0).get("path");
        // The work's name is the last path segment without ".mp4":
        // "/media/storage/Pelbelia/Video/Q&A_2.mp4" gives "Q&A_2".
        String work = path.substring(path.lastIndexOf('/') + 1).replace(".mp4", "");

        // my works follows the device's rendering until the work is done
        AppSteps.tap(home, context.getString(R.string.template_my_works));
        Activity works = nextContainer(home);
        AppSteps.waitFor(() -> AppSteps.shows(works, work));
        // Advances the main looper 5 s so my works asks the device for the rendering's progress
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppSteps.waitFor(() -> AppSteps.shows(works, context.getString(R.string.cut_video_completed)));
        assertTrue(AppSteps.shows(works, context.getString(R.string.cut_video_completed)));
        // Stripping "/media/storage/" maps the device path onto its root folder, as
        // "/media/storage/clip.mp4" maps to the root's clip.mp4.
        assertTrue(new File(standIns.device.state.root, path.substring("/media/storage/".length())).isFile());

        AppSteps.tap(works, work);
        Intent play = shadowOf(works).getNextStartedActivity();
        assertNotNull(play);
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player gets a device streaming URL with the work's path appended unencoded.
        assertTrue(play.getStringExtra("videoUrl").endsWith("/api/nas/vplay?path=" + path));

        AppSteps.tap(works, context.getString(R.string.public_delete));
        AppSteps.tap(works, context.getString(R.string.public_ok));
        // Confirming the delete removes the task on the device, and the list drops the work after.
        AppSteps.waitFor(() -> device.tasks.isEmpty());
        AppSteps.waitFor(() -> !AppSteps.shows(works, work));
    }

    @Test
    public void downloadsAWorkToTheGalleryAndSharesIt() throws Exception {
        PhoneMediaStore.install();
        File out = new File(standIns.device.state.root, "Pelbelia/Video/Q&A_2.mp4");
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), mp4(1080, 1920, 2));
        // Adds a finished task to the device directly, at status 1 and progress 100, so my works
        // lists it without an export.
        device.tasks.add(work(2, "/media/storage/Pelbelia/Video/Q&A_2.mp4", out.length()));

        TabBarActivity home = templatesTab();
        AppSteps.tap(home, context.getString(R.string.template_my_works));
        Activity works = nextContainer(home);
        AppSteps.waitFor(() -> AppSteps.shows(works, "Q&A_2"));
        AppSteps.tap(works, context.getString(R.string.public_download));
        // The expected toast, with the gallery folder the app saves into filled in.
        String saved = context.getString(R.string.cut_video_saved_to_gallery, "Movies/Pelbelia");
        AppSteps.waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
        // The download asks the device for the work by its full device path.
        assertEquals("/media/storage/Pelbelia/Video/Q&A_2.mp4", standIns.device.requests("/api/nas/download").get(0).param("path"));

        AppSteps.tap(works, context.getString(R.string.cut_video_share_video));
        AppSteps.waitFor(() -> shadowOf(works).peekNextStartedActivity() != null);
        // The started intent carries the send intent in `EXTRA_INTENT`, as a chooser intent does,
        // so the share's action, type and stream are read from there.
        Intent send = shadowOf(works).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // ---- the way there

    private TabBarActivity templatesTab() {
        // Starts the launcher and taps the templates tab, the way every test gets to its first
        // screen.
        TabBarActivity home = AppSteps.start();
        AppSteps.tapId(home, R.id.tabshare);
        return home;
    }

    private Activity nextContainer(Activity from) {
        // Waits until the screen has started something, then takes that intent off the queue, so a
        // later call sees the next one.
        AppSteps.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Robolectric does not launch started activities, so the container is built and set up
        // from the same intent.
        Activity next = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        AppSteps.waitFor(() -> true);
        return next;
    }

    /**
     * A finished work record in the shape the device keeps its tasks, with createTime in seconds
     * since the epoch.
     */
    private static Map<String, Object> work(int id, String path, long size) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("path", path);
        t.put("vpath", path);
        t.put("fileSize", size);
        t.put("width", 1080);
        t.put("height", 1920);
        t.put("createTime", System.currentTimeMillis() / 1000);
        t.put("status", 1);
        t.put("progress", 100);
        t.put("remianingTime", 0);
        return t;
    }

    /** A small MP4 header the device reads size and length from (the files stand-in's own). */
    private static byte[] mp4(int width, int height, int seconds) throws Exception {
        // Reflection reaches the nested `FilesApi$MediaInfo` helper; `setAccessible` lets the call
        // through even if the method is not public, and `invoke(null, …)` needs it to be static.
        Method m = Class.forName("standin.device.FilesApi$MediaInfo").getDeclaredMethod("minimalMp4", int.class, int.class, int.class);
        m.setAccessible(true);
        return (byte[]) m.invoke(null, width, height, seconds);
    }
}
