/*
 * Click handler that resets LoginActivity's extra-account UI: it unchecks and re-enables
 * moreAccountCheck and hides accountLayout and shadowAccountLayout. The work is bracketed by
 * NBSActionInstrumentation enter and exit calls.
 */
package com.dangdang.loginplug.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ResetClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect robustRedirect;
    final LoginActivity activity;

    ResetClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, robustRedirect, false, 31154, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();

        } else {
            // The box is unchecked before it is re-enabled. If a check-change listener is set on
            // it, that listener sees false here.
            activity.moreAccountCheck.setChecked(false);
            activity.moreAccountCheck.setEnabled(true);
            activity.accountLayout.setVisibility(View.GONE);
            // GONE takes both layouts out of measurement, so the surrounding views close up the
            // space they used.
            activity.shadowAccountLayout.setVisibility(View.GONE);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
