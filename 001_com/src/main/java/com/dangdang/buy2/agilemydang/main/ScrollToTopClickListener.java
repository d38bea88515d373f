/*
 * On a back-to-top click, logs the click, resets the fragment's tracked scroll offset, jumps the
 * recycler view to its first item and lets the fragment react to being at the top.
 */
package com.dangdang.buy2.agilemydang.main;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ScrollToTopClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeRedirect;
	final AgileMYDDFragment fragment;

	ScrollToTopClickListener(AgileMYDDFragment agileMYDDFragment) {
		fragment = agileMYDDFragment;
	}

	@Override
	public final void onClick(View view) {
		// The NBS enter and exit calls wrap both return paths.
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 6400, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		DebugLog.logEventDetailed(fragment.context2, 1034, 5108, "", "", 0, "");
		// The offset is reset before onScrolledToTop runs, so that call already sees 0.
		fragment.scrollY = 0;
		fragment.recyclerView.scrollToPosition(0);
		fragment.onScrolledToTop();
		NBSActionInstrumentation.onClickEventExit();
	}
}
