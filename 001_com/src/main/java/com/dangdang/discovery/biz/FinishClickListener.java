/*
 * Click handler that finishes the activity only when the clicked view's id is the back button;
 * clicks on any other view do nothing.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FinishClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseActivity activity;

    FinishClickListener(BaseActivity baseActivity) {
        super();
        this.activity = baseActivity;
    }

    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On the patched path the exit call runs before returning, so instrumentation enter and
        // exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 25806, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (view.getId() == DiscoveryResources.IdRes2.back_button) {
            this.activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
