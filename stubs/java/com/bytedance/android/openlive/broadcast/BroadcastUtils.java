// Stand-in for com.bytedance.android.openlive.broadcast.BroadcastUtils of the Douyin live broadcast
// SDK (not served here): records the SDK's evaluation events (kept in memory, readable by tests).
package com.bytedance.android.openlive.broadcast;

import com.bytedance.android.dy.sdk.api.log.DYLogger;

import java.util.ArrayList;
import java.util.List;

public class BroadcastUtils {

    private static final List<String> evalEvents = new ArrayList<>();

    public static synchronized void triggerEvalSummary(String event) {
        evalEvents.add(event);
        DYLogger.d("eval " + event);
    }

    public static synchronized List<String> getEvalEvents() {
        return new ArrayList<>(evalEvents);
    }
}
