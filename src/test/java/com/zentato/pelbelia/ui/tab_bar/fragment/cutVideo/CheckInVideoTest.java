/*
 * Drives the check-in video screens the way a user moves through them, starting at the home
 * screen's call entry and going through ContainerActivity pages, then checks what reached the
 * device through CheckInApi's state and the device's recorded requests. setUp puts a signed-in
 * user into both the cloud and SPUtils, stores the device address and connects WebSocketHelper to
 * it, so the screens get both HTTP answers and pushes over the link. Every activity a test opens
 * goes into controllers in opening order, and tearDown destroys them newest first before it drops
 * the link and stops StandIns. The helpers at the end find views by their exact text and click the
 * nearest ancestor that takes clicks, running the main looper after each step.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.abner.stickerdemo.CanvasEntity;
import com.example.abner.stickerdemo.view.BubbleTextView;
import com.example.abner.stickerdemo.view.StickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.pelbelia.app.websocket.WebSocketHelper;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.FaceVideoRegisterFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.PhoneMediaStore;
import com.zentato.pelbelia.utils.DeviceTypeManager;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;
import standin.cloud.AccountApi;
import standin.device.CheckInApi;
import standin.device.DeviceLinkApi;

/**
 * The check-in video jobs, reached from the home grid's check-in entry the way a user gets there,
 * against the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CheckInVideoTest {
    private Context context;
    private StandIns standIns;
    private CheckInApi device;
    /**
     * Maps each opened activity to its controller. The LinkedHashMap keeps opening order so
     * tearDown can destroy the activities in reverse, and the tests use it to pause, resume or
     * close one particular screen.
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new LinkedHashMap<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        standIns = StandIns.start(context);
        // The device's check-in state: tests write routes, faces, videos and templates into it
        // before a screen opens, and read back what the screens saved.
        device = (CheckInApi) standIns.device.state.values.get("checkin");
        // a user who signed in to the cloud before, whose phone reaches the device on the LAN
        AccountApi.User user = new AccountApi.User();
        // Id 7 matches the "_7" that faceKey appends, so face choices stored under those keys
        // belong to this user.
        user.id = 7;
        user.account = "13800000007";
        user.nicename = "Tester";
        user.token = "token-7";
        AccountApi.users(standIns.cloud).put(user.account, user);
        // The stored userInfo repeats the cloud user's id, token, name and account number, so the
        // app and the cloud agree on who is signed in.
        SPUtils.getInstance().put("userInfo", "{\"id\":7,\"token\":\"token-7\",\"nicename\":\"Tester\",\"mobile\":\"13800000007\"}");
        SPUtils.getInstance().put("pelbelia_local_user_object", "{\"nicename\":\"Tester\",\"token\":\"tk\"}");
        // The device address is stored and the link to its /local/web path is opened before any
        // screen exists. The local waitFor fails setUp with "timed out" if the connection is not
        // up within 10 s.
        SPUtils.getInstance().put("device_ip_pelbelia", standIns.device.address());
        WebSocketHelper.getInstance().init("ws://" + standIns.device.address() + "/local/web");
        waitFor(() -> WebSocketHelper.getInstance().isConnected());
    }

    @After
    public void tearDown() {
        // the screens go away, and with them their listeners on the device link
        List<ActivityController<? extends Activity>> open = new ArrayList<>(controllers.values());
        // Reversed so the screens opened last, which sit on top of the earlier ones, are destroyed
        // first.
        Collections.reverse(open);
        for (ActivityController<? extends Activity> c : open) {
            c.pause().stop().destroy();
        }
        // The link goes down only after the screens. WebSocketHelper is reached through
        // getInstance(), and the next test's setUp calls init on it again.
        WebSocketHelper.getInstance().removeAllListener();
        WebSocketHelper.getInstance().disconnect(true);
        standIns.stop();
    }

    // ---- the jobs

    @Test
    public void recordsCheckInAndComposesItWithTheChosenTemplate() {
        String faceId = addFace("Alice");
        // One point at index 0 with type 0, named Gate, with text and zero start and end times.
        // templateCache and templateId give the screen a template that is already chosen.
        device.route = points("{\"type\":0,\"ipc_index\":0,\"capture_index\":0,\"path\":\"\",\"name\":\"Gate\",\"text\":\"Welcome\",\"start_time\":0,\"end_time\":0}");
        device.templateCache = "{\"name\":\"Company visit\"}";
        device.templateId = 11;
        // Stores a face choice as if it had been made on an earlier visit, so the screen opens
        // with this face already selected.
        chooseFaceEarlier(faceId);

        Activity checkIn = openCheckIn();
        click(checkIn, context.getString(R.string.cut_video_start_checkin_btn));
        // The first wait is on the device's own state and the second on the button changing to its
        // end label; clicking before that change would find no end button.
        waitFor(() -> device.recording);
        waitFor(() -> findText(checkIn.getWindow().getDecorView(), context.getString(R.string.cut_video_end_checkin_btn)) != null);

        click(checkIn, context.getString(R.string.cut_video_end_checkin_btn));
        // Ending must leave both a saved config and a composed video, and the video must carry the
        // chosen face's id as fid.
        waitFor(() -> !device.configs.isEmpty() && !device.videos.isEmpty());
        assertEquals(faceId, device.videos.get(0).get("fid"));
        // Only the start of the config text is checked.
        assertTrue(device.configs.get(0).startsWith("<T00"));
        // Exactly one request to getDakaSavePath is recorded for the whole start-and-end flow.
        assertEquals(1, standIns.device.requests("/api/face/getDakaSavePath").size());
        // Ending a check-in opens the my-videos page in a new container, and its fragment is named
        // in the FRAGMENT extra.
        Activity myVideos = nextContainer(checkIn);
        assertEquals(CutMyVideoFragment.class.getCanonicalName(), myVideos.getIntent().getStringExtra(ContainerActivity.FRAGMENT));
        // back on the check-in screen: the device reported it stopped, so the screen is not recording
        waitFor(() -> findText(checkIn.getWindow().getDecorView(), context.getString(R.string.cut_video_start_checkin_btn)) != null);
        // assertEquals against null checks that the recording label is gone, and the timer must be
        // back at 00:00:00.
        assertEquals(null, findText(checkIn.getWindow().getDecorView(), context.getString(R.string.cut_video_recording)));
        assertNotNull(findText(checkIn.getWindow().getDecorView(), "00:00:00"));
    }

    @Test
    public void showsTheRecordingTimeThatTheDeviceReports() {
        Activity checkIn = openCheckIn();
        // the device reports a check-in recording under way, 125 s in
        standIns.device.push(DeviceLinkApi.text(DeviceLinkApi.frame(0, 0xE1, 0x08, 0x00,
                "{\"code\":0,\"msg\":\"success\",\"data\":{\"isStart\":true,\"timeDuration\":125}}")));
        // The pushed status alone turns the button into the end button, with no tap on the screen.
        waitFor(() -> findText(checkIn.getWindow().getDecorView(), context.getString(R.string.cut_video_end_checkin_btn)) != null);
        // 125 s is shown as 00:02:05, that is 2 minutes and 5 seconds.
        assertNotNull(findText(checkIn.getWindow().getDecorView(), "00:02:05"));
        // Moving the main looper clock forward by one second must change the display to 00:02:06,
        // so the screen keeps counting on its own from the duration the device reported.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNotNull(findText(checkIn.getWindow().getDecorView(), "00:02:06"));
    }

    @Test
    public void refusesToRecordWhileAClipIsBeingComposed() {
        String faceId = addFace("Carol");
        // Setting the face's run flag to true is what leads the screen to show the clipping status
        // below.
        device.faces.get(0).put("run", true);
        device.route = points("{\"type\":0,\"name\":\"Gate\"}");
        chooseFaceEarlier(faceId);

        Activity checkIn = openCheckIn();
        // the screen shows that a clip is being composed
        waitFor(() -> findText(checkIn.getWindow().getDecorView(), context.getString(R.string.cut_video_clipping_status)) != null);
        // While a clip is being composed, the start tap must be refused with the editing toast and
        // the device must not begin recording.
        click(checkIn, context.getString(R.string.cut_video_start_checkin_btn));
        assertEquals(context.getString(R.string.cut_video_editing_in_progress), ShadowToast.getTextOfLatestToast());
        assertTrue(!device.recording);
    }

    @Test
    public void aRouteAddedFromTheNoRoutePopupStartsNoRecording() {
        // No route is written to the device here, so the start tap must lead to the no-route
        // popup.
        device.templateCache = "{\"name\":\"Company visit\"}";
        chooseFaceEarlier(addFace("Alice"));
        Activity checkIn = openCheckIn();
        View page = checkIn.getWindow().getDecorView();
        String noRoute = context.getString(R.string.cut_video_no_checkin_route);
        click(checkIn, context.getString(R.string.cut_video_start_checkin_btn));
        waitFor(() -> findText(page, noRoute) != null);
        click(checkIn, context.getString(R.string.cut_video_go_add));
        Activity route = nextContainer(checkIn);
        // Two points, one with a network camera and one with a UVC camera, each given its source
        // before saving; the save must leave exactly two points on the device.
        addPoint(route, "Gate", R.id.layout_ipc);
        pickSource(route, R.string.cut_video_select_camera, "IPC1");
        addPoint(route, "Desk", R.id.layout_uvc);
        pickSource(route, R.string.cut_video_select_uvc, "UVC1");
        click(route, context.getString(R.string.cut_video_save));
        waitFor(() -> device.route.size() == 2);
        // The route page is closed, and the check-in page is paused and resumed as when a user
        // returns to it. After that the popup must be gone and recording must not have started.
        controllers.remove(route).pause().stop().destroy();
        controllers.get(checkIn).pause().resume();
        idle();
        assertEquals(null, findText(page, noRoute));
        assertTrue(!device.recording);
    }

    @Test
    public void editsTheRouteAndSavesItOnTheDevice() {
        // a full route (16 points, the most it takes); the user deletes one to make room
        String[] full = new String[16];
        // All 16 points have type 1 and the same path, and they are named P0 to P15.
        for (int i = 0; i < 16; i++) full[i] = "{\"type\":1,\"path\":\"/media/storage/p.mp4\",\"name\":\"P" + i + "\"}";
        device.route = points(full);
        Activity checkIn = openCheckIn();
        click(checkIn, context.getString(R.string.cut_video_check_in_route));
        Activity route = nextContainer(checkIn);
        waitFor(() -> findText(route.getWindow().getDecorView(), "P0") != null);
        ArrayList<View> delete = new ArrayList<>();
        // Delete buttons are matched by content description, not by shown text. The final check
        // expects the first one found to belong to P0.
        route.getWindow().getDecorView().findViewsWithText(delete, context.getString(R.string.public_delete), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        delete.get(0).performClick();
        idle();
        // The confirm tap answers the delete prompt.
        click(route, context.getString(R.string.cut_video_confirm));

        // With 15 points left, there is room to add a 16th.
        click(route, context.getString(R.string.cut_video_add_route));
        EditText name = route.getWindow().getDecorView().findViewById(R.id.et_name);
        name.setText("Lobby");
        // The layout_ipc kind is chosen; the final check expects the device to save the new point
        // as type 0.
        route.getWindow().getDecorView().findViewById(R.id.layout_ipc).performClick();
        route.getWindow().getDecorView().findViewById(R.id.btn_confirm).performClick();
        idle();
        // its network camera, from the device's stream list
        pickSource(route, R.string.cut_video_select_camera, "IPC1");
        click(route, context.getString(R.string.cut_video_save));
        // The route is back to 16 points and its first point is no longer P0, which shows the
        // deletion reached the device; the new point is added last, at index 15.
        waitFor(() -> device.route.size() == 16 && !device.route.get(0).getAsJsonObject().get("name").getAsString().equals("P0"));
        assertEquals("Lobby", device.route.get(15).getAsJsonObject().get("name").getAsString());
        assertEquals(0, device.route.get(15).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    @Config(qualifiers = "w411dp-h733dp-xxhdpi")
    public void routesALocalClipWithItsCutAndAUvcCameraInTheDraggedOrder() throws Exception {
        // minimalMp4 is a static method of the nested MediaInfo class, looked up by reflection and
        // opened with setAccessible before it is called with a null target.
        Method mp4 = Class.forName("standin.device.FilesApi$MediaInfo").getDeclaredMethod("minimalMp4", int.class, int.class, int.class);
        mp4.setAccessible(true);
        // The clip is written into the device's storage root; the saved point's path is expected
        // as /media/storage/hall.mp4.
        Files.write(new File(standIns.device.state.root, "hall.mp4").toPath(), (byte[]) mp4.invoke(null, 1920, 1080, 8));
        Activity checkIn = openCheckIn();
        click(checkIn, context.getString(R.string.cut_video_check_in_route));
        Activity route = nextContainer(checkIn);
        View screen = route.getWindow().getDecorView();
        addPoint(route, "Hall", R.id.layout_local);
        addPoint(route, "Desk", R.id.layout_uvc);

        // the hall's clip from the device, cut to 2..8 s
        click(route, context.getString(R.string.cut_video_add_video));
        waitFor(() -> findText(screen, "hall.mp4") != null);
        click(route, "hall.mp4");
        click(route, context.getString(R.string.public_confirm));
        ArrayList<View> crop = new ArrayList<>();
        // The crop button is matched by content description.
        screen.findViewsWithText(crop, context.getString(R.string.cut_video_crop), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        crop.get(0).performClick();
        idle();
        // Only the start is changed, to 2 on the seconds picker; the end is left as the dialog set
        // it, and the save check expects it to be 8.
        screen.findViewById(R.id.tv_start).performClick();
        idle();
        ((NumberPicker) screen.findViewById(R.id.np_second)).setValue(2);
        screen.findViewById(R.id.btn_ok).performClick();
        idle();
        click(route, context.getString(R.string.cut_video_crop));
        // the desk's UVC camera, from the device's channel list
        pickSource(route, R.string.cut_video_select_uvc, "UVC1");

        // the desk dragged by its handle (scrolled into view) to the top, above the hall
        RecyclerView list = findList(screen);
        // Scrolls by the distance from the list's bottom edge to the second row's bottom, so that
        // row, and its drag handle, is fully in view. For example, a row bottom of 1200 in a list
        // 1000 high scrolls by 200.
        list.scrollBy(0, list.getChildAt(1).getBottom() - list.getHeight());
        idle();
        // The coordinates are relative to the list, because the events are sent to
        // list.dispatchTouchEvent.
        int[] from = centerIn(list, list.getChildAt(1).findViewById(R.id.iv_drag_handle));
        long t = SystemClock.uptimeMillis();
        // Ten moves, 20 ms apart, bring y from the handle's centre down to 0 in equal steps: with
        // from[1] = 500 the moves go to 450, 400 and so on down to 0. The looper runs after each
        // move so the drag is handled step by step.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, from[0], from[1] - from[1] * i / 10, 0));
            idle();
        }
        // Releasing at y 0 drops the dragged row at the top of the list.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, from[0], 0, 0));
        idle();

        // the list scrolls in the room left over: Add route and Save stay on the screen
        View save = findText(screen, context.getString(R.string.cut_video_save));
        int[] at = new int[2];
        save.getLocationInWindow(at);
        // On this shorter 733dp screen, Save must have a height and its bottom edge must lie
        // inside the window.
        assertTrue(save.getHeight() > 0 && at[1] + save.getHeight() <= screen.getHeight());
        click(route, context.getString(R.string.cut_video_save));
        waitFor(() -> device.route.size() == 2);
        // The device order must follow the drag, not the order in which the points were added:
        // Desk first with type 2 and capture_index 1, then Hall with type 1, its path and the cut
        // from 2 to 8.
        JsonObject desk = device.route.get(0).getAsJsonObject();
        JsonObject hall = device.route.get(1).getAsJsonObject();
        assertEquals("Desk", desk.get("name").getAsString());
        assertEquals(2, desk.get("type").getAsInt());
        assertEquals(1, desk.get("capture_index").getAsInt());
        assertEquals(1, hall.get("type").getAsInt());
        assertEquals("/media/storage/hall.mp4", hall.get("path").getAsString());
        assertEquals(2, hall.get("start_time").getAsInt());
        assertEquals(8, hall.get("end_time").getAsInt());
    }

    @Test
    public void setsPeopleCountAndChoosesATemplate() {
        Activity checkIn = openCheckIn();
        click(checkIn, context.getString(R.string.cut_video_clip_settings));
        Activity settings = nextContainer(checkIn);
        // The default of 5 given to getInt is the count assumed before the tap; a single plus must
        // store 6 right away under clip_people_num.
        click(settings, "+");
        assertEquals(6, SPUtils.getInstance().getInt("clip_people_num", 5));

        click(settings, context.getString(R.string.cut_video_change_template));
        Activity select = nextContainer(settings);
        waitFor(() -> findText(select.getWindow().getDecorView(), "Company visit") != null);
        click(select, "Company visit");
        click(select, context.getString(R.string.cut_video_confirm_select));
        // The wait needs both the template id and a non-empty cache on the device, and the cached
        // text must contain a canvas_2k entry.
        waitFor(() -> device.templateId == 11 && !device.templateCache.isEmpty());
        assertTrue(device.templateCache.contains("canvas_2k"));
    }

    @Test
    public void editsATemplateThroughItsTabsAndSavesItAsMine() {
        CutTemplateEditActivity editor = openTemplateEditor();

        click(editor, context.getString(R.string.cut_video_edit_style));
        // Each tab shows its fragment by tag; switching to canvas hides base_setting rather than
        // removing it.
        assertTrue(editor.getSupportFragmentManager().findFragmentByTag("edit_style").isVisible());
        click(editor, context.getString(R.string.cut_video_canvas));
        assertTrue(editor.getSupportFragmentManager().findFragmentByTag("canvas").isVisible());
        assertTrue(editor.getSupportFragmentManager().findFragmentByTag("base_setting").isHidden());

        // Save opens a name dialog, and findEditText returns its field because the search tries
        // the topmost views first.
        click(editor, context.getString(R.string.public_save));
        EditText templateName = findEditText(editor.getWindow().getDecorView());
        assertNotNull(templateName);
        templateName.setText("My visit");
        editor.getWindow().getDecorView().findViewById(R.id.btn_confirm).performClick();
        // The name typed into the dialog becomes the saved template's name on the device.
        waitFor(() -> device.myTemplates.size() == 1);
        assertEquals("My visit", device.myTemplates.get(0).get("name"));
    }

    @Test
    @Config(qualifiers = "w411dp-h733dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone: the panel's rows are as tall as there
    public void putsAnImageAndAStyledTextOnTheCanvasAndSavesThemInTheTemplate() throws Exception {
        // The image and the font file go under the device's storage root, where the image picker
        // and the font list read them.
        Files.write(new File(standIns.device.state.root, "logo.png").toPath(), png());
        File font = new File(standIns.device.state.root, "Pelbelia/Fonts/Alibaba-PuHuiTi-Bold.ttf");
        font.getParentFile().mkdirs();
        Files.write(font.toPath(), new byte[]{0, 1, 0, 0});
        CutTemplateEditActivity editor = openTemplateEditor();
        View screen = editor.getWindow().getDecorView();
        click(editor, context.getString(R.string.cut_video_canvas));
        ViewGroup canvas = editor.findViewById(R.id.canvas_layout);
        // layers is the child count before anything is added, so the new image is at index layers
        // and the new text at layers + 1.
        int layers = canvas.getChildCount();

        // an image from the device, then a text whose font comes from the device
        click(editor, context.getString(R.string.cut_video_layer_image));
        waitFor(() -> findText(screen, "logo.png") != null);
        click(editor, "logo.png");
        click(editor, context.getString(R.string.public_confirm));
        waitFor(() -> canvas.getChildCount() == layers + 1);
        // the template is landscape, 1920x1080: the image lands in its middle
        CanvasEntity image = ((StickerView) canvas.getChildAt(layers)).getCanvasEntity();
        // The template is 1920 by 1080, so its middle is at 960 and 540; the centre is compared
        // with a tolerance of 1 to allow for rounding.
        assertEquals(960, image.getLeft() + image.getWidth() / 2, 1);
        assertEquals(540, image.getTop() + image.getHeight() / 2, 1);
        click(editor, context.getString(R.string.cut_video_layer_text));
        BubbleTextView text = (BubbleTextView) canvas.getChildAt(layers + 1);
        CanvasEntity e = text.getCanvasEntity();
        // Layer positions are in template pixels, and ratio turns them into view pixels by
        // dividing the canvas width by 1920 in landscape or by 1080 otherwise. A landscape canvas
        // 1080 px wide gives 0.5625, which puts a centre at 960 on 540.
        float ratio = canvas.getWidth() / (canvas.getWidth() > canvas.getHeight() ? 1920f : 1080f);
        float x = (e.getLeft() + e.getWidth() / 2) * ratio;
        float y = (e.getTop() + e.getHeight() / 2) * ratio;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the text's centre, 50 ms apart, count as a tap on the text layer.
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // Choosing the font must make the editor fetch it from the device, which shows up as a
        // recorded /api/nas/download request.
        click(editor, "PuHuiTi-Bold");
        waitFor(() -> !standIns.device.requests("/api/nas/download").isEmpty());
        screen.findViewById(R.id.iv_confirm).performClick();
        idle();

        // the layers list hides the template's own title
        ArrayList<View> toggle = new ArrayList<>();
        screen.findViewsWithText(toggle, context.getString(R.string.cut_video_canvas_layers), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The layers toggle is matched by content description.
        toggle.get(0).performClick();
        idle();
        // the template's title is the bottom layer, the list's last row
        RecyclerView rows = screen.findViewById(R.id.rv_layers);
        // on a 733dp screen the panel's list shows all three rows whole
        assertEquals(3, rows.getChildCount());
        assertTrue(rows.getChildAt(2).getBottom() <= rows.getHeight());
        // Climbs from the title's text view up through its parents until it reaches the row that
        // holds the visibility button.
        View title = findText(screen, "Company visit");
        while (title.findViewById(R.id.iv_visible) == null) title = (View) title.getParent();
        // Hiding the title here is what the saved template later records as visible false.
        title.findViewById(R.id.iv_visible).performClick();
        idle();
        // and moves it up one layer, above the image
        title = findText(screen, "Company visit");
        while (title.findViewById(R.id.iv_move_up) == null) title = (View) title.getParent();
        // The row is looked up again after the visibility tap. Moving the title up one place puts
        // it at index 1 of the saved canvas_2k array, which the last check reads.
        title.findViewById(R.id.iv_move_up).performClick();
        idle();

        click(editor, context.getString(R.string.public_save));
        findEditText(screen).setText("Logo visit");
        screen.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> device.myTemplates.size() == 1);
        // The template is stored on the device as a JSON string; its canvas_2k array must hold one
        // entry per layer, three in this case.
        JsonArray saved = JsonParser.parseString((String) device.myTemplates.get(0).get("template")).getAsJsonObject().getAsJsonArray("canvas_2k");
        assertEquals(3, saved.size());
        String json = saved.toString();
        assertTrue(json.contains("\"path\":\"/media/storage/logo.png\""));
        assertTrue(json.contains("\"fontLib\":\"Alibaba-PuHuiTi-Bold.ttf\""));
        assertTrue(json.contains("\"visible\":false"));
        assertEquals(false, saved.get(1).getAsJsonObject().get("visible").getAsBoolean());
    }

    @Test
    public void aTapInTheCanvasCornerKeepsTheTitleThatIsNotSelected() {
        CutTemplateEditActivity editor = openTemplateEditor();
        click(editor, context.getString(R.string.cut_video_canvas));
        ViewGroup canvas = editor.findViewById(R.id.canvas_layout);
        int layers = canvas.getChildCount();
        // The title is the canvas's last child, the layer drawn on top.
        assertTrue(canvas.getChildAt(layers - 1) instanceof BubbleTextView);

        // the title shows no delete button: a tap in the top left corner deletes nothing
        long t = SystemClock.uptimeMillis();
        // A down and an up at 5, 5 in canvas pixels; the layer count must be unchanged afterwards.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertEquals(layers, canvas.getChildCount());
    }

    @Test
    public void choosesAFaceAndManagesTheCheckInVideos() {
        String faceId = addFace("Bob");
        Activity checkIn = openCheckIn();
        click(checkIn, context.getString(R.string.cut_video_face_list_title));
        Activity faces = nextContainer(checkIn);
        waitFor(() -> findText(faces.getWindow().getDecorView(), "Bob") != null);
        ArrayList<View> choose = new ArrayList<>();
        // Exactly one confirm-select button must show, for the single face added, and tapping it
        // must close the face page.
        faces.getWindow().getDecorView().findViewsWithText(choose, context.getString(R.string.cut_video_confirm_select), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, choose.size());
        choose.get(0).performClick();
        idle();
        assertTrue(faces.isFinishing());
        // Pausing and resuming the check-in page, as when returning to it, lets it pick up the
        // choice, which is stored under the key faceKey builds for this user.
        controllers.get(checkIn).pause().resume();
        idle();
        assertEquals(faceId, SPUtils.getInstance().getString(faceKey("cut_face_id_"), ""));
        assertNotNull(findText(checkIn.getWindow().getDecorView(), context.getString(R.string.cut_video_start_checkin_btn)));

        // a clip composed earlier for this face
        device.videos.add(video(faceId));
        // The video was added after the check-in page opened, so the my-videos page must fetch the
        // list when it opens.
        click(checkIn, context.getString(R.string.cut_video_my_videos));
        Activity myVideos = nextContainer(checkIn);
        waitFor(() -> findText(myVideos.getWindow().getDecorView(), context.getString(R.string.cut_video_completed)) != null);
        // Delete, then OK in the confirm dialog; the device's video list must become empty.
        click(myVideos, context.getString(R.string.public_delete));
        click(myVideos, context.getString(R.string.public_ok));
        waitFor(() -> device.videos.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked picture is decoded and mirrored as on a phone
    public void savesAndSharesAVideoThenAddsAFaceFromTheAlbumAndDeletesOne() throws Exception {
        // Granting media read permissions and installing PhoneMediaStore lets the gallery save
        // work and lets the album pick return a content URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        PhoneMediaStore.install();
        String faceId = addFace("Dora");
        device.videos.add(video(faceId));
        // The clip file that the my-videos page downloads and shares is placed in the device's
        // storage.
        File clip = new File(standIns.device.state.root, "Pelbelia/Daka/done.mp4");
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        Activity checkIn = openCheckIn();

        click(checkIn, context.getString(R.string.cut_video_my_videos));
        Activity myVideos = nextContainer(checkIn);
        waitFor(() -> findText(myVideos.getWindow().getDecorView(), context.getString(R.string.cut_video_download)) != null);
        click(myVideos, context.getString(R.string.cut_video_download));
        // The expected toast is built from the string resource with Movies/Pelbelia filled in, so
        // it matches whatever text the resource holds.
        String saved = context.getString(R.string.cut_video_saved_to_gallery, "Movies/Pelbelia");
        waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        click(myVideos, context.getString(R.string.cut_video_share_video));
        waitFor(() -> shadowOf(myVideos).peekNextStartedActivity() != null);
        // Sharing starts a chooser; the send intent wrapped in its EXTRA_INTENT must have the type
        // video/mp4 and carry a stream.
        Intent send = shadowOf(myVideos).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // a face from the phone's album goes to the device's face detection
        click(checkIn, context.getString(R.string.cut_video_face_list_title));
        Activity faces = nextContainer(checkIn);
        click(faces, context.getString(R.string.cut_video_upload_single_photo));
        waitFor(() -> shadowOf(faces).peekNextStartedActivity() != null);
        Intent pick = shadowOf(faces).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        byte[] picked = jpeg();
        // PhoneMediaStore.add stores the bytes and returns their content URI, which is handed back
        // as the result of the pick.
        Uri photo = PhoneMediaStore.add(context, "me.jpg", picked, 0);
        shadowOf(faces).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Activity register = nextContainer(faces);
        assertEquals(FaceVideoRegisterFragment.class.getCanonicalName(), register.getIntent().getStringExtra(ContainerActivity.FRAGMENT));
        // the picture on the phone is left as it was; the device got the mirrored copy in the app's cache
        byte[] kept;
        try (java.io.InputStream in = context.getContentResolver().openInputStream(photo)) {
            kept = in.readAllBytes();
        }
        assertArrayEquals(picked, kept);
        // The uploaded file must differ from the album bytes, and its path must match uri_mirror_
        // followed by digits and .jpg under CheckInApi.ALBUM.
        assertFalse(java.util.Arrays.equals(kept, standIns.device.requests("/api/face/detectionImage").get(0).files.get("file")));
        assertTrue(standIns.device.requests("/api/face/detectionImage").get(0).param("path").matches(CheckInApi.ALBUM + "uri_mirror_\\d+\\.jpg"));
        // the detected face, registered on the device by name and e-mail (uploads run on Wi-Fi only)
        com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.onWifi();
        com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.type(register, context.getString(R.string.face_video_register_name_tip), "Eve");
        com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.type(register, context.getString(R.string.face_video_register_email_tip), "eve@example.com");
        click(register, context.getString(R.string.face_video_btn_commit));
        // Dora is the first face, so Eve must be the second, at index 1.
        waitFor(() -> device.faces.size() == 2);
        assertEquals("Eve", device.faces.get(1).get("name"));
        assertEquals("eve@example.com", device.faces.get(1).get("email"));
        waitFor(() -> findText(register.getWindow().getDecorView(), context.getString(R.string.face_video_register_success)) != null);

        ArrayList<View> delete = new ArrayList<>();
        // The first delete button found is tapped; after OK in the confirm dialog one face must
        // remain.
        faces.getWindow().getDecorView().findViewsWithText(delete, context.getString(R.string.public_delete), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        delete.get(0).performClick();
        idle();
        click(faces, context.getString(R.string.public_ok));
        waitFor(() -> device.faces.size() == 1);
    }

    // ---- the way there

    private Activity openCheckIn() {
        // Builds the home activity, taps Agree if the prompt shows, taps the call entry, and
        // builds the check-in container that it starts. Both are recorded in controllers so that
        // tearDown closes them.
        ActivityController<TabBarActivity> homeController = Robolectric.buildActivity(TabBarActivity.class).setup();
        TabBarActivity home = homeController.get();
        controllers.put(home, homeController);
        idle();
        String agree = context.getString(R.string.public_agree);
        // The agree prompt may or may not be showing, so the tap happens only when its text is
        // found.
        if (findText(home.getWindow().getDecorView(), agree) != null) click(home, agree);
        click(home, context.getString(R.string.home_call));
        Activity checkIn = nextContainer(home);
        // The container must host the check-in fragment named in the intent's FRAGMENT extra.
        assertEquals(CutVideoChenckInFragment.class.getCanonicalName(), checkIn.getIntent().getStringExtra(ContainerActivity.FRAGMENT));
        return checkIn;
    }

    /**
     * Goes from check-in to clip settings to template choice, picks "Company visit" and taps edit
     * style. It then takes the editor intent from the select page, checks that it carries the
     * template's detail, builds the editor from that intent and records it.
     */
    private CutTemplateEditActivity openTemplateEditor() {
        Activity checkIn = openCheckIn();
        click(checkIn, context.getString(R.string.cut_video_clip_settings));
        Activity settings = nextContainer(checkIn);
        click(settings, context.getString(R.string.cut_video_change_template));
        Activity select = nextContainer(settings);
        waitFor(() -> findText(select.getWindow().getDecorView(), "Company visit") != null);
        click(select, "Company visit");
        click(select, context.getString(R.string.cut_video_edit_style));
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent edit = shadowOf(select).getNextStartedActivity();
        assertTrue(edit.getExtras().getString("templateDetail").contains("Company visit"));
        ActivityController<CutTemplateEditActivity> editorController = Robolectric.buildActivity(CutTemplateEditActivity.class, edit).setup();
        CutTemplateEditActivity editor = editorController.get();
        controllers.put(editor, editorController);
        idle();
        return editor;

    }

    /**
     * Waits until the given page has started an activity, then builds that intent as a
     * ContainerActivity whatever its target and records its controller. getNextStartedActivity
     * takes the intent off the queue, so each started page needs its own call.
     */
    private Activity nextContainer(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        idle();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    private String addFace(String name) {
        Map<String, Object> face = new LinkedHashMap<>();
        // Ids count up from 100 by list size: the first face gets "100" and the second "101",
        // which keeps them unique as long as faces are only appended.
        String id = String.valueOf(100 + device.faces.size());
        face.put("id", id);
        face.put("face", CheckInApi.ALBUM + name + ".jpg");
        face.put("name", name);
        face.put("email", name.toLowerCase() + "@example.com");
        face.put("createTime", 1700000000L);
        face.put("run", false);
        face.put("progress", 0);
        device.faces.add(face);
        return id;
    }

    /**
     * A video for the given face with status 4 and progress 100, which the my-videos page shows as
     * completed. Its path is under CheckInApi.DAKA, and vpath holds the same path URL-encoded in
     * UTF-8.
     */
    private Map<String, Object> video(String faceId) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", "900");
        v.put("fid", faceId);
        v.put("path", CheckInApi.DAKA + "done.mp4");
        v.put("vpath", java.net.URLEncoder.encode(CheckInApi.DAKA + "done.mp4", java.nio.charset.StandardCharsets.UTF_8));
        v.put("status", 4);
        v.put("progress", 100);
        v.put("createTime", 1700000000);
        v.put("width", 1920);
        v.put("height", 1080);
        return v;
    }

    /**
     * Encodes a blank 8x8 ARGB bitmap as PNG; PNG is lossless, so the quality of 100 has no
     * effect.
     */
    private static byte[] png() {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * A blank 4x4 bitmap encoded as JPEG at quality 90, the picture picked from the album.
     */
    private static byte[] jpeg() {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Adds one route point by name, with its source kind given as the id of that kind's layout in
     * the add dialog.
     */
    private void addPoint(Activity route, String name, int typeLayout) {
        // a second tap on a button counts only after the click interval, and none while the wait popup shows
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> WaitDialog.getInstance() == null || !WaitDialog.getInstance().isShow());
        click(route, context.getString(R.string.cut_video_add_route));
        View screen = route.getWindow().getDecorView();
        // The dialog appears after the tap has been handled, so the test waits for its name field.
        waitFor(() -> screen.findViewById(R.id.et_name) != null);
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        screen.findViewById(typeLayout).performClick();
        screen.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    /** A point's source: its select button, then the row that the device's list shows. */
    private void pickSource(Activity route, int button, String row) {
        click(route, context.getString(button));
        waitFor(() -> findText(route.getWindow().getDecorView(), row) != null);
        click(route, row);
    }

    /**
     * Depth-first search that returns the first RecyclerView, checking a parent before its
     * children and the children in order; it returns null when there is none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Centre of child relative to parent's top-left corner, from their screen locations. A 40x40
     * child at screen (300, 900) inside a parent at (0, 200) gives (320, 720).
     */
    private static int[] centerIn(View parent, View child) {
        int[] p = new int[2];
        int[] c = new int[2];
        parent.getLocationOnScreen(p);
        child.getLocationOnScreen(c);
        return new int[]{c[0] - p[0] + child.getWidth() / 2, c[1] - p[1] + child.getHeight() / 2};
    }

    /**
     * The key is the prefix, then the selected device type, then "_7" for the user id set in
     * setUp.
     */
    private String faceKey(String prefix) {
        return prefix + DeviceTypeManager.getSelectedType() + "_7";
    }

    /**
     * Writes both the face id and an avatar URL on the device under this user's keys.
     */
    private void chooseFaceEarlier(String faceId) {
        SPUtils.getInstance().put(faceKey("cut_face_id_"), faceId);
        SPUtils.getInstance().put(faceKey("cut_face_avatar_"), "http://" + standIns.device.address() + "/api/nas/image?path=x.jpg");
    }

    /**
     * Parses each string into one array element and keeps the given order.
     */
    private static JsonArray points(String... json) {
        JsonArray a = new JsonArray();
        for (String p : json) a.add(JsonParser.parseString(p));
        return a;
    }

    // ---- looking and clicking

    private static void idle() {
        // Runs five passes because work done in one pass can post more work for the next.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Polls the condition, running the main looper and sleeping 10 ms between checks, until it
     * holds or 10 s of wall-clock time have passed; on timeout it throws AssertionError "timed
     * out". The sleeps give background work such as network calls time to finish, and a final idle
     * lets the follow-up work settle.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /**
     * Depth-first over visible views only, so a hidden parent hides its whole subtree. Children
     * are searched from last to first so views drawn on top, such as dialogs, are found first, and
     * only a TextView whose full text equals the string matches.
     */
    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Searches in the same order as findText, so a dialog's field is found before any field in the
     * page beneath it.
     */
    private static EditText findEditText(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                EditText found = findEditText(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the shown text, or the nearest view around it that takes clicks. */
    private static void click(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on screen");
        View target = view;
        // Climbs from the matched view through its parents until one has a click listener,
        // stopping at the root; when no view in that chain takes clicks, the assertion below fails
        // with the text in its message.
        while (target != null && !target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        assertTrue("\"" + text + "\" takes no clicks", target != null && target.hasOnClickListeners());
        target.performClick();
        idle();
    }
}
