/*
 * Dismisses its SilverSignRemindDialogFragment on click, with the click wrapped in
 * NBSActionInstrumentation enter and exit calls. A PatchProxy check comes first and, if a patch
 * supports the call, it returns early without dismissing.
 */
package com.dangdang.buy2.silver.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SignRemindDismissListener implements View.OnClickListener {
    final SilverSignRemindDialogFragment fragment;

    SignRemindDismissListener(SilverSignRemindDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The early-return path also calls onClickEventExit, keeping the instrumentation's enter
        // and exit paired on both paths.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20066, new Class[]{View.class}, Void.TYPE).isSupported) {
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
