// Stands in for MVVMHabit (me.goldze.mvvmhabit): binding adapters of any View (click and long-click
// commands), called by the generated *BindingImpl classes.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** Clicks closer together than this (SystemClock.uptimeMillis) count as one. */
    public static final int CLICK_INTERVAL = 1000;

    /**
     * Runs the command on a click. With isThrottleFirst false (what the layouts pass) a click that
     * comes within CLICK_INTERVAL of the last one that ran is dropped (double taps open one screen);
     * true lets every click run.
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastRun = Long.MIN_VALUE;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (!isThrottleFirst && lastRun != Long.MIN_VALUE && now - lastRun < CLICK_INTERVAL) {
                    return;
                }
                lastRun = now;
                clickCommand.execute();
            }
        });
    }

    /** Runs the command on a long click, which it consumes. */
    public static void onLongClickCommand(View view, final BindingCommand clickCommand) {
        if (clickCommand == null) {
            view.setOnLongClickListener(null);
            return;
        }
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickCommand.execute();
                return true;
            }
        });
    }
}
