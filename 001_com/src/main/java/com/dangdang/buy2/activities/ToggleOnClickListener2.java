/*
 * View click listener that calls OrderDetailNewlyActivity.access$25700 with true. It is the
 * counterpart of ToggleOffClickListener, which passes false; apart from that flag and the patch
 * id, the two classes match.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ToggleOnClickListener2 implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final OrderDetailNewlyActivity activity;

	ToggleOnClickListener2(OrderDetailNewlyActivity orderdetailnewlyactivity) {
		activity = orderdetailnewlyactivity;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When a patch handles the click, exit is still reported before returning, so the bracket
		// opened above is closed.
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4571, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The flag is fixed at true; the activity method decides what it means.
		OrderDetailNewlyActivity.access$25700(activity, true);
		NBSActionInstrumentation.onClickEventExit();
	}
}
