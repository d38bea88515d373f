/*
 * Handles a tap on an order-list item. It takes the first order in the row's OrderType and hands
 * it to the owner's operateOrder, along with the row position, an empty string and 0. The tracking
 * enter and exit calls wrap every return path.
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

/**
 * 我的订单item点击事件
 */
@NBSInstrumented
public final class OrderItemClickListener implements View.OnClickListener {
    /**
     * Order group for the row; only its first order is used on a tap.
     */
    final OrderType orderType;
    final OrderAdapter owner;
    final int position;

    OrderItemClickListener(OrderAdapter owner, OrderType orderType, int position) {
        this.owner = owner;
        this.orderType = orderType;
        this.position = position;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 879, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The order list must hold at least one entry, or get(0) throws IndexOutOfBoundsException.
        OrderType.OrderInfo info = orderType.getOrderInfoList().get(0);
        // The empty string and 0 are passed unchanged on every item tap; how they are used is
        // decided inside operateOrder.
        owner.operateOrder(info, position, "", 0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
