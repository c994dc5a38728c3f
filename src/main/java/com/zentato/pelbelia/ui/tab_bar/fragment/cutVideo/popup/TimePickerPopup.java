/*
 * Lets the user pick an hour, minute and second no later than maxSeconds, starting from
 * initialSeconds clamped to that limit. onCreate sets up three NumberPickers with zero-padded
 * labels. Changing the hour rebuilds the minute range, and changing the hour or the minute
 * rebuilds the second range. Each change ends in syncNumberPickers, which snaps all three wheels
 * to the limit if the total still exceeds it. Confirming passes the three values to the listener
 * and closes the popup, which also hides the soft keyboard.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class TimePickerPopup extends CenterPopupView {

    public interface OnTimeSelectListener {
        void onTimeSelected(int hour, int minute, int second);
    }

    private final OnTimeSelectListener timeSelectListener;
    private final int initialSeconds;
    private final int maxSeconds;

    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private NumberPicker secondPicker;

    public TimePickerPopup(Context context, int initialSeconds, int maxSeconds, OnTimeSelectListener listener) {
        super(context);
        this.initialSeconds = initialSeconds;
        this.maxSeconds = maxSeconds;
        this.timeSelectListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_time_picker;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();

        hourPicker = findViewById(R.id.np_hour);
        minutePicker = findViewById(R.id.np_minute);
        secondPicker = findViewById(R.id.np_second);
        TextView btnOk = findViewById(R.id.btn_ok);

        // 小时：使用MaxTime的小时上限，不低于2位
        int maxHours = maxSeconds / 3600;
        String[] hourValues = new String[maxHours + 1];
        for (int h = 0; h <= maxHours; h++) {
            hourValues[h] = String.format("%02d", h);
        }
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(maxHours);
        hourPicker.setDisplayedValues(hourValues);

        // 初始化分钟值（小时=0时）
        updateMinuteRange(0);

        // 初始化秒范围（小时=0、分钟=0时）
        updateSecondRange(0, 0);

        // 禁用循环滚动，到顶/底后不跳转
        hourPicker.setWrapSelectorWheel(false);
        minutePicker.setWrapSelectorWheel(false);
        secondPicker.setWrapSelectorWheel(false);

        // 禁用手动输入
        disableNumberPickerEdit(hourPicker);
        disableNumberPickerEdit(minutePicker);
        disableNumberPickerEdit(secondPicker);

        // 设置初始值
        int initHour = initialSeconds / 3600;
        int initMinute = (initialSeconds % 3600) / 60;
        int initSecond = initialSeconds % 60;

        int maxH = maxSeconds / 3600;
        int maxM = (maxSeconds % 3600) / 60;
        int maxS = maxSeconds % 60;

        int setHour = Math.min(initHour, maxHours);
        // Minutes are capped at maxM only on the last hour, or whenever maxH is 0. With maxSeconds
        // 5400 and initialSeconds 5700 (1:35:00), setHour is 1, equal to maxH, so setMinute
        // becomes min(35, 30) = 30.
        int setMinute = Math.min(initMinute, maxH > 0 && setHour < maxH ? 59 : maxM);
        // Seconds keep the full 0 to 59 unless both the hour and the minute sit at the limit, in
        // which case they are capped at maxS.
        int setSecond = Math.min(initSecond, (setHour < maxH || (setHour == maxH && setMinute < maxM)) ? 59 : maxS);

        hourPicker.setValue(setHour);
        minutePicker.setValue(setMinute);
        secondPicker.setValue(setSecond);

        // 监听小时变化
        hourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateMinuteRange(newVal);
            // The second range must be rebuilt after the minute range, since updateMinuteRange may
            // have lowered the minute value read here.
            updateSecondRange(newVal, minutePicker.getValue());
            syncNumberPickers();
        });
        // 监听分钟变化
        minutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateSecondRange(hourPicker.getValue(), newVal);
            syncNumberPickers();
        });
        // 监听秒变化
        secondPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            syncNumberPickers();
        });

        // 点击确定后回调并关闭弹窗
        btnOk.setOnClickListener(v -> {
            if (timeSelectListener != null) {
                timeSelectListener.onTimeSelected(
                        hourPicker.getValue(),
                        minutePicker.getValue(),
                        secondPicker.getValue()
                );
            }
            dismiss();
        });
    }

    // 禁用EditText手动输入
    private void disableNumberPickerEdit(NumberPicker picker) {
        // Blocking focus on the picker's children keeps the user from typing into its text field.
        // Values then change only by scrolling, within the ranges set here.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setFocusable(false);
        picker.setFocusableInTouchMode(false);
    }

    // 根据小时动态更新分钟范围
    private void updateMinuteRange(int hour) {
        int maxHours = maxSeconds / 3600;
        int maxMinutes = (maxSeconds % 3600) / 60;

        int minutesMax;
        // Every hour below the last allows 0 to 59 minutes; the last hour allows only up to the
        // minute part of maxSeconds, for example 30 for 5400.
        if (hour < maxHours) {
            minutesMax = 59;
        } else {
            minutesMax = maxMinutes;
        }

        String[] minuteValues = new String[minutesMax + 1];
        for (int m = 0; m <= minutesMax; m++) {
            minuteValues[m] = String.format("%02d", m);
        }
        // Clearing the labels first lets the maximum grow. With the old, shorter array still set,
        // raising the maximum would make the picker read a label past the end of that array.
        minutePicker.setDisplayedValues(null);
        minutePicker.setMaxValue(minutesMax);
        minutePicker.setDisplayedValues(minuteValues);

        if (minutePicker.getValue() > minutesMax) {
            minutePicker.setValue(minutesMax);
        }
    }

    // 动态更新秒范围
    private void updateSecondRange(int hour, int minute) {
        int maxHours = maxSeconds / 3600;
        int maxMinutes = (maxSeconds % 3600) / 60;
        int maxSecondsRemainder = maxSeconds % 60;

        int secondsMax;
        // Seconds are capped only on the last hour at its last minute. With maxSeconds 5425
        // (1:30:25), hour 1 and minute 30 allow 0 to 25 seconds, while minute 29 allows 0 to 59.
        if (hour < maxHours || minute < maxMinutes) {
            secondsMax = 59;
        } else {
            secondsMax = maxSecondsRemainder;
        }

        String[] secondValues = new String[secondsMax + 1];
        for (int s = 0; s <= secondsMax; s++) {
            secondValues[s] = String.format("%02d", s);
        }
        secondPicker.setDisplayedValues(null);
        secondPicker.setMaxValue(secondsMax);
        secondPicker.setDisplayedValues(secondValues);

        if (secondPicker.getValue() > secondsMax) {
            secondPicker.setValue(secondsMax);
        }
    }

    // 刷新NumberPicker内部EditText显示
    private void refreshNumberPicker(NumberPicker picker) {
        try {
            Field mInputTextField = NumberPicker.class.getDeclaredField("mInputText");
            mInputTextField.setAccessible(true);
            TextView inputText = (TextView) mInputTextField.get(picker);
            if (inputText != null) {
                inputText.setText(String.format("%02d", picker.getValue()));
            }
        } catch (Exception e) {
            picker.invalidate();
            return;
        }
        try {
            Method updateMethod = NumberPicker.class.getDeclaredMethod("updateInputTextView");
            updateMethod.setAccessible(true);
            updateMethod.invoke(picker);
        } catch (Exception ignored) {
        }
    }

    // 检查并修正时间，确保不超过MaxTime
    private void syncNumberPickers() {
        int h = hourPicker.getValue();
        int m = minutePicker.getValue();
        int s = secondPicker.getValue();

        // Any combination above the limit sets all three wheels to the limit itself. For example,
        // 1:30:40 against a maxSeconds of 5425 totals 5440, so the wheels move to 1:30:25.
        int totalSeconds = h * 3600 + m * 60 + s;
        if (totalSeconds > maxSeconds) {
            int maxH = maxSeconds / 3600;
            int maxM = (maxSeconds % 3600) / 60;
            int maxS = maxSeconds % 60;

            hourPicker.setValue(maxH);
            minutePicker.setValue(maxM);
            secondPicker.setValue(maxS);
        }
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard for this view's window before closing, on every path that
        // dismisses the popup, including the OK button.
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        super.dismiss();
    }
}
