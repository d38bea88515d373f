/*
 * Runnable that triggers the coupon center fragment's delayed refresh, reaching the fragment
 * through the scroll listener that owns it; it keeps no state beyond that owner.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponCenterDelayedRefresh implements Runnable {
	public static ChangeQuickRedirect redirect;
	final CouponCenterScrollListener owner;

	CouponCenterDelayedRefresh(CouponCenterScrollListener couponCenterScrollListener) {
		this.owner = couponCenterScrollListener;
	}

	@Override
	public final void run() {
		if (!PatchProxy.proxy(new Object[0], this, redirect, false, 10590, new Class[0], Void.TYPE).isSupported) {
			CouponCenterFragment.runDelayedRefresh(this.owner.fragment);
		}
	}
}
