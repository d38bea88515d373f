/*
 * Copies the shown order's id to the clipboard when clicked, through the activity's
 * copyToClipboard helper.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CopyOrderIdClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;

    CopyOrderIdClickListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The exit call is made on both paths to match this enter.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4574, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The id is read from orderDetail at click time, so it reflects whatever detail the
        // activity holds then, not at construction.
        OrderDetailNewlyActivity.copyToClipboard(activity, activity.orderDetail.OrderId);
        NBSActionInstrumentation.onClickEventExit();
    }
}
