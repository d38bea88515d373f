/*
 * Handles the reply to a taken-coupon count request on the coupon center. The per-coupon received
 * counts are merged into the adapter and the list is redrawn. When a limit check was asked for,
 * the coupon-taking flow opens only while the user is still under that coupon's receive limit.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponTakenRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class CouponCenterCountCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;
	final boolean checkLimit;
	final MyCoupon coupon;
	final CouponTakenRequest countSource;
	final CouponCenterFragment fragment;

	CouponCenterCountCallback(CouponCenterFragment couponCenterFragment, CouponTakenRequest couponTakenRequest, boolean z, MyCoupon myCoupon) {
		this.fragment = couponCenterFragment;
		this.countSource = couponTakenRequest;
		this.checkLimit = z;
		this.coupon = myCoupon;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 10583, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Replies that arrive after the activity is gone or finishing, or after the fragment is
		// marked destroyed, are dropped so no UI is touched.
		if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
			if (this.fragment.isDestroyed) {
				return;
			}
			HashMap<String, Integer> couponCounts = this.countSource.getCouponCounts();
			if (this.fragment.adapter != null && couponCounts != null) {
				this.fragment.adapter.addReceivedCounts(couponCounts);
				this.fragment.adapter.notifyDataSetChanged();
				// Example: a received count of 1 with activityUserRecNum 2 opens the taking flow.
				// A count of 2, or no entry for the serial number, does not.
				if (this.checkLimit && !couponCounts.isEmpty() && couponCounts.containsKey(this.coupon.activitySerialNum) && couponCounts.get(this.coupon.activitySerialNum).intValue() < this.coupon.activityUserRecNum) {
					this.fragment.openGetCoupon(this.coupon.activitySerialNum, this.coupon.combinationType);
				}
			}
		}
	}
}
