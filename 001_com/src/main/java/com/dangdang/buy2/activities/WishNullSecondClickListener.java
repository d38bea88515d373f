/*
 * Listener for the empty-view button, installed when a successful wish load leaves both the held
 * wishes and the returned page empty. A click opens the product list with argument 0 through the
 * handler's activity. Instrumentation exit is called on both the patched path and the normal path.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the product list from the empty wish list view.
 */
@NBSInstrumented
public final class WishNullSecondClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    WishNullSecondClickListener(WishHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5858, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            PageNavigator.startProductList(handler.activity, 0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    final WishHandler handler;
}
