/*
 * Pull-to-refresh for the scene list. When a category is selected, it resets pageNumber to 1 and
 * reloads with that category's sort type and rank id; with no selection the gesture loads nothing.
 */
package com.dangdang.buy2.bang.fragment;

import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 榜单的下拉刷新
 */
public final class SceneBangRefreshListener extends LottieRefreshListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final SceneBangFragment fragment;

	SceneBangRefreshListener(SceneBangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8188, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (fragment.selectedCategory != null) {
			// Reset before loadPage so the data callback treats the reply as page 1, where a
			// failure shows the error view.
			fragment.pageNumber = 1;
			fragment.loadPage(fragment.selectedCategory.sortType, fragment.selectedCategory.rankId);
		}
	}

}
