/*
 * Handles a page of recommended products from the request sent by
 * MiniProductListImpl.loadProducts. On success it clears the failure state and passes the has-more
 * flag and the product list to the view. It advances the presenter's page counter only when the
 * list is non-empty.
 */
package com.dangdang.buy2.recommend.logic;

import com.dangdang.buy2.recommend.request.MiddlePageRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductListCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;

    final MiniProductListImpl presenter;

    final MiddlePageRequest request;
    final boolean goTop;

    ProductListCallback(MiniProductListImpl miniProductListImpl, MiddlePageRequest middlePageRequest, boolean z) {
        this.presenter = miniProductListImpl;
        this.request = middlePageRequest;
        this.goTop = z;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22027, new Class[0], Void.TYPE).isSupported && this.presenter.view != null) {
            this.presenter.view.showLoading();
            if (this.request.checkResponse()) {
                this.presenter.view.setLoadFailed(false);
                this.presenter.view.setRefreshing(this.request.getHasMore());
                this.presenter.view.showProducts(this.request.getProducts(), this.goTop);
                if (!ListUtils.isEmpty(this.request.getProducts())) {
                    this.presenter.page++;
                    return;
                }
                return;
            }
            // A failed reply marks the list as failed only for a fresh load (goTop false). A
            // failed continued load leaves the view's state and the page unchanged, so the same
            // page is requested next time.
            if (!this.goTop) {
                this.presenter.view.setLoadFailed(true);
            }
        }
    }
}
