/*
 * Left button click handler for the two-button pay center dialog built by PayCenterAlerts. It
 * reports result 1 with code 0 to the caller's callback and then dismisses the dialog.
 */
package com.dangdang.buy2.paycenter.ui.alert;

import android.view.View;

import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 描    述：新支付中心Dialog（左键）
 */
@NBSInstrumented
public final class AlertLeftButtonListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ResultCallback2 callback;
    final PopupDialog dialog;

    AlertLeftButtonListener(ResultCallback2 callback, PopupDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17433, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With a null callback nothing happens and the dialog stays shown, because dismissal sits
        // inside the same check. The callback runs before the dialog is dismissed.
        if (callback != null) {
            callback.callback(1, 0);
            dialog.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
