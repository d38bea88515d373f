/*
 * Completion callback for a CouponProductsRequest on CouponPoolDetailActivity. After the finishing
 * check it clears the activity's loading flag and copies hasMorePages into endReached. It then
 * hands the product info to addProducts with the stored append flag, but only when checkResponse
 * passes.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponProductsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品列表请求回调
 */
public final class CouponPoolDetailRequestCallback implements ApiRequest.RequestCallback2 {

	final CouponPoolDetailActivity activity;
	final CouponProductsRequest result;
	final boolean append;

	CouponPoolDetailRequestCallback(CouponPoolDetailActivity activity, CouponProductsRequest result, boolean append) {
		this.activity = activity;
		this.result = result;
		this.append = append;
	}

	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void callBack() {
		Object[] objArr = new Object[0];
		Class[] clsArr = new Class[0];
		if (PatchProxy.proxy(objArr, this, patchRedirect, false, 10099, clsArr,
				Void.TYPE).isSupported) {
			return;
		}
		// A finishing activity returns here, which also leaves loading unchanged.
		if (activity.isFinishing()) {
			return;
		}
		// Every completed request, whether or not it succeeded, lets loadMore run again.
		activity.loading = false;
		// endReached is set before the response check, so it is updated even when the response
		// fails.
		activity.endReached = result.hasMorePages();
		if (result.checkResponse()) {
			activity.addProducts(result.getProductInfo(), append);
		}
	}
}
