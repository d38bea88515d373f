/*
 * Click handler that forwards a button press on an order to OrderAdapter.access$11200, along with
 * the order info, list position, text and index captured at construction. NBS enter and exit calls
 * and a Sensors report surround the call.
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
public final class OrderActionListener2 implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final String text;
	final int index;
	final OrderType.OrderInfo orderInfo;
	final int position;
	final OrderAdapter adapter;

	/**
	 * All values are fixed here, so a row that shows a different order needs a new listener rather
	 * than this one reused.
	 */
	OrderActionListener2(OrderAdapter orderAdapter, OrderType.OrderInfo orderInfo, int position, String text, int index) {
		this.adapter = orderAdapter;
		this.orderInfo = orderInfo;
		this.position = position;
		this.text = text;
		this.index = index;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A supported Robust patch short-circuits the click, and tracking still runs before
		// returning.
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 866, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		OrderAdapter.access$11200(adapter, orderInfo, position, text, index);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
