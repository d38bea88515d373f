/*
 * Click handler for a shop entry in MallBangShopListAdapter. It opens the shop's linkUrl with
 * track info built from the entry's position.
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
public final class ShopListFloorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallBangShopListAdapter adapter;

    /**
     * Zero-based list position; note the constructor takes it before the shop data.
     */
    final int position;
    final ShopMallData shopData;

    ShopListFloorClickListener(MallBangShopListAdapter mallBangShopListAdapter, int i, ShopMallData shopMallData) {
        this.adapter = mallBangShopListAdapter;
        this.position = i;
        this.shopData = shopMallData;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 593, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Position 4 yields "floor=人气店铺-2-5-0". The last segment is fixed at 0, while the
            // product listeners of this adapter put the product index there.
            String str = "floor=人气店铺-2-" + (this.position + 1) + "-0";
            // linkUrl goes to the dispatcher without any empty check.
            UrlDispatcher.getInstance().route(this.adapter.mContext, this.shopData.linkUrl).setTrackInfo(str).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
