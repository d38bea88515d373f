/*
 * Posts a ProductListEvent with code 2 to the default EventBus each time it runs;
 * CouponFloatPresenter builds one lazily and schedules it with a delay through its handler in
 * showError.
 */
package com.dangdang.buy2.legendfunny.presenter;

import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class RefreshTask
		implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CouponFloatPresenter owner;

	RefreshTask(CouponFloatPresenter couponFloatPresenter) {
		this.owner = couponFloatPresenter;
	}

	@Override
	public final void run() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14617, new Class[0], Void.TYPE).isSupported) {
			EventBus.getDefault().post(new ProductListEvent(2));
		}
	}
}
