/*
 * Jumps the fragment's RecyclerView back to its first item when the listened view is clicked.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ScrollToTopClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final WorthToBuyFragment fragment;

	ScrollToTopClickListener(final WorthToBuyFragment f) {
		this.fragment = f;
	}

	@Override
	public final void onClick(final View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect,
				false, 11267, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// scrollToPosition jumps straight to position 0 without a smooth-scroll animation.
		this.fragment.recyclerView.scrollToPosition(0);
		NBSActionInstrumentation.onClickEventExit();
	}
}
