/*
 * Callback for a pay verification request that reports success or failure to the activity through
 * transferPayResult.
 */
package com.dangdang.buy2.base;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.PayVerifyRequest;

final class PayResultCallback implements ApiRequest.Callback {
	final NormalActivity.PayResultHandler handler;
	final PayVerifyRequest payResult;

	PayResultCallback(NormalActivity.PayResultHandler payresulthandler, PayVerifyRequest payverifyrequest) {
		handler = payresulthandler;
		payResult = payverifyrequest;
	}

	@Override
	public final void onFinished() {
		PayVerifyRequest request = payResult;
		NormalActivity acitivty = handler.activity;
		// On a success code the handler's stored ebook flag is passed through; otherwise the flag
		// is forced to false, so a failed check never reports ebookFlag true even when the handler
		// holds true.
		if(request.isSuccessCode()){
			handler.activity.transferPayResult(true, handler.ebookFlag, handler.productId, handler.eBookType);
		}else{
			handler.activity.transferPayResult(false, false, handler.productId, handler.eBookType);
		}
	}
}
