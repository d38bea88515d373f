/*
 * Handles a tap on a shop's header in the shop pager. When the shop has a non-empty shop jump URL,
 * the adapter presenter's title module opens it. The open action is tagged with floor=店铺轮播- plus
 * the adapter's real position for this item. The adapter, shop and pager position are captured
 * once, at construction.
 */
package com.dangdang.buy2.legend.adapter;

import android.view.View;

import com.dangdang.buy2.legend.data.LegendShopList;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopHeaderClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendShopPagerAdapter adapter;
    final LegendShopList.Shop2 shop;
    final int position;

    ShopHeaderClickListener(LegendShopPagerAdapter adapter, LegendShopList.Shop2 shop2, int position) {
        this.adapter = adapter;
        this.shop = shop2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch proxy handles the click, the normal body is skipped, but the exit hook
        // still runs so the enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13689, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Header taps use shopJumpUrl, not the bannerJumpUrl read by the banner listener, and do
        // nothing when it is empty.
        if (!CommonUtils.isEmptyString(shop.shopJumpUrl)) {
            adapter.presenter.titleModule.open(LegendParams.forUrl(shop.shopJumpUrl).setAction(
                    "floor=店铺轮播-" + adapter.getRealPosition(position)));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
