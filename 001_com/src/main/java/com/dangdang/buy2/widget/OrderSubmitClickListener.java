/*
 * starts an order query when its button is tapped: the host MyPhoneOrder first runs
 * prepareRequest, then requestOrders, in that order. Instrumentation enter and exit calls bracket
 * both the normal path and the early return taken when the proxy handles the click.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderSubmitClickListener implements android.view.View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final MyPhoneOrder order;

    OrderSubmitClickListener(MyPhoneOrder myphoneorder) {
        order = myphoneorder;
    }

    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 21681, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        MyPhoneOrder.prepareRequest(order);
        order.requestOrders();
        NBSActionInstrumentation.onClickEventExit();
    }
}
