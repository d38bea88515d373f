/*
 * Click handler for a shop entry in MallBangHomeShopAdapter. It opens the shop's linkUrl through
 * UrlDispatcher and tags the navigation with a floor track string that holds the entry's 1-based
 * position.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ShopMallData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeShopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallBangHomeShopAdapter adapter;

    final ShopMallData shopData;
    /**
     * Zero-based adapter position; it is made 1-based when written into the track string.
     */
    final int position;

    HomeShopClickListener(MallBangHomeShopAdapter mallBangHomeShopAdapter, ShopMallData shopMallData, int i) {
        this.adapter = mallBangHomeShopAdapter;
        this.shopData = shopMallData;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 587, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Position 0 yields track info "floor=人气店铺-2-1-0". The last segment is fixed at 0
            // here, while HomeShopProductClickListener puts the tapped item's index there.
            UrlDispatcher.getInstance().route(this.adapter.context, this.shopData.linkUrl).setTrackInfo("floor=人气店铺-2-" + (this.position + 1) + "-0").navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
