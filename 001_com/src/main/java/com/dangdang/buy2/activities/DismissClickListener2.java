/*
 * View click listener that closes the activity's dialog field. The body is wrapped in
 * NBSActionInstrumentation enter and exit calls, so every return path, including the patched one,
 * closes the instrumentation bracket.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissClickListener2 implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final OrderDetailNewlyActivity activity;

	DismissClickListener2(OrderDetailNewlyActivity orderdetailnewlyactivity) {
		activity = orderdetailnewlyactivity;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// Exit must be reported before this early return too, or the enter call would stay
		// unmatched.
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4570, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// activity.dialog is read at click time, so it must be non-null when the click arrives.
		activity.dialog.dismiss();
		NBSActionInstrumentation.onClickEventExit();
	}
}
