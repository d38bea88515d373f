/*
 * Click handler that only finishes the pay result activity, unless a loaded patch takes over the
 * click.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ResultFinishClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDPayResultActivity activity;

    ResultFinishClickListener(DDPayResultActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both branches end with onClickEventExit, so the instrumentation's enter and exit calls
        // stay paired whether or not the patch runs.
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 17253, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            this.activity.finish();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
