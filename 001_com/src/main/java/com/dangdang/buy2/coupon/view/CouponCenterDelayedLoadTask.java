/*
 * Runnable that asks the fragment's presenter to load coupons with the fragment's params, passing
 * true as the second argument; a patch in patchRedirect can replace the run body.
 */
package com.dangdang.buy2.coupon.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 重新加载数据
 */
public final class CouponCenterDelayedLoadTask implements Runnable {

	/**
	 * The fragment whose scroll listener posted this task.
	 */
	final CouponCenterFragment task;

	CouponCenterDelayedLoadTask(CouponCenterFragment task) {
		this.task = task;
	}
	
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void run() {
		Object[] objArr = new Object[0];
		Class[] clsArr = new Class[0];
		if (PatchProxy.proxy(objArr, this, patchRedirect, false, 10056,
				clsArr, Void.TYPE).isSupported) {
			return;
		}
		// presenter and params are read when the task runs, not when it is built, so the
		// fragment's latest params are used.
		task.presenter.loadCoupons(task.params, true);
	}
}
