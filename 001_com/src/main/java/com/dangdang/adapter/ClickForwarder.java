/*
 * Forwards clicks on a view to a FootPrintAdapter method through its access$10800 accessor,
 * passing the clicked view along.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ClickForwarder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FootPrintAdapter owner;

    ClickForwarder(FootPrintAdapter footPrintAdapter) {
        this.owner = footPrintAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The enter call and the exit call bracket the click. The exit call runs even when a patch
        // handles the click, so the two always stay paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 401, new Class[]{View.class}, Void.TYPE).isSupported) {
            FootPrintAdapter.access$10800(this.owner, view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
