/*
 * Closes the DebugToolsPanel it was built with when the bound view is clicked. The work is wrapped
 * in instrumentation enter and exit calls, so both the patched and the unpatched path close the
 * recorded click.
 */
package com.dangdang.shakedebug.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
    final DebugToolsPanel panel;

    DismissClickListener(DebugToolsPanel panel) {
        this.panel = panel;
    }

    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 33120, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // The state-loss variant lets the dismissal go ahead even after the host has saved its
            // state, where a plain dismiss would throw.
            this.panel.dismissAllowingStateLoss();
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
