// Stands in for androidx data binding's adapters (androidx.databinding:databinding-adapters, not served).
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** Conversions the data-binding compiler puts between an expression and an attribute. */
public class Converters {

    private Converters() {
    }

    /** A color int where a Drawable is wanted (e.g. android:background="@{color}"). */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
