/*
 * Opens the detail of one package of an order when tapped, passing the adapter, the order group,
 * the order, a label and an index to OrderListAdapter2.openPackageDetail. All five values are
 * fixed at construction, so each instance always opens the same package.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderSubActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderListAdapter2 owner;
    final OrderType orderType;
    final OrderType.OrderInfo orderInfo;
    final String label;
    final int index;

    OrderSubActionClickListener(OrderListAdapter2 owner, OrderType orderType, OrderType.OrderInfo orderInfo, String
            label, int index) {
        this.owner = owner;
        this.orderType = orderType;
        this.orderInfo = orderInfo;
        this.label = label;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a hot patch supports onClick, the call to openPackageDetail is skipped, but
        // onClickEventExit still runs to close the tracking started above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 824, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        OrderListAdapter2.openPackageDetail(this.owner, this.orderType, this.orderInfo, this.label, this.index);
        NBSActionInstrumentation.onClickEventExit();
    }
}
