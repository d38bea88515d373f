/*
 * After a promotion list request finishes, feeds its results into PromotionHeadersAdapter. A
 * trailing "more" item already in the adapter goes to handleMorePromotion, then the new page is
 * shown with a fresh "more" item appended and the adapter's page index is advanced.
 */
package com.dangdang.adapter;

import com.dangdang.model.NewPromotion;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.PromotionListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PromotionAppendCallback implements ApiRequest.RequestCallback2{

	public static ChangeQuickRedirect patchRedirect;
	final PromotionHeadersAdapter adapter;
	final PromotionListRequest2 dataProvider;

	PromotionAppendCallback(PromotionHeadersAdapter adapter,PromotionListRequest2 dataProvider) {
		this.adapter = adapter;
		this.dataProvider=dataProvider;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 926, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A null activity does not stop the update; only an existing activity that is finishing
		// does.
		if (adapter.activity != null  && adapter.activity.isFinishing()) {
			return;
		}
		PromotionHeadersAdapter.access$11200(adapter);

		NewPromotion newPromotion;
		int i = adapter.getItemCount();
		if (i > 0) {
			newPromotion=adapter.getItem(i - 1);
			if("more".equals(newPromotion.componentId)) {
				adapter.handleMorePromotion(newPromotion);
			}
		}

		List<NewPromotion> promotions = dataProvider.getPromotions();
		// A null or empty page shows nothing and leaves pageIndex unchanged; with 5 promotions, 6
		// items go to showPromotions, the last being the new "more" marker.
		if (promotions != null && promotions.size() > 0) {
			newPromotion = new NewPromotion();
			newPromotion.componentId = "more";
			promotions.add(newPromotion);
			adapter.showPromotions(promotions);
			adapter.pageIndex++;
		}
	}
}
