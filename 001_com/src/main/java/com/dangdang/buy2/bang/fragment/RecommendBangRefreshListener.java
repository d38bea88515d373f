/*
 * On pull-to-refresh, reloads the recommendation list starting from page 1 with loadPage(1),
 * unless a patch redirect handles the call.
 */
package com.dangdang.buy2.bang.fragment;

import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendBangRefreshListener extends LottieRefreshListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final RecommendBangFragment fragment;

	RecommendBangRefreshListener(RecommendBangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8160, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		fragment.loadPage(1);
	}

}
