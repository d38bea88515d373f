/*
 * Callback for a promotions request made through the adapter. Unless the adapter's activity is
 * finishing, it resets the adapter's loading flag and removes the final item if that item is a
 * "more" marker. When the request returned promotions, it appends a new "more" marker to them,
 * merges the list and increments pageNumber.
 */
package com.dangdang.adapter;

import com.dangdang.model.NewPromotion;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.PromotionListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PromotionMoreRefreshCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect patchRedirect;

	final PromotionHeadersAdapter headersAdapter;
	final PromotionListRequest2 provider;

	PromotionMoreRefreshCallback(PromotionHeadersAdapter adapter, PromotionListRequest2 provider) {
		this.headersAdapter = adapter;
		this.provider = provider;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 958, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		if ((headersAdapter.activity != null) && headersAdapter.activity.isFinishing()) {
			return;
		}
		// The flag is cleared first, whatever the response holds.
		headersAdapter.loading = false;
		final int itemCount = headersAdapter.getItemCount();
		if (itemCount > 0) {
			final NewPromotion oldMore = headersAdapter.getItem(itemCount - 1);
			// The marker is found by its componentId text, so any item whose componentId is "more"
			// and which sits last is removed.
			if ("more".equals(oldMore.componentId)) {
				headersAdapter.remove(oldMore);
			}
		}
		final List<NewPromotion> list = provider.getPromotions();
		// The page counter moves only on a non-empty page. After an empty page the list is left
		// with no trailing marker.
		if (list != null && list.size() > 0) {
			final NewPromotion more = new NewPromotion();
			more.componentId = "more";
			list.add(more);
			headersAdapter.mergePromotions(list);
			headersAdapter.pageNumber++;
		}
	}
}
