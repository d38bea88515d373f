/*
 * View click listener bound to a numeric type and a uri. Only type 7 acts, by calling
 * OrderDetailNewlyActivity.confirmReceiptAndJump with the uri; any other type just records the
 * click through the instrumentation bracket.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FlagClickListener implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final OrderDetailNewlyActivity activity;
	/**
	 * Compared against 7 only; other values make the click a no-op.
	 */
	final int type;
	final String uri;

	FlagClickListener(OrderDetailNewlyActivity orderdetailnewlyactivity, int i, String s) {
		activity = orderdetailnewlyactivity;
		type = i;
		uri = s;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4568, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Example: built with type 7, a click forwards the stored uri; built with type 3, nothing
		// happens beyond the enter and exit calls.
		if (type == 7) {
			OrderDetailNewlyActivity.confirmReceiptAndJump(activity, uri);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
