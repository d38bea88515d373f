/*
 * Reports an out-of-stock registration result on the arrive-notify page: a good response shows a
 * confirmation toast and runs the activity's success handling, any other response shows a retry
 * toast.
 */
package com.dangdang.buy2.magicproduct.activity;

import com.dangdang.buy2.product.comment.OutOfStockRegistrationRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ArriveSubscribeCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductArriveNotifyActivity activity;
    final OutOfStockRegistrationRequest response;

    ArriveSubscribeCallback(ProductArriveNotifyActivity activity, OutOfStockRegistrationRequest response) {
		super();
		this.activity = activity;
		this.response = response;
	}

	@Override
	public final void callBack() {
		if( PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14956, new Class[0], Void.TYPE).isSupported ){
			return;
		}
		// Returns before any toast or state change when the page is no longer alive, so nothing is
		// shown for a page that has gone.
		if (!ProductArriveNotifyActivity.isPageAlive(activity)) {
			return;
		}

		if (response.checkResponse()) {
			ToastManager.getInstance(activity).showText("90天内到货，您会收到提醒");
			ProductArriveNotifyActivity.onRegisterSuccess(activity);
		} else {
			ToastManager.getInstance(activity).showText("抱歉，小橙刚刚走神了，请重试");
		}
	}
}
