/*
 * Click handler that calls loadMoreOrders on the order list activity.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderListButtonListener implements View.OnClickListener {

    final OrderListActivity listActivity;

    OrderListButtonListener(OrderListActivity activity) {
        super();
        this.listActivity = activity;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void onClick(View view) {
        // Every exit path, including the early return, closes the instrumentation event opened
        // here, so enter and exit calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If PatchProxy reports the click as supported via patchRedirect, loadMoreOrders is not
        // called.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4685, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        listActivity.loadMoreOrders();
        NBSActionInstrumentation.onClickEventExit();
    }
}
