/*
 * Callback run when a ShopSearchRequest finishes, feeding its result back to the
 * DDShopProductFragment that issued it.
 */
package com.dangdang.buy2.shop.fragment.ddshop;

import com.dangdang.buy2.shop.request.ShopSearchRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductResponseCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final DDShopProductFragment fragment;
	final ShopSearchRequest request;

	ProductResponseCallback(DDShopProductFragment fragment,
			ShopSearchRequest request) {
		this.fragment = fragment;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
				19616, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Runs before the liveness check, so the fragment is marked even when its activity is
		// gone.
		DDShopProductFragment.markPendingRefresh(this.fragment);
		if (!this.fragment.isActivityAlive()) {
			return;
		}
		// A passing response check shows the request's products, and any other response calls
		// notifyShopPageSelected instead.
		if (this.request.checkResponse()) {
			this.fragment.showProducts(this.request.products);
			return;
		}
		this.fragment.notifyShopPageSelected();
	}
}
