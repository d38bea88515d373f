/*
 * Opens the couponUseUrl of the Coupon fixed at construction when a CouponPoolVH view is tapped.
 * The URL is resolved through UrlDispatcher with the holder's context, read at click time. The
 * item is dereferenced without a check, so the constructor must receive a non-null Coupon. A
 * supported hot patch replaces the body, and the exit and click tracking run on both paths.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.coupon.model.Coupon;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponPoolLinkClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final CouponPoolVH viewHolder;
	final Coupon item;

	CouponPoolLinkClickListener(CouponPoolVH viewHolder, Coupon item) {
		this.viewHolder = viewHolder;
		this.item = item;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12135, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		UrlDispatcher.getInstance().resolveAction(viewHolder.getContext(), item.couponUseUrl).execute();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
