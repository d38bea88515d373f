/*
 * Forwards a tap on an order action to the owning OrderListAdapter2's cancelListener, passing the
 * order id and the OrderType captured when the listener was built.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderActionClickListener3 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Read at click time, so a cancelListener set on the adapter after binding is still used.
     */
    final OrderListAdapter2 owner;

    final OrderType.OrderInfo orderInfo;

    final OrderType orderType;

    OrderActionClickListener3(OrderListAdapter2 orderListAdapter, OrderType.OrderInfo orderInfo, OrderType orderType) {
        this.owner = orderListAdapter;
        this.orderInfo = orderInfo;
        this.orderType = orderType;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Every return path closes the instrumentation's enter call with onClickEventExit,
        // including the one taken when a patch handles the click.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 849, new Class[]{
                View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no cancelListener the tap is instrumented but otherwise ignored.
        if (this.owner.cancelListener != null) {
            this.owner.cancelListener.onOrderTypeChanged(this.orderInfo.getOrderid(), this.orderType);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
