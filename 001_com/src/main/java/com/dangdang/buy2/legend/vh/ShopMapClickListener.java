/*
 * Opens a shop's page when its map view is clicked, routing the shop's link through the URL
 * dispatcher with the view holder's context.
 */
package com.dangdang.buy2.legend.vh;

import android.view.View;

import com.dangdang.buy2.legend.data.LegendShopInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopMapClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendShopVH shopVh;
    final LegendShopInfo data;

    ShopMapClickListener(LegendShopVH shopVh, LegendShopInfo data) {
        this.shopVh = shopVh;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched implementation handles the click itself, so the route below is skipped and
        // only the exit is recorded.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14260, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The route is tagged with a floor label as track info before start() launches it.
        UrlDispatcher.getInstance().route(shopVh.context, this.data.shopLink).withTrackInfo("floor=店铺视图").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
