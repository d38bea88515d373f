/*
 * Opens after-sale support for the first order inside the captured OrderType, passing the row
 * position with an empty string and 0 to OrderListAdapter2.openSaleSupport.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderInfoClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final OrderListAdapter2 owner;

    final OrderType orderType;
    /**
     * Row position captured at bind time and passed through unchanged to openSaleSupport.
     */
    final int position;

    OrderInfoClickListener2(OrderListAdapter2 orderListAdapter, OrderType orderType, int i) {
        this.owner = orderListAdapter;
        this.orderType = orderType;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Onclick exit is called on both paths so the instrumentation's enter and exit calls stay
        // paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 847, new Class[]{
                View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the first OrderInfo is used; an empty order list throws here before openSaleSupport
        // runs.
        OrderType.OrderInfo orderInfo = this.orderType.getOrderInfoList().get(0);
        OrderListAdapter2.openSaleSupport(this.owner, orderInfo, this.position, "", 0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
