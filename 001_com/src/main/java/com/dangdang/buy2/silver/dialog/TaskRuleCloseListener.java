/*
 * Dismisses the SilverTaskRuleDialogFragment supplied to the constructor when its view is clicked.
 * The click runs between NBSActionInstrumentation enter and exit calls, and a PatchProxy check
 * first gives a loaded patch the chance to handle it instead.
 */
package com.dangdang.buy2.silver.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TaskRuleCloseListener implements View.OnClickListener {
    final SilverTaskRuleDialogFragment fragment;

    TaskRuleCloseListener(SilverTaskRuleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the patch handles the click, exit is still called before returning, so no enter is
        // left open.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20078, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Static hook used by the PatchProxy call in onClick.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
