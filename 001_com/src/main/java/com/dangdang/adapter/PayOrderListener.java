/*
 * Starts payment for a whole order when its pay button is clicked. It maps the order's parent id
 * to its total payable amount. PayUrlBuilder.formatOrders turns that one-entry map into the
 * "pay_center_flag" extra. The DDPayCenterActivity intent is then launched through
 * PayUrlBuilder.startPayCenter with the adapter's context. NBS and Sensors instrumentation wrap
 * the handler as in the other order listeners.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class PayOrderListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final OrderAdapter orderListAdapter;
	final OrderType orderType;

	PayOrderListener(OrderAdapter orderListAdapter, OrderType order) {
		this.orderListAdapter = orderListAdapter;
		this.orderType = order;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A hotfix patch may take over this handler.
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 711, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		// The map holds exactly one entry, keyed by parent id, so only this order is formatted
		// into the flag.
		HashMap<String, String> orderParentIds = new HashMap<>();
		orderParentIds.put(this.orderType.getParent_id(), this.orderType.getTotal_payable());
		Intent paycenter_intent = new Intent(this.orderListAdapter.context, DDPayCenterActivity.class);
		paycenter_intent.putExtra("pay_center_flag", PayUrlBuilder.formatOrders(orderParentIds));
		// The intent is handed to startPayCenter rather than started directly here.
		PayUrlBuilder.startPayCenter(this.orderListAdapter.context, paycenter_intent);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
