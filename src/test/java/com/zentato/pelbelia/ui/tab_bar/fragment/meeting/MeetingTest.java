/*
 * Walks the meeting-minutes flow against a device server reached over HTTP and a WebSocket. A
 * recording is faked by writing bytes into the file the recorder chose; stopping and confirming
 * uploads it to the device and adds a transcription task to the device's task list, which the test
 * reads directly. Each pause and resume of the list page triggers a new listing, during which the
 * device advances the task's status. The test then shares the generated document, opens the
 * detail's summary and key points, deletes the task, and adds a second task by hand to check that
 * its share carries its own text.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.shows;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.signedIn;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.tap;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelbelia.app.websocket.WebSocketHelper;
import com.zentato.pelbelia.databinding.FragmentRecordBinding;
import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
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
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import standin.StandIns;

/**
 * Meeting minutes from the home grid: record, stop and confirm, upload to the device and create the
 * transcription task, then the meeting list (share the document, the detail's summary and key points, delete).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MeetingTest {
    private Context context;
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        standIns = StandIns.start(context);
        // a signed-in user whose phone reaches the device on the LAN
        signedIn(standIns, "13900000013", null);
        SPUtils.getInstance().put("pelbelia_local_user_object", "{\"nicename\":\"Tester\",\"token\":\"tk\"}");
        SPUtils.getInstance().put("device_ip_pelbelia", standIns.device.address());
        // The WebSocket must be connected before the home page starts, so setUp waits for it.
        WebSocketHelper.getInstance().init("ws://" + standIns.device.address() + "/local/web");
        waitFor(() -> WebSocketHelper.getInstance().isConnected());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        // Disconnects the shared WebSocket helper before the servers stop, so the next test can
        // connect afresh.
        WebSocketHelper.getInstance().disconnect(true);
        standIns.stop();
    }

    @Test
    public void recordsUploadsAndListsTheMinutes() throws Exception {
        TabBarActivity home = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        waitFor(() -> shows(home, context.getString(R.string.home_meeting)));
        tap(home, context.getString(R.string.home_meeting));
        Activity record = next(home).get();
        assertEquals(RecordFragment.class.getCanonicalName(), record.getIntent().getStringExtra(ContainerActivity.FRAGMENT));

        tap(record, context.getString(R.string.record_start));
        assertTrue(shows(record, context.getString(R.string.record_stop)));
        // The file path comes from the recorder's view model, so the bytes land where the upload
        // will read them.
        File audio = recordedFile(record);
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[4096]); // what the microphone wrote
        }
        tap(record, context.getString(R.string.record_stop));
        waitFor(() -> shows(record, context.getString(R.string.record_stop_dialog_confirm)));
        tap(record, context.getString(R.string.record_stop_dialog_confirm));

        // This is the device's own live list, so later waits see tasks appear and disappear
        // without reading it again.
        List<Map<String, Object>> tasks = tasks();
        waitFor(() -> !tasks.isEmpty());
        // The task points at the upload's place on the device, under /media/storage/Pelbelia, and
        // uses language 1.
        assertEquals("/media/storage/Pelbelia/" + audio.getName(), tasks.get(0).get("path"));
        assertEquals(1, tasks.get(0).get("language"));
        // All 4096 written bytes must have reached the device's storage root.
        assertEquals(4096, new File(standIns.device.state.root, "Pelbelia/" + audio.getName()).length());

        ActivityController<ContainerActivity> listController = next(record);
        Activity list = listController.get();
        String name = audio.getName().replace(".mp3", "");
        waitFor(() -> shows(list, context.getString(R.string.meeting_status_uploading)));
        // the device moves the task on at each listing (each time the list shows again)
        for (int status : new int[]{R.string.meeting_status_uploaded, R.string.meeting_status_summarizing,
                R.string.meeting_status_done}) {
            // Each resume lists again, and each listing moves the task one status on: uploaded,
            // summarizing, done.
            listController.pause().resume();
            waitFor(() -> shows(list, context.getString(status)));
        }
        assertTrue(shows(list, name));

        tap(list, context.getString(R.string.meeting_btn_share));
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri doc = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(doc);
        // The shared document is written under external files, in a folder named by task id, as
        // the recording name plus .docx.
        assertTrue(new File(context.getExternalFilesDir(null), tasks.get(0).get("id") + "/" + name + ".docx").length() > 0);
        // A copy of the task is kept so that a second task with the same name can be built after
        // this one is deleted.
        Map<String, Object> again = new LinkedHashMap<>(tasks.get(0));

        tap(list, name);
        Activity detail = next(list).get();
        // the summary above the tabs; the key points tab: the questions asked and their answers
        // (the device's stand-in talks about the recording: its length, then its language)
        String asked = "How long is " + audio.getName() + "?";
        // The summary line joins each question with its answer, so one string covers both pairs.
        assertTrue(waitFor(() -> shows(detail, asked + " 0 s, 4096 bytes. Which language is it in? Chinese.")));
        assertTrue(shows(detail, "Speaker 1"));
        tap(detail, context.getString(R.string.meeting_tab_key_point));
        View keyPoints = null;
        // The key points page is a child fragment of the detail page's first fragment, so it is
        // looked up two levels down.
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof MeetingKeyPointFragment) keyPoints = f.requireView();
        }
        assertNotNull(AppSteps.findText(keyPoints, asked));
        assertNotNull(AppSteps.findText(keyPoints, "0 s, 4096 bytes."));
        assertNotNull(AppSteps.findText(keyPoints, "Which language is it in?"));
        assertNotNull(AppSteps.findText(keyPoints, "Chinese."));

        tap(list, context.getString(R.string.meeting_btn_delete));
        tap(list, context.getString(R.string.public_ok));
        // Delete plus OK must remove the task on the device before the list drops the name.
        waitFor(tasks::isEmpty);
        waitFor(() -> !shows(list, name));
        assertTrue(tasks.isEmpty());

        // another task of the same recording (the same name) with other minutes: its share carries its own document
        again.put("id", 2);
        again.put("transcription", "[{\"speakerId\":\"1\",\"beginTime\":0,\"text\":\"Another meeting.\"}]");
        // The task is added under the list's own lock, straight into the device's list, so the
        // next listing returns it.
        synchronized (tasks) {
            tasks.add(again);
        }
        listController.pause().resume();
        waitFor(() -> shows(list, name));
        tap(list, context.getString(R.string.meeting_btn_share));
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Uri second = ((Intent) shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (ZipInputStream docx = new ZipInputStream(context.getContentResolver().openInputStream(second))) {
            // Skips entries until word/document.xml, the part of a .docx that holds the body text.
            while (!docx.getNextEntry().getName().equals("word/document.xml")) { }
            assertTrue(new String(docx.readAllBytes(), StandardCharsets.UTF_8).contains("Another meeting."));
        }
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> tasks() {
        // The device keeps its tasks under "meeting_tasks" as maps of field names to values.
        return (List<Map<String, Object>>) standIns.device.state.values.get("meeting_tasks");
    }

    /** The file the recorder writes (the test's microphone writes nothing itself). */
    private static File recordedFile(Activity record) throws Exception {
        // The binding of the first fragment's view holds the RecordViewModel; its private
        // audioFile is read by reflection.
        FragmentRecordBinding binding = DataBindingUtil.getBinding(
                ((FragmentActivity) record).getSupportFragmentManager().getFragments().get(0).requireView());
        Field f = RecordViewModel.class.getDeclaredField("audioFile");
        f.setAccessible(true);
        return (File) f.get(binding.getViewModel());
    }

    /**
     * Builds the ContainerActivity that the given page started, waiting until it asks for one; the
     * page below is left running.
     */
    private static ActivityController<ContainerActivity> next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        waitFor(() -> true);
        return controller;
    }
}
