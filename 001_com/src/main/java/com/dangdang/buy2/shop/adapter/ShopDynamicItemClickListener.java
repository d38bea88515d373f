/*
 * Click handler for one row of a shop dynamic adapter: it looks up the row at the stored position
 * in the adapter's state list, takes that row's first product, and routes a product URL for it
 * through the URL dispatcher.
 */
package com.dangdang.buy2.shop.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopDynamicItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopDynamicStateAdapter adapter;
    final int position;

    ShopDynamicItemClickListener(ShopDynamicStateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the hotfix redirect handles the click, the method returns early but still closes
        // the click instrumentation, so every enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19299, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The row must hold at least one product, and the position fixed at construction must
        // still index the list.
        UrlDispatcher.getInstance().route(adapter.context, "product://pid=" + adapter.stateList.get(position).products.get(0).productId).dispatch();
        NBSActionInstrumentation.onClickEventExit();
    }
}
