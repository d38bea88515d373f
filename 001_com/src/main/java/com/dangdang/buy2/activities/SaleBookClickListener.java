/*
 * Click handler for one sale-book item: opens the item's jumpUrl through UrlDispatcher using the
 * adapter's context, with the instrumentation enter and exit calls and the hot-patch check around
 * it.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.SaleBookModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SaleBookClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final SaleBookListActivity.SaleBookAdapter adapter;

    final SaleBookModel model;

    SaleBookClickListener(SaleBookListActivity.SaleBookAdapter adapter, SaleBookModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A hot patch that handles the click skips routing; the exit call is still made to close
        // the enter above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5162, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The model is fixed at construction, so each listener always opens the URL of the item it
        // was created for.
        UrlDispatcher.getInstance().route(adapter.context,model.jumpUrl).open();
        NBSActionInstrumentation.onClickEventExit();
    }
}
