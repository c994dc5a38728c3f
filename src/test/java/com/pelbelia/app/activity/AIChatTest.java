/*
 * Robolectric test that drives AIChatActivity on a 411x891dp xxhdpi screen. It sends a text
 * question, advances the main looper's clock so the delayed reply appears, and then checks the
 * reply's media strip, the preview intent, the share intent and the hold-to-talk recorder. The
 * steps run in that order because each one uses the screen state the step before it left.
 */
package com.pelbelia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelia.app.voice.RecordButton;
import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.taotv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The AI chat screen (declared, started by nothing in the app): a question gets the reply the screen
 * builds, a found picture opens the preview and shares its address, the voice button records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AIChatTest {

    @Test
    public void answersOpensAPictureAndRecordsVoice() {
        AIChatActivity chat = Robolectric.buildActivity(AIChatActivity.class).setup().get();
        EditText input = chat.findViewById(R.id.etInput);
        input.setText("毕业照");
        chat.findViewById(R.id.btnSend).performClick();
        // The thinking placeholder shows at once; the reply appears only after the looper is idled
        // for two seconds of fake time.
        assertTrue(AppSteps.shows(chat, "正在思考中..."));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppSteps.shows(chat, "已为您找到命名为毕业照的图片"));

        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // The reply is the adapter's last item. findViewByPosition returns only laid-out views, so
        // this step needs the idle above.
        View reply = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        LinearLayout media = reply.findViewById(R.id.mediaContainer);
        // The reply's media container has five children, and clicking the first opens the preview.
        assertEquals(5, media.getChildCount());
        media.getChildAt(0).performClick();
        Intent preview = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("imageUrl").startsWith("https://"));

        reply.findViewById(R.id.btnShare).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT holds the real share intent. That intent's
        // stream must be the same address the preview received.
        Intent share = shadowOf(chat).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(preview.getStringExtra("imageUrl")), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // voice input: the hold-to-talk button takes the place of the text field
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Recording permission is granted before switching, so the hold-to-talk button can record.
        chat.findViewById(R.id.btnVoiceSwitch).performClick();
        RecordButton talk = chat.findViewById(R.id.btnAudio);
        assertEquals(View.VISIBLE, talk.getVisibility());
        assertEquals(View.GONE, input.getVisibility());
        long down = SystemClock.uptimeMillis();
        // ACTION_DOWN starts the hold, the looper advances three seconds, and ACTION_UP with the
        // same down time ends it.
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        talk.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // The first log under the tag "asd" must name an .mp3 file, which shows that a recording
        // path was logged.
        assertTrue(ShadowLog.getLogsForTag("asd").get(0).msg.endsWith(".mp3"));
    }
}
