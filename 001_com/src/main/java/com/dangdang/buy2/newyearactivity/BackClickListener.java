/*
 * Click handler that closes the NewYearActivity it was built with. onClick is bracketed by
 * instrumentation enter and exit calls. The exit call also runs on the early return taken when
 * PatchProxy reports the call handled, so each enter is matched by exactly one exit.
 */
package com.dangdang.buy2.newyearactivity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17142, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Set once by the package-private constructor and used only to call finish.
     */
    final NewYearActivity activity;

    BackClickListener(NewYearActivity activity) {
        this.activity = activity;
    }
}
