/*
 * Request callback run when a PromotionListRequest2 finishes. Unless the adapter's activity is
 * finishing, it records the returned promotions for one tab position in promotionsByTab, then
 * passes a list to mergePromotions. That list ends with an extra entry whose componentId is
 * "more".
 */
package com.dangdang.adapter;

import com.dangdang.model.NewPromotion;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.PromotionListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 填充指定位置的数据，为空时使用默认数据，并在末尾添加“更多”。
 */
public final class PromotionFillCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect patchRedirect;

	final PromotionHeadersAdapter headersAdapter;
	final PromotionListRequest2 provider;
	final int position;

	PromotionFillCallback(PromotionHeadersAdapter headersAdapter, PromotionListRequest2 provider, int position) {
		this.headersAdapter = headersAdapter;
		this.provider = provider;
		this.position = position;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 957, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// A finishing activity makes the callback return without touching the adapter.
		if ((headersAdapter.activity != null) && headersAdapter.activity.isFinishing()) {
			return;
		}
		List<NewPromotion> list = this.provider.getPromotions();
		//1、保存该位置的数据；为空时使用默认的
		if (null != list && !list.isEmpty()) {
			// The map keeps this very list object, so the stored entry also ends with the "more"
			// item appended below.
			this.headersAdapter.promotionsByTab.put(this.position, list);
		} else {
			// An empty or null result is never put into promotionsByTab; only the list passed to
			// mergePromotions carries the placeholders.
			if (list == null) {
				list = new ArrayList<>();
			}
			//默认的
			NewPromotion newPromotion = new NewPromotion();
			newPromotion.index = 0;
			newPromotion.componentId = "341";
			newPromotion.modelName = "productlist_2";
			list.add(newPromotion);
			list.add(newPromotion);
		}
		//2、添加更多按钮
		NewPromotion more = new NewPromotion();
		more.componentId = "more";
		list.add(more);
		this.headersAdapter.mergePromotions(list);
	}
}
