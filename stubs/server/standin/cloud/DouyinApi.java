// Stand-in for Douyin's open platform as far as the app calls it (tests and the start only): the
// lightweight live room close call (POST /api/webcast/v1/lightweight_room/close/) that DouyinCloseApi
// sends with the close parameters the live SDK handed out. The room and its close token come from the
// live SDK stand-in (BroadcastApiServiceManager.getApiService()); a matching call closes that room
// there, as Douyin does, and answers err_no 0; a wrong token or an unknown or closed room gets an error.
package standin.cloud;

import com.bytedance.android.openlive.broadcast.stub.dsapi.BroadcastApiService;
import com.bytedance.android.openlive.broadcast.stub.dsapi.BroadcastApiServiceManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.Endpoints;
import standin.StubHttp;
import standin.StubHttp.Request;
import standin.StubHttp.Response;

public class DouyinApi implements Endpoints {
    public static final String CLOSE = "/api/webcast/v1/lightweight_room/close/";

    @Override
    public void register(StubHttp server) {
        server.on("POST", CLOSE, this::close);
    }

    private Response close(Request r) {
        String roomId = r.param("open_room_id");
        if (roomId == null) roomId = r.header("x-open-room-id");
        String closeToken = r.param("close_token");
        if (roomId == null || closeToken == null) return answer(40001, "missing open_room_id or close_token");
        BroadcastApiService live = BroadcastApiServiceManager.getApiService();
        BroadcastApiService.Room room = null;
        if (live != null) {
            for (BroadcastApiService.Room each : live.getRooms()) {
                if (each.openRoomId.equals(roomId)) room = each;
            }
        }
        if (room == null) return answer(40004, "room not found");
        if (!closeToken.equals(tokenOf(room))) return answer(40003, "close_token mismatch");
        if (!room.open) return answer(40005, "room already closed");
        live.closeRoom(roomId);
        return answer(0, "success");
    }

    /** The close token the live service wrote into the room's close parameters. */
    private static String tokenOf(BroadcastApiService.Room room) {
        try {
            JsonObject extra = JsonParser.parseString(room.extraParams).getAsJsonObject();
            JsonObject body = JsonParser.parseString(extra.get("close_body_param_str").getAsString()).getAsJsonObject();
            return body.get("close_token").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Response answer(int errNo, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("err_no", errNo);
        m.put("err_msg", msg);
        return Response.json(m);
    }
}
