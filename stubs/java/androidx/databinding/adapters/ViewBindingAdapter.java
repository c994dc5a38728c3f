// Stands in for androidx data binding's adapters (androidx.databinding:databinding-adapters, not served).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Attributes of any View. */
public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /** android:background */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
