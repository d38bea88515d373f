/*
 * Click handler for the footprint panel's close button; like the blank-area handler, it closes the
 * panel by calling LegendFootHistoryFragment.hidePanel() on its owner.
 */
package com.dangdang.buy2.legendfunny.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendFootHistoryFragment owner;

    CloseClickListener(LegendFootHistoryFragment legendFootHistoryFragment) {
        this.owner = legendFootHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch handles the click, only the tracing exit runs; each branch ends with
        // onClickEventExit() to match the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14508, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // Starts the animated close; the dialog is dismissed once the slide-out finishes.
            LegendFootHistoryFragment.hidePanel(this.owner);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
