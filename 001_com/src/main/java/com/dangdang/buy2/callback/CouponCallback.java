/*
 * Passes the coupon item that was chosen back to the listener.
 */
package com.dangdang.buy2.callback;

import com.dangdang.model.CouponItem;

/**
 * 选中优惠券
 * 
 */
public interface CouponCallback {

	public void onCouponSelected(CouponItem couponItem);

}
