/*
 * Runs on the UI thread for each timer run. It lowers the presenter's remaining countdown by one
 * and reports the new value to the registered callback; with no countdown info it stops the timer
 * through showEmpty.
 */
package com.dangdang.buy2.pintuan.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownTick implements Runnable {
	final CountdownTask task;

	public static ChangeQuickRedirect changeQuickRedirect;//变更快速访问

	CountdownTick(CountdownTask countdownTask) {
		this.task = countdownTask;
	}

	@Override
	public final void run() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17643, new Class[0], Void.TYPE).isSupported) {
			if (this.task.presenter.countdownInfo != null) {
				// The value is floored at zero: remaining 1 becomes 0, and 0 stays 0, so the
				// callback never sees a negative time.
				long remaining = Math.max(0L, this.task.presenter.countdownInfo.getRemainingTime() - 1L);
				this.task.presenter.countdownInfo.setRemainingTime(remaining);
				if (this.task.presenter.countdownCallback != null) {
					this.task.presenter.countdownCallback.callback(this.task.presenter.countdownInfo.getRemainingTime(), 0);
					return;
				}
				return;
			}
			this.task.presenter.showEmpty();
		}
	}
}
