package com.dangdang.business.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.dangdang.business.view.TimePopupWindow;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The date wheels of TimePopupWindow: year, month and day pickers placed side by side in the
 * given container. getTime gives the picked date in dateFormat.
 */
public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    public int screenheight;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    public WheelTime(View view, TimePopupWindow.TimeType type) {
        ViewGroup container = (ViewGroup) view;
        yearPicker = addPicker(container, START_YEAR, END_YEAR);
        monthPicker = addPicker(container, 1, 12);
        dayPicker = addPicker(container, 1, 31);
        NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        yearPicker.setOnValueChangedListener(dayUpdater);
        monthPicker.setOnValueChangedListener(dayUpdater);
    }

    private static NumberPicker addPicker(ViewGroup container, int min, int max) {
        NumberPicker picker = new NumberPicker(container.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        container.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** The day wheel ends at the last day of the picked month. */
    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Moves the wheels to the date. The month is zero-based, as Calendar.MONTH gives it; hours and
     * minutes have no wheel here.
     */
    public void setPicker(int year, int month, int day, int hours, int minute, boolean loop) {
        yearPicker.setWrapSelectorWheel(loop);
        monthPicker.setWrapSelectorWheel(loop);
        dayPicker.setWrapSelectorWheel(loop);
        yearPicker.setValue(year);
        monthPicker.setValue(month + 1);
        updateDayRange();
        dayPicker.setValue(day);
    }

    public String getTime() {
        return String.format(Locale.US, "%04d-%02d-%02d",
                yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
    }
}
