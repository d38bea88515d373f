/*
 * Forwards coupon clicks from the coupon center adapter to the fragment's static
 * handleCouponClick, passing the fragment, the clicked coupon and its int argument unchanged.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.adapter.CouponCenterAdapter;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponCenterCouponClickListener implements CouponCenterAdapter.CouponClickListener {
	public static ChangeQuickRedirect redirect;
	final CouponCenterFragment fragment;

	CouponCenterCouponClickListener(CouponCenterFragment couponCenterFragment) {
		this.fragment = couponCenterFragment;
	}

	@Override
	public final void onCouponClick(MyCoupon myCoupon, int i) {
		// The argument array and the type array must match onCouponClick's signature so the patch
		// proxy can dispatch the call.
		Object[] objArr = {myCoupon, Integer.valueOf(i)};
		Class[] clsArr = new Class[2];
		clsArr[0] = MyCoupon.class;
		clsArr[1] = Integer.TYPE;
		if (!PatchProxy.proxy(objArr, this, redirect, false, 10585, clsArr, Void.TYPE).isSupported) {
			CouponCenterFragment.handleCouponClick(this.fragment, myCoupon, i);
		}
	}
}
