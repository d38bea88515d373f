/*
 * Timer task that, on each run, posts a CountdownTick to the UI thread of the presenter's
 * Activity, so countdown state and callbacks are only touched on the main thread.
 */
package com.dangdang.buy2.pintuan.presenter;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
	final GroupBuyPresenter presenter;

	public static ChangeQuickRedirect changeQuickRedirect;//变更快速访问

	CountdownTask(GroupBuyPresenter groupBuyPresenter) {
		this.presenter = groupBuyPresenter;
	}

	@Override
	public final void run() {
		// The presenter's context is cast to Activity here, so a presenter built with a
		// non-Activity context throws ClassCastException on the first run.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17642, new Class[0], Void.TYPE).isSupported) ((Activity) this.presenter.context).runOnUiThread(new CountdownTick(this));
	}
}
