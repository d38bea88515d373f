/*
 * Forwards a click straight to the fragment's shared handleViewClick; unlike ItemClickListener, it
 * sets no flipper tag first.
 */
package com.dangdang.buy2.agilemydang.main;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ViewClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeRedirect;
	final AgileMYDDFragment fragment;

	ViewClickListener(AgileMYDDFragment agileMYDDFragment) {
		this.fragment = agileMYDDFragment;
	}

	@Override
	public final void onClick(View view) {
		// The NBS enter and exit calls wrap both the patched early return and the normal path, so
		// each enter gets its exit.
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 6404, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		fragment.handleViewClick(view);
		NBSActionInstrumentation.onClickEventExit();
	}
}
