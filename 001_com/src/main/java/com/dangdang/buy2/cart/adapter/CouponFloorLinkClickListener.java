/*
 * Routes to a coupon floor's link when it is tapped and appends a floor parameter naming the cart
 * coupon floor to the route.
 */
package com.dangdang.buy2.cart.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponFloorLinkClickListener implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;

	final CartCouponAdapter couponAdapter;

	final String link;
	
	CouponFloorLinkClickListener(CartCouponAdapter adapter, String link) {
		this.couponAdapter = adapter;
		this.link = link;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);;
		// A call handled by the hot-patch proxy returns early, after first closing the
		// instrumentation enter with an exit.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7245, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Empty or null links are skipped. Unlike the other coupon link listeners here, this one
		// logs no click event before routing.
		if (!TextUtils.isEmpty(link)) {
			UrlDispatcher.getInstance().route(v.getContext(), link).appendParams("floor=购物车礼券").start();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

}
