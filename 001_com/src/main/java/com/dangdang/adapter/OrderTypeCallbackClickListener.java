/*
 * Sends a click on an OrderAdapter row to OrderAdapter.access$12200 with the captured OrderType,
 * OrderInfo, tag and type. It makes exactly the same call as OrderTypeActionClickListener, so the
 * two buttons differ only in where they are attached. Every path, patched or not, closes the
 * monitoring bracket and reports the click to Sensors.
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
public final class OrderTypeCallbackClickListener implements android.view.View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final OrderType order;
    final OrderType.OrderInfo orderInfo;
    final String tag;
    /**
     * Integer from the adapter, forwarded as the last argument of access$12200.
     */
    final int type;
    final OrderAdapter adapter;

    OrderTypeCallbackClickListener(OrderAdapter adapter, OrderType ordertype, OrderType.OrderInfo orderinfo, String s, int i) {
        this.adapter = adapter;
        this.order = ordertype;
        this.orderInfo = orderinfo;
        this.tag = s;
        this.type = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch in redirect bypasses the adapter call. The tracking lines keep enter
        // and exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 862, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        OrderAdapter.access$12200(adapter, order, orderInfo, tag, type);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
