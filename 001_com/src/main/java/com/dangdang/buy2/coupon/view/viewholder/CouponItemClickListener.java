package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.coupon.model.CouponCenterItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Reports a tap on a coupon row to the presenter, together with the item captured at bind time.
 */
@NBSInstrumented
public final class CouponItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final CouponItemVH holder;
	final CouponCenterItem item;

	CouponItemClickListener(CouponItemVH holder, CouponCenterItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		// Every path, the early return included, pairs this enter with onClickEventExit and
		// records the tap with trackViewOnClick.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12101, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The presenter is read from the holder at tap time. If it is null, the tap is only
		// tracked.
		if (holder.listener != null) {
			holder.listener.onItemClick(item);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
