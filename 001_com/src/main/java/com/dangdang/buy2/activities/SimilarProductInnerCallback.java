/*
 * Completion callback for a GuessRecommendRequest from SimilarProductActivity. On a good response
 * it stores the products and request id on the activity and posts message 0 to the activity's
 * handler; otherwise it posts 1.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.GuessRecommendRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SimilarProductInnerCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SimilarProductActivity.ProductCallback callback;
	final GuessRecommendRequest request;
	final SimilarProductActivity activity;

	SimilarProductInnerCallback(SimilarProductActivity.ProductCallback parentcallback, GuessRecommendRequest parentrequest, SimilarProductActivity paramActivity) {
		this.callback = parentcallback;
		this.request = parentrequest;
		this.activity = paramActivity;
	}

	@Override
   public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6611, new Class[0], Void.TYPE)
	              .isSupported) {
	           return;
	         }
		if (this.request.checkResponse()) {
			// The products and request id are set before the message is sent, so whatever handles
			// message 0 can read them; requestId is also sent later in click tracking.
			this.activity.products = this.request.getProducts();
			this.activity.requestId = this.request.getRequestId();
			this.activity.handler.sendEmptyMessage(0);
		}
		else {
			// On failure the activity's products and requestId are left as they were.
			this.activity.handler.sendEmptyMessage(1);
		}
	}
}
