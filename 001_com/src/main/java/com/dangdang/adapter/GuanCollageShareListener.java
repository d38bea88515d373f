package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Routes to the adapter's title using the clicked view's context, whereas
 * GuanCollageDetailListener uses the adapter's context.
 */
@NBSInstrumented
public final class GuanCollageShareListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GuanCollageAdapter adapter;

    GuanCollageShareListener(GuanCollageAdapter guanCollageAdapter) {
        this.adapter = guanCollageAdapter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 487, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The route is the same title value as the detail listener's, so both buttons lead
            // to the same destination.
            UrlDispatcher.getInstance().route(view.getContext(), this.adapter.title).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
