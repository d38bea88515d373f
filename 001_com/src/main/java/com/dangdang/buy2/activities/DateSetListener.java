/*
 * Copies the date picked in a date picker dialog into SetMixTimeActivity's year, month and day
 * fields, then asks the activity to redraw.
 */
package com.dangdang.buy2.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SetMixTimeActivity activity;

	DateSetListener(SetMixTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		if (PatchProxy.proxy(new Object[]{view, year, monthOfYear, dayOfMonth}, this, changeQuickRedirect, false, 5337,
				new Class[]{DatePicker.class, int.class, int.class, int.class}, void.class).isSupported) {
			return;
		}
		activity.year = year;
		// monthOfYear is stored as the picker reports it, which is zero-based (January is 0), so
		// the stored month is zero-based too.
		activity.month = monthOfYear;
		activity.day = dayOfMonth;
		// updateDisplay runs only after all three fields are set, so it never sees a half-updated
		// date.
		activity.updateDisplay();
	}
}
