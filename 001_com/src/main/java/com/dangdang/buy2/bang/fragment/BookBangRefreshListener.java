/*
 * Connects the pull-to-refresh gesture to the main list. Unless a patch redirect takes the call,
 * each refresh calls refreshBangRequest, the same reload a category change triggers.
 */
package com.dangdang.buy2.bang.fragment;

import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookBangRefreshListener extends LottieRefreshListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BookBangFragment fragment;

	BookBangRefreshListener(BookBangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8141, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		fragment.refreshBangRequest();
	}

}
