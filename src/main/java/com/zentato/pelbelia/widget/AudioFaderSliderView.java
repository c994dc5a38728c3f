/*
 * Horizontal fader whose thumb and fill show a value the user drags and the app can set.
 * valueToPercent and percentToValue link position and value: scaleType 1 maps linearly between
 * minValue and maxValue, and any other scaleType uses a piecewise dB curve from -128 to 0. Touch
 * handling waits for a clearly horizontal move before claiming the gesture. After that it passes
 * each x through updateProgress, which stores the value, notifies the listener and redraws. When
 * showValueText is on, the rightmost 60dp are kept for the formatted value.
 */
package com.zentato.pelbelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zentato.pelbelia.R;

public class AudioFaderSliderView extends View {
    private boolean enabled = true;
    /**
     * Value in the active scale's units. On the dB curve the default -30 sits at 0.3 of the
     * travel.
     */
    private float value = -30f;
    private float minValue = -128f;
    private float maxValue = 0f;
    /**
     * 1 selects the linear min/max mapping; any other number uses dbToPercent and percentToDb.
     */
    private int scaleType = 0;
    private boolean showValueText = true;
    private String valueSuffix = "dB";
    /**
     * Thumb size is the bitmap's pixel size. Without a bitmap thumb both stay 0, so the track
     * starts at the view's left edge.
     */
    private float thumbWidth;
    private float thumbHeight;
    private Bitmap thumbBitmap;
    private float barThickness;
    private int trackColor = Color.parseColor("#E9E9E9");
    private int fillColor = Color.parseColor("#22C55E");

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private OnFaderChangeListener listener;
    /**
     * Set once a move has been accepted as a horizontal drag. It gates further updates and whether
     * onStopTracking fires.
     */
    private boolean dragging = false;
    /**
     * Press position; every move is compared with it to tell a drag from a vertical scroll.
     */
    private float touchDownX;
    private float touchDownY;

    public AudioFaderSliderView(Context context) {
        this(context, null);
    }

    public AudioFaderSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioFaderSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        trackPaint.setColor(trackColor);
        fillPaint.setColor(fillColor);
        textPaint.setColor(Color.parseColor("#0D1618"));
        textPaint.setTextSize(dp(12));
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public float getFaderValue() {
        return value;
    }

    /**
     * Only gates touch input. setFaderValue still works while disabled, and no redraw is
     * requested.
     */
    public void setFaderEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFaderValue(float value) {
        this.value = Math.max(this.minValue, Math.min(this.maxValue, value));
        invalidate();
    }

