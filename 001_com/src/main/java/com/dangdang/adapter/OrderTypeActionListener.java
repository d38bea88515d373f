/*
 * Click handler that forwards a press on an order group to OrderAdapter.access$12100, passing the
 * captured OrderType, the clicked view and the list position. NBS enter and exit calls and a
 * Sensors click report bracket the call.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderTypeActionListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final OrderType orderType;
	final int position;
	final OrderAdapter adapter;

	OrderTypeActionListener(OrderAdapter orderAdapter, OrderType orderType, int position) {
		this.adapter = orderAdapter;
		this.orderType = orderType;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A Robust patch that supports this call replaces the forwarding, so only the tracking
		// calls run.
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 868, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		// Unlike the captured fields, the view is the one delivered with this click.
		OrderAdapter.access$12100(adapter, orderType, view, position);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
