/*
 * Click listener that closes RichDangDuDetailActivity by finishing it.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DangDuDetailCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDangDuDetailActivity activity;

    DangDuDetailCloseListener(RichDangDuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // NBSActionInstrumentation brackets each click with an enter and an exit call. The exit
        // call is made on both the early-return path and the normal path, so every enter has a
        // matching exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27282, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
