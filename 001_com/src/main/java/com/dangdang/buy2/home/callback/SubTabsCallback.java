/*
 * Shows the lower-price products fetched by HomePresenter.showEmpty. After the screen check and
 * the response check pass, the product list goes to showLowerPrice, but only when it is non-null
 * and has products.
 */
package com.dangdang.buy2.home.callback;

import com.dangdang.buy2.home.request.LowerPriceRequest;
import com.dangdang.buy2.index.model.ProductList;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 首页请求回调
 */
public final class SubTabsCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;

	final HomePresenter presenter;
	final LowerPriceRequest request;

	SubTabsCallback(final HomePresenter presenter, final LowerPriceRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 11828, new Class[0], void.class).isSupported)
			return;
		// 界面是否显示
		if (presenter.screen == null)
			return;

		if (request.checkResponse()) {
			// 2.渲染楼层数据
			final ProductList productList = request.getProductList();
			// Nothing is shown here, and because showEmpty already set floorLoaded, no later call
			// retries the request.
			if (productList == null || ListUtils.isEmpty(productList.products)) {
				return;
			}
			presenter.screen.showLowerPrice(productList);
		}
	}
}
