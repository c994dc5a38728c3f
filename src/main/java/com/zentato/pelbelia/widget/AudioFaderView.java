/*
 * Combines a live level meter and a fader in one horizontal strip. dbfsValue (-60..0) fills the
 * track with a gradient on a linear scale, while value (-128..0) places the thumb along the
 * piecewise dB curve. Drawing paints the meter first and the thumb on top. Both use getTrackLeft
 * and getTrackRight, so they share one span. A press claims the gesture at once, moves the thumb
 * to the finger and reports through OnFaderChangeListener until release or cancel.
 */
package com.zentato.pelbelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zentato.pelbelia.R;

public class AudioFaderView extends View {
    private boolean enabled = true;
    private float value = -30f;
    /**
     * Meter reading, separate from the fader value. Only drawMeter reads it, and touch never
     * changes it.
     */
    private float dbfsValue = -60f;
    private float thumbWidth;
    private float thumbHeight;
    private Bitmap thumbBitmap;
    private float barThickness;
    private int trackColor = Color.parseColor("#E9E9E9");

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private OnFaderChangeListener listener;

    public AudioFaderView(Context context) {
        this(context, null);
    }

    public AudioFaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioFaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        // Must run after initAttrs so a color from XML replaces the default.
        trackPaint.setColor(trackColor);
    }

    public float getDbfsValue() {
        return dbfsValue;
    }

    public float getFaderValue() {
        return value;
    }

    public void setDbfsValue(float dbfsValue) {
        this.dbfsValue = Math.max(-60f, Math.min(0f, dbfsValue));
        invalidate();
    }

    public void setFaderEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFaderValue(float value) {
        // Clamped to the span the dB curve covers, so 5 becomes 0 and -200 becomes -128.
        this.value = Math.max(-128f, Math.min(0f, value));
        invalidate();
    }

    public void setOnFaderChangeListener(OnFaderChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The meter is drawn first so the thumb stays visible over the fill.
        drawMeter(canvas);
        drawThumb(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) Math.max(thumbHeight, dp(40));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Claims the gesture on the press itself, so the parent cannot intercept even
                    // vertical swipes. The value jumps to the touch point before onStartTracking.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                updateProgress(event.getX());
                if (listener != null) {
                    listener.onStartTracking();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Every press started tracking, so stop is reported on every up or cancel.
                if (listener != null) {
                    listener.onStopTracking();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void drawMeter(Canvas canvas) {
        float centerY = getHeight() / 2f;
        trackRect.set(getTrackLeft(), centerY - barThickness / 2f, getTrackRight(), centerY + barThickness / 2f);
        canvas.drawRoundRect(trackRect, barThickness, barThickness, trackPaint);

        // The meter uses a linear -60..0 scale while the thumb uses dbToPercent, so one dB number
        // lands at different x: -30 fills half the track but puts the thumb at 0.3.
        float progress = Math.max(0f, Math.min(1f, (dbfsValue + 60f) / 60f));
        float fillWidth = trackRect.width() * progress;
        if (fillWidth <= 0f) {
            return;
        }
        RectF fill = new RectF(trackRect.left, trackRect.top, trackRect.left + fillWidth, trackRect.bottom);
        // Rebuilt on each draw because its span follows trackRect. On this linear scale the stops
        // at 0.6 and 0.82 fall at -24 and about -11 dBFS.
        fillPaint.setShader(createGradient());
        canvas.drawRoundRect(fill, barThickness, barThickness, fillPaint);
    }

    private void drawThumb(Canvas canvas) {
        // Without a bitmap thumb the meter is still drawn and touch still changes value; only the
        // thumb is missing.
        if (thumbBitmap == null) {
            return;
        }
        float left = getTrackLeft();
        float right = getTrackRight();
        float progress = dbToPercent(value);
        float x = left + (right - left) * progress;
        float y = (getHeight() - thumbHeight) / 2f;
        canvas.drawBitmap(thumbBitmap, x - thumbWidth / 2f, y, null);
    }

    private Shader createGradient() {
        return new LinearGradient(
                trackRect.left,
                0f,
                trackRect.right,
                0f,
                new int[]{
                        Color.parseColor("#22C55E"),
                        Color.parseColor("#4ADE80"),
                        Color.parseColor("#B7D900"),
                        Color.parseColor("#FFD400"),
                        Color.parseColor("#FF8A00"),
                        Color.parseColor("#FF3B30")
                },
                new float[]{0f, 0.6f, 0.7f, 0.82f, 0.9f, 1f},
                Shader.TileMode.CLAMP
        );
    }

    private float getTrackLeft() {
        // Half a thumb in from each side so the thumb center can reach both ends; this is 0 when
        // no bitmap was given.
        return thumbWidth / 2f;
    }

    private float getTrackRight() {
        return getWidth() - thumbWidth / 2f;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        barThickness = dp(6);
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AudioFaderView);
        // Read by styleable index, so each number must match the attribute's position in the
        // AudioFaderView styleable.
        value = array.getFloat(1, -30f);
        dbfsValue = array.getFloat(0, -60f);
        barThickness = array.getDimension(4, dp(6));
        trackColor = array.getColor(2, Color.parseColor("#E9E9E9"));
        Drawable drawable = array.getDrawable(3);
        if (drawable instanceof BitmapDrawable) {
            thumbBitmap = ((BitmapDrawable) drawable).getBitmap();
            thumbWidth = thumbBitmap.getWidth();
            thumbHeight = thumbBitmap.getHeight();
        }
        array.recycle();
    }

    // Piecewise mapping of a dB value onto the fader travel (0..1)
    private float dbToPercent(float dbValue) {
        // Same curve as the slider: -9 maps to 0.75, -20 to 0.5, -30 to 0.3 and -60 to 0.025.
        if (dbValue >= 0f) return 1f;
        if (dbValue <= -128f) return 0f;
        if (dbValue >= -9f) return (dbValue + 9f) / 9f * 0.25f + 0.75f;
        if (dbValue >= -20f) return (dbValue + 20f) / 11f * 0.25f + 0.5f;
        if (dbValue >= -30f) return (dbValue + 30f) / 10f * 0.19999999f + 0.3f;
        if (dbValue >= -40f) return (dbValue + 40f) / 10f * 0.15f + 0.15f;
        if (dbValue >= -50f) return (dbValue + 50f) / 10f * 0.075f + 0.075f;
        if (dbValue >= -60f) return (dbValue + 60f) / 10f * 0.050000004f + 0.025f;
        return (dbValue + 128f) / 68f * 0.025f + 0f;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // Inverse of dbToPercent
    private float percentToDb(float percent) {
        // Inverse of dbToPercent: 0.5 gives -20 and 0.3 gives -30. A touch at or left of the track
        // start gives -128.
        if (percent >= 1f) return 0f;
        if (percent <= 0f) return -128f;
        if (percent > 0.75f) return (percent - 0.75f) / 0.25f * 9f + -9f;
        if (percent > 0.5f) return (percent - 0.5f) / 0.25f * 11f + -20f;
        if (percent > 0.3f) return (percent - 0.3f) / 0.19999999f * 10f + -30f;
        if (percent > 0.15f) return (percent - 0.15f) / 0.15f * 10f + -40f;
        if (percent > 0.075f) return (percent - 0.075f) / 0.075f * 10f + -50f;
        if (percent > 0.025f) return (percent - 0.025f) / 0.050000004f * 10f + -60f;
        return (percent - 0f) / 0.025f * 68f + -128f;
    }

    private void updateProgress(float touchX) {
        // The touch x as a fraction of the thumb's travel, clamped so the stored value always
        // stays within -128..0.
        float percent = Math.max(0f, Math.min(1f, (touchX - getTrackLeft()) / (getTrackRight() - getTrackLeft())));
        value = percentToDb(percent);
        if (listener != null) {
            listener.onProgressChanged(value);
        }
        invalidate();
    }

    /**
     * Same callback order as the slider, except that start and stop fire on every press and
     * release.
     */
    public interface OnFaderChangeListener {
        void onStartTracking();

        void onProgressChanged(float value);

        void onStopTracking();
    }
}
