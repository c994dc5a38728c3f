// Stand-in for the Douyin live broadcast SDK's live service (IBroadcastApi; not served here).
// init() checks the parameters and reports to the SDK's init callback. Starting a broadcast stands
// for the SDK's start page with the user tapping "start" (a test or run may make the user cancel):
// for a signed-in user it opens a live room, or continues the user's room that is still open, and
// tells the bridge (D2H_OnCreateResult / D2H_OnContinueResult) the room id, the push URL on this
// machine (rtmp://<push host>/live/...) and the parameters for closing the room from outside.
// Turning off (or closeRoom, for a close from outside) closes the room and reports D2H_OnClosed.
// Events go to the bridge on the main thread. State lives in memory.
package com.bytedance.android.openlive.broadcast.stub.dsapi;

import android.app.Activity;

import com.bytedance.android.dy.sdk.api.DSTools;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastBridge;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastCallback;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastParams;
import com.bytedance.android.openlive.broadcast.api.IBroadcastApi;
import com.bytedance.android.openlive.broadcast.api.IBroadcastAuth;
import com.bytedance.android.openlive.broadcast.api.model.CamType;
import com.bytedance.android.openlive.broadcast.api.model.LiveAngle;
import com.bytedance.android.openlive.broadcast.api.model.Token;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BroadcastApiService implements IBroadcastApi {

    public static final int ERROR_NOT_INITIALIZED = 1001;

    /** A live room of this machine. */
    public static class Room {
        public final String openRoomId;
        public final String openId;
        public final String pushUrl;
        public final String extraParams;
        public final boolean gameBroadcast;
        public final Map<String, String> hostInfo;
        public final LiveAngle liveAngle;
        public final CamType camType;
        public boolean paused;
        public boolean open = true;

        Room(String openRoomId, String openId, String pushUrl, String extraParams, boolean gameBroadcast,
             Map<String, String> hostInfo, LiveAngle liveAngle, CamType camType) {
            this.openRoomId = openRoomId;
            this.openId = openId;
            this.pushUrl = pushUrl;
            this.extraParams = extraParams;
            this.gameBroadcast = gameBroadcast;
            this.hostInfo = hostInfo;
            this.liveAngle = liveAngle;
            this.camType = camType;
        }
    }

    private final BroadcastAuthService auth;
    private final List<Room> rooms = new ArrayList<>();
    private final List<String> sentEvents = new ArrayList<>();
    private DouyinBroadcastParams params;
    private Map<String, Object> callbackMap;
    private boolean initialized;
    private DouyinBroadcastBridge bridge;
    private boolean userStartsLive = true;
    private String pushHost = "127.0.0.1";
    private int roomCounter;

    BroadcastApiService(BroadcastAuthService auth) {
        this.auth = auth;
    }

    @Override
    public void init(DouyinBroadcastParams params, Map<String, Object> callbackMap) {
        Object cb = callbackMap == null ? null : callbackMap.get("paramsInit");
        final DouyinBroadcastCallback paramsInit = cb instanceof DouyinBroadcastCallback ? (DouyinBroadcastCallback) cb : null;
        final boolean ok = params != null && params.appId != null && !params.appId.isEmpty();
        synchronized (this) {
            this.params = params;
            this.callbackMap = callbackMap == null ? null : new HashMap<>(callbackMap);
            initialized = ok;
        }
        DSTools.getMainHandler().post(() -> {
            if (paramsInit == null) {
                return;
            }
            if (ok) {
                paramsInit.onSuccess();
            } else {
                paramsInit.onFailed(1, "appId is empty");
            }
        });
    }

    @Override
    public void startBroadcastWithDialog(Activity activity, boolean isLandspaceActivity, Map<String, String> hostInfo,
                                         LiveAngle liveAngle, CamType camType, DouyinBroadcastBridge broadcastBridge) {
        final Map<String, String> info = hostInfo == null ? new HashMap<>() : new HashMap<>(hostInfo);
        DSTools.getMainHandler().post(() -> {
            String event;
            JSONObject body = new JSONObject();
            try {
                synchronized (this) {
                    bridge = broadcastBridge;
                    if (!initialized) {
                        event = "D2H_OnError";
                        body.put("statusCode", ERROR_NOT_INITIALIZED);
                        body.put("prompts", "broadcast not initialized");
                    } else if (!auth.isTokenValid()) {
                        event = "D2H_OnError";
                        body.put("statusCode", IBroadcastAuth.USER_UNAUTHORIZED);
                        body.put("prompts", "user unauthorized");
                    } else if (!userStartsLive) {
                        event = "D2H_OnCancelClick";
                    } else {
                        String openId = auth.getAccessToken().openId;
                        Room room = openRoomOf(openId);
                        if (room != null) {
                            room.paused = false;
                            event = "D2H_OnContinueResult";
                            body.put("pushUrl", room.pushUrl);
                        } else {
                            room = newRoom(openId, isLandspaceActivity, info, liveAngle, camType);
                            rooms.add(room);
                            event = "D2H_OnCreateResult";
                            body.put("rtmpPushUrl", room.pushUrl);
                        }
                        body.put("extraParams", room.extraParams);
                        body.put("openRoomId", room.openRoomId);
                    }
                }
            } catch (JSONException e) {
                event = "D2H_OnError";
                body = new JSONObject();
                try {
                    body.put("statusCode", -1);
                    body.put("prompts", e.getMessage());
                } catch (JSONException ignored) {
                }
            }
            if (broadcastBridge != null) {
                broadcastBridge.handle(event, body);
            }
        });
    }

    @Override
    public synchronized void pauseBroadcast() {
        Room room = currentRoom();
        if (room != null) {
            room.paused = true;
        }
    }

    @Override
    public synchronized void resumeBroadcast() {
        Room room = currentRoom();
        if (room != null) {
            room.paused = false;
        }
    }

    @Override
    public void turnOffBroadcast() {
        Room room;
        synchronized (this) {
            room = currentRoom();
        }
        if (room != null) {
            closeRoom(room.openRoomId);
        }
    }

    @Override
    public synchronized void sendEvent(String eventName, JSONObject params) {
        sentEvents.add(params == null ? eventName : eventName + " " + params);
    }

    /** Closes a room (also for a close from outside, e.g. by the close API); the bridge hears D2H_OnClosed. */
    public void closeRoom(String openRoomId) {
        final DouyinBroadcastBridge target;
        synchronized (this) {
            Room room = null;
            for (Room r : rooms) {
                if (r.open && r.openRoomId.equals(openRoomId)) {
                    room = r;
                }
            }
            if (room == null) {
                return;
            }
            room.open = false;
            target = bridge;
        }
        DSTools.getMainHandler().post(() -> {
            if (target != null) {
                JSONObject body = new JSONObject();
                try {
                    body.put("code", 0);
                } catch (JSONException ignored) {
                }
                target.handle("D2H_OnClosed", body);
            }
        });
    }

    // ---- test/run hooks ----

    /** Whether the user taps "start" on the start page (default true); false: the user cancels. */
    public synchronized void setUserStartsLive(boolean startsLive) {
        userStartsLive = startsLive;
    }

    /** Host (and optional :port) of the push URLs handed out (default 127.0.0.1). */
    public synchronized void setPushHost(String host) {
        pushHost = host;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public synchronized DouyinBroadcastParams getParams() {
        return params;
    }

    public synchronized Map<String, Object> getCallbackMap() {
        return callbackMap;
    }

    /** The open room of the signed-in user, or null. */
    public synchronized Room currentRoom() {
        Token token = auth.getAccessToken();
        return token == null ? null : openRoomOf(token.openId);
    }

    public synchronized List<Room> getRooms() {
        return new ArrayList<>(rooms);
    }

    public synchronized List<String> getSentEvents() {
        return new ArrayList<>(sentEvents);
    }

    private Room openRoomOf(String openId) {
        for (Room r : rooms) {
            if (r.open && r.openId.equals(openId)) {
                return r;
            }
        }
        return null;
    }

    private Room newRoom(String openId, boolean game, Map<String, String> info, LiveAngle angle, CamType cam)
            throws JSONException {
        String roomId = String.valueOf(7000000000L + (++roomCounter));
        String closeToken = UUID.randomUUID().toString().replace("-", "");
        String pushUrl = "rtmp://" + pushHost + "/live/stream-" + roomId + "?sign=" + closeToken.substring(0, 12);
        JSONObject header = new JSONObject();
        header.put("Content-Type", "application/json");
        header.put("x-open-room-id", roomId);
        JSONObject closeBody = new JSONObject();
        closeBody.put("open_room_id", roomId);
        closeBody.put("close_token", closeToken);
        JSONObject extra = new JSONObject();
        extra.put("close_header_param_map", header);
        extra.put("close_body_param_str", closeBody.toString());
        return new Room(roomId, openId, pushUrl, extra.toString(), game, info, angle, cam);
    }
}
