/*
 * Handles the response for a further page of promotions. It clears the adapter's loading flag and
 * drops a trailing "more" entry if there is one. When the response is non-empty, it merges the new
 * items followed by a fresh "more" entry and advances pageNumber. Nothing changes while the
 * adapter's activity is finishing.
 */
package com.dangdang.adapter;

import com.dangdang.model.NewPromotion;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.PromotionListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PromotionMoreAppendCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect patchRedirect;

	final PromotionHeadersAdapter headersAdapter;
	final PromotionListRequest2 provider;

	PromotionMoreAppendCallback(PromotionHeadersAdapter adapter, PromotionListRequest2 provider) {
		this.headersAdapter = adapter;
		this.provider = provider;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 959, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		if ((headersAdapter.activity != null) && headersAdapter.activity.isFinishing()) {
			return;
		}
		// loading is cleared before the response is checked, so it is cleared even when the page
		// turns out empty.
		headersAdapter.loading = false;
		final int itemCount = headersAdapter.getItemCount();
		// Only the last item is inspected; a "more" entry anywhere else is left in place.
		if (itemCount > 0) {
			final NewPromotion oldMore = headersAdapter.getItem(itemCount - 1);
			if ("more".equals(oldMore.componentId)) {
				headersAdapter.remove(oldMore);
			}
		}
		final List<NewPromotion> list = provider.getPromotions();
		// If the page is empty or null, the old more entry is already gone, none is added back and
		// pageNumber stays. For example, five items ending in more leave four.
		if (list != null && list.size() > 0) {
			final NewPromotion more = new NewPromotion();
			more.componentId = "more";
			list.add(more);
			headersAdapter.mergePromotions(list);
			headersAdapter.pageNumber++;
		}
	}
}
