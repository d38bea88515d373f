/*
 * Countdown listener for DDPhoneSecKillVH, which is kept in the field named hourText. Each tick
 * writes hours, minutes and seconds through formatTwoDigits into the holder's text views, and
 * completion sets all three to "00".
 */
package com.dangdang.buy2.shop.viewholder;

import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecKillCountdownCallback implements DayHourCountDownTimer.CountdownListener {
	public static ChangeQuickRedirect patchRedirect;

	final DDPhoneSecKillVH hourText;

	@Override public final void onCountdownFinished() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23645,
				new Class[0], Void.TYPE).isSupported) {
			// The finish path writes the literal "00" rather than passing zero through
			// formatTwoDigits.
			hourText.hourText.setText("00");
			hourText.minuteText.setText("00");
			hourText.secondText.setText("00");
			// Only the holder's countDownHelper is cancelled here; its listener is left as it was,
			// and a null helper is skipped.
			if (hourText.countDownHelper != null) {
				hourText.countDownHelper.cancel();
			}
		}
	}

	@Override
	public final void onCountdownTick(long l, long l1, long l2, long l3) {
        if (!PatchProxy.proxy(new Object[]{Long.valueOf(l), Long.valueOf(l1), Long.valueOf(l2), Long.valueOf(l3)}, this, patchRedirect, false, 23644,
				new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            // The day part is not shown; only hours, minutes and seconds are displayed
            hourText.hourText.setText(hourText.formatTwoDigits(l1));
            // Every value goes through formatTwoDigits, so all three fields use the holder's
            // formatting.
            hourText.minuteText.setText(hourText.formatTwoDigits(l2));
            hourText.secondText.setText(hourText.formatTwoDigits(l3));
        }
	}

	SecKillCountdownCallback(DDPhoneSecKillVH dDPhoneSecKillVH) {
		super();
		hourText = dDPhoneSecKillVH;
	}
}
