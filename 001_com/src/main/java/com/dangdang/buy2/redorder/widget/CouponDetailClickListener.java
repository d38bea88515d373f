/*
 * Handles clicks on the price summary of a RedOrderCouponView. When a tracking listener is set, it
 * reports event 7036 with the summary text. It then opens the coupon data's subLinkUrl through
 * UrlDispatcher. The NBS enter and exit calls, plus Sensors click tracking, wrap both return
 * paths.
 */
package com.dangdang.buy2.redorder.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedHashMap;

@NBSInstrumented
public final class CouponDetailClickListener implements View.OnClickListener {
	final RedOrderCouponView couponView;
	public static ChangeQuickRedirect patchRedirect;
	CouponDetailClickListener(RedOrderCouponView view) {
		this.couponView = view;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A supported redirect replaces the body, but the exit and tracking calls still run so the
		// enter/exit pair stays balanced.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22314, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (couponView.trackListener != null) {
			LinkedHashMap<String, String> params = new LinkedHashMap<>();
			params.put("txt", couponView.priceText.getText().toString().replace("\ue626",""));//点击埋点
			couponView.trackListener.onTrackEvent(7036, params);
		}
		// This runs whether or not a listener is set. couponData is assigned only in bindData, so
		// bindData must have run before the first click.
		UrlDispatcher.getInstance().resolveAction(couponView.getContext(), couponView.couponData.subLinkUrl).execute();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
