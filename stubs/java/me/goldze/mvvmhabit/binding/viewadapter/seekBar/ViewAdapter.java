// Stands in for MVVMHabit (me.goldze.mvvmhabit): binding adapters of SeekBar/ProgressBar (progress).
package me.goldze.mvvmhabit.binding.viewadapter.seekBar;

import android.widget.ProgressBar;

public class ViewAdapter {
    public static void setProgress(ProgressBar seekBar, int progress) {
        seekBar.setProgress(progress);
    }
}
