/*
 * Receives the coupon exchange reply started by the custom card OK button. When checkResponse
 * passes and the fragment has a confirm listener, it hands that listener the request's title, pid
 * and card price.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponExchangeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CustomCardRequestCallback implements ApiRequest.RequestCallback2 {
	final CustomCardClickListener owner;
	final CouponExchangeRequest request;
	public static ChangeQuickRedirect redirect;
	CustomCardRequestCallback(CustomCardClickListener customCardClickListener, CouponExchangeRequest couponExchangeRequest) {
		this.owner = customCardClickListener;
		this.request = couponExchangeRequest;
	}

	@Override
	public final void callBack() {
		// The conditions are checked in order and stop at the first false one, so checkResponse is
		// not evaluated when a patch handled the call.
		if (!PatchProxy.proxy(new Object[0], this, redirect, false, 10601, new Class[0], Void.TYPE).isSupported && this.request.checkResponse() && this.owner.fragment.confirmListener != null) {
			this.owner.fragment.confirmListener.onConfirm(this.request.title, this.request.pid, this.request.cardPrice);
		}
	}
}
