/*
 * Runnable that focuses the fragment's list and jumps it to the first row; it reads the fragment's
 * recyclerView field when it runs, not when it is built.
 */
package com.dangdang.buy2.legend.filter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScrollToTopTask implements Runnable {
	public static ChangeQuickRedirect redirect;
	final LegendFilterFragment fragment;

	ScrollToTopTask(final LegendFilterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, ScrollToTopTask.redirect, false, 13961, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.fragment.recyclerView.requestFocus();
		this.fragment.recyclerView.scrollToPosition(0);
	}
}
