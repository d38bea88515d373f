/*
 * Completion callback for SimilarProductActivity's own request, which is read as either a
 * GuessRecommendRequest or a SimilarProductRequest. It copies products and request id onto the
 * activity and posts one of three handler messages: 0 on success, 2 for error code 1302, and 1 for
 * any other failure.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.GuessRecommendRequest;
import com.dangdang.request.SimilarProductRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SimilarProductResponseCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SimilarProductActivity activity;

	SimilarProductResponseCallback(SimilarProductActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
   public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6609, new Class[0], Void.TYPE)
                .isSupported) {
         return;
       }
		 if (this.activity.request.checkResponse()){
			 // The request type is chosen by productId. Empty means a guess-recommend request,
			 // otherwise a similar-product one, and each cast relies on that pairing holding.
			 if (TextUtils.isEmpty(this.activity.productId)) {
				 this.activity.products = ((GuessRecommendRequest) this.activity.request).getProducts();
				 this.activity.requestId = ((GuessRecommendRequest) this.activity.request).getRequestId();
			 } else {
				 this.activity.products = ((SimilarProductRequest) this.activity.request).getProductList();
				 this.activity.requestId = ((SimilarProductRequest) this.activity.request).getRequestId();
			 }
			 // Message 0 is sent only after products and requestId are both assigned.
			 this.activity.handler.sendEmptyMessage(0);
	     }
	     else if (this.activity.request.getErrorCode() == 1302) {
	    	 this.activity.handler.sendEmptyMessage(2);
	     } 
	     else {
	    	 this.activity.handler.sendEmptyMessage(1);
	     }
	}
}
