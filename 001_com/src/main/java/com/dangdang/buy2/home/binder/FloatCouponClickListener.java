/*
 * Handles a tap on the floating coupon image. It builds one tracking tag from the floor label, the
 * user's province and the binder's optional suffix, then logs the click and opens the floor's
 * link. It reads the binder's floorData and trackSuffix at click time, so it follows whatever
 * bindFloor last stored.
 */
package com.dangdang.buy2.home.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.ProvinceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FloatCouponClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final HomeFloatCouponBinder binder;
	final Context context;

	FloatCouponClickListener(HomeFloatCouponBinder binder, Context context) {
		this.binder = binder;
		this.context = context;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13874, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// A null floorData, which bindFloor stores when it gets a null floor, makes the tap do
		// nothing but run the click-tracking calls.
		if (binder.floorData != null) {
			String trackTag = "floor=促销悬停按钮#address=" + ProvinceStore.getProvinceOrDefault(context);
			// An empty suffix adds nothing, while suffix "x" makes the tag end in "#x". The same
			// string is used as the log extra, the custom data and the floor tag.
			if (!TextUtils.isEmpty(binder.trackSuffix)) {
				trackTag += "#" + binder.trackSuffix;
			}
			AppLogger.logEvent(context, 1792, 6610, binder.floorData.linkUrl, "", 0, trackTag);
			UrlDispatcher.getInstance()
						 .resolveAction(context, binder.floorData.linkUrl)
						 .setCustomData(trackTag)
						 .setFloorTag(trackTag)
						 .dispatch();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
