/*
 * Callback for the product-info request on the Q&A screens. When the call finishes, it binds the
 * parsed product info to the activity, but only if the activity is still alive and checkResponse
 * accepts the response; otherwise it does nothing.
 */
package com.dangdang.buy2.productqa;

import com.dangdang.buy2.productqa.question.ProductInfoRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QADetailCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductQABaseActivity activity;
    final ProductInfoRequest request;

    QADetailCallback(ProductQABaseActivity activity, ProductInfoRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18204, new Class[0], Void.TYPE).isSupported) return;
        if (!this.activity.isActivityAlive() || !this.request.checkResponse())
            return;
        this.activity.bindProductInfo(this.request.getProductInfo());
    }

}
