/*
 * Opens the action URL of the banner item held by a CouponPoolBannerVH when the banner is tapped.
 * The item is read from the holder at click time, so a rebound holder sends its current item
 * without needing a new listener. Each path through onClick pairs NetworkBench's enter and exit
 * calls and records the click with Sensors Data.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BannerActionClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final CouponPoolBannerVH viewHolder;
	BannerActionClickListener(CouponPoolBannerVH viewHolder) {
		this.viewHolder = viewHolder;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When the Robust patch in patchRedirect reports isSupported, its code has run in place of
		// this body, so only the exit and tracking calls remain.
		if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12106, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// With no pool item bound there is no navigation, but the click is still tracked below.
		if (viewHolder.poolItem != null) {
			UrlDispatcher.getInstance().resolveAction(viewHolder.getContext(), viewHolder.poolItem.actionUrl).execute();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
