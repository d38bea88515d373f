/*
 * On click, dismisses the SilverSignRuleDialogFragment held since construction.
 * NBSActionInstrumentation enter and exit calls wrap the click, and a PatchProxy check before the
 * dismiss lets a patch take over the whole handler.
 */
package com.dangdang.buy2.silver.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SignRuleDismissListener implements View.OnClickListener {
    final SilverSignRuleDialogFragment fragment;

    SignRuleDismissListener(SilverSignRuleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Returning from a patched call still goes through onClickEventExit, so enter and exit
        // stay balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20072, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Static hook passed to PatchProxy.proxy in onClick.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
