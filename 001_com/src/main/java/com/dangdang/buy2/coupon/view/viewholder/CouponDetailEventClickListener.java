/*
 * Turns a tap in a coupon detail row into an EventBus event. The PinQuanInfo given at construction
 * is wrapped in a new CouponHolder and posted on the default bus, so whichever subscriber handles
 * CouponHolder acts on it. The owning CouponPoolDetailVH is first given the tapped view through
 * preventRepeatClick. A supported hot patch replaces the body, and every exit is tracked.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.coupon.holder.CouponHolder;
import com.dangdang.buy2.coupon.model.PinQuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public final class CouponDetailEventClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final CouponPoolDetailVH viewHolder;
	final PinQuanInfo couponItem;

	CouponDetailEventClickListener(CouponPoolDetailVH viewHolder, PinQuanInfo couponItem) {
		this.viewHolder = viewHolder;
		this.couponItem = couponItem;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12113, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Runs before the post, so the holder sees the tapped view before any subscriber reacts to
		// the event.
		viewHolder.preventRepeatClick(v);
		// The posted item is the one captured at construction, not read from the holder, so a
		// listener made for one item always posts that item.
		EventBus.getDefault().post(new CouponHolder(couponItem));
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
