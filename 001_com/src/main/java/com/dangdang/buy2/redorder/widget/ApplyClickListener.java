/*
 * Reports a tracking event when an item in a RedOrderCouponView's coupon list is clicked. It
 * builds a parameter map from the clicked view and passes it, with event id 7037, to the view's
 * PayCallback. The NBS enter call at the start is matched by an exit call on both return paths,
 * each followed by the Sensors click tracking.
 */
package com.dangdang.buy2.redorder.widget;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedHashMap;

import org.json.JSONObject;

@NBSInstrumented
public final class ApplyClickListener implements View.OnClickListener {
	final RedOrderCouponView couponView;
	public static ChangeQuickRedirect patchRedirect;
	ApplyClickListener(RedOrderCouponView view) {
		this.couponView = view;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When the PatchProxy redirect reports the call as supported, the body is skipped. The
		// exit and click-tracking calls still run, so the instrumentation enter and exit stay
		// paired.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22315, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// If setTrackListener was never called on the view, nothing is reported, but the click is
		// still tracked below.
		if (couponView.trackListener != null) {
			LinkedHashMap<String, String> params = new LinkedHashMap<>();
			// Only TextView clicks add parameters. Any other view sends event 7037 with an empty
			// map.
			if (v instanceof TextView) {
				Object tag = v.getTag();
				// applyId is added only when the tag is a JSONObject. optString gives its default
				// instead of throwing when the key is absent.
				if (tag instanceof JSONObject) {
					params.put("applyId", ((JSONObject) tag).optString("applyId"));//埋点参数 applyId
				}
				params.put("txt", ((TextView) v).getText().toString());//埋点参数 txt
			}
			couponView.trackListener.onTrackEvent(7037, params);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
