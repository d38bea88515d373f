/*
 * Click handler that finishes its LogisticsQueryActivityB. The page stays open when
 * PatchProxy.proxy reports the call as supported.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LogisticsCloseListenerB implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LogisticsQueryActivityB activity;

	LogisticsCloseListenerB(LogisticsQueryActivityB activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Whichever branch runs, it ends in onClickEventExit, so enter and exit stay paired.
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3727,
				new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
		} else {
			// Finishes the activity captured in the constructor, regardless of which view was
			// clicked.
			this.activity.finish();
			NBSActionInstrumentation.onClickEventExit();
		}
	}
}
