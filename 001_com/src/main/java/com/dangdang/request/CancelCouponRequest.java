/*
 * Sends the cancel_purchase_coupon action for the order id given at construction and adds no reply
 * handling of its own.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/** 取消优惠券 */
public final class CancelCouponRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;

	private String orderId;

	public CancelCouponRequest(Context ctx, String orderID) {
		super(ctx);
		orderId = orderID;
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32042, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "cancel_purchase_coupon");
		// The order id is fixed per instance, so cancelling another order needs a new request
		// object.
		params.put("order_id", orderId);
		super.request(params);
	}
}
