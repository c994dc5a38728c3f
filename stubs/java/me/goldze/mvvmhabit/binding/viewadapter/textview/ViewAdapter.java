// Stands in for MVVMHabit (me.goldze.mvvmhabit): binding adapters of TextView (strike-through).
package me.goldze.mvvmhabit.binding.viewadapter.textview;

import android.graphics.Paint;
import android.widget.TextView;

public class ViewAdapter {
    /** Draws a line through the text, or takes it away. */
    public static void setStrikeThrough(TextView textView, boolean strikeThrough) {
        int flags = textView.getPaintFlags();
        if (strikeThrough) {
            textView.setPaintFlags(flags | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
