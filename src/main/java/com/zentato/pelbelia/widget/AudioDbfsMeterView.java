/*
 * Draws a horizontal level meter for a dBFS reading kept between -60 and 0, with an optional tick
 * scale below it. The constructor reads XML attributes for the starting level, bar thickness,
 * scale visibility and two color sets, then sets up the fixed paints. setDbfsValue and
 * setShowScale change state and request a redraw or relayout. Each onDraw places the bar, paints
 * the whole track with the dim band gradient, lays the bright gradient over it up to the current
 * level and, when enabled, adds labelled ticks every 5 dB.
 */
package com.zentato.pelbelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.zentato.pelbelia.R;

public class AudioDbfsMeterView extends View {
    /**
     * Level in dBFS. The setter clamps it so 0 is a full bar and -60 an empty one.
     */
    private float dbfsValue = -60f;
    /**
     * Bar height in pixels, 6dp unless overridden. Both onMeasure and onDraw take their layout
     * from it.
     */
    private float barThickness;
    private boolean showScale = true;
    private int trackColor = Color.parseColor("#E9E9E9");

    private int safeColor = Color.parseColor("#FF00B578");

    private int warningColor = Color.parseColor("#FFFFB701");
    private int dangerColor = Color.parseColor("#FFF82F2F");
    private int dimSafeColor = Color.parseColor("#FF99E1C9");
    private int dimWarningColor = Color.parseColor("#FFFFE299");
    private int dimDangerColor = Color.parseColor("#FFFCACAC");

    private final Paint levelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scaleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public AudioDbfsMeterView(Context context) {
        this(context, null);
    }

    public AudioDbfsMeterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioDbfsMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        trackPaint.setColor(Color.parseColor("#E9E9E9"));
        scaleTextPaint.setColor(Color.parseColor("#999999"));
        scaleTextPaint.setTextSize(dp(10));
        scaleTextPaint.setTextAlign(Paint.Align.CENTER);
        tickPaint.setColor(Color.parseColor("#CCCCCC"));
        tickPaint.setStrokeWidth(dp(1));
    }

    public float getDbfsValue() {
        return dbfsValue;
    }

    public boolean isShowScale() {
        return showScale;
    }

    public void setDbfsValue(float value) {
        // Clamping keeps the later progress in 0..1: 3 is stored as 0 and -80 as -60.
        dbfsValue = Math.max(-60f, Math.min(0f, value));
        invalidate();
    }

    public void setShowScale(boolean show) {
        showScale = show;
        // The scale adds 24dp to the measured height, so layout has to rerun as well as the
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = dp(10);
        // With the scale the bar sits 8dp below the top so the ticks fit underneath; without it
        // the bar is centered vertically.
        float barY = showScale ? dp(8) + barThickness / 2f : getHeight() / 2f;
        bounds.set(left, barY - barThickness / 2f, getWidth() - left, barY + barThickness / 2f);
        // Built on every draw because the gradient's endpoints come from bounds, which follow the
        // current width.
        trackPaint.setShader(createDarkGradient());
        canvas.drawRect(bounds, trackPaint);

        // Maps -60..0 linearly onto 0..1; -15 dBFS gives 45/60 = 0.75, so the level covers three
        // quarters of the track. This clamp also covers an attribute value that initAttrs stored
        // unclamped.
        float progress = Math.max(0f, Math.min(1f, (dbfsValue + 60f) / 60f));
        float levelWidth = bounds.width() * progress;
        // At -60 the width is zero and no level rectangle is drawn.
        if (levelWidth > 0f) {
            RectF level = new RectF(bounds.left, bounds.top, bounds.left + levelWidth, bounds.bottom);
            levelPaint.setShader(createGradient());
            canvas.drawRect(level, levelPaint);
        }

        if (showScale) {
            drawScale(canvas, left);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int scaleHeight = showScale ? (int) dp(24) : 0;
        // Bar plus 8dp top margin plus the scale; a 6dp bar gives 38dp with the scale and 14dp
        // without. The width is taken from the spec as given.
        int height = (int) (barThickness + dp(8) + scaleHeight);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Set before the null check so views created in code also get 6dp.
        barThickness = dp(6);
        if (attrs == null) {
            return;
        }
        // Values are read by styleable index, so each number must match the attribute's position
        // in the AudioDbfsMeterView styleable.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AudioDbfsMeterView);
        dbfsValue = array.getFloat(0, -60f);
        barThickness = array.getDimension(9, dp(6));
        showScale = array.getBoolean(8, true);
        trackColor = array.getColor(1, Color.parseColor("#E9E9E9"));
        safeColor = array.getColor(5, Color.parseColor("#22C55E"));
        warningColor = array.getColor(7, Color.parseColor("#FFD400"));
        dangerColor = array.getColor(6, Color.parseColor("#FF3B30"));
        dimSafeColor = array.getColor(2, Color.parseColor("#14532D"));
        dimWarningColor = array.getColor(4, Color.parseColor("#854D0E"));
        dimDangerColor = array.getColor(3, Color.parseColor("#7F1D1D"));
        // Returns the TypedArray for reuse, so every read has to happen before this call.
        array.recycle();
    }

    /**
     * Each color appears twice at the same stop, which gives hard edges instead of blends. The dim
     * safe band covers 0..0.6667 of the track (-60 to about -20 dBFS), the warning band runs to
     * 0.85 (about -9 dBFS) and danger fills the rest.
     */
    private Shader createDarkGradient() {
        return new LinearGradient(
                bounds.left,
                0f,
                bounds.right,
                0f,
                new int[]{dimSafeColor, dimSafeColor, dimWarningColor, dimWarningColor, dimDangerColor, dimDangerColor},
                new float[]{0f, 0.6667f, 0.6667f, 0.85f, 0.85f, 1f},
                Shader.TileMode.CLAMP
        );
    }

    /**
     * Uses the same stops as createDarkGradient, so the bright level lines up exactly with the dim
     * bands beneath it.
     */
    private Shader createGradient() {
        return new LinearGradient(
                bounds.left,
                0f,
                bounds.right,
                0f,
                new int[]{safeColor, safeColor, warningColor, warningColor, dangerColor, dangerColor},
                new float[]{0f, 0.6667f, 0.6667f, 0.85f, 0.85f, 1f},
                Shader.TileMode.CLAMP
        );
    }

    private void drawScale(Canvas canvas, float left) {
        float scaleTop = bounds.bottom + dp(2);
        float tickBottom = scaleTop + dp(6);
        float textY = tickBottom + dp(12);
        int[] labels = new int[]{-60, -55, -50, -45, -40, -35, -30, -25, -20, -15, -10, -5, 0};
        scaleTextPaint.setTextAlign(Paint.Align.CENTER);
        float width = getWidth() - left * 2f;
        for (int label : labels) {
            // Uses the same linear mapping as the level. width equals bounds' width, so the -30
            // tick lands at left + 0.5 × width, halfway along the bar.
            float x = left + ((label + 60f) / 60f) * width;
            canvas.drawLine(x, scaleTop, x, tickBottom, tickPaint);
            canvas.drawText(String.valueOf(label), x, textY, scaleTextPaint);
        }
    }

    /**
     * Converts dp to pixels with the display density; at density 2, dp(10) returns 20.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
