/*
 * Forwards a click to the owning MessageProductVH's loadProductDetail. The NBS enter and exit
 * calls bracket the work, and Sensors auto-tracking records the click after exit, on both the
 * normal and the early-return path.
 */
package com.dangdang.buy2.messagecenter.viewholder;

import android.view.View;

import com.dangdang.buy2.messagecenter.vh.MessageProductVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MessageProductVH viewHolder;

	ProductClickListener(MessageProductVH viewHolder) {
		this.viewHolder = viewHolder;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a Robust patch handles the click, it replaces the detail load, but the exit and
		// tracking calls still run.
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 20260, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		this.viewHolder.loadProductDetail();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
