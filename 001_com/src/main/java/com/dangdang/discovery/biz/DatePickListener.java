/*
 * Writes the date chosen in the child-info date picker into the activity's birth date text,
 * formatted with the shared date format and bounded by the current time.
 */
package com.dangdang.discovery.biz;

import com.dangdang.discovery.widget.pickview.DatePicker2;
import com.dangdang.discovery.widget.pickview.lib.DateFormats;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;

//编辑面板时间选择器监听事件

/**
 * 编辑面板时间选择器监听事件
 */
public final class DatePickListener implements DatePicker2.DateSelectListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final EditChildInfoActivity activity;

	DatePickListener(EditChildInfoActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public final void onDateSelected(Date aDate) {
		if (PatchProxy.proxy(new Object[]{aDate}, this, changeQuickRedirect, false, 25835, new Class[]{Date.class}, Void.TYPE).isSupported) {
			return;
		}
		String birthText = null;
		// Positive when the chosen date lies in the past; for example, a date one day back gives
		// about 86,400,000 ms.
		long dateGap = System.currentTimeMillis() - aDate.getTime();

		if (activity.lunarMode) {
			birthText = dateGap > 0 ? DateFormats.dateFormat.format(new Date()) : DateFormats.dateFormat.format(aDate);
			activity.birthDateText.setText(birthText);
		} else {
			// In solar mode a past date is shown as picked, while a date later than now is
			// replaced by today's date, so the shown birth date is never in the future.
			birthText = dateGap > 0 ? DateFormats.dateFormat.format(aDate) : DateFormats.dateFormat.format(new Date());
			activity.birthDateText.setText(birthText);
		}
	}
}
