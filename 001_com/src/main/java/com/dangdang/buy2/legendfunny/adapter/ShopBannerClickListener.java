/*
 * Opens a shop's page link when the card header is clicked, by passing a SearchParams built from
 * shop.shopJumpUrl to the page's promoHandler. The source tag holds the shop's data index from
 * adapter.getRealPosition, not the raw pager position.
 */
package com.dangdang.buy2.legendfunny.adapter;

import android.view.View;

import com.dangdang.buy2.legendfunny.data.ShopListData.ShopInfo2;
import com.dangdang.buy2.legendfunny.helper.SearchParams;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopBannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendShopPagerAdapter adapter;
    final ShopInfo2 shop;
    final int position;

    ShopBannerClickListener(LegendShopPagerAdapter adapter, ShopInfo2 shop, int position) {
        this.adapter = adapter;
        this.shop = shop;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Each return path calls onClickEventExit so the instrumentation enter and exit stay
        // paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14403, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // shop jump
        if (!CommonUtils.isEmptyString(shop.shopJumpUrl)) {
            // Runs only with a non-empty shopJumpUrl; for example, pager position 4 with 3 shops
            // reports index 1.
            adapter.pageData.promoHandler.onHelperReady(SearchParams.withUrl(shop.shopJumpUrl).setSource("floor=店铺轮播-" + adapter.getRealPosition(position)));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
