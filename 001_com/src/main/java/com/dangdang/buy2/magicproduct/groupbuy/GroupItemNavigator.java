/*
 * Opens the link of a tapped recommended product through the URL dispatcher, reading the product
 * list held by the fragment.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * {@link GroupMoreRecAdapter.ItemClickListener}
 * 的实现类，点击后打开推荐商品的链接
 */
public final class GroupItemNavigator implements GroupMoreRecAdapter.ItemClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MagicGroupBuyFragment fragment;
	GroupItemNavigator(MagicGroupBuyFragment fragment) {
		this.fragment = fragment;
	}
	@Override    public final void onClick(int index) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 18647, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Clicks are ignored when the fragment lacks data, has no list yet, or the index falls
		// outside the list; with three items, index 3 or -1 does nothing.
		if (fragment.isDataMissing()) {
			return;
		}
		if (fragment.items == null) {
			return;
		}
		if (index < 0 || index >= fragment.items.size()) {
			return;
		}
		String url = fragment.items.get(index).linkUrl;
		UrlDispatcher.getInstance().resolveAction(fragment.context, url).start();
	}
}
