/*
 * Response callback for the product info request of ProductQuestionActivity. If the activity is
 * still alive and the response checks out, it shows the returned product info.
 */
package com.dangdang.buy2.productqa;

import com.dangdang.buy2.productqa.question.ProductInfoRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品信息请求回调
 */
public final class QuestionListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ProductInfoRequest request;
    final ProductQuestionActivity activity;

    QuestionListCallback(ProductQuestionActivity activity, ProductInfoRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18289, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The alive check comes first, so checkResponse is skipped once the activity is gone. A
        // failed response shows nothing.
        if (this.activity.isActivityAlive() && this.request.checkResponse()) {
            this.activity.showProductInfo(this.request.getProductInfo());
        }
    }
}
