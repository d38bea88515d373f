/*
 * Handles completion of the recommendation request. When the fragment still has its data and the
 * response checks out, the parsed products become the fragment's list and are handed to its
 * adapter.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * {@link GroupRecRequest}调用完成后的回调，更新商品推荐
 */
public final class GroupRecCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MagicGroupBuyFragment fragment;
	final GroupRecRequest request;
	GroupRecCallback(MagicGroupBuyFragment fragment, GroupRecRequest request) {
		this.fragment = fragment;
		this.request = request;
	}
	@Override    public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18649, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (fragment.isDataMissing()) {
			return;
		}
		if (request.checkResponse()) {
			// The fragment's list is set before the adapter's, so clicks resolved through the
			// fragment index the same list the adapter shows.
			fragment.items = request.getGroups();
			fragment.adapter.setItems(fragment.items);
		}
	}
}
