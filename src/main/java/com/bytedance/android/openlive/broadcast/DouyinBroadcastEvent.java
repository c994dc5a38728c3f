/*
 * Immutable pairing of an event name with a JSON params object, plus a factory for one named
 * event.
 */
package com.bytedance.android.openlive.broadcast;

import com.bytedance.android.dy.sdk.api.service.BroadcastJsonUtil;

import org.json.JSONObject;

public class DouyinBroadcastEvent {

    private final String eventName;
    private final JSONObject params;

    public DouyinBroadcastEvent(String eventName, JSONObject params) {
        this.eventName = eventName;
        this.params = params;
    }

    public String getEventName() {
        return this.eventName;
    }

    public JSONObject getParams() {
        return this.params;
    }

    /**
     * Passes the flag to BroadcastJsonUtil.put under commentary_is_open as the string "1" or "0",
     * not as a JSON boolean. For example, true gives "1".
     */
    public static DouyinBroadcastEvent aiCommentaryIsOpen(boolean open) {
        JSONObject commentaryIsOpen = new JSONObject();
        BroadcastJsonUtil.put(commentaryIsOpen, "commentary_is_open", open ? "1" : "0");
        return new DouyinBroadcastEvent("H2D_AICommentaryIsOpen", commentaryIsOpen);
    }
}
