/*
 * Handles the recommend reply that setHeaderHeight asked for. When the view is present, it clears
 * the presenter's loading flag and shows the item on a good response, if the item is not null.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.model.ProductList;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendCallback implements ApiRequest.RequestCallback2 {

    final QuerySearchRequest request;
    final IndexPresenter presenter;

    RecommendCallback(IndexPresenter presenter, QuerySearchRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter.view == null) {
            return;
        }
        // Reached only when the view exists. The flag is cleared whether or not the response check
        // passes, so after a failed reply setHeaderHeight can send a new request.
        presenter.recommendLoading = false;
        if (request.checkResponse()) {
            ProductList list = request.getSingleItem();
            if (list == null) {
                return;
            }
            presenter.view.showRecommend(list);
        }
    }
}
