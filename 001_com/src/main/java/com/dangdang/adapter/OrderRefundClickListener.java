/*
 * Forwards a tap to OrderListAdapter2.openLogisticsQuery with the owning adapter and the order
 * captured at construction, so each order row gets its own listener instance.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderRefundClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderType.OrderInfo orderInfo;
    final OrderListAdapter2 owner;

    OrderRefundClickListener(OrderListAdapter2 owner, OrderType.OrderInfo orderInfo) {
        this.owner = owner;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supporting hot patch replaces the body. onClickEventExit still runs before returning,
        // so the click tracking opened above is closed.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 820, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        OrderListAdapter2.openLogisticsQuery(owner, orderInfo);
        NBSActionInstrumentation.onClickEventExit();
    }
}
