/*
 * Closes the SilverSignRemindDialogFragment passed to the constructor when the bound view is
 * clicked. Each click sits between NBSActionInstrumentation enter and exit calls, and a Robust
 * PatchProxy check runs first so a loaded patch can handle the click instead.
 */
package com.dangdang.buy2.silver.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SignRemindCloseListener implements View.OnClickListener {
    final SilverSignRemindDialogFragment fragment;

    SignRemindCloseListener(SilverSignRemindDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch reports it handled the click, the exit call still runs before returning,
        // so every enter is matched by an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20067, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Static hook handed to the PatchProxy call in onClick.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
