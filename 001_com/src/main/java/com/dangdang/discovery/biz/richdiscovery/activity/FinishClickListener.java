/*
 * Closes the want-read detail screen when the bound view is clicked, bracketing the work in
 * instrumentation enter and exit calls.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FinishClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirectHolder;
    final RichWantReadDetailActivity activity;

    FinishClickListener(RichWantReadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Exit is called on both branches, so every enter call is matched even when a hot patch
        // handles the click instead of finish().
        if (PatchProxy.proxy(new Object[]{v}, this, redirectHolder, false, 27354, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            this.activity.finish();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
