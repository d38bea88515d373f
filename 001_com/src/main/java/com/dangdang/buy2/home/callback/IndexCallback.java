/*
 * Shows the social messages that HomePresenter.hideLoading requests. While the screen is still
 * attached and the response checks out, a non-null message list goes to showSocialMessage.
 * Otherwise the reply is dropped and nothing on screen changes.
 */
package com.dangdang.buy2.home.callback;

import com.dangdang.buy2.index.model.ProductList;
import com.dangdang.buy2.index.recommend.SocialMessageRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 首页动态消息展示
 */
public final class IndexCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;

	final HomePresenter presenter;// 界面实例
	final SocialMessageRequest request;// 动态消息请求

	IndexCallback(final HomePresenter presenter, final SocialMessageRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 11827, new Class[0], void.class).isSupported)
			return;
		// 界面是否显示
		if (presenter.screen == null)
			return;
		// A failed check produces no view change at all, not even an error state.
		if (request.checkResponse()) {
			final ProductList productList = request.getMessage();
			if (productList != null)
				presenter.screen.showSocialMessage(productList);
		}
	}

}