    public void setOnFaderChangeListener(OnFaderChangeListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max) {
        this.minValue = min;
        this.maxValue = max;
        // Pulls the current value into the new range; -30 with a range of -20..0 becomes -20.
        this.value = Math.max(min, Math.min(max, this.value));
        invalidate();
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    public void setShowValueText(boolean showValueText) {
        this.showValueText = showValueText;
        invalidate();
    }

    public void setValueSuffix(String valueSuffix) {
        this.valueSuffix = valueSuffix == null ? "dB" : valueSuffix;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float left = thumbWidth / 2f;
        // The track is inset half a thumb on each side so the thumb center can reach both ends. It
        // also stops 60dp short when the value text is shown.
        float right = getWidth() - thumbWidth / 2f - (showValueText ? dp(60) : 0f);
        trackRect.set(left, centerY - barThickness / 2f, right, centerY + barThickness / 2f);
        canvas.drawRoundRect(trackRect, barThickness, barThickness, trackPaint);

        // On the dB curve -30 gives 0.3, so the fill covers 30% of the track.
        float progress = valueToPercent(value);
        float fillWidth = trackRect.width() * progress;
        if (fillWidth > 0f) {
            RectF fill = new RectF(trackRect.left, trackRect.top, trackRect.left + fillWidth, trackRect.bottom);
            canvas.drawRoundRect(fill, barThickness, barThickness, fillPaint);
        }

        if (thumbBitmap != null) {
            // The thumb center sits at the same fraction as the end of the fill.
            float x = left + (right - left) * progress;
            float top = (getHeight() - thumbHeight) / 2f;
            canvas.drawBitmap(thumbBitmap, x - thumbWidth / 2f, top, null);
        }

        if (showValueText) {
            // %.0f rounds to whole units, so -15.4 with suffix dB shows "-15dB". The text is
            // right-aligned 8dp from the edge.
            String text = String.format("%.0f%s", value, valueSuffix);
            canvas.drawText(text, getWidth() - dp(8), centerY + dp(4), textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At least 40dp tall, or the thumb's height if that is larger.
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
                touchDownX = event.getX();
                touchDownY = event.getY();
                // A press alone never changes the value. A tap with no movement fires no listener
                // calls.
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float deltaX = Math.abs(moveX - touchDownX);
                float deltaY = Math.abs(moveY - touchDownY);
                if (!dragging) {
                    // Start dragging only on a mainly horizontal move; leave vertical moves to the parent
                    if (deltaX > deltaY && deltaX > dp(5)) {
                        dragging = true;
                        // Once the drag is claimed, the parent is told not to intercept, so a
                        // scrolling container cannot take over the rest of the gesture.
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        // Applies the first position before onStartTracking, so the listener sees
                        // one onProgressChanged ahead of the start callback.
                        updateProgress(event.getX());
                        if (listener != null) {
                            listener.onStartTracking();
                        }
                    } else if (deltaY > deltaX && deltaY > dp(5)) {
                        // A mainly vertical move beyond 5dp returns false and leaves the event
                        // unconsumed. Moves under 5dp in either direction stay undecided and are
                        // consumed.
                        return false;
                    }
                } else {
                    updateProgress(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    // Releases the hold on the parent so later gestures can be intercepted again.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Fires only when a drag was claimed, so every onStopTracking pairs with an
                // earlier onStartTracking.
                if (dragging && listener != null) {
                    listener.onStopTracking();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        barThickness = dp(6);
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AudioFaderSliderView);
        value = array.getFloat(2, -30f);
        minValue = array.getFloat(5, -128f);
        maxValue = array.getFloat(3, 0f);
        scaleType = array.getInt(1, 0);
        // On the linear scale the XML value is clamped into the XML min/max.
        if (scaleType == 1) {
            value = Math.max(minValue, Math.min(maxValue, value));
        }
        showValueText = array.getBoolean(6, true);
        valueSuffix = array.getString(9);
        if (valueSuffix == null) {
            valueSuffix = "dB";
        }
        barThickness = array.getDimension(8, dp(6));
        trackColor = array.getColor(4, Color.parseColor("#E9E9E9"));
        fillColor = array.getColor(0, Color.parseColor("#22C55E"));
        // Only a BitmapDrawable becomes the thumb; any other drawable leaves thumbBitmap null, and
        // no thumb is drawn.
        Drawable drawable = array.getDrawable(7);
        if (drawable instanceof BitmapDrawable) {
            thumbBitmap = ((BitmapDrawable) drawable).getBitmap();
            thumbWidth = thumbBitmap.getWidth();
            thumbHeight = thumbBitmap.getHeight();
        }
        array.recycle();
    }

    // Piecewise mapping of a dB value onto the fader travel (0..1)
    private float dbToPercent(float dbValue) {
        // Breakpoints: 0→1, -9→0.75, -20→0.5, -30→0.3, -40→0.15, -50→0.075, -60→0.025, -128→0,
        // linear between each pair. Half the travel therefore covers the top 20 dB. For example,
        // -15 gives 5/11 × 0.25 + 0.5 ≈ 0.614.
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
        // Uses > where dbToPercent uses >=, so an exact breakpoint falls into the lower segment.
        // That segment yields the same dB: 0.75 gives (0.25/0.25) × 11 - 20 = -9. The value 0.614
        // maps back to about -15.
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

    private float percentToValue(float percent) {
        if (scaleType == 1) {
            // Linear scale example: min -128, max 0 and percent 0.5 give -64.
            return minValue + percent * (maxValue - minValue);
        }
        return percentToDb(percent);
    }

    private void updateProgress(float touchX) {
        float left = thumbWidth / 2f;
        float right = getWidth() - thumbWidth / 2f - (showValueText ? dp(60) : 0f);
        // Turns the touch x into a fraction of the same track span used by onDraw. The clamp pins
        // drags past either end to 0 or 1.
        float percent = Math.max(0f, Math.min(1f, (touchX - left) / (right - left)));
        value = percentToValue(percent);
        if (listener != null) {
            // Called for every position during a drag, before the redraw is requested.
            listener.onProgressChanged(value);
        }
        invalidate();
    }

    private float valueToPercent(float currentValue) {
        if (scaleType == 1) {
            // An equal or reversed range returns 0, which avoids dividing by zero or by a negative
            // span.
            if (maxValue <= minValue) return 0f;
            return (currentValue - minValue) / (maxValue - minValue);
        }
        return dbToPercent(currentValue);
    }

    /**
     * The drag calls onStartTracking once it is accepted, onProgressChanged with the new value on
     * each position, and onStopTracking on release or cancel only if a drag started.
     */
    public interface OnFaderChangeListener {
        void onStartTracking();

        void onProgressChanged(float value);

        void onStopTracking();
    }
}
