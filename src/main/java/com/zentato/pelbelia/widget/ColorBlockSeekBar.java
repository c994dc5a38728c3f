/*
 * Draws a horizontal track split into equal-width color blocks, with a circular thumb centered on
 * the selected block, and lets the user pick a block by tapping or dragging sideways. init sets
 * the palette and sizes from defaults or layout attributes. onSizeChanged computes the track
 * rectangle, and onDraw paints the blocks and thumb from it. onTouchEvent passes x positions to
 * handleTouch, which maps them to a block index and notifies the listener. currentIndex is shared
 * by drawing, touch handling and the setters, and setIndex and setColors keep it inside the
 * palette.
 */
package com.zentato.pelbelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zentato.pelbelia.R;

/**
 * 颜色块拖动滑动条
 */
public class ColorBlockSeekBar extends View {

    /**
     * Palette drawn left to right, one block per entry; parseColors or setColors can replace it.
     */
    private int[] colors;
    /**
     * Selected block index; it sets both the thumb position and the thumb color.
     */
    private int currentIndex = 0;
    /**
     * Track rectangle, filled in by onSizeChanged; before the first layout it is empty, so every
     * block has zero width.
     */
    private RectF bounds;
    private Paint blockPaint, borderPaint, selectedPaint;

    private float thumbRadius;
    private float borderWidth;
    private float trackHeight;
    private float cornerRadius;
    private boolean showBorder;

    /**
     * Position of the down event, compared against later moves to decide whether the gesture is a
     * horizontal drag.
     */
    private float touchStartX, touchStartY;
    private boolean isDragging = false;
    /**
     * Drag threshold in raw pixels, not scaled by density, compared only against horizontal
     * movement.
     */
    private final int TOUCH_SLOP = 8;

    private OnColorChangeListener listener;

    public interface OnColorChangeListener {
        /**
         * Fired only from touch handling and only when the index changes; setIndex and setColors
         * do not call it.
         */
        void onColorChanged(int color, int index);
    }

    public ColorBlockSeekBar(Context context) {
        super(context);
        init(null);
    }

    public ColorBlockSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ColorBlockSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Multiplies by display density, e.g. 13 dp at density 3 gives 39 px.
     */
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * Defaults are set first so any attribute missing from the XML keeps them; the styleable is
     * then read by position, each index feeding the field it is assigned to.
     */
    private void init(AttributeSet attrs) {
        colors = new int[]{
                Color.parseColor("#FF3B30"), Color.parseColor("#FF9500"), Color.parseColor("#FFCC00"), Color.parseColor("#A8E000"),
                Color.parseColor("#34C759"), Color.parseColor("#30D158"), Color.parseColor("#64D2FF"), Color.parseColor("#0A84FF"),
                Color.parseColor("#5E5CE6"), Color.parseColor("#BF5AF2"), Color.parseColor("#FF2D55"), Color.parseColor("#FF01E5"),
        };

        thumbRadius = dpToPx(13);
        borderWidth = dpToPx(3);
        trackHeight = dpToPx(18);
        cornerRadius = dpToPx(10);
        showBorder = true;

        // attrs is null when the view is created from code, and then only the defaults apply.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ColorBlockSeekBar);
            thumbRadius = typedArray.getDimension(5, thumbRadius);
            borderWidth = typedArray.getDimension(4, borderWidth);
            trackHeight = typedArray.getDimension(0, trackHeight);
            cornerRadius = typedArray.getDimension(2, cornerRadius);
            showBorder = typedArray.getBoolean(3, true);
            // The palette attribute is a pipe-separated list of color strings; two entries give a
            // two-block track.
            String colorArrayStr = typedArray.getString(1);
            if (colorArrayStr != null) parseColors(colorArrayStr);
            // The TypedArray goes back to the framework here and must not be read afterwards.
            typedArray.recycle();
        }

        blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        bounds = new RectF();
    }

    /**
     * The pipe is escaped because split takes a regex. Each part goes through Color.parseColor,
     * and a parse exception is caught and printed instead of propagating out of the constructor.
     */
    private void parseColors(String colorStr) {
        try {
            String[] parts = colorStr.split("\\|");
            colors = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                colors[i] = Color.parseColor(parts[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on currentIndex being inside the palette, which the setters and handleTouch maintain.
     */
    public int getCurrentColor() { return colors[currentIndex]; }
    public int getCurrentIndex() { return currentIndex; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Blocks share the track width equally, e.g. a 240 px track with 12 colors gives 20 px
        // blocks.
        float blockWidth = bounds.width() / colors.length;

        for (int i = 0; i < colors.length; i++) {
            blockPaint.setColor(colors[i]);
            float left = bounds.left + blockWidth * i;
            float right = left + blockWidth;
            RectF rect = new RectF(left, bounds.top, right, bounds.bottom);

            // Only the two end blocks get rounded outer corners, built as paths; inner blocks are
            // plain rectangles. With a single color only the left-end shape is drawn, because i ==
            // 0 is tested first.
            if (i == 0 || i == colors.length - 1) {
                Path path = new Path();
                if (i == 0) {
                    path.moveTo(right, bounds.top);
                    path.lineTo(left + cornerRadius, bounds.top);
                    // A quadratic curve with its control point at the corner rounds it over
                    // cornerRadius in each direction.
                    path.quadTo(left, bounds.top, left, bounds.top + cornerRadius);
                    path.lineTo(left, bounds.bottom - cornerRadius);
                    path.quadTo(left, bounds.bottom, left + cornerRadius, bounds.bottom);
                    path.lineTo(right, bounds.bottom);
                    path.close();
                } else {
                    path.moveTo(left, bounds.top);
                    path.lineTo(right - cornerRadius, bounds.top);
                    path.quadTo(right, bounds.top, right, bounds.top + cornerRadius);
                    path.lineTo(right, bounds.bottom - cornerRadius);
                    path.quadTo(right, bounds.bottom, right - cornerRadius, bounds.bottom);
                    path.lineTo(left, bounds.bottom);
                    path.close();
                }
                canvas.drawPath(path, blockPaint);
            } else {
                canvas.drawRect(rect, blockPaint);
            }
        }

        // Places the thumb at the selected block's center, e.g. index 2, 20 px blocks and left 6.5
        // gives 6.5 + 40 + 10 = 56.5.
        float thumbX = bounds.left + currentIndex * blockWidth + blockWidth / 2;
        float thumbY = bounds.centerY();
        // The border circle is drawn first and is larger by borderWidth, so a ring of it shows
        // around the colored thumb.
        if (showBorder) canvas.drawCircle(thumbX, thumbY, thumbRadius + borderWidth, borderPaint);
        selectedPaint.setColor(colors[currentIndex]);
        canvas.drawCircle(thumbX, thumbY, thumbRadius, selectedPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets the track horizontally by half the thumb radius and centers it vertically at
        // trackHeight tall.
        bounds.set(thumbRadius / 2, h / 2f - trackHeight / 2, w - thumbRadius / 2, h / 2f + trackHeight / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                touchStartY = event.getY();
                isDragging = false;
                // A tap selects at once, without waiting for drag detection.
                handleTouch(touchStartX);
                return true;

            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - touchStartX;
                float dy = event.getY() - touchStartY;
                // A drag starts only once horizontal travel passes the slop and exceeds vertical
                // travel, so a mostly vertical gesture is left to the parent.
                if (!isDragging && Math.abs(dx) > TOUCH_SLOP && Math.abs(dx) > Math.abs(dy)) {
                    isDragging = true;
                    // Once dragging, the parent is told not to intercept, so a scrolling container
                    // cannot take over the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (isDragging) {
                    handleTouch(event.getX());
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                isDragging = false;
                // Called only on UP so click and accessibility handling see completed gestures,
                // not cancelled ones.
                if (event.getAction() == MotionEvent.ACTION_UP) performClick();
                return true;
        }
        // Other actions fall through to the default View handling.
        return super.onTouchEvent(event);
    }

    /**
     * Clamps x to the track, divides by block width and truncates, e.g. left 6.5, 20 px blocks, x
     * 50 gives 43.5 / 20 = index 2. The second clamp covers x at bounds.right, which would
     * otherwise give colors.length.
     */
    private void handleTouch(float x) {
        float touchX = x;
        touchX = Math.max(bounds.left, Math.min(touchX, bounds.right));
        float blockWidth = bounds.width() / colors.length;
        int newIndex = (int) ((touchX - bounds.left) / blockWidth);
        newIndex = Math.max(0, Math.min(newIndex, colors.length - 1));
        // Redraw and listener notification happen only when the index changes, so repeated moves
        // within one block stay silent.
        if (newIndex != currentIndex) {
            currentIndex = newIndex;
            invalidate();
            if (listener != null) listener.onColorChanged(colors[currentIndex], currentIndex);
        }
    }

    /**
     * Null or empty arrays are ignored. The array is kept by reference, and a shorter palette
     * pulls currentIndex down to its last entry without notifying the listener.
     */
    public void setColors(int[] newColors) {
        if (newColors != null && newColors.length > 0) {
            colors = newColors;
            currentIndex = Math.min(currentIndex, colors.length - 1);
            invalidate();
        }
    }

    /**
     * Clamps out-of-range values to the nearest end and does not notify the listener.
     */
    public void setIndex(int index) {
        currentIndex = Math.max(0, Math.min(index, colors.length - 1));
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }
}
