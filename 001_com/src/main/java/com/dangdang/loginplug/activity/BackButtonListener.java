/*
 * Click listener that forwards a view click to WXBindActivity.onBackPressed, wrapped in
 * NBSActionInstrumentation enter and exit calls.
 */
package com.dangdang.loginplug.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackButtonListener implements View.OnClickListener {
    final WXBindActivity activity;

    BackButtonListener(WXBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both branches call onClickEventExit, so the onClickEventEnter above is always paired
        // with an exit, even when the proxy handles the click and the back action is skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, robustRedirect, false, 31290, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();

        } else {
            activity.onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    public static ChangeQuickRedirect robustRedirect;
}
