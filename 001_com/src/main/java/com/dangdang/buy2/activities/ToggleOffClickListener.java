/*
 * View click listener that calls OrderDetailNewlyActivity.access$25700 with false.
 * ToggleOnClickListener2 makes the same call with true, so the two listeners share one activity
 * method and differ only in the flag.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ToggleOffClickListener implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final OrderDetailNewlyActivity activity;

	ToggleOffClickListener(OrderDetailNewlyActivity orderdetailnewlyactivity) {
		activity = orderdetailnewlyactivity;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// The instrumentation exit is reported on the patched path too, keeping enter and exit
		// paired.
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4569, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The false flag is the only behavioural difference from ToggleOnClickListener2.
		OrderDetailNewlyActivity.access$25700(activity, false);
		NBSActionInstrumentation.onClickEventExit();
	}
}
