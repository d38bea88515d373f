/*
 * Click handler that calls openCancelOrder(true) on the order detail activity, between the click
 * enter and exit instrumentation calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click handler that opens order cancelling and adds the goods to the cart; ToggleClickListener does not.
 */
@NBSInstrumented
public final class ToggleOnClickListener implements View.OnClickListener {
    /**
     * Static patch hook shared by all instances of this listener and passed to PatchProxy on each
     * click.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    ToggleOnClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Exit is called in both branches, so each enter has its matching exit even when a patch
        // takes over.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4431, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            this.activity.openCancelOrder(true);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
