/*
 * Listener for the close button of SilverTaskDialogFragment; it dismisses the dialog, which then
 * runs the fragment's onDismiss and its DismissCallback.
 */
package com.dangdang.buy2.silver.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SilverTaskDialogFragment fragment;

    DismissClickListener(SilverTaskDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The enter and exit calls bracket the handler for click tracing, and exit runs even when
        // a patch replaces the body.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20107, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.fragment.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
