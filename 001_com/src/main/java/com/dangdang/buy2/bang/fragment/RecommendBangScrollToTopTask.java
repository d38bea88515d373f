/*
 * Runnable that returns the recommendation RecyclerView to position 0 with scrollToPosition, which
 * jumps there without animating.
 */
package com.dangdang.buy2.bang.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendBangScrollToTopTask implements Runnable {

	public static ChangeQuickRedirect changeQuickRedirect;
	final RecommendBangFragment fragment;

	RecommendBangScrollToTopTask(RecommendBangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8161, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		fragment.recyclerView.scrollToPosition(0);
	}

}
