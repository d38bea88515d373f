/*
 * Routes a tap on a shop card's header to the shop's link, adding a fixed floor parameter and
 * using the shop holder's context.
 */
package com.dangdang.buy2.legendfunny.vh;

import android.view.View;

import com.dangdang.buy2.legendfunny.data.ShopDetail;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The shop bound when the listener was built. A new listener replaces it on each bind, so a
     * tap uses the shop currently shown.
     */
    final ShopDetail shopItem;
    final LegendShopVH shopVH;

    ShopImageClickListener(LegendShopVH shopVH, ShopDetail shopDetail) {
        this.shopVH = shopVH;
        this.shopItem = shopDetail;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A handled patch call skips the routing but still runs the exit hook.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14706, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(shopVH.context, shopItem.link).appendParam("floor=店铺视图").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
