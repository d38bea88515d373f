/*
 * Closes the startup privacy dialog and then has StartupActivity show its last confirmation
 * dialog. Both steps sit between the NBS click enter and exit calls, which run even when a patch
 * handles the click.
 */
package com.dangdang.buy2;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StartupDialogDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final StartupActivity activity;

    StartupDialogDismissListener(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 1701, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.activity.privacyDialog.dismiss();
            // Runs after the dismiss, so the confirmation dialog is opened once the privacy dialog
            // is gone.
            StartupActivity.showLastAffirmDialog(this.activity);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
