// Stand-in for androidx.camera.view.PreviewView of CameraX (not served here): the view a Preview
// use case shows the camera picture in. Its stream state is STREAMING while a bound camera feeds
// it (the view then shows a lighter tint), IDLE otherwise.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class PreviewView extends FrameLayout {

    public enum StreamState {
        IDLE,
        STREAMING
    }

    private final MutableLiveData<StreamState> streamState = new MutableLiveData<>(StreamState.IDLE);

    /**
     * The state turns STREAMING as soon as a surface is asked for; CameraX's PreviewView reports
     * STREAMING only once frames show. No picture is drawn, only the tint changes.
     */
    private final Preview.SurfaceProvider surfaceProvider = request -> {
        setStreamState(StreamState.STREAMING);
        request.setOnCancelledListener(() -> setStreamState(StreamState.IDLE));
    };

    private final MeteringPointFactory meteringPointFactory = new MeteringPointFactory() {
        @Override
        public MeteringPoint createPoint(float x, float y) {
            float w = Math.max(1, getWidth());
            float h = Math.max(1, getHeight());
            return new MeteringPoint(Math.min(1f, Math.max(0f, x / w)), Math.min(1f, Math.max(0f, y / h)));
        }
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public MeteringPointFactory getMeteringPointFactory() {
        return meteringPointFactory;
    }

    public LiveData<StreamState> getPreviewStreamState() {
        return streamState;
    }

    private void setStreamState(StreamState state) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            streamState.setValue(state);
            setBackgroundColor(state == StreamState.STREAMING ? Color.DKGRAY : Color.BLACK);
        } else {
            post(() -> setStreamState(state));
        }
    }
}
