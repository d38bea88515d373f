/*
 * Stores the long comments from a finished comment request on the presenter's shared product and
 * then binds the long-comment floor. The reply's data object is turned back into a string and
 * parsed by the presenter's comment-list parser.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.request.WonderfulCommentRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public final class LongCommentsCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final ProductDetailPresenter presenter;
    final WonderfulCommentRequest response;

    LongCommentsCallback(ProductDetailPresenter productDetailPresenter, WonderfulCommentRequest wonderfulCommentRequest) {
        this.presenter = productDetailPresenter;
        this.response = wonderfulCommentRequest;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18905, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A reply that fails its check skips parsing but still binds the floor. A valid reply for
        // a page whose view is gone returns before anything is bound.
        if (this.response.checkResponse()) {
            if (this.presenter.isViewInvalid()) {
                return;
            }
            JSONObject optJSONObject = this.response.getResponse().optJSONObject("data");
            // Without a data object, the previous longComments value stays in place.
            if (optJSONObject != null) {
                this.presenter.product.longComments = ProductDetailPresenter.parseCommentList(this.presenter, !(optJSONObject instanceof JSONObject) ? optJSONObject.toString() : NBSJSONObjectInstrumentation.toString(optJSONObject));
            }
        }
        this.presenter.getDetailView().bindLongCommentFloor();
    }
}
