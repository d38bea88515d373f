/*
 * Receives the date chosen in a DatePickerDialog and copies year, month and day into the fields of
 * SetMixTimeActivity. It then calls updateDisplay, so the shown value follows the pick.
 */
package com.dangdang.setting.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 混流时间设置页面 - 日期设置监听器 */
public final class MixTimeDateSetListener implements DatePickerDialog.OnDateSetListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final SetMixTimeActivity activity;

    MixTimeDateSetListener(SetMixTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        if (PatchProxy.proxy(new Object[]{datePicker, Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)}, this, changeQuickRedirect, false, 38089, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        activity.year = year;
        // DatePicker gives month zero-based, so January arrives as 0. It is stored as given, with
        // no +1.
        activity.month = month;
        activity.day = day;
        SetMixTimeActivity.updateDisplay(activity);
    }

}
