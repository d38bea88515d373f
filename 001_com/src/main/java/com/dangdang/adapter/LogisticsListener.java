/*
 * Opens the logistics query screen for an order in a list row when that row's view is clicked. The
 * handler reads the first OrderInfo of the held OrderType and passes its order id and status as
 * the "OID" and "O_STATE" extras. It then routes the intent through UrlRouter using the adapter's
 * context. Both exit paths close the NBS action opened on entry and then record the click with
 * Sensors.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.logistics.LogisticsQueryActivity;
import com.dangdang.model.OrderType;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LogisticsListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Supplies the context used to build and launch the intent.
	 */
	final OrderAdapter orderListAdapter;
	final OrderType orderType;

	LogisticsListener(OrderAdapter orderListAdapter, OrderType order) {
		this.orderListAdapter = orderListAdapter;
		this.orderType = order;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A hotfix patch may take over this handler.
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 715, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		Intent intent = new Intent(this.orderListAdapter.context, LogisticsQueryActivity.class);
		// Only the first entry of the order info list is read, and an empty list makes get(0)
		// throw.
		intent.putExtra("OID", (this.orderType.getOrderInfoList().get(0)).getOrderid());
		intent.putExtra("O_STATE", (this.orderType.getOrderInfoList().get(0)).getStatus());
		UrlRouter.navigate(this.orderListAdapter.context, intent);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
