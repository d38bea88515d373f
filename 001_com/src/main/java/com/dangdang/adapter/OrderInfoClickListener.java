/*
 * Sends a click on an OrderListAdapter2 row to OrderListAdapter2.openLogisticsQuery with the
 * OrderInfo fixed at construction. Both fields are final, so a row view that shows another order
 * needs a new listener. Monitoring enter/exit and Sensors tracking wrap the call.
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
public final class OrderInfoClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final OrderListAdapter2 adapter;
    final OrderType.OrderInfo orderInfo;

    OrderInfoClickListener(OrderListAdapter2 adapter, OrderType.OrderInfo orderinfo) {
        this.adapter = adapter;
        this.orderInfo = orderinfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 853, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The order used here is the one captured at construction, not one looked up from the
        // clicked view.
        OrderListAdapter2.openLogisticsQuery(adapter, orderInfo);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
