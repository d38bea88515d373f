/*
 * Runs when a promotion list request returns. Unless the adapter's activity is finishing, it lets
 * the adapter handle its current last item if that item is a "more" marker, shows the provider's
 * promotions followed by a new "more" marker, and increments the adapter's pageIndex.
 */
package com.dangdang.adapter;

import com.dangdang.model.NewPromotion;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.PromotionListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PromotionRefreshCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect patchRedirect;
	final PromotionHeadersAdapter adapter;
	final PromotionListRequest2 dataProvider;

	PromotionRefreshCallback(PromotionHeadersAdapter adapter, PromotionListRequest2 dataProvider) {
		this.adapter = adapter;
		this.dataProvider = dataProvider;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 927, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (adapter.activity != null  && adapter.activity.isFinishing()) {
			return;
		}
		PromotionHeadersAdapter.access$11200(adapter);

		NewPromotion newPromotion;
		int i = adapter.getItemCount();
		// With an item count of 0 this check is skipped, so getItem is never called with index -1.
		if (i > 0) {
			newPromotion=adapter.getItem(i - 1);
			if("more".equals(newPromotion.componentId)) {
				adapter.handleMorePromotion(newPromotion);
			}
		}

		List<NewPromotion> promotions = dataProvider.getPromotions();
		// An empty or null result leaves both the adapter and pageIndex as they are.
		if (promotions != null && promotions.size() > 0) {
			newPromotion = new NewPromotion();
			newPromotion.componentId = "more";
			promotions.add(newPromotion);
			adapter.showPromotions(promotions);
			adapter.pageIndex++;
		}
	}
}
