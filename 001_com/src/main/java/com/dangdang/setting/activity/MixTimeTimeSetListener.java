/*
 * Receives the time chosen in a TimePickerDialog, stores hour and minute in the fields of
 * SetMixTimeActivity and then calls updateDisplay to refresh the shown value.
 */
package com.dangdang.setting.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 混流时间设置页面 - 时间设置监听器 */
public final class MixTimeTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final SetMixTimeActivity activity;

    MixTimeTimeSetListener(SetMixTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        if (PatchProxy.proxy(new Object[]{timePicker, Integer.valueOf(hour), Integer.valueOf(minute)}, this, changeQuickRedirect, false, 38090, new Class[]{TimePicker.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // TimePicker gives hour in 24-hour form, 0 to 23, whatever display mode the dialog used;
        // for example, 3 PM arrives as 15.
        activity.hour = hour;
        activity.minute = minute;
        SetMixTimeActivity.updateDisplay(activity);
    }

}
