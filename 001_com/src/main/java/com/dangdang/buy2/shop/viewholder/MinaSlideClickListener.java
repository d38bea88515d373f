/*
 * Click listener for one slide view: it reports the position and banner item captured at
 * construction to the onBannerClickListener held by PhoneMinaSlideVH$1, with click instrumentation
 * around the call.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MinaSlideClickListener implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final PhoneMinaSlideVH$1 slideHolder;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (!PatchProxy.proxy(new Object[] {v}, this, patchRedirect, false, 23701, new Class[] {View.class}, Void.TYPE).isSupported
				&& slideHolder.onBannerClickListener != null) {
			slideHolder.onBannerClickListener.onClick(position, slideItem);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * position and slideItem are fixed when the listener is built, so each click reports that same
	 * item whatever the pager shows later.
	 */
	final BannerPagerAdapter.BannerItem slideItem;
	final int position;
	
	MinaSlideClickListener(PhoneMinaSlideVH$1 holder, int i, BannerPagerAdapter.BannerItem bannerItem) {
		slideHolder = holder;
		position = i;
		slideItem = bannerItem;
	}
}
