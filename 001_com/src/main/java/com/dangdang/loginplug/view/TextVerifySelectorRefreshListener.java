/*
 * Asks its TextVerifySelectorView to refresh when the refresh control is tapped. The
 * instrumentation exit call runs on both the patched and the normal return path, so every enter
 * call has a matching exit.
 */
package com.dangdang.loginplug.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 刷新
 */
@NBSInstrumented
public final class TextVerifySelectorRefreshListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TextVerifySelectorView selectorView;

    TextVerifySelectorRefreshListener(TextVerifySelectorView selectorView) {
        this.selectorView = selectorView;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31735, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // All refresh work lives in the selector view. This listener keeps no state beyond its
        // reference to that view.
        selectorView.refresh();
        NBSActionInstrumentation.onClickEventExit();
    }

}
