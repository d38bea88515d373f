/*
 * Handles a click on an OrderAdapter row by calling OrderAdapter.access$11000 with the captured
 * OrderInfo. This is the same call OrderDetailClickListener makes, so a change to that adapter
 * method affects both buttons. Network-monitoring enter/exit and Sensors tracking wrap the call.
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
public final class OrderRefreshClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final OrderAdapter adapter;
    /**
     * Order captured when this listener was built. The field is final, so every click acts on that
     * same order.
     */
    final OrderType.OrderInfo orderInfo;

    OrderRefreshClickListener(OrderAdapter adapter, OrderType.OrderInfo orderinfo) {
        this.adapter = adapter;
        this.orderInfo = orderinfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supporting patch in redirect replaces the body. The exit and tracking calls keep the
        // monitoring pair balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 861, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        OrderAdapter.access$11000(adapter, orderInfo);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
