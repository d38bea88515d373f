/*
 * Click handler that forwards a press on a WaitPay item to OrderAdapter.access$11800, with the
 * captured WaitPay object and its OrderInfo. NBS enter and exit calls and a Sensors click report
 * wrap the call.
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
public final class PayOrderListener2 implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final OrderType.WaitPay waitPay;
	final OrderType.OrderInfo orderInfo;
	final OrderAdapter adapter;

	PayOrderListener2(OrderAdapter orderAdapter, OrderType.WaitPay waitPay, OrderType.OrderInfo orderInfo) {
		this.adapter = orderAdapter;
		this.waitPay = waitPay;
		this.orderInfo = orderInfo;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When a Robust patch supports this call, the patch handles the click and the forwarding
		// is skipped, though tracking still completes.
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 869, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		// The clicked view is not passed; only the two captured objects reach the adapter.
		OrderAdapter.access$11800(adapter, waitPay, orderInfo);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
