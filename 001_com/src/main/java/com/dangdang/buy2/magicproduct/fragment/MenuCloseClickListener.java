/*
 * Closes the magic menu when the close view is tapped, by calling the fragment's hide method.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Marks the class for the network-monitoring agent's click tracing, which the enter and exit calls
 * in onClick report to.
 */
@NBSInstrumented
public final class MenuCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicMenuDialogFragment dialogFragment;

    MenuCloseClickListener(MagicMenuDialogFragment magicMenuDialogFragment) {
        this.dialogFragment = magicMenuDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 15512, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit is also reported on the early patch return, so every enter call gets a matching
            // exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.dialogFragment.hide();
        NBSActionInstrumentation.onClickEventExit();
    }
}
