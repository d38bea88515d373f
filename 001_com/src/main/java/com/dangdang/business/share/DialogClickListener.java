/*
 * Click handler for a popup dialog button: it forwards the clicked view to an optional callback
 * with request code 0, then dismisses the dialog.
 */
package com.dangdang.business.share;

import android.view.View;

import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultCallback2 callback;
    final PopupDialog dialog;

    DialogClickListener(ResultCallback2 callback, PopupDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the proxy hook reports the call as handled, the body is skipped, but the
        // instrumentation exit is still recorded so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1342, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (this.callback != null) {
            this.callback.callback(view, 0);
        }
        // Runs whether or not a callback was given.
        this.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
