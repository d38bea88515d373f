/*
 * Routes a click on an AgilePintuanAdapter row to that item's link through UrlDispatcher, with an
 * empty source.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PintuanProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgilePintuanAdapter adapter;
    /**
     * Only the position is kept, so the link comes from whatever item sits at this position when
     * the click happens.
     */
    final int position;

    PintuanProductClickListener(AgilePintuanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6148, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Uses the adapter's context, not the clicked view's, to start the route.
        UrlDispatcher.getInstance().route(adapter.context, adapter.getItem(position).link).withSource("").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
