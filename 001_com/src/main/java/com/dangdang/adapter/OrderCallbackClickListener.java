/*
 * Forwards a click on an OrderAdapter row to the adapter's orderActionListener. It passes the
 * order id of the stored OrderInfo together with the full OrderType. The listener field is read at
 * click time, so a listener set or cleared after this object is made still takes effect.
 * Monitoring and Sensors tracking run on every path.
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
public final class OrderCallbackClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final OrderType.OrderInfo orderInfo;
    final OrderType order;
    final OrderAdapter adapter;

    OrderCallbackClickListener(OrderAdapter adapter, OrderType.OrderInfo orderinfo, OrderType ordertype) {
        this.adapter = adapter;
        this.orderInfo = orderinfo;
        this.order = ordertype;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 859, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no listener registered, the click does nothing beyond the monitoring and tracking
        // calls.
        if (adapter.orderActionListener != null) {
            adapter.orderActionListener.onOrderAction(orderInfo.getOrderid(), order);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
