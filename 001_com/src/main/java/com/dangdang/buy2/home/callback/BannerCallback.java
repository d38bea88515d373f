/*
 * Shows the single promo item that the popup-promo QuerySearchRequest from
 * HomePresenter.showLoading returns. A null screen means the presenter was cleared, so the reply
 * is dropped. A failed check or a null item changes nothing.
 */
package com.dangdang.buy2.home.callback;

import com.dangdang.buy2.index.model.ProductList;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 广告图片
 */
public final class BannerCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;

	final HomePresenter presenter;// 界面实例
	final QuerySearchRequest request;// 闪购抢购请求

	BannerCallback(final HomePresenter presenter, final QuerySearchRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	@Override
	public final void callBack() {
		// When a patch installed in redirect supports this call, PatchProxy reports it and the
		// body below is skipped.
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 11826, new Class[0], void.class).isSupported)
			return;
		// 界面是否显示
		if (presenter.screen == null)
			return;
		if (request.checkResponse()) {
			final ProductList productList = request.getSingleItem();
			if (productList != null)
				presenter.screen.showSingleItem(productList);
		}
	}
}
