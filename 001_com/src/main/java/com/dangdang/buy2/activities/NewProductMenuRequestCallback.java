/*
 * Handles the menu request response for the new-product screen. It hides the error layout, then
 * builds the tab indicator from the menu entities, or shows the error layout again when the
 * response check fails.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.RecommendProductsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewProductMenuRequestCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;

	final NewProductActivity activity;

	final RecommendProductsRequest request;

	NewProductMenuRequestCallback(NewProductActivity activity, RecommendProductsRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5211, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A finishing activity gets no UI updates from a response that arrives after the screen
		// started closing.
		if (this.activity.isFinishing()) {
			return;
		}
		this.activity.dismissErrorLayout();
		if (this.request.checkResponse()) {
			this.activity.initMagicIndicator(this.request.getMenuEntities());
		} else {
			this.activity.visibleErrorLayout();
		}
	}
}
