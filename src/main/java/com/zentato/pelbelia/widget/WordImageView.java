package com.zentato.pelbelia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image button whose art is a plain placeholder: it draws its word, its contentDescription, over
 * its image, shrunk to fit the button, in black or white, whichever reads better on the colour under it,
 * with a halo of the other.
 * The word hides, shows and moves with the view itself.
 */
public class WordImageView extends AppCompatImageView {

    public WordImageView(Context context) {
        super(context);
    }

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWord(this, canvas);
    }

    /** Draws the view's contentDescription in the middle of the view. */
    static void drawWord(ImageView view, Canvas canvas) {
        CharSequence word = view.getContentDescription();
        int width = view.getWidth(), height = view.getHeight();
        if (TextUtils.isEmpty(word) || width == 0 || height == 0) {
            return;
        }
        String text = word.toString();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, view.getResources().getDisplayMetrics()));
        float room = width - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, view.getResources().getDisplayMetrics());
        float scale = Math.min(room / paint.measureText(text), height * 0.8f / paint.getTextSize());
        if (scale < 1) {
            paint.setTextSize(paint.getTextSize() * scale);
        }
        boolean light = isLight(colourUnder(view));
        paint.setColor(light ? Color.BLACK : Color.WHITE);
        // a halo of the other colour keeps the letters that reach past the art readable
        paint.setShadowLayer(paint.getTextSize() / 5, 0, 0, light ? Color.WHITE : Color.BLACK);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, (width - paint.measureText(text)) / 2f + view.getScrollX(),
                (height - metrics.ascent - metrics.descent) / 2f + view.getScrollY(), paint);
    }

    /** The colour of the view's background and image at its centre. */
    private static int colourUnder(ImageView view) {
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Canvas probe = new Canvas(pixel);
        probe.translate(-view.getWidth() / 2f, -view.getHeight() / 2f);
        if (view.getBackground() != null) {
            view.getBackground().draw(probe);
        }
        Drawable image = view.getDrawable();
        if (image != null) {
            probe.translate(view.getPaddingLeft(), view.getPaddingTop());
            probe.concat(view.getImageMatrix());
            image.draw(probe);
        }
        int colour = pixel.getPixel(0, 0);
        pixel.recycle();
        return colour;
    }

    /** Whether black reads better than white on the colour; a see-through colour lies on the light page. */
    private static boolean isLight(int colour) {
        float alpha = Color.alpha(colour) / 255f;
        double luminance = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        int[] channels = {Color.red(colour), Color.green(colour), Color.blue(colour)};
        for (int i = 0; i < 3; i++) {
            double c = (channels[i] * alpha + 255 * (1 - alpha)) / 255;
            luminance += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return luminance > 0.179;
    }
}
