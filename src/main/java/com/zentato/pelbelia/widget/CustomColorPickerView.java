package com.zentato.pelbelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zentato.pelbelia.R;

/**
 * Saturation/value square for one hue: saturation runs from 0 at the left edge to 1 at the right,
 * value from 1 at the top to 0 at the bottom. The selector position and these two components are
 * kept in step.
 */
public class CustomColorPickerView extends View {

    // Color components
    private int hue = 180;          // 0-360
    private float saturation = 1f; // 0-1
    private float value = 1f;      // 0-1

    // Paint objects
    private Paint basePaint;
    private Paint saturationPaint;
    private Paint valuePaint;
    private Paint selectorFillPaint;
    private Paint selectorStrokePaint;

    // Selector properties
    private float selectorRadius = 14f;
    private float selectorX;
    private float selectorY;
    private float strokeWidth = 3f;

    // Callback
    private OnColorChangedListener colorListener;

    public CustomColorPickerView(Context context) {
        super(context);
        init(null);
    }

    public CustomColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomColorPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Shared by all constructors. attrs is null only for instances created in code, which keep the
     * field defaults.
     */
    private void init(AttributeSet attrs) {
        // Initialize paints
        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectorFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectorStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectorStrokePaint.setColor(Color.WHITE);
        selectorStrokePaint.setStyle(Paint.Style.STROKE);

        // Read custom attributes if present (index 1: selector radius, index 0: stroke width)
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomColorPickerView);
            selectorRadius = a.getDimension(1, selectorRadius);
            strokeWidth = a.getDimension(0, strokeWidth);
            a.recycle();
        }

        // Applied after the attributes are read so that an XML stroke width takes effect.
        selectorStrokePaint.setStrokeWidth(strokeWidth);

        // Initialize position
        updateSelectorPosition();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Skip if dimensions not set
        if (width <= 0 || height <= 0) return;

        // Draw base hue color (full saturation and value)
        int colorNoSaturation = Color.HSVToColor(new float[]{hue, 1f, 1f});
        // Three layers: the pure hue, then white fading out to the right, then black fading in
        // toward the bottom. The value layer must come last so the bottom row is black whatever
        // the saturation.
        basePaint.setColor(colorNoSaturation);
        canvas.drawRect(0, 0, width, height, basePaint);

        // Draw saturation gradient (white to transparent)
        LinearGradient saturationGradient = new LinearGradient(
                0, 0, width, 0,
                Color.WHITE, Color.TRANSPARENT,
                Shader.TileMode.CLAMP);
        // Gradients are rebuilt on every draw because they span the current width and height.
        saturationPaint.setShader(saturationGradient);
        canvas.drawRect(0, 0, width, height, saturationPaint);

        // Draw value gradient (transparent to black)
        LinearGradient valueGradient = new LinearGradient(
                0, 0, 0, height,
                Color.TRANSPARENT, Color.BLACK,
                Shader.TileMode.CLAMP);
        valuePaint.setShader(valueGradient);
        canvas.drawRect(0, 0, width, height, valuePaint);

        // Draw selector
        int currentColor = getColor();
        selectorFillPaint.setColor(currentColor);

        // Fill first, then the white ring, so the ring stays visible on top of the fill.
        canvas.drawCircle(selectorX, selectorY, selectorRadius, selectorFillPaint);
        canvas.drawCircle(selectorX, selectorY, selectorRadius, selectorStrokePaint);
    }

    /**
     * At construction the width is 0 and the initial placement does nothing, so this is where the
     * selector first gets its position.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateSelectorPosition();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The raw action is compared, so pointer-down and pointer-up events from extra fingers
        // match no case and go to super.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Get touch position, ensuring it stays within bounds
                float touchX = Math.max(0, Math.min(event.getX(), getWidth()));
                float touchY = Math.max(0, Math.min(event.getY(), getHeight()));

                // Update saturation and value based on touch position
                saturation = touchX / getWidth();
                value = 1f - (touchY / getHeight());

                // Update selector position
                selectorX = touchX;
                selectorY = touchY;

                // Redraw view
                invalidate();

                // Notify listener of color change
                notifyColorChanged();
                return true;

            // Consuming UP keeps the whole gesture in this view.
            case MotionEvent.ACTION_UP:
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Updates the selector position based on current saturation and value
     */
    private void updateSelectorPosition() {
        // Until layout, the old selector position is kept rather than collapsing to 0,0.
        if (getWidth() > 0 && getHeight() > 0) {
            selectorX = saturation * getWidth();
            selectorY = (1f - value) * getHeight();
        }
    }

    /**
     * Notifies the color changed listener
     */
    private void notifyColorChanged() {
        if (colorListener != null) {
            colorListener.onColorChanged(getColor());
        }
    }

    /**
     * Gets the currently selected color
     */
    public int getColor() {
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }

    /**
     * Gets the current hue value
     */
    public int getHue() {
        return hue;
    }

    /**
     * Gets the current saturation value
     */
    public float getSaturation() {
        return saturation;
    }

    /**
     * Gets the current brightness value
     */
    public float getValue() {
        return value;
    }

    /**
     * Sets the hue component of the color
     */
    public void setHue(int newHue) {
        // The selector is not moved because its position depends only on saturation and value.
        this.hue = newHue;
        invalidate();
        notifyColorChanged();
    }

    /**
     * Sets the color programmatically
     */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        this.hue = (int)(hsv[0] + 0.5f); // Thêm 0.5 để làm tròn
        // Saturation and value are stored unrounded, so after setColor, getColor can differ from
        // the input only through the hue rounding.
        this.saturation = hsv[1];
        this.value = hsv[2];
        
        // The position is updated before invalidate so the redraw shows the new spot. The listener
        // fires for programmatic changes too.
        updateSelectorPosition();
        invalidate();
        notifyColorChanged();
    }

    /**
     * Sets the listener to be notified when color changes
     */
    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.colorListener = listener;
    }

    /**
     * Interface for color change callbacks
     */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
