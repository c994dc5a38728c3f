// Stands in for MVVMHabit (me.goldze.mvvmhabit): binding adapter showing a time (epoch milliseconds) as
// "yyyy-MM-dd HH:mm:ss"; 0 (no time) shows nothing.
package me.goldze.mvvmhabit.binding.viewadapter.formatTime;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FTime {
    public static void formatTime(TextView textView, long time) {
        if (time <= 0) {
            textView.setText("");
            return;
        }
        textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time)));
    }
}
