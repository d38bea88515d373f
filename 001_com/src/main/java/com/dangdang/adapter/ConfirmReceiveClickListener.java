/*
 * Handles a tap on a child package's confirm-receipt button. It logs a tracking event, then asks
 * the adapter to show the type 1 confirmation dialog for that package's order id, so the request
 * is only sent if the user confirms there.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ConfirmReceiveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListAdapter owner;
    final OrderType.OrderInfo orderInfo;

    ConfirmReceiveClickListener(OrderListAdapter owner, OrderType.OrderInfo orderInfo) {
        this.owner = owner;
        this.orderInfo = orderInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Every return path calls onClickEventExit to balance this enter call, including the early
        // return taken when a patch handles the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 677, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEvent(this.owner.mContext, 0, 4419, "", 0, 0);
        this.owner.showActionDialog(v, 1, this.orderInfo.getOrderid());
        NBSActionInstrumentation.onClickEventExit();
    }
}
