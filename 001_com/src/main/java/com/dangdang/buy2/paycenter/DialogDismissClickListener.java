/*
 * Click handler that closes the pay center activity's back dialog. It reads the dialog from the
 * activity it holds, and wraps the click in instrumentation enter and exit calls.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DialogDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDPayCenterActivity activity;

    DialogDismissClickListener(DDPayCenterActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a hot patch is loaded for this method, the proxy runs it and the dismiss is
        // skipped. Both branches still call onClickEventExit, so every enter call is paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 17236, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            this.activity.backDialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
