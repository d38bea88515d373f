/*
 * Copies the hour and minute picked in a time picker dialog into SetMixTimeActivity and then has
 * the activity redraw. It is the time counterpart of DateSetListener.
 */
package com.dangdang.buy2.activities;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SetMixTimeActivity activity;
	
	TimeSetListener(SetMixTimeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onTimeSet(TimePicker view, int hour, int minute) {
		if (PatchProxy.proxy(new Object[]{view, hour, minute}, this, changeQuickRedirect, false, 5338,
				new Class[]{TimePicker.class, int.class, int.class}, void.class).isSupported) {
			return;
		}
		// hour arrives from the picker in 24-hour form, 0 to 23, whatever display mode the dialog
		// used.
		activity.hour = hour;
		activity.minute = minute;
		activity.updateDisplay();
	}
}
