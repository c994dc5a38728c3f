/*
 * Turns broadcast events, identified by a name string, into calls on overridable hooks that do
 * nothing by default, so a subclass overrides only the events it cares about. Result and error
 * events carry JSON params, which BroadcastJsonUtil parses into response models before the hook
 * runs. An unrecognized name is ignored without any call.
 */
package com.bytedance.android.openlive.broadcast;

import android.app.Activity;

import com.bytedance.android.dy.sdk.api.DSTools;
import com.bytedance.android.dy.sdk.api.service.BroadcastJsonUtil;
import com.bytedance.android.openlive.broadcast.api.model.BaseResponse;
import com.bytedance.android.openlive.broadcast.api.model.ResumeLiveResp;
import com.bytedance.android.openlive.broadcast.api.model.StartLiveResp;

import org.json.JSONObject;

/**
 * 直播事件监听
 *
 */
public abstract class DouyinBroadcastBridge {

    /**
     * Always returns false, and nothing in this class calls it.
     */
    @Deprecated
    public boolean canAttach(Activity activity) {
        return false;
    }

    /**
     * Names are compared exactly and in order. The event must be non-null because its name is read
     * first; params are read only for result, closed and error events.
     */
    public void handle(final DouyinBroadcastEvent event) {
        String eventName = event.getEventName();
        JSONObject params = event.getParams();
        if ("D2H_OnMoreClick".equals(eventName)) {
            onMoreClick();
        } else if ("D2H_OnCloseClick".equals(eventName)) {
            onCloseClick();
        } else if ("D2H_OnCancelClick".equals(eventName)) {
            onCancelClick();
        } else if ("D2H_OnCreateResult".equals(eventName)) {
            StartLiveResp resp = null;
            // If parsing gives null, onCreateResult is skipped, so a subclass never receives a
            // null response. The same holds for the continue and error events.
            resp = BroadcastJsonUtil.fromJson(params, StartLiveResp.class);
            if (resp != null) {
                onCreateResult(resp);
            }
        } else if ("D2H_OnContinueResult".equals(eventName)) {
            ResumeLiveResp liveResp = BroadcastJsonUtil.fromJson(params, ResumeLiveResp.class);
            if (liveResp != null) {
                onContinueResult(liveResp);
            }
        } else if ("D2H_OnClosed".equals(eventName)) {
            // The code becomes text whatever its JSON type; for example, 3 and "3" both become
            // "3". A null params or an absent code becomes the text "null" before parsing.
            String codeStr = String.valueOf(params != null ? params.opt("code") : null);
            onClosed(DSTools.parseInt(codeStr));
        } else if ("D2H_OnError".equals(eventName)) {
            BaseResponse resp = null;
            resp = BroadcastJsonUtil.fromJson(params, BaseResponse.class);
            if (resp != null) {
                // Only the status code and prompts of the parsed response reach onError.
                onError(resp.statusCode, resp.prompts);
            }
        } else if ("D2H_IconClicked".equals(eventName)) {
            onIconClicked();
        }else if ("D2H_AICommentaryIsOpen".equals(eventName)) {
            onAICommentaryIsOpen();
        }else if("D2H_OpenAIGuesture".equals(eventName)){
            onOpenAIGuesture();
        }else if("D2H_CloseAIGuesture".equals(eventName)){
            onCloseAIGuesture();
        }
    }

    public void onAICommentaryIsOpen(){

    }

    public void onCancelClick() {

    }

    public void onCloseAIGuesture(){

    }

    public void onCloseClick() {

    }

    public void onClosed(int status) {

    }

    public void onContinueResult(ResumeLiveResp resp) {

    }

    public void onCreateResult(StartLiveResp resp) {

    }

    public void onError(int code, String msg) {

    }

    public void onIconClicked() {

    }

    public void onMoreClick() {

    }

    public void onOpenAIGuesture(){

    }

    /**
     * Wraps the name and params in an event and dispatches it like any other.
     */
    public void handle(String eventName, JSONObject params) {
        handle(new DouyinBroadcastEvent(eventName, params));
    }
}
