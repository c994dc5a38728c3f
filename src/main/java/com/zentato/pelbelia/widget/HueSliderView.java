/*
 * Draws a horizontal rainbow bar with a round selector and turns horizontal touches into an
 * integer hue from 0 to 360, reporting each change to an optional listener. The view gives itself
 * a padding margin large enough that the selector, with its stroke and border, fits at either end.
 * The bar, the touch clamping and the selector position all use the span between the left and
 * right padding. selectorX is computed from hue in updateSelectorPosition, which needs a laid-out
 * width, so onSizeChanged calls it again once the size is known.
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
import android.view.MotionEvent;
import android.view.View;

import com.zentato.pelbelia.R;

public class HueSliderView extends View {

    // Hue and appearance settings
    private int hue = 180;
    /**
     * Defaults in pixels; XML attributes in init can replace them.
     */
    private float selectorRadius = 14f;
    private float barHeight = 16f;
    private float strokeWidth = 3f;
    private float borderWidth = 2f;

    // Paint objects
    private Paint huePaint;
    private Paint selectorPaint;
    private Paint selectorStrokePaint;
    private Paint borderPaint;

    // Selector position
    private float selectorX;

    // Callback
    private OnHueChangedListener hueListener;

    public HueSliderView(Context context) {
        super(context);
        init(null);
    }

    public HueSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HueSliderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectorStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectorStrokePaint.setColor(Color.WHITE);
        selectorStrokePaint.setStyle(Paint.Style.STROKE);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStyle(Paint.Style.STROKE);

        // Read custom attributes (index 3: bar height, 1: selector radius, 0: stroke width, 2: border width)
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HueSliderView);
            barHeight = a.getDimension(3, barHeight);
            selectorRadius = a.getDimension(1, selectorRadius);
            strokeWidth = a.getDimension(0, strokeWidth);
            borderWidth = a.getDimension(2, borderWidth);
            a.recycle();
        }

        // Stroke widths are set here, after the attributes are read, so any XML values take
        // effect.
        selectorStrokePaint.setStrokeWidth(strokeWidth);
        borderPaint.setStrokeWidth(borderWidth);
        
        // Padding equals how far the selector graphics reach past its centre. For example, 14+3+2
        // = 19 px on every side, so at hue 0 or 360 the circle and its border still fit inside the
        // view.
        int margin = (int)(selectorRadius + strokeWidth + borderWidth);
        setPadding(margin, margin, margin, margin);

        updateSelectorPosition();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        if (width <= 0 || height <= 0) return;

        float centerY = height / 2f;

        // Seven evenly spaced stops, 60° apart, follow the HSV hue wheel and end on red again, so
        // a position on the bar matches the hue that touching it produces.
        int[] hueColors = {
            0xFFFF0000, // Red
            0xFFFFFF00, // Yellow
            0xFF00FF00, // Green
            0xFF00FFFF, // Cyan
            0xFF0000FF, // Blue
            0xFFFF00FF, // Magenta
            0xFFFF0000  // Red again
        };

        LinearGradient hueGradient = new LinearGradient(
            getPaddingLeft(), 0, width - getPaddingRight(), 0,
            hueColors, null, Shader.TileMode.CLAMP);
        huePaint.setShader(hueGradient);

        float barRadius = barHeight / 2f;
        RectF hueRect = new RectF(
            getPaddingLeft(), centerY - barRadius,
            width - getPaddingRight(), centerY + barRadius
        );
        canvas.drawRoundRect(hueRect, barRadius, barRadius, huePaint);

        // The selector is filled with the pure hue at full saturation and value, matching the bar
        // colour beneath it.
        int currentColor = Color.HSVToColor(new float[]{hue, 1f, 1f});
        selectorPaint.setColor(currentColor);

        canvas.drawCircle(selectorX, centerY, selectorRadius, selectorPaint);
        canvas.drawCircle(selectorX, centerY, selectorRadius, selectorStrokePaint);
        // The grey border ring is drawn just outside the white stroke, and only when its width is
        // positive.
        if (borderWidth > 0) {
            canvas.drawCircle(selectorX, centerY, selectorRadius + borderWidth, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateSelectorPosition();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is just enough for the selector diameter plus its stroke and border on both
        // sides; with the defaults, 16+28+6+4 = 54 px, so the bar height term adds extra room. The
        // requested width is taken as given, whatever the measure mode.
        int height = (int)(barHeight + 2 * selectorRadius + 2 * strokeWidth + 2 * borderWidth);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float touchX = event.getX();
                // Usable span between the paddings, clamped so a touch off either end selects hue
                // 0 or 360. For example, width 338 with 19 px padding gives a span of 300, and a
                // touch at x=169 gives (150/300)*360 = hue 180. The cast truncates, so fractional
                // hues round down.
                float hueRange = (getWidth() - getPaddingLeft() - getPaddingRight());
                touchX = Math.max(getPaddingLeft(), Math.min(touchX, getWidth() - getPaddingRight()));

                hue = (int)(((touchX - getPaddingLeft()) / hueRange) * 360);
                selectorX = touchX;

                invalidate();
                notifyHueChanged();
                return true;
            // Consuming the release as well keeps the whole gesture with this view.
            case MotionEvent.ACTION_UP:
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateSelectorPosition() {
        // Inverse of the touch mapping. Before layout the width is 0, so selectorX is left alone
        // until onSizeChanged calls this again.
        if (getWidth() > 0) {
            selectorX = getPaddingLeft() + ((hue / 360f) * (getWidth() - getPaddingLeft() - getPaddingRight()));
        }
    }

    private void notifyHueChanged() {
        if (hueListener != null) {
            hueListener.onHueChanged(hue);
        }
    }

    public int getHue() {
        return hue;
    }

    /**
     * The value is stored as given, with no clamp to 0..360, and the listener is notified even
     * when the hue is set in code and not by touch.
     */
    public void setHue(int hue) {
        this.hue = hue;
        updateSelectorPosition();
        invalidate();
        notifyHueChanged();
    }

    public void setOnHueChangedListener(OnHueChangedListener listener) {
        this.hueListener = listener;
    }

    public interface OnHueChangedListener {
        void onHueChanged(int hue);
    }
}
