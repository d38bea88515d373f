/*
 * Performs one countdown tick for a CountDownHelper. While time remains, it shows the time, counts
 * down one second and reposts itself after 1000 ms. At zero it tells the view the countdown has
 * ended and stops the helper.
 */
package com.dangdang.buy2.redorder.presenter;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TickRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CountDownHelper owner;

	TickRunnable(CountDownHelper helper) {
		owner = helper;
	}

	@Override
	public void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22269, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Starting from 3, the view shows the times for 3, 2 and 1 one second apart, and the run
		// at 0 finishes, about three seconds after start.
		if (owner.remainingSeconds > 0) {
			updateTimeText(owner.remainingSeconds);
			owner.remainingSeconds--;
			if (owner.handler != null) {
				owner.handler.postDelayed(this, 1000);
			}
		} else {
			if (owner.view != null) {
				owner.view.onCountDownFinished();
				owner.stop();
			}
		}
	}

	private void updateTimeText(long countNum) {
		if (PatchProxy.proxy(new Object[]{new Long(countNum)}, owner, CountDownHelper.changeQuickRedirect,
				false, 22266, new Class[]{long.class}, Void.TYPE).isSupported) {
			return;
		}
		if (countNum > 0) {
			// Example: 3725 gives hour 1, minute 125 / 60 = 2 and second 5. Hours above 99 are
			// capped, while minutes and seconds are still taken from the full count.
			long hour = countNum / 3600;
			long minute = (countNum % 3600) / 60;
			long second = countNum % 60;
			if (hour >= 100) {
				hour = 99;
			}
			owner.timeText = StringUtils.padZero(hour) + ":" + StringUtils.padZero(minute) + ":" + StringUtils.padZero(second);
			if (owner.view != null) {
				owner.view.showTime(owner.timeText);
			}
		} else {
			owner.timeText = "00:00:00";
			if (owner.view != null) {
				owner.view.showTime(owner.timeText);
				owner.view.onCountDownFinished();
				owner.stop();
			}
		}
	}
}
