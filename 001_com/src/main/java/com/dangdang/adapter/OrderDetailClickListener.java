/*
 * Passes a click on an OrderAdapter row to OrderAdapter.access$11000 with the OrderInfo captured
 * when this listener was built. The call is bracketed by network-monitoring enter/exit and Sensors
 * view-click tracking. OrderRefreshClickListener makes the identical call, so both buttons share
 * one adapter method.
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
public final class OrderDetailClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final OrderAdapter adapter;
    final OrderType.OrderInfo orderInfo;

    OrderDetailClickListener(OrderAdapter adapter, OrderType.OrderInfo orderinfo) {
        this.adapter = adapter;
        this.orderInfo = orderinfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the patch in redirect reports the call as supported, access$11000 is skipped. The
        // exit and tracking calls still run so the earlier enter call is balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 852, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        OrderAdapter.access$11000(adapter, orderInfo);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
