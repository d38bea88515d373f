/*
 * Opens a shop's banner link when the banner image is clicked, by passing a SearchParams built
 * from shop.bannerJumpUrl to the page's promoHandler. The source tag holds the data index from
 * adapter.getRealPosition, so a looping pager position maps back to the shop's place in the list.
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
public final class BannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendShopPagerAdapter adapter;
    final ShopInfo2 shop;
    final int position;

    BannerClickListener(LegendShopPagerAdapter adapter, ShopInfo2 shop, int position) {
        this.adapter = adapter;
        this.shop = shop;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14405, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With an empty bannerJumpUrl the click does nothing. Example: pager position 7 with 3
        // shops gives the source suffix 1.
        if (!CommonUtils.isEmptyString(shop.bannerJumpUrl)) {
            adapter.pageData.promoHandler.onHelperReady(SearchParams.withUrl(shop.bannerJumpUrl).setSource("floor=轮播图-" + adapter.getRealPosition(position)));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
