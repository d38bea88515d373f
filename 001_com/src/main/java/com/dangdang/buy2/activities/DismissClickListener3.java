/*
 * Closes the order list's search layer on click: it hides the activity's searchLayer and then
 * clears the search through the activity, between the NBS click-instrumentation enter and exit
 * calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissClickListener3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListActivity activity;

    DismissClickListener3(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The body runs only when PatchProxy reports that no patch handled the call. The exit call
        // below runs either way, so each enter call still gets its matching exit.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4684, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.activity.searchLayer.setVisibility(View.GONE);
            this.activity.clearSearch();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
