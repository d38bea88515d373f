/*
 * Routes a tap on one product in a shop card's horizontal list to that product's link, adding a
 * fixed floor parameter and using the owning shop holder's context.
 */
package com.dangdang.buy2.legendfunny.vh;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed when onBindViewHolder builds the listener for a row.
     */
    final int position;
    final LegendShopVH.ProductAdapter adapter;

    ProductItemClickListener(LegendShopVH.ProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14711, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The product is fetched from the adapter's list at tap time using the stored position, so
        // the listener itself holds no product.
        UrlDispatcher.getInstance().route(adapter.shopVH.context, adapter.products.get(position).link).appendParam("floor=店铺视图").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
