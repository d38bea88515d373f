/*
 * Passes comment quick labels to the detail view when the reply check passes; that check also
 * shows any message.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.request.CommentQuickLabelSimpleRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductCallback implements ApiRequest2.RequestCallback {
    ProductCallback(ProductDetailPresenter _presenter,
                    CommentQuickLabelSimpleRequest _response) {
        presenter = _presenter;
        response = _response;
    }
    final ProductDetailPresenter presenter;
    final CommentQuickLabelSimpleRequest response;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18895, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // No view validity test runs before getDetailView here.
            if (response.checkResponseAndShowMsg()) {
                presenter.getDetailView().bindFloorsWithLabels(response.getLabels());
            }
        }

    }
    public static ChangeQuickRedirect redirect;

}
