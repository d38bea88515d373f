/*
 * Opens after-sales support from an OrderListAdapter2 row by calling
 * OrderListAdapter2.openSaleSupport. It passes the captured OrderInfo, status and tag plus a fixed
 * last argument of 0. All values are fixed at construction, so the listener must be rebuilt when
 * the row shows another order.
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
public final class OrderStatusClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final OrderType.OrderInfo orderInfo;
    /**
     * Integer from the adapter, forwarded as openSaleSupport's third argument.
     */
    final int status;
    final String tag;
    final OrderListAdapter2 adapter;

    OrderStatusClickListener(OrderListAdapter2 adapter, OrderType.OrderInfo orderinfo, int i, String s) {
        this.adapter = adapter;
        this.orderInfo = orderinfo;
        this.status = i;
        this.tag = s;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 854, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The trailing 0 is the same on every click from this listener; no other value is produced
        // here.
        OrderListAdapter2.openSaleSupport(adapter, orderInfo, status, tag, 0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
