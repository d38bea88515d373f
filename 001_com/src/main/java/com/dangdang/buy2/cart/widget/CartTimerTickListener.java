/*
 * Drives a cart item's countdown display: each tick writes the hour, minute and second values into
 * their three text views, and the finish callback cancels the view's timer.
 */
package com.dangdang.buy2.cart.widget;

import com.dangdang.utils.CountdownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartTimerTickListener implements CountdownHelper.TickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartItemTimerView timerView;

	CartTimerTickListener(CartItemTimerView timerView) {
		this.timerView = timerView;
	}

	@Override
	public final void onTimeUpdated(long day, long hour, long minute, long second) {
		// The four longs are boxed for the patch argument array, matching the four Long.TYPE
		// entries in the signature.
		if (PatchProxy.proxy(new Object[]{
				new Long(day),
				new Long(hour),
				new Long(minute),
				new Long(second)
		}, this, changeQuickRedirect, false, 7821, new Class[]{
				Long.TYPE,
				Long.TYPE,
				Long.TYPE,
				Long.TYPE
		}, Void.TYPE).isSupported) {
			return;
		}
		// Each part goes through CartItemTimerView.access$10900 before being set; the day value
		// reaches no view.
		this.timerView.hourView.setText(CartItemTimerView.access$10900(this.timerView, hour));
		this.timerView.minuteView.setText(CartItemTimerView.access$10900(this.timerView, minute));
		this.timerView.secondView.setText(CartItemTimerView.access$10900(this.timerView, second));
	}

	@Override
	public final void onFinished() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7822, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.timerView.timer != null) {
			this.timerView.timer.cancel();
		}
	}
}
