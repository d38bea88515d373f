/*
 * Opens a product's jump URL on click, routing it through the app's URL dispatcher with the
 * clicked view's context. The product is fixed when the listener is created.
 */
package com.dangdang.buy2.silver.vh;

import android.view.View;

import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ItemProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ItemProductVH holder;
    final SilverTaskListModel.SilverTaskProduct product;

    ItemProductClickListener(ItemProductVH holder, SilverTaskListModel.SilverTaskProduct item) {
        this.holder = holder;
        this.product = item;
    }

    @Override
    public final void onClick(View v) {
        // The enter and exit instrumentation calls bracket both paths, so the early return for a
        // patched call also reports the exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20176, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(v.getContext(), product.jumpUrl).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
