/*
 * Draws a three-band equalizer graph: a log-frequency by dB grid, a dashed 0 dB line, a smooth
 * curve through three band points, and a dot at each point. Each band has current values, which
 * are drawn and returned by the getters, and target values, which only setParams writes. setParams
 * stores the targets and starts an animation. Each frame of that animation moves the current
 * values toward the targets and redraws. onDraw works out the plot area from the fixed pixel
 * paddings and hands it to each draw step in back-to-front order. Those steps all place things
 * with the same two mapping helpers.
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

public class EQCurveView extends View {
    private Paint gridPaint;
    private Paint curvePaint;
    private Paint pointFillPaint;
    private Paint pointStrokePaint;
    private Paint labelPaint;
    private Paint zeroLinePaint;

    /**
     * Band state that is actually drawn: the bell values are frequencies in Hz and the gains are
     * in dB. Only the animation in animateToTarget changes them after construction.
     */
    private float lowBell = 100f;    
    private float lowGain = 0f;      
    private float midBell = 1000f;   
    private float midGain = 0f;      
    private float highBell = 5000f;  
    private float highGain = 0f;     

    /**
     * Destinations written by setParams; the animator moves the drawn values toward these.
     */
    private float targetLowBell = 100f;
    private float targetLowGain = 0f;
    private float targetMidBell = 1000f;
    private float targetMidGain = 0f;
    private float targetHighBell = 5000f;
    private float targetHighGain = 0f;

    /**
     * Fixed pixel margins around the plot area, leaving room for the gain labels on the left and
     * the frequency labels below.
     */
    private int paddingLeft = 50;
    private int paddingRight = 20;
    private int paddingTop = 30;
    private int paddingBottom = 40;

    /**
     * Parallel arrays: each label is drawn at the position of the number with the same index, so
     * both arrays in a pair must keep the same length and order.
     */
    private String[] frequencyLabels = {"20", "50", "100", "250", "500", "1k", "2k", "5k", "10k"};
    private float[] frequencies = {20, 50, 100, 250, 500, 1000, 2000, 5000, 10000};
    private String[] gainLabels = {"+12", "+6", "0", "-6", "-12"};
    private float[] gains = {12, 6, 0, -6, -12};

    public EQCurveView(Context context) {
        super(context);
        init();
    }

    public EQCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EQCurveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
        labelPaint.setTextSize(12f);
        labelPaint.setAntiAlias(true);

        zeroLinePaint = new Paint();
        zeroLinePaint.setColor(Color.parseColor("#666666"));  
        zeroLinePaint.setStrokeWidth(2f);
        zeroLinePaint.setStyle(Paint.Style.STROKE);
        zeroLinePaint.setAntiAlias(true);
    }

    /**
     * Every frame adds the animated fraction times the remaining distance to each current value.
     * The fraction runs from 0 to 1 over 300 ms, so by the last frame, where the fraction is 1,
     * each value lands exactly on its target.
     */
    private void animateToTarget() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            lowBell += (targetLowBell - lowBell) * fraction;
            lowGain += (targetLowGain - lowGain) * fraction;
            midBell += (targetMidBell - midBell) * fraction;
            midGain += (targetMidGain - midGain) * fraction;
            highBell += (targetHighBell - highBell) * fraction;
            highGain += (targetHighGain - highGain) * fraction;
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Plot size in pixels after removing the paddings; every mapping helper scales by these.
        int graphWidth = width - paddingLeft - paddingRight;
        int graphHeight = height - paddingTop - paddingBottom;

        // The order sets the layering: grid at the back, then the zero line, then the curve, with
        // the points drawn last so they sit on top of the curve.
        drawGrid(canvas, graphWidth, graphHeight);
        drawZeroLine(canvas, graphWidth, graphHeight);
        drawCurve(canvas, graphWidth, graphHeight);
        drawPoints(canvas, graphWidth, graphHeight);
    }

    private void drawGrid(Canvas canvas, int graphWidth, int graphHeight) {
        float left = paddingLeft;
        float right = paddingLeft + graphWidth;
        float top = paddingTop;
        float bottom = paddingTop + graphHeight;

        // Horizontal gain lines. Each label is right-aligned 5 px left of the plot edge and
        // shifted down 4 px so the text sits roughly centred on its line.
        for (int i = 0; i < gainLabels.length; i++) {
            float y = getYForGain(gains[i], graphHeight);
            canvas.drawLine(left, y, right, y, gridPaint);
            float textWidth = labelPaint.measureText(gainLabels[i]);
            canvas.drawText(gainLabels[i], left - textWidth - 5, y + 4, labelPaint);
        }

        // Vertical frequency lines on the log axis; each label is centred under its line, 20 px
        // below the plot.
        for (int i = 0; i < frequencyLabels.length; i++) {
            float x = getXForFreq(frequencies[i], graphWidth);
            canvas.drawLine(x, top, x, bottom, gridPaint);
            float textWidth = labelPaint.measureText(frequencyLabels[i]);
            canvas.drawText(frequencyLabels[i], x - textWidth / 2, bottom + 20, labelPaint);
        }

        // Frame around the plot area, drawn after the inner lines.
        canvas.drawLine(left, top, right, top, gridPaint);
        canvas.drawLine(left, bottom, right, bottom, gridPaint);
        canvas.drawLine(left, top, left, bottom, gridPaint);
        canvas.drawLine(right, top, right, bottom, gridPaint);
    }

    private void drawZeroLine(Canvas canvas, int graphWidth, int graphHeight) {
        float left = paddingLeft;
        float right = paddingLeft + graphWidth;
        float y = getYForGain(0, graphHeight);

        Path zeroPath = new Path();
        zeroPath.moveTo(left, y);

        // Builds the dashes by hand as 10 px strokes with 6 px gaps. The last dash is cut at the
        // right edge; for example, with left=50 and right=70, dashes cover 50-60 and 66-70.
        float dashLength = 10f;
        float gapLength = 6f;
        float currentX = left;

        while (currentX < right) {
            zeroPath.lineTo(Math.min(currentX + dashLength, right), y);
            currentX += dashLength + gapLength;
            if (currentX < right) {
                zeroPath.moveTo(Math.min(currentX, right), y);
            }
        }

        canvas.drawPath(zeroPath, zeroLinePaint);
    }

    private void drawCurve(Canvas canvas, int graphWidth, int graphHeight) {
        float lowX = getXForFreq(lowBell, graphWidth);
        float lowY = getYForGain(lowGain, graphHeight);
        float midX = getXForFreq(midBell, graphWidth);
        float midY = getYForGain(midGain, graphHeight);
        float highX = getXForFreq(highBell, graphWidth);
        float highY = getYForGain(highGain, graphHeight);

        Path curve = new Path();
        float startX = paddingLeft;
        float startY = getYForGain(0, graphHeight);
        
        // The curve starts at the left edge at 0 dB and ends at the right edge at 0 dB, so the
        // bands only bend the middle of the line.
        curve.moveTo(startX, startY);

        // Both control points of each segment sit at the horizontal midpoint, one at each end's
        // height. The curve therefore leaves and reaches every point horizontally, which makes
        // each band point a flat peak or trough.
        float c1x = (startX + lowX) / 2;
        curve.cubicTo(c1x, startY, c1x, lowY, lowX, lowY);

        float c2x = (lowX + midX) / 2;
        curve.cubicTo(c2x, lowY, c2x, midY, midX, midY);

        float c3x = (midX + highX) / 2;
        curve.cubicTo(c3x, midY, c3x, highY, highX, highY);

        float endX = paddingLeft + graphWidth;
        float endY = getYForGain(0, graphHeight);
        float c4x = (highX + endX) / 2;
        curve.cubicTo(c4x, highY, c4x, endY, endX, endY);

        canvas.drawPath(curve, curvePaint);
    }

    private void drawPoints(Canvas canvas, int graphWidth, int graphHeight) {
        float lowX = getXForFreq(lowBell, graphWidth);
        float lowY = getYForGain(lowGain, graphHeight);
        drawPoint(canvas, lowX, lowY);

        float midX = getXForFreq(midBell, graphWidth);
        float midY = getYForGain(midGain, graphHeight);
        drawPoint(canvas, midX, midY);

        float highX = getXForFreq(highBell, graphWidth);
        float highY = getYForGain(highGain, graphHeight);
        drawPoint(canvas, highX, highY);
    }

    private void drawPoint(Canvas canvas, float x, float y) {
        // The same 8 px circle is filled and then outlined, so the white ring is drawn over the
        // fill.
        float pointRadius = 8f;
        canvas.drawCircle(x, y, pointRadius, pointFillPaint);
        canvas.drawCircle(x, y, pointRadius, pointStrokePaint);
    }

    /**
     * Log mapping from 20 Hz at the left plot edge to 12 kHz at the right. For example, 1000 Hz
     * gives (ln1000-ln20)/(ln12000-ln20) ≈ 3.912/6.397 ≈ 0.61, so with graphWidth 500 x ≈ 50+306 =
     * 356. freq must be positive for the log to be finite.
     */
    private float getXForFreq(float freq, int graphWidth) {
        float minLog = (float) Math.log(20);
        float maxLog = (float) Math.log(12000);
        float logFreq = (float) Math.log(freq);
        return paddingLeft + ((logFreq - minLog) / (maxLog - minLog)) * graphWidth;
    }

    /**
     * Linear map from +12 dB at the top to -12 dB at the bottom. For example, gain 6 with
     * graphHeight 200 gives 30+200*(1-18/24) = 80. Gains beyond ±12 land outside the plot.
     */
    private float getYForGain(float gain, int graphHeight) {
        return paddingTop + graphHeight * (1 - (gain + 12) / 24f);
    }

    public float getLowBell() { return lowBell; }
    public float getLowGain() { return lowGain; }
    public float getMidBell() { return midBell; }
    public float getMidGain() { return midGain; }
    public float getHighBell() { return highBell; }
    public float getHighGain() { return highGain; }

    /**
     * Only the targets change here. The drawn values and getters move over the next 300 ms, so a
     * getter called right after this still returns the old values.
     */
    public void setParams(float lowBell, float lowGain, float midBell, float midGain, float highBell, float highGain) {
        targetLowBell = lowBell;
        targetLowGain = lowGain;
        targetMidBell = midBell;
        targetMidGain = midGain;
        targetHighBell = highBell;
        targetHighGain = highGain;
        animateToTarget();
    }
}
