package com.dangdang.buy2.cart.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.MyCoupon;

/**
 * The claim button of a coupon row: a coupon not yet taken goes to the list's click listener, a
 * taken one opens its usable-products link when it has one.
 */
public final class CouponGetClickListener implements View.OnClickListener {

	final CartCouponAdapter couponAdapter;

	final MyCoupon coupon;

	final String link;

	CouponGetClickListener(CartCouponAdapter adapter, MyCoupon coupon, String link) {
		this.couponAdapter = adapter;
		this.coupon = coupon;
		this.link = link;
	}

	@Override
	public final void onClick(View v) {
		if (!coupon.haveGet) {
			if (couponAdapter.listener != null) {
				couponAdapter.listener.onCouponClick(coupon);
			}
		} else if (!TextUtils.isEmpty(link)) {
			UrlDispatcher.getInstance().route(v.getContext(), link).start();
		}
	}
}
