/*
 * Logs a click event, then opens the adapter's action dialog for the first sub-order of the tapped
 * order.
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
public final class OrderStatisticsClickListener implements View.OnClickListener {
    /**
     * 热修复</br>
     */
    public static ChangeQuickRedirect patchRedirect;

    final OrderListAdapter adapter;
    final OrderType orderType;

    OrderStatisticsClickListener(OrderListAdapter adapter, OrderType orderType) {
        this.adapter = adapter;
        this.orderType = orderType;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 682, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Logging happens before the dialog is shown, so the event is recorded even if building
        // the dialog fails.
        DebugLog.logEvent(adapter.mContext, 0, 4419, "", 0, 0);
        // Passes 1 as the second argument together with the first sub-order's id. An empty
        // order-info list throws here, after the event has already been logged.
        adapter.showActionDialog(v, 1, orderType.getOrderInfoList().get(0).getOrderid());
        NBSActionInstrumentation.onClickEventExit();
    }

}
