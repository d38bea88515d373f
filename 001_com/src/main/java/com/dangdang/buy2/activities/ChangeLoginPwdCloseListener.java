/*
 * Closes the login-password success screen on click by finishing the activity. The click is
 * bracketed by NBS enter and exit instrumentation calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ChangeLoginPwdCloseListener implements View.OnClickListener {
    final ChangeLoginPwdSuccessActivity activity;

    ChangeLoginPwdCloseListener(ChangeLoginPwdSuccessActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch handles the click, the exit event is still recorded before
        // returning, so every enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2588, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }


}
