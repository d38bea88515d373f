/*
 * Click handler that opens the all-products after-sale activity for the first order in an
 * OrderType group, and starts it through the adapter's activityStarter. It passes that order's id,
 * an isFromMyOrder marker and the list position. NBS enter and exit calls and a Sensors click
 * report surround the click.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.RXAllProductSaleSupportActivity;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SaleSupportListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final OrderType orderType;
	final int position;
	final OrderAdapter adapter;

	SaleSupportListener(OrderAdapter orderAdapter, OrderType orderType, int position) {
		this.adapter = orderAdapter;
		this.orderType = orderType;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A supported Robust patch handles the click in place of the intent below.
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 872, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		Intent intent = new Intent(adapter.context, RXAllProductSaleSupportActivity.class);
		// Only the first entry of getOrderInfoList is used, so the list needs at least one
		// element; an empty list makes get(0) throw.
		intent.putExtra("OID", ((OrderType.OrderInfo) orderType.getOrderInfoList().get(0)).getOrderid());
		intent.putExtra("isFromMyOrder", true);
		intent.putExtra("rxPosition", position);
		adapter.activityStarter.start(intent);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
