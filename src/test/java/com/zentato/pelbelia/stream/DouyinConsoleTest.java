/*
 * Drives the SDK's console screen step by step. It initialises until the broadcast API is ready,
 * authorizes an account set on the auth service beforehand, fetches account info, starts a game
 * broadcast, checks the token, and closes the room from outside. Most taps are followed by until
 * on a condition or on text in the result log, since the SDK answers asynchronously.
 */
package com.zentato.pelbelia.stream;

import static com.zentato.pelbelia.stream.StreamTestSupport.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.MainActivity;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastApi;
import com.bytedance.android.openlive.broadcast.stub.dsapi.BroadcastApiService;
import com.bytedance.android.openlive.broadcast.stub.dsapi.BroadcastApiServiceManager;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

/** The SDK console (com.MainActivity, started as its manifest entry would be). */
@RunWith(RobolectricTestRunner.class)
public class DouyinConsoleTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(app());
        DouyinBroadcastApi.quitLogin(); // the SDK keeps its sign-in for the process
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void initAuthorizeStartCheckAndCloseFromOutside() throws Exception {
        MainActivity console = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView log = console.findViewById(R.id.result_console);

        tapId(console, R.id.init_btn);
        until(DouyinBroadcastApi::isBroadcastReady);
        // The account must be set before tapping authorize, so that the authorization returns this
        // open id and name.
        BroadcastApiServiceManager.getAuthService().setAccount("open_console", "Console User", null);
        tapId(console, R.id.auth_btn);
        until(DouyinBroadcastApi::isAuthorized);
        tapId(console, R.id.get_account_info_btn);
        until(() -> log.getText().toString().contains("Console User"));

        tapId(console, R.id.start_broadcast_with_dialog); // the game switch is on
        // The room the start created is read back so its id and flags can be matched against the
        // log.
        BroadcastApiService.Room room = BroadcastApiServiceManager.getApiService().currentRoom();
        until(() -> log.getText().toString().contains(room.openRoomId));
        assertTrue(room.gameBroadcast);

        tapId(console, R.id.check_token_btn);
        assertTrue(log.getText().toString().contains("open_console"));
        assertTrue(log.getText().toString().contains("有效"));

        // An external close reports err_no 0 in the log and leaves the room closed.
        tapId(console, R.id.external_close_btn);
        until(() -> log.getText().toString().contains("外部关播:"));
        assertTrue(log.getText().toString().contains("\"err_no\":0"));
        assertFalse(room.open);
    }
}
