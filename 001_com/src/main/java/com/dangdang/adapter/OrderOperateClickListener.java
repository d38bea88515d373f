/*
 * Passes a tap on an order's operate button to the owner adapter's orderOperateListener, with the
 * order id and the whole OrderType group, when such a listener is set. Otherwise the tap only runs
 * the tracking calls.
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
public final class OrderOperateClickListener implements View.OnClickListener {
    /**
     * Supplies only the order id; the group below is passed on whole.
     */
    final OrderType.OrderInfo orderInfo;
    final OrderAdapter owner;
    final OrderType orderType;

    OrderOperateClickListener(OrderAdapter owner, OrderType.OrderInfo orderInfo, OrderType orderType) {
        this.owner = owner;
        this.orderInfo = orderInfo;
        this.orderType = orderType;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 881, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The listener is read from the adapter at click time, so one set after the row was bound
        // still receives the tap.
        if (owner.orderOperateListener != null) {
            owner.orderOperateListener.onOrderOperate(orderInfo.getOrderid(), orderType);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
