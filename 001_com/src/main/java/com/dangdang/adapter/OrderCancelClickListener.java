/*
 * Forwards a tap on an order's action button to OrderListAdapter2.performOrderAction, passing the
 * adapter and the order captured when the listener was built. Both values are fixed per listener,
 * so each row needs its own instance.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderCancelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderType.OrderInfo orderInfo;
    final OrderListAdapter2 owner;

    OrderCancelClickListener(OrderListAdapter2 owner, OrderType.OrderInfo orderInfo) {
        this.owner = owner;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supporting hot patch replaces the body, and onClickEventExit is still called so every
        // onClickEventEnter has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 821, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        OrderListAdapter2.performOrderAction(owner, orderInfo);
        NBSActionInstrumentation.onClickEventExit();
    }
}
