package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the adapter's title as a route, using the adapter's context.
 */
@NBSInstrumented
public final class GuanCollageDetailListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GuanCollageAdapter adapter;

    GuanCollageDetailListener(GuanCollageAdapter guanCollageAdapter) {
        this.adapter = guanCollageAdapter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 486, new Class[]{View.class}, Void.TYPE).isSupported) {
            // title serves as the route URL. GuanCollageShareListener routes the same value but
            // with the clicked view's context.
            UrlDispatcher.getInstance().route(this.adapter.context, this.adapter.title).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
