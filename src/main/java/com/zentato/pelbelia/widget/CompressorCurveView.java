/*
 * Plots an input/output level curve over -60 to 0 on both axes: output equals input up to the
 * threshold, rises at a slope of 1 over ratio above it, and is shifted by gain, with a marker at
 * the threshold. onDraw computes the plot area inside fixed pixel paddings and passes it to
 * drawGrid, drawCurve and drawPoints. All three map levels to pixels through getXForLevel and
 * getYForLevel and take outputs from getOutput. setParams stores targets and starts a 300 ms
 * animation that moves the drawn threshold, ratio and gain toward them, redrawing every frame.
 */
package com.zentato.pelbelia.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CompressorCurveView extends View {
    /**
     * The drawn values; they change only inside the animation started by setParams, and the
     * getters return them mid-animation.
     */
    private float threshold = -30f;
    private float ratio = 2f;
    private float gain = 0f;

    /**
     * Targets that the animation moves the drawn values toward.
     */
    private float targetThreshold = -30f;
    private float targetRatio = 2f;
    private float targetGain = 0f;

    /**
     * Raw pixel paddings, not density-scaled; the left one holds the output labels and the bottom
     * one the input labels.
     */
    private int paddingLeft = 50;
    private int paddingRight = 20;
    private int paddingTop = 30;
    private int paddingBottom = 40;

    private Paint gridPaint;
    private Paint curvePaint;
    private Paint pointFillPaint;
    private Paint pointStrokePaint;
    private Paint labelPaint;

    /**
     * Tick labels; each string matches the level at the same index in labelLevels, and both axes
     * use them.
     */
    private String[] labels = {"0", "-15", "-30", "-45", "-60"};
    private float[] labelLevels = {0f, -15f, -30f, -45f, -60f};

    public CompressorCurveView(Context context) {
        super(context);
        init();
    }

    public CompressorCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompressorCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        gridPaint = new Paint();
        gridPaint.setColor(Color.parseColor("#333333"));
        gridPaint.setStrokeWidth(1f);
        gridPaint.setAlpha(60);

        curvePaint = new Paint();
        curvePaint.setColor(Color.parseColor("#FF00FF00"));
        curvePaint.setStrokeWidth(3f);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setAntiAlias(true);

        pointFillPaint = new Paint();
        pointFillPaint.setColor(Color.parseColor("#FF00FF00"));
        pointFillPaint.setStyle(Paint.Style.FILL);
        pointFillPaint.setAntiAlias(true);

        pointStrokePaint = new Paint();
        pointStrokePaint.setColor(Color.WHITE);
        pointStrokePaint.setStyle(Paint.Style.STROKE);
        pointStrokePaint.setStrokeWidth(3f);
        pointStrokePaint.setAntiAlias(true);

        labelPaint = new Paint();
        labelPaint.setColor(Color.parseColor("#FFFFFF"));
        // Text size in raw pixels.
        labelPaint.setTextSize(12f);
        labelPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        int graphWidth = width - paddingLeft - paddingRight;
        int graphHeight = height - paddingTop - paddingBottom;

        // Draw grid and labels
        drawGrid(canvas, graphWidth, graphHeight);
        // Draw compression curve
        drawCurve(canvas, graphWidth, graphHeight);
        // Draw threshold point
        drawPoints(canvas, graphWidth, graphHeight);
    }

    private void drawGrid(Canvas canvas, int graphWidth, int graphHeight) {
        float left = paddingLeft;
        float right = paddingLeft + graphWidth;
        float top = paddingTop;
        float bottom = paddingTop + graphHeight;

        // Horizontal grid lines (output levels)
        for (int i = 0; i < labels.length; i++) {
            // Output-level lines; each label is right-aligned 5 px left of the plot and nudged 4
            // px down to sit on its line.
            float y = getYForLevel(labelLevels[i], graphHeight);
            canvas.drawLine(left, y, right, y, gridPaint);

            float labelWidth = labelPaint.measureText(labels[i]);
            canvas.drawText(labels[i], left - labelWidth - 5, y + 4, labelPaint);
        }

        // Vertical grid lines (input levels)
        for (int i = 0; i < labels.length; i++) {
            float x = getXForLevel(labelLevels[i], graphWidth);
            canvas.drawLine(x, top, x, bottom, gridPaint);

            float labelWidth = labelPaint.measureText(labels[i]);
            // Input labels are centered under their lines, 20 px below the plot's bottom edge.
            canvas.drawText(labels[i], x - labelWidth / 2, bottom + 20, labelPaint);
        }

        // Border lines
        canvas.drawLine(left, top, right, top, gridPaint);
        canvas.drawLine(left, bottom, right, bottom, gridPaint);
        canvas.drawLine(left, top, left, bottom, gridPaint);
        canvas.drawLine(right, top, right, bottom, gridPaint);
    }

    private void drawCurve(Canvas canvas, int graphWidth, int graphHeight) {
        Path path = new Path();

        // The first point equals the loop's first lineTo, so the path starts exactly at the
        // curve's left end.
        float startInput = -60f;
        float startY = getYForLevel(getOutput(startInput), graphHeight);
        path.moveTo(paddingLeft, startY);

        // Draw smooth curve with small steps
        float step = 0.5f;
        // Steps of 0.5 add up exactly in float, so the loop hits 0 and produces 121 points from
        // -60 to 0.
        for (float input = startInput; input <= 0; input += step) {
            float output = getOutput(input);
            float x = getXForLevel(input, graphWidth);
            float y = getYForLevel(output, graphHeight);
            path.lineTo(x, y);
        }

        canvas.drawPath(path, curvePaint);
    }

    private void drawPoints(Canvas canvas, int graphWidth, int graphHeight) {
        // At the threshold, output equals input plus gain, so the marker sits at (threshold,
        // threshold + gain).
        float x = getXForLevel(threshold, graphWidth);
        float y = getYForLevel(getOutput(threshold), graphHeight);

        // Draw filled point
        canvas.drawCircle(x, y, 8f, pointFillPaint);
        // Draw stroke
        canvas.drawCircle(x, y, 8f, pointStrokePaint);
    }

    /**
     * Input at or below the threshold passes through; above it, the excess is divided by ratio,
     * and gain is added in both cases. For example, threshold -30, ratio 2, gain 0 and input -10
     * give -30 + 20 / 2 = -20.
     */
    private float getOutput(float input) {
        float output;
        if (input <= threshold) {
            output = input;
        } else {
            output = threshold + (input - threshold) / ratio;
        }
        output += gain;
        return output;
    }

    /**
     * Linear map from -60 at the left plot edge to 0 at the right, e.g. -30 on a 300 px plot gives
     * paddingLeft + 150. Levels outside the range land outside the plot.
     */
    private float getXForLevel(float level, int graphWidth) {
        float ratio = (level - (-60f)) / 60f;
        return paddingLeft + ratio * graphWidth;
    }

    /**
     * Inverted so level 0 is at the top of the plot and -60 at the bottom.
     */
    private float getYForLevel(float level, int graphHeight) {
        float ratio = (level - (-60f)) / 60f;
        return paddingTop + graphHeight * (1 - ratio);
    }

    public float getThreshold() {
        return threshold;
    }

    public float getRatio() {
        return ratio;
    }

    public float getGain() {
        return gain;
    }

    /**
     * The new values are not applied immediately; they are reached over the animation.
     */
    public void setParams(float threshold, float ratio, float gain) {
        this.targetThreshold = threshold;
        this.targetRatio = ratio;
        this.targetGain = gain;

        animateToTarget();
    }

    private void animateToTarget() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();

            // Each frame moves the current value by the fraction progress of the remaining
            // distance to the target. For example, -30 toward -20 at progress 0.5 becomes -25, and
            // the next frame starts from -25. The final frame at progress 1 lands exactly on the
            // target.
            threshold = threshold + (targetThreshold - threshold) * progress;
            ratio = ratio + (targetRatio - ratio) * progress;
            gain = gain + (targetGain - gain) * progress;

            invalidate();
        });
        animator.start();
    }
}
