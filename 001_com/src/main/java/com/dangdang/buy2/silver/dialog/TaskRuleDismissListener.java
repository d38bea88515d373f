/*
 * Dismisses the SilverTaskRuleDialogFragment it holds on each click. NBSActionInstrumentation
 * enter and exit calls surround the click, and a PatchProxy check comes first so a patch can
 * replace the dismiss.
 */
package com.dangdang.buy2.silver.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TaskRuleDismissListener implements View.OnClickListener {
    final SilverTaskRuleDialogFragment fragment;

    TaskRuleDismissListener(SilverTaskRuleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both return paths call onClickEventExit, so the instrumentation sees one exit for each
        // enter.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20077, new Class[]{View.class}, Void.TYPE).isSupported) {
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
