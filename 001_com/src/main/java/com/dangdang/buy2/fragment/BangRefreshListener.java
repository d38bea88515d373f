/*
 * Connects the pull-to-refresh gesture to the hot-search fragment by calling its loadData on each
 * refresh.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 下拉刷新.
 *
 */

public final class BangRefreshListener extends LottieRefreshListener {
	public static ChangeQuickRedirect changeRedirect;
	final HotSearchBangFragment fragment;

	BangRefreshListener(HotSearchBangFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public final void onRefresh() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 12887, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Unlike a category switch, nothing is reset here, so the reload uses whatever paging
		// state the fragment currently holds.
		fragment.loadData();
	}
}
