/*
 * Handles a tap on a coupon's action view in CouponPoolVH. It first passes the holder and tapped
 * view to the static CouponPoolVH.handleViewClick, then gives the Coupon captured at construction
 * to the holder's actionListener through onPoolAction. Tracking wraps every exit, and a supported
 * hot patch replaces the body.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.coupon.model.Coupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponPoolActionClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final CouponPoolVH viewHolder;
	final Coupon item;

	CouponPoolActionClickListener(CouponPoolVH viewHolder, Coupon item) {
		this.viewHolder = viewHolder;
		this.item = item;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12136, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Runs before the action listener, whether or not a listener is set.
		CouponPoolVH.handleViewClick(viewHolder,v);
		// The action listener is read at click time and may be absent, in which case only
		// handleViewClick runs.
		if (viewHolder.actionListener != null) {
			viewHolder.actionListener.onPoolAction(item);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
