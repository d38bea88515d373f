/*
 * Performs one countdown step on the UI thread, using the lists of the manager reached through its
 * CountdownTask.
 */
package com.dangdang.buy2.agilemydang.support;

import com.dangdang.buy2.agilemydang.model.AgileOrderItem;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 倒计时刷新处理
 */
public final class CountdownTick implements Runnable {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CountdownTask task;

	CountdownTick(CountdownTask task) {
		this.task = task;
	}

	/**
	 * Runs on the UI thread. It lowers each item's remainingSeconds by one, then signals every
	 * listener.
	 */
	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6567, new Class[0], void.class).isSupported) {
			return;
		}
		// When the item list is reported empty, the method returns before reaching the listeners.
		// Listeners get no calls until at least one item has been added.
		if (ListUtils.isEmpty(task.manager.countdownItems)) {
			return;
		}

		// size() is read on each pass, so items appended during the loop are processed in the same
		// tick.
		for (int i = 0; i < task.manager.countdownItems.size(); i++) {
			AgileOrderItem item = task.manager.countdownItems.get(i);
			if (item == null) {
				continue;
			}

			long timer = item.remainingSeconds;
			timer = timer - 1;

			// Clamped at zero: 1 becomes 0, and 0 would become -1 but stays 0.
			if (timer < 0) {
				item.remainingSeconds = 0;
			} else {
				item.remainingSeconds = timer;
			}
		}


		if (task.manager.tickListeners == null) {
			return;
		}

		for (int i = 0; i < task.manager.tickListeners.size(); i++) {
			ResultCallback2<Long> callback = task.manager.tickListeners.get(i);
			// The arguments are fixed at 0L and 0, so the call only signals that a tick happened
			// and carries no remaining-time value.
			callback.callback((long) 0, 0);
		}
	}

}
