/*
 * Opens a coupon pool page for the holder's current pool item. On a tap it reads actId and tuanId
 * from CouponPoolVH.poolItem, asks DeepLinkUrls' Robust redirect for a URL and falls back to
 * building one itself. It then dispatches that URL with the context given at construction. A null
 * pool item skips all of this, and every exit is tracked.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponPoolOpenClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final CouponPoolVH viewHolder;
	final Context context;

	/**
	 * The context given here, not the holder's, is used for dispatch.
	 */
	CouponPoolOpenClickListener(CouponPoolVH viewHolder, Context context) {
		this.viewHolder = viewHolder;
		this.context = context;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12134, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (viewHolder.poolItem != null) {
			String activityId = viewHolder.poolItem.actId;
			// Both ids are read once so the patched and built URLs use the same values.
			String tuanId = viewHolder.poolItem.tuanId;
			// coupon pool deep link, unless a hot patch supplies it
			PatchProxyResult result = PatchProxy.proxy(new Object[]{activityId, tuanId}, null, DeepLinkUrls.patchRedirect, true, 33498, new Class[]{String.class, String.class}, String.class);
			String url = result.isSupported ? (String) result.result : "couponpool://actid=" + activityId + "&tuanid=" + tuanId;
			UrlDispatcher.getInstance().resolveAction(context, url).execute();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
