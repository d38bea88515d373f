/*
 * Handles a tap on one coupon in the multi-coupon child list by posting a CouponHolder for that
 * coupon on the default EventBus, which leaves the claim itself to the event's subscriber.
 */
package com.dangdang.buy2.cart.adapter;

import android.view.View;

import com.dangdang.buy2.cart.common.CouponHolder;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public final class CouponChildClaimClickListener implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;

	final CartMultiCouponChildAdapter childAdapter;

	final MyCoupon coupon;
	
	CouponChildClaimClickListener(CartMultiCouponChildAdapter adapter, MyCoupon coupon) {
		this.childAdapter = adapter;
		this.coupon = coupon;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);;
		// If the hot-patch proxy reports the call as handled, the rest of the body is skipped, but
		// the exit hook still runs so the instrumentation enter and exit stay paired.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7261, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// A coupon already marked haveGet posts nothing, so tapping a claimed coupon does nothing.
		if (!coupon.haveGet) {
			EventBus.getDefault().post(new CouponHolder(coupon));
		}
		NBSActionInstrumentation.onClickEventExit();
	}

}
