// Stand-in for com.tencent.rtmp.ui.TXCloudVideoView of the Tencent LiteAV SDK (not served here):
// the view a pusher renders its local preview into; a plain FrameLayout that shows whether a
// camera picture is being rendered (dark while idle, a lighter tint while the camera runs).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    private boolean rendering;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Called by the pusher when its camera (or still picture) starts or stops rendering here. */
    public void setRendering(boolean rendering) {
        this.rendering = rendering;
        setBackgroundColor(rendering ? Color.DKGRAY : Color.BLACK);
    }

    public boolean isRendering() {
        return rendering;
    }
}
