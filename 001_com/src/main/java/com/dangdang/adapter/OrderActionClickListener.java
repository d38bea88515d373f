/*
 * Handles an order action button in an OrderListAdapter2 row. After logging an AppLogger event
 * with the adapter's context, it calls OrderListAdapter2.showConfirmDialog. Unlike
 * ConfirmButtonClickListener, the order id comes from the first OrderInfo of the whole OrderType,
 * while the confirm flag still comes from the separately passed orderInfo.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderActionClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final OrderType order;
    /**
     * Row index supplied by the adapter and forwarded as showConfirmDialog's fourth argument.
     */
    final int position;
    final OrderType.OrderInfo orderInfo;
    final OrderListAdapter2 adapter;

    OrderActionClickListener(OrderListAdapter2 adapter, OrderType order, int i, OrderType.OrderInfo orderinfo) {
        this.adapter = adapter;
        this.order = order;
        this.position = i;
        this.orderInfo = orderinfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 851, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AppLogger.logEvent(adapter.context, 0, 4419, "", 0);
        // The order's info list must be non-empty, or get(0) throws. The flag is true only when
        // showConfirmBtn equals "1" exactly, and a null value gives false.
        OrderListAdapter2.showConfirmDialog(adapter, v, order.getOrderInfoList().get(0).getOrderid(), position, "1".equals(orderInfo.showConfirmBtn) ? true : false);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
