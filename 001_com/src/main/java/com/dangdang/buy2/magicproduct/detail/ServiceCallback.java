/*
 * Saves the hot comments from a ProductLongCommentRequest on the presenter's product model and
 * calls onHotCommentsLoaded. When the response check fails, the view is notified without touching
 * the model, and this happens before the destroyed check.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.detail2.ProductLongCommentRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ServiceCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final MagicProductPresenter presenter;
    final ProductLongCommentRequest stockResult;

    ServiceCallback(MagicProductPresenter presenter, ProductLongCommentRequest stockResult) {
        this.presenter = presenter;
        this.stockResult = stockResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15885, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.stockResult.checkResponse()) {
            this.presenter.getDetailView().onHotCommentsLoaded();
            return;
        }
        if (!this.presenter.isDestroyed()) {
            // Replaced only when the check passes and the presenter is alive.
            this.presenter.productModel.hotComments = this.stockResult.getHotComments();
            this.presenter.getDetailView().onHotCommentsLoaded();
        }
    }
}
