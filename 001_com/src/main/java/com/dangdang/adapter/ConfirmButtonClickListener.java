/*
 * Handles a confirm button on an OrderListAdapter2 row. It logs an event through AppLogger with
 * the adapter's context, then passes the order id, the row type and a flag to
 * OrderListAdapter2.showConfirmDialog. The flag comes from the order's showConfirmBtn field.
 * Monitoring enter/exit and Sensors tracking bracket every click.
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
public final class ConfirmButtonClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final OrderType.OrderInfo orderInfo;
    final OrderListAdapter2 adapter;
    /**
     * Integer passed through unchanged as showConfirmDialog's fourth argument.
     */
    final int type;

    ConfirmButtonClickListener(OrderListAdapter2 adapter, OrderType.OrderInfo orderinfo, int i) {
        this.adapter = adapter;
        this.orderInfo = orderinfo;
        this.type = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 860, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AppLogger.logEvent(adapter.context, 0, 4419, "", 0);
        // The flag is true only for the exact string "1"; null, "0" or any other value gives
        // false. Calling equals on the literal keeps a null showConfirmBtn from throwing.
        OrderListAdapter2.showConfirmDialog(adapter, v, orderInfo.getOrderid(), type, "1".equals(orderInfo.showConfirmBtn) ? true : false);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
