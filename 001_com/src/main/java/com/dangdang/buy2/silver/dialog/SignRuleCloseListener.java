/*
 * Dismisses the SilverSignRuleDialogFragment given at construction whenever the view is clicked.
 * The click is bracketed by NBSActionInstrumentation enter and exit calls, and a PatchProxy check
 * runs first so a loaded patch can replace the dismiss.
 */
package com.dangdang.buy2.silver.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SignRuleCloseListener implements View.OnClickListener {
    final SilverSignRuleDialogFragment fragment;

    SignRuleCloseListener(SilverSignRuleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A handled patch call returns early, but only after onClickEventExit, so the preceding
        // enter is always closed.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20073, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Static hook read by the PatchProxy call in onClick.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
