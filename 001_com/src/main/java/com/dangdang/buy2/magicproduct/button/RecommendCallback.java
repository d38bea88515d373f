/*
 * Stores popup book recommendations. When the reply list is non-empty, it puts the list and page
 * trace on the page's product and hides item 13.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.request.PopupRecommendRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendCallback implements ApiRequest2.RequestCallback {
	RecommendCallback (ProductDetailPresenter _presenter, PopupRecommendRequest _response) {
        presenter = _presenter;
        response = _response;
    }
	final ProductDetailPresenter presenter;
	final PopupRecommendRequest response;
	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 18898, new Class[0], Void.TYPE).isSupported) {
			return;
		} else if (presenter.isViewInvalid()) {
			return;
		} else {
			// An empty list leaves earlier recommendations and item 13 as they were.
			// getRecommendList is used without a null check, so it must return a list.
			if (!response.getRecommendList().isEmpty()) {
				presenter.presenter.getProduct().bookRecommends = response.getRecommendList();
				presenter.presenter.getProduct().bookRecommendRequestId = response.getPageTrace();
				presenter.presenter.hideItem(13);
			}
		}
	}
	public static ChangeQuickRedirect redirect;
}
