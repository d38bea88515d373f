/*
 * Click handler that calls openCancelOrder(false) on the order detail activity, between the click
 * enter and exit instrumentation calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click handler that opens order cancelling without adding to the cart; ToggleOnClickListener adds them.
 */
@NBSInstrumented
public final class ToggleClickListener implements View.OnClickListener {
    /**
     * Static patch hook shared by all instances of this listener and passed to PatchProxy on each
     * click.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    ToggleClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Exit is called in both branches, so each enter has its matching exit even when a patch
        // takes over.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4428, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            this.activity.openCancelOrder(false);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
