/*
 * Click handler that opens the refund list activity for one order, passing its order id under
 * refund_order_id and starting the activity directly from the adapter's context. The click is
 * wrapped in NBS enter and exit calls and reported to Sensors.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.RXRefundListActivity;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//打开退款列表
@NBSInstrumented
public final class OpenRefundListListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final OrderType.OrderInfo orderInfo;
	final OrderAdapter adapter;

	OpenRefundListListener(OrderAdapter orderAdapter, OrderType.OrderInfo orderInfo) {
		this.adapter = orderAdapter;
		this.orderInfo = orderInfo;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// If a Robust patch supports this call, it has handled the click, so the intent is never
		// built.
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 864, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		Intent intent = new Intent(adapter.context, RXRefundListActivity.class);
		// The id is read from orderInfo at click time, not when the listener was created.
		intent.putExtra("refund_order_id", orderInfo.getOrderid());
		adapter.context.startActivity(intent);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
