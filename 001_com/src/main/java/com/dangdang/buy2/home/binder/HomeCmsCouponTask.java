/*
 * A Runnable that shows one CMS coupon through the binder when it runs. The coupon is fixed at
 * construction, so a task run later still shows the coupon it was made with, not a newer one.
 */
package com.dangdang.buy2.home.binder;

import com.dangdang.business.model.CMSCouponBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeCmsCouponTask implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final HomeCmsBinder binder;
	final CMSCouponBean coupon;

	HomeCmsCouponTask(HomeCmsBinder binder, CMSCouponBean coupon) {
		this.binder = binder;
		this.coupon = coupon;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13869, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		HomeCmsBinder.showCoupon(binder, coupon);
	}
}
